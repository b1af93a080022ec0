package in.evrolor.models.mlm_dealer;

import g9.a_2;
import g9.c_2;

/**
 * Request body naming an entity by company, type and id. CompanyID is text here but an int in the
 * transaction records.
 */
public class HDFCTransactionRequest {

    @c_2("CompanyID")
    @a_2
    public String CompanyID;




    @c_2("EntityType")
    @a_2
    public String EntityType;

    public String getCompanyID() {
        return CompanyID;
    }

    @c_2("EntityID")
    @a_2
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
