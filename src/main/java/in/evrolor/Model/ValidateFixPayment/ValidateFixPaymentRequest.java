/*
 * Builds the JSON body for a fix-payment validation call; every value, amounts included, is a
 * String that Gson writes under the key named in its @SerializedName.
 */
package in.evrolor.model.ValidateFixPayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateFixPaymentRequest {
    @SerializedName("Flag")
    @Expose
    private String Flag;
    /**
     * Amounts are Strings, so Gson sends them as quoted text exactly as set, with no formatting or
     * range check: setting "150.50" sends "150.50", not the number 150.5.
     */
    @SerializedName("NewPackageAmount")
    @Expose
    private  String  NewPackageAmount;
    @SerializedName("OSAmount")
    @Expose
    private String OSAmount;
    /**
     * A single String, so this class applies no list encoding; whatever text the caller sets is
     * sent as one JSON string.
     */
    @SerializedName("PackageIDs")
    @Expose
    private String PackageIDs;
    @SerializedName("PaymentMode")
    @Expose
    private String PaymentMode;
    @SerializedName("Process")
    @Expose
    private String Process;
    @SerializedName("SMSID")
    @Expose
    private String SMSID;
    @SerializedName("SchemeId")
    @Expose
    private String SchemeId;
    @SerializedName("Source")
    @Expose
    private String Source;
    @SerializedName("UnusedAmount")
    @Expose
    private String UnusedAmount;
    @SerializedName("WishToPay")
    @Expose
    private String WishToPay;
    @SerializedName("ZoneID")
    @Expose
    private String ZoneID;

    public String getFlag() {
        return Flag;
    }

    public String getNewPackageAmount() {
        return NewPackageAmount;
    }

    public String getOSAmount() {
        return OSAmount;
    }

    public String getPackageIDs() {
        return PackageIDs;
    }

    public String getPaymentMode() {
        return PaymentMode;
    }

    public String getProcess() {
        return Process;
    }

    public String getSMSID() {
        return SMSID;
    }

    public String getSchemeId() {
        return SchemeId;
    }

    public String getSource() {
        return Source;
    }

    public String getUnusedAmount() {
        return UnusedAmount;
    }

    public String getWishToPay() {
        return WishToPay;
    }

    public String getZoneID() {
        return ZoneID;
    }

    /**
     * Setters whose parameter differs from the field only in case assign without this; if a
     * parameter is renamed to match its field exactly, the line becomes a self-assignment and the
     * field stays unchanged.
     */
    public void setFlag(String flag) {
        Flag = flag;
    }

    public void setNewPackageAmount(String newPackageAmount) {
        NewPackageAmount = newPackageAmount;
    }

    /**
     * The parameter shares the field's exact name, so this is required to reach the field.
     */
    public void setOSAmount(String OSAmount) {
        this.OSAmount = OSAmount;
    }

    public void setPackageIDs(String packageIDs) {
        PackageIDs = packageIDs;
    }

    public void setPaymentMode(String paymentMode) {
        PaymentMode = paymentMode;
    }

    public void setProcess(String process) {
        Process = process;
    }

    public void setSMSID(String SMSID) {
        this.SMSID = SMSID;
    }

    public void setSchemeId(String schemeId) {
        SchemeId = schemeId;
    }

    public void setSource(String source) {
        Source = source;
    }

    public void setUnusedAmount(String unusedAmount) {
        UnusedAmount = unusedAmount;
    }

    public void setWishToPay(String wishToPay) {
        WishToPay = wishToPay;
    }

    /**
     * A null argument clears the value, and Gson then leaves the ZoneID key out of the body under
     * default settings.
     */
    public void setZoneID(String zoneID) {
        ZoneID = zoneID;
    }
}
