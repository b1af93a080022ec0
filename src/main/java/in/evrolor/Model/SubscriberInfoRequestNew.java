/*
 * Wraps a SubscriberInfoForPackageChangeRequest under the User key, together with a
 * RenewalProcessInfo2 object and the SearchedSMSID and SearchedVCNo strings. One Gson call
 * therefore serializes the whole request as nested JSON.
 */
package in.evrolor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriberInfoRequestNew {

    @SerializedName("User")
    @Expose
    private SubscriberInfoForPackageChangeRequest user;
    @SerializedName("RenewalProcessInfo")
    @Expose
    private RenewalProcessInfo2 renewalProcessInfo;
    @SerializedName("SearchedSMSID")
    @Expose
    private String searchedSmsId;
    @SerializedName("SearchedVCNo")
    @Expose
    private String searchedVCNo;

    public RenewalProcessInfo2 getRenewalProcessInfo() {
        return renewalProcessInfo;
    }

    public String getSearchedSmsId() {
        return searchedSmsId;
    }

    public String getSearchedVCNo() {
        return searchedVCNo;
    }

    public SubscriberInfoForPackageChangeRequest getUser() {
        return user;
    }

    public void setRenewalProcessInfo(RenewalProcessInfo2 renewalProcessInfo) {
        this.renewalProcessInfo = renewalProcessInfo;
    }

    public void setSearchedSmsId(String searchedSmsId) {
        this.searchedSmsId = searchedSmsId;
    }

    public void setSearchedVCNo(String searchedVCNo) {
        this.searchedVCNo = searchedVCNo;
    }

    public void setUser(SubscriberInfoForPackageChangeRequest user) {
        this.user = user;
    }
}
