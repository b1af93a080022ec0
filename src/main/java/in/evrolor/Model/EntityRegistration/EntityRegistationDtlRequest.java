package in.evrolor.model.EntityRegistration;

import g9.a_2;
import g9.c_2;

public class EntityRegistationDtlRequest {

    @c_2("EntityID")
    @a_2
    private String EntityID;
    /**
     * Brand has no accessor and keeps its fixed initial value.
     */
    String Brand = "DishTV";

    public String getEntityID() {
        return EntityID;
    }

    public void setEntityID(String entityID) {
        EntityID = entityID;
    }
}
