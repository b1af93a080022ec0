/*
 * Inner result block of the transaction-list reply, made of a response code, a message and the
 * Data array that Gson maps to a list of RechargeReversalTransactionsResult. Because it is
 * Parcelable, the whole list can travel in a Parcel. Each element is written through its own
 * writeToParcel and rebuilt through its CREATOR.
 */
package in.evrolor.models.recharge_reversal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RechargeReversalTransactionsResponse implements Parcelable {

    /**
     * The field names differ from their JSON keys: ResponseCode fills resultCode and
     * ResponseMessage fills resultDesc. A missing ResponseCode leaves resultCode at 0.
     */
    @Expose
    @SerializedName("ResponseCode")
    private int resultCode;
    @Expose
    @SerializedName("ResponseMessage")
    private String resultDesc;


    @Expose
    @SerializedName("Data")
    private ArrayList<RechargeReversalTransactionsResult> result;


    protected RechargeReversalTransactionsResponse(Parcel in) {
        resultCode = in.readInt();
        resultDesc = in.readString();
        // createTypedArrayList returns null when writeTypedList was given null, so a null result
        // is still null after a round trip through a Parcel.
        result = in.createTypedArrayList(RechargeReversalTransactionsResult.CREATOR);
    }

    public static final Creator<RechargeReversalTransactionsResponse> CREATOR = new Creator<RechargeReversalTransactionsResponse>() {
        @Override
        public RechargeReversalTransactionsResponse createFromParcel(Parcel in) {
            return new RechargeReversalTransactionsResponse(in);
        }

        @Override
        public RechargeReversalTransactionsResponse[] newArray(int size) {
            return new RechargeReversalTransactionsResponse[size];
        }
    };

    public static Creator<RechargeReversalTransactionsResponse> getCREATOR() {
        return CREATOR;
    }

    /**
     * Never returns null: a missing Data array yields a fresh empty list on each call. Elements
     * added to that empty list are lost, because it is not stored back into result.
     */
    public ArrayList<RechargeReversalTransactionsResult> getResult() {
        if (result == null) {
            return new ArrayList<>();
        } else {
            return result;
        }
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResult(ArrayList<RechargeReversalTransactionsResult> result) {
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
        return "QuickRechargeResponse{" +
                "resultCode=" + resultCode +
                ", resultDesc='" + resultDesc + '\'' +
                ", result=" + (result != null ? result.toString() : null) +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Written in the same order and format as the Parcel constructor reads them
        parcel.writeInt(resultCode);
        parcel.writeString(resultDesc);
        parcel.writeTypedList(result);
    }
}
