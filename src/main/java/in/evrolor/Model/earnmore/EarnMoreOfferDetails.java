/*
 * Holds one offer description from an earn-more response as ten immutable Strings set once in the
 * constructor. EarnMoreOfferDetailsResponse carries a list of these in DataHeader. EntityType and
 * OfferCode share names with fields of EarnMoreRequest, but that class spells EntityId with a
 * different case from EntityID here.
 */
package in.evrolor.Model.earnmore;

public final class EarnMoreOfferDetails {
    private final String EntityID;
    private final String EntityType;
    private final String OfferName;
    private final String OfferCode;
    private final String OfferID;
    private final String OfferDesc;
    /**
     * OfferURL is kept as a plain String; nothing here parses or validates it.
     */
    private final String OfferURL;
    private final String EntityOfferID;
    private final String EntityOfferDesc;
    private final String CustomerOfferDesc;

    /**
     * The ten String parameters are stored without checks, and argument order must match field
     * order exactly because the compiler cannot catch a swap.
     */
    public EarnMoreOfferDetails(String EntityID, String EntityType, String OfferName, String OfferCode,
                                String OfferID, String OfferDesc, String OfferURL, String EntityOfferID,
                                String EntityOfferDesc, String CustomerOfferDesc) {
        this.EntityID = EntityID;
        this.EntityType = EntityType;
        this.OfferName = OfferName;
        this.OfferCode = OfferCode;
        this.OfferID = OfferID;
        this.OfferDesc = OfferDesc;
        this.OfferURL = OfferURL;
        this.EntityOfferID = EntityOfferID;
        this.EntityOfferDesc = EntityOfferDesc;
        this.CustomerOfferDesc = CustomerOfferDesc;
    }
    public final String getCustomerOfferDesc() {
        return this.CustomerOfferDesc;
    }
    public final String getEntityID() {
        return this.EntityID;
    }
    public final String getEntityOfferDesc() {
        return this.EntityOfferDesc;
    }

    public final String getEntityOfferID() {
        return this.EntityOfferID;
    }

    public final String getEntityType() {
        return this.EntityType;
    }

    public final String getOfferCode() {
        return this.OfferCode;
    }

    public final String getOfferDesc() {
        return this.OfferDesc;

    }
    public final String getOfferID() {
        return this.OfferID;
    }
    public final String getOfferName() {
        return this.OfferName;
    }
    public final String getOfferURL() {
        return this.OfferURL;
    }
}
