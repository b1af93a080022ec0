/*
 * Maps a server reply holding an error code, an error message and a list of add-on results, filled
 * from JSON through Gson annotations. It can also be passed between components as a Parcelable.
 * The list elements are parceled with their own CREATOR, so they must be Parcelable themselves.
 */
package in.evrolor.Model.AdvancedRequset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetAdvancedRequestAddOnResponse implements Parcelable {
    /**
     * errorCode is a primitive int, so a reply without ErrorCode reads as 0. The Integer in
     * GetAdvancedRequestResponse stays null in the same case.
     */
    @SerializedName("ErrorCode")
    @Expose
    private int errorCode;
    @SerializedName("ErrorMsg")
    @Expose
    private String errorMsg;
    @SerializedName("Result")
    @Expose
    private ArrayList<AdvReqAddOnResult> result = null;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public ArrayList<AdvReqAddOnResult> getResult() {
        return result;
    }

    public void setResult(ArrayList<AdvReqAddOnResult> result) {
        this.result = result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.errorCode);
        dest.writeString(this.errorMsg);
        // writeTypedList stores a count and each element without class names, so the reader must
        // supply the element CREATOR. A null list is written as a count of -1.
        dest.writeTypedList(this.result);
    }

    public GetAdvancedRequestAddOnResponse() {
    }

    protected GetAdvancedRequestAddOnResponse(Parcel in) {
        this.errorCode = in.readInt();
        this.errorMsg = in.readString();
        // createTypedArrayList returns null for that -1 count, so getResult() can still be null
        // after unparceling, just as it is after Gson parses a reply without Result.
        this.result = in.createTypedArrayList(AdvReqAddOnResult.CREATOR);
    }

    public static final Parcelable.Creator<GetAdvancedRequestAddOnResponse> CREATOR = new Parcelable.Creator<GetAdvancedRequestAddOnResponse>() {
        @Override
        public GetAdvancedRequestAddOnResponse createFromParcel(Parcel source) {
            return new GetAdvancedRequestAddOnResponse(source);
        }

        @Override
        public GetAdvancedRequestAddOnResponse[] newArray(int size) {
            return new GetAdvancedRequestAddOnResponse[size];
        }
    };
}
