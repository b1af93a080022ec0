package in.evrolor.model.PaidAlacartePackVCNo;

import g9.a_2;
import g9.c_2;

/**
 * The annotation strings "ZoneID" and "VCNo" differ in case from their fields. Renaming a field
 * does not change these strings.
 */
public class PaidAlacartePackRequest {

    @c_2("operationtyperid")
    @a_2
    private String operationtyperid;
    @c_2("stateID")
    @a_2
    private String stateID;
    @c_2("ZoneID")
    @a_2
    private String zoneID;
    @c_2("schemeID")
    @a_2
    private String schemeID;
    @c_2("VCNo")
    @a_2
    private String vCNo;
    @c_2("ExclusivePackageID2")
    @a_2
    private String exclusivePackageID2;

    public String getExclusivePackageID2() {
        return exclusivePackageID2;
    }

    public String getOperationtyperid() {
        return operationtyperid;
    }

    public String getSchemeID() {
        return schemeID;
    }

    public String getStateID() {
        return stateID;
    }

    public String getZoneID() {
        return zoneID;
    }

    /**
     * The accessors keep the lower-case "v" of vCNo (getvCNo, setvCNo), so callers must use these
     * exact names.
     */
    public String getvCNo() {
        return vCNo;
    }

    public void setExclusivePackageID2(String exclusivePackageID2) {
        this.exclusivePackageID2 = exclusivePackageID2;
    }

    public void setOperationtyperid(String operationtyperid) {
        this.operationtyperid = operationtyperid;
    }

    public void setSchemeID(String schemeID) {
        this.schemeID = schemeID;
    }

    public void setStateID(String stateID) {
        this.stateID = stateID;
    }

    public void setZoneID(String zoneID) {
        this.zoneID = zoneID;
    }

    public void setvCNo(String vCNo) {
        this.vCNo = vCNo;
    }
}
