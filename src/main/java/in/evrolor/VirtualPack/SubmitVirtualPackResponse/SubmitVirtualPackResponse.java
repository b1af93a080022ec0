/*
 * Wraps the outcome of a virtual-pack submission: a result code, description and type from the
 * server plus the nested Result record. Gson fills it from JSON, and it is passed between
 * components as a Parcelable. Its parcel form writes the three scalar values first and the nested
 * Result last, and the Parcel constructor reads them back in that same order.
 */
package in.evrolor.VirtualPack.SubmitVirtualPackResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmitVirtualPackResponse implements Parcelable {

    @Expose
    @SerializedName("Result")
    private Result result;
    @Expose
    @SerializedName("ResultCode")
    private int resultCode;
    @Expose
    @SerializedName("ResultDesc")
    private String resultDesc;
    @Expose
    @SerializedName("ResultType")
    private int resultType;

    public SubmitVirtualPackResponse(){

    }

    public Result getResult() {
        return result;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.resultType);
        dest.writeInt(this.resultCode);
        dest.writeString(this.resultDesc);
        // writeParcelable records the Result's class name before its data, so a null result comes
        // back as null; readParcelable needs Result's class loader to find Result.CREATOR.
        dest.writeParcelable(this.result, flags);
    }

    protected SubmitVirtualPackResponse(Parcel in) {
        this.resultType = in.readInt();
        this.resultCode = in.readInt();
        this.resultDesc = in.readString();
        this.result = in.readParcelable(Result.class.getClassLoader());
    }

    public static final Parcelable.Creator<SubmitVirtualPackResponse> CREATOR = new Parcelable.Creator<SubmitVirtualPackResponse>() {
        @Override
        public SubmitVirtualPackResponse createFromParcel(Parcel source) {
            return new SubmitVirtualPackResponse(source);
        }

        @Override
        public SubmitVirtualPackResponse[] newArray(int size) {
            return new SubmitVirtualPackResponse[size];
        }
    };
}
