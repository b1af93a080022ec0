/*
 * Wraps the reply to an activation-details lookup: an integer code from ErrorCode, a message from
 * ErrorMsg and a nested ActivationDetailsResult from Result. Gson fills it from JSON. The Parcel
 * constructor and writeToParcel let the whole tree, nested result included, move between Android
 * components.
 */
package in.evrolor.models.activation_details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivationDetailsResponse implements Parcelable {
    @SerializedName("ErrorCode")
    @Expose
    private int resultCode;

    @SerializedName("ErrorMsg")
    @Expose
    private String resultDesc;

    @SerializedName("Result")
    @Expose
    private ActivationDetailsResult result;


    protected ActivationDetailsResponse(Parcel in) {
        // writeValue boxes the int into an Integer, so this read returns a non-null Integer that
        // is unboxed back into the field. The three reads mirror the write order.
        resultCode = (Integer) in.readValue(int.class.getClassLoader());
        resultDesc = (String) in.readValue(String.class.getClassLoader());
        // readValue sees a Parcelable tag and rebuilds the nested object through
        // ActivationDetailsResult.CREATOR using this class loader. A null result was written as a
        // null tag and comes back as null.
        result = (ActivationDetailsResult) in.readValue(ActivationDetailsResult.class.getClassLoader());
    }

    public static final Creator<ActivationDetailsResponse> CREATOR = new Creator<ActivationDetailsResponse>() {
        @Override
        public ActivationDetailsResponse createFromParcel(Parcel in) {
            return new ActivationDetailsResponse(in);
        }

        @Override
        public ActivationDetailsResponse[] newArray(int size) {
            return new ActivationDetailsResponse[size];
        }
    };

    public static Creator<ActivationDetailsResponse> getCREATOR() {
        return CREATOR;
    }

    public ActivationDetailsResult getResult() {
        return result;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResult(ActivationDetailsResult result) {
        this.result = result;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    @Override
    public String toString() {
        return "QuickRechargeResponse{" +
                "resultCode=" + resultCode +
                ", resultDesc='" + resultDesc + '\'' +
                ", result=" + result +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(resultCode);
        parcel.writeValue(resultDesc);
        parcel.writeValue(result);
    }
}
