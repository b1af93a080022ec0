/*
 * Describes one renewal process step with two int codes and three string flags, exposed to Gson
 * through SerializedName keys and passed between Android components as a Parcel. writeToParcel and
 * the Parcel constructor agree on one field order, and CREATOR lets the framework rebuild
 * instances from that data.
 */
package in.evrolor.Model.SubmitBroadcasterOptimizedPackt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RenewalProcessInfo implements Parcelable{

@SerializedName("RenewalProcessType")
@Expose
private int renewalProcessType;
@SerializedName("ProcessID")
@Expose
private int processID;
@SerializedName("ProcessFlag")
@Expose
private String processFlag;
@SerializedName("MiscFlag")
@Expose
private String miscFlag;
@SerializedName("Source")
@Expose
private String source;

public String getMiscFlag() {
return miscFlag;
}

public String getProcessFlag() {
return processFlag;
}

public int getProcessID() {
return processID;
}

public int getRenewalProcessType() {
return renewalProcessType;
}

public String getSource() {
return source;
}

public void setMiscFlag(String miscFlag) {
this.miscFlag = miscFlag;
}

public void setProcessFlag(String processFlag) {
this.processFlag = processFlag;
}

public void setProcessID(int processID) {
this.processID = processID;
}

public void setRenewalProcessType(int renewalProcessType) {
this.renewalProcessType = renewalProcessType;
}

public void setSource(String source) {
this.source = source;
}

    /**
     * Returns 0 because the parcel carries only ints and strings, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two ints precede the three strings, matching the reads in the Parcel constructor; a
        // null string is written and read back as null, while an int that was never set goes out
        // as 0.
        dest.writeInt(this.renewalProcessType);
        dest.writeInt(this.processID);
        dest.writeString(this.processFlag);
        dest.writeString(this.miscFlag);
        dest.writeString(this.source);
    }

    public RenewalProcessInfo() {
    }

    protected RenewalProcessInfo(Parcel in) {
        this.renewalProcessType = in.readInt();
        this.processID = in.readInt();
        this.processFlag = in.readString();
        this.miscFlag = in.readString();
        this.source = in.readString();
    }

    /**
     * Required by the framework to turn a Parcel back into a RenewalProcessInfo; createFromParcel
     * just delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<RenewalProcessInfo> CREATOR = new Parcelable.Creator<RenewalProcessInfo>() {
        @Override
        public RenewalProcessInfo createFromParcel(Parcel source) {
            return new RenewalProcessInfo(source);
        }

        @Override
        public RenewalProcessInfo[] newArray(int size) {
            return new RenewalProcessInfo[size];
        }
    };
}
