package in.evrolor.Model.BouquetAddOn;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One bouquet add-on. Flags and lock-in values come as strings; IsSelected is the on-screen selection.
 */
public class Result implements Parcelable {

    @SerializedName("PackageID")
    @Expose
    private String packageID;

    @SerializedName("PackageName")
    @Expose
    private String packageName;

    @SerializedName("DisplayName")
    @Expose
    private String displayName;

    @SerializedName("PackageNameWithPriceAndTax")
    @Expose
    private String packageNameWithPriceAndTax;

    @SerializedName("PackageType")
    @Expose
    private String packageType;

    @SerializedName("PackageCategory")
    @Expose
    private String packageCategory;

    @SerializedName("AddonType")
    @Expose
    private String addonType;

    @SerializedName("SchemeID")
    @Expose
    private String schemeID;

    @SerializedName("PriceWithTax")
    @Expose
    private String priceWithTax;

    @SerializedName("PriceWithoutTax")
    @Expose
    private String priceWithoutTax;

    @SerializedName("IsAlreadyOpted")
    @Expose
    private String isAlreadyOpted;

    @SerializedName("IsInLockIn")
    @Expose
    private String isInLockIn;

    @SerializedName("LokinDays")
    @Expose
    private String lokinDays;

    @SerializedName("RemainingLockInDays")
    @Expose
    private String remainingLockInDays;

    private int isSelected;

    public Result() {
    }

    protected Result(Parcel in) {
        this.packageID = in.readString();
        this.packageName = in.readString();
        this.displayName = in.readString();
        this.packageNameWithPriceAndTax = in.readString();
        this.packageType = in.readString();
        this.packageCategory = in.readString();
        this.addonType = in.readString();
        this.schemeID = in.readString();
        this.priceWithTax = in.readString();
        this.priceWithoutTax = in.readString();
        this.isAlreadyOpted = in.readString();
        this.isInLockIn = in.readString();
        this.lokinDays = in.readString();
        this.remainingLockInDays = in.readString();
        this.isSelected = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.packageID);
        dest.writeString(this.packageName);
        dest.writeString(this.displayName);
        dest.writeString(this.packageNameWithPriceAndTax);
        dest.writeString(this.packageType);
        dest.writeString(this.packageCategory);
        dest.writeString(this.addonType);
        dest.writeString(this.schemeID);
        dest.writeString(this.priceWithTax);
        dest.writeString(this.priceWithoutTax);
        dest.writeString(this.isAlreadyOpted);
        dest.writeString(this.isInLockIn);
        dest.writeString(this.lokinDays);
        dest.writeString(this.remainingLockInDays);
        dest.writeInt(this.isSelected);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Result> CREATOR = new Creator<Result>() {
        @Override
        public Result createFromParcel(Parcel in) {
            return new Result(in);
        }

        @Override
        public Result[] newArray(int size) {
            return new Result[size];
        }
    };

    public String getPackageID() {
        return packageID;
    }

    public void setPackageID(String packageID) {
        this.packageID = packageID;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getPackageNameWithPriceAndTax() {
        return packageNameWithPriceAndTax;
    }

    public void setPackageNameWithPriceAndTax(String packageNameWithPriceAndTax) {
        this.packageNameWithPriceAndTax = packageNameWithPriceAndTax;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public String getPackageCategory() {
        return packageCategory;
    }

    public void setPackageCategory(String packageCategory) {
        this.packageCategory = packageCategory;
    }

    public String getAddonType() {
        return addonType;
    }

    public void setAddonType(String addonType) {
        this.addonType = addonType;
    }

    public String getSchemeID() {
        return schemeID;
    }

    public void setSchemeID(String schemeID) {
        this.schemeID = schemeID;
    }

    public String getPriceWithTax() {
        return priceWithTax;
    }

    public void setPriceWithTax(String priceWithTax) {
        this.priceWithTax = priceWithTax;
    }

    public String getPriceWithoutTax() {
        return priceWithoutTax;
    }

    public void setPriceWithoutTax(String priceWithoutTax) {
        this.priceWithoutTax = priceWithoutTax;
    }

    public String getIsAlreadyOpted() {
        return isAlreadyOpted;
    }

    public void setIsAlreadyOpted(String isAlreadyOpted) {
        this.isAlreadyOpted = isAlreadyOpted;
    }

    public String getIsInLockIn() {
        return isInLockIn;
    }

    public void setIsInLockIn(String isInLockIn) {
        this.isInLockIn = isInLockIn;
    }

    public String getLokinDays() {
        return lokinDays;
    }

    public void setLokinDays(String lokinDays) {
        this.lokinDays = lokinDays;
    }

    public String getRemainingLockInDays() {
        return remainingLockInDays;
    }

    public void setRemainingLockInDays(String remainingLockInDays) {
        this.remainingLockInDays = remainingLockInDays;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    /** The adapters find a row by a probe that carries only its package ID. */
    @Override
    public boolean equals(Object o) {
        return o instanceof Result && java.util.Objects.equals(packageID, ((Result) o).packageID);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(packageID);
    }
}
