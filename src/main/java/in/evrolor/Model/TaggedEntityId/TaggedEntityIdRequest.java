/*
 * Carries a request body of four string values that Gson maps to the JSON keys named in
 * @SerializedName. Each value is set by a caller through its setter and stays null until then.
 */
package in.evrolor.model.TaggedEntityId;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaggedEntityIdRequest {

    @SerializedName("BeatFlag")
    @Expose
    private String BeatFlag;
    @SerializedName("EntityID")
    @Expose
    private String EntityID;
    @SerializedName("EntityType")
    @Expose
    private String EntityType;
    @SerializedName("RequestedEntityType")
    @Expose
    private String RequestedEntityType;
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
