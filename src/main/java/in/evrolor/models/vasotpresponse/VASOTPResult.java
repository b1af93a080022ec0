/*
 * Holds the payload of an OTP reply, read by Gson from the keys named in each SerializedName; the
 * accessors only store and return values.
 */
package in.evrolor.models.vasotpresponse;

import com.google.gson.annotations.SerializedName;

public class VASOTPResult {

    /**
     * ErrCode and SMSID are primitive ints, so a reply that omits them leaves 0 here, the same as
     * an explicit 0.
     */
    @SerializedName("ErrCode")
    private int mErrCode;

    @SerializedName("ErrDesc")
    private String mErrDesc;

    /**
     * Held as a String, so a code such as 012345 sent as text keeps its leading zero.
     */
    @SerializedName("OTP")
    private String mOTP;

    @SerializedName("OTPSuccessMessage")
    private String mOTPSuccessMessage;

    @SerializedName("RMN")
    private String mRMN;

    @SerializedName("SMSID")
    private int mSMSID;

    public int getErrCode() {
        return mErrCode;
    }

    public String getErrDesc() {
        return mErrDesc;
    }

    public String getOTP() {
        return mOTP;
    }

    public String getOTPSuccessMessage() {
        return mOTPSuccessMessage;
    }

    public String getRMN() {
        return mRMN;
    }


    public int getSMSID() {
        return mSMSID;
    }

    public void setErrCode(int errCode) {
        mErrCode = errCode;
    }

    public void setErrDesc(String errDesc) {
        mErrDesc = errDesc;
    }

    public void setOTP(String OTP) {
        mOTP = OTP;
    }

    public void setOTPSuccessMessage(String OTPSuccessMessage) {
        mOTPSuccessMessage = OTPSuccessMessage;
    }


    public void setRMN(String RMN) {
        mRMN = RMN;
    }

    public void setSMSID(int SMSID) {
        mSMSID = SMSID;
    }

}
