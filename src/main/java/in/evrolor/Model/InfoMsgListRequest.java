/*
 * Request body that Gson serializes to JSON under the key named in each @SerializedName; callers
 * fill it through the setters and then pass it on to be sent. Every field is a String, and fields
 * left unset stay null, which Gson omits from the output by default.
 */
package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InfoMsgListRequest {

    @Expose
    @SerializedName("BoxType")
    private String boxType;
    @Expose
    @SerializedName("OfferPackageId")
    private String offerPackageId;
    @Expose
    @SerializedName("OfferId")
    private String offerId;
    @Expose
    @SerializedName("SchemeId")
    private String schemeId;
    @Expose
    @SerializedName("ZoneId")
    private String zoneId;
    @Expose
    @SerializedName("StateId")
    private String stateId;
    /**
     * Some keys end in upper-case ID (InternalID, UserID, ParentOfferPackageID) while others end
     * in Id (OfferId, SchemeId). Each key string must match exactly what the receiving side
     * expects, so the spellings must not be made consistent.
     */
    @Expose
    @SerializedName("InternalID")
    private String internalID;
    @Expose
    @SerializedName("UserID")
    private String userID;
    @Expose
    @SerializedName("Source")
    private String source;
    @Expose
    @SerializedName("TOC")
    private String TOC;
    @Expose
    @SerializedName("PinCode")
    private String pinCode;
    @Expose
    @SerializedName("ParentOfferPackageID")
    private String parentOfferPackageID;
    /**
     * The only field with a preset value, so it is sent as "1" unless something else sets it. It
     * has no getter or setter, so outside code cannot change it through ordinary calls.
     */
    @Expose
    @SerializedName("Organization")
    private String organization = "1";

    public String getBoxType() {
        return boxType;
    }

    public String getInternalID() {
        return internalID;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getOfferPackageId() {
        return offerPackageId;
    }

    public String getParentOfferPackageID() {
        return parentOfferPackageID;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getSchemeId() {
        return schemeId;
    }

    public String getSource() {
        return source;
    }

    public String getStateId() {
        return stateId;
    }

    public String getTOC() {
        return TOC;
    }

    public String getUserID() {
        return userID;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setBoxType(String boxType) {
        this.boxType = boxType;
    }

    public void setInternalID(String internalID) {
        this.internalID = internalID;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setOfferPackageId(String offerPackageId) {
        this.offerPackageId = offerPackageId;
    }

    public void setParentOfferPackageID(String parentOfferPackageID) {
        this.parentOfferPackageID = parentOfferPackageID;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public void setTOC(String TOC) {
        this.TOC = TOC;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }
}
