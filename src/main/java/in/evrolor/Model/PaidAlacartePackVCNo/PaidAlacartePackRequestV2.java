package in.evrolor.model.PaidAlacartePackVCNo;

import g9.a_2;
import g9.c_2;

/**
 * Unlike PaidAlacartePackRequest, this request has no VCNo field. It adds HD, virtual pack, offer
 * and toc fields.
 */
public class PaidAlacartePackRequestV2 {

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
    @c_2("ExclusivePackageID2")
    @a_2
    private String exclusivePackageID2;
    @c_2("isHD")
    @a_2
    private String isHD;
    @c_2("VirtualPackId")
    @a_2
    private String virtualPackId;
    @c_2("OfferPackageId")
    @a_2
    private String offerPackageId;
    /**
     * This is a String like isHD. Nothing here converts or checks it.
     */
    @c_2("VirtualPackAddOnMandatory")
    @a_2
    private String virtualPackAddOnMandatory;
    @c_2("OfferCode")
    @a_2
    private String offerCode;
    @c_2("toc")
    @a_2
    private String toc;
    /**
     * Brand is the only field with a default. It has no getter or setter, so every instance
     * carries "DISHTV" and this class offers no way to change it.
     */
    @c_2("Brand")
    @a_2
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
