/*
 * Carries a call-details lookup request: user ID, user type, app type, a search number and a
 * source, each a String bound to its JSON key. It has no toString, so the serializing Gson
 * instance decides the output format.
 */
package in.evrolor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCallDetailsRequest {
    @Expose
    @SerializedName("UserId")
    String UserId;
    @Expose
    @SerializedName("UserType")
    String UserType;
    @Expose
    @SerializedName("AppType")
    String AppType;

    /**
     * Unlike the other keys, searchNo is lower camel case. Keys are case-sensitive, so it must
     * stay exactly as written.
     */
    @Expose
    @SerializedName("searchNo")
    String searchNo;
    @Expose
    @SerializedName("Source")
    String Source;

    public String getAppType() {
        return AppType;
    }

    public void setAppType(String appType) {
        AppType = appType;
    }

    public String getSearchNo() {
        return searchNo;
    }

    public void setSearchNo(String searchNo) {
        this.searchNo = searchNo;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }
}
