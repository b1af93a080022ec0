package in.evrolor.Model.DPOpackModel;

import android.os.Parcel;
import android.os.Parcelable;

import g9.a_2;
import g9.c_2;

/**
 * Prices, IDs and flags are all kept as strings. Callers must parse them before comparing or doing
 * arithmetic, and must expect null for any value never set.
 */
public class Result implements Parcelable {
    @c_2("SchemeID")
    @a_2
    private String schemeID;
    @c_2("SchemeName")
    @a_2
    private String schemeName;
    @c_2("DisplayName")
    @a_2
    private String displayName;
    @c_2("SchemeType")
    @a_2
    private String schemeType;
    @c_2("PriceWithTax")
    @a_2
    private String priceWithTax;
    @c_2("PriceWithoutTax")
    @a_2
    private String priceWithoutTax;
    @c_2("SubscriptionChargeNet")
    @a_2
    private String subscriptionChargeNet;
    @c_2("SubscriptionChargeNetWithouTax")
    @a_2
    private String subscriptionChargeNetWithouTax;
    @c_2("DisplayPrice")
    @a_2
    private String displayPrice;
    @c_2("GroupSchemeID")
    @a_2
    private String groupSchemeID;
    @c_2("SchemeCategory")
    @a_2
    private String schemeCategory;
    @c_2("IsHD")
    @a_2
    private String isHD;
    @c_2("ZoneID")
    @a_2
    private String zoneID;
    @c_2("PackageID")
    @a_2
    private String packageID;
    @c_2("DisplayOrder")
    @a_2
    private String displayOrder;
    @c_2("AutoSelect")
    @a_2
    private String autoSelect;
    @c_2("IsMandatory")
    @a_2
    private String isMandatory;
    @c_2("DiscountedPrice")
    @a_2
    private String discountedPrice;
    @c_2("Tax")
    @a_2
    private Tax tax;
    @c_2("PayTermID")
    @a_2
    private String payTermID;
    @c_2("OfferSchemeID")
    @a_2
    private String offerSchemeID;
    @c_2("PackageType")
    @a_2
    private String packageType;
    @c_2("NCFPrice")
    @a_2
    private String NCFPrice;

    public String getAutoSelect() {
        return autoSelect;
    }

