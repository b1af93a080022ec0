/*
 * Holds four search values, set once through the only constructor. There are no accessors, and the
 * fields are package-private.
 */
package in.evrolor.Model;

public class TransactionDetailByTranIdVCRequest {

    String EntityType;
    int EntityID;
    String SearchBy;
    String VcNoTranID;

    public TransactionDetailByTranIdVCRequest(String entityType, int entityId, String searchBy, String vcNoTranId) {
        this.EntityType = entityType;
        this.EntityID = entityId;
        this.SearchBy = searchBy;
        this.VcNoTranID = vcNoTranId;

    }
}
