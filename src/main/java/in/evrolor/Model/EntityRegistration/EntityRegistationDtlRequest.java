/*
 * Request body carrying one entity ID under the "EntityID" key.
 */
package in.evrolor.model.EntityRegistration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EntityRegistationDtlRequest {

    @SerializedName("EntityID")
    @Expose
    private String EntityID;
    /**
     * Fixed brand constant with no accessor or Gson annotations.
     */
    String Brand = "DishTV";

    public String getEntityID() {
        return EntityID;
    }

    public void setEntityID(String entityID) {
        EntityID = entityID;
    }
}
