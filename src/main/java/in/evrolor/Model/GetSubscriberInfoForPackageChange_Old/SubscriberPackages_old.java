package in.evrolor.Model.GetSubscriberInfoForPackageChange_Old;

import g9.a_2;
import g9.c_2;

import java.util.List;

public class SubscriberPackages_old {
    @c_2("Packages")
    @a_2
    private List<Package_old> packages = null;
    @c_2("SMSID")
    @a_2
    private int sMSID;
    @c_2("VCNO")
    @a_2
    private String vCNO;

    public List<Package_old> getPackages() {
        return packages;
    }

    /**
     * Keeps the given list itself, so later changes made through either reference show in both.
     */
    public void setPackages(List<Package_old> packages) {
        this.packages = packages;
    }

    public int getSMSID() {
        return sMSID;
    }

    public void setSMSID(int sMSID) {
        this.sMSID = sMSID;
    }

    public String getVCNO() {
        return vCNO;
    }

    public void setVCNO(String vCNO) {
        this.vCNO = vCNO;
    }

}
