/*
 * Holds one reply decoded by Gson. The JSON keys ResultCode and ResultDesc land in the errorCode
 * and errorMsg fields, and Result fills a list of VirtualPack objects.
 */
package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VirtualPackListResponse
{

	@Expose
	@SerializedName("ResultCode")
	private Integer errorCode;

	public Integer getErrorCode()
	{
		return errorCode;
	}

	public void setErrorCode(Integer errorCode)
	{
		this.errorCode = errorCode;
	}

	public String getErrorMsg()
	{
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg)
	{
		this.errorMsg = errorMsg;
	}

	public ArrayList<VirtualPack> getVirtualPacks()
	{
		return virtualPacks;
	}

	public void setVirtualPacks(ArrayList<VirtualPack> virtualPacks)
	{
		this.virtualPacks = virtualPacks;
	}

	@Expose
	@SerializedName("ResultDesc")
	private String errorMsg;

	@Expose
	@SerializedName("Result")
	private ArrayList<VirtualPack> virtualPacks;

}
