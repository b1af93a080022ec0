/*
 * Carries four strings both as a Gson JSON body, through @SerializedName keys, and as an Android
 * Parcelable. A Parcel holds values by position, not by name, so writeToParcel and the Parcel
 * constructor must handle the fields in the same order; CREATOR is what the platform calls to
 * rebuild instances.
 */
package in.evrolor.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SVCPlanRequest implements Parcelable {
    /**
     * createFromParcel rebuilds one object from the next values in the parcel, while newArray only
     * allocates an array of nulls.
     */
    public static final Parcelable.Creator<SVCPlanRequest> CREATOR = new Parcelable.Creator<SVCPlanRequest>() {
        public SVCPlanRequest createFromParcel(Parcel source) {
            return new SVCPlanRequest(source);
        }

        public SVCPlanRequest[] newArray(int size) {
            return new SVCPlanRequest[size];
        }
    };
    @SerializedName("OrgType")
    private String mOrgType;
    @SerializedName("SMSID")
    private String mSMSID;
    @SerializedName("source")
    private String mSource;
    @SerializedName("VCNO")
    private String mVCNO;

    public SVCPlanRequest() {
    }

    public String getOrgType() {
        return this.mOrgType;
    }

    public String getSMSID() {
        return this.mSMSID;
    }

    public String getSource() {
        return this.mSource;
    }

    public String getVCNO() {
        return this.mVCNO;
    }

    public void setOrgType(String mOrgType2) {
        this.mOrgType = mOrgType2;
    }

    public void setSMSID(String mSMSID2) {
        this.mSMSID = mSMSID2;
    }

    public void setSource(String mSource2) {
        this.mSource = mSource2;
    }

    public void setVCNO(String mVCNO2) {
        this.mVCNO = mVCNO2;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mOrgType);
        dest.writeString(this.mSMSID);
        dest.writeString(this.mSource);
        dest.writeString(this.mVCNO);
    }

    /**
     * Reads in the order OrgType, SMSID, source, VCNO, matching writeToParcel; a new field must be
     * added at the same place in both methods.
     */
    protected SVCPlanRequest(Parcel in) {
        this.mOrgType = in.readString();
        this.mSMSID = in.readString();
        this.mSource = in.readString();
        this.mVCNO = in.readString();
    }
}
