package in.evrolor.VirtualPack.models.VirtualPackEditModels;

import android.os.Parcel;
import android.os.Parcelable;

import g9.a_2;
import g9.c_2;

/**
 * One virtual pack record from the edit response. Numeric fields are boxed Integers, so a key
 * missing from the JSON stays null instead of becoming 0. Only a few getters are exposed.
 */
public class Result implements Parcelable {

    @a_2
    @c_2("VirtualPackID")
    private Integer virtualPackId;
    @a_2
    @c_2("EntityID")
    private Integer entityId;
    @a_2
    @c_2("EntityType")
    private String entityType;
    @a_2
    @c_2("ZoneID")
    private Integer zoneId;
    @a_2
    @c_2("ZoneName")
    private String zoneName;
    @a_2
    @c_2("StateID")
    private Integer stateId;
    @a_2
    @c_2("StateName")
    private String stateName;
    @a_2
    @c_2("PinCode")
    private Integer pinCode;
    @a_2
    @c_2("SchemeID")
    private Integer schemeId;
    @a_2
    @c_2("PackName")
    private String packName;
    /**
     * PackPrice and NCF arrive as integers while TotalPrice is a string, and this class does no
     * conversion between them.
     */
    @a_2
    @c_2("PackPrice")
    private Integer packPrice;
    @a_2
    @c_2("Remarks")
    private String remarks;
    @a_2
    @c_2("IsActive")
    private Integer isActive;
    @a_2
    @c_2("CreatedBy")
    private Integer createdBy;
    /**
     * Timestamps are kept as the raw strings received, and no date parsing happens here.
     */
    @a_2
    @c_2("CreatedOn")
    private String createdOn;
    @a_2
    @c_2("ModifiedBy")
    private Integer modifiedBy;
    @a_2
    @c_2("ModifiedOn")
    private String modifiedOn;
    @a_2
    @c_2("SubscriptionCount")
    private Integer subscriptionCount;
    @a_2
    @c_2("LastSubscribedOn")
    private String lastSubscribedOn;
    @a_2
    @c_2("PackageCode")
    private Integer packageCode;
    @a_2
    @c_2("PackageName")
    private String packageName;
    @a_2
    @c_2("Type")
    private String type;
    @a_2
    @c_2("PackType")
    private Integer packType;
    @a_2
    @c_2("DisplayOrder")
    private Integer displayOrder;
    @a_2
    @c_2("BizOps")
    private Integer bizOps;
    @a_2
    @c_2("ZmId")
    private Integer zmId;
    @a_2
    @c_2("DistrictName")
    private String districtName;
    /**
     * The keys Districtid and Cityid use a lower-case id. The annotation text must match the JSON
     * key exactly, or the field stays null.
     */
    @a_2
    @c_2("Districtid")
    private Integer districtId;
    @a_2
    @c_2("CityName")
    private String cityName;
    @a_2
    @c_2("Cityid")
    private Integer cityId;
    @a_2
    @c_2("DistributorName")
    private String distributorName;
    @a_2
    @c_2("DLId")
    private Integer dlId;
    @a_2
    @c_2("DealerName")
    private String dealerName;
    @a_2
    @c_2("EntityName")
    private String entityName;
    @a_2
    @c_2("NCF")
    private Integer ncf;
    @a_2
    @c_2("TotalPrice")
    private String totalPrice;

    public Result() {}

    public String getPackName() {
        return packName;
    }

    public Integer getPackType() {
        return packType;
    }

    public Integer getVirtualPackId() {
        return virtualPackId;
    }

    public Integer getSchemeId() {
        return schemeId;
    }

    public Integer getStateId() {
        return stateId;
    }

    public Integer getZoneId() {
        return zoneId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue tags each Integer with its type, so null values survive the round trip, which
     * writeInt would not allow. These 36 writes must stay in the same order as the reads in the
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(virtualPackId);
        dest.writeValue(entityId);
        dest.writeString(entityType);
        dest.writeValue(zoneId);
        dest.writeString(zoneName);
        dest.writeValue(stateId);
        dest.writeString(stateName);
        dest.writeValue(pinCode);
        dest.writeValue(schemeId);
        dest.writeString(packName);
        dest.writeValue(packPrice);
        dest.writeString(remarks);
        dest.writeValue(isActive);
        dest.writeValue(createdBy);
        dest.writeString(createdOn);
        dest.writeValue(modifiedBy);
        dest.writeString(modifiedOn);
        dest.writeValue(subscriptionCount);
        dest.writeString(lastSubscribedOn);
        dest.writeValue(packageCode);
        dest.writeString(packageName);
        dest.writeString(type);
        dest.writeValue(packType);
        dest.writeValue(displayOrder);
        dest.writeValue(bizOps);
        dest.writeValue(zmId);
        dest.writeString(districtName);
        dest.writeValue(districtId);
        dest.writeString(cityName);
        dest.writeValue(cityId);
        dest.writeString(distributorName);
        dest.writeValue(dlId);
        dest.writeString(dealerName);
        dest.writeString(entityName);
        dest.writeValue(ncf);
        dest.writeString(totalPrice);
    }

    protected Result(Parcel in) {
        // Each cast assumes the value at this position is an Integer. If the read order drifts
        // from writeToParcel, fields get shifted values or a cast fails with ClassCastException.
        virtualPackId = (Integer) in.readValue(Integer.class.getClassLoader());
        entityId = (Integer) in.readValue(Integer.class.getClassLoader());
        entityType = in.readString();
        zoneId = (Integer) in.readValue(Integer.class.getClassLoader());
        zoneName = in.readString();
        stateId = (Integer) in.readValue(Integer.class.getClassLoader());
        stateName = in.readString();
        pinCode = (Integer) in.readValue(Integer.class.getClassLoader());
        schemeId = (Integer) in.readValue(Integer.class.getClassLoader());
        packName = in.readString();
        packPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        remarks = in.readString();
        isActive = (Integer) in.readValue(Integer.class.getClassLoader());
        createdBy = (Integer) in.readValue(Integer.class.getClassLoader());
        createdOn = in.readString();
        modifiedBy = (Integer) in.readValue(Integer.class.getClassLoader());
        modifiedOn = in.readString();
        subscriptionCount = (Integer) in.readValue(Integer.class.getClassLoader());
        lastSubscribedOn = in.readString();
        packageCode = (Integer) in.readValue(Integer.class.getClassLoader());
        packageName = in.readString();
        type = in.readString();
        packType = (Integer) in.readValue(Integer.class.getClassLoader());
        displayOrder = (Integer) in.readValue(Integer.class.getClassLoader());
        bizOps = (Integer) in.readValue(Integer.class.getClassLoader());
        zmId = (Integer) in.readValue(Integer.class.getClassLoader());
        districtName = in.readString();
        districtId = (Integer) in.readValue(Integer.class.getClassLoader());
        cityName = in.readString();
        cityId = (Integer) in.readValue(Integer.class.getClassLoader());
        distributorName = in.readString();
        dlId = (Integer) in.readValue(Integer.class.getClassLoader());
        dealerName = in.readString();
        entityName = in.readString();
        ncf = (Integer) in.readValue(Integer.class.getClassLoader());
        totalPrice = in.readString();
    }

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
}
