/*
 * Client-side SOAP gateway for a subscriber recharge and pack-trading app. Most methods follow the
 * same path: build a SoapHelper with an endpoint URL, credentials, an operation name and
 * name/value pairs, make one blocking callMethod call, test the reply for faults, then return the
 * raw reply text or map its child objects into model objects. Faults reach callers as
 * CustomException, but a missing reply is returned as null by some methods and thrown by others,
 * so each caller must follow the contract of the method it uses. getOfferPackageDetail and
 * getPaidAlacarteDetail are parsers shared by several fetchers, and the only shared state read is
 * the static values in Constant and ApplicationProperties.
 */
package in.evrolor.services;

import android.content.Context;
import android.util.Log;

import app.util.DeviceIdUtil;

import in.evrolor.model.AddOnParent;
import in.evrolor.model.EMIDetails;
import in.evrolor.model.GainLossChannel;
import in.evrolor.model.HierarchyDetails;
import in.evrolor.model.InfoMessage;
import in.evrolor.model.InstSelectedAlacartePackDetails;
import in.evrolor.model.LCN_ORM;
import in.evrolor.model.OfferOnlyforU;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.PackagePriceDetails;
import in.evrolor.model.PackageSwap;
import in.evrolor.model.RegisterComplaintResult;
import in.evrolor.model.ServiceComplaintDetails;
import in.evrolor.model.SliderImge_ORM;
import in.evrolor.model.SubsDetailsByDealerID;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Configuration;
import in.evrolor.utilities.Constant;
import in.evrolor.utilities.CustomException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.ksoap2.serialization.SoapObject;

/**
 * Declares no fields, so one instance can serve any number of calls; each method opens its own
 * SoapHelper. List-returning methods walk the reply's children in index order and copy only the
 * properties a child actually has, so a model field the service omits keeps whatever value the
 * model class gives it.
 */
public class RechargeService {

    /**
     * Sends a recharge of amount for card vcNo and returns the service's reply as text. The
     * account number and password are read from SettingsServices before any network work. If
     * either read throws, the trace is printed and the text "0" is returned without calling the
     * service, so callers must treat "0" as a local failure rather than a server answer. The
     * device id comes from DeviceIdUtil at call time.
     */
    public String processRecharge(Context context, int amount, int loginID, String entityType, String VersionNo, int BizOps,
                                  String MobileNo, int BonusPoint, String vcNo, String msi) throws CustomException {
        // Both start empty so they are definitely assigned before the try block; they are only
        // sent if both reads succeed.
        String itzacoountNO = "";
        String itzaccountpassword = "";
        String version = VersionNo;
        try {
            // The reads run in this order, so a failure in the first one also skips the second.
            itzacoountNO = SettingsServices.getAccNo(context);
            itzaccountpassword = SettingsServices.getPasswrd(context);
        } catch (Exception e) {
            e.printStackTrace();
            // Returning here stops the request from going out with empty or half-read credentials.
            return "0";
        }

        // Every value is sent as text. Ints become decimal strings, so an amount of 250 goes out
        // as "250", and "" + x turns a null String into the four letters null, so a null MobileNo
        // arrives as "null" rather than an empty field. The msi argument travels under the key
        // smsID.
        SoapHelper soapHelper = new SoapHelper(Configuration.RECHARGE_URL, in.evrolor.utilities.Configuration.USERNAME, "<soap-password>", "ProcessRechargeV3", new String[][]{
                {"itzAccountNo", "" + itzacoountNO},
                {"password", "" + itzaccountpassword},
                {"smsID", msi},
                {"vcNo", vcNo},
                {"amount", "" + amount},
                {"loginID", "" + loginID},
                {"entityType", entityType},
                {"VersionNo", version},
                {"CellIMEINo", DeviceIdUtil.getDeviceId(context)},
                {"BizOps", "" + BizOps},
                {"MobileNo", "" + MobileNo},
                {"bonusPoint", ""+BonusPoint}});

        // The reply may be a SoapObject or a primitive, which is why it is held as Object and only
        // cast after an instanceof test.
        Object response = soapHelper.callMethod();
        // A missing reply is reported as a CustomException here, not returned as null.
        if (response == null) {
            throw new CustomException("No Response.");
        }
        // The CustomErrorMsg test runs before the generic error test, so a reply with that marker
        // is reported by its own message text.
        if (response.toString().contains("CustomErrorMsg")) {
            String msg = response.toString();
            // Keeps everything after the first colon. For a reply reading CustomErrorMsg:Low
            // balance the message becomes Low balance; with no colon, indexOf gives -1 and the
            // whole text is kept.
            throw new CustomException(msg.substring(msg.indexOf(":") + 1, msg.length()));
        }

        // Any reply whose text contains "error" anywhere is treated as a fault, and its "error"
        // property (or the whole text of a primitive reply) becomes the exception message.
        if (response.toString().contains("error")) {
            if (!(response instanceof SoapObject)) {
                throw new CustomException(response.toString());
            }
            SoapObject error = (SoapObject) response;
            throw new CustomException(error.getProperty("error").toString());
        }
        // Reached only when the text has neither marker. A complex reply is returned in its
        // toString form, not as separate fields.
        return response.toString();

    }

    /**
     * Asks GetRechargeOfferMessage for the offer text to show before a scheme change and returns
     * it as raw text. There is no CustomErrorMsg branch. The only fault test is the lowercase
     * error match, which is case sensitive, so text containing only a capitalised Error passes
     * through to the caller.
     */
    public String getRechargeOfferMessage(int smsID, int newSchemeID, int zoneID, int currentSchemeID, int wishToPayAmount) throws CustomException {
        // All five ids are ints, so each goes out as plain decimal text; a zoneID of 7 becomes
        // "7".
        SoapHelper soapHelper = new SoapHelper(Configuration.RECHARGE_URL, in.evrolor.utilities.Configuration.USERNAME, "<soap-password>", "GetRechargeOfferMessage", new String[][]{
                {"smsID", smsID + ""},
                {"newSchemeID", newSchemeID + ""},
                {"zoneID", zoneID + ""},
                {"currentSchemeID", currentSchemeID + ""},
                {"wishToPayAmount", wishToPayAmount + ""}
        });
        Object response = soapHelper.callMethod();
        if (response == null) {
            throw new CustomException("No Response.");
        }

        // A reply whose text contains "error" is treated as a fault, and its "error" property (or
        // the whole text of a primitive reply) is thrown as the message.
        if (response.toString().contains("error")) {
            // Debug log marker only; the message the caller sees is carried by the exception.
            Log.d("error", "throw error");
            if (!(response instanceof SoapObject)) {
                throw new CustomException(response.toString());
            }
            throw new CustomException(((SoapObject) response).getProperty("error").toString());
        }
        return response.toString();
    }

    /**
     * Submits a recharge or pack change through the SubmitRechagreRequestTradeV2 operation and
     * returns the reply text. The caller supplies every value, including account number, password,
     * version and device id, whereas processRecharge reads its credentials itself. A null reply
     * throws No Response., and any reply text containing lowercase error throws.
     */
    public String submitRechagreRequestV2(int offerID, int offerPackageID, int smsID, int paymentMode, int loginID, int amountWishToPay, int internalID, String remarks, String vcNo,
                                          int schemeID, int zoneID, String additionalPackageID, int zonalPackageID, String alaCarteID, String processType, String entityType,
                                          String paymentType, int isHDSubs, int downgradeRequestFlag, String mobileNo, int isOutSideIndiaSubs, String moduleType, String itzAccountNo,
                                          String itZAccountPassword, String versionNo, String cellIMEINo, int winBackSubs, int subsStatus, int bizOps, String alternateMobileNo,
                                          int virtualPackID) throws CustomException {

        // Two phone fields are sent: mobileNo under the key mobileNo and alternateMobileNo under
        // MobileNo. The keys differ only by letter case, so swapping the arguments changes which
        // field the service sees. Strings built with "" + value send a null as the text null,
        // while itzAccountNo and the password are passed to SoapHelper unchanged.
        SoapHelper soapHelper = new SoapHelper(Configuration.RECHARGE_URL, in.evrolor.utilities.Configuration.USERNAME, "<soap-password>", "SubmitRechagreRequestTradeV2",
                new String[][]{
                        {"offerID", offerID + ""},
                        {"offerPackageID", offerPackageID + ""},
                        {"smsID", smsID + ""},
                        {"loginID", loginID + ""},
                        {"additionalPackageID", additionalPackageID + ""},
                        {"paymentMode", paymentMode + ""},
                        {"zoneID", zoneID + ""},
                        {"amountWishToPay", amountWishToPay + ""},
                        {"internalID", internalID + ""},
                        {"remarks", "" + remarks},
                        {"vcNo", "" + vcNo},
                        {"schemeID", schemeID + ""},
                        {"zonalPackageID", zonalPackageID + ""},
                        {"alaCarteID", "" + alaCarteID},
                        {"processType", "" + processType},
                        {"entityType", "" + entityType},
                        {"paymentType", "" + paymentType},
                        {"isHDSubs",isHDSubs + ""},
                        {"downgradeRequestFlag", "" + downgradeRequestFlag},
                        {"mobileNo", "" + mobileNo},
                        {"isOutSideIndiaSubs", isOutSideIndiaSubs + ""},
                        {"moduleType", "" + moduleType},
                        {"itzAccountNo", itzAccountNo},
                        {"password", itZAccountPassword},
                        {"VersionNo", "" + versionNo},
                        {"CellIMEINo", "" + cellIMEINo},
                        {"WinBackSubs", "" + winBackSubs},
                        {"SubsStatus", "" + subsStatus},
                        {"BizOps", "" + bizOps},
                        {"virtualPackID", "" + virtualPackID},
                        {"MobileNo", "" + alternateMobileNo}

                });

        // The same null and error checks appear in each submit variant, so callers of any of them
        // see the same two exception kinds.
        Object response = soapHelper.callMethod();
        if (response == null) {
            throw new CustomException("No Response.");
        }

        if (response.toString().contains("error")) {
            Log.d("error", "throw error");
            if (!(response instanceof SoapObject)) {
                throw new CustomException(response.toString());
            }
            throw new CustomException(((SoapObject) response).getProperty("error").toString());
        }
        return response.toString();
    }

    /**
     * Does the same submission as submitRechagreRequestV2, sent to SubmitRechagreRequestTradeV3,
     * and adds the free à la carte ids and value, the pay term, bonus points and base pack price.
     * The extra values are ints or text and go out as strings; reply handling is unchanged.
     */
    public String submitRechagreRequestV3(int offerID, int offerPackageID, int smsID, int paymentMode, int loginID, int amountWishToPay, int internalID, String remarks, String vcNo,
                                          int schemeID, int zoneID, String additionalPackageID, int zonalPackageID, String alaCarteID, String tobeFreeAlaCarte, int freeAmmountValue,
                                          String processType, String entityType, String paymentType, int isHDSubs, int downgradeRequestFlag, String mobileNo, int isOutSideIndiaSubs,
                                          String moduleType, String itzAccountNo, String itZAccountPassword, String versionNo, String cellIMEINo, int winBackSubs, int subsStatus,
                                          int bizOps, String alternateMobileNo, int PayTermID, int BonusPoint, int BasePackPrice, int virtualPackID) throws CustomException {

        // tobeFreeAlaCarte is sent under the key tobeFreealaCarteID and freeAmmountValue under
        // freeAmountValue. The argument names and key spellings differ, so trace a field to the
        // service by its key.
        SoapHelper soapHelper = new SoapHelper(Configuration.RECHARGE_URL, in.evrolor.utilities.Configuration.USERNAME, "<soap-password>", "SubmitRechagreRequestTradeV3",
                new String[][]{
                        {"offerID", offerID + ""},
                        {"offerPackageID", offerPackageID + ""},
                        {"smsID", smsID + ""},
                        {"loginID", loginID + ""},
                        {"additionalPackageID", additionalPackageID + ""},
                        {"paymentMode", paymentMode + ""},
                        {"zoneID", zoneID + ""},
                        {"amountWishToPay", amountWishToPay + ""},
                        {"internalID", internalID + ""},
                        {"remarks", "" + remarks},
                        {"vcNo", "" + vcNo},
                        {"schemeID", schemeID + ""},
                        {"zonalPackageID", zonalPackageID + ""},
                        {"alaCarteID", "" + alaCarteID},
                        {"processType", "" + processType},
                        {"entityType", "" + entityType},
                        {"paymentType", "" + paymentType},
                        {"isHDSubs",isHDSubs + ""},
                        {"downgradeRequestFlag", "" + downgradeRequestFlag},
                        {"mobileNo", "" + mobileNo},
                        {"isOutSideIndiaSubs", isOutSideIndiaSubs + ""},
                        {"moduleType", "" + moduleType},
                        {"itzAccountNo", itzAccountNo},
                        {"password", itZAccountPassword},
                        {"VersionNo", "" + versionNo},
                        {"CellIMEINo", "" + cellIMEINo},
                        {"WinBackSubs", "" + winBackSubs},
                        {"SubsStatus", "" + subsStatus},
                        {"BizOps", "" + bizOps},
                        {"MobileNo", "" + alternateMobileNo},
                        {"tobeFreealaCarteID", "" + tobeFreeAlaCarte},
                        {"freeAmountValue", "" + freeAmmountValue},
                        {"PayTermID", PayTermID + ""},
                        {"BonusPoint", BonusPoint + ""},
                        {"BasePackPrice", BasePackPrice + ""},
                        {"virtualPackID", "" + virtualPackID}

                });

        // A null reply throws No Response.; any text containing lowercase error throws, and the
        // error property is read only for a complex reply.
        Object response = soapHelper.callMethod();
        if (response == null) {
            throw new CustomException("No Response.");
        }

        if (response.toString().contains("error")) {
            Log.d("error", "throw error");
            if (!(response instanceof SoapObject)) {
                throw new CustomException(response.toString());
            }
            throw new CustomException(((SoapObject) response).getProperty("error").toString());
        }
        return response.toString();
    }


