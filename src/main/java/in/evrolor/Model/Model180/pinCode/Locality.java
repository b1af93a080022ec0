/*
 * Holds one locality from the list in Result_ under "Localities". Gson fills both fields from
 * JSON, and the accessors only read or replace them.
 */
package in.evrolor.Model.Model180.pinCode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Locality {

    /**
     * A String, unlike the Integer ids in the sibling classes, so the id is kept and compared as
     * text.
     */
    @SerializedName("LocalityID")
    @Expose
    private String localityID;
    @SerializedName("LocalityName")
    @Expose
    private String localityName;

    public String getLocalityID() {
        return localityID;
    }

    public String getLocalityName() {
        return localityName;
    }

    public void setLocalityID(String localityID) {
        this.localityID = localityID;
    }

    public void setLocalityName(String localityName) {
        this.localityName = localityName;
    }

}
