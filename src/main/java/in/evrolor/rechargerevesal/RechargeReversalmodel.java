/*
 * Request body for the reversal list. Gson writes its three string fields under the keys EntityID,
 * EntityType and OrgType. A field left null is omitted by default Gson settings.
 */
package in.evrolor.rechargerevesal;

import com.google.gson.annotations.SerializedName;

public class RechargeReversalmodel {

    @SerializedName("EntityID")
    private String mEntityID;
    @SerializedName("EntityType")
    private String mEntityType;
    @SerializedName("OrgType")
    private String mOrgType;

    public String getEntityID() {
        return mEntityID;
    }

    public void setEntityID(String entityID) {
        mEntityID = entityID;
    }

    public String getEntityType() {
        return mEntityType;
    }

    public void setEntityType(String entityType) {
        mEntityType = entityType;
    }

    public String getmOrgType() {
        return mOrgType;
    }

    public void setmOrgType(String mOrgType) {
        this.mOrgType = mOrgType;
    }
}
