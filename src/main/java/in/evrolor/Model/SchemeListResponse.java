/*
 * Read-only Gson response in which the "Result" array becomes a list of PackagePriceDetails, with
 * an error message and code beside it.
 */
package in.evrolor.Model;

import com.google.gson.annotations.SerializedName;

import in.evrolor.model.PackagePriceDetails;

import java.util.ArrayList;

public class SchemeListResponse {
    @SerializedName("Result")
    private ArrayList<PackagePriceDetails> packagePriceDetailsList;
    @SerializedName("ErrorMsg")
    private String errorMsg;
    /**
     * Boxed, so it is null when the key is missing. There are no setters, so only Gson fills these
     * fields.
     */
    @SerializedName("ErrorCode")
    private Integer errorCode;

    public SchemeListResponse() {
    }

    public ArrayList<PackagePriceDetails> getPackagePriceDetailsList() {
        return packagePriceDetailsList;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Integer getErrorCode() {
        return errorCode;
    }
}
