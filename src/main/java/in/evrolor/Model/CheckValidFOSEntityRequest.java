/*
 * Holds the four strings for a field-entity check, all set only by the constructor, with no
 * getters, so any serializer has to read the package-private fields directly.
 */
package in.evrolor.Model;

public class CheckValidFOSEntityRequest {
    String EntityIDWithCompanyPrefix;
    String EntityPassword;
    String CellIMSINo;
    String AppVersion;

    public CheckValidFOSEntityRequest(String entityIDWithCompanyPrefix, String entityPassword, String cellIMSINo, String appVersion) {
        EntityIDWithCompanyPrefix = entityIDWithCompanyPrefix;
        EntityPassword = entityPassword;
        CellIMSINo = cellIMSINo;
        AppVersion = appVersion;
    }
}
