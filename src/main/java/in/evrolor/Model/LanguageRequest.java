/*
 * Builds the JSON body of a language lookup from three Strings sent under the keys "EntityType",
 * "EntityID" and "Orgnization" exactly as written in the annotations. Renaming a Java field leaves
 * these keys unchanged, while editing an annotation changes them.
 */
package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LanguageRequest {
    @SerializedName("EntityType")
    @Expose
    private String EntityType ;
    @SerializedName("EntityID")
    @Expose
    private String EntityID ;
    @SerializedName("Orgnization")
    @Expose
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
