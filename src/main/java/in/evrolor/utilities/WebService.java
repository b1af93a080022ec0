/*
 * Sends SOAP requests to .NET-style web services with the ksoap2 library and turns the replies or
 * faults into a return value. Each public method fills a serialization envelope with the method
 * name, optional parameters and an optional AuthenticationHeader, and picks a transport from the
 * URL. It then calls the service with a SOAP action built from the namespace and method name and
 * returns envelope.getResponse(). HTTPS URLs use a keep-alive transport whose host comes from
 * matching known host strings and whose socket factory comes from SSLContextFactory; other URLs
 * use a plain HttpTransportSE. Calls overwrite the static Configuration.hostName and this
 * instance's METHOD_NAME, url, l_url and sslContext, and the parameterized methods reduce server
 * faults to short message strings.
 */
package in.evrolor.utilities;

import android.content.Context;
import android.util.Log;

import in.evrolor.utility.SSLContextFactory;

import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;

import javax.net.ssl.SSLContext;

import org.ksoap2.serialization.MarshalDate;
import org.ksoap2.serialization.MarshalFloat;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.HttpsServiceConnectionSE;
import org.ksoap2.transport.HttpsTransportSE;
import org.ksoap2.transport.KeepAliveHttpsTransportSE;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;

public class WebService {
    /**
     * Overwritten by every call; it names the body element and forms the SOAP action.
     */
    private String METHOD_NAME = "";
    private static final String NAMESPACE = "http://tempuri.org/";
    /**
     * Parsed form of the last URL; only its protocol is read, to choose between the HTTPS and
     * plain transports.
     */
    private URL l_url;
    /**
     * Rebuilt for each HTTPS call from that call's URL and used only for its socket factory.
     */
    private SSLContext sslContext;
    private static final String SOAP_ACTION = "http://tempuri.org/";
    private String strReturnValue = "";
    private General objGeneral = new General();
    /**
     * Timeout in milliseconds for plain HttpTransportSE calls; the HTTPS transport takes
     * Configuration.timeout instead.
     */
    private Integer TimeOut = 60000;
    private String url;

