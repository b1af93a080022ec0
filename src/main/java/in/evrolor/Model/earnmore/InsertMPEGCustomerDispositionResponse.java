/*
 * Immutable reply to a disposition insert, holding three String status fields and a single String
 * Data payload. Nothing here interprets the code or parses Data, so callers compare ResponseCode
 * themselves.
 */
package in.evrolor.Model.earnmore;

public final class InsertMPEGCustomerDispositionResponse {
    private final String ResponseCode;
    private final String ResponseMessage;
    private final String ResponseHeader;
    /**
     * Data is a plain String here, unlike the list-shaped payload of EarnMoreOfferDetailsResponse.
     */
    private final String Data;

    public InsertMPEGCustomerDispositionResponse(String ResponseCode, String ResponseMessage,
                                                 String ResponseHeader, String Data) {
        this.ResponseCode = ResponseCode;
        this.ResponseMessage = ResponseMessage;
        this.ResponseHeader = ResponseHeader;
        this.Data = Data;
    }

    public final String getData() {
        return this.Data;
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
