package in.evrolor.model.BannerDashboard;

import g9.a_2;
import g9.c_2;

/**
 * Both identifiers are sent as strings. A field that is never set stays null.
 */
public class BannerDashboardRequest {

    @c_2("EntityID")
    @a_2
    private String EntityID;
    @c_2("EntityType")
    @a_2
    private String EntityType;

    public String getEntityID() {
        return EntityID;
    }

    public String getEntityType() {
        return EntityType;
    }

    public void setEntityID(String entityID) {
        EntityID = entityID;
    }

    public void setEntityType(String entityType) {
        EntityType = entityType;
    }
}
