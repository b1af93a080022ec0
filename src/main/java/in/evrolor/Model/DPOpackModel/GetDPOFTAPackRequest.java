package in.evrolor.Model.DPOpackModel;

import g9.a_2;
import g9.c_2;

/**
 * All fields are primitive int, so a setter never called leaves 0, not null. A zero flag, zone or
 * HD value looks the same as one never set.
 */
public class GetDPOFTAPackRequest {
    @c_2("flag")
    @a_2
    private int flag;
    @c_2("isHD")
    @a_2
    private int isHd;
    @c_2("smsId")
    @a_2
    private int smsId;
    @c_2("zoneId")
    @a_2
    private int zoneId;

    public int getFlag() {
        return flag;
    }

    public int getIsHd() {
        return isHd;
    }

    public int getSmsId() {
        return smsId;
    }

    public int getZoneId() {
        return zoneId;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setIsHd(int isHd) {
        this.isHd = isHd;
    }

    public void setSmsId(int smsId) {
        this.smsId = smsId;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }
}
