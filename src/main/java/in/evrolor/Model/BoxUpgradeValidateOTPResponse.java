/*
 * Response to OTP validation, holding an error code and message from the JSON keys shown. It is
 * Parcelable, and its parcel form is the int code followed by the message string.
 */
package in.evrolor.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BoxUpgradeValidateOTPResponse  implements Parcelable {

    @SerializedName("ErrorMsg")
    private String errorMsg;

    /**
     * A primitive int, so a missing ErrorCode key leaves 0 and no null can be told apart from
     * zero.
     */
    @SerializedName("ErrorCode")
    private int errorCode;


    /**
     * No presence byte here because the code is never null. The read order must match
     * writeToParcel.
     */
    protected BoxUpgradeValidateOTPResponse(Parcel in) {
        errorCode = in.readInt();
        errorMsg = in.readString();

    }

    public static final Creator<BoxUpgradeValidateOTPResponse> CREATOR = new Creator<BoxUpgradeValidateOTPResponse>() {
        @Override
        public BoxUpgradeValidateOTPResponse createFromParcel(Parcel in) {
            return new BoxUpgradeValidateOTPResponse(in);
        }

        @Override
        public BoxUpgradeValidateOTPResponse[] newArray(int size) {
            return new BoxUpgradeValidateOTPResponse[size];
        }
    };

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }





    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(errorCode);
        parcel.writeString(errorMsg);

    }
}
