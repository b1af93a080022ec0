/*
 * Calls utility web service methods through SoapHelper and turns their replies into strings,
 * raising CustomException when a call fails or answers with an error.
 */
package in.evrolor.services;

import android.util.Log;

import in.evrolor.utilities.Configuration;
import in.evrolor.utilities.CustomException;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class UtilityService {
    /**
     * Holds the last reply string from reconfirmPackages on this instance.
     */
    private String data = "";

    /**
     * Integers become string properties by concatenation, e.g. SmsId 42 becomes "42". A reply that
     * is not a SoapPrimitive, such as the error SoapObject from callMethod, fails the cast and is
     * rethrown as CustomException with the cast's message.
     */
    public String reconfirmPackages(int SmsId, String VCno, int UserID, String UserType, String RMN) throws CustomException {
        SoapHelper request = new SoapHelper(
                Configuration.UTILITY_URL,
                Configuration.USERNAME,
                "PLACEHOLDER_PASSWORD",
                "ReconfirmPackagesForMobile",
                new String[][]{
                        {"SmsId", SmsId + ""},
                        {"VCno", VCno},
                        {"UserID", UserID + ""},
                        {"UserType", UserType},
                        {"RMN", RMN}
                });
        try {
            data = ((SoapPrimitive) request.callMethod()).toString();
            return data;
        } catch (Exception e) {
            throw new CustomException(e.getMessage());
        }
    }

    public String getSubscriber(String vcno) throws CustomException {
        SoapHelper request = new SoapHelper(
                Configuration.UTILITY_URL,
                Configuration.USERNAME,
                "PLACEHOLDER_PASSWORD",
                "GetSubscriber",
                new String[][]{
                        {"VCNo", vcno}
                });
        // callMethod reports failures as a SoapObject rather than throwing, so the reply is
        // inspected here.
        Object response = request.callMethod();
        if (response == null) {
            throw new CustomException("No response");
        } else if (response.toString().contains("error")) {
            Log.d("error", "throw error");
            if (!(response instanceof SoapObject)) {
                throw new CustomException(response.toString());
            }
            SoapObject error = (SoapObject) response;
            throw new CustomException(error.getProperty("error").toString());
        } else {
            return response.toString();
        }
    }
}
