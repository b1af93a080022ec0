/*
 * Holds one transaction record that Gson fills from JSON, using the key named in each
 * @SerializedName, and that Android can pass between components as a Parcelable. Gson builds the
 * object through the public no-arg constructor and then sets the fields directly. The Parcel path
 * runs writeToParcel, then CREATOR.createFromParcel, then the protected Parcel constructor, which
 * reads the same 50 values back in the same order. The getters and setters only read or replace
 * one field each, and no method checks or converts a value. Fields typed Object take whatever
 * runtime class Gson produced for their JSON value.
 */
package in.evrolor.rechargerevesal.model.ReversalSubmitResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Instances are mutable. Gson, the Parcel constructor and any setter can each overwrite fields, so
 * an instance handed to other code can change later.
 */
public class ProcessTransactionList implements Parcelable
{

    @Expose
    @SerializedName("companyID")
    private int companyID;
    /**
     * Because this field is typed Object, Gson's default mapping picks its runtime class: a JSON
     * string becomes a String, a number a Double, true or false a Boolean, an object a map, an
     * array a list, and null stays null. For example, "Process": 3 leaves a Double 3.0 here, not
     * an Integer. The same holds for every other Object field below.
     */
    @Expose
    @SerializedName("Process")
    private Object process;
    @Expose
    @SerializedName("EntityTypeFrom")
    private String entityTypeFrom;
    /**
     * For int fields, a missing key leaves 0 from the no-arg constructor, and a JSON null also
     * leaves 0, because Gson does not assign null to a primitive field.
     */
    @Expose
    @SerializedName("EntityIDFrom")
    private int entityIDFrom;
    @Expose
    @SerializedName("EntityPassword")
    private Object entityPassword;
    @Expose
    @SerializedName("EntityTypeTo")
    private Object entityTypeTo;
    @Expose
    @SerializedName("EntityIDTo")
    private Object entityIDTo;
    /**
     * A JSON value such as 150.5 is stored as the double 150.5; a missing key leaves 0.0.
     */
    @Expose
    @SerializedName("Amount")
    private double amount;
    @Expose
    @SerializedName("WalletID")
    private int walletID;
    @Expose
    @SerializedName("UtilizationType")
    private int utilizationType;
    @Expose
    @SerializedName("ItemType")
    private int itemType;
    @Expose
    @SerializedName("ItemNo")
    private Object itemNo;
    /**
     * A missing key or a JSON null leaves this false.
     */
    @Expose
    @SerializedName("CalculateCommission")
    private boolean calculateCommission;
    @Expose
    @SerializedName("Remarks")
    private Object remarks;
    @Expose
    @SerializedName("IPAddress")
    private Object iPAddress;
    @Expose
    @SerializedName("UserAgent")
    private Object userAgent;
    @Expose
    @SerializedName("WebRequestFormNo")
    private Object webRequestFormNo;
    @Expose
    @SerializedName("EntityFromCurrentBalance")
    private double entityFromCurrentBalance;
    @Expose
    @SerializedName("EntityToCurrentBalance")
    private double entityToCurrentBalance;
    @Expose
    @SerializedName("EntityFromMobileNo")
    private String entityFromMobileNo;
    @Expose
    @SerializedName("EntityToMobileNo")
    private Object entityToMobileNo;
    @Expose
    @SerializedName("EntityFromEmail")
    private Object entityFromEmail;
    @Expose
    @SerializedName("EntityToEmail")
    private Object entityToEmail;
    @Expose
    @SerializedName("EntityFromName")
    private Object entityFromName;
    @Expose
    @SerializedName("EntityToName")
    private Object entityToName;
    @Expose
    @SerializedName("VoucherID")
    private int voucherID;
    @Expose
    @SerializedName("VoucherFormNo")
    private String voucherFormNo;
    @Expose
    @SerializedName("SourceRefNo")
    private String sourceRefNo;
    @Expose
    @SerializedName("MobileNoTransactionFrom")
    private String mobileNoTransactionFrom;
    @Expose
    @SerializedName("EmailFrom")
    private String emailFrom;
    @Expose
    @SerializedName("RespectiveMasterIDFrom")
    private int respectiveMasterIDFrom;
    @Expose
    @SerializedName("EntityNameFrom")
    private String entityNameFrom;
    @Expose
    @SerializedName("RespectiveMasterIDTo")
    private int respectiveMasterIDTo;
    @Expose
    @SerializedName("EntityNameTo")
    private Object entityNameTo;
    @Expose
    @SerializedName("TemplateSuccessMsgEntityFrom")
    private String templateSuccessMsgEntityFrom;
    @Expose
    @SerializedName("TemplateSuccessMsgEntityTo")
    private String templateSuccessMsgEntityTo;
    @Expose
    @SerializedName("SuccessEmailSubjectEntityFrom")
    private String successEmailSubjectEntityFrom;
    @Expose
    @SerializedName("SuccessEmailSubjectEntityTo")
    private String successEmailSubjectEntityTo;
    @Expose
    @SerializedName("TemplateSuccessEmailBodyEntityFrom")
    private String templateSuccessEmailBodyEntityFrom;
    @Expose
    @SerializedName("TemplateSuccessEmailBodyEntityTo")
    private String templateSuccessEmailBodyEntityTo;
    @Expose
    @SerializedName("HelpMessage")
    private String helpMessage;
    @Expose
    @SerializedName("PromoMessage")
    private String promoMessage;
    @Expose
    @SerializedName("AffectedWalletID")
    private int affectedWalletID;
    @Expose
    @SerializedName("AffectedWalletName")
    private String affectedWalletName;
    @Expose
    @SerializedName("DealerGLCode")
    private int dealerGLCode;
    @Expose
    @SerializedName("ISDSAVoucher")
    private Object iSDSAVoucher;
    @Expose
    @SerializedName("MsgEntityFromSMSType")
    private String msgEntityFromSMSType;
    @Expose
    @SerializedName("MsgEntityToSMSType")
    private String msgEntityToSMSType;
    @Expose
    @SerializedName("AlternateMsgEntityFromSMSType")
    private String alternateMsgEntityFromSMSType;
    @Expose
    @SerializedName("AlternateMsgEntityToSMSType")
    private String alternateMsgEntityToSMSType;
    /**
     * Android finds this public static field by the name CREATOR when it unparcels the class.
     * createFromParcel hands the Parcel to the protected constructor, and newArray only allocates
     * an array of the requested size with every slot null.
     */
    public final static Creator<ProcessTransactionList> CREATOR = new Creator<ProcessTransactionList>() {

        public ProcessTransactionList createFromParcel(Parcel in) {
            return new ProcessTransactionList(in);
        }

        public ProcessTransactionList[] newArray(int size) {
            return (new ProcessTransactionList[size]);
        }

    }
            ;

