/*
 * Holds one customer row of an earn-more offer response as eleven immutable String values, fixed
 * in the constructor and read back through getters. Its CustomerDetailID, SMSID, VCNo and
 * DispositionID fields have the same names and type as fields of
 * InsertMPEGCustomerDispositionRequest, so a disposition request can be filled straight from a
 * row. EarnMoreOfferDetailsResponse carries these rows in its DataBody list.
 */
package in.evrolor.Model.earnmore;

public final class EarnMoreCustomerDetails {
    private final String CustomerDetailID;
    private final String EntityID;
    private final String SMSID;
    private final String VCNo;
    private final String CustomerName;
    private final String CustMobileNo;
    private final String CustStatus;
    private final String CustDADays;
    private final String CustFRM;
    /**
     * DispositionID and DispositionDesc repeat the pair held by EarnMoreOfferDisposition, so a
     * row's pair can be compared by ID with entries of the DataRow list.
     */
    private final String DispositionID;
    private final String DispositionDesc;

    /**
     * The parameters are positional and all Strings, so swapping two arguments still compiles.
     * Each one is stored as passed, with no null or format check, so every getter may return null.
     */
    public EarnMoreCustomerDetails(String CustomerDetailID, String EntityID, String SMSID, String VCNo,
                                   String CustomerName, String CustMobileNo, String CustStatus, String CustDADays,
                                   String CustFRM, String DispositionID, String DispositionDesc) {
        this.CustomerDetailID = CustomerDetailID;
        this.EntityID = EntityID;
        this.SMSID = SMSID;
        this.VCNo = VCNo;
        this.CustomerName = CustomerName;
        this.CustMobileNo = CustMobileNo;
        this.CustStatus = CustStatus;
        this.CustDADays = CustDADays;
        this.CustFRM = CustFRM;
        this.DispositionID = DispositionID;
        this.DispositionDesc = DispositionDesc;
    }

    public final String getCustDADays() {
        return this.CustDADays;
    }

    public final String getCustFRM() {
        return this.CustFRM;
    }

    public final String getCustMobileNo() {
        return this.CustMobileNo;
    }

    public final String getCustStatus() {
        return this.CustStatus;
    }

    public final String getCustomerDetailID() {
        return this.CustomerDetailID;
    }

    public final String getCustomerName() {
        return this.CustomerName;
    }

    public final String getDispositionDesc() {
        return this.DispositionDesc;
    }

    public final String getDispositionID() {
        return this.DispositionID;
    }

    public final String getEntityID() {
        return this.EntityID;
    }

    public final String getSMSID() {
        return this.SMSID;
    }

    public final String getVCNo() {
        return this.VCNo;
    }
}
