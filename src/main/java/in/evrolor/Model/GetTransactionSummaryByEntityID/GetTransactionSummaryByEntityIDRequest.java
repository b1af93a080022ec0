/*
 * Holds the four values of a transaction summary request, each serialized under its exact JSON
 * key. All four are Strings, including the dates and IDs, so no format or range is checked here.
 * Any unset field stays null and, with Gson's default settings, is left out of the serialized
 * JSON.
 */
package in.evrolor.model.GetTransactionSummaryByEntityID;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetTransactionSummaryByEntityIDRequest {

    @SerializedName("CompanyID")
    @Expose
    private String companyID;
    @SerializedName("EndDate")
    @Expose
    private String endDate;
    @SerializedName("EntityID")
    @Expose
    private String entityID;
    @SerializedName("StartDate")
    @Expose
    private String startDate;

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEntityID() {
        return entityID;
    }

    public void setEntityID(String entityID) {
        this.entityID = entityID;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

}
