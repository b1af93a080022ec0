/*
 * Holds a string VC number and an STB number of any JSON type, kept as an Object.
 */
package in.evrolor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IDU {

	@Expose
	@SerializedName("STBNo")
	private Object sTBNo;
	@Expose
	@SerializedName("VCNo")
	private String vCNo;

	public Object getSTBNo() {
		return sTBNo;
	}

	public String getVCNo() {
		// A null or empty vCNo is returned as "0", so this getter never returns null or an empty
		// string.
		if(vCNo!=null && !vCNo.isEmpty()) {
			try{
				return vCNo;
			}catch (Exception e){
				return "0";
			}
		}else
			return "0";
	}

	public void setSTBNo(Object sTBNo) {
		this.sTBNo = sTBNo;
	}

	public void setVCNo(String vCNo) {
		this.vCNo = vCNo;
	}

}
