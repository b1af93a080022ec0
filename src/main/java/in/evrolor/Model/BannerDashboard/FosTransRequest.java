/*
 * Carries four string values sent as a request body: entity id, entity type, a process value and a
 * wallet id. Gson maps each to the JSON key of the same name.
 */
package in.evrolor.model.BannerDashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FosTransRequest {


    @SerializedName("EntityID")
    @Expose
    private String EntityID;
    @SerializedName("EntityType")
    @Expose
    private String EntityType;
    @SerializedName("Process")
    @Expose
    private String Process;
    /**
     * Each field starts with a capital letter, so the setters assign it without this. The
     * lower-case parameter names keep field and parameter apart.
     */
    @SerializedName("WalletID")
    @Expose
    private String WalletID;

    public String getEntityID() {
        return EntityID;
    }

    public String getEntityType() {
        return EntityType;
    }

    public String getProcess() {
        return Process;
    }

    public String getWalletID() {
        return WalletID;
    }

    public void setEntityID(String entityID) {
        EntityID = entityID;
    }

    public void setEntityType(String entityType) {
        EntityType = entityType;
    }

    public void setProcess(String process) {
        Process = process;
    }

    public void setWalletID(String walletID) {
        WalletID = walletID;
    }
}
