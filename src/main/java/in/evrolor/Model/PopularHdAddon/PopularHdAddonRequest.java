package in.evrolor.model.PopularHdAddon;

import g9.a_2;
import g9.c_2;

/**
 * All eleven fields are Strings. selectedAlacarteList holds a single String, so several selections
 * must already be joined into it before it is set.
 */
public class PopularHdAddonRequest {

    @c_2("operationtyperid")
    @a_2
    private String operationtyperid;
    /**
     * The annotation string "pincode" is all lower case while the field is pinCode. "OfferID",
     * "ZoneID", "BookingType", "BoxType" and "ParentVC" also differ in case from their fields.
     */
    @c_2("pincode")
    @a_2
    private String pinCode;
    @c_2("excludeAlaCartePackageID")
    @a_2
    private String excludeAlaCartePackageID;
    @c_2("OfferID")
    @a_2
    private String offerID;
    @c_2("schemeID")
    @a_2
    private String schemeID;
    @c_2("ZoneID")
    @a_2
    private String zoneID;
    @c_2("BookingType")
    @a_2
    private String bookingType;
    @c_2("selectedAlacarteList")
    @a_2
    private String selectedAlacarteList;
    @c_2("stateID")
    @a_2
    private String stateID;
    @c_2("BoxType")
    @a_2
    private String boxType;
    @c_2("ParentVC")
    @a_2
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
