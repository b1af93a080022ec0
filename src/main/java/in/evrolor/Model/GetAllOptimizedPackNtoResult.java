/*
 * Holds one package entry read from a JSON response and has no logic beyond storing and returning
 * values. Gson fills it by matching each exact, case-sensitive key in a @SerializedName annotation
 * to the field below it, and callers then read the values through the getters. Setters overwrite a
 * field with whatever they receive and check nothing. A key missing from the JSON leaves an int at
 * 0, a double at 0.0, the boolean at false and a String or Object field at null, so a stored zero
 * looks the same as a key that never arrived.
 */
package in.evrolor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson and callers use the implicit no-argument one, and every
 * field keeps its Java default until deserialization or a setter fills it.
 */
public class GetAllOptimizedPackNtoResult {

    @SerializedName("PackageID")
    @Expose
    private int packageID;
    @SerializedName("PackageName")
    @Expose
    private String packageName;
    /**
     * Typed as Object, so Gson picks the runtime type from the JSON value: a string gives String,
     * a number gives Double, an object gives a map, an array gives a list, and null stays null. A
     * caller must check the type before casting.
     */
    @SerializedName("DisplayName")
    @Expose
    private Object displayName;
    @SerializedName("PackageNameWithPriceAndTax")
    @Expose
    private Object packageNameWithPriceAndTax;
    /**
     * As an int, DisplayPrice must arrive as a whole number. Gson reads 99 or 99.0 as 99, but 99.5
     * makes parsing throw, and the whole entry fails with it.
     */
    @SerializedName("DisplayPrice")
    @Expose
    private int displayPrice;
    @SerializedName("DisplayPriceWithTax")
    @Expose
    private Object displayPriceWithTax;
    @SerializedName("PackageType")
    @Expose
    private String packageType;
    /**
     * The prices with tax, without tax and the tax amount are stored exactly as the server sends
     * them. Nothing here derives one from another, so setting priceWithoutTax leaves priceWithTax
     * unchanged.
     */
    @SerializedName("PriceWithTax")
    @Expose
    private int priceWithTax;
    @SerializedName("PriceWithoutTax")
    @Expose
    private int priceWithoutTax;
    @SerializedName("TaxAmountOnPrice")
    @Expose
    private int taxAmountOnPrice;
    @SerializedName("OfferPriceWithTax")
    @Expose
    private int offerPriceWithTax;
    @SerializedName("OfferPriceWithoutTax")
    @Expose
    private int offerPriceWithoutTax;
    /**
     * SchemeID is an int here, while the request class sends SchemeId as a String. The two keys
     * differ in case, and Gson matches keys exactly, so each class maps only its own spelling.
     */
    @SerializedName("SchemeID")
    @Expose
    private int schemeID;
    @SerializedName("ConaxPackageID")
    @Expose
    private int conaxPackageID;
    @SerializedName("LokinDays")
    @Expose
    private int lokinDays;
    /**
     * IsExists and most Is-prefixed fields after it are ints, not booleans. A JSON true or false
     * in one of these keys makes Gson fail, while any number, including 2 or -1, is stored as it
     * comes.
     */
    @SerializedName("IsExists")
    @Expose
    private int isExists;
    @SerializedName("AddonType")
    @Expose
    private Object addonType;
    @SerializedName("IsInLockIn")
    @Expose
    private int isInLockIn;
    /**
     * RemainingLockInDays, LokinDays and IsInLockIn are stored separately, and no rule links them,
     * so any mix of values from the server or from the setters is kept as given.
     */
    @SerializedName("RemainingLockInDays")
    @Expose
    private int remainingLockInDays;
    @SerializedName("AlternatePackageID")
    @Expose
    private int alternatePackageID;
    @SerializedName("IsHD")
    @Expose
    private int isHD;
    @SerializedName("IsAlreadyOpted")
    @Expose
    private int isAlreadyOpted;
    @SerializedName("IsSelected")
    @Expose
    private int isSelected;
    @SerializedName("IsMandatory")
    @Expose
    private int isMandatory;
    /**
     * The only boolean field. Gson reads and writes the field directly and never calls its
     * accessors.
     */
    @SerializedName("IsPayingTermApplicable")
    @Expose
    private boolean isPayingTermApplicable;
    @SerializedName("DisplayUnit")
    @Expose
    private Object displayUnit;
    @SerializedName("ChannelCount")
    @Expose
    private int channelCount;
    /**
     * Channels and Channells are two different JSON keys bound to two separate fields. A response
     * that fills only one leaves the other null, and setting one never changes the other.
     */
    @SerializedName("Channels")
    @Expose
    private Object channels;
    @SerializedName("Channells")
    @Expose
    private Object channells;
    @SerializedName("ToBeContinued")
    @Expose
    private int toBeContinued;
    @SerializedName("GroupPackageID")
    @Expose
    private int groupPackageID;
    /**
     * The free HD and SD regional counts are kept as separate ints with no stored total. A caller
     * that needs both must add them, so 2 HD and 3 SD give 5.
     */
    @SerializedName("FreeHDRegionalCount")
    @Expose
    private int freeHDRegionalCount;
    @SerializedName("FreeSDRegionalCount")
    @Expose
    private int freeSDRegionalCount;
    @SerializedName("IsNewZonalRegional")
    @Expose
    private int isNewZonalRegional;
    /**
     * DisplayOrder is only stored. Nothing in this class sorts entries, so any ordering by this
     * value happens in the code that holds the list.
     */
    @SerializedName("DisplayOrder")
    @Expose
    private int displayOrder;
    @SerializedName("PackageCategoryText")
    @Expose
    private Object packageCategoryText;
    @SerializedName("Genre")
    @Expose
    private Object genre;
    @SerializedName("Tax")
    @Expose
    private Object tax;
    @SerializedName("AssociatedPackagePrice")
    @Expose
    private int associatedPackagePrice;
    @SerializedName("AssociatedPackageID")
    @Expose
    private int associatedPackageID;
    @SerializedName("Type")
    @Expose
    private Object type;
    /**
     * IsPackageIDSwaped, OriginalPackageId and OriginalDisplayPrice sit beside packageID and
     * displayPrice, but no code ties them together. Changing packageID through its setter does not
     * update originalPackageId.
     */
    @SerializedName("IsPackageIDSwaped")
    @Expose
    private int isPackageIDSwaped;
    @SerializedName("OriginalPackageId")
    @Expose
    private int originalPackageId;
    @SerializedName("OriginalDisplayPrice")
    @Expose
    private int originalDisplayPrice;
    @SerializedName("NCF")
    @Expose
    private int nCF;
    /**
     * NCFWithTax is a double while NCF is an int. NCF takes only whole numbers, but NCFWithTax
     * keeps fractions such as 23.6. Because a double carries binary rounding, a sum of several
     * such values may need rounding before it is shown.
     */
    @SerializedName("NCFWithTax")
    @Expose
    private double nCFWithTax;
    @SerializedName("SDCount")
    @Expose
    private int sDCount;
    @SerializedName("HDCount")
    @Expose
    private int hDCount;
    /**
     * The two NCF totals are held apart from SDCount and HDCount, and no rule makes any of the
     * four counts agree with another.
     */
    @SerializedName("NCFTotalSDCount")
    @Expose
    private int nCFTotalSDCount;
    @SerializedName("NCFTotalHDCount")
    @Expose
    private int nCFTotalHDCount;
    @SerializedName("BroadCasterDisplayName")
    @Expose
    private Object broadCasterDisplayName;
    @SerializedName("PackageCategory")
    @Expose
    private String packageCategory;
    /**
     * The total with tax is a double and the total without tax is an int, so they differ in
     * precision. A total of 300 without tax can sit beside 330.75 with tax, and a fractional value
     * in the key without tax makes parsing fail.
     */
    @SerializedName("TotalOptimizedPackgesPriceWithTax")
    @Expose
    private double totalOptimizedPackgesPriceWithTax;
    @SerializedName("TotalOptimizedPackgesPriceWithoutTax")
    @Expose
    private int totalOptimizedPackgesPriceWithoutTax;

