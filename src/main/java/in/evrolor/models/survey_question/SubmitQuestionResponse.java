/*
 * Response to a survey answer submission, with two levels of status. ErrorCode and ErrorMsg sit at
 * the top level, and a SubmitResult under "Data" carries its own ResponseCode, header and message.
 */
package in.evrolor.models.survey_question;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmitQuestionResponse {

    @SerializedName("Data")
    @Expose
    private SubmitResult questionResult;
    @SerializedName("ErrorCode")
    @Expose
    private int errorCode;
    /**
     * The Java name errorMessage differs from the JSON key "ErrorMsg". Only the annotation value
     * decides the mapping.
     */
    @SerializedName("ErrorMsg")
    @Expose
    private String errorMessage;

    public SubmitResult getQuestionResult() {
        return questionResult;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setQuestionResult(SubmitResult questionResult) {
        this.questionResult = questionResult;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
