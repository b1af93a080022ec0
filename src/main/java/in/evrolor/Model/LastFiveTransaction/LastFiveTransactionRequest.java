package in.evrolor.model.LastFiveTransaction;

import g9.a_2;
import g9.c_2;

/**
 * Query for the last-five-transactions call. Unlike FocDealerTransactionRequest, Source has no
 * default here and stays null until setSource is called.
 */
public class LastFiveTransactionRequest {
    @a_2
    @c_2("CompanyID")
    private String CompanyID;
    @a_2
    @c_2("EntityID")
    private String EntityID;
    @a_2
    @c_2("EntityType")
    private String EntityType;
    @a_2
    @c_2("Source")
    private String Source;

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
