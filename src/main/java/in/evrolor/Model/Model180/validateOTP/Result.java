/*
 * Response body that Gson builds from JSON, with a Boolean outcome and a minimum recharge amount.
 * Both stay null when their keys are missing.
 */
package in.evrolor.Model.Model180.validateOTP;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    /**
     * Kept as a String, so it must be parsed before any arithmetic.
     */
    @SerializedName("MinimumRechargeAmount")
    @Expose
    private String minimumRechargeAmount;
    @SerializedName("Result")
    @Expose
    private Boolean result;

    public String getMinimumRechargeAmount() {
        return minimumRechargeAmount;
    }

    public void setMinimumRechargeAmount(String minimumRechargeAmount) {
        this.minimumRechargeAmount = minimumRechargeAmount;
    }

    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

}