    /**
     * 
     * @return
     *     The packageID
     */
    public int getPackageID() {
        return packageID;
    }

    /**
     * 
     * @param packageID
     *     The PackageID
     */
    public void setPackageID(int packageID) {
        // Takes any int, including 0 and negatives; nothing checks the ID against other entries or
        // against any list of known packages.
        this.packageID = packageID;
    }

    /**
     * 
     * @return
     *     The packageName
     */
    public String getPackageName() {
        return packageName;
    }

    /**
     * 
     * @param packageName
     *     The PackageName
     */
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * 
     * @return
     *     The displayName
     */
    public Object getDisplayName() {
        // Returns the raw Object Gson produced, which may be a String, a Double, a map, a list or
        // null, depending on the JSON value.
        return displayName;
    }

    /**
     * 
     * @param displayName
     *     The DisplayName
     */
    public void setDisplayName(Object displayName) {
        this.displayName = displayName;
    }

    /**
     * 
     * @return
     *     The packageNameWithPriceAndTax
     */
    public Object getPackageNameWithPriceAndTax() {
        return packageNameWithPriceAndTax;
    }

    /**
     * 
     * @param packageNameWithPriceAndTax
     *     The PackageNameWithPriceAndTax
     */
    public void setPackageNameWithPriceAndTax(Object packageNameWithPriceAndTax) {
        this.packageNameWithPriceAndTax = packageNameWithPriceAndTax;
    }

