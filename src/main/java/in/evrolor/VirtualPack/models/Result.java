package in.evrolor.VirtualPack.models;

import android.os.Parcel;
import android.os.Parcelable;

import g9.a_2;
import g9.c_2;

/**
 * Parcelable row of a virtual pack list. Every field is a boxed or reference type, so any of them
 * may be null, and nothing here checks for missing values.
 */
public class Result implements Parcelable
{

    @c_2("VirtualPackID")
    @a_2
    private Integer virtualPackId;
    @c_2("EntityID")
    @a_2
    private Integer entityId;
    @c_2("EntityType")
    @a_2
    private String entityType;
    @c_2("ZoneID")
    @a_2
    private Integer zoneId;
    @c_2("ZoneName")
    @a_2
    private String zoneName;
    @c_2("StateID")
    @a_2
    private Integer stateId;
    @c_2("StateName")
    @a_2
    private String stateName;
    @c_2("PinCode")
    @a_2
    private Integer pinCode;
    @c_2("SchemeID")
    @a_2
    private Integer schemeId;
    @c_2("PackName")
    @a_2
    private String packName;
    @c_2("PackPrice")
    @a_2
    private String packPrice;
    @c_2("Remarks")
    @a_2
    private Object remarks;
    @c_2("IsActive")
    @a_2
    private Integer isActive;
    @c_2("CreatedBy")
    @a_2
    private Integer createdBy;
    @c_2("CreatedOn")
    @a_2
    private String createdOn;
    @c_2("ModifiedBy")
    @a_2
    private Integer modifiedBy;
    @c_2("ModifiedOn")
    @a_2
    private String modifiedOn;
    @c_2("SubscriptionCount")
    @a_2
    private Integer subscriptionCount;
    @c_2("LastSubscribedOn")
    @a_2
    private String lastSubscribedOn;
    @c_2("PackageCode")
    @a_2
    private Integer packageCode;
    @c_2("PackageName")
    @a_2
    private String packageName;
    @c_2("Type")
    @a_2
    private String type;
    @c_2("PackType")
    @a_2
    private Integer packType;
    @c_2("DisplayOrder")
    @a_2
    private Integer displayOrder;
    @c_2("BizOps")
    @a_2
    private Integer bizOps;
    @c_2("ZmId")
    @a_2
    private Integer zmId;
    @c_2("DistrictName")
    @a_2
    private Object districtName;
    @c_2("Districtid")
    @a_2
    private Integer districtId;
    @c_2("CityName")
    @a_2
    private Object cityName;
    @c_2("Cityid")
    @a_2
    private Integer cityId;
    @c_2("DistributorName")
    @a_2
    private Object distributorName;
    @c_2("DLId")
    @a_2
    private Integer dlId;
    @c_2("DealerName")
    @a_2
    private Object dealerName;
    @c_2("EntityName")
    @a_2
    private Object entityName;
    @c_2("NCF")
    @a_2
    private String ncf;
    @c_2("TotalPrice")
    @a_2
    private String totalPrice;
    /**
     * The framework finds this field by its exact name to rebuild instances, so it must stay
     * public, static and named CREATOR.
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
     * Reads all 36 fields in exactly the order writeToParcel writes them. A type mismatch from
     * adding, removing or reordering a field on one side only surfaces as a ClassCastException.
     * Swapping two fields of the same type silently exchanges their values.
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
        // The Object-typed fields come back as whatever type was written, so this cast never
        // fails.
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

    public Integer getVirtualPackId() {
        return virtualPackId;
    }

    public String getZoneName() {
        return zoneName;
    }
    /**
     * The only setter, and the only field a caller can change after construction.
     */
    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    /**
     * Leaves every field null.
     */
    public Result() {}

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue records a type tag with each value, so null Integers and Strings come back as
     * null rather than 0 or an empty string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        // The Object-typed fields must hold a type writeValue can marshal, such as String,
        // Integer, or a List or Map of those. Anything else makes writeValue throw a
        // RuntimeException.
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
