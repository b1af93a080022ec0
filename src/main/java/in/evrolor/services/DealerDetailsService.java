/*
 * Calls SOAP web-service operations for dealer, competitor, transaction-summary, call-detail,
 * registration and confirmation-message data, and turns each response into model objects. Each
 * public method builds a SoapHelper from an endpoint, credentials, an operation name and an
 * ordered list of name/value string pairs, then calls callMethod once. Most methods then walk the
 * returned SoapObject's child rows by index. They share one error shape: a null response gives
 * null, a top-level "error" property becomes a CustomException, any row with a non-"0" ErrorCode
 * aborts the whole call, and otherwise each optional field is copied only when present. The class
 * keeps no state, so calls can be made in any order; date text in call details goes through the
 * private convertStrToDate helper.
 */
package in.evrolor.services;

import android.util.Log;

import in.evrolor.model.CompetitorList;
import in.evrolor.model.ConfirmationMessage;
import in.evrolor.model.DealerInfo;
import in.evrolor.model.EntityRegistrationDetails;
import in.evrolor.model.EntityTranSummary;
import in.evrolor.model.FosSummaryData;
import in.evrolor.model.VCItemNew;
import in.evrolor.utilities.Configuration;
import in.evrolor.utilities.CustomException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.ksoap2.serialization.SoapObject;

/**
 * Has no fields, so one instance can serve every call. Each method opens its own SoapHelper, and
 * nothing is cached between calls.
 */
public class DealerDetailsService
{
	/**
	 * Requests tagged entities with RequestedEntityType fixed to "DL" and the beat flag sent as
	 * decimal text, so beatFlag 1 is sent as "1". Returns one DealerInfo per child row, in
	 * response order. An empty response gives an empty list, not null.
	 */
	public ArrayList<DealerInfo> getTaggedDealerInfo(int beatFlag,String entityId, String entityType) throws CustomException
	{
		SoapHelper soapHelper = new SoapHelper(
				Configuration.EPRS_MOBILEAPP_URL,
				Configuration.EPRS_MOBILEAPP_USERNAME,
				"YOUR_PASSWORD",
				"GetTaggedEntityDetailById", new String[][]
				{
						new String[] {"EntityType", entityType }, 
						new String[] {"EntityID", entityId } , 
						new String[] {"RequestedEntityType", "DL" } ,
						new String[] {"BeatFlag", String.valueOf(beatFlag) } 
				} );
		// The cast expects callMethod to yield a SoapObject for this operation. A null result is
		// passed back as null, so callers must check for null as well as catch CustomException.
		SoapObject soResult = (SoapObject) soapHelper.callMethod();
		if(soResult==null)
			return null;
		// A top-level "error" property means the request failed as a whole. Its text becomes the
		// exception message; the Log.d line records only that a throw is about to happen.
		if (soResult.hasProperty("error")) 
		{
			Log.d("error", "throw error");
			String error = soResult.getProperty("error").toString();
			throw new CustomException(error);
		}
		ArrayList<DealerInfo> result = new ArrayList<DealerInfo>(); 

		// Children are read by position, and each must be a SoapObject row. A null row stops the
		// whole call with "No Data Found" instead of being skipped.
		for (int i = 0; i < soResult.getPropertyCount(); i++) 
		{
			DealerInfo dealerInfo = new DealerInfo();
			SoapObject soapObject = (SoapObject)soResult.getProperty(i);

			//	    		check error
			if (soapObject == null)
				throw new CustomException("No Data Found");
			else if (soapObject.hasProperty("ErrorCode")
					&& !soapObject.getProperty("ErrorCode").toString().equalsIgnoreCase("0"))//if error code is not 0 then we throw an error
			{
				// The fallback text is used when ErrorCode is non-zero but no ErrorMsg is sent.
				// ErrorCode "0" passes in any letter case, and a row with no ErrorCode counts as
				// success. One bad row throws away the rows already parsed.
				String errorMessage = "Problem in response.";
				if (soapObject.hasProperty("ErrorMsg"))
					errorMessage = soapObject.getProperty("ErrorMsg").toString();
				throw new CustomException(errorMessage);
			}

			// Every field is optional, and a missing property leaves the DealerInfo default.
			// Numeric fields go through Integer.parseInt or Double.parseDouble. These throw
			// NumberFormatException, not CustomException, on text such as "12.5" for an int field
			// or on empty text, and that exception reaches the caller.
			if(soapObject.hasProperty("EntityID"))
				dealerInfo.setEntityID(Integer.parseInt(soapObject.getProperty("EntityID").toString()));
			if(soapObject.hasProperty("UserID"))
				dealerInfo.setUserID( soapObject.getProperty("UserID").toString());
			if(soapObject.hasProperty("EntityType"))
				dealerInfo.setEntityType(soapObject.getProperty("EntityType").toString());
			if(soapObject.hasProperty("EntityProfile"))
				dealerInfo.setEntityProfile(Integer.parseInt(soapObject.getProperty("EntityProfile").toString()));
			if(soapObject.hasProperty("EntityName"))
				dealerInfo.setEntityName(soapObject.getProperty("EntityName").toString());
			if(soapObject.hasProperty("RespectiveMasterID"))
				dealerInfo.setRespectiveMasterID(Integer.parseInt(soapObject.getProperty("RespectiveMasterID").toString()));
			if(soapObject.hasProperty("MobileNoTransaction"))
				dealerInfo.setMobileNoTransaction((soapObject.getProperty("MobileNoTransaction").toString()));
			if(soapObject.hasProperty("Email"))
				dealerInfo.setEmail((soapObject.getProperty("Email").toString()));
			 
			if(soapObject.hasProperty("IsActive"))
				dealerInfo.setIsActive(Integer.parseInt(soapObject.getProperty("IsActive").toString()));
			if(soapObject.hasProperty("BasicDetail"))
				dealerInfo.setBasicDetail(soapObject.getProperty("BasicDetail").toString());
			if(soapObject.hasProperty("MobileNoContact"))
				dealerInfo.setMobileNoContact(soapObject.getProperty("MobileNoContact").toString());
			
						
			if(soapObject.hasProperty("Address"))
				dealerInfo.setAddress(soapObject.getProperty("Address").toString());
			if(soapObject.hasProperty("City"))
				dealerInfo.setCity(soapObject.getProperty("City").toString());
			if(soapObject.hasProperty("PinCode"))
				dealerInfo.setPinCode(soapObject.getProperty("PinCode").toString());
			if(soapObject.hasProperty("LastLogon"))
				dealerInfo.setLastLogon(soapObject.getProperty("LastLogon").toString());
			if(soapObject.hasProperty("LMTDCount"))
				dealerInfo.setLMTDCount(Integer.parseInt(soapObject.getProperty("LMTDCount").toString()));
			if(soapObject.hasProperty("LMTDAmount"))
				dealerInfo.setLMTDAmount(Double.parseDouble(soapObject.getProperty("LMTDAmount").toString()));
			if(soapObject.hasProperty("LMCount"))
				dealerInfo.setLMCount(Integer.parseInt(soapObject.getProperty("LMCount").toString()));
			if(soapObject.hasProperty("LMAmount"))
				dealerInfo.setLMAmount(Double.parseDouble(soapObject.getProperty("LMAmount").toString()));
			if(soapObject.hasProperty("MTDCount"))
				dealerInfo.setMTDCount(Integer.parseInt(soapObject.getProperty("MTDCount").toString()));
			if(soapObject.hasProperty("MTDAmount"))
				dealerInfo.setMTDAmount(Double.parseDouble(soapObject.getProperty("MTDAmount").toString()));
			if(soapObject.hasProperty("FTDCount"))
				dealerInfo.setFTDCount(Integer.parseInt(soapObject.getProperty("FTDCount").toString()));
			// Double.valueOf accepts the same text format as the parseDouble calls used for the
			// other amounts.
			if(soapObject.hasProperty("FTDAmount"))
				dealerInfo.setFTDAmount(Double.valueOf(soapObject.getProperty("FTDAmount").toString()));

			if(soapObject.hasProperty("EntityCurrentBalance"))
				dealerInfo.setEntityCurrentBalance(Double.parseDouble(soapObject.getProperty("EntityCurrentBalance").toString()));
			// EntityPerDayUTL is parsed as a double and then truncated toward zero by the int
			// cast. So "12.9" stores 12 and "-3.7" stores -3, and decimal text is accepted where
			// Integer.parseInt would reject it.
			if(soapObject.hasProperty("EntityPerDayUTL"))
				dealerInfo.setEntityPerDayUTL((int) Double.parseDouble(soapObject.getProperty("EntityPerDayUTL").toString()));
			if(soapObject.hasProperty("SuggestedSECAmount"))
				dealerInfo.setSuggestedSECAmount(Double.parseDouble(soapObject.getProperty("SuggestedSECAmount").toString()));
			if(soapObject.hasProperty("EntityBucket"))
				dealerInfo.setEntityBucket(soapObject.getProperty("EntityBucket").toString());
			if(soapObject.hasProperty("VisitFlag"))
				dealerInfo.setVisitFlag(Integer.parseInt(soapObject.getProperty("VisitFlag").toString()));
			
			// A row is added only after its error check and every parse have succeeded. Any
			// failure leaves the method by exception, so the caller never receives a partly filled
			// entry.
			result.add(dealerInfo);
		}
		return result;
	}
	
