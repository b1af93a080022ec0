/*
 * Maps one call or complaint record from a JSON reply onto typed fields, with each field tied to
 * its JSON key through @SerializedName. Every field is a nullable wrapper or String. A key missing
 * from the JSON leaves its field null, so a caller that unboxes an Integer or Boolean into a
 * primitive can hit a NullPointerException. The class adds no logic of its own. Apart from
 * docRequired, each field has a getter and a setter that pass the value through as is, and these
 * are how the rest of the app reads and edits a record.
 */
package in.evrolor.Model.GetCallDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

   /**
    * The JSON key is spelled "Actualfault" with a lowercase f, unlike the other keys, so the
    * annotation must match that exact casing or the value stays null.
    */
   @SerializedName("Actualfault")
   @Expose
   private String actualfault;
   @SerializedName("CallPhone")
   @Expose
   private String callPhone;
   @SerializedName("CallStatus")
   @Expose
   private String callStatus;
   @SerializedName("CaseHistory")
   @Expose
   private String caseHistory;
   @SerializedName("City")
   @Expose
   private String city;
   /**
    * Dates stay as the raw strings from the reply and are never parsed here, so any format checks
    * or comparisons belong to the caller.
    */
   @SerializedName("ComplaintDate")
   @Expose
   private String complaintDate;
   @SerializedName("ComplaintType")
   @Expose
   private String complaintType;
   @SerializedName("ContactStatus")
   @Expose
   private String contactStatus;
   @SerializedName("CustomerTypeName")
   @Expose
   private String customerTypeName;
   @SerializedName("DealerID")
   @Expose
   private String dealerID;
   /**
    * A Boolean wrapper, so it can be true, false or null. Null means the key was absent, so test
    * it against Boolean.TRUE rather than unboxing it.
    */
   @SerializedName("IsEnabled")
   @Expose
   private Boolean isEnabled;
   @SerializedName("LastAttendedDate")
   @Expose
   private String lastAttendedDate;
   @SerializedName("Pincode")
   @Expose
   private String pincode;
   @SerializedName("ResolutionCategory")
   @Expose
   private String resolutionCategory;
   /**
    * Stored as a number even though the name suggests a person, and it is null when the record has
    * not been resolved or the key is absent.
    */
   @SerializedName("ResolvedBy")
   @Expose
   private Integer resolvedBy;
   @SerializedName("ResolvedDate")
   @Expose
   private String resolvedDate;
   @SerializedName("SMSID")
   @Expose
   private Integer sMSID;
   @SerializedName("ServicerID")
   @Expose
   private Integer servicerID;
   @SerializedName("ServicerName")
   @Expose
   private String servicerName;
   @SerializedName("Source")
   @Expose
   private String source;
   @SerializedName("SubscriberName")
   @Expose
   private String subscriberName;
   /**
    * ticketNo and zTTicketNo are separate keys, "TicketNo" and "ZTTicketNo", and are filled
    * independently, so either can be null while the other is set.
    */
   @SerializedName("TicketNo")
   @Expose
   private Integer ticketNo;
   @SerializedName("VCNO")
   @Expose
   private String vCNO;
   @SerializedName("ZTTicketNo")
   @Expose
   private Integer zTTicketNo;
   /**
    * No setter is declared for this field, so the only assignment is Gson writing the private
    * field by reflection during deserialization. Code can read it through getDocRequired but
    * cannot change it.
    */
   @SerializedName("DocRequired")
   @Expose
   private String docRequired;

   public String getActualfault() {
      return actualfault;
   }

   public void setActualfault(String actualfault) {
      this.actualfault = actualfault;
   }

   public String getCallPhone() {
      return callPhone;
   }

   public void setCallPhone(String callPhone) {
      this.callPhone = callPhone;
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

   public String getCity() {
      return city;
   }

   public void setCity(String city) {
      this.city = city;
   }

   public String getComplaintDate() {
      return complaintDate;
   }

   public void setComplaintDate(String complaintDate) {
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

   public String getCustomerTypeName() {
      return customerTypeName;
   }

   public void setCustomerTypeName(String customerTypeName) {
      this.customerTypeName = customerTypeName;
   }

   public String getDealerID() {
      return dealerID;
   }

   public void setDealerID(String dealerID) {
      this.dealerID = dealerID;
   }

   /**
    * Returns the wrapper unchanged, so a record parsed without "IsEnabled" yields null here.
    */
   public Boolean getIsEnabled() {
      return isEnabled;
   }

   public void setIsEnabled(Boolean isEnabled) {
      this.isEnabled = isEnabled;
   }

   public String getLastAttendedDate() {
      return lastAttendedDate;
   }

   public void setLastAttendedDate(String lastAttendedDate) {
      this.lastAttendedDate = lastAttendedDate;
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

   public Integer getResolvedBy() {
      return resolvedBy;
   }

   public void setResolvedBy(Integer resolvedBy) {
      this.resolvedBy = resolvedBy;
   }

   public String getResolvedDate() {
      return resolvedDate;
   }

   public void setResolvedDate(String resolvedDate) {
      this.resolvedDate = resolvedDate;
   }

   public Integer getSMSID() {
      return sMSID;
   }

   public void setSMSID(Integer sMSID) {
      this.sMSID = sMSID;
   }

   public Integer getServicerID() {
      return servicerID;
   }

   public void setServicerID(Integer servicerID) {
      this.servicerID = servicerID;
   }

   public String getServicerName() {
      return servicerName;
   }

   public void setServicerName(String servicerName) {
      this.servicerName = servicerName;
   }

   public String getSource() {
      return source;
   }

   public void setSource(String source) {
      this.source = source;
   }

   public String getSubscriberName() {
      return subscriberName;
   }

   public void setSubscriberName(String subscriberName) {
      this.subscriberName = subscriberName;
   }

   public Integer getTicketNo() {
      return ticketNo;
   }

   public void setTicketNo(Integer ticketNo) {
      this.ticketNo = ticketNo;
   }

   public String getVCNO() {
      return vCNO;
   }

   public void setVCNO(String vCNO) {
      this.vCNO = vCNO;
   }

   public Integer getZTTicketNo() {
      return zTTicketNo;
   }

   public void setZTTicketNo(Integer zTTicketNo) {
      this.zTTicketNo = zTTicketNo;
   }

   public String getDocRequired() {
      return docRequired;
   }

}
