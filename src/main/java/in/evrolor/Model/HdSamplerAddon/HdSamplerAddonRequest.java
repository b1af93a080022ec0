/*
 * Builds the request body for an HD sampler add-on query. Callers fill user, scheme, region,
 * offer, package and subscriber fields through setters, and Gson writes each field under the key
 * in its SerializedName. Every field is a boxed type or a String, so any value left unset stays
 * null. With Gson's default settings, null fields are left out of the JSON rather than sent as
 * null.
 */
package in.evrolor.Model.HdSamplerAddon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HdSamplerAddonRequest {
    @Expose
    @SerializedName("operationtyperid")
    private Integer operationtyperid;
    @Expose
    @SerializedName("userID")
    private Integer userID;
    @Expose
    @SerializedName("schemeID")
    private Integer schemeID;
    @Expose
    @SerializedName("stateID")
    private Integer stateID;
    /**
     * Held as an Integer, so a pincode beginning with 0 is sent without that leading digit.
     */
    @Expose
    @SerializedName("pincode")
    private Integer pincode;
    @Expose
    @SerializedName("offerID")
    private Integer offerID;
    @Expose
    @SerializedName("offerPackageId")
    private Integer offerPackageId;
    /**
     * Free text passed through unchanged; no check or trimming happens here.
     */
    @Expose
    @SerializedName("organization")
    private String organization;
    /**
     * isHD, paytermFlag and virtualPackAddOnMandatory are Integer flags and go out as JSON
     * numbers, unlike isNTORegime, which is a Boolean and goes out as true or false.
     */
    @Expose
    @SerializedName("isHD")
    private Integer isHD;
    @Expose
    @SerializedName("zoneID")
    private Integer zoneID;
    @Expose
    @SerializedName("toc")
    private Integer toc;
    /**
     * The subscriber number is a String, unlike the other identifiers here, so its exact text,
     * leading zeros included, is sent as given.
     */
    @Expose
    @SerializedName("vcno")
    private String vcno;
    @Expose
    @SerializedName("paytermFlag")
    private Integer paytermFlag;
    @Expose
    @SerializedName("exclusivePackageID2")
    private Integer exclusivePackageID2;
    /**
     * Its getter and setter are named getNTORegime and setNTORegime, without the is prefix, but
     * the JSON key stays isNTORegime.
     */
    @Expose
    @SerializedName("isNTORegime")
    private Boolean isNTORegime;
    /**
     * virtualPackId and virtualPackAddOnMandatory have independent setters, and nothing in this
     * class requires or checks that they are set together.
     */
    @Expose
    @SerializedName("virtualPackId")
    private Integer virtualPackId;
    @Expose
    @SerializedName("virtualPackAddOnMandatory")
    private Integer virtualPackAddOnMandatory;

    public Integer getExclusivePackageID2() {
        return exclusivePackageID2;
    }

    public Integer getIsHD() {
        return isHD;
    }

    /**
     * Returns null, not false, when setNTORegime was never called.
     */
    public Boolean getNTORegime() {
        return isNTORegime;
    }

    public Integer getOfferID() {
        return offerID;
    }

    public Integer getOfferPackageId() {
        return offerPackageId;
    }

    public Integer getOperationtyperid() {
        return operationtyperid;
    }

    public String getOrganization() {
        return organization;
    }

    public Integer getPaytermFlag() {
        return paytermFlag;
    }

    public Integer getPincode() {
        return pincode;
    }

    public Integer getSchemeID() {
        return schemeID;
    }

    public Integer getStateID() {
        return stateID;
    }

    public Integer getToc() {
        return toc;
    }

    public Integer getUserID() {
        return userID;
    }

    public String getVcno() {
        return vcno;
    }

    public Integer getVirtualPackAddOnMandatory() {
        return virtualPackAddOnMandatory;
    }

    public Integer getVirtualPackId() {
        return virtualPackId;
    }

    public Integer getZoneID() {
        return zoneID;
    }

    public void setExclusivePackageID2(Integer exclusivePackageID2) {
        this.exclusivePackageID2 = exclusivePackageID2;
    }

    public void setIsHD(Integer isHD) {
        this.isHD = isHD;
    }

    public void setNTORegime(Boolean NTORegime) {
        isNTORegime = NTORegime;
    }

    public void setOfferID(Integer offerID) {
        this.offerID = offerID;
    }

    public void setOfferPackageId(Integer offerPackageId) {
        this.offerPackageId = offerPackageId;
    }

    public void setOperationtyperid(Integer operationtyperid) {
        this.operationtyperid = operationtyperid;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public void setPaytermFlag(Integer paytermFlag) {
        this.paytermFlag = paytermFlag;
    }

    public void setPincode(Integer pincode) {
        this.pincode = pincode;
    }

    public void setSchemeID(Integer schemeID) {
        this.schemeID = schemeID;
    }

    public void setStateID(Integer stateID) {
        this.stateID = stateID;
    }

    public void setToc(Integer toc) {
        this.toc = toc;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
    }

    public void setVcno(String vcno) {
        this.vcno = vcno;
    }

    public void setVirtualPackAddOnMandatory(Integer virtualPackAddOnMandatory) {
        this.virtualPackAddOnMandatory = virtualPackAddOnMandatory;
    }

    public void setVirtualPackId(Integer virtualPackId) {
        this.virtualPackId = virtualPackId;
    }

    public void setZoneID(Integer zoneID) {
        this.zoneID = zoneID;
    }
}