    /**
     * Adds an EMI flag, an annual pack flag and a total amount to the V3 fields and calls the
     * SubmitRechagreRequestTradeV7 operation, so the method suffix and the operation suffix
     * differ. Unlike V2, V3 and V6, it sends no virtualPackID.
     */
    public String submitRechagreRequestV4(int offerID, int offerPackageID, int smsID, int paymentMode, int loginID, int amountWishToPay, int internalID, String remarks, String vcNo,
                                          int schemeID, int zoneID, String additionalPackageID, int zonalPackageID, String alaCarteID, String tobeFreeAlaCarte, int freeAmmountValue,
                                          String processType, String entityType, String paymentType, int isHDSubs, int downgradeRequestFlag, String mobileNo, int isOutSideIndiaSubs,
                                          String moduleType, String itzAccountNo, String itZAccountPassword, String versionNo, String cellIMEINo, int winBackSubs, int subsStatus,
                                          int bizOps, String alternateMobileNo, int PayTermID, int BonusPoint, int BasePackPrice, int isEMI, int isAnuualPackSub,
                                          double totalAmount) throws CustomException {

        // totalAmount is a double, so it is sent in Java's double text form: 1499 arrives as
        // "1499.0" and 1499.5 as "1499.5".
        SoapHelper soapHelper = new SoapHelper(Configuration.RECHARGE_URL, in.evrolor.utilities.Configuration.USERNAME, "<soap-password>", "SubmitRechagreRequestTradeV7",
                new String[][]{
                        {"offerID", offerID + ""},
                        {"offerPackageID", offerPackageID + ""},
                        {"smsID", smsID + ""},
                        {"loginID", loginID + ""},
                        {"additionalPackageID", additionalPackageID + ""},
                        {"paymentMode", paymentMode + ""},
                        {"zoneID", zoneID + ""},
                        {"amountWishToPay", amountWishToPay + ""},
                        {"internalID", internalID + ""},
                        {"remarks", "" + remarks},
                        {"vcNo", "" + vcNo},
                        {"schemeID", schemeID + ""},
                        {"zonalPackageID", zonalPackageID + ""},
                        {"alaCarteID", "" + alaCarteID},
                        {"processType", "" + processType},
                        {"entityType", "" + entityType},
                        {"paymentType", "" + paymentType},
                        {"isHDSubs",isHDSubs + ""},
                        {"downgradeRequestFlag", "" + downgradeRequestFlag},
                        {"mobileNo", "" + mobileNo},
                        {"isOutSideIndiaSubs", isOutSideIndiaSubs + ""},
                        {"moduleType", "" + moduleType},
                        {"itzAccountNo", itzAccountNo},
                        {"password", itZAccountPassword},
                        {"VersionNo", "" + versionNo},
                        {"CellIMEINo", "" + cellIMEINo},
                        {"WinBackSubs", "" + winBackSubs},
                        {"SubsStatus", "" + subsStatus},
                        {"BizOps", "" + bizOps},
                        {"MobileNo", "" + alternateMobileNo},
                        {"tobeFreealaCarteID", "" + tobeFreeAlaCarte},
                        {"freeAmountValue", "" + freeAmmountValue},
                        {"PayTermID", PayTermID + ""},
                        {"BonusPoint", BonusPoint + ""},
                        {"BasePackPrice", BasePackPrice + ""},
                        {"isEMI", isEMI + ""},
                        {"isAnuualPackSub", isAnuualPackSub + ""},
                        {"TotalAmount",totalAmount + ""}

                });

        // Same reply contract as the other submit variants: null throws No Response., and
        // lowercase error text throws with the error property or the primitive text.
        Object response = soapHelper.callMethod();
        if (response == null) {
            throw new CustomException("No Response.");
        }

        if (response.toString().contains("error")) {
            Log.d("error", "throw error");
            if (!(response instanceof SoapObject)) {
                throw new CustomException(response.toString());
            }
            throw new CustomException(((SoapObject) response).getProperty("error").toString());
        }
        return response.toString();
    }


    /**
     * Calls SubmitRechagreRequestTradeV6 with the V4 fields plus virtualPackID and an opted-out
     * list sent under ISOptedOutList. The list is built with "" + value, so a null list is sent as
     * the word null rather than left out.
     */
    public String submitRechagreRequestV6(int offerID, int offerPackageID, int smsID, int paymentMode, int loginID, int amountWishToPay, int internalID, String remarks, String vcNo,
                                          int schemeID, int zoneID, String additionalPackageID, int zonalPackageID, String alaCarteID, String tobeFreeAlaCarte, int freeAmmountValue,
                                          String processType, String entityType, String paymentType, int isHDSubs, int downgradeRequestFlag, String mobileNo, int isOutSideIndiaSubs,
                                          String moduleType, String itzAccountNo, String itZAccountPassword, String versionNo, String cellIMEINo, int winBackSubs, int subsStatus,
                                          int bizOps, String alternateMobileNo, int PayTermID, int BonusPoint, int BasePackPrice, int isEMI, int isAnuualPackSub,
                                          double totalAmount, int virtualPackID,String isOptedOutList) throws CustomException {

        // Each inner array holds exactly one key and one value, and the pairs are handed to
        // SoapHelper in the order written.
        SoapHelper soapHelper = new SoapHelper(Configuration.RECHARGE_URL, in.evrolor.utilities.Configuration.USERNAME, "<soap-password>", "SubmitRechagreRequestTradeV6",
                new String[][]{
                        {"offerID", offerID + ""},
                        {"offerPackageID", offerPackageID + ""},
                        {"smsID", smsID + ""},
                        {"loginID", loginID + ""},
                        {"additionalPackageID", additionalPackageID + ""},
                        {"paymentMode", paymentMode + ""},
                        {"zoneID", zoneID + ""},
                        {"amountWishToPay", amountWishToPay + ""},
                        {"internalID", internalID + ""},
                        {"remarks", "" + remarks},
                        {"vcNo", "" + vcNo},
                        {"schemeID", schemeID + ""},
                        {"zonalPackageID", zonalPackageID + ""},
                        {"alaCarteID", "" + alaCarteID},
                        {"processType", "" + processType},
                        {"entityType", "" + entityType},
                        {"paymentType", "" + paymentType},
                        {"isHDSubs",isHDSubs + ""},
                        {"downgradeRequestFlag", "" + downgradeRequestFlag},
                        {"mobileNo", "" + mobileNo},
                        {"isOutSideIndiaSubs", isOutSideIndiaSubs + ""},
                        {"moduleType", "" + moduleType},
                        {"itzAccountNo", itzAccountNo},
                        {"password", itZAccountPassword},
                        {"VersionNo", "" + versionNo},
                        {"CellIMEINo", "" + cellIMEINo},
                        {"WinBackSubs", "" + winBackSubs},
                        {"SubsStatus", "" + subsStatus},
                        {"BizOps", "" + bizOps},
                        {"MobileNo", "" + alternateMobileNo},
                        {"tobeFreealaCarteID", "" + tobeFreeAlaCarte},
                        {"freeAmountValue", "" + freeAmmountValue},
                        {"PayTermID", PayTermID + ""},
                        {"BonusPoint", BonusPoint + ""},
                        {"BasePackPrice", BasePackPrice + ""},
                        {"isEMI", isEMI + ""},
                        {"isAnuualPackSub", isAnuualPackSub + ""},
                        {"TotalAmount",totalAmount + ""},
                        {"virtualPackID", "" + virtualPackID},
                        {"ISOptedOutList", "" + isOptedOutList}

                });

        // A null reply throws rather than returning null, so callers of this variant never receive
        // null.
        Object response = soapHelper.callMethod();
        if (response == null) {
            throw new CustomException("No Response.");
        }

        if (response.toString().contains("error")) {
            Log.d("error", "throw error");
            if (!(response instanceof SoapObject)) {
                throw new CustomException(response.toString());
            }
            throw new CustomException(((SoapObject) response).getProperty("error").toString());
        }
        return response.toString();
    }

    /**
     * Fetches the optional à la carte packs for an offer pack through PopulateOptionalAlaCarteV1
     * and maps them with getOfferPackageDetail. A null reply returns null, so callers must handle
     * null as well as an empty list. A reply carrying an error property throws CustomException
     * with that property's text.
     */
    public ArrayList<OfferPackageDetail> getOptionalAlaCartePackageListSouth(Integer offerPackageID, Integer schemeID, Integer zoneID, Integer isHDSubs, Integer excluseAlaCartePackageID1,
                                                                             String excluseAlaCartePackageID2, int oFlag, String vcNo, int virtualPackID) throws CustomException {
        // Debug trace only; removing it changes no result.
        Log.d("schemeID", "" + schemeID);
        // The Integer arguments are boxed, so a null one is sent as the text null.
        // excluseAlaCartePackageID2 is already text and is sent without the "" + prefix, so a null
        // value reaches SoapHelper unchanged.
        SoapHelper soapHelper = new SoapHelper(Configuration.RECHARGE_URL, in.evrolor.utilities.Configuration.USERNAME, "<soap-password>", "PopulateOptionalAlaCarteV1", new String[][]{
                {"vcNo", vcNo},
                {"offerPackageID", offerPackageID + ""},
                {"schemeID", schemeID + ""},
                {"zoneID", "" + zoneID},
                {"isHDSubs", "" + isHDSubs},
                {"excluseAlaCartePackageID1", "" + excluseAlaCartePackageID1},
                {"excluseAlaCartePackageID2", excluseAlaCartePackageID2},
                {"virtualPackID", "" + virtualPackID},
                {"oFlag", "" + oFlag}
        });

        // The cast assumes a complex reply; a primitive reply raises ClassCastException here,
        // before the null and error checks run.
        SoapObject response = (SoapObject) soapHelper.callMethod();
        if (response == null) {
            return null;
        }

        // Uses hasProperty rather than a text search, so only a top-level property named error
        // counts; an item whose own data mentions error is still parsed.
        if (response.hasProperty("error")) {
            Log.d("error", "throw error");
            throw new CustomException(response.getProperty("error").toString());
        }

        // Each child of the reply becomes one OfferPackageDetail, in reply order.
        ArrayList<OfferPackageDetail> offerPackageDetailArrayList = getOfferPackageDetail(response);


        return offerPackageDetailArrayList;
    }

    /**
     * Lists the paid à la carte packs for a subscriber through
     * GetPaidAlaCartePackageListSouthZTV1, always tagging the request with source M, and maps the
     * children with getOfferPackageDetail. Returns null when there is no reply and throws
     * CustomException when the reply carries an error property.
     */
    public ArrayList<OfferPackageDetail> getPaidAlaCartePackageListSouth(Integer smsID, Integer schemeID, Integer zoneID, Integer isHDSubs, Integer excluseAlaCartePackageID1,
                                                                         String excluseAlaCartePackageID2, int hdAddOnPackID, int userID, int virtualPackID) throws CustomException {
        SoapHelper soapHelper = new SoapHelper(Configuration.RECHARGE_URL, in.evrolor.utilities.Configuration.USERNAME, "<soap-password>", "GetPaidAlaCartePackageListSouthZTV1", new String[][]{
                {"smsID", smsID + ""},
                {"schemeID", schemeID + ""},
                {"zoneID", "" + zoneID},
                {"isHDSubs", "" + isHDSubs},
                {"excluseAlaCartePackageID1", "" + excluseAlaCartePackageID1},
                {"excluseAlaCartePackageID2", excluseAlaCartePackageID2},
                {"HDAddOnPackID", "" + hdAddOnPackID},
                {"userID", "" + userID},
                {"source","M"},
                {"virtualPackID", "" + virtualPackID}
        });

        // Same reply contract as the optional list: null, an error property, or a list of parsed
        // children.
        SoapObject response = (SoapObject) soapHelper.callMethod();
        if (response == null) {
            return null;
        }

        if (response.hasProperty("error")) {
            Log.d("error", "throw error");
            throw new CustomException(response.getProperty("error").toString());
        }

        ArrayList<OfferPackageDetail> offerPackageDetailArrayList = getOfferPackageDetail(response);


        return offerPackageDetailArrayList;
    }


