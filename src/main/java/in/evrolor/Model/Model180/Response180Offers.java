/*
 * Reply model for the offers call, with Gson reading ErrorCode, ErrorMsg and Result. Result holds
 * eligibility, two benefit texts and a CustomerInfo. Fourteen more strings hold address, contact
 * and recharge details. The class is Serializable, and so are Result and CustomerInfo, so the
 * whole graph can be put into a Bundle or Intent with Java serialization.
 */
package in.evrolor.Model.Model180;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Response180Offers implements Serializable {

    /**
     * These fields carry no SerializedName or Expose, unlike errorCode, errorMsg and result below. In this class
     * only their setters assign them.
     */
    private String houseNo;
    private String streetNo;
    /**
     * Area and AreaId keep a capital first letter, which is why their setters assign them without
     * this; with no SerializedName, Gson's default naming would use these exact spellings as keys.
     */
    private String Area;
    private String city;
    private String pinCode;
    private String AreaId;
    private String cityId;
    private String landMark;
    private String stateId;
    private String stateName;
    private String userName;
    private String mobilenumber;
    private String emailId;
    private String rechargeAmount;

    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("ErrorMsg")
    @Expose
    private String errorMsg;
    /**
     * This is in.evrolor.Model.Model180.Result from the same package.
     */
    @SerializedName("Result")
    @Expose
    private Result result;

    /**
     *
     * @return
     * The errorCode
     */
    public Integer getErrorCode() {
        return errorCode;
    }

    /**
     *
     * @param errorCode
     * The ErrorCode
     */
    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    /**
     *
     * @return
     * The errorMsg
     */
    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     *
     * @param errorMsg
     * The ErrorMsg
     */
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     *
     * @return
     * The result
     */
    public Result getResult() {
        return result;
    }

    /**
     *
     * @param result
     * The Result
     */
    public void setResult(Result result) {
        this.result = result;
    }



    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public String getStreetNo() {
        return streetNo;
    }

    public void setStreetNo(String streetNo) {
        this.streetNo = streetNo;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }


    public String getAreaId() {
        return AreaId;
    }

    public void setAreaId(String areaId) {
        AreaId = areaId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getLandMark() {
        return landMark;
    }

    public void setLandMark(String landMark) {
        this.landMark = landMark;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Spelled mobilenumber here, while RequestSubmit180 uses MobileNo, so copying a number between
     * the two goes through getMobilenumber and setMobileNo by hand.
     */
    public String getMobilenumber() {
        return mobilenumber;
    }

    public void setMobilenumber(String mobilenumber) {
        this.mobilenumber = mobilenumber;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    /**
     * The amount is kept as a String, so any arithmetic needs the caller to parse it;
     * Integer.parseInt on an empty or non-numeric value such as "" throws NumberFormatException.
     */
    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }



}
