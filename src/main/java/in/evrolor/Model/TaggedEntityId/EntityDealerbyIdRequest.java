package in.evrolor.model.TaggedEntityId;

import g9.a_2;
import g9.c_2;

/**
 * Request body naming the calling entity and the entity asked for; all four fields are Strings and
 * stay null until their setters run.
 */
public class EntityDealerbyIdRequest {

    @c_2("EntityID")
    @a_2
    private String EntityID;
    @c_2("EntityType")
    @a_2
    private String EntityType;

    @c_2("RequestedEntityId")
    @a_2
    private String RequestedEntityId;
    @c_2("RequestedEntityType")
    @a_2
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
