/*
 * Gson and Parcelable model of a voucher reply: an int error code, an error message and a nested
 * EVoucherResult. The with* methods set one field and return the same instance, so calls can be
 * chained. Parcelling uses writeValue and readValue, which tag each value with its type, and both
 * sides must keep the same order.
 */
package in.evrolor.models.evoucherresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EVoucherResponse implements Parcelable {

    public final static Creator<EVoucherResponse> CREATOR = new Creator<EVoucherResponse>() {


        @SuppressWarnings({
                "unchecked"
        })
        public EVoucherResponse createFromParcel(Parcel in) {
            return new EVoucherResponse(in);
        }

        public EVoucherResponse[] newArray(int size) {
            return (new EVoucherResponse[size]);
        }

    };
    @SerializedName("ErrorCode")
    @Expose
    private int errorCode;
    @SerializedName("ErrorMsg")
    @Expose
    private String errorMsg;
    @SerializedName("Result")
    @Expose
    private EVoucherResult result;

    protected EVoucherResponse(Parcel in) {
        // readValue returns a boxed Integer, which the cast unboxes. The order errorCode,
        // errorMsg, result must match writeToParcel.
        this.errorCode = ((int) in.readValue((int.class.getClassLoader())));
        this.errorMsg = ((String) in.readValue((String.class.getClassLoader())));
        // writeValue stores EVoucherResult as a Parcelable, and readValue rebuilds it through its
        // CREATOR; a null result round-trips as null.
        this.result = ((EVoucherResult) in.readValue((EVoucherResult.class.getClassLoader())));
    }

    /**
     * No-argument constructor, used when building an instance through the chained with* methods.
     */
    public EVoucherResponse() {
    }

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

    public EVoucherResult getResult() {
        return result;
    }

    public void setResult(EVoucherResult result) {
        this.result = result;
    }

    public EVoucherResponse withErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public EVoucherResponse withErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    public EVoucherResponse withResult(EVoucherResult result) {
        this.result = result;
        return this;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(errorCode);
        dest.writeValue(errorMsg);
        dest.writeValue(result);
    }

    public int describeContents() {
        return 0;
    }

}
