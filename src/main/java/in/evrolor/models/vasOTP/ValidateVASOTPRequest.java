/*
 * Holds the fields of a request that checks a one-time password, serialized by Gson under the keys
 * in each SerializedName; getters and setters only store and return values, and toString renders
 * the current state as JSON.
 */
package in.evrolor.models.vasOTP;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateVASOTPRequest {
    /**
     * Here isd2h is an int, so it goes into the JSON as a number, unlike the String field of the
     * same key in GenerateVASOTP.
     */
    @Expose
    @SerializedName("isd2h")
    private int isd2h;

    @Expose
    @SerializedName("MobileNo")
    private String mobileNo;

    @Expose
    @SerializedName("SMSId")
    private String sMSId;

    @Expose
    @SerializedName("source")
    private String source;

    @Expose
    @SerializedName("SubUserType")
    private String subUserType;

    @Expose
    @SerializedName("UserId")
    private String userId;

    @Expose
    @SerializedName("AppTypeId")
    private int appTypeId;

    @Expose
    @SerializedName("ProcessID")
    private int processID;

    /**
     * Like the other int fields, SmsAutoRead is always written, as 0 when never set, since a
     * primitive cannot be null.
     */
    @Expose
    @SerializedName("SmsAutoRead")
    private int smsAutoRead;

    @Expose
    @SerializedName("OTP")
    private String oTP;

    public int getAppTypeId() {
        return appTypeId;
    }

    public int getIsd2h() {
        return isd2h;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public int getProcessID() {
        return processID;
    }

    public int getSmsAutoRead() {
        return smsAutoRead;
    }

    public String getSource() {
        return source;
    }

    public String getSubUserType() {
        return subUserType;
    }

    public String getUserId() {
        return userId;
    }

    public String getoTP() {
        return oTP;
    }

    public String getsMSId() {
        return sMSId;
    }

    public void setAppTypeId(int appTypeId) {
        this.appTypeId = appTypeId;
    }

    public void setIsd2h(int isd2h) {
        this.isd2h = isd2h;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setProcessID(int processID) {
        this.processID = processID;
    }

    public void setSmsAutoRead(int smsAutoRead) {
        this.smsAutoRead = smsAutoRead;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSubUserType(String subUserType) {
        this.subUserType = subUserType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setoTP(String oTP) {
        this.oTP = oTP;
    }

    public void setsMSId(String sMSId) {
        this.sMSId = sMSId;
    }

    @Override
    public String toString() {
        // Uses a fresh default Gson, which ignores @Expose and omits null fields, so an unset
        // mobile number or OTP does not appear in the output at all.
        return new GsonBuilder().create().toJson(this, ValidateVASOTPRequest.class);
    }
}
