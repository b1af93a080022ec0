/*
 * Response body that Gson fills from JSON: an error code, an error message and, under the Result
 * key, a list of CommonItem entries.
 */
package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InfoMsgListResponse {

    /**
     * Boxed Integer, so it is null when the key is absent; comparing it against an int unboxes it
     * and throws NullPointerException in that case.
     */
    @Expose
    @SerializedName("ErrorCode")
    private Integer errorCode;
    /**
     * Null rather than an empty list when the Result key is missing.
     */
    @Expose
    @SerializedName("Result")
    private ArrayList<CommonItem> commonItems;
    @Expose
    @SerializedName("ErrorMsg")
    private String errorMsg;

    public ArrayList<CommonItem> getCommonItems() {
        return commonItems;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setCommonItems(ArrayList<CommonItem> commonItems) {
        this.commonItems = commonItems;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
