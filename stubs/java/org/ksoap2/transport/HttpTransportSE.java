// Stand-in for ksoap2's org.ksoap2.transport.HttpTransportSE (ksoap2-android, not served here).
// call() writes the envelope as SOAP XML, POSTs it with the SOAPAction header, and reads the answer's
// envelope back into the same envelope (bodyIn). An HTTP error that carries XML (a SOAP fault, usually
// status 500) is read like an answer; getResponse() then throws the SoapFault.
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;
import org.kxml2.io.KXmlParser;
import org.kxml2.io.KXmlSerializer;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class HttpTransportSE {
    protected static final String USER_AGENT = "ksoap2-stand-in";
    public static final int DEFAULT_TIMEOUT = 20000;

    protected String url;
    protected int timeout = DEFAULT_TIMEOUT;
    /** When set, requestDump and responseDump keep the XML sent and received. */
    public boolean debug;
    public String requestDump;
    public String responseDump;

    public HttpTransportSE(String url) {
        this(url, DEFAULT_TIMEOUT);
    }

    public HttpTransportSE(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ServiceConnection getServiceConnection() throws IOException {
        return new ServiceConnectionSE(url, timeout);
    }

    /** Whether the connection is closed after each call (the keep-alive transport says no). */
    protected boolean closeConnection() {
        return true;
    }

    public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
        byte[] request = createRequestData(envelope);
        requestDump = debug ? new String(request, StandardCharsets.UTF_8) : null;
        responseDump = null;

        ServiceConnection connection = getServiceConnection();
        connection.setRequestProperty("User-Agent", USER_AGENT);
        if (envelope.version != SoapEnvelope.VER12) {
            connection.setRequestProperty("SOAPAction", soapAction == null ? "\"\"" : soapAction);
            connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
        } else {
            connection.setRequestProperty("Content-Type", "application/soap+xml;charset=utf-8");
        }
        connection.setRequestProperty("Accept-Encoding", "identity");
        if (closeConnection()) {
            connection.setRequestProperty("Connection", "close");
        }
        connection.setRequestMethod("POST");
        connection.setFixedLengthStreamingMode(request.length);
        try {
            try (OutputStream os = connection.openOutputStream()) {
                os.write(request);
                os.flush();
            }
            int status = connection.getResponseCode();
            byte[] answer;
            if (status == 200 || status == 202) {
                answer = readAll(connection.openInputStream());
            } else {
                answer = readAll(connection.getErrorStream());
                String type = connection.getResponseProperty("Content-Type");
                boolean xml = type != null && type.toLowerCase().contains("xml");
                if (!xml || answer.length == 0) {
                    if (debug) {
                        responseDump = new String(answer, StandardCharsets.UTF_8);
                    }
                    throw new HttpResponseException("HTTP request failed, HTTP status: " + status, status);
                }
            }
            if (debug) {
                responseDump = new String(answer, StandardCharsets.UTF_8);
            }
            if (answer.length == 0) {
                // 202 without content (one-way operation): nothing to read.
                envelope.bodyIn = null;
                return;
            }
            parseResponse(envelope, new ByteArrayInputStream(answer));
        } finally {
            if (closeConnection()) {
                connection.disconnect();
            }
        }
    }

    protected byte[] createRequestData(SoapEnvelope envelope) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        KXmlSerializer writer = new KXmlSerializer();
        writer.setOutput(bos, "UTF-8");
        envelope.write(writer);
        writer.flush();
        return bos.toByteArray();
    }

    protected void parseResponse(SoapEnvelope envelope, InputStream is) throws IOException, XmlPullParserException {
        XmlPullParser parser = new KXmlParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(is, null);
        envelope.parse(parser);
    }

    private static byte[] readAll(InputStream is) throws IOException {
        if (is == null) {
            return new byte[0];
        }
        try (InputStream in = is) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                bos.write(buf, 0, n);
            }
            return bos.toByteArray();
        }
    }
}
