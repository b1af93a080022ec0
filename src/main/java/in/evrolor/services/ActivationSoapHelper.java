/*
 * Wraps each operation of the activation web service in one method. Each method builds a
 * SoapHelper from the activation URL, the configured user name, the shared password, the operation
 * name and its parameters, then calls callMethod and turns the ksoap2 reply into model objects.
 * Every method checks in the same order: a null reply returns null (or 0 for the integer checks),
 * an error signal becomes a CustomException, and only then are fields copied. The class keeps no
 * state between calls, and parameters such as OfferPackageID, SchemeID and ZoneID match fields
 * read from earlier replies.
 */
package in.evrolor.services;

import android.util.Log;

import in.evrolor.model.ActivationItems;
import in.evrolor.model.ActivationMaster;
import in.evrolor.model.ActivationOfferDetails;
import in.evrolor.model.AlacarteDetails;
import in.evrolor.model.GeographyDetails;
import in.evrolor.model.LanguageZone;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.OfferType;
import in.evrolor.model.PackageDetails;
import in.evrolor.model.SubscriptionPeriod;
import in.evrolor.utilities.Configuration;
import in.evrolor.utilities.CustomException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

import org.ksoap2.serialization.SoapObject;

/**
 * Has no instance fields, so one instance can serve any number of calls, one after another.
 */
public class ActivationSoapHelper {

    /**
     * Password sent with every request; each method passes it, with Configuration.USERNAME, to the
     * SoapHelper it builds.
     */
    private static final String PASSWORD = "YOUR_SERVICE_PASSWORD";

    /**
     * Returns one OfferType per child of the reply, null when the reply is null, or throws
     * CustomException on a top-level error or on any row whose ErrorCode is not "0".
     */
    public ArrayList<OfferType> getAcquisitionOffers(int userID, int bizOpsFlag) throws CustomException {
        SoapObject result = null;
        // The int arguments become strings through + "", so userID 42 is sent as "42"; parameters
        // go in as name/value pairs.
        SoapHelper soap = new SoapHelper(Configuration.ACTIVATION_URL, Configuration.USERNAME, PASSWORD, "GetAcquisitionOffers",
                new String[][]{{"UserID", userID + ""}, {"BizOpsFlag", bizOpsFlag + ""}});

        // The cast requires the reply to be a SoapObject; a primitive reply would raise
        // ClassCastException here, before any check runs.
        result = (SoapObject) soap.callMethod();

        // A null reply is passed on as null rather than as an empty list, so callers must check
        // for null before iterating.
        if (result == null) {
            return null;
        } else if (result.hasProperty("error")) {
            // A property named error at the top level means the whole call failed; its text
            // becomes the exception message and no rows are read.
            Log.d("error", "throw error");
            String error = result.getProperty("error").toString();
            throw new CustomException(error);
        } else {
            ArrayList<OfferType> offerTypes = new ArrayList<>();
            // Each child property is one offer row, read in the order the service sent it.
            for (int i = 0; i < result.getPropertyCount(); i++) {
                // Every child must itself be a SoapObject, or the cast throws.
                SoapObject soapObject = (SoapObject) result.getProperty(i);


                // A row may carry its own status; a row with no ErrorCode is treated as a success.
                if (soapObject.hasProperty("ErrorCode")) {
                    String errorCode = soapObject.getProperty("ErrorCode").toString();
                    // Only the exact text "0" means success, so "00" or "1" both throw.
                    if (!errorCode.equalsIgnoreCase("0")) {
                        // If the row has no ErrorMsg, the exception carries an empty message.
                        String errorMsg = "";
                        if (soapObject.hasProperty("ErrorMsg"))
                            errorMsg = soapObject.getProperty("ErrorMsg").toString();

                        // Throwing drops every row already parsed; the caller gets no partial
                        // list.
                        throw new CustomException(errorMsg);
                    }
                }

                OfferType offerType = new OfferType();
                if (soapObject.hasProperty("OfferID")) {
                    // OfferID must be integer text; anything else raises NumberFormatException,
                    // which is not wrapped in CustomException.
                    offerType.setOfferID(Integer.parseInt(soapObject.getProperty("OfferID").toString()));
                }
                if (soapObject.hasProperty("OfferDesc")) {
                    // The non-greedy pattern removes each tag on its own, so "<b>Gold</b> Pack"
                    // becomes "Gold Pack" while the text between tags is kept.
                    offerType.setOfferDesc(soapObject.getProperty("OfferDesc").toString().replaceAll("\\<.*?>", ""));
                }
                // Period, pack details and price are read only when the parsed OfferID is not -1;
                // if OfferID was absent, the check uses whatever value a new OfferType holds.
                if (offerType.getOfferID() != -1) {
                    if (soapObject.hasProperty("OfferPeriod")) {
                        offerType.setOfferPeriod(soapObject.getProperty("OfferPeriod").toString());
                    }
                    if (soapObject.hasProperty("PackDetails")) {
                        offerType.setPackDetails(soapObject.getProperty("PackDetails").toString());
                    }
                    if (soapObject.hasProperty("Price")) {
                        offerType.setPrice(soapObject.getProperty("Price").toString());
                    }
                }
                Log.d("OfferType", "OfferDesc : " + offerType.getOfferDesc() + "| PackDetails : " + offerType.getPackDetails());
                // A row is added even when it had no OfferID or description, so the list size
                // always equals the child count.
                offerTypes.add(offerType);
            }
            return offerTypes;
        }
    }


