// Stand-in for ksoap2's org.ksoap2.transport.HttpsTransportSE (ksoap2-android, not served here):
// HttpTransportSE to https://host:port/file over one HttpsServiceConnectionSE, which the app may
// fetch with getServiceConnection() to set its socket factory before call().
package org.ksoap2.transport;

import java.io.IOException;

public class HttpsTransportSE extends HttpTransportSE {
    protected final String host;
    protected final int port;
    protected final String file;
    private HttpsServiceConnectionSE connection;

    public HttpsTransportSE(String host, int port, String file, int timeout) {
        super("https://" + host + ":" + port + (file.startsWith("/") ? file : "/" + file), timeout);
        this.host = host;
        this.port = port;
        this.file = file;
    }

    /** The connection for the next call; the same one until call() has used it. */
    @Override
    public ServiceConnection getServiceConnection() throws IOException {
        if (connection == null) {
            connection = new HttpsServiceConnectionSE(url, timeout);
        }
        return connection;
    }

    @Override
    public void call(String soapAction, org.ksoap2.SoapEnvelope envelope)
            throws IOException, org.xmlpull.v1.XmlPullParserException {
        try {
            super.call(soapAction, envelope);
        } finally {
            // An HttpURLConnection serves one request; the next call opens a new one.
            connection = null;
        }
    }
}
