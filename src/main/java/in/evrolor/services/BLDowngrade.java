package in.evrolor.services;

import in.evrolor.model.BOCheckVCSTB;
import in.evrolor.utilities.Configuration;
import in.evrolor.utilities.General;
import in.evrolor.utilities.WebService;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * The downgrade check of a subscriber's VC/STB on the recharge SOAP service, the downgrade
 * counterpart of BLRecharge.checkVCSTBDetail. A failure gives null, with the text in getErrCode.
 */
public class BLDowngrade {
	private static final String NAMESPACE = "http://tempuri.org/";
	private static final String METHOD_NAME = "CheckVCSTBDetailForDowngrade";
	private final WebService objWebService = new WebService();
	private final General objGeneral = new General();
	private String errMsg = "";

	public BOCheckVCSTB checkVCSTBDetailForDowngrade(String vcNo, Integer smsID, Integer loginID, String loginType) {
		Object[][] headers = {{"UserID", Configuration.USERNAME}, {"Password", "YOUR_HEADER_PASSWORD"}};
		Object[][] paramsObject = {{"vcNo", vcNo}, {"smsID", smsID}, {"loginID", loginID}, {"loginType", loginType}};
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.dotNet = true;
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		Object objResult = objWebService.callWebmentodWithParameters(Configuration.RECHARGE_URL, METHOD_NAME,
				paramsObject, headers, envelope, request, true);
		if (objResult == null) {
			errMsg = "Server communication failure. Please try later.";
			return null;
		}
		String text = objResult.toString();
		if (text.equals(objGeneral.NOINTERNET)) {
			errMsg = text;
			return null;
		}
		if (text.contains("CustomErrCode")) {
			String[] parts = text.split("\\|");
			errMsg = parts.length > 1 ? parts[1] : "Error!";
			return null;
		}
		if (!(objResult instanceof SoapObject)) {
			errMsg = text;
			return null;
		}
		return new BOCheckVCSTB((SoapObject) objResult);
	}

	public String getErrCode() {
		return errMsg;
	}
}