    public String getDiscountedPrice() {
        return discountedPrice;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDisplayOrder() {
        return displayOrder;
    }

    public String getDisplayPrice() {
        return displayPrice;
    }

    public String getGroupSchemeID() {
        return groupSchemeID;
    }

    public String getIsHD() {
        return isHD;
    }

    public String getIsMandatory() {
        return isMandatory;
    }

    public String getNCFPrice() {
        return NCFPrice;
    }

    public String getOfferSchemeID() {
        return offerSchemeID;
    }

    public String getPackageID() {
        return packageID;
    }

    public String getPackageType() {
        return packageType;
    }

    public String getPayTermID() {
        return payTermID;
    }

    public String getPriceWithTax() {
        return priceWithTax;
    }

    public String getPriceWithoutTax() {
        return priceWithoutTax;
    }

    public String getSchemeCategory() {
        return schemeCategory;
    }

    public String getSchemeID() {
        return schemeID;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public String getSchemeType() {
        return schemeType;
    }

    public String getSubscriptionChargeNet() {
        return subscriptionChargeNet;
    }

    public String getSubscriptionChargeNetWithouTax() {
        return subscriptionChargeNetWithouTax;
    }

    public Tax getTax() {
        return tax;
    }

    public String getZoneID() {
        return zoneID;
    }

    public void setAutoSelect(String autoSelect) {
        this.autoSelect = autoSelect;
    }

    public void setDiscountedPrice(String discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDisplayOrder(String displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setDisplayPrice(String displayPrice) {
        this.displayPrice = displayPrice;
    }

    public void setGroupSchemeID(String groupSchemeID) {
        this.groupSchemeID = groupSchemeID;
    }

    public void setIsHD(String isHD) {
        this.isHD = isHD;
    }

    public void setIsMandatory(String isMandatory) {
        this.isMandatory = isMandatory;
    }

    public void setNCFPrice(String NCFPrice) {
        this.NCFPrice = NCFPrice;
    }

    public void setOfferSchemeID(String offerSchemeID) {
        this.offerSchemeID = offerSchemeID;
    }

    public void setPackageID(String packageID) {
        this.packageID = packageID;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public void setPayTermID(String payTermID) {
        this.payTermID = payTermID;
    }

    public void setPriceWithTax(String priceWithTax) {
        this.priceWithTax = priceWithTax;
    }

    public void setPriceWithoutTax(String priceWithoutTax) {
        this.priceWithoutTax = priceWithoutTax;
    }

    public void setSchemeCategory(String schemeCategory) {
        this.schemeCategory = schemeCategory;
    }

    public void setSchemeID(String schemeID) {
        this.schemeID = schemeID;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public void setSchemeType(String schemeType) {
        this.schemeType = schemeType;
    }

    public void setSubscriptionChargeNet(String subscriptionChargeNet) {
        this.subscriptionChargeNet = subscriptionChargeNet;
    }

    public void setSubscriptionChargeNetWithouTax(String subscriptionChargeNetWithouTax) {
        this.subscriptionChargeNetWithouTax = subscriptionChargeNetWithouTax;
    }

    public void setTax(Tax tax) {
        this.tax = tax;
    }

    public void setZoneID(String zoneID) {
        this.zoneID = zoneID;
    }

    /**
     * Anything that renders this object through toString shows displayName. This returns null when
     * no display name was set.
     */
    @Override
    public String toString() {
        return this.displayName;
    }

    public Result() {
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild a Result from a Parcel.
     * Renaming or removing it breaks unparcelling.
     */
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

    /**
     * No file descriptors are written, so 0 is the correct mask.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is a contract with Result(Parcel). Both must list the same 23 fields in the same
     * order, or every field after the first mismatch is read into the wrong member. Null strings
     * survive writeString and readString unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(schemeID);
        dest.writeString(schemeName);
        dest.writeString(displayName);
        dest.writeString(schemeType);
        dest.writeString(priceWithTax);
        dest.writeString(priceWithoutTax);
        dest.writeString(subscriptionChargeNet);
        dest.writeString(subscriptionChargeNetWithouTax);
        dest.writeString(displayPrice);
        dest.writeString(groupSchemeID);
        dest.writeString(schemeCategory);
        dest.writeString(isHD);
        dest.writeString(zoneID);
        dest.writeString(packageID);
        dest.writeString(displayOrder);
        dest.writeString(autoSelect);
        dest.writeString(isMandatory);
        dest.writeString(discountedPrice);
        // Tax is nested as its own Parcelable. A null tax is written as null and read back as
        // null.
        dest.writeParcelable(tax, flags);
        dest.writeString(payTermID);
        dest.writeString(offerSchemeID);
        dest.writeString(packageType);
        dest.writeString(NCFPrice);
    }

    /**
     * Reads must mirror writeToParcel exactly. A new field has to be added at the same position in
     * both methods.
     */
    protected Result(Parcel in) {
        schemeID = in.readString();
        schemeName = in.readString();
        displayName = in.readString();
        schemeType = in.readString();
        priceWithTax = in.readString();
        priceWithoutTax = in.readString();
        subscriptionChargeNet = in.readString();
        subscriptionChargeNetWithouTax = in.readString();
        displayPrice = in.readString();
        groupSchemeID = in.readString();
        schemeCategory = in.readString();
        isHD = in.readString();
        zoneID = in.readString();
        packageID = in.readString();
        displayOrder = in.readString();
        autoSelect = in.readString();
        isMandatory = in.readString();
        discountedPrice = in.readString();
        // Passing Tax's own class loader lets the framework find the app class when it rebuilds
        // the nested object.
        tax = (Tax) in.readParcelable(Tax.class.getClassLoader());
        payTermID = in.readString();
        offerSchemeID = in.readString();
        packageType = in.readString();
        NCFPrice = in.readString();
    }
}