	/**
	 * Sends to the recharge-confirmation endpoint with the static credentials. Amount is a double,
	 * so ""+amount turns 100 into "100.0" and 0.5 into "0.5"; smsId and flag go as plain decimal
	 * text. Returns one ConfirmationMessage per row.
	 */
	public ArrayList<ConfirmationMessage> getConfirmationMessage(int smsId,double amount, int flag, String source) throws CustomException
	{
		SoapHelper soapHelper = new SoapHelper(
				Configuration.RECHARGE_Confirmation_URL,
				Configuration.USERNAME_STATIC,
				Configuration.PASSWORD_STATIC,
				"GetConfirmationMessage", new String[][]
				{
						new String[] {"SMSID", ""+smsId }, 
						new String[] {"Amount",""+amount } , 
						new String[] {"Flag",""+flag } ,
						new String[] {"Source",source } 
				} );
		// A null response is returned as null, matching the other list methods, so callers see
		// null for a missing response and a list for a valid one.
		SoapObject soResult = (SoapObject) soapHelper.callMethod();
		if(soResult==null)
			return null;
		// The service-level "error" text is thrown before any row is read.
		if (soResult.hasProperty("error")) 
		{
			Log.d("error", "throw error");
			String error = soResult.getProperty("error").toString();
			throw new CustomException(error);
		}
		ArrayList<ConfirmationMessage> result = new ArrayList<ConfirmationMessage>(); 

		for (int i = 0; i < soResult.getPropertyCount(); i++) 
		{
			ConfirmationMessage confirmationMessage = new ConfirmationMessage();
			// Each row must be a SoapObject. Row error text comes from ErrorMsg, or the fallback
			// message when ErrorMsg is absent.
			SoapObject soapObject = (SoapObject)soResult.getProperty(i);

			//	    		check error
			if (soapObject == null)
				throw new CustomException("No Data Found");
			else if (soapObject.hasProperty("ErrorCode")
					&& !soapObject.getProperty("ErrorCode").toString().equalsIgnoreCase("0"))//if error code is not 0 then we throw an error
			{
				String errorMessage = "Problem in response.";
				if (soapObject.hasProperty("ErrorMsg"))
					errorMessage = soapObject.getProperty("ErrorMsg").toString();
				throw new CustomException(errorMessage);
			}


			// Only MessageText and MessageType are read here. Either may be absent, leaving that
			// ConfirmationMessage field at its default.
			if(soapObject.hasProperty("MessageText"))
				confirmationMessage.setMessageText(soapObject.getProperty("MessageText").toString());
			if(soapObject.hasProperty("MessageType"))
				confirmationMessage.setMessageType(soapObject.getProperty("MessageType").toString());
			
			
			result.add(confirmationMessage);
		}
		return result;
	}
	