    /**
     * Paid à la carte lookup through GetPaidAlaCartePackageList with no fault check. A null reply
     * returns null, and any other complex reply, even one carrying an error property, goes
     * straight to getOfferPackageDetail. It declares no CustomException, so failures surface as
     * unchecked exceptions from the cast or the number parsing.
     */
    public ArrayList<OfferPackageDetail> getPaidAlaCartePackageList(Integer schemeID, Integer zoneID, Integer smsID, Boolean isHDSubs) {
        // isHDSubs is a Boolean, so it is sent as the text true or false, and a null Boolean as
        // null; the South lookups send their HD flag as an Integer instead.
        SoapHelper soapHelper = new SoapHelper(Configuration.RECHARGE_URL, in.evrolor.utilities.Configuration.USERNAME, "<soap-password>", "GetPaidAlaCartePackageList", new String[][]{
                {"SchemeID", schemeID + ""},
                {"ZoneID", "" + zoneID},
                {"SMSID", smsID + ""},
                {"isHDSubs", isHDSubs + ""}
        });

        SoapObject response = (SoapObject) soapHelper.callMethod();
        if (response == null) {
            return null;
        }

        ArrayList<OfferPackageDetail> offerPackageDetailArrayList = getOfferPackageDetail(response);


        return offerPackageDetailArrayList;
    }


    /**
     * Turns every child of a list reply into an OfferPackageDetail, copying only the properties
     * present on that child. Each child is cast to SoapObject, so a primitive child raises
     * ClassCastException. Numbers are parsed with Integer.parseInt or Double.parseDouble, so a
     * non-numeric value throws NumberFormatException, which is unchecked and reaches the caller as
     * is, not as CustomException.
     */
    public ArrayList<OfferPackageDetail> getOfferPackageDetail(SoapObject response) {
        // A new list is built on each call, so a reply with no children yields an empty list, not
        // null.
        ArrayList<OfferPackageDetail> offerPackageDetailArrayList = new ArrayList<>();

        // Children are read by index, so the output keeps the service's order.
        for (int i = 0; i < response.getPropertyCount(); i++) {

            SoapObject temp = (SoapObject) response.getProperty(i);

            OfferPackageDetail offerPackageDetail = new OfferPackageDetail();
            if (temp.hasProperty("OfferPackageDetailID")) {
                // OfferPackageDetailID must be a plain whole number; text such as "12.0" throws
                // NumberFormatException.
                offerPackageDetail.setOfferPackageDetailId(Integer.parseInt(temp.getProperty("OfferPackageDetailID").toString()));
            }
            if (temp.hasProperty("OfferPackageName")) {
                offerPackageDetail.setOfferPackageName(temp.getProperty("OfferPackageName").toString());
            }
            if (temp.hasProperty("PackageType")) {
                offerPackageDetail.setPackageType(temp.getProperty("PackageType").toString());
            }
            if (temp.hasProperty("SWPackageCodeZT")) {
                offerPackageDetail.setSwPackageCodeZT(Integer.parseInt(temp.getProperty("SWPackageCodeZT").toString()));
            }
            if (temp.hasProperty("ConaxPackageID")) {
                offerPackageDetail.setConaxPackageId(Integer.parseInt(temp.getProperty("ConaxPackageID").toString()));
            }
            if (temp.hasProperty("Price")) {
                // Price is kept as a double; "149.50" becomes 149.5.
                offerPackageDetail.setPrice(Double.parseDouble(temp.getProperty("Price").toString()));
            }
            if (temp.hasProperty("PrintAlaCarteName")) {
                offerPackageDetail.setPrintAlaCarteName(temp.getProperty("PrintAlaCarteName").toString());
            }
            if (temp.hasProperty("AlaCarteColor")) {
                offerPackageDetail.setAlaCarteColor(temp.getProperty("AlaCarteColor").toString());
            }

            // The keys AlacarteType and, below, LokinDays are read with exactly these spellings;
            // they must match the reply's property names as written here.
            if (temp.hasProperty("AlacarteType")) {
                offerPackageDetail.setAlaCarteType(temp.getProperty("AlacarteType").toString());
            }
            if (temp.hasProperty("LokinDays")) {
                offerPackageDetail.setLockinDays(Integer.parseInt(temp.getProperty("LokinDays").toString()));
            }
            if (temp.hasProperty("AdditionalRegionalPackageCount")) {
                offerPackageDetail.setAddtnalRegPackCount(Integer.parseInt(temp.getProperty("AdditionalRegionalPackageCount").toString()));
            }
            if (temp.hasProperty("IsInLockin")) {
                offerPackageDetail.setIsInLockin(Integer.parseInt(temp.getProperty("IsInLockin").toString()));
            }
            if (temp.hasProperty("CFCountDays")) {
                offerPackageDetail.setCfCountDays(Integer.parseInt(temp.getProperty("CFCountDays").toString()));
            }

            if (temp.hasProperty("isMandatory")) {
                offerPackageDetail.setIsMandatoryFlag(Integer.parseInt(temp.getProperty("isMandatory").toString()));
            }

            // These later fields are read with getPrimitivePropertyAsString, and toString is
            // applied to its result before storing.
            if (temp.hasProperty("ZingRegionalLabel")) {
                offerPackageDetail.setZingRegionalLabel(temp.getPrimitivePropertyAsString("ZingRegionalLabel").toString());
            }

            if (temp.hasProperty("AlacartePriceWithoutTax")) {
                offerPackageDetail.setAlacartePriceWithoutTax(Double.parseDouble(temp.getPrimitivePropertyAsString("AlacartePriceWithoutTax").toString()));
            }

            if (temp.hasProperty("AlaCartePackageNameWithoutTax")) {
                offerPackageDetail.setAlaCartePackageNameWithoutTax(temp.getPrimitivePropertyAsString("AlaCartePackageNameWithoutTax").toString());
            }
            if (temp.hasProperty("IsHD")) {
                offerPackageDetail.setIsHD(Integer.parseInt(temp.getProperty("IsHD").toString()));
            }
            if (temp.hasProperty("Type")) {
                offerPackageDetail.setType(temp.getPrimitivePropertyAsString("Type").toString());
            }
            // Exists and checked are set together. The text 1, compared ignoring case, turns both
            // on; any other value, such as 0, turns both off. When the property is absent, neither
            // is touched.
            if (temp.hasProperty("IsAlaCarteExists")) {
                if (temp.getProperty("IsAlaCarteExists").toString().equalsIgnoreCase("1")) {
                    offerPackageDetail.setAlaCarteExists(true);
                    offerPackageDetail.setChecked(true);
                } else {
                    offerPackageDetail.setAlaCarteExists(false);
                    offerPackageDetail.setChecked(false);
                }
            }
            // Every child is added even if none of the properties matched, giving a detail object
            // with only its default values.
            offerPackageDetailArrayList.add(offerPackageDetail);

        }

        return offerPackageDetailArrayList;
    }


    /**
     * Fetches the à la carte packs already on subscriber smsID through GetExistingAlaCarteDetail
     * and maps them with getPaidAlacarteDetail, which reads a different set of property names from
     * getOfferPackageDetail. Returns null when there is no reply. Throws CustomException on an
     * error property, or from the parser on a non-zero ErrorCode in any child.
     */
    public ArrayList<OfferPackageDetail> getExistingAlacarte(Integer smsID) throws CustomException {
        Log.d("smsId", "" + smsID);
        SoapHelper soapHelper = new SoapHelper(Configuration.RECHARGE_URL, in.evrolor.utilities.Configuration.USERNAME, "<soap-password>", "GetExistingAlaCarteDetail", new String[][]{
                {"SMSID", smsID + ""}
        });

        SoapObject response = (SoapObject) soapHelper.callMethod();
        if (response == null) {
            return null;
        }

        if (response.hasProperty("error")) {
            Log.d("error", "throw error");
            throw new CustomException(response.getProperty("error").toString());
        }

        // The parser may throw CustomException mid-list, in which case no list is returned.
        ArrayList<OfferPackageDetail> offerPackageDetailArrayList = getPaidAlacarteDetail(response);


        return offerPackageDetailArrayList;
    }

    /**
     * Maps the children of an à la carte reply into OfferPackageDetail objects, checking each
     * child's ErrorCode before reading its data. A child whose ErrorCode is anything but 0 ends
     * the whole parse with CustomException carrying its ErrorMsg, or an empty message if there is
     * none, so items already parsed are discarded. Used by getExistingAlacarte and
     * getBundledAlaCarte.
     */
    public ArrayList<OfferPackageDetail> getPaidAlacarteDetail(SoapObject response) throws CustomException {
        ArrayList<OfferPackageDetail> offerPackageDetailArrayList = new ArrayList<>();

        for (int i = 0; i < response.getPropertyCount(); i++) {

            SoapObject temp = (SoapObject) response.getProperty(i);
            // A child without ErrorCode is treated as an ordinary data row.
            if (temp.hasProperty("ErrorCode")) {
                if (!temp.getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
                    String result = "";
                    if (temp.hasProperty("ErrorMsg")) {
                        result = temp.getProperty("ErrorMsg").toString();
                    }

                    throw new CustomException(result);
                }
            }
            OfferPackageDetail offerPackageDetail = new OfferPackageDetail();
            if (temp.hasProperty("OfferAlaCarteID")) {
                offerPackageDetail.setOfferPackageDetailId(Integer.parseInt(temp.getProperty("OfferAlaCarteID").toString()));
            }
            if (temp.hasProperty("AlaCartePackageName")) {
                // Tags are stripped with the lazy pattern <.*?>, which removes each tag
                // separately, so <b>Movies</b> Plus becomes Movies Plus. A greedy pattern would
                // have removed everything from the first < to the last >.
                offerPackageDetail.setOfferPackageName(temp.getProperty("AlaCartePackageName").toString().replaceAll("\\<.*?>", ""));
            }
            if (temp.hasProperty("AlaCarteType")) {
                offerPackageDetail.setPackageType(temp.getProperty("AlaCarteType").toString());
            }
            if (temp.hasProperty("SWPackageCodeZT")) {
                offerPackageDetail.setSwPackageCodeZT(Integer.parseInt(temp.getProperty("SWPackageCodeZT").toString()));
            }
            if (temp.hasProperty("AlaCartePrice")) {
                // AlaCartePrice is parsed as a float here, while getOfferPackageDetail parses
                // Price as a double and getExistingAlaCarteList truncates it to an int.
                offerPackageDetail.setPrice(Float.parseFloat(temp.getProperty("AlaCartePrice").toString()));
            }
            // OfferPackageDetailID fills the id only for a row that has ZoneCode and lacks
            // OfferAlaCarteID, so when both ids are present OfferAlaCarteID wins. A row with
            // ZoneCode, OfferPackageDetailID 40 and no OfferAlaCarteID gets id 40.
            if (temp.hasProperty("ZoneCode") && temp.hasProperty("OfferPackageDetailID") && !temp.hasProperty("OfferAlaCarteID")) {
                offerPackageDetail.setOfferPackageDetailId(Integer.parseInt(temp.getProperty("OfferPackageDetailID").toString()));
            }
            // Status 1 marks the pack active and checked, and any other value clears both; an
            // absent Status leaves both as the model sets them.
            if (temp.hasProperty("Status")) {
                if (temp.getProperty("Status").toString().equalsIgnoreCase("1")) {
                    offerPackageDetail.setStatus(true);
                    offerPackageDetail.setChecked(true);
                } else {
                    offerPackageDetail.setStatus(false);
                    offerPackageDetail.setChecked(false);
                }
            }
            if (temp.hasProperty("LokinDays")) {
                offerPackageDetail.setLockinDays(Integer.parseInt(temp.getProperty("LokinDays").toString()));
            }
            if (temp.hasProperty("AdditionalRegionalPackageCount")) {
                offerPackageDetail.setAddtnalRegPackCount(Integer.parseInt(temp.getProperty("AdditionalRegionalPackageCount").toString()));
            }

            offerPackageDetailArrayList.add(offerPackageDetail);

        }

        return offerPackageDetailArrayList;
    }


