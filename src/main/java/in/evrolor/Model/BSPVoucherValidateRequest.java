package in.evrolor.Model;

import g9.a_2;
import g9.c_2;

/**
 * userId is a boxed Integer, so it stays null until set rather than defaulting to 0.
 */
public class BSPVoucherValidateRequest {

    @c_2("Organization")
    @a_2
    private String organization;

    @c_2("UserId")
    @a_2
    private Integer userId;

    @c_2("VoucherNumber")
    @a_2
    private String voucherNumber;

    @c_2("VoucherPin")
    @a_2
    private String voucherPin;

    /**
     * The no-argument constructor lets an empty request be built and then filled through the
     * setters.
     */
    public BSPVoucherValidateRequest() {
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getVoucherNumber() {
        return voucherNumber;
    }

    public void setVoucherNumber(String voucherNumber) {
        this.voucherNumber = voucherNumber;
    }

    public String getVoucherPin() {
        return voucherPin;
    }

    public void setVoucherPin(String voucherPin) {
        this.voucherPin = voucherPin;
    }

}