	/**
	 * Sends the company id as the only parameter and maps each row to a CompetitorList holding one
	 * name and one id.
	 */
	public ArrayList<CompetitorList> getCompetitors(int compId) throws CustomException
	{
		SoapHelper soapHelper = new SoapHelper(
				Configuration.EPRS_MOBILEAPP_URL,
				Configuration.EPRS_MOBILEAPP_USERNAME,
				"YOUR_PASSWORD",
				"GetCompetitorList", new String[][]
				{
						new String[] {"CompanyID", ""+compId } 
				} );
		// Same null, "error" and per-row ErrorCode handling as the dealer lookups, so a single
		// failing row fails the whole list.
		SoapObject soResult = (SoapObject) soapHelper.callMethod();
		if(soResult==null)
			return null;
		if (soResult.hasProperty("error")) 
		{
			Log.d("error", "throw error");
			String error = soResult.getProperty("error").toString();
			throw new CustomException(error);
		}
		ArrayList<CompetitorList> result = new ArrayList<CompetitorList>(); 

		for (int i = 0; i < soResult.getPropertyCount(); i++) 
		{
			CompetitorList competitorList = new CompetitorList();
			SoapObject soapObject = (SoapObject)soResult.getProperty(i);

			//	    		check error
			if (soapObject == null)
				throw new CustomException("No Data Found");
			else if (soapObject.hasProperty("ErrorCode")
					&& !soapObject.getProperty("ErrorCode").toString().equalsIgnoreCase("0"))//if error code is not 0 then we throw an error
			{
				String errorMessage = "Problem in response.";
				if (soapObject.hasProperty("ErrorMsg"))
					errorMessage = soapObject.getProperty("ErrorMsg").toString();
				throw new CustomException(errorMessage);
			}


			// CompetitorName is stored through setCompName; the response name and the model setter
			// name differ.
			if(soapObject.hasProperty("CompetitorName"))
				competitorList.setCompName(soapObject.getProperty("CompetitorName").toString());
			// CompetitorID must be integer text; anything else raises NumberFormatException.
			if(soapObject.hasProperty("CompetitorID"))
				competitorList.setCompID(Integer.parseInt(soapObject.getProperty("CompetitorID").toString()));
			
			result.add(competitorList);
		}
		return result;
	}
	
	/**
	 * Requests secondary transaction details with Process fixed to "SEC" and WalletID fixed to
	 * "1". entityId and entityType go as text, and a null entityType would be sent as the literal
	 * "null". Each row becomes one EntityTranSummary.
	 */
	public ArrayList<EntityTranSummary> getTransactionSummary(int entityId, String entityType) throws CustomException
	{
		SoapHelper soapHelper = new SoapHelper(
				Configuration.EPRS_MOBILEAPP_URL,
				Configuration.EPRS_MOBILEAPP_USERNAME,
				"YOUR_PASSWORD",
				"GetFOSSecondaryTransactionDetails", new String[][]
				{
						new String[] {"EntityType", ""+entityType },
						new String[] {"EntityID", ""+ entityId } , 
						new String[] {"Process", "SEC" },
						new String[] {"WalletID", "1" }
				} );
		SoapObject soResult = (SoapObject) soapHelper.callMethod();
		if(soResult==null)
			return null;
		if (soResult.hasProperty("error")) 
		{
			Log.d("error", "throw error");
			String error = soResult.getProperty("error").toString();
			throw new CustomException(error);
		}
		ArrayList<EntityTranSummary> result = new ArrayList<EntityTranSummary>(); 

		for (int i = 0; i < soResult.getPropertyCount(); i++) 
		{
			EntityTranSummary entityTranSummary = new EntityTranSummary();
			SoapObject soapObject = (SoapObject)soResult.getProperty(i);

			//	    		check error
			if (soapObject == null)
				throw new CustomException("No Data Found");
			else if (soapObject.hasProperty("ErrorCode")
					&& !soapObject.getProperty("ErrorCode").toString().equalsIgnoreCase("0"))//if error code is not 0 then we throw an error
			{
				String errorMessage = "Problem in response.";
				if (soapObject.hasProperty("ErrorMsg"))
					errorMessage = soapObject.getProperty("ErrorMsg").toString();
				throw new CustomException(errorMessage);
			}

			// From and To fields describe the two parties of a row. Ids, counts and activation
			// counts are parsed as int, and balances and totals as double.
			if(soapObject.hasProperty("EntityIDFrom"))
				entityTranSummary.setEntityIdFrom(Integer.parseInt(soapObject.getProperty("EntityIDFrom").toString()));
			if(soapObject.hasProperty("EntityIDTo"))
				entityTranSummary.setEntityIdTo(Integer.parseInt(soapObject.getProperty("EntityIDTo").toString()));
			if(soapObject.hasProperty("EntityNameFrom"))
				entityTranSummary.setEntityNameFrom(soapObject.getProperty("EntityNameFrom").toString());
			if(soapObject.hasProperty("UserIDTo"))
				entityTranSummary.setUserIdTo(soapObject.getProperty("UserIDTo").toString());
			if(soapObject.hasProperty("EntityNameTo"))
				entityTranSummary.setEntityNameTo(soapObject.getProperty("EntityNameTo").toString());
			if(soapObject.hasProperty("EntityToMobileNo"))
				entityTranSummary.setEntityToMobileNo(soapObject.getProperty("EntityToMobileNo").toString());
			if(soapObject.hasProperty("EntityFromCrBalance"))
				entityTranSummary.setEntityFromCrBalance(Double.parseDouble(soapObject.getProperty("EntityFromCrBalance").toString()));
			if(soapObject.hasProperty("EntityToCrBalance"))
				entityTranSummary.setEntityToCrBalance(Double.parseDouble(soapObject.getProperty("EntityToCrBalance").toString()));
			if(soapObject.hasProperty("TotalTranCount"))
				entityTranSummary.setTotalTrCount(Integer.parseInt(soapObject.getProperty("TotalTranCount").toString()));
			if(soapObject.hasProperty("TotalTranAmount"))
				entityTranSummary.setTotalTrAmount(Double.parseDouble(soapObject.getProperty("TotalTranAmount").toString()));
			if(soapObject.hasProperty("FTDCount"))
				entityTranSummary.setFtdCount(Integer.parseInt(soapObject.getProperty("FTDCount").toString()));
			// FTDTranAmount and MTDTranAmount are kept as the raw service text, unlike
			// TotalTranAmount, which is parsed to double. No number format is enforced on them
			// here.
			if(soapObject.hasProperty("FTDTranAmount"))
				entityTranSummary.setFtdAmount(soapObject.getProperty("FTDTranAmount").toString());
			if(soapObject.hasProperty("MTDCount"))
				entityTranSummary.setMtdCount(Integer.parseInt(soapObject.getProperty("MTDCount").toString()));
			if(soapObject.hasProperty("MTDTranAmount"))
				entityTranSummary.setMtdAmount(soapObject.getProperty("MTDTranAmount").toString());
			
			if(soapObject.hasProperty("FTDActivationCount"))
				entityTranSummary.setFtdActivationCount(Integer.parseInt(soapObject.getProperty("FTDActivationCount").toString()));
			if(soapObject.hasProperty("MTDActivationCount"))
				entityTranSummary.setMtdActivationCount(Integer.parseInt(soapObject.getProperty("MTDActivationCount").toString()));
			
			result.add(entityTranSummary);
		}
		return result;
	}
	
