/*
 * Bundles fourteen string values into the JSON body of a paid add-on channel request, and Gson
 * writes each one under the key named in its @SerializedName. The keys mix casing, with smsID,
 * schemeID and zoneID starting lowercase and the rest starting uppercase. The Java field names do
 * not always match the keys, so the annotation, not the field name, decides what is sent.
 */
package in.evrolor.model.PaidAddonChannelV2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaidAddonChannelV2Request {
    @SerializedName("smsID")
    @Expose
    private String smsID;
    @SerializedName("schemeID")
    @Expose
    private String schemeID;
    @SerializedName("zoneID")
    @Expose
    private String zoneID;
    /**
     * The field userID is written as "UserID", so renaming the field leaves the JSON as it is,
     * while changing the annotation changes the request.
     */
    @SerializedName("UserID")
    @Expose
    private String userID;
    @SerializedName("VirtualPackID")
    @Expose
    private String virtualPackID;
    /**
     * This field starts with a capital letter, so its setter assigns it without this., because the
     * lowercase parameter name is a different identifier.
     */
    @SerializedName("InternalUserid")
    @Expose
    private String InternalUserid;
    /**
     * Flags such as isHDSubs, IsVirtualAddonMandatory, PayTermFlag and IsFreeMode are strings, so
     * the body carries whatever text the caller sets, and a null value drops the key under Gson's
     * default settings.
     */
    @SerializedName("isHDSubs")
    @Expose
    private String isHDSubs;
    @SerializedName("IsVirtualAddonMandatory")
    @Expose
    private String isVirtualAddonMandatory;
    @SerializedName("Source")
    @Expose
    private String source;
    /**
     * The JSON key is taken word for word from the annotation, so the spelling here is exactly
     * what is sent.
     */
    @SerializedName("excluseAlaCartePackageID1")
    @Expose
    private String excluseAlaCartePackageID1;
    @SerializedName("PayTermFlag")
    @Expose
    private String payTermFlag;
    @SerializedName("ParentVCNo")
    @Expose
    private String parentVCNo;
    @SerializedName("IsFreeMode")
    @Expose
    private String isFreeMode;
    @SerializedName("ExtStateId")
    @Expose
    private String extStateId;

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

    /**
     * getIsHDSubs and setIsHDSubs only read and write the field, and Gson binds to fields
     * directly, so the accessor names have no effect on the JSON.
     */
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

    public String getIsFreeMode() {
        return isFreeMode;
    }

    public void setIsFreeMode(String isFreeMode) {
        this.isFreeMode = isFreeMode;
    }

    public String getExtStateId() {
        return extStateId;
    }

    public void setExtStateId(String extStateId) {
        this.extStateId = extStateId;
    }
}