    /**
     * Requests removal of the listed à la carte packs for subscriber smsID through
     * SubmitDeActivetAlaCarteRequest and returns a message for display. remarks, internalID and
     * downloadDone are fixed literals, not taken from the arguments. Returns null when there is no
     * reply. Throws CustomException when the reply has ErrorMsg or error, and ErrorMsg is checked
     * first, so it wins when both are present.
     */
    public String deactiveAlacarte(String alaCartePackageList, int loginID, String userType, Integer smsID) throws CustomException {
        // Debug trace of the pack list being sent; it has no effect on the request.
        Log.d("alacarteList", "" + alaCartePackageList);
        SoapHelper soapHelper = new SoapHelper(Configuration.RECHARGE_URL, in.evrolor.utilities.Configuration.USERNAME, "<soap-password>", "SubmitDeActivetAlaCarteRequest", new String[][]{
                {"smsID", smsID + ""},
                {"remarks", "MOB_TRD_APP"},
                {"alaCartePackageList", alaCartePackageList},
                {"loginID", loginID + ""},
                {"internalID", "1493891"},
                {"userType", userType},
                {"downloadDone", "0"}
        });

        // The cast assumes a complex reply; a primitive one raises ClassCastException before any
        // check.
        SoapObject response = (SoapObject) soapHelper.callMethod();
        if (response == null) {
            return null;
        }

        if (response.hasProperty("ErrorMsg")) {
            Log.d("error", "throw error");
            throw new CustomException(response.getProperty("ErrorMsg").toString());
        }

        if (response.hasProperty("error")) {
            Log.d("error", "throw error");
            throw new CustomException(response.getProperty("error").toString());
        }
        if (response.hasProperty("UpdateID")) {
            // fails on a non-numeric update id
            Integer.parseInt(response.getProperty("UpdateID").toString());
        }
        // The failure text is the default; only an UpdateFormNo in the reply turns it into
        // success. For example, UpdateFormNo AB12 yields Deactivation successful (Update ref.
        // code:AB12). A reply with no fault and no UpdateFormNo therefore returns the unsuccessful
        // text without throwing.
        String result = "Deactivation unsuccessful.";
        if (response.hasProperty("UpdateFormNo")) {
            result = "Deactivation successful (Update ref. code:" + response.getProperty("UpdateFormNo").toString() + ").";
        }


        return result;
    }


    /**
     * Lists bundled à la carte packs through GetBundledAlaCarte and maps them with
     * getPaidAlacarteDetail. The smsID argument is sent as UserID. The current SMS id, scheme code
     * and language zone come from static fields in Constant, so those must already hold the
     * subscriber being worked on; they are read at the moment the call runs.
     */
    public ArrayList<OfferPackageDetail> getBundledAlaCarte(int smsID) throws CustomException {
        Log.d("smsId", "" + smsID);
        SoapHelper soapHelper = new SoapHelper(Configuration.RECHARGE_URL, in.evrolor.utilities.Configuration.USERNAME, "<soap-password>", "GetBundledAlaCarte", new String[][]{
                {"UserID", smsID + ""},
                {"CurrentSMSID", Constant.SMSID+""},
                {"CurrentSchemeID", Constant.SCHEMECODE},
                {"CurrentLangZoneID", Constant.LANGZONEID+""},
        });

        // Null means no reply; an error property throws before the parser runs.
        SoapObject response = (SoapObject) soapHelper.callMethod();
        if (response == null) {
            return null;
        }

        if (response.hasProperty("error")) {
            Log.d("error", "throw error");
            throw new CustomException(response.getProperty("error").toString());
        }

        ArrayList<OfferPackageDetail> offerPackageDetailArrayList = getPaidAlacarteDetail(response);


        return offerPackageDetailArrayList;
    }


    /**
     * Submits a paid à la carte addition through SubmitDeActivetAlaCarteRequest with a
     * payment-oriented field set. Subscriber, card, scheme and zone come from Constant rather than
     * from the arguments, and paymentMode is a fixed literal. Returns null when there is no reply
     * and otherwise the reply's text.
     */
    public String addBudledAlacarte(String amountWishToPay, String alaCartePackageList, int loginID, String userType,
                                    String itzAccountNo, String itZAccountPassword, String version, String deviceID, int bizOps) throws CustomException {
        Log.d("alacarteList", "" + alaCartePackageList);
        SoapHelper soapHelper = new SoapHelper(Configuration.RECHARGE_URL, in.evrolor.utilities.Configuration.USERNAME, "<soap-password>", "SubmitDeActivetAlaCarteRequest", new String[][]{
                {"smsID", Constant.SMSID+""},
                {"paymentMode", "9"},
                {"amountWishToPay", "" + amountWishToPay},
                {"remarks", "MOB_TRD_APP"},
                {"vcNo", Constant.VCNO},
                {"schemeID", Constant.SCHEMEID+""},
                {"zoneID", Constant.LANGZONEID+""},
                {"alaCartePackageList", alaCartePackageList},
                {"loginID", loginID + ""},
                {"userType", userType},
                {"itzAccountNo", itzAccountNo},
                {"itZAccountPassword", itZAccountPassword},
                {"VersionNo", version},
                {"CellIMEINo", deviceID},
                {"BizOps", bizOps + ""}
        });

        // The cast assumes a complex reply; a primitive reply raises ClassCastException before the
        // error test.
        SoapObject response = (SoapObject) soapHelper.callMethod();
        if (response == null) {
            return null;
        }
        // The reply is already a SoapObject, so there is no primitive fallback: text containing
        // lowercase error is reported through its error property.
        if (response.toString().contains("error")) {
            Log.d("error", "throw error");
            throw new CustomException(response.getProperty("error").toString());
        }

        return response.toString();
    }


    /**
     * Submits an advance upgrade or downgrade through SubmitAdvanceUpgradeDowngradeRequest and
     * returns the reply text. isLoginID is sent under the key loginID. A null reply throws No
     * Response., and text containing lowercase error throws with the error property or the whole
     * primitive text.
     */
    public String submitAdvanceUpgradeDowngradeRequest(int offerID, int offerPackageID, int smsID, int isLoginID,
                                                       String remarks, String vcNo, int schemeID, int zoneID,
                                                       String additionalPackageID, int zonalPackageID, String aLaCarteID,
                                                       String entityType, int isHDSubs, int downgradeRequestFlag, String mobileNo,
                                                       String versionNo, String deviceID, int bizOps) throws CustomException {
        // "" + offerID + "" produces the same decimal text as the single concatenation used for
        // the other ints; 15 becomes "15".
        SoapHelper soapHelper = new SoapHelper(Configuration.RECHARGE_URL, Configuration.USERNAME, "<soap-password>", "SubmitAdvanceUpgradeDowngradeRequest", new String[][]{
                {"offerID", "" + offerID + ""},
                {"offerPackageID", offerPackageID + ""},
                {"smsID", smsID + ""},
                {"loginID", isLoginID + ""},
                {"remarks", "" + remarks},
                {"vcNo", "" + vcNo},
                {"schemeID", schemeID + ""},
                {"zoneID", zoneID + ""},
                {"additionalPackageID", additionalPackageID + ""},
                {"zonalPackageID", zonalPackageID + ""},
                {"alaCarteID", "" + aLaCarteID},
                {"entityType", "" + entityType},
                {"isHDSubs", isHDSubs + ""},
                {"downgradeRequestFlag", downgradeRequestFlag + ""},
                {"mobileNo", "" + mobileNo},
                {"VersionNo", versionNo},
                {"CellIMEINo", "" + deviceID},
                {"BizOps", bizOps + ""},

        });

        Object response = soapHelper.callMethod();
        if (response == null) {
            throw new CustomException("No Response.");
        }

        if (response.toString().contains("error")) {
            Log.d("error", "throw error");
            if (!(response instanceof SoapObject)) {
                throw new CustomException(response.toString());
            }
            throw new CustomException(((SoapObject) response).getProperty("error").toString());
        }
        return response.toString();
    }

    /**
     * Fetches offers for one subscriber through GetOnlyForYouOffer and maps each child into
     * OfferOnlyforU. The argument named schemeID is what is sent as SMSID, and source becomes
     * ShowType. Returns null when there is no reply. Throws CustomException on a top-level error
     * property or on any child whose ErrorCode is not 0, so an offer list is never returned in
     * part.
     */
    public ArrayList<OfferOnlyforU> getOnlyForUOffer(String schemeID, int source) throws CustomException {
        SoapHelper soapHelper = new SoapHelper(Configuration.RECHARGE_URL, in.evrolor.utilities.Configuration.USERNAME, "<soap-password>", "GetOnlyForYouOffer", new String[][]{
                {"SMSID", schemeID},
                {"sourceType", "Mob_TradeApp"},
                {"ShowType", source+""}
        });

        SoapObject response = (SoapObject) soapHelper.callMethod();
        if (response == null) {
            return null;
        }

        if (response.hasProperty("error")) {
            Log.d("error", "throw error");
            throw new CustomException(response.getPrimitivePropertyAsString("error").toString());
        }


        // Built fresh per call; an empty reply yields an empty list.
        ArrayList<OfferOnlyforU> OfferOnlyforU_ArrayList = new ArrayList<>();

        for (int i = 0; i < response.getPropertyCount(); i++) {
            SoapObject temp = (SoapObject) response.getProperty(i);

            // Each child carries its own status, and the first failing child ends the parse with
            // its ErrorMsg or an empty message.
            if (temp.hasProperty("ErrorCode")) {
                if (!temp.getPrimitivePropertyAsString("ErrorCode").toString().equalsIgnoreCase("0")) {
                    String result = "";
                    if (temp.hasProperty("ErrorMsg")) {
                        result = temp.getPrimitivePropertyAsString("ErrorMsg").toString();
                    }

                    throw new CustomException(result);
                }
            }

            OfferOnlyforU offerOnlyforU = new OfferOnlyforU();

            if (temp.hasProperty("RowID")) {
                offerOnlyforU.setRowID(Integer.parseInt(temp.getPrimitivePropertyAsString("RowID").toString()));
            }


            if (temp.hasProperty("OfferName")) {
                offerOnlyforU.setOfferName(temp.getPrimitivePropertyAsString("OfferName").toString());
            }

            if (temp.hasProperty("OfferType")) {
                offerOnlyforU.setOfferType(temp.getPrimitivePropertyAsString("OfferType").toString());
            }

            if (temp.hasProperty("OfferText")) {
                offerOnlyforU.setOfferText(temp.getPrimitivePropertyAsString("OfferText").toString());
            }

            if (temp.hasProperty("Caveats")) {
                offerOnlyforU.setCaveats(temp.getPrimitivePropertyAsString("Caveats").toString());
            }

            if (temp.hasProperty("SMSText")) {
                offerOnlyforU.setSmsText(temp.getPrimitivePropertyAsString("SMSText").toString());
            }

            if (temp.hasProperty("SMSScript")) {
                // Only the exact tag <br/> is removed, with nothing put in its place, so Line
                // one<br/>Line two becomes Line oneLine two. Variants such as <br> or <br /> stay
                // as written.
                offerOnlyforU.setSmsScript(temp.getPrimitivePropertyAsString("SMSScript").toString().replace("<br/>", ""));
            }
            if (temp.hasProperty("DealerScript")) {
                offerOnlyforU.setDealerScript(temp.getPrimitivePropertyAsString("DealerScript").toString().replace("<br/>", ""));
            }

            if (temp.hasProperty("Amount")) {
                // Amount is parsed as a double; a non-numeric value throws NumberFormatException,
                // not CustomException.
                offerOnlyforU.setAmount(Double.parseDouble(temp.getPrimitivePropertyAsString("Amount").toString()));
            }
            OfferOnlyforU_ArrayList.add(offerOnlyforU);
        }
        return OfferOnlyforU_ArrayList;
    }

    /**
     * Asks GetDealerBonusPointOfferFlag about the bonus point offer for card vcNo and subscriber
     * smsID and returns the raw reply text for the caller to interpret. A null reply throws
     * problem in response.; a reply naming CustomErrorMsg throws the text after its first colon;
     * other text containing lowercase error throws with the error property or the primitive text.
     */
    public String GetDealerBonusPointOfferFlag(String vcNo, int smsID) throws CustomException {
        SoapHelper soapHelper = new SoapHelper(Configuration.RECHARGE_URL, Configuration.USERNAME, "<soap-password>", "GetDealerBonusPointOfferFlag", new String[][]{
                {"VCNO", vcNo},
                {"SMSID", smsID + ""},
        });

        Object response = soapHelper.callMethod();
        if (response == null) {
            throw new CustomException("problem in response.");
        }

        if (response.toString().contains("CustomErrorMsg")) {
            Log.d("CustomError", "throw error");
            String result1 = response.toString();
            // index is the first colon; when there is none it is -1, and substring(0) keeps the
            // whole reply.
            int index = result1.indexOf(":");
            throw new CustomException(result1.substring(index + 1));
        }

        if (response.toString().contains("error")) {
            Log.d("error", "throw error");
            if (!(response instanceof SoapObject)) {
                throw new CustomException(response.toString());
            }
            SoapObject res = (SoapObject) response;
            throw new CustomException(res.getProperty("error").toString());
        }
        return response.toString();
    }

