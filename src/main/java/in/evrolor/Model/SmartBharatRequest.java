/*
 * Gson request body of eight String values describing the calling app (type, version), the company
 * and entity, the device's latitude and longitude, and a MAC address, all filled through setters.
 * It has no logic and no validation and is not Parcelable. Unset fields stay null and are left out
 * by default Gson.
 */
package in.evrolor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SmartBharatRequest {
    @SerializedName("appType")
    @Expose
    private String appType;

    @SerializedName("appVersion")
    @Expose
    private String appVersion;

    /**
     * Key "CompanyID" starts with a capital letter while the other keys start lower-case. Gson
     * matches keys exactly, so the casing matters.
     */
    @SerializedName("CompanyID")
    @Expose
    private String companyID;

    @SerializedName("entityId")
    @Expose
    private String entityId;

    @SerializedName("entityType")
    @Expose
    private String entityType;

    /**
     * Latitude and longitude are Strings, so the caller chooses the number format. For example, a
     * double 12.9716 passed through String.valueOf is sent as "12.9716".
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;

    @SerializedName("longitude")
    @Expose
    private String longitude;

    /**
     * Sent as whatever text the caller supplies, with no format check here.
     */
    @SerializedName("macAddress")
    @Expose
    private String macAddress;

    public String getAppType() {
        return this.appType;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public String getCompanyID() {
        return this.companyID;
    }

    public String getEntityId() {
        return this.entityId;
    }

    public String getEntityType() {
        return this.entityType;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public String getMacAddress() {
        return this.macAddress;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }
}