	/**
	 * Uses the same fixed Process and WalletID as getTransactionSummary but calls the summary
	 * operation, and returns one FosSummaryData instead of a list. Rows are folded into that
	 * single object. With several rows, each field holds the value from the last row that carried
	 * it; with zero rows, only the defaults remain.
	 */
	public FosSummaryData getFOSSummary(int entityId, String entityType) throws CustomException
	{
		SoapHelper soapHelper = new SoapHelper(
				Configuration.EPRS_MOBILEAPP_URL,
				Configuration.EPRS_MOBILEAPP_USERNAME,
				"YOUR_PASSWORD",
				"GetFOSSecondaryTranSummary", new String[][]
				{
						new String[] {"EntityType", ""+entityType },
						new String[] {"EntityID", ""+entityId },
						new String[] {"Process", "SEC" },
						new String[] {"WalletID", "1" }
				} );
		SoapObject soResult = (SoapObject) soapHelper.callMethod();
		if(soResult==null)
			return null;
		if (soResult.hasProperty("error")) 
		{
			Log.d("error", "throw error");
			String error = soResult.getProperty("error").toString();
			throw new CustomException(error);
		}
		FosSummaryData fosSummaryData = new FosSummaryData(); 

		// Error checks still run on every row, so a failing row throws even after earlier rows
		// have filled the summary.
		for (int i = 0; i < soResult.getPropertyCount(); i++) 
		{
			EntityTranSummary entityTranSummary = new EntityTranSummary();
			SoapObject soapObject = (SoapObject)soResult.getProperty(i);

			//	    		check error
			if (soapObject == null)
				throw new CustomException("No Data Found");
			else if (soapObject.hasProperty("ErrorCode")
					&& !soapObject.getProperty("ErrorCode").toString().equalsIgnoreCase("0"))//if error code is not 0 then we throw an error
			{
				String errorMessage = "Problem in response.";
				if (soapObject.hasProperty("ErrorMsg"))
					errorMessage = soapObject.getProperty("ErrorMsg").toString();
				throw new CustomException(errorMessage);
			}

			// For example, if row 0 carries EntityID 7 and EntityName "A", and row 1 carries only
			// EntityName "B", the result has EntityID 7 and name "B".
			if(soapObject.hasProperty("EntityID"))
				fosSummaryData.setEntityID(Integer.parseInt(soapObject.getProperty("EntityID").toString()));
			if(soapObject.hasProperty("EntityName"))
				fosSummaryData.setEntityName(soapObject.getProperty("EntityName").toString());
			if(soapObject.hasProperty("FTDTranCount"))
				fosSummaryData.setFTDTranCount(Integer.parseInt(soapObject.getProperty("FTDTranCount").toString()));
			if(soapObject.hasProperty("FTDTranAmount"))
				fosSummaryData.setFTDTranAmount(Double.parseDouble(soapObject.getProperty("FTDTranAmount").toString()));
			
			if(soapObject.hasProperty("FTDUniqueDLCount"))
				fosSummaryData.setFTDUniqueDLCount(Integer.parseInt(soapObject.getProperty("FTDUniqueDLCount").toString()));
			
			if(soapObject.hasProperty("MTDTranAmount"))
				fosSummaryData.setMTDTranAmount(Double.parseDouble(soapObject.getProperty("MTDTranAmount").toString()));
			if(soapObject.hasProperty("MTDUniqueDLCount"))
				fosSummaryData.setMTDUniqueDLCount(Integer.parseInt(soapObject.getProperty("MTDUniqueDLCount").toString()));
			if(soapObject.hasProperty("MTDTranCount"))
				fosSummaryData.setMTDTranCount(Integer.parseInt(soapObject.getProperty("MTDTranCount").toString()));
			
			
			
		}
		// Once the top-level null and "error" checks have passed, the returned object is never
		// null.
		return fosSummaryData;
	}
	
