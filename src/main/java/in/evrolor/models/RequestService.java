/*
 * Carries five string values that Gson maps to JSON under the keys named by each @SerializedName,
 * with plain getters and setters and no checks, so any field left unset stays null.
 */
package in.evrolor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestService {


    /**
     * This JSON key is lowercase while the other keys start with a capital letter. Gson matches
     * keys by exact case, so each spelling must be kept as it is.
     */
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("Source")
    @Expose
    private String source;
    @SerializedName("UserID")
    @Expose
    private String userID;
    @SerializedName("UserType")
    @Expose
    private String userType;
    @SerializedName("VCNO")
    @Expose
    private String vcno;


    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getVcno() {
        return vcno;
    }

    public void setVcno(String vcno) {
        this.vcno = vcno;
    }

}
