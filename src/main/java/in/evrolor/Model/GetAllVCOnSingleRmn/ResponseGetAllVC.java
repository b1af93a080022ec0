/*
 * Holds the Gson-parsed reply for a VC lookup: a list of Result records plus an error message and
 * code, with plain getters and setters and no other logic.
 */
package in.evrolor.Model.GetAllVCOnSingleRmn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseGetAllVC {

/**
 * Starts null, and stays null when the reply has no "Result" key, so check for null before
 * iterating.
 */
@SerializedName("Result")
@Expose
private List<Result> result = null;
@SerializedName("ErrorMsg")
@Expose
private String errorMsg;
/**
 * Boxed Integer, so a reply without "ErrorCode" leaves it null rather than 0, and auto-unboxing
 * that null throws NullPointerException.
 */
@SerializedName("ErrorCode")
@Expose
private Integer errorCode;

public List<Result> getResult() {
return result;
}

public void setResult(List<Result> result) {
this.result = result;
}

public String getErrorMsg() {
return errorMsg;
}

public void setErrorMsg(String errorMsg) {
this.errorMsg = errorMsg;
}

public Integer getErrorCode() {
return errorCode;
}

public void setErrorCode(Integer errorCode) {
this.errorCode = errorCode;
}

}
