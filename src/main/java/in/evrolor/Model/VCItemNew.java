package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.Date;

/**
 * A complaint ticket of a VC with its dates, status and servicer.
 */
public class VCItemNew implements java.io.Serializable {

    @SerializedName("ActualFault")
    @Expose
    private String actualFault;

    @SerializedName("CallPhone")
    @Expose
    private String callPhone;

    @SerializedName("CaseHistory")
    @Expose
    private String caseHistory;

    @SerializedName("City")
    @Expose
    private String city;

    @SerializedName("ComplaintDate")
    @Expose
    private Date complaintDate;

    @SerializedName("ComplaintType")
    @Expose
    private String complaintType;

    @SerializedName("ContactStatus")
    @Expose
    private String contactStatus;

    @SerializedName("CustomerType")
    @Expose
    private String customerType;

    @SerializedName("DocRequired")
    @Expose
    private String docRequired;

    @SerializedName("LastActionTaken")
    @Expose
    private Date lastActionTaken;

    @SerializedName("Pincode")
    @Expose
    private String pincode;

    @SerializedName("ResolutionCategory")
    @Expose
    private String resolutionCategory;

    @SerializedName("ResolvedBy")
    @Expose
    private String resolvedBy;

    @SerializedName("ResponseDate")
    @Expose
    private Date responseDate;

    @SerializedName("ServicerID")
    @Expose
    private String servicerID;

    @SerializedName("ServicerName")
    @Expose
    private String servicerName;

    @SerializedName("Status")
    @Expose
    private String status;

    @SerializedName("SubscriberName")
    @Expose
    private String subscriberName;

    @SerializedName("TicketNo")
    @Expose
    private String ticketNo;

    @SerializedName("VcNo")
    @Expose
    private String vcNo;

    @SerializedName("ZTComplaintNo")
    @Expose
    private String zTComplaintNo;

    @SerializedName("DealerID")
    @Expose
    private String dealerID;

    @SerializedName("SmsID")
    @Expose
    private String smsID;

    public String getActualFault() {
        return actualFault;
    }

    public void setActualFault(String actualFault) {
        this.actualFault = actualFault;
    }

    public String getCallPhone() {
        return callPhone;
    }

    public void setCallPhone(String callPhone) {
        this.callPhone = callPhone;
    }

    public String getCaseHistory() {
        return caseHistory;
    }

    public void setCaseHistory(String caseHistory) {
        this.caseHistory = caseHistory;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Date getComplaintDate() {
        return complaintDate;
    }

    public void setComplaintDate(Date complaintDate) {
        this.complaintDate = complaintDate;
    }

    public String getComplaintType() {
        return complaintType;
    }

    public void setComplaintType(String complaintType) {
        this.complaintType = complaintType;
    }

    public String getContactStatus() {
        return contactStatus;
    }

    public void setContactStatus(String contactStatus) {
        this.contactStatus = contactStatus;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getDocRequired() {
        return docRequired;
    }

    public void setDocRequired(String docRequired) {
        this.docRequired = docRequired;
    }

    public Date getLastActionTaken() {
        return lastActionTaken;
    }

    public void setLastActionTaken(Date lastActionTaken) {
        this.lastActionTaken = lastActionTaken;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getResolutionCategory() {
        return resolutionCategory;
    }

    public void setResolutionCategory(String resolutionCategory) {
        this.resolutionCategory = resolutionCategory;
    }

    public String getResolvedBy() {
        return resolvedBy;
    }

    public void setResolvedBy(String resolvedBy) {
        this.resolvedBy = resolvedBy;
    }

    public Date getResponseDate() {
        return responseDate;
    }

    public void setResponseDate(Date responseDate) {
        this.responseDate = responseDate;
    }

    public String getServicerID() {
        return servicerID;
    }

    public void setServicerID(String servicerID) {
        this.servicerID = servicerID;
    }

    public String getServicerName() {
        return servicerName;
    }

    public void setServicerName(String servicerName) {
        this.servicerName = servicerName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSubscriberName() {
        return subscriberName;
    }

    public void setSubscriberName(String subscriberName) {
        this.subscriberName = subscriberName;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public String getVcNo() {
        return vcNo;
    }

    public void setVcNo(String vcNo) {
        this.vcNo = vcNo;
    }

    public String getZTComplaintNo() {
        return zTComplaintNo;
    }

    public void setZTComplaintNo(String zTComplaintNo) {
        this.zTComplaintNo = zTComplaintNo;
    }

    public String getDealerID() {
        return dealerID;
    }

    public void setDealerID(String dealerID) {
        this.dealerID = dealerID;
    }

    public String getSmsID() {
        return smsID;
    }

    public void setSmsID(String smsID) {
        this.smsID = smsID;
    }
}
