/*
 * Wraps calls to a SOAP recharge service, one public method per remote operation. Each method sets
 * METHOD_NAME, builds a two-row header array holding the user ID and password, and builds
 * name/value parameter rows. It then creates a SOAP 1.1 envelope in .NET mode and a request object
 * and passes them to WebService.callWebmentodWithParameters; two methods use SoapHelper instead.
 * Replies become model objects built from SoapObject nodes, arrays of them, or raw text; most
 * failures return null or an empty string and store a message in errMsg, read through getErrCode.
 * METHOD_NAME and errMsg are instance fields, so calls on one instance overwrite each other's
 * values.
 */
package in.evrolor.services;

import android.content.Context;
import android.util.Log;

import in.evrolor.model.BOCheckVCSTB;
import in.evrolor.model.BOLangZone;
import in.evrolor.model.BOOfferPackage;
import in.evrolor.model.BOOfferPackageDetail;
import in.evrolor.model.BOPayterm;
import in.evrolor.model.BOSchemeList;
import in.evrolor.model.GetSubscribersCommonDetailWithJson.GetSubscribersCommonDetailWithJson;
import in.evrolor.model.SchemeList;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Configuration;
import in.evrolor.utilities.Constant;
import in.evrolor.utilities.CustomException;
import in.evrolor.utilities.General;
import in.evrolor.utilities.WebService;

