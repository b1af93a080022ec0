/*
 * Receives a Gson-decoded reply whose error code, message and result are all kept as strings. It
 * can be handed to another Android component as a Parcelable.
 */
package in.evrolor.Model.taggingFR;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseZTRow implements Parcelable {

    /**
     * The error code is a String here, unlike the Integer used in ResponseTagging and
     * UpgradeOfferResponse, so checks against it must compare text rather than numbers.
     */
    @Expose
    @SerializedName("ErrorCode")
    private String errorCode;

    @Expose
    @SerializedName("Result")
    private String result;

    @Expose
    @SerializedName("ErrorMsg")
    private String errorMsg;

    public ResponseZTRow() {
    }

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
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The parcel order is errorCode, errorMsg, result, which differs from the order the fields
        // are declared in. Only the match with the reads in the Parcel constructor matters, and
        // reordering one side alone would swap the message and the result.
        dest.writeString(this.errorCode);
        dest.writeString(this.errorMsg);
        dest.writeString(this.result);
    }

    protected ResponseZTRow(Parcel in)
    {
        this.errorCode = in.readString();
        this.errorMsg = in.readString();
        this.result = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances. newArray
     * only allocates an array of the given size filled with nulls.
     */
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
}
