/*
 * Holds a brand and a scheme identifier that Gson reads and writes under the JSON keys "Brand" and
 * "SchemeId". The Java field spelling ScehmeID therefore does not affect the JSON key.
 */
package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionAmtRequest {
    @Expose
    @SerializedName("Brand")
    private  String brand;
    @Expose
    @SerializedName("SchemeId")
    private  String ScehmeID;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getScehmeID() {
        return ScehmeID;
    }

    public void setScehmeID(String scehmeID) {
        ScehmeID = scehmeID;
    }
}
