/*
 * Request body holding an entity type, an entity id and a company id, which Gson writes under the
 * JSON keys given in @SerializedName. All three are plain strings with no defaults, so any field
 * left unset stays null, and Gson leaves null fields out of its output by default.
 */
package in.evrolor.model.WinbackPoint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WinbackPointRequest {
    @SerializedName("EntityType")
    @Expose
    private String EntityType;
    @SerializedName("EntityID")
    @Expose
    private String EntityID;
    @SerializedName("CompanyID")
    @Expose
    private String CompanyID;


    public String getCompanyID() {
        return CompanyID;
    }

    public String getEntityID() {
        return EntityID;
    }

    public String getEntityType() {
        return EntityType;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
    }

    public void setEntityID(String entityID) {
        EntityID = entityID;
    }

    public void setEntityType(String entityType) {
        EntityType = entityType;
    }
}
