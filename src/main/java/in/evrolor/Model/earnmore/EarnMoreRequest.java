/*
 * Carries the values of an earn-more request as eight immutable Strings: EntityType, EntityId,
 * OfferCode and five device or app fields (CellIMEINo, AppVersionNo, AppType, DeviceID, Source).
 * The same seven entity and device fields reappear in InsertMPEGCustomerDispositionRequest, so
 * both requests can be built from one set of values.
 */
package in.evrolor.Model.earnmore;

public final class EarnMoreRequest {
    private final String EntityType;
    private final String EntityId;
    private final String OfferCode;
    private final String CellIMEINo;
    private final String AppVersionNo;
    private final String AppType;
    private final String DeviceID;
    private final String Source;

    /**
     * Every argument is a String stored as given, with no null or empty check and no copying.
     */
    public EarnMoreRequest(String EntityType, String EntityId, String OfferCode, String CellIMEINo,
                           String AppVersionNo, String AppType, String DeviceID, String Source) {
        this.EntityType = EntityType;
        this.EntityId = EntityId;
        this.OfferCode = OfferCode;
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

    public final String getDeviceID() {
        return this.DeviceID;
    }

    public final String getEntityId() {
        return this.EntityId;
    }

    public final String getEntityType() {
        return this.EntityType;
    }

    public final String getOfferCode() {
        return this.OfferCode;
    }

    public final String getSource() {
        return this.Source;
    }
}