	/**
	 * Uses the same "DL" request and DealerInfo mapping as getTaggedDealerInfo, but calls
	 * GetEntityDetailById and targets one requested entity id instead of a beat flag. The id stays
	 * a String and is sent unchanged. A field added to one of the two mappings has to be added to
	 * the other by hand.
	 */
	public ArrayList<DealerInfo> getDealerInfoBYId(String entityId, String entityType,String requestedEntityId) throws CustomException
	{
		SoapHelper soapHelper = new SoapHelper(
				Configuration.EPRS_MOBILEAPP_URL,
				Configuration.EPRS_MOBILEAPP_USERNAME,
				"YOUR_PASSWORD",
				"GetEntityDetailById", new String[][]
				{
						new String[] {"EntityType", entityType }, 
						new String[] {"EntityID", entityId } , 
						new String[] {"RequestedEntityType", "DL" } ,
						new String[] {"RequestedEntityId", requestedEntityId } 
				} );
		SoapObject soResult = (SoapObject) soapHelper.callMethod();
		if(soResult==null)
			return null;
		if (soResult.hasProperty("error")) 
		{
			Log.d("error", "throw error");
			String error = soResult.getProperty("error").toString();
			throw new CustomException(error);
		}
		ArrayList<DealerInfo> result = new ArrayList<DealerInfo>(); 

		for (int i = 0; i < soResult.getPropertyCount(); i++) 
		{
			DealerInfo dealerInfo = new DealerInfo();
			// Rows follow the same null and ErrorCode rules as getTaggedDealerInfo, so one bad row
			// discards the whole result.
			SoapObject soapObject = (SoapObject)soResult.getProperty(i);

			//	    		check error
			if (soapObject == null)
				throw new CustomException("No Data Found");
			else if (soapObject.hasProperty("ErrorCode")
					&& !soapObject.getProperty("ErrorCode").toString().equalsIgnoreCase("0"))//if error code is not 0 then we throw an error
			{
				String errorMessage = "Problem in response.";
				if (soapObject.hasProperty("ErrorMsg"))
					errorMessage = soapObject.getProperty("ErrorMsg").toString();
				throw new CustomException(errorMessage);
			}

			if(soapObject.hasProperty("EntityID"))
				dealerInfo.setEntityID(Integer.parseInt(soapObject.getProperty("EntityID").toString()));
			if(soapObject.hasProperty("UserID"))
				dealerInfo.setUserID( soapObject.getProperty("UserID").toString());
			if(soapObject.hasProperty("EntityType"))
				dealerInfo.setEntityType(soapObject.getProperty("EntityType").toString());
			if(soapObject.hasProperty("EntityProfile"))
				dealerInfo.setEntityProfile(Integer.parseInt(soapObject.getProperty("EntityProfile").toString()));
			if(soapObject.hasProperty("EntityName"))
				dealerInfo.setEntityName(soapObject.getProperty("EntityName").toString());
			if(soapObject.hasProperty("RespectiveMasterID"))
				dealerInfo.setRespectiveMasterID(Integer.parseInt(soapObject.getProperty("RespectiveMasterID").toString()));
			if(soapObject.hasProperty("MobileNoTransaction"))
				dealerInfo.setMobileNoTransaction((soapObject.getProperty("MobileNoTransaction").toString()));
			// Email is read with getPrimitiveProperty here, whereas getTaggedDealerInfo uses
			// getProperty. The other fields follow the same parsing rules as that method.
			if(soapObject.hasProperty("Email"))
				dealerInfo.setEmail(soapObject.getPrimitiveProperty("Email").toString());
			if(soapObject.hasProperty("IsActive"))
				dealerInfo.setIsActive(Integer.parseInt(soapObject.getProperty("IsActive").toString()));
			if(soapObject.hasProperty("BasicDetail"))
				dealerInfo.setBasicDetail(soapObject.getProperty("BasicDetail").toString());
			if(soapObject.hasProperty("MobileNoContact"))
				dealerInfo.setMobileNoContact(soapObject.getProperty("MobileNoContact").toString());
			if(soapObject.hasProperty("Address"))
				dealerInfo.setAddress(soapObject.getProperty("Address").toString());
			if(soapObject.hasProperty("City"))
				dealerInfo.setCity(soapObject.getProperty("City").toString());
			if(soapObject.hasProperty("PinCode"))
				dealerInfo.setPinCode(soapObject.getProperty("PinCode").toString());
			if(soapObject.hasProperty("LastLogon"))
				dealerInfo.setLastLogon(soapObject.getProperty("LastLogon").toString());
			if(soapObject.hasProperty("LMTDCount"))
				dealerInfo.setLMTDCount(Integer.parseInt(soapObject.getProperty("LMTDCount").toString()));
			if(soapObject.hasProperty("LMTDAmount"))
				dealerInfo.setLMTDAmount(Double.parseDouble(soapObject.getProperty("LMTDAmount").toString()));
			if(soapObject.hasProperty("LMCount"))
				dealerInfo.setLMCount(Integer.parseInt(soapObject.getProperty("LMCount").toString()));
			if(soapObject.hasProperty("LMAmount"))
				dealerInfo.setLMAmount(Double.parseDouble(soapObject.getProperty("LMAmount").toString()));
			if(soapObject.hasProperty("MTDCount"))
				dealerInfo.setMTDCount(Integer.parseInt(soapObject.getProperty("MTDCount").toString()));
			if(soapObject.hasProperty("MTDAmount"))
				dealerInfo.setMTDAmount(Double.parseDouble(soapObject.getProperty("MTDAmount").toString()));
			if(soapObject.hasProperty("FTDCount"))
				dealerInfo.setFTDCount(Integer.parseInt(soapObject.getProperty("FTDCount").toString()));
			if(soapObject.hasProperty("FTDAmount"))
				dealerInfo.setFTDAmount(Double.valueOf(soapObject.getProperty("FTDAmount").toString()));
			if(soapObject.hasProperty("EntityCurrentBalance"))
				dealerInfo.setEntityCurrentBalance(Double.parseDouble(soapObject.getProperty("EntityCurrentBalance").toString()));
			// As in getTaggedDealerInfo, the double is truncated to int, so "8.99" stores 8.
			if(soapObject.hasProperty("EntityPerDayUTL"))
				dealerInfo.setEntityPerDayUTL((int) Double.parseDouble(soapObject.getProperty("EntityPerDayUTL").toString()));
			if(soapObject.hasProperty("SuggestedSECAmount"))
				dealerInfo.setSuggestedSECAmount(Double.parseDouble(soapObject.getProperty("SuggestedSECAmount").toString()));
			if(soapObject.hasProperty("EntityBucket"))
				dealerInfo.setEntityBucket(soapObject.getProperty("EntityBucket").toString());
			if(soapObject.hasProperty("VisitFlag"))
				dealerInfo.setVisitFlag(Integer.parseInt(soapObject.getProperty("VisitFlag").toString()));
			
			result.add(dealerInfo);
		}
		return result;
	}
	
