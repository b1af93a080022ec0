package in.evrolor.Model.Model180;

import g9.a_2;
import g9.c_2;

import java.io.Serializable;

/**
 * Serializable, and it holds CustomerInfo, which is Serializable too. A field type that is not
 * Serializable would make serializing Response180Offers fail.
 */
public class Result implements Serializable {

    /**
     * The key "eligibility" is lowercase, unlike the others in this class. As a boxed Integer it
     * is null when unset, and unboxing it then throws NullPointerException.
     */
    @c_2("eligibility")
    @a_2
    private Integer eligibility;
    @c_2("CustomerInfo")
    @a_2
    private CustomerInfo customerInfo;
    @c_2("CustomerBenefits")
    @a_2
    private String customerBenefits;
    @c_2("DealerBenefits")
    @a_2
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
