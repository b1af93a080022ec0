/*
 * Extended request bean for the same package lookup. It keeps the operationtyperid, stateID,
 * ZoneID, schemeID and ExclusivePackageID2 keys of PaidAlacartePackRequest, drops VCNo, and adds
 * HD, virtual-pack, offer, toc and Brand fields. It does not extend that class, so a change to a
 * shared key must be made in both. All values are Strings that Gson passes through unchanged, and
 * unset fields stay null.
 */
package in.evrolor.model.PaidAlacartePackVCNo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaidAlacartePackRequestV2 {

    @SerializedName("operationtyperid")
    @Expose
    private String operationtyperid;
    @SerializedName("stateID")
    @Expose
    private String stateID;
    @SerializedName("ZoneID")
    @Expose
    private String zoneID;
    @SerializedName("schemeID")
    @Expose
    private String schemeID;
    @SerializedName("ExclusivePackageID2")
    @Expose
    private String exclusivePackageID2;
    /**
     * Uses the key "isHD", while the south list request uses "isHDSubs". Each class must keep the
     * key its own endpoint expects.
     */
    @SerializedName("isHD")
    @Expose
    private String isHD;
    @SerializedName("VirtualPackId")
    @Expose
    private String virtualPackId;
    @SerializedName("OfferPackageId")
    @Expose
    private String offerPackageId;
    /**
     * A String, not a boolean, so the caller's exact text, such as any flag value, goes into the
     * JSON as a quoted string.
     */
    @SerializedName("VirtualPackAddOnMandatory")
    @Expose
    private String virtualPackAddOnMandatory;
    @SerializedName("OfferCode")
    @Expose
    private String offerCode;
    /**
     * The key "toc" is all lower case, unlike the capitalised keys around it. Gson matches it
     * case-sensitively.
     */
    @SerializedName("toc")
    @Expose
    private String toc;
    /**
     * The only field with an initial value. It has no getter or setter, so other code can neither
     * read nor change it. Gson uses the implicit no-argument constructor, which runs this
     * initializer, so each serialized request carries this default. When deserializing, Gson
     * replaces it only if the JSON has a "Brand" key.
     */
    @SerializedName("Brand")
    @Expose
    private String Brand="DISHTV";

    public String getExclusivePackageID2() {
        return exclusivePackageID2;
    }

    public String getIsHD() {
        return isHD;
    }

    public String getOfferCode() {
        return offerCode;
    }

    public String getOfferPackageId() {
        return offerPackageId;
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

    public String getToc() {
        return toc;
    }

    public String getVirtualPackAddOnMandatory() {
        return virtualPackAddOnMandatory;
    }

    public String getVirtualPackId() {
        return virtualPackId;
    }

    public String getZoneID() {
        return zoneID;
    }

    public void setExclusivePackageID2(String exclusivePackageID2) {
        this.exclusivePackageID2 = exclusivePackageID2;
    }

    public void setIsHD(String isHD) {
        this.isHD = isHD;
    }

    public void setOfferCode(String offerCode) {
        this.offerCode = offerCode;
    }

    public void setOfferPackageId(String offerPackageId) {
        this.offerPackageId = offerPackageId;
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

    public void setToc(String toc) {
        this.toc = toc;
    }

    public void setVirtualPackAddOnMandatory(String virtualPackAddOnMandatory) {
        this.virtualPackAddOnMandatory = virtualPackAddOnMandatory;
    }

    public void setVirtualPackId(String virtualPackId) {
        this.virtualPackId = virtualPackId;
    }

    public void setZoneID(String zoneID) {
        this.zoneID = zoneID;
    }
}
