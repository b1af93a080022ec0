package in.evrolor.models.mpeg2tompeg4;

import g9.a_2;
import g9.c_2;

/**
 * Plain holder for three text values. Each getter returns null until its setter has been called.
 */
public class Data {

    @c_2("Remarks")
    @a_2
    private String remarks;
    @c_2("SMSID")
    @a_2
    private String smsId;
    @c_2("VCNo")
    @a_2
    private String vcNo;

    public String getRemarks() {
        return remarks;
    }

    public String getSmsId() {
        return smsId;
    }

    public String getVcNo() {
        return vcNo;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSmsId(String smsId) {
        this.smsId = smsId;
    }

    public void setVcNo(String vcNo) {
        this.vcNo = vcNo;
    }

}
