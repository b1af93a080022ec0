/*
 * Fetches the à la carte packages already held for an SMS id from the subscriber SOAP service and
 * wraps each response row in a BOPaidAlacarte. The request carries the shared UserID/Password
 * header and the smsID parameter. URL is assigned from Configuration.SUBSCRIBER_URL inside the
 * call, so it stays empty until getExistingAlaCarteList runs. Errors are only printed, and the
 * caller gets null.
 */
package in.evrolor.services;

import in.evrolor.model.BOPaidAlacarte;
import in.evrolor.utilities.Configuration;
import in.evrolor.utilities.General;
import in.evrolor.utilities.WebService;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class BLSubscriberInfo {

    private static final String NAMESPACE = "http://tempuri.org/";
    private String URL = "";
    private String METHOD_NAME = "";
    private String HeaderPassword = "YOUR_HEADER_PASSWORD";
    private String HeaderUserID = Configuration.USERNAME;

    WebService objWebService = new WebService();
    General objGeneral = new General();

    public BOPaidAlacarte[] getExistingAlaCarteList(Integer smsID) {
        METHOD_NAME = "GetExistingAlaCarteList";
        Object headerval[][] = new Object[][]{
                {"UserID", this.HeaderUserID},
                {"Password", this.HeaderPassword}};

        Object requestval[][] = new Object[][]{
                {"smsID", smsID}};

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        SoapObject soapRequest = new SoapObject(NAMESPACE, this.METHOD_NAME);
        Boolean RecordtypeAddorUpdate = true;
        // Assigned immediately before the request, so the field always holds the subscriber URL
        // when WebService is called.
        URL = Configuration.SUBSCRIBER_URL;
        Object result = objWebService.callWebmentodWithParameters(URL, this.METHOD_NAME, requestval, headerval, envelope, soapRequest, RecordtypeAddorUpdate);
        BOPaidAlacarte[] aSubscribedAlacarte = null;
        try {
            // A null reply returns null, the same as an error; a reply with zero properties gives
            // an empty array.
            if (result != null) {
                SoapObject Responce = (SoapObject) result;
                aSubscribedAlacarte = new BOPaidAlacarte[Responce.getPropertyCount()];

                for (int i = 0; i < aSubscribedAlacarte.length; i++) {
                    SoapObject Row = (SoapObject) Responce.getProperty(i);
                    aSubscribedAlacarte[i] = new BOPaidAlacarte(Row);
                }
            }

        } catch (Exception exception) {
            exception.printStackTrace();
            aSubscribedAlacarte = null;
        }
        return aSubscribedAlacarte;
    }

}
