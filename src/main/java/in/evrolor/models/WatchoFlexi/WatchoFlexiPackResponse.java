package in.evrolor.models.WatchoFlexi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Response listing the Watcho flexi OTT apps of a pack and the rule on how many may be picked.
 */
public class WatchoFlexiPackResponse {

    @SerializedName("ResultCode")
    @Expose
    private Integer resultCode;

    @SerializedName("ResultDesc")
    @Expose
    private String resultDesc;

    @SerializedName("Result")
    @Expose
    private WatchoResult watchoResult;

    public Integer getResultCode() {
        return resultCode;
    }

    public void setResultCode(Integer resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public WatchoResult getWatchoResult() {
        return watchoResult;
    }

    public static class WatchoResult {

        @SerializedName("OTTChannelList")
        @Expose
        private ArrayList<OTTChannelList> oTTChannelList;

        @SerializedName("SubscriptionRule")
        @Expose
        private SubscriptionRulee subscriptionRule;

        public ArrayList<OTTChannelList> getOTTChannelList() {
            return oTTChannelList;
        }

        public SubscriptionRulee getSubscriptionRule() {
            return subscriptionRule;
        }

        public static class OTTChannelList {

            @SerializedName("OTTPackageID")
            @Expose
            private Integer oTTPackageID;

            @SerializedName("DisplayName")
            @Expose
            private String displayName;

            @SerializedName("PackageType")
            @Expose
            private String packageType;

            @SerializedName("OTTAppSeqNo")
            @Expose
            private Integer oTTAppSeqNo;

            private boolean selected;

            public Integer getOTTPackageID() {
                return oTTPackageID;
            }

            public void setOTTPackageID(Integer oTTPackageID) {
                this.oTTPackageID = oTTPackageID;
            }

            public String getDisplayName() {
                return displayName;
            }

            public void setDisplayName(String displayName) {
                this.displayName = displayName;
            }

            public String getPackageType() {
                return packageType;
            }

            public void setPackageType(String packageType) {
                this.packageType = packageType;
            }

            public Integer getOTTAppSeqNo() {
                return oTTAppSeqNo;
            }

            public void setOTTAppSeqNo(Integer oTTAppSeqNo) {
                this.oTTAppSeqNo = oTTAppSeqNo;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }

    public static class SubscriptionRulee {

        @SerializedName("IsRuleApplicable")
        @Expose
        private Boolean isRuleApplicable;

        @SerializedName("TotalAddonAllowed")
        @Expose
        private Integer totalAddonAllowed;

        @SerializedName("TotalMinimumAllowed")
        @Expose
        private Integer totalMinimumAllowed;

        @SerializedName("MinAddOn")
        @Expose
        private Integer minAddOn;

        @SerializedName("MaxAddOn")
        @Expose
        private Integer maxAddOn;

        @SerializedName("SubscriptionRuleMSG")
        @Expose
        private String subscriptionRuleMSG;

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

        public Integer getTotalMinimumAllowed() {
            return totalMinimumAllowed;
        }

        public Integer getMinAddOn() {
            return minAddOn;
        }

        public Integer getMaxAddOn() {
            return maxAddOn;
        }

        public String getSubscriptionRuleMSG() {
            return subscriptionRuleMSG;
        }

        public void setSubscriptionRuleMSG(String subscriptionRuleMSG) {
            this.subscriptionRuleMSG = subscriptionRuleMSG;
        }
    }
}
