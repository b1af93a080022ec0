/*
 * Queries the app-version SOAP service for two things: the current version string and an app
 * download link. Both requests send app type 9 with the shared UserID/Password header. Each method
 * clears errMsg, calls WebService, and returns the reply's text unparsed, or an empty string when
 * the reply is null. Callers must handle that empty string as "no answer".
 */
package in.evrolor.services;

import android.content.Context;

import in.evrolor.utilities.Configuration;
import in.evrolor.utilities.General;
import in.evrolor.utilities.WebService;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class BLApplication {

    private static final String NAMESPACE = "http://tempuri.org/";
    private String URL = Configuration.APP_VERSION_URL;
    private String METHOD_NAME = "";
    private String HeaderPassword = "YOUR_HEADER_PASSWORD";
    private String HeaderUserID = Configuration.USERNAME;

    WebService objWebService = new WebService();
    General objGeneral = new General();
    /**
     * Public and reset at the start of each call, so it reflects only the latest request.
     */
    public String errMsg = "";

    public String getCurrentVersion() {


        String strAppVersion = "";
        // The reply is returned as one string, so any extra content beyond the version is left for
        // the caller to split.
        METHOD_NAME = "GetCurrentVersionWithServerDateTime";
        errMsg = "";

        Object headerval[][] = new Object[][]{
                {"UserID", this.HeaderUserID},
                {"Password", this.HeaderPassword}};

        Object requestval[][] = new Object[][]{{"appType", 9}};

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        SoapObject soapRequest = new SoapObject(NAMESPACE, this.METHOD_NAME);
        Boolean RecordtypeAddorUpdate = true;

        Object result = objWebService.callWebmentodWithParameters(URL, this.METHOD_NAME, requestval, headerval, envelope, soapRequest, RecordtypeAddorUpdate);

        try {
            // A null reply leaves the empty string, so an empty version means no answer was
            // received.
            if (result != null) {
                strAppVersion = result.toString();
            }

        } catch (NullPointerException npe) {
            errMsg = "Server communication failure. Please try later.";

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return strAppVersion;
    }

    /**
     * Sends userID and userType along with appType 9, and returns the reply text or an empty
     * string when the reply is null.
     */
    public String linkForAppDownLoad(Context context, int userID, String userType) {

        METHOD_NAME = "LinkForAppDownLoad";
        String strDownloadLink = "";
        errMsg = "";

        Object headerval[][] = new Object[][]{
                {"UserID", this.HeaderUserID},
                {"Password", this.HeaderPassword}};

        Object requestval[][] = new Object[][]{{"appType", 9},
                {"userID", userID},
                {"userType", userType}};

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        SoapObject soapRequest = new SoapObject(NAMESPACE, this.METHOD_NAME);
        Boolean RecordtypeAddorUpdate = true;

        Object result = objWebService.callWebmentodWithParameters(URL, this.METHOD_NAME,  requestval, headerval, envelope, soapRequest, RecordtypeAddorUpdate);

        try {
            if (result != null) {
                // The link is whatever the reply's toString yields; no check of its format is done
                // here.
                strDownloadLink = result.toString();
            }
        } catch (NullPointerException npe) {
            errMsg = "Server communication failure. Please try later.";

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return strDownloadLink;
    }
}
