/*
 * Models a postal address nested in the communication record. It maps JSON keys written with angle
 * brackets and a BackingField suffix onto plain fields. Free-text parts are strings; city,
 * district, locality, pincode and state are each separate nested model objects; coordinates are
 * ints. Gson fills the fields, and the accessors only read and write them.
 */
package in.evrolor.Model.GetSubscriberInfoForPackageChange_Old;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Address_old {

    /**
     * The key must match the JSON text exactly, including the angle brackets and suffix. A key
     * that differs leaves the field null without any error.
     */
    @SerializedName("<Address1>k__BackingField")
    @Expose
    private String address1;
    @SerializedName("<Address2>k__BackingField")
    @Expose
    private String address2;
    @SerializedName("<Address3>k__BackingField")
    @Expose
    private String address3;
    /**
     * Nested object; an absent key or JSON null leaves it null, and the same holds for district,
     * locality, pincode and state.
     */
    @SerializedName("<City>k__BackingField")
    @Expose
    private CityKBackingField_old city;
    @SerializedName("<District>k__BackingField")
    @Expose
    private DistrictKBackingField_old district;
    @SerializedName("<Landmark>k__BackingField")
    @Expose
    private String landmark;
    /**
     * Held as an int, so the payload must send a whole number here. An absent key leaves 0, which
     * is also a valid coordinate, so 0 cannot signal a missing position.
     */
    @SerializedName("<Latitude>k__BackingField")
    @Expose
    private int latitude;
    @SerializedName("<Locality>k__BackingField")
    @Expose
    private LocalityKBackingField_old locality;
    @SerializedName("<Longitude>k__BackingField")
    @Expose
    private int longitude;
    @SerializedName("<Pincode>k__BackingField")
    @Expose
    private PincodeKBackingField_old pincode;
    @SerializedName("<State>k__BackingField")
    @Expose
    private StateKBackingField_old state;
    @SerializedName("<Zone>k__BackingField")
    @Expose
    private String zone;

    /**
     * Getter and setter names carry a KBackingField suffix that the field lacks. Gson reads the
     * fields directly, so these names have no effect on the JSON keys.
     */
    public String getAddress1KBackingField() {
        return address1;
    }

    public void setAddress1KBackingField(String address1) {
        this.address1 = address1;
    }

    public String getAddress2KBackingField() {
        return address2;
    }

    public void setAddress2KBackingField(String address2) {
        this.address2 = address2;
    }

    public String getAddress3KBackingField() {
        return address3;
    }

    public void setAddress3KBackingField(String address3) {
        this.address3 = address3;
    }

    public CityKBackingField_old getCityKBackingField() {
        return city;
    }

    public void setCityKBackingField(CityKBackingField_old city) {
        this.city = city;
    }

    public DistrictKBackingField_old getDistrictKBackingField() {
        return district;
    }

    public void setDistrictKBackingField(DistrictKBackingField_old district) {
        this.district = district;
    }

    public String getLandmarkKBackingField() {
        return landmark;
    }

    public void setLandmarkKBackingField(String landmark) {
        this.landmark = landmark;
    }

    public int getLatitudeKBackingField() {
        return latitude;
    }

    public void setLatitudeKBackingField(int latitude) {
        this.latitude = latitude;
    }

    public LocalityKBackingField_old getLocalityKBackingField() {
        return locality;
    }

    public void setLocalityKBackingField(LocalityKBackingField_old locality) {
        this.locality = locality;
    }

    public int getLongitudeKBackingField() {
        return longitude;
    }

    public void setLongitudeKBackingField(int longitude) {
        this.longitude = longitude;
    }

    public PincodeKBackingField_old getPincodeKBackingField() {
        return pincode;
    }

    public void setPincodeKBackingField(PincodeKBackingField_old pincode) {
        this.pincode = pincode;
    }

    public StateKBackingField_old getStateKBackingField() {
        return state;
    }

    public void setStateKBackingField(StateKBackingField_old state) {
        this.state = state;
    }

    public String getZoneKBackingField() {
        return zone;
    }

    public void setZoneKBackingField(String zone) {
        this.zone = zone;
    }

}
