package in.evrolor.Model.GetAllRecommendedPackages;

import g9.a_2;
import g9.c_2;

/**
 * Not Parcelable, unlike the surrounding models. The three SMS id fields have keys that differ
 * only in letter case, and one of them is an int. Each is set on its own.
 */
public class GetAllRecommendedPkgRequest {

    @a_2
    @c_2("SMSID")
    private String mSmsId;
    @a_2
    @c_2("smsID")
    private String mmSmsId;
    /**
     * Preset default, so a request carries an organization unless a caller overrides it.
     */
    @a_2
    @c_2("Organization")
    private String organization = "Dishtv";

    @a_2
    @c_2("SmsId")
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
