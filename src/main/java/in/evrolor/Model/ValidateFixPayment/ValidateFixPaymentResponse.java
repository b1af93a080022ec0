/*
 * Envelope Gson reads for the fix-payment validation: an error code and message beside a
 * PackageSwap object taken from the "Result" key.
 */
package in.evrolor.model.ValidateFixPayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.evrolor.model.PackageSwap;

public class ValidateFixPaymentResponse {
    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("ErrorMsg")
    @Expose
    private String errorMsg;
    @SerializedName("Result")
    @Expose
    private PackageSwap packageSwap;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public PackageSwap getPackageSwap() {
        return packageSwap;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setPackageSwap(PackageSwap packageSwap) {
        this.packageSwap = packageSwap;
    }
}
