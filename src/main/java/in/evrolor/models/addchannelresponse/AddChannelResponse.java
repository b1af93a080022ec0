/*
 * Holds the reply to an add-channel call: an error code, an error message and a list of
 * AddChannelResult entries, which Gson fills from the JSON keys ErrorCode, ErrorMsg and Result. It
 * also implements Parcelable, so the whole reply, list included, can be passed between Android
 * components. writeToParcel and the Parcel constructor must write and read the fields in the same
 * order.
 */
package in.evrolor.models.addchannelresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AddChannelResponse implements Parcelable {
    @Expose
    @SerializedName("ErrorCode")
    private int errorCode;
    @Expose
    @SerializedName("ErrorMsg")
    private String errorMsg;
    @Expose
    @SerializedName("Result")
    private List<AddChannelResult> result = null;

    public AddChannelResponse() {

    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<AddChannelResult> getResult() {
        return result;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setResult(List<AddChannelResult> result) {
        this.result = result;
    }


    public static final Creator<AddChannelResponse> CREATOR = new Creator<AddChannelResponse>() {
        @Override
        public AddChannelResponse createFromParcel(Parcel in) {
            return new AddChannelResponse(in);
        }

        @Override
        public AddChannelResponse[] newArray(int size) {
            return new AddChannelResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.errorCode);
        dest.writeString(this.errorMsg);
        dest.writeList(this.result);
    }

    protected AddChannelResponse(Parcel in) {
        // Reads the fields back in the order writeToParcel wrote them: int, then string, then
        // list. Changing one side without the other misreads every later value.
        this.errorCode = in.readInt();
        this.errorMsg = in.readString();
        // Starts as an empty list for readList to fill. The elements are rebuilt with
        // AddChannelResult's class loader so that its CREATOR can be found.
        this.result = new ArrayList<>();
        in.readList(this.result, AddChannelResult.class.getClassLoader());
    }
}
