/*
 * Amounts from a cashback reply: what was credited and the cashback the account is eligible for.
 */
package in.evrolor.models.unused_bal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AcquisitionCashbackResult {
    @Expose
    @SerializedName("AmtCredited")
    public double AmtCredited;

    @Expose
    @SerializedName("EligibleCashbackAmount")
    public double EligibleCashbackAmount;

    public double getAmtCredited() {
        return AmtCredited;
    }

    public double getEligibleCashbackAmount() {
        return EligibleCashbackAmount;
    }

    public void setAmtCredited(double amtCredited) {
        AmtCredited = amtCredited;
    }

    public void setEligibleCashbackAmount(double eligibleCashbackAmount) {
        EligibleCashbackAmount = eligibleCashbackAmount;
    }
}
