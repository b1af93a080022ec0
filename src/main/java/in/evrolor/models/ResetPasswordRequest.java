/*
 * Holds the six values of a password reset request, mapped to JSON keys by @SerializedName. The
 * fields carry no @Expose, so a default Gson serializes them but a Gson set to require @Expose
 * would skip them all.
 */
package in.evrolor.models;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordRequest {
    /**
     * Integer rather than int, so an unset value stays null, and by default Gson leaves null
     * fields out of the JSON instead of sending 0.
     */
    @SerializedName("AppType")
    private Integer AppType;
    @SerializedName("AppVersionNo")
    private String AppVersionNo;
    @SerializedName("CellIMEINo")
    private String CellIMEINo;
    @SerializedName("DeviceId")
    private String DeviceId;
    @SerializedName("EntityId")
    private Integer EntityId;
    @SerializedName("EntityType")
    private String EntityType;

    public ResetPasswordRequest() {
    }

    public Integer getAppType() {
        return AppType;
    }

    public String getAppVersionNo() {
        return AppVersionNo;
    }

    public String getCellIMEINo() {
        return CellIMEINo;
    }

    /**
     * These accessor names spell ID in capitals while the field and JSON key use Id. Gson reads
     * the field, so renaming these methods does not change the JSON.
     */
    public String getDeviceID() {
        return DeviceId;
    }

    public Integer getEntityID() {
        return EntityId;
    }

    public String getEntityType() {
        return EntityType;
    }

    public void setAppType(Integer AppType2) {
        this.AppType = AppType2;
    }

    public void setAppVersionNo(String AppVersionNo2) {
        this.AppVersionNo = AppVersionNo2;
    }

    public void setCellIMEINo(String CellIMEINo2) {
        this.CellIMEINo = CellIMEINo2;
    }

    public void setDeviceID(String DeviceId2) {
        this.DeviceId = DeviceId2;
    }

    public void setEntityID(Integer EntityId2) {
        this.EntityId = EntityId2;
    }

    public void setEntityType(String EntityType2) {
        this.EntityType = EntityType2;
    }
}
