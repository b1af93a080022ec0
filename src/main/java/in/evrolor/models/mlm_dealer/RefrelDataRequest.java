package in.evrolor.models.mlm_dealer;

import g9.a_2;
import g9.c_2;

public class RefrelDataRequest {

    /**
     * The dealer id is sent as text, while entity ids elsewhere are ints.
     */
    @c_2("DealerID")
    @a_2
    public String dealerId;

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }
}
