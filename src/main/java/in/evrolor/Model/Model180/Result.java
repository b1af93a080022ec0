/*
 * Body of the Result part of the offers reply. Gson fills an eligibility number, the nested
 * CustomerInfo and two benefit texts into its fields. Being Serializable lets it travel inside
 * Response180Offers.
 */
package in.evrolor.Model.Model180;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Result implements Serializable {

    /**
     * The key "eligibility" is lower case while the other keys here are capitalised, and Gson
     * matches keys case-sensitively; as an Integer, an absent key yields null rather than 0.
     */
    @SerializedName("eligibility")
    @Expose
    private Integer eligibility;
    @SerializedName("CustomerInfo")
    @Expose
    private CustomerInfo customerInfo;
    /**
     * Both benefit values arrive as plain strings, and nothing in this class parses or formats
     * them.
     */
    @SerializedName("CustomerBenefits")
    @Expose
    private String customerBenefits;
    @SerializedName("DealerBenefits")
    @Expose
    private String dealerBenefits;

    /**
     *
     * @return
     * The eligibility
     */
    public Integer getEligibility() {
        return eligibility;
    }

    /**
     *
     * @param eligibility
     * The eligibility
     */
    public void setEligibility(Integer eligibility) {
        this.eligibility = eligibility;
    }

    /**
     *
     * @return
     * The customerInfo
     */
    public CustomerInfo getCustomerInfo() {
        return customerInfo;
    }

    /**
     *
     * @param customerInfo
     * The CustomerInfo
     */
    public void setCustomerInfo(CustomerInfo customerInfo) {
        this.customerInfo = customerInfo;
    }

    /**
     *
     * @return
     * The customerBenefits
     */
    public String getCustomerBenefits() {
        return customerBenefits;
    }

    /**
     *
     * @param customerBenefits
     * The CustomerBenefits
     */
    public void setCustomerBenefits(String customerBenefits) {
        this.customerBenefits = customerBenefits;
    }

    /**
     *
     * @return
     * The dealerBenefits
     */
    public String getDealerBenefits() {
        return dealerBenefits;
    }

    /**
     *
     * @param dealerBenefits
     * The DealerBenefits
     */
    public void setDealerBenefits(String dealerBenefits) {
        this.dealerBenefits = dealerBenefits;
    }

}
