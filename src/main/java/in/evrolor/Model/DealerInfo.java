/*
 * Holds one dealer record that Gson reads from JSON, and lets Android pass it between components
 * through either Java serialization or a Parcel. Gson fills the fields by the keys in the
 * @SerializedName annotations, and the getters and setters give other code read and write access.
 * writeToParcel flattens every field as a fixed sequence of ints, strings and doubles. The Parcel
 * constructor reads them back in that same sequence, and CREATOR calls it when the platform
 * rebuilds an object. A field added to the class must be written and read at the same position in
 * both methods.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DealerInfo implements Serializable,Parcelable {

    @SerializedName("CompanyID")
    int CompanyID;
    @SerializedName("EntityID")
    int EntityID;
    @SerializedName("UserID")
    String UserID;
    @SerializedName("EntityType")
    String EntityType;
    @SerializedName("EntityProfile")
    int EntityProfile;
    @SerializedName("EntityName")
    String EntityName;
    @SerializedName("CompanyName")
    String CompanyName;
    @SerializedName("RespectiveMasterID")
    int RespectiveMasterID;
    @SerializedName("MobileNoContact")
    String MobileNoContact;
    @SerializedName("MobileNoTransaction")
    String MobileNoTransaction;
    @SerializedName("Email")
    String Email;
    @SerializedName("Address")
    String Address;
    @SerializedName("PinCode")
    String PinCode;
    @SerializedName("City")
    String City;
    @SerializedName("IsActive")
    int IsActive;
    @SerializedName("LastLogon")
    String LastLogon;
    @SerializedName("BasicDetail")
    String BasicDetail;
    @SerializedName("LMTDCount")
    int LMTDCount;
    /**
     * Amount fields are doubles while the matching count fields are ints, and the Parcel methods
     * use readDouble and writeDouble for them. Changing a type in one method but not the other
     * shifts every later value.
     */
    @SerializedName("LMTDAmount")
    double LMTDAmount;
    @SerializedName("LMCount")
    int LMCount;
    @SerializedName("LMAmount")
    double LMAmount;
    @SerializedName("MTDCount")
    int MTDCount;
    @SerializedName("MTDAmount")
    double MTDAmount;
    @SerializedName("FTDCount")
    int FTDCount;
    @SerializedName("FTDAmount")
    double FTDAmount;
    @SerializedName("EntityCurrentBalance")
    double EntityCurrentBalance;
    @SerializedName("NoSaleReasonID")
    int NoSaleReasonID;
    @SerializedName("NoSaleReasonDetail")
    String NoSaleReasonDetail;
    @SerializedName("NoSaleRemarks")
    String NoSaleRemarks;
    @SerializedName("EntityPerDayUTL")
    int EntityPerDayUTL;
    @SerializedName("SuggestedSECAmount")
    double SuggestedSECAmount;
    @SerializedName("VisitFlag")
    int VisitFlag;
    @SerializedName("EntityBucket")
    String EntityBucket;

    /**
     * No-argument constructor that Gson can use to create the instance before it assigns fields
     * from JSON; every field starts at 0, 0.0 or null.
     */
    public DealerInfo(){

    }

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel. Each read consumes the next
     * value, so the order here is the wire format and must stay in step with the writes below.
     */
    public DealerInfo(Parcel in) {
        CompanyID = in.readInt();
        EntityID = in.readInt();
        // readString returns null when writeString was given null, so null strings survive the
        // round trip.
        UserID = in.readString();
        EntityType = in.readString();
        EntityProfile = in.readInt();
        EntityName = in.readString();
        CompanyName = in.readString();
        RespectiveMasterID = in.readInt();
        MobileNoContact = in.readString();
        MobileNoTransaction = in.readString();
        Email = in.readString();
        Address = in.readString();
        PinCode = in.readString();
        City = in.readString();
        IsActive = in.readInt();
        LastLogon = in.readString();
        BasicDetail = in.readString();
        LMTDCount = in.readInt();
        LMTDAmount = in.readDouble();
        LMCount = in.readInt();
        LMAmount = in.readDouble();
        MTDCount = in.readInt();
        MTDAmount = in.readDouble();
        FTDCount = in.readInt();
        FTDAmount = in.readDouble();
        // EntityCurrentBalance follows FTDAmount as a second double in a row, with no int between
        // them, exactly as in writeToParcel.
        EntityCurrentBalance = in.readDouble();
        NoSaleReasonID = in.readInt();
        NoSaleReasonDetail = in.readString();
        NoSaleRemarks = in.readString();
        EntityPerDayUTL = in.readInt();
        SuggestedSECAmount = in.readDouble();
        VisitFlag = in.readInt();
        EntityBucket = in.readString();
    }

    /**
     * Android finds this public static final field by the name CREATOR to turn a Parcel back into
     * a DealerInfo; createFromParcel hands the Parcel to the constructor above.
     */
    public static final Creator<DealerInfo> CREATOR = new Creator<DealerInfo>() {
        @Override
        public DealerInfo createFromParcel(Parcel in) {
            return new DealerInfo(in);
        }

        @Override
        public DealerInfo[] newArray(int size) {
            // Supplies a typed array of the requested size, filled with nulls, for the platform to
            // hold parcelled instances.
            return new DealerInfo[size];
        }
    };

    /**
     * Getters return the field as stored, with no copy or default applied, so string getters can
     * return null when the JSON lacked the key.
     */
    public String getAddress() {
        return Address;
    }

    public String getBasicDetail() {
        return BasicDetail;
    }

    public String getCity() {
        return City;
    }

    public int getCompanyID() {
        return CompanyID;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public String getEmail() {
        return Email;
    }

    public String getEntityBucket() {
        return EntityBucket;
    }

    public double getEntityCurrentBalance() {
        return EntityCurrentBalance;
    }

    public int getEntityID() {
        return EntityID;
    }

    public String getEntityName() {
        return EntityName;
    }

    public int getEntityPerDayUTL() {
        return EntityPerDayUTL;
    }

    public int getEntityProfile() {
        return EntityProfile;
    }

    public String getEntityType() {
        return EntityType;
    }

    public double getFTDAmount() {
        return FTDAmount;
    }

    public int getFTDCount() {
        return FTDCount;
    }

    /**
     * IsActive is held and returned as an int rather than a boolean, so it carries whatever
     * integer the JSON supplies.
     */
    public int getIsActive() {
        return IsActive;
    }

    public double getLMAmount() {
        return LMAmount;
    }

    public int getLMCount() {
        return LMCount;
    }

    public double getLMTDAmount() {
        return LMTDAmount;
    }

    public int getLMTDCount() {
        return LMTDCount;
    }

    public String getLastLogon() {
        return LastLogon;
    }

    public double getMTDAmount() {
        return MTDAmount;
    }

    public int getMTDCount() {
        return MTDCount;
    }

    public String getMobileNoContact() {
        return MobileNoContact;
    }

    public String getMobileNoTransaction() {
        return MobileNoTransaction;
    }

    public String getNoSaleReasonDetail() {
        return NoSaleReasonDetail;
    }

    public int getNoSaleReasonID() {
        return NoSaleReasonID;
    }

    public String getNoSaleRemarks() {
        return NoSaleRemarks;
    }

    public String getPinCode() {
        return PinCode;
    }

    public int getRespectiveMasterID() {
        return RespectiveMasterID;
    }

    public double getSuggestedSECAmount() {
        return SuggestedSECAmount;
    }

    public String getUserID() {
        return UserID;
    }

    public int getVisitFlag() {
        return VisitFlag;
    }

    /**
     * Setters assign the value directly with no checks; null strings and any numeric value are
     * accepted.
     */
    public void setAddress(String address) {
        Address = address;
    }

    public void setBasicDetail(String basicDetail) {
        BasicDetail = basicDetail;
    }

    public void setCity(String city) {
        City = city;
    }

    public void setCompanyID(int companyID) {
        CompanyID = companyID;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setEntityBucket(String entityBucket) {
        EntityBucket = entityBucket;
    }

    public void setEntityCurrentBalance(double entityCurrentBalance) {
        EntityCurrentBalance = entityCurrentBalance;
    }

    public void setEntityID(int entityID) {
        EntityID = entityID;
    }

    public void setEntityName(String entityName) {
        EntityName = entityName;
    }

    public void setEntityPerDayUTL(int entityPerDayUTL) {
        EntityPerDayUTL = entityPerDayUTL;
    }

    public void setEntityProfile(int entityProfile) {
        EntityProfile = entityProfile;
    }

    public void setEntityType(String entityType) {
        EntityType = entityType;
    }

    public void setFTDAmount(double ftdAmount) {
        FTDAmount = ftdAmount;
    }

    public void setFTDCount(int ftdCount) {
        FTDCount = ftdCount;
    }

    public void setIsActive(int isActive) {
        IsActive = isActive;
    }

    public void setLMAmount(double lmAmount) {
        LMAmount = lmAmount;
    }

    public void setLMCount(int lmCount) {
        LMCount = lmCount;
    }

    public void setLMTDAmount(double lmtdAmount) {
        LMTDAmount = lmtdAmount;
    }

    public void setLMTDCount(int lmtdCount) {
        LMTDCount = lmtdCount;
    }

    public void setLastLogon(String lastLogon) {
        LastLogon = lastLogon;
    }

    public void setMTDAmount(double mtdAmount) {
        MTDAmount = mtdAmount;
    }

    public void setMTDCount(int mtdCount) {
        MTDCount = mtdCount;
    }

    public void setMobileNoContact(String mobileNoContact) {
        MobileNoContact = mobileNoContact;
    }

    public void setMobileNoTransaction(String mobileNoTransaction) {
        MobileNoTransaction = mobileNoTransaction;
    }

    public void setNoSaleReasonDetail(String noSaleReasonDetail) {
        NoSaleReasonDetail = noSaleReasonDetail;
    }

    public void setNoSaleReasonID(int noSaleReasonID) {
        NoSaleReasonID = noSaleReasonID;
    }

    public void setNoSaleRemarks(String noSaleRemarks) {
        NoSaleRemarks = noSaleRemarks;
    }

    public void setPinCode(String pinCode) {
        PinCode = pinCode;
    }

    public void setRespectiveMasterID(int respectiveMasterID) {
        RespectiveMasterID = respectiveMasterID;
    }

    public void setSuggestedSECAmount(double suggestedSECAmount) {
        SuggestedSECAmount = suggestedSECAmount;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setVisitFlag(int visitFlag) {
        VisitFlag = visitFlag;
    }

    /**
     * Returns 0 because none of the parcelled values are file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field in the order the Parcel constructor reads them; flags is not consulted.
     * For example, CompanyID and EntityID go first as two ints, then UserID and EntityType as two
     * strings, so the constructor must start with two readInt calls followed by two readString
     * calls.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(CompanyID);
        dest.writeInt(EntityID);
        dest.writeString(UserID);
        dest.writeString(EntityType);
        dest.writeInt(EntityProfile);
        dest.writeString(EntityName);
        dest.writeString(CompanyName);
        dest.writeInt(RespectiveMasterID);
        dest.writeString(MobileNoContact);
        dest.writeString(MobileNoTransaction);
        dest.writeString(Email);
        dest.writeString(Address);
        dest.writeString(PinCode);
        dest.writeString(City);
        dest.writeInt(IsActive);
        // writeString accepts null and writes a marker that readString turns back into null.
        dest.writeString(LastLogon);
        dest.writeString(BasicDetail);
        dest.writeInt(LMTDCount);
        dest.writeDouble(LMTDAmount);
        dest.writeInt(LMCount);
        dest.writeDouble(LMAmount);
        dest.writeInt(MTDCount);
        dest.writeDouble(MTDAmount);
        dest.writeInt(FTDCount);
        dest.writeDouble(FTDAmount);
        dest.writeDouble(EntityCurrentBalance);
        dest.writeInt(NoSaleReasonID);
        dest.writeString(NoSaleReasonDetail);
        dest.writeString(NoSaleRemarks);
        dest.writeInt(EntityPerDayUTL);
        dest.writeDouble(SuggestedSECAmount);
        dest.writeInt(VisitFlag);
        // EntityBucket is the last value written and must remain the last value read in the
        // constructor.
        dest.writeString(EntityBucket);
    }
}
