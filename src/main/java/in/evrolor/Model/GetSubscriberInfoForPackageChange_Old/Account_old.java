/*
 * Holds one account record that Gson parses from JSON. Each field is filled from the key named in
 * its SerializedName annotation and is read back through a plain getter and setter pair. Dates
 * stay as raw strings, and amounts, flags and IDs stay as ints, so this class does no parsing,
 * conversion or checking. The customer type is a nested object of its own model class, so its JSON
 * shape must match that class.
 */
package in.evrolor.Model.GetSubscriberInfoForPackageChange_Old;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Account_old {

    /**
     * Kept as the raw JSON string, so comparing or sorting it as a date needs parsing by the
     * caller. A missing key leaves it null.
     */
    @SerializedName("AcquisitionExpiryDate")
    @Expose
    private String acquisitionExpiryDate;
    /**
     * This is a primitive int, so an absent or JSON null key leaves 0, and 0 cannot be told apart
     * from no value. A number with a fractional part makes Gson throw instead of filling the
     * object.
     */
    @SerializedName("BilledAmount")
    @Expose
    private int billedAmount;
    /**
     * Bound to a nested JSON object. A missing key or JSON null leaves this null, so callers must
     * check it before reading from it.
     */
    @SerializedName("CustomerType")
    @Expose
    private CustomerType_old customerType;
    @SerializedName("FixedPaytermEndDate")
    @Expose
    private String fixedPaytermEndDate;
    /**
     * An int rather than a boolean, so whatever integer the payload sends is kept as is, and
     * nothing limits it to any set of values.
     */
    @SerializedName("FixedPaytermFlag")
    @Expose
    private int fixedPaytermFlag;
    @SerializedName("FixedPaytermStartDate")
    @Expose
    private String fixedPaytermStartDate;
    @SerializedName("LastFTDatePR")
    @Expose
    private String lastFTDatePR;
    @SerializedName("MonthlySubscriptionAmount")
    @Expose
    private int monthlySubscriptionAmount;
    /**
     * Filled separately from the field above. Nothing here derives one amount from the other or
     * checks that they agree.
     */
    @SerializedName("MonthlySubscriptionAmountWithoutTax")
    @Expose
    private int monthlySubscriptionAmountWithoutTax;
    @SerializedName("NextRechargeDate")
    @Expose
    private String nextRechargeDate;
    @SerializedName("PayLaterStartDate")
    @Expose
    private String payLaterStartDate;
    /**
     * Like the other ID fields, this value is only carried through, with no lookup or range check
     * in this class.
     */
    @SerializedName("PayTermID")
    @Expose
    private int payTermID;
    @SerializedName("ReasonID")
    @Expose
    private int reasonID;
    @SerializedName("RentalScheme")
    @Expose
    private int rentalScheme;
    @SerializedName("SwitchOffDate")
    @Expose
    private String switchOffDate;
    @SerializedName("TotalRechargeAmount")
    @Expose
    private int totalRechargeAmount;
    @SerializedName("UnBilledAmount")
    @Expose
    private int unBilledAmount;
    /**
     * The Java field names start in lower case (fTAOnDate, gSTIN) while the getters keep the
     * upper-case form. Gson matches on the annotation, so renaming the field or accessor does not
     * change the JSON key.
     */
    @SerializedName("FTAOnDate")
    @Expose
    private String fTAOnDate;
    @SerializedName("GSTIN")
    @Expose
    private String gSTIN;
    @SerializedName("LastActiveAndDeactiveDate")
    @Expose
    private String lastActiveAndDeactiveDate;
    @SerializedName("MinimumRechargeAmount")
    @Expose
    private int minimumRechargeAmount;
    /**
     * Like every int here, this defaults to 0 when the payload lacks the key, and it holds only a
     * whole number.
     */
    @SerializedName("AccountBalance")
    @Expose
    private int accountBalance;

    /**
     * Accessors store and return values directly with no validation. A setter call overwrites what
     * Gson filled in, and serializing afterwards writes the new value under the same key.
     */
    public String getAcquisitionExpiryDate() {
        return acquisitionExpiryDate;
    }

    public void setAcquisitionExpiryDate(String acquisitionExpiryDate) {
        this.acquisitionExpiryDate = acquisitionExpiryDate;
    }

    public int getBilledAmount() {
        return billedAmount;
    }

    public void setBilledAmount(int billedAmount) {
        this.billedAmount = billedAmount;
    }

    /**
     * Returns the nested object itself, so changes made through it show up in this account.
     */
    public CustomerType_old getCustomerType() {
        return customerType;
    }

    public void setCustomerType(CustomerType_old customerType) {
        this.customerType = customerType;
    }

    public String getFixedPaytermEndDate() {
        return fixedPaytermEndDate;
    }

    public void setFixedPaytermEndDate(String fixedPaytermEndDate) {
        this.fixedPaytermEndDate = fixedPaytermEndDate;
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

    public String getLastFTDatePR() {
        return lastFTDatePR;
    }

    public void setLastFTDatePR(String lastFTDatePR) {
        this.lastFTDatePR = lastFTDatePR;
    }

    public int getMonthlySubscriptionAmount() {
        return monthlySubscriptionAmount;
    }

    public void setMonthlySubscriptionAmount(int monthlySubscriptionAmount) {
        this.monthlySubscriptionAmount = monthlySubscriptionAmount;
    }

    public int getMonthlySubscriptionAmountWithoutTax() {
        return monthlySubscriptionAmountWithoutTax;
    }

    public void setMonthlySubscriptionAmountWithoutTax(int monthlySubscriptionAmountWithoutTax) {
        this.monthlySubscriptionAmountWithoutTax = monthlySubscriptionAmountWithoutTax;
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

    public int getPayTermID() {
        return payTermID;
    }

    public void setPayTermID(int payTermID) {
        this.payTermID = payTermID;
    }

    public int getReasonID() {
        return reasonID;
    }

    public void setReasonID(int reasonID) {
        this.reasonID = reasonID;
    }

    public int getRentalScheme() {
        return rentalScheme;
    }

    public void setRentalScheme(int rentalScheme) {
        this.rentalScheme = rentalScheme;
    }

    public String getSwitchOffDate() {
        return switchOffDate;
    }

    public void setSwitchOffDate(String switchOffDate) {
        this.switchOffDate = switchOffDate;
    }

    public int getTotalRechargeAmount() {
        return totalRechargeAmount;
    }

    public void setTotalRechargeAmount(int totalRechargeAmount) {
        this.totalRechargeAmount = totalRechargeAmount;
    }

    public int getUnBilledAmount() {
        return unBilledAmount;
    }

    public void setUnBilledAmount(int unBilledAmount) {
        this.unBilledAmount = unBilledAmount;
    }

    public String getFTAOnDate() {
        return fTAOnDate;
    }

    public void setFTAOnDate(String fTAOnDate) {
        this.fTAOnDate = fTAOnDate;
    }

    public String getGSTIN() {
        return gSTIN;
    }

    public void setGSTIN(String gSTIN) {
        this.gSTIN = gSTIN;
    }

    public String getLastActiveAndDeactiveDate() {
        return lastActiveAndDeactiveDate;
    }

    public void setLastActiveAndDeactiveDate(String lastActiveAndDeactiveDate) {
        this.lastActiveAndDeactiveDate = lastActiveAndDeactiveDate;
    }

    public int getMinimumRechargeAmount() {
        return minimumRechargeAmount;
    }

    public void setMinimumRechargeAmount(int minimumRechargeAmount) {
        this.minimumRechargeAmount = minimumRechargeAmount;
    }

    public int getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(int accountBalance) {
        this.accountBalance = accountBalance;
    }

}