	/**
	 * Queries the service-app endpoint's Call_detailsV1 operation with a search number, the user's
	 * id and type, a source and an app type; the ints are sent as decimal text. Returns one
	 * VCItemNew per row. Complaint, last-attended and resolved dates are converted through
	 * convertStrToDate.
	 */
	public java.util.ArrayList<VCItemNew> GetCallDetails(java.lang.String searchNo, int userId,  java.lang.String userType, java.lang.String source, int AppType) throws CustomException
	{
		SoapHelper soapHelper = new SoapHelper(
				Configuration.URL_SERVICE_APP, Configuration.USERNAME,
				"YOUR_SERVICE_APP_PASSWORD", "Call_detailsV1", 
				new String[][]
				{
						new String[] {"searchNo", searchNo }, 
						new String[] {"UserId", userId + "" } ,
						new String[] {"UserType", userType }, 
						new String[] {"Source", source }, 
						new String[] {"AppType", AppType + "" } 
				} );
		
		SoapObject soResult = (SoapObject) soapHelper.callMethod();
		if (soResult == null)
			return null;
		if (soResult.hasProperty("error"))
		{
			Log.d("error", "throw error");
			String error = soResult.getProperty("error").toString();
			throw new CustomException(error);
		}
		
		ArrayList<VCItemNew> result = new ArrayList<VCItemNew>();
		for (int i = 0; i < soResult.getPropertyCount(); i++) {

			// Rows are read by index and must be SoapObjects. A row whose ErrorCode is present and
			// not "0" aborts the call with its ErrorMsg or the fallback text.
			SoapObject soapObject = (SoapObject) soResult.getProperty(i);

			// check error
			if (soapObject.hasProperty("ErrorCode")
					&& !soapObject.getProperty("ErrorCode").toString()
							.equalsIgnoreCase("0"))
			{

				String errorMessage = "Problem in response.";
				if (soapObject.hasProperty("ErrorMsg"))
					errorMessage = soapObject.getProperty("ErrorMsg").toString();

				throw new CustomException(errorMessage);
			}

			// The item is created only after the error check passes. Most string fields are read
			// with getPrimitivePropertyAsString, so each holds that property's text.
			VCItemNew  vcin= new VCItemNew();
			if (soapObject.hasProperty("TicketNo"))
			{
				vcin.setTicketNo(soapObject.getProperty("TicketNo").toString());
				// The log repeats the ticket number just stored, reading the same property a
				// second time.
				Log.i("TicketNo","TicketNo=="+soapObject.getPrimitivePropertyAsString("TicketNo").toString());

			}
			if (soapObject.hasProperty("ZTTicketNo")) 
			{
				// ZTTicketNo is stored through setZTComplaintNo; the response name and the model
				// setter name differ.
				vcin.setZTComplaintNo(soapObject.getPrimitivePropertyAsString("ZTTicketNo").toString());
			}
			if (soapObject.hasProperty("ContactStatus")) {
				vcin.setContactStatus(soapObject.getPrimitivePropertyAsString("ContactStatus").toString() );
			}
			if (soapObject.hasProperty("ServicerID")) 
			{
				vcin.setServicerID(soapObject.getPrimitivePropertyAsString("ServicerID").toString() );
			}
			if (soapObject.hasProperty("ServicerName")) 
			{
				vcin.setServicerName(soapObject.getPrimitivePropertyAsString("ServicerName").toString() );
			}
			if (soapObject.hasProperty("City"))
			{
				vcin.setCity(soapObject.getPrimitivePropertyAsString("City").toString() );
			}
			
			if (soapObject.hasProperty("Pincode")) {
				vcin.setPincode(soapObject.getPrimitivePropertyAsString("Pincode").toString() );
			}
			try
			{
			// VCNO keeps only the text before the first "/" and removes every "VCNo" substring.
			// For example, "VCNo123/X" becomes "123" and "456" stays "456". The catch discards any
			// exception from this step, leaving vcNo at its default so the rest of the row still
			// loads.
			if (soapObject.hasProperty("VCNO")) 
			{
				vcin.setVcNo(soapObject.getPrimitivePropertyAsString("VCNO").toString().split("/")[0].replace("VCNo", ""));
			}
			}catch (Exception e) {
			}
			if (soapObject.hasProperty("SMSID"))
			{
				vcin.setSmsID(soapObject.getPrimitivePropertyAsString("SMSID")	.toString());
			}
			if (soapObject.hasProperty("SubscriberName")) {
				vcin.setSubscriberName(soapObject.getPrimitivePropertyAsString("SubscriberName").toString() );
			}
			if (soapObject.hasProperty("CustomerTypeName")) {
				vcin.setCustomerType(soapObject.getPrimitivePropertyAsString("CustomerTypeName").toString() );
			}
			if (soapObject.hasProperty("CallPhone")) {
				vcin.setCallPhone(soapObject.getPrimitivePropertyAsString("CallPhone").toString() );
			}
			if (soapObject.hasProperty("CallStatus")) {
				// CallStatus is stored through setStatus.
				vcin.setStatus(soapObject.getPrimitivePropertyAsString("CallStatus").toString() );
			}
			if (soapObject.hasProperty("ComplaintDate")) {
				// ComplaintDate text that does not parse becomes the current time, not null.
				vcin.setComplaintDate(convertStrToDate(soapObject.getPrimitivePropertyAsString("ComplaintDate").toString() ));
			}
			if (soapObject.hasProperty("ComplaintType")) {
				vcin.setComplaintType(soapObject.getPrimitivePropertyAsString("ComplaintType").toString() );
			}
			if (soapObject.hasProperty("LastAttendedDate")) {
				// LastAttendedDate is stored as the last-action-taken value, with the same
				// current-time fallback on a failed parse.
				vcin.setLastActionTaken(convertStrToDate(soapObject.getPrimitivePropertyAsString("LastAttendedDate").toString() ));
				
			}
			if (soapObject.hasProperty("ResolvedBy")) 
			{
				vcin.setResolvedBy(soapObject.getPrimitivePropertyAsString("ResolvedBy").toString() );
			}
			if (soapObject.hasProperty("CaseHistory")) {
				vcin.setCaseHistory(soapObject.getPrimitivePropertyAsString("CaseHistory").toString() );
			}
			if (soapObject.hasProperty("ResolvedDate")) 
			{
				// ResolvedDate is stored through setResponseDate. Empty or unparsable text here
				// also yields the current time.
				vcin.setResponseDate(convertStrToDate(soapObject.getPrimitivePropertyAsString("ResolvedDate").toString() ));
			}
			if (soapObject.hasProperty("DealerID")) 
			{
				vcin.setDealerID(soapObject.getPrimitivePropertyAsString("DealerID").toString() );
			}
			
			if (soapObject.hasProperty("ResolutionCategory")) 
			{
				vcin.setResolutionCategory(soapObject.getPrimitivePropertyAsString("ResolutionCategory").toString() );
			}
			
			if (soapObject.hasProperty("Actualfault")) 
			{
				vcin.setActualFault(soapObject.getPrimitivePropertyAsString("Actualfault").toString() );
			}
			// Rows are added in response order with no de-duplication, so repeated tickets appear
			// more than once.
			result.add(vcin);
		}
		return result;
	}
	/**
	 * Parses server text in the pattern yyyy-MM-dd'T'HH:mm, using the device's default time zone
	 * and locale. On a ParseException it returns the Date created on entry, the moment of the
	 * call, so callers cannot tell a bad value from a real one. SimpleDateFormat.parse reads from
	 * the start of the text and ignores what follows, so seconds or fractions after the minutes
	 * are dropped instead of causing a failure. A null argument throws NullPointerException, which
	 * the catch does not cover.
	 */
	private Date convertStrToDate(String strDate)
	{
		Date date=new Date();
		// A new formatter is built on each call, so no SimpleDateFormat instance is used from
		// several threads at once.
		SimpleDateFormat serverdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
		 
		try 
		{
		  date=serverdf.parse(strDate);
		} catch (ParseException e) {
		 
		}
		return date;
	}
	
