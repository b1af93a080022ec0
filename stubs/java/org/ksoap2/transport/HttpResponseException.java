// Stand-in for ksoap2's org.ksoap2.transport.HttpResponseException (ksoap2-android, not served here):
// the service answered with an HTTP status other than 200/202 and no SOAP envelope.
package org.ksoap2.transport;

import java.io.IOException;

public class HttpResponseException extends IOException {
    private final int statusCode;

    public HttpResponseException(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
