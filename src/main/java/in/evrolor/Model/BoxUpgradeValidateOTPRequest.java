/*
 * Request body for validating a box-upgrade OTP, serialized by Gson under the keys shown. Callers
 * build it with the no-arg constructor and setters. It is also Parcelable, and its parcel form
 * holds the three Integer fields userId, isd2h and smsAutoRead, in that order, each as a presence
 * byte and then the int.
 */
package in.evrolor.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BoxUpgradeValidateOTPRequest implements Parcelable {

    @Expose
    @SerializedName("userId")
    private Integer userId;

    /**
     * Declared as Object, so any value set here is written in that value's own JSON form, for
     * example a string or a number.
     */
    @Expose
    @SerializedName("source")
    private Object source;

    @Expose
    @SerializedName("otp")
    private Object otp;

    /**
     * Uses the capitalized key "MobileNo", while every other key in this class starts in lower
     * case.
     */
    @Expose
    @SerializedName("MobileNo")
    private Object mobileNo;

    @Expose
    @SerializedName("isd2h")
    private Integer isd2h;

    /**
     * Integer flag, so it can be left null and kept out of the JSON under Gson's default null
     * handling.
     */
    @Expose
    @SerializedName("smsAutoRead")
    private Integer smsAutoRead;



    /**
     * Public, unlike the other parcel constructors, so code outside the package can call it
     * directly. It reads userId, isd2h and smsAutoRead in the same order writeToParcel writes
     * them.
     */
    public BoxUpgradeValidateOTPRequest(Parcel in) {
        // A zero byte restores null. Otherwise the next int is the value, so userId 42 arrives as
        // byte 1 then int 42.
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readInt();
        }

        if (in.readByte() == 0) {
            isd2h = null;
        } else {
            isd2h = in.readInt();
        }
        if (in.readByte() == 0) {
            smsAutoRead = null;
        } else {
            smsAutoRead = in.readInt();
        }
    }

    public static final Creator<BoxUpgradeValidateOTPRequest> CREATOR = new Creator<BoxUpgradeValidateOTPRequest>() {
        @Override
        public BoxUpgradeValidateOTPRequest createFromParcel(Parcel in) {
            return new BoxUpgradeValidateOTPRequest(in);
        }

        @Override
        public BoxUpgradeValidateOTPRequest[] newArray(int size) {
            return new BoxUpgradeValidateOTPRequest[size];
        }
    };

    public Integer getIsd2h() {
        return isd2h;
    }

    public void setIsd2h(Integer isd2h) {
        this.isd2h = isd2h;
    }

    public Object getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(Object mobileNo) {
        this.mobileNo = mobileNo;
    }

    public Object getOtp() {
        return otp;
    }

    public void setOtp(Object otp) {
        this.otp = otp;
    }

    public Integer getSmsAutoRead() {
        return smsAutoRead;
    }

    public void setSmsAutoRead(Integer smsAutoRead) {
        this.smsAutoRead = smsAutoRead;
    }


    public Object getSource() {
        return source;
    }

    public void setSource(Object source) {
        this.source = source;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * Starting point for building a request with setters before Gson serializes it.
     */
    public BoxUpgradeValidateOTPRequest() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each Integer gets a presence byte so that null can travel and the reader knows whether
        // an int follows.
        if (userId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(userId);
        }
        if (isd2h == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(isd2h);
        }
        if (smsAutoRead == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(smsAutoRead);
        }
    }
}
