/*
 * Holds the fields of a tagging submission as text properties that Gson turns into a JSON object,
 * with each key taken from SerializedName rather than from the Java name. Callers fill it through
 * the setters and hand the whole object to the serializer. Nothing here validates, defaults or
 * converts values.
 */
package in.evrolor.Model.taggingFR;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestTaggingSubmit {

    /**
     * The Expose markers only take effect if the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation; a default Gson serializes every non-transient field
     * anyway.
     */
    @Expose
    @SerializedName("UserID")
    private String userID;
    /**
     * Under Gson's default settings a field left null is omitted from the JSON rather than written
     * as null, so any setter that is never called becomes a missing key.
     */
    @Expose
    @SerializedName("CallType")
    private String callType;
    @Expose
    @SerializedName("SubsName")
    private String subsName;
    @Expose
    @SerializedName("SubsStatus")
    private String subsStatus;
    /**
     * The JSON key keeps the spelling Prefferences, and changing it would change what the server
     * receives. The Java field and accessor names can be renamed freely because SerializedName
     * fixes the key.
     */
    @Expose
    @SerializedName("Prefferences")
    private String prefferences;
    @Expose
    @SerializedName("AlternateNo")
    private String alternateNo;
    /**
     * Date-like values are kept as text. No format is enforced here, so the string that is set
     * goes out unchanged.
     */
    @Expose
    @SerializedName("LastDeReDate")
    private String lastDeReDate;
    @Expose
    @SerializedName("CallStatus")
    private String callStatus;
    @Expose
    @SerializedName("CaseHistory")
    private String caseHistory;
    @Expose
    @SerializedName("VCNO")
    private String vCNO;
    @Expose
    @SerializedName("STBNo")
    private String sTBNo;
    @Expose
    @SerializedName("DishtvSpaceReason")
    private String dishtvSpaceReason;
    /**
     * Every field is a String, including flag-like ones such as IsCallBack and IsSMSReceived. The
     * caller therefore chooses the text form of each value, and the server receives exactly that
     * text.
     */
    @Expose
    @SerializedName("IsCallBack")
    private String isCallBack;
    @Expose
    @SerializedName("CallMessageRowID")
    private String callMessageRowID;
    @Expose
    @SerializedName("DealerID")
    private String dealerID;
    @Expose
    @SerializedName("ZtRowID")
    private String ztRowID;
    @Expose
    @SerializedName("SMSID")
    private String sMSID;
    @Expose
    @SerializedName("IsSMSReceived")
    private String isSMSReceived;
    /**
     * Unlike the other fields this one starts with a capital letter. Its key is still fixed by
     * SerializedName, so the Java casing has no effect on the JSON.
     */
    @Expose
    @SerializedName("ComplaintSource")
    private String ComplaintSource;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public String getSubsName() {
        return subsName;
    }

    public void setSubsName(String subsName) {
        this.subsName = subsName;
    }

    public String getSubsStatus() {
        return subsStatus;
    }

    public void setSubsStatus(String subsStatus) {
        this.subsStatus = subsStatus;
    }

    public String getPrefferences() {
        return prefferences;
    }

    public void setPrefferences(String prefferences) {
        this.prefferences = prefferences;
    }

    public String getAlternateNo() {
        return alternateNo;
    }

    public void setAlternateNo(String alternateNo) {
        this.alternateNo = alternateNo;
    }

    public String getLastDeReDate() {
        return lastDeReDate;
    }

    public void setLastDeReDate(String lastDeReDate) {
        this.lastDeReDate = lastDeReDate;
    }

    public String getCallStatus() {
        return callStatus;
    }

    public void setCallStatus(String callStatus) {
        this.callStatus = callStatus;
    }

    public String getCaseHistory() {
        return caseHistory;
    }

    public void setCaseHistory(String caseHistory) {
        this.caseHistory = caseHistory;
    }

    public String getVCNO() {
        return vCNO;
    }

    public void setVCNO(String vCNO) {
        this.vCNO = vCNO;
    }

    public String getSTBNo() {
        return sTBNo;
    }

    public void setSTBNo(String sTBNo) {
        this.sTBNo = sTBNo;
    }

    public String getDishtvSpaceReason() {
        return dishtvSpaceReason;
    }

    public void setDishtvSpaceReason(String dishtvSpaceReason) {
        this.dishtvSpaceReason = dishtvSpaceReason;
    }

    public String getIsCallBack() {
        return isCallBack;
    }

    public void setIsCallBack(String isCallBack) {
        this.isCallBack = isCallBack;
    }

    public String getCallMessageRowID() {
        return callMessageRowID;
    }

    public void setCallMessageRowID(String callMessageRowID) {
        this.callMessageRowID = callMessageRowID;
    }

    public String getDealerID() {
        return dealerID;
    }

    public void setDealerID(String dealerID) {
        this.dealerID = dealerID;
    }

    public String getZtRowID() {
        return ztRowID;
    }

    public void setZtRowID(String ztRowID) {
        this.ztRowID = ztRowID;
    }

    public String getSMSID() {
        return sMSID;
    }

    public void setSMSID(String sMSID) {
        this.sMSID = sMSID;
    }

    public String getIsSMSReceived() {
        return isSMSReceived;
    }

    public void setIsSMSReceived(String isSMSReceived) {
        this.isSMSReceived = isSMSReceived;
    }

    public String getComplaintSource() {
        return ComplaintSource;
    }

    public void setComplaintSource(String complaintSource) {
        this.ComplaintSource = complaintSource;
    }
}
