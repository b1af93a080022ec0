/*
 * Carries the same seven keys and field types as Result in this package, so Gson can fill it from
 * the same OTP reply JSON; its accessors likewise just read and write fields without validation.
 */
package in.evrolor.Model.Model180.GenerateOTP;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result_ {
    /**
     * Declared Object, as VCNo is, so the bound value can be any shape Gson maps JSON to (String,
     * Double, map, list) or null.
     */
    @SerializedName("Email")
    @Expose
    private Object email;
    @SerializedName("ErrCode")
    @Expose
    private Integer errCode;
    @SerializedName("ErrDesc")
    @Expose
    private String errDesc;
    @SerializedName("OTP")
    @Expose
    private String oTP;
    @SerializedName("RMN")
    @Expose
    private String rMN;
    /**
     * Boxed like ErrCode, so it is null rather than 0 when the reply leaves the key out, and
     * unboxing it then throws.
     */
    @SerializedName("SMSID")
    @Expose
    private Integer sMSID;
    @SerializedName("VCNo")
    @Expose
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
