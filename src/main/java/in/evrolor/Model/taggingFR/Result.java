/*
 * Maps one element of the Result list in a tagging reply: a category ID and name, two status
 * strings and an integer flag, each bound to its JSON key by SerializedName.
 */
package in.evrolor.Model.taggingFR;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    /**
     * The numeric fields are boxed Integer. A missing or null key leaves them null, and unboxing
     * that null into an int throws a NullPointerException.
     */
    @Expose
    @SerializedName("CallCategoryID")
    private Integer callCategoryID;
    @Expose
    @SerializedName("CallCategoryName")
    private String callCategoryName;
    /**
     * AllStatus and DefaultStatus arrive as single strings, and any structure inside them is left
     * to the caller to parse.
     */
    @Expose
    @SerializedName("AllStatus")
    private String allStatus;
    @Expose
    @SerializedName("DefaultStatus")
    private String defaultStatus;
    @Expose
    @SerializedName("IsServiceRelated")
    private Integer isServiceRelated;

    public String getAllStatus() {
        return allStatus;
    }

    public Integer getCallCategoryID() {
        return callCategoryID;
    }

    public String getCallCategoryName() {
        return callCategoryName;
    }

    public String getDefaultStatus() {
        return defaultStatus;
    }

    public Integer getIsServiceRelated() {
        return isServiceRelated;
    }

    public void setAllStatus(String allStatus) {
        this.allStatus = allStatus;
    }

    public void setCallCategoryID(Integer callCategoryID) {
        this.callCategoryID = callCategoryID;
    }

    public void setCallCategoryName(String callCategoryName) {
        this.callCategoryName = callCategoryName;
    }

    public void setDefaultStatus(String defaultStatus) {
        this.defaultStatus = defaultStatus;
    }

    public void setIsServiceRelated(Integer isServiceRelated) {
        this.isServiceRelated = isServiceRelated;
    }

}
