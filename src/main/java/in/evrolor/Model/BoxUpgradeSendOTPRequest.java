/*
 * Request body for the box-upgrade send-OTP call, which Gson turns into JSON under the keys shown.
 * It is not Parcelable, so it is only built through setters and serialized, and no field order has
 * to be kept. Fields typed Object take whatever value the caller sets, and Gson writes it in that
 * value's own JSON form.
 */
package in.evrolor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BoxUpgradeSendOTPRequest  {

    @Expose
    @SerializedName("subUserType")
    private Object subUserType;
    @Expose
    @SerializedName("source")
    private Object source;
    /**
     * Integer rather than int, so an unset value stays null. Gson leaves null fields out of the
     * JSON unless it is configured to serialize nulls.
     */
    @Expose
    @SerializedName("processID")
    private Integer processID;
    @Expose
    @SerializedName("mobileNo")
    private Object mobileNo;
    /**
     * Kept as a number instead of a boolean, so the JSON carries 0 or 1 exactly as set.
     */
    @Expose
    @SerializedName("isd2h")
    private Integer isd2h;
    @Expose
    @SerializedName("ipAddress")
    private Object ipAddress;
    @Expose
    @SerializedName("dordatraFlag")
    private Integer dordatraFlag;
    @Expose
    @SerializedName("deviceID")
    private Object deviceID;
    @Expose
    @SerializedName("userId")
    private Object userId;


    public Object getDeviceID() {
        return deviceID;
    }

    public Integer getDordatraFlag() {
        return dordatraFlag;
    }

    public Object getIpAddress() {
        return ipAddress;
    }

    public Integer getIsd2h() {
        return isd2h;
    }

    public Object getMobileNo() {
        return mobileNo;
    }

    public Integer getProcessID() {
        return processID;
    }

    public Object getSource() {
        return source;
    }

    public Object getSubUserType() {
        return subUserType;
    }

    public Object getUserId() {
        return userId;
    }

    public void setDeviceID(Object deviceID) {
        this.deviceID = deviceID;
    }

    public void setDordatraFlag(Integer dordatraFlag) {
        this.dordatraFlag = dordatraFlag;
    }

    public void setIpAddress(Object ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setIsd2h(Integer isd2h) {
        this.isd2h = isd2h;
    }

    public void setMobileNo(Object mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setProcessID(Integer processID) {
        this.processID = processID;
    }

    public void setSource(Object source) {
        this.source = source;
    }

    public void setSubUserType(Object subUserType) {
        this.subUserType = subUserType;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }
}