	/**
	 * Calls the easy-pay endpoint with only the entity id and returns one
	 * EntityRegistrationDetails per row, in response order.
	 */
	public ArrayList<EntityRegistrationDetails> getEntityRegistrationDetails(int entityId) throws CustomException
	{
		SoapHelper soapHelper = new SoapHelper(
				Configuration.EASY_PAY_URL,
				Configuration.USERNAME_EASYPAY,
				"YOUR_PASSWORD",
				"GetEntityRegistrationDetail", new String[][]
				{
						new String[] {"EntityID", ""+entityId } 
				} );
		SoapObject soResult = (SoapObject) soapHelper.callMethod();
		if(soResult==null)
			return null;
		if (soResult.hasProperty("error")) 
		{
			Log.d("error", "throw error");
			String error = soResult.getProperty("error").toString();
			throw new CustomException(error);
		}
		ArrayList<EntityRegistrationDetails> result = new ArrayList<EntityRegistrationDetails>(); 

		for (int i = 0; i < soResult.getPropertyCount(); i++) 
		{
			EntityRegistrationDetails registrationDetails = new EntityRegistrationDetails();
			SoapObject soapObject = (SoapObject)soResult.getProperty(i);

					//	    		check error
						if (soapObject == null)
							throw new CustomException("No Data Found");
						else if (soapObject.hasProperty("ErrorCode")
								&& !soapObject.getProperty("ErrorCode").toString().equalsIgnoreCase("0"))//if error code is not 0 then we throw an error
						{
							// Here the row error text comes from ErrorDescription, not ErrorMsg as
							// in the dealer methods. A row that sends only ErrorMsg gets the
							// fallback message.
							String errorMessage = "Problem in response.";
							if (soapObject.hasProperty("ErrorDescription"))
								errorMessage = soapObject.getProperty("ErrorDescription").toString();
							throw new CustomException(errorMessage);
						}

						 
 
						if(soapObject.hasProperty("EntityType"))
							registrationDetails.setEntityType(soapObject.getProperty("EntityType").toString());
						// EntityID and CreatedBy must be integer text, or NumberFormatException
						// escapes to the caller.
						if(soapObject.hasProperty("EntityID"))
							registrationDetails.setEntityID(Integer.parseInt(soapObject.getProperty("EntityID").toString()));
						
						if(soapObject.hasProperty("SchemeType"))
							registrationDetails.setSchemeType(soapObject.getProperty("SchemeType").toString());
						if(soapObject.hasProperty("TranSource"))
							registrationDetails.setTranSource(soapObject.getProperty("TranSource").toString());
				 
						// RegistrationDate is kept as raw text and does not go through
						// convertStrToDate, so its format is whatever the service sends.
						if(soapObject.hasProperty("RegistrationDate"))
							registrationDetails.setRegistrationDate(soapObject.getProperty("RegistrationDate").toString());
						if(soapObject.hasProperty("CreatedBy"))
							registrationDetails.setCreatedBy(Integer.parseInt(soapObject.getProperty("CreatedBy").toString()));
						
						
						
						result.add(registrationDetails);
		}
		return result;
	}
	
