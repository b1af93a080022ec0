/*
 * Fetches paid à la carte package lists from a SOAP service at the recharge URL and turns each
 * response row into a model object. Both fetch methods build a UserID/Password header and a
 * parameter table, send them through WebService, and return an array with one object per response
 * property. On failure they return null and write a message to errMsg, which getErrCode exposes.
 * errMsg is written only on failure paths, so read it right after the call whose result was null.
 */
package in.evrolor.services;

import android.content.Context;
import android.util.Log;

import in.evrolor.model.BOAlacarteItem;
import in.evrolor.model.BOOfferPackageDetail;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Configuration;
import in.evrolor.utilities.General;
import in.evrolor.utilities.WebService;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class BLAlacarteItems {

    private static final String NAMESPACE = "http://tempuri.org/";
    private String URL = Configuration.RECHARGE_URL;
    /**
     * Set by each fetch before the request is built; it names the operation passed to WebService
     * and the SoapObject.
     */
    private String METHOD_NAME = "";
    private String HeaderPassword = "YOUR_HEADER_PASSWORD";
    private String HeaderUserID = Configuration.USERNAME;
    /**
     * Message from the most recent failure on this instance; empty until one occurs.
     */
    private String errMsg = "";

    WebService objWebService = new WebService();
    General objGeneral = new General();
    Configuration oConfiguration = new Configuration();

    /**
     * Returns one BOAlacarteItem per response property, an empty array when the reply has zero
     * properties, or null on any failure.
     */
    public BOAlacarteItem[] getAlacarteItems(String smsStbNo, Integer schemeCode, Integer zoneID, Integer smsID, Integer isHDSubs) {
        METHOD_NAME = "GetPaidAlaCartePackageListZT";
        Object headerval[][] = new Object[][]{
                {"UserID", this.HeaderUserID},
                {"Password", this.HeaderPassword}};

        Object requestval[][] = new Object[][]{{"vcNo", smsStbNo},
                {"SchemeID", schemeCode},
                {"ZoneID", zoneID},
                {"SMSID", smsID},
                {"isHDSubs", isHDSubs},
                {"BizOps", ApplicationProperties.getInstance().SWITCH_APP}};
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // Makes ksoap2 encode the request in the form .NET web services expect.
        envelope.dotNet = true;
        SoapObject soapRequest = new SoapObject(NAMESPACE, this.METHOD_NAME);
        Boolean RecordtypeAddorUpdate = true;

        Object result = objWebService.callWebmentodWithParameters(URL, this.METHOD_NAME, requestval, headerval, envelope, soapRequest, RecordtypeAddorUpdate);
        BOAlacarteItem[] aCarteItem = null;
        try {
            // A null result throws at the toString call and is handled by the NullPointerException
            // catch below. A result equal to General.NOINTERNET takes the else branch; both cases
            // give the communication-failure message.
            if (!result.toString().equals(objGeneral.NOINTERNET) && result != null) {

                // Server errors come back as text containing CustomErrCode and a '|' separated message
                if (result.toString().contains("CustomErrCode")) {
                    // For a reply such as "CustomErrCode: 12|Invalid VC", splitting on '|' gives
                    // "Invalid VC" at index 1. A reply without '|' throws here and falls to the
                    // general handler.
                    errMsg = result.toString().split("\\|")[1];
                } else {
                    // A reply that is not a SoapObject throws ClassCastException here, and the
                    // general handler below turns it into errMsg.
                    SoapObject Responce = (SoapObject) result;
                    aCarteItem = new BOAlacarteItem[Responce.getPropertyCount()];

                    Log.i("", "");

                    for (int i = 0; i < aCarteItem.length; i++) {

                        // Each child property is one row, and each row becomes one array element
                        // in the same order.
                        SoapObject Row = (SoapObject) Responce.getProperty(i);
                        aCarteItem[i] = new BOAlacarteItem(Row);

                    }

                }

            } else {
                errMsg = "Server communication failure. Please try later.";
            }

        } catch (NullPointerException npe) {
            aCarteItem = null;
            errMsg = "Server communication failure. Please try later.";

        } catch (Exception exception) {
            aCarteItem = null;
            // This second attempt takes the text after "CustomErrCode: " and then the part after
            // its first '|'. Any failure there leaves "Error!".
            if (result.toString().contains("CustomErrCode")) {
                try {
                    errMsg = result.toString().split("CustomErrCode: ")[1].split("\\|")[1];
                } catch (Exception ex) {
                    errMsg = "Error!";
                }
            } else {
                // For other exceptions, the raw reply text becomes the message the caller sees.
                errMsg = result.toString();
            }
            exception.printStackTrace();
        }
        return aCarteItem;
    }

    /**
     * Same flow and error handling as getAlacarteItems, but it uses the South operation and its
     * own parameters, and it passes the Context to WebService.
     */
    public BOOfferPackageDetail[] GetPaidAlaCartePackageListSouth(Context context, Integer smsID, Integer mainPackID, Integer zoneID, Integer isHDSubs, Integer excluseAlaCartePackageID1, String excluseAlaCartePackageID2) {

        METHOD_NAME = "GetPaidAlaCartePackageListSouthZT";
        Object headerval[][] = new Object[][]{
                {"UserID", this.HeaderUserID},
                {"Password", this.HeaderPassword}};

        // mainPackID is sent under the name schemeID.
        Object requestval[][] = new Object[][]{
                {"smsID", smsID},
                {"schemeID", mainPackID},
        {"zoneID", zoneID},
        {"isHDSubs", isHDSubs},
        {"excluseAlaCartePackageID1", excluseAlaCartePackageID1},
        {"excluseAlaCartePackageID2", excluseAlaCartePackageID2}
        };

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        SoapObject soapRequest = new SoapObject(NAMESPACE, this.METHOD_NAME);
        Boolean RecordtypeAddorUpdate = true;

        Object result = objWebService.callWebmentodWithParameters(URL, this.METHOD_NAME,context, requestval, headerval, envelope, soapRequest, RecordtypeAddorUpdate);
        BOOfferPackageDetail[] aBoOfferPackageDetail = null;
        try {
            if (!result.toString().equals(objGeneral.NOINTERNET) && result != null) {

                if (result.toString().contains("CustomErrCode")) {
                    errMsg = result.toString().split("\\|")[1];
                } else {
                    SoapObject Responce = (SoapObject) result;
                    aBoOfferPackageDetail = new BOOfferPackageDetail[Responce.getPropertyCount()];

                    for (int i = 0; i < aBoOfferPackageDetail.length; i++) {

                        SoapObject Row = (SoapObject) Responce.getProperty(i);
                        aBoOfferPackageDetail[i] = new BOOfferPackageDetail(Row);

                    }

                }

            } else {
                errMsg = "Server communication failure. Please try later.";
            }

        } catch (NullPointerException npe) {
            aBoOfferPackageDetail = null;
            errMsg = "Server communication failure. Please try later.";

        } catch (Exception exception) {
            aBoOfferPackageDetail = null;
            if (result.toString().contains("CustomErrCode")) {
                try {
                    errMsg = result.toString().split("CustomErrCode: ")[1].split("\\|")[1];
                } catch (Exception ex) {
                    errMsg = "Error!";
                }
            } else {
                errMsg = result.toString();
            }
            exception.printStackTrace();
        }
        return aBoOfferPackageDetail;
    }

    /**
     * Returns the last failure message stored on this instance, or an empty string if no failure
     * has happened yet.
     */
    public String getErrCode() {
        return errMsg;
    }


}
