/*
 * Request body for validating a voucher, carrying organization, user id, voucher number and PIN.
 * Gson writes each field under the capitalised key in its SerializedName; the Expose marks matter
 * only when Gson is built to exclude fields without them.
 */
package in.evrolor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BSPVoucherValidateRequest {

    @SerializedName("Organization")
    @Expose
    private String organization;

    /**
     * Boxed so it can be left unset; Gson leaves null fields out of the JSON by default.
     */
    @SerializedName("UserId")
    @Expose
    private Integer userId;

    @SerializedName("VoucherNumber")
    @Expose
    private String voucherNumber;

    @SerializedName("VoucherPin")
    @Expose
    private String voucherPin;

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