    /**
     * Lists the zones the service returns for one offer, with the same null, error and per-row
     * ErrorCode handling as getAcquisitionOffers.
     */
    public ArrayList<LanguageZone> getZoneListForZing(int offerID) throws CustomException {

        SoapObject result = null;
        SoapHelper soap = new SoapHelper(Configuration.ACTIVATION_URL, Configuration.USERNAME, PASSWORD, "GetZoneListForZing",
                new String[][]{{"offerID", offerID + ""}});

        result = (SoapObject) soap.callMethod();

        if (result == null) {
            return null;
        } else if (result.hasProperty("error")) {
            Log.d("error", "throw error");
            String error = result.getProperty("error").toString();
            throw new CustomException(error);
        } else {
            ArrayList<LanguageZone> languageZones = new ArrayList<>();
            for (int i = 0; i < result.getPropertyCount(); i++) {
                SoapObject soapObject = (SoapObject) result.getProperty(i);

                if (soapObject.hasProperty("ErrorCode")) {
                    String errorCode = soapObject.getProperty("ErrorCode").toString();
                    if (!errorCode.equalsIgnoreCase("0")) {
                        String errorMsg = "";
                        if (soapObject.hasProperty("ErrorMsg"))
                            errorMsg = soapObject.getProperty("ErrorMsg").toString();

                        throw new CustomException(errorMsg);
                    }
                }

                LanguageZone languageZone = new LanguageZone();
                if (soapObject.hasProperty("ZoneID")) {
                    // Writes the public fields directly; a row without ZoneID or ZoneName keeps
                    // the defaults of a new LanguageZone.
                    languageZone.zoneId = Integer.parseInt(soapObject.getProperty("ZoneID").toString());
                }
                if (soapObject.hasProperty("ZoneName")) {
                    languageZone.zoneName = soapObject.getProperty("ZoneName").toString();
                }
                Log.d("LanguageZone", "LanguageZone : " + languageZone.zoneName);
                // Rows are kept in reply order, one LanguageZone per child.
                languageZones.add(languageZone);
            }
            return languageZones;
        }
    }


