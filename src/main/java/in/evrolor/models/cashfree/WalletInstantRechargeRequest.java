/*
 * Gson request body for a wallet recharge call, filled through setters and serialized under the
 * capitalized JSON keys given by each SerializedName. The Java field names mix cases, but only the
 * annotation decides the key. Renaming a Java field therefore leaves the wire format unchanged,
 * while editing a SerializedName changes it. Every value is a String except Amount, an int that is
 * sent as 0 when never set.
 */
package in.evrolor.models.cashfree;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletInstantRechargeRequest {

    @Expose
    @SerializedName("Source")
    private String Source;

    @Expose
    @SerializedName("Organization")
    private String organization;

    @Expose
    @SerializedName("TranStatus")
    private String TranStatus;

    @Expose
    @SerializedName("VendorTranRefNo")
    private String VendorTranRefNo;

    @Expose
    @SerializedName("DeviceID")
    private String DeviceID;

    /**
     * The Java field EntityId maps to the JSON key EntityID; its getter and setter follow the
     * field's spelling, not the key's.
     */
    @Expose
    @SerializedName("EntityID")
    private String EntityId;

    @Expose
    @SerializedName("AppVersionNo")
    private String AppVersionNo;

    @Expose
    @SerializedName("AppType")
    private String AppType;

    @Expose
    @SerializedName("EntityType")
    private String entityType;

    @Expose
    @SerializedName("TranRefNo")
    private String TranRefNo;

    /**
     * Held as an int, so a fractional amount cannot be represented in this request.
     */
    @Expose
    @SerializedName("Amount")
    private int amount;

    @Expose
    @SerializedName("CellIMEINo")
    private String cellIMEINo;

    @Expose
    @SerializedName("Process")
    private String Process;

    public int getAmount() {
        return amount;
    }

    public String getAppType() {
        return AppType;
    }

    public String getAppVersionNo() {
        return AppVersionNo;
    }

    public String getCellIMEINo() {
        return cellIMEINo;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public String getEntityId() {
        return EntityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getOrganization() {
        return organization;
    }

    public String getProcess() {
        return Process;
    }

    public String getSource() {
        return Source;
    }

    public String getTranRefNo() {
        return TranRefNo;
    }

    public String getTranStatus() {
        return TranStatus;
    }

    public String getVendorTranRefNo() {
        return VendorTranRefNo;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    /**
     * Setters for capitalized fields assign without a this. prefix. This works because each
     * parameter name starts in lower case and so does not shadow the field.
     */
    public void setAppType(String appType) {
        AppType = appType;
    }

    public void setAppVersionNo(String appVersionNo) {
        AppVersionNo = appVersionNo;
    }

    public void setCellIMEINo(String cellIMEINo) {
        this.cellIMEINo = cellIMEINo;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public void setEntityId(String entityId) {
        EntityId = entityId;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public void setProcess(String process) {
        Process = process;
    }

    public void setSource(String source) {
        Source = source;
    }

    public void setTranRefNo(String tranRefNo) {
        TranRefNo = tranRefNo;
    }

    public void setTranStatus(String tranStatus) {
        TranStatus = tranStatus;
    }

    public void setVendorTranRefNo(String vendorTranRefNo) {
        VendorTranRefNo = vendorTranRefNo;
    }
}
