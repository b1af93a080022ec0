package in.evrolor.model.PayTermV2;

import g9.a_2;
import g9.c_2;

public class PayTermV2Request {

    @c_2("Flag")
    @a_2
    private String Flag;
    @c_2("SMSID")
    @a_2
    private String SMSID;

    public String getFlag() {
        return Flag;
    }

    public String getSMSID() {
        return SMSID;
    }

    /**
     * The parameter is lower-case flag and the field is Flag, so the assignment needs no this.
     */
    public void setFlag(String flag) {
        Flag = flag;
    }

    public void setSMSID(String SMSID) {
        this.SMSID = SMSID;
    }
}
