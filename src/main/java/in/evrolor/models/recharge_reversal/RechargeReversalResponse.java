/*
 * Middle layer of a recharge-reversal reply. It holds ResponseCode, ResponseMessage,
 * ResponseHeader and a Data payload typed as RechargeReversalResult, is filled by Gson, and can be
 * parcelled for passing between components. Its parcel layout is an int, two strings, then the
 * nested parcelable, written and read in that same order.
 */
package in.evrolor.models.recharge_reversal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RechargeReversalResponse implements Parcelable {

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
    private RechargeReversalResult result;

    protected RechargeReversalResponse(Parcel in) {
        resultCode = in.readInt();
        resultDesc = in.readString();
        responseHeader = in.readString();
        // Passes RechargeReversalResult's class loader so the nested object can be rebuilt; a null
        // payload written earlier comes back as null.
        result = in.readParcelable(RechargeReversalResult.class.getClassLoader());
    }

    public static final Creator<RechargeReversalResponse> CREATOR = new Creator<RechargeReversalResponse>() {
        @Override
        public RechargeReversalResponse createFromParcel(Parcel in) {
            return new RechargeReversalResponse(in);
        }

        @Override
        public RechargeReversalResponse[] newArray(int size) {
            return new RechargeReversalResponse[size];
        }
    };

    public String getResponseHeader() {
        return responseHeader;
    }

    public RechargeReversalResult getResult() {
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

    public void setResult(RechargeReversalResult result) {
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
        // The null check keeps toString from failing when the reply had no Data object.
        return "RechargeReversalResponse{" +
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
        // This write order must match the reads in the Parcel constructor. Moving any line here
        // without moving its read breaks every field after it.
        dest.writeInt(resultCode);
        dest.writeString(resultDesc);
        dest.writeString(responseHeader);
        dest.writeParcelable(result, flags);
    }
}
