package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response with the geography of a pin code.
 */
public class PinCodeResponse {

    @SerializedName("GeoLocation")
    @Expose
    private GeoLocation geoLocation;

    public GeoLocation getGeoLocation() {
        return geoLocation;
    }

}
