/*
 * Carries an error code, an error message and a nested result object, which Gson reads from the
 * JSON keys ErrorCode, ErrorMsg and Result. The object can also be passed through a Parcel,
 * written and read back as those three values in that order.
 */
package in.evrolor.rechargerevesal.model.ReversalSubmitResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReversalSubmitResponse implements Parcelable
{

    /**
     * A missing or null ErrorCode leaves 0.
     */
    @Expose
    @SerializedName("ErrorCode")
    private int errorCode;
    @Expose
    @SerializedName("ErrorMsg")
    private String errorMsg;
    /**
     * Gson builds this nested object from the Result key; a missing or null key leaves it null.
     */
    @Expose
    @SerializedName("Result")
    private InsertProcessForwardTransactionResult result;
    public final static Creator<ReversalSubmitResponse> CREATOR = new Creator<ReversalSubmitResponse>() {

        public ReversalSubmitResponse createFromParcel(Parcel in) {
            return new ReversalSubmitResponse(in);
        }

        public ReversalSubmitResponse[] newArray(int size) {
            return (new ReversalSubmitResponse[size]);
        }

    }
            ;

    /**
     * The result is read with its own class's loader so that readValue can locate an app class.
     * Its cast succeeds only if the value written was an InsertProcessForwardTransactionResult or
     * null.
     */
    protected ReversalSubmitResponse(Parcel in) {
        this.errorCode = ((int) in.readValue((int.class.getClassLoader())));
        this.errorMsg = ((String) in.readValue((String.class.getClassLoader())));
        this.result = ((InsertProcessForwardTransactionResult) in.readValue((InsertProcessForwardTransactionResult.class.getClassLoader())));
    }

    public ReversalSubmitResponse() {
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

    public InsertProcessForwardTransactionResult getResult() {
        return result;
    }

    public void setResult(InsertProcessForwardTransactionResult result) {
        this.result = result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep these three writes in the same order as the constructor's reads.
        dest.writeValue(errorCode);
        dest.writeValue(errorMsg);
        dest.writeValue(result);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
