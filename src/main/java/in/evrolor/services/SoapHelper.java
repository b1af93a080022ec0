/*
 * Builds a SOAP 1.1 request for a .NET-style web service and sends it over HTTP. Every constructor
 * first calls creatSoapHelper, which creates the request body object, the envelope and an
 * authentication header. The constructor then adds top-level properties or nested objects to that
 * request, and callMethod sends it and returns the reply. Transport and parsing failures are not
 * thrown: callMethod turns them into a SoapObject holding one error property, whose text may come
 * from getErrorMsg. callMethod also records the target host in the shared static
 * Configuration.hostName, which other code can read.
 */
package in.evrolor.services;

import android.util.Log;

import in.evrolor.model.AddOnParent;
import in.evrolor.model.AdvPackageInfo;
import in.evrolor.model.Competitor;
import in.evrolor.model.InsertInsRequestV7_N;
import in.evrolor.model.InstAvdPackage;
import in.evrolor.model.InstSelectedAlacartePackDetails;
import in.evrolor.model.VirtualPack;
import in.evrolor.model.VirtualPackDetail;
import in.evrolor.utilities.Configuration;
import in.evrolor.utilities.MarshalDouble;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLContext;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.MarshalDate;
import org.ksoap2.serialization.MarshalFloat;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;
import org.xmlpull.v1.XmlPullParserException;

public class SoapHelper {

    /**
     * Created by creatSoapHelper together with request, which it carries as its outgoing body, so
     * properties added to request afterwards are the ones sent.
     */
    private SoapSerializationEnvelope envelope;
    private SoapObject request;
    /**
     * Namespace given to the request element and used as the prefix of soapAction; it holds the
     * same text as NAMESPACE.
     */
    private static String soapURL = "http://tempuri.org/";
    private static final String NAMESPACE = "http://tempuri.org/";
    private SSLContext sslContext;
    private String url;
    private URL l_url;
    private String methodName;
    private String soapAction;

    /**
     * Leaves envelope and request unset; callMethod dereferences envelope, so
     * SoapHelperVirtualPackRequest has to run on an instance made this way before it is called.
     */
    SoapHelper() {

    }

