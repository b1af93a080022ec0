package in.evrolor.Model.Model180.GenerateOTP;

import g9.a_2;
import g9.c_2;

/**
 * Has the same fields as Result in this package, but the two types are unrelated, so a value of
 * one cannot be assigned to the other.
 */
public class Result_ {
    @c_2("Email")
    @a_2
    private Object email;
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
    /**
     * SMSID is a boxed Integer that may be null, so check it before unboxing.
     */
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
