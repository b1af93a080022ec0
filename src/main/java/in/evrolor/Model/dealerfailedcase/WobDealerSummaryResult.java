/*
 * Holds one entry of the summary list: five integer counts or amounts and a month string. Gson
 * fills each from the JSON key named on its field.
 */
package in.evrolor.Model.dealerfailedcase;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WobDealerSummaryResult {
    /**
     * All five numeric fields are int. A missing or null key leaves 0, and a non-integer number
     * such as 12.5 makes the Gson parse fail.
     */
    @Expose
    @SerializedName("WobActivationDone")
    private int wobActivationDone;
    /**
     * The key is spelled WobPenaltyamount with a lower-case a, and Gson matches it
     * case-sensitively against the JSON.
     */
    @Expose
    @SerializedName("WobPenaltyamount")
    private int wobPenaltyamount;
    @Expose
    @SerializedName("WobFailCount")
    private int wobFailCount;
    @Expose
    @SerializedName("WobPendingCount")
    private int wobPendingCount;
    @Expose
    @SerializedName("WobPassCount")
    private int wobPassCount;
    /**
     * Kept as the raw string from the JSON; nothing here parses it as a date.
     */
    @Expose
    @SerializedName("WobMonth")
    private String wobMonth;

    public int getWobActivationDone() {
        return wobActivationDone;
    }

    public int getWobFailCount() {
        return wobFailCount;
    }

    public String getWobMonth() {
        return wobMonth;
    }

    public int getWobPassCount() {
        return wobPassCount;
    }

    public int getWobPenaltyamount() {
        return wobPenaltyamount;
    }

    public int getWobPendingCount() {
        return wobPendingCount;
    }

    public void setWobActivationDone(int wobActivationDone) {
        this.wobActivationDone = wobActivationDone;
    }

    public void setWobFailCount(int wobFailCount) {
        this.wobFailCount = wobFailCount;
    }

    public void setWobMonth(String wobMonth) {
        this.wobMonth = wobMonth;
    }

    public void setWobPassCount(int wobPassCount) {
        this.wobPassCount = wobPassCount;
    }

    public void setWobPenaltyamount(int wobPenaltyamount) {
        this.wobPenaltyamount = wobPenaltyamount;
    }

    public void setWobPendingCount(int wobPendingCount) {
        this.wobPendingCount = wobPendingCount;
    }
}
