package in.evrolor.models.warranty;

import g9.a_2;
import g9.c_2;

/**
 * Same two keys as WarrentyRequest, but this class is not Parcelable. Date is a plain String in
 * whatever format the caller sets.
 */
public class RequestWarrantyStatusNewApi {

    @c_2("SMSID")
    @a_2
    private String sMSID;
    @c_2("Date")
    @a_2
    private String date;

    public String getSMSID() {
        return sMSID;
    }

    public void setSMSID(String sMSID) {
        this.sMSID = sMSID;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
