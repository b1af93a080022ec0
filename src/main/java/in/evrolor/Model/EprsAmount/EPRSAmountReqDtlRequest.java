package in.evrolor.model.EprsAmount;

import g9.a_2;
import g9.c_2;

/**
 * Three string identifiers, all null until set. The class checks none of them.
 */
public class EPRSAmountReqDtlRequest {
    @c_2("CompanyID")
    @a_2
    private String CompanyID;
    @c_2("EntityID")
    @a_2
    private String EntityID;
    @c_2("EntityType")
    @a_2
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
