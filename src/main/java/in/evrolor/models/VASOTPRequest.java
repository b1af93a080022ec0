/*
 * Holds five strings for an OTP request that Gson sends under the keys isd2h, MobileNo, Process,
 * SmsId and VcNo. Setters store values as given, with no format checks.
 */
package in.evrolor.models;

import com.google.gson.annotations.SerializedName;

public class VASOTPRequest {
    /**
     * The server sees the JSON key, not the field name, so this key string must stay unchanged if
     * the field is renamed.
     */
    @SerializedName("isd2h")
    private String mIsd2h;
    @SerializedName("MobileNo")
    private String mMobileNo;
    @SerializedName("Process")
    private String mProcess;
    @SerializedName("SmsId")
    private String mSmsId;
    @SerializedName("VcNo")
    private String mVcNo;

    public String getIsd2h() {
        return this.mIsd2h;
    }

    public String getMobileNo() {
        return this.mMobileNo;
    }

    public String getProcess() {
        return this.mProcess;
    }

    public String getSmsId() {
        return this.mSmsId;
    }

    public String getVcNo() {
        return this.mVcNo;
    }

    public void setIsd2h(String mIsd2h2) {
        this.mIsd2h = mIsd2h2;
    }

    public void setMobileNo(String mMobileNo2) {
        this.mMobileNo = mMobileNo2;
    }

    public void setProcess(String mProcess2) {
        this.mProcess = mProcess2;
    }

    public void setSmsId(String mSmsId2) {
        this.mSmsId = mSmsId2;
    }

    public void setVcNo(String mVcNo2) {
        this.mVcNo = mVcNo2;
    }
}
