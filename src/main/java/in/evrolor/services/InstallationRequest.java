/*
 * Wraps the SOAP operations behind the installation, offer-selection and shared-pack screens. Each
 * public method puts an endpoint and an operation name into the shared URL and METHOD_NAME fields,
 * builds a SoapHelper from name/value pairs or a request model, and calls callMethod once. Most
 * then check the raw reply for a null result, the substrings "CustomErrorMsg" or "error", or an
 * "ErrorCode" other than "0", and throw CustomException on any of these. Otherwise they copy named
 * properties into model objects. The public parse helpers further down (getOfferPackageDetail,
 * getAddonOfferDetail, getOfferPackageDetailChannelListInstallation and others) are shared by
 * several service methods, so a change to one helper affects every list that passes through it.
 */
package in.evrolor.services;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import in.evrolor.model.AddOnInstallation;
import in.evrolor.model.AddOnOffer;
import in.evrolor.model.AddOnParent;
import in.evrolor.model.AdvPackageInfo;
import in.evrolor.model.AllowPackSelection;
import in.evrolor.model.BONonStopPackage;
import in.evrolor.model.CommonItem;
import in.evrolor.model.CommonResponse;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.GetLocalityByPinCodeResult;
import in.evrolor.model.GetMAPAddOnEligibilityResult;
import in.evrolor.model.GetRegionalLanguages;
import in.evrolor.model.InsertInsRequestV7_N;
import in.evrolor.model.InstAvdPackage;
import in.evrolor.model.InstPackageDetails;
import in.evrolor.model.IsBindFreeMAP;
import in.evrolor.model.KittyEMI;
import in.evrolor.model.NonStopPackListResult;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.OffersDetails;
import in.evrolor.model.PackageRule;
import in.evrolor.model.PackageSwap;
import in.evrolor.model.ParentConnectionDetail;
import in.evrolor.model.Promoter;
import in.evrolor.model.Simulcrypt;
import in.evrolor.model.VirtualPack;
import in.evrolor.model.VirtualPackDetail;
import in.evrolor.model.Voucher;
import in.evrolor.model.Zone;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Configuration;
import in.evrolor.utilities.CustomException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class InstallationRequest {
	private static final String NAMESPACE = "http://tempuri.org/";
	/**
	 * Sent with Configuration.USERNAME to the SoapHelper of most operations;
	 * getMAPAddOnEligibility and SubmitAlaCarteRequestWithFreePack use
	 * Configuration.USERNAME_STATIC and Configuration.PASSWORD_STATIC instead.
	 */
	private static final String PASSWORD = "<service-password>";
	/**
	 * Instance state that is overwritten at the start of each method that uses it, so after a call
	 * it holds the endpoint of the most recent request. Because it lives on the instance rather
	 * than in a local, two calls running at the same time on one InstallationRequest share this
	 * value.
	 */
	private String URL = "";
	/**
	 * Set just before the helper is built, together with URL. getVoucherPin, getDetailsVCOrStb,
	 * getPromoterDetailsList, getPinCityDetails and getParentConnectionDetailByVcTokenNo pass
	 * their operation name as a literal instead, so they leave this field holding whatever an
	 * earlier call stored.
	 */
	private String METHOD_NAME = "";

	/**
	 * Returns the Go Direct voucher details of a promoter.
	 * 
	 * @param promoterID
	 * @return voucher details found for the promoter.
	 * @throws {@link CustomException} If the response is missing or reports an
	 *         error.
	 */
	public Voucher getGoDirectVoucherDetail(final int promoterID) throws CustomException {

		// Voucher lookups go to the recharge endpoint, not the installation endpoint that most
		// other methods in this class use.
		URL = Configuration.RECHARGE_URL;
		METHOD_NAME = "GetGoDirectVoucherDetail";

		// Request
		final SoapHelper helper = new SoapHelper(URL, Configuration.USERNAME, PASSWORD, METHOD_NAME,
				new String[][] { { "PromoterID", promoterID + "" } });

		// The cast means the method expects a structured reply. A primitive reply would end in
		// ClassCastException rather than CustomException, and callers catching only
		// CustomException would not see it.
		final SoapObject response = (SoapObject) helper.callMethod();

		// A missing reply is treated as a failure here, while several other methods in this class
		// return null in the same case. Callers of this method never receive null.
		if (response == null) {
			throw new CustomException("Problem in response.");
		}
		// The service reports failure in-band. Any ErrorCode whose text is not "0" throws.
		// ErrorMsg becomes the message when present, and "Problem in response." otherwise. For
		// example, ErrorCode "3" with ErrorMsg "Voucher expired" throws with "Voucher expired".
		if (response.hasProperty("ErrorCode")) {
			if (!response.getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
				String errorMessage = "Problem in response.";
				if (response.hasProperty("ErrorMsg"))
					errorMessage = response.getProperty("ErrorMsg").toString();
				throw new CustomException(errorMessage);
			}
		}
		// This is a case-sensitive substring test over the whole serialized reply, so the property
		// names ErrorCode and ErrorMsg alone do not trigger it. A lowercase "error" anywhere in
		// the text does trigger it, and the thrown message is then read from a property literally
		// named "error".
		if (response.toString().contains("error")) {
			Log.d("error", "throw error");
			throw new CustomException(response.getProperty("error").toString());
		}

		// Fields missing from the reply are not set and keep the Voucher defaults, so callers
		// cannot tell an absent field from a default value.
		Voucher voucher = new Voucher();

		if (response.hasProperty("VoucherNo")) {
			voucher.setVoucherNo(response.getPrimitivePropertyAsString("VoucherNo").toString());
		}
		if (response.hasProperty("VoucherCode")) {
			voucher.setVoucherCode(response.getPrimitivePropertyAsString("VoucherCode").toString());
		} 
		if (response.hasProperty("VoucherType")) {
			voucher.setVoucherType(response.getPrimitivePropertyAsString("VoucherType").toString());
		} 
		// VoucherCount is parsed as an int. Non-numeric text such as "" raises
		// NumberFormatException, which passes straight out of the method.
		if (response.hasProperty("VoucherCount")) {
			voucher.setVoucherCount(Integer.parseInt(response.getPrimitivePropertyAsString("VoucherCount").toString()));
		}

		return voucher;
	}

	/**
	 * Returns the hardware type items for the given item type and number.
	 * @param itemType
	 * @param itemNo
	 * @param userId
	 * @param userType
	 * @return ArrayList<CommonItem>
	 * @throws CustomException
	 */
	public ArrayList<CommonItem> getHwTypeWithCommonList(String itemType, String itemNo, String userId, String userType) throws CustomException {

		// Hardware items come from the installation endpoint. The V3 operation name is sent
		// exactly as written and must match the server operation.
		URL = Configuration.URL_INST;
		METHOD_NAME = "GetHwTypeWithCommonListV3";

		// Request
		final SoapHelper helper = new SoapHelper(URL, Configuration.USERNAME, PASSWORD, METHOD_NAME,
				new String[][] { { "ItemType", itemType }, { "ItemNo", itemNo }, { "UserID", userId }, { "UserType", userType + "" } });

		// The reply is a container whose direct children are the item objects, one CommonItem per
		// child.
		final SoapObject response = (SoapObject) helper.callMethod();

		// A null reply throws "Data not found." rather than returning an empty list, so callers
		// only ever receive a list when the call succeeded.
		if (response == null) {
			throw new CustomException("Data not found.");
		}

		ArrayList<CommonItem> commonItems = new ArrayList<CommonItem>();

		// Each child is cast to SoapObject. A child carrying a non-zero ErrorCode aborts the whole
		// call, and any items already built in this loop are discarded along with it.
		for (int index = 0; index < response.getPropertyCount(); index++) {
			final SoapObject object = (SoapObject) response.getProperty(index);

			if (object.hasProperty("ErrorCode")) {
				if (!object.getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
					// Unlike getGoDirectVoucherDetail, the default message here is empty, so an
					// error child without ErrorMsg throws a CustomException with an empty message.
					String errorMessage = "";
					if (object.hasProperty("ErrorMsg"))
						errorMessage = object.getProperty("ErrorMsg").toString();
					throw new CustomException(errorMessage);
				}
			}
			final CommonItem commonItem = new CommonItem();

			if (object.hasProperty("Name")) {
				commonItem.setName(object.getProperty("Name").toString());
			}
			if (object.hasProperty("DCCType")) {
				commonItem.setDccType(object.getProperty("DCCType").toString());
			}
			if (object.hasProperty("Address")) {
				commonItem.setAddress(object.getProperty("Address").toString());
			}
			if (object.hasProperty("Email")) {
				commonItem.setEmail(object.getProperty("Email").toString());
			}
			if (object.hasProperty("ItemCode")) {
				commonItem.setItemCode(object.getProperty("ItemCode").toString());
			}
			if (object.hasProperty("ItemID")) {
				commonItem.setItemID(Integer.parseInt(object.getProperty("ItemID").toString()));
			}
			if (object.hasProperty("ItemName")) {
				commonItem.setItemName(object.getProperty("ItemName").toString());
			}
			// The test is substring containment, and "1" is checked before "2". A value of "1"
			// maps to "1", "2" maps to "2", and anything else, including "0" or "", maps to "0". A
			// text holding both digits, such as "12", resolves to "1".
			if (object.hasProperty("IsODU")) {
				if(object.getProperty("IsODU").toString().contains("1"))
				commonItem.setODU("1");
				else if(object.getProperty("IsODU").toString().contains("2"))
					commonItem.setODU("2");
				else
				commonItem.setODU("0");
			}
			if (object.hasProperty("PinId")) {
				commonItem.setPinId(Integer.parseInt(object.getProperty("PinId").toString()));
			}
			// Any text containing the digit "1" counts as universal, so "1" and "10" both give
			// true, while "0" or "" give false.
			if (object.hasProperty("IsUniversal")) {
				if(object.getProperty("IsUniversal").toString().contains("1"))
				commonItem.setUniversal(true);
				else commonItem.setUniversal(false);
			}
			// The extra null test skips a KittyBal property that exists with a null value, which
			// hasProperty alone would let through to getPrimitivePropertyAsString.
			if (object.hasProperty("KittyBal") && object.getProperty("KittyBal")!=null) {
				commonItem.setKittyBal(object.getPrimitivePropertyAsString("KittyBal").toString());
			}
			// The exclusion flag is parsed as an int and is skipped when present but null, in the
			// same way as KittyBal.
			if (object.hasProperty("ExcludeKittyValidate") && object.getProperty("ExcludeKittyValidate")!=null) {
				commonItem.setExcludeKittyValidate(Integer.parseInt(object.getPrimitivePropertyAsString("ExcludeKittyValidate").toString()));
			}
			// ItemID is parsed a second time so that the hardware scheme id is only set for
			// positive ids. For example, ItemID "14" sets both the item id and the scheme id to
			// 14, while "0" sets the item id to 0 and leaves the scheme id at its default.
			if (object.hasProperty("ItemID") && Integer.parseInt(object.getProperty("ItemID").toString())>0) {
				commonItem.setHardwareSchemeId(Integer.parseInt(object.getProperty("ItemID").toString()));
			}
			commonItems.add(commonItem);
		}
		return commonItems;
	}

	/**
	 * Fetches the pin of a voucher from the recharge endpoint. It returns the reply text on
	 * success and null when nothing comes back, so callers must handle null as well as
	 * CustomException. The operation name is passed directly and METHOD_NAME is left untouched.
	 */
	public String getVoucherPin(String voucherNo, String userId, int userType) throws CustomException {
		URL = Configuration.RECHARGE_URL;
		final SoapHelper helper = new SoapHelper(URL, Configuration.USERNAME, PASSWORD,
				"GetVoucherPin", new String[][] { { "vcNo", voucherNo }, { "userID", userId }, { "UserType", userType + "" } });
		Object response = helper.callMethod();

		if (response == null)
			return null;
		else {
			// CustomErrorMsg is checked first, and its text after the colon becomes the exception
			// message. The plain "error" branch instead reads an "error" property of an object
			// reply, or takes the whole text of a primitive reply.
			if (response.toString().contains("CustomErrorMsg")) {
				Log.d("CustomError", "throw error");
				response = response.toString();
				// indexOf returns -1 when the text has no colon, so substring(0) keeps the whole
				// reply as the message. For example, "CustomErrorMsg:Invalid pin" becomes "Invalid
				// pin", and a reply without a colon is thrown unchanged.
				response = ((String) response).substring(((String) response).indexOf(":") + 1);
				throw new CustomException((String) response);
			} else if (response.toString().contains("error")) {
				Log.d("error", "throw error");
				response = (response instanceof SoapObject) ? ((SoapObject) response).getProperty("error").toString() : response.toString();
				throw new CustomException((String) response);
			} else {
				// On success the raw string form of the reply is returned untrimmed. For a
				// primitive reply this is its value; for an object reply it would be the
				// serialized property dump.
				return response.toString();
			}
		}
	}

	/**
	 * Looks up the tagged VC and set-top-box pairing and returns the trimmed reply text, or null
	 * when the service gives nothing back. The reply may arrive as a primitive or as an object,
	 * and the catch block handles the object case by calling again.
	 */
	public String getDetailsVCOrStb(String searchBy, String value) throws CustomException {
		URL = Configuration.URL_INST;
		// The argument names are crossed over in the request: searchBy is sent as vcNo and value
		// is sent as stbNo. Callers must pass the VC number first.
		final SoapHelper helper = new SoapHelper(URL, Configuration.USERNAME, PASSWORD,
				"GetTaggedVCSTB", new String[][] { { "stbNo", value }, { "vcNo", searchBy } });

		Object response = null;
		try {

			// A null reply passes this cast and is returned as null. A structured reply fails the
			// cast and moves to the catch block, which issues the same request a second time.
			response = (SoapPrimitive) helper.callMethod();
			if (response == null) {
				return null;
			} else {
				if (response.toString().contains("CustomErrorMsg")) {
					Log.d("CustomError", "throw error");
					response = response.toString();
					// Only the text after the first colon is kept. With no colon, indexOf gives -1
					// and the full text becomes the message.
					response = ((String) response).substring(((String) response).indexOf(":") + 1);
					throw new CustomException((String) response);
				} else if (response.toString().contains("error")) {
					Log.d("error", "throw error");
					response = response.toString();
					throw new CustomException((String) response);
				} else {
					// Trimming strips surrounding whitespace from the service text, so a value
					// such as " 000123 " reaches callers as "000123".
					return response.toString().trim();
				}
			}
		} catch (final ClassCastException e) {
			// The service answered with an object instead of a primitive; call again and read it as an object
			response = (SoapObject) helper.callMethod();
			if (response == null) {
				return null;
			} else {
				if (response.toString().contains("CustomErrorMsg")) {
					Log.d("CustomError", "throw error");
					response = response.toString();
					response = ((String) response).substring(((String) response).indexOf(":") + 1);
					throw new CustomException((String) response);
				} else if (response.toString().contains("error")) {
					Log.d("error", "throw error");
					// In the object path the message comes from the "error" property rather than
					// from the whole text.
					response = ((SoapObject) response).getProperty("error").toString();
					throw new CustomException((String) response);
				} else {
					// The object's string form is trimmed and returned, so callers receive a
					// serialized property dump rather than a single value.
					return response.toString().trim();
				}
			}
		}
	}

	/**
	 * This method provides all offers with their language zones and packages.
	 * @return ArrayList<OffersDetails>
	 * @throws CustomException
	 */
	public ArrayList<OffersDetails> getAllOffersDetails(final Context context, GeoLocation geoLocation, final int toc, String boxType, String nonStopBoxNo, String boxCode, String boxNo, String parentType,
			String parentNo, int parentOfferPackageId,String hdStatus,int promoterID,int BizOps) throws CustomException {
		// hdStatusFlag and custType are derived locally from the arguments and only travel in the
		// request. Neither is stored on the instance.
		int hdStatusFlag=0;
		String custType=null;
		// Type of connection 6 sends customer type "I"; every other toc value sends "C". For
		// example, toc 6 gives "I" and toc 1 gives "C".
		if(toc==6)
			custType="I";
		else
			custType="C";
		// HD status maps case-insensitively to the InstallationType request value: "SD" gives 1,
		// "SD+" gives 2, "HD" gives 3, and any other text gives 0. A null hdStatus raises
		// NullPointerException before any request is made.
		if(hdStatus.equalsIgnoreCase("SD")){
			hdStatusFlag=1;
		}else if(hdStatus.equalsIgnoreCase("SD+")){
			hdStatusFlag=2;
		}else if(hdStatus.equalsIgnoreCase("HD")){
			hdStatusFlag=3;
		}else
			hdStatusFlag=0;
		String requestBoxNo;
		String vcNo;
		// For box type "N", the box number sent is nonStopBoxNo and the VC number is boxNo. For
		// any other type the VC number is empty and boxNo is sent as the box. For example, "N"
		// with nonStopBoxNo "A1" and boxNo "V9" sends BoxNo A1 and VcNo V9.
		if(boxType.equalsIgnoreCase("N")){
			requestBoxNo = nonStopBoxNo;
			vcNo = boxNo;
		}
		else {
			vcNo = "";
			requestBoxNo = boxNo;
		}
		
		URL = Configuration.URL_INST;
		METHOD_NAME = "GetAllOffersDetails_V1";
		
		// Request
		final SoapHelper helper = new SoapHelper(URL, Configuration.USERNAME, PASSWORD, METHOD_NAME,
				new String[][] { { "StateID", geoLocation.getStateNameRowId() + "" }, { "CityID", geoLocation.getCityNameRowId()+"" }, { "DistrictID", "0" }, { "PinID", geoLocation.getPinCodeRowId()+"" },
								 { "Toc", toc+"" },{"UserID", LoginServices.getUserId(context) + ""}, {"InternalID", LoginServices.getUserId(context) + ""},{ "ActivationType", "1" },
								 { "BoxType", boxType },{ "BoxNo", requestBoxNo }, { "BoxCode", boxCode },{ "BoxSchemeID", "0" },{ "VcNo", vcNo },
								 { "CustType", custType },{ "ParentType", parentType },{ "ParentNo", parentNo },{ "ParentOfferPackageID", parentOfferPackageId + "" },{ "ISExchange", "false" },
								 { "OldVCNo", "" },{ "OldSTBNo", "" },{ "isRetarget", "0" },{ "Source", "SC" },{ "IsForPreBooking","0" },{ "InstallationType", hdStatusFlag + "" },{ "PromoterID", promoterID+"" },{ "Bizops", BizOps+""}});
		// The request sends the logged-in user id as both UserID and InternalID and fixes
		// DistrictID and BoxSchemeID at 0. It also sends exchange and retarget as off, Source "SC"
		// and pre-booking "0". The state, city and pin ids come from the GeoLocation, so a
		// location without those ids sends their defaults.
		Object response = helper.callMethod();

		// No reply throws "offers not found." so this method never returns null.
		if (response == null) {
			throw new CustomException("offers not found.");
		}else {
				// The substring check is case-sensitive. When it matches, the reply is cast to
				// SoapObject and its "error" property becomes the message.
				if (response.toString().contains("error")) {
					Log.d("error", "throw error");
					response = ((SoapObject) response).getProperty("error").toString();
					throw new CustomException((String) response);
				}
		}
		ArrayList<OffersDetails> offersDetails=new ArrayList<OffersDetails>();
		// After the substring check, a top-level ErrorCode other than "0" throws with ErrorMsg, or
		// with an empty message when ErrorMsg is absent.
		if (((SoapObject) response).hasProperty("ErrorCode")) {
				if (!((SoapObject) response).getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
					String errorMessage = "";
					if (((SoapObject) response).hasProperty("ErrorMsg"))
						errorMessage = ((SoapObject) response).getProperty("ErrorMsg").toString();
					throw new CustomException(errorMessage);
				}
		}
		// The offers sit under oBOfferList. A reply without that container throws "No offer
		// available" instead of returning an empty list.
		if (((SoapObject) response).hasProperty("oBOfferList")) {
			final SoapObject offerList = (SoapObject) ((SoapObject) response).getProperty("oBOfferList");
			
			// Each child of oBOfferList becomes one OffersDetails object, built field by field.
			// Absent fields keep their defaults.
			for(int index=0;index<offerList.getPropertyCount();index++){
				SoapObject objoBOfferList = (SoapObject) offerList.getProperty(index);
				final OffersDetails offerDetails = new OffersDetails();
				if (objoBOfferList.hasProperty("OfferID")) {
					offerDetails.setOfferID(Integer.parseInt(objoBOfferList.getProperty("OfferID").toString()));
				}
				if (objoBOfferList.hasProperty("OfferDesc")) {
					offerDetails.setOfferDesc(objoBOfferList.getProperty("OfferDesc").toString());
				}
				if (objoBOfferList.hasProperty("IsEMI")) {
					offerDetails.setIsEMI(Integer.parseInt(objoBOfferList.getProperty("IsEMI").toString()));
				}
				if (objoBOfferList.hasProperty("IsNonStopOfferAllowed")) {
					offerDetails.setIsNonStopOfferAllowed(Integer.parseInt(objoBOfferList.getProperty("IsNonStopOfferAllowed").toString()));
				}
				if (objoBOfferList.hasProperty("NonStopOfferPrice")) {
					offerDetails.setNonStopOfferPrice(Integer.parseInt(objoBOfferList.getProperty("NonStopOfferPrice").toString()));
				}
				if (objoBOfferList.hasProperty("OfferCategory")) {
					offerDetails.setOfferCategory(objoBOfferList.getPrimitivePropertyAsString("OfferCategory").toString());
				}
				if (objoBOfferList.hasProperty("PayTermId")) {
					offerDetails.setPayTermId(Integer.parseInt(objoBOfferList.getProperty("PayTermId").toString()));
				}
				if (objoBOfferList.hasProperty("PayTermName")) {
					offerDetails.setPayTermName(objoBOfferList.getPrimitivePropertyAsString("PayTermName").toString());
				}
				if (objoBOfferList.hasProperty("IsBareBoxOffer")) {
					offerDetails.setIsBareBoxOffer(Integer.parseInt(objoBOfferList.getPrimitivePropertyAsString("IsBareBoxOffer").toString()));
				}
				if (objoBOfferList.hasProperty("BookingType")) {
					offerDetails.setBookingType(Integer.parseInt(objoBOfferList.getPrimitivePropertyAsString("BookingType").toString()));
				}
				if (objoBOfferList.hasProperty("HDMICable")) {
					offerDetails.setHdMICable(objoBOfferList.getPrimitivePropertyAsString("HDMICable").toString());
				}
				if (objoBOfferList.hasProperty("HDMIPrice")) {
					// The HDMI price is parsed as a double, while most other amounts on the offer
					// are ints. A decimal NonStopOfferPrice or IDUOfferDiscount would therefore
					// raise NumberFormatException.
					offerDetails.setHdMIPrice(Double.parseDouble(objoBOfferList.getPrimitivePropertyAsString("HDMIPrice").toString()));
				}
				if (objoBOfferList.hasProperty("IsIDUOffer")) {
					offerDetails.setIsIDUOffer(objoBOfferList.getPrimitivePropertyAsString("IsIDUOffer").toString());
				}
				if (objoBOfferList.hasProperty("IDUOfferName")) {
					offerDetails.setIDUOfferName(objoBOfferList.getPrimitivePropertyAsString("IDUOfferName").toString());
				}
				if (objoBOfferList.hasProperty("IDUOfferDiscount")) {
					offerDetails.setIdUOfferDiscount(Integer.parseInt(objoBOfferList.getPrimitivePropertyAsString("IDUOfferDiscount").toString()));
				}

				if (objoBOfferList.hasProperty("OfferCode")) {
					offerDetails.setOfferCode(objoBOfferList.getPrimitivePropertyAsString("OfferCode").toString());
				}
				if (objoBOfferList.hasProperty("AllowAddonOnChild")) {
					offerDetails.setAllowAddonOnChild(Integer.parseInt(objoBOfferList.getPrimitivePropertyAsString("AllowAddonOnChild").toString()));
				}
				if (objoBOfferList.hasProperty("ISInstlByCustAvlbl")) {
					// Boolean.parseBoolean yields true only for "true" in any case. "1" or "" give
					// false.
					offerDetails.setISInstlByCustAvlbl(Boolean.parseBoolean(objoBOfferList.getPrimitivePropertyAsString("ISInstlByCustAvlbl")));
				}
				if (objoBOfferList.hasProperty("ISInstlByCustAmount")) {
					offerDetails.setISInstlByCustAmount(Integer.parseInt(objoBOfferList.getPrimitivePropertyAsString("ISInstlByCustAmount").toString()));
				}
				if (objoBOfferList.hasProperty("chkIDUText")) {
					offerDetails.setChkIDUText(objoBOfferList.getPrimitivePropertyAsString("chkIDUText").toString());
				}
				
				// Every offer must carry oBLanguageZoneList. One offer without it throws "No
				// language available" and abandons all offers parsed so far.
				if (objoBOfferList.hasProperty("oBLanguageZoneList")) {
					final SoapObject languageZoneList = (SoapObject) objoBOfferList.getProperty("oBLanguageZoneList");
					ArrayList<Zone> langZoneList = new ArrayList<Zone>();
					for (int zoneIndex = 0; zoneIndex < languageZoneList.getPropertyCount(); zoneIndex++) {
						SoapObject lanZoneObject = (SoapObject) languageZoneList.getProperty(zoneIndex);
						Zone languageZone=new Zone();
						if (lanZoneObject.hasProperty("ZoneCode")) {
							// The zone's ZoneCode is stored as its language zone id, so ZoneCode
							// must be numeric text.
							languageZone.setLangZoneID(Integer.parseInt(lanZoneObject.getProperty("ZoneCode").toString()));
						}
						if (lanZoneObject.hasProperty("ZoneName")) {
							languageZone.setLangZoneName(lanZoneObject.getProperty("ZoneName").toString());
						}
						// Every zone must carry oBOPackageList. One zone without it throws and
						// discards the whole result.
						if (lanZoneObject.hasProperty("oBOPackageList")) {
							final SoapObject oBOPackageList = (SoapObject) lanZoneObject.getProperty("oBOPackageList");
							ArrayList<InstPackageDetails> packageList = new ArrayList<InstPackageDetails>();
							for (int packageIndex = 0; packageIndex < oBOPackageList.getPropertyCount(); packageIndex++) {
								SoapObject objBoOBOPackageList = (SoapObject) oBOPackageList.getProperty(packageIndex);
								InstPackageDetails instPackageDetails=new InstPackageDetails();
								if(objBoOBOPackageList.hasProperty("IsNTORegimeApplicable")){
									instPackageDetails.setIsNTORegimeApplicable(Integer.parseInt(objBoOBOPackageList.getProperty("IsNTORegimeApplicable").toString()));
								}
								if(objBoOBOPackageList.hasProperty("BasePackID")){
									instPackageDetails.setBasePackID(Integer.parseInt(objBoOBOPackageList.getProperty("BasePackID").toString()));
								}
								if(objBoOBOPackageList.hasProperty("AddonDiscount")){
									instPackageDetails.setaddonDiscount(Integer.parseInt(objBoOBOPackageList.getProperty("AddonDiscount").toString()));
								}
								if(objBoOBOPackageList.hasProperty("TOC")){
									instPackageDetails.setTOC(Integer.parseInt(objBoOBOPackageList.getProperty("TOC").toString()));
								}
								if (objBoOBOPackageList.hasProperty("SchemeName")) {
									instPackageDetails.setSchemeName(objBoOBOPackageList.getProperty("SchemeName").toString());
								}
								if (objBoOBOPackageList.hasProperty("OfferDesc")) {
									// A package's OfferDesc is stored as its scheme description,
									// separate from the offer-level OfferDesc read above.
									instPackageDetails.setSchemeDesc(objBoOBOPackageList.getProperty("OfferDesc").toString());
								}
								if (objBoOBOPackageList.hasProperty("OfferPackageID")) {
									instPackageDetails.setOfferPackageID(Integer.parseInt(objBoOBOPackageList.getProperty("OfferPackageID").toString()));
								}
								if (objBoOBOPackageList.hasProperty("addMore")) {
									instPackageDetails.setAddMore(Integer.parseInt(objBoOBOPackageList.getProperty("addMore").toString()));
								}
								if (objBoOBOPackageList.hasProperty("ParentSchemeId")) {
									instPackageDetails.setParentSchemeID(Integer.parseInt(objBoOBOPackageList.getProperty("ParentSchemeId").toString()));
								}
								if (objBoOBOPackageList.hasProperty("SchemeCode")) {
									instPackageDetails.setSchemeCode(Integer.parseInt(objBoOBOPackageList.getProperty("SchemeCode").toString()));
								}
								if (objBoOBOPackageList.hasProperty("ReqAmount")) {
									// Required and kitty amounts are parsed as floats, while the
									// activation and subscription net charges below are parsed as
									// doubles.
									instPackageDetails.setReqAmount(Float.parseFloat(objBoOBOPackageList.getProperty("ReqAmount").toString()));
								}
								if (objBoOBOPackageList.hasProperty("KittyAmount")) {
									instPackageDetails.setKittyAmount(Float.parseFloat(objBoOBOPackageList.getProperty("KittyAmount").toString()));
								}
								if (objBoOBOPackageList.hasProperty("FreeRegionalPack")) {
									instPackageDetails.setFreeRegionalPack(objBoOBOPackageList.getPrimitivePropertyAsString("FreeRegionalPack").toString());
								}
								if (objBoOBOPackageList.hasProperty("ReqRegionalCount")) {
									instPackageDetails.setReqRegionalCount(Integer.parseInt(objBoOBOPackageList.getProperty("ReqRegionalCount").toString()));
								}
								if (objBoOBOPackageList.hasProperty("BizOperationID")) {
									instPackageDetails.setBizOperationID(Integer.parseInt(objBoOBOPackageList.getProperty("BizOperationID").toString()));
								}
								if (objBoOBOPackageList.hasProperty("ActivationChargeNet")) {
									instPackageDetails.setActivationChargeNet(Double.parseDouble(objBoOBOPackageList.getProperty("ActivationChargeNet").toString()));
								}
								if (objBoOBOPackageList.hasProperty("SubscriptionChargeNet")) {
									instPackageDetails.setSubscriptionChargeNet(Double.parseDouble(objBoOBOPackageList.getProperty("SubscriptionChargeNet").toString()));
								}
								packageList.add(instPackageDetails);						
							}
							// The package list is attached only after every package in the zone
							// has been parsed, so a parse failure inside the zone leaves nothing
							// partly attached.
							languageZone.setPackageList(packageList);
						}else{
							throw new CustomException("No BroadcasterOptimizedPackRequestPackage list available");
						}
						langZoneList.add(languageZone);
					}
					offerDetails.setZoneList(langZoneList);
				}else{
					throw new CustomException("No language available");
				}
				offersDetails.add(offerDetails);
			}
		}else{
			throw new CustomException("No offer available");
		}
		// A present but childless oBOfferList also ends here and throws, so callers only ever
		// receive a non-empty list.
		if (offersDetails.size()==0) {
			throw new CustomException("No offer available");
		}else return offersDetails;
	}

	/**
	 * This method provides the promoters of a user. 
	 * @param userId
	 * @return ArrayList of {@link Promoter}
	 */
	public ArrayList<Promoter> getPromoterDetailsList(String userId) throws CustomException {

		// This call uses Configuration.URL_INST directly and leaves the URL and METHOD_NAME fields
		// untouched.
		SoapHelper helper = new SoapHelper(Configuration.URL_INST, Configuration.USERNAME,
				PASSWORD, "GetPromoterList", new String[][] { { "UserID", userId } });

		Object response = helper.callMethod();

		// A null reply is reported as "Wrong UserID." even though the cause may lie elsewhere.
		if (response == null) {
			throw new CustomException("Wrong UserID.");
		} else {
			// Case-sensitive substring test on the reply text; when it matches, the message is
			// read from a property named "error".
			if (response.toString().contains("error")) {
				Log.d("error", "throw error");
				response = ((SoapObject) response).getProperty("error").toString();
				throw new CustomException((String) response);
			}
		}

		ArrayList<Promoter> promoertDetails=new ArrayList<Promoter>();
		for (int index = 0; index < ((SoapObject) response).getPropertyCount(); index++) {
			final SoapObject object = (SoapObject) ((SoapObject) response).getProperty(index);
			// A child with a non-zero ErrorCode aborts the whole list. Its ErrorMsg, or an empty
			// text, becomes the exception message.
			if (object.hasProperty("ErrorCode")) {
				if (!object.getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
					String temp = "";
					if (object.hasProperty("ErrorMsg")) {
						temp = object.getProperty("ErrorMsg").toString();
					}
					throw new CustomException(temp);
				}
			}
			final Promoter promoertDetail = new Promoter();
			if (object.hasProperty("ItemID")) {
				promoertDetail.setPromoterID(Integer.parseInt(object.getProperty("ItemID").toString()));
			} 
			if (object.hasProperty("ItemName")) {
				promoertDetail.setPromoterName(object.getProperty("ItemName").toString());
			}
			if (object.hasProperty("IsFilled")) {
				// Only the exact text "1", compared ignoring case, marks the promoter as filled.
				// Any other value gives false.
				promoertDetail.setIsFilled(object.getProperty("IsFilled").toString().equalsIgnoreCase("1") ? true : false);
			}

			if (object.hasProperty("CityID")) {
				promoertDetail.setCityID(Integer.parseInt(object.getProperty("CityID").toString()));
			} 
			// Promoters whose id stays 0, because ItemID was missing or was "0", are dropped. An
			// error-free reply whose children all lack ids therefore returns an empty list.
			if (promoertDetail.getPromoterID()!=0) {
				promoertDetails.add(promoertDetail);
			}
		}
		return promoertDetails;
	}
	/**
	 * This method provides the location details of a pin code. 
	 * @param pinCode
	 * @return {@link GeoLocation#GeoLocation()}
	 */
	public GeoLocation getPinCityDetails(String pinCode) throws CustomException {

		// Uses the installation endpoint directly, like getPromoterDetailsList, and leaves the
		// shared fields untouched.
		SoapHelper helper = new SoapHelper(Configuration.URL_INST, Configuration.USERNAME,
				PASSWORD, "GetPinCityDetails", new String[][] { { "pinCode", pinCode } });

		Object response = helper.callMethod();

		// No reply throws "Wrong Pin code." instead of returning null, so callers only get a
		// GeoLocation on success.
		if (response == null) {
			throw new CustomException("Wrong Pin code.");
		} else {
			if (response.toString().contains("error")) {
				Log.d("error", "throw error");
				response = ((SoapObject) response).getProperty("error").toString();
				throw new CustomException((String) response);
			}
		}

		String temp = "";
		// The top-level ErrorCode check throws with ErrorMsg, or with the empty temp text when
		// ErrorMsg is missing.
		if (((SoapObject) response).hasProperty("ErrorCode")) {
			if (!((SoapObject) response).getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
				if (((SoapObject) response).hasProperty("ErrorMsg")) {
					temp = ((SoapObject) response).getProperty("ErrorMsg").toString();
				}
				throw new CustomException(temp);
			}
		}

		// Every field is optional. A missing row id, such as StateNameRowId, stays at the
		// GeoLocation default, and getAllOffersDetails sends that default in its request.
		GeoLocation geoLocation = new GeoLocation();
		if (((SoapObject) response).hasProperty("StateName")) {
			geoLocation.setStateName(((SoapObject) response).getProperty("StateName").toString());
		}
		if (((SoapObject) response).hasProperty("DistrictName")) {
			geoLocation.setDistrictName(((SoapObject) response).getProperty("DistrictName").toString());
		}
		if (((SoapObject) response).hasProperty("CityNameRowId")) {
			// Row ids are parsed as ints, so non-numeric text raises NumberFormatException out of
			// this method.
			geoLocation.setCityNameRowId(Integer.parseInt(((SoapObject) response).getProperty("CityNameRowId").toString()));
		}
		if (((SoapObject) response).hasProperty("CitydivideRowID")) {
			geoLocation.setCitydivideRowID(Integer.parseInt(((SoapObject) response).getProperty("CitydivideRowID").toString()));
		}
		if (((SoapObject) response).hasProperty("StateNameRowId")) {
			geoLocation.setStateNameRowId(Integer.parseInt(((SoapObject) response).getProperty("StateNameRowId").toString()));
		}
		if (((SoapObject) response).hasProperty("CityServicePolicy")) {
			geoLocation.setCityServicePolicy(Integer.parseInt(((SoapObject) response).getProperty("CityServicePolicy").toString()));
		}
		if (((SoapObject) response).hasProperty("CityType")) {
			geoLocation.setCityType(((SoapObject) response).getProperty("CityType").toString());
		}
		if (((SoapObject) response).hasProperty("CityName")) {
			geoLocation.setCityName(((SoapObject) response).getProperty("CityName").toString());
		}
		if (((SoapObject) response).hasProperty("TopNonTop")) {
			geoLocation.setTopNonTop(((SoapObject) response).getProperty("TopNonTop").toString());
		}
		if (((SoapObject) response).hasProperty("CityArea")) {
			geoLocation.setCityArea(((SoapObject) response).getProperty("CityArea").toString());
		}
		if (((SoapObject) response).hasProperty("Pincode")) {
			geoLocation.setPincode(((SoapObject) response).getProperty("Pincode").toString());
		}
		if (((SoapObject) response).hasProperty("PinCodeRowId")) {
			geoLocation.setPinCodeRowId(Integer.parseInt(((SoapObject) response).getProperty("PinCodeRowId").toString()));
		}
		if (((SoapObject) response).hasProperty("FlagPostpaidAllow")) {
			geoLocation.setFlagPostpaidAllow(Integer.parseInt(((SoapObject) response).getProperty("FlagPostpaidAllow").toString()));
		}
		if (((SoapObject) response).hasProperty("ProposedSchemeID")) {
			geoLocation.setProposedSchemeID(Integer.parseInt(((SoapObject) response).getProperty("ProposedSchemeID").toString()));
		}
		if (((SoapObject) response).hasProperty("IsGoDirectCities")) {
			geoLocation.setIsGoDirectCities(Integer.parseInt(((SoapObject) response).getProperty("IsGoDirectCities").toString()));
		}
		if (((SoapObject) response).hasProperty("IsHomeDelivery")) {
			// Any text containing "1" means home delivery is available; everything else means it
			// is not.
			if(((SoapObject) response).getProperty("IsHomeDelivery").toString().contains("1"))
				geoLocation.setHomeDelivery(true);
			 else geoLocation.setHomeDelivery(false);
		} 
		return geoLocation;
	}

	/**
	 * Looks up the parent connection by VC or token number. It returns null when the service gives
	 * no reply, unlike the pin lookup, which throws. An error in the reply throws CustomException;
	 * otherwise the listed fields are copied into a ParentConnectionDetail.
	 */
	public ParentConnectionDetail getParentConnectionDetailByVcTokenNo(final String searchBy, final String parentType) throws CustomException {

		SoapHelper helper = new SoapHelper(Configuration.URL_INST, Configuration.USERNAME, PASSWORD,
				"GetParentConnectionDetailByVcTokenNo", new String[][] { { "SearchBy", searchBy }, { "parentType", parentType } });

		Object response = helper.callMethod();

		if (response == null) {
			return null;
		} else {
			// The case-sensitive substring test comes before the ErrorCode check, so a reply with
			// an "error" property is reported from that property.
			if (response.toString().contains("error")) {
				Log.d("error", "throw error");
				response = ((SoapObject) response).getProperty("error").toString();
				throw new CustomException((String) response);
			}
		}

		String temp = "";
		if (((SoapObject) response).hasProperty("ErrorCode")) {
			if (!((SoapObject) response).getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
				if (((SoapObject) response).hasProperty("ErrorMsg")) {
					temp = ((SoapObject) response).getProperty("ErrorMsg").toString();
				}
				throw new CustomException(temp);
			}
		}

		ParentConnectionDetail parConDetails = new ParentConnectionDetail();

		if (((SoapObject) response).hasProperty("CustomerName")) {
			parConDetails.setCustomerName(((SoapObject) response).getProperty("CustomerName").toString());
		}
		if (((SoapObject) response).hasProperty("Address1")) {
			parConDetails.setAddress1(((SoapObject) response).getProperty("Address1").toString());
		}
		if (((SoapObject) response).hasProperty("IsNewRegime")) {
			// IsNewRegime is stored as received through setIsParentOldReguime, with no inversion.
			// Whatever meaning the flag carries, the value is kept unchanged.
			parConDetails.setIsParentOldReguime(Integer.parseInt(((SoapObject) response).getProperty("IsNewRegime").toString()));
		}
		if (((SoapObject) response).hasProperty("SrParentSchemeid")) {
			parConDetails.setParentSchemeID(Integer.parseInt(((SoapObject) response).getProperty("SrParentSchemeid").toString()));
		}
		if (((SoapObject) response).hasProperty("ChildNCFWithoutTax")) {
			// The child and parent amounts are parsed as ints, so a value written with decimals,
			// such as "130.50", raises NumberFormatException and no detail object is returned.
			parConDetails.setNcfAmmountForChildConnectionWithoutTaX(Integer.parseInt(((SoapObject) response).getProperty("ChildNCFWithoutTax").toString()));
		}
		if (((SoapObject) response).hasProperty("ChildNCFWithTax")) {
			parConDetails.setNcfAmmountForChildConnectionWithTax(Integer.parseInt(((SoapObject) response).getProperty("ChildNCFWithTax").toString()));
		}
		if (((SoapObject) response).hasProperty("ParentAlacarteAmountWithTax")) {
			parConDetails.setNcfAmmountForParentAlacarteAmountWithTax(Integer.parseInt(((SoapObject) response).getProperty("ParentAlacarteAmountWithTax").toString()));
		}
		if (((SoapObject) response).hasProperty("ParentAlacarteAmountWithoutTax")) {
			parConDetails.setNcfAmmountForParentAlacarteAmountWithoutTax(Integer.parseInt(((SoapObject) response).getProperty("ParentAlacarteAmountWithoutTax").toString()));
		}
		if (((SoapObject) response).hasProperty("Address2")) {
			parConDetails.setAddress2(((SoapObject) response).getProperty("Address2").toString());
		}
		if (((SoapObject) response).hasProperty("StateID")) {
			parConDetails.setStateID(Integer.parseInt(((SoapObject) response).getProperty("StateID").toString()));
		}
		if (((SoapObject) response).hasProperty("CityID")) {
			parConDetails.setCityID(Integer.parseInt(((SoapObject) response).getProperty("CityID").toString()));
		}
		if (((SoapObject) response).hasProperty("City")) {
			parConDetails.setCity(((SoapObject) response).getProperty("City").toString());
		}
		if (((SoapObject) response).hasProperty("SpokenWith")) {
			parConDetails.setSpokenWith(((SoapObject) response).getProperty("SpokenWith").toString());
		}
		if (((SoapObject) response).hasProperty("Mobileno")) {
			// The mobile number is read through getPrimitivePropertyAsString, like IsParentHD and
			// Landmark below, rather than through getProperty as most other fields are.
			parConDetails.setMobileno(((SoapObject) response).getPrimitivePropertyAsString("Mobileno").toString());
		}
		if (((SoapObject) response).hasProperty("CallPhone")) {
			parConDetails.setCallPhone(((SoapObject) response).getProperty("CallPhone").toString());
		}
		if (((SoapObject) response).hasProperty("Pincode")) {
			parConDetails.setPincode(((SoapObject) response).getProperty("Pincode").toString());
		}
		if (((SoapObject) response).hasProperty("PinId")) {
			parConDetails.setPinId(Integer.parseInt(((SoapObject) response).getProperty("PinId").toString()));
		}
		if (((SoapObject) response).hasProperty("PackageID")) {
			parConDetails.setPackageID(Integer.parseInt(((SoapObject) response).getProperty("PackageID").toString()));
		}
		if (((SoapObject) response).hasProperty("StbNo")) {
			parConDetails.setStbNo(((SoapObject) response).getProperty("StbNo").toString());
		}
		if (((SoapObject) response).hasProperty("CityType")) {
			parConDetails.setCityType(((SoapObject) response).getProperty("CityType").toString());
		}
		if (((SoapObject) response).hasProperty("HWType")) {
			parConDetails.setHwType(((SoapObject) response).getProperty("HWType").toString());
		}
		if (((SoapObject) response).hasProperty("IsParentHD")) {
			parConDetails.setIsParentHD(Integer.parseInt((((SoapObject) response).getPrimitivePropertyAsString("IsParentHD")).toString()));
		}
		if (((SoapObject) response).hasProperty("Landmark")) {
			parConDetails.setLandmark((((SoapObject) response).getPrimitivePropertyAsString("Landmark")).toString());
		}
		return parConDetails;
	}

	/**
	 * This method submits an installation request through the V3 service.
	 * @return insert installation request result.
	 * @throws CustomException
	 */
	public String insertInstallationRequest(Context context, String connectionType, String voucherFlag,
			String voucherNumber, String voucherPin, String voucherCode, String stbNo, String boxType, String parentType, String parentVCTokenNo, String spokenWith,
			String customerName, String mobileNo, String alterMobileNo, String telOff, String cityId, String pinCode, String address1,
			String address2, String offerPackageId, int packageID, String addMore, boolean isOdu, String remarks, int promoterId,
			float eWCAmount, float reqAmount, float kittyAmount, String dealerName, int isEmi,  int selectedAlacartePrice, int localityRowId, int flagOptNonStopoffer, int nonStopOfferPrice, int zoneId, int advancePackId, int advanceAddOnId, String offerCategory ) throws CustomException {

		// The V3 variant sends every value as a flat name/value pair, in contrast with the V7_N
		// overload below, which sends a single request object.
		URL = Configuration.URL_INST;
		METHOD_NAME = "InsertInstallationRequestAllIndiaNonPromoterV3";

		// Request
		final SoapHelper helper = new SoapHelper(URL, Configuration.USERNAME, PASSWORD, METHOD_NAME, 
				new String[][] { { "UserID", LoginServices.getUserId(context) + "" }, { "InternalID", LoginServices.getUserId(context) + "" },{ "UserType", LoginServices.getUserType(context) + "" },
					{ "ConnectionType",connectionType },{ "VoucherFlag", voucherFlag },{ "VoucherNo", voucherNumber },{ "VoucherPin", voucherPin },
					{ "vcNo", voucherCode },{ "StbNo", stbNo },{ "BoxType",boxType },{ "parentType",parentType },{ "parentVCTokenNo", parentVCTokenNo },
					{ "SpokenWith", spokenWith },{ "CustomerName", customerName },{ "MobileNo", mobileNo },{ "AltMNo", alterMobileNo },{ "TelOff", telOff },
					{ "CityId", cityId },{ "PinCode",pinCode },{ "Address1", address1 },{ "Address2", address2 },{ "OfferPackageID", offerPackageId },
					{ "ParentOfferPackageID", packageID + "" },{ "addMore", addMore },{ "IsODU", isOdu ? "1" : "0" },{ "Remarks", remarks },{ "EWCAmount", String.valueOf(eWCAmount) },
					{ "ReqAmount", String.valueOf(reqAmount) },{ "KittyAmount", String.valueOf(kittyAmount) },{ "PromoterID", promoterId + "" },{ "DealerName", dealerName },
					{ "IsEMI", isEmi + "" },{ "SelectedAlacartePrice", selectedAlacartePrice + "" }, { "LocalityRowId", localityRowId + "" }, {"FlagOptNonStopoffer",  flagOptNonStopoffer + "" }, 
					{"NonStopOfferPrice",  nonStopOfferPrice + ""}, {"ZoneId",  zoneId + ""}, {"AdvancePackageId",  advancePackId + ""}, {"AdvanceAddOnId",  advanceAddOnId + ""},{"OfferCategory",  offerCategory}});

		// A null reply returns null, so callers must treat null as "no result" separately from the
		// CustomException cases.
		Object response = helper.callMethod();

		if (response == null)
			return null;
		else {
			// A CustomErrorMsg reply is thrown with only the text after its first colon. Any other
			// reply containing "error" is thrown with its "error" property for an object reply, or
			// with its full text for a primitive reply.
			if (response.toString().contains("CustomErrorMsg")) {
				Log.d("error", "throw error");
				response = response.toString();
				response = ((String) response).substring(((String) response).indexOf(":") + 1);
				throw new CustomException((String) response);
			} else if (response.toString().contains("error")) {
				Log.d("error", "throw error");
				response = (response instanceof SoapObject) ? ((SoapObject) response).getProperty("error").toString() : response.toString();
				throw new CustomException((String) response);
			} else {
				// The success value is the reply's string form, returned unchanged for the caller
				// to interpret.
				return response.toString();
			}
		}
	}
	
	/**
	 * This method submits an installation request through the V7_N service.
	 * @return insert installation request result.
	 * @throws CustomException
	 */
	public String insertInstallationRequest(Context context, String connectionType, String voucherFlag,
			String voucherNumber, String voucherPin, String voucherCode, String stbNo, String boxType, String parentType, String parentVCTokenNo, String spokenWith,
			String customerName, String mobileNo, String alterMobileNo, String telOff, String cityId, String pinCode, String address1,
			String address2, String offerPackageId, int packageID, String addMore, String isOdu, String remarks, int promoterId,
			float eWCAmount, float reqAmount, float kittyAmount, String dealerName, int isEmi,  int selectedAlacartePrice, int localityRowId, int flagOptNonStopoffer, int nonStopOfferPrice, int zoneId, int advancePackId, int advanceAddOnId, 
			String offerCategory, String selectedAdvAndId, int nonStopKittyPrice, int offerPaytermId, String offerPaytermName,String isAllignmentRequired, String landMark, int outletId, String stbNoToReplace, String vcNoToReplace, int offerId, int schemeCode, String offerDesc ) throws CustomException {
		// The app's versionName is sent with the request. If the package lookup fails, the literal
		// "1.0.0" is sent instead.
		String versionCode;
		try {
			versionCode=context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			versionCode="1.0.0";
		}
		// All arguments are copied into one InsertInsRequestV7_N, which is passed as a single
		// complex parameter, rather than sent as name/value pairs as in the V3 overload.
		InsertInsRequestV7_N obj=new InsertInsRequestV7_N();
		obj.setUserID(LoginServices.getUserId(context));
		obj.setInternalID(LoginServices.getUserId(context));
		obj.setUserType(LoginServices.getUserType(context));
		obj.setConnectionType(connectionType);
		// Several string arguments are parsed here and below: voucherFlag, cityId, offerPackageId,
		// addMore, isOdu and isAllignmentRequired. An empty or non-numeric value, such as "",
		// raises NumberFormatException before any network call is made.
		obj.setVoucherFlag(Long.parseLong(voucherFlag));
		obj.setVoucherNo(voucherNumber);
		obj.setVoucherPin(voucherPin);
		// A non-empty replacement VC number takes priority over voucherCode. For example,
		// vcNoToReplace "" or null sends voucherCode, while "VC2" sends "VC2".
		if(vcNoToReplace!=null && !vcNoToReplace.isEmpty()){
			obj.setVcNo(vcNoToReplace);
		}else
			obj.setVcNo(voucherCode);
		// Same rule for the set-top box: a non-empty stbNoToReplace replaces stbNo in the request.
		if(stbNoToReplace!=null && !stbNoToReplace.isEmpty()){
			obj.setStbNo(stbNoToReplace);
		}else
			obj.setStbNo(stbNo);
		obj.setOfferid(offerId);
		obj.setSchemeCode(schemeCode);
		obj.setOfferDesc(offerDesc);
		obj.setBoxType(boxType);
		obj.setParentType(parentType);
		obj.setParentVCTokenNo(parentVCTokenNo);
		obj.setSpokenWith(spokenWith);
		obj.setCustomerName(customerName);
		obj.setMobileNo(mobileNo);
		obj.setAltMNo(alterMobileNo);
		obj.setTelOff(telOff);
		obj.setCityId(Integer.parseInt(cityId));
		obj.setPinCode(pinCode);
		obj.setAddress1(address1);
		obj.setAddress2(address2);
		obj.setOfferPackageID(Integer.parseInt(offerPackageId));
		obj.setParentOfferPackageID(packageID);
		obj.setAddMore(Long.parseLong(addMore));
		obj.setIsODU(Long.parseLong(isOdu));
		obj.setRemarks(remarks);
		obj.setEWCAmount(eWCAmount);
		obj.setReqAmount(reqAmount);
		obj.setKittyAmount(kittyAmount);
		obj.setPromoterID(promoterId);
		obj.setDealerName(dealerName);
		obj.setIsEMI(isEmi);
		obj.setSelectedAlacartePrice(selectedAlacartePrice);
        obj.setLocalityRowId(localityRowId);
        obj.setFlagOptNonStopoffer(flagOptNonStopoffer);
		obj.setNonStopOfferPrice(nonStopOfferPrice);
		obj.setZoneId(zoneId);
		obj.setAdvancePackageId(advancePackId);
		obj.setAdvanceAddOnId(advanceAddOnId);
		obj.setOfferCategory(offerCategory);
		obj.setSelectedAdvanceAddOns(selectedAdvAndId);
		obj.setNonStopKittyPrice(nonStopKittyPrice);
		obj.setPayTermId(offerPaytermId);
		obj.setPayTermName(offerPaytermName);
		obj.setVersionNo(versionCode);
		// The device identifier comes from LoginServices, and the business-operation switch comes
		// from the ApplicationProperties singleton, so both reflect global state at call time
		// rather than the arguments.
		obj.setCellIMEINo(LoginServices.getIMEINo(context));
		obj.setBizOps(ApplicationProperties.getInstance().SWITCH_APP);
		obj.setLandmark(landMark);
		obj.setAllignmentRequired(Integer.parseInt(isAllignmentRequired));
		// The outlet id is kept only when the logged-in user type is "ADL", compared ignoring
		// case. For any other type, or a null type, 0 is sent whatever outletId was passed.
		if(LoginServices.getUserType(context)!=null && LoginServices.getUserType(context).equalsIgnoreCase("ADL")){
			obj.setOutletID(outletId);
		}else
			obj.setOutletID(0);
		
		HashMap<String,Object> paramsList=new HashMap<String,Object>();
		// The service receives the whole object under the key "objInIn". That key and the bean's
		// field names together form the request the service parses.
		paramsList.put("objInIn", obj);
		
		URL = Configuration.URL_INST;
		METHOD_NAME = "InsertInstallationRequestAllIndiaNonPromoterV7_N";
		
		SoapHelper helper = new SoapHelper(URL, Configuration.USERNAME, PASSWORD, METHOD_NAME,paramsList);
		// The cast expects a primitive reply. A structured reply would raise ClassCastException,
		// which is not converted to CustomException.
		SoapPrimitive response = (SoapPrimitive)helper.callMethod();

		if (response == null)
			return null;
		else {
			if (response.toString().contains("CustomErrorMsg")) {
				Log.d("error", "throw error");
				String response1 = response.toString();
				// Keeps the text after the first colon, or the whole text when there is no colon.
				response1 =  response1.substring(response1.indexOf(":") + 1);
				throw new CustomException(response1);
			} else if (response.toString().contains("error")) {
				Log.d("error", "throw error");
				String error = response.toString();
				throw new CustomException(error);
			} else {
				return response.toString();
			}
		}
	}
	
	/**
	 * Sends the InstAvdPackage as the request and parses the reply with getAdvancePackageInfo. It
	 * returns null on no reply and throws when the reply object has an "error" property. That test
	 * checks for a named property, unlike the substring test used in many other methods.
	 */
	public PackageRule getAdvancePackageInfoDataTask(final InstAvdPackage instAvdPackage) throws CustomException {
		URL = Configuration.URL_INST;
		METHOD_NAME = "GetAdvancePackageInfo";
		
		// This SoapHelper constructor takes the model object itself as the request body, not a
		// name/value array.
		final SoapHelper helper = new SoapHelper(URL, Configuration.USERNAME, PASSWORD, METHOD_NAME, instAvdPackage);

		Object response = helper.callMethod();

		if (response == null) {
			return null;
		} else {
			// The reply is cast before the test, so a primitive reply raises ClassCastException
			// instead of reaching either branch.
			if(((SoapObject)response).hasProperty("error")){
				Log.d("error", "throw error");
				response = ((SoapObject) response).getProperty("error").toString();
				throw new CustomException((String) response);
			}else{
				return getAdvancePackageInfo((SoapObject)response);
			}
		}
	}
	
	
	/**
	 * API for getting list of alacarte packages.
	 * @param zoneID
	 * @param boxSchemeID
	 * @param isHDSub
	 * @param Smsid
	 * @param exclusivePackageID1
	 * @param exclusivePackageID2
	 * @param oldVcNo
	 * @param stateId
	 * @return ArrayList<OfferPackageDetail>
	 * @throws CustomException
	 */
	public ArrayList<OfferPackageDetail> GetListOfAlaCarteForInstallationRequestWithRenewalMatrix(int zoneID, int boxSchemeID, int isHDSub, int Smsid, int exclusivePackageID1, String exclusivePackageID2,String oldVcNo,int stateId) throws CustomException {
		// A la carte lists come from the entertainment endpoint, URL_INST_ENT, rather than the
		// installation endpoint.
		URL=Configuration.URL_INST_ENT;
		METHOD_NAME = "GetListOfAlaCarteForInstallationRequestWithRenewalMatrix";

		// The arguments are bundled into an AddOnInstallation object and sent as the single
		// parameter "oBoAddOnInstallation".
		AddOnInstallation addOnInstallation=new AddOnInstallation();
		addOnInstallation.setZoneID(zoneID);
		addOnInstallation.setSchemeID(boxSchemeID);
		addOnInstallation.setIsHDSub(isHDSub);
		addOnInstallation.setExclusivePackageID1(exclusivePackageID1);
		addOnInstallation.setExclusivePackageID2(exclusivePackageID2);
		addOnInstallation.setOldVcNo(oldVcNo);
		addOnInstallation.setSmsid(Smsid);
		addOnInstallation.setStateId(stateId);
		
		HashMap<String, Object> paramsList = new HashMap<String, Object>();
		paramsList.put("oBoAddOnInstallation", addOnInstallation);
		
		final  SoapHelper helper = new SoapHelper( URL, Configuration.USERNAME,
				PASSWORD, METHOD_NAME, paramsList);

		Object response = helper.callMethod();
		// Returns null when there is no reply, so callers must handle null as well as an empty
		// list.
		if (response == null) {
			return null;
		} else {
			if(((SoapObject)response).hasProperty("error")){
				Log.d("error", "throw error");
				response = ((SoapObject) response).getProperty("error").toString();
				throw new CustomException((String) response);
			}else{
				// Each child of the reply becomes one OfferPackageDetail through the shared
				// parser.
				return getOfferPackageDetail((SoapObject)response);
			}
		}
	}

	/**
	 * API for getting list of alacarte packages.
	 * @param boxSchemeID
	 * @param zoneID
	 * @param stateID
	 * @param operationTypeId
	 * @param exclusivePackageID2
	 * @param isHDSub
	 * @return ArrayList<OfferPackageDetail>
	 * @throws CustomException
	 */
	public ArrayList<OfferPackageDetail> getPaidAlaCartePackageListInstallation(int boxSchemeID, int zoneID,int stateID, int operationTypeId ,String exclusivePackageID2,int isHDSub) throws CustomException {

		// The six-argument variant uses the V1 operation. The eleven-argument overload below calls
		// V2 and adds virtual-pack and offer fields.
		URL=Configuration.URL_INST_ENT;
		METHOD_NAME = "GetListOfAlaCarteForInstallationRequestV1";

		// Parameter keys such as "operationtyperid" and "isHD" are sent exactly as spelled here,
		// and the service receives those exact keys.
		final  SoapHelper helper = new SoapHelper( URL, Configuration.USERNAME,
				PASSWORD, METHOD_NAME, 
				new String[][]{ {"schemeID", boxSchemeID+""}, {"ZoneID", zoneID+""},{"stateID", stateID + ""} ,{"operationtyperid", operationTypeId+""} ,{"ExclusivePackageID2", exclusivePackageID2}, {"isHD", isHDSub + ""}});

		Object response = helper.callMethod();
		if (response == null) {
			return null;
		} else {
			if(((SoapObject)response).hasProperty("error")){
				Log.d("error", "throw error");
				response = ((SoapObject) response).getProperty("error").toString();
				throw new CustomException((String) response);
			}else{
				// The reply is parsed with getOfferPackageDetail, so an item with isMandatory 1
				// comes back already checked.
				return getOfferPackageDetail((SoapObject)response);
			}
		}
	}

	/**
	 * API for getting list of add-on offers.
	 * @return ArrayList<AddOnOffer>
	 * @throws CustomException 
	 */
	public ArrayList<AddOnOffer> getPopularHdAlaCartePackageListInstallation(int boxSchemeID, int zoneID,int stateID, int operationTypeId , String exclusivePackageID1,String OfferId,String ParentVC , int BoxType,String BookingType,String selectedAlacarteList,String pincode) throws CustomException {

		URL=Configuration.URL_INST_ENT;
		METHOD_NAME = "GetListOfAddonOffer";
		
		// An empty offer id is sent as "0". A null OfferId would raise NullPointerException on
		// length().
		if(OfferId.length()==0){
			OfferId="0";
		}
		
		final  SoapHelper helper = new SoapHelper( URL, Configuration.USERNAME,
				PASSWORD, METHOD_NAME, 
				new String[][]{ {"schemeID", boxSchemeID+""}, {"ZoneID", zoneID+""},{"stateID", stateID + ""} ,{"operationtyperid", operationTypeId+""} ,{"excludeAlaCartePackageID", exclusivePackageID1},{"BoxType", BoxType+"" },{"ParentVC",ParentVC+"" },{"BookingType",BookingType+"" },
				{"selectedAlacarteList",selectedAlacarteList+""},{"OfferID", OfferId+""},{"pincode",pincode+""}});

		// Request keys include excludeAlaCartePackageID, which carries exclusivePackageID1, and a
		// pincode string. Numbers are turned into text by concatenation, so a null string argument
		// is sent as the text "null".
		Object response = helper.callMethod();
		if (response == null) {
			return null;
		} else {
			if(((SoapObject)response).hasProperty("error")){
				Log.d("error", "throw error");
				response = ((SoapObject) response).getProperty("error").toString();
				throw new CustomException((String) response);
			}else{
				// Parsed with getAddonOfferDetail, which builds one AddOnOffer per child of the
				// reply.
				return getAddonOfferDetail((SoapObject)response);
			}
		}
	}
	
	/**
	 * API for getting list of alacarte packages.
	 * @return ArrayList<OfferPackageDetail>
	 * @throws CustomException
	 */
	public ArrayList<OfferPackageDetail> getPaidAlaCartePackageListInstallation(int boxSchemeID,
			int zoneID, int stateID, int operationTypeId ,String exclusivePackageID2,  int isHDSub,
			final int virtualPackAddonStatus, final int isVirtualPackAddonMandatory,
			String offerPackageId, String offerCode, int toc) throws CustomException {

		URL=Configuration.URL_INST_ENT;
		METHOD_NAME = "GetListOfAlaCarteForInstallationRequestV2";

		// An empty offer package id is sent as "0"; a null value would raise NullPointerException.
		if(offerPackageId.length()==0){
			offerPackageId="0";
		}
		
		// virtualPackAddonStatus is sent under the VirtualPackId key, and
		// isVirtualPackAddonMandatory under VirtualPackAddOnMandatory.
		final  SoapHelper helper = new SoapHelper( URL, Configuration.USERNAME,
				PASSWORD, METHOD_NAME, 
				new String[][]{ {"schemeID", boxSchemeID+""}, 
						{"ZoneID", zoneID+""},
						{"stateID", stateID + ""} ,
						{"operationtyperid", operationTypeId+""} ,
						{"ExclusivePackageID2", exclusivePackageID2}, 
						{"isHD", isHDSub + ""},
						{"VirtualPackId", virtualPackAddonStatus + ""},
						{"VirtualPackAddOnMandatory", isVirtualPackAddonMandatory + ""},
						{"OfferPackageId", offerPackageId + ""},
						{"toc", toc + ""},
						{"OfferCode", offerCode	+ ""}
					});

		Object response = helper.callMethod();
		if (response == null) {
			return null;
		} else {
			if(((SoapObject)response).hasProperty("error")){
				Log.d("error", "throw error");
				response = ((SoapObject) response).getProperty("error").toString();
				throw new CustomException((String) response);
			}else{
				// Uses the same parser as the V1 variant, so callers get the same
				// OfferPackageDetail fields from both calls.
				return getOfferPackageDetail((SoapObject)response);
			}
		}
	}
	
	/**
	 * API for getting the free mera apna pack settings.
	 * @return IsBindFreeMAP
	 * @throws CustomException 
	 */	
	public IsBindFreeMAP getBindFreeMeraApanPackGrid(int offerid, int schemeid, int zoneid, int stateid, int operationTypeID ,String subSegmentID,int BoxType,int TOC,String pincode) throws CustomException {
		URL=Configuration.URL_INST_ENT;		
		METHOD_NAME = "BindFreeMeraApanPackGrid";
		final  SoapHelper helper = new SoapHelper( URL, Configuration.USERNAME,
				PASSWORD, METHOD_NAME, 
				new String[][]{ {"offerID", offerid+""}, {"schemeID", schemeid+""},{"zoneID", zoneid + ""} ,{"stateID", stateid+""} ,{"operationTypeID", operationTypeID+""} ,{"subSegmentID", subSegmentID+""},
				{"boxType", BoxType+"" },{"toc",TOC+"" },{"pinCode", pincode+""}});

		// The reply is cast to SoapObject straight away, so a primitive reply raises
		// ClassCastException rather than a CustomException.
		SoapObject response = (SoapObject) helper.callMethod();
		
		if (response == null) {
			return null;
		} else {
			// A named "error" property is checked first, then a non-zero ErrorCode, which throws
			// with ErrorMsg or an empty message.
			if(((SoapObject)response).hasProperty("error")){
				Log.d("error", "throw error");
				throw new CustomException(((SoapObject) response).getProperty("error").toString());
			}else{
				if (((SoapObject) response).hasProperty("ErrorCode")) {
					if (!((SoapObject) response).getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
						String errorMessage = "";
						if (((SoapObject) response).hasProperty("ErrorMsg"))
							errorMessage = ((SoapObject) response).getProperty("ErrorMsg").toString();
						throw new CustomException(errorMessage);
					}
				}
				
				IsBindFreeMAP freeMAP=new IsBindFreeMAP();				
				// The add-on limits and flags are parsed as ints. Absent properties leave the
				// IsBindFreeMAP defaults.
				if (response.hasProperty("AddOnOfferID")) {
					freeMAP.setAddOnOfferID(Integer.parseInt(response.getPrimitivePropertyAsString("AddOnOfferID").toString()));
				}
				if (response.hasProperty("AvailableOnAddonList")) {
					freeMAP.setAvailableOnAddonList(Integer.parseInt(response.getPrimitivePropertyAsString("AvailableOnAddonList").toString()));
				}
				if (response.hasProperty("MinimumAddonCount")) {
					freeMAP.setMinimumAddonCount(Integer.parseInt(response.getPrimitivePropertyAsString("MinimumAddonCount").toString()));
				}
				if (response.hasProperty("MaximumAddonCount")) {
					freeMAP.setMaximumAddonCount(Integer.parseInt(response.getPrimitivePropertyAsString("MaximumAddonCount").toString()));
				}
				if (response.hasProperty("OfferPayTermApplicable")) {
					freeMAP.setOfferPayTermApplicable(Integer.parseInt(response.getPrimitivePropertyAsString("OfferPayTermApplicable").toString()));
				}
				if (response.hasProperty("IsOfferException")) {
					freeMAP.setIsOfferException(Integer.parseInt(response.getPrimitivePropertyAsString("IsOfferException").toString()));
				}
				if (response.hasProperty("AutoSelectPackageID")) {
					// AutoSelectPackageID is kept as text rather than parsed, so it can hold
					// whatever format the service returns.
					freeMAP.setAutoSelectPackageID(response.getPrimitivePropertyAsString("AutoSelectPackageID").toString());
				}
				
				if (response.hasProperty("ControlCondition")) {
					freeMAP.setControlCondition(Integer.parseInt(response.getPrimitivePropertyAsString("ControlCondition").toString()));
				}
				return freeMAP;
			}
		}
	}
	
	/**
	 * API for getting list of paid add-on channels.
	 * @return ArrayList<OfferPackageDetail>
	 * @throws CustomException 
	 */
	public ArrayList<OfferPackageDetail> getPaidAddOnChannelListRecharge(final int smsid, final int boxSchemeID, final int zoneid, final int isHDSub, final String offrPackID, final int payTermFlag, final int internalUserId, final int userId,
			final int extStateId, final String source, final String parentVCNo, final int virtualPackID, final int IsVirtualAddonMandatory, final int iSNewRegime) throws CustomException {

		// This recharge variant and getPaidAddOnChannelListInstallation call the same V3
		// operation. The installation variant differs only by also sending OfferCode.
		URL=Configuration.URL_INST_ENT;
		METHOD_NAME = "GetPaidAddOnChannelListV3";

		// The VirtualPackID conditional produces the same text in both branches: 0 gives "0" and
		// 12 gives "12". The "flag" key is always sent empty.
		final  SoapHelper helper = new SoapHelper( URL, Configuration.USERNAME,
				PASSWORD, METHOD_NAME, 
				new String[][]{ {"smsID", smsid+""}, {"schemeID", boxSchemeID+""}, 
						{"zoneID", zoneid + ""} ,{"isHDSubs", isHDSub+""} ,
						{"PayTermFlag", payTermFlag+""} , {"InternalUserid", internalUserId + ""} ,
						{"UserID", userId + ""}, {"ExtStateId", extStateId + ""},
						{"Source", source},{"excluseAlaCartePackageID1", offrPackID},
						{"ParentVCNo", parentVCNo + ""}, 
						{"VirtualPackID", virtualPackID ==0?"" + 0:"" + virtualPackID},
						{"iSNewRegime", iSNewRegime + ""}, {"flag", ""},
						{"IsVirtualAddonMandatory", IsVirtualAddonMandatory+""}});

		Object response = helper.callMethod();
		if (response == null) {
			return null;
		} else {
			if(((SoapObject)response).hasProperty("error")){
				Log.d("error", "throw error");
				response = ((SoapObject) response).getProperty("error").toString();
				throw new CustomException((String) response);
			}else{
				// Parsed with getOfferPackageDetailChannelListInstallation, where
				// IsAlaCarteExists, not isMandatory, drives the checked state.
				return getOfferPackageDetailChannelListInstallation((SoapObject)response);
			}
		}
	}
	
	/**
	 * API for checking the mera apna pack add-on eligibility.
	 * @param smsID
	 * @param schemeID
	 * @param zoneID
	 * @param toC
	 * @return ArrayList<GetMAPAddOnEligibilityResult>
	 * @throws CustomException
	 */
	public ArrayList<GetMAPAddOnEligibilityResult> getMAPAddOnEligibility(int smsID, int schemeID, int zoneID, int toC) throws CustomException {

		// Eligibility is asked of the static endpoint with its own credentials, not with USERNAME
		// and PASSWORD.
		URL=Configuration.URL_STATIC;
		METHOD_NAME = "GetMAPAddOnEligibility";

		final  SoapHelper helper = new SoapHelper( URL, Configuration.USERNAME_STATIC,
				Configuration.PASSWORD_STATIC, METHOD_NAME, 
				new String[][]{ {"smsID", smsID+""}, 
						{"schemeID", schemeID + ""} ,
						{"zoneID", zoneID + ""} ,
						{"toC", toC+""} 
					});

		Object response = helper.callMethod();
		if (response == null) {
			return null;
		} else {
			if(((SoapObject)response).hasProperty("error")){
				Log.d("error", "throw error");
				response = ((SoapObject) response).getProperty("error").toString();
				throw new CustomException((String) response);
			}else{
				// The reply is one object, and the helper wraps it into a one-element list.
				return getMAPAddOnEligibilityResult((SoapObject)response);
			}
		}
	}
	
	/**
	 * API for getting list of free mera apna pack channels.
	 * @return ArrayList<OfferPackageDetail>
	 * @throws CustomException 
	 */
	public ArrayList<OfferPackageDetail> getFreemerapackOnChannelListRecharge(final int smsID, final int boxSchemeID,
			final int zoneid, final int isHDSub, final String offrPackID, final int payTermFlag, final int internalUserId, final int userId,
			final int extStateId, final String source, final String parentVCNo,
			final int virtualPackID, final int isVirtualAddonMandatory, final int isFreeMode) throws CustomException {

		// Free-pack channels use the V2 operation and send IsFreeMode, but not the iSNewRegime or
		// flag keys that V3 takes.
		URL=Configuration.URL_INST_ENT;
		METHOD_NAME = "GetPaidAddOnChannelListV2";

		final  SoapHelper helper = new SoapHelper( URL, Configuration.USERNAME,
				PASSWORD, METHOD_NAME, 
				new String[][]{ {"smsID", smsID+""}, {"schemeID", boxSchemeID+""}, 
						{"zoneID", zoneid + ""} ,{"isHDSubs", isHDSub+""} ,
						{"PayTermFlag", payTermFlag+""} , {"InternalUserid", internalUserId + ""} ,
						{"UserID", userId + ""}, {"ExtStateId", extStateId + ""},
						{"Source", source},{"excluseAlaCartePackageID1", offrPackID},
						{"ParentVCNo", parentVCNo + ""}, 
						{"VirtualPackID", virtualPackID ==0?""+0:""+virtualPackID},
						{"IsVirtualAddonMandatory", isVirtualAddonMandatory+""},{"IsFreeMode", isFreeMode+""}
					});

		Object response = helper.callMethod();
		if (response == null) {
			return null;
		} else {
			if(((SoapObject)response).hasProperty("error")){
				Log.d("error", "throw error");
				response = ((SoapObject) response).getProperty("error").toString();
				throw new CustomException((String) response);
			}else{
				// Uses the same channel-list parser as the paid variants, so free and paid lists
				// share one field mapping.
				return getOfferPackageDetailChannelListInstallation((SoapObject)response);
			}
		}
	}
	
	/**
	 * API for getting list of paid add-on channels for installation.
	 * @return ArrayList<OfferPackageDetail>
	 * @throws CustomException 
	 */
	public ArrayList<OfferPackageDetail> getPaidAddOnChannelListInstallation(final int smsid, final int boxSchemeID, final int zoneid, final int isHDSub, final String offrPackID, final int payTermFlag, final int internalUserId, final int userId,
			final int extStateId, final String source, final String parentVCNo, final int virtualPackID, final int IsVirtualAddonMandatory, final int iSNewRegime, String offerCode) throws CustomException {

		URL=Configuration.URL_INST_ENT;
		// Same operation and keys as getPaidAddOnChannelListRecharge, plus OfferCode, which is
		// sent as the text "null" when offerCode is null.
		METHOD_NAME = "GetPaidAddOnChannelListV3";

		final  SoapHelper helper = new SoapHelper( URL, Configuration.USERNAME,
				PASSWORD, METHOD_NAME, 
				new String[][]{ {"smsID", smsid+""}, {"schemeID", boxSchemeID+""}, 
						{"zoneID", zoneid + ""} ,{"isHDSubs", isHDSub+""} ,
						{"PayTermFlag", payTermFlag+""} , {"InternalUserid", internalUserId + ""} ,
						{"UserID", userId + ""}, {"ExtStateId", extStateId + ""},
						{"Source", source},{"excluseAlaCartePackageID1", offrPackID},
						{"ParentVCNo", parentVCNo + ""}, 
						{"VirtualPackID", virtualPackID ==0?""+0:""+virtualPackID},
						{"IsVirtualAddonMandatory", IsVirtualAddonMandatory+""},
						{"iSNewRegime", iSNewRegime + ""}, {"flag", ""},{"OfferCode", offerCode + ""}
					});

		Object response = helper.callMethod();
		if (response == null) {
			return null;
		} else {
			if(((SoapObject)response).hasProperty("error")){
				Log.d("error", "throw error");
				response = ((SoapObject) response).getProperty("error").toString();
				throw new CustomException((String) response);
			}else{
				return getOfferPackageDetailChannelListInstallation((SoapObject)response);
			}
		}
	}
	/**
	 * API for getting list of alacarte packages for a VC number.
	 * @return ArrayList<OfferPackageDetail>
	 * @throws CustomException 
	 */
	public ArrayList<OfferPackageDetail> getPaidAlaCartePackageListInstallationWithVCNo(int boxSchemeID, int zoneID,int stateID, int operationTypeId ,String exclusivePackageID2, String VCNo) throws CustomException {

		URL=Configuration.URL_INST_ENT;
		// This variant narrows the a la carte list to one VC number and sends no HD or
		// virtual-pack keys.
		METHOD_NAME = "GetListOfAlaCarteForInstallationRequestWithVCNo";

		final  SoapHelper helper = new SoapHelper( URL, Configuration.USERNAME,
				PASSWORD, METHOD_NAME, 
				new String[][]{ {"schemeID", boxSchemeID+""}, 
						{"ZoneID", zoneID+""},
						{"stateID", stateID + ""} ,
						{"operationtyperid", operationTypeId+""} ,
						{"ExclusivePackageID2", exclusivePackageID2}, 
						{"VCNo", VCNo}
					});

		Object response = helper.callMethod();
		if (response == null) {
			return null;
		} else {
			if(((SoapObject)response).hasProperty("error")){
				Log.d("error", "throw error");
				response = ((SoapObject) response).getProperty("error").toString();
				throw new CustomException((String) response);
			}else{
				return getOfferPackageDetail((SoapObject)response);
			}
		}
	}
	
	/**
	 * Reads the eligibility fields directly from the reply object, not from its children, so the
	 * returned list holds exactly one result. Absent fields keep their defaults.
	 */
	public ArrayList<GetMAPAddOnEligibilityResult> getMAPAddOnEligibilityResult(SoapObject response) {
		ArrayList<GetMAPAddOnEligibilityResult> getMAPAddOnEligibilityResultList=new ArrayList<GetMAPAddOnEligibilityResult>();
		SoapObject objMAPAddOnEligibilityResult = response;
		GetMAPAddOnEligibilityResult getMAPAddOnEligibilityResult=new GetMAPAddOnEligibilityResult();
		if (objMAPAddOnEligibilityResult.hasProperty("SMSID")) {
			getMAPAddOnEligibilityResult.setsMSID(Integer.parseInt(objMAPAddOnEligibilityResult.getPrimitivePropertyAsString("SMSID").toString()));
		}
		if (objMAPAddOnEligibilityResult.hasProperty("VcNo")) {
			getMAPAddOnEligibilityResult.setVcNo(objMAPAddOnEligibilityResult.getPrimitivePropertyAsString("VcNo").toString());
		}
		if (objMAPAddOnEligibilityResult.hasProperty("SchemeID")) {
			getMAPAddOnEligibilityResult.setSchemeID(Integer.parseInt(objMAPAddOnEligibilityResult.getPrimitivePropertyAsString("SchemeID").toString()));
		}
		if (objMAPAddOnEligibilityResult.hasProperty("ZoneID")) {
			getMAPAddOnEligibilityResult.setZoneID(Integer.parseInt(objMAPAddOnEligibilityResult.getPrimitivePropertyAsString("ZoneID").toString()));
		}
		if (objMAPAddOnEligibilityResult.hasProperty("TOC")) {
			getMAPAddOnEligibilityResult.settOC(Integer.parseInt(objMAPAddOnEligibilityResult.getPrimitivePropertyAsString("TOC").toString()));
		}
		if (objMAPAddOnEligibilityResult.hasProperty("IsEligible")) {
			getMAPAddOnEligibilityResult.setIsEligible(Integer.parseInt(objMAPAddOnEligibilityResult.getPrimitivePropertyAsString("IsEligible").toString()));
		}
		if (objMAPAddOnEligibilityResult.hasProperty("IsAvailed")) {
			getMAPAddOnEligibilityResult.setIsAvailed(Integer.parseInt(objMAPAddOnEligibilityResult.getPrimitivePropertyAsString("IsAvailed").toString()));
		}
		if (objMAPAddOnEligibilityResult.hasProperty("NoOfAddonRunning")) {
			getMAPAddOnEligibilityResult.setNoOfAddonRunning(Integer.parseInt(objMAPAddOnEligibilityResult.getPrimitivePropertyAsString("NoOfAddonRunning").toString()));
		}
		if (objMAPAddOnEligibilityResult.hasProperty("RequiredPack")) {
			getMAPAddOnEligibilityResult.setRequiredPack(Integer.parseInt(objMAPAddOnEligibilityResult.getPrimitivePropertyAsString("RequiredPack").toString()));
		}
		if (objMAPAddOnEligibilityResult.hasProperty("IsPaymentRequired")) {
			getMAPAddOnEligibilityResult.setIsPaymentRequired(Integer.parseInt(objMAPAddOnEligibilityResult.getPrimitivePropertyAsString("IsPaymentRequired").toString()));
		}
		if (objMAPAddOnEligibilityResult.hasProperty("Remarks")) {
			getMAPAddOnEligibilityResult.setRemarks(objMAPAddOnEligibilityResult.getPrimitivePropertyAsString("Remarks").toString());
		}

		getMAPAddOnEligibilityResultList.add(getMAPAddOnEligibilityResult);
		
		return getMAPAddOnEligibilityResultList;
	}
	
	/**
	 * Builds one PackageRule from the top level of the reply, reading every value through
	 * getPrimitivePropertyAsString. getAdvancePackages parses the same field names from nested
	 * rule objects with getProperty instead.
	 */
	public PackageRule getAdvancePackageInfo(SoapObject objAdvancePackRes) {
		PackageRule advancePack = new PackageRule();
		if (objAdvancePackRes.hasProperty("schemeId")) {
			advancePack.setSchemeId(Integer.parseInt(objAdvancePackRes.getPrimitivePropertyAsString("schemeId").toString()));
		}
		if (objAdvancePackRes.hasProperty("schemeName")) {
			advancePack.setSchemeName(objAdvancePackRes.getPrimitivePropertyAsString("schemeName").toString());
		}
		if (objAdvancePackRes.hasProperty("packageCode")) {
			advancePack.setPackageCode(Integer.parseInt(objAdvancePackRes.getPrimitivePropertyAsString("packageCode").toString()));
		}
		if (objAdvancePackRes.hasProperty("PackagePrice")) {
			advancePack.setPackagePrice(Integer.parseInt(objAdvancePackRes.getPrimitivePropertyAsString("PackagePrice").toString()));
		}
		if (objAdvancePackRes.hasProperty("DisplayOrder")) {
			advancePack.setDisplayOrder(Integer.parseInt(objAdvancePackRes.getPrimitivePropertyAsString("DisplayOrder").toString()));
		}
		if (objAdvancePackRes.hasProperty("StateID")) {
			advancePack.setStateID(Integer.parseInt(objAdvancePackRes.getPrimitivePropertyAsString("StateID").toString()));
		}
		if (objAdvancePackRes.hasProperty("ZoneID")) {
			advancePack.setZoneID(Integer.parseInt(objAdvancePackRes.getPrimitivePropertyAsString("ZoneID").toString()));
		}
		if (objAdvancePackRes.hasProperty("ReqEntAddOnCount")) {
			advancePack.setReqEntAddOnCount(Integer.parseInt(objAdvancePackRes.getPrimitivePropertyAsString("ReqEntAddOnCount").toString()));
		}
		if (objAdvancePackRes.hasProperty("ReqPaidRegionalCount")) {
			advancePack.setReqPaidRegionalCount(Integer.parseInt(objAdvancePackRes.getPrimitivePropertyAsString("ReqPaidRegionalCount").toString()));
		}
		if (objAdvancePackRes.hasProperty("FreeRegionalCount")) {
			advancePack.setFreeRegionalCount(Integer.parseInt(objAdvancePackRes.getPrimitivePropertyAsString("FreeRegionalCount").toString()));
		}
		if (objAdvancePackRes.hasProperty("ReqPaidAlacarteCount")) {
			advancePack.setReqPaidAlacarteCount(Integer.parseInt(objAdvancePackRes.getPrimitivePropertyAsString("ReqPaidAlacarteCount").toString()));
		}
		if (objAdvancePackRes.hasProperty("MinPriceValue")) {
			advancePack.setMinPriceValue(Integer.parseInt(objAdvancePackRes.getPrimitivePropertyAsString("MinPriceValue").toString()));
		}
		if (objAdvancePackRes.hasProperty("MaxPriceValue")) {
			advancePack.setMaxPriceValue(Integer.parseInt(objAdvancePackRes.getPrimitivePropertyAsString("MaxPriceValue").toString()));
		}
		if (objAdvancePackRes.hasProperty("IsActive")) {
			advancePack.setIsActive(Integer.parseInt(objAdvancePackRes.getPrimitivePropertyAsString("IsActive").toString()));
		}
		if (objAdvancePackRes.hasProperty("InfoMessage")) {
			advancePack.setInfoMessage(objAdvancePackRes.getPrimitivePropertyAsString("InfoMessage").toString());
		}
		if (objAdvancePackRes.hasProperty("IsLangCountDisabled")) {
			advancePack.setIsLangCountDisabled(Integer.parseInt(objAdvancePackRes.getPrimitivePropertyAsString("IsLangCountDisabled").toString()));
		}
		if (objAdvancePackRes.hasProperty("HotpickAddons")) {
			advancePack.setHotpickAddons(objAdvancePackRes.getPrimitivePropertyAsString("HotpickAddons").toString());
		}
		if (objAdvancePackRes.hasProperty("RelatedAddons")) {
			advancePack.setRelatedAddons(objAdvancePackRes.getPrimitivePropertyAsString("RelatedAddons").toString());
		}
		if (objAdvancePackRes.hasProperty("ZonalPackage")) {
			advancePack.setZonalPackage(objAdvancePackRes.getPrimitivePropertyAsString("ZonalPackage").toString());
		}
		if (objAdvancePackRes.hasProperty("Validated")) {
			// Validated is true only for the text "true" in any case. "1" or "" give false.
			if(objAdvancePackRes.getPrimitivePropertyAsString("Validated").toString().equalsIgnoreCase("true"))
				advancePack.setValidated(true);
			else advancePack.setValidated(false);
		}
		return advancePack;
	}
	
	/**
	 * Turns each child of the reply into one AddOnOffer. A child that is not a SoapObject raises
	 * ClassCastException. Prices are parsed as doubles and ids and flags as ints.
	 */
	public ArrayList<AddOnOffer> getAddonOfferDetail(SoapObject response) {
		ArrayList<AddOnOffer> getAddonOfferDetailList=new ArrayList<AddOnOffer>();
		for(int index=0;index < response.getPropertyCount();index++){
			SoapObject objAddonOffer = (SoapObject) response.getProperty(index);
			AddOnOffer addonOfferDetail = new AddOnOffer();
			if (objAddonOffer.hasProperty("PackageID")) {
				addonOfferDetail.setPackageID(Integer.parseInt(objAddonOffer.getProperty("PackageID").toString()));
			}
			if (objAddonOffer.hasProperty("PackageName")) {
				addonOfferDetail.setPackageName(objAddonOffer.getProperty("PackageName").toString());
			}
			if (objAddonOffer.hasProperty("Price")) {
				addonOfferDetail.setPrice(Double.parseDouble(objAddonOffer.getProperty("Price").toString()));
			}
			if (objAddonOffer.hasProperty("DiscountedAddonPrice")) {
				addonOfferDetail.setDiscountedAddonPrice(Double.parseDouble(objAddonOffer.getProperty("DiscountedAddonPrice").toString()));
			}
			if (objAddonOffer.hasProperty("DiscountedPayTerm")) {
				addonOfferDetail.setDiscountedPayTerm(Double.parseDouble(objAddonOffer.getProperty("DiscountedPayTerm").toString()));
			}
			if (objAddonOffer.hasProperty("HTMLName")) {
				addonOfferDetail.sethTMLName(objAddonOffer.getProperty("HTMLName").toString());
			}
			if (objAddonOffer.hasProperty("AddonOfferID")) {
				addonOfferDetail.setAddonOfferID(Integer.parseInt(objAddonOffer.getProperty("AddonOfferID").toString()));
			}
			if (objAddonOffer.hasProperty("IsSelected")) {
				addonOfferDetail.setIsSelected(Integer.parseInt(objAddonOffer.getPrimitivePropertyAsString("IsSelected").toString()));
			}
			if (objAddonOffer.hasProperty("Ismandatory")) {
				addonOfferDetail.setIsmandatory(Integer.parseInt(objAddonOffer.getPrimitivePropertyAsString("Ismandatory").toString()));
			}
			if (objAddonOffer.hasProperty("ShowOptIn")) {
				addonOfferDetail.setShowOptIn(Integer.parseInt(objAddonOffer.getPrimitivePropertyAsString("ShowOptIn").toString()));
			}
			getAddonOfferDetailList.add(addonOfferDetail);
		}
		return getAddonOfferDetailList;
	}
	
	/**
	 * Shared parser for a la carte lists. Each child becomes one OfferPackageDetail with the price
	 * parsed as a float. The IsExists and isMandatory flags together set whether the item starts
	 * checked.
	 */
	public ArrayList<OfferPackageDetail> getOfferPackageDetail(SoapObject listOfAlacarte){
		ArrayList<OfferPackageDetail> getOfferPackageDetail=new ArrayList<OfferPackageDetail>();
		for(int index=0;index < listOfAlacarte.getPropertyCount();index++){
			SoapObject objalacardeForInstallReq = (SoapObject) listOfAlacarte.getProperty(index);
			OfferPackageDetail offpkgdetail = new OfferPackageDetail();
			if (objalacardeForInstallReq.hasProperty("OfferPackageDetailID")) {
				offpkgdetail.setOfferPackageDetailId(Integer.parseInt(objalacardeForInstallReq.getProperty("OfferPackageDetailID").toString()));
			}
			if (objalacardeForInstallReq.hasProperty("OfferPackageName")) {
				offpkgdetail.setOfferPackageName(objalacardeForInstallReq.getProperty("OfferPackageName").toString());
			}
			if (objalacardeForInstallReq.hasProperty("PackageType")) {
				offpkgdetail.setPackageType(objalacardeForInstallReq.getProperty("PackageType").toString());
			}
			if (objalacardeForInstallReq.hasProperty("SWPackageCodeZT")) {
				offpkgdetail.setSwPackageCodeZT(Integer.parseInt(objalacardeForInstallReq.getProperty("SWPackageCodeZT").toString()));
			}
			if (objalacardeForInstallReq.hasProperty("ConaxPackageID")) {
				offpkgdetail.setConaxPackageId(Integer.parseInt(objalacardeForInstallReq.getProperty("ConaxPackageID").toString()));
			}
			if (objalacardeForInstallReq.hasProperty("Price")) {
				offpkgdetail.setPrice(Float.parseFloat(objalacardeForInstallReq.getProperty("Price").toString()));
			}
			if(objalacardeForInstallReq.hasProperty("ZoneCode") && objalacardeForInstallReq.hasProperty("OfferPackageDetailID")){
				offpkgdetail.setOfferPackageDetailId(Integer.parseInt(objalacardeForInstallReq.getProperty("OfferPackageDetailID").toString()));
			}
			if (objalacardeForInstallReq.hasProperty("PrintAlaCarteName")) {
				offpkgdetail.setPrintAlaCarteName(objalacardeForInstallReq.getProperty("PrintAlaCarteName").toString());
			}
			if (objalacardeForInstallReq.hasProperty("PackageCategory")) {
				offpkgdetail.setPackageCategory(objalacardeForInstallReq.getProperty("PackageCategory").toString());
			}
			if (objalacardeForInstallReq.hasProperty("AlaCarteColor")) {
				offpkgdetail.setAlaCarteColor(objalacardeForInstallReq.getProperty("AlaCarteColor").toString());
			}
			if (objalacardeForInstallReq.hasProperty("AlacarteType")) {
				offpkgdetail.setAlaCarteType(objalacardeForInstallReq.getProperty("AlacarteType").toString());
			}
			// IsExists "1" marks the item as existing and checked; any other value clears both
			// flags. An absent IsExists leaves both at their defaults.
			if (objalacardeForInstallReq.hasProperty("IsExists")) {
				if(objalacardeForInstallReq.getProperty("IsExists").toString().equalsIgnoreCase("1")){
					offpkgdetail.setAlaCarteExists(true);
					offpkgdetail.setChecked(true);
				}
				else {
					offpkgdetail.setAlaCarteExists(false);
					offpkgdetail.setChecked(false);
					}
			}
			if (objalacardeForInstallReq.hasProperty("LokinDays")) {
				offpkgdetail.setLockinDays(Integer.parseInt(objalacardeForInstallReq.getProperty("LokinDays").toString()));
			}
			if (objalacardeForInstallReq.hasProperty("AdditionalRegionalPackageCount")) {
				offpkgdetail.setAddtnalRegPackCount(Integer.parseInt(objalacardeForInstallReq.getProperty("AdditionalRegionalPackageCount").toString()));
			}
			if (objalacardeForInstallReq.hasProperty("IsInLockin")) {
				offpkgdetail.setIsInLockin(Integer.parseInt(objalacardeForInstallReq.getProperty("IsInLockin").toString()));
			}
			if (objalacardeForInstallReq.hasProperty("CFCountDays")) {
				offpkgdetail.setCfCountDays(Integer.parseInt(objalacardeForInstallReq.getProperty("CFCountDays").toString()));
			}
			if (objalacardeForInstallReq.hasProperty("DisplayText")) {
				offpkgdetail.setDisplayText(objalacardeForInstallReq.getPrimitivePropertyAsString("DisplayText").toString());
			}
			if (objalacardeForInstallReq.hasProperty("isMandatory")) {
				// Because this runs after the IsExists block, a mandatory item ends up checked
				// even when it does not exist yet. For example, IsExists "0" with isMandatory "1"
				// gives exists false and checked true.
				offpkgdetail.setIsMandatoryFlag(Integer.parseInt(objalacardeForInstallReq.getProperty("isMandatory").toString()));
				if(Integer.parseInt(objalacardeForInstallReq.getProperty("isMandatory").toString())==1)
					offpkgdetail.setChecked(true);
			}
			if (objalacardeForInstallReq.hasProperty("IsHD")) {
				offpkgdetail.setIsHD(Integer.parseInt(objalacardeForInstallReq.getProperty("IsHD").toString()));
			}
			if (objalacardeForInstallReq.hasProperty("Type")) {
				offpkgdetail.setType(objalacardeForInstallReq.getPrimitivePropertyAsString("Type").toString());
			}
			if (objalacardeForInstallReq.hasProperty("AllowSDRegional")) {
				offpkgdetail.setAllowSDRegional(Integer.parseInt(objalacardeForInstallReq.getPrimitivePropertyAsString("AllowSDRegional").toString()));
			}
			getOfferPackageDetail.add(offpkgdetail);
		}
		return getOfferPackageDetail;
	}
	
	/**
	 * Parser for channel lists. It stores IsExists as an int, while IsAlaCarteExists sets the
	 * exists and checked flags, and isMandatory does not force checked here, unlike
	 * getOfferPackageDetail. It also reads associated-package prices and the offer count message
	 * fields.
	 */
	public ArrayList<OfferPackageDetail> getOfferPackageDetailChannelListInstallation(SoapObject listOfAlacarte){
		ArrayList<OfferPackageDetail> getOfferPackageDetail=new ArrayList<OfferPackageDetail>();
		for(int index=0;index < listOfAlacarte.getPropertyCount();index++){
			SoapObject objalacardeForInstallReq = (SoapObject) listOfAlacarte.getProperty(index);
			OfferPackageDetail offpkgdetail = new OfferPackageDetail();
			if (objalacardeForInstallReq.hasProperty("OfferPackageDetailID")) {
				offpkgdetail.setOfferPackageDetailId(Integer.parseInt(objalacardeForInstallReq.getProperty("OfferPackageDetailID").toString()));
			}
			if (objalacardeForInstallReq.hasProperty("OfferPackageName")) {
				offpkgdetail.setOfferPackageName(objalacardeForInstallReq.getProperty("OfferPackageName").toString());
			}
			if (objalacardeForInstallReq.hasProperty("PackageType")) {
				offpkgdetail.setPackageType(objalacardeForInstallReq.getProperty("PackageType").toString());
			}
			if (objalacardeForInstallReq.hasProperty("SWPackageCodeZT")) {
				offpkgdetail.setSwPackageCodeZT(Integer.parseInt(objalacardeForInstallReq.getProperty("SWPackageCodeZT").toString()));
			}
			if (objalacardeForInstallReq.hasProperty("ConaxPackageID")) {
				offpkgdetail.setConaxPackageId(Integer.parseInt(objalacardeForInstallReq.getProperty("ConaxPackageID").toString()));
			}
			if (objalacardeForInstallReq.hasProperty("Price")) {
				offpkgdetail.setPrice(Float.parseFloat(objalacardeForInstallReq.getProperty("Price").toString()));
			}
			if(objalacardeForInstallReq.hasProperty("ZoneCode") && objalacardeForInstallReq.hasProperty("OfferPackageDetailID")){
				offpkgdetail.setOfferPackageDetailId(Integer.parseInt(objalacardeForInstallReq.getProperty("OfferPackageDetailID").toString()));
			}
			if (objalacardeForInstallReq.hasProperty("PrintAlaCarteName")) {
				offpkgdetail.setPrintAlaCarteName(objalacardeForInstallReq.getProperty("PrintAlaCarteName").toString());
			}
			if (objalacardeForInstallReq.hasProperty("AlaCarteColor")) {
				offpkgdetail.setAlaCarteColor(objalacardeForInstallReq.getProperty("AlaCarteColor").toString());
			}
			if (objalacardeForInstallReq.hasProperty("AlacarteType")) {
				offpkgdetail.setAlaCarteType(objalacardeForInstallReq.getProperty("AlacarteType").toString());
			}
			if (objalacardeForInstallReq.hasProperty("LokinDays")) {
				offpkgdetail.setLockinDays(Integer.parseInt(objalacardeForInstallReq.getProperty("LokinDays").toString()));
			}
			if (objalacardeForInstallReq.hasProperty("AlacartePriceWithoutTax")) {
				offpkgdetail.setAlacartePriceWithoutTax(Double.parseDouble(objalacardeForInstallReq.getProperty("AlacartePriceWithoutTax").toString()));
			}
			if (objalacardeForInstallReq.hasProperty("isMandatory")) {
				offpkgdetail.setIsMandatoryFlag(Integer.parseInt(objalacardeForInstallReq.getProperty("isMandatory").toString()));
			}
			if (objalacardeForInstallReq.hasProperty("IsExists")) {
				// The integer IsExists flag is kept separately from the boolean exists state,
				// which in this parser comes only from IsAlaCarteExists.
				offpkgdetail.setIsExists(Integer.parseInt(objalacardeForInstallReq.getProperty("IsExists").toString()));
			}
			if (objalacardeForInstallReq.hasProperty("RemaningLokinDays")) {
				offpkgdetail.setRemaningLokinDays(Integer.parseInt(objalacardeForInstallReq.getProperty("RemaningLokinDays").toString()));
			 }
			if (objalacardeForInstallReq.hasProperty("FreeSWPackageCodeZT")) {
				offpkgdetail.setFreeSWPackageCodeZT(Integer.parseInt(objalacardeForInstallReq.getProperty("FreeSWPackageCodeZT").toString()));
			} 
			if (objalacardeForInstallReq.hasProperty("IsAlaCarteExists")) {
				// IsAlaCarteExists "1" marks the item existing and checked, and each such item is
				// logged. Any other value clears both flags.
				if(objalacardeForInstallReq.getProperty("IsAlaCarteExists").toString().equalsIgnoreCase("1")){
					offpkgdetail.setAlaCarteExists(true);
					offpkgdetail.setChecked(true);
					Log.i("IsAlaCarteExists", "IsAlaCarteExists==" + offpkgdetail.isAlaCarteExists()+"/"+ offpkgdetail.isChecked());
				}
				else {
					offpkgdetail.setAlaCarteExists(false);
					offpkgdetail.setChecked(false);
				}
			}
			if (objalacardeForInstallReq.hasProperty("LokinDays")) {
				offpkgdetail.setLockinDays(Integer.parseInt(objalacardeForInstallReq.getProperty("LokinDays").toString()));
			}
			if (objalacardeForInstallReq.hasProperty("AdditionalRegionalPackageCount")) {
				offpkgdetail.setAddtnalRegPackCount(Integer.parseInt(objalacardeForInstallReq.getProperty("AdditionalRegionalPackageCount").toString()));
			}
			if (objalacardeForInstallReq.hasProperty("IsInLockin")) {
				offpkgdetail.setIsInLockin(Integer.parseInt(objalacardeForInstallReq.getProperty("IsInLockin").toString()));
			}
			if (objalacardeForInstallReq.hasProperty("CFCountDays")) {
				offpkgdetail.setCfCountDays(Integer.parseInt(objalacardeForInstallReq.getProperty("CFCountDays").toString()));
			}
			if (objalacardeForInstallReq.hasProperty("DisplayText")) {
				offpkgdetail.setDisplayText(objalacardeForInstallReq.getPrimitivePropertyAsString("DisplayText").toString());
			}
			if (objalacardeForInstallReq.hasProperty("isMandatory")) {
				offpkgdetail.setIsMandatoryFlag(Integer.parseInt(objalacardeForInstallReq.getProperty("isMandatory").toString()));
			}
			if (objalacardeForInstallReq.hasProperty("IsHD")) {
				offpkgdetail.setIsHD(Integer.parseInt(objalacardeForInstallReq.getProperty("IsHD").toString()));
			}
			
			if (objalacardeForInstallReq.hasProperty("Genre")) {
				offpkgdetail.setGenre(objalacardeForInstallReq.getPrimitivePropertyAsString("Genre").toString());
			}
			
			if (objalacardeForInstallReq.hasProperty("AssociatedPkgID")) {
				// The associated package id is an int, and its two prices, with and without tax,
				// are doubles. An empty text for any of them raises NumberFormatException.
				offpkgdetail.setAssociatedPkgID(Integer.parseInt(objalacardeForInstallReq.getPrimitivePropertyAsString("AssociatedPkgID").toString()));
			}
			
			if (objalacardeForInstallReq.hasProperty("AsscAlaCartePrice")) {
				offpkgdetail.setAssociatedPkgPrice(Double.parseDouble(objalacardeForInstallReq.getPrimitivePropertyAsString("AsscAlaCartePrice").toString()));

			}
			if (objalacardeForInstallReq.hasProperty("AsscAlacartePriceWithoutTax")) {
				offpkgdetail.setAsscAlacartePriceWithoutTax(Double.parseDouble(objalacardeForInstallReq.getPrimitivePropertyAsString("AsscAlacartePriceWithoutTax").toString()));
			}
			if (objalacardeForInstallReq.hasProperty("MinimumOfferMapCount")) {
				// The minimum pack-count rule and its message come straight from the service, with
				// no check against the list built here.
				offpkgdetail.setMinimumOfferMAPCount(Integer.parseInt(objalacardeForInstallReq.getProperty("MinimumOfferMapCount").toString()));
			}

			if (objalacardeForInstallReq.hasProperty("IsMAPMessage")) {
				offpkgdetail.setIsMAPMessage(Integer.parseInt(objalacardeForInstallReq.getProperty("IsMAPMessage").toString()));
			}

			if (objalacardeForInstallReq.hasProperty("MAPOfferMessage")) {
				offpkgdetail.setMapOfferCountMsg(objalacardeForInstallReq.getProperty("MAPOfferMessage").toString());
			}
			getOfferPackageDetail.add(offpkgdetail);
		}
		return getOfferPackageDetail;
	}
	
	/**
	 * Channel-list parser in which IsExists drives both the integer flag and the exists and
	 * checked state, since this variant reads no IsAlaCarteExists field. For example, IsExists "1"
	 * sets the int flag to 1 and marks the item existing and checked.
	 */
	public ArrayList<OfferPackageDetail> getOfferPackageDetailChannelList(SoapObject listOfAlacarte){
		ArrayList<OfferPackageDetail> getOfferPackageDetail=new ArrayList<OfferPackageDetail>();
		for(int index=0;index < listOfAlacarte.getPropertyCount();index++){
			SoapObject objalacardeForInstallReq = (SoapObject) listOfAlacarte.getProperty(index);
			OfferPackageDetail offpkgdetail = new OfferPackageDetail();
			if (objalacardeForInstallReq.hasProperty("OfferPackageDetailID")) {
				offpkgdetail.setOfferPackageDetailId(Integer.parseInt(objalacardeForInstallReq.getProperty("OfferPackageDetailID").toString()));
			}
			if (objalacardeForInstallReq.hasProperty("OfferPackageName")) {
				offpkgdetail.setOfferPackageName(objalacardeForInstallReq.getProperty("OfferPackageName").toString());
			}
			if (objalacardeForInstallReq.hasProperty("PackageType")) {
				offpkgdetail.setPackageType(objalacardeForInstallReq.getProperty("PackageType").toString());
			}
			if (objalacardeForInstallReq.hasProperty("SWPackageCodeZT")) {
				offpkgdetail.setSwPackageCodeZT(Integer.parseInt(objalacardeForInstallReq.getProperty("SWPackageCodeZT").toString()));
			}
			if (objalacardeForInstallReq.hasProperty("ConaxPackageID")) {
				offpkgdetail.setConaxPackageId(Integer.parseInt(objalacardeForInstallReq.getProperty("ConaxPackageID").toString()));
			}
			if (objalacardeForInstallReq.hasProperty("Price")) {
				offpkgdetail.setPrice(Float.parseFloat(objalacardeForInstallReq.getProperty("Price").toString()));
			}
			if(objalacardeForInstallReq.hasProperty("ZoneCode") && objalacardeForInstallReq.hasProperty("OfferPackageDetailID")){
				offpkgdetail.setOfferPackageDetailId(Integer.parseInt(objalacardeForInstallReq.getProperty("OfferPackageDetailID").toString()));
			}
			if (objalacardeForInstallReq.hasProperty("PrintAlaCarteName")) {
				offpkgdetail.setPrintAlaCarteName(objalacardeForInstallReq.getProperty("PrintAlaCarteName").toString());
			}
			if (objalacardeForInstallReq.hasProperty("AlaCarteColor")) {
				offpkgdetail.setAlaCarteColor(objalacardeForInstallReq.getProperty("AlaCarteColor").toString());
			}
			if (objalacardeForInstallReq.hasProperty("AlacarteType")) {
				offpkgdetail.setAlaCarteType(objalacardeForInstallReq.getProperty("AlacarteType").toString());
			}
			if (objalacardeForInstallReq.hasProperty("LokinDays")) {
				offpkgdetail.setLockinDays(Integer.parseInt(objalacardeForInstallReq.getProperty("LokinDays").toString()));
			}
			if (objalacardeForInstallReq.hasProperty("AlacartePriceWithoutTax")) {
				offpkgdetail.setAlacartePriceWithoutTax(Double.parseDouble(objalacardeForInstallReq.getProperty("AlacartePriceWithoutTax").toString()));
			}
			if (objalacardeForInstallReq.hasProperty("isMandatory")) {
				offpkgdetail.setIsMandatoryFlag(Integer.parseInt(objalacardeForInstallReq.getProperty("isMandatory").toString()));
			}
			if (objalacardeForInstallReq.hasProperty("IsExists")) {
				offpkgdetail.setIsExists(Integer.parseInt(objalacardeForInstallReq.getProperty("IsExists").toString()));
			}
			if (objalacardeForInstallReq.hasProperty("RemaningLokinDays")) {
				offpkgdetail.setRemaningLokinDays(Integer.parseInt(objalacardeForInstallReq.getProperty("RemaningLokinDays").toString()));
			 }
			if (objalacardeForInstallReq.hasProperty("FreeSWPackageCodeZT")) {
				offpkgdetail.setFreeSWPackageCodeZT(Integer.parseInt(objalacardeForInstallReq.getProperty("FreeSWPackageCodeZT").toString()));
			} 
			if (objalacardeForInstallReq.hasProperty("IsExists")) {
				// This text comparison runs on the same IsExists value already parsed above, so a
				// non-numeric value would fail at the earlier parseInt first.
				if (objalacardeForInstallReq.getProperty("IsExists").toString().equalsIgnoreCase("1")) {
					Log.i("IsAlaCarteExists", "IsExists");
					offpkgdetail.setAlaCarteExists(true);
					offpkgdetail.setChecked(true);
				 } else {
					Log.i("IsAlaCarteExists", " not IsExists");
					offpkgdetail.setAlaCarteExists(false);
					offpkgdetail.setChecked(false);
				}
			}
			if (objalacardeForInstallReq.hasProperty("LokinDays")) {
				offpkgdetail.setLockinDays(Integer.parseInt(objalacardeForInstallReq.getProperty("LokinDays").toString()));
			}
			if (objalacardeForInstallReq.hasProperty("AdditionalRegionalPackageCount")) {
				offpkgdetail.setAddtnalRegPackCount(Integer.parseInt(objalacardeForInstallReq.getProperty("AdditionalRegionalPackageCount").toString()));
			}
			if (objalacardeForInstallReq.hasProperty("IsInLockin")) {
				offpkgdetail.setIsInLockin(Integer.parseInt(objalacardeForInstallReq.getProperty("IsInLockin").toString()));
			}
			if (objalacardeForInstallReq.hasProperty("CFCountDays")) {
				offpkgdetail.setCfCountDays(Integer.parseInt(objalacardeForInstallReq.getProperty("CFCountDays").toString()));
			}
			if (objalacardeForInstallReq.hasProperty("DisplayText")) {
				offpkgdetail.setDisplayText(objalacardeForInstallReq.getPrimitivePropertyAsString("DisplayText").toString());
			}
			if (objalacardeForInstallReq.hasProperty("isMandatory")) {
				offpkgdetail.setIsMandatoryFlag(Integer.parseInt(objalacardeForInstallReq.getProperty("isMandatory").toString()));
			}
			if (objalacardeForInstallReq.hasProperty("IsHD")) {
				offpkgdetail.setIsHD(Integer.parseInt(objalacardeForInstallReq.getProperty("IsHD").toString()));
			}
			
			if (objalacardeForInstallReq.hasProperty("Genre")) {
				offpkgdetail.setGenre(objalacardeForInstallReq.getPrimitivePropertyAsString("Genre").toString());
			}
			getOfferPackageDetail.add(offpkgdetail);
		}
		return getOfferPackageDetail;
	}
	
	/**
	 * API for getting the subscription amount of a scheme.
	 * @param SchemeID
	 * @return String
	 * @throws CustomException
	 */
	public String GetSubscriptionAmount(final int SchemeID) throws CustomException {
		// The scheme id goes out under the key "ScehmeID", spelled exactly as here.
		URL=Configuration.URL_INST_ENT;
		METHOD_NAME = "GetSubscriptionAmount";
		
		final SoapHelper helper = new SoapHelper(URL, Configuration.USERNAME, PASSWORD, METHOD_NAME,
				new String[][] { {"ScehmeID", SchemeID + ""}});

		Object response = helper.callMethod();

		// No reply throws "problem in response." rather than returning null, unlike getVoucherPin.
		if (response == null) {
			throw new CustomException("problem in response.");
		} else {
			if (response.toString().contains("CustomErrorMsg")) {
				Log.d("CustomError", "throw error");
				response = response.toString();
				response = ((String) response).substring(((String) response).indexOf(":") + 1);
				throw new CustomException((String) response);
			} else if (response.toString().contains("error")) {
				Log.d("error", "throw error");
				response = (response instanceof SoapObject) ? ((SoapObject) response).getProperty("error").toString() : response.toString();
				throw new CustomException((String) response);
			} else {
				// The amount comes back as the reply's text and is not parsed, so callers must
				// convert it themselves.
				return response.toString();
			}
		}
	}
	
	/**
	 * API for getting the swapped scheme for a regional count (pack swap).
	 * @param schemeId
	 * @param regionCount
	 * @param offerPackageID
	 * @return PackageSwap
	 * @throws CustomException
	 */
	public PackageSwap getSchemeID(int schemeId, int regionCount, int offerPackageID)
			throws CustomException {
		// Asks the service which scheme and offer package to switch to for a given regional count.
		URL=Configuration.URL_INST_ENT;
		METHOD_NAME = "GetSchemeID";

		final SoapHelper helper = new SoapHelper(URL, Configuration.USERNAME, PASSWORD, METHOD_NAME,
				new String[][] { {"CurrentScehmeID", schemeId + ""},{"RegionalCount", regionCount + ""},{"OfferPackageID", offerPackageID + ""} });

		SoapObject response = (SoapObject) helper.callMethod();
		
		// A null reply is reported as "Wrong Pin code.", the same message the pin lookups use.
		if (response == null) {
			throw new CustomException("Wrong Pin code.");
		} else if (response.toString().contains("error")) {
			Log.d("error", "throw error");
			throw new CustomException((String) response.getProperty("error").toString());
		} else {
			String errorMessage = "";
			// A non-zero ErrorCode throws with ErrorMsg, or with an empty message.
			if (response.hasProperty("ErrorCode")) {
				if (!response.getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
					errorMessage = "";
					if (response.hasProperty("ErrorMsg")) {
						errorMessage = response.getProperty("ErrorMsg").toString();
					}
					throw new CustomException(errorMessage);
				}
			}
			PackageSwap customItem = new PackageSwap();
			if (response.hasProperty("OfferPackageID")) {
				// The returned offer package id and scheme code are parsed as ints. A property
				// that is absent leaves its default in the PackageSwap.
				customItem.setReturnOfferPackageID(Integer.parseInt((String) response.getProperty("OfferPackageID").toString()));
			}
			if (response.hasProperty("SchemeCode")) {
				customItem.setReturnschemeCode(Integer.parseInt((String) response.getProperty("SchemeCode").toString()));
			}
			return customItem;
		}
	}
	
	/**
	 * API for getting the regional count list.
	 * @param hwType
	 * @param zoneID
	 * @param stateId
	 * @param schemeId
	 * @param offerPackageID
	 * @param RegionalCount
	 * @return ArrayList<CommonItem>
	 * @throws CustomException
	 */
	public ArrayList<CommonItem> getRegionalCountList(String hwType, int zoneID, int stateId, int schemeId, int offerPackageID, int RegionalCount)
			throws CustomException {
		URL=Configuration.URL_INST_ENT;
		METHOD_NAME = "GetRegionalCountListV1";

		// HwType and the ids are sent as text, so a null hwType is sent as the text "null".
		final SoapHelper helper = new SoapHelper(URL, Configuration.USERNAME, PASSWORD, METHOD_NAME,
				new String[][] { { "HwType", "" + hwType }, { "ZoneID", "" + zoneID }, { "StateID", "" + stateId }, { "CurrentScehmeID", "" + schemeId }, {"OfferPackageID", "" + offerPackageID },{"RegionalCount", RegionalCount + ""}});

		Object response = helper.callMethod();
		
		if (response == null) {
			throw new CustomException("Data not found.");
		} else if (response.toString().contains("error")) {
			Log.d("error", "throw error");
			response = ((SoapObject) response).getProperty("error").toString();
			throw new CustomException((String) response);
		} else {
			ArrayList<CommonItem> commonItems = new ArrayList<CommonItem>();
			SoapObject object = null;
			String errorMessage = "";
			// Only ItemName is read from each child, so the returned CommonItems carry names
			// alone. A child with a non-zero ErrorCode aborts the whole list.
			for (int index = 0; index < ((SoapObject) response).getPropertyCount(); index++) {
				object = (SoapObject) ((SoapObject) response).getProperty(index);
				if (object.hasProperty("ErrorCode")) {
					if (!object.getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
						errorMessage = "";
						if (object.hasProperty("ErrorMsg")) {
							errorMessage = object.getProperty("ErrorMsg").toString();
						}
						throw new CustomException(errorMessage);
					}
				}
				final CommonItem commonItem = new CommonItem();
				if (object.hasProperty("ItemName")) {
					commonItem.setItemName(object.getProperty("ItemName").toString());
				}
				commonItems.add(commonItem);
			}
			return commonItems;
		}
	}
	
	/**
	 * API for getting the running entertainment alacarte packs of a parent VC number.
	 * @param vcNo
	 * @return String
	 * @throws CustomException
	 */
	public String getRunningAdd(final String vcNo) throws CustomException {
		// Returns the reply text describing the running entertainment packs on the parent VC,
		// after the usual error checks.
		URL=Configuration.URL_INST_ENT;
		METHOD_NAME = "GetRunningEntertainmentalacarteOnParentVCNO";

		final SoapHelper helper = new SoapHelper(URL, Configuration.USERNAME, PASSWORD, METHOD_NAME,
				new String[][] { { "VCNO", "" + vcNo } });

		Object response = helper.callMethod();
		if (response == null) {
			throw new CustomException("problem in response.");
		}
		if (response.toString().contains("CustomErrorMsg")) {
			Log.d("CustomError", "throw error");
			response = response.toString();
			response = ((String) response).substring(((String) response).indexOf(":") + 1);
			throw new CustomException((String) response);
		} else if (response.toString().contains("error")) {
			Log.d("error", "throw error");
			response = (response instanceof SoapObject) ? ((SoapObject) response).getProperty("error").toString() : response.toString();
			throw new CustomException((String) response);
		}
		
		 // A successful reply is returned as raw text, not parsed into a list.
		 return response.toString();
	}
	
	/**
	 * API for getting the tax label text.
	 * @param smsID
	 * @param schemeID
	 * @param process
	 * @param section
	 * @param zoneID
	 * @param stateID
	 * @return CommonItem
	 * @throws CustomException
	 */
	public CommonItem getTaxLabelMsg(final int smsID, final int schemeID, final String process, final String section, final int zoneID, final int stateID)
			throws CustomException {
		// Tax label text comes from the recharge endpoint rather than the installation one.
		URL = Configuration.RECHARGE_URL;
		METHOD_NAME = "GetTaxLabelText";

		final  SoapHelper helper = new SoapHelper( URL, Configuration.USERNAME,
				PASSWORD, METHOD_NAME, 
				new String[][]{ {"smsID", smsID + ""}, {"SchemeID", schemeID + ""}, {"Process", process} ,{"Section", section} ,{"ZoneID", zoneID + ""}, {"StateID", stateID + ""}});

		SoapObject response = (SoapObject) helper.callMethod();
		
		if (response == null) {
			// A null reply is reported as "Wrong Pin code.".
			throw new CustomException("Wrong Pin code.");
		} else if (response.toString().contains("error")) {
			Log.d("error", "throw error");
			throw new CustomException((String) response.getProperty("error").toString());
		} else {
			String errorMessage = "";
			if (response.hasProperty("ErrorCode")) {
				if (!response.getProperty("ErrorCode").toString()
						.equalsIgnoreCase("0")) {
					errorMessage = "";
					if (response.hasProperty("ErrorMsg")) {
						errorMessage = response.getProperty("ErrorMsg").toString();
					}
					throw new CustomException(errorMessage);
				}
			}
			CommonItem customItem = new CommonItem();
			if (response.hasProperty("ItemName")) {
				customItem.setItemName(response.getProperty("ItemName").toString());
			}
			if (response.hasProperty("ItemID")) {
				customItem.setItemID(Integer.parseInt(response.getProperty("ItemID").toString()));
			}
			if (response.hasProperty("TaxPercent")) {
				// TaxPercent is parsed as a double, so values such as "18.0" are accepted.
				customItem.setTaxPercent(Double.parseDouble(response.getProperty("TaxPercent").toString()));
			}
			return customItem;
		}
	}
	
	/**
	 * API for getting the localities of a pin code.
	 * @param pinCode
	 * @return ArrayList<GetLocalityByPinCodeResult>
	 * @throws CustomException
	 */
	public ArrayList<GetLocalityByPinCodeResult> GetLocalityByPinCodeList(String pinCode)
			throws CustomException {
		// Localities are fetched from the entertainment endpoint.
		URL=Configuration.URL_INST_ENT;
		METHOD_NAME = "GetLocalityByPinCode";

		final SoapHelper helper = new SoapHelper(URL, Configuration.USERNAME, PASSWORD, METHOD_NAME,
				new String[][] { { "PinCode", pinCode } });

		Object response = helper.callMethod();
		
		if (response == null) {
			// A null reply is reported as "Wrong UserID.".
			throw new CustomException("Wrong UserID.");
		} else if (response.toString().contains("error")) {
			Log.d("error", "throw error");
			response = ((SoapObject) response).getProperty("error").toString();
			throw new CustomException((String) response);
		} else {
			ArrayList<GetLocalityByPinCodeResult> items = new ArrayList<GetLocalityByPinCodeResult>();
			SoapObject object = null;
			String errorMessage = "";
			for (int index = 0; index < ((SoapObject) response).getPropertyCount(); index++) {
				object = (SoapObject) ((SoapObject) response).getProperty(index);
				if (object.hasProperty("ErrorCode")) {
					if (!object.getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
						errorMessage = "";
						if (object.hasProperty("ErrorMsg")) {
							errorMessage = object.getProperty("ErrorMsg").toString();
						}
						throw new CustomException(errorMessage);
					}
				}
				GetLocalityByPinCodeResult commonItem = new GetLocalityByPinCodeResult();
				if (object.hasProperty("ItemID")) {
					commonItem.setItemID(Integer.parseInt(object.getProperty("ItemID").toString()));
				} 
				if (object.hasProperty("ItemName")) {
					commonItem.setItemName(object.getProperty("ItemName").toString());
				}
				// Entries whose ItemID is missing or 0 are dropped, so a reply with only such
				// entries gives an empty list.
				if(commonItem.getItemID()!=0)
				items.add(commonItem);
			}
			return items;
		}
	}
	
	/**
	 * API for getting the post acquisition schemes.
	 * @param ZoneId
	 * @param moduleType
	 * @param Pincode
	 * @return ArrayList<InstAvdPackage>
	 * @throws CustomException
	 */
	public ArrayList<InstAvdPackage> bindSchemesForPostAcquistion(int ZoneId,
			final String moduleType, final String Pincode) throws CustomException {

		// Post-acquisition schemes and add-ons share one reply shape. Each child gives a scheme
		// id, name and package code.
		URL=Configuration.URL_INST;
		METHOD_NAME = "BindSchemesForPostAcquistion";

		final  SoapHelper helper = new SoapHelper( URL, Configuration.USERNAME,
				PASSWORD, METHOD_NAME, 
				new String[][]{ {"ZoneId", ZoneId+""},
						{"moduleType", moduleType+""},
						{"Pincode", Pincode + ""} });

		Object response = helper.callMethod();
		if (response == null) {
			throw new CustomException("Error.");
		} else if (response.toString().contains("error")) {
			Log.d("error", "throw error");
			response = ((SoapObject) response).getProperty("error").toString();
			throw new CustomException((String) response);
		} else {
			ArrayList<InstAvdPackage> schemeList = new ArrayList<InstAvdPackage>();
			String errorMessage = "";
			// Each child with a zero or absent ErrorCode adds one InstAvdPackage. The first child
			// with a non-zero ErrorCode throws and discards the rest.
			for (int index = 0; index < ((SoapObject) response).getPropertyCount(); index++) {
				SoapObject object = (SoapObject) ((SoapObject) response).getProperty(index);
				if (object.hasProperty("ErrorCode")) {
					if (!object.getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
						errorMessage = "";
						if (object.hasProperty("ErrorMsg")) {
							errorMessage = object.getProperty("ErrorMsg").toString();
						}
						throw new CustomException(errorMessage);
					}
				}
				InstAvdPackage instAvdPackage = new InstAvdPackage();
				if (object.hasProperty("schemeId")) {
					instAvdPackage.setSchemeId(Integer.parseInt(object.getProperty("schemeId").toString()));
				}
				if (object.hasProperty("schemeName")) {
					instAvdPackage.setSchemeName(object.getProperty("schemeName").toString());
				}
				if (object.hasProperty("packageCode")) {
					instAvdPackage.setPackageCode(Integer.parseInt(object.getProperty("packageCode").toString()));
				}
				schemeList.add(instAvdPackage);
			}
			return schemeList;
		}
	}
	
	/**
	 * API for getting the post acquisition add-ons.
	 * @param ZoneId
	 * @param SchemeId
	 * @param moduleType
	 * @param Pincode
	 * @return ArrayList<InstAvdPackage>
	 * @throws CustomException
	 */
	public ArrayList<InstAvdPackage> bindAddOnsForPostAcquistion(int ZoneId,
			int SchemeId, final String moduleType, final String Pincode) throws CustomException {

		// Same parse as bindSchemesForPostAcquistion, with SchemeId added to the request.
		URL=Configuration.URL_INST;
		METHOD_NAME = "BindAddOnsForPostAcquistion";

		final  SoapHelper helper = new SoapHelper( URL, Configuration.USERNAME,
				PASSWORD, METHOD_NAME, 
				new String[][]{ {"ZoneId", ZoneId+""},
						{"SchemeId", SchemeId+""},
						{"moduleType", moduleType+""},
						{"Pincode", Pincode + ""} });

		Object response = helper.callMethod();
		if (response == null) {
			throw new CustomException("Error.");
		} else if (response.toString().contains("error")) {
			Log.d("error", "throw error");
			response = ((SoapObject) response).getProperty("error").toString();
			throw new CustomException((String) response);
		} else {
			ArrayList<InstAvdPackage> addOnList = new ArrayList<InstAvdPackage>();
			String errorMessage = "";
			for (int index = 0; index < ((SoapObject) response).getPropertyCount(); index++) {
				SoapObject object = (SoapObject) ((SoapObject) response).getProperty(index);
				if (object.hasProperty("ErrorCode")) {
					if (!object.getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
						errorMessage = "";
						if (object.hasProperty("ErrorMsg")) {
							errorMessage = object.getProperty("ErrorMsg").toString();
						}
						throw new CustomException(errorMessage);
					}
				}
				InstAvdPackage instAvdPackage = new InstAvdPackage();
				if (object.hasProperty("schemeId")) {
					instAvdPackage.setSchemeId(Integer.parseInt(object.getProperty("schemeId").toString()));
				}
				if (object.hasProperty("schemeName")) {
					instAvdPackage.setSchemeName(object.getProperty("schemeName").toString());
				}
				if (object.hasProperty("packageCode")) {
					instAvdPackage.setPackageCode(Integer.parseInt(object.getProperty("packageCode").toString()));
				}
				addOnList.add(instAvdPackage);
			}
			return addOnList;
		}
	}
	
	/**
	 * API for advance pack scheme and advance pack addon.
	 * @param moduleType
	 * @param ZoneId
	 * @param StateId
	 * @param BizOps
	 * @return ArrayList<InstAvdPackage>
	 * @throws CustomException
	 */
	public ArrayList<InstAvdPackage> getAdvancePackages(String moduleType,

			int ZoneId, int StateId, int BizOps) throws CustomException {

		// Returns each advance package with its nested list of PackageRule objects.
		URL=Configuration.URL_INST;
		METHOD_NAME = "GetAdvancePackages";

		final SoapHelper helper = new SoapHelper(URL, Configuration.USERNAME, PASSWORD, METHOD_NAME,
				new String[][] { { "ModuleType", "" + moduleType },{ "ZoneId", ZoneId + "" },{ "StateId", StateId + "" },{ "BizOps", BizOps + "" } });

		Object response = helper.callMethod();

		if (response == null) {
			throw new CustomException("Error.");
		} else if (response.toString().contains("error")) {
			Log.d("error", "throw error");
			response = ((SoapObject) response).getProperty("error").toString();
			throw new CustomException((String) response);
		} else {
			ArrayList<InstAvdPackage> advancePackages = new ArrayList<InstAvdPackage>();
			String errorMessage = "";
			for (int index = 0; index < ((SoapObject) response).getPropertyCount(); index++) {
				SoapObject object = (SoapObject) ((SoapObject) response).getProperty(index);
				if (object.hasProperty("ErrorCode")) {
					if (!object.getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
						errorMessage = "";
						if (object.hasProperty("ErrorMsg")) {
							errorMessage = object.getProperty("ErrorMsg").toString();
						}
						throw new CustomException(errorMessage);
					}
				}
				InstAvdPackage instAvdPackage = new InstAvdPackage();
				if (object.hasProperty("schemeId")) {
					instAvdPackage.setSchemeId(Integer.parseInt(object.getProperty("schemeId").toString()));
				}
				if (object.hasProperty("schemeName")) {
					instAvdPackage.setSchemeName(object.getProperty("schemeName").toString());
				}
				if (object.hasProperty("packageCode")) {
					instAvdPackage.setPackageCode(Integer.parseInt(object.getProperty("packageCode").toString()));
				}
				if (object.hasProperty("PackagePrice")) {
					instAvdPackage.setPackagePrice(Integer.parseInt(object.getProperty("PackagePrice").toString()));
				}
				// PackageRules is a nested container whose children each hold one rule. A package
				// without it keeps an unset rule list rather than an empty one.
				if (object.hasProperty("PackageRules")) {
					ArrayList<PackageRule> packageRules = new ArrayList<PackageRule>();
					SoapObject rulesObject = (SoapObject) object.getProperty("PackageRules");
					for (int ruleIndex = 0; ruleIndex < rulesObject.getPropertyCount(); ruleIndex++) {
						SoapObject ruleObject = (SoapObject) rulesObject.getProperty(ruleIndex);
						PackageRule packageRule = new PackageRule();
						if (ruleObject.hasProperty("schemeId")) {
							packageRule.setSchemeId(Integer.parseInt(ruleObject.getProperty("schemeId").toString()));
						}
						if (ruleObject.hasProperty("schemeName")) {
							packageRule.setSchemeName(ruleObject.getProperty("schemeName").toString());
						}
						if (ruleObject.hasProperty("packageCode")) {
							packageRule.setPackageCode(Integer.parseInt(ruleObject.getProperty("packageCode").toString()));
						}
						if (ruleObject.hasProperty("PackagePrice")) {
							packageRule.setPackagePrice(Integer.parseInt(ruleObject.getProperty("PackagePrice").toString()));
						}
						if (ruleObject.hasProperty("DisplayOrder")) {
							packageRule.setDisplayOrder(Integer.parseInt(ruleObject.getProperty("DisplayOrder").toString()));
						}
						if (ruleObject.hasProperty("StateID")) {
							packageRule.setStateID(Integer.parseInt(ruleObject.getProperty("StateID").toString()));
						}
						if (ruleObject.hasProperty("ZoneID")) {
							packageRule.setZoneID(Integer.parseInt(ruleObject.getProperty("ZoneID").toString()));
						}
						if (ruleObject.hasProperty("ReqEntAddOnCount")) {
							packageRule.setReqEntAddOnCount(Integer.parseInt(ruleObject.getProperty("ReqEntAddOnCount").toString()));
						}
						if (ruleObject.hasProperty("ReqPaidRegionalCount")) {
							packageRule.setReqPaidRegionalCount(Integer.parseInt(ruleObject.getProperty("ReqPaidRegionalCount").toString()));
						}
						if (ruleObject.hasProperty("FreeRegionalCount")) {
							packageRule.setFreeRegionalCount(Integer.parseInt(ruleObject.getProperty("FreeRegionalCount").toString()));
						}
						if (ruleObject.hasProperty("ReqPaidAlacarteCount")) {
							packageRule.setReqPaidAlacarteCount(Integer.parseInt(ruleObject.getProperty("ReqPaidAlacarteCount").toString()));
						}
						if (ruleObject.hasProperty("MinPriceValue")) {
							packageRule.setMinPriceValue(Integer.parseInt(ruleObject.getProperty("MinPriceValue").toString()));
						}
						if (ruleObject.hasProperty("MaxPriceValue")) {
							packageRule.setMaxPriceValue(Integer.parseInt(ruleObject.getProperty("MaxPriceValue").toString()));
						}
						if (ruleObject.hasProperty("IsActive")) {
							packageRule.setIsActive(Integer.parseInt(ruleObject.getProperty("IsActive").toString()));
						}
						if (ruleObject.hasProperty("InfoMessage")) {
							packageRule.setInfoMessage(ruleObject.getProperty("InfoMessage").toString());
						}
						if (ruleObject.hasProperty("IsLangCountDisabled")) {
							packageRule.setIsLangCountDisabled(Integer.parseInt(ruleObject.getProperty("IsLangCountDisabled").toString()));
						}
						if (ruleObject.hasProperty("HotpickAddons")) {
							packageRule.setHotpickAddons(ruleObject.getProperty("HotpickAddons").toString());
						}
						if (ruleObject.hasProperty("RelatedAddons")) {
							packageRule.setRelatedAddons(ruleObject.getProperty("RelatedAddons").toString());
						}
						if (ruleObject.hasProperty("ZonalPackage")) {
							packageRule.setZonalPackage(ruleObject.getProperty("ZonalPackage").toString());
						}
						if (ruleObject.hasProperty("Validated")) {
							// Validated is true only for "true" in any case.
							if(ruleObject.getProperty("Validated").toString().equalsIgnoreCase("true"))
								packageRule.setValidated(true);
							else packageRule.setValidated(false);
						}
						packageRules.add(packageRule);
					}
					instAvdPackage.setmPackageRulesList(packageRules);
				}
				advancePackages.add(instAvdPackage);
			}
			return advancePackages;
		}
	}
	
	/**
	 * Only the HDAddonslist part of the reply is read. If it is absent, the returned
	 * GetRegionalLanguages has no HD list set. An error child inside the list throws and discards
	 * everything.
	 */
	public GetRegionalLanguages GetRegionalLanguagesList(int offerID, int schemeID,
		int ZoneID,int stateId,String pincode,int OfferPackageID, int BoxType, int VirtualPackId,
		int VirtualPackAddOnMandatory, String ParentVcNo) throws CustomException {
		URL=Configuration.URL_INST_ENT;
		METHOD_NAME = "GetRegionalLanguagesV1";

		final  SoapHelper helper = new SoapHelper( URL, Configuration.USERNAME,
				PASSWORD, METHOD_NAME, 
				new String[][]{ {"offerId", offerID+""},
						{"SchemeId", schemeID+""},
						{"langZoneId", ZoneID+""},{"stateId", stateId+""},{"pinCode", pincode+""}, {"OfferPackageID", OfferPackageID+""}, 
						{"BoxType", BoxType + ""}, {"VirtualPackId", VirtualPackId + ""}, {"VirtualPackAddOnMandatory", VirtualPackAddOnMandatory + ""},
						{"ParentVcNo", ParentVcNo + ""}});

		Object response = helper.callMethod();
		if (response == null) {
			throw new CustomException("Wrong UserID.");
		} else if (response.toString().contains("error")) {
			Log.d("error", "throw error");
			response = ((SoapObject) response).getProperty("error").toString();
			throw new CustomException((String) response);
		} else {
			
			SoapObject objRegionalLanguagesResponse = (SoapObject) response;
			GetRegionalLanguages regionalLanguage= new GetRegionalLanguages() ;
			if(objRegionalLanguagesResponse.hasProperty("HDAddonslist")){
				SoapObject objHDAddonslist= (SoapObject) objRegionalLanguagesResponse.getProperty("HDAddonslist");
				String errorMessage = "";
				ArrayList<OfferPackageDetail> hdRegionalList=new ArrayList<OfferPackageDetail>();
				for (int index = 0; index < objHDAddonslist.getPropertyCount(); index++) {
					SoapObject object = (SoapObject) objHDAddonslist.getProperty(index);
					if (object.hasProperty("ErrorCode")) {
						if (!object.getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
							errorMessage = "";
							if (object.hasProperty("ErrorMsg")) {
								errorMessage = object.getProperty("ErrorMsg").toString();
							}
							throw new CustomException(errorMessage);
						}
					}
					OfferPackageDetail offerPackageDetail = new OfferPackageDetail();
					if (object.hasProperty("OfferPackageDetailID")) {
						offerPackageDetail.setOfferPackageDetailId(Integer.parseInt(object.getProperty("OfferPackageDetailID").toString()));
					}
					if (object.hasProperty("OfferPackageName")) {
						offerPackageDetail.setOfferPackageName(object.getProperty("OfferPackageName").toString());
					}
					if (object.hasProperty("PackageType")) {
						offerPackageDetail.setPackageType(object.getProperty("PackageType").toString());
					}
					if (object.hasProperty("SWPackageCodeZT")) {
						offerPackageDetail.setSwPackageCodeZT(Integer.parseInt(object.getProperty("SWPackageCodeZT").toString()));
					}
					if (object.hasProperty("ConaxPackageID")) {
						offerPackageDetail.setConaxPackageId(Integer.parseInt(object.getProperty("ConaxPackageID").toString()));
					}
					if (object.hasProperty("Price")) {
						// Price and AlacartePriceWithoutTax are parsed with Integer.parseInt here,
						// while the shared list parsers use float or double. A value such as
						// "49.5" therefore raises NumberFormatException in this method.
						offerPackageDetail.setPrice(Integer.parseInt(object.getProperty("Price").toString()));
					}
					if (object.hasProperty("PrintAlaCarteName")) {
						offerPackageDetail.setPrintAlaCarteName(object.getProperty("PrintAlaCarteName").toString());
					}
					if (object.hasProperty("AlaCarteColor")) {
						offerPackageDetail.setAlaCarteColor(object.getProperty("AlaCarteColor").toString());
					}
					if (object.hasProperty("LokinDays")) {
						offerPackageDetail.setLockinDays(Integer.parseInt(object.getProperty("LokinDays").toString()));
					}
					if (object.hasProperty("AdditionalRegionalPackageCount")) {
						offerPackageDetail.setAddtnalRegPackCount(Integer.parseInt(object.getProperty("AdditionalRegionalPackageCount").toString()));
					}
					if (object.hasProperty("AlacarteType")) {
						offerPackageDetail.setAlaCarteType(object.getProperty("AlacarteType").toString());
					}
					if (object.hasProperty("IsInLockin")) {
						offerPackageDetail.setIsInLockin(Integer.parseInt(object.getProperty("IsInLockin").toString()));
					}
					if (object.hasProperty("CFCountDays")) {
						offerPackageDetail.setCfCountDays(Integer.parseInt(object.getProperty("CFCountDays").toString()));
					}
					if (object.hasProperty("DisplayText")) {
						offerPackageDetail.setDisplayText(object.getProperty("DisplayText").toString());
					}
					if (object.hasProperty("isMandatory")) {
						offerPackageDetail.setIsMandatoryFlag(Integer.parseInt(object.getProperty("isMandatory").toString()));
					}
					if (object.hasProperty("ZingRegionalLabel")) {
						offerPackageDetail.setZingRegionalLabel(object.getProperty("ZingRegionalLabel").toString());
					}
					if (object.hasProperty("IsHD")) {
						offerPackageDetail.setIsHD(Integer.parseInt(object.getProperty("IsHD").toString()));
					}
					
					if (object.hasProperty("AlacartePriceWithoutTax")) {
						offerPackageDetail.setAlacartePriceWithoutTax(Integer.parseInt(object.getProperty("AlacartePriceWithoutTax").toString()));
					}
					if (object.hasProperty("AlaCartePackageNameWithoutTax")) {
						offerPackageDetail.setAlaCartePackageNameWithoutTax(object.getProperty("AlaCartePackageNameWithoutTax").toString());
					}
					if (object.hasProperty("RegionalCount")) {
						offerPackageDetail.setRegionalCount(Integer.parseInt(object.getProperty("RegionalCount").toString()));
					}
					if (object.hasProperty("AutoSelect")) {
						offerPackageDetail.setIsAutoSelected(Integer.parseInt(object.getProperty("AutoSelect").toString()));
					}
					if (object.hasProperty("HDAddOnMsg")) {
						offerPackageDetail.setHdAddOnMsg(object.getPrimitivePropertyAsString("HDAddOnMsg").toString());
					}
					hdRegionalList.add(offerPackageDetail);
				}
				regionalLanguage.setHdRegionalList(hdRegionalList);
			}
			return regionalLanguage;
		}
	}
	
	/**
	 * Sends the AdvPackInfo object as the request and returns a PackageRule with the selected
	 * add-ons and the validation flag. Errors are signalled by the substring "SoapError" or by a
	 * non-zero ErrorCode, and both throw CustomException.
	 */
	public PackageRule validateAdvancePackage(final AdvPackageInfo methodName) throws CustomException {
		URL = Configuration.URL_INST;
		METHOD_NAME = "ValidateAdvancePackage";
		final SoapHelper helper = new SoapHelper(URL, Configuration.USERNAME, PASSWORD, METHOD_NAME, methodName );

		Object response = helper.callMethod();
		if (response == null) {
			throw new CustomException("Server communication error.");
		} else {
			// The marker here is "SoapError", matched case-sensitively against the whole reply
			// text, and the message is read from the property of that name.
			if(((SoapObject)response).toString().contains("SoapError")){
				String error = ((SoapObject) response).getProperty("SoapError").toString();
				throw new CustomException(error);
			}
			String errorMessage = "";
			if (((SoapObject) response).hasProperty("ErrorCode")) {
				// ErrorCode and ErrorMsg are read through getPrimitivePropertyAsString, unlike
				// most other methods, which use getProperty.
				if (!((SoapObject) response).getPrimitivePropertyAsString("ErrorCode").toString().equalsIgnoreCase("0")) {
					errorMessage = "";
					if (((SoapObject) response).hasProperty("ErrorMsg")) {
						errorMessage = ((SoapObject) response).getPrimitivePropertyAsString("ErrorMsg").toString();
					}
					throw new CustomException(errorMessage);
				}
			}
				
			PackageRule packageRule=new PackageRule();
			
			if(((SoapObject) response).hasProperty("AllSelectedAddOns")){
				packageRule.setAllSelectedAddOns((((SoapObject) response).getPrimitivePropertyAsString("AllSelectedAddOns")).toString());
			}
			if (((SoapObject) response).hasProperty("Validated")) {
				if(((SoapObject) response).getPrimitivePropertyAsString("Validated").toString().equalsIgnoreCase("true"))
					packageRule.setValidated(true);
				else packageRule.setValidated(false);
			}
			
			return packageRule;
		}
	}

	/**
	 * Fetches the packages offered for a non-stop box from a separate non-stop endpoint. Each
	 * child of the reply becomes one BONonStopPackage, and the list is wrapped in a
	 * NonStopPackListResult.
	 */
	public NonStopPackListResult getNonStopPkgList(final int offerID, final int zoneID,final int stateId, final int schemeID, final int boxType, final int offerpackageID, final String pinCode, final String source, final String moduleType) throws CustomException {
		URL = Configuration.URL_NONSTOP_PKG_URL;
		METHOD_NAME = "GetNonStopPackList";
		final SoapHelper helper = new SoapHelper(URL, Configuration.USERNAME, PASSWORD, METHOD_NAME,
				new String[][] { { "OfferId", "" + offerID },{ "ZoneId", "" + zoneID },{ "StateId", "" + stateId },{ "SchemeId", "" + schemeID },{ "BoxType", "" + boxType },
					{ "OfferPackageId", "" + offerpackageID },{ "PinCode", "" + pinCode },{ "Source", "" + source },{ "ModuleType", "" + moduleType } });

		Object response = helper.callMethod();

		// A null reply is reported as "Wrong Pin code.".
		if (response == null) {
			throw new CustomException("Wrong Pin code.");
		} else {
			if (response.toString().contains("error")) {
				Log.d("error", "throw error");
				response = ((SoapObject) response).getProperty("error").toString();
				throw new CustomException((String) response);
			}
		}

		NonStopPackListResult nonStopPkgListRes=new NonStopPackListResult();
		ArrayList<BONonStopPackage>  bONonStopPackageList=new ArrayList<BONonStopPackage>();
		
		// temp is declared once for the loop and only filled when a child carries ErrorMsg, so a
		// failing child without ErrorMsg throws with whatever text temp already holds, which is
		// empty unless an earlier child filled it.
		String temp = "";
		for(int index=0;index<((SoapObject)response).getPropertyCount();index++){
			SoapObject objBONonStopPackageList = (SoapObject) ((SoapObject) response).getProperty(index);
			if (objBONonStopPackageList.hasProperty("ErrorCode")) {
				if (!objBONonStopPackageList.getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
					if (objBONonStopPackageList.hasProperty("ErrorMsg")) {
						temp = objBONonStopPackageList.getProperty("ErrorMsg").toString();
					}
					throw new CustomException(temp);
				}
			}
			
			BONonStopPackage bONonStopPack=new BONonStopPackage();
			if (objBONonStopPackageList.hasProperty("SchemeId")) {
				bONonStopPack.setSchemeId(Integer.parseInt(objBONonStopPackageList.getProperty("SchemeId").toString()));
			}
			if (objBONonStopPackageList.hasProperty("SchemeName")) {
				bONonStopPack.setSchemeName(objBONonStopPackageList.getProperty("SchemeName").toString());
			}
			if (objBONonStopPackageList.hasProperty("PackageCode")) {
				// PackageCode is kept as text here, while other package parsers convert it to an
				// int.
				bONonStopPack.setPackageCode(objBONonStopPackageList.getProperty("PackageCode").toString());
			}
			if (objBONonStopPackageList.hasProperty("PackagePrice")) {
				bONonStopPack.setPackagePrice(Double.parseDouble(objBONonStopPackageList.getProperty("PackagePrice").toString()));
			}
			if (objBONonStopPackageList.hasProperty("DisplayOrder")) {
				bONonStopPack.setDisplayOrder(Integer.parseInt(objBONonStopPackageList.getProperty("DisplayOrder").toString()));
			}
			if (objBONonStopPackageList.hasProperty("AutoSelect")) {
				bONonStopPack.setAutoSelect(Integer.parseInt(objBONonStopPackageList.getProperty("AutoSelect").toString()));
			}
			if (objBONonStopPackageList.hasProperty("IsMandatory")) {
				bONonStopPack.setIsMandatory(Integer.parseInt(objBONonStopPackageList.getProperty("IsMandatory").toString()));
			}
			if (objBONonStopPackageList.hasProperty("PackageKittyPrice")) {
				bONonStopPack.setPackageKittyPrice(Double.parseDouble(objBONonStopPackageList.getProperty("PackageKittyPrice").toString()));
			}
			bONonStopPackageList.add(bONonStopPack);
		}
		nonStopPkgListRes.setBONonStopPackage(bONonStopPackageList);
		return nonStopPkgListRes;
	}
	
	/**
	 * Returns the swap offer package ids and the kitty amount each one requires for the given
	 * offer package.
	 */
	public ArrayList<KittyEMI> swapOfferPAckageIDKittyEMI(int OfferPackageID) throws CustomException {

		URL=Configuration.URL_INST;
		METHOD_NAME = "SwapOfferPAckageID";
		final SoapHelper helper = new SoapHelper(URL, Configuration.USERNAME, PASSWORD, METHOD_NAME,
				new String[][] { { "OfferPackageID", "" + OfferPackageID }});

		Object response = helper.callMethod();
		if (response == null) {
			throw new CustomException("Error.");
		} else if (response.toString().contains("error")) {
			Log.d("error", "throw error");
			response = ((SoapObject) response).getProperty("error").toString();
			throw new CustomException((String) response);
		} else {
			ArrayList<KittyEMI> kittyEMIList = new ArrayList<KittyEMI>();
			String errorMessage = "";
			for (int index = 0; index < ((SoapObject) response).getPropertyCount(); index++) {
				SoapObject object = (SoapObject) ((SoapObject) response).getProperty(index);
				if (object.hasProperty("ErrorCode")) {
					if (!object.getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
						errorMessage = "";
						if (object.hasProperty("ErrorMsg")) {
							errorMessage = object.getProperty("ErrorMsg").toString();
						}
						throw new CustomException(errorMessage);
					}
				}
				KittyEMI kittyEMI = new KittyEMI();
				if (object.hasProperty("SwapOfferPackageID")) {
					// The swap id is an int and the required kitty amount a double, both read as
					// primitive strings.
					kittyEMI.setSwapOfferPackageID(Integer.parseInt(object.getPrimitivePropertyAsString("SwapOfferPackageID").toString()));
				}
				if (object.hasProperty("SwapReqKittyAmount")) {
					kittyEMI.setSwapReqKittyAmount(Double.parseDouble(object.getPrimitivePropertyAsString("SwapReqKittyAmount").toString()));
				}
				kittyEMIList.add(kittyEMI);
			}
			return kittyEMIList;
		}
	}
	
	/**
	 * API for getting the info messages of an offer.
	 * @return ArrayList<CommonItem>
	 * @throws CustomException
	 */
	public ArrayList<CommonItem> getInfoMessageList(int userID, int internalID,
			int offerID, int zoneId, int stateId, int pincode, int schemeId,
			int BoxType, int OfferPackageID, int ParentOfferPackageID, int TOC)
			throws CustomException {
		// The info-message call sends the fixed Source "M" and has no "error" substring check,
		// only the per-child ErrorCode check.
		URL = Configuration.URL_INST;
		METHOD_NAME = "GetInfoMessageList";

		final  SoapHelper helper = new SoapHelper( URL, Configuration.USERNAME,
				PASSWORD, METHOD_NAME, 
				new String[][]{ {"UserID", userID+""}, {"InternalID", internalID+""},
						{"OfferId", offerID + ""} ,
						{"ZoneId", zoneId+""},
						{"StateId", stateId+""},
						{"PinCode", pincode+""}, 
						{"SchemeId", schemeId+""}, 
						{"BoxType", BoxType+""}, 
						{"OfferPackageId", OfferPackageID+""}, 
						{"ParentOfferPackageID", ParentOfferPackageID+""}, 
						{"TOC", TOC+""}, 
						{"Source", "M"}});

		SoapObject response = (SoapObject) helper.callMethod();
		
		if (response == null) {
			throw new CustomException("Data not found.");
		} else {
			ArrayList<CommonItem> items = new ArrayList<CommonItem>();
			SoapObject objCommonItemResult = (SoapObject) response;
			String errorMessage = "";
			for (int index = 0; index < objCommonItemResult.getPropertyCount(); index++) {
				SoapObject object = (SoapObject) objCommonItemResult.getProperty(index);
				if (object.hasProperty("ErrorCode")) {
					if (!object.getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
						errorMessage = "";
						if (object.hasProperty("ErrorMsg")) {
							errorMessage = object.getProperty("ErrorMsg").toString();
						}
						throw new CustomException(errorMessage);
					}
				}
				CommonItem commonItem = new CommonItem();
				// InfoMsg goes into the CommonItem name and MsgType into its item name. Callers
				// read those two fields to display and classify the message.
				if (object.hasProperty("InfoMsg")) {
					commonItem.setName(object.getProperty("InfoMsg").toString());
				} 
				if (object.hasProperty("MsgType")) {
					commonItem.setItemName(object.getProperty("MsgType").toString());
				} 
				items.add(commonItem);
			}
			return items;
		}
	}
	
	/**
	 * API for deleting a pack from the shared pack list.
	 * @param EntityID
	 * @param EntityType
	 * @param virtualPackID
	 * @return CommonResponse
	 * @throws CustomException
	 */
	public CommonResponse deleteVirtualPack(final int EntityID, final String EntityType, final int virtualPackID) throws CustomException {

		// Deletes a virtual pack and returns the service's success text in the CommonResponse.
		URL=Configuration.URL_INST;
		METHOD_NAME = "DeleteVirtualPack";

		final  SoapHelper helper = new SoapHelper( URL, Configuration.USERNAME,
				PASSWORD, METHOD_NAME, 
				new String[][]{ {"EntityID", EntityID+""},
						{"EntityType", EntityType+""},
						{"VirtualPackID", virtualPackID+""},
						{"Remarks", ""}});

		SoapObject response = (SoapObject) helper.callMethod();
		if (response == null) {
			throw new CustomException("Data not found.");
		}

		CommonResponse commonResponse = new CommonResponse();
		String errorMessage = "";
		// First pass: any non-zero ErrorCode throws with ErrorMsg, or with an empty message.
		if (response.hasProperty("ErrorCode")) {
			if (!response.getPrimitivePropertyAsString("ErrorCode").equalsIgnoreCase("0")) {
				if (response.hasProperty("ErrorMsg")) {
					errorMessage = response.getProperty("ErrorMsg").toString();
				}
				throw new CustomException(errorMessage);
			}
		} 
		
		// Second pass: an ErrorCode must be present, otherwise "Data not found." is thrown. With
		// code "0", ErrorMsg carries the success text and is copied into the response's ErrorMsg
		// field.
		if (response.hasProperty("ErrorCode")) {
			if (response.getPrimitivePropertyAsString("ErrorCode").equalsIgnoreCase("0")) {
				if (response.hasProperty("ErrorMsg")) {
					commonResponse.setErrorMsg(""+response.getPrimitivePropertyAsString("ErrorMsg").toString());
				}
			}
		}else{
			throw new CustomException("Data not found.");
		}
		return commonResponse;
	}
	
	/**
	 * API for renaming a pack of the shared pack list.
	 * @param EntityID
	 * @param EntityType
	 * @param VirtualPackId
	 * @param PackName
	 * @return CommonResponse
	 * @throws CustomException
	 */
	public CommonResponse updateVirtualPack(final int EntityID, final String EntityType,
			final int VirtualPackId, final String PackName) throws CustomException {

		// Renames a virtual pack, with the same two-pass ErrorCode handling as deleteVirtualPack.
		URL=Configuration.URL_INST;
		METHOD_NAME = "UpdateVirtualPackName";

		final  SoapHelper helper = new SoapHelper( URL, Configuration.USERNAME,
				PASSWORD, METHOD_NAME, 
				new String[][]{ {"VirtualPackId", VirtualPackId+""},
						{"EntityId", EntityID+""},
						{"EntityType", EntityType+""},
						{"PackName", PackName+""} });

		SoapObject response = (SoapObject) helper.callMethod();
		if (response == null) {
			throw new CustomException("Data not found.");
		}
		
		CommonResponse commonResponse = new CommonResponse();
		String errorMessage = "";
		if (response.hasProperty("ErrorCode")) {
			if (!response.getPrimitivePropertyAsString("ErrorCode").equalsIgnoreCase("0")) {
				if (response.hasProperty("ErrorMsg")) {
					errorMessage = response.getProperty("ErrorMsg").toString();
				}
				throw new CustomException(errorMessage);
			}
		} 
		
		// A reply without ErrorCode counts as no data and throws. With code "0", ErrorMsg holds
		// the text shown on success.
		if (response.hasProperty("ErrorCode")) {
			if (response.getPrimitivePropertyAsString("ErrorCode").equalsIgnoreCase("0")) {
				if (response.hasProperty("ErrorMsg")) {
					commonResponse.setErrorMsg(""+response.getPrimitivePropertyAsString("ErrorMsg").toString());
				}
			}
		}else{
			throw new CustomException("Data not found.");
		}
		return commonResponse;
	}
	
	/**
	 * API for getting the list of shared packs.
	 * @return ArrayList of VirtualPack
	 * @throws CustomException
	 */
	public ArrayList<VirtualPack> getAllVirtualPackList(int Id,
			String smsType, String offerPackId,String hdType,int isHD) throws CustomException {

		// Dates must match year-month-day, a literal T, then hours, minutes, seconds and
		// milliseconds. Text without the millisecond part fails to parse, the exception is
		// printed, and that date field stays unset.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");

		// HD status selects the pack type: "HD" sends "3", and every other value, including "SD"
		// and "SD+", sends "2".
		String PackType="2";
		if(hdType.equalsIgnoreCase("SD"))
        	PackType="2";
        else if(hdType.equalsIgnoreCase("SD+"))
        		PackType="2";
        else if(hdType.equalsIgnoreCase("HD"))
    			PackType="3";
        else 
        	PackType="2";
		
		URL=Configuration.URL_INST;
		METHOD_NAME = "GetVirtualPackList";

		final  SoapHelper helper = new SoapHelper( URL, Configuration.USERNAME,
				PASSWORD, METHOD_NAME, 
				new String[][]{ { "EntityID", Id + "" },
						{ "EntityType", smsType + "" }, 
						{"ZoneId", 0 + ""},
						{"SchemeID", 0 + ""},
						{"StateId", 0 + ""},
						{"Pincode", 0 + ""},
						{"PackType", PackType},
						{"IsActive", "1"}, 
						{"OfferSchemeIDs", "" },
						{"VirtualPackID", offerPackId + "" },
						{"BizOps", ApplicationProperties.getInstance().SWITCH_APP + ""}});

		// Zone, scheme, state and pincode are sent as 0, IsActive as "1" and OfferSchemeIDs as
		// empty. offerPackId goes under VirtualPackID and narrows the list when the caller
		// supplies one.
		SoapObject response = (SoapObject) helper.callMethod();
		if (response == null) {
			throw new CustomException("Data not found.");
		} else {
			ArrayList<VirtualPack> virtualPackList = new ArrayList<VirtualPack>();
			String errorMessage = "";
			// Each child becomes one VirtualPack. A child with a non-zero ErrorCode aborts the
			// whole list.
			for (int index = 0; index < response.getPropertyCount(); index++) {
				final SoapObject object = (SoapObject) ((SoapObject) response).getProperty(index);
				if (object.hasProperty("ErrorCode")) {
					if (!object.getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
						errorMessage = "";
						if (object.hasProperty("ErrorMsg")) {
							errorMessage = object.getProperty("ErrorMsg").toString();
						}
						throw new CustomException(errorMessage);
					}
				}
				final VirtualPack  virtualPack = new VirtualPack();
				if (object.hasProperty("VirtualPackID")) {
					virtualPack.setVirtualPackID(Integer.parseInt(object.getPrimitivePropertyAsString("VirtualPackID").toString()));
				}
				if (object.hasProperty("EntityID")) {
					virtualPack.setEntityID(Integer.parseInt(object.getPrimitivePropertyAsString("EntityID").toString()));
				}
				if (object.hasProperty("EntityType")) {
					virtualPack.setEntityType(object.getPrimitivePropertyAsString("EntityType").toString());
				}
				if (object.hasProperty("ZoneID")) {
					virtualPack.setZoneID(Integer.parseInt(object.getPrimitivePropertyAsString("ZoneID").toString()));
				}
				if (object.hasProperty("ZoneName")) {
					virtualPack.setZoneName(object.getPrimitivePropertyAsString("ZoneName").toString());
				}
				if (object.hasProperty("StateID")) {
					virtualPack.setStateID(Integer.parseInt(object.getPrimitivePropertyAsString("StateID").toString()));
				}
				if (object.hasProperty("StateName")) {
					virtualPack.setStateName(object.getPrimitivePropertyAsString("StateName").toString());
				}
				if (object.hasProperty("PinCode")) {
					// PinCode is parsed as an int, so a pin written with non-digits raises
					// NumberFormatException.
					virtualPack.setPinCode(Integer.parseInt(object.getPrimitivePropertyAsString("PinCode").toString()));
				}
				if (object.hasProperty("SchemeID")) {
					virtualPack.setSchemeID(Integer.parseInt(object.getPrimitivePropertyAsString("SchemeID").toString()));
				}
				if (object.hasProperty("PackName")) {
					virtualPack.setPackName(object.getPrimitivePropertyAsString("PackName").toString());
				}
				if (object.hasProperty("PackPrice")) {
					virtualPack.setPackPrice(Double.parseDouble(object.getPrimitivePropertyAsString("PackPrice").toString()));
				}
				if (object.hasProperty("Remarks")) {
					virtualPack.setRemarks(object.getPrimitivePropertyAsString("Remarks").toString());
				}
				if (object.hasProperty("IsActive")) {
					virtualPack.setIsActive(Integer.parseInt(object.getPrimitivePropertyAsString("IsActive").toString()));
				}
				if (object.hasProperty("CreatedBy")) {
					virtualPack.setCreatedBy(Integer.parseInt(object.getPrimitivePropertyAsString("CreatedBy").toString()));
				}
				if (object.hasProperty("CreatedOn")) {
					try {
						virtualPack.setCreatedOnDate(df.parse(object.getPrimitivePropertyAsString("CreatedOn").toString()));
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
				if (object.hasProperty("ModifiedBy")) {
					virtualPack.setModifiedBy(Integer.parseInt(object.getPrimitivePropertyAsString("ModifiedBy").toString()));
				}
				if (object.hasProperty("ModifiedOn")) {
					try {
						virtualPack.setModifiedOn(df.parse(object.getPrimitivePropertyAsString("ModifiedOn").toString()));
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}

				if (object.hasProperty("SubscriptionCount")) {
					virtualPack.setSubscriptionCount(Integer.parseInt(object.getPrimitivePropertyAsString("SubscriptionCount").toString()));
				}
				
				if (object.hasProperty("LastSubscribedOn")) {
					try {
						virtualPack.setLastSubscribedOn(df.parse(object.getPrimitivePropertyAsString("LastSubscribedOn").toString()));
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
				
				if (object.hasProperty("PackageCode")) {
					virtualPack.setPackageCode(Integer.parseInt(object.getPrimitivePropertyAsString("PackageCode").toString()));
					 
				}
				
				if (object.hasProperty("Type")) {
					virtualPack.setType(object.getPrimitivePropertyAsString("Type").toString());
				}
				
				if(object.hasProperty("PackType")){
					virtualPack.setPackType(Integer.parseInt(object.getPrimitivePropertyAsString("PackType").toString()));
				}
				if(object.hasProperty("Source")){
					virtualPack.setSource(object.getPrimitivePropertyAsString("Source").toString());
				}
				if(object.hasProperty("PackageName")){
					virtualPack.setPackageName((object.getPrimitivePropertyAsString("PackageName").toString()));
				}
				
				virtualPackList.add(virtualPack);
			}
			return virtualPackList;
		}
	}
	
	/**
	 * API for saving a shared pack.
	 * @param virtualPack
	 * @param virtualPackDetailList
	 * @return CommonResponse
	 * @throws CustomException
	 */
	public CommonResponse saveVirtualPack(final VirtualPack virtualPack, ArrayList<VirtualPackDetail> virtualPackDetailList) throws CustomException {

		URL=Configuration.URL_INST;
		METHOD_NAME = "SaveVirtualPack";

		// This helper is built empty and then configured by SoapHelperVirtualPackRequest with the
		// pack, its detail list and the endpoint. That configuration must happen before
		// callMethod.
		SoapHelper helper = new SoapHelper();
		helper.SoapHelperVirtualPackRequest(virtualPack, virtualPackDetailList, URL, Configuration.USERNAME,
				PASSWORD, METHOD_NAME);

		SoapObject response = (SoapObject) helper.callMethod();
		if (response == null) {
			throw new CustomException("Data not found.");
		}

		CommonResponse commonResponse = new CommonResponse();
		String errorMessage = "";
		// The same two-pass handling as deleteVirtualPack: a non-zero code throws, a missing code
		// throws "Data not found.", and code "0" copies ErrorMsg as the success text.
		if (response.hasProperty("ErrorCode")) {
			if (!response.getPrimitivePropertyAsString("ErrorCode").equalsIgnoreCase("0")) {
				if (response.hasProperty("ErrorMsg")) {
					errorMessage = response.getProperty("ErrorMsg").toString();
				}
				throw new CustomException(errorMessage);
			}
		} 
		
		if (response.hasProperty("ErrorCode")) {
			if (response.getPrimitivePropertyAsString("ErrorCode").equalsIgnoreCase("0")) {
				if (response.hasProperty("ErrorMsg")) {
					commonResponse.setErrorMsg(response.getPrimitivePropertyAsString("ErrorMsg").toString());
				}
			}
		}else{
			throw new CustomException("Data not found.");
		}
		return commonResponse;
	}
	
	/**
	 * API for getting the list of zones.
	 * @return ArrayList of CommonItem
	 * @throws CustomException
	 */
	public ArrayList<CommonItem> getZoneList() throws CustomException {

		// Zones are filtered by the business-operation switch from ApplicationProperties.
		URL=Configuration.URL_INST;
		METHOD_NAME = "GetZoneList";

		final  SoapHelper helper = new SoapHelper( URL, Configuration.USERNAME,
				PASSWORD, METHOD_NAME, 
				new String[][]{ { "BizOps", ApplicationProperties.getInstance().SWITCH_APP + "" }});

		SoapObject response = (SoapObject) helper.callMethod();
		
		if (response == null) {
			throw new CustomException("Data not found.");
		} else {
			ArrayList<CommonItem> zoneList = new ArrayList<CommonItem>();
			String errorMessage = "";
			for (int index = 0; index < response.getPropertyCount(); index++) {
				final SoapObject object = (SoapObject) ((SoapObject) response).getProperty(index);
				if (object.hasProperty("ErrorCode")) {
					if (!object.getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
						errorMessage = "";
						if (object.hasProperty("ErrorMsg")) {
							errorMessage = object.getProperty("ErrorMsg").toString();
						}
						throw new CustomException(errorMessage);
					}
				}
				final CommonItem commonItem = new CommonItem();
				if (object.hasProperty("ZoneCode")) {
					// ZoneCode goes into the item code as text, while ZoneType is parsed into the
					// item id. Callers must read the zone type from getItemID.
					commonItem.setItemCode(object.getPrimitivePropertyAsString("ZoneCode").toString());
				}
				if (object.hasProperty("ZoneName")) {
					commonItem.setItemName(object.getPrimitivePropertyAsString("ZoneName").toString());
				}
				if (object.hasProperty("ZoneType")) {
					commonItem.setItemID(Integer.parseInt(object.getPrimitivePropertyAsString("ZoneType").toString()));
				}
				zoneList.add(commonItem);
			}
			return zoneList;
		}
	}
	
	/**
	 * API for getting the list of states of a zone type.
	 * @param zoneType
	 * @return ArrayList of CommonItem
	 * @throws CustomException
	 */
	public ArrayList<CommonItem> getStateListForCustomPackList(String zoneType) throws CustomException {

		// States are requested for the given zone type, and each state's RowID becomes the item
		// id.
		URL=Configuration.URL_INST;
		METHOD_NAME = "GetStateListForCustomPack";

		final  SoapHelper helper = new SoapHelper( URL, Configuration.USERNAME,
				PASSWORD, METHOD_NAME, 
				new String[][]{ { "ZoneType", zoneType + "" }});

		SoapObject response = (SoapObject) helper.callMethod();
		if (response == null) {
			throw new CustomException("Data not found.");
		} else {
			ArrayList<CommonItem> stateList = new ArrayList<CommonItem>();
			String errorMessage = "";
			for (int index = 0; index < response.getPropertyCount(); index++) {
				final SoapObject object = (SoapObject) ((SoapObject) response).getProperty(index);
				if (object.hasProperty("ErrorCode")) {
					if (!object.getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
						errorMessage = "";
						if (object.hasProperty("ErrorMsg")) {
							errorMessage = object.getProperty("ErrorMsg").toString();
						}
						throw new CustomException(errorMessage);
					}
				}
				final CommonItem commonItem = new CommonItem();
				if (object.hasProperty("RowID")) {
					commonItem.setItemID(Integer.parseInt(object.getPrimitivePropertyAsString("RowID").toString()));
				}
				if (object.hasProperty("StateName")) {
					commonItem.setItemName(object.getPrimitivePropertyAsString("StateName").toString());
				}
				stateList.add(commonItem);
			}
			return stateList;
		}
	}
	
	/**
	 * API for getting the list of instant discounts based on package.
	 * @return ArrayList of CommonItem
	 * @throws CustomException
	 */
	public ArrayList<CommonItem> getBareBoxOfferKittyDiscountList(final int UserID,
			final int SchemeId, final int ZoneId, final int StateId,
			final String OfferPackageID, final int ParentOfferPackageId, final int offerId , final String Pincode, final int IsEMI, final int BoxType,final String TOC) throws CustomException {

		// Returns the month-wise kitty discounts for a bare-box offer.
		URL=Configuration.URL_INST;
		METHOD_NAME = "GetBareBoxOfferKittyDiscount";

		final  SoapHelper helper = new SoapHelper( URL, Configuration.USERNAME,
				PASSWORD, METHOD_NAME, 
				new String[][]{{ "UserID", UserID + ""},
						{ "InternalID", UserID + ""},
						{"SchemeId", SchemeId + ""},
						{"ZoneId", ZoneId + ""},
						{"StateId", StateId + ""},
						{"OfferPackageID", OfferPackageID + ""},
						{"ParentOfferPackageID", ParentOfferPackageId + ""},
						{"OfferId", offerId + ""},
						{"PinCode", Pincode + ""},
						{"BizOps", ApplicationProperties.getInstance().SWITCH_APP + ""},
						{"IsEMI", IsEMI + ""},
						{"BoxType", BoxType + ""},
						{"TOC", TOC + ""},
						{"Source", "M"}});

		// UserID is sent as both UserID and InternalID, together with the business switch and
		// Source "M".
		SoapObject response = (SoapObject) helper.callMethod();
		if (response == null) {
			throw new CustomException("Data not found.");
		} else {
			ArrayList<CommonItem> discountList = new ArrayList<CommonItem>();
			String errorMessage = "";
			for (int index = 0; index < response.getPropertyCount(); index++) {
				final SoapObject object = (SoapObject) ((SoapObject) response).getProperty(index);
				if (object.hasProperty("ErrorCode")) {
					if (!object.getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
						errorMessage = "";
						if (object.hasProperty("ErrorMsg")) {
							errorMessage = object.getProperty("ErrorMsg").toString();
						}
						throw new CustomException(errorMessage);
					}
				}
				final CommonItem commonItem = new CommonItem();
				// MonthId goes into the item id, KittyDiscount into the kitty balance text,
				// MonthName into the item name and BenefitText into the name. Callers read those
				// CommonItem fields to show each discount row.
				if (object.hasProperty("MonthId")) {
					commonItem.setItemID(Integer.parseInt(object.getPrimitivePropertyAsString("MonthId").toString()));
				}
				if (object.hasProperty("KittyDiscount")) {
					commonItem.setKittyBal(object.getPrimitivePropertyAsString("KittyDiscount").toString());
				}
				if (object.hasProperty("MonthName")) {
					commonItem.setItemName(object.getPrimitivePropertyAsString("MonthName").toString());
				}
				if (object.hasProperty("BenefitText")) {
					commonItem.setName(object.getPrimitivePropertyAsString("BenefitText").toString());
				}
				discountList.add(commonItem);
			}
			return discountList;
		}
	}
	
	/**
	 * API for checking whether EPRP/NP is enabled for a scheme code.
	 * @param schemeCode
	 * @return String
	 * @throws CustomException
	 */
	public String getEnableEPRPNP(String schemeCode) throws CustomException {
		// Returns the reply text for the scheme code, or null when there is no reply.
		URL = Configuration.URL_INST_ENT;
		METHOD_NAME = "GetEPRPNPEEnable";
		
		final SoapHelper helper = new SoapHelper(URL, Configuration.USERNAME,
				PASSWORD, METHOD_NAME,		
				new String[][] { { "SchemeCode", "" + schemeCode }});

		Object response = helper.callMethod();
		// A missing reply returns null. CustomErrorMsg text after its colon, or the "error"
		// property (or the whole text of a primitive reply), becomes the exception message.
		if (response == null) {
			return null;
		} else if (response.toString().contains("CustomErrorMsg")) {
			Log.d("CustomError", "throw error");
			response = response.toString();
			response = ((String) response).substring(((String) response).indexOf(":") + 1);
			throw new CustomException((String) response);
		} else if (response.toString().contains("error")) {
			Log.d("error", "throw error");
			response = (response instanceof SoapObject) ? ((SoapObject) response).getProperty("error").toString() : response.toString();
			throw new CustomException((String) response);
		} else {
			return response.toString();
		}
	}
	
	/**
	 * API for getting the simulcrypt info message.
	 * @return Simulcrypt
	 * @throws CustomException
	 */
	public Simulcrypt getSimulcryptInofMsg(final int loginID, final int schemeID, final int ZoneId, final int stateId,
			final String offerPackId, final int parentOfferPackageID, final int OfferId, int isHDSub, final String pincode, final String parentVCNo, final String CustomerId) throws CustomException {
		// Fetches the alignment and box-replacement messages for a child activation.
		URL = Configuration.URL_INST_ENT;
		METHOD_NAME = "GetSimulcryptInofMsg";
		
		final SoapHelper helper = new SoapHelper(URL, Configuration.USERNAME,
				PASSWORD, METHOD_NAME,		
				new String[][] { { "UserID", loginID + "" }, 
						{ "schemeID", schemeID + "" }, 
						{ "zoneID", ZoneId + "" }, { "stateID", stateId + "" }, 
						{ "isHDSubs", isHDSub + "" }, { "Source", "ChildActivation" },
						{ "ParentVCNo", parentVCNo+"" }, { "VCNO", CustomerId + "" },
						{ "OfferPackageID", offerPackId + "" },
						{ "OfferId", OfferId+"" }, { "parentOfferPackageId", parentOfferPackageID+"" }, 
						{ "BoxType", isHDSub+"" }, { "PinCode", pincode + "" },
						{"BizOps", ApplicationProperties.getInstance().SWITCH_APP + ""}});

		// isHDSub is sent both as isHDSubs and as BoxType, CustomerId goes under VCNO, loginID
		// under UserID, and Source is fixed to "ChildActivation".
		Object response = helper.callMethod();
		if (response == null) {
			throw new CustomException("Data not found.");
		} else {
			// Only a top-level ErrorCode is checked here; there is no "error" substring test. A
			// non-zero code throws with ErrorMsg or an empty message.
			if(((SoapObject)response).hasProperty("ErrorCode")){
				if (!((SoapObject) response).getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
					String errorMessage = "";
					if (((SoapObject) response).hasProperty("ErrorMsg"))
						errorMessage = ((SoapObject) response).getProperty("ErrorMsg").toString();
					throw new CustomException(errorMessage);
				}
			}
			
			Simulcrypt simulcrypt=new Simulcrypt();
			if(((SoapObject)response).hasProperty("SubsIsOnST2")){
				// SubsIsOnST2 is parsed as an int, while the alignment and replacement flags are
				// kept as text next to their messages.
				simulcrypt.setSubsIsOnST2(Integer.parseInt(((SoapObject)response).getPrimitivePropertyAsString("SubsIsOnST2").toString()));
			}
			if(((SoapObject)response).hasProperty("AllignmentRequired")){
				simulcrypt.setAllignmentRequired(((SoapObject)response).getPrimitivePropertyAsString("AllignmentRequired").toString());
			}
			if(((SoapObject)response).hasProperty("STBReplacementRequired")){
				simulcrypt.setStbReplacementRequired(((SoapObject)response).getPrimitivePropertyAsString("STBReplacementRequired").toString());
			}
			if(((SoapObject)response).hasProperty("AllignmentRequiredMessage")){
				simulcrypt.setAllignmentRequiredMessage(((SoapObject)response).getPrimitivePropertyAsString("AllignmentRequiredMessage").toString());
			}
			if(((SoapObject)response).hasProperty("STBReplacementReqMessage")){
				simulcrypt.setStbReplacementReqMessage(((SoapObject)response).getPrimitivePropertyAsString("STBReplacementReqMessage").toString());
			}
			
			return simulcrypt;
		}
	}
	
	/**
	 * API for getting the pack selection rules of an offer.
	 * @param OfferId
	 * @param SchemeId
	 * @param ZoneId
	 * @param StateId
	 * @param BoxType
	 * @param TOC
	 * @param BizOps
	 * @param OfferCode
	 * @return ArrayList<AllowPackSelection>
	 * @throws CustomException
	 */
	public ArrayList<AllowPackSelection> getAllowPackSelection(Context context, int OfferId, int SchemeId, int ZoneId, int StateId, int BoxType, int TOC, int BizOps, String OfferCode) throws CustomException {

		// Returns the per-section minimum, maximum and free counts that limit pack selection for
		// an offer.
		URL=Configuration.URL_INST_ENT;
		METHOD_NAME = "AllowPackSelection";

		final  SoapHelper helper = new SoapHelper(URL, Configuration.USERNAME,
				PASSWORD, METHOD_NAME, 
				new String[][]{ {"OfferId", OfferId+""},
						{"SchemeId", SchemeId+""},
						{"ZoneId", ZoneId + ""} ,
						{"StateId", StateId+""} ,
						{"BoxType", BoxType+""} ,
						{"Toc", TOC + ""} ,
						{"Biz", BizOps + ""} ,
						{"OfferCode", OfferCode + ""} });

		// The business switch is sent under the key "Biz" and the type of connection under "Toc".
		Object response = helper.callMethod();
		if (response == null) {
			throw new CustomException("offers not found.");
		} else if (response.toString().contains("error")) {
			Log.d("error", "throw error");
			response = ((SoapObject) response).getProperty("error").toString();
			throw new CustomException((String) response);
		}
		ArrayList<AllowPackSelection> lstAllowPackSelection=new ArrayList<AllowPackSelection>();
		if (((SoapObject) response).hasProperty("ErrorCode")) {
			if (!((SoapObject) response).getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
				String errorMessage = "";
				if (((SoapObject) response).hasProperty("ErrorMsg"))
					errorMessage = ((SoapObject) response).getProperty("ErrorMsg").toString();
				throw new CustomException(errorMessage);
			}
		}
		// The sections are read only when the reply has a property named AllowPackSelection. In
		// that case every child of the reply is read as one section; otherwise an empty list is
		// returned.
		if(((SoapObject) response).hasProperty("AllowPackSelection")){
			for(int index=0;index < ((SoapObject) response).getPropertyCount();index++){
				SoapObject objAllowPackSelect = (SoapObject) ((SoapObject) response).getProperty(index);
				AllowPackSelection allowPackSelection = new AllowPackSelection();
				if (objAllowPackSelect.hasProperty("SectionCode")) {
					allowPackSelection.setSectionCode(Integer.parseInt(objAllowPackSelect.getProperty("SectionCode").toString()));
				}
				if (objAllowPackSelect.hasProperty("SectionName")) {
					allowPackSelection.setSectionName(objAllowPackSelect.getPrimitivePropertyAsString("SectionName").toString());
				}
				if (objAllowPackSelect.hasProperty("MinCount")) {
					allowPackSelection.setMinCount(Integer.parseInt(objAllowPackSelect.getProperty("MinCount").toString()));
				}
				if (objAllowPackSelect.hasProperty("MaxCount")) {
					allowPackSelection.setMaxCount(Integer.parseInt(objAllowPackSelect.getProperty("MaxCount").toString()));
				}
				if (objAllowPackSelect.hasProperty("FreeCount")) {
					allowPackSelection.setFreeCount(Integer.parseInt(objAllowPackSelect.getProperty("FreeCount").toString()));
				}
				lstAllowPackSelection.add(allowPackSelection);
			}
		}
		return lstAllowPackSelection;
	}
	
	/**
	 * API for checking whether a pack change is identified.
	 * @return String
	 * @throws CustomException
	 */
	public String checkToIdentifyChangePack(Context context, int loginID, int schemeID, int zoneID, int ST2Flag, int stateId,
			int regimeFlag, String source) throws CustomException {
		// Returns the service's raw answer on whether a pack change is identified. loginID is sent
		// as smsID and the source key is sent as "M".
		URL = Configuration.RECHARGE_URL;
		METHOD_NAME = "CheckToIdentifyChangePack";

		final SoapHelper helper = new SoapHelper(URL, Configuration.USERNAME, PASSWORD, METHOD_NAME,
				new String[][] { { "smsID", loginID + "" },{ "schemeID", schemeID + "" },{ "zoneID", zoneID + "" },{ "ST2Flag", ST2Flag + "" },{ "stateID", stateId + "" },
					{ "regimeFlag", regimeFlag + "" },{ "source", "M" } });

		// The cast expects a primitive reply. A structured one raises ClassCastException.
		SoapPrimitive response = (SoapPrimitive) helper.callMethod();
		if (response == null) {
			throw new CustomException("offers not found.");
		} else {
			if (response.toString().contains("error")) {
				Log.d("error", "throw error");
				String error = response.toString();
				throw new CustomException(error);
			}
		}
		return response.toString();
	}
	
	/**
	 * API for the parent add-on dropdown list.
	 * @param ParentVCTokenNo
	 * @param BoxType
	 * @return ArrayList<AddOnParent>
	 * @throws CustomException
	 */
	public ArrayList<AddOnParent> getParentAddon(Context context, String ParentVCTokenNo, String BoxType) throws CustomException {
		// Lists the add-ons available on a parent connection for the given box type.
		URL = Configuration.URL_INST;
		METHOD_NAME = "GetParentAddon";

		final SoapHelper helper = new SoapHelper(URL, Configuration.USERNAME, PASSWORD, METHOD_NAME,
				new String[][] { { "ParentVCTokenNo", ParentVCTokenNo + "" },
						{ "BoxType", BoxType + "" } });

		SoapObject response = (SoapObject) helper.callMethod();
		if (response == null) {
			throw new CustomException("offers not found.");
		} else {
			// A case-sensitive "error" substring throws with that property, and a non-zero
			// ErrorCode throws next. Only then is each child read as one AddOnParent.
			if (response.toString().contains("error")) {
				Log.d("error", "throw error");
				String error = response.getProperty("error").toString();
				throw new CustomException(error);
			}else{
				ArrayList<AddOnParent> lstAddonPArentDetail=new ArrayList<AddOnParent>();
				String errorMessage = "";
				if (((SoapObject) response).hasProperty("ErrorCode")) {
					if (!((SoapObject) response).getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
						errorMessage = "";
						if (((SoapObject) response).hasProperty("ErrorMsg")) {
							errorMessage = ((SoapObject) response).getProperty("ErrorMsg").toString();
						}
						throw new CustomException(errorMessage);
					}
				} 
				for(int index=0; index<response.getPropertyCount();index++){
					SoapObject objAddonDetail = (SoapObject) response.getProperty(index);
					AddOnParent addOnParent=new AddOnParent();
					if (objAddonDetail.hasProperty("AddonID")) {
						addOnParent.setAddonID(Integer.parseInt(objAddonDetail.getProperty("AddonID").toString()));
					}
					if (objAddonDetail.hasProperty("AddonName")) {
						addOnParent.setAddonName(objAddonDetail.getPrimitivePropertyAsString("AddonName").toString());
					}
					lstAddonPArentDetail.add(addOnParent);
				}
				return lstAddonPArentDetail;
			}
			
		}
	}
	/**
	 * API for submitting an add-on request with the free mera apna pack.
	 * @return SuccessMessage
	 * @throws CustomException
	 */
	public SuccessMessage SubmitAlaCarteRequestWithFreePack(int entityId, int userId, int smsID, int paymentMode,
			final int loginID, int amountWishToPay, final int internalUserId, String remarks, String vcNo, int schemeID,
			int zoneId, String customerMobile, int zonalPackageID, String alreadyAddedPackageList, String alaCartePackageList,
			int typeStatus, String processStatus, String entityType, String paymentType, int dealerID,
			int downloadDone, String updateFormNo, int outletID, String clientIPAddress, String memo, String contact, String email,
			String sdr, int isPaidFreeMap, int freeRegionalCount, int isFreeZingKillAlaCartePackage, String alacarteInfluenced,
			int isPayEntAddOn, int regional3Date, int stateId, int cityId, int offerId, double instlAmount, int pinId,
			String optedOutList) 
					throws CustomException {
		// Submits the a la carte request to the static endpoint with the static credentials.
		// Remarks, paymentType, dealerID, updateFormNo and clientIPAddress are sent as the fixed
		// texts written here, not taken from the arguments.
		URL = Configuration.URL_STATIC;
		METHOD_NAME = "SubmitAlaCarteRequestWithFreeSourcePack";

		final SoapHelper helper = new SoapHelper(URL, Configuration.USERNAME_STATIC, Configuration.PASSWORD_STATIC, METHOD_NAME,
				new String[][] { { "smsID", smsID + "" }, { "loginID", loginID + "" },{ "paymentMode", paymentMode + "" },
					{ "zoneID", zoneId + "" }, { "amountWishToPay", amountWishToPay + "" }, { "internalID", internalUserId + "" }, { "remarks", "FREEMAP"}, 
					{ "vcNo", vcNo + "" }, { "schemeID", schemeID + "" },
					{ "zonalPackageID", zonalPackageID+ ""}, { "processType", processStatus + ""}, 
					{ "entityType", entityType+ ""}, {"paymentType", "18"}, 
					{ "alaCartePackageList", alaCartePackageList+ ""},
					{ "downloadDone", downloadDone + ""}, 
					{ "dealerID", "0"}, {"updateFormNo", ""},
					{ "clientIPAddress", ""}, 
					{ "OptedOutList", optedOutList + ""} ,{ "source","M"}});

		SoapObject response = (SoapObject) helper.callMethod();
		if (response == null) {
			throw new CustomException("No Data Found");
		}
		// The whole reply is printed to standard output before any checks.
		System.out.println("response.toString()" + response.toString());
		// A case-sensitive "error" substring in the reply throws with the "error" property before
		// the ErrorCode check runs.
		if (response.toString().contains("error")) {
			Log.d("error", "throw error");
			String error = response.getProperty("error").toString();
			throw new CustomException(error);
		} 
		
		
		SuccessMessage successMessage = new SuccessMessage();
		if (response == null) {
			throw new CustomException("No Data Found");
		}else {
			String errorMessage = "";
			if (response.hasProperty("ErrorCode")) {
				if (!response.getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
					// A non-zero ErrorCode without ErrorMsg throws "Problem in response.".
					errorMessage = "Problem in response.";
					if (response.hasProperty("ErrorMsg")) {
						errorMessage = response.getProperty("ErrorMsg").toString();
					}
					throw new CustomException(errorMessage);
				}
			} 
			// On success the update id and form number are copied as text. Either one stays unset
			// when the reply lacks it.
			if (response.hasProperty("UpdateID")) {
				successMessage.setUpdateID(response.getProperty("UpdateID").toString());
			} 
			if (response.hasProperty("UpdateFormNo")) {
				successMessage.setUpdateFormNo(response.getProperty("UpdateFormNo").toString());
			} 
			
		}
		return successMessage;
	}
	
	
	/**
	 * Asks whether an ODU is available for the state and hardware voucher scheme. The primitive
	 * reply becomes a Boolean that is true only for "true" in any case. A structured reply is
	 * caught as ClassCastException and returns false, and a null reply throws "offers not found.".
	 */
	public Boolean getIsODUAvailable(int stateId, int hwVoucherSchemeId) throws CustomException {
		URL = Configuration.URL_INST;
		METHOD_NAME = "IsODUAvailable";
		
		final SoapHelper helper = new SoapHelper(URL, Configuration.USERNAME, PASSWORD, METHOD_NAME,
				new String[][] { { "stateId", stateId + "" }, { "hwVoucherSchemeId", hwVoucherSchemeId + "" }});
		try{
			SoapPrimitive response = (SoapPrimitive) helper.callMethod();
			if (response == null) {
				throw new CustomException("offers not found.");
			} else {				
				// An "error" substring in the primitive text throws with that text, before the
				// value is turned into a Boolean.
				if (response.toString().contains("error")) {
					Log.d("error", "throw error");
					throw new CustomException(response.toString());
				}else{
					return new Boolean( response.toString());
				}	
			}
		} catch (final ClassCastException e) {
			return false;
		}
	}
	
}
