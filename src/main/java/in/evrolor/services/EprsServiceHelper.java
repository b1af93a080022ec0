/*
 * Wraps a set of EPRS SOAP operations for an Android client. Most public methods follow the same
 * path: build a SoapHelper from a configured endpoint, a username, the shared password constant,
 * an operation name and name/value parameters; call callMethod once; check the reply for error
 * markers; then copy its properties onto model objects. Two endpoints are used,
 * Configuration.EPRS_URL and Configuration.EPRS_MOBILEAPP_URL. Error replies become
 * CustomException, and a null reply gives either null or a CustomException, depending on the
 * method. The class keeps no mutable state, so its methods can be called in any order and from
 * fresh instances.
 */
package in.evrolor.services;

import android.content.Context;
import android.util.Log;

import in.evrolor.model.AccountSummaryRequest;
import in.evrolor.model.CashBackOfferDetails;
import in.evrolor.model.Competitor;
import in.evrolor.model.DSDLDashboardKPI;
import in.evrolor.model.DealerDetails;
import in.evrolor.model.EPRSRequest;
import in.evrolor.model.EntityAccountBalanceInfo;
import in.evrolor.model.NotSaleReason;
import in.evrolor.model.TransactonDetails;
import in.evrolor.utilities.Configuration;
import in.evrolor.utilities.CustomException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.ksoap2.serialization.SoapObject;

/**
 * Stateless apart from the password constant. Every method below builds and discards its own
 * SoapHelper, so no connection or session is kept between calls.
 */
public class EprsServiceHelper {

	// Password sent with every EPRS service call
	private static final String SERVICE_PASSWORD = "YOUR_EPRS_PASSWORD";

	public EprsServiceHelper() {
	}

	/**
	 * Fetches balance rows for one entity of one company. Returns null when callMethod gives null,
	 * an empty list when the reply has no EntityAccountBalanceInfoList, and otherwise one
	 * EntityAccountBalanceInfo per child of that list.
	 */
	public ArrayList<EntityAccountBalanceInfo> getEprsBalanceDetails(int companyID, int entityId) throws CustomException {
		// Parameters travel as a String[][] of name/value pairs. The int ids are turned into text
		// with "" + value, so a companyID of 7 is sent as "7".
		SoapHelper sp = new SoapHelper(Configuration.EPRS_URL, Configuration.EPRS_USERNAME, SERVICE_PASSWORD, "GetEntityAccountBalance", new String[][] { { "CompanyID", "" + companyID }, { "EntityID", "" + entityId }});
		SoapObject soapObj = (SoapObject) sp.callMethod();
		// A null reply is passed back as null rather than thrown, so callers must test for null
		// before using the list.
		if (soapObj == null)
			return null;
		ArrayList<EntityAccountBalanceInfo> dealerList = new ArrayList<EntityAccountBalanceInfo>();
		// A reply without ErrorCode counts as success. Only the text "0" passes: "1" or "-5"
		// throws, with ErrorDescription as the message, or with an empty message when that
		// property is missing.
		if (soapObj.hasProperty("ErrorCode")) {
			if (!soapObj.getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
				String errMsg = "";
				if (soapObj.hasProperty("ErrorDescription"))
					errMsg = soapObj.getProperty("ErrorDescription").toString();
				throw new CustomException(errMsg);
			}
		}

		// If the wrapper list is absent, the empty list made above is returned, not null.
		if (soapObj.hasProperty("EntityAccountBalanceInfoList")) {

			SoapObject entityAccountBalance = (SoapObject) soapObj.getProperty("EntityAccountBalanceInfoList");

			// Each child of the wrapper is cast to SoapObject and read as one entity record. Any
			// field a record lacks keeps the model's default value.
			for (int i = 0; i < entityAccountBalance.getPropertyCount(); i++) {
				SoapObject entity = (SoapObject) entityAccountBalance.getProperty(i);

				EntityAccountBalanceInfo accBalance = new EntityAccountBalanceInfo();
				// Integer.parseInt and Double.parseDouble throw an unchecked NumberFormatException
				// on text that is not a number. That exception escapes past the CustomException in
				// the throws clause, straight to the caller.
				if (entity.hasProperty("EntityID"))
					accBalance.setEntityID(Integer.parseInt(entity.getPrimitivePropertyAsString("EntityID").toString()));
				if (entity.hasProperty("EntityType"))
					accBalance.setEntityType((entity.getPrimitivePropertyAsString("EntityType").toString()));
				// The LastPrimaryOn, LastSecondaryOn, LastTertiaryOn and LastTransferToFOSOn
				// values are stored as the raw strings from the reply. No date parsing is done
				// here.
				if (entity.hasProperty("LastPrimaryOn"))
					accBalance.setLastPrimaryOn((entity.getPrimitivePropertyAsString("LastPrimaryOn").toString()));
				if (entity.hasProperty("LastPrimaryAmount"))
					accBalance.setLastPrimaryAmount(Double.parseDouble(entity.getPrimitivePropertyAsString("LastPrimaryAmount").toString()));
				if (entity.hasProperty("LastSecondaryOn"))
					accBalance.setLastSecondaryOn((entity.getPrimitivePropertyAsString("LastSecondaryOn").toString()));
				if (entity.hasProperty("LastSecondaryAmount"))
					accBalance.setLastSecondaryAmount(Double.parseDouble(entity.getPrimitivePropertyAsString("LastSecondaryAmount").toString()));
				if (entity.hasProperty("LastTertiaryOn"))
					accBalance.setLastTertiaryOn((entity.getPrimitivePropertyAsString("LastTertiaryOn").toString()));
				if (entity.hasProperty("LastTertiaryAmount"))
					accBalance.setLastTertiaryAmount(Double.parseDouble(entity.getPrimitivePropertyAsString("LastTertiaryAmount").toString()));
				if (entity.hasProperty("LastTransferToFOSOn"))
					accBalance.setLastTransferToFOSOn((entity.getPrimitivePropertyAsString("LastTransferToFOSOn").toString()));
				if (entity.hasProperty("LastTransferToFOSAmount"))
					accBalance.setLastTransferToFOSAmount(Double.parseDouble(entity.getPrimitivePropertyAsString("LastTransferToFOSAmount").toString()));
				if (entity.hasProperty("WalletName"))
					accBalance.setWalletName((entity.getPrimitivePropertyAsString("WalletName").toString()));
				if (entity.hasProperty("WalletAccountBalance"))
					accBalance.setWalletAccountBalance(Double.parseDouble(entity.getPrimitivePropertyAsString("WalletAccountBalance").toString()));
				// BonusPoint goes through Integer.parseInt, so decimal text such as "2.5" throws,
				// while the balance and amount fields accept decimals through Double.parseDouble.
				if (entity.hasProperty("BonusPoint"))
					accBalance.setBonusPoint(Integer.parseInt(entity.getPrimitivePropertyAsString("BonusPoint").toString()));
				if (entity.hasProperty("AccountBalance"))
					accBalance.setAccountBalance(Double.parseDouble(entity.getPrimitivePropertyAsString("AccountBalance").toString()));
				if (entity.hasProperty("WalletAccountBalance"))
					accBalance.setWalletAccountBalance(Double.parseDouble(entity.getPrimitivePropertyAsString("WalletAccountBalance").toString()));
				dealerList.add(accBalance);
			}
		}
		return dealerList;
	}

	/**
	 * Reads offer summary rows for an entity through DashbordGetOfferSummaryDL, with the operation
	 * name used as spelled. Null reply gives null.
	 */
	public ArrayList<AccountSummaryRequest> getAccountSummaryList(int companyID, String entityType, int entityId) throws CustomException {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss.SSS");
		SoapHelper sp = new SoapHelper(Configuration.EPRS_URL, Configuration.EPRS_USERNAME, SERVICE_PASSWORD, "DashbordGetOfferSummaryDL", new String[][] { { "CompanyID", "" + companyID }, { "EntityType", "" + entityType }, { "EntityID", "" + entityId }});
		SoapObject soapObj = (SoapObject) sp.callMethod();
		if (soapObj == null)
			return null;
		ArrayList<AccountSummaryRequest> dealerList = new ArrayList<AccountSummaryRequest>();
		if (soapObj.hasProperty("ErrorCode")) {
			if (!soapObj.getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
				String errMsg = "";
				// This operation reports its message under ErrorDesc, not ErrorDescription. A
				// non-zero ErrorCode without ErrorDesc throws a CustomException with an empty
				// message.
				if (soapObj.hasProperty("ErrorDesc"))
					errMsg = soapObj.getProperty("ErrorDesc").toString();
				throw new CustomException(errMsg);
			}
		}

		// There is no wrapper list here. Every top-level child of the reply is cast to SoapObject
		// and read as one offer row.
		for (int i = 0; i < soapObj.getPropertyCount(); i++) {
			SoapObject acntReqDt = (SoapObject) soapObj.getProperty(i);

			AccountSummaryRequest dLAcntSummryRequest = new AccountSummaryRequest();
			if (acntReqDt.hasProperty("OfferName"))
				dLAcntSummryRequest.setOfferName((acntReqDt.getPrimitivePropertyAsString("OfferName").toString()));
			// The LM and MTD counts are parsed as int and the missed amounts as double. A missing
			// field leaves the AccountSummaryRequest default.
			if (acntReqDt.hasProperty("OfferCountLM"))
				dLAcntSummryRequest.setOfferCountLM(Integer.parseInt((acntReqDt.getPrimitivePropertyAsString("OfferCountLM").toString())));
			if (acntReqDt.hasProperty("OfferCountMTD"))
				dLAcntSummryRequest.setOfferCountMTD(Integer.parseInt((acntReqDt.getPrimitivePropertyAsString("OfferCountMTD").toString())));
			if (acntReqDt.hasProperty("MissedOfferCountLM"))
				dLAcntSummryRequest.setMissedOfferCountLM(Integer.parseInt((acntReqDt.getPrimitivePropertyAsString("MissedOfferCountLM").toString())));
			if (acntReqDt.hasProperty("MissedOfferCountMTD"))
				dLAcntSummryRequest.setMissedOfferCountMTD(Integer.parseInt((acntReqDt.getPrimitivePropertyAsString("MissedOfferCountMTD").toString())));
			if (acntReqDt.hasProperty("MissedOfferAmountLM"))
				dLAcntSummryRequest.setMissedOfferAmountLM(Double.parseDouble((acntReqDt.getPrimitivePropertyAsString("MissedOfferAmountLM").toString())));
			if (acntReqDt.hasProperty("MissedOfferAmountMTD"))
				dLAcntSummryRequest.setMissedOfferAmountMTD(Double.parseDouble((acntReqDt.getPrimitivePropertyAsString("MissedOfferAmountMTD").toString())));

			dealerList.add(dLAcntSummryRequest);
		}
		return dealerList;
	}