    /**
     * Parcel stores no field names, so only position ties each value to its field, and reads must
     * follow writeToParcel's order exactly. Adding, removing or reordering a field in only one of
     * the two methods shifts every later read. For example, if the write side swapped
     * entityTypeFrom and entityIDFrom, the String cast for entityTypeFrom would receive an Integer
     * and throw ClassCastException.
     */
    protected ProcessTransactionList(Parcel in) {
        // readValue returns an Object, and the cast to int unboxes the Integer that writeValue
        // stored. It is never null, because the write side always boxes a primitive.
        // int.class.getClassLoader() returns null, which is enough here, since boxed primitives,
        // String and the Gson-produced Object values are all framework types.
        this.companyID = ((int) in.readValue((int.class.getClassLoader())));
        // An Object field comes back as the type writeValue recorded, so a Double 3.0 written by
        // writeToParcel is read as a Double, and a written null is read as null.
        this.process = ((Object) in.readValue((Object.class.getClassLoader())));
        this.entityTypeFrom = ((String) in.readValue((String.class.getClassLoader())));
        this.entityIDFrom = ((int) in.readValue((int.class.getClassLoader())));
        this.entityPassword = ((Object) in.readValue((Object.class.getClassLoader())));
        this.entityTypeTo = ((Object) in.readValue((Object.class.getClassLoader())));
        this.entityIDTo = ((Object) in.readValue((Object.class.getClassLoader())));
        // Unboxes the Double written for amount; a value of 0.0 round-trips unchanged.
        this.amount = ((double) in.readValue((double.class.getClassLoader())));
        this.walletID = ((int) in.readValue((int.class.getClassLoader())));
        this.utilizationType = ((int) in.readValue((int.class.getClassLoader())));
        this.itemType = ((int) in.readValue((int.class.getClassLoader())));
        this.itemNo = ((Object) in.readValue((Object.class.getClassLoader())));
        // Unboxes the Boolean that writeValue recorded for calculateCommission.
        this.calculateCommission = ((boolean) in.readValue((boolean.class.getClassLoader())));
        this.remarks = ((Object) in.readValue((Object.class.getClassLoader())));
        this.iPAddress = ((Object) in.readValue((Object.class.getClassLoader())));
        this.userAgent = ((Object) in.readValue((Object.class.getClassLoader())));
        this.webRequestFormNo = ((Object) in.readValue((Object.class.getClassLoader())));
        this.entityFromCurrentBalance = ((double) in.readValue((double.class.getClassLoader())));
        this.entityToCurrentBalance = ((double) in.readValue((double.class.getClassLoader())));
        // String fields may be null, because the cast of a null reference to String succeeds.
        this.entityFromMobileNo = ((String) in.readValue((String.class.getClassLoader())));
        this.entityToMobileNo = ((Object) in.readValue((Object.class.getClassLoader())));
        this.entityFromEmail = ((Object) in.readValue((Object.class.getClassLoader())));
        this.entityToEmail = ((Object) in.readValue((Object.class.getClassLoader())));
        this.entityFromName = ((Object) in.readValue((Object.class.getClassLoader())));
        this.entityToName = ((Object) in.readValue((Object.class.getClassLoader())));
        this.voucherID = ((int) in.readValue((int.class.getClassLoader())));
        this.voucherFormNo = ((String) in.readValue((String.class.getClassLoader())));
        this.sourceRefNo = ((String) in.readValue((String.class.getClassLoader())));
        this.mobileNoTransactionFrom = ((String) in.readValue((String.class.getClassLoader())));
        this.emailFrom = ((String) in.readValue((String.class.getClassLoader())));
        this.respectiveMasterIDFrom = ((int) in.readValue((int.class.getClassLoader())));
        this.entityNameFrom = ((String) in.readValue((String.class.getClassLoader())));
        this.respectiveMasterIDTo = ((int) in.readValue((int.class.getClassLoader())));
        this.entityNameTo = ((Object) in.readValue((Object.class.getClassLoader())));
        this.templateSuccessMsgEntityFrom = ((String) in.readValue((String.class.getClassLoader())));
        this.templateSuccessMsgEntityTo = ((String) in.readValue((String.class.getClassLoader())));
        this.successEmailSubjectEntityFrom = ((String) in.readValue((String.class.getClassLoader())));
        this.successEmailSubjectEntityTo = ((String) in.readValue((String.class.getClassLoader())));
        this.templateSuccessEmailBodyEntityFrom = ((String) in.readValue((String.class.getClassLoader())));
        this.templateSuccessEmailBodyEntityTo = ((String) in.readValue((String.class.getClassLoader())));
        this.helpMessage = ((String) in.readValue((String.class.getClassLoader())));
        this.promoMessage = ((String) in.readValue((String.class.getClassLoader())));
        this.affectedWalletID = ((int) in.readValue((int.class.getClassLoader())));
        this.affectedWalletName = ((String) in.readValue((String.class.getClassLoader())));
        this.dealerGLCode = ((int) in.readValue((int.class.getClassLoader())));
        this.iSDSAVoucher = ((Object) in.readValue((Object.class.getClassLoader())));
        this.msgEntityFromSMSType = ((String) in.readValue((String.class.getClassLoader())));
        this.msgEntityToSMSType = ((String) in.readValue((String.class.getClassLoader())));
        this.alternateMsgEntityFromSMSType = ((String) in.readValue((String.class.getClassLoader())));
        // The last read must stay paired with the last write in writeToParcel; anything written
        // after it would be left unread in the Parcel.
        this.alternateMsgEntityToSMSType = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Gson uses this constructor to create the object before setting fields, so every field absent
     * from the JSON keeps its Java default of 0, 0.0, false or null. Hand-built instances start
     * the same way.
     */
    public ProcessTransactionList() {
    }

    /**
     * This getter and each one below returns its field as stored, and each setter replaces one
     * field with no validation. Setters for reference fields accept null, and int or double
     * setters accept any value, including negatives.
     */
    public int getAffectedWalletID() {
        return affectedWalletID;
    }

    public void setAffectedWalletID(int affectedWalletID) {
        this.affectedWalletID = affectedWalletID;
    }

    public String getAffectedWalletName() {
        return affectedWalletName;
    }

    public void setAffectedWalletName(String affectedWalletName) {
        this.affectedWalletName = affectedWalletName;
    }

    public String getAlternateMsgEntityFromSMSType() {
        return alternateMsgEntityFromSMSType;
    }

    public void setAlternateMsgEntityFromSMSType(String alternateMsgEntityFromSMSType) {
        this.alternateMsgEntityFromSMSType = alternateMsgEntityFromSMSType;
    }

    public String getAlternateMsgEntityToSMSType() {
        return alternateMsgEntityToSMSType;
    }

    public void setAlternateMsgEntityToSMSType(String alternateMsgEntityToSMSType) {
        this.alternateMsgEntityToSMSType = alternateMsgEntityToSMSType;
    }

    /**
     * Returns the double as parsed; it is 0.0 when the JSON had no Amount key.
     */
    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * Follows the is-prefix form for a boolean property; returns false when the key was absent.
     */
    public boolean isCalculateCommission() {
        return calculateCommission;
    }

    public void setCalculateCommission(boolean calculateCommission) {
        this.calculateCommission = calculateCommission;
    }

    public int getCompanyID() {
        return companyID;
    }

    public void setCompanyID(int companyID) {
        this.companyID = companyID;
    }

    public int getDealerGLCode() {
        return dealerGLCode;
    }

    public void setDealerGLCode(int dealerGLCode) {
        this.dealerGLCode = dealerGLCode;
    }

    public String getEmailFrom() {
        return emailFrom;
    }

    public void setEmailFrom(String emailFrom) {
        this.emailFrom = emailFrom;
    }

    public double getEntityFromCurrentBalance() {
        return entityFromCurrentBalance;
    }

    public void setEntityFromCurrentBalance(double entityFromCurrentBalance) {
        this.entityFromCurrentBalance = entityFromCurrentBalance;
    }

    /**
     * Returns the raw Object that Gson stored. Callers must check its runtime type before casting,
     * because a JSON string gives a String, while numbers, booleans, objects and arrays give
     * Double, Boolean, a map or a list.
     */
    public Object getEntityFromEmail() {
        return entityFromEmail;
    }

    public void setEntityFromEmail(Object entityFromEmail) {
        this.entityFromEmail = entityFromEmail;
    }

    public String getEntityFromMobileNo() {
        return entityFromMobileNo;
    }

    public void setEntityFromMobileNo(String entityFromMobileNo) {
        this.entityFromMobileNo = entityFromMobileNo;
    }

    public Object getEntityFromName() {
        return entityFromName;
    }

    public void setEntityFromName(Object entityFromName) {
        this.entityFromName = entityFromName;
    }

    public int getEntityIDFrom() {
        return entityIDFrom;
    }

    public void setEntityIDFrom(int entityIDFrom) {
        this.entityIDFrom = entityIDFrom;
    }

    /**
     * A JSON value of 42 comes back from this getter as Double 42.0, so a caller casting the
     * result to Integer gets ClassCastException.
     */
    public Object getEntityIDTo() {
        return entityIDTo;
    }

    /**
     * This setter accepts any Object, but writeToParcel later passes it to Parcel.writeValue,
     * which throws RuntimeException for a type it cannot marshal. Values that Gson itself produces
     * (String, Double, Boolean, map, list, null) can be written.
     */
    public void setEntityIDTo(Object entityIDTo) {
        this.entityIDTo = entityIDTo;
    }

    public String getEntityNameFrom() {
        return entityNameFrom;
    }

    public void setEntityNameFrom(String entityNameFrom) {
        this.entityNameFrom = entityNameFrom;
    }

    public Object getEntityNameTo() {
        return entityNameTo;
    }

    public void setEntityNameTo(Object entityNameTo) {
        this.entityNameTo = entityNameTo;
    }

    /**
     * Returns whatever Gson stored under EntityPassword, typed Object like the other unpinned
     * fields.
     */
    public Object getEntityPassword() {
        return entityPassword;
    }

    public void setEntityPassword(Object entityPassword) {
        this.entityPassword = entityPassword;
    }

    public double getEntityToCurrentBalance() {
        return entityToCurrentBalance;
    }

    public void setEntityToCurrentBalance(double entityToCurrentBalance) {
        this.entityToCurrentBalance = entityToCurrentBalance;
    }

    public Object getEntityToEmail() {
        return entityToEmail;
    }

    public void setEntityToEmail(Object entityToEmail) {
        this.entityToEmail = entityToEmail;
    }

    public Object getEntityToMobileNo() {
        return entityToMobileNo;
    }

    public void setEntityToMobileNo(Object entityToMobileNo) {
        this.entityToMobileNo = entityToMobileNo;
    }

    public Object getEntityToName() {
        return entityToName;
    }

    public void setEntityToName(Object entityToName) {
        this.entityToName = entityToName;
    }

    public String getEntityTypeFrom() {
        return entityTypeFrom;
    }

    public void setEntityTypeFrom(String entityTypeFrom) {
        this.entityTypeFrom = entityTypeFrom;
    }

    public Object getEntityTypeTo() {
        return entityTypeTo;
    }

    public void setEntityTypeTo(Object entityTypeTo) {
        this.entityTypeTo = entityTypeTo;
    }

    public String getHelpMessage() {
        return helpMessage;
    }

    public void setHelpMessage(String helpMessage) {
        this.helpMessage = helpMessage;
    }

    public Object getIPAddress() {
        return iPAddress;
    }

    public void setIPAddress(Object iPAddress) {
        this.iPAddress = iPAddress;
    }

    public Object getISDSAVoucher() {
        return iSDSAVoucher;
    }

    public void setISDSAVoucher(Object iSDSAVoucher) {
        this.iSDSAVoucher = iSDSAVoucher;
    }

    public Object getItemNo() {
        return itemNo;
    }

    public void setItemNo(Object itemNo) {
        this.itemNo = itemNo;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getMobileNoTransactionFrom() {
        return mobileNoTransactionFrom;
    }

    public void setMobileNoTransactionFrom(String mobileNoTransactionFrom) {
        this.mobileNoTransactionFrom = mobileNoTransactionFrom;
    }

    public String getMsgEntityFromSMSType() {
        return msgEntityFromSMSType;
    }

    public void setMsgEntityFromSMSType(String msgEntityFromSMSType) {
        this.msgEntityFromSMSType = msgEntityFromSMSType;
    }

    public String getMsgEntityToSMSType() {
        return msgEntityToSMSType;
    }

    public void setMsgEntityToSMSType(String msgEntityToSMSType) {
        this.msgEntityToSMSType = msgEntityToSMSType;
    }

    public Object getProcess() {
        return process;
    }

    public void setProcess(Object process) {
        this.process = process;
    }

    public String getPromoMessage() {
        return promoMessage;
    }

    public void setPromoMessage(String promoMessage) {
        this.promoMessage = promoMessage;
    }

    public Object getRemarks() {
        return remarks;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public int getRespectiveMasterIDFrom() {
        return respectiveMasterIDFrom;
    }

    public void setRespectiveMasterIDFrom(int respectiveMasterIDFrom) {
        this.respectiveMasterIDFrom = respectiveMasterIDFrom;
    }

    public int getRespectiveMasterIDTo() {
        return respectiveMasterIDTo;
    }

    public void setRespectiveMasterIDTo(int respectiveMasterIDTo) {
        this.respectiveMasterIDTo = respectiveMasterIDTo;
    }

    public String getSourceRefNo() {
        return sourceRefNo;
    }

    public void setSourceRefNo(String sourceRefNo) {
        this.sourceRefNo = sourceRefNo;
    }

    public String getSuccessEmailSubjectEntityFrom() {
        return successEmailSubjectEntityFrom;
    }

    public void setSuccessEmailSubjectEntityFrom(String successEmailSubjectEntityFrom) {
        this.successEmailSubjectEntityFrom = successEmailSubjectEntityFrom;
    }

    public String getSuccessEmailSubjectEntityTo() {
        return successEmailSubjectEntityTo;
    }

    public void setSuccessEmailSubjectEntityTo(String successEmailSubjectEntityTo) {
        this.successEmailSubjectEntityTo = successEmailSubjectEntityTo;
    }

    public String getTemplateSuccessEmailBodyEntityFrom() {
        return templateSuccessEmailBodyEntityFrom;
    }

    public void setTemplateSuccessEmailBodyEntityFrom(String templateSuccessEmailBodyEntityFrom) {
        this.templateSuccessEmailBodyEntityFrom = templateSuccessEmailBodyEntityFrom;
    }

    public String getTemplateSuccessEmailBodyEntityTo() {
        return templateSuccessEmailBodyEntityTo;
    }

    public void setTemplateSuccessEmailBodyEntityTo(String templateSuccessEmailBodyEntityTo) {
        this.templateSuccessEmailBodyEntityTo = templateSuccessEmailBodyEntityTo;
    }

    public String getTemplateSuccessMsgEntityFrom() {
        return templateSuccessMsgEntityFrom;
    }

    public void setTemplateSuccessMsgEntityFrom(String templateSuccessMsgEntityFrom) {
        this.templateSuccessMsgEntityFrom = templateSuccessMsgEntityFrom;
    }

    public String getTemplateSuccessMsgEntityTo() {
        return templateSuccessMsgEntityTo;
    }

    public void setTemplateSuccessMsgEntityTo(String templateSuccessMsgEntityTo) {
        this.templateSuccessMsgEntityTo = templateSuccessMsgEntityTo;
    }

    public Object getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(Object userAgent) {
        this.userAgent = userAgent;
    }

    public int getUtilizationType() {
        return utilizationType;
    }

    public void setUtilizationType(int utilizationType) {
        this.utilizationType = utilizationType;
    }

    public String getVoucherFormNo() {
        return voucherFormNo;
    }

    public void setVoucherFormNo(String voucherFormNo) {
        this.voucherFormNo = voucherFormNo;
    }

    public int getVoucherID() {
        return voucherID;
    }

    public void setVoucherID(int voucherID) {
        this.voucherID = voucherID;
    }

    public int getWalletID() {
        return walletID;
    }

    public void setWalletID(int walletID) {
        this.walletID = walletID;
    }

    public Object getWebRequestFormNo() {
        return webRequestFormNo;
    }

    public void setWebRequestFormNo(Object webRequestFormNo) {
        this.webRequestFormNo = webRequestFormNo;
    }

    /**
     * writeValue boxes each primitive and writes a type tag before it, which lets readValue in the
     * constructor return the matching boxed type. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // companyID is written first, so the constructor's first read must be companyID.
        dest.writeValue(companyID);
        // An Object field is written according to its runtime type at this moment. A map or list
        // from Gson is written entry by entry, and any entry of a type writeValue does not support
        // throws RuntimeException.
        dest.writeValue(process);
        dest.writeValue(entityTypeFrom);
        dest.writeValue(entityIDFrom);
        dest.writeValue(entityPassword);
        dest.writeValue(entityTypeTo);
        dest.writeValue(entityIDTo);
        // amount is boxed to Double, which the constructor unboxes back to double.
        dest.writeValue(amount);
        dest.writeValue(walletID);
        dest.writeValue(utilizationType);
        dest.writeValue(itemType);
        dest.writeValue(itemNo);
        // calculateCommission is boxed to Boolean and tagged as such.
        dest.writeValue(calculateCommission);
        dest.writeValue(remarks);
        dest.writeValue(iPAddress);
        dest.writeValue(userAgent);
        dest.writeValue(webRequestFormNo);
        dest.writeValue(entityFromCurrentBalance);
        dest.writeValue(entityToCurrentBalance);
        dest.writeValue(entityFromMobileNo);
        dest.writeValue(entityToMobileNo);
        dest.writeValue(entityFromEmail);
        dest.writeValue(entityToEmail);
        dest.writeValue(entityFromName);
        dest.writeValue(entityToName);
        dest.writeValue(voucherID);
        dest.writeValue(voucherFormNo);
        dest.writeValue(sourceRefNo);
        dest.writeValue(mobileNoTransactionFrom);
        dest.writeValue(emailFrom);
        dest.writeValue(respectiveMasterIDFrom);
        dest.writeValue(entityNameFrom);
        dest.writeValue(respectiveMasterIDTo);
        dest.writeValue(entityNameTo);
        dest.writeValue(templateSuccessMsgEntityFrom);
        dest.writeValue(templateSuccessMsgEntityTo);
        dest.writeValue(successEmailSubjectEntityFrom);
        dest.writeValue(successEmailSubjectEntityTo);
        dest.writeValue(templateSuccessEmailBodyEntityFrom);
        dest.writeValue(templateSuccessEmailBodyEntityTo);
        dest.writeValue(helpMessage);
        dest.writeValue(promoMessage);
        dest.writeValue(affectedWalletID);
        dest.writeValue(affectedWalletName);
        dest.writeValue(dealerGLCode);
        dest.writeValue(iSDSAVoucher);
        dest.writeValue(msgEntityFromSMSType);
        dest.writeValue(msgEntityToSMSType);
        dest.writeValue(alternateMsgEntityFromSMSType);
        // This write must stay last, matching the constructor's last read.
        dest.writeValue(alternateMsgEntityToSMSType);
    }

    /**
     * Returns 0, which reports no special contents such as file descriptors in what writeToParcel
     * writes.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
