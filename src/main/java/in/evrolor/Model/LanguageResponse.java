/*
 * Receives a reply whose "ErrorCode", "ErrorMsg" and "Result" keys Gson maps into these fields,
 * with Result becoming a list of LanguageItemNew.
 */
package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LanguageResponse {
    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("ErrorMsg")
    @Expose
    private String errorMsg;
    @SerializedName("Result")
    @Expose
    private ArrayList<LanguageItemNew> languageItems ;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public ArrayList<LanguageItemNew> getLanguageItems() {
        return languageItems;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setLanguageItems(ArrayList<LanguageItemNew> languageItems) {
        this.languageItems = languageItems;
    }
}
