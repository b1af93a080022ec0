/*
 * A request with an SMS ID set by the constructor and a Brand preset to a fixed string.
 */
package in.evrolor.Model;

public class GetExistingPackageListRequest {
    int SMSID;
    String Brand = "DishTV";

    public GetExistingPackageListRequest(int SMSID) {
        this.SMSID = SMSID;
    }
}
