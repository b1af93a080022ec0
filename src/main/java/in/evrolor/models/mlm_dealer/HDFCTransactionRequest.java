/*
 * Carries a company id, an entity type and an entity id under the JSON keys "CompanyID",
 * "EntityType" and "EntityID", for Gson to write or read.
 */
package in.evrolor.models.mlm_dealer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HDFCTransactionRequest {

    @SerializedName("CompanyID")
    @Expose
    public String CompanyID;




    @SerializedName("EntityType")
    @Expose
    public String EntityType;

    public String getCompanyID() {
        return CompanyID;
    }

    @SerializedName("EntityID")
    @Expose
    public int EntityID;

    public int getEntityID() {
        return EntityID;
    }

    public String getEntityType() {
        return EntityType;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
    }

    public void setEntityID(int entityID) {
        EntityID = entityID;
    }

    public void setEntityType(String entityType) {
        EntityType = entityType;
    }
}
