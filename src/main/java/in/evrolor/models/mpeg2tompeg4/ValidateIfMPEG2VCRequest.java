package in.evrolor.models.mpeg2tompeg4;

import g9.a_2;
import g9.c_2;

/**
 * Request holder. Its id accessors are getSmsid and setSmsid with a lower-case "id", unlike
 * getSmsId in Data in the same package.
 */
public class ValidateIfMPEG2VCRequest {

    @c_2("organization")
    @a_2
    private String organization;
    @c_2("smsid")
    @a_2
    private String smsid;
    @c_2("vcNo")
    @a_2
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