    /**
     * 
     * @return
     *     The displayPrice
     */
    public int getDisplayPrice() {
        return displayPrice;
    }

    /**
     * 
     * @param displayPrice
     *     The DisplayPrice
     */
    public void setDisplayPrice(int displayPrice) {
        this.displayPrice = displayPrice;
    }

    /**
     * 
     * @return
     *     The displayPriceWithTax
     */
    public Object getDisplayPriceWithTax() {
        // Like the other Object getters, this returns a Double, not an int, when the JSON held a
        // number. A caller comparing it with the int displayPrice must convert the value first.
        return displayPriceWithTax;
    }

    /**
     * 
     * @param displayPriceWithTax
     *     The DisplayPriceWithTax
     */
    public void setDisplayPriceWithTax(Object displayPriceWithTax) {
        this.displayPriceWithTax = displayPriceWithTax;
    }

    /**
     * 
     * @return
     *     The packageType
     */
    public String getPackageType() {
        return packageType;
    }

    /**
     * 
     * @param packageType
     *     The PackageType
     */
    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    /**
     * 
     * @return
     *     The priceWithTax
     */
    public int getPriceWithTax() {
        return priceWithTax;
    }

    /**
     * 
     * @param priceWithTax
     *     The PriceWithTax
     */
    public void setPriceWithTax(int priceWithTax) {
        this.priceWithTax = priceWithTax;
    }

    /**
     * 
     * @return
     *     The priceWithoutTax
     */
    public int getPriceWithoutTax() {
        return priceWithoutTax;
    }

    /**
     * 
     * @param priceWithoutTax
     *     The PriceWithoutTax
     */
    public void setPriceWithoutTax(int priceWithoutTax) {
        this.priceWithoutTax = priceWithoutTax;
    }

    /**
     * 
     * @return
     *     The taxAmountOnPrice
     */
    public int getTaxAmountOnPrice() {
        return taxAmountOnPrice;
    }

    /**
     * 
     * @param taxAmountOnPrice
     *     The TaxAmountOnPrice
     */
    public void setTaxAmountOnPrice(int taxAmountOnPrice) {
        this.taxAmountOnPrice = taxAmountOnPrice;
    }