	/**
	 * Asks DownloadEntityDocument for an entity's document and returns the reply's string form.
	 * Unlike most methods here, a null reply throws "No document found!" instead of returning
	 * null.
	 */
	public String getInvoiceDownLoad(int entityId) throws CustomException {
		SoapHelper sp = new SoapHelper(Configuration.EPRS_URL, Configuration.EPRS_USERNAME, SERVICE_PASSWORD, "DownloadEntityDocument", new String[][] { { "EntityID", "" + entityId } });
		// The reply is kept as Object because it may be a primitive value rather than a
		// SoapObject. The error checks below handle both forms.
		Object soapObj = sp.callMethod();
		if (soapObj == null)
			throw new CustomException("No document found!");

		// Both checks test the string form of the whole response, so a match anywhere in it
		// counts, values included. "CustomErrorMsg" is tested first and takes the colon-split
		// message. The lowercase "error" test runs only after it and reads the "error" property
		// of an object reply, or takes the whole text of a primitive reply.
		if (soapObj.toString().contains("CustomErrorMsg")) {
			Log.d("CustomError", "throw error");
			throw new CustomException(soapObj.toString().substring(soapObj.toString().indexOf(":") + 1));
		}
		if (soapObj.toString().contains("error")) {
			Log.d("error", "throw error");
			// For a primitive reply there is no property to read, so its whole text becomes the
			// exception message.
			if (!(soapObj instanceof SoapObject)) {
				throw new CustomException(soapObj.toString());
			}
			SoapObject res = (SoapObject) soapObj;
			throw new CustomException(res.getProperty("error").toString());
		}

		// On success the caller gets toString of the reply. For a primitive reply that is its
		// value; for a SoapObject it is ksoap2's text rendering of the whole object.
		return soapObj.toString();
	}

	/**
	 * The operation name comes from the caller, so one parser serves every dashboard operation
	 * that replies with the section names below. The parameters are CompanyID, EntityType and
	 * EntityID. A null reply throws "Details not available."
	 */
	public ArrayList<DSDLDashboardKPI> getDSDLKpiDetails(int companyID, int entityId, String entityType, String ws_methodname) throws CustomException {
		SoapHelper sp = new SoapHelper(Configuration.EPRS_URL, Configuration.EPRS_USERNAME, SERVICE_PASSWORD, ws_methodname, new String[][] { { "CompanyID", "" + companyID }, { "EntityType", "" + entityType }, { "EntityID", "" + entityId }});
		SoapObject soapObj = (SoapObject) sp.callMethod();
		if (soapObj == null)
			throw new CustomException("Details not available.");

		ArrayList<DSDLDashboardKPI> dealerList = new ArrayList<DSDLDashboardKPI>();
		if (soapObj.hasProperty("ErrorCode")) {
			if (!soapObj.getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
				String errMsg = "";
				if (soapObj.hasProperty("ErrorDescription"))
					errMsg = soapObj.getProperty("ErrorDescription").toString();
				throw new CustomException(errMsg);
			}
		}
		// One DSDLDashboardKPI is created here, and whichever of the five sections appear all
		// write into it. EntityType, EntityID and RespectiveMasterID appear in every section, so a
		// later section's values overwrite an earlier one's. The object is appended to the list
		// after each section that is found.
		DSDLDashboardKPI dLDashbrdInfo = new DSDLDashboardKPI();
		// WSDashbordDL carries SEC and UTL amount/count pairs for the MTD, YSTD and FTD periods.
		// Amounts are parsed as double and counts as int.
		if (soapObj.hasProperty("WSDashbordDL")) {
			SoapObject folder = (SoapObject) soapObj.getProperty("WSDashbordDL");

			if (folder.hasProperty("EntityType"))
				dLDashbrdInfo.setEntityType(folder.getPrimitivePropertyAsString("EntityType").toString());
			if (folder.hasProperty("EntityID"))
				dLDashbrdInfo.setEntityID(Integer.parseInt(folder.getPrimitivePropertyAsString("EntityID").toString()));
			if (folder.hasProperty("RespectiveMasterID"))
				dLDashbrdInfo.setRespectiveMasterID(Integer.parseInt(folder.getPrimitivePropertyAsString("RespectiveMasterID").toString()));
			if (folder.hasProperty("MTDSECAmt"))
				dLDashbrdInfo.setMtdSECAmt(Double.parseDouble(folder.getPrimitivePropertyAsString("MTDSECAmt").toString()));
			if (folder.hasProperty("MTDSECCount"))
				dLDashbrdInfo.setMtdSECCount(Integer.parseInt(folder.getPrimitivePropertyAsString("MTDSECCount").toString()));
			if (folder.hasProperty("MTDUTLAmt"))
				dLDashbrdInfo.setMtdUTLAmt(Double.parseDouble(folder.getPrimitivePropertyAsString("MTDUTLAmt").toString()));
			if (folder.hasProperty("MTDUTLCount"))
				dLDashbrdInfo.setMtdUTLCount(Integer.parseInt(folder.getPrimitivePropertyAsString("MTDUTLCount").toString()));

			if (folder.hasProperty("YSTDSECAmt"))
				dLDashbrdInfo.setYstdSECAmt(Double.parseDouble(folder.getPrimitivePropertyAsString("YSTDSECAmt").toString()));
			if (folder.hasProperty("YSTDSECCount"))
				dLDashbrdInfo.setYstdSECCount(Integer.parseInt(folder.getPrimitivePropertyAsString("YSTDSECCount").toString()));
			if (folder.hasProperty("YSTDUTLAmt"))
				dLDashbrdInfo.setYstdUTLAmt(Double.parseDouble(folder.getPrimitivePropertyAsString("YSTDUTLAmt").toString()));
			if (folder.hasProperty("YSTDUTLCount"))
				dLDashbrdInfo.setYstdUTLCount(Integer.parseInt(folder.getPrimitivePropertyAsString("YSTDUTLCount").toString()));

			if (folder.hasProperty("FTDSECAmt"))
				dLDashbrdInfo.setFtdSECAmt(Double.parseDouble(folder.getPrimitivePropertyAsString("FTDSECAmt").toString()));
			if (folder.hasProperty("FTDSECCount"))
				dLDashbrdInfo.setFtdSECCount(Integer.parseInt(folder.getPrimitivePropertyAsString("FTDSECCount").toString()));
			if (folder.hasProperty("FTDUTLAmt"))
				dLDashbrdInfo.setFtdUTLAmt(Double.parseDouble(folder.getPrimitivePropertyAsString("FTDUTLAmt").toString()));
			if (folder.hasProperty("FTDUTLCount"))
				dLDashbrdInfo.setFtdUTLCount(Integer.parseInt(folder.getPrimitivePropertyAsString("FTDUTLCount").toString()));

			dealerList.add(dLDashbrdInfo);
		}

		// WSDashbordDLForDS adds dealer figures: TotalDealer, ActiveDL, TerminatedDL and
		// BalanceDL1500 as ints, and DLBalance as a double.
		if (soapObj.hasProperty("WSDashbordDLForDS")) {
			SoapObject folder = (SoapObject) soapObj.getProperty("WSDashbordDLForDS");

			if (folder.hasProperty("EntityType"))
				dLDashbrdInfo.setEntityType(folder.getPrimitivePropertyAsString("EntityType").toString());
			if (folder.hasProperty("EntityID"))
				dLDashbrdInfo.setEntityID(Integer.parseInt(folder.getPrimitivePropertyAsString("EntityID").toString()));
			if (folder.hasProperty("RespectiveMasterID"))
				dLDashbrdInfo.setRespectiveMasterID(Integer.parseInt(folder.getPrimitivePropertyAsString("RespectiveMasterID").toString()));
			if (folder.hasProperty("TotalDealer"))
				dLDashbrdInfo.setTotalDealer(Integer.parseInt(folder.getPrimitivePropertyAsString("TotalDealer").toString()));
			if (folder.hasProperty("ActiveDL"))
				dLDashbrdInfo.setActiveDL(Integer.parseInt(folder.getPrimitivePropertyAsString("ActiveDL").toString()));
			if (folder.hasProperty("TerminatedDL"))
				dLDashbrdInfo.setTerminatedDL(Integer.parseInt(folder.getPrimitivePropertyAsString("TerminatedDL").toString()));
			// The name BalanceDL1500 is matched exactly as written. The value is parsed as a whole
			// number.
			if (folder.hasProperty("BalanceDL1500"))
				dLDashbrdInfo.setBalanceDL1500(Integer.parseInt(folder.getPrimitivePropertyAsString("BalanceDL1500").toString()));
			if (folder.hasProperty("DLBalance"))
				dLDashbrdInfo.setdLBalance(Double.parseDouble(folder.getPrimitivePropertyAsString("DLBalance").toString()));

			dealerList.add(dLDashbrdInfo);

		}

		// WSDashbordFOSForDS fills the FOS counts, FOSBalance and NoofDealerTagged. These use
		// setters separate from the dealer section, so both sets of figures can coexist on the one
		// object.
		if (soapObj.hasProperty("WSDashbordFOSForDS")) {
			SoapObject folder = (SoapObject) soapObj.getProperty("WSDashbordFOSForDS");

			if (folder.hasProperty("EntityType"))
				dLDashbrdInfo.setEntityType(folder.getPrimitivePropertyAsString("EntityType").toString());
			if (folder.hasProperty("EntityID"))
				dLDashbrdInfo.setEntityID(Integer.parseInt(folder.getPrimitivePropertyAsString("EntityID").toString()));
			if (folder.hasProperty("RespectiveMasterID"))
				dLDashbrdInfo.setRespectiveMasterID(Integer.parseInt(folder.getPrimitivePropertyAsString("RespectiveMasterID").toString()));
			if (folder.hasProperty("TotalFOS"))
				dLDashbrdInfo.setTotalFOS(Integer.parseInt(folder.getPrimitivePropertyAsString("TotalFOS").toString()));
			if (folder.hasProperty("ActiveFOS"))
				dLDashbrdInfo.setActiveFOS(Integer.parseInt(folder.getPrimitivePropertyAsString("ActiveFOS").toString()));
			if (folder.hasProperty("PendingFOS"))
				dLDashbrdInfo.setPendingFOS(Integer.parseInt(folder.getPrimitivePropertyAsString("PendingFOS").toString()));
			if (folder.hasProperty("FOSBalance"))
				dLDashbrdInfo.setfOSBalance(Double.parseDouble(folder.getPrimitivePropertyAsString("FOSBalance").toString()));
			if (folder.hasProperty("NoofDealerTagged"))
				dLDashbrdInfo.setNoofDealerTagged(Integer.parseInt(folder.getPrimitivePropertyAsString("NoofDealerTagged").toString()));

			dealerList.add(dLDashbrdInfo);
		}

		// WSDashbordSOFSummaryDS: NACHEnabled is parsed as an int and NACHAutoDebitDate is kept as
		// raw text. The other monetary fields are parsed as doubles.
		if (soapObj.hasProperty("WSDashbordSOFSummaryDS")) {
			SoapObject folder = (SoapObject) soapObj.getProperty("WSDashbordSOFSummaryDS");

			if (folder.hasProperty("EntityType"))
				dLDashbrdInfo.setEntityType(folder.getPrimitivePropertyAsString("EntityType").toString());
			if (folder.hasProperty("EntityID"))
				dLDashbrdInfo.setEntityID(Integer.parseInt(folder.getPrimitivePropertyAsString("EntityID").toString()));
			if (folder.hasProperty("RespectiveMasterID"))
				dLDashbrdInfo.setRespectiveMasterID(Integer.parseInt(folder.getPrimitivePropertyAsString("RespectiveMasterID").toString()));
			if (folder.hasProperty("MinOrderAmount"))
				dLDashbrdInfo.setMinOrderAmount(Double.parseDouble(folder.getPrimitivePropertyAsString("MinOrderAmount").toString()));
			if (folder.hasProperty("PerDayUTL"))
				dLDashbrdInfo.setPerDayUTL(Double.parseDouble(folder.getPrimitivePropertyAsString("PerDayUTL").toString()));
			if (folder.hasProperty("NACHEnabled"))
				dLDashbrdInfo.setnACHEnabled(Integer.parseInt(folder.getPrimitivePropertyAsString("NACHEnabled").toString()));
			if (folder.hasProperty("NACHIntimationAmt"))
				dLDashbrdInfo.setnACHIntimationAmt(Double.parseDouble(folder.getPrimitivePropertyAsString("NACHIntimationAmt").toString()));
			if (folder.hasProperty("NACHActionAmt"))
				dLDashbrdInfo.setnACHActionAmt(Double.parseDouble(folder.getPrimitivePropertyAsString("NACHActionAmt").toString()));
			if (folder.hasProperty("NACHAutoDebitDate"))
				dLDashbrdInfo.setnACHAutoDebitDate((folder.getPrimitivePropertyAsString("NACHAutoDebitDate").toString()));

			dealerList.add(dLDashbrdInfo);
		}

		// WSDashbordDSTranSummary repeats the property names MTDUTLAmt, YSTDUTLAmt and FTDUTLAmt
		// from WSDashbordDL. It stores them through different setters (setmTDUTLAmt and similar),
		// so the two sections do not overwrite each other's UTL figures.
		if (soapObj.hasProperty("WSDashbordDSTranSummary")) {
			SoapObject folder = (SoapObject) soapObj.getProperty("WSDashbordDSTranSummary");

			if (folder.hasProperty("EntityType"))
				dLDashbrdInfo.setEntityType(folder.getPrimitivePropertyAsString("EntityType").toString());
			if (folder.hasProperty("EntityID"))
				dLDashbrdInfo.setEntityID(Integer.parseInt(folder.getPrimitivePropertyAsString("EntityID").toString()));
			if (folder.hasProperty("RespectiveMasterID"))
				dLDashbrdInfo.setRespectiveMasterID(Integer.parseInt(folder.getPrimitivePropertyAsString("RespectiveMasterID").toString()));
			if (folder.hasProperty("MTDPRIAmt"))
				dLDashbrdInfo.setmTDPRIAmt(Double.parseDouble(folder.getPrimitivePropertyAsString("MTDPRIAmt").toString()));
			if (folder.hasProperty("MTDPRICount"))
				dLDashbrdInfo.setmTDPRICount(Integer.parseInt(folder.getPrimitivePropertyAsString("MTDPRICount").toString()));
			if (folder.hasProperty("MTDUTLAmt"))
				dLDashbrdInfo.setmTDUTLAmt(Double.parseDouble(folder.getPrimitivePropertyAsString("MTDUTLAmt").toString()));
			if (folder.hasProperty("MTDUTLCount"))
				dLDashbrdInfo.setmTDUTLCount(Integer.parseInt(folder.getPrimitivePropertyAsString("MTDUTLCount").toString()));
			if (folder.hasProperty("YSTDPRIAmt"))
				dLDashbrdInfo.setySTDPRIAmt(Double.parseDouble(folder.getPrimitivePropertyAsString("YSTDPRIAmt").toString()));
			if (folder.hasProperty("YSTDPRICount"))
				dLDashbrdInfo.setySTDPRICount(Integer.parseInt(folder.getPrimitivePropertyAsString("YSTDPRICount").toString()));
			if (folder.hasProperty("YSTDUTLAmt"))
				dLDashbrdInfo.setySTDUTLAmt(Double.parseDouble(folder.getPrimitivePropertyAsString("YSTDUTLAmt").toString()));
			if (folder.hasProperty("YSTDUTLCount"))
				dLDashbrdInfo.setySTDUTLCount(Integer.parseInt(folder.getPrimitivePropertyAsString("YSTDUTLCount").toString()));
			if (folder.hasProperty("FTDPRIAmt"))
				dLDashbrdInfo.setfTDPRIAmt(Double.parseDouble(folder.getPrimitivePropertyAsString("FTDPRIAmt").toString()));
			if (folder.hasProperty("FTDPRICount"))
				dLDashbrdInfo.setfTDPRICount(Integer.parseInt(folder.getPrimitivePropertyAsString("FTDPRICount").toString()));
			if (folder.hasProperty("FTDUTLAmt"))
				dLDashbrdInfo.setfTDUTLAmt(Double.parseDouble(folder.getPrimitivePropertyAsString("FTDUTLAmt").toString()));
			if (folder.hasProperty("FTDUTLCount"))
				dLDashbrdInfo.setfTDUTLCount(Integer.parseInt(folder.getPrimitivePropertyAsString("FTDUTLCount").toString()));

			dealerList.add(dLDashbrdInfo);
		}

		// With none of the five sections present, the list comes back empty.
		return dealerList;
	}

