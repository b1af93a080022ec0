package app.survey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The user block of a {@link SurveyRequest}: who submits the survey. */
public class SurveyUser {
    @Expose
    @SerializedName("UserID")
    private String userId;
    @Expose
    @SerializedName("EntityID")
    private String entityId;
    @Expose
    @SerializedName("EntitySubType")
    private String entitySubType;
    @Expose
    @SerializedName("EntityUserType")
    private String entityUserType;

    public SurveyUser(String userId, String entityId, String entitySubType, String entityUserType) {
        this.userId = userId;
        this.entityId = entityId;
        this.entitySubType = entitySubType;
        this.entityUserType = entityUserType;
    }
}
