/*
 * Holds the two identifiers Gson writes under the keys CompanyID and EntityID. Both are Strings,
 * unset ones stay null, and @Expose keeps them when Gson serializes only exposed fields.
 */
package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EntityAccountBalanceRequest {
    @Expose
    @SerializedName("CompanyID")
    private String CompanyID;
    @Expose
    @SerializedName("EntityID")
    private String EntityID;

    public String getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
    }

    public String getEntityID() {
        return EntityID;
    }

    public void setEntityID(String entityID) {
        EntityID = entityID;
    }
}
