/*
 * Request body that sends one survey answer back. It repeats the device, entity, organization and
 * transaction-source keys used by GetQuestionRequest. It adds the questionnaire ID, the chosen
 * option ID, free answer text and a skip value. A caller builds it through the setters and Gson
 * serializes it; it holds no logic.
 */
package in.evrolor.models.survey_question;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmitQuestionRequest {

    @SerializedName("EntityID")
    @Expose
    private int entityID;
    @SerializedName("EntityType")
    @Expose
    private String entityType;
    @SerializedName("organization")
    @Expose
    private int organization;
    @SerializedName("DeviceID")
    @Expose
    private String deviceID;
    /**
     * answerText stays null unless it is set, so under Gson's defaults it is omitted from the JSON
     * rather than sent as an empty string.
     */
    @SerializedName("AnswerText")
    @Expose
    private String answerText;
    @SerializedName("TranSource")
    @Expose
    private String tranSource;
    @SerializedName("EntityQuestionnaireID")
    @Expose
    private int entityQuestionnaireID;
    /**
     * This key is typed as a String here, while QuestionResult reads the same key as an int, so
     * option 42 must be set as "42". Left unset, it is null and Gson's defaults drop it from the
     * JSON.
     */
    @SerializedName("EntityQuestionnaireOptionID")
    @Expose
    private String entityQuestionnaireOptionID;
    /**
     * isSkip is an int, not a boolean, so the JSON carries a number, and an unset value goes out
     * as 0.
     */
    @SerializedName("IsSkip")
    @Expose
    private int isSkip;

    public int getEntityID() {
        return entityID;
    }

    public String getEntityType() {
        return entityType;
    }

    public int getOrganization() {
        return organization;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getAnswerText() {
        return answerText;
    }

    public String getTranSource() {
        return tranSource;
    }

    public int getEntityQuestionnaireID() {
        return entityQuestionnaireID;
    }

    public String getEntityQuestionnaireOptionID() {
        return entityQuestionnaireOptionID;
    }

    public int getIsSkip() {
        return isSkip;
    }

    public void setEntityID(int entityID) {
        this.entityID = entityID;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setOrganization(int organization) {
        this.organization = organization;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public void setTranSource(String tranSource) {
        this.tranSource = tranSource;
    }

    public void setEntityQuestionnaireID(int entityQuestionnaireID) {
        this.entityQuestionnaireID = entityQuestionnaireID;
    }

    public void setEntityQuestionnaireOptionID(String entityQuestionnaireOptionID) {
        this.entityQuestionnaireOptionID = entityQuestionnaireOptionID;
    }

    public void setIsSkip(int isSkip) {
        this.isSkip = isSkip;
    }
}
