/*
 * Envelope for the survey question response: a status code, a header and a message, plus the
 * QuestionResult list under the JSON key "Data". Gson builds the whole tree in one pass and
 * creates a QuestionResult for each array element.
 */
package in.evrolor.models.survey_question;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Result {

    /**
     * When the response has no "Data" key, this field stays null rather than becoming an empty
     * list.
     */
    @SerializedName("Data")
    @Expose
    private ArrayList<QuestionResult> questionResults;
    /**
     * Because this is an int, a missing ResponseCode reads as 0 and cannot be told apart from an
     * explicit 0.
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

    public ArrayList<QuestionResult> getQuestionResults() {
        return questionResults;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseHeader() {
        return responseHeader;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setQuestionResults(ArrayList<QuestionResult> questionResults) {
        this.questionResults = questionResults;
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
