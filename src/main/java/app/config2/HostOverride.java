package app.config2;

/**
 * Points the app at another server. When the system property "backend.url" is set (for example
 * http://127.0.0.1:8080), rebase keeps a URL's path and puts that value in place of its scheme,
 * host and port; unset, every URL stays as it is.
 */
public final class HostOverride {

    private HostOverride() {
    }

    public static String rebase(String url) {
        String base = System.getProperty("backend.url");
        int hostStart = url == null ? -1 : url.indexOf("://");
        if (base == null || base.isEmpty() || hostStart < 0) {
            return url;
        }
        int pathStart = url.indexOf('/', hostStart + 3);
        String root = base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
        return pathStart < 0 ? root : root + url.substring(pathStart);
    }
}
