/*
 * Holds one package entry from a subscriber-info response as a Gson-mapped bean. Each field is
 * bound to a JSON key by @SerializedName, and Gson fills the fields directly by reflection, so the
 * getters and setters play no part in parsing. Keys missing from the payload leave Java defaults:
 * 0 for int, false for boolean, and null for Object, String and the channel list. A JSON null on
 * an int field also leaves 0. Fields typed Object take whatever Gson builds for the raw JSON
 * value, while the Channels array is turned into Channel_old elements.
 */
package in.evrolor.Model.GetSubscriberInfoForPackageChange_Old;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Package_old {

    /**
     * Declared as Object, so Gson keeps the raw JSON shape: a string stays a String, a number
     * becomes a Double, an object becomes a LinkedTreeMap and an array an ArrayList. Callers must
     * check the runtime type before casting; for example, a value 3 arrives as 3.0.
     */
    @Expose
    @SerializedName("AddonType")
    private Object addonType;
    @Expose
    @SerializedName("AlternatePackageID")
    private int alternatePackageID;
    @Expose
    @SerializedName("AssociatedPackageID")
    private int associatedPackageID;
    /**
     * Prices here are int, so Gson accepts only whole JSON numbers. A fractional value such as
     * 149.5 makes parsing of the whole response fail with a JsonSyntaxException rather than being
     * rounded.
     */
    @Expose
    @SerializedName("AssociatedPackagePrice")
    private int associatedPackagePrice;
    @Expose
    @SerializedName("BroadCasterDisplayName")
    private Object broadCasterDisplayName;
    @Expose
    @SerializedName("ChannelCount")
    private int channelCount;
    /**
     * Channells and Channels are two distinct JSON keys bound to separate fields. This one stays
     * untyped, while the list further down receives Channel_old objects. Renaming either key would
     * stop it from matching the payload.
     */
    @Expose
    @SerializedName("Channells")
    private Object channells;
    @Expose
    @SerializedName("ConaxPackageID")
    private int conaxPackageID;
    @Expose
    @SerializedName("DisplayName")
    private String displayName;
    @Expose
    @SerializedName("DisplayOrder")
    private int displayOrder;
    @Expose
    @SerializedName("DisplayPrice")
    private int displayPrice;
    /**
     * Unlike DisplayPrice, the with-tax display value is untyped, so it may hold a String, a
     * Double or null depending on the JSON it was read from. It is not guaranteed to be numeric.
     */
    @Expose
    @SerializedName("DisplayPriceWithTax")
    private Object displayPriceWithTax;
    @Expose
    @SerializedName("DisplayUnit")
    private Object displayUnit;
    @Expose
    @SerializedName("FreeHDRegionalCount")
    private int freeHDRegionalCount;
    @Expose
    @SerializedName("FreeSDRegionalCount")
    private int freeSDRegionalCount;
    @Expose
    @SerializedName("Genre")
    private Object genre;
    @Expose
    @SerializedName("GroupPackageID")
    private int groupPackageID;
    @Expose
    @SerializedName("HDCount")
    private int hDCount;
    /**
     * The Is* flags in this class are ints, not booleans, except IsPayingTermApplicable. Gson will
     * not convert JSON true/false into an int, so a boolean sent for one of these keys fails the
     * parse. A value of 0 cannot tell an explicit 0 from a missing key.
     */
    @Expose
    @SerializedName("IsAlreadyOpted")
    private int isAlreadyOpted;
    @Expose
    @SerializedName("IsExists")
    private int isExists;
    @Expose
    @SerializedName("IsHD")
    private int isHD;
    @Expose
    @SerializedName("IsInLockIn")
    private int isInLockIn;
    @Expose
    @SerializedName("IsMandatory")
    private int isMandatory;
    @Expose
    @SerializedName("IsNewZonalRegional")
    private int isNewZonalRegional;
    @Expose
    @SerializedName("IsPackageIDSwaped")
    private int isPackageIDSwaped;
    /**
     * This is the only boolean in the class. Gson reads it only from JSON true/false or from a
     * string, where "true" gives true and any other text gives false. A numeric 0 or 1 for this
     * key fails the parse.
     */
    @Expose
    @SerializedName("IsPayingTermApplicable")
    private boolean isPayingTermApplicable;
    @Expose
    @SerializedName("IsSelected")
    private int isSelected;
    /**
     * LokinDays and RemainingLockInDays are separate keys read independently. Nothing here derives
     * one from the other or checks that the remaining count stays within the total.
     */
    @Expose
    @SerializedName("LokinDays")
    private int lokinDays;
    /**
     * All NCF values are whole-number ints. NCFWithTax is read as its own key, not computed in
     * this class from NCF and a rate.
     */
    @Expose
    @SerializedName("NCF")
    private int nCF;
    @Expose
    @SerializedName("NCFTotalHDCount")
    private int nCFTotalHDCount;
    @Expose
    @SerializedName("NCFTotalSDCount")
    private int nCFTotalSDCount;
    @Expose
    @SerializedName("NCFWithTax")
    private int nCFWithTax;
    /**
     * The with-tax and without-tax price pairs are independent fields. Nothing here checks that
     * they differ by TaxAmountOnPrice or relate to each other in any way.
     */
    @Expose
    @SerializedName("OfferPriceWithTax")
    private int offerPriceWithTax;
    @Expose
    @SerializedName("OfferPriceWithoutTax")
    private int offerPriceWithoutTax;
    @Expose
    @SerializedName("OriginalDisplayPrice")
    private int originalDisplayPrice;
    @Expose
    @SerializedName("OriginalPackageId")
    private int originalPackageId;
    @Expose
    @SerializedName("PackageCategory")
    private Object packageCategory;
    @Expose
    @SerializedName("PackageCategoryText")
    private Object packageCategoryText;
    /**
     * PackageID sits alongside AlternatePackageID, AssociatedPackageID, GroupPackageID,
     * OriginalPackageId and ConaxPackageID as separate ints. A 0 in any of them can mean either a
     * zero from the payload or an absent key.
     */
    @Expose
    @SerializedName("PackageID")
    private int packageID;
    @Expose
    @SerializedName("PackageName")
    private Object packageName;
    @Expose
    @SerializedName("PackageNameWithPriceAndTax")
    private Object packageNameWithPriceAndTax;
    @Expose
    @SerializedName("PackageType")
    private String packageType;
    @Expose
    @SerializedName("PriceWithTax")
    private int priceWithTax;
    @Expose
    @SerializedName("PriceWithoutTax")
    private int priceWithoutTax;
    @Expose
    @SerializedName("RemainingLockInDays")
    private int remainingLockInDays;
    @Expose
    @SerializedName("SDCount")
    private int sDCount;
    @Expose
    @SerializedName("SchemeID")
    private int schemeID;
    @Expose
    @SerializedName("Tax")
    private Object tax;
    @Expose
    @SerializedName("TaxAmountOnPrice")
    private int taxAmountOnPrice;
    @Expose
    @SerializedName("ToBeContinued")
    private int toBeContinued;
    @Expose
    @SerializedName("TotalOptimizedPackgesPriceWithTax")
    private int totalOptimizedPackgesPriceWithTax;
    @Expose
    @SerializedName("TotalOptimizedPackgesPriceWithoutTax")
    private int totalOptimizedPackgesPriceWithoutTax;
    @Expose
    @SerializedName("Type")
    private Object type;
    /**
     * This is null by default and stays null when the Channels key is absent or JSON null, whereas
     * an empty array yields an empty list, so callers must null-check before iterating. Gson takes
     * the element type from the generic declaration.
     */
    @Expose
    @SerializedName("Channels")
    private List<Channel_old> channels = null;

    public Object getAddonType() {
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

    public Object getBroadCasterDisplayName() {
        return broadCasterDisplayName;
    }

    public int getChannelCount() {
        return channelCount;
    }

    /**
     * Returns the untyped Channells value, not the parsed channel list; use getChannels to get
     * Channel_old elements.
     */
    public Object getChannells() {
        return channells;
    }

    /**
     * Hands out the same list instance Gson stored, so changes made through it change this
     * object's contents. It may be null.
     */
    public List<Channel_old> getChannels() {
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

    public Object getDisplayPriceWithTax() {
        return displayPriceWithTax;
    }

    public Object getDisplayUnit() {
        return displayUnit;
    }

    public int getFreeHDRegionalCount() {
        return freeHDRegionalCount;
    }

    public int getFreeSDRegionalCount() {
        return freeSDRegionalCount;
    }

    public Object getGenre() {
        return genre;
    }

    public int getGroupPackageID() {
        return groupPackageID;
    }

    public int getHDCount() {
        return hDCount;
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

    /**
     * The doubled isIs prefix follows the bean pattern for a boolean field named
     * isPayingTermApplicable. Gson ignores accessor names, so renaming this getter does not affect
     * JSON mapping, though bean-based tools would see a different property.
     */
    public boolean isIsPayingTermApplicable() {
        return isPayingTermApplicable;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public int getLokinDays() {
        return lokinDays;
    }

    public int getNCF() {
        return nCF;
    }

    public int getNCFTotalHDCount() {
        return nCFTotalHDCount;
    }

    public int getNCFTotalSDCount() {
        return nCFTotalSDCount;
    }

    public int getNCFWithTax() {
        return nCFWithTax;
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

    public Object getPackageCategory() {
        return packageCategory;
    }

    public Object getPackageCategoryText() {
        return packageCategoryText;
    }

    public int getPackageID() {
        return packageID;
    }

    public Object getPackageName() {
        return packageName;
    }

    public Object getPackageNameWithPriceAndTax() {
        return packageNameWithPriceAndTax;
    }

    public String getPackageType() {
        return packageType;
    }

    public int getPriceWithTax() {
        return priceWithTax;
    }

    public int getPriceWithoutTax() {
        return priceWithoutTax;
    }

    public int getRemainingLockInDays() {
        return remainingLockInDays;
    }

    public int getSDCount() {
        return sDCount;
    }

    public int getSchemeID() {
        return schemeID;
    }

    public Object getTax() {
        return tax;
    }

    public int getTaxAmountOnPrice() {
        return taxAmountOnPrice;
    }

    public int getToBeContinued() {
        return toBeContinued;
    }

    public int getTotalOptimizedPackgesPriceWithTax() {
        return totalOptimizedPackgesPriceWithTax;
    }

    public int getTotalOptimizedPackgesPriceWithoutTax() {
        return totalOptimizedPackgesPriceWithoutTax;
    }

    public Object getType() {
        return type;
    }

    public void setAddonType(Object addonType) {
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

    public void setBroadCasterDisplayName(Object broadCasterDisplayName) {
        this.broadCasterDisplayName = broadCasterDisplayName;
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }

    public void setChannells(Object channells) {
        this.channells = channells;
    }

    /**
     * Stores the given list by reference with no copy and no null check. Passing null clears
     * channels, and later mutations by the caller show through getChannels.
     */
    public void setChannels(List<Channel_old> channels) {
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

    public void setDisplayPriceWithTax(Object displayPriceWithTax) {
        this.displayPriceWithTax = displayPriceWithTax;
    }

    public void setDisplayUnit(Object displayUnit) {
        this.displayUnit = displayUnit;
    }

    public void setFreeHDRegionalCount(int freeHDRegionalCount) {
        this.freeHDRegionalCount = freeHDRegionalCount;
    }

    public void setFreeSDRegionalCount(int freeSDRegionalCount) {
        this.freeSDRegionalCount = freeSDRegionalCount;
    }

    public void setGenre(Object genre) {
        this.genre = genre;
    }

    public void setGroupPackageID(int groupPackageID) {
        this.groupPackageID = groupPackageID;
    }

    public void setHDCount(int hDCount) {
        this.hDCount = hDCount;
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

    public void setNCF(int nCF) {
        this.nCF = nCF;
    }

    public void setNCFTotalHDCount(int nCFTotalHDCount) {
        this.nCFTotalHDCount = nCFTotalHDCount;
    }

    public void setNCFTotalSDCount(int nCFTotalSDCount) {
        this.nCFTotalSDCount = nCFTotalSDCount;
    }

    public void setNCFWithTax(int nCFWithTax) {
        this.nCFWithTax = nCFWithTax;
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

    public void setPackageCategory(Object packageCategory) {
        this.packageCategory = packageCategory;
    }

    public void setPackageCategoryText(Object packageCategoryText) {
        this.packageCategoryText = packageCategoryText;
    }

    public void setPackageID(int packageID) {
        this.packageID = packageID;
    }

    public void setPackageName(Object packageName) {
        this.packageName = packageName;
    }

    public void setPackageNameWithPriceAndTax(Object packageNameWithPriceAndTax) {
        this.packageNameWithPriceAndTax = packageNameWithPriceAndTax;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public void setPriceWithTax(int priceWithTax) {
        this.priceWithTax = priceWithTax;
    }

    public void setPriceWithoutTax(int priceWithoutTax) {
        this.priceWithoutTax = priceWithoutTax;
    }

    public void setRemainingLockInDays(int remainingLockInDays) {
        this.remainingLockInDays = remainingLockInDays;
    }

    public void setSDCount(int sDCount) {
        this.sDCount = sDCount;
    }

    public void setSchemeID(int schemeID) {
        this.schemeID = schemeID;
    }

    public void setTax(Object tax) {
        this.tax = tax;
    }

    public void setTaxAmountOnPrice(int taxAmountOnPrice) {
        this.taxAmountOnPrice = taxAmountOnPrice;
    }

    public void setToBeContinued(int toBeContinued) {
        this.toBeContinued = toBeContinued;
    }

    public void setTotalOptimizedPackgesPriceWithTax(int totalOptimizedPackgesPriceWithTax) {
        this.totalOptimizedPackgesPriceWithTax = totalOptimizedPackgesPriceWithTax;
    }

    public void setTotalOptimizedPackgesPriceWithoutTax(int totalOptimizedPackgesPriceWithoutTax) {
        this.totalOptimizedPackgesPriceWithoutTax = totalOptimizedPackgesPriceWithoutTax;
    }

    /**
     * Like every setter here, this only assigns the field. Nothing validates values or keeps
     * related fields, such as the ID and price pairs, consistent.
     */
    public void setType(Object type) {
        this.type = type;
    }
}
