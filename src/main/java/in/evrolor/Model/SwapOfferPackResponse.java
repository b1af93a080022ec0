/*
 * Holds one reply decoded by Gson: an error code, an error message and a list of KittyEMI entries,
 * read from the JSON keys ErrorCode, ErrorMsg and Result.
 */
package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SwapOfferPackResponse{

	@Expose
	@SerializedName("ErrorCode")
	private Integer errorCode;

	public Integer getErrorCode() {
		return errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public ArrayList<KittyEMI> getKittyEMIS() {
		return kittyEMIS;
	}

	public void setErrorCode(Integer errorCode) {
		this.errorCode = errorCode;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public void setKittyEMIS(ArrayList<KittyEMI> kittyEMIS) {
		this.kittyEMIS = kittyEMIS;
	}

	@Expose
	@SerializedName("ErrorMsg")
	private String errorMsg;

	/**
	 * Gson fills this list from the Result array. The field has no initializer, so if Result is
	 * absent from the JSON it stays null and callers must check before iterating.
	 */
	@Expose
	@SerializedName("Result")
	private ArrayList<KittyEMI> kittyEMIS;
}
