/*
 * Holds one scheme record as Gson maps it from a JSON object, with each field bound to the JSON
 * key named in its @SerializedName. Every numeric value is a primitive int, so a key that is
 * absent or null leaves the field at 0, and 0 cannot be told apart from a missing value. The text
 * values DisplayName, SchemeName, SchemeType and Tax stay null when absent. The getters and
 * setters only read and write the fields, and Gson fills the fields directly by reflection, so the
 * accessor names play no part in the mapping.
 */
package in.evrolor.Model.GetSubscriberInfoForPackageChange_Old;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Scheme_old {
    /**
     * AutoSelect is an int flag, not a boolean: a JSON true or false under this key would make
     * Gson's int parsing throw rather than convert.
     */
    @SerializedName("AutoSelect")
    @Expose
    private int autoSelect;
    @SerializedName("ChannelCount")
    @Expose
    private int channelCount;
    /**
     * Every price-like field is an int, so the payload must send whole numbers here; a fractional
     * value such as 12.5 makes Gson's int reader throw and fails the whole parse.
     */
    @SerializedName("DiscountedPrice")
    @Expose
    private int discountedPrice;
    @SerializedName("DisplayName")
    @Expose
    private String displayName;
    @SerializedName("DisplayOrder")
    @Expose
    private int displayOrder;
    /**
     * DisplayPrice and DiscountedPrice are stored as sent; this class works out neither from the
     * other nor from the with-tax and without-tax prices.
     */
    @SerializedName("DisplayPrice")
    @Expose
    private int displayPrice;
    @SerializedName("GroupSchemeID")
    @Expose
    private int groupSchemeID;
    @SerializedName("HDCount")
    @Expose
    private int hDCount;
    @SerializedName("IsHD")
    @Expose
    private int isHD;
    @SerializedName("IsMandatory")
    @Expose
    private int isMandatory;
    /**
     * The three NCF amounts are separate keys and nothing here checks that NCFWithTax and
     * NCFWithoutTax agree with NCFPrice or with Tax.
     */
    @SerializedName("NCFPrice")
    @Expose
    private int nCFPrice;
    @SerializedName("NCFWithTax")
    @Expose
    private int nCFWithTax;
    @SerializedName("NCFWithoutTax")
    @Expose
    private int nCFWithoutTax;
    @SerializedName("OfferSchemeID")
    @Expose
    private int offerSchemeID;
    @SerializedName("PackageID")
    @Expose
    private int packageID;
    @SerializedName("PayTermID")
    @Expose
    private int payTermID;
    /**
     * PriceWithTax and PriceWithoutTax are read independently; for a key missing from the payload
     * the value is 0, not something derived from the other price.
     */
    @SerializedName("PriceWithTax")
    @Expose
    private int priceWithTax;
    @SerializedName("PriceWithoutTax")
    @Expose
    private int priceWithoutTax;
    @SerializedName("SDCount")
    @Expose
    private int sDCount;
    @SerializedName("SchemeCategory")
    @Expose
    private int schemeCategory;
    @SerializedName("SchemeID")
    @Expose
    private int schemeID;
    @SerializedName("SchemeName")
    @Expose
    private String schemeName;
    @SerializedName("SchemeType")
    @Expose
    private String schemeType;
    @SerializedName("SubscriptionChargeNet")
    @Expose
    private int subscriptionChargeNet;
    /**
     * The JSON key here is spelled "SubscriptionChargeNetWithouTax" and must match the payload
     * exactly; the Java field can be renamed freely, but changing this string stops the value from
     * binding and leaves 0.
     */
    @SerializedName("SubscriptionChargeNetWithouTax")
    @Expose
    private int subscriptionChargeNetWithouTax;
    /**
     * Tax is a String while every other amount is an int, so callers must parse it before any
     * arithmetic; it is null when the key is absent.
     */
    @SerializedName("Tax")
    @Expose
    private String tax;
    @SerializedName("ZoneID")
    @Expose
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

    public int getHDCount() {
        return hDCount;
    }

    public void setHDCount(int hDCount) {
        this.hDCount = hDCount;
    }

    /**
     * IsHD is an int flag like IsMandatory, so a JSON boolean under either key cannot be read into
     * it.
     */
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
