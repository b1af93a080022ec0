/*
 * Holds one set of contact details (entity ID and type, an Address, mobile, office, residence and
 * second mobile numbers, email, fax), filled by Gson from the JSON keys named in each
 * @SerializedName and carried between Android components as a Parcel. writeToParcel and the Parcel
 * constructor handle the ten fields in one shared order, and CREATOR calls that constructor when
 * Android rebuilds the object. The Address is written as a nested Parcelable, so its own write and
 * read must agree as well.
 */
package in.evrolor.Model.GetSubscriberInfoForPackageChange;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Communication implements Parcelable {

    @SerializedName("EntityID")
    @Expose
    private int entityID;
    @SerializedName("EntityType")
    @Expose
    private String entityType;
    @SerializedName("Address")
    @Expose
    private Address address;
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;
    /**
     * The JSON key comes from the annotation text, not the field name, so the field can be renamed
     * but "RMNMobilNo" must stay exactly as the server sends it.
     */
    @SerializedName("RMNMobilNo")
    @Expose
    private String rMNMobilNo;
    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("OfficePhoneNo")
    @Expose
    private String officePhoneNo;
    @SerializedName("ResidencePhoneNo")
    @Expose
    private String residencePhoneNo;
    @SerializedName("Fax")
    @Expose
    private String fax;
    @SerializedName("MobileNo2")
    @Expose
    private String mobileNo2;


    /**
     * Gson uses this no-argument constructor when it exists and then sets fields by reflection, so
     * a key missing from the JSON leaves entityID at 0 and the other fields at null.
     */
    public Communication() {
    }


    public Address getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public int getEntityID() {
        return entityID;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getFax() {
        return fax;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getMobileNo2() {
        return mobileNo2;
    }

    public String getOfficePhoneNo() {
        return officePhoneNo;
    }

    public String getRMNMobilNo() {
        return rMNMobilNo;
    }

    public String getResidencePhoneNo() {
        return residencePhoneNo;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEntityID(int entityID) {
        this.entityID = entityID;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setMobileNo2(String mobileNo2) {
        this.mobileNo2 = mobileNo2;
    }

    public void setOfficePhoneNo(String officePhoneNo) {
        this.officePhoneNo = officePhoneNo;
    }

    public void setRMNMobilNo(String rMNMobilNo) {
        this.rMNMobilNo = rMNMobilNo;
    }

    public void setResidencePhoneNo(String residencePhoneNo) {
        this.residencePhoneNo = residencePhoneNo;
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is int, String, Parcelable, then seven Strings, and the Parcel constructor must
     * read in the same sequence; null strings and a null address are written as null markers and
     * come back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.entityID);
        parcel.writeString(this.entityType);
        parcel.writeParcelable(this.address, i);
        parcel.writeString(this.mobileNo);
        parcel.writeString(this.rMNMobilNo);
        parcel.writeString(this.email);
        parcel.writeString(this.officePhoneNo);
        parcel.writeString(this.residencePhoneNo);
        parcel.writeString(this.fax);
        parcel.writeString(this.mobileNo2);
    }

    /**
     * Reads fields in the order writeToParcel wrote them; reading one out of place shifts later
     * values, e.g. swapping the mobileNo and rMNMobilNo reads would put each number in the other's
     * field.
     */
    protected Communication(Parcel in) {
        this.entityID = in.readInt();
        this.entityType = in.readString();
        // Passing Address's class loader lets the Parcel load the Address class when it rebuilds
        // the nested object.
        this.address = in.readParcelable(Address.class.getClassLoader());
        this.mobileNo = in.readString();
        this.rMNMobilNo = in.readString();
        this.email = in.readString();
        this.officePhoneNo = in.readString();
        this.residencePhoneNo = in.readString();
        this.fax = in.readString();
        this.mobileNo2 = in.readString();
    }

    /**
     * Android finds this by reflection when unparcelling, so it must stay public, static, final
     * and named CREATOR.
     */
    public static final Parcelable.Creator<Communication> CREATOR = new Parcelable.Creator<Communication>() {
        @Override
        public Communication createFromParcel(Parcel source) {
            return new Communication(source);
        }

        @Override
        public Communication[] newArray(int size) {
            return new Communication[size];
        }
    };
}
