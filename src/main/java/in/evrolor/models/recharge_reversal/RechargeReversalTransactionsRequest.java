/*
 * Gathers the entity and device fields that Gson turns into a JSON object with the keys named by
 * @SerializedName. It is also Parcelable, so a prepared request can be passed between Android
 * components. Callers build it with the public no-argument constructor and the setters. The Parcel
 * constructor and writeToParcel must move the eight strings in the same order.
 */
package in.evrolor.models.recharge_reversal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RechargeReversalTransactionsRequest implements Parcelable {

    @Expose
    @SerializedName("EntityId")
    private String EntityId;
    @Expose
    @SerializedName("EntityType")
    private String EntityType;
    @Expose
    @SerializedName("Process")
    private String Process;
    @Expose
    @SerializedName("CellIMEINo")
    private String CellIMEINo;
    @Expose
    @SerializedName("AppVersionNo")
    private String AppVersionNo;
    /**
     * Serialized under "deviceId", in a different case from the field and its getter, and it is
     * the only key starting with a lower-case letter. Renaming the field leaves this key
     * unchanged.
     */
    @Expose
    @SerializedName("deviceId")
    private String deviceID;
    @Expose
    @SerializedName("Source")
    private String Source;
    @Expose
    @SerializedName("AppType")
    private String AppType;

    /**
     * Reads the eight strings in the exact order that writeToParcel writes them. A new field must
     * be inserted at the same position on both sides, or the later values shift.
     */
    protected RechargeReversalTransactionsRequest(Parcel in) {
        EntityId = in.readString();
        EntityType = in.readString();
        Process = in.readString();
        CellIMEINo = in.readString();
        AppVersionNo = in.readString();
        deviceID = in.readString();
        Source = in.readString();
        AppType = in.readString();
    }

    public static final Creator<RechargeReversalTransactionsRequest> CREATOR = new Creator<RechargeReversalTransactionsRequest>() {
        @Override
        public RechargeReversalTransactionsRequest createFromParcel(Parcel in) {
            return new RechargeReversalTransactionsRequest(in);
        }

        @Override
        public RechargeReversalTransactionsRequest[] newArray(int size) {
            return new RechargeReversalTransactionsRequest[size];
        }
    };

    /**
     * Empty constructor for building a request through the setters. Every field starts null, and
     * Gson leaves null fields out of its output by default.
     */
    public RechargeReversalTransactionsRequest() {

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
        return deviceID;
    }

    public String getEntityId() {
        return EntityId;
    }

    public String getEntityType() {
        return EntityType;
    }

    public String getProcess() {
        return Process;
    }

    public String getSource() {
        return Source;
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
        this.deviceID = deviceID;
    }

    public void setEntityId(String entityId) {
        EntityId = entityId;
    }

    public void setEntityType(String entityType) {
        EntityType = entityType;
    }

    public void setProcess(String process) {
        Process = process;
    }

    public void setSource(String source) {
        Source = source;
    }

    /**
     * Lists all eight fields in declaration order, each one quoted, with a null field shown as
     * 'null'.
     */
    @Override
    public String toString() {
        return "RechargeReversalTransactionsRequest{" +
                "EntityId='" + EntityId + '\'' +
                ", EntityType='" + EntityType + '\'' +
                ", Process='" + Process + '\'' +
                ", CellIMEINo='" + CellIMEINo + '\'' +
                ", AppVersionNo='" + AppVersionNo + '\'' +
                ", deviceID='" + deviceID + '\'' +
                ", Source='" + Source + '\'' +
                ", AppType='" + AppType + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored. writeString records a null field as a null marker, and readString in the
     * Parcel constructor returns it as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(EntityId);
        parcel.writeString(EntityType);
        parcel.writeString(Process);
        parcel.writeString(CellIMEINo);
        parcel.writeString(AppVersionNo);
        parcel.writeString(deviceID);
        parcel.writeString(Source);
        parcel.writeString(AppType);
    }
}
