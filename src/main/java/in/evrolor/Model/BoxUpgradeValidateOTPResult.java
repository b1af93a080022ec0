/*
 * Result of a successful OTP check, giving a user ID, organisation type and mobile number read by
 * Gson. It is Parcelable, and its parcel order is userID, mobileNo, orgType, which differs from
 * the field declaration order. The constructor and writeToParcel must keep that same order, and
 * each Integer is written with a leading presence byte.
 */
package in.evrolor.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BoxUpgradeValidateOTPResult  implements Parcelable {

    @Expose
    @SerializedName("UserID")
    private Integer userID;

    @Expose
    @SerializedName("OrgType")
    private Integer orgType;

    @Expose
    @SerializedName("MobileNo")
    private String mobileNo;



    /**
     * Reads in writeToParcel order rather than declaration order. The mobile number sits between
     * the two Integers.
     */
    protected BoxUpgradeValidateOTPResult(Parcel in) {
        if (in.readByte() == 0) {
            userID = null;
        } else {
            userID = in.readInt();
        }
        mobileNo = in.readString();
        // Presence byte for orgType: 0 gives null, and 1 means an int follows.
        if (in.readByte() == 0) {
            orgType = null;
        } else {
            orgType = in.readInt();
        }
    }

    public static final Creator<BoxUpgradeValidateOTPResult> CREATOR = new Creator<BoxUpgradeValidateOTPResult>() {
        @Override
        public BoxUpgradeValidateOTPResult createFromParcel(Parcel in) {
            return new BoxUpgradeValidateOTPResult(in);
        }

        @Override
        public BoxUpgradeValidateOTPResult[] newArray(int size) {
            return new BoxUpgradeValidateOTPResult[size];
        }
    };

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public Integer getOrgType() {
        return orgType;
    }

    public void setOrgType(Integer orgType) {
        this.orgType = orgType;
    }

    public Integer getUserID() {
        return userID;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Example: userID 7, mobileNo "x" and orgType null are written as byte 1, int 7, string
        // "x", byte 0.
        if (userID == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(userID);
        }
        parcel.writeString(mobileNo);
        if (orgType == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(orgType);
        }
    }
}