    /**
     * Reads price and limit details for one subscriber's pack from GetAnualPackageDetailV1 into a
     * single PackagePriceDetails. The reply is a flat object, not a list, so properties are read
     * from its top level. A null reply throws please try again. Faults are checked in two stages:
     * first any lowercase error in the text, then a top-level ErrorCode other than 0.
     */
    public PackagePriceDetails getPackagePriceDetails(int currentSMSID, String currentVCNo, int langZoneID, int currentSchemeID, int operationType, int offerID) throws CustomException {
        // operationType is sent as rechargeProcessType and offerID as OfferID; the "" + x + ""
        // forms yield plain decimal text.
        SoapHelper soapHelper = new SoapHelper(Configuration.RECHARGE_URL, in.evrolor.utilities.Configuration.USERNAME, "<soap-password>", "GetAnualPackageDetailV1", new String[][]{
                {"smsID", "" + currentSMSID + ""},
                {"vcNo", "" + currentVCNo},
                {"zoneID", "" + langZoneID},
                {"currentSchemeID", "" + currentSchemeID},
                {"rechargeProcessType", "" + operationType},
                {"OfferID", "" + offerID}
        });

        SoapObject response = (SoapObject) soapHelper.callMethod();
        if (response == null) {
            throw new CustomException("please try again.");
        }

        // The text search is case sensitive, so the capitalised ErrorCode and ErrorMsg names alone
        // do not trigger it; they are handled by the next block.
        if (response.toString().contains("error")) {
            Log.d("error", "throw error");
            throw new CustomException(response.getProperty("error").toString());
        }

        if (response.hasProperty("ErrorCode")) {

            // ErrorCode is compared as text, so 0 means success. ErrorCode 3 with ErrorMsg Invalid
            // card throws Invalid card; with no ErrorMsg, it throws an empty message.
            if (!response.getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
                String result = "";
                if (response.hasProperty("ErrorMsg")) {
                    result = response.getProperty("ErrorMsg").toString();
                }
                throw new CustomException(result);
            }
        }

        PackagePriceDetails packagePriceDetails = new PackagePriceDetails();

        if (response.hasProperty("SMSID")) {
            packagePriceDetails.setSmsID(Integer.parseInt(response.getProperty("SMSID").toString()));
        }

        if (response.hasProperty("PackageID")) {
            packagePriceDetails.setPackageID(Integer.parseInt(response.getProperty("PackageID").toString()));
        }

        if (response.hasProperty("PackageName")) {
            packagePriceDetails.setPackageName(response.getProperty("PackageName").toString());
        }
        if (response.hasProperty("PackagePrice")) {
            packagePriceDetails.setPackagePrice(Double.parseDouble(response.getProperty("PackagePrice").toString()));
        }

        if (response.hasProperty("ChildCount")) {
            packagePriceDetails.setChildCount(Integer.parseInt(response.getProperty("ChildCount").toString()));
        }

        if (response.hasProperty("AlacartePrice")) {
            packagePriceDetails.setAlacartePrice(Double.parseDouble(response.getProperty("AlacartePrice").toString()));
        }

        if (response.hasProperty("UnusedBalance")) {
            // UnusedBalance is stored as an absolute value, so -150.5 and 150.5 both become 150.5;
            // the sign in the reply is dropped.
            packagePriceDetails.setUnusedBalance(Math.abs(Double.parseDouble(response.getProperty("UnusedBalance").toString())));
        }

        if (response.hasProperty("SourceName")) {
            packagePriceDetails.setSourceName(response.getProperty("SourceName").toString());
        }

        // The min and max limits must be whole numbers; a decimal form such as 2.0 throws
        // NumberFormatException.
        if (response.hasProperty("AlaCarteMinLimit")) {
            packagePriceDetails.setAlaCarteMinLimit(Integer.parseInt(response.getProperty("AlaCarteMinLimit").toString()));
        }

        if (response.hasProperty("AlaCarteMaxLimit")) {
            packagePriceDetails.setAlaCarteMaxLimit(Integer.parseInt(response.getProperty("AlaCarteMaxLimit").toString()));
        }

        if (response.hasProperty("IsAnuualPackSub")) {
            packagePriceDetails.setIsAnuualPackSub(Integer.parseInt(response.getProperty("IsAnuualPackSub").toString()));
        }

        if (response.hasProperty("SchemeID")) {
            packagePriceDetails.setSchemeID(Integer.parseInt(response.getProperty("SchemeID").toString()));
        }

        if (response.hasProperty("IsEntAddOn")) {
            packagePriceDetails.setIsEntAddOn(Integer.parseInt(response.getProperty("IsEntAddOn").toString()));
        }

        if (response.hasProperty("IsRegionalAddOn")) {
            packagePriceDetails.setIsRegionalAddOn(Integer.parseInt(response.getProperty("IsRegionalAddOn").toString()));
        }

        if (response.hasProperty("isEMIDisplay")) {
            packagePriceDetails.setIsEMIDisplay(Integer.parseInt(response.getProperty("isEMIDisplay").toString()));
        }

        if (response.hasProperty("MinPriceValueWithoutTax")) {
            packagePriceDetails.setMinPriceValueWithoutTax(Double.parseDouble(response.getProperty("MinPriceValueWithoutTax").toString()));
        }

        if (response.hasProperty("MonthCount")) {
            packagePriceDetails.setMonthCount(Integer.parseInt(response.getProperty("MonthCount").toString()));
        }

        return packagePriceDetails;
    }

    /**
     * Asks PackageSwapV1 how a package change maps to swap packs and prices, returning one
     * PackageSwap per child. packageID is sent as SchemeID and isHDSubs as HDAddOnPackID. Returns
     * null when there is no reply. Throws CustomException on a top-level error property or on a
     * child with a non-zero ErrorCode, dropping rows already parsed.
     */
    public ArrayList<PackageSwap> getPackageSwap(int smsID, int packageID, int zoneID, String alaCarteList, String regionalAddon, String processType, int isHDSubs) throws CustomException {
        SoapHelper soapHelper = new SoapHelper(Configuration.RECHARGE_URL, in.evrolor.utilities.Configuration.USERNAME, "<soap-password>", "PackageSwapV1", new String[][]{
                {"SMSID", "" + smsID + ""},
                {"SchemeID", "" + packageID},
                {"ZoneID", "" + zoneID},
                {"AlacarteList", alaCarteList},
                {"AddtionalRegionalID", regionalAddon},
                {"ProcessType", processType},
                {"HDAddOnPackID", "" + isHDSubs}
        });

        SoapObject response = (SoapObject) soapHelper.callMethod();

        if (response == null) {
            return null;
        }

        if (response.hasProperty("error")) {
            Log.d("error", "throw error");
            throw new CustomException(response.getPrimitivePropertyAsString("error").toString());
        }

        ArrayList<PackageSwap> packageSwaps = new ArrayList<>();

        for (int i = 0; i < response.getPropertyCount(); i++) {
            SoapObject temp = (SoapObject) response.getProperty(i);

            if (temp.hasProperty("ErrorCode")) {
                if (!temp.getPrimitivePropertyAsString("ErrorCode").toString().equalsIgnoreCase("0")) {
                    String result = "";
                    if (temp.hasProperty("ErrorMsg")) {
                        result = temp.getPrimitivePropertyAsString("ErrorMsg").toString();
                    }

                    throw new CustomException(result);
                }
            }

            PackageSwap packageSwap = new PackageSwap();

            // Package codes are kept as text; only the prices and the add-on flag below are
            // parsed.
            if (temp.hasProperty("PackageCode")) {
                packageSwap.setPackageCode(temp.getPrimitivePropertyAsString("PackageCode").toString());
            }

            if (temp.hasProperty("PackagePrice")) {
                // Prices are parsed as doubles; a missing price stays at the model's default.
                packageSwap.setPackagePrice(Double.parseDouble(temp.getPrimitivePropertyAsString("PackagePrice").toString()));
            }

            if (temp.hasProperty("isRegionalEntAddOn")) {
                packageSwap.setIsRegionalEntAddOn(Integer.parseInt(temp.getPrimitivePropertyAsString("isRegionalEntAddOn").toString()));
            }

            if (temp.hasProperty("SwapPackageCode")) {
                packageSwap.setSwapPackageCode(temp.getPrimitivePropertyAsString("SwapPackageCode").toString());
            }

            if (temp.hasProperty("SwapPackagePrice")) {
                packageSwap.setSwapPackagePrice(Double.parseDouble(temp.getPrimitivePropertyAsString("SwapPackagePrice").toString()));
            }

            if (temp.hasProperty("ValidateMessage")) {
                packageSwap.setValidateMessage(temp.getPrimitivePropertyAsString("ValidateMessage").toString());
            }

            if (temp.hasProperty("TotalPayTermAddOnPrice")) {
                packageSwap.setTotalPayTermAddOnPrice(Double.parseDouble(temp.getPrimitivePropertyAsString("TotalPayTermAddOnPrice").toString()));
            }


            packageSwaps.add(packageSwap);
        }

        return packageSwaps;
    }

    /**
     * Lists the à la carte packs on card vcNo from GetExistingAlaCarteList, which is served by the
     * subscriber-app endpoint rather than the recharge one. Returns null when there is no reply
     * and throws CustomException on an error property; rows have no per-row error check.
     */
    public ArrayList<OfferPackageDetail> getExistingAlaCarteList(String vcNo) throws CustomException {
        SoapHelper soapHelper = new SoapHelper(Configuration.URL_SUBS_APP, in.evrolor.utilities.Configuration.USERNAME, "<soap-password>", "GetExistingAlaCarteList", new String[][]{
                {"VCNo", vcNo},
        });

        SoapObject response = (SoapObject) soapHelper.callMethod();
        if (response == null) {
            return null;
        }

        if (response.hasProperty("error")) {
            Log.d("error", "throw error");
            throw new CustomException(response.getProperty("error").toString());
        }

        ArrayList<OfferPackageDetail> offerPackageDetailArrayList = new ArrayList<>();

        for (int i = 0; i < response.getPropertyCount(); i++) {

            SoapObject temp = (SoapObject) response.getProperty(i);

            OfferPackageDetail offerPackageDetail = new OfferPackageDetail();
            if (temp.hasProperty("PrintAlaCarteName")) {
                offerPackageDetail.setPrintAlaCarteName(temp.getProperty("PrintAlaCarteName").toString());
            }
            if (temp.hasProperty("SWPackageCodeZT")) {
                offerPackageDetail.setSwPackageCodeZT(Integer.parseInt(temp.getProperty("SWPackageCodeZT").toString()));
            }
            if (temp.hasProperty("Price")) {
                // Price is cut to a whole number before storing: 99.99 becomes 99 and -0.5 becomes
                // 0, because the int cast truncates toward zero.
                offerPackageDetail.setPrice((int) Double.parseDouble(temp.getProperty("Price").toString()));
            }
            if (temp.hasProperty("LokinDays")) {
                offerPackageDetail.setLockinDays(Integer.parseInt(temp.getProperty("LokinDays").toString()));
            }
            if (temp.hasProperty("AlacarteType")) {
                offerPackageDetail.setAlaCarteType(temp.getProperty("AlacarteType").toString());
            }
            offerPackageDetailArrayList.add(offerPackageDetail);

        }

        return offerPackageDetailArrayList;
    }

    /**
     * Asks GetSelectedAlacarteTotalAmount_V1 on the installation endpoint for the total of a
     * chosen pack selection and returns the reply text. Besides the named fields, the selected
     * pack detail list and the add-on parent list go to a SoapHelper constructor that takes them
     * as extra arguments; how they are encoded is decided there. BizOps comes from the
     * ApplicationProperties singleton and AppTypeID from Constant, not from the arguments.
     */
    public String getSelectedAlacarteTotalAmount(int userID, int internalID, int schemeID, int zoneID, int stateID, int offerPackageDetailID,
                                                 int parentOfferPackageID, String regardsTo, String selectedAlacartePacks,
                                                 ArrayList<InstSelectedAlacartePackDetails> selectedAlacartePackDetails, String boxTypeName,
                                                 int offerID, String pinCode, int payTermID, String payTermName, int isEMI, String offerCode,
                                                 ArrayList<AddOnParent> addOnParentArrayList) throws CustomException {
        // Box type text maps to a code ignoring case: SD gives 1, SD+ gives 2, HD gives 3, and
        // anything else leaves 0, so hd gives 3. A null boxTypeName throws NullPointerException on
        // the first comparison.
        int boxType = 0;
        if (boxTypeName.equalsIgnoreCase("SD")) {
            boxType = 1;
        } else if (boxTypeName.equalsIgnoreCase("SD+")) {
            boxType = 2;
        } else if (boxTypeName.equalsIgnoreCase("HD")) {
            boxType = 3;
        }
        // regardsTo is sent as TOC and offerPackageDetailID as OfferPackageID; the scalar fields
        // are all turned into text before the call.
        SoapHelper soapHelper = new SoapHelper("",selectedAlacartePackDetails, Configuration.URL_INST, Configuration.USERNAME, "<soap-password>", "GetSelectedAlacarteTotalAmount_V1", new String[][]{
                {"UserID", "" + userID},
                {"InternalID", "" + internalID},
                {"SchemeId", "" + schemeID},
                {"ZoneId", "" + zoneID},
                {"StateId", "" + stateID},
                {"OfferPackageID", "" + offerPackageDetailID},
                {"ParentOfferPackageID", "" + parentOfferPackageID},
                {"SelectedAlacartePacks", "" + selectedAlacartePacks},
                {"OfferId", "" + offerID},
                {"PinCode", "" + pinCode},
                {"PayTermId", "" + payTermID},
                {"PayTermName", "" + payTermName},
                {"BizOps", "" + ApplicationProperties.getInstance().SWITCH_APP},
                {"IsEMI", "" + isEMI},
                {"BoxType", "" + boxType},
                {"TOC", "" + regardsTo},
                {"OfferCode", "" + offerCode},
                {"AppTypeID",""+Constant.APP_TYPE}
        },addOnParentArrayList);

        Object response = soapHelper.callMethod();
        if (response == null) {
            throw new CustomException("problem in response.");
        }

        // Same two-stage check as processRecharge: a CustomErrorMsg reply is reported by the text
        // after its first colon before the lowercase error test runs.
        if (response.toString().contains("CustomErrorMsg")) {
            Log.d("CustomError", "throw error");
            String result1 = response.toString();
            int index = result1.indexOf(":");
            throw new CustomException(result1.substring(index + 1));
        }

        if (response.toString().contains("error")) {
            Log.d("error", "throw error");
            if (!(response instanceof SoapObject)) {
                throw new CustomException(response.toString());
            }
            SoapObject res = (SoapObject) response;
            throw new CustomException(res.getProperty("error").toString());
        }
        return response.toString();
    }

