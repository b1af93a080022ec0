package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the advance pack rules: related add-ons, zonal package, info message and the required add-on counts.
 */
public class AdvancePackResponse {

    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;

    @SerializedName("PromoterResult")
    @Expose
    private PromoterResult promoterResult;

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public PromoterResult getPromoterResult() {
        return promoterResult;
    }

    public void setPromoterResult(PromoterResult promoterResult) {
        this.promoterResult = promoterResult;
    }

    public static class PromoterResult {

        @SerializedName("RelatedAddons")
        @Expose
        private String relatedAddons;

        @SerializedName("ZonalPackage")
        @Expose
        private String zonalPackage;

        @SerializedName("InfoMessage")
        @Expose
        private String infoMessage;

        @SerializedName("ReqEntAddOnCount")
        @Expose
        private int reqEntAddOnCount;

        @SerializedName("ReqPaidRegionalCount")
        @Expose
        private int reqPaidRegionalCount;

        public String getRelatedAddons() {
            return relatedAddons;
        }

        public void setRelatedAddons(String relatedAddons) {
            this.relatedAddons = relatedAddons;
        }

        public String getZonalPackage() {
            return zonalPackage;
        }

        public void setZonalPackage(String zonalPackage) {
            this.zonalPackage = zonalPackage;
        }

        public String getInfoMessage() {
            return infoMessage;
        }

        public void setInfoMessage(String infoMessage) {
            this.infoMessage = infoMessage;
        }

        public int getReqEntAddOnCount() {
            return reqEntAddOnCount;
        }

        public void setReqEntAddOnCount(int reqEntAddOnCount) {
            this.reqEntAddOnCount = reqEntAddOnCount;
        }

        public int getReqPaidRegionalCount() {
            return reqPaidRegionalCount;
        }

        public void setReqPaidRegionalCount(int reqPaidRegionalCount) {
            this.reqPaidRegionalCount = reqPaidRegionalCount;
        }
    }
}
