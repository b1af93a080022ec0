/*
 * Serializable bean carrying three strings, an error description, an update ID and an update form
 * number, each read and written through its own getter and setter.
 */
package in.evrolor.services;

import java.io.Serializable;

public class SuccessMessage implements Serializable {

	private String ErrDesc;
	private String UpdateID;
	private String UpdateFormNo;

	public String getErrDesc() {
		return ErrDesc;
	}

	public void setErrDesc(String errDesc) {
		ErrDesc = errDesc;
	}

	public String getUpdateID() {
		return UpdateID;
	}

	public void setUpdateID(String updateID) {
		UpdateID = updateID;
	}

	public String getUpdateFormNo() {
		return UpdateFormNo;
	}

	public void setUpdateFormNo(String updateFormNo) {
		UpdateFormNo = updateFormNo;
	}

}
