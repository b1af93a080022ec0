/*
 * Maps a scheme-lookup reply: an error code, an error message and a list of Result entries, each
 * naming a scheme with its price and zone. Gson fills it from JSON, and it can be parceled to pass
 * between components. Boxed and list fields mean missing keys leave nulls that callers must check.
 */
package in.evrolor.Model.AdvancedRequset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetAdvancedRequestResponse implements Parcelable {

    /**
     * Integer rather than int, so a reply missing ErrorCode leaves null here. Unboxing it straight
     * into an int would then throw NullPointerException.
     */
    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("ErrorMsg")
    @Expose
    private String errorMsg;
    @SerializedName("Result")
    @Expose
    private ArrayList<Result> result = null;

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public ArrayList<Result> getResult() {
        return result;
    }

    public void setResult(ArrayList<Result> result) {
        this.result = result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so a null errorCode survives the round trip.
        // writeList writes each element with its own type tag.
        dest.writeValue(this.errorCode);
        dest.writeString(this.errorMsg);
        dest.writeList(this.result);
    }

    public GetAdvancedRequestResponse() {
    }

    protected GetAdvancedRequestResponse(Parcel in) {
        this.errorCode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.errorMsg = in.readString();
        // A fresh list is always assigned before readList fills it, so getResult() is non-null
        // after unparceling. After Gson parsing it can be null.
        this.result = new ArrayList<Result>();
        in.readList(this.result, Result.class.getClassLoader());
    }

    public static final Parcelable.Creator<GetAdvancedRequestResponse> CREATOR = new Parcelable.Creator<GetAdvancedRequestResponse>() {
        @Override
        public GetAdvancedRequestResponse createFromParcel(Parcel source) {
            return new GetAdvancedRequestResponse(source);
        }

        @Override
        public GetAdvancedRequestResponse[] newArray(int size) {
            return new GetAdvancedRequestResponse[size];
        }
    };
}
