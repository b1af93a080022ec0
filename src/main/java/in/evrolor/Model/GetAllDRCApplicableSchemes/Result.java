/*
 * Holds one scheme entry that Gson builds from a JSON result. Every value is kept as raw text
 * except the nested Tax object and the integer isAlreadyOpted flag. The entry can also travel
 * between Android components as a Parcelable. writeToParcel flattens the fields in a fixed
 * sequence, and the protected Parcel constructor, reached through CREATOR, reads them back in that
 * same sequence. Equality and hashing look only at schemeID, so hash-based collections treat
 * entries with the same scheme id as one.
 */
package in.evrolor.Model.GetAllDRCApplicableSchemes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result implements Parcelable {

    @Expose
    @SerializedName("SchemeID")
    private String schemeID;
    @Expose
    @SerializedName("SchemeName")
    private String schemeName;
    @Expose
    @SerializedName("DisplayName")
    private String displayName;
    @Expose
    @SerializedName("SchemeType")
    private String schemeType;
    @Expose
    @SerializedName("PriceWithTax")
    private String priceWithTax;
    @Expose
    @SerializedName("PriceWithoutTax")
    private String priceWithoutTax;
    @Expose
    @SerializedName("SubscriptionChargeNet")
    private String subscriptionChargeNet;
    @Expose
    @SerializedName("SubscriptionChargeNetWithouTax")
    private String subscriptionChargeNetWithouTax;
    @Expose
    @SerializedName("DisplayPrice")
    private String displayPrice;
    @Expose
    @SerializedName("GroupSchemeID")
    private String groupSchemeID;
    @Expose
    @SerializedName("SchemeCategory")
    private String schemeCategory;
    @Expose
    @SerializedName("IsHD")
    private String isHD;
    @Expose
    @SerializedName("ZoneID")
    private String zoneID;
    @Expose
    @SerializedName("PackageID")
    private String packageID;
    @Expose
    @SerializedName("DisplayOrder")
    private String displayOrder;
    @Expose
    @SerializedName("AutoSelect")
    private String autoSelect;
    @Expose
    @SerializedName("IsMandatory")
    private String isMandatory;
    @Expose
    @SerializedName("DiscountedPrice")
    private String discountedPrice;
    /**
     * The nested JSON object is mapped into Tax and stays null when the key is missing. It is
     * parceled with writeParcelable, so a null value survives the round trip as null.
     */
    @Expose
    @SerializedName("Tax")
    private Tax tax;
    @Expose
    @SerializedName("PayTermID")
    private String payTermID;
    @Expose
    @SerializedName("OfferSchemeID")
    private String offerSchemeID;
    @Expose
    @SerializedName("ChannelCount")
    private String channelCount;
    @Expose
    @SerializedName("SDCount")
    private String sDCount;
    @Expose
    @SerializedName("HDCount")
    private String hDCount;
    @Expose
    @SerializedName("NCFPrice")
    private String nCFPrice;
    @Expose
    @SerializedName("NCFWithoutTax")
    private String nCFWithoutTax;
    @Expose
    @SerializedName("NCFWithTax")
    private String nCFWithTax;
    @Expose
    @SerializedName("VirtualSchemeID")
    private String VirtualSchemeID;
    @SerializedName("IsAlreadyOpted")
    private int isAlreadyOpted=0;


    @Expose
    @SerializedName("PackageCategory")
    private String PackageCategory;

    /**
     * With a no-arg constructor present, Gson creates instances through it, so field initializers
     * such as isAlreadyOpted = 0 run before any JSON values are applied.
     */
    public Result()
    {

    }

    /**
     * Only schemeID is compared, so two entries with different prices but the same id are equal.
     * Two entries whose ids are both null are also equal, because Objects.equals(null, null) is
     * true.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof Result && java.util.Objects.equals(schemeID, ((Result) obj).schemeID);
    }

    @Override
    public int hashCode() {
        // Built from schemeID alone to stay consistent with equals, and a null id hashes to 0.
        // Calling setSchemeID on an entry already used as a HashSet member or HashMap key leaves
        // it filed under its old hash.
        return java.util.Objects.hashCode(schemeID);
    }

    public String getAutoSelect() {
        return autoSelect;
    }

    public String getChannelCount() {
        return channelCount;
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

    public String getHDCount() {
        return hDCount;
    }
    /**
     * Returns 0 unless JSON or a parcel supplied another value; the class has no setter for this
     * field.
     */
    public int getIsAlreadyOpted() {
        return isAlreadyOpted;
    }


    public String getIsHD() {
        return isHD;
    }

    public String getIsMandatory() {
        return isMandatory;
    }

    public String getNCFPrice() {
        return nCFPrice;
    }

    public String getNCFWithTax() {
        return nCFWithTax;
    }

    public String getNCFWithoutTax() {
        return nCFWithoutTax;
    }

    public String getOfferSchemeID() {
        return offerSchemeID;
    }

    public String getPackageID() {
        return packageID;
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

    public String getSDCount() {
        return sDCount;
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

    public String getVirtualSchemeID() {
        return VirtualSchemeID;
    }

    public String getZoneID() {
        return zoneID;
    }

    public void setAutoSelect(String autoSelect) {
        this.autoSelect = autoSelect;
    }

    public void setChannelCount(String channelCount) {
        this.channelCount = channelCount;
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

    public void setHDCount(String hDCount) {
        this.hDCount = hDCount;
    }

    public void setIsHD(String isHD) {
        this.isHD = isHD;
    }

    public void setIsMandatory(String isMandatory) {
        this.isMandatory = isMandatory;
    }

    public void setNCFPrice(String nCFPrice) {
        this.nCFPrice = nCFPrice;
    }

    public void setNCFWithTax(String nCFWithTax) {
        this.nCFWithTax = nCFWithTax;
    }

    public void setNCFWithoutTax(String nCFWithoutTax) {
        this.nCFWithoutTax = nCFWithoutTax;
    }

    public void setOfferSchemeID(String offerSchemeID) {
        this.offerSchemeID = offerSchemeID;
    }

    public void setPackageID(String packageID) {
        this.packageID = packageID;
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

    public void setSDCount(String sDCount) {
        this.sDCount = sDCount;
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

    public void setVirtualSchemeID(String virtualSchemeID) {
        VirtualSchemeID = virtualSchemeID;
    }

    public void setZoneID(String zoneID) {
        this.zoneID = zoneID;
    }



    /**
     * Android finds this static field by name to rebuild Result objects from a Parcel.
     * createFromParcel delegates to the protected constructor, and newArray returns an array of
     * the requested length filled with nulls.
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
     * No matching setter exists, so PackageCategory is filled only from JSON or from a parcel.
     */
    public String getPackageCategory() {
        return PackageCategory;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Values go out as eighteen strings, then tax, then ten more strings, then isAlreadyOpted
        // as an int, with PackageCategory last. Adding a write here without the matching read
        // shifts every value after it.
        parcel.writeString(schemeID);
        parcel.writeString(schemeName);
        parcel.writeString(displayName);
        parcel.writeString(schemeType);
        parcel.writeString(priceWithTax);
        parcel.writeString(priceWithoutTax);
        parcel.writeString(subscriptionChargeNet);
        parcel.writeString(subscriptionChargeNetWithouTax);
        parcel.writeString(displayPrice);
        parcel.writeString(groupSchemeID);
        parcel.writeString(schemeCategory);
        parcel.writeString(isHD);
        parcel.writeString(zoneID);
        parcel.writeString(packageID);
        parcel.writeString(displayOrder);
        parcel.writeString(autoSelect);
        parcel.writeString(isMandatory);
        parcel.writeString(discountedPrice);
        // writeParcelable records the Tax class name before its contents, or a null marker when
        // tax is null, and passes the flags i through unchanged.
        parcel.writeParcelable(tax, i);
        parcel.writeString(payTermID);
        parcel.writeString(offerSchemeID);
        parcel.writeString(channelCount);
        parcel.writeString(sDCount);
        parcel.writeString(hDCount);
        parcel.writeString(nCFPrice);
        parcel.writeString(nCFWithoutTax);
        parcel.writeString(nCFWithTax);
        parcel.writeString(VirtualSchemeID);
        // Must match the read order in Result(Parcel)
        parcel.writeInt(isAlreadyOpted);
        parcel.writeString(PackageCategory);
    }

 /**
  * Reads values in exactly the sequence writeToParcel wrote them. A Parcel stores no field names,
  * so any mismatch silently assigns values to the wrong fields.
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
        // Tax's class loader is supplied so the class name written by writeParcelable can be
        // resolved. The call returns null when a null marker was written.
        tax =in.readParcelable((Tax.class.getClassLoader()));
        payTermID = in.readString();
        offerSchemeID = in.readString();
        channelCount = in.readString();
        sDCount = in.readString();
        hDCount = in.readString();
        nCFPrice = in.readString();
        nCFWithoutTax = in.readString();
        nCFWithTax = in.readString();
        VirtualSchemeID = in.readString();
        // readInt pairs with the writeInt used for isAlreadyOpted; reading it any other way would
        // misalign every field that follows, including PackageCategory.
        isAlreadyOpted=in.readInt();
        PackageCategory = in.readString();
    }


}
