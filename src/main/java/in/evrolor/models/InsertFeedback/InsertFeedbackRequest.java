package in.evrolor.models.InsertFeedback;

import g9.a_2;
import g9.c_2;

/**
 * Feedback request body. Every field, ids included, is a String and starts null, so unset fields
 * stay null rather than empty.
 */
public class InsertFeedbackRequest {

    @c_2("CompanyID")
    @a_2
    private String companyID;

    @c_2("EntityID")
    @a_2
    private String entityID;

    @c_2("EntityType")
    @a_2
    private String entityType;

    @c_2("RespectiveEntityID")
    @a_2
    private String respectiveEntityID;

    @c_2("RespectiveEntityType")
    @a_2
    private String respectiveEntityType;

    /**
     * Free text, with no length or content check made here.
     */
    @c_2("FeedbackRemarks")
    @a_2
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
