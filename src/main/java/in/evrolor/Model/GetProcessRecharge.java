/*
 * Holds the twelve string values of a recharge request, among them login ID, password, mobile and
 * VC numbers, amount, bonus points and a device IMEI number. Gson maps each field to the JSON key
 * in its @SerializedName, which keeps the field's case, such as MobileNo or vcNo. The class
 * implements Serializable, so Java serialization can carry the whole object.
 */
package in.evrolor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetProcessRecharge implements Serializable{
	/**
	 * The accessors come before the fields they use. Each getter returns its field unchanged, so a
	 * value that was never set comes back null.
	 */
	public String getAmount(){
		return amount;
	}

	public String getBizOps(){
		return BizOps;
	}

	public String getBonusPoint(){
		return bonusPoint;
	}

	public String getCellIMEINo(){
		return CellIMEINo;
	}

	public String getEntityType(){
		return entityType;
	}

	public String getItzAccountNo(){
		return itzAccountNo;
	}

	public String getLoginID(){
		return loginID;
	}

	public String getMobileNo(){
		return MobileNo;
	}

	public String getPassword(){
		return password;
	}

	public String getSmsID(){
		return smsID;
	}

	public String getVcNo(){
		return vcNo;
	}

	public String getVersionNo(){
		return VersionNo;
	}

	public void setAmount(String amount){
		this.amount = amount;
	}

	public void setBizOps(String BizOps){
		this.BizOps = BizOps;
	}

	public void setBonusPoint(String bonusPoint){
		this.bonusPoint = bonusPoint;
	}

	public void setCellIMEINo(String CellIMEINo){
		this.CellIMEINo = CellIMEINo;
	}

	public void setEntityType(String entityType){
		this.entityType = entityType;
	}

	public void setItzAccountNo(String itzAccountNo){
		this.itzAccountNo = itzAccountNo;
	}

	public void setLoginID(String loginID){
		this.loginID = loginID;
	}

	public void setMobileNo(String MobileNo){
		this.MobileNo = MobileNo;
	}

	public void setPassword(String password){
		this.password = password;
	}

	public void setSmsID(String smsID){
		this.smsID = smsID;
	}

	public void setVcNo(String vcNo){
		this.vcNo = vcNo;
	}

	public void setVersionNo(String VersionNo){
		this.VersionNo = VersionNo;
	}

	/**
	 * Every value is kept as text, amount and bonusPoint included. Nothing here parses or checks a
	 * value, so callers must convert numbers themselves.
	 */
	@Expose
	@SerializedName("MobileNo")
	private String MobileNo;
	@Expose
	@SerializedName("VersionNo")
	private String VersionNo;
	@Expose
	@SerializedName("amount")
	private String amount;
	@Expose
	@SerializedName("vcNo")
	private String vcNo;
	@Expose
	@SerializedName("bonusPoint")
	private String bonusPoint;
	@Expose
	@SerializedName("loginID")
	private String loginID;
	@Expose
	@SerializedName("smsID")
	private String smsID;
	@Expose
	@SerializedName("entityType")
	private String entityType;
	@Expose
	@SerializedName("CellIMEINo")
	private String CellIMEINo;
	@Expose
	@SerializedName("password")
	private String password;
	@Expose
	@SerializedName("itzAccountNo")
	private String itzAccountNo;
	@Expose
	@SerializedName("BizOps")
	private String BizOps;
}
