package in.evrolor.model;

import g9.a_2;
import g9.c_2;

import java.util.ArrayList;

public class GetRegionalCountResponse {

	@c_2("ErrorCode")
	@a_2
	private Integer errorCode;
	@c_2("ErrorMsg")
	@a_2
	private String errorMsg;
	@c_2("Result")
	@a_2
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
