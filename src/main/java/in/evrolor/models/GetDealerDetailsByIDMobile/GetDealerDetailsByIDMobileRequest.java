/*
 * Carries the search parameters that Gson serializes into the JSON body of the dealer-details
 * lookup. Every field is a String, so IDs go out quoted, as in "CompanyID":"12" rather than 12.
 * Gson drops a field left null from the output unless it was built with serializeNulls.
 */
package in.evrolor.models.GetDealerDetailsByIDMobile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDealerDetailsByIDMobileRequest {
    @SerializedName("CompanyID")
    @Expose
    private String companyID;
    @SerializedName("EntityIDFrom")
    @Expose
    private String entityIDFrom;
    @SerializedName("SearchMobileEntityID")
    @Expose
    private String searchMobileEntityID;

    public String getCompanyID() {
        return companyID;
    }

    public String getEntityIDFrom() {
        return entityIDFrom;
    }

    public String getSearchMobileEntityID() {
        return searchMobileEntityID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public void setEntityIDFrom(String entityIDFrom) {
        this.entityIDFrom = entityIDFrom;
    }

    public void setSearchMobileEntityID(String searchMobileEntityID) {
        this.searchMobileEntityID = searchMobileEntityID;
    }
}
