/*
 * Carries a recharge-reversal request. It holds the item, voucher, transaction id and amount to
 * reverse, plus device and app identifiers. Gson serialises it under each SerializedName key, and
 * it can pass between Android components as a Parcelable. The getter and setter turn a null or
 * empty ItemNo into "0". The Parcel path writes and reads the ten fields in one fixed order.
 */
package in.evrolor.models.recharge_reversal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RechargeReversalRequest implements Parcelable {
    @SerializedName("ItemNo")
    @Expose
    private String ItemNo;
    @SerializedName("VoucherID")
    @Expose
    private String VoucherID;
    @SerializedName("TransactionID")
    @Expose
    private String TransactionID;
    @SerializedName("TransactionAmount")
    @Expose
    private String TransactionAmount;
    @SerializedName("Process")
    @Expose
    private String Process;
    @SerializedName("CellIMEINo")
    @Expose
    private String CellIMEINo;
    @SerializedName("AppVersionNo")
    @Expose
    private String AppVersionNo;
    @SerializedName("AppType")
    @Expose
    private String AppType;
    @SerializedName("DeviceID")
    @Expose
    private String DeviceID;
    @SerializedName("Source")
    @Expose
    private String Source;

    /**
     * The public no-argument constructor builds an empty request that callers fill through
     * setters. The Parcel constructor is the one CREATOR calls.
     */
    public RechargeReversalRequest() {
    }

    public String getAppType() {
        return AppType;
    }

    public String getAppVersionNo() {
        return AppVersionNo;
    }

    public String getCellIMEINo() {
        return CellIMEINo;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public String getItemNo() {
        // Returns "0" for null or empty. For example, a request made with the no-argument
        // constructor and no setItemNo call still reports "0".
        if (ItemNo == null || ItemNo.equals("")) {
            return "0";
        } else {
            return ItemNo;
        }

    }

    public String getProcess() {
        return Process;
    }

    public String getSource() {
        return Source;
    }

    public String getTransactionAmount() {
        return TransactionAmount;
    }

    public String getTransactionID() {
        return TransactionID;
    }

    public String getVoucherID() {
        return VoucherID;
    }

    public void setAppType(String appType) {
        AppType = appType;
    }

    public void setAppVersionNo(String appVersionNo) {
        AppVersionNo = appVersionNo;
    }

    public void setCellIMEINo(String cellIMEINo) {
        CellIMEINo = cellIMEINo;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public void setItemNo(String itemNo) {
        // Null or empty input is stored as "0", so setItemNo(null) and setItemNo("") leave the
        // field holding "0".
        if (itemNo == null || itemNo.equals("")) {
            this.ItemNo = "0";
        } else {
            this.ItemNo = itemNo;
        }
    }

    public void setProcess(String process) {
        Process = process;
    }

    public void setSource(String source) {
        Source = source;
    }

    public void setTransactionAmount(String transactionAmount) {
        TransactionAmount = transactionAmount;
    }

    public void setTransactionID(String transactionID) {
        TransactionID = transactionID;
    }

    public void setVoucherID(String voucherID) {
        VoucherID = voucherID;
    }

    @Override
    public String toString() {
        // Prints the raw ItemNo field, not getItemNo(). A request never given an item number
        // therefore shows ItemNo='null' here, while the getter returns "0".
        return "RechargeReversalRequest{" +
                "ItemNo='" + ItemNo + '\'' +
                ", VoucherID='" + VoucherID + '\'' +
                ", TransactionID='" + TransactionID + '\'' +
                ", TransactionAmount='" + TransactionAmount + '\'' +
                ", Process='" + Process + '\'' +
                ", CellIMEINo='" + CellIMEINo + '\'' +
                ", AppVersionNo='" + AppVersionNo + '\'' +
                ", AppType='" + AppType + '\'' +
                ", DeviceID='" + DeviceID + '\'' +
                ", Source='" + Source + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw field rather than getItemNo(), so a null ItemNo stays null through the
        // parcel. The getter still maps it to "0" after the object is rebuilt.
        dest.writeString(ItemNo);
        dest.writeString(VoucherID);
        dest.writeString(TransactionID);
        dest.writeString(TransactionAmount);
        dest.writeString(Process);
        dest.writeString(CellIMEINo);
        dest.writeString(AppVersionNo);
        dest.writeString(AppType);
        dest.writeString(DeviceID);
        dest.writeString(Source);
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild requests from a Parcel.
     */
    public static final Creator<RechargeReversalRequest> CREATOR = new Creator<RechargeReversalRequest>() {

        @Override
        public RechargeReversalRequest createFromParcel(Parcel parcel) {
            return new RechargeReversalRequest(parcel);
        }

        @Override
        public RechargeReversalRequest[] newArray(int size) {
            return new RechargeReversalRequest[size];
        }
    };

    /**
     * Reads the ten strings in the order writeToParcel wrote them. It assigns ItemNo directly,
     * bypassing setItemNo, so no "0" substitution happens while the object is rebuilt.
     */
    protected RechargeReversalRequest(Parcel in) {
        ItemNo = in.readString();
        VoucherID = in.readString();
        TransactionID = in.readString();
        TransactionAmount = in.readString();
        Process = in.readString();
        CellIMEINo = in.readString();
        AppVersionNo = in.readString();
        AppType = in.readString();
        DeviceID = in.readString();
        Source = in.readString();
    }

}
