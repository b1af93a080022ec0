/*
 * Identity block nested under the User key of RequestSubmit180, with four strings written by Gson
 * under UserID, BizOperationID, EntitySubType and EntityUserType. It implements neither
 * Serializable nor Parcelable, so unlike Response180Offers it cannot be put into a Bundle as it
 * stands.
 */
package in.evrolor.Model.Model180;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {

    /**
     * The keys end in upper-case ID, as in UserID and BizOperationID, so a reply spelling one as
     * UserId would leave the matching field null.
     */
    @SerializedName("UserID")
    @Expose
    private String userID;
    @SerializedName("BizOperationID")
    @Expose
    private String bizOperationID;
    @SerializedName("EntitySubType")
    @Expose
    private String entitySubType;
    @SerializedName("EntityUserType")
    @Expose
    private String entityUserType;

    /**
     *
     * @return
     * The userID
     */
    public String getUserID() {
        return userID;
    }

    /**
     *
     * @param userID
     * The UserID
     */
    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     *
     * @return
     * The bizOperationID
     */
    public String getBizOperationID() {
        return bizOperationID;
    }

    /**
     *
     * @param bizOperationID
     * The BizOperationID
     */
    public void setBizOperationID(String bizOperationID) {
        this.bizOperationID = bizOperationID;
    }

    /**
     *
     * @return
     * The entitySubType
     */
    public String getEntitySubType() {
        return entitySubType;
    }

    /**
     *
     * @param entitySubType
     * The EntitySubType
     */
    public void setEntitySubType(String entitySubType) {
        this.entitySubType = entitySubType;
    }

    /**
     *
     * @return
     * The entityUserType
     */
    public String getEntityUserType() {
        return entityUserType;
    }

    /**
     *
     * @param entityUserType
     * The EntityUserType
     */
    public void setEntityUserType(String entityUserType) {
        this.entityUserType = entityUserType;
    }

}
