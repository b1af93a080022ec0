/*
 * Fetches offer package details from a SOAP service and turns the reply into a BOOfferPackage. The
 * constructor reads credentials once into header fields. getOfferPackageDetail picks the
 * operation, builds parameters and headers, and passes them to WebServiceClient.invoke. It then
 * either builds the package or stores a message for getErrMsg. METHOD_NAME and errMsg are instance
 * fields shared by every call on the same object, and errMsg is written only on failure paths.
 */
package in.evrolor.model;

import android.content.Context;

import in.evrolor.activity.AppCredentials;
import in.evrolor.utilities.AppState;
import in.evrolor.utilities.ServiceConfig;
import in.evrolor.utilities.GeneralConstants;
import in.evrolor.utilities.WebServiceClient;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class BLRecharge {
    WebServiceClient objWebService = new WebServiceClient();
    GeneralConstants objGeneral = new GeneralConstants();
    ServiceConfig oConfiguration = new ServiceConfig();
    private static final String NAMESPACE = "http://tempuri.org/";
    private String URL = ServiceConfig.serviceUrl;
    private String METHOD_NAME = "";
    private String HeaderPassword;
    private String HeaderUserID;
    private String errMsg;
    String[] data;

    /**
     * Credentials are read once per instance: index 0 becomes the UserID header and index 1 the
     * Password header.
     */
    public BLRecharge() {
        AppCredentials objAppCredentials = new AppCredentials();
        data = objAppCredentials.getCredentials(0);

        this.HeaderPassword = data[1];
        this.HeaderUserID = data[0];
        errMsg = "";
    }

    public String getErrMsg() {
        return errMsg;
    }

    /**
     * Returns null whenever no package is built, in which case getErrMsg may hold the reason; isHd
     * equal to 1 selects the HD operation.
     */
    public BOOfferPackage getOfferPackageDetail(Context cxt, Integer smsId, Integer zoneId, Integer schemeId, Integer offerId, Integer isHd, boolean isPlan) {
        BOOfferPackage offerPackage = null;
        if (isHd == 1) {
            METHOD_NAME = "GetHDOfferPackageDetail";
        } else {
            METHOD_NAME = "GetOfferPackageDetail";
        }
        // Example: userType 1 with isPlan true sends "UD", userType 1 with isPlan false sends an
        // empty string, and userType 2 sends "PX" whatever isPlan is.
        String moduleType = "";

        if (isPlan == true && AppState.getInstance().userType == 1) {
            moduleType = "UD";
        }

        if (AppState.getInstance().userType == 2)
            moduleType = "PX";

        Object[][] params = null;
        Object[][] headers = new Object[][]{{"UserID", this.HeaderUserID}, {"Password", this.HeaderPassword}};

        params = new Object[][]{{"smsID", smsId}, {"offerID", offerId}, {"schemeID", schemeId}, {"zoneID", zoneId}, {"ModuleType", moduleType}};

        SoapSerializationEnvelope envelope =
                new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // ksoap2's dotNet flag formats the envelope for a .NET-style service, which matches the
        // tempuri.org namespace above.
        envelope.dotNet = true;
        SoapObject request = new SoapObject(
                NAMESPACE, METHOD_NAME);

        Object result = objWebService.invoke(URL, METHOD_NAME, cxt, params, headers, envelope, request, true);

        try {
            if (!result.toString().equals(objGeneral.errorResponse)) {
                if (result != null) {
                    if (result.toString().contains("CustomErrCode")) {
                        // A custom error reply is split on '|' and the second field is kept, so
                        // "CustomErrCode: 5|Bad offer" yields "Bad offer".
                        errMsg = result.toString().split("\\|")[1];
                    } else {
                        SoapObject resSOAP = (SoapObject) result;
                        offerPackage = new BOOfferPackage(resSOAP);
                    }
                }

            }
        } catch (NullPointerException exception) {
            errMsg = "Server communication failure. Please try later.";
        } catch (Exception e) {
            // Any other failure, such as a reply that is not a SoapObject, lands here: the message
            // is taken after "CustomErrCode: " and the next '|', falls back to "Error!" if that
            // split fails, or else is the raw reply text.
            if (result.toString().contains("CustomErrCode")) {
                try {
                    errMsg = result.toString().split("CustomErrCode: ")[1].split("\\|")[1];
                } catch (Exception ex) {
                    errMsg = "Error!";
                }
            } else {
                errMsg = result.toString();
            }
            e.printStackTrace();
        }
        return offerPackage;
    }
}