    /**
     * Fetches the schemes for an offer, zone and user; each row becomes one
     * ActivationOfferDetails, and its OfferPackageID and SchemeID can feed later calls.
     */
    public ArrayList<ActivationOfferDetails> getSchemeByOfferIDZoneIDStateID(int OfferID, int ZoneID, int UserID) throws CustomException {

        SoapObject result = null;
        SoapHelper soap = new SoapHelper(Configuration.ACTIVATION_URL, Configuration.USERNAME, PASSWORD, "GetSchemeByOfferIDZoneIDStateID",
                new String[][]{{"OfferID", OfferID + ""}, {"ZoneID", ZoneID + ""}, {"UserID", UserID + ""}});

        result = (SoapObject) soap.callMethod();

        if (result == null) {
            return null;
        } else if (result.hasProperty("error")) {
            Log.d("error", "throw error");
            String error = result.getProperty("error").toString();
            throw new CustomException(error);
        } else {
            ArrayList<ActivationOfferDetails> activationOfferDetailses = new ArrayList<>();
            for (int i = 0; i < result.getPropertyCount(); i++) {
                SoapObject soapObject = (SoapObject) result.getProperty(i);

                if (soapObject.hasProperty("ErrorCode")) {
                    String errorCode = soapObject.getProperty("ErrorCode").toString();
                    if (!errorCode.equalsIgnoreCase("0")) {
                        String errorMsg = "";
                        if (soapObject.hasProperty("ErrorMsg"))
                            errorMsg = soapObject.getProperty("ErrorMsg").toString();

                        throw new CustomException(errorMsg);
                    }
                }
                ActivationOfferDetails activationOfferDetails = new ActivationOfferDetails();
                if (soapObject.hasProperty("OfferPackageID")) {
                    // All numeric fields here go through Integer.parseInt, so each must be integer
                    // text; a row field like "12.5" would throw NumberFormatException.
                    activationOfferDetails.setOfferPackageID(Integer.parseInt(soapObject.getProperty("OfferPackageID").toString()));
                }
                if (soapObject.hasProperty("OfferSchemeName")) {
                    activationOfferDetails.setOfferSchemeName(soapObject.getProperty("OfferSchemeName").toString());
                }
                if (soapObject.hasProperty("SchemeID")) {
                    activationOfferDetails.setSchemeID(Integer.parseInt(soapObject.getProperty("SchemeID").toString()));
                }
                if (soapObject.hasProperty("ZonalPackageCount")) {
                    activationOfferDetails.setZonalPackageCount(Integer.parseInt(soapObject.getProperty("ZonalPackageCount").toString()));
                }
                if (soapObject.hasProperty("AdditionalZonalPackageCount")) {
                    activationOfferDetails.setAdditionalZonalPackageCount(Integer.parseInt(soapObject.getProperty("AdditionalZonalPackageCount").toString()));
                }
                if (soapObject.hasProperty("FreeAlaCarteCount")) {
                    activationOfferDetails.setFreeAlaCarteCount(Integer.parseInt(soapObject.getProperty("FreeAlaCarteCount").toString()));
                }
                if (soapObject.hasProperty("ActivationChargeNet")) {
                    // Both charges are kept as whole numbers; any decimal part would have to be
                    // absent from the reply text, or parsing fails.
                    activationOfferDetails.setActivationChargeNet(Integer.parseInt(soapObject.getProperty("ActivationChargeNet").toString()));
                }
                if (soapObject.hasProperty("SubscriptionChargeNet")) {
                    activationOfferDetails.setSubscriptionChargeNet(Integer.parseInt(soapObject.getProperty("SubscriptionChargeNet").toString()));
                }

                Log.d("SchemeByOffer", "" + activationOfferDetails.getSchemeID());


                activationOfferDetailses.add(activationOfferDetails);
            }
            return activationOfferDetailses;
        }
    }


