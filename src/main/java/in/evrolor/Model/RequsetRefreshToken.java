/*
 * Gson request body with one field, sent as {"ExpiredToken": value}. Default Gson omits the key
 * entirely while the field is null.
 */
package in.evrolor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequsetRefreshToken {
    @SerializedName("ExpiredToken")
    @Expose
    private String expiredToken;

    public String getExpiredToken() {
        return this.expiredToken;
    }

    public void setExpiredToken(String expiredToken) {
        this.expiredToken = expiredToken;
    }
}
