/*
 * Describes one device registration for a user. Gson fills it from JSON, and it passes on through
 * Java serialization or an Android Parcel. The Parcel constructor and writeToParcel agree on one
 * field order, and the CreatedOn Date is stored in the Parcel as a long of milliseconds since the
 * epoch.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class DeviceRegistration implements Serializable,Parcelable {

    /**
     * Strings start as empty strings and ints as 0. When Gson builds the object through the
     * no-argument constructor, keys absent from the JSON keep these starting values rather than
     * becoming null.
     */
    @SerializedName("RowiD")
    private int rowiD = 0;
    @SerializedName("UserID")
    private int userID = 0;
    @SerializedName("SubUserType")
    private String subUserType = "";
    @SerializedName("DeviceRegisterationID")
    private String deviceRegisterationID = "";
    @SerializedName("Status")
    private int status = 0;
    @SerializedName("CellIMEINo")
    private String cellIMEINo = "";
    @SerializedName("CellMFRName")
    private String cellMFRName = "";
    @SerializedName("CellMODELNo")
    private String cellMODELNo = "";
    @SerializedName("AppTypeID")
    private String appTypeID = "";
    /**
     * CreatedOn has no initializer and stays null until Gson or a setter assigns it.
     */
    @SerializedName("CreatedOn")
    private Date CreatedOn;

    public DeviceRegistration(){}

    protected DeviceRegistration(Parcel in) {
        rowiD = in.readInt();
        userID = in.readInt();
        subUserType = in.readString();
        deviceRegisterationID = in.readString();
        status = in.readInt();
        cellIMEINo = in.readString();
        cellMFRName = in.readString();
        cellMODELNo = in.readString();
        appTypeID = in.readString();
        // The long read here is the millisecond value written by writeToParcel, where -1 stands
        // for null. For example, 1000 becomes new Date(1000), while -1 restores a null CreatedOn.
        long tmpCreatedOn = in.readLong();
        CreatedOn = tmpCreatedOn == -1 ? null : new Date(tmpCreatedOn);
    }

    public static final Creator<DeviceRegistration> CREATOR = new Creator<DeviceRegistration>() {
        @Override
        public DeviceRegistration createFromParcel(Parcel in) {
            return new DeviceRegistration(in);
        }

        @Override
        public DeviceRegistration[] newArray(int size) {
            return new DeviceRegistration[size];
        }
    };

    public String getAppTypeID() {
        return appTypeID;
    }

    public String getCellIMEINo() {
        return cellIMEINo;
    }

    public String getCellMFRName() {
        return cellMFRName;
    }

    public String getCellMODELNo() {
        return cellMODELNo;
    }

    public Date getCreatedOn() {
        return CreatedOn;
    }

    public String getDeviceRegisterationID() {
        return deviceRegisterationID;
    }

    public int getRowiD() {
        return rowiD;
    }

    public int getStatus() {
        return status;
    }

    public String getSubUserType() {
        return subUserType;
    }

    public int getUserID() {
        return userID;
    }

    public void setAppTypeID(String appTypeID) {
        this.appTypeID = appTypeID;
    }

    public void setCellIMEINo(String cellIMEINo) {
        this.cellIMEINo = cellIMEINo;
    }

    public void setCellMFRName(String cellMFRName) {
        this.cellMFRName = cellMFRName;
    }

    public void setCellMODELNo(String cellMODELNo) {
        this.cellMODELNo = cellMODELNo;
    }

    public void setCreatedOn(Date createdOn) {
        CreatedOn = createdOn;
    }

    public void setDeviceRegisterationID(String deviceRegisterationID) {
        this.deviceRegisterationID = deviceRegisterationID;
    }

    public void setRowiD(int rowiD) {
        this.rowiD = rowiD;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubUserType(String subUserType) {
        this.subUserType = subUserType;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes values in the order the Parcel constructor reads them; a new field must be added
        // at the same position in both.
        dest.writeInt(rowiD);
        dest.writeInt(userID);
        dest.writeString(subUserType);
        dest.writeString(deviceRegisterationID);
        dest.writeInt(status);
        dest.writeString(cellIMEINo);
        dest.writeString(cellMFRName);
        dest.writeString(cellMODELNo);
        dest.writeString(appTypeID);
        // A null CreatedOn is written as -1L and any other Date as its getTime() milliseconds,
        // because a Parcel long cannot hold null.
        dest.writeLong(CreatedOn != null ? CreatedOn.getTime() : -1L);
    }
}
