/*
 * Wraps one earn-more offer reply: three String status fields plus three lists. DataHeader holds
 * EarnMoreOfferDetails, DataBody holds EarnMoreCustomerDetails and DataRow holds
 * EarnMoreOfferDisposition. Everything is set in the constructor and returned through getters.
 */
package in.evrolor.Model.earnmore;

import java.util.ArrayList;

public final class EarnMoreOfferDetailsResponse {
    private final String ResponseCode;
    private final String ResponseMessage;
    private final String ResponseHeader;
    /**
     * The final fields fix which list objects are held, not what those lists contain. Getters hand
     * back the same ArrayList references, so adding to or clearing a returned list changes this
     * response too. A null list passed in is returned as null.
     */
    private final ArrayList<EarnMoreOfferDetails> DataHeader;
    private final ArrayList<EarnMoreCustomerDetails> DataBody;
    private final ArrayList<EarnMoreOfferDisposition> DataRow;

    public EarnMoreOfferDetailsResponse(String ResponseCode, String ResponseMessage,
                                        String ResponseHeader,
                                        ArrayList<EarnMoreOfferDetails> DataHeader,
                                        ArrayList<EarnMoreCustomerDetails> DataBody,
                                        ArrayList<EarnMoreOfferDisposition> DataRow) {
        this.ResponseCode = ResponseCode;
        this.ResponseMessage = ResponseMessage;
        this.ResponseHeader = ResponseHeader;
        this.DataHeader = DataHeader;
        this.DataBody = DataBody;
        this.DataRow = DataRow;
    }

    public final ArrayList<EarnMoreCustomerDetails> getDataBody() {
        return this.DataBody;
    }

    public final ArrayList<EarnMoreOfferDetails> getDataHeader() {
        return this.DataHeader;
    }

    public final ArrayList<EarnMoreOfferDisposition> getDataRow() {
        return this.DataRow;
    }

    public final String getResponseCode() {
        return this.ResponseCode;
    }

    public final String getResponseHeader() {
        return this.ResponseHeader;
    }

    public final String getResponseMessage() {
        return this.ResponseMessage;
    }
}
