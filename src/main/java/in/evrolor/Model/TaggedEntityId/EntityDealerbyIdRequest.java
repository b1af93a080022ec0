/*
 * Holds the four string values of a request body, which Gson writes as JSON under the capitalised
 * keys given in @SerializedName. Callers fill it through the setters before serialising it, and an
 * unset field stays null, which Gson leaves out by default.
 */
package in.evrolor.model.TaggedEntityId;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EntityDealerbyIdRequest {

    @SerializedName("EntityID")
    @Expose
    private String EntityID;
    @SerializedName("EntityType")
    @Expose
    private String EntityType;

    @SerializedName("RequestedEntityId")
    @Expose
    private String RequestedEntityId;
    @SerializedName("RequestedEntityType")
    @Expose
    private String RequestedEntityType;



    public String getEntityID() {
        return EntityID;
    }

    public void setEntityID(String EntityID) {
        this.EntityID = EntityID;
    }

    public String getEntityType() {
        return EntityType;
    }

    public void setEntityType(String entityType) {
        EntityType = entityType;
    }

    public String getRequestedEntityId() {
        return RequestedEntityId;
    }

    public void setRequestedEntityId(String requestedEntityId) {
        RequestedEntityId = requestedEntityId;
    }

    public String getRequestedEntityType() {
        return RequestedEntityType;
    }

    public void setRequestedEntityType(String requestedEntityType) {
        RequestedEntityType = requestedEntityType;
    }
}
