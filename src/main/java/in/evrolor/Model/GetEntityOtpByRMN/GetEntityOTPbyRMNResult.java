/*
 * Carries the result part of the OTP-by-RMN reply, a list of entries, a single entry, a response
 * code and a message, and makes it Parcelable. The JSON keys differ from the Java names for the
 * code and message fields. The Parcel layout is list, presence byte, optional int, string, then
 * the single entry. The constructor and writeToParcel must keep that order identical.
 */
package in.evrolor.Model.GetEntityOtpByRMN;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetEntityOTPbyRMNResult implements Parcelable {

   /**
    * Null when the "EPRSOTPList" key is absent. A null list is written by writeTypedList as a
    * negative count, and createTypedArrayList then returns null, so null survives a parcel round
    * trip.
    */
   @SerializedName("EPRSOTPList")
   @Expose
   private List<EPRSOTPList> ePRSOTPList = null;
   @SerializedName("Data")
   @Expose
   private EPRSOTPList data;
   /**
    * Filled from the "ResponseCode" and "ResponseMessage" keys, not from keys matching the field
    * names.
    */
   @SerializedName("ResponseCode")
   @Expose
   private Integer errorCode;
   @SerializedName("ResponseMessage")
   @Expose
   private String errorDescription;

   protected GetEntityOTPbyRMNResult(Parcel in) {
      ePRSOTPList = in.createTypedArrayList(EPRSOTPList.CREATOR);
      if (in.readByte() == 0) {
         errorCode = null;
      } else {
         errorCode = in.readInt();
      }
      errorDescription = in.readString();
      // Read last because writeToParcel writes data last. It can be null, as can the list, so
      // callers check both.
      data = in.readParcelable(EPRSOTPList.class.getClassLoader());
   }

   public static final Creator<GetEntityOTPbyRMNResult> CREATOR = new Creator<GetEntityOTPbyRMNResult>() {
      @Override
      public GetEntityOTPbyRMNResult createFromParcel(Parcel in) {
         return new GetEntityOTPbyRMNResult(in);
      }

      @Override
      public GetEntityOTPbyRMNResult[] newArray(int size) {
         return new GetEntityOTPbyRMNResult[size];
      }
   };

   public List<EPRSOTPList> getEPRSOTPList() {
      return ePRSOTPList;
   }

   public void setEPRSOTPList(List<EPRSOTPList> ePRSOTPList) {
      this.ePRSOTPList = ePRSOTPList;
   }
   public EPRSOTPList getData() {
      return data;
   }

   public void setData(EPRSOTPList data) {
      this.data = data;
   }

   public Integer getErrorCode() {
      return errorCode;
   }

   public void setErrorCode(Integer errorCode) {
      this.errorCode = errorCode;
   }

   public String getErrorDescription() {
      return errorDescription;
   }

   public void setErrorDescription(String errorDescription) {
      this.errorDescription = errorDescription;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // The elements are written without class names, which is why the constructor can rebuild
      // them with EPRSOTPList.CREATOR.
      dest.writeTypedList(ePRSOTPList);
      if (errorCode == null) {
         dest.writeByte((byte) 0);
      } else {
         dest.writeByte((byte) 1);
         dest.writeInt(errorCode);
      }
      dest.writeString(errorDescription);
      dest.writeParcelable(data, flags);
   }
}
