/*
 * Request body whose public fields callers set directly, with no accessors. Gson writes each field
 * under its @SerializedName key, which mixes capitalized keys with the lowercase organization key.
 */
package in.evrolor.models.ominiwatcho;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActiveSubscriptionsPlanRequest {

    @SerializedName("Source")
    @Expose
    public String source;
    @SerializedName("organization")
    @Expose
    public String organization;
    @SerializedName("OTTSMSID")
    @Expose
    public String OTTSMSID;
    @SerializedName("UserID")
    @Expose
    public String userID;
    @SerializedName("UserType")
    @Expose
    public String userType;

}
