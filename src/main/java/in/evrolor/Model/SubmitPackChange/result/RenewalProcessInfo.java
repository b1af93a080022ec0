/*
 * Carries renewal process details that Gson maps from JSON and that can be handed between Android
 * components as a Parcelable. The two numeric values are boxed Integers and the other three are
 * Strings. writeToParcel and the Parcel constructor must move them in the same order for the
 * object to come back intact.
 */
package in.evrolor.Model.SubmitPackChange.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RenewalProcessInfo implements Parcelable {

    @SerializedName("RenewalProcessType")
    @Expose
    private Integer renewalProcessType;
    @SerializedName("ProcessID")
    @Expose
    private Integer processID;
    @SerializedName("ProcessFlag")
    @Expose
    private String processFlag;
    @SerializedName("MiscFlag")
    @Expose
    private String miscFlag;
    @SerializedName("Source")
    @Expose
    private String source;

    /**
     * The public no-arg constructor lets Gson create the object before setting fields, and lets
     * callers build one by hand with the setters.
     */
    public RenewalProcessInfo() {
    }



    /**
     *
     * @return
     * The miscFlag
     */
    public String getMiscFlag() {
        return miscFlag;
    }

    /**
     *
     * @param miscFlag
     * The MiscFlag
     */
    public void setMiscFlag(String miscFlag) {
        this.miscFlag = miscFlag;
    }

    /**
     *
     * @return
     * The processFlag
     */
    public String getProcessFlag() {
        return processFlag;
    }

    /**
     *
     * @param processFlag
     * The ProcessFlag
     */
    public void setProcessFlag(String processFlag) {
        this.processFlag = processFlag;
    }

    /**
     *
     * @return
     * The processID
     */
    public Integer getProcessID() {
        return processID;
    }

    /**
     *
     * @param processID
     * The ProcessID
     */
    public void setProcessID(Integer processID) {
        this.processID = processID;
    }

    /**
     *
     * @return
     * The renewalProcessType
     */
    public Integer getRenewalProcessType() {
        return renewalProcessType;
    }

    /**
     *
     * @param renewalProcessType
     * The RenewalProcessType
     */
    public void setRenewalProcessType(Integer renewalProcessType) {
        this.renewalProcessType = renewalProcessType;
    }

    /**
     *
     * @return
     * The source
     */
    public String getSource() {
        return source;
    }

    /**
     *
     * @param source
     * The Source
     */
    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Reads back in the order writeToParcel wrote: the two Integers first, then processFlag,
     * miscFlag and source.
     */
    protected RenewalProcessInfo(Parcel in) {
        // readValue pairs with writeValue, which records a type tag before the value, so a null
        // Integer written out comes back as null rather than 0.
        renewalProcessType = (Integer) in.readValue(Integer.class.getClassLoader());
        processID = (Integer) in.readValue(Integer.class.getClassLoader());
        processFlag = in.readString();
        miscFlag = in.readString();
        source = in.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // writeValue is used instead of writeInt because the fields are boxed and may be null;
        // writeInt would unbox them and throw.
        dest.writeValue(renewalProcessType);
        dest.writeValue(processID);
        dest.writeString(processFlag);
        dest.writeString(miscFlag);
        dest.writeString(source);
    }


    /**
     * Android finds this static field by name when rebuilding the object from a Parcel. newArray
     * only allocates the array, leaving each slot null.
     */
    public static final Parcelable.Creator<RenewalProcessInfo> CREATOR = new Parcelable.Creator<RenewalProcessInfo>() {
        @Override
        public RenewalProcessInfo createFromParcel(Parcel in) {
            return new RenewalProcessInfo(in);
        }

        @Override
        public RenewalProcessInfo[] newArray(int size) {
            return new RenewalProcessInfo[size];
        }
    };
}
