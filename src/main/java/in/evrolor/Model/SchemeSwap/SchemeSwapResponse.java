/*
 * Holds the reply to a scheme swap: Gson fills ErrorCode and ErrorMsg and parses the Result object
 * into the PackageSwap held by packageSwap.
 */
package in.evrolor.model.SchemeSwap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.evrolor.model.PackageSwap;

 public class SchemeSwapResponse {


    /**
     * A reply that lacks these keys leaves both error fields null, and unboxing getErrorCode into
     * an int would then throw a NullPointerException.
     */
    @Expose
    @SerializedName("ErrorCode")
    private Integer errorCode;
    @Expose
    @SerializedName("ErrorMsg")
    private String errorMsg;
    @Expose
    @SerializedName("Result")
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