    /**
     * Lists the paid à la carte packages for an offer package and device; every argument except
     * bizOpsFlag is sent as given, so a null String is passed to SoapHelper unchanged.
     */
    public ArrayList<OfferPackageDetail> getPaidAlacarteList(String offerPackageID, String vCNo, String sTBNo, String zoneID, String schemeID, String stateID, int bizOpsFlag) throws CustomException {

        SoapObject result = null;
        // The business-ops flag is sent under the name "BizOps", not "BizOpsFlag" as in
        // getAcquisitionOffers.
        SoapHelper soap = new SoapHelper(Configuration.ACTIVATION_URL, Configuration.USERNAME, PASSWORD, "GetPaidAlacarteList",
                new String[][]{{"OfferPackageID", offerPackageID}, {"VCno", vCNo}, {"STBNo", sTBNo}, {"ZoneID", zoneID},
                        {"SchemeID", schemeID}, {"StateID", stateID}, {"BizOps", bizOpsFlag + ""}});


        result = (SoapObject) soap.callMethod();


        if (result == null) {
            return null;
        } else if (result.hasProperty("error")) {
            Log.d("error", "throw error");
            String error = result.getProperty("error").toString();
            throw new CustomException(error);
        } else {
            ArrayList<OfferPackageDetail> offerPackageDetails = new ArrayList<>();
            for (int i = 0; i < result.getPropertyCount(); i++) {
                SoapObject soapObject = (SoapObject) result.getProperty(i);

                if (soapObject.hasProperty("ErrorCode")) {
                    String errorCode = soapObject.getProperty("ErrorCode").toString();
                    if (!errorCode.equalsIgnoreCase("0")) {
                        String errorMsg = "";
                        if (soapObject.hasProperty("ErrorMsg"))
                            errorMsg = soapObject.getProperty("ErrorMsg").toString();

                        throw new CustomException(errorMsg);
                    }
                }
                OfferPackageDetail offerPackageDetail = new OfferPackageDetail();

                // Each optional property is copied only when present; absent ones keep the
                // defaults of a new OfferPackageDetail.
                if (soapObject.hasProperty("OfferPackageDetailID")) {
                    offerPackageDetail.setOfferPackageDetailId(Integer.parseInt(soapObject.getProperty("OfferPackageDetailID").toString()));
                }
                if (soapObject.hasProperty("OfferPackageName")) {
                    offerPackageDetail.setOfferPackageName((soapObject.getProperty("OfferPackageName").toString()));
                }
                if (soapObject.hasProperty("PackageType")) {
                    offerPackageDetail.setPackageType((soapObject.getProperty("PackageType").toString()));
                }
                if (soapObject.hasProperty("SWPackageCodeZT")) {
                    offerPackageDetail.setSwPackageCodeZT(Integer.parseInt(soapObject.getProperty("SWPackageCodeZT").toString()));
                }
                if (soapObject.hasProperty("ConaxPackageID")) {
                    offerPackageDetail.setConaxPackageId(Integer.parseInt(soapObject.getProperty("ConaxPackageID").toString()));
                }
                if (soapObject.hasProperty("Price")) {
                    // Price is parsed as a float here, so "149.50" is accepted, unlike the
                    // integer-only charge fields elsewhere.
                    offerPackageDetail.setPrice(Float.parseFloat((soapObject.getProperty("Price").toString())));
                }
                // When ZoneCode is present the detail ID is parsed and set a second time from the
                // same OfferPackageDetailID property.
                if (soapObject.hasProperty("ZoneCode") && soapObject.hasProperty("OfferPackageDetailID")) {
                    offerPackageDetail.setOfferPackageDetailId(Integer.parseInt(soapObject.getProperty("OfferPackageDetailID").toString()));
                }
                if (soapObject.hasProperty("PrintAlaCarteName")) {
                    offerPackageDetail.setPrintAlaCarteName(soapObject.getProperty("PrintAlaCarteName").toString());
                }
                if (soapObject.hasProperty("AlaCarteColor")) {
                    offerPackageDetail.setAlaCarteColor(soapObject.getProperty("AlaCarteColor").toString());
                }
                if (soapObject.hasProperty("IsAlaCarteExists")) {
                    // Only "1" marks the à la carte as existing; any other value, such as "0" or
                    // "true", clears both flags.
                    if (soapObject.getProperty("IsAlaCarteExists").toString().equalsIgnoreCase("1")) {
                        offerPackageDetail.setAlaCarteExists(true);
                        // The checked state starts equal to the existence flag but may be
                        // overwritten below.
                        offerPackageDetail.setChecked(true);
                    } else {
                        offerPackageDetail.setAlaCarteExists(false);
                        offerPackageDetail.setChecked(false);
                    }
                }

                // The reply property is spelled "LokinDays"; it fills the lock-in days and must be
                // integer text.
                if (soapObject.hasProperty("LokinDays")) {
                    offerPackageDetail.setLockinDays(Integer.parseInt(soapObject.getProperty("LokinDays").toString()));
                }
                if (soapObject.hasProperty("AdditionalRegionalPackageCount")) {
                    offerPackageDetail.setAddtnalRegPackCount(Integer.parseInt(soapObject.getProperty("AdditionalRegionalPackageCount").toString()));
                }
                if (soapObject.hasProperty("IsToBeSelected")) {
                    // IsToBeSelected is compared with "true", not "1"; when present it sets the
                    // checked state last, so it wins over IsAlaCarteExists, e.g. exists "1" with
                    // IsToBeSelected "false" ends unchecked.
                    if (soapObject.getProperty("IsToBeSelected").toString().equalsIgnoreCase("true")) {
                        offerPackageDetail.setToBeSelected(true);
                        offerPackageDetail.setChecked(true);
                    } else {
                        offerPackageDetail.setToBeSelected(false);
                        offerPackageDetail.setChecked(false);
                    }
                }
                if (soapObject.hasProperty("IsMandatory")) {
                    // The mandatory flag is stored as 1 for "true" (any case) and 0 otherwise;
                    // when the property is absent it keeps its default.
                    if (soapObject.getProperty("IsMandatory").toString().equalsIgnoreCase("true")) {
                        offerPackageDetail.setIsMandatoryFlag(1);
                    } else {
                        offerPackageDetail.setIsMandatoryFlag(0);
                    }
                }
                offerPackageDetails.add(offerPackageDetail);
            }
            return offerPackageDetails;
        }
    }

