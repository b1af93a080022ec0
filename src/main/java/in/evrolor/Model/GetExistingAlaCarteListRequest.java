/*
 * A request holding one SMS ID, which only the constructor sets. Gson keys it as smsID.
 */
package in.evrolor.Model;

public class GetExistingAlaCarteListRequest {
    int smsID;

    public GetExistingAlaCarteListRequest(int smsID) {
        this.smsID = smsID;
    }
}
