/*
 * Response to the send-OTP call, holding a result type, an error code and a message, parsed by
 * Gson. It is Parcelable so it can be handed to another screen. The constructor and writeToParcel
 * share the order errorCode, errorMsg, resultType, and each Integer is preceded by a presence
 * byte.
 */
package in.evrolor.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BoxUpgradeSendOTPResponse implements Parcelable {

    @Expose
    @SerializedName("ResultType")
    private Integer resultType;
    @Expose
    @SerializedName("ErrorMsg")
    private String errorMsg;
    @Expose
    @SerializedName("ErrorCode")
    private Integer errorCode;



    /**
     * Mirrors writeToParcel step by step. A 0 byte restores null, and a 1 byte means the next int
     * is the value.
     */
    protected BoxUpgradeSendOTPResponse(Parcel in) {
        if (in.readByte() == 0) {
            errorCode = null;
        } else {
            errorCode = in.readInt();
        }
        errorMsg = in.readString();
        if (in.readByte() == 0) {
            resultType = null;
        } else {
            resultType = in.readInt();
        }
    }

    /**
     * Android looks up this field by its exact name to recreate instances from a parcel.
     */
    public static final Creator<BoxUpgradeSendOTPResponse> CREATOR = new Creator<BoxUpgradeSendOTPResponse>() {
        @Override
        public BoxUpgradeSendOTPResponse createFromParcel(Parcel in) {
            return new BoxUpgradeSendOTPResponse(in);
        }

        @Override
        public BoxUpgradeSendOTPResponse[] newArray(int size) {
            return new BoxUpgradeSendOTPResponse[size];
        }
    };

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public Integer getResultType() {
        return resultType;
    }

    public void setResultType(Integer resultType) {
        this.resultType = resultType;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Example: errorCode 0 and resultType null produce byte 1, int 0, the message string, then
        // byte 0.
        if (errorCode == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(errorCode);
        }
        parcel.writeString(errorMsg);
        if (resultType == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(resultType);
        }
    }
}
