/*
 * Holds one user's registration and device record, filled in one of three ways: the default
 * constructor plus setters, the SoapObject constructor that copies named properties out of a
 * ksoap2 response, or the Parcel constructor that rebuilds an instance written by writeToParcel.
 * The SOAP path treats LoginID and UserID as required and reads every other property with its own
 * fallback, so a partial response still yields an object. writeToParcel and the Parcel constructor
 * form a pair whose field order must match exactly, and CREATOR is how Android reaches the Parcel
 * constructor.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.ksoap2.serialization.SoapObject;

public class BOUserRegister implements Parcelable
{
    private int LoginID = 0;
    private int UserID = 0;
    private String Password = "";
    private String Name = "";
    private String CompanyName = "";
    private String MobileNo = "";
    private String Email = "";
    /**
     * Boxed so it can hold null; writeToParcel stores it with writeValue, so a null survives a
     * parcel round trip.
     */
    private Integer IsActive = 0;
    /**
     * This value stays in place when the SOAP constructor cannot read or parse CreatedOn;
     * ModifiedOn and RegTIMEExp below work the same way.
     */
    private Date CreatedOn = new Date(1980, 1, 15);
    private Date ModifiedOn = new Date(1980, 1, 15);
    private String CellIMSINo = "";
    private String CellIMEINo = "";
    private String CellMFRName = "";
    private String CellMODELNo = "";
    /**
     * This default is kept whenever the SOAP constructor cannot read IsMobileAppReg.
     */
    private int IsMobileAppReg = 65;
    private String RegKEYStr = "";
    private Date RegTIMEExp = new Date(1980, 1, 15);
    /**
     * Like IsMobileAppReg, this default is kept whenever the SOAP constructor cannot read or parse
     * UpdAvail.
     */
    private int UpdAvail = 65;
    private String SubUserType = "";
    private int bizOpsType = 0;
    private String mobileDeviceStatus = "";
    private String mainUserType = "";
    /**
     * Kept as the raw text from the response and not parsed into a Date the way CreatedOn is.
     */
    private String passwordChangedOn = "";
    private int ASEID = 0;
    private String ASEName = "";
    private String ASEEmail = "";
    private String entitySubType = "";
    /**
     * The SOAP constructor overwrites this only when the response has an IsValidBidUser property;
     * otherwise it stays 0.
     */
    private int isValidBidUser = 0;
    /**
     * No SOAP property is read into this field; only setOfferStatus and the parcel round trip
     * change it.
     */
    private String OfferStatus = "";

    public BOUserRegister()
    {
    }

    public String CellIMEINo() {
        return CellIMEINo;
    }

    public String CellIMSINo() {
        return CellIMSINo;
    }

    public String CellMFRName() {
        return CellMFRName;
    }

    public String CellMODELNo() {
        return CellMODELNo;
    }

    public String CompanyName() {
        return CompanyName;
    }

    public Date CreatedOn() {
        return CreatedOn;
    }

    public String Email() {
        return Email;
    }

    public Integer IsActive() {
        return IsActive;
    }

    public int IsMobileAppReg() {
        return IsMobileAppReg;
    }

    public int LoginID() {
        return LoginID;
    }

    public String MobileNo() {
        return MobileNo;
    }

    public Date ModifiedOn() {
        return ModifiedOn;
    }

    public String Name() {
        return Name;
    }

    public String Password() {
        return Password;
    }

    public String RegKEYStr() {
        return RegKEYStr;
    }

    public Date RegTIMEExp() {
        return RegTIMEExp;
    }

    public String SubUserType() {
        return SubUserType;
    }

    public int UpdAvail() {
        return UpdAvail;
    }

    /**
     * Returns the int field boxed as an Integer.
     */
    public Integer UserID() {
        return UserID;
    }

    public void setCellIMEINo(String CellIMEINo) {
        this.CellIMEINo = CellIMEINo;
    }

    public void setCellIMSINo(String CellIMSINo) {
        this.CellIMSINo = CellIMSINo;
    }

    public void setCellMFRName(String CellMFRName) {
        this.CellMFRName = CellMFRName;
    }

    public void setCellMODELNo(String CellMODELNo) {
        this.CellMODELNo = CellMODELNo;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public void setCreatedOn(Date CreatedOn) {
        this.CreatedOn = CreatedOn;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public void setIsActive(Integer IsActive) {
        this.IsActive = IsActive;
    }

    public void setIsMobileAppReg(int IsMobileAppReg) {
        this.IsMobileAppReg = IsMobileAppReg;
    }

    public void setLoginID(int LoginID) {
        this.LoginID = LoginID;
    }

    public void setMobileNo(String MobileNo) {
        this.MobileNo = MobileNo;
    }

    public void setModifiedOn(Date ModifiedOn) {
        this.ModifiedOn = ModifiedOn;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public void setRegKEYStr(String RegKEYStr) {
        this.RegKEYStr = RegKEYStr;
    }

    public void setRegTIMEExp(Date RegTIMEExp) {
        this.RegTIMEExp = RegTIMEExp;
    }

    public void setSubUserType(String SubUserType) {
        this.SubUserType = SubUserType;
    }

    public void setUpdAvail(int UpdAvail) {
        this.UpdAvail = UpdAvail;
    }

    /**
     * The Integer argument is unboxed into the int field.
     */
    public void setUserID(Integer UserID) {
        this.UserID = UserID;
    }

    public int getBizOpsType()
    {
        return bizOpsType;
    }

    public void setBizOpsType(int bizOpsType)
    {
        this.bizOpsType = bizOpsType;
    }

    public String getMobileDeviceStatus()
    {
        return mobileDeviceStatus;
    }

    public void setMobileDeviceStatus(String mobileDeviceStatus)
    {
        this.mobileDeviceStatus = mobileDeviceStatus;
    }

    public String getMainUserType()
    {
        return mainUserType;
    }

    public void setMainUserType(String mainUserType)
    {
        this.mainUserType = mainUserType;
    }

    /**
     * Returns passwordChangedOn as the stored string, with no parsing.
     */
    public String changedPasswordOn()
    {
        return passwordChangedOn;
    }

    public void setPasswordChangedOn(String passwordChangedOn)
    {
        this.passwordChangedOn = passwordChangedOn;
    }

    public String getASEName()
    {
        return ASEName;
    }

    public void setASEName(String ASEName)
    {
        this.ASEName = ASEName;
    }

    public String getASEEmail()
    {
        return ASEEmail;
    }

    public void setASEEmail(String ASEEmail)
    {
        this.ASEEmail = ASEEmail;
    }

    public int getASEID()
    {
        return ASEID;
    }

    public void setASEID(int ASEID)
    {
        this.ASEID = ASEID;
    }

    public String getEntitySubType() {
        return entitySubType;
    }

    public void setEntitySubType(String entitySubType) {
        this.entitySubType = entitySubType;
    }

    public int getIsValidBidUser() {
        return isValidBidUser;
    }

    public void setIsValidBidUser(int isValidBidUser) {
        this.isValidBidUser = isValidBidUser;
    }

    /**
     * Builds the record by property name. mobileDeviceStatus, mainUserType, ASEID, ASEName,
     * ASEEmail and OfferStatus are not read here and keep their declared defaults.
     */
    public BOUserRegister(SoapObject soapObject)
    {
        // LoginID and UserID sit outside any try, so a missing or non-numeric value throws out of
        // the constructor and no object is built; every later property has a fallback.
        this.LoginID = Integer.parseInt(soapObject.getProperty("LoginID").toString());
        this.UserID = Integer.parseInt(soapObject.getProperty("UserID").toString());


        // Password, Name, EntitySubtype and BizOps are each reset to their default on any failure;
        // the response property for entitySubType is spelled EntitySubtype.
        try {
            this.Password = soapObject.getProperty("Password").toString();
        }catch(Exception ex){
            this.Password = "";
        }

        try {
            this.Name = soapObject.getProperty("Name").toString();
        }catch(Exception ex){
            this.Name = "";
        }
        try {
            this.entitySubType = soapObject.getProperty("EntitySubtype").toString();
        }catch(Exception ex){
            this.entitySubType = "";
        }

        try {
            // For example, a BizOps value of "3" gives 3, while an empty or non-numeric value
            // falls back to 0.
            this.bizOpsType = Integer.parseInt(soapObject.getProperty("BizOps").toString());
        }catch(Exception ex){
            this.bizOpsType = 0;
        }
        // hasProperty guards the read, so an absent IsValidBidUser leaves the field at 0 instead
        // of throwing.
        if(soapObject.hasProperty("IsValidBidUser")) {
            try {
                this.isValidBidUser = Integer.parseInt(soapObject.getProperty("IsValidBidUser").toString());
            } catch (Exception ex) {
                this.isValidBidUser = 0;
            }
        }

        // Each field from MobileNo to RegTIMEExp is read in its own try whose catch does nothing,
        // so a failure, such as an unparseable CreatedOn, leaves only that field at its default.
        try{

            // ksoap2 renders an empty element as the text "anyType{}". MobileNo, Email,
            // CompanyName and the Cell fields are mapped to "" here; the other strings keep that
            // text.
            if(soapObject.getProperty("MobileNo").toString().equals("anyType{}"))
            {
                this.MobileNo = "";
            }
            else
            {
                this.MobileNo = soapObject.getProperty("MobileNo").toString();
            }
        }catch(Exception ex){
        }

        try {
            // IsActive keeps 0 if the value is missing or is not an integer.
            this.IsActive = Integer.parseInt(soapObject.getProperty("IsActive").toString());
        }catch(Exception ex){
        }

        try {
            // The stored Date is midnight UTC of the response's date; any time of day is dropped.
            CreatedOn = soapDate(soapObject.getProperty("CreatedOn").toString());
        }catch(Exception ex){
        }

        try {
            ModifiedOn = soapDate(soapObject.getProperty("ModifiedOn").toString());
        }catch(Exception ex){
        }

        try {
            // emptyIfAnyType performs the same anyType{} check as the MobileNo block above, in one
            // call.
            this.Email = emptyIfAnyType(soapObject.getProperty("Email").toString());
        }catch(Exception ex){
        }
        try {
            this.CompanyName = emptyIfAnyType(soapObject.getProperty("CompanyName").toString());
        }catch(Exception ex){
        }
        try {
            this.CellIMSINo = emptyIfAnyType(soapObject.getProperty("CellIMSINo").toString());
        }catch(Exception ex){
        }
        try {
            this.CellIMEINo = emptyIfAnyType(soapObject.getProperty("CellIMEINo").toString());
        }catch(Exception ex){
        }
        try {
            this.CellMFRName = emptyIfAnyType(soapObject.getProperty("CellMFRName").toString());
        }catch(Exception ex){
        }
        try {
            this.CellMODELNo = emptyIfAnyType(soapObject.getProperty("CellMODELNo").toString());
        }catch(Exception ex){
        }
        try {
            this.RegKEYStr = soapObject.getProperty("RegKEYStr").toString();
        }catch(Exception ex){
        }
        try {
            this.IsMobileAppReg = Integer.parseInt(soapObject.getProperty("IsMobileAppReg").toString());
        }catch(Exception ex){
        }
        try {
            RegTIMEExp = soapDate(soapObject.getProperty("RegTIMEExp").toString());

        }catch(Exception ex){
        }
        // Read with getPrimitivePropertyAsString, unlike the other fields; on failure the stack
        // trace is printed and the field is reset to "".
        if(soapObject.hasProperty("PasswordChangedOn")) {
            try {
                this.passwordChangedOn = soapObject.getPrimitivePropertyAsString("PasswordChangedOn").toString();
            } catch (Exception ex) {
                ex.printStackTrace();
                this.passwordChangedOn = "";
            }
        }
        // UpdAvail keeps its default if the value is missing or not an integer.
        try {
            this.UpdAvail = Integer.parseInt(soapObject.getProperty("UpdAvail").toString());
        }catch(Exception ex){
        }

        try {
            this.SubUserType = soapObject.getProperty("SubUserType").toString();
        }catch(Exception ex){
        }
    }

    /**
     * The literal is on the left of equals, so a null value is returned as null instead of
     * throwing.
     */
    private static String emptyIfAnyType(String value) {
        return "anyType{}".equals(value) ? "" : value;
    }

    /**
     * Only the date part ("yyyy-MM-dd") before the "T" is used. Date.UTC takes the year minus 1900
     * and a zero-based month, so the parsed values are adjusted before they go in. For example,
     * "2020-05-17T10:30:00" gives Date.UTC(120, 4, 17, 0, 0, 0), which is 17 May 2020 UTC.
     */
    private static Date soapDate(String dateObj) {
        // A value whose date part has no "-" splits into fewer than three pieces and the indexing
        // throws; the callers catch this and keep the field's default.
        String[] date = dateObj.split("T")[0].split("-");
        return new Date(Date.UTC(Integer.parseInt(date[0]) - 1900, Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]), 0, 0, 0));
    }

    public String getName() {
        return Name;
    }

    public String getOfferStatus() {
        return OfferStatus;
    }

    public void setOfferStatus(String offerStatus) {
        OfferStatus = offerStatus;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Fields go out in a fixed order that the Parcel constructor reads back one for one;
        // adding or moving a field means changing both places identically.
        dest.writeInt(this.LoginID);
        dest.writeInt(this.UserID);
        dest.writeString(this.Password);
        dest.writeString(this.Name);
        dest.writeString(this.CompanyName);
        dest.writeString(this.MobileNo);
        dest.writeString(this.Email);
        // writeValue records a type tag with the value, so a null IsActive is kept; it has to be
        // read back with readValue.
        dest.writeValue(this.IsActive);
        // A null date is written as -1, and the Parcel constructor turns -1 back into null; for
        // example, a null CreatedOn writes -1 and reads back as null.
        dest.writeLong(this.CreatedOn != null ? this.CreatedOn.getTime() : -1);
        dest.writeLong(this.ModifiedOn != null ? this.ModifiedOn.getTime() : -1);
        dest.writeString(this.CellIMSINo);
        dest.writeString(this.CellIMEINo);
        dest.writeString(this.CellMFRName);
        dest.writeString(this.CellMODELNo);
        dest.writeInt(this.IsMobileAppReg);
        dest.writeString(this.RegKEYStr);
        dest.writeLong(this.RegTIMEExp != null ? this.RegTIMEExp.getTime() : -1);
        dest.writeInt(this.UpdAvail);
        dest.writeString(this.SubUserType);
        dest.writeInt(this.bizOpsType);
        dest.writeString(this.mobileDeviceStatus);
        dest.writeString(this.mainUserType);
        dest.writeString(this.passwordChangedOn);
        dest.writeInt(this.ASEID);
        dest.writeString(this.ASEName);
        dest.writeString(this.ASEEmail);
        dest.writeString(this.entitySubType);
        dest.writeInt(this.isValidBidUser);
        dest.writeString(this.OfferStatus);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; any mismatch shifts every later
     * read onto the wrong field.
     */
    protected BOUserRegister(Parcel in) {
        this.LoginID = in.readInt();
        this.UserID = in.readInt();
        this.Password = in.readString();
        this.Name = in.readString();
        this.CompanyName = in.readString();
        this.MobileNo = in.readString();
        this.Email = in.readString();
        // readValue with Integer's class loader mirrors the writeValue above and may return null.
        this.IsActive = (Integer) in.readValue(Integer.class.getClassLoader());
        long tmpCreatedOn = in.readLong();
        this.CreatedOn = tmpCreatedOn == -1 ? null : new Date(tmpCreatedOn);
        long tmpModifiedOn = in.readLong();
        this.ModifiedOn = tmpModifiedOn == -1 ? null : new Date(tmpModifiedOn);
        this.CellIMSINo = in.readString();
        this.CellIMEINo = in.readString();
        this.CellMFRName = in.readString();
        this.CellMODELNo = in.readString();
        this.IsMobileAppReg = in.readInt();
        this.RegKEYStr = in.readString();
        long tmpRegTIMEExp = in.readLong();
        this.RegTIMEExp = tmpRegTIMEExp == -1 ? null : new Date(tmpRegTIMEExp);
        this.UpdAvail = in.readInt();
        this.SubUserType = in.readString();
        this.bizOpsType = in.readInt();
        this.mobileDeviceStatus = in.readString();
        this.mainUserType = in.readString();
        this.passwordChangedOn = in.readString();
        this.ASEID = in.readInt();
        this.ASEName = in.readString();
        this.ASEEmail = in.readString();
        this.entitySubType = in.readString();
        this.isValidBidUser = in.readInt();
        this.OfferStatus = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild instances; newArray returns an array of
     * the requested size filled with nulls.
     */
    public static final Creator<BOUserRegister> CREATOR = new Creator<BOUserRegister>()
    {
        @Override
        public BOUserRegister createFromParcel(Parcel source) {
            return new BOUserRegister(source);
        }

        @Override
        public BOUserRegister[] newArray(int size) {
            return new BOUserRegister[size];
        }
    };

}
