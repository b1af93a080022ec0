/*
 * Carries the four values for a lookup of an entity's recent transactions, serialized by Gson
 * under the JSON keys named in each @SerializedName. The @Expose marks keep every field in the
 * output even when the Gson instance writes only exposed fields.
 */
package in.evrolor.model.LastFiveTransaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LastFiveTransactionRequest {
    @Expose
    @SerializedName("CompanyID")
    private String CompanyID;
    @Expose
    @SerializedName("EntityID")
    private String EntityID;
    @Expose
    @SerializedName("EntityType")
    private String EntityType;
    @Expose
    @SerializedName("Source")
    private String Source;

    /**
     * All getters and setters pass values through unchanged, and none of them validates its input.
     */
    public String getCompanyID() {
        return CompanyID;
    }

    public String getEntityID() {
        return EntityID;
    }

    public String getEntityType() {
        return EntityType;
    }

    public String getSource() {
        return Source;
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

    public void setSource(String source) {
        Source = source;
    }
}
