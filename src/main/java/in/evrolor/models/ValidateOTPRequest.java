/*
 * Holds the five strings sent to validate an OTP, mapped to JSON keys by @SerializedName with no
 * @Expose, so only a Gson that does not require @Expose will serialize them.
 */
package in.evrolor.models;

import com.google.gson.annotations.SerializedName;

public class ValidateOTPRequest {
    @SerializedName("consIdentifier")
    private String mConsIdentifier;
    @SerializedName("isd2h")
    private String mIsd2h;
    @SerializedName("OTP")
    private String mOTP;
    @SerializedName("Process")
    private String mProcess;
    /**
     * This key is Source with a capital S, unlike the lowercase source key in RequestValidateOTP
     * and SVCPlanRequest; Gson matches keys case-sensitively.
     */
    @SerializedName("Source")
    private String mSource;

    public String getConsIdentifier() {
        return this.mConsIdentifier;
    }

    public String getIsd2h() {
        return this.mIsd2h;
    }

    public String getOTP() {
        return this.mOTP;
    }

    public String getProcess() {
        return this.mProcess;
    }

    public String getSource() {
        return this.mSource;
    }

    public void setConsIdentifier(String mConsIdentifier2) {
        this.mConsIdentifier = mConsIdentifier2;
    }

    public void setIsd2h(String mIsd2h2) {
        this.mIsd2h = mIsd2h2;
    }

    public void setOTP(String mOTP2) {
        this.mOTP = mOTP2;
    }

    public void setProcess(String mProcess2) {
        this.mProcess = mProcess2;
    }

    public void setSource(String mSource2) {
        this.mSource = mSource2;
    }
}
