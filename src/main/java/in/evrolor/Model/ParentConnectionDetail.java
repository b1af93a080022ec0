package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Details of the parent connection of a multi-TV installation: customer, address, scheme and NCF amounts.
 */
public class ParentConnectionDetail {

    @SerializedName("Address1")
    @Expose
    private String address1;

    @SerializedName("City")
    @Expose
    private String city;

    @SerializedName("CityID")
    @Expose
    private int cityID;

    @SerializedName("CustomerName")
    @Expose
    private String customerName;

    @SerializedName("DiscountedAmount")
    @Expose
    private int discountedAmount;

    @SerializedName("IsParentHD")
    @Expose
    private int isParentHD;

    @SerializedName("IsParentOldReguime")
    @Expose
    private int isParentOldReguime;

    @SerializedName("Landmark")
    @Expose
    private String landmark;

    @SerializedName("Mobileno")
    @Expose
    private String mobileno;

    @SerializedName("NcfAmmountForChildConnectionWithTax")
    @Expose
    private int ncfAmmountForChildConnectionWithTax;

    @SerializedName("NcfAmmountForChildConnectionWithoutTaX")
    @Expose
    private int ncfAmmountForChildConnectionWithoutTaX;

    @SerializedName("NcfAmmountForParentAlacarteAmountWithTax")
    @Expose
    private int ncfAmmountForParentAlacarteAmountWithTax;

    @SerializedName("NcfAmmountForParentAlacarteAmountWithoutTax")
    @Expose
    private int ncfAmmountForParentAlacarteAmountWithoutTax;

    @SerializedName("PackageID")
    @Expose
    private int packageID;

    @SerializedName("ParentChennalCountForMultiTV")
    @Expose
    private int parentChennalCountForMultiTV;

    @SerializedName("ParentSchemeID")
    @Expose
    private int parentSchemeID;

    @SerializedName("PinId")
    @Expose
    private int pinId;

    @SerializedName("Pincode")
    @Expose
    private String pincode;

    @SerializedName("StateID")
    @Expose
    private int stateID;

    @SerializedName("Address2")
    @Expose
    private String address2;

    @SerializedName("CallPhone")
    @Expose
    private String callPhone;

    @SerializedName("CityType")
    @Expose
    private String cityType;

    @SerializedName("HwType")
    @Expose
    private String hwType;

    @SerializedName("SpokenWith")
    @Expose
    private String spokenWith;

    @SerializedName("StbNo")
    @Expose
    private String stbNo;

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getCityID() {
        return cityID;
    }

    public void setCityID(int cityID) {
        this.cityID = cityID;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public int getDiscountedAmount() {
        return discountedAmount;
    }

    public void setDiscountedAmount(int discountedAmount) {
        this.discountedAmount = discountedAmount;
    }

    public int getIsParentHD() {
        return isParentHD;
    }

    public void setIsParentHD(int isParentHD) {
        this.isParentHD = isParentHD;
    }

    public int getIsParentOldReguime() {
        return isParentOldReguime;
    }

    public void setIsParentOldReguime(int isParentOldReguime) {
        this.isParentOldReguime = isParentOldReguime;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public int getNcfAmmountForChildConnectionWithTax() {
        return ncfAmmountForChildConnectionWithTax;
    }

    public void setNcfAmmountForChildConnectionWithTax(int ncfAmmountForChildConnectionWithTax) {
        this.ncfAmmountForChildConnectionWithTax = ncfAmmountForChildConnectionWithTax;
    }

    public int getNcfAmmountForChildConnectionWithoutTaX() {
        return ncfAmmountForChildConnectionWithoutTaX;
    }

    public void setNcfAmmountForChildConnectionWithoutTaX(int ncfAmmountForChildConnectionWithoutTaX) {
        this.ncfAmmountForChildConnectionWithoutTaX = ncfAmmountForChildConnectionWithoutTaX;
    }

    public int getNcfAmmountForParentAlacarteAmountWithTax() {
        return ncfAmmountForParentAlacarteAmountWithTax;
    }

    public void setNcfAmmountForParentAlacarteAmountWithTax(int ncfAmmountForParentAlacarteAmountWithTax) {
        this.ncfAmmountForParentAlacarteAmountWithTax = ncfAmmountForParentAlacarteAmountWithTax;
    }

    public int getNcfAmmountForParentAlacarteAmountWithoutTax() {
        return ncfAmmountForParentAlacarteAmountWithoutTax;
    }

    public void setNcfAmmountForParentAlacarteAmountWithoutTax(int ncfAmmountForParentAlacarteAmountWithoutTax) {
        this.ncfAmmountForParentAlacarteAmountWithoutTax = ncfAmmountForParentAlacarteAmountWithoutTax;
    }

    public int getPackageID() {
        return packageID;
    }

    public void setPackageID(int packageID) {
        this.packageID = packageID;
    }

    public int getParentChennalCountForMultiTV() {
        return parentChennalCountForMultiTV;
    }

    public void setParentChennalCountForMultiTV(int parentChennalCountForMultiTV) {
        this.parentChennalCountForMultiTV = parentChennalCountForMultiTV;
    }

    public int getParentSchemeID() {
        return parentSchemeID;
    }

    public void setParentSchemeID(int parentSchemeID) {
        this.parentSchemeID = parentSchemeID;
    }

    public int getPinId() {
        return pinId;
    }

    public void setPinId(int pinId) {
        this.pinId = pinId;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public int getStateID() {
        return stateID;
    }

    public void setStateID(int stateID) {
        this.stateID = stateID;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getCallPhone() {
        return callPhone;
    }

    public void setCallPhone(String callPhone) {
        this.callPhone = callPhone;
    }

    public String getCityType() {
        return cityType;
    }

    public void setCityType(String cityType) {
        this.cityType = cityType;
    }

    public void setHwType(String hwType) {
        this.hwType = hwType;
    }

    public String getSpokenWith() {
        return spokenWith;
    }

    public void setSpokenWith(String spokenWith) {
        this.spokenWith = spokenWith;
    }

    public String getStbNo() {
        return stbNo;
    }

    public void setStbNo(String stbNo) {
        this.stbNo = stbNo;
    }
}
