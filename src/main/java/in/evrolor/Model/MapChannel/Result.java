/*
 * Describes one package entry that Gson parses from JSON and that Android components pass to each
 * other as a Parcelable. Gson creates the object through the public no-argument constructor and
 * fills the fields by their @SerializedName keys; getters and setters then read or change single
 * values. To cross a Parcel, writeToParcel writes every field in one fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two lists must
 * stay aligned field for field. toString prints all values on one line.
 */
package in.evrolor.model.MapChannel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result implements Parcelable {
    @Expose
    @SerializedName("PackageID")
    private int packageID;
    @Expose
    @SerializedName("PackageName")
    private String packageName;
    @Expose
    @SerializedName("DisplayName")
    private String displayName;
    @Expose
    @SerializedName("PackageNameWithPriceAndTax")
    private String packageNameWithPriceAndTax;
    /**
     * Whole-number price. Gson needs an integer value here, so a JSON value such as 99.5 fails to
     * parse into this field.
     */
    @Expose
    @SerializedName("DisplayPrice")
    private int displayPrice;
    /**
     * Stored as the text received, with no numeric parsing, unlike displayPrice above.
     */
    @Expose
    @SerializedName("DisplayPriceWithTax")
    private String displayPriceWithTax;
    @Expose
    @SerializedName("PackageType")
    private String packageType;
    @Expose
    @SerializedName("PriceWithTax")
    private int priceWithTax;
    /**
     * The only double among the price fields, so a fractional value such as 84.75 is kept. It is
     * written and read with writeDouble/readDouble in the Parcel code.
     */
    @Expose
    @SerializedName("PriceWithoutTax")
    private double priceWithoutTax;
    @Expose
    @SerializedName("TaxAmountOnPrice")
    private int taxAmountOnPrice;
    @Expose
    @SerializedName("OfferPriceWithTax")
    private int offerPriceWithTax;
    @Expose
    @SerializedName("OfferPriceWithoutTax")
    private int offerPriceWithoutTax;
    @Expose
    @SerializedName("SchemeID")
    private int schemeID;
    @Expose
    @SerializedName("ConaxPackageID")
    private int conaxPackageID;
    @Expose
    @SerializedName("LokinDays")
    private int lokinDays;
    /**
     * Flag-like values such as IsExists, IsHD and IsSelected are ints rather than booleans, so
     * they hold whatever number the JSON sends, and callers compare them against numbers.
     */
    @Expose
    @SerializedName("IsExists")
    private int isExists;
    @Expose
    @SerializedName("AddonType")
    private String addonType;
    @Expose
    @SerializedName("IsInLockIn")
    private int isInLockIn;
    @Expose
    @SerializedName("RemainingLockInDays")
    private int remainingLockInDays;
    @Expose
    @SerializedName("AlternatePackageID")
    private int alternatePackageID;
    @Expose
    @SerializedName("IsHD")
    private int isHD;
    @Expose
    @SerializedName("IsAlreadyOpted")
    private int isAlreadyOpted;
    @Expose
    @SerializedName("IsSelected")
    private int isSelected;
    @Expose
    @SerializedName("IsMandatory")
    private int isMandatory;
    /**
     * The single boolean field, unlike the int flags beside it. The Parcel code stores it as one
     * byte.
     */
    @Expose
    @SerializedName("IsPayingTermApplicable")
    private boolean isPayingTermApplicable;
    @Expose
    @SerializedName("DisplayUnit")
    private String displayUnit;
    @Expose
    @SerializedName("ChannelCount")
    private int channelCount;
    /**
     * Channels and Channells are two separate JSON keys. Each is kept in its own field, and the
     * two are written to the Parcel one after the other.
     */
    @Expose
    @SerializedName("Channels")
    private String channels;
    @Expose
    @SerializedName("Channells")
    private String channells;
    @Expose
    @SerializedName("ToBeContinued")
    private int toBeContinued;
    @Expose
    @SerializedName("GroupPackageID")
    private int groupPackageID;
    @Expose
    @SerializedName("FreeHDRegionalCount")
    private int freeHDRegionalCount;
    @Expose
    @SerializedName("FreeSDRegionalCount")
    private int freeSDRegionalCount;
    @Expose
    @SerializedName("IsNewZonalRegional")
    private int isNewZonalRegional;
    @Expose
    @SerializedName("DisplayOrder")
    private int displayOrder;
    /**
     * Text fields such as PackageCategoryText, Genre and Tax are stored as Strings with no
     * parsing.
     */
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
    private int associatedPackagePrice;
    @Expose
    @SerializedName("AssociatedPackageID")
    private int associatedPackageID;
    @Expose
    @SerializedName("Type")
    private String type;
    @Expose
    @SerializedName("IsPackageIDSwaped")
    private int isPackageIDSwaped;
    @Expose
    @SerializedName("OriginalPackageId")
    private int originalPackageId;
    @Expose
    @SerializedName("OriginalDisplayPrice")
    private int originalDisplayPrice;


    /**
     * Getters return the stored value directly with no defaulting or conversion, so unset Strings
     * come back null.
     */
    public String getAddonType() {
        return addonType;
    }

    public int getAlternatePackageID() {
        return alternatePackageID;
    }

    public int getAssociatedPackageID() {
        return associatedPackageID;
    }

    public int getAssociatedPackagePrice() {
        return associatedPackagePrice;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public String getChannells() {
        return channells;
    }

    public String getChannels() {
        return channels;
    }

    public int getConaxPackageID() {
        return conaxPackageID;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public int getDisplayPrice() {
        return displayPrice;
    }

    public String getDisplayPriceWithTax() {
        return displayPriceWithTax;
    }

    public String getDisplayUnit() {
        return displayUnit;
    }

    public int getFreeHDRegionalCount() {
        return freeHDRegionalCount;
    }

    public int getFreeSDRegionalCount() {
        return freeSDRegionalCount;
    }

    public String getGenre() {
        return genre;
    }

    public int getGroupPackageID() {
        return groupPackageID;
    }

    public int getIsAlreadyOpted() {
        return isAlreadyOpted;
    }

    public int getIsExists() {
        return isExists;
    }

    public int getIsHD() {
        return isHD;
    }

    public int getIsInLockIn() {
        return isInLockIn;
    }

    public int getIsMandatory() {
        return isMandatory;
    }

    public int getIsNewZonalRegional() {
        return isNewZonalRegional;
    }

    public int getIsPackageIDSwaped() {
        return isPackageIDSwaped;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public int getLokinDays() {
        return lokinDays;
    }

    public int getOfferPriceWithTax() {
        return offerPriceWithTax;
    }

    public int getOfferPriceWithoutTax() {
        return offerPriceWithoutTax;
    }

    public int getOriginalDisplayPrice() {
        return originalDisplayPrice;
    }

    public int getOriginalPackageId() {
        return originalPackageId;
    }

    public String getPackageCategoryText() {
        return packageCategoryText;
    }

    public int getPackageID() {
        return packageID;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackageNameWithPriceAndTax() {
        return packageNameWithPriceAndTax;
    }

    public String getPackageType() {
        return packageType;
    }

    public int getPriceWithTax() {
        return priceWithTax;
    }

    /**
     * Returns the double as stored, so a caller formatting it gets the full fraction, for example
     * 84.75 rather than 84.
     */
    public double getPriceWithoutTax() {
        return priceWithoutTax;
    }

    public int getRemainingLockInDays() {
        return remainingLockInDays;
    }

    public int getSchemeID() {
        return schemeID;
    }

    public String getTax() {
        return tax;
    }

    public int getTaxAmountOnPrice() {
        return taxAmountOnPrice;
    }

    public int getToBeContinued() {
        return toBeContinued;
    }

    public String getType() {
        return type;
    }

    public boolean isIsPayingTermApplicable() {
        return isPayingTermApplicable;
    }

    /**
     * Setters change only this in-memory object; a Parcel or JSON string produced earlier keeps
     * the old values.
     */
    public void setAddonType(String addonType) {
        this.addonType = addonType;
    }

    public void setAlternatePackageID(int alternatePackageID) {
        this.alternatePackageID = alternatePackageID;
    }

    public void setAssociatedPackageID(int associatedPackageID) {
        this.associatedPackageID = associatedPackageID;
    }

    public void setAssociatedPackagePrice(int associatedPackagePrice) {
        this.associatedPackagePrice = associatedPackagePrice;
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }

    public void setChannells(String channells) {
        this.channells = channells;
    }

    public void setChannels(String channels) {
        this.channels = channels;
    }

    public void setConaxPackageID(int conaxPackageID) {
        this.conaxPackageID = conaxPackageID;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setDisplayPrice(int displayPrice) {
        this.displayPrice = displayPrice;
    }

    public void setDisplayPriceWithTax(String displayPriceWithTax) {
        this.displayPriceWithTax = displayPriceWithTax;
    }

    public void setDisplayUnit(String displayUnit) {
        this.displayUnit = displayUnit;
    }

    public void setFreeHDRegionalCount(int freeHDRegionalCount) {
        this.freeHDRegionalCount = freeHDRegionalCount;
    }

    public void setFreeSDRegionalCount(int freeSDRegionalCount) {
        this.freeSDRegionalCount = freeSDRegionalCount;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setGroupPackageID(int groupPackageID) {
        this.groupPackageID = groupPackageID;
    }

    public void setIsAlreadyOpted(int isAlreadyOpted) {
        this.isAlreadyOpted = isAlreadyOpted;
    }

    public void setIsExists(int isExists) {
        this.isExists = isExists;
    }

    public void setIsHD(int isHD) {
        this.isHD = isHD;
    }

    public void setIsInLockIn(int isInLockIn) {
        this.isInLockIn = isInLockIn;
    }

    public void setIsMandatory(int isMandatory) {
        this.isMandatory = isMandatory;
    }

    public void setIsNewZonalRegional(int isNewZonalRegional) {
        this.isNewZonalRegional = isNewZonalRegional;
    }

    public void setIsPackageIDSwaped(int isPackageIDSwaped) {
        this.isPackageIDSwaped = isPackageIDSwaped;
    }

    public void setIsPayingTermApplicable(boolean isPayingTermApplicable) {
        this.isPayingTermApplicable = isPayingTermApplicable;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public void setLokinDays(int lokinDays) {
        this.lokinDays = lokinDays;
    }

    public void setOfferPriceWithTax(int offerPriceWithTax) {
        this.offerPriceWithTax = offerPriceWithTax;
    }

    public void setOfferPriceWithoutTax(int offerPriceWithoutTax) {
        this.offerPriceWithoutTax = offerPriceWithoutTax;
    }

    public void setOriginalDisplayPrice(int originalDisplayPrice) {
        this.originalDisplayPrice = originalDisplayPrice;
    }

    public void setOriginalPackageId(int originalPackageId) {
        this.originalPackageId = originalPackageId;
    }

    public void setPackageCategoryText(String packageCategoryText) {
        this.packageCategoryText = packageCategoryText;
    }

    public void setPackageID(int packageID) {
        this.packageID = packageID;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPackageNameWithPriceAndTax(String packageNameWithPriceAndTax) {
        this.packageNameWithPriceAndTax = packageNameWithPriceAndTax;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public void setPriceWithTax(int priceWithTax) {
        this.priceWithTax = priceWithTax;
    }

    public void setPriceWithoutTax(double priceWithoutTax) {
        this.priceWithoutTax = priceWithoutTax;
    }

    public void setRemainingLockInDays(int remainingLockInDays) {
        this.remainingLockInDays = remainingLockInDays;
    }

    public void setSchemeID(int schemeID) {
        this.schemeID = schemeID;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTaxAmountOnPrice(int taxAmountOnPrice) {
        this.taxAmountOnPrice = taxAmountOnPrice;
    }

    public void setToBeContinued(int toBeContinued) {
        this.toBeContinued = toBeContinued;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Builds one line listing all 44 fields in declaration order.
     */
    @Override
    public String toString() {
        // packageName, packageType, addonType and genre are wrapped in single quotes while the
        // other Strings are printed bare, and a null String appears as the text null. For example,
        // packageID 12 with packageName "Basic" starts the output as Result{packageID=12,
        // packageName='Basic'.
        return "Result{" +
                "packageID=" + packageID +
                ", packageName='" + packageName + '\'' +
                ", displayName=" + displayName +
                ", packageNameWithPriceAndTax=" + packageNameWithPriceAndTax +
                ", displayPrice=" + displayPrice +
                ", displayPriceWithTax=" + displayPriceWithTax +
                ", packageType='" + packageType + '\'' +
                ", priceWithTax=" + priceWithTax +
                ", priceWithoutTax=" + priceWithoutTax +
                ", taxAmountOnPrice=" + taxAmountOnPrice +
                ", offerPriceWithTax=" + offerPriceWithTax +
                ", offerPriceWithoutTax=" + offerPriceWithoutTax +
                ", schemeID=" + schemeID +
                ", conaxPackageID=" + conaxPackageID +
                ", lokinDays=" + lokinDays +
                ", isExists=" + isExists +
                ", addonType='" + addonType + '\'' +
                ", isInLockIn=" + isInLockIn +
                ", remainingLockInDays=" + remainingLockInDays +
                ", alternatePackageID=" + alternatePackageID +
                ", isHD=" + isHD +
                ", isAlreadyOpted=" + isAlreadyOpted +
                ", isSelected=" + isSelected +
                ", isMandatory=" + isMandatory +
                ", isPayingTermApplicable=" + isPayingTermApplicable +
                ", displayUnit=" + displayUnit +
                ", channelCount=" + channelCount +
                ", channels=" + channels +
                ", channells=" + channells +
                ", toBeContinued=" + toBeContinued +
                ", groupPackageID=" + groupPackageID +
                ", freeHDRegionalCount=" + freeHDRegionalCount +
                ", freeSDRegionalCount=" + freeSDRegionalCount +
                ", isNewZonalRegional=" + isNewZonalRegional +
                ", displayOrder=" + displayOrder +
                ", packageCategoryText=" + packageCategoryText +
                ", genre='" + genre + '\'' +
                ", tax=" + tax +
                ", associatedPackagePrice=" + associatedPackagePrice +
                ", associatedPackageID=" + associatedPackageID +
                ", type=" + type +
                ", isPackageIDSwaped=" + isPackageIDSwaped +
                ", originalPackageId=" + originalPackageId +
                ", originalDisplayPrice=" + originalDisplayPrice +
                '}';
    }

    /**
     * Public no-argument constructor. Gson uses it to create instances before filling fields, and
     * it leaves every field at its Java default.
     */
    public Result() {
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is what this bitmask reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 44 fields in declaration order and does not consult flags. The Parcel keeps no
     * names, only positions, so this sequence is the format: adding, removing or reordering a
     * field here without the same change in Result(Parcel) makes every later read pick up the
     * wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints use writeInt and Strings use writeString. writeString accepts null and the matching
        // readString returns null, so unset Strings survive the round trip.
        dest.writeInt(this.packageID);
        dest.writeString(this.packageName);
        dest.writeString(this.displayName);
        dest.writeString(this.packageNameWithPriceAndTax);
        dest.writeInt(this.displayPrice);
        dest.writeString(this.displayPriceWithTax);
        dest.writeString(this.packageType);
        dest.writeInt(this.priceWithTax);
        // Written as a double so the fraction survives. Reading it with readInt instead would
        // misalign every field after it.
        dest.writeDouble(this.priceWithoutTax);
        dest.writeInt(this.taxAmountOnPrice);
        dest.writeInt(this.offerPriceWithTax);
        dest.writeInt(this.offerPriceWithoutTax);
        dest.writeInt(this.schemeID);
        dest.writeInt(this.conaxPackageID);
        dest.writeInt(this.lokinDays);
        dest.writeInt(this.isExists);
        dest.writeString(this.addonType);
        dest.writeInt(this.isInLockIn);
        dest.writeInt(this.remainingLockInDays);
        dest.writeInt(this.alternatePackageID);
        dest.writeInt(this.isHD);
        dest.writeInt(this.isAlreadyOpted);
        dest.writeInt(this.isSelected);
        dest.writeInt(this.isMandatory);
        // The boolean is stored as one byte, 1 for true and 0 for false, and the reader turns it
        // back with != 0.
        dest.writeByte((byte) (this.isPayingTermApplicable ? 1 : 0));
        dest.writeString(this.displayUnit);
        dest.writeInt(this.channelCount);
        dest.writeString(this.channels);
        dest.writeString(this.channells);
        dest.writeInt(this.toBeContinued);
        dest.writeInt(this.groupPackageID);
        dest.writeInt(this.freeHDRegionalCount);
        dest.writeInt(this.freeSDRegionalCount);
        dest.writeInt(this.isNewZonalRegional);
        dest.writeInt(this.displayOrder);
        dest.writeString(this.packageCategoryText);
        dest.writeString(this.genre);
        dest.writeString(this.tax);
        dest.writeInt(this.associatedPackagePrice);
        dest.writeInt(this.associatedPackageID);
        dest.writeString(this.type);
        dest.writeInt(this.isPackageIDSwaped);
        dest.writeInt(this.originalPackageId);
        // This is the last value written. Result(Parcel) must end with the same readInt so that a
        // Parcel holding several objects stays aligned for the next one.
        dest.writeInt(this.originalDisplayPrice);
    }

    /**
     * Rebuilds a Result by reading the Parcel in exactly the order writeToParcel used; it is
     * protected and reached through CREATOR. Only position ties a read to its field, so the type
     * of each read must match the write at the same step.
     */
    protected Result(Parcel in) {
        // The first read pairs with the first write, packageID, and each following line pairs with
        // the write at the same step.
        this.packageID = in.readInt();
        this.packageName = in.readString();
        this.displayName = in.readString();
        this.packageNameWithPriceAndTax = in.readString();
        this.displayPrice = in.readInt();
        this.displayPriceWithTax = in.readString();
        this.packageType = in.readString();
        this.priceWithTax = in.readInt();
        // readDouble mirrors the writeDouble for priceWithoutTax, so a value of 84.75 written
        // there comes back as 84.75.
        this.priceWithoutTax = in.readDouble();
        this.taxAmountOnPrice = in.readInt();
        this.offerPriceWithTax = in.readInt();
        this.offerPriceWithoutTax = in.readInt();
        this.schemeID = in.readInt();
        this.conaxPackageID = in.readInt();
        this.lokinDays = in.readInt();
        this.isExists = in.readInt();
        this.addonType = in.readString();
        this.isInLockIn = in.readInt();
        this.remainingLockInDays = in.readInt();
        this.alternatePackageID = in.readInt();
        this.isHD = in.readInt();
        this.isAlreadyOpted = in.readInt();
        this.isSelected = in.readInt();
        this.isMandatory = in.readInt();
        // Any non-zero byte reads as true, so the 1 written for true restores true and the 0
        // restores false.
        this.isPayingTermApplicable = in.readByte() != 0;
        this.displayUnit = in.readString();
        this.channelCount = in.readInt();
        this.channels = in.readString();
        this.channells = in.readString();
        this.toBeContinued = in.readInt();
        this.groupPackageID = in.readInt();
        this.freeHDRegionalCount = in.readInt();
        this.freeSDRegionalCount = in.readInt();
        this.isNewZonalRegional = in.readInt();
        this.displayOrder = in.readInt();
        this.packageCategoryText = in.readString();
        this.genre = in.readString();
        this.tax = in.readString();
        this.associatedPackagePrice = in.readInt();
        this.associatedPackageID = in.readInt();
        this.type = in.readString();
        this.isPackageIDSwaped = in.readInt();
        this.originalPackageId = in.readInt();
        // This is the final read, after which the Parcel position sits just past this object's
        // data, ready for whatever was written next.
        this.originalDisplayPrice = in.readInt();
    }

    /**
     * Android looks up this public static CREATOR field by name to unparcel Result objects,
     * including inside lists and arrays.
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
