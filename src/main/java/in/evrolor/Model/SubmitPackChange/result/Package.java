/*
 * Describes one package entry in the pack-change result as a plain Gson-mapped bean. Each field is
 * bound to a fixed JSON key, and a getter and setter per field let callers read the parsed values
 * or change them afterwards. Apart from IsPayingTermApplicable, every value is held as a String,
 * including counts, prices, day counts and yes/no flags, so callers must parse or compare them
 * themselves. The class is not Parcelable, so passing it between Android components needs another
 * route.
 */
package in.evrolor.Model.SubmitPackChange.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson fills this class through its implicit no-arg constructor, so any field whose key is missing
 * from the JSON stays null.
 */
public class Package {

@SerializedName("AddonType")
@Expose
private String addonType;
@SerializedName("AlternatePackageID")
@Expose
private String alternatePackageID;
@SerializedName("AssociatedPackageID")
@Expose
private String associatedPackageID;
@SerializedName("AssociatedPackagePrice")
@Expose
private String associatedPackagePrice;
@SerializedName("BroadCasterDisplayName")
@Expose
private String broadCasterDisplayName;
/**
 * Counts are Strings. Gson's string adapter also accepts a JSON number, so a reply of 12 arrives
 * as "12" and must be parsed with Integer.parseInt before any arithmetic; a null or non-numeric
 * value makes that parse throw NumberFormatException.
 */
@SerializedName("ChannelCount")
@Expose
private String channelCount;
/**
 * Channells and Channels are two separate keys with separate fields. Each is filled only if its
 * own key appears, so reading one never falls back to the other.
 */
@SerializedName("Channells")
@Expose
private String channells;
@SerializedName("Channels")
@Expose
private String channels;
@SerializedName("ConaxPackageID")
@Expose
private String conaxPackageID;
@SerializedName("DisplayName")
@Expose
private String displayName;
@SerializedName("DisplayOrder")
@Expose
private String displayOrder;
/**
 * Prices come as text, so a value such as "199.00" needs parsing before adding or comparing;
 * BigDecimal keeps the decimal digits exact. Comparing the Strings directly puts "99" after "100".
 */
@SerializedName("DisplayPrice")
@Expose
private String displayPrice;
@SerializedName("DisplayPriceWithTax")
@Expose
private String displayPriceWithTax;
@SerializedName("DisplayUnit")
@Expose
private String displayUnit;
@SerializedName("FreeHDRegionalCount")
@Expose
private String freeHDRegionalCount;
@SerializedName("FreeSDRegionalCount")
@Expose
private String freeSDRegionalCount;
@SerializedName("Genre")
@Expose
private String genre;
@SerializedName("GroupPackageID")
@Expose
private String groupPackageID;
@SerializedName("HDCount")
@Expose
private String hDCount;
/**
 * Flag-like keys such as IsAlreadyOpted are Strings too. Gson turns a JSON true into the text
 * "true", so callers test these with string comparison, not as booleans.
 */
@SerializedName("IsAlreadyOpted")
@Expose
private String isAlreadyOpted;
@SerializedName("IsExists")
@Expose
private String isExists;
@SerializedName("IsHD")
@Expose
private String isHD;
@SerializedName("IsInLockIn")
@Expose
private String isInLockIn;
@SerializedName("IsMandatory")
@Expose
private String isMandatory;
@SerializedName("IsNewZonalRegional")
@Expose
private String isNewZonalRegional;
@SerializedName("IsPackageIDSwaped")
@Expose
private String isPackageIDSwaped;
/**
 * This is the only non-String field. It is a boxed Boolean, so it is null when the key is absent,
 * and unboxing it in an if test then throws a NullPointerException.
 */
@SerializedName("IsPayingTermApplicable")
@Expose
private Boolean isPayingTermApplicable;
@SerializedName("IsSelected")
@Expose
private String isSelected;
/**
 * LokinDays and RemainingLockInDays are distinct keys held separately, and nothing here derives
 * one from the other.
 */
@SerializedName("LokinDays")
@Expose
private String lokinDays;
/**
 * The NCF group (amount, amount with tax, and HD and SD totals) is carried as received; this class
 * computes no total from it.
 */
@SerializedName("NCF")
@Expose
private String nCF;
@SerializedName("NCFTotalHDCount")
@Expose
private String nCFTotalHDCount;
@SerializedName("NCFTotalSDCount")
@Expose
private String nCFTotalSDCount;
@SerializedName("NCFWithTax")
@Expose
private String nCFWithTax;
/**
 * Offer, original and plain prices each have their own field, with and without tax. The class
 * never checks that, for example, PriceWithTax equals PriceWithoutTax plus Tax.
 */
@SerializedName("OfferPriceWithTax")
@Expose
private String offerPriceWithTax;
@SerializedName("OfferPriceWithoutTax")
@Expose
private String offerPriceWithoutTax;
@SerializedName("OriginalDisplayPrice")
@Expose
private String originalDisplayPrice;
@SerializedName("OriginalPackageId")
@Expose
private String originalPackageId;
@SerializedName("PackageCategory")
@Expose
private String packageCategory;
@SerializedName("PackageCategoryText")
@Expose
private String packageCategoryText;
@SerializedName("PackageID")
@Expose
private String packageID;
@SerializedName("PackageName")
@Expose
private String packageName;
@SerializedName("PackageNameWithPriceAndTax")
@Expose
private String packageNameWithPriceAndTax;
@SerializedName("PackageType")
@Expose
private String packageType;
@SerializedName("PriceWithTax")
@Expose
private String priceWithTax;
@SerializedName("PriceWithoutTax")
@Expose
private String priceWithoutTax;
@SerializedName("RemainingLockInDays")
@Expose
private String remainingLockInDays;
@SerializedName("SDCount")
@Expose
private String sDCount;
@SerializedName("SchemeID")
@Expose
private String schemeID;
@SerializedName("Tax")
@Expose
private String tax;
@SerializedName("TaxAmountOnPrice")
@Expose
private String taxAmountOnPrice;
@SerializedName("ToBeContinued")
@Expose
private String toBeContinued;
/**
 * The two optimized totals are separate keys, one with tax and one without. Both are stored as
 * text and neither is derived from the per-package prices above.
 */
@SerializedName("TotalOptimizedPackgesPriceWithTax")
@Expose
private String totalOptimizedPackgesPriceWithTax;
@SerializedName("TotalOptimizedPackgesPriceWithoutTax")
@Expose
private String totalOptimizedPackgesPriceWithoutTax;
@SerializedName("Type")
@Expose
private String type;

/**
 * Getters return the stored reference as is, null included, because none of them applies a
 * default.
 */
public String getAddonType() {
return addonType;
}

/**
 * Setters overwrite without any check, so any text, including null, can be stored. With a default
 * Gson, a null field is left out when the object is written back to JSON.
 */
public void setAddonType(String addonType) {
this.addonType = addonType;
}

public String getAlternatePackageID() {
return alternatePackageID;
}

public void setAlternatePackageID(String alternatePackageID) {
this.alternatePackageID = alternatePackageID;
}

public String getAssociatedPackageID() {
return associatedPackageID;
}

public void setAssociatedPackageID(String associatedPackageID) {
this.associatedPackageID = associatedPackageID;
}

public String getAssociatedPackagePrice() {
return associatedPackagePrice;
}

public void setAssociatedPackagePrice(String associatedPackagePrice) {
this.associatedPackagePrice = associatedPackagePrice;
}

public String getBroadCasterDisplayName() {
return broadCasterDisplayName;
}

public void setBroadCasterDisplayName(String broadCasterDisplayName) {
this.broadCasterDisplayName = broadCasterDisplayName;
}

public String getChannelCount() {
return channelCount;
}

public void setChannelCount(String channelCount) {
this.channelCount = channelCount;
}

/**
 * Returns only the Channells field; a reply that used the Channels key leaves this null.
 */
public String getChannells() {
return channells;
}

public void setChannells(String channells) {
this.channells = channells;
}

public String getChannels() {
return channels;
}

public void setChannels(String channels) {
this.channels = channels;
}

public String getConaxPackageID() {
return conaxPackageID;
}

public void setConaxPackageID(String conaxPackageID) {
this.conaxPackageID = conaxPackageID;
}

public String getDisplayName() {
return displayName;
}

public void setDisplayName(String displayName) {
this.displayName = displayName;
}

public String getDisplayOrder() {
return displayOrder;
}

public void setDisplayOrder(String displayOrder) {
this.displayOrder = displayOrder;
}

public String getDisplayPrice() {
return displayPrice;
}

public void setDisplayPrice(String displayPrice) {
this.displayPrice = displayPrice;
}

public String getDisplayPriceWithTax() {
return displayPriceWithTax;
}

public void setDisplayPriceWithTax(String displayPriceWithTax) {
this.displayPriceWithTax = displayPriceWithTax;
}

public String getDisplayUnit() {
return displayUnit;
}

public void setDisplayUnit(String displayUnit) {
this.displayUnit = displayUnit;
}

public String getFreeHDRegionalCount() {
return freeHDRegionalCount;
}

public void setFreeHDRegionalCount(String freeHDRegionalCount) {
this.freeHDRegionalCount = freeHDRegionalCount;
}

public String getFreeSDRegionalCount() {
return freeSDRegionalCount;
}

public void setFreeSDRegionalCount(String freeSDRegionalCount) {
this.freeSDRegionalCount = freeSDRegionalCount;
}

public String getGenre() {
return genre;
}

public void setGenre(String genre) {
this.genre = genre;
}

public String getGroupPackageID() {
return groupPackageID;
}

public void setGroupPackageID(String groupPackageID) {
this.groupPackageID = groupPackageID;
}

/**
 * Gson binds by field, so accessor names such as getHDCount for the field hDCount matter only to
 * Java callers, not to parsing.
 */
public String getHDCount() {
return hDCount;
}

public void setHDCount(String hDCount) {
this.hDCount = hDCount;
}

public String getIsAlreadyOpted() {
return isAlreadyOpted;
}

public void setIsAlreadyOpted(String isAlreadyOpted) {
this.isAlreadyOpted = isAlreadyOpted;
}

public String getIsExists() {
return isExists;
}

public void setIsExists(String isExists) {
this.isExists = isExists;
}

public String getIsHD() {
return isHD;
}

public void setIsHD(String isHD) {
this.isHD = isHD;
}

public String getIsInLockIn() {
return isInLockIn;
}

public void setIsInLockIn(String isInLockIn) {
this.isInLockIn = isInLockIn;
}

public String getIsMandatory() {
return isMandatory;
}

public void setIsMandatory(String isMandatory) {
this.isMandatory = isMandatory;
}

public String getIsNewZonalRegional() {
return isNewZonalRegional;
}

public void setIsNewZonalRegional(String isNewZonalRegional) {
this.isNewZonalRegional = isNewZonalRegional;
}

public String getIsPackageIDSwaped() {
return isPackageIDSwaped;
}

public void setIsPackageIDSwaped(String isPackageIDSwaped) {
this.isPackageIDSwaped = isPackageIDSwaped;
}

/**
 * Returns the boxed value unchanged. A check such as
 * Boolean.TRUE.equals(getIsPayingTermApplicable()) treats null as false without throwing.
 */
public Boolean getIsPayingTermApplicable() {
return isPayingTermApplicable;
}

/**
 * Accepts null, which restores the state of a reply that lacked the key.
 */
public void setIsPayingTermApplicable(Boolean isPayingTermApplicable) {
this.isPayingTermApplicable = isPayingTermApplicable;
}

public String getIsSelected() {
return isSelected;
}

public void setIsSelected(String isSelected) {
this.isSelected = isSelected;
}

public String getLokinDays() {
return lokinDays;
}

public void setLokinDays(String lokinDays) {
this.lokinDays = lokinDays;
}

public String getNCF() {
return nCF;
}

public void setNCF(String nCF) {
this.nCF = nCF;
}

public String getNCFTotalHDCount() {
return nCFTotalHDCount;
}

public void setNCFTotalHDCount(String nCFTotalHDCount) {
this.nCFTotalHDCount = nCFTotalHDCount;
}

public String getNCFTotalSDCount() {
return nCFTotalSDCount;
}

public void setNCFTotalSDCount(String nCFTotalSDCount) {
this.nCFTotalSDCount = nCFTotalSDCount;
}

public String getNCFWithTax() {
return nCFWithTax;
}

public void setNCFWithTax(String nCFWithTax) {
this.nCFWithTax = nCFWithTax;
}

public String getOfferPriceWithTax() {
return offerPriceWithTax;
}

public void setOfferPriceWithTax(String offerPriceWithTax) {
this.offerPriceWithTax = offerPriceWithTax;
}

public String getOfferPriceWithoutTax() {
return offerPriceWithoutTax;
}

public void setOfferPriceWithoutTax(String offerPriceWithoutTax) {
this.offerPriceWithoutTax = offerPriceWithoutTax;
}

public String getOriginalDisplayPrice() {
return originalDisplayPrice;
}

public void setOriginalDisplayPrice(String originalDisplayPrice) {
this.originalDisplayPrice = originalDisplayPrice;
}

public String getOriginalPackageId() {
return originalPackageId;
}

public void setOriginalPackageId(String originalPackageId) {
this.originalPackageId = originalPackageId;
}

public String getPackageCategory() {
return packageCategory;
}

public void setPackageCategory(String packageCategory) {
this.packageCategory = packageCategory;
}

public String getPackageCategoryText() {
return packageCategoryText;
}

public void setPackageCategoryText(String packageCategoryText) {
this.packageCategoryText = packageCategoryText;
}

/**
 * PackageID is a String, so identifiers are matched with equals. Using == compares references and
 * fails for equal text that comes from separate parses.
 */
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

/**
 * Returns the remaining lock-in days as text, for example "30", which needs Integer.parseInt
 * before it can be compared with a number of days.
 */
public String getRemainingLockInDays() {
return remainingLockInDays;
}

public void setRemainingLockInDays(String remainingLockInDays) {
this.remainingLockInDays = remainingLockInDays;
}

public String getSDCount() {
return sDCount;
}

public void setSDCount(String sDCount) {
this.sDCount = sDCount;
}

public String getSchemeID() {
return schemeID;
}

public void setSchemeID(String schemeID) {
this.schemeID = schemeID;
}

public String getTax() {
return tax;
}

public void setTax(String tax) {
this.tax = tax;
}

public String getTaxAmountOnPrice() {
return taxAmountOnPrice;
}

public void setTaxAmountOnPrice(String taxAmountOnPrice) {
this.taxAmountOnPrice = taxAmountOnPrice;
}

public String getToBeContinued() {
return toBeContinued;
}

public void setToBeContinued(String toBeContinued) {
this.toBeContinued = toBeContinued;
}

public String getTotalOptimizedPackgesPriceWithTax() {
return totalOptimizedPackgesPriceWithTax;
}

public void setTotalOptimizedPackgesPriceWithTax(String totalOptimizedPackgesPriceWithTax) {
this.totalOptimizedPackgesPriceWithTax = totalOptimizedPackgesPriceWithTax;
}

public String getTotalOptimizedPackgesPriceWithoutTax() {
return totalOptimizedPackgesPriceWithoutTax;
}

public void setTotalOptimizedPackgesPriceWithoutTax(String totalOptimizedPackgesPriceWithoutTax) {
this.totalOptimizedPackgesPriceWithoutTax = totalOptimizedPackgesPriceWithoutTax;
}

/**
 * Type sits alongside PackageType and AddonType as a separate key, and each getter reads only its
 * own field.
 */
public String getType() {
return type;
}

public void setType(String type) {
this.type = type;
}

}
