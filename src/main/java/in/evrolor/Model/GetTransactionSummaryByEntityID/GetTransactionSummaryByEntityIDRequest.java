package in.evrolor.model.GetTransactionSummaryByEntityID;

import g9.a_2;
import g9.c_2;

/**
 * Request holding a company, an entity and a date range. Every field is a String, so no date
 * format or numeric check happens in this class. Unset fields stay null.
 */
public class GetTransactionSummaryByEntityIDRequest {

    @c_2("CompanyID")
    @a_2
    private String companyID;
    @c_2("EndDate")
    @a_2
    private String endDate;
    @c_2("EntityID")
    @a_2
    private String entityID;
    @c_2("StartDate")
    @a_2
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
