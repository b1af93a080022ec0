/*
 * Models a reply that pairs an ErrorCode and ErrorMsg with a Result payload of regional languages,
 * filled by Gson from the JSON keys named in @SerializedName.
 */
package in.evrolor.model.ReginalLanguage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.evrolor.model.GetRegionalLanguages;

public class ReginalLaunguageResponse {
    /**
     * errorCode is a boxed Integer, so it stays null when the JSON has no ErrorCode key rather
     * than defaulting to 0.
     */
    @Expose
    @SerializedName("ErrorCode")
    private Integer errorCode;
    @Expose
    @SerializedName("ErrorMsg")
    private String errorMsg;
    @Expose
    @SerializedName("Result")
    private GetRegionalLanguages getRegionalLanguages;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public GetRegionalLanguages getGetRegionalLanguages() {
        return getRegionalLanguages;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setGetRegionalLanguages(GetRegionalLanguages getRegionalLanguages) {
        this.getRegionalLanguages = getRegionalLanguages;
    }
}
