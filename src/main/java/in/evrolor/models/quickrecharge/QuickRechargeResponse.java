/*
 * Middle layer of the recharge reply: Gson fills a response code, a message and the nested
 * QuickRechargeResult from Result. The object can also travel through an Android Parcel with the
 * nested result written inside it. Reading it back depends on the constructor taking the values in
 * writeToParcel's order.
 */
package in.evrolor.models.quickrecharge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuickRechargeResponse implements Parcelable {

    /**
     * This is a primitive int, so a missing ResponseCode reads as 0, the same as an explicit 0.
     */
    @Expose
    @SerializedName("ResponseCode")
    private int resultCode;

    @Expose
    @SerializedName("ResponseMessage")
    private String resultDesc;

    /**
     * The Result key is reused at each nesting level; at this level it maps to
     * QuickRechargeResult.
     */
    @Expose
    @SerializedName("Result")
    private QuickRechargeResult result;

    public QuickRechargeResponse() {
    }

    public static Parcelable.Creator<QuickRechargeResponse> getCREATOR() {
        return CREATOR;
    }

    public QuickRechargeResult getResult() {
        return result;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResult(QuickRechargeResult result) {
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
        // QuickRechargeResult has no toString of its own, so the nested part prints as its class
        // name and hash code, or as null.
        return "QuickRechargeResponse{" +
                "resultCode=" + resultCode +
                ", resultDesc='" + resultDesc + '\'' +
                ", result=" + result +
                '}';
    }


    // ****************parcelable

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The int is boxed to Integer by writeValue, and the constructor unboxes it after a cast
        // to Integer.
        dest.writeValue(resultCode);
        dest.writeValue(resultDesc);
        // The nested result is written as a Parcelable with its class name, so reading rebuilds it
        // through QuickRechargeResult.CREATOR, while a null result comes back null.
        dest.writeValue(result);
    }

    protected QuickRechargeResponse(Parcel in) {
        // int.class yields no class loader, but none is needed for an Integer, and the value
        // written was a primitive, so it is never null here.
        this.resultCode = (Integer) in.readValue(int.class.getClassLoader());
        this.resultDesc = (String) in.readValue(String.class.getClassLoader());
        this.result = (QuickRechargeResult) in.readValue(QuickRechargeResult.class.getClassLoader());
    }

    public static final Creator<QuickRechargeResponse> CREATOR = new Creator<QuickRechargeResponse>() {

        public QuickRechargeResponse createFromParcel(Parcel in) {
            return new QuickRechargeResponse(in);
        }

        public QuickRechargeResponse[] newArray(int size) {
            return (new QuickRechargeResponse[size]);
        }
    };
}