	/**
	 * Reads partner voucher rows through GetEntityPartnerVoucherDetails, always sending FlgType
	 * "M" along with the entity id. A null reply throws "Details not available."
	 */
	public ArrayList<EntityAccountBalanceInfo> getPartnerVoucherDetails(int entityId) throws CustomException {
		SoapHelper sp = new SoapHelper(Configuration.EPRS_URL, Configuration.EPRS_USERNAME, SERVICE_PASSWORD, "GetEntityPartnerVoucherDetails", new String[][] { { "FlgType", "M" }, { "EntityID", "" + entityId }});
		SoapObject soapObj = (SoapObject) sp.callMethod();
		if (soapObj == null)
			throw new CustomException("Details not available.");
		ArrayList<EntityAccountBalanceInfo> vchrDt = new ArrayList<EntityAccountBalanceInfo>();
		if (soapObj.hasProperty("ErrorCode")) {
			if (!soapObj.getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
				String errMsg = "";
				if (soapObj.hasProperty("ErrorDescription"))
					errMsg = soapObj.getProperty("ErrorDescription").toString();
				throw new CustomException(errMsg);
			}
		}

		// The wrapper name starts with a lowercase letter and is matched exactly as written. If it
		// is absent, an empty list is returned.
		if (soapObj.hasProperty("entityPartnerVoucherDetailsList")) {
			SoapObject groupList = (SoapObject) soapObj.getProperty("entityPartnerVoucherDetailsList");
			for (int i = 0; i < groupList.getPropertyCount(); i++) {
				SoapObject group = (SoapObject) groupList.getProperty(i);

				EntityAccountBalanceInfo partnerVoucherDetals = new EntityAccountBalanceInfo();

				if (group.hasProperty("EntityID"))
					partnerVoucherDetals.setEntityID(Integer.parseInt(group.getPrimitivePropertyAsString("EntityID").toString()));
				if (group.hasProperty("EntityType"))
					partnerVoucherDetals.setEntityType(group.getPrimitivePropertyAsString("EntityType").toString());
				if (group.hasProperty("TransactionDate"))
					partnerVoucherDetals.setTransactionDate(group.getPrimitivePropertyAsString("TransactionDate").toString());
				if (group.hasProperty("TransactionNo"))
					partnerVoucherDetals.setTransactionNo(group.getPrimitivePropertyAsString("TransactionNo").toString());
				if (group.hasProperty("Amount"))
					partnerVoucherDetals.setAmount(Double.parseDouble(group.getPrimitivePropertyAsString("Amount").toString()));
				// BonusAmount is parsed as an int, while Amount and NetAmount are doubles. A value
				// such as "10.5" here raises NumberFormatException.
				if (group.hasProperty("BonusAmount"))
					partnerVoucherDetals.setBonusAmount(Integer.parseInt(group.getPrimitivePropertyAsString("BonusAmount").toString()));
				if (group.hasProperty("NetAmount"))
					partnerVoucherDetals.setNetAmount(Double.parseDouble(group.getPrimitivePropertyAsString("NetAmount").toString()));
				if (group.hasProperty("DetailsType"))
					partnerVoucherDetals.setDetailsType(group.getPrimitivePropertyAsString("DetailsType").toString());
				if (group.hasProperty("PartnerName"))
					partnerVoucherDetals.setPartnerName(group.getPrimitivePropertyAsString("PartnerName").toString());
				if (group.hasProperty("VoucherCode"))
					partnerVoucherDetals.setVoucherCode(group.getPrimitivePropertyAsString("VoucherCode").toString());

				vchrDt.add(partnerVoucherDetals);
			}
			// The isEmpty check keeps get(0) from throwing IndexOutOfBoundsException when the
			// wrapper list has no children.
			if (!vchrDt.isEmpty())
				Log.i("AcntBalArrList", "Size==" + vchrDt.size() + "/" + vchrDt.get(0).getEntityID());
		}
		return vchrDt;
	}

