/*
 * Models the Result object of the virtual pack edit response: one pack's location, scheme,
 * pricing, audit and distribution fields as the server names them, mapped by Gson and made
 * Parcelable so the record can be handed on intact. Numeric fields are boxed Integers, so a key
 * absent from the JSON stays null instead of becoming 0. Only a few fields have getters; the rest
 * still travel with the record through a Parcel round trip. writeToParcel and the Parcel
 * constructor walk the fields in declaration order, and the two sequences must stay aligned.
 */
package in.evrolor.VirtualPack.models.VirtualPackEditModels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result implements Parcelable {

    @Expose
    @SerializedName("VirtualPackID")
    private Integer virtualPackId;
    @Expose
    @SerializedName("EntityID")
    private Integer entityId;
    @Expose
    @SerializedName("EntityType")
    private String entityType;
    @Expose
    @SerializedName("ZoneID")
    private Integer zoneId;
    @Expose
    @SerializedName("ZoneName")
    private String zoneName;
    @Expose
    @SerializedName("StateID")
    private Integer stateId;
    @Expose
    @SerializedName("StateName")
    private String stateName;
    @Expose
    @SerializedName("PinCode")
    private Integer pinCode;
    @Expose
    @SerializedName("SchemeID")
    private Integer schemeId;
    @Expose
    @SerializedName("PackName")
    private String packName;
    @Expose
    @SerializedName("PackPrice")
    private Integer packPrice;
    @Expose
    @SerializedName("Remarks")
    private String remarks;
    /**
     * IsActive is an Integer, not a boolean, so it takes whatever number the server sends, and a
     * JSON true or false makes Gson fail to parse it.
     */
    @Expose
    @SerializedName("IsActive")
    private Integer isActive;
    @Expose
    @SerializedName("CreatedBy")
    private Integer createdBy;
    @Expose
    @SerializedName("CreatedOn")
    private String createdOn;
    @Expose
    @SerializedName("ModifiedBy")
    private Integer modifiedBy;
    @Expose
    @SerializedName("ModifiedOn")
    private String modifiedOn;
    @Expose
    @SerializedName("SubscriptionCount")
    private Integer subscriptionCount;
    @Expose
    @SerializedName("LastSubscribedOn")
    private String lastSubscribedOn;
    @Expose
    @SerializedName("PackageCode")
    private Integer packageCode;
    @Expose
    @SerializedName("PackageName")
    private String packageName;
    @Expose
    @SerializedName("Type")
    private String type;
    @Expose
    @SerializedName("PackType")
    private Integer packType;
    @Expose
    @SerializedName("DisplayOrder")
    private Integer displayOrder;
    @Expose
    @SerializedName("BizOps")
    private Integer bizOps;
    @Expose
    @SerializedName("ZmId")
    private Integer zmId;
    @Expose
    @SerializedName("DistrictName")
    private String districtName;
    @Expose
    @SerializedName("Districtid")
    private Integer districtId;
    @Expose
    @SerializedName("CityName")
    private String cityName;
    @Expose
    @SerializedName("Cityid")
    private Integer cityId;
    @Expose
    @SerializedName("DistributorName")
    private String distributorName;
    @Expose
    @SerializedName("DLId")
    private Integer dlId;
    @Expose
    @SerializedName("DealerName")
    private String dealerName;
    @Expose
    @SerializedName("EntityName")
    private String entityName;
    /**
     * NCF is an Integer here, while the submit request and response hold it as a String; Gson
     * accepts a JSON number or a numeric string such as "25" but fails on a fraction such as 25.5.
     */
    @Expose
    @SerializedName("NCF")
    private Integer ncf;
    /**
     * TotalPrice stays a String while PackPrice is an Integer, so the two cannot be compared or
     * added without parsing first.
     */
    @Expose
    @SerializedName("TotalPrice")
    private String totalPrice;

    public Result() {}

    /**
     * The getters return the boxed fields unchanged; each one is null when the server left out the
     * key, so assigning the result straight to an int throws a NullPointerException.
     */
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
     * writeValue writes a type tag before each Integer, which lets a null be stored and read back
     * as null; writeString handles null strings by itself. Pairing writeValue here with readValue
     * in the constructor, and writeString with readString, keeps the two sides of the stream in
     * step.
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

    /**
     * Each readValue result is cast to Integer, which holds only while the matching write put an
     * Integer there with writeValue, so changing a field's type means changing both the write and
     * the cast. Inserting, removing or moving a line here without the same change in writeToParcel
     * shifts every field after it.
     */
    protected Result(Parcel in) {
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

    /**
     * Parcel uses this to rebuild a Result, including when VirtualPackEditResponse reads its
     * nested result with readParcelable; newArray supplies arrays of the right type.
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
}
