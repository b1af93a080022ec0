/*
 * Holds one reply decoded by Gson: an error code and message from ErrorCode and ErrorMsg, and a
 * list of PackageRule objects from Result.
 */
package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ValidateAdvPackageResponse{
    @Expose
    @SerializedName("ErrorCode")
    private Integer errorCode;


    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<PackageRule> getPackageRule() {
        return packageRule;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setPackageRule(List<PackageRule> packageRule) {
        this.packageRule = packageRule;
    }

    @Expose
    @SerializedName("ErrorMsg")
    private String errorMsg;

    /**
     * Package-private, unlike the other fields, so classes in this package can reach it directly
     * as well as through the accessors. It stays null if Result is absent.
     */
    @Expose
    @SerializedName("Result")
    List<PackageRule> packageRule;
}
