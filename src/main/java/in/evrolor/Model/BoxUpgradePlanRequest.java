/*
 * Request body with organization, smsid and vcNo under those exact lowercase keys. The fields are
 * typed Object, and Gson writes each value by its runtime type, so a String becomes a JSON string
 * and an Integer a JSON number.
 */
package in.evrolor.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BoxUpgradePlanRequest implements Parcelable {
    /**
     * Android finds this static field by name; createFromParcel goes through the Parcel
     * constructor.
     */
    public static final Creator<BoxUpgradePlanRequest> CREATOR = new Creator<BoxUpgradePlanRequest>() {
        @Override
        public BoxUpgradePlanRequest createFromParcel(Parcel in) {
            return new BoxUpgradePlanRequest(in);
        }

        @Override
        public BoxUpgradePlanRequest[] newArray(int size) {
            return new BoxUpgradePlanRequest[size];
        }
    };

    @Expose
    @SerializedName("organization")
    private Object organization;

    @Expose
    @SerializedName("smsid")
    private Object smsid;

    @Expose
    @SerializedName("vcNo")
    private Object vcNo;

    /**
     * Leaves all three fields null until the setters are called.
     */
    public BoxUpgradePlanRequest() {
    }

    protected BoxUpgradePlanRequest(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Object getOrganization() {
        return this.organization;
    }

    public Object getSmsid() {
        return this.smsid;
    }

    public Object getVcNo() {
        return this.vcNo;
    }

    public void setOrganization(Object organization) {
        this.organization = organization;
    }

    public void setSmsid(Object smsid) {
        this.smsid = smsid;
    }

    public void setVcNo(Object vcNo) {
        this.vcNo = vcNo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
