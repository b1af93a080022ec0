/*
 * Public-field request body whose five strings Gson writes under the keys in each @SerializedName.
 * Callers assign the fields directly, and with Gson's default settings any field left null is
 * omitted.
 */
package in.evrolor.models.ominiwatcho;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OTTSubscriberRequest {

    @SerializedName("SearchBy")
    @Expose
    public String searchBy;
    @SerializedName("SearchValue")
    @Expose
    public String searchValue;
    @SerializedName("UserID")
    @Expose
    public String userId;
    @SerializedName("UserType")
    @Expose
    public String userType;
    @SerializedName("organization")
    @Expose
    public String organization;

}
