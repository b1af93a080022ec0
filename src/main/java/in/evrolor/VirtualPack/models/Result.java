/*
 * Models one virtual pack record: Gson fills the 36 fields from the JSON keys in the annotations,
 * a few getters and one setter expose part of them, and the Parcelable code copies every field
 * across a Parcel. Every field goes through writeValue and readValue, which tag each value with
 * its type, so null Integer and String fields survive the round trip. The read sequence in the
 * Parcel constructor has to match the write sequence field for field.
 */
package in.evrolor.VirtualPack.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result implements Parcelable
{

    /**
     * Like the other Integer fields, stays null when the key is absent or null in the JSON, and a
     * non-integral number such as 1.5 makes Gson reject the document.
     */
    @SerializedName("VirtualPackID")
    @Expose
    private Integer virtualPackId;
    @SerializedName("EntityID")
    @Expose
    private Integer entityId;
    @SerializedName("EntityType")
    @Expose
    private String entityType;
    @SerializedName("ZoneID")
    @Expose
    private Integer zoneId;
    @SerializedName("ZoneName")
    @Expose
    private String zoneName;
    @SerializedName("StateID")
    @Expose
    private Integer stateId;
    @SerializedName("StateName")
    @Expose
    private String stateName;
    @SerializedName("PinCode")
    @Expose
    private Integer pinCode;
    @SerializedName("SchemeID")
    @Expose
    private Integer schemeId;
    @SerializedName("PackName")
    @Expose
    private String packName;
    /**
     * Kept as text exactly as sent; nothing in this class parses or checks it as a number.
     */
    @SerializedName("PackPrice")
    @Expose
    private String packPrice;
    /**
     * Typed as Object, so Gson stores whatever JSON value arrives: a String, a Double for any
     * number, a map for an object, a list for an array, or null.
     */
    @SerializedName("Remarks")
    @Expose
    private Object remarks;
    @SerializedName("IsActive")
    @Expose
    private Integer isActive;
    @SerializedName("CreatedBy")
    @Expose
    private Integer createdBy;
    @SerializedName("CreatedOn")
    @Expose
    private String createdOn;
    @SerializedName("ModifiedBy")
    @Expose
    private Integer modifiedBy;
    @SerializedName("ModifiedOn")
    @Expose
    private String modifiedOn;
    @SerializedName("SubscriptionCount")
    @Expose
    private Integer subscriptionCount;
    @SerializedName("LastSubscribedOn")
    @Expose
    private String lastSubscribedOn;
    @SerializedName("PackageCode")
    @Expose
    private Integer packageCode;
    @SerializedName("PackageName")
    @Expose
    private String packageName;
    @SerializedName("Type")
    @Expose
    private String type;
    @SerializedName("PackType")
    @Expose
    private Integer packType;
    @SerializedName("DisplayOrder")
    @Expose
    private Integer displayOrder;
    @SerializedName("BizOps")
    @Expose
    private Integer bizOps;
    @SerializedName("ZmId")
    @Expose
    private Integer zmId;
    /**
     * Same Object typing as remarks; the types Gson builds for it, String, Double, Boolean, map or
     * list, are all ones Parcel.writeValue can write.
     */
    @SerializedName("DistrictName")
    @Expose
    private Object districtName;
    @SerializedName("Districtid")
    @Expose
    private Integer districtId;
    @SerializedName("CityName")
    @Expose
    private Object cityName;
    @SerializedName("Cityid")
    @Expose
    private Integer cityId;
    @SerializedName("DistributorName")
    @Expose
    private Object distributorName;
    @SerializedName("DLId")
    @Expose
    private Integer dlId;
    @SerializedName("DealerName")
    @Expose
    private Object dealerName;
    @SerializedName("EntityName")
    @Expose
    private Object entityName;
    @SerializedName("NCF")
    @Expose
    private String ncf;
    /**
     * Arrives as its own field next to packPrice; this class never derives one from the other.
     */
    @SerializedName("TotalPrice")
    @Expose
    private String totalPrice;
    /**
     * Rebuilds Result objects from a Parcel, including each element when VirtualPackResponse reads
     * its list back.
     */
    public final static Creator<Result> CREATOR = new Creator<Result>() {


        public Result createFromParcel(Parcel in) {
            return new Result(in);
        }

        public Result[] newArray(int size) {
            return (new Result[size]);
        }

    }
            ;

    /**
     * Each readValue returns the boxed value or null that writeValue stored, and the cast follows
     * the declared field type; reading in another order would hand, for example, an Integer to a
     * String cast and throw ClassCastException.
     */
    protected Result(Parcel in) {
        this.virtualPackId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.entityId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.entityType = ((String) in.readValue((String.class.getClassLoader())));
        this.zoneId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.zoneName = ((String) in.readValue((String.class.getClassLoader())));
        this.stateId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.stateName = ((String) in.readValue((String.class.getClassLoader())));
        this.pinCode = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.schemeId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.packName = ((String) in.readValue((String.class.getClassLoader())));
        this.packPrice = ((String) in.readValue((String.class.getClassLoader())));
        this.remarks = ((Object) in.readValue((Object.class.getClassLoader())));
        this.isActive = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.createdBy = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.createdOn = ((String) in.readValue((String.class.getClassLoader())));
        this.modifiedBy = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.modifiedOn = ((String) in.readValue((String.class.getClassLoader())));
        this.subscriptionCount = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.lastSubscribedOn = ((String) in.readValue((String.class.getClassLoader())));
        this.packageCode = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.packageName = ((String) in.readValue((String.class.getClassLoader())));
        this.type = ((String) in.readValue((String.class.getClassLoader())));
        this.packType = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.displayOrder = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.bizOps = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.zmId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.districtName = ((Object) in.readValue((Object.class.getClassLoader())));
        this.districtId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.cityName = ((Object) in.readValue((Object.class.getClassLoader())));
        this.cityId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.distributorName = ((Object) in.readValue((Object.class.getClassLoader())));
        this.dlId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.dealerName = ((Object) in.readValue((Object.class.getClassLoader())));
        this.entityName = ((Object) in.readValue((Object.class.getClassLoader())));
        this.ncf = ((String) in.readValue((String.class.getClassLoader())));
        this.totalPrice = ((String) in.readValue((String.class.getClassLoader())));
    }

    public String getCreatedOn() {
        return createdOn;
    }

    /**
     * Returns the boxed Integer, so unboxing it into an int throws NullPointerException when
     * IsActive was absent or null.
     */
    public Integer getIsActive() {
        return isActive;
    }

    public String getNcf() {
        return ncf;
    }

    public String getPackName() {
        return packName;
    }

    public String getPackPrice() {
        return packPrice;
    }

    public String getStateName() {
        return stateName;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    /**
     * Null when the JSON had no VirtualPackID; compare with equals rather than ==, since Integer
     * identity is only shared for cached values from -128 to 127.
     */
    public Integer getVirtualPackId() {
        return virtualPackId;
    }

    public String getZoneName() {
        return zoneName;
    }
    /**
     * Changes only the in-memory copy; writeToParcel carries the new value, but nothing in this
     * class turns it back into JSON.
     */
    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    /**
     * Gson can create instances through this constructor before setting fields by reflection; with
     * no field initializers here, every field stays null until set.
     */
    public Result() {}

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all 36 fields in declaration order, each with a type tag from writeValue; a field
        // added to the class must be added here and in the Parcel constructor at the same
        // position.
        dest.writeValue(virtualPackId);
        dest.writeValue(entityId);
        dest.writeValue(entityType);
        dest.writeValue(zoneId);
        dest.writeValue(zoneName);
        dest.writeValue(stateId);
        dest.writeValue(stateName);
        dest.writeValue(pinCode);
        dest.writeValue(schemeId);
        dest.writeValue(packName);
        dest.writeValue(packPrice);
        dest.writeValue(remarks);
        dest.writeValue(isActive);
        dest.writeValue(createdBy);
        dest.writeValue(createdOn);
        dest.writeValue(modifiedBy);
        dest.writeValue(modifiedOn);
        dest.writeValue(subscriptionCount);
        dest.writeValue(lastSubscribedOn);
        dest.writeValue(packageCode);
        dest.writeValue(packageName);
        dest.writeValue(type);
        dest.writeValue(packType);
        dest.writeValue(displayOrder);
        dest.writeValue(bizOps);
        dest.writeValue(zmId);
        dest.writeValue(districtName);
        dest.writeValue(districtId);
        dest.writeValue(cityName);
        dest.writeValue(cityId);
        dest.writeValue(distributorName);
        dest.writeValue(dlId);
        dest.writeValue(dealerName);
        dest.writeValue(entityName);
        dest.writeValue(ncf);
        dest.writeValue(totalPrice);
    }

}
