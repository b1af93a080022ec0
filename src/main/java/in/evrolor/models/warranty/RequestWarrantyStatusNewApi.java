/*
 * Builds the body of the warranty status request. Gson writes the two strings under "SMSID" and
 * "Date", and the date goes out as whatever text the caller set, with no format check.
 */
package in.evrolor.models.warranty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestWarrantyStatusNewApi {

    @SerializedName("SMSID")
    @Expose
    private String sMSID;
    @SerializedName("Date")
    @Expose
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
