/*
 * One entry of the Data list in GetTechCoordinatorPicResponse. Gson fills each private field by
 * reflection from the JSON key named in its @SerializedName, and the accessors only get and set
 * those fields.
 */
package in.evrolor.models.faceverification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetTechCoordinatorPicResult {

    @SerializedName("CreatedBy")
    @Expose
    private Integer createdBy;
    /**
     * Declared as Object, so Gson keeps whatever JSON type arrives: null stays null, a string
     * becomes a String, a number a Double, an object a map and an array a list, and callers must
     * check the type before casting.
     */
    @SerializedName("DeviceID")
    @Expose
    private Object deviceID;
    /**
     * Kept as the raw JSON string; nothing in this class decodes or checks it.
     */
    @SerializedName("Image")
    @Expose
    private String image;
    /**
     * The same Object typing as DeviceID applies here and to ImageType and ImageURL.
     */
    @SerializedName("ImageFileName")
    @Expose
    private Object imageFileName;
    /**
     * Integer, not int, so a missing or null ImageSize stays null instead of turning into 0;
     * CreatedBy, LoginID and SalesID behave the same way.
     */
    @SerializedName("ImageSize")
    @Expose
    private Integer imageSize;
    @SerializedName("ImageType")
    @Expose
    private Object imageType;
    @SerializedName("ImageURL")
    @Expose
    private Object imageURL;
    @SerializedName("LoginID")
    @Expose
    private Integer loginID;
    @SerializedName("SalesID")
    @Expose
    private Integer salesID;
    @SerializedName("SalesName")
    @Expose
    private String salesName;
    @SerializedName("SalesType")
    @Expose
    private String salesType;

    public Integer getCreatedBy() {
        return createdBy;
    }

    public Object getDeviceID() {
        return deviceID;
    }

    public String getImage() {
        return image;
    }

    public Object getImageFileName() {
        return imageFileName;
    }

    public Integer getImageSize() {
        return imageSize;
    }

    public Object getImageType() {
        return imageType;
    }

    public Object getImageURL() {
        return imageURL;
    }

    public Integer getLoginID() {
        return loginID;
    }

    public Integer getSalesID() {
        return salesID;
    }

    public String getSalesName() {
        return salesName;
    }

    public String getSalesType() {
        return salesType;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public void setDeviceID(Object deviceID) {
        this.deviceID = deviceID;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageFileName(Object imageFileName) {
        this.imageFileName = imageFileName;
    }

    public void setImageSize(Integer imageSize) {
        this.imageSize = imageSize;
    }

    public void setImageType(Object imageType) {
        this.imageType = imageType;
    }

    public void setImageURL(Object imageURL) {
        this.imageURL = imageURL;
    }

    public void setLoginID(Integer loginID) {
        this.loginID = loginID;
    }

    public void setSalesID(Integer salesID) {
        this.salesID = salesID;
    }

    public void setSalesName(String salesName) {
        this.salesName = salesName;
    }

    public void setSalesType(String salesType) {
        this.salesType = salesType;
    }

}
