/*
 * Top-level result of the subscriber-info call, mapped by Gson. Scalar flags and counters sit
 * beside a nested Subscriber_old object, and toString serializes the whole tree back to JSON text.
 */
package in.evrolor.Model.GetSubscriberInfoForPackageChange_Old;

import com.google.gson.GsonBuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result_old {

    /**
     * All Is* and count fields are ints, so an absent key, a JSON null and an explicit 0 all read
     * as 0. A JSON boolean or a fractional number for any of them makes the whole parse fail.
     */
    @Expose
    @SerializedName("DateDiffOfLastDERE")
    private int dateDiffOfLastDERE;
    @Expose
    @SerializedName("FTARunningScheme")
    private int fTARunningScheme;
    @Expose
    @SerializedName("HotalTOC")
    private int hotalTOC;
    @Expose
    @SerializedName("IsAvailedPayLater")
    private int isAvailedPayLater;
    @Expose
    @SerializedName("IsFPSub")
    private int isFPSub;
    @Expose
    @SerializedName("IsFTASub")
    private int isFTASub;
    @Expose
    @SerializedName("IsFTRAllowed")
    private int isFTRAllowed;
    @Expose
    @SerializedName("IsHDWithOutMonoBlock")
    private int isHDWithOutMonoBlock;
    @Expose
    @SerializedName("IsInD4Cities")
    private int isInD4Cities;
    @Expose
    @SerializedName("IsLCOSubs")
    private int isLCOSubs;
    @Expose
    @SerializedName("IsOutSideIndiaSubs")
    private int isOutSideIndiaSubs;
    @Expose
    @SerializedName("IsPBCSubs")
    private int isPBCSubs;
    @Expose
    @SerializedName("IsRunningWithAnnualPack")
    private int isRunningWithAnnualPack;
    @Expose
    @SerializedName("IsSubsAcquisitionMode")
    private int isSubsAcquisitionMode;
    @Expose
    @SerializedName("OfferID")
    private int offerID;
    /**
     * RMNText is the only String scalar. It is null when absent and is then omitted from toString
     * output.
     */
    @Expose
    @SerializedName("RMNText")
    private String rMNText;
    /**
     * This is null when the Subscriber key is absent, so callers reaching into it must null-check.
     * When present, Gson builds it by applying the same reflective rules to Subscriber_old's own
     * fields.
     */
    @Expose
    @SerializedName("Subscriber")
    private Subscriber_old subscriber;

    public int getDateDiffOfLastDERE() {
        return dateDiffOfLastDERE;
    }

    public int getFTARunningScheme() {
        return fTARunningScheme;
    }

    public int getHotalTOC() {
        return hotalTOC;
    }

    public int getIsAvailedPayLater() {
        return isAvailedPayLater;
    }

    public int getIsFPSub() {
        return isFPSub;
    }

    public int getIsFTASub() {
        return isFTASub;
    }

    public int getIsFTRAllowed() {
        return isFTRAllowed;
    }

    public int getIsHDWithOutMonoBlock() {
        return isHDWithOutMonoBlock;
    }

    public int getIsInD4Cities() {
        return isInD4Cities;
    }

    public int getIsLCOSubs() {
        return isLCOSubs;
    }

    public int getIsOutSideIndiaSubs() {
        return isOutSideIndiaSubs;
    }

    public int getIsPBCSubs() {
        return isPBCSubs;
    }

    public int getIsRunningWithAnnualPack() {
        return isRunningWithAnnualPack;
    }

    public int getIsSubsAcquisitionMode() {
        return isSubsAcquisitionMode;
    }

    public int getOfferID() {
        return offerID;
    }

    public String getRMNText() {
        return rMNText;
    }

    public Subscriber_old getSubscriber() {
        return subscriber;
    }

    public void setDateDiffOfLastDERE(int dateDiffOfLastDERE) {
        this.dateDiffOfLastDERE = dateDiffOfLastDERE;
    }

    public void setFTARunningScheme(int fTARunningScheme) {
        this.fTARunningScheme = fTARunningScheme;
    }

    public void setHotalTOC(int hotalTOC) {
        this.hotalTOC = hotalTOC;
    }

    public void setIsAvailedPayLater(int isAvailedPayLater) {
        this.isAvailedPayLater = isAvailedPayLater;
    }

    public void setIsFPSub(int isFPSub) {
        this.isFPSub = isFPSub;
    }

    public void setIsFTASub(int isFTASub) {
        this.isFTASub = isFTASub;
    }

    public void setIsFTRAllowed(int isFTRAllowed) {
        this.isFTRAllowed = isFTRAllowed;
    }

    public void setIsHDWithOutMonoBlock(int isHDWithOutMonoBlock) {
        this.isHDWithOutMonoBlock = isHDWithOutMonoBlock;
    }

    public void setIsInD4Cities(int isInD4Cities) {
        this.isInD4Cities = isInD4Cities;
    }

    public void setIsLCOSubs(int isLCOSubs) {
        this.isLCOSubs = isLCOSubs;
    }

    public void setIsOutSideIndiaSubs(int isOutSideIndiaSubs) {
        this.isOutSideIndiaSubs = isOutSideIndiaSubs;
    }

    public void setIsPBCSubs(int isPBCSubs) {
        this.isPBCSubs = isPBCSubs;
    }

    public void setIsRunningWithAnnualPack(int isRunningWithAnnualPack) {
        this.isRunningWithAnnualPack = isRunningWithAnnualPack;
    }

    public void setIsSubsAcquisitionMode(int isSubsAcquisitionMode) {
        this.isSubsAcquisitionMode = isSubsAcquisitionMode;
    }

    public void setOfferID(int offerID) {
        this.offerID = offerID;
    }

    public void setRMNText(String rMNText) {
        this.rMNText = rMNText;
    }

    /**
     * Assigns by reference, so a later change to the passed object shows through getSubscriber and
     * toString.
     */
    public void setSubscriber(Subscriber_old subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public String toString() {
        // Passing Result_old.class fixes the top-level serialization type to this class, so a
        // subclass instance would be written with only the fields declared here.
        return new GsonBuilder().create().toJson(this, Result_old.class);
    }
}
