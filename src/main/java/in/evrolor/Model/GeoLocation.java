/*
 * Holds one location record (state, district, city, pincode, related row ids, flags and amounts)
 * and lets it travel between Android components either by Java serialization or as a Parcelable.
 * Gson fills it from JSON, with the @SerializedName annotations naming the keys. Getters and
 * setters read and replace single fields with no checks. writeToParcel and the Parcel constructor
 * move every field in one fixed sequence, and CREATOR rebuilds instances from that sequence, so
 * the two lists must change together.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GeoLocation implements Serializable, Parcelable {

    /**
     * Field names differ from the JSON keys, at least in case, so Gson matches on the annotation
     * value: renaming a field changes nothing on the wire, but changing the annotation string
     * changes which JSON key fills it.
     */
    @SerializedName("StateName")
    private String stateName;

    @SerializedName("StateNameRowId")
    private int stateNameRowId;

    @SerializedName("DistrictName")
    private String districtName;

    private int districtID;

    @SerializedName("CityName")
    private String cityName;

    @SerializedName("CityNameRowId")
    private int cityNameRowId;

    @SerializedName("CitydivideRowID")
    private int citydivideRowID;

    @SerializedName("CityServicePolicy")
    private int cityServicePolicy;

    @SerializedName("CityType")
    private String cityType;

    @SerializedName("TopNonTop")
    private String topNonTop;

    @SerializedName("CityArea")
    private String cityArea;

    @SerializedName("Pincode")
    private String pincode;

    @SerializedName("PinCodeRowId")
    private int pinCodeRowId;

    /**
     * Kept as an int to match the numeric JSON value; outside the parcel code it is reached only
     * as a boolean through isHomeDelivery and setHomeDelivery.
     */
    @SerializedName("IsHomeDelivery")
    private int isHomeDelivery;

    @SerializedName("FlagPostpaidAllow")
    private int flagPostpaidAllow;

    @SerializedName("ProposedSchemeID")
    private int proposedSchemeID;

    /**
     * Exposed through getIsGoDirectCities as a raw int; unlike the home-delivery flag it has no
     * boolean view.
     */
    @SerializedName("IsGoDirectCities")
    private int IsGoDirectCities;

    /**
     * This and the following fields carry no annotation, so Gson maps them by field name, and each
     * stays at 0 when the JSON lacks it. This one alone is package-private, so code in the same
     * package can assign it without setDiscountedAmount.
     */
    int discountedAmount = 0;
    private int isParentOldReguime = 0;
    private int parentSchemeID = 0;
    private int parentChennalCountForMultiTV = 0;
    private int ncfAmmountForChildConnectionWithTaX = 0;
    private int ncfAmmountForChildConnectionWithoutTaX = 0;
    private int ncfAmmountForParentAlacarteAmountWithTax = 0;
    private int ncfAmmountForParentAlacarteAmountWithoutTax = 0;

    public GeoLocation() {
    }

    public String getCityArea() {
        return cityArea;
    }

    public String getCityName() {
        return cityName;
    }

    public int getCityNameRowId() {
        return cityNameRowId;
    }

    public int getCityServicePolicy() {
        return cityServicePolicy;
    }

    public String getCityType() {
        return cityType;
    }

    public int getCitydivideRowID() {
        return citydivideRowID;
    }

    public int getDiscountedAmount() {
        return discountedAmount;
    }

    public int getDistrictID() {
        return districtID;
    }

    public String getDistrictName() {
        return districtName;
    }

    public int getFlagPostpaidAllow() {
        return flagPostpaidAllow;
    }

    public int getIsGoDirectCities() {
        return IsGoDirectCities;
    }

    public int getIsParentOldReguime() {
        return isParentOldReguime;
    }

    public int getNcfAmmountForChildConnectionWithTax() {
        return ncfAmmountForChildConnectionWithTaX;
    }

    public int getNcfAmmountForChildConnectionWithoutTaX() {
        return ncfAmmountForChildConnectionWithoutTaX;
    }

    public int getNcfAmmountForParentAlacarteAmountWithTax() {
        return ncfAmmountForParentAlacarteAmountWithTax;
    }

    public int getNcfAmmountForParentAlacarteAmountWithoutTax() {
        return ncfAmmountForParentAlacarteAmountWithoutTax;
    }

    public int getParentChennalCountForMultiTV() {
        return parentChennalCountForMultiTV;
    }

    public int getParentSchemeID() {
        return parentSchemeID;
    }

    public int getPinCodeRowId() {
        return pinCodeRowId;
    }

    public String getPincode() {
        return pincode;
    }

    public int getProposedSchemeID() {
        return proposedSchemeID;
    }

    public String getStateName() {
        return stateName;
    }

    public int getStateNameRowId() {
        return stateNameRowId;
    }

    public String getTopNonTop() {
        return topNonTop;
    }

    /**
     * Only the stored value 1 counts as true; 0, 2 or any other number returns false, so a JSON
     * value of 2 reads as no home delivery.
     */
    public boolean isHomeDelivery() {
        return isHomeDelivery == 1;
    }

    /**
     * Stores exactly 1 or 0, so isHomeDelivery returns what was set here.
     */
    public void setHomeDelivery(boolean homeDelivery) {
        isHomeDelivery = homeDelivery ? 1 : 0;
    }

    public void setCityArea(String cityArea) {
        this.cityArea = cityArea;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCityNameRowId(int cityNameRowId) {
        this.cityNameRowId = cityNameRowId;
    }

    public void setCityServicePolicy(int cityServicePolicy) {
        this.cityServicePolicy = cityServicePolicy;
    }

    public void setCityType(String cityType) {
        this.cityType = cityType;
    }

    public void setCitydivideRowID(int citydivideRowID) {
        this.citydivideRowID = citydivideRowID;
    }

    public void setDiscountedAmount(int discountedAmount) {
        this.discountedAmount = discountedAmount;
    }

    public void setDistrictID(int districtID) {
        this.districtID = districtID;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setFlagPostpaidAllow(int flagPostpaidAllow) {
        this.flagPostpaidAllow = flagPostpaidAllow;
    }

    public void setIsGoDirectCities(int isGoDirectCities) {
        IsGoDirectCities = isGoDirectCities;
    }

    public void setIsParentOldReguime(int isParentOldReguime) {
        this.isParentOldReguime = isParentOldReguime;
    }

    public void setNcfAmmountForChildConnectionWithTax(int ncfAmmountForChildConnectionWithTaX) {
        this.ncfAmmountForChildConnectionWithTaX = ncfAmmountForChildConnectionWithTaX;
    }

    public void setNcfAmmountForChildConnectionWithoutTaX(int ncfAmmountForChildConnectionWithoutTaX) {
        this.ncfAmmountForChildConnectionWithoutTaX = ncfAmmountForChildConnectionWithoutTaX;
    }

    public void setNcfAmmountForParentAlacarteAmountWithTax(int ncfAmmountForParentAlacarteAmountWithTax) {
        this.ncfAmmountForParentAlacarteAmountWithTax = ncfAmmountForParentAlacarteAmountWithTax;
    }

    public void setNcfAmmountForParentAlacarteAmountWithoutTax(int ncfAmmountForParentAlacarteAmountWithoutTax) {
        this.ncfAmmountForParentAlacarteAmountWithoutTax = ncfAmmountForParentAlacarteAmountWithoutTax;
    }

    public void setParentChennalCountForMultiTV(int parentChennalCountForMultiTV) {
        this.parentChennalCountForMultiTV = parentChennalCountForMultiTV;
    }

    public void setParentSchemeID(int parentSchemeID) {
        this.parentSchemeID = parentSchemeID;
    }

    public void setPinCodeRowId(int pinCodeRowId) {
        this.pinCodeRowId = pinCodeRowId;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setProposedSchemeID(int proposedSchemeID) {
        this.proposedSchemeID = proposedSchemeID;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setStateNameRowId(int stateNameRowId) {
        this.stateNameRowId = stateNameRowId;
    }

    public void setTopNonTop(String topNonTop) {
        this.topNonTop = topNonTop;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, the only content flag Parcelable
        // defines.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel stores no names, so the Parcel constructor must read the same types in this same
        // order or later values shift into the wrong fields. Strings may be null; writeString
        // records that and readString returns null.
        dest.writeString(this.stateName);
        dest.writeInt(this.stateNameRowId);
        dest.writeString(this.districtName);
        dest.writeInt(this.districtID);
        dest.writeString(this.cityName);
        dest.writeInt(this.cityNameRowId);
        dest.writeInt(this.citydivideRowID);
        dest.writeInt(this.cityServicePolicy);
        dest.writeString(this.cityType);
        dest.writeString(this.topNonTop);
        dest.writeString(this.cityArea);
        dest.writeString(this.pincode);
        dest.writeInt(this.pinCodeRowId);
        // The raw int is written, not the boolean, so a value other than 0 or 1 survives the round
        // trip unchanged.
        dest.writeInt(this.isHomeDelivery);
        dest.writeInt(this.flagPostpaidAllow);
        dest.writeInt(this.proposedSchemeID);
        dest.writeInt(this.IsGoDirectCities);
        // The fields without JSON annotations are parcelled as well, so values assigned through
        // their setters survive a trip through a Parcel.
        dest.writeInt(this.discountedAmount);
        dest.writeInt(this.isParentOldReguime);
        dest.writeInt(this.parentSchemeID);
        dest.writeInt(this.parentChennalCountForMultiTV);
        dest.writeInt(this.ncfAmmountForChildConnectionWithTaX);
        dest.writeInt(this.ncfAmmountForChildConnectionWithoutTaX);
        dest.writeInt(this.ncfAmmountForParentAlacarteAmountWithTax);
        dest.writeInt(this.ncfAmmountForParentAlacarteAmountWithoutTax);
    }

    /**
     * Mirror of writeToParcel, used by CREATOR. Adding a field means inserting its read here at
     * the same position as its write there.
     */
    protected GeoLocation(Parcel in) {
        this.stateName = in.readString();
        this.stateNameRowId = in.readInt();
        this.districtName = in.readString();
        this.districtID = in.readInt();
        this.cityName = in.readString();
        this.cityNameRowId = in.readInt();
        this.citydivideRowID = in.readInt();
        this.cityServicePolicy = in.readInt();
        this.cityType = in.readString();
        this.topNonTop = in.readString();
        this.cityArea = in.readString();
        this.pincode = in.readString();
        this.pinCodeRowId = in.readInt();
        this.isHomeDelivery = in.readInt();
        this.flagPostpaidAllow = in.readInt();
        this.proposedSchemeID = in.readInt();
        this.IsGoDirectCities = in.readInt();
        this.discountedAmount = in.readInt();
        this.isParentOldReguime = in.readInt();
        this.parentSchemeID = in.readInt();
        this.parentChennalCountForMultiTV = in.readInt();
        this.ncfAmmountForChildConnectionWithTaX = in.readInt();
        this.ncfAmmountForChildConnectionWithoutTaX = in.readInt();
        this.ncfAmmountForParentAlacarteAmountWithTax = in.readInt();
        this.ncfAmmountForParentAlacarteAmountWithoutTax = in.readInt();
    }

    /**
     * Android looks up this static field by the exact name CREATOR when unparcelling, for example
     * from a Bundle; without it, reading a GeoLocation from a Parcel fails with an exception.
     */
    public static final Creator<GeoLocation> CREATOR = new Creator<GeoLocation>() {
        @Override
        public GeoLocation createFromParcel(Parcel source) {
            return new GeoLocation(source);
        }

        @Override
        public GeoLocation[] newArray(int size) {
            // Allocates an array of nulls of the requested size for Parcel to fill when reading
            // arrays of this type.
            return new GeoLocation[size];
        }
    };
}
