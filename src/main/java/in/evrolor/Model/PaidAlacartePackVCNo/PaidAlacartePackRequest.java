/*
 * Request bean that sends the package criteria for a card-number lookup, mapped by Gson through
 * each field's @SerializedName key. It has no logic: unset fields stay null, and Gson leaves them
 * out by default.
 */
package in.evrolor.model.PaidAlacartePackVCNo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaidAlacartePackRequest {

    @SerializedName("operationtyperid")
    @Expose
    private String operationtyperid;
    @SerializedName("stateID")
    @Expose
    private String stateID;
    /**
     * The key "ZoneID" is capitalised, but the field is zoneID. Gson uses the annotation value, so
     * both keys and field names can be changed independently.
     */
    @SerializedName("ZoneID")
    @Expose
    private String zoneID;
    @SerializedName("schemeID")
    @Expose
    private String schemeID;
    /**
     * The key is "VCNo", while the accessors are getvCNo and setvCNo. Gson reads the field
     * directly, so renaming these methods does not affect the JSON.
     */
    @SerializedName("VCNo")
    @Expose
    private String vCNo;
    /**
     * This class has only the second exclusive-package slot, under the key "ExclusivePackageID2".
     * There is no matching field for a first one.
     */
    @SerializedName("ExclusivePackageID2")
    @Expose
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
