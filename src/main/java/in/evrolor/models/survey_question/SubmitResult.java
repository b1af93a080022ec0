/*
 * Status holder for the code, header and message found under "Data" in SubmitQuestionResponse. It
 * uses the same three JSON keys as the status fields of Result but carries no data list.
 */
package in.evrolor.models.survey_question;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmitResult {

    /**
     * A missing ResponseCode key leaves this field at 0, which cannot be told apart from an
     * explicit 0 in the JSON.
     */
    @SerializedName("ResponseCode")
    @Expose
    private int responseCode;
    @SerializedName("ResponseHeader")
    @Expose
    private String responseHeader;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseHeader() {
        return responseHeader;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseHeader(String responseHeader) {
        this.responseHeader = responseHeader;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
