/*
 * Holds one entity record that arrives as JSON, is stored as a row in a local ORMLite table, and
 * can be passed between Android components as a Parcelable. Gson fills the fields named by their
 * @SerializedName keys, ORMLite persists every @DatabaseField under a column named after the Java
 * field, and the database adds its own generated _id. writeToParcel and the Parcel constructor
 * must handle the same fields in the same order, because a Parcel carries bare values with no
 * names. Getters and setters only read and assign fields, with no checks or conversions.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Each instance maps to one row of the FOSEntityDetails table, and because the class is Parcelable
 * a parsed or queried record can also be put into an Intent or Bundle.
 */
@DatabaseTable(tableName = "FOSEntityDetails")  // Annotated for ORMLite
public class FOSEntityDetails implements Parcelable {

    @Expose
    @SerializedName("EntityID")
    @DatabaseField(canBeNull = true)
    private int entityId;

    /**
     * String fields such as userId stay null when their key is missing or null in the JSON, and
     * canBeNull lets ORMLite store that null.
     */
    @Expose
    @SerializedName("UserID")
    @DatabaseField(canBeNull = true)
    private String userId;

    @Expose
    @SerializedName("EntityType")
    @DatabaseField(canBeNull = true)
    private String entityType;

    /**
     * Like every int and double field here this is a primitive, so a key missing from the JSON
     * leaves it at 0, the value it has after the no-arg constructor.
     */
    @Expose
    @SerializedName("EntityProfile")
    @DatabaseField(canBeNull = true)
    private int entityProfile;

    @Expose
    @SerializedName("EntityName")
    @DatabaseField(canBeNull = true)
    private String entityName;

    @Expose
    @SerializedName("RespectiveMasterID")
    @DatabaseField(canBeNull = true)
    private int masterID;


    @Expose
    @SerializedName("MobileNoContact")
    @DatabaseField(canBeNull = true)
    private String contactNO;

    @Expose
    @SerializedName("MobileNoTransaction")
    @DatabaseField(canBeNull = true)
    private String trsansactionContactNO;

    @Expose
    @SerializedName("Email")
    @DatabaseField(canBeNull = true)
    private String email;

    @Expose
    @SerializedName("Address")
    @DatabaseField(canBeNull = true)
    private String address;

    @Expose
    @SerializedName("PinCode")
    @DatabaseField(canBeNull = true)
    private String pinCode;

    @Expose
    @SerializedName("City")
    @DatabaseField(canBeNull = true)
    private String city;

    @Expose
    @SerializedName("IsActive")
    @DatabaseField(canBeNull = true)
    private int isActive;

    @Expose
    @SerializedName("LastLogon")
    @DatabaseField(canBeNull = true)
    private String lastLogon;

    @Expose
    @SerializedName("BasicDetail")
    @DatabaseField(canBeNull = true)
    private String basicDetails;

    /**
     * Counts and amounts come in pairs for LMTD, LM, MTD and FTD, and each pair is parcelled as an
     * int followed by a double in this same order.
     */
    @Expose
    @SerializedName("LMTDCount")
    @DatabaseField(canBeNull = true)
    private int lmtdCount;
    @Expose
    @SerializedName("LMTDAmount")
    @DatabaseField(canBeNull = true)
    private double lmtdAmount;

    @Expose
    @SerializedName("LMCount")
    @DatabaseField(canBeNull = true)
    private int lmCount;
    @Expose
    @SerializedName("LMAmount")
    @DatabaseField(canBeNull = true)
    private double lmAmount;

    @Expose
    @SerializedName("MTDCount")
    @DatabaseField(canBeNull = true)
    private int mtdCount;
    @Expose
    @SerializedName("MTDAmount")
    @DatabaseField(canBeNull = true)
    private double mtdAmount;


    @Expose
    @SerializedName("FTDCount")
    @DatabaseField(canBeNull = true)
    private int ftdCount;

    @Expose
    @SerializedName("FTDAmount")
    @DatabaseField(canBeNull = true)
    private double ftdAmount;


