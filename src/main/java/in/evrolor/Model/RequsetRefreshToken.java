package in.evrolor.Model;

import jsonannotations.Expose;
import jsonannotations.SerializedName;

/**
 * Body with the single ExpiredToken key. No other field is sent.
 */
public class RequsetRefreshToken {
    @SerializedName("ExpiredToken")
    @Expose
    private String expiredToken;

    public String getExpiredToken() {
        return this.expiredToken;
    }

    public void setExpiredToken(String str) {
        this.expiredToken = str;
    }
}
