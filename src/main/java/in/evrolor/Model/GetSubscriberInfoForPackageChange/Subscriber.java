/*
 * Holds one subscriber record that Gson fills from the JSON keys in each @SerializedName,
 * including nested Communication, IDU, Account, SubscriberPackages, Zone and Scheme objects. The
 * whole tree travels between Android components as a Parcelable. Gson creates the object with the
 * no-arg constructor. writeToParcel flattens the tree into a Parcel, and the protected Parcel
 * constructor rebuilds it. Both sides must handle the 35 fields in the same order with matching
 * types, while each nested object writes and reads its own fields through its own Parcelable code.
 */
package in.evrolor.Model.GetSubscriberInfoForPackageChange;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Subscriber implements Parcelable{

    /**
     * sMSID is filled separately from the SMSID key inside SubscriberPackages, and nothing in this
     * class keeps the two values in agreement.
     */
    @Expose
    @SerializedName("SMSID")
    private int sMSID;
    @Expose
    @SerializedName("SubscriberName")
    private String subscriberName;
    /**
     * Each nested object has its own class, so Gson reads the matching JSON object into it. If the
     * key is absent or null, the field stays null, so callers of getCommunication, getIDU,
     * getAccount, getSubscriberPackages, getZone and getScheme must allow for null.
     */
    @Expose
    @SerializedName("Communication")
    private Communication communication;
    @Expose
    @SerializedName("IDU")
    private IDU iDU;
    @Expose
    @SerializedName("Account")
    private Account account;
    @Expose
    @SerializedName("SubscriberPackages")
    private SubscriberPackages subscriberPackages;
    @Expose
    @SerializedName("TypeOfDealer")
    private int typeOfDealer;
    @Expose
    @SerializedName("DealerID")
    private int dealerID;
    @Expose
    @SerializedName("PrefferedCustomer")
    private int prefferedCustomer;
    @Expose
    @SerializedName("CorporateID")
    private int corporateID;
    @Expose
    @SerializedName("CorporateFlag")
    private int corporateFlag;
    @Expose
    @SerializedName("ToBeChild")
    private int toBeChild;
    /**
     * voucherNo, warrantyAMCValidUpTo, createdOn and the other text fields are stored and
     * parcelled exactly as the JSON gives them. No date or number parsing happens here.
     */
    @Expose
    @SerializedName("VoucherNo")
    private String voucherNo;
    @Expose
    @SerializedName("WarrantyAMCValidUpTo")
    private String warrantyAMCValidUpTo;
    @Expose
    @SerializedName("HWVoucherNo")
    private String hWVoucherNo;
    @Expose
    @SerializedName("ActivationID")
    private int activationID;
    @Expose
    @SerializedName("ActivationHWSchemeID")
    private int activationHWSchemeID;
    @Expose
    @SerializedName("RechargeDLCode")
    private int rechargeDLCode;
    @Expose
    @SerializedName("OperationTyperID")
    private int operationTyperID;
    @Expose
    @SerializedName("HMID")
    private int hMID;
    @Expose
    @SerializedName("StatusID")
    private int statusID;
    @Expose
    @SerializedName("StatusName")
    private String statusName;
    /**
     * isChild and isLcoSub are boolean and take JSON true or false. Similar-looking flags such as
     * isHDSub, isINTLSubscribers and isZingFTASub are int and default to 0 when their key is
     * missing.
     */
    @Expose
    @SerializedName("IsChild")
    private boolean isChild;
    @Expose
    @SerializedName("IsHDSub")
    private int isHDSub;
    @Expose
    @SerializedName("Zone")
    private Zone zone;
    @Expose
    @SerializedName("Scheme")
    private Scheme scheme;
    @Expose
    @SerializedName("CreatedOn")
    private String createdOn;
    @Expose
    @SerializedName("IsLcoSub")
    private boolean isLcoSub;
    @Expose
    @SerializedName("AreaID")
    private int areaID;
    @Expose
    @SerializedName("IsINTLSubscribers")
    private int isINTLSubscribers;
    @Expose
    @SerializedName("INTLSubscriberStatus")
    private String iNTLSubscriberStatus;
    @Expose
    @SerializedName("INTLSubsFlag")
    private String iNTLSubsFlag;
    @Expose
    @SerializedName("INTLCountryName")
    private String iNTLCountryName;
    @Expose
    @SerializedName("TraiMigrationStatus")
    private String TraiMigrationStatus;
    @Expose
    @SerializedName("IsZingFTASub")
    private int isZingFTASub;

    /**
     * Getters for nested objects return the stored reference itself, so changes made through it
     * show up in this Subscriber. Setters store the reference they receive, which may be null.
     */
    public Account getAccount() {
        return account;
    }

    public int getActivationHWSchemeID() {
        return activationHWSchemeID;
    }

    public int getActivationID() {
        return activationID;
    }

    public int getAreaID() {
        return areaID;
    }

    public Communication getCommunication() {
        return communication;
    }

    public int getCorporateFlag() {
        return corporateFlag;
    }

    public int getCorporateID() {
        return corporateID;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public int getDealerID() {
        return dealerID;
    }

    public int getHMID() {
        return hMID;
    }

    public String getHWVoucherNo() {
        return hWVoucherNo;
    }

    public IDU getIDU() {
        return iDU;
    }

    public String getINTLCountryName() {
        return iNTLCountryName;
    }

    public String getINTLSubsFlag() {
        return iNTLSubsFlag;
    }

    public String getINTLSubscriberStatus() {
        return iNTLSubscriberStatus;
    }

    public int getIsHDSub() {
        return isHDSub;
    }

    public int getIsINTLSubscribers() {
        return isINTLSubscribers;
    }

    public int getIsZingFTASub() {
        return isZingFTASub;
    }

    public int getOperationTyperID() {
        return operationTyperID;
    }

    public int getPrefferedCustomer() {
        return prefferedCustomer;
    }

    public int getRechargeDLCode() {
        return rechargeDLCode;
    }

    public int getSMSID() {
        return sMSID;
    }

    public Scheme getScheme() {
        return scheme;
    }

    public int getStatusID() {
        return statusID;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getSubscriberName() {
        return subscriberName;
    }

    public SubscriberPackages getSubscriberPackages() {
        return subscriberPackages;
    }

    public int getToBeChild() {
        return toBeChild;
    }

    public String getTraiMigrationStatus() {
        return TraiMigrationStatus;
    }

    public int getTypeOfDealer() {
        return typeOfDealer;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public String getWarrantyAMCValidUpTo() {
        return warrantyAMCValidUpTo;
    }

    public Zone getZone() {
        return zone;
    }

    public boolean isIsChild() {
        return isChild;
    }

    public boolean isIsLcoSub() {
        return isLcoSub;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public void setActivationHWSchemeID(int activationHWSchemeID) {
        this.activationHWSchemeID = activationHWSchemeID;
    }

    public void setActivationID(int activationID) {
        this.activationID = activationID;
    }

    public void setAreaID(int areaID) {
        this.areaID = areaID;
    }

    public void setCommunication(Communication communication) {
        this.communication = communication;
    }

    public void setCorporateFlag(int corporateFlag) {
        this.corporateFlag = corporateFlag;
    }

    public void setCorporateID(int corporateID) {
        this.corporateID = corporateID;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setDealerID(int dealerID) {
        this.dealerID = dealerID;
    }

    public void setHMID(int hMID) {
        this.hMID = hMID;
    }

    public void setHWVoucherNo(String hWVoucherNo) {
        this.hWVoucherNo = hWVoucherNo;
    }

    public void setIDU(IDU iDU) {
        this.iDU = iDU;
    }

    public void setINTLCountryName(String iNTLCountryName) {
        this.iNTLCountryName = iNTLCountryName;
    }

    public void setINTLSubsFlag(String iNTLSubsFlag) {
        this.iNTLSubsFlag = iNTLSubsFlag;
    }

    public void setINTLSubscriberStatus(String iNTLSubscriberStatus) {
        this.iNTLSubscriberStatus = iNTLSubscriberStatus;
    }

    public void setIsChild(boolean isChild) {
        this.isChild = isChild;
    }

    public void setIsHDSub(int isHDSub) {
        this.isHDSub = isHDSub;
    }

    public void setIsINTLSubscribers(int isINTLSubscribers) {
        this.isINTLSubscribers = isINTLSubscribers;
    }

    public void setIsLcoSub(boolean isLcoSub) {
        this.isLcoSub = isLcoSub;
    }

    public void setIsZingFTASub(int isZingFTASub) {
        this.isZingFTASub = isZingFTASub;
    }

    public void setOperationTyperID(int operationTyperID) {
        this.operationTyperID = operationTyperID;
    }

    public void setPrefferedCustomer(int prefferedCustomer) {
        this.prefferedCustomer = prefferedCustomer;
    }

    public void setRechargeDLCode(int rechargeDLCode) {
        this.rechargeDLCode = rechargeDLCode;
    }

    public void setSMSID(int sMSID) {
        this.sMSID = sMSID;
    }

    public void setScheme(Scheme scheme) {
        this.scheme = scheme;
    }

    public void setStatusID(int statusID) {
        this.statusID = statusID;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setSubscriberName(String subscriberName) {
        this.subscriberName = subscriberName;
    }

    public void setSubscriberPackages(SubscriberPackages subscriberPackages) {
        this.subscriberPackages = subscriberPackages;
    }

    public void setToBeChild(int toBeChild) {
        this.toBeChild = toBeChild;
    }

    /**
     * The field name starts with a capital T and the parameter with a lowercase t, so they are
     * different identifiers and the assignment needs no this. prefix.
     */
    public void setTraiMigrationStatus(String traiMigrationStatus) {
        TraiMigrationStatus = traiMigrationStatus;
    }

    public void setTypeOfDealer(int typeOfDealer) {
        this.typeOfDealer = typeOfDealer;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public void setWarrantyAMCValidUpTo(String warrantyAMCValidUpTo) {
        this.warrantyAMCValidUpTo = warrantyAMCValidUpTo;
    }

    public void setZone(Zone zone) {
        this.zone = zone;
    }

    /**
     * Leaves ints at 0, booleans false and all Strings and nested objects null. Gson can create
     * the object here before assigning the keys found in the JSON.
     */
    public Subscriber()
    {

    }

    /**
     * Returns 0, declaring that nothing written by this class is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the only record of which value is which. Any field added, removed or
     * moved must change in the Parcel constructor the same way, or every later read takes the
     * wrong value and type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.sMSID);
        dest.writeString(this.subscriberName);
        // writeParcelable records the object's class name and then its own writeToParcel output,
        // or only a null marker when the field is null, so a missing nested object comes back as
        // null. flags is passed on so nested writers see the same write context.
        dest.writeParcelable(this.communication, flags);
        dest.writeParcelable(this.iDU, flags);
        dest.writeParcelable(this.account, flags);
        dest.writeParcelable(this.subscriberPackages, flags);
        dest.writeInt(this.typeOfDealer);
        dest.writeInt(this.dealerID);
        dest.writeInt(this.prefferedCustomer);
        dest.writeInt(this.corporateID);
        dest.writeInt(this.corporateFlag);
        dest.writeInt(this.toBeChild);
        dest.writeString(this.voucherNo);
        dest.writeString(this.warrantyAMCValidUpTo);
        dest.writeString(this.hWVoucherNo);
        dest.writeInt(this.activationID);
        dest.writeInt(this.activationHWSchemeID);
        dest.writeInt(this.rechargeDLCode);
        dest.writeInt(this.operationTyperID);
        dest.writeInt(this.hMID);
        dest.writeInt(this.statusID);
        dest.writeString(this.statusName);
        // The boolean goes in as one byte, 1 for true and 0 for false. It must be read back with
        // readByte at the same position.
        dest.writeByte(isChild ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isHDSub);
        dest.writeParcelable(this.zone, flags);
        // Scheme's own writeToParcel places all 27 of its values inline at this point, before
        // createdOn.
        dest.writeParcelable(this.scheme, flags);
        dest.writeString(this.createdOn);
        dest.writeByte(isLcoSub ? (byte) 1 : (byte) 0);
        dest.writeInt(this.areaID);
        dest.writeInt(this.isINTLSubscribers);
        dest.writeString(this.iNTLSubscriberStatus);
        dest.writeString(this.iNTLSubsFlag);
        dest.writeString(this.iNTLCountryName);
        dest.writeString(this.TraiMigrationStatus);
        dest.writeInt(this.isZingFTASub);
    }

    /**
     * Reads the same sequence that writeToParcel wrote: one int, one String, four nested objects,
     * six ints, three Strings, six ints, one String, a byte, one int, two nested objects, one
     * String, a byte, two ints, four Strings and one int, 35 values in all.
     */
    protected Subscriber(Parcel in) {
        this.sMSID = in.readInt();
        this.subscriberName = in.readString();
        // readParcelable reads the class name that writeParcelable stored and finds that class's
        // CREATOR through the given loader. Passing the nested class's own loader lets app classes
        // be found, which the default framework loader may not do.
        this.communication = in.readParcelable(Communication.class.getClassLoader());
        this.iDU = in.readParcelable(IDU.class.getClassLoader());
        this.account = in.readParcelable(Account.class.getClassLoader());
        this.subscriberPackages = in.readParcelable(SubscriberPackages.class.getClassLoader());
        this.typeOfDealer = in.readInt();
        this.dealerID = in.readInt();
        this.prefferedCustomer = in.readInt();
        this.corporateID = in.readInt();
        this.corporateFlag = in.readInt();
        this.toBeChild = in.readInt();
        this.voucherNo = in.readString();
        this.warrantyAMCValidUpTo = in.readString();
        this.hWVoucherNo = in.readString();
        this.activationID = in.readInt();
        this.activationHWSchemeID = in.readInt();
        this.rechargeDLCode = in.readInt();
        this.operationTyperID = in.readInt();
        this.hMID = in.readInt();
        this.statusID = in.readInt();
        this.statusName = in.readString();
        // Any non-zero byte becomes true, which matches the 1 written for true.
        this.isChild = in.readByte() != 0;
        this.isHDSub = in.readInt();
        this.zone = in.readParcelable(Zone.class.getClassLoader());
        this.scheme = in.readParcelable(Scheme.class.getClassLoader());
        this.createdOn = in.readString();
        this.isLcoSub = in.readByte() != 0;
        this.areaID = in.readInt();
        this.isINTLSubscribers = in.readInt();
        this.iNTLSubscriberStatus = in.readString();
        this.iNTLSubsFlag = in.readString();
        this.iNTLCountryName = in.readString();
        this.TraiMigrationStatus = in.readString();
        this.isZingFTASub = in.readInt();
    }

    /**
     * Android finds this field by its exact name CREATOR when unparceling a Subscriber from an
     * Intent, Bundle or Parcel.
     */
    public static final Creator<Subscriber> CREATOR = new Creator<Subscriber>() {
        @Override
        public Subscriber createFromParcel(Parcel source) {
            return new Subscriber(source);
        }

        // Returns an array of the requested size with every slot null, for Parcel to fill when
        // reading typed arrays.
        @Override
        public Subscriber[] newArray(int size) {
            return new Subscriber[size];
        }
    };
}
