/*
 * Innermost part of the lookup reply: an error code and description plus subscriber details that
 * Gson reads from the Result object, with the minimum recharge amount kept as raw text. It is
 * Parcelable so that GetCustomerResponse can write it inside its own Parcel. The six values go out
 * and come back in one fixed order.
 */
package in.evrolor.models.quickrecharge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCustomerResult implements Parcelable {

    /**
     * The key is Errorcode with a lowercase c, unlike ErrorCode in the outer envelope. Gson
     * matches keys exactly, so a reply spelled any other way leaves this field at 0.
     */
    @Expose
    @SerializedName("Errorcode")
    private int errCode;

    @Expose
    @SerializedName("ErrorDescription")
    private String errDesc;

    /**
     * This is read under ItemNo, the same key QuickRechargeRequest uses when sending its vCRMN
     * value.
     */
    @Expose
    @SerializedName("ItemNo")
    private String itemNo;

    @Expose
    @SerializedName("SubscriberRMN")
    private String rMN;

    @Expose
    @SerializedName("SubscriberName")
    private String subscriberName;

    /**
     * The amount is kept as the String sent, so callers must parse it before comparing amounts; a
     * missing key leaves it null.
     */
    @Expose
    @SerializedName("SubsMinRechargeAmount")
    private String subsMinRechargeAmount;

    public GetCustomerResult() {
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrDesc() {
        return errDesc;
    }

    public String getItemNo() {
        return itemNo;
    }

    public String getRMN() {
        return rMN;
    }

    public String getSubsMinRechargeAmount() {
        return subsMinRechargeAmount;
    }

    public String getSubscriberName() {
        return subscriberName;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setErrDesc(String errDesc) {
        this.errDesc = errDesc;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public void setRMN(String rMN) {
        this.rMN = rMN;
    }

    public void setSubsMinRechargeAmount(String subsMinRechargeAmount) {
        this.subsMinRechargeAmount = subsMinRechargeAmount;
    }

    public void setSubscriberName(String subscriberName) {
        this.subscriberName = subscriberName;
    }

    // ****************parcelable

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Values are written in the order errCode, errDesc, itemNo, rMN, subscriberName,
        // subsMinRechargeAmount, and the constructor below reads that same sequence. A new field
        // must go at the same position on both sides.
        dest.writeValue(errCode);
        dest.writeValue(errDesc);
        dest.writeValue(itemNo);
        dest.writeValue(rMN);
        dest.writeValue(subscriberName);
        dest.writeValue(subsMinRechargeAmount);
    }

    protected GetCustomerResult(Parcel in) {
        // The int was boxed when written, so it comes back as a non-null Integer that unboxes
        // without error.
        this.errCode = (Integer) in.readValue(int.class.getClassLoader());
        this.errDesc = (String) in.readValue(String.class.getClassLoader());
        this.itemNo = (String) in.readValue(String.class.getClassLoader());
        this.rMN = (String) in.readValue(String.class.getClassLoader());
        this.subscriberName = (String) in.readValue(String.class.getClassLoader());
        this.subsMinRechargeAmount = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<GetCustomerResult> CREATOR = new Creator<GetCustomerResult>() {

        public GetCustomerResult createFromParcel(Parcel in) {
            return new GetCustomerResult(in);
        }

        public GetCustomerResult[] newArray(int size) {
            return (new GetCustomerResult[size]);
        }
    };
}
