/*
 * Builds the body of a feedback insert call: a company id, an entity and a respective entity each
 * given as an id plus a type, and the remark text. Every field is a String, so ids are sent as
 * JSON strings, and Gson maps each field to its @SerializedName key when the object is serialized.
 */
package in.evrolor.models.InsertFeedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InsertFeedbackRequest {

    /**
     * No setter checks its input, so any text, whether empty or null, is serialized exactly as
     * given.
     */
    @SerializedName("CompanyID")
    @Expose
    private String companyID;

    @SerializedName("EntityID")
    @Expose
    private String entityID;

    @SerializedName("EntityType")
    @Expose
    private String entityType;

    @SerializedName("RespectiveEntityID")
    @Expose
    private String respectiveEntityID;

    @SerializedName("RespectiveEntityType")
    @Expose
    private String respectiveEntityType;

    /**
     * Unset fields stay null, and default Gson output omits them rather than sending empty
     * strings.
     */
    @SerializedName("FeedbackRemarks")
    @Expose
    private String feedbackRemarks;

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getEntityID() {
        return entityID;
    }

    public void setEntityID(String entityID) {
        this.entityID = entityID;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getRespectiveEntityID() {
        return respectiveEntityID;
    }

    public void setRespectiveEntityID(String respectiveEntityID) {
        this.respectiveEntityID = respectiveEntityID;
    }

    public String getRespectiveEntityType() {
        return respectiveEntityType;
    }

    public void setRespectiveEntityType(String respectiveEntityType) {
        this.respectiveEntityType = respectiveEntityType;
    }

    public String getFeedbackRemarks() {
        return feedbackRemarks;
    }

    public void setFeedbackRemarks(String feedbackRemarks) {
        this.feedbackRemarks = feedbackRemarks;
    }

}
