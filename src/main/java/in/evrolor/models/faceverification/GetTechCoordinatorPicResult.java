package in.evrolor.models.faceverification;

import g9.a_2;
import g9.c_2;

/**
 * One picture record. The Integer fields may be null, so unboxing any of them into an int throws
 * NullPointerException when it was never set.
 */
public class GetTechCoordinatorPicResult {

    @c_2("CreatedBy")
    @a_2
    private Integer createdBy;
    /**
     * Typed as Object, so it can hold any value, and callers must check its runtime type before
     * casting. The same holds for imageFileName, imageType and imageURL.
     */
    @c_2("DeviceID")
    @a_2
    private Object deviceID;
    @c_2("Image")
    @a_2
    private String image;
    @c_2("ImageFileName")
    @a_2
    private Object imageFileName;
    @c_2("ImageSize")
    @a_2
    private Integer imageSize;
    @c_2("ImageType")
    @a_2
    private Object imageType;
    @c_2("ImageURL")
    @a_2
    private Object imageURL;
    @c_2("LoginID")
    @a_2
    private Integer loginID;
    @c_2("SalesID")
    @a_2
    private Integer salesID;
    @c_2("SalesName")
    @a_2
    private String salesName;
    @c_2("SalesType")
    @a_2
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

    /**
     * Nothing here checks imageSize against the length of image. The two values are stored
     * independently.
     */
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
