package in.evrolor.model;

import g9.a_2;
import g9.c_2;

/**
 * All three values, including EntityID, are Strings and stay null until their setters run.
 */
public class LanguageRequest {
    @c_2("EntityType")
    @a_2
    private String EntityType ;
    @c_2("EntityID")
    @a_2
    private String EntityID ;
    @c_2("Orgnization")
    @a_2
    private String Orgnization ;

    public String getEntityID() {
        return EntityID;
    }

    public String getEntityType() {
        return EntityType;
    }

    public String getOrgnization() {
        return Orgnization;
    }

    public void setEntityID(String entityID) {
        EntityID = entityID;
    }

    public void setEntityType(String entityType) {
        EntityType = entityType;
    }

    public void setOrgnization(String orgnization) {
        Orgnization = orgnization;
    }
}
