/*
 * Holds a device and location report for Gson to serialize. There are sixteen fields, each with a
 * @SerializedName equal to its name and none with @Expose. The fields are filled only through
 * setters, with no checks. Primitive fields always carry a value, while string fields that are
 * never set stay null and are left out of the JSON under Gson's default settings.
 */
package in.evrolor.models;

import com.google.gson.annotations.SerializedName;

public class CurrentOsLocationRequest {

    @SerializedName("DeviceName")
    private String DeviceName;
    @SerializedName("DeviceID")
    private String DeviceID;
    /**
     * Latitude and Longitude are doubles that default to 0.0. If their setters are never called,
     * the pair still serializes as 0.0 and 0.0 instead of being absent.
     */
    @SerializedName("Latitude")
    private double Latitude;
    @SerializedName("Longitude")
    private double Longitude;
    @SerializedName("Remark")
    private String Remark;
    @SerializedName("Brand")
    private String Brand;
    @SerializedName("DeviceModel")
    private String DeviceModel;
    @SerializedName("Source")
    private String Source;
    /**
     * UserID is an int that defaults to 0, so it is always present in the output even when it was
     * never set.
     */
    @SerializedName("UserID")
    private int UserID;
    @SerializedName("UserType")
    private String UserType;

    /**
     * The MAC address is kept as plain text; no format check happens here.
     */
    @SerializedName("MACAddress")
    private String MACAddress;

    @SerializedName("APPType")
    private String APPType;

    /**
     * Both OS versions are stored as text, and nothing here compares the current version with the
     * minimum.
     */
    @SerializedName("CurrentOSVersion")
    private String CurrentOSVersion;
    @SerializedName("MinOSVersion")
    private String MinOSVersion;

    /**
     * isWifiConnected is a String, not a boolean, so the caller picks its text form; its key and
     * the one below start in lower case, unlike the other keys in this class.
     */
    @SerializedName("isWifiConnected")
    private String isWifiConnected;

    @SerializedName("mobileDataProvider")
    private String mobileDataProvider;

    public String getDeviceName() {
        return DeviceName;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public String getRemark() {
        return Remark;
    }

    public String getBrand() {
        return Brand;
    }

    public String getDeviceModel() {
        return DeviceModel;
    }

    public String getSource() {
        return Source;
    }

    public int getUserID() {
        return UserID;
    }

    public String getUserType() {
        return UserType;
    }

    public void setDeviceName(String DeviceName) {
        this.DeviceName = DeviceName;
    }

    public void setDeviceID(String DeviceID) {
        this.DeviceID = DeviceID;
    }

    public void setLatitude(double Latitude) {
        this.Latitude = Latitude;
    }

    public void setLongitude(double Longitude) {
        this.Longitude = Longitude;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public void setBrand(String Brand) {
        this.Brand = Brand;
    }

    public void setDeviceModel(String DeviceModel) {
        this.DeviceModel = DeviceModel;
    }

    public void setSource(String Source) {
        this.Source = Source;
    }

    public void setUserID(int UserID) {
        this.UserID = UserID;
    }

    public void setUserType(String UserType) {
        this.UserType = UserType;
    }

    public String getMACAddress() {
        return MACAddress;
    }

    public void setMACAddress(String MACAddress) {
        this.MACAddress = MACAddress;
    }

    public String getAPPType() {
        return APPType;
    }

    public void setAPPType(String APPType) {
        this.APPType = APPType;
    }

    public String getCurrentOSVersion() {
        return CurrentOSVersion;
    }

    public String getMinOSVersion() {
        return MinOSVersion;
    }

    public void setCurrentOSVersion(String CurrentOSVersion) {
        this.CurrentOSVersion = CurrentOSVersion;
    }

    public void setMinOSVersion(String MinOSVersion) {
        this.MinOSVersion = MinOSVersion;
    }

    public String getIsWifiConnected() {
        return isWifiConnected;
    }

    public void setIsWifiConnected(String isWifiConnected) {
        this.isWifiConnected = isWifiConnected;
    }

    public String getMobileDataProvider() {
        return mobileDataProvider;
    }

    public void setMobileDataProvider(String mobileDataProvider) {
        this.mobileDataProvider = mobileDataProvider;
    }
}
