/*
 * Request body that asks for one user's bid history between two dates, serialized by Gson under
 * the lower-case keys userid, fdate and tdate.
 */
package in.evrolor.models.bidhisotry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class BidHistoryRequest {

    @Expose
    @SerializedName("userid")
    private String userid;
    /**
     * Both dates are strings passed through unchecked, so the caller sets their format and order.
     */
    @Expose
    @SerializedName("fdate")
    private String fdate;
    @Expose
    @SerializedName("tdate")
    private String tdate;

    public final String getFdate() {
        return this.fdate;
    }

    public final String getTdate() {
        return this.tdate;
    }

    public final String getUserid() {
        return this.userid;
    }

    public final void setFdate(String fdate) {
        this.fdate = fdate;
    }

    public final void setTdate(String tdate) {
        this.tdate = tdate;
    }

    public final void setUserid(String userid) {
        this.userid = userid;
    }


}
