/*
 * Holds the request data for a paid à la carte package list call, as a Gson-mapped bean. Each
 * private String field is written to or read from the JSON key named in its @SerializedName. The
 * getters and setters only pass values through, with no checks or defaults. @Expose matters only
 * when Gson is built to exclude fields without it; here every field has it. Fields left unset stay
 * null, and Gson's default settings leave null fields out of the output.
 */
package in.evrolor.model.PaidAlacartePackListSouth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaidAlacartePackageListSouthRequest {

    /**
     * The JSON key must match exactly, since Gson matches keys case-sensitively; renaming the Java
     * field does not change the key.
     */
    @SerializedName("userID")
    @Expose
    private String userID;
    @SerializedName("smsID")
    @Expose
    private String smsID;
    @SerializedName("schemeID")
    @Expose
    private String schemeID;
    /**
     * The key is spelled "excluseAlaCartePackageID1", and the field name copies that spelling. The
     * server matches on the key, so the spelling must stay as it is. This and the field below are
     * two separate slots, not a list.
     */
    @SerializedName("excluseAlaCartePackageID1")
    @Expose
    private String excluseAlaCartePackageID1;
    @SerializedName("excluseAlaCartePackageID2")
    @Expose
    private String excluseAlaCartePackageID2;
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("virtualPackID")
    @Expose
    private String virtualPackID;
    /**
     * Held as a String rather than a boolean, so the JSON carries a quoted value. Whatever text
     * the caller sets is sent unchanged.
     */
    @SerializedName("isHDSubs")
    @Expose
    private String isHDSubs;
    @SerializedName("zoneID")
    @Expose
    private String zoneID;
    /**
     * The key starts with capitals, "HDAddOnPackID", unlike the camel-case keys above it. Gson
     * names the output after the annotation, not after the field or its getter.
     */
    @SerializedName("HDAddOnPackID")
    @Expose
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
