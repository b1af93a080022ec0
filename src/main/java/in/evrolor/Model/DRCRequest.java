/*
 * Holds twelve strings, each bound by SerializedName to a JSON key of the same name, and passes
 * them between Android components as a Parcelable. Callers create an empty instance and fill it
 * through setters. toString renders it as JSON, while writeToParcel and CREATOR flatten and
 * rebuild it. The parcel write and read follow one fixed field order that differs from declaration
 * order, so both must change together.
 */
package in.evrolor.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DRCRequest implements Parcelable {
    @Expose
    @SerializedName("ZoneID")
    String ZoneID;
    @Expose
    @SerializedName("SchemeID")
    String SchemeID;
    @Expose
    @SerializedName("OfferID")
    String OfferID;
    @Expose
    @SerializedName("SMSID")
    String SMSID;
    @Expose
    @SerializedName("ProcessFlag")
    String ProcessFlag;
    @Expose
    @SerializedName("PayTermID")
    String PayTermID;
    @Expose
    @SerializedName("ProcessID")
    String ProcessID;
    @Expose
    @SerializedName("RenewalProcessType")
    String RenewalProcessType;
    @Expose
    @SerializedName("Source")
    String Source;
    @Expose
    @SerializedName("UserID")
    String UserID;
    @Expose
    @SerializedName("MiscFlag")
    String MiscFlag;
    @Expose
    @SerializedName("SchemeType")
    String SchemeType;

    /**
     * No-arg constructor for building through setters. Every field stays null until it is set.
     */
    public DRCRequest() {
    }

    public String getMiscFlag() {
        return MiscFlag;
    }

    public String getOfferID() {
        return OfferID;
    }

    public String getPayTermID() {
        return PayTermID;
    }

    public String getProcessFlag() {
        return ProcessFlag;
    }

    public String getProcessID() {
        return ProcessID;
    }

    public String getRenewalProcessType() {
        return RenewalProcessType;
    }

    public String getSMSID() {
        return SMSID;
    }

    public String getSchemeID() {
        return SchemeID;
    }

    public String getSchemeType() {
        return SchemeType;
    }

    public String getSource() {
        return Source;
    }

    public String getUserID() {
        return UserID;
    }

    public String getZoneID() {
        return ZoneID;
    }

    public void setMiscFlag(String miscFlag) {
        MiscFlag = miscFlag;
    }

    public void setOfferID(String offerID) {
        OfferID = offerID;
    }

    public void setPayTermID(String payTermID) {
        PayTermID = payTermID;
    }

    public void setProcessFlag(String processFlag) {
        ProcessFlag = processFlag;
    }

    public void setProcessID(String processID) {
        ProcessID = processID;
    }

    public void setRenewalProcessType(String renewalProcessType) {
        RenewalProcessType = renewalProcessType;
    }

    public void setSMSID(String SMSID) {
        this.SMSID = SMSID;
    }

    public void setSchemeID(String schemeID) {
        SchemeID = schemeID;
    }

    public void setSchemeType(String schemeType) {
        SchemeType = schemeType;
    }

    public void setSource(String source) {
        Source = source;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setZoneID(String zoneID) {
        ZoneID = zoneID;
    }

    @Override
    public String toString() {
        // Default Gson drops null fields, so a request with only ZoneID set to "7" prints as
        // {"ZoneID":"7"}.
        Gson mapper = new GsonBuilder().create();
        return mapper.toJson(this, DRCRequest.class);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each string in a fixed sequence that the Parcel constructor reads back one for one.
     * writeString accepts null, and readString returns it as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ZoneID);
        dest.writeString(this.SchemeID);
        dest.writeString(this.OfferID);
        dest.writeString(this.SMSID);
        // RenewalProcessType is written before ProcessID and ProcessFlag, unlike the declaration
        // order. The reading constructor mirrors this, and changing only one side would shift
        // values into the wrong fields.
        dest.writeString(this.RenewalProcessType);
        dest.writeString(this.ProcessID);
        dest.writeString(this.ProcessFlag);
        dest.writeString(this.UserID);
        dest.writeString(this.PayTermID);
        dest.writeString(this.Source);
        dest.writeString(this.MiscFlag);
        dest.writeString(this.SchemeType);
    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them. A Parcel carries no field
     * names, so position alone decides which field receives which value.
     */
    protected DRCRequest(Parcel in) {
        this.ZoneID = in.readString();
        this.SchemeID = in.readString();
        this.OfferID = in.readString();
        this.SMSID = in.readString();
        this.RenewalProcessType = in.readString();
        this.ProcessID = in.readString();
        this.ProcessFlag = in.readString();
        this.UserID = in.readString();
        this.PayTermID = in.readString();
        this.Source = in.readString();
        this.MiscFlag = in.readString();
        this.SchemeType = in.readString();
    }

    /**
     * Android's Parcelable contract needs this public static CREATOR to rebuild instances from a
     * Parcel. newArray only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<DRCRequest> CREATOR = new Parcelable.Creator<DRCRequest>() {
        @Override
        public DRCRequest createFromParcel(Parcel source) {
            return new DRCRequest(source);
        }

        @Override
        public DRCRequest[] newArray(int size) {
            return new DRCRequest[size];
        }
    };
}