	/**
	 * Fetches cashback offers for an entity. A null reply returns null, and this operation's
	 * failures are recognised only by an "error" child property, with no ErrorCode check.
	 */
	public ArrayList<CashBackOfferDetails> getCashBackOfferDetails(int entityId, String entityType) throws CustomException {
		SoapHelper sp = new SoapHelper(Configuration.EPRS_URL, Configuration.EPRS_USERNAME, SERVICE_PASSWORD, "GetCashBackOfferList", new String[][] { { "EntityID", "" + entityId }, { "EntityType", entityType }});
		SoapObject soapObj = (SoapObject) sp.callMethod();
		if (soapObj == null)
			return null;

		// This tests for a property named error, not for the word anywhere in the reply's text as
		// the string-based handlers do.
		if (soapObj.hasProperty("error")) {
			Log.d("error", "throw error");
			throw new CustomException(soapObj.getProperty("error").toString());
		}

		// The rows are parsed by getCashBackOfferDetailsResponse, which reads every top-level
		// child of this reply.
		ArrayList<CashBackOfferDetails> cashbackDetailsList = getCashBackOfferDetailsResponse(soapObj);

		return cashbackDetailsList;
	}

	/**
	 * Reads transaction history between two dates. startDate and endDate are sent exactly as
	 * given, so any formatting must be done by the caller. A null reply returns null.
	 */
	public ArrayList<TransactonDetails> getEprsTransDetails(int companyID, int entityId, String startDate, String endDate) throws CustomException {
		SoapHelper sp = new SoapHelper(Configuration.EPRS_URL, Configuration.EPRS_USERNAME, SERVICE_PASSWORD, "GetTransactionSummaryByEntityID", new String[][] { { "CompanyID", "" + companyID }, { "EntityID", "" + entityId }, { "StartDate", startDate }, { "EndDate", endDate }});
		SoapObject soapObj = (SoapObject) sp.callMethod();
		if (soapObj == null)
			return null;
		ArrayList<TransactonDetails> trnsctnDt = new ArrayList<TransactonDetails>();
		if (soapObj.hasProperty("ErrorCode")) {
			if (!soapObj.getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
				String errMsg = "";
				if (soapObj.hasProperty("ErrorDescription"))
					errMsg = soapObj.getProperty("ErrorDescription").toString();
				throw new CustomException(errMsg);
			}
		}

		// Despite the wrapper's name, the loop runs over however many children the reply has and
		// sets no limit of five.
		if (soapObj.hasProperty("Last5TransactionsList")) {
			SoapObject last5TrnsctnList = (SoapObject) soapObj.getProperty("Last5TransactionsList");

			for (int i = 0; i < last5TrnsctnList.getPropertyCount(); i++) {
				SoapObject last5Trnsctn = (SoapObject) last5TrnsctnList.getProperty(i);

				TransactonDetails trnsactnDesc = new TransactonDetails();

				if (last5Trnsctn.hasProperty("SourceRefNo"))
					trnsactnDesc.setSourceRefNo(last5Trnsctn.getPrimitivePropertyAsString("SourceRefNo").toString());
				// VoucherDate is kept as a string in sourceRefDate here, whereas the VC
				// transaction lookups turn the same property into a Date via convertStrToDate.
				if (last5Trnsctn.hasProperty("VoucherDate"))
					trnsactnDesc.setSourceRefDate(last5Trnsctn.getPrimitivePropertyAsString("VoucherDate").toString());
				if (last5Trnsctn.hasProperty("EntityTypeTo"))
					trnsactnDesc.setEntityTypeTo(last5Trnsctn.getPrimitivePropertyAsString("EntityTypeTo").toString());
				if (last5Trnsctn.hasProperty("EntityIDTo"))
					trnsactnDesc.setEntityIDTo(Integer.parseInt(last5Trnsctn.getPrimitivePropertyAsString("EntityIDTo").toString()));
				if (last5Trnsctn.hasProperty("EntityToName"))
					trnsactnDesc.setEntityToName(last5Trnsctn.getPrimitivePropertyAsString("EntityToName").toString());
				if (last5Trnsctn.hasProperty("TotalAmount"))
					trnsactnDesc.setTotalAmount(Double.parseDouble(last5Trnsctn.getPrimitivePropertyAsString("TotalAmount").toString()));
				if (last5Trnsctn.hasProperty("WalletName"))
					trnsactnDesc.setWalletName(last5Trnsctn.getPrimitivePropertyAsString("WalletName").toString());
				if (last5Trnsctn.hasProperty("ItemNo"))
					trnsactnDesc.setItemNo(last5Trnsctn.getPrimitivePropertyAsString("ItemNo").toString());

				trnsctnDt.add(trnsactnDesc);
			}
		}

		return trnsctnDt;
	}

	// To get dealer details searched by amount
	public ArrayList<DealerDetails> getDealerByAmountDetails(int companyID, int entityIdFrom, int searchAmount) throws CustomException {
		SoapHelper sp = new SoapHelper(Configuration.EPRS_URL, Configuration.EPRS_USERNAME, SERVICE_PASSWORD, "GetDealerDetailsByAmount", new String[][] { { "CompanyID", "" + companyID }, { "EntityIDFrom", "" + entityIdFrom }, { "SearchAmount", "" + searchAmount }});
		SoapObject soapObj = (SoapObject) sp.callMethod();
		if (soapObj == null) {
			return null;
		}
		ArrayList<DealerDetails> dealerList = new ArrayList<DealerDetails>();
		if (soapObj.hasProperty("ErrorCode")) {
			if (!soapObj.getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
				String errMsg = "";
				if (soapObj.hasProperty("ErrorDescription"))
					errMsg = soapObj.getProperty("ErrorDescription").toString();
				throw new CustomException(errMsg);
			}
		}

		// Rows come from DealerDetailsList. This lookup fills only the id, name, both mobile
		// numbers, email and balance.
		if (soapObj.hasProperty("DealerDetailsList")) {
			SoapObject dealerDetailList = (SoapObject) soapObj.getProperty("DealerDetailsList");

			for (int i = 0; i < dealerDetailList.getPropertyCount(); i++) {
				SoapObject dealer = (SoapObject) dealerDetailList.getProperty(i);

				DealerDetails dlrDetals = new DealerDetails();

				if (dealer.hasProperty("EntityID"))
					dlrDetals.setEntityId(Integer.parseInt(dealer.getPrimitivePropertyAsString("EntityID").toString()));
				if (dealer.hasProperty("DealerName"))
					dlrDetals.setDealerName((dealer.getPrimitivePropertyAsString("DealerName").toString()));
				if (dealer.hasProperty("MobileNoContact"))
					dlrDetals.setMobileNo(dealer.getPrimitivePropertyAsString("MobileNoContact").toString());
				if (dealer.hasProperty("MobileNoTransaction"))
					dlrDetals.setMobielNoTrans(dealer.getPrimitivePropertyAsString("MobileNoTransaction").toString());
				if (dealer.hasProperty("Email"))
					dlrDetals.setEmail(dealer.getPrimitivePropertyAsString("Email").toString());
				// AccountBalance is parsed as a double into accountBal. A non-numeric value throws
				// NumberFormatException.
				if (dealer.hasProperty("AccountBalance"))
					dlrDetals.setAccountBal(Double.parseDouble(dealer.getPrimitivePropertyAsString("AccountBalance").toString()));

				dealerList.add(dlrDetals);
			}
		}
		return dealerList;
	}

