/*
 * Builds the JSON body for the third version of the paid add-on channel request. It repeats the
 * keys of PaidAddonChannelV2Request except IsFreeMode and adds iSNewRegime, OfferCode and flag,
 * which gives sixteen string fields that Gson writes under their annotated keys. Callers set the
 * values through the setters, and there are no defaults or checks.
 */
package in.evrolor.model.PaidAddonChannelV3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaidAddonChannelV3Request {
    /**
     * smsID, schemeID and zoneID are sent with lowercase keys, while the other keys keep the
     * leading capital written in each annotation.
     */
    @SerializedName("smsID")
    @Expose
    private String smsID;
    @SerializedName("schemeID")
    @Expose
    private String schemeID;
    @SerializedName("zoneID")
    @Expose
    private String zoneID;
    @SerializedName("UserID")
    @Expose
    private String userID;
    @SerializedName("VirtualPackID")
    @Expose
    private String virtualPackID;
    /**
     * Its setter assigns it without this., because the parameter internalUserid differs in case
     * from the field.
     */
    @SerializedName("InternalUserid")
    @Expose
    private String InternalUserid;
    @SerializedName("isHDSubs")
    @Expose
    private String isHDSubs;
    @SerializedName("IsVirtualAddonMandatory")
    @Expose
    private String isVirtualAddonMandatory;
    @SerializedName("Source")
    @Expose
    private String source;
    @SerializedName("excluseAlaCartePackageID1")
    @Expose
    private String excluseAlaCartePackageID1;
    /**
     * PayTermFlag and flag are different keys, and setting one never fills the other.
     */
    @SerializedName("PayTermFlag")
    @Expose
    private String payTermFlag;
    @SerializedName("ParentVCNo")
    @Expose
    private String parentVCNo;
    /**
     * ExtStateId is a string even when it holds a number, so the body sends it in quotes.
     */
    @SerializedName("ExtStateId")
    @Expose
    private String extStateId;
    /**
     * The unusual casing iSNewRegime is used for the field, the accessors and the JSON key alike.
     * Gson binds to the field and its annotation, so getiSNewRegime and setiSNewRegime can be
     * renamed without changing the request.
     */
    @SerializedName("iSNewRegime")
    @Expose
    private String iSNewRegime;
    /**
     * OfferCode is a field the V2 request does not have, and a null value is left out of the body
     * under Gson's default settings.
     */
    @SerializedName("OfferCode")
    @Expose
    private String offerCode;
    /**
     * The key is a lowercase "flag", unlike the capitalized flag keys elsewhere in this request.
     */
    @SerializedName("flag")
    @Expose
    private String flag;

    public String getSmsID() {
        return smsID;
    }

    public void setSmsID(String smsID) {
        this.smsID = smsID;
    }

    public String getSchemeID() {
        return schemeID;
    }

    public void setSchemeID(String schemeID) {
        this.schemeID = schemeID;
    }

    public String getZoneID() {
        return zoneID;
    }

    public void setZoneID(String zoneID) {
        this.zoneID = zoneID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getVirtualPackID() {
        return virtualPackID;
    }

    public void setVirtualPackID(String virtualPackID) {
        this.virtualPackID = virtualPackID;
    }

    public String getInternalUserid() {
        return InternalUserid;
    }

    public void setInternalUserid(String internalUserid) {
        InternalUserid = internalUserid;
    }

    public String getIsHDSubs() {
        return isHDSubs;
    }

    public void setIsHDSubs(String isHDSubs) {
        this.isHDSubs = isHDSubs;
    }

    public String getIsVirtualAddonMandatory() {
        return isVirtualAddonMandatory;
    }

    public void setIsVirtualAddonMandatory(String isVirtualAddonMandatory) {
        this.isVirtualAddonMandatory = isVirtualAddonMandatory;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getExcluseAlaCartePackageID1() {
        return excluseAlaCartePackageID1;
    }

    public void setExcluseAlaCartePackageID1(String excluseAlaCartePackageID1) {
        this.excluseAlaCartePackageID1 = excluseAlaCartePackageID1;
    }

    public String getPayTermFlag() {
        return payTermFlag;
    }

    public void setPayTermFlag(String payTermFlag) {
        this.payTermFlag = payTermFlag;
    }

    public String getParentVCNo() {
        return parentVCNo;
    }

    public void setParentVCNo(String parentVCNo) {
        this.parentVCNo = parentVCNo;
    }

    public String getExtStateId() {
        return extStateId;
    }

    public void setExtStateId(String extStateId) {
        this.extStateId = extStateId;
    }

    public String getiSNewRegime() {
        return iSNewRegime;
    }

    public void setiSNewRegime(String iSNewRegime) {
        this.iSNewRegime = iSNewRegime;
    }

    public String getOfferCode() {
        return offerCode;
    }

    public void setOfferCode(String offerCode) {
        this.offerCode = offerCode;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