	/**
	 * Sends one feedback record to the easy-pay endpoint and returns the result's toString, or
	 * null when callMethod gives null. There is no "error" or ErrorCode check here, so the caller
	 * must interpret the returned text. Every argument is joined with "", so a null String
	 * argument is sent as the text "null" and ints go as decimal text. The parameter tran is sent
	 * as TranSource and item as ItemNo.
	 */
	public String insertEntityFeedback(String schemeType, String entityType, int entityId,String tran , String item, int feedBackOption, String feedBackText) throws CustomException
	{
		SoapHelper soapHelper = new SoapHelper(
				Configuration.EASY_PAY_URL,
				Configuration.USERNAME_EASYPAY,
				"YOUR_PASSWORD",
				"InsertEntityFeedback", new String[][]
				{
						new String[] {"SchemeType", ""+schemeType }, 
						new String[] {"EntityType", ""+entityType }, 
						new String[] {"EntityID", ""+entityId }, 
						new String[] {"TranSource", ""+tran }, 
						new String[] {"ItemNo", ""+item }, 
						new String[] {"FeedBackOption", ""+feedBackOption }, 
						new String[] {"FeedBackText", ""+feedBackText }, 
				} );
		// The result is not cast to SoapObject, so any object callMethod returns, primitive or
		// complex, is turned into text.
		Object soResult =  soapHelper.callMethod(); 
		if(soResult==null)
			return null; 
		return soResult.toString();
	}
	
	/**
	 * Same call and return shape as insertEntityFeedback, with four parameters and no inspection
	 * of the response. A null String argument is sent as "null".
	 */
	public String createEntityRegistration(String schemeType, String entityType, int entityId,String tran) throws CustomException
	{
		SoapHelper soapHelper = new SoapHelper(
				Configuration.EASY_PAY_URL,
				Configuration.USERNAME_EASYPAY,
				"YOUR_PASSWORD",
				"CreateEntityRegistration", new String[][]
				{
						new String[] {"SchemeType", ""+schemeType }, 
						new String[] {"EntityType", ""+entityType }, 
						new String[] {"EntityID", ""+entityId }, 
						new String[] {"TranSource", ""+tran } 
				} );
		// A null result is passed back as null; otherwise the caller gets the response's string
		// form.
		Object soResult =  soapHelper.callMethod(); 
		if(soResult==null)
			return null; 
		return soResult.toString();
	}
	
	/**
	 * Like getConfirmationMessage, but Amount is an int, so 100 is sent as "100" rather than
	 * "100.0". Flag is fixed at 501 and Source at "Trade", and dealerID and isEnroll are added.
	 * Returns one ConfirmationMessage per row.
	 */
	public  ArrayList<ConfirmationMessage> GetEnrollConfirmationMessage(int smsId,int amount,int dealerId,int isEnroll) throws CustomException
	{
		SoapHelper soapHelper = new SoapHelper(
				Configuration.RECHARGE_Confirmation_URL,
				Configuration.USERNAME_STATIC,
				Configuration.PASSWORD_STATIC,
				"GetEnrollConfirmationMessage", new String[][]
				{
						new String[] {"SMSID", ""+smsId }, 
						new String[] {"Amount",""+amount }, 
						new String[] {"Flag",501+"" }, 
						new String[] {"Source","Trade"}, 
						new String[] {"dealerID", ""+dealerId }, 
						new String[] {"isEnroll", ""+isEnroll }
				} );
		// Same top-level null and "error" handling as the other list methods.
		SoapObject soResult = (SoapObject) soapHelper.callMethod();
		if(soResult==null)
			return null;
		if (soResult.hasProperty("error")) 
		{
			Log.d("error", "throw error");
			String error = soResult.getProperty("error").toString();
			throw new CustomException(error);
		}
		ArrayList<ConfirmationMessage> result = new ArrayList<ConfirmationMessage>(); 

		for (int i = 0; i < soResult.getPropertyCount(); i++) 
		{
			ConfirmationMessage confirmationMessage = new ConfirmationMessage();
			SoapObject soapObject = (SoapObject)soResult.getProperty(i);

			//	    		check error
			if (soapObject == null)
				throw new CustomException("No Data Found");
			else if (soapObject.hasProperty("ErrorCode")
					&& !soapObject.getProperty("ErrorCode").toString().equalsIgnoreCase("0"))//if error code is not 0 then we throw an error
			{
				// As in getEntityRegistrationDetails, the row error text comes from
				// ErrorDescription.
				String errorMessage = "Problem in response.";
				if (soapObject.hasProperty("ErrorDescription"))
					errorMessage = soapObject.getProperty("ErrorDescription").toString();
				throw new CustomException(errorMessage);
			}


			// All four fields are read with getPrimitivePropertyAsString. FeedbackFlag must be
			// integer text, or NumberFormatException escapes to the caller.
			if(soapObject.hasProperty("MessageText"))
				confirmationMessage.setMessageText(soapObject.getPrimitivePropertyAsString("MessageText").toString());
			if(soapObject.hasProperty("MessageType"))
				confirmationMessage.setMessageType(soapObject.getPrimitivePropertyAsString("MessageType").toString());
			
			if(soapObject.hasProperty("OfferName"))
				confirmationMessage.setOfferName(soapObject.getPrimitivePropertyAsString("OfferName").toString());
			if(soapObject.hasProperty("FeedbackFlag"))
				confirmationMessage.setFeedBackFormEnableFlag(Integer.parseInt(soapObject.getPrimitivePropertyAsString("FeedbackFlag").toString()));
			
			result.add(confirmationMessage);
		}
		return result;
	}

	
}
