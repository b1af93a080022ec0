/*
 * Carries the parameters of an activation-details lookup (user, ticket number, user type, device,
 * OrgType and SearchType) both as Gson-mapped JSON and as a Parcelable. Callers fill it with the
 * setters. toString turns the current state into JSON, and the Parcel pair copies it between
 * Android components.
 */
package in.evrolor.models.activation_details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.GsonBuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivationDetailsRequest implements Parcelable {

    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("ticketNo")
    @Expose
    private String ticketNo;
    @SerializedName("userType")
    @Expose
    private String userType;
    /**
     * JSON uses the key deviceId even though the field and its accessors say deviceID; the
     * annotation, not the field name, decides the key.
     */
    @SerializedName("deviceId")
    @Expose
    private String deviceID;
    @SerializedName("OrgType")
    @Expose
    private String OrgType;
    @SerializedName("SearchType")
    @Expose
    private String SearchType;

    public ActivationDetailsRequest() {

    }

    /**
     * Uses readValue rather than readString to pair with writeValue, which stores a type tag
     * before each value. The six reads must follow the write order exactly.
     */
    protected ActivationDetailsRequest(Parcel in) {
        userId = (String) in.readValue(String.class.getClassLoader());
        ticketNo = (String) in.readValue(String.class.getClassLoader());
        userType = (String) in.readValue(String.class.getClassLoader());
        deviceID = (String) in.readValue(String.class.getClassLoader());
        OrgType = (String) in.readValue(String.class.getClassLoader());
        SearchType = (String) in.readValue(String.class.getClassLoader());
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getOrgType() {
        return OrgType;
    }

    public String getSearchType() {
        return SearchType;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setOrgType(String orgType) {
        OrgType = orgType;
    }

    public void setSearchType(String searchType) {
        SearchType = searchType;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    @Override
    public String toString() {
        // Builds a fresh Gson on each call and serializes with the @SerializedName keys. Gson
        // leaves out null fields by default, so with only userId "u1" and ticketNo "T9" set, the
        // result is {"userId":"u1","ticketNo":"T9"}.
        return (new GsonBuilder()).create().toJson(this, ActivationDetailsRequest.class);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(userId);
        dest.writeValue(ticketNo);
        dest.writeValue(userType);
        dest.writeValue(deviceID);
        dest.writeValue(OrgType);
        dest.writeValue(SearchType);
    }

    public static final Parcelable.Creator<ActivationDetailsRequest> CREATOR = new Parcelable.Creator<ActivationDetailsRequest>() {
        @Override
        public ActivationDetailsRequest createFromParcel(Parcel source) {
            return new ActivationDetailsRequest(source);
        }

        @Override
        public ActivationDetailsRequest[] newArray(int size) {
            return new ActivationDetailsRequest[size];
        }
    };
}
