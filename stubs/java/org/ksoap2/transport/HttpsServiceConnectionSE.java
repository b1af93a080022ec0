// Stand-in for ksoap2's org.ksoap2.transport.HttpsServiceConnectionSE (ksoap2-android, not served here):
// a ServiceConnection over HttpsURLConnection whose socket factory the app sets before the call.
package org.ksoap2.transport;

import java.io.IOException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class HttpsServiceConnectionSE extends ServiceConnectionSE {
    public HttpsServiceConnectionSE(String url, int timeout) throws IOException {
        super(url, timeout);
        if (!(connection instanceof HttpsURLConnection)) {
            throw new IOException("not an https URL: " + url);
        }
    }

    public void setSSLSocketFactory(SSLSocketFactory factory) {
        ((HttpsURLConnection) connection).setSSLSocketFactory(factory);
    }

    public void setHostnameVerifier(HostnameVerifier verifier) {
        ((HttpsURLConnection) connection).setHostnameVerifier(verifier);
    }
}
