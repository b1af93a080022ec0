/*
 * Gson response envelope with the keys ErrorCode and ErrorMsg and a Result object mapped to a
 * single PackageSwap. All three stay null when their keys are missing, so callers must check
 * errorCode before unboxing it.
 */
package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetSchemeIdResponse {
	@SerializedName("ErrorCode")
	@Expose
	private Integer errorCode;
	@SerializedName("ErrorMsg")
	@Expose
	private String errorMsg;
	@SerializedName("Result")
	@Expose
	private PackageSwap packageSwap;

	public Integer getErrorCode() {
		return errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}
	public PackageSwap getPackageSwap() {
		return packageSwap;
	}

	public void setErrorCode(Integer errorCode) {
		this.errorCode = errorCode;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
	public void setPackageSwap(PackageSwap packageSwap) {
		this.packageSwap = packageSwap;
	}
}
