package in.evrolor.model.TaggedEntityId;

import g9.a_2;
import g9.c_2;

/**
 * Same shape as EntityDealerbyIdRequest, but BeatFlag takes the place of RequestedEntityId; fields
 * stay null until set.
 */
public class TaggedEntityIdRequest {

    @c_2("BeatFlag")
    @a_2
    private String BeatFlag;
    @c_2("EntityID")
    @a_2
    private String EntityID;
    @c_2("EntityType")
    @a_2
    private String EntityType;
    @c_2("RequestedEntityType")
    @a_2
    private String RequestedEntityType;
    /**
     * Brand starts as "DishTV" and has no getter or setter, so only code in this package can
     * change it.
     */
    String Brand = "DishTV";

    public String getBeatFlag() {
        return BeatFlag;
    }

    public void setBeatFlag(String beatFlag) {
        BeatFlag = beatFlag;
    }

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

    public String getRequestedEntityType() {
        return RequestedEntityType;
    }

    public void setRequestedEntityType(String requestedEntityType) {
        RequestedEntityType = requestedEntityType;
    }
}
