package in.evrolor.model.PaidAlacartePackListSouth;

import g9.a_2;
import g9.c_2;

/**
 * All fields are Strings, IDs and the HD flag included. Each annotation string matches its field
 * name exactly, the "excluse" spelling included, so renaming a field leaves that string unchanged.
 */
public class PaidAlacartePackageListSouthRequest {

    @c_2("userID")
    @a_2
    private String userID;
    @c_2("smsID")
    @a_2
    private String smsID;
    @c_2("schemeID")
    @a_2
    private String schemeID;
    /**
     * The two exclusion IDs are separate fields, not a list. A third exclusion would need another
     * field and annotation.
     */
    @c_2("excluseAlaCartePackageID1")
    @a_2
    private String excluseAlaCartePackageID1;
    @c_2("excluseAlaCartePackageID2")
    @a_2
    private String excluseAlaCartePackageID2;
    @c_2("source")
    @a_2
    private String source;
    @c_2("virtualPackID")
    @a_2
    private String virtualPackID;
    /**
     * isHDSubs is a String, not a boolean, and nothing here checks its value.
     */
    @c_2("isHDSubs")
    @a_2
    private String isHDSubs;
    @c_2("zoneID")
    @a_2
    private String zoneID;
    @c_2("HDAddOnPackID")
    @a_2
    private String HDAddOnPackID;

    public String getExcluseAlaCartePackageID1() {
        return excluseAlaCartePackageID1;
    }

    public String getExcluseAlaCartePackageID2() {
        return excluseAlaCartePackageID2;
    }

    public String getHDAddOnPackID() {
        return HDAddOnPackID;
    }

    public String getIsHDSubs() {
        return isHDSubs;
    }

    public String getSchemeID() {
        return schemeID;
    }

    public String getSmsID() {
        return smsID;
    }

    public String getSource() {
        return source;
    }

    public String getUserID() {
        return userID;
    }

    public String getVirtualPackID() {
        return virtualPackID;
    }

    public String getZoneID() {
        return zoneID;
    }

    public void setExcluseAlaCartePackageID1(String excluseAlaCartePackageID1) {
        this.excluseAlaCartePackageID1 = excluseAlaCartePackageID1;
    }

    public void setExcluseAlaCartePackageID2(String excluseAlaCartePackageID2) {
        this.excluseAlaCartePackageID2 = excluseAlaCartePackageID2;
    }

    public void setHDAddOnPackID(String HDAddOnPackID) {
        this.HDAddOnPackID = HDAddOnPackID;
    }

    public void setIsHDSubs(String isHDSubs) {
        this.isHDSubs = isHDSubs;
    }

    public void setSchemeID(String schemeID) {
        this.schemeID = schemeID;
    }

    public void setSmsID(String smsID) {
        this.smsID = smsID;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setVirtualPackID(String virtualPackID) {
        this.virtualPackID = virtualPackID;
    }

    public void setZoneID(String zoneID) {
        this.zoneID = zoneID;
    }
}
