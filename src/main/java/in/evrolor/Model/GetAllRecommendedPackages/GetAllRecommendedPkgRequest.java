/*
 * Request body sent as JSON through Gson, carrying subscriber identifiers and an organization
 * name. Unlike the response models, it is not Parcelable.
 */
package in.evrolor.Model.GetAllRecommendedPackages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAllRecommendedPkgRequest {

    /**
     * The three identifier fields map to the distinct keys SMSID, smsID and SmsId. Gson matches
     * keys case-sensitively, so each is written separately, and the int one goes out as 0 when
     * never set.
     */
    @Expose
    @SerializedName("SMSID")
    private String mSmsId;
    @Expose
    @SerializedName("smsID")
    private String mmSmsId;
    @Expose
    @SerializedName("Organization")
    private String organization = "Dishtv";

    @Expose
    @SerializedName("SmsId")
    private int smsId;

    public String getMmSmsId() {
        return mmSmsId;
    }

    public String getOrganization() {
        return organization;
    }

    public int getSmsId() {
        return smsId;
    }

    public String getmSmsId() {
        return mSmsId;
    }

    public void setMmSmsId(String mmSmsId) {
        this.mmSmsId = mmSmsId;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public void setSmsId(int smsId) {
        this.smsId = smsId;
    }

    public void setmSmsId(String mSmsId) {
        this.mSmsId = mSmsId;
    }
}
