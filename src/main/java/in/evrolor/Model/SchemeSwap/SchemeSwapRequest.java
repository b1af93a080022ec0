/*
 * Gathers the ten string fields of a scheme swap request, each serialized by Gson under the key in
 * its @SerializedName. Callers fill the fields through the setters, and no field is validated or
 * given a default.
 */
package in.evrolor.model.SchemeSwap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SchemeSwapRequest {


    /**
     * The key spellings are not uniform: SMSID, ZoneID and the other keys start with a capital,
     * while stateId starts lower case, and AddtionalRegionalID keeps that exact spelling. Renaming
     * any key changes the JSON the receiver sees.
     */
    @Expose
    @SerializedName("SMSID")
    private String SMSID;
    @Expose
    @SerializedName("AddtionalRegionalID")
    private String addtionalRegionalID;
    /**
     * AlacarteList is a single string rather than a collection, so the caller must already have
     * packed any list of items into one string.
     */
    @Expose
    @SerializedName("AlacarteList")
    private String alacarteList;
    @Expose
    @SerializedName("OfferID")
    private String offerID;
    @Expose
    @SerializedName("OfferPackageID")
    private String offerPackageID;
    @Expose
    @SerializedName("ProcessType")
    private String processType;
    @Expose
    @SerializedName("SchemeID")
    private String schemeID;
    @Expose
    @SerializedName("Source")
    private String source;
    @Expose
    @SerializedName("stateId")
    private String stateId;
    /**
     * zoneID is serialized under ZoneID, while the recharge offer request uses the key zoneID;
     * each class keeps its own key case.
     */
    @Expose
    @SerializedName("ZoneID")
    private String zoneID;

    public String getAddtionalRegionalID() {
        return addtionalRegionalID;
    }

    public String getAlacarteList() {
        return alacarteList;
    }

    public String getOfferID() {
        return offerID;
    }

    public String getOfferPackageID() {
        return offerPackageID;
    }

    public String getProcessType() {
        return processType;
    }

    public String getSMSID() {
        return SMSID;
    }

    public String getSchemeID() {
        return schemeID;
    }

    public String getSource() {
        return source;
    }

    public String getStateId() {
        return stateId;
    }

    public String getZoneID() {
        return zoneID;
    }

    public void setAddtionalRegionalID(String addtionalRegionalID) {
        this.addtionalRegionalID = addtionalRegionalID;
    }

    public void setAlacarteList(String alacarteList) {
        this.alacarteList = alacarteList;
    }

    public void setOfferID(String offerID) {
        this.offerID = offerID;
    }

    public void setOfferPackageID(String offerPackageID) {
        this.offerPackageID = offerPackageID;
    }

    public void setProcessType(String processType) {
        this.processType = processType;
    }

    public void setSMSID(String SMSID) {
        this.SMSID = SMSID;
    }

    public void setSchemeID(String schemeID) {
        this.schemeID = schemeID;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public void setZoneID(String zoneID) {
        this.zoneID = zoneID;
    }
}
