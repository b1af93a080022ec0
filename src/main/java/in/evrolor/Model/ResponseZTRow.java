/*
 * A three-string response row (error code, error message, result) that Gson fills from the
 * matching keys and that can be passed between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor keep the same order: code, then message, then result. CREATOR
 * rebuilds single rows or arrays of them.
 */
package in.evrolor.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseZTRow implements Parcelable {
    @SerializedName("ErrorCode")
    @Expose
    private String errorCode;

    @SerializedName("ErrorMsg")
    @Expose
    private String errorMsg;

    @SerializedName("Result")
    @Expose
    private String result;

    public ResponseZTRow() {
    }

    public String getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }

    public String getResult() {
        return this.result;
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


    public static final Parcelable.Creator<ResponseZTRow> CREATOR = new Parcelable.Creator<ResponseZTRow>() {
        @Override
        public ResponseZTRow createFromParcel(Parcel source) {
            return new ResponseZTRow(source);
        }

        @Override
        public ResponseZTRow[] newArray(int size) {
            return new ResponseZTRow[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so unset fields come back as null after the round trip.
        dest.writeString(this.errorCode);
        dest.writeString(this.errorMsg);
        dest.writeString(this.result);
    }

    protected ResponseZTRow(Parcel in) {
        this.errorCode = in.readString();
        this.errorMsg = in.readString();
        this.result = in.readString();
    }
}
