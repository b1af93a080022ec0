/*
 * Holds a banner response: location, response code, image name and image URL, mapped from JSON
 * keys by Gson annotations. It is Serializable but not Parcelable.
 */
package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InterstitialBannerRes implements Serializable {

    @Expose
    @SerializedName("Location")
    private String Location ;
    @Expose
    @SerializedName("ResponseCode")
    private String responseCode ;
    @Expose
    @SerializedName("ImageName")
    private String imageName ;
    /**
     * imageUrl starts as an empty string while the other three fields start null. getImageUrl
     * therefore returns non-null unless a null is set or parsed in.
     */
    @Expose
    @SerializedName("ImageURL")
    private String imageUrl="";

    public InterstitialBannerRes() {
    }

    public String getImageName() {
        return imageName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLocation() {
        return Location;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }
}
