/*
 * Wraps the OTP-by-RMN reply, an error code, a message and a nested GetEntityOTPbyRMNResult, and
 * lets it be passed through a Parcel. Gson maps the JSON keys. writeToParcel and the Parcel
 * constructor share a layout of presence byte, optional int, string, then nested parcelable.
 */
package in.evrolor.Model.GetEntityOtpByRMN;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetEntityOTPbyRMNResponse implements Parcelable {

   @SerializedName("ErrorCode")
   @Expose
   private Integer errorCode;
   /**
    * The field name says message, but the JSON key read into it is "ResultDesc".
    */
   @SerializedName("ResultDesc")
   @Expose
   private String errorMsg;
   @SerializedName("Result")
   @Expose
   private GetEntityOTPbyRMNResult result;

   protected GetEntityOTPbyRMNResponse(Parcel in) {
      // A leading byte marks whether an int follows. An errorCode of 5 is written as byte 1 then
      // int 5, while null is written as byte 0 alone, and that case is read back as null.
      if (in.readByte() == 0) {
         errorCode = null;
      } else {
         errorCode = in.readInt();
      }
      errorMsg = in.readString();
      // The class loader is passed so the nested type's CREATOR can be found when rebuilding the
      // result.
      result = in.readParcelable(GetEntityOTPbyRMNResult.class.getClassLoader());
   }

   public static final Creator<GetEntityOTPbyRMNResponse> CREATOR = new Creator<GetEntityOTPbyRMNResponse>() {
      @Override
      public GetEntityOTPbyRMNResponse createFromParcel(Parcel in) {
         return new GetEntityOTPbyRMNResponse(in);
      }

      @Override
      public GetEntityOTPbyRMNResponse[] newArray(int size) {
         return new GetEntityOTPbyRMNResponse[size];
      }
   };

   public Integer getErrorCode() {
      return errorCode;
   }

   public void setErrorCode(Integer errorCode) {
      this.errorCode = errorCode;
   }

   public String getErrorMsg() {
      return errorMsg;
   }

   public void setErrorMsg(String errorMsg) {
      this.errorMsg = errorMsg;
   }

   public GetEntityOTPbyRMNResult getResult() {
      return result;
   }

   public void setResult(GetEntityOTPbyRMNResult result) {
      this.result = result;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      if (errorCode == null) {
         dest.writeByte((byte) 0);
      } else {
         dest.writeByte((byte) 1);
         dest.writeInt(errorCode);
      }
      dest.writeString(errorMsg);
      dest.writeParcelable(result, flags);
   }
}
