/*
 * Request body with organization, SMS id and VC number. Gson serializes it under the keys in each
 * @SerializedName. Fields start null and are filled through the setters before sending.
 */
package in.evrolor.models.mpeg2tompeg4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateIfMPEG2VCRequest {

    @SerializedName("organization")
    @Expose
    private String organization;
    /**
     * The key here is lowercase smsid, while Data uses SMSID, and Gson matches keys
     * case-sensitively.
     */
    @SerializedName("smsid")
    @Expose
    private String smsid;
    @SerializedName("vcNo")
    @Expose
    private String vcNo;

    public String getOrganization() {
        return organization;
    }

    public String getSmsid() {
        return smsid;
    }

    public String getVcNo() {
        return vcNo;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public void setSmsid(String smsid) {
        this.smsid = smsid;
    }

    public void setVcNo(String vcNo) {
        this.vcNo = vcNo;
    }

}
