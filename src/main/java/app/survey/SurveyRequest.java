package app.survey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The hotel survey submitted from the dashboard: the subscriber, the survey flag and the user. */
public class SurveyRequest {
    @Expose
    @SerializedName("SMSID")
    private String smsId;
    @Expose
    @SerializedName("VCNo")
    private String vcNo;
    @Expose
    @SerializedName("SurveyFlag")
    private String surveyFlag;
    @Expose
    @SerializedName("EntityID")
    private String entityId;
    @Expose
    @SerializedName("User")
    private SurveyUser user;

    public SurveyRequest(String smsId, String vcNo, String surveyFlag, String entityId, SurveyUser user) {
        this.smsId = smsId;
        this.vcNo = vcNo;
        this.surveyFlag = surveyFlag;
        this.entityId = entityId;
        this.user = user;
    }
}
