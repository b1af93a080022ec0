/*
 * Middle layer of the processing reply. It holds ResponseCode, ResponseMessage, ResponseHeader and
 * the Data payload, is filled by Gson, and can be passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in one order: the
 * int code, then two strings, then the nested result. A Parcel is read by position, not by name.
 */
package in.evrolor.models.recharge_reversal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProcessTransactionRechargeReversalResponse implements Parcelable {
    @SerializedName("ResponseCode")
    @Expose
    private int resultCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String resultDesc;
    @SerializedName("ResponseHeader")
    @Expose
    private String responseHeader;
    @SerializedName("Data")
    @Expose
    private ProcessTransactionRechargeReversalResult result;

    protected ProcessTransactionRechargeReversalResponse(Parcel in) {
        resultCode = in.readInt();
        resultDesc = in.readString();
        responseHeader = in.readString();
        // Passes the payload's class loader so the nested Parcelable can be rebuilt; a null
        // written by writeParcelable reads back as null.
        result = in.readParcelable(ProcessTransactionRechargeReversalResult.class.getClassLoader());
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds the object from a
     * Parcel.
     */
    public static final Creator<ProcessTransactionRechargeReversalResponse> CREATOR = new Creator<ProcessTransactionRechargeReversalResponse>() {
        @Override
        public ProcessTransactionRechargeReversalResponse createFromParcel(Parcel in) {
            return new ProcessTransactionRechargeReversalResponse(in);
        }

        @Override
        public ProcessTransactionRechargeReversalResponse[] newArray(int size) {
            return new ProcessTransactionRechargeReversalResponse[size];
        }
    };

    public String getResponseHeader() {
        return responseHeader;
    }

    public ProcessTransactionRechargeReversalResult getResult() {
        return result;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResponseHeader(String responseHeader) {
        this.responseHeader = responseHeader;
    }

    public void setResult(ProcessTransactionRechargeReversalResult result) {
        this.result = result;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    @Override
    public String toString() {
        return "ProcessTransactionRechargeReversalResponse{" +
                "resultCode=" + resultCode +
                ", resultDesc='" + resultDesc + '\'' +
                ", responseHeader='" + responseHeader + '\'' +
                ", result=" + (result != null ? result.toString() : "null") +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        dest.writeString(resultDesc);
        dest.writeString(responseHeader);
        // The nested result writes itself through its own writeToParcel. This line must stay last
        // to match the read order in the constructor.
        dest.writeParcelable(result, flags);
    }
}
