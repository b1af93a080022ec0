/*
 * Holds six request strings, with getters and setters, that Gson serializes under the keys set by
 * @SerializedName.
 */
package in.evrolor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriberRequset {

    /**
     * The keys mobileNo and vcNo start in lower case, while UserType, BizOps, UserID and Source
     * start in upper case. JSON keys must match exactly, so renaming a Java field has no effect on
     * the output, but editing an annotation changes the wire format.
     */
    @SerializedName("mobileNo")
    @Expose
    String mobileNo;

    @SerializedName("vcNo")
    @Expose
    String vcNo;

    @SerializedName("UserType")
    @Expose
    String UserType;

    @SerializedName("BizOps")
    @Expose
    String BizOps;

    @SerializedName("UserID")
    @Expose
    String UserID;

    @SerializedName("Source")
    @Expose
    String Source;

    public String getBizOps() {
        return BizOps;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getSource() {
        return Source;
    }

    public String getUserID() {
        return UserID;
    }

    public String getUserType() {
        return UserType;
    }

    public String getVcNo() {
        return vcNo;
    }

    public void setBizOps(String bizOps) {
        BizOps = bizOps;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setSource(String source) {
        Source = source;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }

    public void setVcNo(String vcNo) {
        this.vcNo = vcNo;
    }
}
