/*
 * Holds the parsed reply of a call-details request, which is an error code, an error message and a
 * list of Result records. Gson fills the fields by their JSON keys, and getters and setters expose
 * them unchanged.
 */
package in.evrolor.Model.GetCallDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCallDetails {

   @SerializedName("ErrorCode")
   @Expose
   private Integer errorCode;
   @SerializedName("ErrorMsg")
   @Expose
   private String errorMsg;
   @SerializedName("Result")
   @Expose
   private List<Result> result = null;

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

   public List<Result> getResult() {
      return result;
   }

   public void setResult(List<Result> result) {
      this.result = result;
   }

}
