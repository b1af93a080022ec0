/*
 * Receives a reply with an error code, an error message and a Result string stored in subsAmount.
 * Setters let callers build one by hand.
 */
package in.evrolor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetSubscriptionAmountResponse {
	@Expose
	@SerializedName("ErrorCode")
	private Integer errorCode;
	@Expose
	@SerializedName("ErrorMsg")
	private String errorMsg;
	@Expose
	@SerializedName("Result")
	private String subsAmount;

	/**
	 * errorCode is an Integer, so it is null, not zero, when the reply has no ErrorCode.
	 */
	public Integer getErrorCode() {
		return errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public String getSubsAmount() {
		return subsAmount;
	}

	public void setErrorCode(Integer errorCode) {
		this.errorCode = errorCode;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public void setSubsAmount(String subsAmount) {
		this.subsAmount = subsAmount;
	}

}
