package in.evrolor.utility;

import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;

/**
 * Builds the TLS context for the HTTPS SOAP transports. Server certificates are checked against
 * the platform's trusted authorities.
 */
public final class SSLContextFactory {

    private static SSLContextFactory instance;

    private SSLContextFactory() {
    }

    public static synchronized SSLContextFactory getInstance() {
        if (instance == null) {
            instance = new SSLContextFactory();
        }
        return instance;
    }

    /** A TLS context for a connection to url, using the default key and trust managers. */
    public SSLContext makeContext(String url) throws GeneralSecurityException {
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, null, null);
        return context;
    }
}
