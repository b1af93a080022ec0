/*
 * Plain Gson-mapped record of one locality entry: each field is bound to a JSON key by
 * @SerializedName and read or replaced through its own getter and setter, with no checks or
 * derived values. Result lists these entries under its LocalityList key and carries the same keys
 * itself. Every field is a wrapper or reference type, so a key absent from the JSON stays null
 * rather than becoming 0 or 0.0.
 */
package in.evrolor.gsb_data.data.model.gsb_details.pincode_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocalityList {
    @Expose
    @SerializedName("City")
    private String city;
    /**
     * Declared as Object, so Gson fills it with whatever the JSON holds: a string stays a String,
     * a number becomes a Double, an object a map and an array a list. Callers must check the type
     * before casting.
     */
    @Expose
    @SerializedName("CityCategory")
    private Object cityCategory;
    @Expose
    @SerializedName("CityDividedRowID")
    private Integer cityDividedRowID;
    /**
     * This is a separate JSON key from CityDividedRowID above; the two are read independently, and
     * their getters differ only in the case of the last letters.
     */
    @Expose
    @SerializedName("_cityDividedRowId")
    private Integer cityDividedRowId;
    @Expose
    @SerializedName("CityRowID")
    private Integer cityRowID;
    @Expose
    @SerializedName("Country")
    private String country;
    @Expose
    @SerializedName("CountryRowID")
    private Integer countryRowID;
    @Expose
    @SerializedName("DispositionID")
    private Integer dispositionID;
    /**
     * Object-typed like cityCategory, so a numeric JSON value comes back as a Double: 5 becomes
     * 5.0.
     */
    @Expose
    @SerializedName("DispositionName")
    private Object dispositionName;
    @Expose
    @SerializedName("District")
    private String district;
    @Expose
    @SerializedName("DistrictRowID")
    private Integer districtRowID;
    @Expose
    @SerializedName("Flag")
    private Integer flag;
    /**
     * Read as a Double, so a value such as 12.97 keeps its fraction. A missing key leaves null,
     * which throws if unboxed to double.
     */
    @Expose
    @SerializedName("Latitude")
    private Double latitude;
    @Expose
    @SerializedName("Locality")
    private String locality;
    @Expose
    @SerializedName("LocalityID")
    private Integer localityID;
    /**
     * Object-typed, so a nested array under this key comes back as a list of maps rather than of
     * LocalityList, unlike the typed list in Result.
     */
    @Expose
    @SerializedName("LocalityList")
    private Object localityList;
    @Expose
    @SerializedName("Longitude")
    private Double longitude;
    /**
     * Kept as a String, so a JSON number under this key is read as its text: 560001 becomes
     * "560001".
     */
    @Expose
    @SerializedName("PinCode")
    private String pinCode;
    @Expose
    @SerializedName("PinRowID")
    private Integer pinRowID;
    @Expose
    @SerializedName("State")
    private String state;
    @Expose
    @SerializedName("StateRowID")
    private Integer stateRowID;
    @Expose
    @SerializedName("UserID")
    private Integer userID;

    public String getCity() {
        return this.city;
    }

    public Object getCityCategory() {
        return this.cityCategory;
    }

    public Integer getCityDividedRowID() {
        return this.cityDividedRowID;
    }

    public Integer getCityDividedRowId() {
        return this.cityDividedRowId;
    }

    public Integer getCityRowID() {
        return this.cityRowID;
    }

    public String getCountry() {
        return this.country;
    }

    public Integer getCountryRowID() {
        return this.countryRowID;
    }

    public Integer getDispositionID() {
        return this.dispositionID;
    }

    public Object getDispositionName() {
        return this.dispositionName;
    }

    public String getDistrict() {
        return this.district;
    }

    public Integer getDistrictRowID() {
        return this.districtRowID;
    }

    public Integer getFlag() {
        return this.flag;
    }

    public Double getLatitude() {
        return this.latitude;
    }

    public String getLocality() {
        return this.locality;
    }

    public Integer getLocalityID() {
        return this.localityID;
    }

    public Object getLocalityList() {
        return this.localityList;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    public String getPinCode() {
        return this.pinCode;
    }

    public Integer getPinRowID() {
        return this.pinRowID;
    }

    public String getState() {
        return this.state;
    }

    public Integer getStateRowID() {
        return this.stateRowID;
    }

    public Integer getUserID() {
        return this.userID;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCategory(Object cityCategory) {
        this.cityCategory = cityCategory;
    }

    public void setCityDividedRowID(Integer cityDividedRowID) {
        this.cityDividedRowID = cityDividedRowID;
    }

    public void setCityDividedRowId(Integer cityDividedRowId) {
        this.cityDividedRowId = cityDividedRowId;
    }

    public void setCityRowID(Integer cityRowID) {
        this.cityRowID = cityRowID;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryRowID(Integer countryRowID) {
        this.countryRowID = countryRowID;
    }

    public void setDispositionID(Integer dispositionID) {
        this.dispositionID = dispositionID;
    }

    public void setDispositionName(Object dispositionName) {
        this.dispositionName = dispositionName;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrictRowID(Integer districtRowID) {
        this.districtRowID = districtRowID;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setLocalityID(Integer localityID) {
        this.localityID = localityID;
    }

    public void setLocalityList(Object localityList) {
        this.localityList = localityList;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setPinRowID(Integer pinRowID) {
        this.pinRowID = pinRowID;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateRowID(Integer stateRowID) {
        this.stateRowID = stateRowID;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
    }
}
