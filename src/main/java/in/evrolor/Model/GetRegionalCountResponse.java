/*
 * Envelope that Gson fills from a server reply with the keys ErrorCode, ErrorMsg and Result, where
 * Result is a list of CommonItem. errorCode is a boxed Integer and commonItems starts null, so
 * either stays null when its key is absent, and callers must check before unboxing or iterating.
 */
package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetRegionalCountResponse {

	@SerializedName("ErrorCode")
	@Expose
	private Integer errorCode;
	@SerializedName("ErrorMsg")
	@Expose
	private String errorMsg;
	@SerializedName("Result")
	@Expose
	private ArrayList<CommonItem> commonItems = null;

	public ArrayList<CommonItem> getCommonItems() {
		return commonItems;
	}

	public Integer getErrorCode() {
		return errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setCommonItems(ArrayList<CommonItem> commonItems) {
		this.commonItems = commonItems;
	}

	public void setErrorCode(Integer errorCode) {
		this.errorCode = errorCode;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

}
