/*
 * Query that asks for one user's attendance over a date range, serialized by Gson with the keys
 * UserID, UserType, From and To.
 */
package in.evrolor.models.attendance;

import com.google.gson.annotations.SerializedName;

public final class ViewAttendanceRequest {

    @SerializedName("UserID")
    private String userID;
    @SerializedName("UserType")
    private String userType;
    /**
     * From and To are passed through exactly as the caller sets them, with no check on their
     * format or on their order.
     */
    @SerializedName("From")
    private String from;
    @SerializedName("To")
    private String to;

    public final String getFrom() {
        return this.from;
    }

    public final String getTo() {
        return this.to;
    }

    public final String getUserID() {
        return this.userID;
    }

    public final String getUserType() {
        return this.userType;
    }

    public final void setFrom(String from) {
        this.from = from;
    }

    public final void setTo(String to) {
        this.to = to;
    }

    public final void setUserID(String userID) {
        this.userID = userID;
    }

    public final void setUserType(String userType) {
        this.userType = userType;
    }
}
