package in.evrolor.model.GetParentConnectionV2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The parent connection of a VC token number: customer, address, scheme, hardware and NCF amounts.
 */
public class Result {

    @SerializedName("CustomerName")
    @Expose
    private String customerName;

    @SerializedName("Address1")
    @Expose
    private String address1;

    @SerializedName("Address2")
    @Expose
    private String address2;

    @SerializedName("Landmark")
    @Expose
    private String landmark;

    @SerializedName("City")
    @Expose
    private String city;

    @SerializedName("CityID")
    @Expose
    private int cityID;

    @SerializedName("CityType")
    @Expose
    private String cityType;

    @SerializedName("StateID")
    @Expose
    private int stateID;

    @SerializedName("PinCode")
    @Expose
    private String pinCode;

    @SerializedName("PinId")
    @Expose
    private int pinId;

    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;

    @SerializedName("CallPhone")
    @Expose
    private String callPhone;

    @SerializedName("SpokenWith")
    @Expose
    private String spokenWith;

    @SerializedName("DiscountAmt")
    @Expose
    private int discountAmt;

    @SerializedName("IsNewRegime")
    @Expose
    private int isNewRegime;

    @SerializedName("SrParentSchemeid")
    @Expose
    private int srParentSchemeid;

    @SerializedName("PackageID")
    @Expose
    private int packageID;

    @SerializedName("StbNo")
    @Expose
    private String stbNo;

    @SerializedName("HWType")
    @Expose
    private String hWType;

    @SerializedName("IsParentHD")
    @Expose
    private int isParentHD;

    @SerializedName("ChildNCFWithTax")
    @Expose
    private Double childNCFWithTax;

    @SerializedName("ChildNCFWithoutTax")
    @Expose
    private Double childNCFWithoutTax;

    @SerializedName("ParentAlacarteAmountWithTax")
    @Expose
    private Double parentAlacarteAmountWithTax;

    @SerializedName("ParentAlacarteAmountWithoutTax")
    @Expose
    private Double parentAlacarteAmountWithoutTax;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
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

    public String getCityType() {
        return cityType;
    }

    public void setCityType(String cityType) {
        this.cityType = cityType;
    }

    public int getStateID() {
        return stateID;
    }

    public void setStateID(int stateID) {
        this.stateID = stateID;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public int getPinId() {
        return pinId;
    }

    public void setPinId(int pinId) {
        this.pinId = pinId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getCallPhone() {
        return callPhone;
    }

    public void setCallPhone(String callPhone) {
        this.callPhone = callPhone;
    }

    public String getSpokenWith() {
        return spokenWith;
    }

    public void setSpokenWith(String spokenWith) {
        this.spokenWith = spokenWith;
    }

    public int getDiscountAmt() {
        return discountAmt;
    }

    public void setDiscountAmt(int discountAmt) {
        this.discountAmt = discountAmt;
    }

    public int getIsNewRegime() {
        return isNewRegime;
    }

    public void setIsNewRegime(int isNewRegime) {
        this.isNewRegime = isNewRegime;
    }

    public int getSrParentSchemeid() {
        return srParentSchemeid;
    }

    public void setSrParentSchemeid(int srParentSchemeid) {
        this.srParentSchemeid = srParentSchemeid;
    }

    public int getPackageID() {
        return packageID;
    }

    public void setPackageID(int packageID) {
        this.packageID = packageID;
    }

    public String getStbNo() {
        return stbNo;
    }

    public void setStbNo(String stbNo) {
        this.stbNo = stbNo;
    }

    public String getHWType() {
        return hWType;
    }

    public void setHWType(String hWType) {
        this.hWType = hWType;
    }

    public int getIsParentHD() {
        return isParentHD;
    }

    public void setIsParentHD(int isParentHD) {
        this.isParentHD = isParentHD;
    }

    public Double getChildNCFWithTax() {
        return childNCFWithTax;
    }

    public void setChildNCFWithTax(Double childNCFWithTax) {
        this.childNCFWithTax = childNCFWithTax;
    }

    public Double getChildNCFWithoutTax() {
        return childNCFWithoutTax;
    }

    public void setChildNCFWithoutTax(Double childNCFWithoutTax) {
        this.childNCFWithoutTax = childNCFWithoutTax;
    }

    public Double getParentAlacarteAmountWithTax() {
        return parentAlacarteAmountWithTax;
    }

    public void setParentAlacarteAmountWithTax(Double parentAlacarteAmountWithTax) {
        this.parentAlacarteAmountWithTax = parentAlacarteAmountWithTax;
    }

    public Double getParentAlacarteAmountWithoutTax() {
        return parentAlacarteAmountWithoutTax;
    }

    public void setParentAlacarteAmountWithoutTax(Double parentAlacarteAmountWithoutTax) {
        this.parentAlacarteAmountWithoutTax = parentAlacarteAmountWithoutTax;
    }
}
