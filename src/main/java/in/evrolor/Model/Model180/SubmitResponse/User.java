package in.evrolor.Model.Model180.SubmitResponse;

import g9.a_2;
import g9.c_2;

/**
 * Plain holder: every setter stores its argument unchanged, null included, and every getter
 * returns that same reference.
 */
public class User {
    /**
     * BizOperationID is a String while UserID and InternalUserID are Integer, so compare IDs only
     * against values of the matching type.
     */
    @c_2("BizOperationID")
    @a_2
    private String bizOperationID;
    @c_2("BrowserDetail")
    @a_2
    private Object browserDetail;
    @c_2("EntitySubType")
    @a_2
    private String entitySubType;
    @c_2("EntityUserType")
    @a_2
    private String entityUserType;
    @c_2("IPAddress")
    @a_2
    private String iPAddress;
    /**
     * Boxed Integer that may be null. Check it before unboxing, and compare with equals rather
     * than ==.
     */
    @c_2("InternalUserID")
    @a_2
    private Integer internalUserID;
    /**
     * InternalUserType and Source are typed Object, unlike the String EntityUserType and
     * EntitySubType, so check the runtime type before casting.
     */
    @c_2("InternalUserType")
    @a_2
    private Object internalUserType;
    @c_2("Source")
    @a_2
    private Object source;
    @c_2("UserID")
    @a_2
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
