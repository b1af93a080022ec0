/*
 * Carries a disposition for one customer row: the entity fields, the row's CustomerDetailID, SMSID
 * and VCNo, a DispositionID, and the same five device and app fields as EarnMoreRequest. All
 * eleven values are immutable Strings set in the constructor and read through getters.
 */
package in.evrolor.Model.earnmore;

public final   class InsertMPEGCustomerDispositionRequest {
    private final String EntityType;
    private final String EntityId;
    private final String CustomerDetailID;
    private final String SMSID;
    private final String VCNo;
    /**
     * DispositionID has the same name and type as EarnMoreOfferDisposition.getDispositionID(), so
     * a selected entry's ID can be passed straight in.
     */
    private final String DispositionID;
    private final String CellIMEINo;
    private final String AppVersionNo;
    private final String AppType;
    private final String DeviceID;
    private final String Source;

    /**
     * The eleven parameters are positional and all Strings, so a swapped pair such as SMSID and
     * VCNo compiles and goes unnoticed here. Values are stored exactly as passed.
     */
    public InsertMPEGCustomerDispositionRequest(String EntityType, String EntityId,
                                                String CustomerDetailID, String SMSID,
                                                String VCNo, String DispositionID, String CellIMEINo,
                                                String AppVersionNo, String AppType, String DeviceID,
                                                String Source) {
        this.EntityType = EntityType;
        this.EntityId = EntityId;
        this.CustomerDetailID = CustomerDetailID;
        this.SMSID = SMSID;
        this.VCNo = VCNo;
        this.DispositionID = DispositionID;
        this.CellIMEINo = CellIMEINo;
        this.AppVersionNo = AppVersionNo;
        this.AppType = AppType;
        this.DeviceID = DeviceID;
        this.Source = Source;
    }

    public final String getAppType() {
        return this.AppType;
    }

    public final String getAppVersionNo() {
        return this.AppVersionNo;
    }

    public final String getCellIMEINo() {
        return this.CellIMEINo;
    }

    public final String getCustomerDetailID() {
        return this.CustomerDetailID;
    }

    public final String getDeviceID() {
        return this.DeviceID;
    }

    public final String getDispositionID() {
        return this.DispositionID;
    }

    public final String getEntityId() {
        return this.EntityId;
    }

    public final String getEntityType() {
        return this.EntityType;
    }

    public final String getSMSID() {
        return this.SMSID;
    }

    public final String getSource() {
        return this.Source;
    }

    public final String getVCNo() {
        return this.VCNo;
    }
}