    /**
     * Lists the payment periods for an offer, zone, user and scheme, one SubscriptionPeriod per
     * row, with the shared null and error handling.
     */
    public ArrayList<SubscriptionPeriod> getSubscriptionPeriodList(int OfferID, int ZoneID, int UserID, int SchemeID) throws CustomException {

        SoapObject result = null;
        SoapHelper soap = new SoapHelper(Configuration.ACTIVATION_URL, Configuration.USERNAME, PASSWORD, "GetSubscriptionPeriodList",
                new String[][]{{"OfferID", OfferID + ""}, {"ZoneID", ZoneID + ""}, {"UserID", UserID + ""}, {"SchemeID", SchemeID + ""}});

        result = (SoapObject) soap.callMethod();

        if (result == null) {
            return null;
        } else if (result.hasProperty("error")) {
            Log.d("error", "throw error");
            String error = result.getProperty("error").toString();
            throw new CustomException(error);
        } else {
            ArrayList<SubscriptionPeriod> subscriptionPeriods = new ArrayList<>();

            for (int i = 0; i < result.getPropertyCount(); i++) {
                SoapObject soapObject = (SoapObject) result.getProperty(i);

                if (soapObject.hasProperty("ErrorCode")) {
                    String errorCode = soapObject.getProperty("ErrorCode").toString();
                    if (!errorCode.equalsIgnoreCase("0")) {
                        String errorMsg = "";
                        if (soapObject.hasProperty("ErrorMsg"))
                            errorMsg = soapObject.getProperty("ErrorMsg").toString();

                        throw new CustomException(errorMsg);
                    }
                }

                SubscriptionPeriod subscriptionPeriod = new SubscriptionPeriod();
                // Months and PayTerm must both be integer text; a row missing either keeps the
                // default for that field.
                if (soapObject.hasProperty("Months")) {
                    subscriptionPeriod.setMonths(Integer.parseInt(soapObject.getProperty("Months").toString()));
                }

                if (soapObject.hasProperty("PayTerm")) {
                    subscriptionPeriod.setPayTerm(Integer.parseInt(soapObject.getProperty("PayTerm").toString()));
                }

                Log.d("SubscriptionPeriod", "SubscriptionPeriod : " + subscriptionPeriod.getPayTerm());
                subscriptionPeriods.add(subscriptionPeriod);
            }
            return subscriptionPeriods;
        }
    }


    /**
     * Looks up geography for one pin code; unlike the list methods, the reply is a single object
     * whose own properties hold the fields.
     */
    public GeographyDetails getDetailsBYPinName(int PinName) throws CustomException {

        SoapObject result = null;
        // The pin is an int, so its string form has no leading zeros; 560001 is sent as "560001".
        SoapHelper soap = new SoapHelper(Configuration.ACTIVATION_URL, Configuration.USERNAME, PASSWORD, "GetGeographyDetailsBYPinName",
                new String[][]{{"PinName", PinName + ""}});

        result = (SoapObject) soap.callMethod();

        if (result == null) {
            return null;
        } else if (result.hasProperty("error")) {
            Log.d("error", "throw error");
            String error = result.getProperty("error").toString();
            throw new CustomException(error);
        } else {
            // The status check runs on the reply itself, since there are no child rows; a non-"0"
            // code throws before any field is read.
            if (result.hasProperty("ErrorCode")) {
                String errorCode = result.getProperty("ErrorCode").toString();
                if (!errorCode.equalsIgnoreCase("0")) {
                    String errorMsg = "";
                    if (result.hasProperty("ErrorMsg"))
                        errorMsg = result.getProperty("ErrorMsg").toString();

                    throw new CustomException(errorMsg);
                }
            }


            // Fields absent from the reply keep the defaults of a new GeographyDetails.
            GeographyDetails details = new GeographyDetails();
            if (result.hasProperty("PinCodeID"))
                details.setPinCodeId(Integer.parseInt(result.getProperty("PinCodeID").toString()));
            if (result.hasProperty("CityID"))
                details.setCityID(Integer.parseInt(result.getProperty("CityID").toString()));
            if (result.hasProperty("DistrictID"))
                details.setDistrictID(Integer.parseInt(result.getProperty("DistrictID").toString()));
            if (result.hasProperty("StateID"))
                details.setStateID(Integer.parseInt(result.getProperty("StateID").toString()));
            if (result.hasProperty("CountryID"))
                details.setCountryID(Integer.parseInt(result.getProperty("CountryID").toString()));
            // PinCodeName is parsed as an integer, so the name must be all digits.
            if (result.hasProperty("PinCodeName"))
                details.setPinCodeName(Integer.parseInt(result.getProperty("PinCodeName").toString()));
            if (result.hasProperty("CityName"))
                details.setCityName(result.getProperty("CityName").toString());
            if (result.hasProperty("DistrictName"))
                details.setDistrictName(result.getProperty("DistrictName").toString());
            if (result.hasProperty("StateName"))
                details.setStateName(result.getProperty("StateName").toString());

            Log.d("Get Details BY Pin", "" + details.getCityID() + "/" + details.getCityName());

            return details;
        }
    }


