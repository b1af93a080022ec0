/*
 * Validation outcome nested under Data: whether the voucher is valid and its price as a whole
 * number. Both are boxed, so a missing key leaves null rather than false or 0.
 */
package in.evrolor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BSPVoucherValidateResult {

    @SerializedName("IsValid")
    @Expose
    private Boolean isValid;

    @SerializedName("VoucherPrice")
    @Expose
    private Integer voucherPrice;

    public Boolean getIsValid() {
        return isValid;
    }

    public void setIsValid(Boolean isValid) {
        this.isValid = isValid;
    }

    public Integer getVoucherPrice() {
        return voucherPrice;
    }

    public void setVoucherPrice(Integer voucherPrice) {
        this.voucherPrice = voucherPrice;
    }

}
