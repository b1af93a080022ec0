/*
 * Request body for marking attendance, built by the caller through setters and turned into JSON by
 * Gson under the keys in each @SerializedName. All eleven fields are strings with no checks, so
 * the caller must format coordinates, dates and the image before setting them. Any field left
 * unset stays null, and a default Gson instance leaves null fields out of the JSON.
 */
package in.evrolor.models.attendance;

import com.google.gson.annotations.SerializedName;

public final class MarkAttendanceRequest {

    @SerializedName("UserID")
    private String userID;
    @SerializedName("UserType")
    private String userType;
    /**
     * Latitude and longitude travel as text, so their precision is whatever the caller's
     * formatting produces.
     */
    @SerializedName("Latitude")
    private String latitude;
    @SerializedName("Longitude")
    private String longitude;
    /**
     * The JSON key comes from the annotation, not from the capitalised field name. Renaming this
     * or the other capitalised fields leaves the wire format unchanged, while changing an
     * annotation changes the key sent.
     */
    @SerializedName("AttendanceType")
    private String AttendanceType;
    @SerializedName("AttendanceInOut")
    private String AttendanceInOut;
    /**
     * Holds a String, not a byte array, so the caller must convert the image to text before
     * calling setImageByteArray.
     */
    @SerializedName("ImageByteArray")
    private String imageByteArray;
    @SerializedName("DeviceId")
    private String DeviceId;
    @SerializedName("LocationType")
    private String locationType;
    @SerializedName("StartDate")
    private String StartDate;
    @SerializedName("EndDate")
    private String EndDate;

    public final String getAttendanceInOut() {
        return this.AttendanceInOut;
    }

    public final String getAttendanceType() {
        return this.AttendanceType;
    }

    public final String getDeviceId() {
        return this.DeviceId;
    }

    public final String getEndDate() {
        return this.EndDate;
    }

    public final String getImageByteArray() {
        return this.imageByteArray;
    }

    public final String getLatitude() {
        return this.latitude;
    }

    public final String getLocationType() {
        return this.locationType;
    }

    public final String getLongitude() {
        return this.longitude;
    }

    public final String getStartDate() {
        return this.StartDate;
    }

    public final String getUserID() {
        return this.userID;
    }

    public final String getUserType() {
        return this.userType;
    }

    public final void setAttendanceInOut(String attendanceInOut) {
        this.AttendanceInOut = attendanceInOut;
    }

    public final void setAttendanceType(String attendanceType) {
        this.AttendanceType = attendanceType;
    }

    public final void setDeviceId(String deviceId) {
        this.DeviceId = deviceId;
    }

    public final void setEndDate(String endDate) {
        this.EndDate = endDate;
    }

    public final void setImageByteArray(String imageByteArray) {
        this.imageByteArray = imageByteArray;
    }

    public final void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public final void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public final void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public final void setStartDate(String startDate) {
        this.StartDate = startDate;
    }

    public final void setUserID(String userID) {
        this.userID = userID;
    }

    public final void setUserType(String userType) {
        this.userType = userType;
    }

}