    /**
     * 
     * @return
     *     The offerPriceWithTax
     */
    public int getOfferPriceWithTax() {
        return offerPriceWithTax;
    }

    /**
     * 
     * @param offerPriceWithTax
     *     The OfferPriceWithTax
     */
    public void setOfferPriceWithTax(int offerPriceWithTax) {
        this.offerPriceWithTax = offerPriceWithTax;
    }

    /**
     * 
     * @return
     *     The offerPriceWithoutTax
     */
    public int getOfferPriceWithoutTax() {
        return offerPriceWithoutTax;
    }

    /**
     * 
     * @param offerPriceWithoutTax
     *     The OfferPriceWithoutTax
     */
    public void setOfferPriceWithoutTax(int offerPriceWithoutTax) {
        this.offerPriceWithoutTax = offerPriceWithoutTax;
    }

    /**
     * 
     * @return
     *     The schemeID
     */
    public int getSchemeID() {
        return schemeID;
    }

    /**
     * 
     * @param schemeID
     *     The SchemeID
     */
    public void setSchemeID(int schemeID) {
        this.schemeID = schemeID;
    }

    /**
     * 
     * @return
     *     The conaxPackageID
     */
    public int getConaxPackageID() {
        return conaxPackageID;
    }

    /**
     * 
     * @param conaxPackageID
     *     The ConaxPackageID
     */
    public void setConaxPackageID(int conaxPackageID) {
        this.conaxPackageID = conaxPackageID;
    }

    /**
     * 
     * @return
     *     The lokinDays
     */
    public int getLokinDays() {
        return lokinDays;
    }

    /**
     * 
     * @param lokinDays
     *     The LokinDays
     */
    public void setLokinDays(int lokinDays) {
        this.lokinDays = lokinDays;
    }

    /**
     * 
     * @return
     *     The isExists
     */
    public int getIsExists() {
        return isExists;
    }

    /**
     * 
     * @param isExists
     *     The IsExists
     */
    public void setIsExists(int isExists) {
        this.isExists = isExists;
    }

    /**
     * 
     * @return
     *     The addonType
     */
    public Object getAddonType() {
        return addonType;
    }

    /**
     * 
     * @param addonType
     *     The AddonType
     */
    public void setAddonType(Object addonType) {
        this.addonType = addonType;
    }

    /**
     * 
     * @return
     *     The isInLockIn
     */
    public int getIsInLockIn() {
        return isInLockIn;
    }

    /**
     * 
     * @param isInLockIn
     *     The IsInLockIn
     */
    public void setIsInLockIn(int isInLockIn) {
        this.isInLockIn = isInLockIn;
    }

    /**
     * 
     * @return
     *     The remainingLockInDays
     */
    public int getRemainingLockInDays() {
        return remainingLockInDays;
    }

    /**
     * 
     * @param remainingLockInDays
     *     The RemainingLockInDays
     */
    public void setRemainingLockInDays(int remainingLockInDays) {
        this.remainingLockInDays = remainingLockInDays;
    }

    /**
     * 
     * @return
     *     The alternatePackageID
     */
    public int getAlternatePackageID() {
        return alternatePackageID;
    }

    /**
     * 
     * @param alternatePackageID
     *     The AlternatePackageID
     */
    public void setAlternatePackageID(int alternatePackageID) {
        this.alternatePackageID = alternatePackageID;
    }

    /**
     * 
     * @return
     *     The isHD
     */
    public int getIsHD() {
        return isHD;
    }

    /**
     * 
     * @param isHD
     *     The IsHD
     */
    public void setIsHD(int isHD) {
        this.isHD = isHD;
    }

    /**
     * 
     * @return
     *     The isAlreadyOpted
     */
    public int getIsAlreadyOpted() {
        return isAlreadyOpted;
    }

    /**
     * 
     * @param isAlreadyOpted
     *     The IsAlreadyOpted
     */
    public void setIsAlreadyOpted(int isAlreadyOpted) {
        this.isAlreadyOpted = isAlreadyOpted;
    }

