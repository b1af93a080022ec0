/*
 * Middle layer of the reply: Gson fills a response code, a message and the nested
 * GetCustomerResult from the Result key. The object can also travel through an Android Parcel,
 * carrying the nested result inside it. The constructor that reads a Parcel must take the three
 * values in the same order that writeToParcel wrote them.
 */
package in.evrolor.models.quickrecharge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCustomerResponse implements Parcelable {

    /**
     * This is a primitive int, so a reply without ResponseCode yields 0, which cannot be told
     * apart from an explicit 0.
     */
    @Expose
    @SerializedName("ResponseCode")
    private int resultCode;

    @Expose
    @SerializedName("ResponseMessage")
    private String resultDesc;

    @Expose
    @SerializedName("Result")
    private GetCustomerResult result;

    public GetCustomerResponse() {
    }

    public static Parcelable.Creator<GetCustomerResponse> getCREATOR() {
        return CREATOR;
    }

    public GetCustomerResult getResult() {
        return result;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResult(GetCustomerResult result) {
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
        // The nested result prints through its own toString, and GetCustomerResult defines none,
        // so it shows as its class name and hash code, or as null.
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
        // writeValue boxes the int into an Integer, which is why the reading constructor casts
        // back to Integer.
        dest.writeValue(resultCode);
        dest.writeValue(resultDesc);
        // A non-null result is written as a Parcelable together with its class name and is rebuilt
        // through GetCustomerResult.CREATOR; a null result is written as a null marker.
        dest.writeValue(result);
    }

    protected GetCustomerResponse(Parcel in) {
        // int.class has no class loader, but an Integer needs none to be read. The value cannot be
        // null because a primitive was written, so unboxing it does not throw.
        this.resultCode = (Integer) in.readValue(int.class.getClassLoader());
        this.resultDesc = (String) in.readValue(String.class.getClassLoader());
        this.result = (GetCustomerResult) in.readValue(GetCustomerResult.class.getClassLoader());
    }

    public static final Creator<GetCustomerResponse> CREATOR = new Creator<GetCustomerResponse>() {

        public GetCustomerResponse createFromParcel(Parcel in) {
            return new GetCustomerResponse(in);
        }

        public GetCustomerResponse[] newArray(int size) {
            return (new GetCustomerResponse[size]);
        }
    };

}
