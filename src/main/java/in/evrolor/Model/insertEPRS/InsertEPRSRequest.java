/*
 * Request body for an EPRS insert: an entity ID, an entity type and a requested amount, each sent
 * as a JSON string under its SerializedName key.
 */
package in.evrolor.model.insertEPRS;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InsertEPRSRequest {

    @SerializedName("EntityID")
    @Expose
    private String EntityID;
    @SerializedName("EntityType")
    @Expose
    private String EntityType;
    /**
     * The amount is a String, so it is sent quoted and nothing here checks that it is numeric.
     * Under Gson's default settings, a field left null is omitted from the JSON.
     */
    @SerializedName("RequestAmount")
    @Expose
    private String RequestAmount;

    public String getEntityID() {
        return EntityID;
    }

    public String getEntityType() {
        return EntityType;
    }

    public String getRequestAmount() {
        return RequestAmount;
    }

    public void setEntityID(String entityID) {
        EntityID = entityID;
    }

    public void setEntityType(String entityType) {
        EntityType = entityType;
    }

    public void setRequestAmount(String requestAmount) {
        RequestAmount = requestAmount;
    }
}