    /**
     * 
     * @return
     *     The isSelected
     */
    public int getIsSelected() {
        return isSelected;
    }

    /**
     * 
     * @param isSelected
     *     The IsSelected
     */
    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * 
     * @return
     *     The isMandatory
     */
    public int getIsMandatory() {
        return isMandatory;
    }

    /**
     * 
     * @param isMandatory
     *     The IsMandatory
     */
    public void setIsMandatory(int isMandatory) {
        this.isMandatory = isMandatory;
    }

    /**
     * 
     * @return
     *     The isPayingTermApplicable
     */
    public boolean isIsPayingTermApplicable() {
        // The getter is named isIsPayingTermApplicable rather than getIsPayingTermApplicable. This
        // matters to any code that finds accessors by name, but not to Gson, which uses the field.
        return isPayingTermApplicable;
    }

    /**
     * 
     * @param isPayingTermApplicable
     *     The IsPayingTermApplicable
     */
    public void setIsPayingTermApplicable(boolean isPayingTermApplicable) {
        this.isPayingTermApplicable = isPayingTermApplicable;
    }

    /**
     * 
     * @return
     *     The displayUnit
     */
    public Object getDisplayUnit() {
        return displayUnit;
    }

    /**
     * 
     * @param displayUnit
     *     The DisplayUnit
     */
    public void setDisplayUnit(Object displayUnit) {
        this.displayUnit = displayUnit;
    }

    /**
     * 
     * @return
     *     The channelCount
     */
    public int getChannelCount() {
        return channelCount;
    }