    /**
     * Asks SchemeSwapV1 on the entertainment installation endpoint which scheme a selection
     * resolves to and returns one PackageSwap built from the top-level reply. Source is fixed to
     * M. Returns null when there is no reply and throws CustomException on an error property or on
     * a non-zero ErrorCode, using ErrorMsg or an empty message.
     */
    public PackageSwap schemeSwap(int smsID, int packageID, int zoneID, String alaCarteIDs, String regionalIDs,
                                  String processType, int stateID, int offerID, int offerPackageID) throws CustomException {

        SoapHelper soapHelper = new SoapHelper(Configuration.URL_INST_ENT, in.evrolor.utilities.Configuration.USERNAME, "<soap-password>", "SchemeSwapV1", new String[][]{
                {"SMSID", "" + smsID + ""},
                {"SchemeID", "" + packageID},
                {"ZoneID", "" + zoneID},
                {"AlacarteList", alaCarteIDs},
                {"AddtionalRegionalID", regionalIDs},
                {"ProcessType", processType},
                {"Source", "M"},
                {"stateId", "" + stateID},
                {"OfferID", "" + offerID},
                {"OfferPackageID", "" + offerPackageID}
        });

        SoapObject response = (SoapObject) soapHelper.callMethod();

        if (response == null) {
            return null;
        }

        if (response.hasProperty("error")) {
            Log.d("error", "throw error");
            throw new CustomException(response.getPrimitivePropertyAsString("error").toString());
        }

        if (response.hasProperty("ErrorCode")) {
            if (!response.getPrimitivePropertyAsString("ErrorCode").toString().equalsIgnoreCase("0")) {
                String result = "";
                if (response.hasProperty("ErrorMsg")) {
                    result = response.getPrimitivePropertyAsString("ErrorMsg").toString();
                }

                throw new CustomException(result);
            }
        }

        PackageSwap packageSwap = new PackageSwap();
        if (response.hasProperty("SchemeId")) {
            // The returned SchemeId is stored through setPackageCode, and OfferPackageID below
            // through setReturnOfferPackageID, so the resolved scheme lives in the package code
            // field.
            packageSwap.setPackageCode(response.getPrimitivePropertyAsString("SchemeId").toString());
        }
        if (response.hasProperty("ValidateMessage")) {
            packageSwap.setValidateMessage(response.getPrimitivePropertyAsString("ValidateMessage").toString());
        }
        if (response.hasProperty("Promotionaltop")) {
            packageSwap.setPromotionalTop(response.getPrimitivePropertyAsString("Promotionaltop").toString());
        }
        if (response.hasProperty("OfferPackageID")) {
            // OfferPackageID must be an integer; otherwise NumberFormatException escapes.
            packageSwap.setReturnOfferPackageID(Integer.parseInt(response.getPrimitivePropertyAsString("OfferPackageID").toString()));
        }


        return packageSwap;
    }

