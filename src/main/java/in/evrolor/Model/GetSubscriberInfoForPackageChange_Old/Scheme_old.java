package in.evrolor.Model.GetSubscriberInfoForPackageChange_Old;

import g9.a_2;
import g9.c_2;

/**
 * Holds one scheme's values with no checks. Every setter stores its argument unchanged, so any
 * range or consistency rule is up to whoever fills or reads the object. Int fields left unset read
 * as 0 and String fields as null, so a 0 here cannot be told apart from a missing value.
 */
public class Scheme_old {
    /**
     * AutoSelect, IsHD and IsMandatory are ints rather than booleans. This class gives no meaning
     * to any particular value, so callers must agree on which numbers count as set.
     */
    @c_2("AutoSelect")
    @a_2
    private int autoSelect;
    @c_2("ChannelCount")
    @a_2
    private int channelCount;
    /**
     * Every price and charge field is an int and holds whole numbers only. A fractional amount
     * such as 153.40 cannot be kept without losing its fraction.
     */
    @c_2("DiscountedPrice")
    @a_2
    private int discountedPrice;
    @c_2("DisplayName")
    @a_2
    private String displayName;
    @c_2("DisplayOrder")
    @a_2
    private int displayOrder;
    @c_2("DisplayPrice")
    @a_2
    private int displayPrice;
    @c_2("GroupSchemeID")
    @a_2
    private int groupSchemeID;
    @c_2("HDCount")
    @a_2
    private int hDCount;
    @c_2("IsHD")
    @a_2
    private int isHD;
    @c_2("IsMandatory")
    @a_2
    private int isMandatory;
    @c_2("NCFPrice")
    @a_2
    private int nCFPrice;
    @c_2("NCFWithTax")
    @a_2
    private int nCFWithTax;
    @c_2("NCFWithoutTax")
    @a_2
    private int nCFWithoutTax;
    @c_2("OfferSchemeID")
    @a_2
    private int offerSchemeID;
    @c_2("PackageID")
    @a_2
    private int packageID;
    @c_2("PayTermID")
    @a_2
    private int payTermID;
    @c_2("PriceWithTax")
    @a_2
    private int priceWithTax;
    @c_2("PriceWithoutTax")
    @a_2
    private int priceWithoutTax;
    @c_2("SDCount")
    @a_2
    private int sDCount;
    @c_2("SchemeCategory")
    @a_2
    private int schemeCategory;
    @c_2("SchemeID")
    @a_2
    private int schemeID;
    @c_2("SchemeName")
    @a_2
    private String schemeName;
    @c_2("SchemeType")
    @a_2
    private String schemeType;
    @c_2("SubscriptionChargeNet")
    @a_2
    private int subscriptionChargeNet;
    @c_2("SubscriptionChargeNetWithouTax")
    @a_2
    private int subscriptionChargeNetWithouTax;
    /**
     * Tax is the one amount held as a String, so it is neither added to nor compared with the int
     * prices. This class does not check that priceWithTax equals priceWithoutTax plus tax.
     */
    @c_2("Tax")
    @a_2
    private String tax;
    @c_2("ZoneID")
    @a_2
    private int zoneID;

    public int getAutoSelect() {
        return autoSelect;
    }

    public void setAutoSelect(int autoSelect) {
        this.autoSelect = autoSelect;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }

    public int getDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(int discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public int getDisplayPrice() {
        return displayPrice;
    }

    public void setDisplayPrice(int displayPrice) {
        this.displayPrice = displayPrice;
    }

    public int getGroupSchemeID() {
        return groupSchemeID;
    }

    public void setGroupSchemeID(int groupSchemeID) {
        this.groupSchemeID = groupSchemeID;
    }

    /**
     * The getter and setter spell HD in upper case while the field starts with a lower-case h, so
     * a search by field name alone misses these accessors.
     */
    public int getHDCount() {
        return hDCount;
    }

    public void setHDCount(int hDCount) {
        this.hDCount = hDCount;
    }

    public int getIsHD() {
        return isHD;
    }

    public void setIsHD(int isHD) {
        this.isHD = isHD;
    }

    public int getIsMandatory() {
        return isMandatory;
    }

    public void setIsMandatory(int isMandatory) {
        this.isMandatory = isMandatory;
    }

    public int getNCFPrice() {
        return nCFPrice;
    }

    public void setNCFPrice(int nCFPrice) {
        this.nCFPrice = nCFPrice;
    }

    public int getNCFWithTax() {
        return nCFWithTax;
    }

    public void setNCFWithTax(int nCFWithTax) {
        this.nCFWithTax = nCFWithTax;
    }

    public int getNCFWithoutTax() {
        return nCFWithoutTax;
    }

    public void setNCFWithoutTax(int nCFWithoutTax) {
        this.nCFWithoutTax = nCFWithoutTax;
    }

    public int getOfferSchemeID() {
        return offerSchemeID;
    }

    public void setOfferSchemeID(int offerSchemeID) {
        this.offerSchemeID = offerSchemeID;
    }

    public int getPackageID() {
        return packageID;
    }

    public void setPackageID(int packageID) {
        this.packageID = packageID;
    }

    public int getPayTermID() {
        return payTermID;
    }

    public void setPayTermID(int payTermID) {
        this.payTermID = payTermID;
    }

    public int getPriceWithTax() {
        return priceWithTax;
    }

    public void setPriceWithTax(int priceWithTax) {
        this.priceWithTax = priceWithTax;
    }

    public int getPriceWithoutTax() {
        return priceWithoutTax;
    }

    public void setPriceWithoutTax(int priceWithoutTax) {
        this.priceWithoutTax = priceWithoutTax;
    }

    public int getSDCount() {
        return sDCount;
    }

    public void setSDCount(int sDCount) {
        this.sDCount = sDCount;
    }

    public int getSchemeCategory() {
        return schemeCategory;
    }

    public void setSchemeCategory(int schemeCategory) {
        this.schemeCategory = schemeCategory;
    }

    public int getSchemeID() {
        return schemeID;
    }

    public void setSchemeID(int schemeID) {
        this.schemeID = schemeID;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public String getSchemeType() {
        return schemeType;
    }

    public void setSchemeType(String schemeType) {
        this.schemeType = schemeType;
    }

    public int getSubscriptionChargeNet() {
        return subscriptionChargeNet;
    }

    public void setSubscriptionChargeNet(int subscriptionChargeNet) {
        this.subscriptionChargeNet = subscriptionChargeNet;
    }

    public int getSubscriptionChargeNetWithouTax() {
        return subscriptionChargeNetWithouTax;
    }

    public void setSubscriptionChargeNetWithouTax(int subscriptionChargeNetWithouTax) {
        this.subscriptionChargeNetWithouTax = subscriptionChargeNetWithouTax;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public int getZoneID() {
        return zoneID;
    }

    public void setZoneID(int zoneID) {
        this.zoneID = zoneID;
    }
}
