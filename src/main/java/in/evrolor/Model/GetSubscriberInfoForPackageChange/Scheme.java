/*
 * Holds one scheme record that Gson fills from the JSON keys named in each @SerializedName, and
 * moves it between Android components through a Parcel. Gson creates the object with the public
 * no-arg constructor and assigns the fields. The getters and setters give plain access with no
 * checks. writeToParcel and the protected Parcel constructor write and read the same 27 fields in
 * the same order with matching types, because a Parcel holds only a sequence of values and no
 * field names.
 */
package in.evrolor.Model.GetSubscriberInfoForPackageChange;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Implementing Parcelable lets instances go into an Intent or Bundle. When unparceling, Android
 * looks up the static CREATOR field at the bottom to rebuild the object.
 */
public class Scheme implements Parcelable
{

    @Expose
    @SerializedName("SchemeID")
    private int schemeID;
    @Expose
    @SerializedName("SchemeName")
    private String schemeName;
    @Expose
    @SerializedName("DisplayName")
    private String displayName;
    @Expose
    @SerializedName("SchemeType")
    private String schemeType;
    /**
     * Prices, counts and flag-like values such as isHD, autoSelect and isMandatory are all int. A
     * key missing from the JSON leaves the field at 0, and Gson rejects a fractional number such
     * as 12.5 for an int field rather than rounding it.
     */
    @Expose
    @SerializedName("PriceWithTax")
    private int priceWithTax;
    @Expose
    @SerializedName("PriceWithoutTax")
    private int priceWithoutTax;
    @Expose
    @SerializedName("SubscriptionChargeNet")
    private int subscriptionChargeNet;
    @Expose
    @SerializedName("SubscriptionChargeNetWithouTax")
    private int subscriptionChargeNetWithouTax;
    @Expose
    @SerializedName("DisplayPrice")
    private int displayPrice;
    @Expose
    @SerializedName("GroupSchemeID")
    private int groupSchemeID;
    @Expose
    @SerializedName("SchemeCategory")
    private int schemeCategory;
    @Expose
    @SerializedName("IsHD")
    private int isHD;
    @Expose
    @SerializedName("ZoneID")
    private int zoneID;
    @Expose
    @SerializedName("PackageID")
    private int packageID;
    @Expose
    @SerializedName("DisplayOrder")
    private int displayOrder;
    @Expose
    @SerializedName("AutoSelect")
    private int autoSelect;
    @Expose
    @SerializedName("IsMandatory")
    private int isMandatory;
    @Expose
    @SerializedName("DiscountedPrice")
    private int discountedPrice;
    /**
     * tax is the only price-related field typed as String. Gson stores whatever text or number the
     * JSON gives as text, and nothing in this class parses it.
     */
    @Expose
    @SerializedName("Tax")
    private String tax;
    @Expose
    @SerializedName("PayTermID")
    private int payTermID;
    @Expose
    @SerializedName("OfferSchemeID")
    private int offerSchemeID;
    @Expose
    @SerializedName("ChannelCount")
    private int channelCount;
    @Expose
    @SerializedName("SDCount")
    private int sDCount;
    @Expose
    @SerializedName("HDCount")
    private int hDCount;
    @Expose
    @SerializedName("NCFPrice")
    private int nCFPrice;
    @Expose
    @SerializedName("NCFWithoutTax")
    private int nCFWithoutTax;
    @Expose
    @SerializedName("NCFWithTax")
    private int nCFWithTax;

