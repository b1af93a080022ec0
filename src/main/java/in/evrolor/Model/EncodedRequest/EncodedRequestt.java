package in.evrolor.Model.EncodedRequest;

import g9.a_2;
import g9.c_2;

public class EncodedRequestt {
	@c_2("InputData")
	@a_2
	private String InputData;

	/**
	 * Starts as null rather than false, so an unset flag stays distinguishable from an explicit
	 * false.
	 */
	@c_2("IsEncode")
	@a_2
	private Boolean isEncode=null;

	public Boolean getEncode() {
		return isEncode;
	}

	public String getInputData() {
		return InputData;
	}

	public void setEncode(Boolean encode) {
		isEncode = encode;
	}

	public void setInputData(String inputData) {
		InputData = inputData;
	}

	@Override
	public String toString() {
		return InputData;
	}
}
