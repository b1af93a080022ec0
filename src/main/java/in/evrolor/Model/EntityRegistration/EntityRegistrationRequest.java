/*
 * Request body for entity registration, carrying the entity ID, entity type, scheme type and
 * transaction source as strings under their capitalized JSON keys, plus a fixed brand.
 */
package in.evrolor.model.EntityRegistration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EntityRegistrationRequest {

    @SerializedName("EntityID")
    @Expose
    private String EntityID;
    @SerializedName("EntityType")
    @Expose
    private String EntityType;
    @SerializedName("SchemeType")
    @Expose
    private String SchemeType;
    @SerializedName("TranSource")
    @Expose
    private String TranSource;

    /**
     * Set to a constant with no getter or setter, and unlike the four fields above it has no Gson
     * annotations.
     */
    String Brand = "DishTV";

    public String getEntityID() {
        return EntityID;
    }

    public String getEntityType() {
        return EntityType;
    }

    public String getSchemeType() {
        return SchemeType;
    }

    public String getTranSource() {
        return TranSource;
    }

    public void setEntityID(String entityID) {
        EntityID = entityID;
    }

    public void setEntityType(String entityType) {
        EntityType = entityType;
    }

    public void setSchemeType(String schemeType) {
        SchemeType = schemeType;
    }

    public void setTranSource(String tranSource) {
        TranSource = tranSource;
    }
}
