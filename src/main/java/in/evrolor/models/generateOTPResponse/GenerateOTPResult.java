/*
 * Nested Result payload of GenerateOTPResponse. Gson maps ErrCode, ErrDesc, OTP, RMN, UserID and
 * OTPSuccessMessage onto private fields, and the Parcelable members let the object travel inside
 * the parent's Parcel. writeToParcel writes the six fields in declaration order and the Parcel
 * constructor reads them back in that same order, so adding or reordering a field means changing
 * both.
 */
package in.evrolor.models.generateOTPResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenerateOTPResult implements Parcelable {

    public static final Parcelable.Creator<GenerateOTPResult> CREATOR = new Parcelable.Creator<GenerateOTPResult>() {
        @Override
        public GenerateOTPResult createFromParcel(Parcel parcel) {
            return new GenerateOTPResult(parcel);
        }

        @Override
        public GenerateOTPResult[] newArray(int i) {
            return new GenerateOTPResult[i];
        }
    };
    /**
     * This value is separate from the parent's ResultCode; the two come from different JSON
     * fields.
     */
    @SerializedName("ErrCode")
    @Expose
    private int errCode;
    @SerializedName("ErrDesc")
    @Expose
    private String errDesc;
    @SerializedName("OTP")
    @Expose
    private String oTP;
    @SerializedName("RMN")
    @Expose
    private String rMN;
    @SerializedName("UserID")
    @Expose
    private int userID;

    @SerializedName("OTPSuccessMessage")
    @Expose
    private String oTPSuccessMessage;

    public GenerateOTPResult() {
    }

    protected GenerateOTPResult(Parcel in) {
        // readValue returns boxed objects, so each value is cast; the int casts unbox without risk
        // because writeValue always stored a non-null Integer for them.
        this.errCode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.errDesc = (String) in.readValue(String.class.getClassLoader());
        this.oTP = (String) in.readValue(String.class.getClassLoader());
        this.rMN = (String) in.readValue(String.class.getClassLoader());
        this.userID = (Integer) in.readValue(Integer.class.getClassLoader());
        this.oTPSuccessMessage = (String) in.readValue(String.class.getClassLoader());
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrDesc() {
        return errDesc;
    }

    public String getOTP() {
        return oTP;
    }

    public String getRMN() {
        return rMN;
    }

    public int getUserID() {
        return userID;
    }

    public String getOTPSuccessMessage() {
        return oTPSuccessMessage;
    }

    public void setOTPSuccessMessage(String OTPSuccessMessage) {
        this.oTPSuccessMessage = OTPSuccessMessage;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public void setErrDesc(String errDesc) {
        this.errDesc = errDesc;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setOTP(String OTP) {
        this.oTP = OTP;
    }

    public void setRMN(String RMN) {
        this.rMN = RMN;
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(errCode);
        parcel.writeValue(errDesc);
        parcel.writeValue(oTP);
        parcel.writeValue(rMN);
        parcel.writeValue(userID);
        parcel.writeValue(oTPSuccessMessage);
    }


}
