/*
 * Wraps a request payload string for Gson under the key InputData, with an IsEncode flag beside
 * it. toString returns the payload itself.
 */
package in.evrolor.Model.EncodedRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EncodedRequestt {
	@SerializedName("InputData")
	@Expose
	private String InputData;

	/**
	 * The flag starts as null, and Gson's default settings omit null fields, so IsEncode is left
	 * out of the JSON until a value is set.
	 */
	@SerializedName("IsEncode")
	@Expose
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
