/*
 * Carries one set of add-on offer limits and flags that Gson fills from the JSON keys named in the
 * SerializedName annotations. It can travel between Android components either through Java
 * serialization or as a Parcel. writeToParcel and the Parcel constructor form a matched pair over
 * seven ints and one String in a fixed order. The setters store values as given with no range
 * checks, so nothing keeps minimumAddonCount at or below maximumAddonCount.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IsBindFreeMAP implements Serializable, Parcelable {

    @SerializedName("AddOnOfferID")
    private int addOnOfferID = 0;
    @SerializedName("AvailableOnAddonList")
    private int availableOnAddonList = 0;
    @SerializedName("MinimumAddonCount")
    private int minimumAddonCount = 0;
    @SerializedName("MaximumAddonCount")
    private int maximumAddonCount = 0;
    @SerializedName("OfferPayTermApplicable")
    private int offerPayTermApplicable = 0;
    @SerializedName("IsOfferException")
    private int isOfferException = 0;
    /**
     * The only non-int field; it starts as an empty string rather than null, and Parcel's
     * writeString and readString carry a null through as null.
     */
    @SerializedName("AutoSelectPackageID")
    private String autoSelectPackageID = "";
    @SerializedName("ControlCondition")
    private int controlCondition = 0;

    /**
     * Gson uses a no-argument constructor when one exists, so the field initializers run and any
     * key missing from the JSON keeps its 0 or "" default.
     */
    public IsBindFreeMAP() {

    }

    /**
     * Reads six ints, then the String, then controlCondition, the same sequence writeToParcel
     * writes; a Parcel carries no field names, so swapping two reads would silently put values in
     * the wrong fields.
     */
    protected IsBindFreeMAP(Parcel in) {
        addOnOfferID = in.readInt();
        availableOnAddonList = in.readInt();
        minimumAddonCount = in.readInt();
        maximumAddonCount = in.readInt();
        offerPayTermApplicable = in.readInt();
        isOfferException = in.readInt();
        autoSelectPackageID = in.readString();
        controlCondition = in.readInt();
    }

    /**
     * Android finds this public static final field by the exact name CREATOR when unparcelling, so
     * it cannot be renamed; newArray only allocates an array of nulls.
     */
    public static final Creator<IsBindFreeMAP> CREATOR = new Creator<IsBindFreeMAP>() {
        @Override
        public IsBindFreeMAP createFromParcel(Parcel in) {
            return new IsBindFreeMAP(in);
        }

        @Override
        public IsBindFreeMAP[] newArray(int size) {
            return new IsBindFreeMAP[size];
        }
    };

    public int getAddOnOfferID() {
        return addOnOfferID;
    }

    public String getAutoSelectPackageID() {
        return autoSelectPackageID;
    }

    public int getAvailableOnAddonList() {
        return availableOnAddonList;
    }

    public int getControlCondition() {
        return controlCondition;
    }

    public int getIsOfferException() {
        return isOfferException;
    }

    public int getMaximumAddonCount() {
        return maximumAddonCount;
    }

    public int getMinimumAddonCount() {
        return minimumAddonCount;
    }

    public int getOfferPayTermApplicable() {
        return offerPayTermApplicable;
    }

    public void setAddOnOfferID(int addOnOfferID) {
        this.addOnOfferID = addOnOfferID;
    }

    public void setAutoSelectPackageID(String autoSelectPackageID) {
        this.autoSelectPackageID = autoSelectPackageID;
    }

    public void setAvailableOnAddonList(int availableOnAddonList) {
        this.availableOnAddonList = availableOnAddonList;
    }

    public void setControlCondition(int controlCondition) {
        this.controlCondition = controlCondition;
    }

    public void setIsOfferException(int isOfferException) {
        this.isOfferException = isOfferException;
    }

    public void setMaximumAddonCount(int maximumAddonCount) {
        this.maximumAddonCount = maximumAddonCount;
    }

    public void setMinimumAddonCount(int minimumAddonCount) {
        this.minimumAddonCount = minimumAddonCount;
    }

    public void setOfferPayTermApplicable(int offerPayTermApplicable) {
        this.offerPayTermApplicable = offerPayTermApplicable;
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeInt(addOnOfferID);
        dest.writeInt(availableOnAddonList);
        dest.writeInt(minimumAddonCount);
        dest.writeInt(maximumAddonCount);
        dest.writeInt(offerPayTermApplicable);
        dest.writeInt(isOfferException);
        dest.writeString(autoSelectPackageID);
        dest.writeInt(controlCondition);
    }
}
