package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Master details of an activation request: offer, login, dealer, applicant, contact and address.
 */
public class ActivationMaster {

    @SerializedName("OfferID")
    @Expose
    private int offerID;

    @SerializedName("LoginId")
    @Expose
    private int loginId;

    @SerializedName("DealerType")
    @Expose
    private String dealerType;

    @SerializedName("DealerId")
    @Expose
    private int dealerId;

    @SerializedName("ApplicantName")
    @Expose
    private String applicantName;

    @SerializedName("FatherName")
    @Expose
    private String fatherName;

    @SerializedName("HouseNumber")
    @Expose
    private String houseNumber;

    @SerializedName("Locality")
    @Expose
    private String locality;

    @SerializedName("Email")
    @Expose
    private String email;

    @SerializedName("InsTelOff")
    @Expose
    private String insTelOff;

    @SerializedName("InsTelRes")
    @Expose
    private String insTelRes;

    @SerializedName("InsTelCel")
    @Expose
    private String insTelCel;

    @SerializedName("Mobileno2")
    @Expose
    private String mobileno2;

    @SerializedName("Mobileno3")
    @Expose
    private String mobileno3;

    @SerializedName("PinName")
    @Expose
    private String pinName;

    @SerializedName("InsCity")
    @Expose
    private String insCity;

    @SerializedName("InsState")
    @Expose
    private String insState;

    @SerializedName("InsDistrict")
    @Expose
    private String insDistrict;

    @SerializedName("InsPin")
    @Expose
    private String insPin;

    @SerializedName("CityName")
    @Expose
    private String cityName;

    @SerializedName("DistrictName")
    @Expose
    private String districtName;

    @SerializedName("StateName")
    @Expose
    private String stateName;

    public int getOfferID() {
        return offerID;
    }

    public void setOfferID(int offerID) {
        this.offerID = offerID;
    }

    public int getLoginId() {
        return loginId;
    }

    public void setLoginId(int loginId) {
        this.loginId = loginId;
    }

    public String getDealerType() {
        return dealerType;
    }

    public void setDealerType(String dealerType) {
        this.dealerType = dealerType;
    }

    public int getDealerId() {
        return dealerId;
    }

    public void setDealerId(int dealerId) {
        this.dealerId = dealerId;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setInsTelOff(String insTelOff) {
        this.insTelOff = insTelOff;
    }

    public void setInsTelRes(String insTelRes) {
        this.insTelRes = insTelRes;
    }

    public void setInsTelCel(String insTelCel) {
        this.insTelCel = insTelCel;
    }

    public void setMobileno2(String mobileno2) {
        this.mobileno2 = mobileno2;
    }

    public void setMobileno3(String mobileno3) {
        this.mobileno3 = mobileno3;
    }

    public String getPinName() {
        return pinName;
    }

    public void setPinName(String pinName) {
        this.pinName = pinName;
    }

    public String getInsCity() {
        return insCity;
    }

    public void setInsCity(String insCity) {
        this.insCity = insCity;
    }

    public String getInsState() {
        return insState;
    }

    public void setInsState(String insState) {
        this.insState = insState;
    }

    public void setInsDistrict(String insDistrict) {
        this.insDistrict = insDistrict;
    }

    public void setInsPin(String insPin) {
        this.insPin = insPin;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }
}
