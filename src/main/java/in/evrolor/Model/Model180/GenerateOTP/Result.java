package in.evrolor.Model.Model180.GenerateOTP;

import g9.a_2;
import g9.c_2;

/**
 * Plain holder with no checks: each setter stores its argument as given, null included, and each
 * getter returns that same reference.
 */
public class Result {
    /**
     * Email is typed Object, so check its runtime type before casting.
     */
    @c_2("Email")
    @a_2
    private Object email;
    /**
     * Boxed Integer that may be null, so unboxing it to int without a check throws
     * NullPointerException.
     */
    @c_2("ErrCode")
    @a_2
    private Integer errCode;
    @c_2("ErrDesc")
    @a_2
    private String errDesc;
    @c_2("OTP")
    @a_2
    private String oTP;
    @c_2("RMN")
    @a_2
    private String rMN;
    @c_2("SMSID")
    @a_2
    private Integer sMSID;
    @c_2("VCNo")
    @a_2
    private Object vCNo;

    public Object getEmail() {
        return email;
    }

    public Integer getErrCode() {
        return errCode;
    }

    public String getErrDesc() {
        return errDesc;
    }

    public String getOTP() {
        return oTP;
    }

    public String getRMN() {
        return rMN;
    }

    public Integer getSMSID() {
        return sMSID;
    }

    public Object getVCNo() {
        return vCNo;
    }

    public void setEmail(Object email) {
        this.email = email;
    }

    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    public void setErrDesc(String errDesc) {
        this.errDesc = errDesc;
    }

    public void setOTP(String oTP) {
        this.oTP = oTP;
    }

    public void setRMN(String rMN) {
        this.rMN = rMN;
    }

    public void setSMSID(Integer sMSID) {
        this.sMSID = sMSID;
    }

    public void setVCNo(Object vCNo) {
        this.vCNo = vCNo;
    }

}
