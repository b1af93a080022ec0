/*
 * Holds the Result object of an OTP validation reply, mapped by Gson from the JSON key on each
 * field. It is parceled inside GetValidateOtpResponse. Three fields are Integer and four are
 * String. The parcel code writes Integers with writeValue and Strings with writeString, and reads
 * them back in the same seven-step order.
 */
package in.evrolor.Model.ValidateOtp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result implements Parcelable {
    /**
     * Integer rather than int, so a missing or null UserID stays null after parsing; the same
     * holds for IsActive and BizOps.
     */
    @Expose
    @SerializedName("UserID")
    private Integer userID;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("IsActive")
    private Integer isActive;
    @Expose
    @SerializedName("IsMobileAppReg")
    private String isMobileAppReg;
    @Expose
    @SerializedName("UpdAvail")
    private String updAvail;
    @Expose
    @SerializedName("SubUserType")
    private String subUserType;
    @Expose
    @SerializedName("BizOps")
    private Integer bizOps;

    public Result() {
    }

    protected Result(Parcel in) {
        // Each readValue expects the type tag writeValue stored. The reads must keep the written
        // pattern: Integer, String, Integer, three Strings, Integer.
        userID = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        isActive = (Integer) in.readValue(Integer.class.getClassLoader());
        isMobileAppReg = in.readString();
        updAvail = in.readString();
        subUserType = in.readString();
        bizOps = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * readParcelable in GetValidateOtpResponse uses this to rebuild the object from the parcel.
     */
    public static final Creator<Result> CREATOR = new Creator<Result>() {
        @Override
        public Result createFromParcel(Parcel in) {
            return new Result(in);
        }

        @Override
        public Result[] newArray(int size) {
            return new Result[size];
        }
    };

    public Integer getBizOps() {
        return bizOps;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public String getIsMobileAppReg() {
        return isMobileAppReg;
    }

    public String getName() {
        return name;
    }

    public String getSubUserType() {
        return subUserType;
    }

    public String getUpdAvail() {
        return updAvail;
    }

    public Integer getUserID() {
        return userID;
    }

    public void setBizOps(Integer bizOps) {
        this.bizOps = bizOps;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    public void setIsMobileAppReg(String isMobileAppReg) {
        this.isMobileAppReg = isMobileAppReg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubUserType(String subUserType) {
        this.subUserType = subUserType;
    }

    public void setUpdAvail(String updAvail) {
        this.updAvail = updAvail;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors inside.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A null Integer is written as a null tag and read back as null, and writeString likewise
        // keeps null Strings.
        parcel.writeValue(userID);
        parcel.writeString(name);
        parcel.writeValue(isActive);
        parcel.writeString(isMobileAppReg);
        parcel.writeString(updAvail);
        parcel.writeString(subUserType);
        parcel.writeValue(bizOps);
    }
}
