package in.evrolor.Model.BSPAutoRenewal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request to check the BSP auto renewal of a subscriber against the current balance.
 */
public class BSPAutoRenewalRequest {

    @SerializedName("SMSID")
    @Expose
    private String smsid;

    @SerializedName("Organization")
    @Expose
    private String organization;

    @SerializedName("CurrentBalance")
    @Expose
    private Double currentBalance;

    public String getSmsid() {
        return smsid;
    }

    public void setSmsid(String smsid) {
        this.smsid = smsid;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public Double getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(Double currentBalance) {
        this.currentBalance = currentBalance;
    }
}
