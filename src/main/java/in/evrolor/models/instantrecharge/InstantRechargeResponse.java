/*
 * Middle layer of the instant-recharge reply, the Result inside InstantRechargeMainResponse. It
 * holds a response code, a response message and a data object read from the ResponseCode,
 * ResponseMessage and Data keys. It is Parcelable, and writeToParcel and the Parcel constructor
 * both use the order code, message, data, so the two must change together.
 */
package in.evrolor.models.instantrecharge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstantRechargeResponse implements Parcelable {

    /**
     * Typed with the fully qualified in.evrolor.model class because this package has its own
     * InstantRechargeResult, which the simple name would resolve to.
     */
    @Expose
    @SerializedName("Data")
    private in.evrolor.model.InstantRechargeResult result;

    /**
     * The field is a primitive int, so a reply without ResponseCode leaves 0, which cannot be told
     * apart from a real code of 0.
     */
    @Expose
    @SerializedName("ResponseCode")
    private int resultCode;

    @Expose
    @SerializedName("ResponseMessage")
    private String resultDesc;

    protected InstantRechargeResponse(Parcel in) {
        // readValue returns an Integer that is unboxed here. The value was written from a
        // primitive int, so it is never null at this point.
        resultCode = (Integer) in.readValue(int.class.getClassLoader());
        resultDesc = (String) in.readValue(String.class.getClassLoader());
        // The result class's loader is passed so that readValue can load the type recorded when
        // writeValue stored the object.
        result = (in.evrolor.model.InstantRechargeResult) in.readValue(in.evrolor.model.InstantRechargeResult.class.getClassLoader());
    }

    public static final Creator<InstantRechargeResponse> CREATOR = new Creator<InstantRechargeResponse>() {
        @Override
        public InstantRechargeResponse createFromParcel(Parcel in) {
            return new InstantRechargeResponse(in);
        }

        @Override
        public InstantRechargeResponse[] newArray(int size) {
            return new InstantRechargeResponse[size];
        }
    };

    /**
     * Returns the same shared CREATOR instance that Android itself looks up.
     */
    public static Creator<InstantRechargeResponse> getCREATOR() {
        return CREATOR;
    }

    public in.evrolor.model.InstantRechargeResult getResult() {
        return result;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResult(in.evrolor.model.InstantRechargeResult result) {
        this.result = result;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    /**
     * Prints the three fields by their Java names, with result shown through its own toString, or
     * as "null" when it is unset.
     */
    @Override
    public String toString() {
        return "InstantRechargeResponse{" +
                "resultCode=" + resultCode +
                ", resultDesc='" + resultDesc + '\'' +
                ", result=" + result +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public InstantRechargeResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int is autoboxed for writeValue, which is why the constructor reads it back as an
        // Integer.
        dest.writeValue(resultCode);
        dest.writeValue(resultDesc);
        dest.writeValue(result);
    }
}
