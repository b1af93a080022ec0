/*
 * Groups contact details for one entity as Gson parses them from JSON. Phone numbers, email and
 * fax are strings, the entity ID is an int with its type as a string, and the address is a nested
 * object built from its own model class. The accessors only read and write the fields.
 */
package in.evrolor.Model.GetSubscriberInfoForPackageChange_Old;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Communication_old {

    /**
     * Whole nested object. An absent key or JSON null leaves it null, so reading address parts
     * needs a null check first.
     */
    @SerializedName("Address")
    @Expose
    private Address_old address;
    @SerializedName("Email")
    @Expose
    private String email;
    /**
     * An absent key leaves 0 rather than null.
     */
    @SerializedName("EntityID")
    @Expose
    private int entityID;
    @SerializedName("EntityType")
    @Expose
    private String entityType;
    @SerializedName("Fax")
    @Expose
    private String fax;
    /**
     * Phone numbers are strings, so formatting, spaces and leading zeros are kept exactly as sent,
     * and nothing checks length or digits.
     */
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("MobileNo2")
    @Expose
    private String mobileNo2;
    @SerializedName("OfficePhoneNo")
    @Expose
    private String officePhoneNo;
    @SerializedName("RMNMobilNo")
    @Expose
    private String rMNMobilNo;
    @SerializedName("ResidencePhoneNo")
    @Expose
    private String residencePhoneNo;

    public Address_old getAddress() {
        return address;
    }

    public void setAddress(Address_old address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getEntityID() {
        return entityID;
    }

    public void setEntityID(int entityID) {
        this.entityID = entityID;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getMobileNo2() {
        return mobileNo2;
    }

    public void setMobileNo2(String mobileNo2) {
        this.mobileNo2 = mobileNo2;
    }

    public String getOfficePhoneNo() {
        return officePhoneNo;
    }

    public void setOfficePhoneNo(String officePhoneNo) {
        this.officePhoneNo = officePhoneNo;
    }

    public String getRMNMobilNo() {
        return rMNMobilNo;
    }

    public void setRMNMobilNo(String rMNMobilNo) {
        this.rMNMobilNo = rMNMobilNo;
    }

    public String getResidencePhoneNo() {
        return residencePhoneNo;
    }

    public void setResidencePhoneNo(String residencePhoneNo) {
        this.residencePhoneNo = residencePhoneNo;
    }

}
