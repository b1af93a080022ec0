package in.evrolor.model.BannerDashboard;

import g9.a_2;
import g9.c_2;

/**
 * Four string fields sent together; any field left unset stays null. Process and WalletID get no
 * format check here.
 */
public class FosTransRequest {


    @c_2("EntityID")
    @a_2
    private String EntityID;
    @c_2("EntityType")
    @a_2
    private String EntityType;
    @c_2("Process")
    @a_2
    private String Process;
    @c_2("WalletID")
    @a_2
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
