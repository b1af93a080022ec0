package in.evrolor.model.EntityRegistration;

import g9.a_2;
import g9.c_2;

/**
 * All four annotated fields are strings that start null. Nothing here checks them before use.
 */
public class EntityRegistrationRequest {

    @c_2("EntityID")
    @a_2
    private String EntityID;
    @c_2("EntityType")
    @a_2
    private String EntityType;
    @c_2("SchemeType")
    @a_2
    private String SchemeType;
    @c_2("TranSource")
    @a_2
    private String TranSource;

    /**
     * Brand is fixed at "DishTV" and has no getter or setter, so it cannot be changed through this
     * class.
     */
    String Brand = "DishTV";

    public String getEntityID() {
        return EntityID;
    }

    public String getEntityType() {
        return EntityType;
    }

    public String getSchemeType() {
        return SchemeType;
    }

    public String getTranSource() {
        return TranSource;
    }

    public void setEntityID(String entityID) {
        EntityID = entityID;
    }

    public void setEntityType(String entityType) {
        EntityType = entityType;
    }

    public void setSchemeType(String schemeType) {
        SchemeType = schemeType;
    }

    public void setTranSource(String tranSource) {
        TranSource = tranSource;
    }
}
