package in.evrolor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body with device and location details. Latitude and longitude are Strings, so their
 * precision and format are whatever the caller produces. Nothing here parses or range-checks them.
 */
public class SmartBharatRequest {
    @SerializedName("appType")
    @Expose
    private String appType;

    @SerializedName("appVersion")
    @Expose
    private String appVersion;

    /**
     * This is the only capitalised key in the class. Keys are case-sensitive, so keep the
     * annotation exactly as written.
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

    @SerializedName("latitude")
    @Expose
    private String latitude;

    @SerializedName("longitude")
    @Expose
    private String longitude;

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

    public void setAppType(String str) {
        this.appType = str;
    }

    public void setAppVersion(String str) {
        this.appVersion = str;
    }

    public void setCompanyID(String str) {
        this.companyID = str;
    }

    public void setEntityId(String str) {
        this.entityId = str;
    }

    public void setEntityType(String str) {
        this.entityType = str;
    }

    public void setLatitude(String str) {
        this.latitude = str;
    }

    public void setLongitude(String str) {
        this.longitude = str;
    }

    public void setMacAddress(String str) {
        this.macAddress = str;
    }
}
