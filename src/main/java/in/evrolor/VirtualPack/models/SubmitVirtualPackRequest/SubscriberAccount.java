/*
 * Models a subscriber's account state as a Gson-mapped JSON object: balances, recharge and
 * subscription amounts, pay-term settings and a set of dates. Each field is tied to its JSON key
 * by @SerializedName and reached through a getter/setter pair that only reads or replaces the
 * field. Amounts are doubles, identifiers and flags are ints, and dates are kept as unparsed
 * strings. One nested object of type CustomerType is carried whole.
 */
package in.evrolor.VirtualPack.models.SubmitVirtualPackRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriberAccount {

    /**
     * Monetary values use double, so Gson reads JSON numbers such as 1499.5 directly. An absent
     * key leaves 0.0, which cannot be told apart from a real zero balance.
     */
    @SerializedName("AccountBalance")
    @Expose
    private double accountBalance;

    @SerializedName("BilledAmount")
    @Expose
    private double billedAmount;

    @SerializedName("UnBilledAmount")
    @Expose
    private double unBilledAmount;

    @SerializedName("MinimumRechargeAmount")
    @Expose
    private double minimumRechargeAmount;

    @SerializedName("TotalRechargeAmount")
    @Expose
    private double totalRechargeAmount;

    @SerializedName("LastPaymentAmount")
    @Expose
    private double lastPaymentAmount;

    @SerializedName("MonthlySubscriptionAmount")
    @Expose
    private double monthlySubscriptionAmount;

    /**
     * Stored separately from MonthlySubscriptionAmount. Nothing here derives one from the other,
     * so a value set on one is not reflected in the other.
     */
    @SerializedName("MonthlySubscriptionAmountWithoutTax")
    @Expose
    private double monthlySubscriptionAmountWithoutTax;

    /**
     * Gson reads this as a nested JSON object into CustomerType, which resolves from this package
     * because it is not imported. It stays null when the key is absent, and Gson leaves null
     * fields out on output unless serializeNulls is enabled.
     */
    @SerializedName("CustomerType")
    @Expose
    private CustomerType customerType;

    /**
     * ID and flag fields are ints. Gson fills them from JSON numbers and leaves 0 for missing
     * keys.
     */
    @SerializedName("PayTermID")
    @Expose
    private int payTermID;

    /**
     * Dates are plain strings copied as they are from the JSON. No format is enforced, so any
     * parsing or comparison is up to the caller.
     */
    @SerializedName("LastActiveAndDeactiveDate")
    @Expose
    private String lastActiveAndDeactiveDate;

    @SerializedName("FTAOnDate")
    @Expose
    private String fTAOnDate;

    @SerializedName("ReasonID")
    @Expose
    private int reasonID;

    @SerializedName("GSTIN")
    @Expose
    private String gSTIN;

    @SerializedName("LastFTDatePR")
    @Expose
    private String lastFTDatePR;

    /**
     * Kept as an int rather than a boolean, so Gson expects a JSON number such as 1 here and fails
     * on true or false.
     */
    @SerializedName("FixedPaytermFlag")
    @Expose
    private int fixedPaytermFlag;

    /**
     * The start and end dates are independent strings. Nothing checks that the end follows the
     * start, or that they are set only when the flag is on.
     */
    @SerializedName("FixedPaytermStartDate")
    @Expose
    private String fixedPaytermStartDate;

    @SerializedName("FixedPaytermEndDate")
    @Expose
    private String fixedPaytermEndDate;

    @SerializedName("NextRechargeDate")
    @Expose
    private String nextRechargeDate;

    @SerializedName("SwitchOffDate")
    @Expose
    private String switchOffDate;

    @SerializedName("PayLaterStartDate")
    @Expose
    private String payLaterStartDate;

    /**
     * Typed double, so a non-numeric JSON string here fails to parse rather than being kept as
     * text.
     */
    @SerializedName("RentalScheme")
    @Expose
    private double rentalScheme;

    @SerializedName("AcquisitionExpiryDate")
    @Expose
    private String acquisitionExpiryDate;

    @SerializedName("LastPaymentDate")
    @Expose
    private String lastPaymentDate;

    /**
     * Accessor order does not follow field order. Gson reads and writes the fields directly, never
     * these methods, so reordering or renaming accessors does not change the JSON.
     */
    public String getSwitchOffDate() {
        return switchOffDate;
    }

    public void setSwitchOffDate(String switchOffDate) {
        this.switchOffDate = switchOffDate;
    }

    public String getNextRechargeDate() {
        return nextRechargeDate;
    }

    public void setNextRechargeDate(String nextRechargeDate) {
        this.nextRechargeDate = nextRechargeDate;
    }

    public String getPayLaterStartDate() {
        return payLaterStartDate;
    }

    public void setPayLaterStartDate(String payLaterStartDate) {
        this.payLaterStartDate = payLaterStartDate;
    }

    public double getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(double accountBalance) {
        this.accountBalance = accountBalance;
    }

    public double getBilledAmount() {
        return billedAmount;
    }

    public void setBilledAmount(double billedAmount) {
        this.billedAmount = billedAmount;
    }

    public double getUnBilledAmount() {
        return unBilledAmount;
    }

    public void setUnBilledAmount(double unBilledAmount) {
        this.unBilledAmount = unBilledAmount;
    }

    public double getMinimumRechargeAmount() {
        return minimumRechargeAmount;
    }

    public void setMinimumRechargeAmount(double minimumRechargeAmount) {
        this.minimumRechargeAmount = minimumRechargeAmount;
    }

    public double getTotalRechargeAmount() {
        return totalRechargeAmount;
    }

    public void setTotalRechargeAmount(double totalRechargeAmount) {
        this.totalRechargeAmount = totalRechargeAmount;
    }

    public double getLastPaymentAmount() {
        return lastPaymentAmount;
    }

    public void setLastPaymentAmount(double lastPaymentAmount) {
        this.lastPaymentAmount = lastPaymentAmount;
    }

    public double getMonthlySubscriptionAmount() {
        return monthlySubscriptionAmount;
    }

    public void setMonthlySubscriptionAmount(double monthlySubscriptionAmount) {
        this.monthlySubscriptionAmount = monthlySubscriptionAmount;
    }

    public double getMonthlySubscriptionAmountWithoutTax() {
        return monthlySubscriptionAmountWithoutTax;
    }

    public void setMonthlySubscriptionAmountWithoutTax(double monthlySubscriptionAmountWithoutTax) {
        this.monthlySubscriptionAmountWithoutTax = monthlySubscriptionAmountWithoutTax;
    }

    /**
     * Returns the held reference itself, so changes made through the returned CustomerType are
     * visible in this account.
     */
    public CustomerType getCustomerType() {
        return customerType;
    }

    public void setCustomerType(CustomerType customerType) {
        this.customerType = customerType;
    }

    public int getPayTermID() {
        return payTermID;
    }

    public void setPayTermID(int payTermID) {
        this.payTermID = payTermID;
    }

    public String getLastActiveAndDeactiveDate() {
        return lastActiveAndDeactiveDate;
    }

    public void setLastActiveAndDeactiveDate(String lastActiveAndDeactiveDate) {
        this.lastActiveAndDeactiveDate = lastActiveAndDeactiveDate;
    }

    public String getFTAOnDate() {
        return fTAOnDate;
    }

    public void setFTAOnDate(String fTAOnDate) {
        this.fTAOnDate = fTAOnDate;
    }

    public int getReasonID() {
        return reasonID;
    }

    public void setReasonID(int reasonID) {
        this.reasonID = reasonID;
    }

    public String getGSTIN() {
        return gSTIN;
    }

    /**
     * Stores the GSTIN text unchanged, with no length or format check.
     */
    public void setGSTIN(String gSTIN) {
        this.gSTIN = gSTIN;
    }

    public String getLastFTDatePR() {
        return lastFTDatePR;
    }

    public void setLastFTDatePR(String lastFTDatePR) {
        this.lastFTDatePR = lastFTDatePR;
    }

    public int getFixedPaytermFlag() {
        return fixedPaytermFlag;
    }

    public void setFixedPaytermFlag(int fixedPaytermFlag) {
        this.fixedPaytermFlag = fixedPaytermFlag;
    }

    public String getFixedPaytermStartDate() {
        return fixedPaytermStartDate;
    }

    public void setFixedPaytermStartDate(String fixedPaytermStartDate) {
        this.fixedPaytermStartDate = fixedPaytermStartDate;
    }

    public String getFixedPaytermEndDate() {
        return fixedPaytermEndDate;
    }

    public void setFixedPaytermEndDate(String fixedPaytermEndDate) {
        this.fixedPaytermEndDate = fixedPaytermEndDate;
    }

    public double getRentalScheme() {
        return rentalScheme;
    }

    public void setRentalScheme(double rentalScheme) {
        this.rentalScheme = rentalScheme;
    }

    public String getAcquisitionExpiryDate() {
        return acquisitionExpiryDate;
    }

    public void setAcquisitionExpiryDate(String acquisitionExpiryDate) {
        this.acquisitionExpiryDate = acquisitionExpiryDate;
    }

    public String getLastPaymentDate() {
        return lastPaymentDate;
    }

    public void setLastPaymentDate(String lastPaymentDate) {
        this.lastPaymentDate = lastPaymentDate;
    }

}
