/*
 * Gson-mapped reply to an OTP request that can also pass between Android components as a
 * Parcelable. Gson fills ResultCode, ResultDesc, ResultType and the nested GenerateOTPResult.
 * writeToParcel flattens those four fields in a fixed order, and CREATOR rebuilds an instance
 * through the Parcel constructor, which has to read them back in exactly that order.
 */
package in.evrolor.models.generateOTPResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenerateOTPResponse implements Parcelable {

    /**
     * The Parcelable contract requires this static field, and Android looks it up by name to
     * rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<GenerateOTPResponse> CREATOR = new Parcelable.Creator<GenerateOTPResponse>() {
        @Override
        public GenerateOTPResponse createFromParcel(Parcel parcel) {
            return new GenerateOTPResponse(parcel);
        }

        @Override
        public GenerateOTPResponse[] newArray(int i) {
            return new GenerateOTPResponse[i];
        }
    };

    @SerializedName("ResultCode")
    @Expose
    private int resultCode;

    @SerializedName("ResultDesc")
    @Expose
    private String resultDesc;

    @SerializedName("ResultType")
    @Expose
    private int resultType;

    @SerializedName("Result")
    @Expose
    private GenerateOTPResult result;

    public GenerateOTPResponse() {
    }

    protected GenerateOTPResponse(Parcel in) {
        // writeValue stored each int as a non-null Integer, so the cast unboxes without risk; the
        // nested result is rebuilt through GenerateOTPResult.CREATOR, which is found with the
        // class loader passed here.
        this.resultCode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.resultDesc = (String) in.readValue(String.class.getClassLoader());
        this.resultType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.result = (GenerateOTPResult) in.readValue(GenerateOTPResult.class.getClassLoader());
    }

    public static Creator<GenerateOTPResponse> getCREATOR() {
        return CREATOR;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public int getResultType() {
        return resultType;
    }

    public GenerateOTPResult getResult() {
        return result;
    }

    public void setResult(GenerateOTPResult result) {
        this.result = result;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(resultCode);
        parcel.writeValue(resultDesc);
        parcel.writeValue(resultType);
        // writeValue on a Parcelable stores its class name and calls its writeToParcel, and a null
        // result is written as null and read back as null.
        parcel.writeValue(result);
    }

    @Override
    public String toString() {
        // GenerateOTPResult does not override toString, so result prints as its class name and
        // hash code.
        return "GenerateOTPResponse{" +
                "resultCode=" + resultCode +
                ", resultDesc='" + resultDesc + '\'' +
                ", resultType=" + resultType +
                ", result=" + result +
                '}';
    }
}
