/*
 * Holds the reply that carries an offer text. Gson fills the ErrorCode, ErrorMsg and Data keys
 * into the three fields. The Parcelable members let the object, with its nested
 * ResultOfferTextOnAqusition, be passed between Android components. writeToParcel and the Parcel
 * constructor must stay in step, field by field, for a copy to come back intact.
 */
package in.evrolor.Model.InstallationSubmit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseOfferTextOnAqusition implements Parcelable {

    @SerializedName("ErrorCode")
    @Expose
    private String errorCode;

    @SerializedName("ErrorMsg")
    @Expose
    private int errorMsg;

    public ResultOfferTextOnAqusition getResult() {
        return result;
    }

    public void setResult(ResultOfferTextOnAqusition result) {
        this.result = result;
    }

    @SerializedName("Data")
    @Expose
    private ResultOfferTextOnAqusition result;

    public ResponseOfferTextOnAqusition() {
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(int errorMsg) {
        this.errorMsg = errorMsg;
    }



    public static final Creator<ResponseOfferTextOnAqusition> CREATOR = new Creator<ResponseOfferTextOnAqusition>() {
        @Override
        public ResponseOfferTextOnAqusition createFromParcel(Parcel in) {
            return new ResponseOfferTextOnAqusition(in);
        }

        @Override
        public ResponseOfferTextOnAqusition[] newArray(int size) {
            return new ResponseOfferTextOnAqusition[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is errorCode, then errorMsg, then result, and the Parcel constructor
        // reads in that same order, so adding or moving a field means changing both places.
        dest.writeString(errorCode);
        dest.writeInt(errorMsg);
        dest.writeParcelable(result, flags);
    }

    protected ResponseOfferTextOnAqusition(Parcel in) {
        errorCode = in.readString();
        errorMsg = in.readInt();
        // The class loader of ResultOfferTextOnAqusition lets the Parcel find that type's CREATOR
        // when it rebuilds the nested object.
        result = (ResultOfferTextOnAqusition) in.readParcelable(ResultOfferTextOnAqusition.class.getClassLoader());
    }
}