	// To get dealer details searched by dealer ID or mobile
	public ArrayList<DealerDetails> getDealerByIDMobileDetails(int companyID, int entityIdFrom, String searchMobileEntityId) throws CustomException {
		SoapHelper sp = new SoapHelper(Configuration.EPRS_URL, Configuration.EPRS_USERNAME, SERVICE_PASSWORD, "GetDealerDetailsByIDMobile", new String[][] { { "CompanyID", "" + companyID }, { "EntityIDFrom", "" + entityIdFrom }, { "SearchMobileEntityID", "" + searchMobileEntityId }});
		SoapObject soapObj = (SoapObject) sp.callMethod();
		if (soapObj == null)
			return null;
		ArrayList<DealerDetails> dealerList = new ArrayList<DealerDetails>();
		if (soapObj.hasProperty("ErrorCode")) {
			if (!soapObj.getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
				String errMsg = "";
				if (soapObj.hasProperty("ErrorDescription"))
					errMsg = soapObj.getProperty("ErrorDescription").toString();
				throw new CustomException(errMsg);
			}
		}

		if (soapObj.hasProperty("DealerDetailsList")) {
			SoapObject dealerDetailList = (SoapObject) soapObj.getProperty("DealerDetailsList");

			for (int i = 0; i < dealerDetailList.getPropertyCount(); i++) {
				SoapObject dealer = (SoapObject) dealerDetailList.getProperty(i);

				DealerDetails dlrDetals = new DealerDetails();

				if (dealer.hasProperty("EntityID"))
					dlrDetals.setEntityId(Integer.parseInt(dealer.getPrimitivePropertyAsString("EntityID").toString()));
				if (dealer.hasProperty("DealerName"))
					dlrDetals.setDealerName((dealer.getPrimitivePropertyAsString("DealerName").toString()));
				if (dealer.hasProperty("MobileNoContact"))
					dlrDetals.setMobileNo(dealer.getPrimitivePropertyAsString("MobileNoContact").toString());
				if (dealer.hasProperty("MobileNoTransaction"))
					dlrDetals.setMobielNoTrans(dealer.getPrimitivePropertyAsString("MobileNoTransaction").toString());
				if (dealer.hasProperty("Email"))
					dlrDetals.setEmail(dealer.getPrimitivePropertyAsString("Email").toString());
				// Compared with the amount search, this mapping also reads Address, DSID, DSName,
				// FOSID and FOSName. DSID and FOSID are parsed as ints.
				if (dealer.hasProperty("Address"))
					dlrDetals.setAddress(dealer.getPrimitivePropertyAsString("Address").toString());
				if (dealer.hasProperty("DSID"))
					dlrDetals.setDsID(Integer.parseInt(dealer.getPrimitivePropertyAsString("DSID").toString()));
				if (dealer.hasProperty("DSName"))
					dlrDetals.setDsName(dealer.getPrimitivePropertyAsString("DSName").toString());
				if (dealer.hasProperty("FOSID"))
					dlrDetals.setFosID(Integer.parseInt(dealer.getPrimitivePropertyAsString("FOSID").toString()));
				if (dealer.hasProperty("FOSName"))
					dlrDetals.setFosName(dealer.getPrimitivePropertyAsString("FOSName").toString());
				if (dealer.hasProperty("AccountBalance"))
					dlrDetals.setAccountBal(Double.parseDouble(dealer.getPrimitivePropertyAsString("AccountBalance").toString()));

				dealerList.add(dlrDetals);
			}
		}

		return dealerList;
	}

	/**
	 * Checks a source/target entity pair for a given process and returns the target's details from
	 * EntityDetailsList. A null reply returns null, and an empty list means the reply carried no
	 * entity rows.
	 */
	public ArrayList<DealerDetails> validateEntityForTransfer(int companyID, int entityIdFrom, int entityIdTo, String process) throws CustomException {
		SoapHelper sp = new SoapHelper(Configuration.EPRS_URL, Configuration.EPRS_USERNAME, SERVICE_PASSWORD, "ValidateEntityForTransfer", new String[][] { { "CompanyID", "" + companyID }, { "EntityIDFrom", "" + entityIdFrom }, { "EntityIDTo", "" + entityIdTo }, { "Process", process }});
		SoapObject soapObj = (SoapObject) sp.callMethod();
		if (soapObj == null)
			return null;
		ArrayList<DealerDetails> dealerList = new ArrayList<DealerDetails>();
		if (soapObj.hasProperty("ErrorCode")) {
			if (!soapObj.getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
				String errMsg = "";
				if (soapObj.hasProperty("ErrorDescription"))
					errMsg = soapObj.getProperty("ErrorDescription").toString();
				throw new CustomException(errMsg);
			}
		}

		if (soapObj.hasProperty("EntityDetailsList")) {
			SoapObject dealerDetailList = (SoapObject) soapObj.getProperty("EntityDetailsList");

			for (int i = 0; i < dealerDetailList.getPropertyCount(); i++) {
				SoapObject dealer = (SoapObject) dealerDetailList.getProperty(i);

				DealerDetails dlrDetals = new DealerDetails();

				if (dealer.hasProperty("EntityID"))
					dlrDetals.setEntityId(Integer.parseInt(dealer.getPrimitivePropertyAsString("EntityID").toString()));
				// EntityName is stored through setDealerName, so DealerDetails holds any entity
				// type returned here, not only dealers.
				if (dealer.hasProperty("EntityName"))
					dlrDetals.setDealerName((dealer.getPrimitivePropertyAsString("EntityName").toString()));
				if (dealer.hasProperty("MobileNoContact"))
					dlrDetals.setMobileNo(dealer.getPrimitivePropertyAsString("MobileNoContact").toString());
				if (dealer.hasProperty("MobileNoTransaction"))
					dlrDetals.setMobielNoTrans(dealer.getPrimitivePropertyAsString("MobileNoTransaction").toString());
				if (dealer.hasProperty("Email"))
					dlrDetals.setEmail(dealer.getPrimitivePropertyAsString("Email").toString());
				if (dealer.hasProperty("Address"))
					dlrDetals.setAddress(dealer.getPrimitivePropertyAsString("Address").toString());
				if (dealer.hasProperty("DSID"))
					dlrDetals.setDsID(Integer.parseInt(dealer.getPrimitivePropertyAsString("DSID").toString()));
				if (dealer.hasProperty("DSName"))
					dlrDetals.setDsName(dealer.getPrimitivePropertyAsString("DSName").toString());
				if (dealer.hasProperty("FOSID"))
					dlrDetals.setFosID(Integer.parseInt(dealer.getPrimitivePropertyAsString("FOSID").toString()));
				if (dealer.hasProperty("FOSName"))
					dlrDetals.setFosName(dealer.getPrimitivePropertyAsString("FOSName").toString());
				if (dealer.hasProperty("AccountBalance"))
					dlrDetals.setAccountBal(Double.parseDouble(dealer.getPrimitivePropertyAsString("AccountBalance").toString()));

				dealerList.add(dlrDetals);
			}
		}

		return dealerList;
	}

	/**
	 * Posts a forward transaction with the entity password read from
	 * SettingsServices.getPasswrd(ctx) rather than passed in. It returns the
	 * ProcessTransactionList rows, or null on a null reply.
	 */
	public ArrayList<TransactonDetails> insertProcessTransaction(Context ctx, int companyID, int entityIdFrom, int entityIdTo, int utilizationType, int itemType, String itmNo, String process, double amount, String remarks) throws CustomException {
		SoapHelper sp = null;
		// Exceptions raised while the request is being built, including those from reading the
		// stored password, are printed and not rethrown.
		try {
			// Amount is a double joined as "" + amount, which follows Double.toString. 100 is sent
			// as "100.0", and 10000000 as "1.0E7".
			sp = new SoapHelper(Configuration.EPRS_URL, Configuration.EPRS_USERNAME, SERVICE_PASSWORD, "InsertProcessForwardTransaction", new String[][] { { "CompanyID", "" + companyID }, { "Process", process }, { "EntityIDFrom", "" + entityIdFrom }, { "EntityPassword", "" + SettingsServices.getPasswrd(ctx) }, { "EntityIDTo", "" + entityIdTo }, { "UtilizationType", "" + utilizationType }, { "ItemType", "" + itemType }, { "ItemNo", "" + itmNo }, { "Amount", "" + amount }, { "Remarks", remarks }});

		} catch (Exception e) {
			e.printStackTrace();
		}
		SoapObject soapObj = (SoapObject) sp.callMethod();
		if (soapObj == null)
			return null;
		ArrayList<TransactonDetails> trnsctnDt = new ArrayList<TransactonDetails>();
		if (soapObj.hasProperty("ErrorCode")) {
			if (!soapObj.getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
				String errMsg = "";
				if (soapObj.hasProperty("ErrorDescription"))
					errMsg = soapObj.getProperty("ErrorDescription").toString();
				throw new CustomException(errMsg);
			}
		}

		if (soapObj.hasProperty("ProcessTransactionList")) {
			SoapObject prcsTrnList = (SoapObject) soapObj.getProperty("ProcessTransactionList");

			for (int i = 0; i < prcsTrnList.getPropertyCount(); i++) {
				SoapObject trnP = (SoapObject) prcsTrnList.getProperty(i);

				TransactonDetails prcTrn = new TransactonDetails();

				// This method reads a WebRequestFormNo property, while the other two
				// forward-transaction methods fill the same field from SourceRefNo.
				if (trnP.hasProperty("WebRequestFormNo"))
					prcTrn.setWebRequestFormNo(trnP.getPrimitivePropertyAsString("WebRequestFormNo").toString());
				if (trnP.hasProperty("EntityFromCurrentBalance"))
					prcTrn.setEntityFromCurrentBalance(Double.parseDouble(trnP.getPrimitivePropertyAsString("EntityFromCurrentBalance").toString()));
				if (trnP.hasProperty("EntityToCurrentBalance"))
					prcTrn.setEntityToCurrentBalance(Double.parseDouble(trnP.getPrimitivePropertyAsString("EntityToCurrentBalance").toString()));
				trnsctnDt.add(prcTrn);
			}
		}

		return trnsctnDt;
	}

	/**
	 * Submits a mobile-number change request to the mobile-app endpoint and returns the reply's
	 * string form on success. A null reply returns null.
	 */
	public String updateNewMobile(String entityType, int entityid, String newMobileNo, String remarks) throws CustomException {
		SoapHelper sp = new SoapHelper(Configuration.EPRS_MOBILEAPP_URL, Configuration.EPRS_MOBILEAPP_USERNAME, SERVICE_PASSWORD, "InsertMobileUpdateRequest", new String[][] { { "EntityType", "" + entityType }, { "EntityID", "" + entityid }, { "NewMobileNo", "" + newMobileNo }, { "Remarks", "" + remarks }});

		Object soapObj = sp.callMethod();
		String errMsg = "";
		if (soapObj == null)
			return null;
		// errMsg holds the text of the whole reply. That same text is the success result returned
		// at the end.
		errMsg = soapObj.toString();

		if (soapObj.toString().contains("CustomErrorMsg")) {
			Log.d("CustomError", "throw error");
			// The message is everything after the first colon, so "CustomErrorMsg: Not allowed"
			// gives " Not allowed", with the leading space kept. With no colon, indexOf returns
			// -1, the offset becomes 0, and the whole text is used.
			throw new CustomException(soapObj.toString().substring(soapObj.toString().indexOf(":") + 1));
		}
		// String.contains is case-sensitive, so a reply mentioning only "ErrorCode" or "Error"
		// does not trigger this branch. Only the lowercase "error" does.
		if (soapObj.toString().contains("error")) {
			Log.d("error", "throw error");
			if (!(soapObj instanceof SoapObject)) {
				throw new CustomException(soapObj.toString());
			}
			SoapObject res = (SoapObject) soapObj;
			throw new CustomException(res.getProperty("error").toString());
		}

		// Reaching this line means neither marker was found, so the reply text is treated as
		// success.
		return errMsg;
	}

