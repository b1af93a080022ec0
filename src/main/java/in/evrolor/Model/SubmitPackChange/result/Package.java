package in.evrolor.Model.SubmitPackChange.result;

import g9.a_2;
import g9.c_2;

/**
 * Plain holder with no Parcelable support, unlike the other result classes beside it, so it cannot
 * go into a Parcel or Bundle as is. Every field starts as null. Setters store whatever they
 * receive, null included, without any check.
 */
public class Package {

@c_2("AddonType")
@a_2
private String addonType;
@c_2("AlternatePackageID")
@a_2
private String alternatePackageID;
@c_2("AssociatedPackageID")
@a_2
private String associatedPackageID;
@c_2("AssociatedPackagePrice")
@a_2
private String associatedPackagePrice;
@c_2("BroadCasterDisplayName")
@a_2
private String broadCasterDisplayName;
/**
 * Counts such as this one are kept as Strings. A caller that needs a number must parse the text
 * itself and handle null or non-numeric content.
 */
@c_2("ChannelCount")
@a_2
private String channelCount;
/**
 * channells and channels are two separate fields, each with its own getter and setter. Setting one
 * never changes or falls back to the other.
 */
@c_2("Channells")
@a_2
private String channells;
@c_2("Channels")
@a_2
private String channels;
@c_2("ConaxPackageID")
@a_2
private String conaxPackageID;
@c_2("DisplayName")
@a_2
private String displayName;
@c_2("DisplayOrder")
@a_2
private String displayOrder;
/**
 * All prices, tax amounts and totals in this class are Strings. No rounding, currency or tax
 * arithmetic happens here. Any sum or comparison must be done by the caller after parsing each
 * value.
 */
@c_2("DisplayPrice")
@a_2
private String displayPrice;
@c_2("DisplayPriceWithTax")
@a_2
private String displayPriceWithTax;
@c_2("DisplayUnit")
@a_2
private String displayUnit;
@c_2("FreeHDRegionalCount")
@a_2
private String freeHDRegionalCount;
@c_2("FreeSDRegionalCount")
@a_2
private String freeSDRegionalCount;
@c_2("Genre")
@a_2
private String genre;
@c_2("GroupPackageID")
@a_2
private String groupPackageID;
@c_2("HDCount")
@a_2
private String hDCount;
/**
 * Yes/no values such as this one are Strings, not Boolean. Tests must compare the text, and an
 * unset value is null rather than false.
 */
@c_2("IsAlreadyOpted")
@a_2
private String isAlreadyOpted;
@c_2("IsExists")
@a_2
private String isExists;
@c_2("IsHD")
@a_2
private String isHD;
@c_2("IsInLockIn")
@a_2
private String isInLockIn;
@c_2("IsMandatory")
@a_2
private String isMandatory;
@c_2("IsNewZonalRegional")
@a_2
private String isNewZonalRegional;
@c_2("IsPackageIDSwaped")
@a_2
private String isPackageIDSwaped;
/**
 * This is the only flag held as a Boolean. It is null until set, and unboxing null into a boolean
 * throws NullPointerException.
 */
@c_2("IsPayingTermApplicable")
@a_2
private Boolean isPayingTermApplicable;
@c_2("IsSelected")
@a_2
private String isSelected;
/**
 * Lock-in day values, like the counts, are text and need parsing before any date or day
 * arithmetic.
 */
@c_2("LokinDays")
@a_2
private String lokinDays;
@c_2("NCF")
@a_2
private String nCF;
@c_2("NCFTotalHDCount")
@a_2
private String nCFTotalHDCount;
@c_2("NCFTotalSDCount")
@a_2
private String nCFTotalSDCount;
@c_2("NCFWithTax")
@a_2
private String nCFWithTax;
@c_2("OfferPriceWithTax")
@a_2
private String offerPriceWithTax;
@c_2("OfferPriceWithoutTax")
@a_2
private String offerPriceWithoutTax;
@c_2("OriginalDisplayPrice")
@a_2
private String originalDisplayPrice;
/**
 * Kept apart from packageID. Neither setter touches the other field, so the two can hold different
 * values.
 */
@c_2("OriginalPackageId")
@a_2
private String originalPackageId;
@c_2("PackageCategory")
@a_2
private String packageCategory;
@c_2("PackageCategoryText")
@a_2
private String packageCategoryText;
/**
 * Identifiers are Strings, so equality checks must use equals, not ==.
 */
@c_2("PackageID")
@a_2
private String packageID;
@c_2("PackageName")
@a_2
private String packageName;
@c_2("PackageNameWithPriceAndTax")
@a_2
private String packageNameWithPriceAndTax;
@c_2("PackageType")
@a_2
private String packageType;
@c_2("PriceWithTax")
@a_2
private String priceWithTax;
@c_2("PriceWithoutTax")
@a_2
private String priceWithoutTax;
@c_2("RemainingLockInDays")
@a_2
private String remainingLockInDays;
@c_2("SDCount")
@a_2
private String sDCount;
@c_2("SchemeID")
@a_2
private String schemeID;
@c_2("Tax")
@a_2
private String tax;
@c_2("TaxAmountOnPrice")
@a_2
private String taxAmountOnPrice;
@c_2("ToBeContinued")
@a_2
private String toBeContinued;
@c_2("TotalOptimizedPackgesPriceWithTax")
@a_2
private String totalOptimizedPackgesPriceWithTax;
@c_2("TotalOptimizedPackgesPriceWithoutTax")
@a_2
private String totalOptimizedPackgesPriceWithoutTax;
@c_2("Type")
@a_2
private String type;

public String getAddonType() {
return addonType;
}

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
 * Returns the wrapper as stored, possibly null. Boolean.TRUE.equals on the result avoids the
 * unboxing NullPointerException.
 */
public Boolean getIsPayingTermApplicable() {
return isPayingTermApplicable;
}

/**
 * Accepts null, which clears the flag back to its unset state rather than setting it to false.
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

public String getType() {
return type;
}

public void setType(String type) {
this.type = type;
}

}