    /**
     * 
     * @param channelCount
     *     The ChannelCount
     */
    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }

    /**
     * 
     * @return
     *     The channels
     */
    public Object getChannels() {
        // Returns the stored reference itself, so if Gson built a list or map here, changing the
        // returned object also changes this entry.
        return channels;
    }

    /**
     * 
     * @param channels
     *     The Channels
     */
    public void setChannels(Object channels) {
        this.channels = channels;
    }

    /**
     * 
     * @return
     *     The channells
     */
    public Object getChannells() {
        return channells;
    }

    /**
     * 
     * @param channells
     *     The Channells
     */
    public void setChannells(Object channells) {
        this.channells = channells;
    }

    /**
     * 
     * @return
     *     The toBeContinued
     */
    public int getToBeContinued() {
        return toBeContinued;
    }

    /**
     * 
     * @param toBeContinued
     *     The ToBeContinued
     */
    public void setToBeContinued(int toBeContinued) {
        this.toBeContinued = toBeContinued;
    }

    /**
     * 
     * @return
     *     The groupPackageID
     */
    public int getGroupPackageID() {
        return groupPackageID;
    }

    /**
     * 
     * @param groupPackageID
     *     The GroupPackageID
     */
    public void setGroupPackageID(int groupPackageID) {
        this.groupPackageID = groupPackageID;
    }

    /**
     * 
     * @return
     *     The freeHDRegionalCount
     */
    public int getFreeHDRegionalCount() {
        return freeHDRegionalCount;
    }

    /**
     * 
     * @param freeHDRegionalCount
     *     The FreeHDRegionalCount
     */
    public void setFreeHDRegionalCount(int freeHDRegionalCount) {
        this.freeHDRegionalCount = freeHDRegionalCount;
    }

    /**
     * 
     * @return
     *     The freeSDRegionalCount
     */
    public int getFreeSDRegionalCount() {
        return freeSDRegionalCount;
    }

    /**
     * 
     * @param freeSDRegionalCount
     *     The FreeSDRegionalCount
     */
    public void setFreeSDRegionalCount(int freeSDRegionalCount) {
        this.freeSDRegionalCount = freeSDRegionalCount;
    }

    /**
     * 
     * @return
     *     The isNewZonalRegional
     */
    public int getIsNewZonalRegional() {
        return isNewZonalRegional;
    }

    /**
     * 
     * @param isNewZonalRegional
     *     The IsNewZonalRegional
     */
    public void setIsNewZonalRegional(int isNewZonalRegional) {
        this.isNewZonalRegional = isNewZonalRegional;
    }

    /**
     * 
     * @return
     *     The displayOrder
     */
    public int getDisplayOrder() {
        return displayOrder;
    }

    /**
     * 
     * @param displayOrder
     *     The DisplayOrder
     */
    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    /**
     * 
     * @return
     *     The packageCategoryText
     */
    public Object getPackageCategoryText() {
        return packageCategoryText;
    }

    /**
     * 
     * @param packageCategoryText
     *     The PackageCategoryText
     */
    public void setPackageCategoryText(Object packageCategoryText) {
        this.packageCategoryText = packageCategoryText;
    }

    /**
     * 
     * @return
     *     The genre
     */
    public Object getGenre() {
        return genre;
    }

    /**
     * 
     * @param genre
     *     The Genre
     */
    public void setGenre(Object genre) {
        this.genre = genre;
    }

    /**
     * 
     * @return
     *     The tax
     */
    public Object getTax() {
        return tax;
    }

    /**
     * 
     * @param tax
     *     The Tax
     */
    public void setTax(Object tax) {
        this.tax = tax;
    }

    /**
     * 
     * @return
     *     The associatedPackagePrice
     */
    public int getAssociatedPackagePrice() {
        return associatedPackagePrice;
    }

    /**
     * 
     * @param associatedPackagePrice
     *     The AssociatedPackagePrice
     */
    public void setAssociatedPackagePrice(int associatedPackagePrice) {
        this.associatedPackagePrice = associatedPackagePrice;
    }

    /**
     * 
     * @return
     *     The associatedPackageID
     */
    public int getAssociatedPackageID() {
        return associatedPackageID;
    }

    /**
     * 
     * @param associatedPackageID
     *     The AssociatedPackageID
     */
    public void setAssociatedPackageID(int associatedPackageID) {
        this.associatedPackageID = associatedPackageID;
    }

    /**
     * 
     * @return
     *     The type
     */
    public Object getType() {
        return type;
    }

    /**
     * 
     * @param type
     *     The Type
     */
    public void setType(Object type) {
        this.type = type;
    }

    /**
     * 
     * @return
     *     The isPackageIDSwaped
     */
    public int getIsPackageIDSwaped() {
        return isPackageIDSwaped;
    }

    /**
     * 
     * @param isPackageIDSwaped
     *     The IsPackageIDSwaped
     */
    public void setIsPackageIDSwaped(int isPackageIDSwaped) {
        this.isPackageIDSwaped = isPackageIDSwaped;
    }

    /**
     * 
     * @return
     *     The originalPackageId
     */
    public int getOriginalPackageId() {
        return originalPackageId;
    }

    /**
     * 
     * @param originalPackageId
     *     The OriginalPackageId
     */
    public void setOriginalPackageId(int originalPackageId) {
        this.originalPackageId = originalPackageId;
    }

    /**
     * 
     * @return
     *     The originalDisplayPrice
     */
    public int getOriginalDisplayPrice() {
        return originalDisplayPrice;
    }

    /**
     * 
     * @param originalDisplayPrice
     *     The OriginalDisplayPrice
     */
    public void setOriginalDisplayPrice(int originalDisplayPrice) {
        this.originalDisplayPrice = originalDisplayPrice;
    }

    /**
     * 
     * @return
     *     The nCF
     */
    public int getNCF() {
        // Returns 0 both when the response sent 0 and when it had no NCF key, since the field is a
        // primitive int.
        return nCF;
    }

    /**
     * 
     * @param nCF
     *     The NCF
     */
    public void setNCF(int nCF) {
        this.nCF = nCF;
    }

    /**
     * 
     * @return
     *     The nCFWithTax
     */
    public double getNCFWithTax() {
        // Returns 0.0 when NCFWithTax was missing or sent as JSON null, because Gson leaves a
        // primitive field at its default instead of storing null.
        return nCFWithTax;
    }

    /**
     * 
     * @param nCFWithTax
     *     The NCFWithTax
     */
    public void setNCFWithTax(double nCFWithTax) {
        this.nCFWithTax = nCFWithTax;
    }

    /**
     * 
     * @return
     *     The sDCount
     */
    public int getSDCount() {
        return sDCount;
    }

    /**
     * 
     * @param sDCount
     *     The SDCount
     */
    public void setSDCount(int sDCount) {
        this.sDCount = sDCount;
    }

    /**
     * 
     * @return
     *     The hDCount
     */
    public int getHDCount() {
        return hDCount;
    }

    /**
     * 
     * @param hDCount
     *     The HDCount
     */
    public void setHDCount(int hDCount) {
        this.hDCount = hDCount;
    }

    /**
     * 
     * @return
     *     The nCFTotalSDCount
     */
    public int getNCFTotalSDCount() {
        return nCFTotalSDCount;
    }

    /**
     * 
     * @param nCFTotalSDCount
     *     The NCFTotalSDCount
     */
    public void setNCFTotalSDCount(int nCFTotalSDCount) {
        this.nCFTotalSDCount = nCFTotalSDCount;
    }

    /**
     * 
     * @return
     *     The nCFTotalHDCount
     */
    public int getNCFTotalHDCount() {
        return nCFTotalHDCount;
    }

    /**
     * 
     * @param nCFTotalHDCount
     *     The NCFTotalHDCount
     */
    public void setNCFTotalHDCount(int nCFTotalHDCount) {
        this.nCFTotalHDCount = nCFTotalHDCount;
    }

    /**
     * 
     * @return
     *     The broadCasterDisplayName
     */
    public Object getBroadCasterDisplayName() {
        return broadCasterDisplayName;
    }

    /**
     * 
     * @param broadCasterDisplayName
     *     The BroadCasterDisplayName
     */
    public void setBroadCasterDisplayName(Object broadCasterDisplayName) {
        this.broadCasterDisplayName = broadCasterDisplayName;
    }

    /**
     * 
     * @return
     *     The packageCategory
     */
    public String getPackageCategory() {
        return packageCategory;
    }

    /**
     * 
     * @param packageCategory
     *     The PackageCategory
     */
    public void setPackageCategory(String packageCategory) {
        this.packageCategory = packageCategory;
    }

    /**
     * 
     * @return
     *     The totalOptimizedPackgesPriceWithTax
     */
    public double getTotalOptimizedPackgesPriceWithTax() {
        // The result may be fractional, and nothing checks it against
        // totalOptimizedPackgesPriceWithoutTax, so a caller that needs them consistent must
        // compare the two itself.
        return totalOptimizedPackgesPriceWithTax;
    }

    /**
     * 
     * @param totalOptimizedPackgesPriceWithTax
     *     The TotalOptimizedPackgesPriceWithTax
     */
    public void setTotalOptimizedPackgesPriceWithTax(double totalOptimizedPackgesPriceWithTax) {
        this.totalOptimizedPackgesPriceWithTax = totalOptimizedPackgesPriceWithTax;
    }

    /**
     * 
     * @return
     *     The totalOptimizedPackgesPriceWithoutTax
     */
    public int getTotalOptimizedPackgesPriceWithoutTax() {
        return totalOptimizedPackgesPriceWithoutTax;
    }

    /**
     * 
     * @param totalOptimizedPackgesPriceWithoutTax
     *     The TotalOptimizedPackgesPriceWithoutTax
     */
    public void setTotalOptimizedPackgesPriceWithoutTax(int totalOptimizedPackgesPriceWithoutTax) {
        // Stores the value without rounding or checks, and nothing recalculates
        // totalOptimizedPackgesPriceWithTax from it.
        this.totalOptimizedPackgesPriceWithoutTax = totalOptimizedPackgesPriceWithoutTax;
    }

}
