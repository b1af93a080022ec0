package in.evrolor.Model.Model180;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Must stay Serializable because Result holds it and Result is Serializable. Otherwise serializing
 * a Result throws NotSerializableException. No serialVersionUID is declared, so the JVM computes
 * one from the class shape. Adding, removing or retyping a field makes earlier serialized copies
 * unreadable.
 */
public class CustomerInfo implements Serializable {

    @SerializedName("Address1")
    @Expose
    private String address1;
    @SerializedName("Address2")
    @Expose
    private String address2;
    @SerializedName("Address3")
    @Expose
    private String address3;
    @SerializedName("Email")
    @Expose
    private String email;
    /**
     * The strings given to SerializedName use this class's own casing: "CityID", "StateID", "LocalityID",
     * "PinCode" and "Email". RequestSubmit180 uses "CityId", "StateId", "LocalityId", "Pincode"
     * and "EMailId" for similar values. Copy between the two through getters, not by matching
     * keys.
     */
    @SerializedName("RMNMobilNo")
    @Expose
    private String rMNMobilNo;
    /**
     * IDs, pin code and numbers are kept as Strings, so leading zeros and non-numeric text pass
     * through unchanged. No parsing or checking happens here.
     */
    @SerializedName("CityID")
    @Expose
    private String cityID;
    @SerializedName("StateID")
    @Expose
    private String stateID;
    @SerializedName("LocalityID")
    @Expose
    private String localityID;
    @SerializedName("PinCode")
    @Expose
    private String pinCode;
    @SerializedName("CityName")
    @Expose
    private String cityName;
    @SerializedName("SMSID")
    @Expose
    private String sMSID;
    @SerializedName("StateName")
    @Expose
    private String stateName;
    @SerializedName("STBNo")
    @Expose
    private String sTBNo;
    @SerializedName("SubscriberName")
    @Expose
    private String subscriberName;
    @SerializedName("LocalityName")
    @Expose
    private String localityName;
    @SerializedName("VCNo")
    @Expose
    private String vCNo;

    /**
     *
     * @return
     * The address1
     */
    public String getAddress1() {
        return address1;
    }

    /**
     *
     * @param address1
     * The Address1
     */
    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    /**
     *
     * @return
     * The address2
     */
    public String getAddress2() {
        return address2;
    }

    /**
     *
     * @param address2
     * The Address2
     */
    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    /**
     *
     * @return
     * The address3
     */
    public String getAddress3() {
        return address3;
    }

    /**
     *
     * @param address3
     * The Address3
     */
    public void setAddress3(String address3) {
        this.address3 = address3;
    }

    /**
     *
     * @return
     * The email
     */
    public String getEmail() {
        return email;
    }

    /**
     *
     * @param email
     * The Email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     *
     * @return
     * The rMNMobilNo
     */
    public String getRMNMobilNo() {
        return rMNMobilNo;
    }

    /**
     *
     * @param rMNMobilNo
     * The RMNMobilNo
     */
    public void setRMNMobilNo(String rMNMobilNo) {
        this.rMNMobilNo = rMNMobilNo;
    }

    /**
     *
     * @return
     * The cityID
     */
    public String getCityID() {
        return cityID;
    }

    /**
     *
     * @param cityID
     * The CityID
     */
    public void setCityID(String cityID) {
        this.cityID = cityID;
    }

    /**
     *
     * @return
     * The stateID
     */
    public String getStateID() {
        return stateID;
    }

    /**
     *
     * @param stateID
     * The StateID
     */
    public void setStateID(String stateID) {
        this.stateID = stateID;
    }

    /**
     *
     * @return
     * The localityID
     */
    public String getLocalityID() {
        return localityID;
    }

    /**
     *
     * @param localityID
     * The LocalityID
     */
    public void setLocalityID(String localityID) {
        this.localityID = localityID;
    }

    /**
     *
     * @return
     * The pinCode
     */
    public String getPinCode() {
        return pinCode;
    }

    /**
     *
     * @param pinCode
     * The PinCode
     */
    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    /**
     *
     * @return
     * The cityName
     */
    public String getCityName() {
        return cityName;
    }

    /**
     *
     * @param cityName
     * The CityName
     */
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     *
     * @return
     * The sMSID
     */
    public String getSMSID() {
        return sMSID;
    }

    /**
     *
     * @param sMSID
     * The SMSID
     */
    public void setSMSID(String sMSID) {
        this.sMSID = sMSID;
    }

    /**
     *
     * @return
     * The stateName
     */
    public String getStateName() {
        return stateName;
    }

    /**
     *
     * @param stateName
     * The StateName
     */
    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    /**
     *
     * @return
     * The sTBNo
     */
    public String getSTBNo() {
        return sTBNo;
    }

    /**
     *
     * @param sTBNo
     * The STBNo
     */
    public void setSTBNo(String sTBNo) {
        this.sTBNo = sTBNo;
    }

    /**
     *
     * @return
     * The subscriberName
     */
    public String getSubscriberName() {
        return subscriberName;
    }

    /**
     *
     * @param subscriberName
     * The SubscriberName
     */
    public void setSubscriberName(String subscriberName) {
        this.subscriberName = subscriberName;
    }

    /**
     *
     * @return
     * The localityName
     */
    public String getLocalityName() {
        return localityName;
    }

    /**
     *
     * @param localityName
     * The LocalityName
     */
    public void setLocalityName(String localityName) {
        this.localityName = localityName;
    }

    /**
     *
     * @return
     * The vCNo
     */
    public String getVCNo() {
        return vCNo;
    }

    /**
     *
     * @param vCNo
     * The VCNo
     */
    public void setVCNo(String vCNo) {
        this.vCNo = vCNo;
    }

}
