/*
 * Request bean for the popular HD add-on lookup. It carries location, scheme, offer, booking and
 * box details as Strings under the JSON keys in each @SerializedName. There is no validation or
 * conversion: values go out exactly as set, and unset fields stay null. The keys mix lower case,
 * camel case and capitalised forms. Gson matches them case-sensitively, so each must stay exactly
 * as written.
 */
package in.evrolor.model.PopularHdAddon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PopularHdAddonRequest {

    @SerializedName("operationtyperid")
    @Expose
    private String operationtyperid;
    /**
     * The JSON key is "pincode", all lower case, while the field and accessors use pinCode.
     */
    @SerializedName("pincode")
    @Expose
    private String pinCode;
    /**
     * A single String slot, unlike the two numbered exclude fields in the south list request.
     */
    @SerializedName("excludeAlaCartePackageID")
    @Expose
    private String excludeAlaCartePackageID;
    @SerializedName("OfferID")
    @Expose
    private String offerID;
    @SerializedName("schemeID")
    @Expose
    private String schemeID;
    @SerializedName("ZoneID")
    @Expose
    private String zoneID;
    @SerializedName("BookingType")
    @Expose
    private String bookingType;
    /**
     * Despite its name, this is one String, not a JSON array. The caller must put any list into a
     * single string before setting it, and the text is sent unchanged.
     */
    @SerializedName("selectedAlacarteList")
    @Expose
    private String selectedAlacarteList;
    @SerializedName("stateID")
    @Expose
    private String stateID;
    @SerializedName("BoxType")
    @Expose
    private String boxType;
    /**
     * Mapped to the capitalised key "ParentVC", in the same style as BoxType and BookingType.
     */
    @SerializedName("ParentVC")
    @Expose
    private String parentVC;

    public String getBookingType() {
        return bookingType;
    }

    public String getBoxType() {
        return boxType;
    }

    public String getExcludeAlaCartePackageID() {
        return excludeAlaCartePackageID;
    }

    public String getOfferID() {
        return offerID;
    }

    public String getOperationtyperid() {
        return operationtyperid;
    }

    public String getParentVC() {
        return parentVC;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getSchemeID() {
        return schemeID;
    }

    public String getSelectedAlacarteList() {
        return selectedAlacarteList;
    }

    public String getStateID() {
        return stateID;
    }

    public String getZoneID() {
        return zoneID;
    }

    public void setBookingType(String bookingType) {
        this.bookingType = bookingType;
    }

    public void setBoxType(String boxType) {
        this.boxType = boxType;
    }

    public void setExcludeAlaCartePackageID(String excludeAlaCartePackageID) {
        this.excludeAlaCartePackageID = excludeAlaCartePackageID;
    }

    public void setOfferID(String offerID) {
        this.offerID = offerID;
    }

    public void setOperationtyperid(String operationtyperid) {
        this.operationtyperid = operationtyperid;
    }

    public void setParentVC(String parentVC) {
        this.parentVC = parentVC;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setSchemeID(String schemeID) {
        this.schemeID = schemeID;
    }

    public void setSelectedAlacarteList(String selectedAlacarteList) {
        this.selectedAlacarteList = selectedAlacarteList;
    }

    public void setStateID(String stateID) {
        this.stateID = stateID;
    }

    public void setZoneID(String zoneID) {
        this.zoneID = zoneID;
    }
}
