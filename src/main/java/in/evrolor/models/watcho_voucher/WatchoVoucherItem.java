/*
 * Single voucher entry that Gson reads from JSON, holding the amount and the verification flag as
 * raw strings under the keys Amount and IsVerify.
 */
package in.evrolor.models.watcho_voucher;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WatchoVoucherItem {
    @SerializedName("Amount")
    @Expose
    public String amount;
    @SerializedName("IsVerify")
    @Expose
    public String isVerify;

    public String getAmount() {
        return amount;
    }

    public String getIsVerify() {
        return isVerify;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setIsVerify(String isVerify) {
        this.isVerify = isVerify;
    }
}
