package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An offer of the activation screen: package, scheme, counts and net charges.
 */
public class ActivationOfferDetails {

    @SerializedName("ActivationChargeNet")
    @Expose
    private int activationChargeNet;

    @SerializedName("AdditionalPackageCount")
    @Expose
    private int additionalPackageCount;

    @SerializedName("AdditionalZonalPackageCount")
    @Expose
    private int additionalZonalPackageCount;

    @SerializedName("FreeAlaCarteCount")
    @Expose
    private int freeAlaCarteCount;

    @SerializedName("SchemeID")
    @Expose
    private int schemeID;

    @SerializedName("SubscriptionChargeNet")
    @Expose
    private int subscriptionChargeNet;

    @SerializedName("OfferPackageID")
    @Expose
    private int offerPackageID;

    @SerializedName("OfferSchemeName")
    @Expose
    private String offerSchemeName;

    @SerializedName("ZonalPackageCount")
    @Expose
    private int zonalPackageCount;

    public int getActivationChargeNet() {
        return activationChargeNet;
    }

    public void setActivationChargeNet(int activationChargeNet) {
        this.activationChargeNet = activationChargeNet;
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

    public int getFreeAlaCarteCount() {
        return freeAlaCarteCount;
    }

    public void setFreeAlaCarteCount(int freeAlaCarteCount) {
        this.freeAlaCarteCount = freeAlaCarteCount;
    }

    public int getSchemeID() {
        return schemeID;
    }

    public void setSchemeID(int schemeID) {
        this.schemeID = schemeID;
    }

    public int getSubscriptionChargeNet() {
        return subscriptionChargeNet;
    }

    public void setSubscriptionChargeNet(int subscriptionChargeNet) {
        this.subscriptionChargeNet = subscriptionChargeNet;
    }

    public int getOfferPackageID() {
        return offerPackageID;
    }

    public void setOfferPackageID(int offerPackageID) {
        this.offerPackageID = offerPackageID;
    }

    public String getOfferSchemeName() {
        return offerSchemeName;
    }

    public void setOfferSchemeName(String offerSchemeName) {
        this.offerSchemeName = offerSchemeName;
    }

    public int getZonalPackageCount() {
        return zonalPackageCount;
    }

    public void setZonalPackageCount(int zonalPackageCount) {
        this.zonalPackageCount = zonalPackageCount;
    }
}
