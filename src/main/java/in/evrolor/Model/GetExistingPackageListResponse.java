/*
 * Holds an existing-package list response: ErrorCode, ErrorMsg and a Result list of OfferPackage
 * entries, each field with a plain getter and setter.
 */
package in.evrolor.Model;

import com.google.gson.annotations.SerializedName;

import in.evrolor.model.OfferPackage;

import java.util.ArrayList;

public class GetExistingPackageListResponse {

    @SerializedName("ErrorMsg")
    String ErrorMsg;
    @SerializedName("Result")
    ArrayList<OfferPackage> Result;
    /**
     * A missing ErrorCode key parses to 0, which is the same as an explicit 0.
     */
    @SerializedName("ErrorCode")
    int ErrorCode;

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public ArrayList<OfferPackage> getResult() {
        return Result;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    /**
     * The passed list reference is kept as it is, without copying.
     */
    public void setResult(ArrayList<OfferPackage> result) {
        Result = result;
    }
}
