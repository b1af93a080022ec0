/*
 * Holds one package entry of a run-optimizer reply, filled by Gson from the JSON keys named in
 * each @SerializedName and carried between Android components as a Parcelable. Gson creates the
 * object through the public no-argument constructor and sets the private fields directly, so any
 * key absent from the JSON leaves its field null. writeToParcel flattens the fields in a fixed
 * order, and CREATOR rebuilds the object through the Parcel constructor, which reads the fields
 * back in that same order. Only a few fields have getters; the rest are reached only by Gson and
 * the parcel code.
 */
package in.evrolor.VirtualPack.models.RunOptimizerModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result implements Parcelable {

    /**
     * Gson can build an instance through this constructor; every field starts null and stays null
     * unless its JSON key appears.
     */
    public Result() {
    }

    /**
     * Rebuilds an instance from a parcel written by writeToParcel. A parcel stores no field names,
     * so each read must match the write at the same position in both type and order, and a single
     * mismatch shifts every later value. Adding a field means adding its read here and its write
     * in writeToParcel at the same position.
     */
    protected Result(Parcel in) {
        // readValue returns the boxed value or null because writeValue stored a type tag first;
        // for example, a packageId of 42 comes back as Integer 42, a null one comes back as null,
        // and the cast accepts both.
        packageId = (Integer) in.readValue(Integer.class.getClassLoader());
        // readString pairs with writeString and keeps a null string as null.
        packageName = in.readString();
        displayName = in.readString();
        packageNameWithPriceAndTax = in.readString();
        displayPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        displayPriceWithTax = in.readString();
        packageType = in.readString();
        // The cast relies on writeToParcel having written a Double at this position; if the
        // written type differs, the cast throws ClassCastException.
        priceWithTax = (Double) in.readValue(Double.class.getClassLoader());
        priceWithoutTax = (Double) in.readValue(Double.class.getClassLoader());
        taxAmountOnPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        offerPriceWithTax = (Double) in.readValue(Double.class.getClassLoader());
        offerPriceWithoutTax = (Double) in.readValue(Double.class.getClassLoader());
        copyToAll = (Integer) in.readValue(Integer.class.getClassLoader());
        schemeId = (Integer) in.readValue(Integer.class.getClassLoader());
        conaxPackageId = (Integer) in.readValue(Integer.class.getClassLoader());
        lokinDays = (Integer) in.readValue(Integer.class.getClassLoader());
        isExists = (Integer) in.readValue(Integer.class.getClassLoader());
        addonType = in.readString();
        isInLockIn = (Integer) in.readValue(Integer.class.getClassLoader());
        remainingLockInDays = (Integer) in.readValue(Integer.class.getClassLoader());
        alternatePackageId = (Integer) in.readValue(Integer.class.getClassLoader());
        isHd = (Integer) in.readValue(Integer.class.getClassLoader());
        isAlreadyOpted = (Integer) in.readValue(Integer.class.getClassLoader());
        isSelected = (Integer) in.readValue(Integer.class.getClassLoader());
        isMandatory = (Integer) in.readValue(Integer.class.getClassLoader());
        // This is the only Boolean field, and writeValue stores true, false and null distinctly,
        // so all three values survive the round trip.
        isPayingTermApplicable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        displayUnit = in.readString();
        channelCount = (Integer) in.readValue(Integer.class.getClassLoader());
        channels = in.readString();
        channelsAlternate = in.readString();
        toBeContinued = (Integer) in.readValue(Integer.class.getClassLoader());
        groupPackageId = (Integer) in.readValue(Integer.class.getClassLoader());
        freeHdRegionalCount = (Integer) in.readValue(Integer.class.getClassLoader());
        freeSdRegionalCount = (Integer) in.readValue(Integer.class.getClassLoader());
        isNewZonalRegional = (Integer) in.readValue(Integer.class.getClassLoader());
        displayOrder = (Integer) in.readValue(Integer.class.getClassLoader());
        packageCategoryText = in.readString();
        genre = in.readString();
        tax = in.readString();
        associatedPackagePrice = (Integer) in.readValue(Integer.class.getClassLoader());
        associatedPackageId = (Integer) in.readValue(Integer.class.getClassLoader());
        type = in.readString();
        isPackageIdSwapped = (Integer) in.readValue(Integer.class.getClassLoader());
        originalPackageId = (Integer) in.readValue(Integer.class.getClassLoader());
        originalDisplayPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        ncf = (Integer) in.readValue(Integer.class.getClassLoader());
        ncfWithTax = (Double) in.readValue(Double.class.getClassLoader());
        sdCount = (Integer) in.readValue(Integer.class.getClassLoader());
        hdCount = (Integer) in.readValue(Integer.class.getClassLoader());
        ncfTotalSdCount = (Integer) in.readValue(Integer.class.getClassLoader());
        ncfTotalHdCount = (Integer) in.readValue(Integer.class.getClassLoader());
        ncfTotalChannelCount = (Integer) in.readValue(Integer.class.getClassLoader());
        broadcasterDisplayName = in.readString();
        packageCategory = in.readString();
        totalOptimizedPackagesPriceWithTax = (Double) in.readValue(Double.class.getClassLoader());
        // Unlike the with-tax total just above it, this total is an Integer, so it is read back
        // with an Integer cast to match the value writeToParcel stores.
        totalOptimizedPackagesPriceWithoutTax = (Integer) in.readValue(Integer.class.getClassLoader());
        multiChildVcDetails = in.readString();
        parentChild = in.readString();
        // This is the last read, and it must stay last to match the final write in writeToParcel.
        packageSmsId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Writes every field in the same order that the Parcel constructor reads them. flags is never
     * consulted, so the output is the same in every case.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed numbers and the Boolean go through writeValue rather than writeInt or writeDouble,
        // so fields left null by missing JSON keys are written as null instead of being unboxed,
        // which would throw NullPointerException.
        dest.writeValue(packageId);
        dest.writeString(packageName);
        dest.writeString(displayName);
        dest.writeString(packageNameWithPriceAndTax);
        dest.writeValue(displayPrice);
        dest.writeString(displayPriceWithTax);
        dest.writeString(packageType);
        dest.writeValue(priceWithTax);
        dest.writeValue(priceWithoutTax);
        dest.writeValue(taxAmountOnPrice);
        dest.writeValue(offerPriceWithTax);
        dest.writeValue(offerPriceWithoutTax);
        dest.writeValue(copyToAll);
        dest.writeValue(schemeId);
        dest.writeValue(conaxPackageId);
        dest.writeValue(lokinDays);
        dest.writeValue(isExists);
        dest.writeString(addonType);
        dest.writeValue(isInLockIn);
        dest.writeValue(remainingLockInDays);
        dest.writeValue(alternatePackageId);
        dest.writeValue(isHd);
        dest.writeValue(isAlreadyOpted);
        dest.writeValue(isSelected);
        dest.writeValue(isMandatory);
        // Written with writeValue to keep the three states true, false and null apart.
        dest.writeValue(isPayingTermApplicable);
        dest.writeString(displayUnit);
        dest.writeValue(channelCount);
        dest.writeString(channels);
        dest.writeString(channelsAlternate);
        dest.writeValue(toBeContinued);
        dest.writeValue(groupPackageId);
        dest.writeValue(freeHdRegionalCount);
        dest.writeValue(freeSdRegionalCount);
        dest.writeValue(isNewZonalRegional);
        dest.writeValue(displayOrder);
        dest.writeString(packageCategoryText);
        dest.writeString(genre);
        dest.writeString(tax);
        dest.writeValue(associatedPackagePrice);
        dest.writeValue(associatedPackageId);
        dest.writeString(type);
        dest.writeValue(isPackageIdSwapped);
        dest.writeValue(originalPackageId);
        dest.writeValue(originalDisplayPrice);
        dest.writeValue(ncf);
        dest.writeValue(ncfWithTax);
        dest.writeValue(sdCount);
        dest.writeValue(hdCount);
        dest.writeValue(ncfTotalSdCount);
        dest.writeValue(ncfTotalHdCount);
        dest.writeValue(ncfTotalChannelCount);
        dest.writeString(broadcasterDisplayName);
        dest.writeString(packageCategory);
        dest.writeValue(totalOptimizedPackagesPriceWithTax);
        // This field is an Integer, so readValue hands back an Integer and the constructor's
        // Integer cast matches.
        dest.writeValue(totalOptimizedPackagesPriceWithoutTax);
        dest.writeString(multiChildVcDetails);
        dest.writeString(parentChild);
        dest.writeValue(packageSmsId);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static CREATOR field by name to rebuild a Result from a parcel, for
     * instance when RunOptimizerResponse reads its list.
     */
    public static final Creator<Result> CREATOR = new Creator<Result>() {
        @Override
        public Result createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which consumes this object's fields from the
            // parcel's current position.
            return new Result(in);
        }

        @Override
        public Result[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new Result[size];
        }
    };

    /**
     * Returns the AddonType value from the JSON, or null when the key was absent.
     */
    public String getAddonType() {
        return addonType;
    }

    @Expose
    @SerializedName("PackageID")
    private Integer packageId;
    @Expose
    @SerializedName("PackageName")
    private String packageName;
    @Expose
    @SerializedName("DisplayName")
    private String displayName;
    @Expose
    @SerializedName("PackageNameWithPriceAndTax")
    private String packageNameWithPriceAndTax;
    @Expose
    @SerializedName("DisplayPrice")
    private Integer displayPrice;
    @Expose
    @SerializedName("DisplayPriceWithTax")
    private String displayPriceWithTax;
    @Expose
    @SerializedName("PackageType")
    private String packageType;
    @Expose
    @SerializedName("PriceWithTax")
    private Double priceWithTax;
    @Expose
    @SerializedName("PriceWithoutTax")
    private Double priceWithoutTax;
    @Expose
    @SerializedName("TaxAmountOnPrice")
    private Integer taxAmountOnPrice;
    @Expose
    @SerializedName("OfferPriceWithTax")
    private Double offerPriceWithTax;
    @Expose
    @SerializedName("OfferPriceWithoutTax")
    private Double offerPriceWithoutTax;
    @Expose
    @SerializedName("CopyToAll")
    private Integer copyToAll;
    @Expose
    @SerializedName("SchemeID")
    private Integer schemeId;
    @Expose
    @SerializedName("ConaxPackageID")
    private Integer conaxPackageId;
    @Expose
    @SerializedName("LokinDays")
    private Integer lokinDays;
    @Expose
    @SerializedName("IsExists")
    private Integer isExists;
    @Expose
    @SerializedName("AddonType")
    private String addonType;
    @Expose
    @SerializedName("IsInLockIn")
    private Integer isInLockIn;
    @Expose
    @SerializedName("RemainingLockInDays")
    private Integer remainingLockInDays;
    @Expose
    @SerializedName("AlternatePackageID")
    private Integer alternatePackageId;
    @Expose
    @SerializedName("IsHD")
    private Integer isHd;
    @Expose
    @SerializedName("IsAlreadyOpted")
    private Integer isAlreadyOpted;
    @Expose
    @SerializedName("IsSelected")
    private Integer isSelected;
    @Expose
    @SerializedName("IsMandatory")
    private Integer isMandatory;
    /**
     * This field is Boolean while the other Is-prefixed flags are Integer, so Gson expects a JSON
     * true or false for this key rather than a number.
     */
    @Expose
    @SerializedName("IsPayingTermApplicable")
    private Boolean isPayingTermApplicable;
    @Expose
    @SerializedName("DisplayUnit")
    private String displayUnit;
    @Expose
    @SerializedName("ChannelCount")
    private Integer channelCount;
    @Expose
    @SerializedName("Channels")
    private String channels;
    /**
     * Mapped from the JSON key Channells, which is separate from Channels above, so the two fields
     * are filled independently and either may be null.
     */
    @Expose
    @SerializedName("Channells")
    private String channelsAlternate;
    @Expose
    @SerializedName("ToBeContinued")
    private Integer toBeContinued;
    @Expose
    @SerializedName("GroupPackageID")
    private Integer groupPackageId;
    @Expose
    @SerializedName("FreeHDRegionalCount")
    private Integer freeHdRegionalCount;
    @Expose
    @SerializedName("FreeSDRegionalCount")
    private Integer freeSdRegionalCount;
    @Expose
    @SerializedName("IsNewZonalRegional")
    private Integer isNewZonalRegional;
    @Expose
    @SerializedName("DisplayOrder")
    private Integer displayOrder;
    @Expose
    @SerializedName("PackageCategoryText")
    private String packageCategoryText;
    @Expose
    @SerializedName("Genre")
    private String genre;
    @Expose
    @SerializedName("Tax")
    private String tax;
    @Expose
    @SerializedName("AssociatedPackagePrice")
    private Integer associatedPackagePrice;
    @Expose
    @SerializedName("AssociatedPackageID")
    private Integer associatedPackageId;
    @Expose
    @SerializedName("Type")
    private String type;
    @Expose
    @SerializedName("IsPackageIDSwaped")
    private Integer isPackageIdSwapped;
    @Expose
    @SerializedName("OriginalPackageId")
    private Integer originalPackageId;
    @Expose
    @SerializedName("OriginalDisplayPrice")
    private Integer originalDisplayPrice;
    @Expose
    @SerializedName("NCF")
    private Integer ncf;
    @Expose
    @SerializedName("NCFWithTax")
    private Double ncfWithTax;
    @Expose
    @SerializedName("SDCount")
    private Integer sdCount;
    @Expose
    @SerializedName("HDCount")
    private Integer hdCount;
    @Expose
    @SerializedName("NCFTotalSDCount")
    private Integer ncfTotalSdCount;
    @Expose
    @SerializedName("NCFTotalHDCount")
    private Integer ncfTotalHdCount;
    @Expose
    @SerializedName("NCFTotalChannelCount")
    private Integer ncfTotalChannelCount;
    @Expose
    @SerializedName("BroadCasterDisplayName")
    private String broadcasterDisplayName;
    @Expose
    @SerializedName("PackageCategory")
    private String packageCategory;
    /**
     * This total is a Double, while the without-tax total below is an Integer, so the two totals
     * are read, parcelled and cast as different types.
     */
    @Expose
    @SerializedName("TotalOptimizedPackgesPriceWithTax")
    private Double totalOptimizedPackagesPriceWithTax;
    @Expose
    @SerializedName("TotalOptimizedPackgesPriceWithoutTax")
    private Integer totalOptimizedPackagesPriceWithoutTax;
    @Expose
    @SerializedName("MultiChildVCDetails")
    private String multiChildVcDetails;
    @Expose
    @SerializedName("ParentChild")
    private String parentChild;
    @Expose
    @SerializedName("PackageSMSID")
    private Integer packageSmsId;

    public String getPackageName() {
        return packageName;
    }

    public String getPackageType() {
        return packageType;
    }

    /**
     * Prices are boxed Doubles and may be null, and unboxing a null result, for example in
     * arithmetic, throws NullPointerException.
     */
    public Double getPriceWithTax() {
        return priceWithTax;
    }

    /**
     * Returns the TotalOptimizedPackgesPriceWithTax value, or null when the key was absent, and
     * the same unboxing rule applies.
     */
    public Double getTotalOptimizedPackagesPriceWithTax() {
        return totalOptimizedPackagesPriceWithTax;
    }

    public Integer getSchemeId() {
        return schemeId;
    }

    public Integer getTaxAmountOnPrice() {
        return taxAmountOnPrice;
    }

    public Double getPriceWithoutTax() {
        return priceWithoutTax;
    }

    public Double getOfferPriceWithoutTax() {
        return offerPriceWithoutTax;
    }

    public Integer getChannelCount() {
        return channelCount;
    }

    public Integer getNcf() {
        return ncf;
    }

    /**
     * Returns the PackageID value, or null if the JSON lacked it. Since the value is a boxed
     * Integer, equality checks should use equals.
     */
    public Integer getPackageId() {
        return packageId;
    }
}
