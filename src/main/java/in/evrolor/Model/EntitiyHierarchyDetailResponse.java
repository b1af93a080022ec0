/*
 * Gson target for an entity hierarchy lookup, nested in three layers. The outer object holds a
 * status code, description and type plus a Result. Result holds its own response code, header and
 * message along with a list of Data rows. Each Data row holds names, mobile numbers and IDs for
 * several roles, together with its own error code and a balance. Status therefore appears at all
 * three levels. Every class has plain getters and setters, and int fields read 0 when their key is
 * absent.
 */
package in.evrolor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EntitiyHierarchyDetailResponse{
	@SerializedName("ErrorCode")
	int ErrorCode;
	@SerializedName("Result")
	Result Result;
	@SerializedName("ResultDesc")
	String ResultDesc;
	/**
	 * ResultType is a bare int code, and nothing here interprets its values.
	 */
	@SerializedName("ResultType")
	int ResultType;

	public int getErrorCode() {
		return ErrorCode;
	}

	public EntitiyHierarchyDetailResponse.Result getResult() {
		return Result;
	}

	public String getResultDesc() {
		return ResultDesc;
	}

	public int getResultType() {
		return ResultType;
	}

	public void setErrorCode(int errorCode) {
		ErrorCode = errorCode;
	}

	public void setResult(EntitiyHierarchyDetailResponse.Result result) {
		Result = result;
	}

	public void setResultDesc(String resultDesc) {
		ResultDesc = resultDesc;
	}

	public void setResultType(int resultType) {
		ResultType = resultType;
	}

	/**
	 * Inner, non-static class for one row of the Data list. Each field maps to the JSON key of the
	 * same name.
	 */
	public class Data{

		@SerializedName("ASEMobileNo")
		String ASEMobileNo;
		@SerializedName("ASEName")
		String ASEName;
		/**
		 * CompanyID is the only identifier in a row held as an int; DSID, DealerID, FOSID, SFID
		 * and SVTID are all strings.
		 */
		@SerializedName("CompanyID")
		int CompanyID;
		@SerializedName("DBMMobileNo")
		String DBMMobileNo;
		@SerializedName("DBMName")
		String DBMName;
		@SerializedName("DLAddress")
		String DLAddress;
		@SerializedName("DLEmail")
		String DLEmail;
		@SerializedName("DLMobileNo")
		String DLMobileNo;
		@SerializedName("DLName")
		String DLName;
		@SerializedName("DSID")
		String DSID;
		@SerializedName("DSMobileNo")
		String DSMobileNo;
		@SerializedName("DSName")
		String DSName;
		@SerializedName("DSOwnerName")
		String DSOwnerName;
		/**
		 * DealerID is a String here, so it must be parsed before it can fill the int dealerID of
		 * EnrollConfirmationMessageRequest.
		 */
		@SerializedName("DealerID")
		String DealerID;
		/**
		 * EntityBalance is an int, so Gson can bind it only when the JSON value is a whole number
		 * within int range.
		 */
		@SerializedName("EntityBalance")
		int EntityBalance;
		/**
		 * Each row carries its own ErrorCode and ErrorDesc, separate from the outer ErrorCode and
		 * from Result's ResponseCode.
		 */
		@SerializedName("ErrorCode")
		int ErrorCode;
		@SerializedName("ErrorDesc")
		String ErrorDesc;
		@SerializedName("FOSID")
		String FOSID;
		@SerializedName("FOSMobileNo")
		String FOSMobileNo;
		@SerializedName("FOSName")
		String FOSName;
		@SerializedName("RSMMobileNo")
		String RSMMobileNo;
		@SerializedName("RSMName")
		String RSMName;
		@SerializedName("SFID")
		String SFID;
		@SerializedName("SFMobileNo")
		String SFMobileNo;
		@SerializedName("SFName")
		String SFName;
		@SerializedName("SVTEmail")
		String SVTEmail;
		@SerializedName("SVTID")
		String SVTID;
		@SerializedName("SVTMobileNo")
		String SVTMobileNo;
		@SerializedName("SVTName")
		String SVTName;
		@SerializedName("ZMMobileNo")
		String ZMMobileNo;
		@SerializedName("ZMName")
		String ZMName;

		public String getASEMobileNo() {
			return ASEMobileNo;
		}

		public String getASEName() {
			return ASEName;
		}

		public int getCompanyID() {
			return CompanyID;
		}

		public String getDBMMobileNo() {
			return DBMMobileNo;
		}

		public String getDBMName() {
			return DBMName;
		}

		public String getDLAddress() {
			return DLAddress;
		}

		public String getDLEmail() {
			return DLEmail;
		}

		public String getDLMobileNo() {
			return DLMobileNo;
		}

		public String getDLName() {
			return DLName;
		}

		public String getDSID() {
			return DSID;
		}

		public String getDSMobileNo() {
			return DSMobileNo;
		}

		public String getDSName() {
			return DSName;
		}

		public String getDSOwnerName() {
			return DSOwnerName;
		}

		public String getDealerID() {
			return DealerID;
		}

		public int getEntityBalance() {
			return EntityBalance;
		}

		public int getErrorCode() {
			return ErrorCode;
		}

		public String getErrorDesc() {
			return ErrorDesc;
		}

		public String getFOSID() {
			return FOSID;
		}

		public String getFOSMobileNo() {
			return FOSMobileNo;
		}

		public String getFOSName() {
			return FOSName;
		}

		public String getRSMMobileNo() {
			return RSMMobileNo;
		}

		public String getRSMName() {
			return RSMName;
		}

		public String getSFID() {
			return SFID;
		}

		public String getSFMobileNo() {
			return SFMobileNo;
		}

		public String getSFName() {
			return SFName;
		}

		public String getSVTEmail() {
			return SVTEmail;
		}

		public String getSVTID() {
			return SVTID;
		}

		public String getSVTMobileNo() {
			return SVTMobileNo;
		}

		public String getSVTName() {
			return SVTName;
		}

		public String getZMMobileNo() {
			return ZMMobileNo;
		}

		public String getZMName() {
			return ZMName;
		}

		public void setASEMobileNo(String ASEMobileNo) {
			this.ASEMobileNo = ASEMobileNo;
		}

		public void setASEName(String ASEName) {
			this.ASEName = ASEName;
		}

		public void setCompanyID(int companyID) {
			CompanyID = companyID;
		}

		public void setDBMMobileNo(String DBMMobileNo) {
			this.DBMMobileNo = DBMMobileNo;
		}

		public void setDBMName(String DBMName) {
			this.DBMName = DBMName;
		}

		public void setDLAddress(String DLAddress) {
			this.DLAddress = DLAddress;
		}

		public void setDLEmail(String DLEmail) {
			this.DLEmail = DLEmail;
		}

		public void setDLMobileNo(String DLMobileNo) {
			this.DLMobileNo = DLMobileNo;
		}

		public void setDLName(String DLName) {
			this.DLName = DLName;
		}

		public void setDSID(String DSID) {
			this.DSID = DSID;
		}

		public void setDSMobileNo(String DSMobileNo) {
			this.DSMobileNo = DSMobileNo;
		}

		public void setDSName(String DSName) {
			this.DSName = DSName;
		}

		public void setDSOwnerName(String DSOwnerName) {
			this.DSOwnerName = DSOwnerName;
		}

		public void setDealerID(String dealerID) {
			DealerID = dealerID;
		}

		public void setEntityBalance(int entityBalance) {
			EntityBalance = entityBalance;
		}

		public void setErrorCode(int errorCode) {
			ErrorCode = errorCode;
		}

		public void setErrorDesc(String errorDesc) {
			ErrorDesc = errorDesc;
		}

		public void setFOSID(String FOSID) {
			this.FOSID = FOSID;
		}

		public void setFOSMobileNo(String FOSMobileNo) {
			this.FOSMobileNo = FOSMobileNo;
		}

		public void setFOSName(String FOSName) {
			this.FOSName = FOSName;
		}

		public void setRSMMobileNo(String RSMMobileNo) {
			this.RSMMobileNo = RSMMobileNo;
		}

		public void setRSMName(String RSMName) {
			this.RSMName = RSMName;
		}

		public void setSFID(String SFID) {
			this.SFID = SFID;
		}

		public void setSFMobileNo(String SFMobileNo) {
			this.SFMobileNo = SFMobileNo;
		}

		public void setSFName(String SFName) {
			this.SFName = SFName;
		}

		public void setSVTEmail(String SVTEmail) {
			this.SVTEmail = SVTEmail;
		}

		public void setSVTID(String SVTID) {
			this.SVTID = SVTID;
		}

		public void setSVTMobileNo(String SVTMobileNo) {
			this.SVTMobileNo = SVTMobileNo;
		}

		public void setSVTName(String SVTName) {
			this.SVTName = SVTName;
		}

		public void setZMMobileNo(String ZMMobileNo) {
			this.ZMMobileNo = ZMMobileNo;
		}

		public void setZMName(String ZMName) {
			this.ZMName = ZMName;
		}
	}

	/**
	 * The middle layer, which wraps the row list with its own response code, header and message.
	 */
	public class Result{
		/**
		 * Null when the key is absent; otherwise Gson keeps the rows in the order they appear in
		 * the JSON array.
		 */
		@SerializedName("Data")
		List<Data> Data;
		/**
		 * Typed as a single String, and nothing here splits it.
		 */
		@SerializedName("EPRSOTPList")
		String EPRSOTPList;
		@SerializedName("ResponseCode")
		int ResponseCode;
		@SerializedName("ResponseHeader")
		String ResponseHeader;
		@SerializedName("ResponseMessage")
		String ResponseMessage;

		/**
		 * The qualified type name keeps the row type distinct from the field that is also named
		 * Data.
		 */
		public List<EntitiyHierarchyDetailResponse.Data> getData() {
			return Data;
		}

		public String getEPRSOTPList() {
			return EPRSOTPList;
		}

		public int getResponseCode() {
			return ResponseCode;
		}

		public String getResponseHeader() {
			return ResponseHeader;
		}

		public String getResponseMessage() {
			return ResponseMessage;
		}

		public void setData(List<EntitiyHierarchyDetailResponse.Data> data) {
			Data = data;
		}

		public void setEPRSOTPList(String EPRSOTPList) {
			this.EPRSOTPList = EPRSOTPList;
		}

		public void setResponseCode(int responseCode) {
			ResponseCode = responseCode;
		}

		public void setResponseHeader(String responseHeader) {
			ResponseHeader = responseHeader;
		}

		public void setResponseMessage(String responseMessage) {
			ResponseMessage = responseMessage;
		}
	}
}
