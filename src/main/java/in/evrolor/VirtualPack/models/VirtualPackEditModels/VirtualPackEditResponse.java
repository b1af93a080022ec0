/*
 * Wraps the reply to the edit call: a result type, a code, a description and the nested Result.
 * Gson fills the fields from JSON, and Parcelable lets the reply be handed between components.
 * Only the nested Result is exposed through a getter.
 */
package in.evrolor.VirtualPack.models.VirtualPackEditModels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VirtualPackEditResponse implements Parcelable {

    @Expose
    @SerializedName("ResultType")
    private Integer resultType;
    @Expose
    @SerializedName("ResultCode")
    private Integer resultCode;
    @Expose
    @SerializedName("ResultDesc")
    private String resultDesc;
    @Expose
    @SerializedName("Result")
    private Result result;

    public VirtualPackEditResponse() {}

    /**
     * Returns null when the JSON had no Result key or when the parcelled reply carried no result.
     */
    public Result getResult() {
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable records the Result's class name before its fields, and the constructor reads
     * it back with Result's class loader; a null result is written as a null marker and comes back
     * as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultType);
        dest.writeValue(resultCode);
        dest.writeString(resultDesc);
        dest.writeParcelable(result, flags);
    }

    protected VirtualPackEditResponse(Parcel in) {
        resultType = (Integer) in.readValue(Integer.class.getClassLoader());
        resultCode = (Integer) in.readValue(Integer.class.getClassLoader());
        resultDesc = in.readString();
        result = (Result) in.readParcelable(Result.class.getClassLoader());
    }

    public static final Creator<VirtualPackEditResponse> CREATOR = new Creator<VirtualPackEditResponse>() {
        @Override
        public VirtualPackEditResponse createFromParcel(Parcel in) {
            return new VirtualPackEditResponse(in);
        }

        @Override
        public VirtualPackEditResponse[] newArray(int size) {
            return new VirtualPackEditResponse[size];
        }
    };
}
