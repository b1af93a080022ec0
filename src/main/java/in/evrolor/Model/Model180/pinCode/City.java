/*
 * Holds one city entry that Gson fills from JSON, with each field bound to the key in its
 * @SerializedName. It is nested in Result_ under "City", and its methods only store and return
 * values.
 */
package in.evrolor.Model.Model180.pinCode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class City {

    /**
     * Declared as Object, so Gson keeps whatever JSON value arrives here in its default form, such
     * as null, a String, a Double or a map. Callers must check the type before using it.
     */
    @SerializedName("CityCategory")
    @Expose
    private Object cityCategory;
    @SerializedName("CityDivideID")
    @Expose
    private Integer cityDivideID;
    @SerializedName("CityID")
    @Expose
    private Integer cityID;
    @SerializedName("CityName")
    @Expose
    private String cityName;
    @SerializedName("IsGoDirectCity")
    @Expose
    private Integer isGoDirectCity;

    public Object getCityCategory() {
        return cityCategory;
    }

    public Integer getCityDivideID() {
        return cityDivideID;
    }

    public Integer getCityID() {
        return cityID;
    }

    public String getCityName() {
        return cityName;
    }

    public Integer getIsGoDirectCity() {
        return isGoDirectCity;
    }

    public void setCityCategory(Object cityCategory) {
        this.cityCategory = cityCategory;
    }

    public void setCityDivideID(Integer cityDivideID) {
        this.cityDivideID = cityDivideID;
    }

    public void setCityID(Integer cityID) {
        this.cityID = cityID;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setIsGoDirectCity(Integer isGoDirectCity) {
        this.isGoDirectCity = isGoDirectCity;
    }

}
