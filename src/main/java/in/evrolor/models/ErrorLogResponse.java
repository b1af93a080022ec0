/*
 * Holds a reply made of three strings, "ErrorCode", "ErrorMsg" and "Result", which can travel by
 * Java serialization or in an Android Parcel. Each field starts as an empty string, so a new
 * instance, or one whose JSON lacked a key, returns "" instead of null. Here the error code is
 * text, not a number.
 */
package in.evrolor.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ErrorLogResponse  implements Serializable, Parcelable {

    @SerializedName("ErrorCode")
    private String errorCode = "";
    @SerializedName("ErrorMsg")
    private String errorMsg = "";
    @SerializedName("Result")
    private String result = "";

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getResult() {
        return result;
    }


    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in declaration order, and the constructor below reads them in the
        // same order; a string written as null comes back as null, not "".
        dest.writeString(this.errorCode);
        dest.writeString(this.errorMsg);
        dest.writeString(this.result);
    }

    public ErrorLogResponse() {
    }

    protected ErrorLogResponse(Parcel in) {
        this.errorCode = in.readString();
        this.errorMsg = in.readString();
        this.result = in.readString();
    }

    /**
     * Android finds this CREATOR by name to rebuild instances; newArray returns an array of nulls.
     */
    public static final Creator<ErrorLogResponse> CREATOR = new Creator<ErrorLogResponse>() {
        @Override
        public ErrorLogResponse createFromParcel(Parcel source) {
            return new ErrorLogResponse(source);
        }

        @Override
        public ErrorLogResponse[] newArray(int size) {
            return new ErrorLogResponse[size];
        }
    };
}