	// To get details of transaction searched by transaction id/vc number
	public ArrayList<TransactonDetails> getTransactionDetailByTranIdVC(String entityType, int entityId, String searchBy, String vc_TranID) throws CustomException {
		SoapHelper sp = new SoapHelper(Configuration.EPRS_MOBILEAPP_URL, Configuration.EPRS_MOBILEAPP_USERNAME, SERVICE_PASSWORD, "GetTransactionDetailByTranIdVC", new String[][] { { "EntityType", "" + entityType }, { "EntityID", "" + entityId }, { "SearchBy", "" + searchBy }, { "VcNoTranID", "" + vc_TranID }});
		SoapObject soapObj = (SoapObject) sp.callMethod();
		if (soapObj == null)
			return null;
		ArrayList<TransactonDetails> trnsctnDt = new ArrayList<TransactonDetails>();

		if (soapObj.hasProperty("ErrorCode")) {
			if (!soapObj.getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
				String errMsg = "";
				if (soapObj.hasProperty("ErrorDescription"))
					errMsg = soapObj.getProperty("ErrorDescription").toString();
				throw new CustomException(errMsg);
			}
		}

		// The RequestVCTransferReversal property only gates the loop. Every top-level child is
		// then cast to SoapObject and read as a record.
		if (soapObj.hasProperty("RequestVCTransferReversal")) {
			for (int i = 0; i < soapObj.getPropertyCount(); i++) {
				SoapObject trnP = (SoapObject) soapObj.getProperty(i);

				TransactonDetails prcTrn = new TransactonDetails();

				if (trnP.hasProperty("EntityType"))
					prcTrn.setEntityTypeTo(trnP.getPrimitivePropertyAsString("EntityType").toString());
				if (trnP.hasProperty("EntityID"))
					prcTrn.setEntityIDTo(Integer.parseInt(trnP.getPrimitivePropertyAsString("EntityID").toString()));
				if (trnP.hasProperty("Amount"))
					prcTrn.setTotalAmount(Double.parseDouble(trnP.getPrimitivePropertyAsString("Amount").toString()));
				if (trnP.hasProperty("SourceRefNo"))
					prcTrn.setSourceRefNo(trnP.getPrimitivePropertyAsString("SourceRefNo").toString());
				// VoucherDate goes through convertStrToDate. Text that does not fit
				// yyyy-MM-dd'T'HH:mm leaves the current time in voucherDate instead of throwing.
				if (trnP.hasProperty("VoucherDate"))
					prcTrn.setVoucherDate(convertStrToDate(trnP.getPrimitivePropertyAsString("VoucherDate").toString()));
				// VoucherID and ItemRequestLogID are parsed as long, so values beyond int range
				// are accepted.
				if (trnP.hasProperty("VoucherID"))
					prcTrn.setVoucherID(Long.parseLong(trnP.getPrimitivePropertyAsString("VoucherID").toString()));
				if (trnP.hasProperty("ItemNo"))
					prcTrn.setItemNo(trnP.getPrimitivePropertyAsString("ItemNo").toString());
				if (trnP.hasProperty("ItemRequestLogID"))
					prcTrn.setItemRequestLogID(Long.parseLong(trnP.getPrimitivePropertyAsString("ItemRequestLogID").toString()));
				trnsctnDt.add(prcTrn);
			}
		}

		return trnsctnDt;
	}

	/**
	 * Asks whether a transfer from the wrong VC number to the right one is valid, and returns the
	 * reply text when no error marker is present. Error handling matches updateNewMobile: a
	 * CustomErrorMsg prefix first, then a lowercase error.
	 */
	public String validateVCTransfer(String rightVC_No, String wrongVC_No) throws CustomException {
		SoapHelper sp = new SoapHelper(Configuration.EPRS_MOBILEAPP_URL, Configuration.EPRS_MOBILEAPP_USERNAME, SERVICE_PASSWORD, "GetTransValidForVCtoVCTransfer", new String[][] { { "RightVCNo", "" + rightVC_No }, { "WrongVCNo", "" + wrongVC_No }});
		Object soapObj = sp.callMethod();
		String errMsg = "";
		if (soapObj == null)
			return null;
		errMsg = soapObj.toString();

		if (soapObj.toString().contains("CustomErrorMsg")) {
			Log.d("CustomError", "throw error");
			throw new CustomException(soapObj.toString().substring(soapObj.toString().indexOf(":") + 1));
		}
		if (soapObj.toString().contains("error")) {
			Log.d("error", "throw error");
			if (!(soapObj instanceof SoapObject)) {
				throw new CustomException(soapObj.toString());
			}
			SoapObject res = (SoapObject) soapObj;
			throw new CustomException(res.getProperty("error").toString());
		}
		return errMsg;
	}

	/**
	 * Posts a VC transfer reversal using a parameter map that the caller builds, handed to
	 * SoapHelper's map-based constructor. So the parameter names and values are entirely the
	 * caller's responsibility.
	 */
	public String insertVCTransfer(HashMap<String, Object> valuesMap) throws CustomException {

		SoapHelper sp = new SoapHelper(Configuration.EPRS_MOBILEAPP_URL, Configuration.EPRS_MOBILEAPP_USERNAME, SERVICE_PASSWORD, "InsertVCTransferReversal", valuesMap);

		Object soapObj = sp.callMethod();
		String errMsg = "";
		if (soapObj == null)
			return null;
		// As in the other string-returning calls, the reply text is both the success result and
		// the source of any error message.
		errMsg = soapObj.toString();

		if (soapObj.toString().contains("CustomErrorMsg")) {
			Log.d("CustomError", "throw error");
			throw new CustomException(soapObj.toString().substring(soapObj.toString().indexOf(":") + 1));
		}
		if (soapObj.toString().contains("error")) {
			Log.d("error", "throw error");
			if (!(soapObj instanceof SoapObject)) {
				throw new CustomException(soapObj.toString());
			}
			SoapObject res = (SoapObject) soapObj;
			throw new CustomException(res.getProperty("error").toString());
		}
		return errMsg;
	}

	/**
	 * Fetches entities tagged to the given entity, filtered by the requested entity type, with
	 * BeatFlag always sent as "0". A null reply returns null.
	 */
	public ArrayList<TransactonDetails> getFOSDetail(String entityType, int entityID, String reqEntityType) throws CustomException {
		SoapHelper sp = new SoapHelper(Configuration.EPRS_MOBILEAPP_URL, Configuration.EPRS_MOBILEAPP_USERNAME, SERVICE_PASSWORD, "GetTaggedEntityDetailById", new String[][] { { "EntityType", "" + entityType }, { "EntityID", "" + entityID }, { "RequestedEntityType", "" + reqEntityType }, { "BeatFlag", "" + "0" }});
		SoapObject soapObj = (SoapObject) sp.callMethod();
		if (soapObj == null)
			return null;
		ArrayList<TransactonDetails> trnsctnDt = new ArrayList<TransactonDetails>();

		if (soapObj.hasProperty("ErrorCode")) {
			if (!soapObj.getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
				String errMsg = "";
				if (soapObj.hasProperty("ErrorDescription"))
					errMsg = soapObj.getProperty("ErrorDescription").toString();
				throw new CustomException(errMsg);
			}
		}
		// The EntityDetails property only gates the loop. Every top-level child is read as an
		// entity, and only type, id and BasicDetail are mapped.
		if (soapObj.hasProperty("EntityDetails")) {
			for (int i = 0; i < soapObj.getPropertyCount(); i++) {
				SoapObject folder = (SoapObject) soapObj.getProperty(i);

				TransactonDetails prcTrn = new TransactonDetails();

				if (folder.hasProperty("EntityType"))
					prcTrn.setEntityTypeTo(folder.getPrimitivePropertyAsString("EntityType").toString());
				if (folder.hasProperty("EntityID"))
					prcTrn.setEntityIDTo(Integer.parseInt(folder.getPrimitivePropertyAsString("EntityID").toString()));
				if (folder.hasProperty("BasicDetail"))
					prcTrn.setBasicDetail(folder.getPrimitivePropertyAsString("BasicDetail").toString());
				trnsctnDt.add(prcTrn);
			}
		}

		return trnsctnDt;
	}

	/**
	 * Sends InsertProcessForwardTransaction with the same parameters and the same reply parsing as
	 * insertProcessForwardTransaction. The entity password is supplied by the caller rather than
	 * read from settings.
	 */
	public ArrayList<TransactonDetails> insertProcessForwardTransactionServiceRecharge(int companyID, int entityIdFrom, int entityIdTo, int utilizationType, int itemType, String itmNo, String process, double amount, String remarks, String entityPassword) throws CustomException {
		SoapHelper sp = new SoapHelper(Configuration.EPRS_URL, Configuration.EPRS_USERNAME, SERVICE_PASSWORD, "InsertProcessForwardTransaction", new String[][] { { "CompanyID", "" + companyID }, { "Process", process }, { "EntityIDFrom", "" + entityIdFrom }, { "EntityPassword", "" + entityPassword }, { "EntityIDTo", "" + entityIdTo }, { "UtilizationType", "" + utilizationType }, { "ItemType", "" + itemType }, { "ItemNo", "" + itmNo }, { "Amount", "" + amount }, { "Remarks", "" + remarks }});
		SoapObject soapObj = (SoapObject) sp.callMethod();
		if (soapObj == null) {
			return null;
		}
		ArrayList<TransactonDetails> trnsctnDt = new ArrayList<TransactonDetails>();
		if (soapObj.hasProperty("ErrorCode")) {
			if (!soapObj.getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
				String errMsg = "";
				if (soapObj.hasProperty("ErrorDescription"))
					errMsg = soapObj.getProperty("ErrorDescription").toString();
				// Only the text after the first "|" is kept. "E12|Insufficient balance" gives
				// indexOf 3 and the message "Insufficient balance". With no "|", indexOf is -1,
				// substring starts at 0, and the full text is kept.
				int indexNo = errMsg.indexOf("|");
				errMsg = errMsg.substring(indexNo + 1, errMsg.length());
				throw new CustomException(errMsg);
			}
		}

		if (soapObj.hasProperty("ProcessTransactionList")) {
			SoapObject prcsTrnList = (SoapObject) soapObj.getProperty("ProcessTransactionList");

			for (int i = 0; i < prcsTrnList.getPropertyCount(); i++) {
				SoapObject trnP = (SoapObject) prcsTrnList.getProperty(i);

				TransactonDetails prcTrn = new TransactonDetails();
				// The reply's SourceRefNo is stored as the model's webRequestFormNo, so callers
				// read the reference number from that field.
				if (trnP.hasProperty("SourceRefNo"))
					prcTrn.setWebRequestFormNo(trnP.getPrimitivePropertyAsString("SourceRefNo").toString());
				if (trnP.hasProperty("EntityFromCurrentBalance"))
					prcTrn.setEntityFromCurrentBalance(Double.parseDouble(trnP.getPrimitivePropertyAsString("EntityFromCurrentBalance").toString()));
				if (trnP.hasProperty("EntityToCurrentBalance"))
					prcTrn.setEntityToCurrentBalance(Double.parseDouble(trnP.getPrimitivePropertyAsString("EntityToCurrentBalance").toString()));
				trnsctnDt.add(prcTrn);
			}
		}

		return trnsctnDt;
	}