    /**
     * Adds each map entry as a top-level property of the request. A HashMap is iterated, so the
     * element order follows hashing, not the order in which the caller inserted entries.
     * creatSoapHelper must run first because it creates request.
     */
    public SoapHelper(String endpoint, String username, String password, String mn, HashMap<String, Object> prop) {
        creatSoapHelper(endpoint, username, password, mn);
        Set<Map.Entry<String, Object>> set = prop.entrySet();
        for (Map.Entry<String, Object> entry : set) {
            request.addProperty(entry.getKey(), entry.getValue());
            Log.d(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    /**
     * Adds each row as a string property in array order. Every row needs at least two elements,
     * name then value; further elements are ignored and a repeated name produces a repeated
     * element.
     */
    public SoapHelper(String endpoint, String username, String password, String mn, String[][] prop) {
        creatSoapHelper(endpoint, username, password, mn);
        Log.d("Method name", mn);
        for (String[] property : prop) {
            Log.d(property[0], "property : " + property[1]);
            request.addProperty(property[0], property[1]);
        }
    }

    /**
     * Sends one objFeedback element holding the prop pairs followed by a CompetitorList child. The
     * pairs pass through a HashMap first, so a repeated name keeps only its last value and the
     * order follows hashing.
     */
    public SoapHelper(ArrayList<Competitor> mList, String endpoint, String username, String password, String mn, String[][] prop) {

        creatSoapHelper(endpoint, username, password, mn);

        SoapObject objFeedback = new SoapObject(NAMESPACE, "objFeedback");

        Map<String, Object> propMap = new HashMap<String, Object>(prop.length);
        for (String[] property : prop) {
            propMap.put(property[0], property[1]);
        }
        Set<Map.Entry<String, Object>> set = propMap.entrySet();

        for (Map.Entry<String, Object> entry : set) {
            objFeedback.addProperty(entry.getKey(), entry.getValue());
            Log.d(entry.getKey(), String.valueOf(entry.getValue()));

        }
        SoapObject soapObject = new SoapObject(NAMESPACE, "CompetitorList");

        // A null or empty list still adds an empty CompetitorList element.
        if (mList != null && mList.size() > 0) {
            for (int i=0; i < mList.size();i++) {
                // Each entry is copied into a new Competitor carrying only ID, remarks and name,
                // and added under the repeated element name Competitor.
                Competitor competitor = new Competitor();
                competitor.setCompID(mList.get(i).getCompID());
                competitor.setCompRemarks(mList.get(i).getCompRemarks());
                competitor.setCompName(mList.get(i).getCompName());
                soapObject.addProperty("Competitor",competitor);
            }
        }

        objFeedback.addSoapObject(soapObject);
        request.addSoapObject(objFeedback);

    }

    /**
     * Adds the package info, its package detail and its HD add-on detail as three sibling
     * top-level properties, each typed by its runtime class. All three objects must be non-null,
     * since getClass is called on each.
     */
    public SoapHelper(String endpoint, String username, String password, String mn, AdvPackageInfo mPackageInfo) {

        creatSoapHelper(endpoint, username, password, mn);


        PropertyInfo packageInfo = new PropertyInfo();
        packageInfo.setName("AdvPackageInfo");
        packageInfo.setValue(mPackageInfo);
        packageInfo.setType(mPackageInfo.getClass());
        this.request.addProperty(packageInfo);

        PropertyInfo packageDetail = new PropertyInfo();
        packageDetail.setName("PackageDetail");
        packageDetail.setValue(mPackageInfo.getmPackageDetail());
        packageDetail.setType(mPackageInfo.getmPackageDetail().getClass());
        this.request.addProperty(packageDetail);

        PropertyInfo hdaddOnDetail = new PropertyInfo();
        hdaddOnDetail.setName("HDAddonDetail");
        hdaddOnDetail.setValue(mPackageInfo.getmHDAddonDetail());
        hdaddOnDetail.setType(mPackageInfo.getmHDAddonDetail().getClass());
        this.request.addProperty(hdaddOnDetail);
    }


    /**
     * Sends the prop pairs as top-level properties, then a listOfferPackageDetail element and a
     * parentAddOnList element, both present even when their lists are null or empty. Pairs pass
     * through a HashMap, so a repeated name keeps the last value and order follows hashing.
     */
    public SoapHelper(String responsePackageTemp, ArrayList<InstSelectedAlacartePackDetails> mSelectedAlacartePackageList, String endpoint, String username, String password, String mn, String[][] prop, ArrayList<AddOnParent> mInstSelectedAddonParentList) {

        creatSoapHelper(endpoint, username, password, mn);
        Map<String, Object> propMap = new HashMap<String, Object>(prop.length);
        for (String[] property : prop) {
            propMap.put(property[0], property[1]);
        }

        Set<Map.Entry<String, Object>> set = propMap.entrySet();

        for (Map.Entry<String, Object> entry : set) {
            request.addProperty(entry.getKey(), entry.getValue());
            Log.d(entry.getKey(), String.valueOf(entry.getValue()));

        }
        SoapObject bdoPackageSelectedData = new SoapObject(NAMESPACE, "listOfferPackageDetail");
        if (mSelectedAlacartePackageList != null && mSelectedAlacartePackageList.size() > 0) {
            for (int y = 0; y < mSelectedAlacartePackageList.size(); y++) {
                // Each selected package is copied field by field into a new object and added as a
                // BOInstallationPackage child of listOfferPackageDetail.
                InstSelectedAlacartePackDetails installationPackage = new InstSelectedAlacartePackDetails();
                installationPackage.setOfferPackageName(mSelectedAlacartePackageList.get(y).getOfferPackageName());
                installationPackage.setSwPackageCodeZT(mSelectedAlacartePackageList.get(y).getSwPackageCodeZT());
                installationPackage.setPrice(mSelectedAlacartePackageList.get(y).getPrice());
                installationPackage.setPackageType(mSelectedAlacartePackageList.get(y).getPackageType());
                installationPackage.setAlaCarteType(mSelectedAlacartePackageList.get(y).getAlaCarteType());
                installationPackage.setAddOnType(mSelectedAlacartePackageList.get(y).getAddOnType());
                installationPackage.setAutoSelect(mSelectedAlacartePackageList.get(y).getAutoSelect());
                installationPackage.setIsMandatory(mSelectedAlacartePackageList.get(y).getIsMandatory());
                installationPackage.setRegionalCount(mSelectedAlacartePackageList.get(y).getRegionalCount());
                installationPackage.setGroupPkgId(mSelectedAlacartePackageList.get(y).getGroupPkgId());
                installationPackage.setDiscountedPrice(mSelectedAlacartePackageList.get(y).getDiscountedPrice());
                installationPackage.setAssociatedPkgPrice(mSelectedAlacartePackageList.get(y).getAssociatedPkgPrice());
                installationPackage.setAsscAlacartePriceWithoutTax(mSelectedAlacartePackageList.get(y).getAsscAlacartePriceWithoutTax());
                installationPackage.setAssociatedPkgId(mSelectedAlacartePackageList.get(y).getAssociatedPkgId());

                bdoPackageSelectedData.addProperty("BOInstallationPackage", installationPackage);

            }

        }
        this.request.addSoapObject(bdoPackageSelectedData);

        SoapObject parentAddonData = new SoapObject(NAMESPACE, "parentAddOnList");
        if (mInstSelectedAddonParentList != null && mInstSelectedAddonParentList.size() > 0) {
            for (int y = 0; y < mInstSelectedAddonParentList.size(); y++) {

                // Only the add-on ID and name are copied into each AddOn child.
                AddOnParent mParentAddOnDetail = new AddOnParent();
                mParentAddOnDetail.setAddonID(mInstSelectedAddonParentList.get(y).getAddonID());
                mParentAddOnDetail.setAddonName(mInstSelectedAddonParentList.get(y).getAddonName());
                parentAddonData.addProperty("AddOn", mParentAddOnDetail);
            }
        }
        this.request.addSoapObject(parentAddonData);
    }

    /**
     * Nests a SelectedPackageDetail element in the request body: five fields of the package, then
     * a PackageRules child holding a newly constructed Package under the name
     * BroadcasterOptimizedPackRequestPackage.
     */
    public SoapHelper(String url, String username, String password, String mn, InstAvdPackage mPackage) {
        creatSoapHelper(url, username, password, mn);
        SoapObject objInIn = new SoapObject(NAMESPACE, "SelectedPackageDetail");
        objInIn.addProperty("schemeId", mPackage.getSchemeId());
        objInIn.addProperty("StateID", mPackage.getStateID());
        objInIn.addProperty("ZoneID", mPackage.getZoneID());
        objInIn.addProperty("IsHD", mPackage.getIsHD());
        objInIn.addProperty("ModuleType", mPackage.getModuleType());
        // This local request shadows the field; it is only the PackageRules child, and
        // this.request below is still the method body.
        SoapObject request = new SoapObject(NAMESPACE, "PackageRules");
        in.evrolor.Model.Package BroadcasterOptimizedPackRequestPackage = new in.evrolor.Model.Package();
        request.addProperty("BroadcasterOptimizedPackRequestPackage", BroadcasterOptimizedPackRequestPackage);
        objInIn.addSoapObject(request);
        this.request.addSoapObject(objInIn);
    }

    /**
     * Flattens the installation request's fields into one objInIn child of the body; the
     * addProperty order here is the element order in the sent XML.
     */
    public SoapHelper(String url, String username, String password, String mn, InsertInsRequestV7_N mInsRequest) {

        creatSoapHelper(url, username, password, mn);
        SoapObject objInIn = new SoapObject(NAMESPACE, "objInIn");
        objInIn.addProperty("UserID", mInsRequest.getUserID());
        objInIn.addProperty("InternalID", mInsRequest.getInternalID());
        objInIn.addProperty("UserType", mInsRequest.getUserType());
        objInIn.addProperty("ConnectionType", mInsRequest.getConnectionType());
        objInIn.addProperty("VoucherFlag", mInsRequest.getVoucherFlag());
        objInIn.addProperty("VoucherNo", mInsRequest.getVoucherNo());
        objInIn.addProperty("VoucherPin", mInsRequest.getVoucherPin());
        objInIn.addProperty("vcNo", mInsRequest.getVcNo());
        objInIn.addProperty("StbNo", mInsRequest.getStbNo());
        objInIn.addProperty("BoxType", mInsRequest.getBoxType());
        objInIn.addProperty("parentType", mInsRequest.getParentType());
        objInIn.addProperty("parentVCTokenNo", mInsRequest.getParentVCTokenNo());
        objInIn.addProperty("SpokenWith", mInsRequest.getSpokenWith());
        objInIn.addProperty("CustomerName", mInsRequest.getCustomerName());
        objInIn.addProperty("MobileNo", mInsRequest.getMobileNo());
        objInIn.addProperty("AltMNo", mInsRequest.getAltMNo());
        objInIn.addProperty("TelOff", mInsRequest.getTelOff());
        objInIn.addProperty("CityId", mInsRequest.getCityId());
        objInIn.addProperty("PinCode", mInsRequest.getPinCode());
        objInIn.addProperty("Address1", mInsRequest.getAddress1());
        objInIn.addProperty("Address2", mInsRequest.getAddress2());
        objInIn.addProperty("OfferPackageID", mInsRequest.getOfferPackageID());
        objInIn.addProperty("ParentOfferPackageID", mInsRequest.getParentOfferPackageID());
        objInIn.addProperty("addMore", mInsRequest.getAddMore());
        objInIn.addProperty("IsODU", mInsRequest.getIsODU());
        objInIn.addProperty("Remarks", mInsRequest.getRemarks());
        objInIn.addProperty("PromoterID", mInsRequest.getPromoterID());
        objInIn.addProperty("EWCAmount", mInsRequest.getEWCAmount());
        objInIn.addProperty("ReqAmount", mInsRequest.getReqAmount());
        objInIn.addProperty("KittyAmount", mInsRequest.getKittyAmount());
        objInIn.addProperty("DealerName", mInsRequest.getDealerName());
        objInIn.addProperty("IsEMI", mInsRequest.getIsEMI());
        objInIn.addProperty("SelectedAlacartePrice", mInsRequest.getSelectedAlacartePrice());
        objInIn.addProperty("LocalityRowId", mInsRequest.getLocalityRowId());
        objInIn.addProperty("FlagOptNonStopoffer", mInsRequest.getFlagOptNonStopoffer());
        objInIn.addProperty("NonStopOfferPrice", mInsRequest.getNonStopOfferPrice());
        objInIn.addProperty("ZoneId", mInsRequest.getZoneId());
        objInIn.addProperty("AdvancePackageId", mInsRequest.getAdvancePackageId());
        objInIn.addProperty("AdvanceAddOnId", mInsRequest.getAdvanceAddOnId());
        objInIn.addProperty("OfferCategory", mInsRequest.getOfferCategory());
        objInIn.addProperty("SelectedAdvanceAddOns", mInsRequest.getSelectedAdvanceAddOns());
        objInIn.addProperty("NonStopKittyPrice", mInsRequest.getNonStopKittyPrice());
        objInIn.addProperty("PayTermId", mInsRequest.getPayTermId());
        objInIn.addProperty("PayTermName", mInsRequest.getPayTermName());
        objInIn.addProperty("VersionNo", mInsRequest.getVersionNo());
        objInIn.addProperty("CellIMEINo", mInsRequest.getCellIMEINo());
        objInIn.addProperty("BizOps", mInsRequest.getBizOps());
        objInIn.addProperty("AllignmentRequired", mInsRequest.getAllignmentRequired());
        objInIn.addProperty("Landmark", mInsRequest.getLandmark());
        objInIn.addProperty("OutletID", mInsRequest.getOutletID());
        // No local named request exists in this constructor, so this is the field holding the
        // method body.
        request.addSoapObject(objInIn);

    }

    /**
     * Resets method name, URL, SOAP action, request body and envelope on every call, so anything
     * added to an earlier request is dropped; it must run before any property is added.
     */
    private void creatSoapHelper(String endpoint, String username, String password, String mn) {
        Log.d("SoapHelper", "Start");
        methodName = mn;
        url = endpoint;
        soapAction = soapURL + methodName;
        request = new SoapObject(soapURL, methodName);
        envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

        Log.d("SoapHelper", "Done");
        // One-element header array holding the authentication element from buildAuthHeader.
        envelope.headerOut = new Element[1];
        Log.d("username", username);
        envelope.headerOut[0] = buildAuthHeader(username, password);
        // Registering these marshals lets the envelope write and read float, date and double
        // property values.
        new MarshalFloat().register(envelope);
        new MarshalDate().register(envelope);
        new MarshalDouble().register(envelope);
        envelope.bodyOut = request;
        // dotNet switches ksoap2 to the element-namespace style .NET services use, and
        // implicitTypes leaves xsi:type attributes off the written values.
        envelope.dotNet = true;
        envelope.implicitTypes = true;
        envelope.encodingStyle = "utf-8";
        envelope.enc = "http://www.w3.org/2003/05/soap-encoding";
        envelope.xsd = "http://www.w3.org/2001/XMLSchema";
        envelope.xsi = "http://www.w3.org/2001/XMLSchema-instance";
        // encodingStyle is assigned twice in this method; this later value is the one in effect.
        envelope.encodingStyle = "http://schemas.xmlsoap.org/soap/encoding/";
    }

    /**
     * Returns an AuthenticationHeader element in NAMESPACE with UserID and Password children whose
     * text is the given credentials.
     */
    private Element buildAuthHeader(String username, String password) {

        Element h = new Element().createElement(NAMESPACE, "AuthenticationHeader");

        Log.d("username", username);

        Element uname = new Element().createElement(NAMESPACE, "UserID");
        uname.addChild(Node.TEXT, username);
        h.addChild(Node.ELEMENT, uname);

        Element pwd = new Element().createElement(NAMESPACE, "Password");
        pwd.addChild(Node.TEXT, password);
        h.addChild(Node.ELEMENT, pwd);

        return h;
    }

    /**
     * Sends the prepared envelope and returns envelope.getResponse(), such as a SoapPrimitive or
     * SoapObject. Failures are caught and returned as a SoapObject named error with one error
     * property holding a message, so callers must check the result's type or content instead of
     * expecting an exception.
     */
    public Object callMethod() {
        Object result = null;
        // Sets the body again, so changes made to request after construction are still sent.
        envelope.setOutputSoapObject(request);
        // Records the host in the shared Configuration.hostName by the first matching substring;
        // the longer host name is tested before the shorter one it contains, which would otherwise
        // match it too. A URL matching none leaves hostName unchanged.
        if (url.contains("static.webservices.satcom.example")) {
            String[] urlSplit = url.split("static.webservices.satcom.example/");
            Configuration.hostName = "static.webservices.satcom.example";
        } else if (url.contains("paygate.example")) {
            String[] urlSplit = url.split("public.webservices.paygate.example/");
            Configuration.hostName = "webservices.paygate.example";
        } else if (url.contains("webservices.satcom.example")) {
            String[] urlSplit = url.split("webservices.satcom.example/");
            Configuration.hostName = "webservices.satcom.example";
        } else if (url.contains("webapi.satcom.example")) {
            String[] urlSplit = url.split("webapi.satcom.example/");
            Configuration.hostName = "webapi.satcom.example";
        }

        try {
            l_url = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        try {

            Log.d("URL", "Http URL=" + url);
            // Timeout of 90000 ms; expiry surfaces as the SocketTimeoutException handled below.
            HttpTransportSE androidHttpTransport = new HttpTransportSE(url, 90000);
            androidHttpTransport.debug = true;
            // Blocking network call; on Android it cannot run on the main thread.
            androidHttpTransport.call(soapAction, envelope);
            //Response with Soap Object is here
            if (envelope != null && envelope.getResponse() != null)
                Log.d("result", envelope.getResponse().toString());
            result = envelope.getResponse();
        } catch (SocketTimeoutException e) {
            // Caught before IOException, of which it is a subclass, so timeouts get this fixed
            // message instead of parsed fault text.
            Log.d("status", "SocketTimeoutException catched");
            result = new SoapObject("Result", "error");
            ((SoapObject) result).addProperty("error", "Server communication problem. Please try again later.");
            e.printStackTrace();
        } catch (IOException e) {
            Log.d("status", "IOException catched");
            e.printStackTrace();
            // When the service answers with a fault, bodyIn holds it and getErrorMsg extracts
            // readable text from its string form; a null bodyIn raises NullPointerException, which
            // falls back to the generic message.
            result = new SoapObject("Result", "error");
            try {
                ((SoapObject) result).addProperty("error", getErrorMsg(envelope.bodyIn.toString()));
                Log.d("result", result.toString());
            } catch (NullPointerException ex) {
                ((SoapObject) result).addProperty("error", "Server communication problem. Please try again later.");
            }
        } catch (XmlPullParserException e) {
            Log.d("status", "XmlPullParserException catched");
            // A reply that cannot be parsed as XML gets a fixed message.
            result = new SoapObject("Result", "error");
            ((SoapObject) result).addProperty("error", "Problem in server response.");
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            // Any other failure, runtime errors included, gets the same fixed message.
            result = new SoapObject("Result", "error");
            ((SoapObject) result).addProperty("error", "Problem in server response.");
        }
        return result;
    }

    /**
     * Picks text out of a .NET fault string by the first marker it contains, tested in this order.
     * Example: "...SqlException: Invalid ID at System.Data..." yields "Invalid ID " with its
     * trailing space. Text with only System.Data gives a fixed message, and text with no marker is
     * returned unchanged.
     */
    public String getErrorMsg(String error) {

        String msg = null;
        try {
            if (error.contains("SqlException: ")) {
                msg = error.split("SqlException: ")[1].split("at System.Data")[0];
            } else if (error.contains("System.Exception")) {
                // Without "at " the whole text is kept; with it, the part between
                // "System.Exception: " and the first word at is taken, e.g. "System.Exception: Bad
                // pin at X" gives "Bad pin ".
                if (error.contains("at "))
                    msg = error.split("System.Exception: ")[1].split("\\bat ")[0];
                else
                    msg = error;
            } else if (error.contains("CustomErrMsg")) {
                msg = error;
            } else if (error.contains("SqlException:")) {
                msg = error.split("SqlException:")[1].split("at System.Data.SqlClient")[0];
            } else if (error.contains("System.Data")) {
                msg = "Server was unable to process request.";
            } else if (error.contains("SoapException")) {
                // Takes the first line after the marker; text with SoapException but no following
                // colon splits into one part, so indexing [1] throws and the catch returns the
                // whole text.
                msg = error.split("SoapException:")[1].split("\n")[0];
            } else {
                msg = error;
            }
        } catch (Exception e) {
            // Unparsable SqlException / System.Exception messages yield no message at all
            if (!error.contains("SqlException") && !error.contains("System.Exception")) {
                e.printStackTrace();
                msg = error;
            }
        }
        return msg;
    }

    private boolean CheckHttpsUrl(URL v_url) {
        if ("https".equals(v_url.getProtocol())) {
            return true;
        } else if ("http".equals(v_url.getProtocol())) {
            return false;
        } else {
            return false;
        }
    }

    /**
     * Rebuilds this instance's envelope and request, then adds the virtual pack as a property
     * typed by its runtime class and an oBOVirtualPackDetailList element, present even when the
     * list is null or empty. mVirtualPack must be non-null; callMethod afterwards sends this body.
     */
    public void SoapHelperVirtualPackRequest(VirtualPack mVirtualPack, ArrayList<VirtualPackDetail> mListVirtualPackDetail, String endpoint, String username, String password, String mn)  // for Virtual Pack
    {

        creatSoapHelper(endpoint, username, password, mn);

        PropertyInfo virtualPack = new PropertyInfo();
        virtualPack.setName("oBOVirtualPack");
        virtualPack.setValue(mVirtualPack);
        virtualPack.setType(mVirtualPack.getClass());
        this.request.addProperty(virtualPack);


        SoapObject virtualPackDetailList = new SoapObject(NAMESPACE, "oBOVirtualPackDetailList");
        if (mListVirtualPackDetail != null && mListVirtualPackDetail.size() > 0) {
            for (int y = 0; y < mListVirtualPackDetail.size(); y++) {
                // Each detail is copied into a new VirtualPackDetail with its two IDs, package
                // code and type, and added as a VirtualPackDetail child.
                VirtualPackDetail mVirtualPackDetail = new VirtualPackDetail();
                mVirtualPackDetail.setVirtualPackDetailID(mListVirtualPackDetail.get(y).getVirtualPackDetailID());
                mVirtualPackDetail.setVirtualPackID(mListVirtualPackDetail.get(y).getVirtualPackID());
                mVirtualPackDetail.setPackageCode(mListVirtualPackDetail.get(y).getPackageCode());
                mVirtualPackDetail.setType(mListVirtualPackDetail.get(y).getType());
                virtualPackDetailList.addProperty("VirtualPackDetail", mVirtualPackDetail);
            }
        }
        this.request.addSoapObject(virtualPackDetailList);

    }


}