    /**
     * Calls a SOAP method with no parameters and no header. Returns General.NOINTERNET when the
     * connectivity check fails and the envelope response on success. It returns null when anything
     * in the call throws, because the catch never assigns the result.
     */
    public Object callWebmentod(String URL, String mehtodName, Context mContext) {
        this.url = URL;
        if (!this.objGeneral.checkInternet(mContext)) {
            return this.objGeneral.NOINTERNET;
        }
        Object resultRequestSOAP = null;
        Object transportSE;
        try {
            METHOD_NAME = mehtodName;
            Log.d("MethodName: ", mehtodName);
            // 110 is the ksoap2 constant for a SOAP 1.1 envelope.
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
            // split off the service path used by the HTTPS transport
            String[] hostname = null;
            // The longer static host string is tested before the plain one because the plain one
            // is a substring of it and would otherwise match first. Example: a URL ending in
            // services.alpha.example/api/Svc.asmx, split on the host plus slash, gives the scheme
            // part and then api/Svc.asmx, so hostname[1] is the service path.
            if (this.url.contains("static.services.alpha.example")) {
                hostname = this.url.split("static.services.alpha.example/");
                Configuration.hostName = "static.services.alpha.example";
            } else if (this.url.contains("beta.example")) {
                hostname = this.url.split("public.services.beta.example/");
                Configuration.hostName = "services.beta.example";
            } else if (this.url.contains("services.alpha.example")) {
                hostname = this.url.split("services.alpha.example/");
                Configuration.hostName = "services.alpha.example";
            }
            // A malformed URL is only logged; l_url then keeps the value from an earlier call, or
            // stays null on a first call, in which case CheckHttpsUrl throws and the outer catch
            // returns null.
            try {
                this.l_url = new URL(this.url);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            // Only the https protocol takes this branch; every other protocol, including http,
            // goes to the plain transport.
            if (CheckHttpsUrl(this.l_url)) {
                Log.d("URL", "Https URL=" + this.url);
                // Host and port come from the shared Configuration values, and the path is
                // whatever followed the matched host in the URL.
                HttpsTransportSE transport = new KeepAliveHttpsTransportSE(Configuration.hostName, Configuration.port, hostname[1], Configuration.timeout);
                // The SSL context is made for this URL on every call, and its socket factory
                // replaces the connection's default one.
                this.sslContext = SSLContextFactory.getInstance().makeContext(this.url);
                ((HttpsServiceConnectionSE) transport.getServiceConnection()).setSSLSocketFactory(this.sslContext.getSocketFactory());
                // The body element is the method name in the namespace, the shape the dotNet flag
                // below expects.
                SoapObject soapObject = new SoapObject(SOAP_ACTION, METHOD_NAME);
                envelope.bodyOut = soapObject;
                envelope.dotNet = true;
                envelope.implicitTypes = true;
                envelope.encodingStyle = "utf-8";
                envelope.enc = "http://www.w3.org/2003/05/soap-encoding";
                envelope.xsd = "http://www.w3.org/2001/XMLSchema";
                envelope.xsi = "http://www.w3.org/2001/XMLSchema-instance";
                // This replaces the utf-8 value set above, so this encoding URI is the one the
                // envelope carries.
                envelope.encodingStyle = "http://schemas.xmlsoap.org/soap/encoding/";
                envelope.setOutputSoapObject(soapObject);
                // The SOAP action is the namespace followed by the method name, so a method
                // GetItems is called with the namespace plus GetItems.
                transport.call("http://tempuri.org/" + METHOD_NAME, envelope);
            } else {
                SoapObject soapObject1 = new SoapObject(SOAP_ACTION, METHOD_NAME);
                envelope.bodyOut = soapObject1;
                envelope.dotNet = true;
                envelope.implicitTypes = true;
                envelope.encodingStyle = "utf-8";
                envelope.enc = "http://www.w3.org/2003/05/soap-encoding";
                envelope.xsd = "http://www.w3.org/2001/XMLSchema";
                envelope.xsi = "http://www.w3.org/2001/XMLSchema-instance";
                envelope.encodingStyle = "http://schemas.xmlsoap.org/soap/encoding/";
                envelope.setOutputSoapObject(soapObject1);
                // The plain path sends to the full URL as given, with the 60000 ms instance
                // timeout.
                HttpTransportSE transport1 = new HttpTransportSE(URL, this.TimeOut.intValue());
                transport1.call("http://tempuri.org/" + METHOD_NAME, envelope);
            }
            // getResponse reads the first body child; a SOAP fault in the reply makes it throw,
            // which lands in the catch.
            resultRequestSOAP = envelope.getResponse();
        } catch (Exception e) {
            transportSE = this.objGeneral.NOINTERNET;
            e.printStackTrace();
        }
        return resultRequestSOAP;
    }

    /**
     * Same flow as callWebmentod, but with the caller's envelope and request and no connectivity
     * check. On a timeout it returns a fixed message. On any other failure it pulls a short
     * message out of the fault body.
     */
    public Object callWebmentodWithParameters(String URL, String mehtodName, Object[][] params, Object[][] paramsHeader, SoapSerializationEnvelope soapEnvelope, SoapObject request, Boolean addParametes) {
        // Starts as a plain Object, so a fault branch below whose inner parse fails and is ignored
        // hands this placeholder back.
        Object resultRequestSOAP = new Object();
        try {
            METHOD_NAME = mehtodName;
            Log.d("METHOD_NAME", mehtodName);
            Log.d("URL", URL);
            this.url = URL;
            if (addParametes.booleanValue()) {
                // Each params row is read as name then value; rows with a null name are skipped
                // and rows shorter than two entries throw into the catch below.
                for (int i = 0; i < params.length; i++) {
                    if (params[i][0] != null) {
                        request.addProperty(params[i][0].toString(), params[i][1]);
                        Log.d(params[i][0].toString(), String.valueOf(params[i][1]));
                    }
                }
            }
            // With an empty header array, headerOut stays as the caller's envelope had it. Each
            // named header row needs a non-null value, since toString is called on it.
            if (paramsHeader.length > 0) {
                // Every header entry becomes a child of one AuthenticationHeader element in the
                // same namespace, and that element is the envelope's only header.
                Element envelopeNode = new Element().createElement("http://tempuri.org/", "AuthenticationHeader");
                Element[] header = {envelopeNode};
                for (int i = 0; i < paramsHeader.length; i++) {
                    if (paramsHeader[i][0] != null) {
                        Element header1 = new Element().createElement("http://tempuri.org/", paramsHeader[i][0].toString());
                        header1.addChild(Node.TEXT, paramsHeader[i][1].toString());
                        header[0].addChild(Node.ELEMENT, header1);
                    }
                }
                soapEnvelope.headerOut = header;
            }
            // Registering these marshals lets floating-point and Date property values be written
            // into the request.
            new MarshalFloat().register(soapEnvelope);
            new MarshalDate().register(soapEnvelope);
            soapEnvelope.bodyOut = request;
            soapEnvelope.dotNet = true;
            soapEnvelope.implicitTypes = true;
            soapEnvelope.encodingStyle = "utf-8";
            soapEnvelope.enc = "http://www.w3.org/2003/05/soap-encoding";
            soapEnvelope.xsd = "http://www.w3.org/2001/XMLSchema";
            soapEnvelope.xsi = "http://www.w3.org/2001/XMLSchema-instance";
            soapEnvelope.encodingStyle = "http://schemas.xmlsoap.org/soap/encoding/";
            soapEnvelope.setOutputSoapObject(request);
            // Same host matching as in callWebmentod, writing the shared Configuration.hostName
            // that the HTTPS transport reads.
            String[] hostname = null;
            if (this.url.contains("static.services.alpha.example")) {
                hostname = this.url.split("static.services.alpha.example/");
                Configuration.hostName = "static.services.alpha.example";
            } else if (this.url.contains("beta.example")) {
                hostname = this.url.split("public.services.beta.example/");
                Configuration.hostName = "services.beta.example";
            } else if (this.url.contains("services.alpha.example")) {
                hostname = this.url.split("services.alpha.example/");
                Configuration.hostName = "services.alpha.example";
            }
            try {
                this.l_url = new URL(this.url);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            if (CheckHttpsUrl(this.l_url)) {
                Log.d("URL", "Https URL=" + this.url);
                HttpsTransportSE transport = new KeepAliveHttpsTransportSE(Configuration.hostName, Configuration.port, hostname[1], Configuration.timeout);
                this.sslContext = SSLContextFactory.getInstance().makeContext(this.url);
                ((HttpsServiceConnectionSE) transport.getServiceConnection()).setSSLSocketFactory(this.sslContext.getSocketFactory());
                transport.call("http://tempuri.org/" + METHOD_NAME, soapEnvelope);
            } else {
                HttpTransportSE transport1 = new HttpTransportSE(URL, this.TimeOut.intValue());
                // debug makes the transport keep dumps of the request and response.
                transport1.debug = true;
                transport1.call("http://tempuri.org/" + METHOD_NAME, soapEnvelope);
            }
            resultRequestSOAP = soapEnvelope.getResponse();
            Log.i("Response", "Response==" + resultRequestSOAP.toString());
        } catch (SocketTimeoutException e) {
            Log.d("status", "SocketTimeoutException catched");
            e.printStackTrace();
            return "Server communication problem. Please try again later.";
        } catch (Exception e) {
            // bodyIn holds the parsed reply, usually the fault; when it is null, the fixed
            // communication message is returned instead.
            if (soapEnvelope.bodyIn != null) {
                // Example: a fault containing "SqlException: Invalid column at System.Data..."
                // yields "Invalid column ", the text between the marker and the first System.Data
                // frame. If the split fails, the result is left as it was.
                if (soapEnvelope.bodyIn.toString().contains("SqlException: ")) {
                    try {
                        resultRequestSOAP = soapEnvelope.bodyIn.toString().split("SqlException: ")[1].split("at System.Data")[0];
                    } catch (Exception ignored) {
                    }
                } else if (soapEnvelope.bodyIn.toString().contains("System.Exception")) {
                    try {
                        if (soapEnvelope.bodyIn.toString().contains("at ")) {
                            // Example: "System.Exception: Invalid data at X" gives "Invalid data
                            // ", cut at the first word "at ".
                            resultRequestSOAP = soapEnvelope.bodyIn.toString().split("System.Exception: ")[1].split("\\bat ")[0];
                        } else {
                            resultRequestSOAP = soapEnvelope.bodyIn.toString();
                        }
                    } catch (Exception ignored) {
                    }
                } else if (soapEnvelope.bodyIn.toString().contains("CustomErrorCode:")) {
                    // Takes the text after the first "|" up to the faultactor marker. The split
                    // argument is a regex, so its leading dot matches any one character. Example:
                    // "CustomErrorCode:12|Name required.' faultactor" yields "Name required".
                    resultRequestSOAP = soapEnvelope.bodyIn.toString().split("\\|")[1].split(".' faultactor")[0];
                } else if (soapEnvelope.bodyIn.toString().contains("CustomErrMsg")) {
                    // CustomErrMsg faults are returned as the whole fault text.
                    resultRequestSOAP = soapEnvelope.bodyIn.toString();
                } else {
                    try {
                        // Reached only when the spaced marker above did not match, so this handles
                        // "SqlException:" with no following space and cuts the text before the
                        // SqlClient frames.
                        if (soapEnvelope.bodyIn.toString().contains("SqlException:")) {
                            resultRequestSOAP = soapEnvelope.bodyIn.toString().split("SqlException:")[1].split("at System.Data.SqlClient")[0];
                        } else if (soapEnvelope.bodyIn.toString().contains("System.Data")) {
                            // Any other System.Data fault is replaced by a generic message. Other
                            // faults return the whole fault text.
                            resultRequestSOAP = "Server was unable to process request.";
                        } else {
                            resultRequestSOAP = soapEnvelope.bodyIn.toString();
                        }
                    } catch (Exception parseError) {
                        parseError.printStackTrace();
                        // If cutting the text fails, the whole fault text is returned.
                        resultRequestSOAP = soapEnvelope.bodyIn.toString();
                    }
                }
            } else {
                resultRequestSOAP = "Server communication problem. Please try again later.";
            }
            e.printStackTrace();
        }
        return resultRequestSOAP;
    }

    /**
     * Variant that checks connectivity first and returns General.NOINTERNET when offline. It uses
     * the URL argument directly without storing it in url. Its fault parsing cuts System.Exception
     * text at a different stack marker and has no CustomErrorCode branch.
     */
    public Object callWebmentodWithParameters(String URL, String mehtodName, Context mContext, Object[][] params, Object[][] paramsHeader, SoapSerializationEnvelope soapEnvelope, SoapObject request, Boolean addParametes) {
        if (!this.objGeneral.checkInternet(mContext)) {
            return this.objGeneral.NOINTERNET;
        }
        Object resultRequestSOAP = new Object();
        try {
            METHOD_NAME = mehtodName;
            Log.d("METHOD_NAME", mehtodName);
            Log.d("URL", URL);
            if (addParametes.booleanValue()) {
                for (int i = 0; i < params.length; i++) {
                    if (params[i][0] != null) {
                        request.addProperty(params[i][0].toString(), params[i][1]);
                        Log.d(params[i][0].toString(), String.valueOf(params[i][1]));
                    }
                }
            }
            if (paramsHeader.length > 0) {
                Element envelopeNode = new Element().createElement("http://tempuri.org/", "AuthenticationHeader");
                Element[] header = {envelopeNode};
                for (int i = 0; i < paramsHeader.length; i++) {
                    if (paramsHeader[i][0] != null) {
                        Element header1 = new Element().createElement("http://tempuri.org/", paramsHeader[i][0].toString());
                        header1.addChild(Node.TEXT, paramsHeader[i][1].toString());
                        header[0].addChild(Node.ELEMENT, header1);
                    }
                }
                soapEnvelope.headerOut = header;
            }
            new MarshalFloat().register(soapEnvelope);
            new MarshalDate().register(soapEnvelope);
            soapEnvelope.bodyOut = request;
            soapEnvelope.dotNet = true;
            soapEnvelope.implicitTypes = true;
            soapEnvelope.encodingStyle = "utf-8";
            soapEnvelope.enc = "http://www.w3.org/2003/05/soap-encoding";
            soapEnvelope.xsd = "http://www.w3.org/2001/XMLSchema";
            soapEnvelope.xsi = "http://www.w3.org/2001/XMLSchema-instance";
            soapEnvelope.encodingStyle = "http://schemas.xmlsoap.org/soap/encoding/";
            soapEnvelope.setOutputSoapObject(request);
            String[] hostname = null;
            // Nested form of the same host checks, in the same order and for the same substring
            // reason.
            if (URL.contains("static.services.alpha.example")) {
                hostname = URL.split("static.services.alpha.example/");
                Configuration.hostName = "static.services.alpha.example";
            } else {
                if (URL.contains("beta.example")) {
                    hostname = URL.split("public.services.beta.example/");
                    Configuration.hostName = "services.beta.example";
                } else {
                    if (URL.contains("services.alpha.example")) {
                        hostname = URL.split("services.alpha.example/");
                        Configuration.hostName = "services.alpha.example";
                    }
                }
            }
            try {
                this.l_url = new URL(URL);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            // l_url is assigned only when URL parses; otherwise the value from an earlier call
            // decides the branch.
            if (CheckHttpsUrl(this.l_url)) {
                Log.d("URL", "Https URL=" + URL);
                HttpsTransportSE transport = new KeepAliveHttpsTransportSE(Configuration.hostName, Configuration.port, hostname[1], Configuration.timeout);
                this.sslContext = SSLContextFactory.getInstance().makeContext(URL);
                ((HttpsServiceConnectionSE) transport.getServiceConnection()).setSSLSocketFactory(this.sslContext.getSocketFactory());
                transport.call("http://tempuri.org/" + METHOD_NAME, soapEnvelope);
            } else {
                HttpTransportSE transport1 = new HttpTransportSE(URL, this.TimeOut.intValue());
                transport1.debug = true;
                transport1.call("http://tempuri.org/" + METHOD_NAME, soapEnvelope);
            }
            resultRequestSOAP = soapEnvelope.getResponse();
            Log.i("Response", "Response==" + resultRequestSOAP.toString());
        } catch (Exception e) {
            if (soapEnvelope.bodyIn != null) {
                if (soapEnvelope.bodyIn.toString().contains("SqlException: ")) {
                    try {
                        resultRequestSOAP = soapEnvelope.bodyIn.toString().split("SqlException: ")[1].split("at System.Data")[0];
                    } catch (Exception ignored) {
                    }
                } else if (soapEnvelope.bodyIn.toString().contains("System.Exception")) {
                    try {
                        // Cuts the System.Exception text at the stack marker checked here; without
                        // that marker the whole fault text is returned.
                        if (soapEnvelope.bodyIn.toString().contains("at DishMagic.")) {
                            resultRequestSOAP = soapEnvelope.bodyIn.toString().split("System.Exception: ")[1].split("at DishMagic.")[0];
                        } else {
                            resultRequestSOAP = soapEnvelope.bodyIn.toString();
                        }
                    } catch (Exception ignored) {
                    }
                } else if (soapEnvelope.bodyIn.toString().contains("CustomErrMsg")) {
                    resultRequestSOAP = soapEnvelope.bodyIn.toString();
                } else {
                    try {
                        if (soapEnvelope.bodyIn.toString().contains("SqlException:")) {
                            resultRequestSOAP = soapEnvelope.bodyIn.toString().split("SqlException:")[1].split("at System.Data.SqlClient")[0];
                        } else if (soapEnvelope.bodyIn.toString().contains("System.Data")) {
                            // Other System.Data faults are replaced by this generic message.
                            resultRequestSOAP = "Server was unable to process request.";
                        } else {
                            resultRequestSOAP = soapEnvelope.bodyIn.toString();
                        }
                    } catch (Exception parseError) {
                        parseError.printStackTrace();
                        resultRequestSOAP = soapEnvelope.bodyIn.toString();
                    }
                }
            } else {
                // A timeout also lands here, since no SocketTimeoutException handler comes before
                // this one.
                resultRequestSOAP = "Server communication problem. Please try again later.";
            }
            e.printStackTrace();
        }
        return resultRequestSOAP;
    }

    /**
     * Sends the caller's request as is, adding no parameters, over a plain HttpTransportSE to the
     * full URL. It skips host matching and the custom SSL socket factory. Returns NOINTERNET when
     * offline, the response on success, and null on any failure, with no fault-text parsing.
     */
    public Object callWebmentodWithoutParameters(String URL, String mehtodName, Context mContext, Object[][] paramsHeader, SoapSerializationEnvelope soapEnvelope, SoapObject request) {
        if (!this.objGeneral.checkInternet(mContext)) {
            return this.objGeneral.NOINTERNET;
        }
        Object resultRequestSOAP = new Object();
        try {
            METHOD_NAME = mehtodName;
            if (paramsHeader.length > 0) {
                Element envelopeNode = new Element().createElement("http://tempuri.org/", "AuthenticationHeader");
                Element[] header = {envelopeNode};
                for (int i = 0; i < paramsHeader.length; i++) {
                    if (paramsHeader[i][0] != null) {
                        Element header1 = new Element().createElement("http://tempuri.org/", paramsHeader[i][0].toString());
                        header1.addChild(Node.TEXT, paramsHeader[i][1].toString());
                        header[0].addChild(Node.ELEMENT, header1);
                    }
                }
                soapEnvelope.headerOut = header;
            }
            new MarshalFloat().register(soapEnvelope);
            new MarshalDate().register(soapEnvelope);
            soapEnvelope.bodyOut = request;
            soapEnvelope.dotNet = true;
            soapEnvelope.implicitTypes = true;
            soapEnvelope.encodingStyle = "utf-8";
            soapEnvelope.enc = "http://www.w3.org/2003/05/soap-encoding";
            soapEnvelope.xsd = "http://www.w3.org/2001/XMLSchema";
            soapEnvelope.xsi = "http://www.w3.org/2001/XMLSchema-instance";
            soapEnvelope.encodingStyle = "http://schemas.xmlsoap.org/soap/encoding/";
            soapEnvelope.setOutputSoapObject(request);
            // The whole URL and the instance timeout go to the transport whatever the scheme is.
            HttpTransportSE transport = new HttpTransportSE(URL, this.TimeOut.intValue());
            transport.call("http://tempuri.org/" + METHOD_NAME, soapEnvelope);
            resultRequestSOAP = soapEnvelope.getResponse();
        } catch (Exception e) {
            e.printStackTrace();
            resultRequestSOAP = null;
        }
        return resultRequestSOAP;
    }

    /**
     * Returns true only for the https protocol; http and every other protocol give false. A null
     * url makes getProtocol throw, which each caller's outer catch handles.
     */
    private boolean CheckHttpsUrl(URL url) {
        String protocol = url.getProtocol();
        if ("https".equals(protocol)) {
            return true;
        }
        if (!"http".equals(protocol)) {
            return false;
        }
        return false;
    }
}
