package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request values for the add-on amount of an installation: zone, scheme, HD flag, exclusive packs, VC, SMS ID and state.
 */
public class AddOnInstallation {

    @SerializedName("ExclusivePackageID1")
    @Expose
    private int exclusivePackageID1;

    @SerializedName("ExclusivePackageID2")
    @Expose
    private String exclusivePackageID2;

    @SerializedName("IsHDSub")
    @Expose
    private int isHDSub;

    @SerializedName("OldVcNo")
    @Expose
    private String oldVcNo;

    @SerializedName("SchemeID")
    @Expose
    private int schemeID;

    @SerializedName("Smsid")
    @Expose
    private int smsid;

    @SerializedName("StateId")
    @Expose
    private int stateId;

    @SerializedName("ZoneID")
    @Expose
    private int zoneID;

    public void setExclusivePackageID1(int exclusivePackageID1) {
        this.exclusivePackageID1 = exclusivePackageID1;
    }

    public String getExclusivePackageID2() {
        return exclusivePackageID2;
    }

    public void setExclusivePackageID2(String exclusivePackageID2) {
        this.exclusivePackageID2 = exclusivePackageID2;
    }

    public int getIsHDSub() {
        return isHDSub;
    }

    public void setIsHDSub(int isHDSub) {
        this.isHDSub = isHDSub;
    }

    public void setOldVcNo(String oldVcNo) {
        this.oldVcNo = oldVcNo;
    }

    public int getSchemeID() {
        return schemeID;
    }

    public void setSchemeID(int schemeID) {
        this.schemeID = schemeID;
    }

    public int getSmsid() {
        return smsid;
    }

    public void setSmsid(int smsid) {
        this.smsid = smsid;
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public int getZoneID() {
        return zoneID;
    }

    public void setZoneID(int zoneID) {
        this.zoneID = zoneID;
    }
}
