/*
 * Holds three strings that Gson maps to the JSON keys SMSID, SchemeID and MsgTypeCategory, and
 * that the Parcel methods write and read so the object can travel between Android components.
 */
package in.evrolor.Model.SubmitPackChange;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.GsonBuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestLockInPolicyCheck implements Parcelable {

    @SerializedName("SMSID")
    @Expose
    private String sMSID;
    @SerializedName("SchemeID")
    @Expose
    private String schemeID;
    @SerializedName("MsgTypeCategory")
    @Expose
    private String MsgTypeCategory;

    public String getMsgTypeCategory() {
        return MsgTypeCategory;
    }

    public void setMsgTypeCategory(String msgTypeCategory) {
        MsgTypeCategory = msgTypeCategory;
    }

    public String getSchemeID() {
        return schemeID;
    }

    public void setSchemeID(String schemeID) {
        this.schemeID = schemeID;
    }

    public String getsMSID() {
        return sMSID;
    }

    public void setsMSID(String sMSID) {
        this.sMSID = sMSID;
    }

    @Override
    public String toString() {
        // Default Gson skips null fields and the static CREATOR and ignores @Expose, so setting
        // only schemeID to "3" gives {"SchemeID":"3"}.
        return new GsonBuilder().create().toJson(this, RequestLockInPolicyCheck.class);
    }
    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    public RequestLockInPolicyCheck() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Read back in the constructor as sMSID, schemeID, MsgTypeCategory; both sides must keep
        // this order, since the Parcel holds unnamed strings.
        dest.writeString(this.sMSID);
        dest.writeString(this.schemeID);
        dest.writeString(this.MsgTypeCategory);
    }

    protected RequestLockInPolicyCheck(Parcel in) {
        this.sMSID = in.readString();
        this.schemeID = in.readString();
        this.MsgTypeCategory = in.readString();
    }

    public static final Parcelable.Creator<RequestLockInPolicyCheck> CREATOR = new Parcelable.Creator<RequestLockInPolicyCheck>() {
        @Override
        public RequestLockInPolicyCheck createFromParcel(Parcel source) {
            return new RequestLockInPolicyCheck(source);
        }

        @Override
        public RequestLockInPolicyCheck[] newArray(int size) {
            return new RequestLockInPolicyCheck[size];
        }
    };
}
