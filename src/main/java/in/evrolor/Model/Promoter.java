package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A promoter of a city and whether the promoter field has been filled.
 */
public class Promoter {

    @SerializedName("PromoterID")
    @Expose
    private int promoterID;

    @SerializedName("PromoterName")
    @Expose
    private String promoterName;

    @SerializedName("CityID")
    @Expose
    private int cityID;

    @SerializedName("IsFilled")
    @Expose
    private boolean isFilled;

    public int getPromoterID() {
        return promoterID;
    }

    public void setPromoterID(int promoterID) {
        this.promoterID = promoterID;
    }

    public void setPromoterName(String promoterName) {
        this.promoterName = promoterName;
    }

    public int getCityID() {
        return cityID;
    }

    public void setCityID(int cityID) {
        this.cityID = cityID;
    }

    public void setIsFilled(boolean isFilled) {
        this.isFilled = isFilled;
    }

    public boolean isFilled() {

        return isFilled;
    }
}
