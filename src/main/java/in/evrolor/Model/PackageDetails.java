package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Package details of an activation offer: IDs, counts, charges and validity.
 */
public class PackageDetails {

    @SerializedName("ActivationChargeNet")
    @Expose
    private int activationChargeNet;

    @SerializedName("OfferCodeZT")
    @Expose
    private String offerCodeZT;

    @SerializedName("OfferPackageID")
    @Expose
    private int offerPackageID;

    @SerializedName("SubscriptionChargeNet")
    @Expose
    private int subscriptionChargeNet;

    @SerializedName("AdditionalPackageCount")
    @Expose
    private int additionalPackageCount;

    @SerializedName("AdditionalZonalPackageCount")
    @Expose
    private int additionalZonalPackageCount;

    @SerializedName("BasePackOptOut")
    @Expose
    private boolean basePackOptOut;

    @SerializedName("Days")
    @Expose
    private int days;

    @SerializedName("FreeAlaCarteCount")
    @Expose
    private int freeAlaCarteCount;

    @SerializedName("HwValidFor")
    @Expose
    private int hwValidFor;

    @SerializedName("OfferID")
    @Expose
    private int offerID;

    @SerializedName("SchemeID")
    @Expose
    private int schemeID;

    @SerializedName("SwOfferPackageCodeZT")
    @Expose
    private int swOfferPackageCodeZT;

    @SerializedName("ZonalPackageCount")
    @Expose
    private int zonalPackageCount;

    @SerializedName("ZoneID")
    @Expose
    private int zoneID;

    public int getActivationChargeNet() {
        return activationChargeNet;
    }

    public void setActivationChargeNet(int activationChargeNet) {
        this.activationChargeNet = activationChargeNet;
    }

    public String getOfferCodeZT() {
        return offerCodeZT;
    }

    public void setOfferCodeZT(String offerCodeZT) {
        this.offerCodeZT = offerCodeZT;
    }

    public int getOfferPackageID() {
        return offerPackageID;
    }

    public void setOfferPackageID(int offerPackageID) {
        this.offerPackageID = offerPackageID;
    }

    public int getSubscriptionChargeNet() {
        return subscriptionChargeNet;
    }

    public void setSubscriptionChargeNet(int subscriptionChargeNet) {
        this.subscriptionChargeNet = subscriptionChargeNet;
    }

    public int getAdditionalPackageCount() {
        return additionalPackageCount;
    }

    public void setAdditionalPackageCount(int additionalPackageCount) {
        this.additionalPackageCount = additionalPackageCount;
    }

    public int getAdditionalZonalPackageCount() {
        return additionalZonalPackageCount;
    }

    public void setAdditionalZonalPackageCount(int additionalZonalPackageCount) {
        this.additionalZonalPackageCount = additionalZonalPackageCount;
    }

    public boolean isBasePackOptOut() {
        return basePackOptOut;
    }

    public void setBasePackOptOut(boolean basePackOptOut) {
        this.basePackOptOut = basePackOptOut;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getFreeAlaCarteCount() {
        return freeAlaCarteCount;
    }

    public void setFreeAlaCarteCount(int freeAlaCarteCount) {
        this.freeAlaCarteCount = freeAlaCarteCount;
    }

    public void setHwValidFor(int hwValidFor) {
        this.hwValidFor = hwValidFor;
    }

    public int getOfferID() {
        return offerID;
    }

    public void setOfferID(int offerID) {
        this.offerID = offerID;
    }

    public int getSchemeID() {
        return schemeID;
    }

    public void setSchemeID(int schemeID) {
        this.schemeID = schemeID;
    }

    public void setSwOfferPackageCodeZT(int swOfferPackageCodeZT) {
        this.swOfferPackageCodeZT = swOfferPackageCodeZT;
    }

    public int getZonalPackageCount() {
        return zonalPackageCount;
    }

    public void setZonalPackageCount(int zonalPackageCount) {
        this.zonalPackageCount = zonalPackageCount;
    }

    public int getZoneID() {
        return zoneID;
    }

    public void setZoneID(int zoneID) {
        this.zoneID = zoneID;
    }
}