    /**
     * Returns the integer the service sends for a set-top box and offer, 0 on a null reply, or
     * throws CustomException when the reply carries an error.
     */
    public int isHWVoucherRequired(String StbNo, String OfferID) throws CustomException {
        // Typed as Object because a successful reply is a plain value, not a SoapObject.
        Object result = null;
        SoapHelper soap = new SoapHelper(Configuration.ACTIVATION_URL, Configuration.USERNAME, PASSWORD, "HWVoucherRequired",
                new String[][]{{"STBNo", StbNo + ""}, {"OfferID", OfferID + ""}});

        result = soap.callMethod();

        if (result == null) {
            // A null reply yields 0, which callers cannot tell apart from a reply of "0".
            return 0;
        } else if (result.toString().contains("{error")) {
            Log.d("error", "throw error");
            String error = ((SoapObject) result).getProperty("error").toString();
            throw new CustomException(error);
        } else {
            // Any other reply must be integer text, such as "1"; otherwise NumberFormatException
            // escapes instead of CustomException.
            return Integer.parseInt(result.toString());
        }
    }


    /**
     * Fetches the package and charge details for one activation request; the reply is a single
     * object, checked for error and ErrorCode before its fields are copied.
     */
    public PackageDetails getPackageDetails(int OfferID, int ZoneID, String VCNO, String STBNO, String VoucherNo, String SubscriberStateID, String DealerID,
                                            int SchemeID, int LoginID, String DealerType, int PayTermID, String CityID, String Pincode) throws CustomException {

        SoapObject result = null;
        // Each value is turned into text with + "", so a null String argument is sent as the four
        // letters "null", not as an empty value.
        SoapHelper soap = new SoapHelper(Configuration.ACTIVATION_URL, Configuration.USERNAME, PASSWORD, "GetPackageDetails",
                new String[][]{{"OfferID", OfferID + ""}, {"ZoneID", ZoneID + ""}, {"VCNO", VCNO + ""}, {"STBNO", STBNO + ""}, {"VoucherNo", VoucherNo + ""}, {"SubscriberStateID", SubscriberStateID + ""},
                        {"DealerID", DealerID + ""}, {"SchemeID", SchemeID + ""}, {"LoginID", LoginID + ""}, {"DealerType", DealerType + ""}, {"PayTermID", PayTermID + ""}, {"CityID", CityID + ""},
                        {"Pincode", Pincode + ""}});

        result = (SoapObject) soap.callMethod();

        if (result == null) {
            return null;
        } else if (result.hasProperty("error")) {
            Log.d("error", "throw error");
            String error = result.getProperty("error").toString();
            throw new CustomException(error);
        } else {
            if (result.hasProperty("ErrorCode")) {
                String errorCode = result.getProperty("ErrorCode").toString();
                if (!errorCode.equalsIgnoreCase("0")) {
                    String errorMsg = "";
                    if (result.hasProperty("ErrorMsg"))
                        errorMsg = result.getProperty("ErrorMsg").toString();

                    throw new CustomException(errorMsg);
                }
            }

            // Every field is optional; absent ones keep the defaults of a new PackageDetails.
            PackageDetails packageDetails = new PackageDetails();
            if (result.hasProperty("OfferPackageID"))
                packageDetails.setOfferPackageID(Integer.parseInt(result.getProperty("OfferPackageID").toString()));
            if (result.hasProperty("SchemeID"))
                packageDetails.setSchemeID(Integer.parseInt(result.getProperty("SchemeID").toString()));
            if (result.hasProperty("ZonalPackageCount"))
                packageDetails.setZonalPackageCount(Integer.parseInt(result.getProperty("ZonalPackageCount").toString()));
            if (result.hasProperty("AdditionalZonalPackageCount"))
                packageDetails.setAdditionalZonalPackageCount(Integer.parseInt(result.getProperty("AdditionalZonalPackageCount").toString()));
            if (result.hasProperty("AdditionalPackageCount"))
                packageDetails.setAdditionalPackageCount(Integer.parseInt(result.getProperty("AdditionalPackageCount").toString()));
            if (result.hasProperty("FreeAlaCarteCount"))
                packageDetails.setFreeAlaCarteCount(Integer.parseInt(result.getProperty("FreeAlaCarteCount").toString()));
            if (result.hasProperty("ActivationChargeNet"))
                packageDetails.setActivationChargeNet(Integer.parseInt(result.getProperty("ActivationChargeNet").toString()));
            if (result.hasProperty("SubscriptionChargeNet"))
                packageDetails.setSubscriptionChargeNet(Integer.parseInt(result.getProperty("SubscriptionChargeNet").toString()));
            if (result.hasProperty("Days"))
                packageDetails.setDays(Integer.parseInt(result.getProperty("Days").toString()));
            if (result.hasProperty("OfferID"))
                packageDetails.setOfferID(Integer.parseInt(result.getProperty("OfferID").toString()));
            if (result.hasProperty("ZoneID"))
                packageDetails.setZoneID(Integer.parseInt(result.getProperty("ZoneID").toString()));
            if (result.hasProperty("HWValidFor"))
                packageDetails.setHwValidFor(Integer.parseInt(result.getProperty("HWValidFor").toString()));
            if (result.hasProperty("BasePackOptOut"))
                packageDetails.setBasePackOptOut((result.getProperty("BasePackOptOut").toString().equalsIgnoreCase("1")));
            if (result.hasProperty("SWOfferPackageCodeZT"))
                packageDetails.setSwOfferPackageCodeZT(Integer.parseInt(result.getProperty("SWOfferPackageCodeZT").toString()));

            if (result.hasProperty("OfferCodeZT")) {
                // OfferCodeZT is kept as text, unlike the numeric ZT package code just above.
                packageDetails.setOfferCodeZT(result.getProperty("OfferCodeZT").toString());
            }

            Log.d("PackageDetails", "SubscriptionChargeNet" + packageDetails.getSubscriptionChargeNet() + "/ActivationChargeNet" + packageDetails.getActivationChargeNet());
            return packageDetails;
        }
    }

