package in.evrolor.models.generateOTPResponse;

import android.os.Parcel;
import android.os.Parcelable;

import g9.a_2;
import g9.c_2;

public class GenerateOTPResponse implements Parcelable {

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

    @c_2("ResultCode")
    @a_2
    private int resultCode;

    @c_2("ResultDesc")
    @a_2
    private String resultDesc;

    @c_2("ResultType")
    @a_2
    private int resultType;

    @c_2("Result")
    @a_2
    private GenerateOTPResult result;

    public GenerateOTPResponse() {
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them. Adding or reordering a
     * field means changing both methods together.
     */
    protected GenerateOTPResponse(Parcel param) {
        // The int was boxed by writeValue, so the value read back is an Integer and unboxing it
        // does not meet null.
        this.resultCode = (Integer) param.readValue(Integer.class.getClassLoader());
        this.resultDesc = (String) param.readValue(String.class.getClassLoader());
        this.resultType = (Integer) param.readValue(Integer.class.getClassLoader());
        // result may be written as null, and readValue then yields null, so this field can still
        // be null after a round trip.
        this.result = (GenerateOTPResult) param.readValue(GenerateOTPResult.class.getClassLoader());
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
        parcel.writeValue(result);
    }

    /**
     * result prints through GenerateOTPResult, which does not override toString, so only its class
     * name and hash code appear.
     */
    @Override
    public String toString() {
        return "GenerateOTPResponse{" +
                "resultCode=" + resultCode +
                ", resultDesc='" + resultDesc + '\'' +
                ", resultType=" + resultType +
                ", result=" + result +
                '}';
    }
}
