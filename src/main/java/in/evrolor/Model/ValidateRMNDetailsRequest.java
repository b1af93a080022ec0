package in.evrolor.Model;

import g9.a_2;
import g9.c_2;

/**
 * No constructor is declared and all four fields are private Strings, so each stays null until its
 * setter is called.
 */
public class ValidateRMNDetailsRequest {

    @c_2("ActionType")
    @a_2
    private String actionType;
    @c_2("Brand")
    @a_2
    private String brand;
    @c_2("MobileType")
    @a_2
    private String mobileType;
    @c_2("SMSID")
    @a_2
    private String smsid;

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getMobileType() {
        return mobileType;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    public String getSmsid() {
        return smsid;
    }

    public void setSmsid(String smsid) {
        this.smsid = smsid;
    }

}
