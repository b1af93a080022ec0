package in.evrolor.models.mlm_dealer;

import g9.a_2;
import g9.c_2;

/**
 * Asks for a dealer's transactions from FromDate to ToDate, both text. Nothing here checks the
 * format or that FromDate is not after ToDate.
 */
public class TransactionRequest {

    @c_2("DealerID")
    @a_2
    public String dealerId;

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }


    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }

    @c_2("FromDate")
    @a_2
    public String FromDate;

    @c_2("ToDate")
    @a_2
    public String ToDate;
}
