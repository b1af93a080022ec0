package in.evrolor.Model;

import g9.a_2;
import g9.c_2;

/**
 * Both fields are boxed and stay null until set. Testing getIsValid() directly in a condition
 * throws when it is null.
 */
public class BSPVoucherValidateResult {

    @c_2("IsValid")
    @a_2
    private Boolean isValid;

    @c_2("VoucherPrice")
    @a_2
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