	/**
	 * Posts a forward transaction with a password supplied by the caller. It returns the
	 * ProcessTransactionList rows, an empty list when that list is absent, or null on a null
	 * reply.
	 */
	public ArrayList<TransactonDetails> insertProcessForwardTransaction(int companyID, int entityIdFrom, int entityIdTo, int utilizationType, int itemType, String itmNo, String process, double amount, String remarks, String entityPassword) throws CustomException {
		SoapHelper sp = new SoapHelper(Configuration.EPRS_URL, Configuration.EPRS_USERNAME, SERVICE_PASSWORD, "InsertProcessForwardTransaction", new String[][] { { "CompanyID", "" + companyID }, { "Process", process }, { "EntityIDFrom", "" + entityIdFrom }, { "EntityPassword", "" + entityPassword }, { "EntityIDTo", "" + entityIdTo }, { "UtilizationType", "" + utilizationType }, { "ItemType", "" + itemType }, { "ItemNo", "" + itmNo }, { "Amount", "" + amount }, { "Remarks", "" + remarks }});
		SoapObject soapObj = (SoapObject) sp.callMethod();
		if (soapObj == null) {
			return null;
		}
		ArrayList<TransactonDetails> trnsctnDt = new ArrayList<TransactonDetails>();
		if (soapObj.hasProperty("ErrorCode")) {
			if (!soapObj.getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
				String errMsg = "";
				if (soapObj.hasProperty("ErrorDescription"))
					errMsg = soapObj.getProperty("ErrorDescription").toString();
				// The same "|" trimming as the recharge variant, so an ErrorDescription of "X|Y"
				// is thrown as "Y".
				int indexNo = errMsg.indexOf("|");
				errMsg = errMsg.substring(indexNo + 1, errMsg.length());
				throw new CustomException(errMsg);
			}
		}

		if (soapObj.hasProperty("ProcessTransactionList")) {
			SoapObject prcsTrnList = (SoapObject) soapObj.getProperty("ProcessTransactionList");

			for (int i = 0; i < prcsTrnList.getPropertyCount(); i++) {
				SoapObject trnP = (SoapObject) prcsTrnList.getProperty(i);

				TransactonDetails prcTrn = new TransactonDetails();
				if (trnP.hasProperty("SourceRefNo"))
					prcTrn.setWebRequestFormNo(trnP.getPrimitivePropertyAsString("SourceRefNo").toString());
				if (trnP.hasProperty("EntityFromCurrentBalance"))
					prcTrn.setEntityFromCurrentBalance(Double.parseDouble(trnP.getPrimitivePropertyAsString("EntityFromCurrentBalance").toString()));
				if (trnP.hasProperty("EntityToCurrentBalance"))
					prcTrn.setEntityToCurrentBalance(Double.parseDouble(trnP.getPrimitivePropertyAsString("EntityToCurrentBalance").toString()));
				trnsctnDt.add(prcTrn);
			}
		}

		return trnsctnDt;
	}

	/**
	 * Sends feedback about a respective entity. The competitor list is handed to a separate
	 * SoapHelper constructor alongside the named parameters, and the reply's text is returned on
	 * success or null for a null reply.
	 */
	public String InsertFeedback(int companyID, String entityType, int entityIDFrom,String respectiveEntityType , int respectiveEntityID, String feedbackRemarks, ArrayList<Competitor> competitorList) throws CustomException {
		SoapHelper sp = new SoapHelper(competitorList, Configuration.EPRS_URL, Configuration.EPRS_USERNAME, SERVICE_PASSWORD, "InsertFeedback",
				new String[][]{{"EntityType", "" + entityType}, {"EntityID", "" + entityIDFrom},
						{"RespectiveEntityType", "" + respectiveEntityType}, {"RespectiveEntityID", "" + respectiveEntityID},
						{"FeedbackRemarks", "" + feedbackRemarks}
						
				});
		Object soapObj = sp.callMethod();
		String errMsg = "";
		if (soapObj == null)
			return null;
		// The reply is cast to SoapObject here, so the checks below expect an object reply, unlike
		// the purely string-based handlers that also accept primitives.
		SoapObject obj = (SoapObject) soapObj;
		errMsg = soapObj.toString();

		if (soapObj.toString().contains("CustomErrorMsg")) {
			Log.d("CustomError", "throw error");
			throw new CustomException(soapObj.toString().substring(soapObj.toString().indexOf(":") + 1));
		}
		// Unlike updateNewMobile, this looks for an error child property instead of searching the
		// reply text for the word.
		if (obj.hasProperty("error")) {
			Log.d("error", "throw error");
			throw new CustomException(obj.getProperty("error").toString());
		}

		// Checked after the CustomErrorMsg marker and the "error" property. ErrorCode "0", or no
		// ErrorCode at all, returns the response's string form. A non-zero code without
		// ErrorDescription throws with an empty message.
		if (obj.hasProperty("ErrorCode")) {
			if (!obj.getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
				if (obj.hasProperty("ErrorDescription")) {
					throw new CustomException(obj.getProperty("ErrorDescription").toString());
				} else {
					throw new CustomException("");
				}
			} else {
				Log.d("response", errMsg);
				return errMsg;
			}
		}
		Log.d("response", errMsg);
		return errMsg;

	}

	/**
	 * Loads the list of no-sale reasons. An empty parameter array sends the request with no
	 * arguments, and a null reply returns null.
	 */
	public ArrayList<NotSaleReason> getNoSaleReason() throws CustomException {

		SoapHelper sp = new SoapHelper(Configuration.EPRS_URL, Configuration.EPRS_USERNAME, SERVICE_PASSWORD, "GetNoSaleReason",
				new String[][]{});
		SoapObject soapObj = (SoapObject) sp.callMethod();


		if (soapObj == null)
			return null;


		ArrayList<NotSaleReason> reasonEntityDetals = new ArrayList<NotSaleReason>();
		if (soapObj.hasProperty("ErrorCode")) {
			if (!soapObj.getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
				String errMsg = "";
				if (soapObj.hasProperty("ErrorDescription"))
					errMsg = soapObj.getProperty("ErrorDescription").toString();
				throw new CustomException(errMsg);
			}
		}

		// Reasons arrive under EntityDetailsList, the same wrapper name the transfer validation
		// uses, but here each child becomes a NotSaleReason.
		if (soapObj.hasProperty("EntityDetailsList")) {
			SoapObject notSaleReason = (SoapObject) soapObj.getProperty("EntityDetailsList");
			Log.d("Property Count", "" + notSaleReason.getPropertyCount());
			for (int i = 0; i < notSaleReason.getPropertyCount(); i++) {
				SoapObject reason = (SoapObject) notSaleReason.getProperty(i);
				NotSaleReason dealerReason = new NotSaleReason();
				// NoSaleReasonID must be integer text, and NoSaleReasonDetail is kept as given. A
				// child missing either field still produces an entry with defaults.
				if (reason.hasProperty("NoSaleReasonID"))
					dealerReason.setId(Integer.parseInt(reason.getPrimitivePropertyAsString("NoSaleReasonID").toString()));
				if (reason.hasProperty("NoSaleReasonDetail"))
					dealerReason.setDetail((reason.getPrimitivePropertyAsString("NoSaleReasonDetail").toString()));
				reasonEntityDetals.add(dealerReason);
			}
		}

		return reasonEntityDetals;
	}

	/**
	 * Records why no sale happened between two entities. Unlike InsertFeedback, this call includes
	 * CompanyID among its parameters, and it returns the reply text on success or null on a null
	 * reply.
	 */
	public String InsertNoSaleReason(int companyID, String entityTypeFrom, int entityIDFrom, String entityTypeTo, int entityIDTo, int reasonID, String remarks) throws CustomException {
		SoapHelper sp = new SoapHelper(Configuration.EPRS_URL, Configuration.EPRS_USERNAME, SERVICE_PASSWORD, "InsertNoSaleReason",
				new String[][]{{"CompanyID", "" + companyID}, {"EntityTypeFrom", "" + entityTypeFrom},
						{"EntityIDFrom", "" + entityIDFrom}, {"EntityTypeTo", "" + entityTypeTo},
						{"EntityIDTo", "" + entityIDTo}, {"ReasonID", "" + reasonID}, {"Remarks", "" + remarks}});
		Object soapObj = sp.callMethod();
		String errMsg = "";
		if (soapObj == null)
			return null;
		// The object cast lets the error-property and ErrorCode checks read named children. The
		// CustomErrorMsg check still works on the text form.
		SoapObject obj = (SoapObject) soapObj;
		errMsg = soapObj.toString();

		if (soapObj.toString().contains("CustomErrorMsg")) {
			Log.d("CustomError", "throw error");
			throw new CustomException(soapObj.toString().substring(soapObj.toString().indexOf(":") + 1));
		}
		if (obj.hasProperty("error")) {
			Log.d("error", "throw error");
			throw new CustomException(obj.getProperty("error").toString());
		}

		// ErrorCode "0" returns the reply text straight away. Any other code throws
		// ErrorDescription, or an empty message when that is absent. With no ErrorCode the method
		// still falls through to return the reply text.
		if (obj.hasProperty("ErrorCode")) {
			if (!obj.getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
				if (obj.hasProperty("ErrorDescription")) {
					throw new CustomException(obj.getProperty("ErrorDescription").toString());
				} else {
					throw new CustomException("");
				}
			} else {
				Log.d("response", errMsg);
				return errMsg;
			}
		}
		Log.d("response", errMsg);
		return errMsg;
	}