    /**
     * currentBalance, perDayUTL and suggestedSECAmt are plain doubles copied from the JSON;
     * nothing in this class derives one from another.
     */
    @Expose
    @SerializedName("EntityCurrentBalance")
    @DatabaseField(canBeNull = true)
    private double currentBalance;

    @Expose
    @SerializedName("EntityPerDayUTL")
    @DatabaseField(canBeNull = true)
    private double perDayUTL;

    @Expose
    @SerializedName("SuggestedSECAmount")
    @DatabaseField(canBeNull = true)
    private double suggestedSECAmt;

    @Expose
    @SerializedName("EntityBucket")
    @DatabaseField(canBeNull = true)
    private String entityBucket;

    @Expose
    @SerializedName("VisitFlag")
    @DatabaseField(canBeNull = true)
    private int visitFlag;

    // Database Fields
    @DatabaseField(generatedId = true, canBeNull = false)
    private int _id;

    /**
     * ORMLite builds query results through a no-arg constructor and Gson can use one too;
     * declaring the Parcel constructor removes Java's implicit default constructor, so this one
     * must stay.
     */
    public FOSEntityDetails() {
    }

    /**
     * Getters return fields exactly as stored; String getters may return null when the JSON or the
     * database row had no value.
     */
    public String getAddress() {
        return address;
    }

    public String getBasicDetails() {
        return basicDetails;
    }

    public String getCity() {
        return city;
    }

    public String getContactNO() {
        return contactNO;
    }

    public double getCurrentBalance() {
        return currentBalance;
    }

    public String getEmail() {
        return email;
    }

    public String getEntityBucket() {
        return entityBucket;
    }

    public int getEntityId() {
        return entityId;
    }

    public String getEntityName() {
        return entityName;
    }

    public int getEntityProfile() {
        return entityProfile;
    }

    public String getEntityType() {
        return entityType;
    }

    public double getFtdAmount() {
        return ftdAmount;
    }

    public int getFtdCount() {
        return ftdCount;
    }

    public int getIsActive() {
        return isActive;
    }

    public String getLastLogon() {
        return lastLogon;
    }

    public double getLmAmount() {
        return lmAmount;
    }

    public int getLmCount() {
        return lmCount;
    }

    public double getLmtdAmount() {
        return lmtdAmount;
    }

    public int getLmtdCount() {
        return lmtdCount;
    }

    public int getMasterID() {
        return masterID;
    }

    public double getMtdAmount() {
        return mtdAmount;
    }

    public int getMtdCount() {
        return mtdCount;
    }

    public double getPerDayUTL() {
        return perDayUTL;
    }

    public String getPinCode() {
        return pinCode;
    }

    public double getSuggestedSECAmt() {
        return suggestedSECAmt;
    }

    public String getTrsansactionContactNO() {
        return trsansactionContactNO;
    }

    public String getUserId() {
        return userId;
    }

    public int getVisitFlag() {
        return visitFlag;
    }

    public int get_id() {
        return _id;
    }

