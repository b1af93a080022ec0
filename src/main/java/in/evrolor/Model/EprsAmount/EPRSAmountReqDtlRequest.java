/*
 * Request body asking for EPRS amount request details. It names the company, entity and entity
 * type as strings under the "CompanyID", "EntityID" and "EntityType" keys, and all three stay null
 * until set.
 */
package in.evrolor.model.EprsAmount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EPRSAmountReqDtlRequest {
    @SerializedName("CompanyID")
    @Expose
    private String CompanyID;
    @SerializedName("EntityID")
    @Expose
    private String EntityID;
    @SerializedName("EntityType")
    @Expose
    private String EntityType;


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
