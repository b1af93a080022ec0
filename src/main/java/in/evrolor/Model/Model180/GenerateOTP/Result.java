/*
 * Holds an OTP reply as Gson binds it: each field takes the JSON value under its SerializedName
 * key, and the getters and setters only read and write those fields, with no checks or conversion.
 */
package in.evrolor.Model.Model180.GenerateOTP;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {
    /**
     * Typed Object, like VCNo, so Gson may store a String, a Double, a map, a list or null here;
     * check the runtime type before casting.
     */
    @SerializedName("Email")
    @Expose
    private Object email;
    /**
     * Stays null when the reply omits the key, so unboxing getErrCode() into an int throws
     * NullPointerException in that case.
     */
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