    /**
     * Sends a card number, amount and voucher and returns the integer the service replies with;
     * null gives 0 and error replies throw CustomException.
     */
    public int checkKityAmount(String VCNo, int Amount, String VoucherNo) throws CustomException {
        Object result = null;
        SoapHelper soap = new SoapHelper(Configuration.ACTIVATION_URL, Configuration.USERNAME, PASSWORD, "CheckKityAmount",
                new String[][]{{"VCNo", VCNo + ""}, {"Amount", Amount + ""}, {"VoucherNo", VoucherNo + ""}});

        result = soap.callMethod();

        // As in isHWVoucherRequired, 0 stands for both a null reply and a reply of "0".
        if (result == null) {
            return 0;
        } else if (result.toString().contains("CustomErr")) {
            // The CustomErr check runs before the {error check, so a reply matching both is
            // reported through this branch.
            Log.d("error", "throw error");
            String error = result.toString();
            // Splitting on ":" turns "CustomErr:Low balance" into two parts, and only "Low
            // balance" is thrown; a message with another colon gives three parts, so the whole
            // reply text is thrown instead.
            String[] err = error.split(":");
            if (err.length == 2)
                throw new CustomException(err[1]);
            else
                throw new CustomException(error);
        } else if (result.toString().contains("{error")) {
            // Reached only when there was no CustomErr text; the reply is cast to SoapObject to
            // read its error property.
            Log.d("error", "throw error");
            String error = ((SoapObject) result).getProperty("error").toString();
            throw new CustomException(error);
        } else {
            // A successful reply must be integer text, or NumberFormatException escapes.
            return Integer.parseInt(result.toString());
        }
    }


    /**
     * Calls the SetPaidAlacarte operation for a list of selected à la carte IDs and returns the
     * total amount and list the service reports.
     */
    public AlacarteDetails getPaidAlacarteAmount(String SelectedAlaCarteID, int OfferPackageID) throws CustomException {

        SoapObject result = null;
        // SelectedAlaCarteID is sent exactly as the caller formatted it; this method does not
        // build or check the list.
        SoapHelper soap = new SoapHelper(Configuration.ACTIVATION_URL, Configuration.USERNAME, PASSWORD, "SetPaidAlacarte",
                new String[][]{{"SelectedAlaCarteID", SelectedAlaCarteID}, {"OfferPackageID", OfferPackageID + ""}});


        // The reply is cast to SoapObject before any checks, so the text tests below run on its
        // printed form.
        result = (SoapObject) soap.callMethod();

        if (result == null) {
            return null;
        } else if (result.toString().contains("CustomErr")) {
            // Same colon split as checkKityAmount: exactly two parts throws the second part,
            // anything else throws the full reply text.
            Log.d("error", "throw error");
            String error = result.toString();
            String[] err = error.split(":");
            if (err.length == 2)
                throw new CustomException(err[1]);
            else
                throw new CustomException(error);
        } else if (result.toString().contains("{error")) {
            Log.d("error", "throw error");
            String error = result.getProperty("error").toString();
            throw new CustomException(error);
        } else {
            AlacarteDetails details = new AlacarteDetails();
            // The total must be integer text; "250" parses, "250.00" throws NumberFormatException.
            if (result.hasProperty("AllAlacarteAmount"))
                details.setAllAlacarteAmnt(Integer.parseInt(result.getProperty("AllAlacarteAmount").toString()));
            // The selected list is stored as one string, in whatever format the service returns.
            if (result.hasProperty("SelectedAlaCarteList"))
                details.setAllAlacarteList(result.getProperty("SelectedAlaCarteList").toString());

            return details;
        }
    }


