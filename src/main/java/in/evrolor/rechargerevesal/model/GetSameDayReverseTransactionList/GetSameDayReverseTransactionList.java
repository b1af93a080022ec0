/*
 * Holds the top-level reply of the same-day reversal lookup as Gson reads it: a numeric error
 * code, an error message and a nested TransactionResult whose list carries the reversible
 * transactions. The class is also Parcelable, so the whole reply, nested result included, can be
 * flattened into an Android Parcel and rebuilt. writeToParcel and the Parcel constructor must
 * handle the three fields in the same order.
 */
package in.evrolor.rechargerevesal.model.GetSameDayReverseTransactionList;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetSameDayReverseTransactionList implements Parcelable
{

    @SerializedName("ErrorCode")
    @Expose
    private int errorCode;
    @SerializedName("ErrorMsg")
    @Expose
    private String errorMsg;
    @SerializedName("Result")
    @Expose
    private TransactionResult result;

    /**
     * Reads back errorCode, errorMsg and result in the order writeToParcel wrote them. The result
     * needs TransactionResult's class loader so readValue can find that class and its CREATOR. The
     * int comes back as a boxed Integer and is unboxed here; it was written from an int field, so
     * it is never null.
     */
    protected GetSameDayReverseTransactionList(Parcel in) {
        this.errorCode = (Integer) in.readValue((int.class.getClassLoader()));
        this.errorMsg = (String) in.readValue((String.class.getClassLoader()));
        this.result = (TransactionResult) in.readValue((TransactionResult.class.getClassLoader()));
    }

    public GetSameDayReverseTransactionList() {
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public TransactionResult getResult() {
        return result;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setResult(TransactionResult result) {
        this.result = result;
    }

    public static final Parcelable.Creator<GetSameDayReverseTransactionList> CREATOR = new Parcelable.Creator<GetSameDayReverseTransactionList>() {


        @SuppressWarnings({
                "unchecked"
        })
        public GetSameDayReverseTransactionList createFromParcel(Parcel in) {
            return new GetSameDayReverseTransactionList(in);
        }

        public GetSameDayReverseTransactionList[] newArray(int size) {
            return (new GetSameDayReverseTransactionList[size]);
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(errorCode);
        parcel.writeValue(errorMsg);
        parcel.writeValue(result);
    }
}