import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class BLRecharge {
	/**
	 * Namespace given to every SoapObject request built in this class.
	 */
	private static final String NAMESPACE = "http://tempuri.org/";
	/**
	 * Sends each request; every remote call except those through SoapHelper goes through this
	 * object.
	 */
	WebService objWebService = new WebService();
	/**
	 * Supplies the NOINTERNET marker that several methods compare the reply text against before
	 * parsing.
	 */
	General objGeneral = new General();
	Configuration oConfiguration = new Configuration();
	/**
	 * Read once from the configuration when the object is created; every method except
	 * checkVCSTBDetail sends to whatever this field holds at call time.
	 */
	private String URL = oConfiguration.RECHARGE_URL;
	/**
	 * Set by each public method just before its request is built, and passed both to the
	 * SoapObject and to the web service call.
	 */
	private String METHOD_NAME = "";
	/**
	 * Sent as the Password header on every request built from the header arrays below.
	 */
	private String HeaderPassword = "YOUR_HEADER_PASSWORD";
	private String HeaderUserID = oConfiguration.USERNAME;
	/**
	 * Holds the last failure message. Nothing ever resets it to empty, so after a successful call
	 * it may still hold a message from an earlier one.
	 */
	private String errMsg = "";

	/**
	 * All setup happens in the field initializers, so an instance is usable as soon as it is
	 * built.
	 */
	public BLRecharge() {

	}
	
	/**
	 * Looks up a card and box pair and returns a BOCheckVCSTB built from the reply root. It
	 * returns null on the no-internet marker, on a CustomErrCode reply, or on any parse failure;
	 * in the last two cases errMsg holds the reason.
	 */
	public BOCheckVCSTB checkVCSTBDetail(String vcNo, Integer smsID,
			Integer loginID, String loginType, Integer internalID,String moduleType,int BizOps, boolean isDowngradeZing) {

		// Re-reads the URL from the configuration on every call, so this method does not depend on
		// what the field held before.
		this.URL = oConfiguration.RECHARGE_URL;
		this.METHOD_NAME = "CheckVCSTBDetail";
		// The downgrade flag swaps in a different remote method but keeps the same parameters and
		// parsing.
		if (isDowngradeZing) {
			this.METHOD_NAME = "CheckVCSTBDetailForDowngradeZing";
		}
		// Two header rows, user ID first and password second, built the same way in every method
		// of this class.
		Object[][] headers = new Object[2][2];
		headers[0][0] = "UserID";
		headers[0][1] = HeaderUserID;
		headers[1][0] = "Password";
		headers[1][1] = HeaderPassword;

		// Each row is a remote parameter name followed by its value; the names are what the
		// service matches on, so renaming one changes what the service receives.
		Object[][] paramsObject = new Object[7][2];
		paramsObject[0][0] = "vcNo";
		paramsObject[0][1] = vcNo;
		paramsObject[1][0] = "smsID";
		paramsObject[1][1] = smsID;
		paramsObject[2][0] = "loginID";
		paramsObject[2][1] = loginID;
		paramsObject[3][0] = "loginType";
		paramsObject[3][1] = loginType;
		paramsObject[4][0] = "internalID";
		paramsObject[4][1] = internalID;
		paramsObject[5][0] = "moduleType";
		paramsObject[5][1] = moduleType;
		paramsObject[6][0] = "BizOps";
		paramsObject[6][1] = BizOps;

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		// In ksoap2 the dotNet flag makes the envelope serialize parameters in the style ASP.NET
		// services expect.
		envelope.dotNet = true;
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		Boolean isAsynchronous = true;

		// This overload takes no Context, unlike the package and recharge methods that pass one.
		Object objResult = objWebService.callWebmentodWithParameters(
				this.URL, METHOD_NAME, paramsObject, headers,
				envelope, request, isAsynchronous);

		SoapObject root = null;
		BOCheckVCSTB objCheckVcSTb = null;
		try {
			// A no-internet reply returns null without touching errMsg. A null reply throws on
			// this toString and ends up in the NullPointerException branch with the
			// communication-failure message.
			if (objResult.toString().equals(objGeneral.NOINTERNET)) {
			} else {
				if (objResult != null) {
					// Server errors arrive as text. Splitting "CustomErrCode: 12|Card not found"
					// on the pipe gives "Card not found" as element 1. Text with no pipe throws
					// ArrayIndexOutOfBoundsException, and the generic handler below then ends with
					// "Error!".
					if (objResult.toString().contains("CustomErrCode")) {
						String[] spResp = objResult.toString().split("\\|");
						this.errMsg = spResp[1];
					} else {
						// A reply that is not a SoapObject throws ClassCastException here; the
						// generic handler then copies the reply text into errMsg.
						root = (SoapObject) objResult;
						objCheckVcSTb = new BOCheckVCSTB(root);
					}
				}

			}
		} catch (NullPointerException ne) {
			this.errMsg = "Server communication failure. Please try later.";
		} catch (Exception ee) {
			if (objResult.toString().contains("CustomErrCode")) {
				try {
					this.errMsg = objResult.toString()
							.split("CustomErrCode: ")[1].split("\\|")[1];
				} catch (Exception e) {
					this.errMsg = "Error!";
				}
			} else {
				this.errMsg = objResult.toString();
			}
			ee.printStackTrace();
		}
		return objCheckVcSTb;
	}

	/**
	 * Returns one BOLangZone per child of the reply root, from GetLanguageZoneListV3, keyed by
	 * card number, state, BizOps and ST2Flag.
	 */
	public BOLangZone[] getLanguageZoneList(Context context,String vcNo, int stateID,
			int BizOps,int ST2Flag) {
		this.METHOD_NAME = "GetLanguageZoneListV3";
		Object[][] headers = new Object[2][2];
		headers[0][0] = "UserID";
		headers[0][1] = HeaderUserID;
		headers[1][0] = "Password";
		headers[1][1] = HeaderPassword;

		Object[][] paramsObject = new Object[4][2];
		paramsObject[0][0] = "VCNo";
		paramsObject[0][1] = vcNo;
		paramsObject[1][0] = "StateID";
		paramsObject[1][1] = stateID;
		paramsObject[2][0] = "BizOps";
		paramsObject[2][1] = BizOps;
		paramsObject[3][0] = "ST2Flag";
		paramsObject[3][1] = ST2Flag;

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		Boolean isAsynchronous = true;

		Object objResult = objWebService.callWebmentodWithParameters(
				this.URL, METHOD_NAME, paramsObject, headers,
				envelope, request, isAsynchronous);

		SoapObject root = null;
		SoapObject subRoot = null;
		BOLangZone[] objBOlanguageZone = null;
		try {
			// A null reply skips parsing and returns null without setting errMsg.
			if (objResult != null) {
				// This method does no no-internet or CustomErrCode pre-check. A text reply fails
				// this cast, and the generic handler stores either the extracted message or the
				// whole reply text.
				root = (SoapObject) objResult;
				// An empty reply yields a zero-length array, not null. If a child fails to parse
				// partway, null is returned.
				objBOlanguageZone = new BOLangZone[root.getPropertyCount()];
				for (int i = 0; i < objBOlanguageZone.length; i++) {
					subRoot = (SoapObject) root.getProperty(i);
					objBOlanguageZone[i] = new BOLangZone(subRoot);
				}
			}
		} catch (NullPointerException ne) {
			objBOlanguageZone = null;
			this.errMsg = "Server communication failure. Please try later.";
		} catch (Exception ee) {
			objBOlanguageZone = null;
			// Same message extraction as checkVCSTBDetail: the part after "CustomErrCode: " and
			// then after the first pipe, or "Error!" if that part cannot be found.
			if (objResult.toString().contains("CustomErrCode")) {
				try {
					this.errMsg = objResult.toString()
							.split("CustomErrCode: ")[1].split("\\|")[1];
				} catch (Exception e) {
					this.errMsg = "Error!";
				}
			} else {
				this.errMsg = objResult.toString();
			}
			ee.printStackTrace();
		}
		return objBOlanguageZone;
	}
	/**
	 * Makes the same remote call with the same parameters and the same parsing as
	 * getLanguageZoneList, but takes no Context. A reply with no children still gives a
	 * zero-length array.
	 */
	public BOLangZone[] getNewLanguageZoneList(String vcNo, int stateID,
							int BizOps,int ST2Flag) {
		this.METHOD_NAME = "GetLanguageZoneListV3";
		Object[][] headers = new Object[2][2];
		headers[0][0] = "UserID";
		headers[0][1] = HeaderUserID;
		headers[1][0] = "Password";
		headers[1][1] = HeaderPassword;

		Object[][] paramsObject = new Object[4][2];
		paramsObject[0][0] = "VCNo";
		paramsObject[0][1] = vcNo;
		paramsObject[1][0] = "StateID";
		paramsObject[1][1] = stateID;
		paramsObject[2][0] = "BizOps";
		paramsObject[2][1] = BizOps;
		paramsObject[3][0] = "ST2Flag";
		paramsObject[3][1] = ST2Flag;

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		Boolean isAsynchronous = true;

		Object objResult = objWebService.callWebmentodWithParameters(
				this.URL, METHOD_NAME, paramsObject, headers,
				envelope, request, isAsynchronous);

		SoapObject root = null;
		SoapObject subRoot = null;
		BOLangZone[] objBOlanguageZone = null;
		try {
			if (objResult != null) {
				root = (SoapObject) objResult;
				// The array length equals the number of child properties, so every slot is filled
				// unless a child throws, in which case the catch replaces the whole array with
				// null.
				objBOlanguageZone = new BOLangZone[root.getPropertyCount()];
				for (int i = 0; i < objBOlanguageZone.length; i++) {
					subRoot = (SoapObject) root.getProperty(i);
					objBOlanguageZone[i] = new BOLangZone(subRoot);
				}
			}
		} catch (NullPointerException ne) {
			objBOlanguageZone = null;
			this.errMsg = "Server communication failure. Please try later.";
		} catch (Exception ee) {
			objBOlanguageZone = null;
			if (objResult.toString().contains("CustomErrCode")) {
				try {
					this.errMsg = objResult.toString()
							.split("CustomErrCode: ")[1].split("\\|")[1];
				} catch (Exception e) {
					this.errMsg = "Error!";
				}
			} else {
				this.errMsg = objResult.toString();
			}
			ee.printStackTrace();
		}
		return objBOlanguageZone;
	}

	/**
	 * Returns one BOPayterm per child of the GetPayTermV2 reply for the given SMS ID, null on a
	 * null reply or any failure.
	 */
	public BOPayterm[] getPaytermList(int smsID) {
		this.METHOD_NAME = "GetPayTermV2";
		Object[][] headers = new Object[2][2];
		headers[0][0] = "UserID";
		headers[0][1] = HeaderUserID;
		headers[1][0] = "Password";
		headers[1][1] = HeaderPassword;

		Object[][] paramsObject = new Object[2][2];
		paramsObject[0][0] = "Flag";
		// Flag is always sent as the string "0", not as an integer.
		paramsObject[0][1] = "0";
		paramsObject[1][0] = "SMSID";
		paramsObject[1][1] = smsID;

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		Boolean isAsynchronous = true;

		Object objResult = objWebService.callWebmentodWithParameters(
				this.URL, METHOD_NAME, paramsObject, headers,
				envelope, request, isAsynchronous);

		SoapObject root = null;
		SoapObject subRoot = null;
		BOPayterm[] objBOpayterm = null;
		try {
			if (objResult != null) {
				root = (SoapObject) objResult;
				// The array is sized from the child count before parsing, so an empty reply
				// returns a zero-length array rather than null.
				objBOpayterm = new BOPayterm[root.getPropertyCount()];
				for (int i = 0; i < objBOpayterm.length; i++) {
					subRoot = (SoapObject) root.getProperty(i);
					objBOpayterm[i] = new BOPayterm(subRoot);
				}
			}
		} catch (NullPointerException ne) {
			objBOpayterm = null;
			this.errMsg = "Server communication failure. Please try later.";
		} catch (Exception ee) {
			objBOpayterm = null;
			if (objResult.toString().contains("CustomErrCode")) {
				try {
					this.errMsg = objResult.toString()
							.split("CustomErrCode: ")[1].split("\\|")[1];
				} catch (Exception e) {
					this.errMsg = "Error!";
				}
			} else {
				// With no CustomErrCode in the reply, the whole reply text becomes the message the
				// caller reads through getErrCode.
				this.errMsg = objResult.toString();
			}
			ee.printStackTrace();
		}
		return objBOpayterm;
	}


	/**
	 * Asks IsHDCurrentSchemeType about a card number. A null reply gives false, a reply containing
	 * "error" throws CustomException, and any other reply goes through Boolean.parseBoolean.
	 */
	public boolean getHDStatus(String vcNo) throws CustomException
	{
		// SoapHelper takes the URL, the user name, the password, the method name and the
		// parameters as string pairs, and builds the envelope itself.
		SoapHelper hepler = new SoapHelper(oConfiguration.RECHARGE_URL,oConfiguration.USERNAME,"YOUR_HEADER_PASSWORD","IsHDCurrentSchemeType",new String[][]{{"VCNo",vcNo}});
		Object objResult = hepler.callMethod();
		if (objResult==null)
			return false;
		else
			if (objResult.toString().contains("error")) {
				Log.d("error","throw error");
				// For a structured reply the exception message is its "error" property; for any
				// other reply it is the full reply text.
				String message = (objResult instanceof SoapObject) ? ((SoapObject)objResult).getProperty("error").toString() : objResult.toString();
				throw new CustomException(message);
			} else {
				Log.d("HD statsus",objResult.toString());
				// parseBoolean returns true only for "true" in any letter case, so replies such as
				// "1" or "yes" give false.
				return Boolean.parseBoolean(objResult.toString());
			}
	}

	/**
	 * Fetches the package list, choosing the HD or the standard remote method. It throws
	 * CustomException when any item carries a nonzero ErrorCode; other failures return null with
	 * errMsg set.
	 */
	public BOSchemeList[] getAvailablePackageList(Context context,
			Integer smsID, Integer zoneID, Integer schemeID, Integer offerID,
			String optionalFlag, Integer HDFlag,boolean  isHD,int BizOps,int userID,String userType, int RegimeFlag) throws CustomException{

		// Selects the HD method only when HDFlag is 1, isHD is true and the flag is neither "HS"
		// nor a trimmed "D". HDFlag is unboxed, so a null HDFlag or a null optionalFlag throws
		// NullPointerException to the caller before any request. For example, a flag of " d "
		// trims to "d" and selects the standard method.
		if ((HDFlag == 1) && (!optionalFlag.equalsIgnoreCase("HS"))
				&& (isHD)
				&& (!optionalFlag.trim().equalsIgnoreCase("D"))) {
			this.METHOD_NAME = "GetAvailableHDPackageListV2";
		} else {
			this.METHOD_NAME = "GetAvailablePackageListV3";	
		}
		// Checked after the HD choice, so "AR" always selects the standard method even when every
		// HD condition holds.
		if(optionalFlag.equalsIgnoreCase("AR")){
			this.METHOD_NAME = "GetAvailablePackageListV3";	
		}

		Object[][] headers = new Object[2][2];
		headers[0][0] = "UserID";
		headers[0][1] = HeaderUserID;
		headers[1][0] = "Password";
		headers[1][1] = HeaderPassword;

		// Nine rows, adding user, user type and RegimeFlag to the IDs and flag; the flag is sent
		// under the name optionFlag.
		Object[][] paramsObject = new Object[9][2];
		paramsObject[0][0] = "smsID";
		paramsObject[0][1] = smsID;
		paramsObject[1][0] = "zoneID";
		paramsObject[1][1] = zoneID;
		paramsObject[2][0] = "schemeID";
		paramsObject[2][1] = schemeID;
		paramsObject[3][0] = "offerID";
		paramsObject[3][1] = offerID;
		paramsObject[4][0] = "optionFlag";
		paramsObject[4][1] = optionalFlag;
		paramsObject[5][0] = "BizOps";
		paramsObject[5][1] = BizOps;
		paramsObject[6][0] = "userID";
		paramsObject[6][1] = userID;
		paramsObject[7][0] = "userType";
		paramsObject[7][1] = userType;
		paramsObject[8][0] = "RegimeFlag";
		paramsObject[8][1] = RegimeFlag;


		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		Boolean isAsynchronous = true;

		// This overload passes the Context through to the web service.
		Object objResult = objWebService.callWebmentodWithParameters(
				this.URL, METHOD_NAME,context, paramsObject, headers,
				envelope, request, isAsynchronous);

		SoapObject root = null;
		SoapObject subRoot = null;
		BOSchemeList[] objBOschemelist = null;
		try {
			// Unlike checkVCSTBDetail, a no-internet reply here also stores the
			// communication-failure message, then returns null.
			if (objResult.toString().equals(objGeneral.NOINTERNET)) {
				this.errMsg = "Server communication failure. Please try later.";
			} else {
				if (objResult != null) {
					if (objResult.toString().contains("CustomErrCode")) {
						String[] spResp = objResult.toString().split("\\|");
						// The message is the second pipe-separated field of the reply, and the
						// method returns null.
						this.errMsg = spResp[1];
					} else {
						root = (SoapObject) objResult;
						objBOschemelist = new BOSchemeList[root
								.getPropertyCount()];
						for (int i = 0; i < objBOschemelist.length; i++) {
							subRoot = (SoapObject) root.getProperty(i);
							// Children without an ErrorCode property are parsed normally. With
							// children coded "0" and then "5", the first is parsed and the second
							// throws with its ErrorMsg, or "Problem in response." if it has none;
							// the partly filled array is discarded.
							if (subRoot.hasProperty("ErrorCode")) {
								if(!subRoot.getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {					
									String error = "Problem in response.";
									if(subRoot.hasProperty("ErrorMsg"))
										error = subRoot.getProperty("ErrorMsg").toString();
									throw new CustomException(error);
								}
							}
							objBOschemelist[i] = new BOSchemeList(subRoot);
						}
					}
				}

			}
		} catch (CustomException e)
		{
			// Caught ahead of the generic handlers so the item error reaches the caller instead of
			// being turned into a null result and an errMsg.
			throw e;
		}
		catch (NullPointerException ne) {
			objBOschemelist = null;
			this.errMsg = "Server communication failure. Please try later.";
		} catch (Exception ee) {
			objBOschemelist = null;
			if (objResult.toString().contains("CustomErrCode")) {
				try {
					this.errMsg = objResult.toString()
							.split("CustomErrCode: ")[1].split("\\|")[1];
				} catch (Exception e) {
					this.errMsg = "Error!";
				}
			} else {
				this.errMsg = objResult.toString();
			}
			ee.printStackTrace();
		}
		return objBOschemelist;
	}
	
	public BOSchemeList[] getPackageListForTitanium(Context context,Integer smsID,
			Integer zoneID, Integer schemeID, Integer offerID,String optionalFlag){
		// Unlike getAvailablePackageList, items are not checked for ErrorCode and nothing is
		// thrown. Failures return null and leave a message in errMsg.
		METHOD_NAME = "GetPackageListForTitanium";
		Object[][] headers = new Object[2][2];
		headers[0][0] = "UserID";
		headers[0][1] = HeaderUserID;
		headers[1][0] = "Password";
		headers[1][1] = HeaderPassword;

		// Only five rows: the IDs and the option flag, with none of the BizOps, user or regime
		// values that getAvailablePackageList sends.
		Object[][] paramsObject = new Object[5][2];
		paramsObject[0][0] = "smsID";
		paramsObject[0][1] = smsID;
		paramsObject[1][0] = "zoneID";
		paramsObject[1][1] = zoneID;
		paramsObject[2][0] = "schemeID";
		paramsObject[2][1] = schemeID;
		paramsObject[3][0] = "offerID";
		paramsObject[3][1] = offerID;
		paramsObject[4][0] = "optionFlag";
		paramsObject[4][1] = optionalFlag;

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.dotNet = true;
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		Boolean isAsynchronous = true;
	
		Object objResult = objWebService.callWebmentodWithParameters(this.URL, METHOD_NAME,context,paramsObject,headers,envelope,request,isAsynchronous);
		
		SoapObject root = null;
		SoapObject subRoot = null;
		BOSchemeList[] objBOschemelist = null;
		 try{
			 // A no-internet reply stores the communication-failure message and returns null.
			 if(objResult.toString().equals(objGeneral.NOINTERNET)){
				 this.errMsg = "Server communication failure. Please try later.";
			 }
			 else{
				 if(objResult != null){
					 if(objResult.toString().contains("CustomErrCode")){
							String [] spResp = objResult.toString().split("\\|");
							this.errMsg = spResp[1];
						}
						else{
						 root = (SoapObject)objResult;
						 // One BOSchemeList per child of the root; a reply with no children gives
						 // an empty array.
						 objBOschemelist = new BOSchemeList[root.getPropertyCount()];
						 for(int i=0;i<objBOschemelist.length;i++){
							 subRoot = (SoapObject)root.getProperty(i);
							 objBOschemelist[i] = new BOSchemeList(subRoot);  
						 } 
					 }	
				 }
				 	
			 }
			 
		 }catch(NullPointerException ne){
			 objBOschemelist = null;
			 this.errMsg = "Server communication failure. Please try later.";
		 }catch(Exception ee){
			 objBOschemelist = null;
			 if(objResult.toString().contains("CustomErrCode")) {
				 try{
					 this.errMsg = objResult.toString().split("CustomErrCode: ")[1].split("\\|")[1]; 
				 }catch(Exception e){
					 this.errMsg = "Error!";
				 }
			 }
			 else {
				 this.errMsg = objResult.toString(); 
			 }
			 ee.printStackTrace();
		 }
		return objBOschemelist;
	}

	/**
	 * Returns a single BOOfferPackage built from the reply root of
	 * GetPackageCountByOfferPackageID, or null.
	 */
	public BOOfferPackage getPackageCountByOfferPackageID(Integer smsID,
			Integer offerID, Integer schemeID, Integer zoneID) {
		METHOD_NAME = "GetPackageCountByOfferPackageID";
		Object[][] headers = new Object[2][2];
		headers[0][0] = "UserID";
		headers[0][1] = HeaderUserID;
		headers[1][0] = "Password";
		headers[1][1] = HeaderPassword;

		Object[][] paramsObject = new Object[4][2];
		paramsObject[0][0] = "smsID";
		paramsObject[0][1] = smsID;
		paramsObject[1][0] = "offerID";
		paramsObject[1][1] = offerID;
		paramsObject[2][0] = "schemeID";
		paramsObject[2][1] = schemeID;
		paramsObject[3][0] = "zoneID";
		paramsObject[3][1] = zoneID;

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		Boolean isAsynchronous = true;

		Object objResult = objWebService.callWebmentodWithParameters(
				this.URL, METHOD_NAME, paramsObject, headers,
				envelope, request, isAsynchronous);

		SoapObject root = null;
		BOOfferPackage objBOOfferPackage = null;
		try {
			// There is no no-internet check here; a null reply simply returns null and leaves
			// errMsg as it was.
			if (objResult != null) {
				if (objResult.toString().contains("CustomErrCode")) {
					String[] spResp = objResult.toString().split("\\|");
					this.errMsg = spResp[1];
				} else {

					root = (SoapObject) objResult;
					objBOOfferPackage = new BOOfferPackage(root);

				}

			}
		} catch (NullPointerException ne) {
			this.errMsg = "Server communication failure. Please try later.";
		} catch (Exception ee) {
			// Unlike most methods here, a failure whose reply lacks CustomErrCode leaves errMsg
			// with whatever an earlier call stored.
			if (objResult.toString().contains("CustomErrCode")) {
				try {
					this.errMsg = objResult.toString()
							.split("CustomErrCode: ")[1].split("\\|")[1];
				} catch (Exception e) {
					this.errMsg = "Error!";
				}
			}
			ee.printStackTrace();
		}

		return objBOOfferPackage;
	}

	/**
	 * Returns one BOOfferPackageDetail per child of the reply root, or null on a null reply or any
	 * failure.
	 */
	public BOOfferPackageDetail[] getOfferPackageDetailList(Integer offerID,
			Integer zoneID, Integer schemeID, Integer HDFlag,
			int RegionalPack1ID, boolean isAdvanced, int SMSID) throws CustomException {

		// isAdvanced wins over every other input. Only when it is false is HDFlag unboxed, and
		// then a null HDFlag throws NullPointerException to the caller.
		if (isAdvanced) {
			METHOD_NAME = "GetOfferPackageDetailListAdv";
		} else if ((HDFlag == 1) && Constant.ISHDPACK) {
			METHOD_NAME = "GetHDOfferPackageDetailListNew";
		} else {
			METHOD_NAME = "GetOfferPackageDetailListNew";
		}

		Object[][] headers = new Object[2][2];
		headers[0][0] = "UserID";
		headers[0][1] = HeaderUserID;
		headers[1][0] = "Password";
		headers[1][1] = HeaderPassword;

		Object[][] paramsObject = new Object[5][2];
		paramsObject[0][0] = "smsID";
		// The value sent as smsID comes from the SMSID argument.
		paramsObject[0][1] = SMSID;
		paramsObject[1][0] = "offerID";
		paramsObject[1][1] = offerID;
		paramsObject[2][0] = "zoneID";
		paramsObject[2][1] = zoneID;
		paramsObject[3][0] = "schemeID";
		paramsObject[3][1] = schemeID;
		paramsObject[4][0] = "regionalPack1ID";
		paramsObject[4][1] = RegionalPack1ID;

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		Boolean isAsynchronous = true;

		Object objResult = objWebService.callWebmentodWithParameters(
				this.URL, METHOD_NAME, paramsObject, headers,
				envelope, request, isAsynchronous);

		SoapObject root = null;
		SoapObject subRoot = null;
		BOOfferPackageDetail[] iobjBOOfferpackagedetail = null;
		try {
			// There is no CustomErrCode pre-check. A text reply fails the cast, and the generic
			// handler extracts the message or stores the whole reply.
			if (objResult != null) {

				root = (SoapObject) objResult;
				iobjBOOfferpackagedetail = new BOOfferPackageDetail[root
						.getPropertyCount()];
				for (int i = 0; i < iobjBOOfferpackagedetail.length; i++) {
					subRoot = (SoapObject) root.getProperty(i);
					iobjBOOfferpackagedetail[i] = new BOOfferPackageDetail(
							subRoot);
				}
			}
		} catch (NullPointerException ne) {
			iobjBOOfferpackagedetail = null;
			this.errMsg = "Server communication failure. Please try later.";
		} catch (Exception ee) {
			iobjBOOfferpackagedetail = null;
			if (objResult.toString().contains("CustomErrCode")) {
				try {
					this.errMsg = objResult.toString()
							.split("CustomErrCode: ")[1].split("\\|")[1];
				} catch (Exception e) {
					this.errMsg = "Error!";
				}
			} else {
				this.errMsg = objResult.toString();
			}
			ee.printStackTrace();
		}
		return iobjBOOfferpackagedetail;
	}

	/**
	 * Asks GetNewSchemeIDBasedOnHDAddOn for a scheme ID and returns the reply text parsed as an
	 * integer.
	 */
	public Integer getVirtualsubscriberSchemeID(Integer SchemeID,
			String AlaCarteList, Integer ZoneID, int smsID, int IsHDSubs, String oFlag0) throws CustomException

	{
		METHOD_NAME = "GetNewSchemeIDBasedOnHDAddOn";
		Object[][] headers = new Object[2][2];
		headers[0][0] = "UserID";
		headers[0][1] = HeaderUserID;
		headers[1][0] = "Password";
		headers[1][1] = HeaderPassword;

		Object[][] paramsObject = new Object[6][2];
		paramsObject[0][0] = "SchemeID";
		paramsObject[0][1] = SchemeID;
		paramsObject[1][0] = "AlaCarteList";
		paramsObject[1][1] = AlaCarteList;
		paramsObject[2][0] = "ZoneID";
		paramsObject[2][1] = ZoneID;
		paramsObject[3][0] = "SMSID";
		paramsObject[3][1] = smsID;
		paramsObject[4][0] = "IsHDSubs";
		paramsObject[4][1] = IsHDSubs;
		paramsObject[5][0] = "Oflag";
		// The value of oFlag0 is sent under the name Oflag.
		paramsObject[5][1] = oFlag0;

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		Boolean isAsynchronous = true;

		Object objResult = objWebService.callWebmentodWithParameters(
				this.URL, METHOD_NAME, paramsObject, headers,
				envelope, request, isAsynchronous);
		if (objResult != null) {
			try {
				objResult.toString();

			} catch (NullPointerException ne) {
				this.errMsg = "Server communication failure. Please try later.";
			}
		}
		
		// The parse is outside any try block. A reply of "42" returns 42, a null reply throws
		// NullPointerException to the caller, and non-numeric text such as an error message throws
		// NumberFormatException.
		return Integer.parseInt(objResult.toString());
	}

	// THIS API ONLY FOR ANNUAL PACKAGE.
	public BOOfferPackage getOfferPackageDetailForAnnual(Context context,Integer smsID, Integer zoneID, Integer schemeID, Integer offerID,Integer HDFlag, boolean isUD) {
		// This method always calls GetOfferPackageDetail; it has no HD variant.
		METHOD_NAME = "GetOfferPackageDetail";
		// moduleType is "UD" only when isUD is set and SWITCH_APP is 1. SWITCH_APP 2 then
		// overrides it to "PX" whatever isUD is, and any other value sends an empty string.
		String moduleType = isUD && (ApplicationProperties.getInstance().SWITCH_APP == 1)  ? "UD" : "";
		moduleType = (ApplicationProperties.getInstance().SWITCH_APP == 2)? "PX" : moduleType;
		Object[][] headers = new Object[2][2];
		headers[0][0] = "UserID";
		headers[0][1] = HeaderUserID;
		headers[1][0] = "Password";
		headers[1][1] = HeaderPassword;

		Object[][] paramsObject = new Object[5][2];
		paramsObject[0][0] = "smsID";
		paramsObject[0][1] = smsID;
		paramsObject[1][0] = "offerID";
		paramsObject[1][1] = offerID;
		paramsObject[2][0] = "schemeID";
		paramsObject[2][1] = schemeID;
		paramsObject[3][0] = "zoneID";
		paramsObject[3][1] = zoneID;
		paramsObject[4][0] = "ModuleType";
		paramsObject[4][1] = moduleType;

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.dotNet = true;
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		Boolean isAsynchronous = true;

		Object objResult = objWebService.callWebmentodWithParameters(this.URL, METHOD_NAME,context, paramsObject, headers,envelope, request, isAsynchronous);

		SoapObject root = null;
		BOOfferPackage objBOOfferPackage = null;
		try {
			// A no-internet reply stores the communication-failure message and returns null.
			if (objResult.toString().equals(objGeneral.NOINTERNET)) {
				this.errMsg = "Server communication failure. Please try later.";
			} else {
				if (objResult != null) {
					if (objResult.toString().contains("CustomErrCode")) {
						String[] spResp = objResult.toString().split("\\|");
						this.errMsg = spResp[1];
					} else {
						root = (SoapObject) objResult;
						// The whole reply root is one package; it is not a list of children.
						objBOOfferPackage = new BOOfferPackage(root);	
					}
				}
			}
		} catch (NullPointerException ne) {
			this.errMsg = "Server communication failure. Please try later.";
		} catch (Exception ee) {
			if (objResult.toString().contains("CustomErrCode")) {
				try {
					this.errMsg = objResult.toString()
							.split("CustomErrCode: ")[1].split("\\|")[1];
				} catch (Exception e) {
					this.errMsg = "Error!";
				}
			} else {
				this.errMsg = objResult.toString();
			}
			ee.printStackTrace();
		}
		return objBOOfferPackage;
	}

	/**
	 * Same flow as getOfferPackageDetailForAnnual, except that HDFlag 1 selects the HD remote
	 * method. A null HDFlag throws NullPointerException before any request is made.
	 */
	public BOOfferPackage getOfferPackageDetail(Context context,Integer smsID, Integer zoneID, Integer schemeID, Integer offerID,Integer HDFlag, boolean isUD) {
		if (HDFlag == 1) {
			METHOD_NAME = "GetHDOfferPackageDetail";
		} else {
			METHOD_NAME = "GetOfferPackageDetail";
		}
		// Same module rule as the annual variant: "UD" for isUD under SWITCH_APP 1, "PX" under
		// SWITCH_APP 2, otherwise an empty string.
		String moduleType = isUD && (ApplicationProperties.getInstance().SWITCH_APP == 1)  ? "UD" : "";
		moduleType = (ApplicationProperties.getInstance().SWITCH_APP == 2)? "PX" : moduleType;
 
		Object[][] headers = new Object[2][2];
		headers[0][0] = "UserID";
		headers[0][1] = HeaderUserID;
		headers[1][0] = "Password";
		headers[1][1] = HeaderPassword;

		Object[][] paramsObject = new Object[5][2];
		paramsObject[0][0] = "smsID";
		paramsObject[0][1] = smsID;
		paramsObject[1][0] = "offerID";
		paramsObject[1][1] = offerID;
		paramsObject[2][0] = "schemeID";
		paramsObject[2][1] = schemeID;
		paramsObject[3][0] = "zoneID";
		paramsObject[3][1] = zoneID;
		paramsObject[4][0] = "ModuleType";
		paramsObject[4][1] = moduleType;

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		Boolean isAsynchronous = true;

		Object objResult = objWebService.callWebmentodWithParameters(
				this.URL, METHOD_NAME,context, paramsObject, headers,
				envelope, request, isAsynchronous);

		SoapObject root = null;
		BOOfferPackage objBOOfferPackage = null;
		try {
			// A no-internet reply stores the communication-failure message and returns null; the
			// other failure paths also return null.
			if (objResult.toString().equals(objGeneral.NOINTERNET)) {
				this.errMsg = "Server communication failure. Please try later.";
			} else {
				if (objResult != null) {
					if (objResult.toString().contains("CustomErrCode")) {
						String[] spResp = objResult.toString().split("\\|");
						this.errMsg = spResp[1];
					} else {
						root = (SoapObject) objResult;
						objBOOfferPackage = new BOOfferPackage(root);
					}
				}
			}
		} catch (NullPointerException ne) {
			this.errMsg = "Server communication failure. Please try later.";
		} catch (Exception ee) {
			if (objResult.toString().contains("CustomErrCode")) {
				try {
					this.errMsg = objResult.toString()
							.split("CustomErrCode: ")[1].split("\\|")[1];
				} catch (Exception e) {
					this.errMsg = "Error!";
				}
			} else {
				this.errMsg = objResult.toString();
			}
			ee.printStackTrace();
		}
		return objBOOfferPackage;
	}

	/**
	 * Sends a recharge and returns the raw reply text. It returns the NOINTERNET marker itself
	 * when that is the reply, and an empty string when the call fails.
	 */
	public String processRecharge(Context context,String ITZAccountNo, String password, 
			Integer smsID, String vcNo, Integer amount, Integer loginID, 
			String entitytype, String VersionNo){

		String strResult = "";
		METHOD_NAME = "ProcessRecharge";
		
		Object[][] headers = new Object[2][2];
		headers[0][0] = "UserID";	headers[0][1] = HeaderUserID;
		headers[1][0] = "Password";	headers[1][1] = HeaderPassword;
		
		Object[][] paramsObject = new Object[8][2];
		paramsObject[0][0] = "itzAccountNo"; paramsObject[0][1] = ITZAccountNo;
		paramsObject[1][0] = "password";     paramsObject[1][1] = password;
		paramsObject[2][0] = "smsID";        paramsObject[2][1] = smsID;
		paramsObject[3][0] = "vcNo";         paramsObject[3][1] = vcNo;
		paramsObject[4][0] = "amount";       paramsObject[4][1] = amount;
		paramsObject[5][0] = "loginID";      paramsObject[5][1] = loginID;
		paramsObject[6][0] = "entityType";   paramsObject[6][1] = entitytype;
		paramsObject[7][0] = "VersionNo";    paramsObject[7][1] = VersionNo;
		
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.dotNet = true;
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		Boolean isAsynchronous = true;
		
		Object objResult = objWebService.callWebmentodWithParameters(this.URL, METHOD_NAME,context,paramsObject,headers,envelope,request,isAsynchronous);
		 try{
			 // Returning the marker unchanged lets callers compare the result with
			 // General.NOINTERNET.
			 if(objResult.toString().equals(objGeneral.NOINTERNET)){
				 strResult = objGeneral.NOINTERNET;
			 }
			 else{
				 if(objResult != null){
					
						// Any other reply, including CustomErrCode text, is returned as it is;
						// errMsg is not filled from it, so callers must read the text.
						strResult = objResult.toString();
					
				 }
			 }
		 }catch(NullPointerException ne){
			 // A null reply throws on the first toString above and lands here, so the method
			 // returns an empty string with the communication-failure message.
			 this.errMsg = "Server communication failure. Please try later.";
		 }catch(Exception ee){
			 if(objResult.toString().contains("CustomErrCode")) {
				 try{
					 this.errMsg = objResult.toString().split("CustomErrCode: ")[1].split("\\|")[1]; 
				 }catch(Exception e){
					 this.errMsg = "Error!";
				 }
			 }
			 ee.printStackTrace();
		 }
		return strResult;
	}
	
	
	/**
	 * Returns the GetRechargeOfferMessage reply as text, or an empty string when the reply is
	 * null.
	 */
	public String getRechargeOfferMessage(int smsId,int newSchemeID,int zoneID,int currentSchemeID,int wishToPayAmt){
		String strResult = "";
		METHOD_NAME = "GetRechargeOfferMessage";

		Object[][] headers = new Object[2][2];
		headers[0][0] = "UserID";
		headers[0][1] = HeaderUserID;
		headers[1][0] = "Password";
		headers[1][1] = HeaderPassword;

		Object[][] paramsObject = new Object[5][2];
		paramsObject[0][0] = "smsID";
		paramsObject[0][1] = smsId;
		paramsObject[1][0] = "newSchemeID";
		paramsObject[1][1] = newSchemeID;
		paramsObject[2][0] = "zoneID";
		paramsObject[2][1] = zoneID;
		paramsObject[3][0] = "currentSchemeID";
		paramsObject[3][1] = currentSchemeID;
		paramsObject[4][0] = "wishToPayAmount";
		paramsObject[4][1] = wishToPayAmt;

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		Boolean isAsynchronous = true;

		Object objResult = objWebService.callWebmentodWithParameters(this.URL, METHOD_NAME, paramsObject,headers,envelope,request,isAsynchronous);
		try{
			 if(objResult != null){
					strResult = objResult.toString();
			 }
			
		}catch(NullPointerException ne){
			 this.errMsg = "Server communication failure. Please try later.";
		}catch(Exception ee){
			 
			 ee.printStackTrace();
		}
		
		// The result is logged under the tag strResult even when it is empty.
		Log.d("strResult",strResult);
		return strResult;
	}
	
	/**
	 * Submits a recharge through SubmitRechagreRequestTradeV5 with 31 parameters and returns the
	 * reply text, or an empty string on failure.
	 */
	public String submitRechagreRequest(Integer offerID,
			Integer offerPackageID, Integer smsID, Integer paymentMode,
			Integer loginID, Integer amountWishToPay, Integer internalID,
			String remarks, String vcNo, Integer schemeID, Integer zoneID,
			String additionalPackageID, Integer zonalPackageID,
			String alaCarteID, String processType, String entityType,
			String paymentType, Integer isHDSubs, Integer downgradeRequestFlag, String mobileNo,Integer isOutSideIndiaSubs,String moduleType,
			String itzAccountNo,String password,String versionNo,String cellIMEINo,int winBackSubs,
			int status,int BizOps,String MobileNo,double TotalAmount) {
		String strResult = "";
		METHOD_NAME = "SubmitRechagreRequestTradeV5";
		
		Object[][] headers = new Object[2][2];
		headers[0][0] = "UserID";
		headers[0][1] = HeaderUserID;
		headers[1][0] = "Password";
		headers[1][1] = HeaderPassword;

		// The logging loop below calls toString on every value except the password row. Every
		// other argument must be non-null, or a NullPointerException is thrown before any request
		// is sent.
		Object[][] paramsObject = new Object[31][2];
		paramsObject[0][0] = "offerID";
		paramsObject[0][1] = offerID;
		paramsObject[1][0] = "offerPackageID";
		paramsObject[1][1] = offerPackageID;
		paramsObject[2][0] = "smsID";
		paramsObject[2][1] = smsID;
		paramsObject[3][0] = "paymentMode";
		paramsObject[3][1] = paymentMode;
		paramsObject[4][0] = "loginID";
		paramsObject[4][1] = loginID;
		paramsObject[5][0] = "amountWishToPay";
		paramsObject[5][1] = amountWishToPay;
		paramsObject[6][0] = "internalID";
		paramsObject[6][1] = internalID;
		paramsObject[7][0] = "remarks";
		paramsObject[7][1] = remarks;
		paramsObject[8][0] = "vcNo";
		paramsObject[8][1] = vcNo;
		paramsObject[9][0] = "schemeID";
		paramsObject[9][1] = schemeID;
		paramsObject[10][0] = "zoneID";
		paramsObject[10][1] = zoneID;
		paramsObject[11][0] = "additionalPackageID";
		paramsObject[11][1] = additionalPackageID;
		paramsObject[12][0] = "zonalPackageID";
		paramsObject[12][1] = zonalPackageID;
		paramsObject[13][0] = "alaCarteID";
		paramsObject[13][1] = alaCarteID;
		paramsObject[14][0] = "processType";
		paramsObject[14][1] = processType;
		paramsObject[15][0] = "entityType";
		paramsObject[15][1] = entityType;
		paramsObject[16][0] = "paymentType";
		paramsObject[16][1] = paymentType;
		paramsObject[17][0] = "isHDSubs";
		paramsObject[17][1] = isHDSubs;
		paramsObject[18][0] = "downgradeRequestFlag";
		paramsObject[18][1] = downgradeRequestFlag;
		// mobileNo and MobileNo are separate arguments sent under two names that differ only in
		// letter case.
		paramsObject[19][0] = "mobileNo";
		paramsObject[19][1] = mobileNo;
		paramsObject[20][0] = "isOutSideIndiaSubs";
		paramsObject[20][1] = isOutSideIndiaSubs;
		paramsObject[21][0] = "moduleType";
		paramsObject[21][1] = moduleType;
		paramsObject[22][0] = "itzAccountNo";
		paramsObject[22][1] = itzAccountNo;
		paramsObject[23][0] = "password";
		paramsObject[23][1] = password;
		paramsObject[24][0] = "VersionNo";
		paramsObject[24][1] = versionNo;
		paramsObject[25][0] = "CellIMEINo";
		paramsObject[25][1] = cellIMEINo;
		paramsObject[26][0] = "WinBackSubs";
		paramsObject[26][1] = winBackSubs;
		paramsObject[27][0] = "SubsStatus";
		paramsObject[27][1] = status;
		paramsObject[28][0] = "BizOps";
		paramsObject[28][1] = BizOps;
		paramsObject[29][0] = "MobileNo";
		paramsObject[29][1] = MobileNo;
		paramsObject[30][0] = "TotalAmount";
		// The double total is autoboxed and sent as a Double.
		paramsObject[30][1] = TotalAmount;
		// the password is not written to the log
		for(int i=0;i<paramsObject.length;i++)
		if (!"password".equals(paramsObject[i][0]))
		Log.d(paramsObject[i][0].toString(), paramsObject[i][1].toString());

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		Boolean isAsynchronous = true;

		Object objResult = objWebService.callWebmentodWithParameters(this.URL, METHOD_NAME, paramsObject,headers,envelope,request,isAsynchronous);
		try{
			 if(objResult != null){
					// The reply is returned verbatim, CustomErrCode text included, so the caller
					// decides what it means.
					strResult = objResult.toString();
			 }
			
		}catch(NullPointerException ne){
			 this.errMsg = "Server communication failure. Please try later.";
		}catch(Exception ee){
			 // errMsg is set only when the reply contains CustomErrCode; other failures leave its
			 // earlier value.
			 if(objResult.toString().contains("CustomErrCode")) {
				 try{
					 this.errMsg = objResult.toString().split("CustomErrCode: ")[1].split("\\|")[1]; 
				 }catch(Exception e){
					 this.errMsg = "Error!";
				 }
			 }
			 ee.printStackTrace();
		}
		
		Log.d("strResult",strResult);
		return strResult;
	}
	/**
	 * Same as submitRechagreRequest but calls SubmitRechagreRequestTradeV6 and adds four rows: the
	 * virtual pack ID, the opted-out list, the free à la carte ID and the free amount.
	 */
	public String submitRechagreRequestV6(Integer offerID,
							  Integer offerPackageID, Integer smsID, Integer paymentMode,
							  Integer loginID, Integer amountWishToPay, Integer internalID,
							  String remarks, String vcNo, Integer schemeID, Integer zoneID,
							  String additionalPackageID, Integer zonalPackageID,
							  String alaCarteID, String processType, String entityType,
							  String paymentType, Integer isHDSubs, Integer downgradeRequestFlag, String mobileNo,Integer isOutSideIndiaSubs,String moduleType,
							  String itzAccountNo,String password,String versionNo,String cellIMEINo,int winBackSubs,
							  int status,int BizOps,String MobileNo,double TotalAmount,int VirtualPackID,
								  String ISOptedOutList, String toBeFreeAlacarteID, int freeAmountValue) {
		String strResult = "";
		METHOD_NAME = "SubmitRechagreRequestTradeV6";

		Object[][] headers = new Object[2][2];
		headers[0][0] = "UserID";
		headers[0][1] = HeaderUserID;
		headers[1][0] = "Password";
		headers[1][1] = HeaderPassword;

		// Thirty-five rows: the 31 from the V5 request in the same order, plus the four rows added
		// here.
		Object[][] paramsObject = new Object[35][2];
		paramsObject[0][0] = "offerID";
		paramsObject[0][1] = offerID;
		paramsObject[1][0] = "offerPackageID";
		paramsObject[1][1] = offerPackageID;
		paramsObject[2][0] = "smsID";
		paramsObject[2][1] = smsID;
		paramsObject[3][0] = "paymentMode";
		paramsObject[3][1] = paymentMode;
		paramsObject[4][0] = "loginID";
		paramsObject[4][1] = loginID;
		paramsObject[5][0] = "amountWishToPay";
		paramsObject[5][1] = amountWishToPay;
		paramsObject[6][0] = "internalID";
		paramsObject[6][1] = internalID;
		paramsObject[7][0] = "remarks";
		paramsObject[7][1] = remarks;
		paramsObject[8][0] = "vcNo";
		paramsObject[8][1] = vcNo;
		paramsObject[9][0] = "schemeID";
		paramsObject[9][1] = schemeID;
		paramsObject[10][0] = "zoneID";
		paramsObject[10][1] = zoneID;
		paramsObject[11][0] = "additionalPackageID";
		paramsObject[11][1] = additionalPackageID;
		paramsObject[12][0] = "zonalPackageID";
		paramsObject[12][1] = zonalPackageID;
		paramsObject[13][0] = "alaCarteID";
		paramsObject[13][1] = alaCarteID;
		paramsObject[14][0] = "processType";
		paramsObject[14][1] = processType;
		paramsObject[15][0] = "entityType";
		paramsObject[15][1] = entityType;
		paramsObject[16][0] = "paymentType";
		paramsObject[16][1] = paymentType;
		paramsObject[17][0] = "isHDSubs";
		paramsObject[17][1] = isHDSubs;
		paramsObject[18][0] = "downgradeRequestFlag";
		paramsObject[18][1] = downgradeRequestFlag;
		paramsObject[19][0] = "mobileNo";
		paramsObject[19][1] = mobileNo;
		paramsObject[20][0] = "isOutSideIndiaSubs";
		paramsObject[20][1] = isOutSideIndiaSubs;
		paramsObject[21][0] = "moduleType";
		paramsObject[21][1] = moduleType;
		paramsObject[22][0] = "itzAccountNo";
		paramsObject[22][1] = itzAccountNo;
		paramsObject[23][0] = "password";
		paramsObject[23][1] = password;
		paramsObject[24][0] = "VersionNo";
		paramsObject[24][1] = versionNo;
		paramsObject[25][0] = "CellIMEINo";
		paramsObject[25][1] = cellIMEINo;
		paramsObject[26][0] = "WinBackSubs";
		paramsObject[26][1] = winBackSubs;
		paramsObject[27][0] = "SubsStatus";
		paramsObject[27][1] = status;
		paramsObject[28][0] = "BizOps";
		paramsObject[28][1] = BizOps;
		paramsObject[29][0] = "MobileNo";
		paramsObject[29][1] = MobileNo;
		paramsObject[30][0] = "TotalAmount";
		paramsObject[30][1] = TotalAmount;

		paramsObject[31][0] = "virtualPackID";
		paramsObject[31][1] = VirtualPackID;

		paramsObject[32][0] = "ISOptedOutList";
		paramsObject[32][1] = ISOptedOutList;
		paramsObject[33][0] = "tobeFreealaCarteID";
		paramsObject[33][1] = toBeFreeAlacarteID;
		paramsObject[34][0] = "freeAmountValue";
		paramsObject[34][1] = freeAmountValue;

		// the password is not written to the log
		for(int i=0;i<paramsObject.length;i++) {
			if (!"password".equals(paramsObject[i][0])) {
				// Any null value other than the password throws here, before the request is sent.
				Log.d(paramsObject[i][0].toString(), paramsObject[i][1].toString());
			}
		}

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		Boolean isAsynchronous = true;

		Object objResult = objWebService.callWebmentodWithParameters(this.URL, METHOD_NAME, paramsObject,headers,envelope,request,isAsynchronous);
		try{
			if(objResult != null){
				// Returns the reply text verbatim. A null reply leaves the result empty, and a
				// toString failure sets errMsg only for CustomErrCode text.
				strResult = objResult.toString();
			}

		}catch(NullPointerException ne){
			this.errMsg = "Server communication failure. Please try later.";
		}catch(Exception ee){
			if(objResult.toString().contains("CustomErrCode")) {
				try{
					this.errMsg = objResult.toString().split("CustomErrCode: ")[1].split("\\|")[1];
				}catch(Exception e){
					this.errMsg = "Error!";
				}
			}
			ee.printStackTrace();
		}

		Log.d("strResult",strResult);
		return strResult;
	}

	/**
	 * Sends SubmitRechagreRequestTrade with 28 parameters and returns the reply text. The status
	 * goes under the name Status rather than SubsStatus, and there is no BizOps, mobile-number or
	 * total row.
	 */
	public String submitAlaCarteRequest(Integer offerID, Integer offerPackageID, 
			Integer smsID, Integer paymentMode, Integer loginID, Integer amountWishToPay, 
			Integer internalID, String remarks, String vcNo, Integer schemeID, Integer zoneID, 
			String additionalPackageID, Integer zonalPackageID, String alaCarteID, String processType, String entityType, 
			String paymentType, Integer isHDSubs, Integer downgradeRequestFlag, String mobileNo,Integer isOutSideIndiaSubs,
			String moduleType, 	String itzAccountNo,String password,String versionNo,String cellIMEINo,int winBackSubs,
			int status) {
		
		String strResult = "";
		METHOD_NAME = "SubmitRechagreRequestTrade";
		
		Object[][] headers = new Object[2][2];
		headers[0][0] = "UserID";
		headers[0][1] = HeaderUserID;
		headers[1][0] = "Password";
		headers[1][1] = HeaderPassword;

		Object[][] paramsObject = new Object[28][2];
		paramsObject[0][0] = "offerID";
		paramsObject[0][1] = offerID;
		paramsObject[1][0] = "offerPackageID";
		paramsObject[1][1] = offerPackageID;
		paramsObject[2][0] = "smsID";
		paramsObject[2][1] = smsID;
		paramsObject[3][0] = "paymentMode";
		paramsObject[3][1] = paymentMode;
		paramsObject[4][0] = "loginID";
		paramsObject[4][1] = loginID;
		paramsObject[5][0] = "amountWishToPay";
		paramsObject[5][1] = amountWishToPay;
		paramsObject[6][0] = "internalID";
		paramsObject[6][1] = internalID;
		paramsObject[7][0] = "remarks";
		paramsObject[7][1] = remarks;
		paramsObject[8][0] = "vcNo";
		paramsObject[8][1] = vcNo;
		paramsObject[9][0] = "schemeID";
		paramsObject[9][1] = schemeID;
		paramsObject[10][0] = "zoneID";
		paramsObject[10][1] = zoneID;
		paramsObject[11][0] = "additionalPackageID";
		paramsObject[11][1] = additionalPackageID;
		paramsObject[12][0] = "zonalPackageID";
		paramsObject[12][1] = zonalPackageID;
		paramsObject[13][0] = "alaCarteID";
		paramsObject[13][1] = alaCarteID;
		paramsObject[14][0] = "processType";
		paramsObject[14][1] = processType;
		paramsObject[15][0] = "entityType";
		paramsObject[15][1] = entityType;
		paramsObject[16][0] = "paymentType";
		paramsObject[16][1] = paymentType;
		paramsObject[17][0] = "isHDSubs";
		paramsObject[17][1] = isHDSubs;
		paramsObject[18][0] = "downgradeRequestFlag";
		paramsObject[18][1] = downgradeRequestFlag;
		paramsObject[19][0] = "mobileNo";
		paramsObject[19][1] = mobileNo;
		paramsObject[20][0] = "isOutSideIndiaSubs";
		paramsObject[20][1] = isOutSideIndiaSubs;
		paramsObject[21][0] = "moduleType";
		paramsObject[21][1] = moduleType;
		paramsObject[22][0] = "itzAccountNo";
		paramsObject[22][1] = itzAccountNo;
		paramsObject[23][0] = "password";
		paramsObject[23][1] = password;
		paramsObject[24][0] = "VersionNo";
		paramsObject[24][1] = versionNo;
		paramsObject[25][0] = "CellIMEINo";
		paramsObject[25][1] = cellIMEINo;
		// String.valueOf logs "null" for a missing IMEI instead of throwing, and this is the only
		// parameter this method logs.
		Log.d("imeiNo",String.valueOf(cellIMEINo));
		paramsObject[26][0] = "WinBackSubs";
		paramsObject[26][1] = winBackSubs;
		paramsObject[27][0] = "Status";
		paramsObject[27][1] = status;

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		Boolean isAsynchronous = true;

		Object objResult = objWebService.callWebmentodWithParameters(this.URL, METHOD_NAME, paramsObject,headers,envelope,request,isAsynchronous);
		try{
			 if(objResult != null){
					strResult = objResult.toString();
			 }
			
		}catch(NullPointerException ne){
			 // A null reply is the only usual route here, giving an empty result and the
			 // communication-failure message.
			 this.errMsg = "Server communication failure. Please try later.";
		}catch(Exception ee){
			 if(objResult.toString().contains("CustomErrCode")) {
				 try{
					 this.errMsg = objResult.toString().split("CustomErrCode: ")[1].split("\\|")[1]; 
				 }catch(Exception e){
					 this.errMsg = "Error!";
				 }
			 }
			 ee.printStackTrace();
		}
		
		Log.d("strResult",strResult);
		return strResult;
	}
	/**
	 * Returns whatever message the most recent failing method stored. It is never cleared, so read
	 * it right after a call that returned null or an empty string.
	 */
	public String getErrCode() {
		return this.errMsg;
	}
	/**
	 * Calls GetSubscribersCommonDetail on the security endpoint with static credentials and
	 * returns one SchemeList per child of the reply's SchemeList property. None of the parsing is
	 * guarded, so a null reply or a malformed field throws to the caller.
	 */
	public  ArrayList<SchemeList> getSubscribersCommonDetail(String vcNo, int smsId, int zoneId, int schemeId, String loginType, int bizOps, String optionFlag, String rechargeType, int regimeFlage) throws CustomException {
		String ws = Configuration.SECURITY_URL;
		String userName = Configuration.USERNAME_STATIC_NEW;
		String pass = Configuration.PASSWORD_STATIC_NEw;
		String method = "GetSubscribersCommonDetail";
				// Every value is passed as a string, and numbers are turned into text by
				// concatenation with an empty string. The loginID row carries the smsId value.
				String[][] param = {{"vcNO",vcNo},{"SMSId",""+smsId},{"zoneID",""+zoneId},{"schemeID",""+schemeId},{"rechargeType",rechargeType}
		,{"loginID",""+smsId},{"loginType",loginType},{"BizOps",""+bizOps},{"optionalFlag",optionFlag},{"RegimeFlag",""+regimeFlage}};

		// This method uses its own URL, user name and password, not the recharge URL and header
		// fields the other methods use.
		SoapHelper helper = new SoapHelper(ws,userName,pass,method,param);
		ArrayList<SchemeList> list = new ArrayList<SchemeList>();
		GetSubscribersCommonDetailWithJson json = new GetSubscribersCommonDetailWithJson();
		SoapObject soapObject = (SoapObject) helper.callMethod();
		ArrayList<SchemeList> listScheme = new ArrayList<SchemeList>();
		SchemeList item;
		// The list is read from the reply's SchemeList property, not from the top-level children.
		SoapObject schemeAll = (SoapObject) ((SoapObject) soapObject.getProperty("SchemeList"));
		// Each field is copied only when present, so an absent property leaves that SchemeList
		// field at its default.
		for (int i = 0; i < schemeAll.getPropertyCount(); i++) {
			SoapObject oTemp = (SoapObject) schemeAll.getProperty(i);
			item = new SchemeList();
			if (oTemp.hasProperty("SchemeID")) {
				// Parsed as an int, so "101" works but a decimal such as "101.0" throws
				// NumberFormatException to the caller.
				item.setSchemeID(Integer.parseInt(oTemp.getProperty("SchemeID").toString()));
			}
			if (oTemp.hasProperty("SchemeName")) {
				item.setSchemeName(oTemp.getProperty("SchemeName").toString());
			}
			if (oTemp.hasProperty("SchemePrice")) {
				item.setSchemePrice(oTemp.getProperty("SchemePrice").toString());
			}
			if (oTemp.hasProperty("PackPriceWithTax")) {
				// The price with tax is parsed as an int, so "299" works and "299.00" throws
				// NumberFormatException, while SchemePrice above is kept as text.
				item.setPackPriceWithTax(Integer.parseInt(oTemp.getProperty("PackPriceWithTax").toString()));
			}
			if (oTemp.hasProperty("PackName")) {
				item.setPackName(oTemp.getProperty("PackName").toString());
			}

			if (oTemp.hasProperty("UpgradeDowngrade")) {
				item.setUpgradeDowngrade(oTemp.getProperty("UpgradeDowngrade").toString());
			}
			if (oTemp.hasProperty("PkgType")) {
				item.setPkgType(oTemp.getProperty("PkgType").toString());
			}
			listScheme.add(item);
			item = null;
		}

		// Empty when the SchemeList property has no children.
		return listScheme;
	}
}
