/*
 * Maps a Gson-parsed record made of a nested Subscriber object, twenty-one int flags, counters and
 * ids, and three text fields, and carries it between Android components as a Parcelable.
 * writeToParcel and the protected Parcel constructor walk the same 25 fields in the same order,
 * which keeps the flat Parcel stream readable. CREATOR exposes that constructor to Android.
 * toString renders the whole object back to JSON with a fresh default Gson instance.
 */
package in.evrolor.Model.GetSubscriberInfoForPackageChange;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result implements Parcelable {

    /**
     * A nested object that Gson deserializes from the "Subscriber" key. It is the only field
     * parcelled through writeParcelable, so the Subscriber type must itself implement Parcelable.
     */
    @SerializedName("Subscriber")
    @Expose
    private Subscriber subscriber;
    /**
     * Like the other flags here, it is stored as a raw int with no conversion to boolean, so
     * callers compare it against numeric codes.
     */
    @SerializedName("IsFTASub")
    @Expose
    private int isFTASub;
    @SerializedName("IsLCOSubs")
    @Expose
    private int isLCOSubs;
    @SerializedName("IsPBCSubs")
    @Expose
    private int isPBCSubs;
    /**
     * The key and the accessors both use the spelling "HotalTOC". Gson matches the key exactly, so
     * editing the annotation string would stop the value from being read.
     */
    @SerializedName("HotalTOC")
    @Expose
    private int hotalTOC;
    @SerializedName("IsFTRAllowed")
    @Expose
    private int isFTRAllowed;
    @SerializedName("IsFPSub")
    @Expose
    private int isFPSub;
    @SerializedName("IsInD4Cities")
    @Expose
    private int isInD4Cities;
    @SerializedName("IsAvailedPayLater")
    @Expose
    private int isAvailedPayLater;
    @SerializedName("FTARunningScheme")
    @Expose
    private int fTARunningScheme;
    @SerializedName("DateDiffOfLastDERE")
    @Expose
    private int dateDiffOfLastDERE;
    @SerializedName("IsOutSideIndiaSubs")
    @Expose
    private int isOutSideIndiaSubs;
    @SerializedName("IsSubsAcquisitionMode")
    @Expose
    private int isSubsAcquisitionMode;
    @SerializedName("IsRunningWithAnnualPack")
    @Expose
    private int isRunningWithAnnualPack;
    @SerializedName("IsHDWithOutMonoBlock")
    @Expose
    private int isHDWithOutMonoBlock;
    @SerializedName("RMNText")
    @Expose
    private String rMNText;
    @SerializedName("OfferID")
    @Expose
    private int offerID;
    @SerializedName("IsBestFitApplicable")
    @Expose
    private int isBestFitApplicable;
    @SerializedName("ChildVCCount")
    @Expose
    private int childVCCount;
    /**
     * This Java field starts with a capital letter, unlike the earlier ones. Gson still binds it
     * through the annotation, so field case has no effect on the JSON key.
     */
    @SerializedName("ScreenSequence")
    @Expose
    private int ScreenSequence;
    /**
     * The JSON key "ParentVCNo" differs from the field and accessor name ParentVC. toString also
     * emits it as "ParentVCNo".
     */
    @SerializedName("ParentVCNo")
    @Expose
    private String ParentVC;
    @SerializedName("SchemeCode")
    @Expose
    private int SchemeCode;
    @SerializedName("EligibilityFlag")
    @Expose
    private int EligibilityFlag;
    @SerializedName("UserMessage")
    @Expose
    private String UserMessage;


    /**
     * This is the last field both written and read in the parcel. A new field must be added to
     * writeToParcel and the Parcel constructor at matching positions.
     */
    @SerializedName("HideShowScreenControl")
    @Expose
    private int HideShowScreenControl;

    public Subscriber getSubscriber() {
        return subscriber;
    }

    public void setSubscriber(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public int getIsFTASub() {
        return isFTASub;
    }

    public void setIsFTASub(int isFTASub) {
        this.isFTASub = isFTASub;
    }

    public int getIsLCOSubs() {
        return isLCOSubs;
    }

    public void setIsLCOSubs(int isLCOSubs) {
        this.isLCOSubs = isLCOSubs;
    }

    public int getIsPBCSubs() {
        return isPBCSubs;
    }

    public void setIsPBCSubs(int isPBCSubs) {
        this.isPBCSubs = isPBCSubs;
    }

    public int getHotalTOC() {
        return hotalTOC;
    }

    public void setHotalTOC(int hotalTOC) {
        this.hotalTOC = hotalTOC;
    }

    public int getIsFTRAllowed() {
        return isFTRAllowed;
    }

    public void setIsFTRAllowed(int isFTRAllowed) {
        this.isFTRAllowed = isFTRAllowed;
    }

    public int getIsFPSub() {
        return isFPSub;
    }

    public void setIsFPSub(int isFPSub) {
        this.isFPSub = isFPSub;
    }

    public int getIsInD4Cities() {
        return isInD4Cities;
    }

    public void setIsInD4Cities(int isInD4Cities) {
        this.isInD4Cities = isInD4Cities;
    }

    public int getIsAvailedPayLater() {
        return isAvailedPayLater;
    }

    public void setIsAvailedPayLater(int isAvailedPayLater) {
        this.isAvailedPayLater = isAvailedPayLater;
    }

    public int getFTARunningScheme() {
        return fTARunningScheme;
    }

    public void setFTARunningScheme(int fTARunningScheme) {
        this.fTARunningScheme = fTARunningScheme;
    }

    public int getDateDiffOfLastDERE() {
        return dateDiffOfLastDERE;
    }

    public void setDateDiffOfLastDERE(int dateDiffOfLastDERE) {
        this.dateDiffOfLastDERE = dateDiffOfLastDERE;
    }

    public int getIsOutSideIndiaSubs() {
        return isOutSideIndiaSubs;
    }

    public void setIsOutSideIndiaSubs(int isOutSideIndiaSubs) {
        this.isOutSideIndiaSubs = isOutSideIndiaSubs;
    }

    public int getIsSubsAcquisitionMode() {
        return isSubsAcquisitionMode;
    }

    public void setIsSubsAcquisitionMode(int isSubsAcquisitionMode) {
        this.isSubsAcquisitionMode = isSubsAcquisitionMode;
    }

    public int getIsRunningWithAnnualPack() {
        return isRunningWithAnnualPack;
    }

    public void setIsRunningWithAnnualPack(int isRunningWithAnnualPack) {
        this.isRunningWithAnnualPack = isRunningWithAnnualPack;
    }

    public int getIsHDWithOutMonoBlock() {
        return isHDWithOutMonoBlock;
    }

    public void setIsHDWithOutMonoBlock(int isHDWithOutMonoBlock) {
        this.isHDWithOutMonoBlock = isHDWithOutMonoBlock;
    }

    public String getRMNText() {
        return rMNText;
    }

    public void setRMNText(String rMNText) {
        this.rMNText = rMNText;
    }

    public int getOfferID() {
        return offerID;
    }

    public void setOfferID(int offerID) {
        this.offerID = offerID;
    }

    public int getIsBestFitApplicable() {
        return isBestFitApplicable;
    }

    public void setIsBestFitApplicable(int isBestFitApplicable) {
        this.isBestFitApplicable = isBestFitApplicable;
    }


    public int getChildVCCount() {
        return childVCCount;
    }

    public void setChildVCCount(int childVCCount) {
        this.childVCCount = childVCCount;
    }

    public int getScreenSequence() {
        return ScreenSequence;
    }

    public void setScreenSequence(int screenSequence) {
        ScreenSequence = screenSequence;
    }

    public String getParentVC() {
        return ParentVC;
    }

    public void setParentVC(String parentVC) {
        ParentVC = parentVC;
    }

    public int getSchemeCode() {
        return SchemeCode;
    }

    public void setSchemeCode(int schemeCode) {
        SchemeCode = schemeCode;
    }

    public int getEligibilityFlag() {
        return EligibilityFlag;
    }

    public void setEligibilityFlag(int eligibilityFlag) {
        EligibilityFlag = eligibilityFlag;
    }

    public String getUserMessage() {
        return UserMessage;
    }

    public void setUserMessage(String userMessage) {
        UserMessage = userMessage;
    }


    public int getHideShowScreenControl() {
        return HideShowScreenControl;
    }

    public void setHideShowScreenControl(int hideShowScreenControl) {
        HideShowScreenControl = hideShowScreenControl;
    }

    @Override
    public String toString() {
        // Builds a new Gson with default settings on each call. Default Gson honours
        // @SerializedName but applies no @Expose filtering, so every non-transient field is
        // printed under its JSON key, and null values are left out. For example, a Result with
        // only offerID set to 7 prints "IsFTASub":0 … "OfferID":7 … with no "Subscriber",
        // "RMNText", "ParentVCNo" or "UserMessage" entries.
        return new GsonBuilder().create().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a class marker followed by the Subscriber's own fields. A null subscriber is
        // recorded as null and comes back as null.
        dest.writeParcelable(this.subscriber, flags);
        dest.writeInt(this.isFTASub);
        dest.writeInt(this.isLCOSubs);
        dest.writeInt(this.isPBCSubs);
        dest.writeInt(this.hotalTOC);
        dest.writeInt(this.isFTRAllowed);
        dest.writeInt(this.isFPSub);
        dest.writeInt(this.isInD4Cities);
        dest.writeInt(this.isAvailedPayLater);
        dest.writeInt(this.fTARunningScheme);
        dest.writeInt(this.dateDiffOfLastDERE);
        dest.writeInt(this.isOutSideIndiaSubs);
        dest.writeInt(this.isSubsAcquisitionMode);
        dest.writeInt(this.isRunningWithAnnualPack);
        dest.writeInt(this.isHDWithOutMonoBlock);
        // writeString accepts null and readString returns it as null, so the three text fields
        // keep their null values across a round trip.
        dest.writeString(this.rMNText);
        dest.writeInt(this.offerID);
        dest.writeInt(this.isBestFitApplicable);
        dest.writeInt(this.childVCCount);
        dest.writeInt(this.ScreenSequence);
        dest.writeString(this.ParentVC);
        dest.writeInt(this.SchemeCode);
        dest.writeInt(this.EligibilityFlag);
        dest.writeString(this.UserMessage);
        dest.writeInt(this.HideShowScreenControl);
    }

    public Result() {
    }

    /**
     * Must read in the exact order writeToParcel wrote: the Subscriber first, then fourteen ints,
     * rMNText, four ints, ParentVC, two ints, UserMessage, and finally HideShowScreenControl.
     */
    protected Result(Parcel in) {
        // The Subscriber class loader is passed so the unparcelling code can resolve the class
        // named by the marker that writeParcelable wrote.
        this.subscriber = in.readParcelable(Subscriber.class.getClassLoader());
        this.isFTASub = in.readInt();
        this.isLCOSubs = in.readInt();
        this.isPBCSubs = in.readInt();
        this.hotalTOC = in.readInt();
        this.isFTRAllowed = in.readInt();
        this.isFPSub = in.readInt();
        this.isInD4Cities = in.readInt();
        this.isAvailedPayLater = in.readInt();
        this.fTARunningScheme = in.readInt();
        this.dateDiffOfLastDERE = in.readInt();
        this.isOutSideIndiaSubs = in.readInt();
        this.isSubsAcquisitionMode = in.readInt();
        this.isRunningWithAnnualPack = in.readInt();
        this.isHDWithOutMonoBlock = in.readInt();
        this.rMNText = in.readString();
        this.offerID = in.readInt();
        this.isBestFitApplicable = in.readInt();
        this.childVCCount = in.readInt();
        this.ScreenSequence = in.readInt();
        this.ParentVC = in.readString();
        this.SchemeCode = in.readInt();
        this.EligibilityFlag = in.readInt();
        this.UserMessage = in.readString();
        this.HideShowScreenControl = in.readInt();
    }

    /**
     * createFromParcel delegates to the protected constructor. newArray only returns an array of
     * nulls of the requested size.
     */
    public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
        @Override
        public Result createFromParcel(Parcel source) {
            return new Result(source);
        }

        @Override
        public Result[] newArray(int size) {
            return new Result[size];
        }
    };
}
