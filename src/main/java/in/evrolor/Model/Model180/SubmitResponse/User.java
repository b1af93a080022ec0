/*
 * Binds the User object nested in the submit reply payload under Result_.user; Gson fills each
 * field from its SerializedName key, and the accessors read and write fields with no checks.
 * String, Integer and Object fields are mixed, so callers must handle the Object ones by runtime
 * type and null-check the Integers.
 */
package in.evrolor.Model.Model180.SubmitResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {
    @SerializedName("BizOperationID")
    @Expose
    private String bizOperationID;
    /**
     * BrowserDetail is Object here just as in Result_, so either may hold a map, list, String,
     * number or null.
     */
    @SerializedName("BrowserDetail")
    @Expose
    private Object browserDetail;
    /**
     * EntitySubType and EntityUserType are plain Strings holding the text exactly as sent.
     */
    @SerializedName("EntitySubType")
    @Expose
    private String entitySubType;
    @SerializedName("EntityUserType")
    @Expose
    private String entityUserType;
    @SerializedName("IPAddress")
    @Expose
    private String iPAddress;
    /**
     * InternalUserID and UserID are boxed, so a missing key leaves null and unboxing to int would
     * throw NullPointerException.
     */
    @SerializedName("InternalUserID")
    @Expose
    private Integer internalUserID;
    @SerializedName("InternalUserType")
    @Expose
    private Object internalUserType;
    /**
     * Source is Object in this class but a String in Result_, so the two same-named keys bind
     * differently.
     */
    @SerializedName("Source")
    @Expose
    private Object source;
    @SerializedName("UserID")
    @Expose
    private Integer userID;

    public String getBizOperationID() {
        return bizOperationID;
    }

    public Object getBrowserDetail() {
        return browserDetail;
    }

    public String getEntitySubType() {
        return entitySubType;
    }

    public String getEntityUserType() {
        return entityUserType;
    }

    public String getIPAddress() {
        return iPAddress;
    }

    public Integer getInternalUserID() {
        return internalUserID;
    }

    public Object getInternalUserType() {
        return internalUserType;
    }

    public Object getSource() {
        return source;
    }

    public Integer getUserID() {
        return userID;
    }

    public void setBizOperationID(String bizOperationID) {
        this.bizOperationID = bizOperationID;
    }

    public void setBrowserDetail(Object browserDetail) {
        this.browserDetail = browserDetail;
    }

    public void setEntitySubType(String entitySubType) {
        this.entitySubType = entitySubType;
    }

    public void setEntityUserType(String entityUserType) {
        this.entityUserType = entityUserType;
    }

    public void setIPAddress(String iPAddress) {
        this.iPAddress = iPAddress;
    }

    public void setInternalUserID(Integer internalUserID) {
        this.internalUserID = internalUserID;
    }

    public void setInternalUserType(Object internalUserType) {
        this.internalUserType = internalUserType;
    }

    public void setSource(Object source) {
        this.source = source;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
    }

}