    /**
     * The getters and setters below read and write the fields directly, with no validation. A
     * setter stores any int, including negatives, and the String setters accept null.
     */
    public int getAutoSelect() {
        return autoSelect;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public int getDiscountedPrice() {
        return discountedPrice;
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

    public int getGroupSchemeID() {
        return groupSchemeID;
    }

    public int getHDCount() {
        return hDCount;
    }

    public int getIsHD() {
        return isHD;
    }

    public int getIsMandatory() {
        return isMandatory;
    }

    public int getNCFPrice() {
        return nCFPrice;
    }

    public int getNCFWithTax() {
        return nCFWithTax;
    }

    public int getNCFWithoutTax() {
        return nCFWithoutTax;
    }

    public int getOfferSchemeID() {
        return offerSchemeID;
    }

    public int getPackageID() {
        return packageID;
    }

    public int getPayTermID() {
        return payTermID;
    }

    public int getPriceWithTax() {
        return priceWithTax;
    }

    public int getPriceWithoutTax() {
        return priceWithoutTax;
    }

    public int getSDCount() {
        return sDCount;
    }

    public int getSchemeCategory() {
        return schemeCategory;
    }

    public int getSchemeID() {
        return schemeID;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public String getSchemeType() {
        return schemeType;
    }

    public int getSubscriptionChargeNet() {
        return subscriptionChargeNet;
    }

    public int getSubscriptionChargeNetWithouTax() {
        return subscriptionChargeNetWithouTax;
    }

    public String getTax() {
        return tax;
    }

    public int getZoneID() {
        return zoneID;
    }

    public void setAutoSelect(int autoSelect) {
        this.autoSelect = autoSelect;
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }

    public void setDiscountedPrice(int discountedPrice) {
        this.discountedPrice = discountedPrice;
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

    public void setGroupSchemeID(int groupSchemeID) {
        this.groupSchemeID = groupSchemeID;
    }

    public void setHDCount(int hDCount) {
        this.hDCount = hDCount;
    }

    public void setIsHD(int isHD) {
        this.isHD = isHD;
    }

    public void setIsMandatory(int isMandatory) {
        this.isMandatory = isMandatory;
    }

    public void setNCFPrice(int nCFPrice) {
        this.nCFPrice = nCFPrice;
    }

    public void setNCFWithTax(int nCFWithTax) {
        this.nCFWithTax = nCFWithTax;
    }

    public void setNCFWithoutTax(int nCFWithoutTax) {
        this.nCFWithoutTax = nCFWithoutTax;
    }

    public void setOfferSchemeID(int offerSchemeID) {
        this.offerSchemeID = offerSchemeID;
    }

    public void setPackageID(int packageID) {
        this.packageID = packageID;
    }

    public void setPayTermID(int payTermID) {
        this.payTermID = payTermID;
    }

    public void setPriceWithTax(int priceWithTax) {
        this.priceWithTax = priceWithTax;
    }

    public void setPriceWithoutTax(int priceWithoutTax) {
        this.priceWithoutTax = priceWithoutTax;
    }

    public void setSDCount(int sDCount) {
        this.sDCount = sDCount;
    }

    public void setSchemeCategory(int schemeCategory) {
        this.schemeCategory = schemeCategory;
    }

    public void setSchemeID(int schemeID) {
        this.schemeID = schemeID;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public void setSchemeType(String schemeType) {
        this.schemeType = schemeType;
    }

    public void setSubscriptionChargeNet(int subscriptionChargeNet) {
        this.subscriptionChargeNet = subscriptionChargeNet;
    }

    public void setSubscriptionChargeNetWithouTax(int subscriptionChargeNetWithouTax) {
        this.subscriptionChargeNetWithouTax = subscriptionChargeNetWithouTax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setZoneID(int zoneID) {
        this.zoneID = zoneID;
    }

    /**
     * Leaves every int at 0 and every String at null. Gson can use it to create the instance
     * before assigning only the keys present in the JSON.
     */
    public Scheme()
    {

    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only case the
     * CONTENTS_FILE_DESCRIPTOR bit describes.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back one for one.
     * Adding, removing or reordering a write here without the same change there shifts every later
     * read. For example, dropping the schemeName write would put displayName's text into
     * schemeName and schemeType's text into displayName, and readString would then land on
     * priceWithTax's int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.schemeID);
        // writeString keeps null distinct from text, so a schemeName, displayName, schemeType or
        // tax that Gson never filled comes back as null, not as an empty string.
        dest.writeString(this.schemeName);
        dest.writeString(this.displayName);
        dest.writeString(this.schemeType);
        dest.writeInt(this.priceWithTax);
        dest.writeInt(this.priceWithoutTax);
        dest.writeInt(this.subscriptionChargeNet);
        dest.writeInt(this.subscriptionChargeNetWithouTax);
        dest.writeInt(this.displayPrice);
        dest.writeInt(this.groupSchemeID);
        dest.writeInt(this.schemeCategory);
        dest.writeInt(this.isHD);
        dest.writeInt(this.zoneID);
        dest.writeInt(this.packageID);
        dest.writeInt(this.displayOrder);
        dest.writeInt(this.autoSelect);
        dest.writeInt(this.isMandatory);
        dest.writeInt(this.discountedPrice);
        dest.writeString(this.tax);
        dest.writeInt(this.payTermID);
        dest.writeInt(this.offerSchemeID);
        dest.writeInt(this.channelCount);
        dest.writeInt(this.sDCount);
        dest.writeInt(this.hDCount);
        dest.writeInt(this.nCFPrice);
        dest.writeInt(this.nCFWithoutTax);
        dest.writeInt(this.nCFWithTax);
    }

    /**
     * Reads in the exact order writeToParcel used: one int, three Strings, fourteen ints, the tax
     * String, then eight ints, 27 values in all. The constructor is protected, so code outside the
     * package and its subclasses rebuilds instances through CREATOR.
     */
    protected Scheme(Parcel in) {
        this.schemeID = in.readInt();
        this.schemeName = in.readString();
        this.displayName = in.readString();
        this.schemeType = in.readString();
        this.priceWithTax = in.readInt();
        this.priceWithoutTax = in.readInt();
        this.subscriptionChargeNet = in.readInt();
        this.subscriptionChargeNetWithouTax = in.readInt();
        this.displayPrice = in.readInt();
        this.groupSchemeID = in.readInt();
        this.schemeCategory = in.readInt();
        this.isHD = in.readInt();
        this.zoneID = in.readInt();
        this.packageID = in.readInt();
        this.displayOrder = in.readInt();
        this.autoSelect = in.readInt();
        this.isMandatory = in.readInt();
        this.discountedPrice = in.readInt();
        this.tax = in.readString();
        this.payTermID = in.readInt();
        this.offerSchemeID = in.readInt();
        this.channelCount = in.readInt();
        this.sDCount = in.readInt();
        this.hDCount = in.readInt();
        this.nCFPrice = in.readInt();
        this.nCFWithoutTax = in.readInt();
        this.nCFWithTax = in.readInt();
    }

    /**
     * Android finds this field by its exact name CREATOR. For example, Subscriber's Parcel
     * constructor uses it through readParcelable with Scheme's class loader, so renaming the field
     * breaks unparceling.
     */
    public static final Creator<Scheme> CREATOR = new Creator<Scheme>() {
        @Override
        public Scheme createFromParcel(Parcel source) {
            return new Scheme(source);
        }

        // Returns an array of the requested size with every slot null. Parcel uses it when reading
        // typed Scheme arrays.
        @Override
        public Scheme[] newArray(int size) {
            return new Scheme[size];
        }
    };
}
