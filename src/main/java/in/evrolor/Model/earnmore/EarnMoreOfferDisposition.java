/*
 * Immutable ID and description pair for one disposition entry. EarnMoreOfferDetailsResponse lists
 * these in DataRow, and the ID has the same name and type as the field
 * InsertMPEGCustomerDispositionRequest carries.
 */
package in.evrolor.Model.earnmore;

public final class EarnMoreOfferDisposition {
    private final String DispositionID;
    private final String DispositionDesc;

    public EarnMoreOfferDisposition(String DispositionID, String DispositionDesc) {
        this.DispositionID = DispositionID;
        this.DispositionDesc = DispositionDesc;
    }

    public final String getDispositionDesc() {
        return this.DispositionDesc;
    }

    public final String getDispositionID() {
        return this.DispositionID;
    }
}
