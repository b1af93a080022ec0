/*
 * Gson fills this from an add-on reply holding "ErrorMsg", "ErrorCode" and "Result", and it can
 * also be passed in a Parcel. errorCode is a primitive int, so a missing key reads as 0.
 * writeToParcel and the Parcel constructor move errorCode, then errorMsg, then result, and must
 * keep that order in step.
 */
package in.evrolor.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddSportsAddonsResponse implements Parcelable {


    @Expose
    @SerializedName("ErrorMsg")
    private String errorMsg;
    @Expose
    @SerializedName("ErrorCode")
    private int errorCode;
    @Expose
    @SerializedName("Result")
    private String result;

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getResult() {
        return result;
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
        // The Parcel order differs from the declaration order, with the int first and then the two
        // strings; the constructor below reads the same sequence.
        dest.writeInt(this.errorCode);
        dest.writeString(this.errorMsg);
        dest.writeString(this.result);
    }

    public AddSportsAddonsResponse() {
    }

    protected AddSportsAddonsResponse(Parcel in) {
        this.errorCode = in.readInt();
        this.errorMsg = in.readString();
        // A result written as null comes back as null.
        this.result=in.readString();
    }

    /**
     * Android finds this CREATOR by name to rebuild instances from a Parcel; newArray returns an
     * array of nulls.
     */
    public static final Creator<AddSportsAddonsResponse> CREATOR = new Creator<AddSportsAddonsResponse>() {
        @Override
        public AddSportsAddonsResponse createFromParcel(Parcel source) {
            return new AddSportsAddonsResponse(source);
        }

        @Override
        public AddSportsAddonsResponse[] newArray(int size) {
            return new AddSportsAddonsResponse[size];
        }
    };
}