    /**
     * Fetches EMI instalment rows for a subscriber from GetEMIDetailList and maps each child into
     * EMIDetails with amounts and two dates. Returns null when there is no reply. Throws
     * CustomException on a top-level error property or on a child with a non-zero ErrorCode. A
     * date that fails to parse is logged and left unset without stopping the loop.
     */
    public ArrayList<EMIDetails> getEMIDetailsList(int smsID, int userID) throws CustomException {

        // sdf1 reads the service's timestamps with a T separator, and sdf reads month/day/year and
        // is used only for the fixed fallback date. Both are created per call, so no formatter
        // instance is shared between calls.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

        SoapHelper soapHelper = new SoapHelper(Configuration.RECHARGE_URL, in.evrolor.utilities.Configuration.USERNAME, "<soap-password>", "GetEMIDetailList", new String[][]{
                {"SMSID", "" + smsID + ""},
                {"UserID", "" + userID},
                {"Source", "M"}
        });

        SoapObject response = (SoapObject) soapHelper.callMethod();

        if (response == null) {
            return null;
        }

        if (response.hasProperty("error")) {
            Log.d("error", "throw error");
            throw new CustomException(response.getPrimitivePropertyAsString("error").toString());
        }

        ArrayList<EMIDetails> emiDetailsArrayList = new ArrayList<>();

        for (int i = 0; i < response.getPropertyCount(); i++) {
            SoapObject temp = (SoapObject) response.getProperty(i);

            if (temp.hasProperty("ErrorCode")) {
                if (!temp.getPrimitivePropertyAsString("ErrorCode").toString().equalsIgnoreCase("0")) {
                    String result = "";
                    if (temp.hasProperty("ErrorMsg")) {
                        result = temp.getPrimitivePropertyAsString("ErrorMsg").toString();
                    }

                    throw new CustomException(result);
                }
            }

            EMIDetails emiDetails = new EMIDetails();

            if (temp.hasProperty("LoanAmount")) {
                emiDetails.setLoanAmount(Double.parseDouble(temp.getPrimitivePropertyAsString("LoanAmount").toString()));
            }
            if (temp.hasProperty("FixEMI")) {
                // FixEMI is stored as the due amount and CurrentEmI as the received amount; the
                // model fields use different names from the reply.
                emiDetails.setDueAmount(Double.parseDouble(temp.getPrimitivePropertyAsString("FixEMI").toString()));
            }
            if (temp.hasProperty("CurrentEmI")) {
                emiDetails.setReceivedAmount(Double.parseDouble(temp.getPrimitivePropertyAsString("CurrentEmI").toString()));
            }
            if (temp.hasProperty("CurrentEMIdate")) {
                try {
                    // When the reply text contains the literal tested here, a fixed date parsed
                    // with sdf is stored instead of the reply value. Otherwise sdf1.parse reads
                    // from the start of the text and ignores anything after the matched part, such
                    // as fractional seconds.
                    if (temp.getPrimitivePropertyAsString("CurrentEMIdate").toString().contains("1775-01-01")) {
                        Date currDate = sdf.parse("1/1/1753");
                        emiDetails.setEmiReceivedDate(currDate);
                    } else {
                        emiDetails.setEmiReceivedDate(sdf1.parse(temp.getPrimitivePropertyAsString("CurrentEMIdate").toString()));
                    }
                } catch (ParseException e) {
                    // A ParseException leaves this date unset but keeps the row.
                    e.printStackTrace();
                }
            }
            if (temp.hasProperty("NextEmiDate")) {
                try {
                    if (temp.getPrimitivePropertyAsString("NextEmiDate").toString().contains("1775-01-01")) {
                        Date currDate = sdf.parse("1/1/1753");
                        emiDetails.setEmiDate(currDate);
                    } else {
                        emiDetails.setEmiDate(sdf1.parse(temp.getPrimitivePropertyAsString("NextEmiDate").toString()));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            emiDetailsArrayList.add(emiDetails);
        }

        return emiDetailsArrayList;
    }

    /**
     * Lists Freedom schemes from GetSchemeList on the static endpoint, which uses its own username
     * and password constants, with Source fixed to R. Each child yields a PackagePriceDetails
     * holding only a scheme id and a name. A null reply throws please try again.; reply text
     * containing lowercase error throws with the error property.
     */
    public ArrayList<PackagePriceDetails> getFreedomPackDetails() throws CustomException {
        SoapHelper soapHelper = new SoapHelper(Configuration.URL_STATIC, Configuration.USERNAME_STATIC, Configuration.PASSWORD_STATIC, "GetSchemeList", new String[][]{
                {"SchemeType", "Freedom"},
                {"Source", "R"}
        });

        SoapObject response = (SoapObject) soapHelper.callMethod();
        if (response == null) {
            throw new CustomException("please try again.");
        }

        if (response.toString().contains("error")) {
            Log.d("error", "throw error");
            throw new CustomException(response.getProperty("error").toString());
        }

        ArrayList<PackagePriceDetails> packagePriceDetails = new ArrayList<>();

        for (int i = 0; i < response.getPropertyCount(); i++) {
            SoapObject temp = (SoapObject) response.getProperty(i);

            PackagePriceDetails packagePriceDetail = new PackagePriceDetails();

            if (temp.hasProperty("SchemeCode")) {
                // SchemeCode is parsed as an integer into the scheme id field, and SchemeName
                // fills the package name.
                packagePriceDetail.setSchemeID(Integer.parseInt(temp.getProperty("SchemeCode").toString()));
            }

            if (temp.hasProperty("SchemeName")) {
                packagePriceDetail.setPackageName(temp.getProperty("SchemeName").toString());
            }

            packagePriceDetails.add(packagePriceDetail);
        }

        return packagePriceDetails;
    }

    /**
     * Loads the slider banner entries from SliderImageForTradeApp. Each child gives an item name,
     * stored as the URL, and an integer item id. Returns null when there is no reply and throws
     * CustomException when an error property is present.
     */
    public ArrayList<SliderImge_ORM> getSliderImageList() throws CustomException {
        SoapHelper soapHelper = new SoapHelper(Configuration.RECHARGE_URL, Configuration.USERNAME, "<soap-password>", "SliderImageForTradeApp", new String[][]{
                {"Type", "TradeApp_Slider_Banner"}
        });

        SoapObject response = (SoapObject) soapHelper.callMethod();
        if (response == null) {
            return null;
        }

        if (response.hasProperty("error")) {
            Log.d("error", "throw error");
            throw new CustomException(response.getProperty("error").toString());
        }

        ArrayList<SliderImge_ORM> sliderImgeArrayList = new ArrayList<>();

        for (int i = 0; i < response.getPropertyCount(); i++) {
            SoapObject temp = (SoapObject) response.getProperty(i);

            SliderImge_ORM sliderImge_orm = new SliderImge_ORM();

            if (temp.hasProperty("ItemName")) {
                sliderImge_orm.setURL(temp.getProperty("ItemName").toString());
            }

            if (temp.hasProperty("ItemID")) {
                sliderImge_orm.set_id(Integer.parseInt(temp.getProperty("ItemID").toString()));
            }

            sliderImgeArrayList.add(sliderImge_orm);
        }

        return sliderImgeArrayList;
    }

    /**
     * Checks a pay-term amount through ValidateFixedPaytermV1 and returns the required amount,
     * advance, message and new package amount in one PackageSwap. OSAmount, UnusedAmount and Flag
     * are fixed to 0 and Source to TradeM. Returns null when there is no reply and throws
     * CustomException on lowercase error in the text or on a non-zero ErrorCode.
     */
    public PackageSwap validateFixedPayterm(int smsId, int zoneID, String packageIds, double newPackageAmount, String process, int wishToPayAmount, int schemeId, int paymentMode) throws CustomException {
        // newPackageAmount is a double, so 299 is sent as "299.0"; wishToPayAmount is an int and
        // goes out as "299".
        SoapHelper soapHelper = new SoapHelper(Configuration.URL_SUBSCRIBER_INFO, Configuration.USERNAME_STATIC, Configuration.PASSWORD_STATIC, "ValidateFixedPaytermV1", new String[][]{
                {"SMSID", smsId + ""},
                {"ZoneID", zoneID + ""},
                {"PackageIDs", packageIds},
                {"NewPackageAmount", newPackageAmount + ""},
                {"OSAmount", "0"},
                {"UnusedAmount", "0"},
                {"Source", "TradeM"},
                {"Process", process},
                {"Flag", "0"},
                {"WishToPay", wishToPayAmount + ""},
                {"SchemeId", schemeId + ""},
                {"PaymentMode", paymentMode + ""}
        });

        SoapObject response = (SoapObject) soapHelper.callMethod();

        if (response == null) {
            return null;
        }

        if (response.toString().contains("error")) {
            Log.d("error", "throw error");
            throw new CustomException(response.getProperty("error").toString());
        }

        if (response.hasProperty("ErrorCode")) {
            if (!response.getPrimitivePropertyAsString("ErrorCode").toString().equalsIgnoreCase("0")) {
                String result = "";
                if (response.hasProperty("ErrorMsg")) {
                    result = response.getPrimitivePropertyAsString("ErrorMsg").toString();
                }

                throw new CustomException(result);
            }
        }

        PackageSwap packageSwap = new PackageSwap();
        if (response.hasProperty("AmountRequired")) {
            // AmountRequired, AdvanceRequest and NewPackageAmount are read with getProperty and
            // parsed as doubles; a missing one leaves the model default.
            packageSwap.setAmountRequired(Double.parseDouble(response.getProperty("AmountRequired").toString()));
        }
        if (response.hasProperty("AdvanceRequest")) {
            packageSwap.setAdvanceRequest(Double.parseDouble(response.getProperty("AdvanceRequest").toString()));
        }
        if (response.hasProperty("Msg")) {
            packageSwap.setPaytermMsg(response.getProperty("Msg").toString());
        }
        if (response.hasProperty("NewPackageAmount")) {
            packageSwap.setNewPackageAmount(Double.parseDouble(response.getProperty("NewPackageAmount").toString()));
        }

        return packageSwap;
    }


    /**
     * Fetches channel number changes since a given time from GetChannelListWithLCN. oldLCN is
     * timestamp text in the yyyy-MM-dd'T'HH:mm:ss form and is parsed into the Date sent as
     * LastModifyDate. Each child becomes an LCN_ORM with channel id, name, old number and new
     * number. A child with a non-zero ErrorCode throws its ErrorDetail, or Error in response when
     * that is absent.
     */
    public ArrayList<LCN_ORM> getLCNList(String oldLCN) throws CustomException {
        // Starts at the current time, so an unparsable oldLCN still leaves a value to send.
        Date date = new Date();
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            // A null oldLCN makes parse throw NullPointerException, which the ParseException catch
            // does not handle.
            date = sdf1.parse(oldLCN);
        } catch (ParseException e) {
            // keeps the current date
        }
        // The parameter is a Date object rather than text, which is why this call uses the HashMap
        // form of SoapHelper instead of the string pairs.
        HashMap<String, Object> param = new HashMap<>();
        param.put("LastModifyDate", date);

        SoapHelper request = new SoapHelper(Configuration.URL_SUBS_APP, Configuration.USERNAME, "<soap-password>", "GetChannelListWithLCN", param);

        SoapObject response = (SoapObject) request.callMethod();

        if (response == null) {
            return null;
        }
        if (response.hasProperty("error")) {
            Log.d("error", "throw error");
            throw new CustomException(response.getProperty("error").toString());
        }
        ArrayList<LCN_ORM> lcns = new ArrayList<LCN_ORM>();
        for (int i = 0; i < response.getPropertyCount(); i++) {
            LCN_ORM lcnOrm = new LCN_ORM();
            SoapObject temp = (SoapObject) response.getProperty(i);
            if (temp.hasProperty("ErrorCode")) {
                if (!temp.getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
                    String result = "Error in response";
                    if (temp.hasProperty("ErrorDetail")) {
                        result = temp.getProperty("ErrorDetail").toString();
                    }
                    throw new CustomException(result);
                }
            }
            if (temp.hasProperty("channelid")) {
                // channelid is lower case in the reply while ChannelName is capitalised; each key
                // is read exactly as written.
                lcnOrm.setChannelID(Integer.parseInt(temp.getPrimitivePropertyAsString("channelid").toString()));
            }
            if (temp.hasProperty("ChannelName")) {
                lcnOrm.setName(temp.getPrimitivePropertyAsString("ChannelName").toString());
            }
            if (temp.hasProperty("OldLCN")) {
                lcnOrm.setOldLCN(temp.getPrimitivePropertyAsString("OldLCN").toString());
            }
            if (temp.hasProperty("NewLCN")) {
                lcnOrm.setNewLCN(temp.getPrimitivePropertyAsString("NewLCN").toString());
            }
            lcns.add(lcnOrm);
        }
        return lcns;
    }


    /**
     * Lists subscribers for one dealer from GetSwitchOffDateOnDealerId, each with card number,
     * switch-off date text, name and mobile number. The date is kept as the text the service
     * sends. Returns null when there is no reply and throws CustomException on an error property.
     */
    public ArrayList<SubsDetailsByDealerID> getSubscriberInfoByDealerId(int dealerId) throws CustomException {
        SoapHelper soapHelper = new SoapHelper(Configuration.URL_SUBS_APP, Configuration.USERNAME, "<soap-password>", "GetSwitchOffDateOnDealerId", new String[][]{
                {"dealerId", String.valueOf(dealerId)}
        });

        SoapObject response = (SoapObject) soapHelper.callMethod();
        if (response == null) {
            return null;
        }

        if (response.hasProperty("error")) {
            Log.d("error", "throw error");
            throw new CustomException(response.getProperty("error").toString());
        }

        ArrayList<SubsDetailsByDealerID> subsDetailsByDealerIDs = new ArrayList<>();

        for (int i = 0; i < response.getPropertyCount(); i++) {
            SoapObject temp = (SoapObject) response.getProperty(i);

            SubsDetailsByDealerID subsDetailsByDealerID = new SubsDetailsByDealerID();

            if (temp.hasProperty("VCNO")) {
                subsDetailsByDealerID.setVcNo(temp.getPrimitivePropertyAsString("VCNO").toString());
            }
            if (temp.hasProperty("SwitchOffDate")) {
                subsDetailsByDealerID.setSwitchoff(temp.getPrimitivePropertyAsString("SwitchOffDate").toString());
            }
            if (temp.hasProperty("Name")) {
                subsDetailsByDealerID.setName(temp.getPrimitivePropertyAsString("Name").toString());
            }
            if (temp.hasProperty("MobileNo")) {
                subsDetailsByDealerID.setMobileNo(temp.getPrimitivePropertyAsString("MobileNo").toString());
            }

            subsDetailsByDealerIDs.add(subsDetailsByDealerID);
        }

        return subsDetailsByDealerIDs;
    }


    /**
     * Fetches informational messages for an add-on selection from GetInfoMessageListForAddOn and
     * returns one InfoMessage per child, holding only its InfoMsg text. loginID is sent as
     * InternalID and regardsTo as TOC, and Source is fixed to M. Returns null when there is no
     * reply and throws CustomException on an error property.
     */
    public ArrayList<InfoMessage> getInfoMessageListForAddOnResult(int userID, int loginID, int offerID, int zoneID, int stateID,
                                                                   String pinCode, int schemeID, int boxType, int offerPackageDetailID,
                                                                   int parentOfferPackageDetailID, String regardsTo, String offerCode,int selectedRegionalLangAddon) throws CustomException {
        SoapHelper soapHelper = new SoapHelper(Configuration.URL_INST, in.evrolor.utilities.Configuration.USERNAME, "<soap-password>", "GetInfoMessageListForAddOn", new String[][]{
                {"UserID", "" + userID + ""},
                {"InternalID", "" + loginID},
                {"OfferId", "" + offerID},
                {"ZoneId", "" + zoneID},
                {"StateId", "" + stateID},
                {"PinCode", "" + pinCode},
                {"SchemeId", "" + schemeID},
                {"BoxType", "" + boxType},
                {"OfferPackageId", "" + offerPackageDetailID},
                {"ParentOfferPackageID", "" + parentOfferPackageDetailID},
                {"TOC", "" + regardsTo},
                {"Source", "M"},
                {"selectedRegionalLangAddOn", "" + selectedRegionalLangAddon},
        });

        SoapObject response = (SoapObject) soapHelper.callMethod();

        if (response == null) {
            return null;
        }

        if (response.hasProperty("error")) {
            Log.d("error", "throw error");
            throw new CustomException(response.getProperty("error").toString());
        }

        ArrayList<InfoMessage> infoMessages = new ArrayList<>();

        for (int i = 0; i < response.getPropertyCount(); i++) {
            SoapObject temp = (SoapObject) response.getProperty(i);

            InfoMessage infoMessage = new InfoMessage();

            if (temp.hasProperty("InfoMsg")) {
                infoMessage.setInfoMsg(temp.getPrimitivePropertyAsString("InfoMsg").toString());
            }
            infoMessages.add(infoMessage);
        }

        return infoMessages;
    }


    /**
     * Searches service complaints by searchNo on the nonstop package endpoint, with type fixed to
     * SRV, and returns one ServiceComplaintDetails per child. The complaint date text is stored
     * through setSwitchoff, and TicketNo must be an integer or NumberFormatException escapes.
     * Returns null when there is no reply and throws CustomException on an error property.
     */
    public ArrayList<ServiceComplaintDetails> getServiceComplaintDetails(String searchNo) throws CustomException {
        SoapHelper soapHelper = new SoapHelper(Configuration.URL_NONSTOP_PKG_URL, Configuration.USERNAME, "<soap-password>", "GetSearchComplaintDetailsList", new String[][]{
                {"searchNo", searchNo},
                {"type", "SRV"}
        });

        SoapObject response = (SoapObject) soapHelper.callMethod();
        if (response == null) {
            return null;
        }

        if (response.hasProperty("error")) {
            Log.d("error", "throw error");
            throw new CustomException(response.getProperty("error").toString());
        }

        ArrayList<ServiceComplaintDetails> serviceComplaintDetails = new ArrayList<>();

        for (int i = 0; i < response.getPropertyCount(); i++) {
            SoapObject temp = (SoapObject) response.getProperty(i);

            ServiceComplaintDetails serviceComplaintDetail = new ServiceComplaintDetails();

            if (temp.hasProperty("VcNo")) {
                serviceComplaintDetail.setVcNo(temp.getPrimitivePropertyAsString("VcNo").toString());
            }
            if (temp.hasProperty("ComplaintDate")) {
                serviceComplaintDetail.setSwitchoff(temp.getPrimitivePropertyAsString("ComplaintDate").toString());
            }
            if (temp.hasProperty("SubscriberName")) {
                serviceComplaintDetail.setName(temp.getPrimitivePropertyAsString("SubscriberName").toString());
            }
            if (temp.hasProperty("CallPhone")) {
                serviceComplaintDetail.setCallPhone(temp.getPrimitivePropertyAsString("CallPhone").toString());
            }
            if (temp.hasProperty("TicketNo")) {
                serviceComplaintDetail.setTicketNo(Integer.parseInt(temp.getPrimitivePropertyAsString("TicketNo").toString()));
            }
            serviceComplaintDetails.add(serviceComplaintDetail);
        }

        return serviceComplaintDetails;
    }

    /**
     * Raises a request for amount against the given entity through InsertEPRSRequest, using its
     * own endpoint and credentials, and returns the reply text. amount is already text and is sent
     * as given. A null reply throws No Response.; a CustomErrorMsg reply throws the text after its
     * first colon; other lowercase error text throws with the error property or the primitive
     * text.
     */
    public String InsertEPRSRequest(Context context, String amount, int isEntityID, String entityType) throws CustomException {
        // Writes the request values and endpoint URL to standard output before the call; the
        // response is printed the same way after it.
        System.out.println("## InsertEPRSRequest request EntityIDis-->" + isEntityID + "EntityType is-->" + entityType + "RequestAmount is-->" + amount+"URL is-->" + Configuration.EPRS_MOBILEAPP_URL );
        SoapHelper soapHelper = new SoapHelper(Configuration.EPRS_MOBILEAPP_URL, Configuration.EPRS_MOBILEAPP_USERNAME, "<eprs-password>", "InsertEPRSRequest", new String[][]{
                {"RequestAmount", "" + amount},
                {"EntityID", "" + isEntityID},
                {"EntityType", "" + entityType}
                });
        Object response = soapHelper.callMethod();
        System.out.println("## InsertEPRSRequest response is-->" + response);
        if (response == null) {
            throw new CustomException("No Response.");
        }
        if (response.toString().contains("CustomErrorMsg")) {
            String msg = response.toString();
            throw new CustomException(msg.substring(msg.indexOf(":") + 1, msg.length()));
        }
        if (response.toString().contains("error")) {
            if (!(response instanceof SoapObject)) {
                throw new CustomException(response.toString());
            }
            SoapObject error = (SoapObject) response;
            throw new CustomException(error.getProperty("error").toString());
        }
        return response.toString();
    }


    /**
     * Reads the hierarchy contact rows for an entity from GetEntityHierarchyDetailById, one
     * HierarchyDetails per child, with names, mobile numbers, and an email and address for the DL
     * level. Returns null when there is no reply. Throws CustomException on a top-level error
     * property, a null child, or a child whose ErrorCode is not 0.
     */
    public ArrayList<HierarchyDetails> getEntityHierarchyDetailById(Context context,int entityID,String entityType) throws CustomException {
        SoapHelper soapHelper = new SoapHelper(Configuration.EPRS_MOBILEAPP_URL, Configuration.EPRS_MOBILEAPP_USERNAME, "<eprs-password>", "GetEntityHierarchyDetailById", new String[][]{
                {"EntityID",""+entityID},
                {"EntityType", ""+entityType}
        });
        SoapObject response = (SoapObject) soapHelper.callMethod();
        if (response == null) {
            return null;
        }
        if (response.hasProperty("error")) {
            Log.d("error", "throw error");
            throw new CustomException(response.getProperty("error").toString());
        }
        ArrayList<HierarchyDetails> hierarchyDetailsArrayList = new ArrayList<>();
        for (int i = 0; i < response.getPropertyCount(); i++) {
            HierarchyDetails hierarchyDetails = new HierarchyDetails();
            SoapObject temp = (SoapObject) response.getProperty(i);
            // A null child ends the whole read with No Data Found rather than being skipped.
            if (temp == null) {
                throw new CustomException("No Data Found");
            }
            if (temp.hasProperty("ErrorCode")) {
                // The failing child's ErrorDesc is used, falling back to Problem in response.;
                // this method reads ErrorDesc where several others read ErrorMsg.
                if (!temp.getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
                    String msg = "Problem in response.";
                    if (temp.hasProperty("ErrorDesc")) {
                        msg = temp.getProperty("ErrorDesc").toString();
                    }
                    throw new CustomException(msg);
                }
            }
            if (temp.hasProperty("CompanyID")) {
                // CompanyID is the only numeric field; ids such as DSID and FOSID are kept as
                // text.
                hierarchyDetails.setCompanyID(Integer.parseInt(temp.getProperty("CompanyID").toString()));
            }
            if (temp.hasProperty("ZMName")) {
                hierarchyDetails.setZMName(temp.getProperty("ZMName").toString());
            }
            if (temp.hasProperty("ZMMobileNo")) {
                hierarchyDetails.setZMMobileNo(temp.getProperty("ZMMobileNo").toString());
            }
            if (temp.hasProperty("DBMName")) {
                hierarchyDetails.setDBMName(temp.getProperty("DBMName").toString());
            }
            if (temp.hasProperty("DBMMobileNo")) {
                hierarchyDetails.setDBMMobileNo(temp.getProperty("DBMMobileNo").toString());
            }
            if (temp.hasProperty("RSMName")) {
                hierarchyDetails.setRSMName(temp.getProperty("RSMName").toString());
            }
            if (temp.hasProperty("RSMMobileNo")) {
                hierarchyDetails.setRSMMobileNo(temp.getProperty("RSMMobileNo").toString());
            }
            if (temp.hasProperty("ASEName")) {
                hierarchyDetails.setASEName(temp.getProperty("ASEName").toString());
            }
            if (temp.hasProperty("ASEMobileNo")) {
                hierarchyDetails.setASEMobileNo(temp.getProperty("ASEMobileNo").toString());
            }
            if (temp.hasProperty("DSID")) {
                hierarchyDetails.setDSID(temp.getProperty("DSID").toString());
            }
            if (temp.hasProperty("DSName")) {
                hierarchyDetails.setDSName(temp.getProperty("DSName").toString());
            }
            if (temp.hasProperty("DSOwnerName")) {
                hierarchyDetails.setDSOwnerName(temp.getProperty("DSOwnerName").toString());
            }
            if (temp.hasProperty("DSMobileNo")) {
                hierarchyDetails.setDSMobileNo(temp.getProperty("DSMobileNo").toString());
            }
            if (temp.hasProperty("FOSID")) {
                hierarchyDetails.setFOSID(temp.getProperty("FOSID").toString());
            }
            if (temp.hasProperty("FOSName")) {
                hierarchyDetails.setFOSName(temp.getProperty("FOSName").toString());
            }
            if (temp.hasProperty("FOSMobileNo")) {
                hierarchyDetails.setFOSMobileNo(temp.getProperty("FOSMobileNo").toString());
            }
            if (temp.hasProperty("DLName")) {
                hierarchyDetails.setDLName(temp.getProperty("DLName").toString());
            }
            if (temp.hasProperty("DLMobileNo")) {
                hierarchyDetails.setDLMobileNo(temp.getProperty("DLMobileNo").toString());
            }
            if (temp.hasProperty("DLEmail")) {
                hierarchyDetails.setDLEmail(temp.getProperty("DLEmail").toString());
            }
            if (temp.hasProperty("DLAddress")) {
                hierarchyDetails.setDLAddress(temp.getProperty("DLAddress").toString());
            }
            hierarchyDetailsArrayList.add(hierarchyDetails);
        }
        return hierarchyDetailsArrayList;
    }


    /**
     * Lists service technician rows for an entity from GetServiceTechnicianByFOSID on the same
     * endpoint, with the same null, error-property, null-child and ErrorCode rules as
     * getEntityHierarchyDetailById. Values are read with getPrimitivePropertyAsString, and the
     * row's EntityBalance is stored as text through setSVTBalance.
     */
    public ArrayList<HierarchyDetails> GetServiceTechnicianByFOSID(Context context,int entityID,String entityType) throws CustomException {
        SoapHelper soapHelper = new SoapHelper(Configuration.EPRS_MOBILEAPP_URL, Configuration.EPRS_MOBILEAPP_USERNAME, "<eprs-password>", "GetServiceTechnicianByFOSID", new String[][]{
                {"EntityID",""+entityID},
                {"EntityType", ""+entityType}
        });
        SoapObject response = (SoapObject) soapHelper.callMethod();
        if (response == null) {
            return null;
        }
        if (response.hasProperty("error")) {
            Log.d("error", "throw error");
            throw new CustomException(response.getProperty("error").toString());
        }
        ArrayList<HierarchyDetails> hierarchyDetailsArrayList = new ArrayList<>();
        for (int i = 0; i < response.getPropertyCount(); i++) {
            HierarchyDetails hierarchyDetails = new HierarchyDetails();
            SoapObject temp = (SoapObject) response.getProperty(i);
            if (temp == null) {
                throw new CustomException("No Data Found");
            }
            if (temp.hasProperty("ErrorCode")) {
                if (!temp.getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
                    String msg = "Problem in response.";
                    if (temp.hasProperty("ErrorDesc")) {
                        msg = temp.getProperty("ErrorDesc").toString();
                    }
                    throw new CustomException(msg);
                }
            }
            if (temp.hasProperty("CompanyID")) {
                hierarchyDetails.setCompanyID(Integer.parseInt(temp.getPrimitivePropertyAsString("CompanyID").toString()));
            }
            if (temp.hasProperty("DSID")) {
                hierarchyDetails.setDSID(temp.getPrimitivePropertyAsString("DSID").toString());
            }
            if (temp.hasProperty("DSName")) {
                hierarchyDetails.setDSName(temp.getPrimitivePropertyAsString("DSName").toString());
            }
            if (temp.hasProperty("DSMobileNo")) {
                hierarchyDetails.setDSMobileNo(temp.getPrimitivePropertyAsString("DSMobileNo").toString());
            }
            if (temp.hasProperty("FOSID")) {
                hierarchyDetails.setFOSID(temp.getPrimitivePropertyAsString("FOSID").toString());
            }
            if (temp.hasProperty("FOSName")) {
                hierarchyDetails.setFOSName(temp.getPrimitivePropertyAsString("FOSName").toString());
            }
            if (temp.hasProperty("FOSMobileNo")) {
                hierarchyDetails.setFOSMobileNo(temp.getPrimitivePropertyAsString("FOSMobileNo").toString());
            }
            if (temp.hasProperty("SFID")) {
                hierarchyDetails.setSFID(temp.getPrimitivePropertyAsString("SFID").toString());
            }
            if (temp.hasProperty("SFName")) {
                hierarchyDetails.setSFName(temp.getPrimitivePropertyAsString("SFName").toString());
            }
            if (temp.hasProperty("SFMobileNo")) {
                hierarchyDetails.setSFMobileNo(temp.getPrimitivePropertyAsString("SFMobileNo").toString());
            }
            if (temp.hasProperty("SVTID")) {
                hierarchyDetails.setSVTID(temp.getPrimitivePropertyAsString("SVTID").toString());
            }
            if (temp.hasProperty("SVTName")) {
                hierarchyDetails.setSVTName(temp.getPrimitivePropertyAsString("SVTName").toString());
            }
            if (temp.hasProperty("SVTMobileNo")) {
                hierarchyDetails.setSVTMobileNo(temp.getPrimitivePropertyAsString("SVTMobileNo").toString());
            }
            if (temp.hasProperty("SVTEmail")) {
                hierarchyDetails.setSVTEmail(temp.getPrimitivePropertyAsString("SVTEmail").toString());
            }
            if (temp.hasProperty("EntityBalance")) {
                hierarchyDetails.setSVTBalance(temp.getPrimitivePropertyAsString("EntityBalance").toString());
            }
            hierarchyDetailsArrayList.add(hierarchyDetails);
        }
        return hierarchyDetailsArrayList;
    }

    /**
     * Registers a complaint of the given type for a subscriber through RegisterComplaint_New on
     * the static endpoint, with Source fixed to dtm, and returns the Result text wrapped in
     * RegisterComplaintResult. A null reply throws please try again.; lowercase error in the text
     * throws with the error property; a non-zero ErrorCode throws its ErrorMsg.
     */
    public RegisterComplaintResult RegisterComplaintDowngrade(int smsID, String vcno, int complaintTypeId, String remarks) throws CustomException {
        SoapHelper request = new SoapHelper(Configuration.URL_STATIC, Configuration.USERNAME_STATIC, Configuration.PASSWORD_STATIC, "RegisterComplaint_New", new String[][]{
                {"smsID", smsID + ""},
                {"vcNo", vcno},
                {"complaintTypeID", complaintTypeId + ""},
                {"complaintDetail", "" + remarks},
                {"Source", "dtm"}
        });

        SoapObject response = (SoapObject) request.callMethod();
        if (response == null) {
            throw new CustomException("please try again.");
        }

        if (response.toString().contains("error")) {
            Log.d("error", "throw error");
            throw new CustomException(response.getProperty("error").toString());
        }

        if (response.hasProperty("ErrorCode")) {
            if (!response.getProperty("ErrorCode").toString().equalsIgnoreCase("0")) {
                String result = "";
                if (response.hasProperty("ErrorMsg")) {
                    result = response.getProperty("ErrorMsg").toString();
                }

                // A duplicate-registration message, detected by substring, is replaced with a
                // fixed customer-facing text before it is thrown; any other ErrorMsg is thrown as
                // received.
                if (result.contains("Same Complaint Already Registered")) {
                    result = "Your request has been already registered and is under process.You will get soon a call back from us.\nAlternatively, you can call 1800-000-0000 for help.\n";
                }
                throw new CustomException(result);
            }
        }

        RegisterComplaintResult registerComplaintResult = new RegisterComplaintResult();
        // Without Result the returned object keeps its default value, so a success reply that
        // lacks Result is not treated as an error here.
        if (response.hasProperty("Result")) {
            registerComplaintResult.setRegisterComplaintNewResult(response.getProperty("Result").toString());
        }

        return registerComplaintResult;
    }

    /**
     * Lists channels for a pack change from GetGainLossChannelListByPackageId, with Flag fixed to
     * L, and keeps only rows whose GainLostFlag equals L ignoring case. selectedPackIDs is a
     * single int sent as text. Returns null when there is no reply and throws CustomException when
     * the reply text contains lowercase error.
     */
    public ArrayList<GainLossChannel> getGainLossChannelList(int smsID, int selectedPackIDs, int LangZoneID) throws CustomException {
        SoapHelper request = new SoapHelper(Configuration.URL_SUBSCRIBER_INFO, Configuration.USERNAME_STATIC, Configuration.PASSWORD_STATIC, "GetGainLossChannelListByPackageId", new String[][]{
                {"SMSID", smsID + ""},
                {"SelectedPackIDs", selectedPackIDs + ""},
                {"Flag", "L"}
        });

        SoapObject response = (SoapObject) request.callMethod();
        if (response == null) {
            return null;
        }

        if (response.toString().contains("error")) {
            Log.d("error", "throw error");
            throw new CustomException(response.getProperty("error").toString());
        }

        ArrayList<GainLossChannel> gainLossChannelArrayList = new ArrayList<>();

        for (int i = 0; i < response.getPropertyCount(); i++) {
            SoapObject temp = (SoapObject) response.getProperty(i);
            GainLossChannel gainLossChannel = new GainLossChannel();

            if (temp.hasProperty("ChannelID")) {
                gainLossChannel.setChannelID(Integer.parseInt(temp.getProperty("ChannelID").toString()));
            }
            if (temp.hasProperty("ChannelName")) {
                gainLossChannel.setChannelName(temp.getProperty("ChannelName").toString());
            }
            if (temp.hasProperty("GainLostFlag")) {
                gainLossChannel.setGainLostFlag(temp.getProperty("GainLostFlag").toString());
            }

            if (temp.hasProperty("ChannelType")) {
                gainLossChannel.setChannelType(temp.getProperty("ChannelType").toString());
            }

            if (temp.hasProperty("Genre")) {
                gainLossChannel.setGenre(temp.getProperty("Genre").toString());
            }

            // Filtering happens after the row is parsed: a row flagged L or l is kept, and one
            // flagged G is dropped. The flag is read back from the model, so a row without
            // GainLostFlag depends on the model's default for that field.
            if (gainLossChannel.getGainLostFlag().equalsIgnoreCase("L")) {
                gainLossChannelArrayList.add(gainLossChannel);
            }
        }
        return gainLossChannelArrayList;
    }
}
