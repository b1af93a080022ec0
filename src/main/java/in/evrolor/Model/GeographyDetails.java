package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Geography of a pin code: country, state, district, city and pin code IDs and names.
 */
public class GeographyDetails {

    @SerializedName("CityID")
    @Expose
    private int cityID;

    @SerializedName("CityName")
    @Expose
    private String cityName;

    @SerializedName("DistrictID")
    @Expose
    private int districtID;

    @SerializedName("DistrictName")
    @Expose
    private String districtName;

    @SerializedName("PinCodeId")
    @Expose
    private int pinCodeId;

    @SerializedName("StateID")
    @Expose
    private int stateID;

    @SerializedName("StateName")
    @Expose
    private String stateName;

    @SerializedName("CountryID")
    @Expose
    private int countryID;

    @SerializedName("PinCodeName")
    @Expose
    private int pinCodeName;

    public int getCityID() {
        return cityID;
    }

    public void setCityID(int cityID) {
        this.cityID = cityID;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getDistrictID() {
        return districtID;
    }

    public void setDistrictID(int districtID) {
        this.districtID = districtID;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public int getPinCodeId() {
        return pinCodeId;
    }

    public void setPinCodeId(int pinCodeId) {
        this.pinCodeId = pinCodeId;
    }

    public int getStateID() {
        return stateID;
    }

    public void setStateID(int stateID) {
        this.stateID = stateID;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setCountryID(int countryID) {
        this.countryID = countryID;
    }

    public void setPinCodeName(int pinCodeName) {
        this.pinCodeName = pinCodeName;
    }
}