    /**
     * Setters assign without validation; a null passed to a String setter is kept, stored and
     * parcelled as null.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setBasicDetails(String basicDetails) {
        this.basicDetails = basicDetails;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContactNO(String contactNO) {
        this.contactNO = contactNO;
    }

    public void setCurrentBalance(double currentBalance) {
        this.currentBalance = currentBalance;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEntityBucket(String entityBucket) {
        this.entityBucket = entityBucket;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public void setEntityProfile(int entityProfile) {
        this.entityProfile = entityProfile;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setFtdAmount(double ftdAmount) {
        this.ftdAmount = ftdAmount;
    }

    public void setFtdCount(int ftdCount) {
        this.ftdCount = ftdCount;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public void setLastLogon(String lastLogon) {
        this.lastLogon = lastLogon;
    }

    public void setLmAmount(double lmAmount) {
        this.lmAmount = lmAmount;
    }

    public void setLmCount(int lmCount) {
        this.lmCount = lmCount;
    }

    public void setLmtdAmount(double lmtdAmount) {
        this.lmtdAmount = lmtdAmount;
    }

    public void setLmtdCount(int lmtdCount) {
        this.lmtdCount = lmtdCount;
    }

    public void setMasterID(int masterID) {
        this.masterID = masterID;
    }

    public void setMtdAmount(double mtdAmount) {
        this.mtdAmount = mtdAmount;
    }

    public void setMtdCount(int mtdCount) {
        this.mtdCount = mtdCount;
    }

    public void setPerDayUTL(double perDayUTL) {
        this.perDayUTL = perDayUTL;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setSuggestedSECAmt(double suggestedSECAmt) {
        this.suggestedSECAmt = suggestedSECAmt;
    }

    public void setTrsansactionContactNO(String trsansactionContactNO) {
        this.trsansactionContactNO = trsansactionContactNO;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVisitFlag(int visitFlag) {
        this.visitFlag = visitFlag;
    }

    public void set_id(int _id) {
        this._id = _id;
    }


    /**
     * Android looks this public static field up by the exact name CREATOR to rebuild instances;
     * createFromParcel hands the Parcel to the protected constructor.
     */
    public static final Creator<FOSEntityDetails> CREATOR = new Creator<FOSEntityDetails>() {
        @Override
        public FOSEntityDetails createFromParcel(Parcel in) {
            return new FOSEntityDetails(in);
        }

        // Returns an array of nulls of the requested size for the caller to fill.
        @Override
        public FOSEntityDetails[] newArray(int size) {
            return new FOSEntityDetails[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 29 values in a fixed order starting with _id; the Parcel constructor must read the
     * same types in the same order, so adding a field means adding a write and a read at the same
     * position, for example one write after visitFlag here and one read after visitFlag there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(_id);
        dest.writeInt(entityId);
        // writeString accepts null and readString on the other side returns null, so null Strings
        // survive the round trip.
        dest.writeString(userId);
        dest.writeString(entityType);
        dest.writeInt(entityProfile);
        dest.writeString(entityName);
        dest.writeInt(masterID);
        dest.writeString(contactNO);
        dest.writeString(trsansactionContactNO);
        dest.writeString(email);
        dest.writeString(address);
        dest.writeString(pinCode);
        dest.writeString(city);
        dest.writeInt(isActive);
        dest.writeString(lastLogon);
        dest.writeString(basicDetails);
        // Each count goes out with writeInt and its amount with writeDouble; reading them back
        // with the wrong type or order would shift every later field.
        dest.writeInt(lmtdCount);
        dest.writeDouble(lmtdAmount);
        dest.writeInt(lmCount);
        dest.writeDouble(lmAmount);
        dest.writeInt(mtdCount);
        dest.writeDouble(mtdAmount);
        dest.writeInt(ftdCount);
        dest.writeDouble(ftdAmount);
        dest.writeDouble(currentBalance);
        dest.writeDouble(perDayUTL);
        dest.writeDouble(suggestedSECAmt);
        dest.writeString(entityBucket);
        dest.writeInt(visitFlag);
    }

    /**
     * Rebuilds a record from a Parcel written by writeToParcel, including _id, so the copy keeps
     * the same _id as the stored row; it is protected, so other code goes through CREATOR.
     */
    protected FOSEntityDetails(Parcel in) {
        _id = in.readInt();
        entityId = in.readInt();
        userId = in.readString();
        entityType = in.readString();
        entityProfile = in.readInt();
        entityName = in.readString();
        masterID = in.readInt();
        contactNO = in.readString();
        trsansactionContactNO = in.readString();
        email = in.readString();
        address = in.readString();
        pinCode = in.readString();
        city = in.readString();
        isActive = in.readInt();
        lastLogon = in.readString();
        basicDetails = in.readString();
        lmtdCount = in.readInt();
        lmtdAmount = in.readDouble();
        lmCount = in.readInt();
        lmAmount = in.readDouble();
        mtdCount = in.readInt();
        mtdAmount = in.readDouble();
        ftdCount = in.readInt();
        ftdAmount = in.readDouble();
        currentBalance = in.readDouble();
        perDayUTL = in.readDouble();
        suggestedSECAmt = in.readDouble();
        entityBucket = in.readString();
        visitFlag = in.readInt();
    }
}