	/**
	 * The result is set to the current time first, so when parsing fails the caller gets now
	 * rather than null or an exception.
	 */
	private Date convertStrToDate(String strDate) {
		Date date = new Date();
		// The HH field is the 24-hour hour. parse reads only the leading part that matches the
		// pattern, so trailing seconds or fractions are ignored, and the default time zone of the
		// device is applied.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
		try {
			date = formatter.parse(strDate);
		} catch (ParseException e) {
		}
		return date;
	}

	/**
	 * Formats a date with a pattern chosen by the caller. Any exception thrown while formatting
	 * yields the empty string instead.
	 */
	public String covertDateTimetoString(Date date, String dateFormat) {
		SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
		String fromDt = "";
		try {
			// A null date makes format throw, and the catch below turns that into "".
			fromDt = formatter.format(date);
		} catch (Exception e) {

		}
		Log.i("covertDateTimetoString", "");
		return fromDt;
	}

	/**
	 * Turns a cashback reply into rows by reading every top-level child as one offer. Values are
	 * read with getProperty(...).toString() rather than getPrimitivePropertyAsString.
	 */
	public ArrayList<CashBackOfferDetails> getCashBackOfferDetailsResponse(SoapObject soapObj) {
		ArrayList<CashBackOfferDetails> cashList = new ArrayList<CashBackOfferDetails>();

		for (int i = 0; i < soapObj.getPropertyCount(); i++) {
			SoapObject groupList = (SoapObject) soapObj.getProperty(i);

			CashBackOfferDetails cashback = new CashBackOfferDetails();

			if (groupList.hasProperty("VCNumber"))
				cashback.setvCNumber(groupList.getProperty("VCNumber").toString());
			if (groupList.hasProperty("SubscriberName"))
				cashback.setSubscriberName(groupList.getProperty("SubscriberName").toString());
			if (groupList.hasProperty("SubscriberMobileNo"))
				cashback.setSubscriberMobileNo(groupList.getProperty("SubscriberMobileNo").toString());
			// SMSID, Pincode and BounsPoint are parsed with Integer.parseInt, so leading zeros are
			// dropped: "007" becomes 7. Non-numeric text throws NumberFormatException.
			if (groupList.hasProperty("SMSID"))
				cashback.setsMSID(Integer.parseInt(groupList.getProperty("SMSID").toString()));
			if (groupList.hasProperty("Pincode"))
				cashback.setPincode(Integer.parseInt(groupList.getProperty("Pincode").toString()));
			if (groupList.hasProperty("BounsPoint"))
				cashback.setBounsPoint(Integer.parseInt(groupList.getProperty("BounsPoint").toString()));
			if (groupList.hasProperty("PkgAmount"))
				cashback.setPkgAmount(Double.parseDouble(groupList.getProperty("PkgAmount").toString()));
			// The property name "setLast_FTA_Date" is matched exactly as written. A reply that
			// names the field differently leaves lastFTADate unset.
			if (groupList.hasProperty("setLast_FTA_Date"))
				cashback.setLast_FTA_Date(groupList.getProperty("setLast_FTA_Date").toString());

			cashList.add(cashback);
		}

		return cashList;
	}

	public ArrayList<EPRSRequest> getEprsRequestList(int companyID, String entityType, int entityId) throws CustomException {
		// The HH field is the 24-hour hour, and any fraction after the seconds is ignored.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		// Lists amount requests from the mobile-app endpoint for an entity. A null reply returns
		// null, and failures are read from ErrorDesc.
		SoapHelper sp = new SoapHelper(Configuration.EPRS_MOBILEAPP_URL, Configuration.EPRS_MOBILEAPP_USERNAME, SERVICE_PASSWORD, "GetEPRSAmountRequestDetails", new String[][] { { "CompanyID", "" + companyID }, { "EntityType", "" + entityType }, { "EntityID", "" + entityId }});
		SoapObject soapObj = (SoapObject) sp.callMethod();

		if (soapObj == null)
			return null;
		ArrayList<EPRSRequest> dealerList = new ArrayList<EPRSRequest>();
		if (soapObj.hasProperty("ErrorCode")) {
			if (!soapObj.getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
				String errMsg = "";
				if (soapObj.hasProperty("ErrorDesc"))
					errMsg = soapObj.getProperty("ErrorDesc").toString();
				throw new CustomException(errMsg);
			}
		}

		// Every top-level child is read as one request, so there is no wrapper list to look for
		// first.
		for (int i = 0; i < soapObj.getPropertyCount(); i++) {
			SoapObject acntReqDt = (SoapObject) soapObj.getProperty(i);

			EPRSRequest reqDetails = new EPRSRequest();
			if (acntReqDt.hasProperty("Source"))
				reqDetails.setSource((acntReqDt.getPrimitivePropertyAsString("Source").toString()));
			if (acntReqDt.hasProperty("RequestType"))
				reqDetails.setRequestType((acntReqDt.getPrimitivePropertyAsString("RequestType").toString()));
			if (acntReqDt.hasProperty("RequestFormNo"))
				reqDetails.setRequestFormNo((acntReqDt.getPrimitivePropertyAsString("RequestFormNo").toString()));
			// Status is parsed as an int and Amount as a double. Source, RequestType and
			// RequestFormNo stay as text.
			if (acntReqDt.hasProperty("Status"))
				reqDetails.setStatus(Integer.parseInt((acntReqDt.getPrimitivePropertyAsString("Status").toString())));
			if (acntReqDt.hasProperty("Amount"))
				reqDetails.setAmount(Double.parseDouble((acntReqDt.getPrimitivePropertyAsString("Amount").toString())));
			// If CreatedOn does not match the pattern, the stack trace is printed and createdOn is
			// left unset. The raw value is then logged whatever the parse outcome.
			if (acntReqDt.hasProperty("CreatedOn")) {
				try {
					reqDetails.setCreatedOn(dateFormat.parse("" + acntReqDt.getPrimitivePropertyAsString("CreatedOn").toString()));
				} catch (ParseException e) {
					e.printStackTrace();
				}
				Log.i("createon ", "create=" + acntReqDt.getPrimitivePropertyAsString("CreatedOn").toString());
			}
			dealerList.add(reqDetails);
		}
		return dealerList;
	}

	/**
	 * Fetches VC transfer-reversal transactions. CompanyID is always "1" and Source is always "M",
	 * whatever the caller's context. A null reply returns null.
	 */
	public ArrayList<TransactonDetails> getLastFiveTransaction(String entityType, int entityIDFrom) throws CustomException {
		SoapHelper sp = new SoapHelper(Configuration.EPRS_MOBILEAPP_URL, Configuration.EPRS_MOBILEAPP_USERNAME, SERVICE_PASSWORD, "GetVCTransferReversalTransactions", new String[][] { { "CompanyID", "1" }, { "EntityType", "" + entityType }, { "EntityID", "" + entityIDFrom }, { "Source", "M" }});
		SoapObject soapObj = (SoapObject) sp.callMethod();
		if (soapObj == null)
			return null;
		ArrayList<TransactonDetails> trnsctnDt = new ArrayList<TransactonDetails>();
		for (int i = 0; i < soapObj.getPropertyCount(); i++) {
			SoapObject trnP = (SoapObject) soapObj.getProperty(i);
			// The error code is checked on each child rather than on the reply. When a later child
			// fails, the exception discards the records already parsed.
			if (trnP.hasProperty("ErrorCode")) {
				if (!trnP.getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
					String errMsg = "";
					if (trnP.hasProperty("ErrorDesc"))
						errMsg = trnP.getProperty("ErrorDesc").toString();
					throw new CustomException(errMsg);
				}
			}

			TransactonDetails prcTrn = new TransactonDetails();

			if (trnP.hasProperty("EntityType"))
				prcTrn.setEntityTypeTo(trnP.getPrimitivePropertyAsString("EntityType").toString());
			if (trnP.hasProperty("EntityID"))
				prcTrn.setEntityIDTo(Integer.parseInt(trnP.getPrimitivePropertyAsString("EntityID").toString()));
			if (trnP.hasProperty("Amount"))
				prcTrn.setTotalAmount(Double.parseDouble(trnP.getPrimitivePropertyAsString("Amount").toString()));
			if (trnP.hasProperty("SourceRefNo"))
				prcTrn.setSourceRefNo(trnP.getPrimitivePropertyAsString("SourceRefNo").toString());
			// The same date conversion as the transaction-id lookup: text that does not match
			// falls back to the current time.
			if (trnP.hasProperty("VoucherDate"))
				prcTrn.setVoucherDate(convertStrToDate(trnP.getPrimitivePropertyAsString("VoucherDate").toString()));
			if (trnP.hasProperty("VoucherID"))
				prcTrn.setVoucherID(Long.parseLong(trnP.getPrimitivePropertyAsString("VoucherID").toString()));
			if (trnP.hasProperty("ItemNo"))
				prcTrn.setItemNo(trnP.getPrimitivePropertyAsString("ItemNo").toString());
			if (trnP.hasProperty("ItemRequestLogID"))
				prcTrn.setItemRequestLogID(Long.parseLong(trnP.getPrimitivePropertyAsString("ItemRequestLogID").toString()));
			trnsctnDt.add(prcTrn);
		}

		// The list holds one record per top-level child of the reply, so its length is set by the
		// service and not capped at five.
		return trnsctnDt;
	}
}
