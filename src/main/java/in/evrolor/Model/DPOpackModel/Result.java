/*
 * Holds one pack entry read from a JSON response. Gson fills each field from the key named in its
 * @SerializedName, and every value is kept as a string except the nested Tax object. The class is
 * also Parcelable, so an instance can be passed between Android components. writeToParcel and the
 * Parcel constructor move the same 23 fields in the same order, and CREATOR is what the platform
 * calls to rebuild an instance. toString yields only the display name.
 */
package in.evrolor.Model.DPOpackModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result implements Parcelable {
    @SerializedName("SchemeID")
    @Expose
    private String schemeID;
    @SerializedName("SchemeName")
    @Expose
    private String schemeName;
    @SerializedName("DisplayName")
    @Expose
    private String displayName;
    @SerializedName("SchemeType")
    @Expose
    private String schemeType;
    /**
     * Prices are strings, so any sum or comparison needs parsing first. Left as text, "99.00"
     * sorts after "199.00" because the comparison runs character by character, not by amount.
     */
    @SerializedName("PriceWithTax")
    @Expose
    private String priceWithTax;
    @SerializedName("PriceWithoutTax")
    @Expose
    private String priceWithoutTax;
    @SerializedName("SubscriptionChargeNet")
    @Expose
    private String subscriptionChargeNet;
    /**
     * The annotation string must match the JSON key character for character. Changing it, even to
     * respell it, would leave this field null after parsing.
     */
    @SerializedName("SubscriptionChargeNetWithouTax")
    @Expose
    private String subscriptionChargeNetWithouTax;
    @SerializedName("DisplayPrice")
    @Expose
    private String displayPrice;
    @SerializedName("GroupSchemeID")
    @Expose
    private String groupSchemeID;
    @SerializedName("SchemeCategory")
    @Expose
    private String schemeCategory;
    /**
     * IsHD, AutoSelect and IsMandatory arrive as strings, so callers compare text rather than test
     * a boolean or an int.
     */
    @SerializedName("IsHD")
    @Expose
    private String isHD;
    @SerializedName("ZoneID")
    @Expose
    private String zoneID;
    @SerializedName("PackageID")
    @Expose
    private String packageID;
    @SerializedName("DisplayOrder")
    @Expose
    private String displayOrder;
    @SerializedName("AutoSelect")
    @Expose
    private String autoSelect;
    @SerializedName("IsMandatory")
    @Expose
    private String isMandatory;
    @SerializedName("DiscountedPrice")
    @Expose
    private String discountedPrice;
    /**
     * This is the only nested object. Gson builds a Tax from the JSON object under this key, and
     * the field stays null when the key is missing or null.
     */
    @SerializedName("Tax")
    @Expose
    private Tax tax;
    @SerializedName("PayTermID")
    @Expose
    private String payTermID;
    @SerializedName("OfferSchemeID")
    @Expose
    private String offerSchemeID;
    @SerializedName("PackageType")
    @Expose
    private String packageType;
    /**
     * The field name starts with capitals. Gson takes the key from the annotation, so the Java
     * name has no effect on the JSON.
     */
    @SerializedName("NCFPrice")
    @Expose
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
     * Returns displayName alone, which is null if the response lacked it. Anything that shows the
     * object through toString shows just that name.
     */
    @Override
    public String toString() {
        return this.displayName;
    }

    public Result() {
    }

    /**
     * Android looks up this public static field by the name CREATOR to recreate instances, so it
     * must keep that name. newArray only allocates an empty array of the requested size.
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
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is a contract with Result(Parcel), because each read there takes the next
     * position in the parcel. Adding, removing or reordering a field means changing both methods
     * in step; otherwise every later field is read into the wrong slot. writeString accepts null,
     * and the reader gets null back.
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
        // writeParcelable records the Tax class name before its contents and writes a marker for
        // null, so a missing tax survives the round trip as null.
        dest.writeParcelable(tax, flags);
        dest.writeString(payTermID);
        dest.writeString(offerSchemeID);
        dest.writeString(packageType);
        dest.writeString(NCFPrice);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. It is reached from
     * CREATOR.createFromParcel.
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
        // The class loader lets the parcel find the Tax class when it rebuilds the nested object
        // from the recorded class name.
        tax = (Tax) in.readParcelable(Tax.class.getClassLoader());
        payTermID = in.readString();
        offerSchemeID = in.readString();
        packageType = in.readString();
        NCFPrice = in.readString();
    }
}
