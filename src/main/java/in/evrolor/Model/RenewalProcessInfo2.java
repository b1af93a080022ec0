/*
 * Carries three values, a renewal process type, a numeric process ID and a source, as a
 * Gson-mapped model that is also Android Parcelable. writeToParcel and the Parcel constructor
 * share one fixed order: type, then ID, then source. CREATOR lets the platform rebuild single
 * instances from a Parcel or allocate arrays of them.
 */
package in.evrolor.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RenewalProcessInfo2 implements Parcelable {

    @SerializedName("RenewalProcessType")
    @Expose
    private String renewalProcessType;

    @SerializedName("ProcessID")
    @Expose
    private int processID;

    @SerializedName("Source")
    @Expose
    private String source;

    public RenewalProcessInfo2() {
    }

    public int getProcessID() {
        return this.processID;
    }

    public String getRenewalProcessType() {
        return this.renewalProcessType;
    }

    public String getSource() {
        return this.source;
    }

    public void setProcessID(int processID) {
        this.processID = processID;
    }

    public void setRenewalProcessType(String renewalProcessType) {
        this.renewalProcessType = renewalProcessType;
    }

    public void setSource(String source) {
        this.source = source;
    }
    
    public static final Creator<RenewalProcessInfo2> CREATOR = new Creator<RenewalProcessInfo2>() {
        @Override
        public RenewalProcessInfo2 createFromParcel(Parcel in) {
            return new RenewalProcessInfo2(in);
        }

        @Override
        public RenewalProcessInfo2[] newArray(int size) {
            return new RenewalProcessInfo2[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no file descriptors are in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Must stay in step with the Parcel constructor. Swapping the int and a string here would
        // misread every value after it.
        parcel.writeString(this.renewalProcessType);
        parcel.writeInt(this.processID);
        parcel.writeString(this.source);
    }


    protected RenewalProcessInfo2(Parcel in) {
        this.renewalProcessType = in.readString();
        this.processID = in.readInt();
        this.source = in.readString();
    }

}
