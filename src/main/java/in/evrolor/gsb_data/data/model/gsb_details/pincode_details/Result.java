package in.evrolor.gsb_data.data.model.gsb_details.pincode_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Pincode details result, with the same JSON keys as LocalityList plus a typed list of
 * LocalityList entries. Each field maps to its key through SerializedName and is marked Expose.
 * All values are boxed, so absent keys stay null, and numbers need a null check before unboxing.
 */
public class Result {
    @Expose
    @SerializedName("City")
    private String city;
    /**
     * CityCategory is a String here, while LocalityList keeps the same key as Object. Values of
     * other JSON types will not fit this field.
     */
    @Expose
    @SerializedName("CityCategory")
    private String cityCategory;
    @Expose
    @SerializedName("CityDividedRowID")
    private Integer cityDividedRowID;
    /**
     * CityDividedRowID and _cityDividedRowId are distinct keys in distinct fields. Both must keep
     * their exact spelling.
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
     * Latitude and Longitude are Double, so a coordinate missing from the reply is null rather
     * than 0.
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
    @Expose
    @SerializedName("Longitude")
    private Double longitude;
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
    /**
     * Starts null and stays null when the reply has no LocalityList key, so callers must
     * null-check before iterating. Each element is a LocalityList entry, whose own LocalityList
     * field is untyped.
     */
    @Expose
    @SerializedName("LocalityList")
    private List<LocalityList> localityList = null;

    public String getCity() {
        return this.city;
    }

    public String getCityCategory() {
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

    public List<LocalityList> getLocalityList() {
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

    public void setCity(String str) {
        this.city = str;
    }

    public void setCityCategory(String str) {
        this.cityCategory = str;
    }

    public void setCityDividedRowID(Integer num) {
        this.cityDividedRowID = num;
    }

    public void setCityDividedRowId(Integer num) {
        this.cityDividedRowId = num;
    }

    public void setCityRowID(Integer num) {
        this.cityRowID = num;
    }

    public void setCountry(String str) {
        this.country = str;
    }

    public void setCountryRowID(Integer num) {
        this.countryRowID = num;
    }

    public void setDispositionID(Integer num) {
        this.dispositionID = num;
    }

    public void setDispositionName(Object obj) {
        this.dispositionName = obj;
    }

    public void setDistrict(String str) {
        this.district = str;
    }

    public void setDistrictRowID(Integer num) {
        this.districtRowID = num;
    }

    public void setFlag(Integer num) {
        this.flag = num;
    }

    public void setLatitude(Double d) {
        this.latitude = d;
    }

    public void setLocality(String str) {
        this.locality = str;
    }

    public void setLocalityID(Integer num) {
        this.localityID = num;
    }

    public void setLocalityList(List<LocalityList> list) {
        this.localityList = list;
    }

    public void setLongitude(Double d) {
        this.longitude = d;
    }

    public void setPinCode(String str) {
        this.pinCode = str;
    }

    public void setPinRowID(Integer num) {
        this.pinRowID = num;
    }

    public void setState(String str) {
        this.state = str;
    }

    public void setStateRowID(Integer num) {
        this.stateRowID = num;
    }

    public void setUserID(Integer num) {
        this.userID = num;
    }
}