    /**
     * Submits a full activation: the scalar options and both model objects go into a
     * named-parameter map, their fields are logged, and the reply text is returned on success or
     * turned into a CustomException.
     */
    public String submitActivationRequest(String HWVoucherCode, int BizOpsFlag, String AlacarteList, int WishToPay,
                                          ActivationMaster mActivationMasterDetails, ActivationItems mActivationItemDetails, String VersionNo, String CellIMEINo) throws CustomException {
        // A map keyed by parameter name is used so the two model objects can be passed as objects
        // rather than flattened to strings.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("HWVoucherCode", HWVoucherCode);
        map.put("BizOpsFlag", BizOpsFlag);
        map.put("AlacarteList", AlacarteList);
        map.put("WishToPay", WishToPay);
        map.put("ActivationMasterDetails", mActivationMasterDetails);
        map.put("ActivationItemDetails", mActivationItemDetails);
        map.put("VersionNo", VersionNo);
        map.put("CellIMEINo", CellIMEINo);

        // Both model objects must be non-null; getClass on null throws NullPointerException before
        // any request is sent.
        Class<?> masterActivation = mActivationMasterDetails.getClass();
        Field[] fields = masterActivation.getDeclaredFields();
        try {

            // Logs every field declared directly on the object's class, private ones included
            // after setAccessible; inherited fields are not listed.
            for (Field field : fields) {
                field.setAccessible(true);
                field.get(mActivationMasterDetails);
                Log.d("mActivationMasterDetails : " + field.getName(), "" + field.get(mActivationMasterDetails));
            }
        } catch (Exception e) {
            // A failure while reading fields only stops the logging for that object; the request
            // is still sent.
            e.printStackTrace();
        }

        Class<?> items = mActivationItemDetails.getClass();
        Field[] fields1 = items.getDeclaredFields();
        try {
            for (Field field : fields1) {
                field.setAccessible(true);
                field.get(mActivationItemDetails);
                Log.d("mActivationItems : " + field.getName(), "" + field.get(mActivationItemDetails));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // This SoapHelper constructor takes the map instead of the string pairs used by the other
        // methods.
        SoapHelper soap = new SoapHelper(Configuration.ACTIVATION_URL, Configuration.USERNAME, PASSWORD, "SubmitActivationRequest", map);

        Object responseSoapObject = soap.callMethod();
        Log.d("responseSoapObject", String.valueOf(responseSoapObject));
        if (responseSoapObject == null)
            return null;
        else if (responseSoapObject.toString().contains("CustomErrCode")) {
            // Checked before the {error test, so a reply text with CustomErrCode always takes this
            // branch.
            Log.d("error", "CustomErrCode");
            String request = responseSoapObject.toString();
            // The reply text is split on the pipe character, which the regex needs escaped;
            // "A|B|C" gives three parts.
            String[] splitRequest = request.split("\\|");
            if (splitRequest.length > 1) {
                // With two or more parts, only the last one becomes the message, so "A|B|C" throws
                // "C".
                String CustomErr = splitRequest[splitRequest.length - 1];

                Log.d("CustomErrCode", CustomErr);
                throw new CustomException(CustomErr);
            } else {
                // When no pipe is present, the whole reply text is the message.
                throw new CustomException(responseSoapObject.toString());
            }
        } else if (responseSoapObject.toString().contains("{error")) {
            Log.d("error", "Error");

            // The cast relies on the {error text, which only a SoapObject's printed form produces.
            String error = ((SoapObject) responseSoapObject).getProperty("error").toString();
            throw new CustomException(error);
        } else {
            Log.d("Successful", "Successful : " + responseSoapObject.toString());
            // On success the caller gets the reply's text form, with no parsing, exactly as logged
            // on the line above.
            return responseSoapObject.toString();
        }
    }


}
