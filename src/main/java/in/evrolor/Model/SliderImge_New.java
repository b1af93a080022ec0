/*
 * Describes one slider image entry read by Gson, with three fields under explicit JSON keys and
 * the rest under their own field names. The getters and setters pass values unchanged, and
 * Serializable lets whole instances be written with Java serialization.
 */
package in.evrolor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SliderImge_New implements Serializable {


    /**
     * Starts as empty text, so getURL returns "" rather than null for an instance whose JSON had
     * no ImageURL key. getURL and setURL are the only accessors for this field.
     */
    @SerializedName("ImageURL")
    private String imageUrl = "";

    @SerializedName("Location")
    private String Location;

    /**
     * The JSON key ImageName fills the field that getItemName and setItemName use.
     */
    @SerializedName("ImageName")
    private String ItemName;

    private String RedirectionURL;
    private int lcnDetailsClickableId = 0;
    private int ItemCode;
    private int _id;
    private int bannerDisplayOrder = 0;
    private int isOverride = 0;

    public int getBannerDisplayOrder() {
        return bannerDisplayOrder;
    }

    public int getIsOverride() {
        return isOverride;
    }

    public int getItemCode() {

        return ItemCode;
    }

    public String getItemName() {
        return ItemName;
    }

    public int getLcnDetailsClickableId() {
        return lcnDetailsClickableId;
    }

    public String getLocation() {
        return Location;
    }

    public String getRedirectionURL() {
        return RedirectionURL;
    }

    public String getURL() {
        return imageUrl;
    }

    public int get_id() {
        return _id;
    }

    public void setBannerDisplayOrder(int bannerDisplayOrder) {
        this.bannerDisplayOrder = bannerDisplayOrder;
    }

    public void setIsOverride(int isOverride) {
        this.isOverride = isOverride;
    }


    public void setItemCode(int itemCode) {
        ItemCode = itemCode;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public void setLcnDetailsClickableId(int lcnDetailsClickableId) {
        this.lcnDetailsClickableId = lcnDetailsClickableId;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public void setRedirectionURL(String redirectionURL) {
        RedirectionURL = redirectionURL;
    }

    public void setURL(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void set_id(int _id) {
        this._id = _id;
    }


}
