package in.evrolor.models.ominiwatcho;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Rule on how many OTT apps a Watcho plan allows.
 */
public class SubscriptionRule {

    @SerializedName("IsRuleApplicable")
    @Expose
    private Boolean isRuleApplicable;

    @SerializedName("TotalAddonAllowed")
    @Expose
    private Integer totalAddonAllowed;

    @SerializedName("MinAddOn")
    @Expose
    private Integer minAddOn;

    @SerializedName("MaxAddOn")
    @Expose
    private Integer maxAddOn;

    @SerializedName("TotalMinimumAllowed")
    @Expose
    private Integer totalMinimumAllowed;

    /** The text shown when a selection breaks the rule. */
    @SerializedName("SubscriptionRuleMSG")
    @Expose
    public String subscriptionRuleMSG;

    public Boolean getIsRuleApplicable() {
        return isRuleApplicable;
    }

    public void setIsRuleApplicable(Boolean isRuleApplicable) {
        this.isRuleApplicable = isRuleApplicable;
    }

    public Integer getTotalAddonAllowed() {
        return totalAddonAllowed;
    }

    public void setTotalAddonAllowed(Integer totalAddonAllowed) {
        this.totalAddonAllowed = totalAddonAllowed;
    }

    public Integer getMinAddOn() {
        return minAddOn;
    }

    public Integer getMaxAddOn() {
        return maxAddOn;
    }

    public Integer getTotalMinimumAllowed() {
        return totalMinimumAllowed;
    }
}
