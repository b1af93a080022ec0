// Stand-in for ksoap2's org.ksoap2.transport.KeepAliveHttpsTransportSE (ksoap2-android, not served here):
// HttpsTransportSE that leaves the connection open for reuse (no "Connection: close").
package org.ksoap2.transport;

public class KeepAliveHttpsTransportSE extends HttpsTransportSE {
    public KeepAliveHttpsTransportSE(String host, int port, String file, int timeout) {
        super(host, port, file, timeout);
    }

    @Override
    protected boolean closeConnection() {
        return false;
    }
}
