/*
 * Carries the fields of an OTP validation request. Gson turns it into JSON under the key named on
 * each field, and it passes between Android components as a Parcelable. Callers fill it through
 * the setters. writeToParcel and the Parcel constructor copy nine of the twelve fields by
 * position. AppType, AppVersion and DeviceModel are never parceled: each constructor sets them
 * again, from ChannelIds.retryLimit, a fixed string and SessionManager.factory.
 */
package in.evrolor.Model.ValidateOtp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.config2.ChannelIds;
import app.util.SessionManager;

public class GetValidateOtpRequest implements Parcelable {
    @Expose
    @SerializedName("RMN")
    private String rMN;
    @Expose
    @SerializedName("OTP")
    private String oTP;
    @Expose
    @SerializedName("EntityId")
    private String entityId;
    @Expose
    @SerializedName("CellIMSINo")
    private String cellIMSINo;
    @Expose
    @SerializedName("CellIMEINo")
    private String cellIMEINo;
    @Expose
    @SerializedName("CellMFRName")
    private String cellMFRName;
    @Expose
    @SerializedName("CellMODELNo")
    private String cellMODELNo;
    @Expose
    @SerializedName("AppType")
    private String AppType;
    @Expose
    @SerializedName("UserID")
    private String UserID;
    /**
     * Fixed by the initializer and no setter changes it, so every instance sends this same string.
     */
    @Expose
    @SerializedName("AppVersion")
    private String AppVersion="9.9.59";
    /**
     * Evaluated as a field initializer before either constructor body runs. It is recomputed for
     * each new or unparceled instance, so SessionManager.factory must already be non-null then.
     */
    @Expose
    @SerializedName("DeviceModel")
    private String DeviceModel= SessionManager.factory.getDeviceModel();
    @Expose
    @SerializedName("AppSignature")
    private String AppSignature;

    public GetValidateOtpRequest() {
        UserID= entityId;
        // Concatenating with an empty string stores the text form of retryLimit, because the JSON
        // field is a String.
        AppType=ChannelIds.retryLimit+"";
    }

    public String getCellIMEINo() {
        return cellIMEINo;
    }

    public String getCellIMSINo() {
        return cellIMSINo;
    }

    public String getCellMFRName() {
        return cellMFRName;
    }

    public String getCellMODELNo() {
        return cellMODELNo;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getOTP() {
        return oTP;
    }

    public String getRMN() {
        return rMN;
    }

    public String getUserID() {
        return entityId;
    }

    public void setAppSignature(String appSignature) {
        AppSignature = appSignature;
    }

    public void setCellIMEINo(String cellIMEINo) {
        this.cellIMEINo = cellIMEINo;
    }

    public void setCellIMSINo(String cellIMSINo) {
        this.cellIMSINo = cellIMSINo;
    }

    public void setCellMFRName(String cellMFRName) {
        this.cellMFRName = cellMFRName;
    }

    public void setCellMODELNo(String cellMODELNo) {
        this.cellMODELNo = cellMODELNo;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setOTP(String oTP) {
        this.oTP = oTP;
    }

    public void setRMN(String rMN) {
        this.rMN = rMN;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    /**
     * Android looks up this field by name to rebuild instances from a Parcel; newArray supplies
     * typed arrays for parceled arrays.
     */
    public static final Creator<GetValidateOtpRequest> CREATOR = new Creator<GetValidateOtpRequest>() {
        @Override
        public GetValidateOtpRequest createFromParcel(Parcel in) {
            return new GetValidateOtpRequest(in);
        }

        @Override
        public GetValidateOtpRequest[] newArray(int size) {
            return new GetValidateOtpRequest[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero: the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Writes nine strings in a fixed order. The Parcel constructor reads them back by position,
     * so both lists must change together.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.rMN);
        parcel.writeString(this.oTP);
        parcel.writeString(this.entityId);
        parcel.writeString(this.cellIMSINo);
        parcel.writeString(this.cellIMEINo);
        parcel.writeString(this.cellMFRName);
        parcel.writeString(this.cellMODELNo);
        parcel.writeString(this.UserID);
        parcel.writeString(this.AppSignature);
    }


    /**
     * Field initializers run here too, so DeviceModel and AppVersion are recomputed rather than
     * read from the parcel.
     */
    protected GetValidateOtpRequest(Parcel parcel) {
        UserID= entityId;
        AppType=ChannelIds.retryLimit+"";
        // Skipping or adding one read here shifts every later field onto the wrong value.
        this.rMN = parcel.readString();
        this.oTP = parcel.readString();
        this.entityId = parcel.readString();
        this.cellIMSINo = parcel.readString();
        this.cellIMEINo = parcel.readString();
        this.cellMFRName = parcel.readString();
        this.cellMODELNo = parcel.readString();
        // The value read here replaces the one assigned at the top of this constructor.
        this.UserID = parcel.readString();
        this.AppSignature = parcel.readString();
    }
}
