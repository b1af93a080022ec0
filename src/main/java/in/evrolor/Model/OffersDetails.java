/*
 * Describes one offer's pricing and option settings as mutable fields that Gson can fill from JSON
 * and that Android can pass between components as a Parcelable. The no-argument constructor sets
 * numeric fields to zero, most strings to empty and zoneList to an empty list. When Gson builds
 * the object through that constructor, fields missing from the JSON keep those values.
 * writeToParcel and the Parcel constructor form a matched pair: the constructor first reapplies
 * the same defaults, then reads back, in write order, the subset of fields that writeToParcel
 * emits.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OffersDetails implements Parcelable {
    /**
     * Getters for these strings return "" rather than null on a fresh object. chkIDUText and the
     * two install-by-customer fields are not set here and keep their Java defaults: null, false
     * and 0.
     */
    public OffersDetails() {
        this.OfferID = 0;
        this.OfferDesc = "";
        this.isEMI = 0;
        this.isNonStopOfferAllowed = 0;
        this.nonStopOfferPrice = 0;
        this.OfferCategory = "";
        this.ExcludeKittyVal = 0;
        this.OptionalKitty = 0;
        this.KittyAmt = 0;
        this.IsAutoActivation = 0;
        this.AddOnDiscount = 0;
        this.IsSVCEnabled = 0;
        this.SVCPrice = 0.0F;
        this.payTermId = 0;
        this.isBareBoxOffer = 0;
        this.payTermName = "";
        this.BookingType = 0;
        this.hdMICable = "";
        this.hdMIPrice = 0.0;
        this.IsIDUOffer = "";
        this.isLockInAllowed = 0;
        this.IDUOfferName = "";
        this.idUOfferDiscount = 0;
        this.offerCode = "";
        this.allowAddonOnChild = 0;
        // Each instance gets its own list, so getZoneList on a new object returns an empty,
        // non-null list.
        this.zoneList = new ArrayList<>();
    }

    public int getAddOnDiscount() {
        return AddOnDiscount;
    }

    public int getAllowAddonOnChild() {
        return allowAddonOnChild;
    }

    public int getBookingType() {
        return this.BookingType;
    }

    public String getChkIDUText() {
        return this.chkIDUText;
    }

    public int getExcludeKittyVal() {
        return this.ExcludeKittyVal;
    }

    public String getHdMICable() {
        return this.hdMICable;
    }

    public double getHdMIPrice() {
        return this.hdMIPrice;
    }

    public String getIDUOfferName() {
        return this.IDUOfferName;
    }

    public int getISInstlByCustAmount() {
        return this.ISInstlByCustAmount;
    }

    public int getIdUOfferDiscount() {
        return this.idUOfferDiscount;
    }

    public int getIsAutoActivation() {
        return this.IsAutoActivation;
    }

    public int getIsBareBoxOffer() {
        return this.isBareBoxOffer;
    }

    public int getIsEMI() {
        return this.isEMI;
    }

    public String getIsIDUOffer() {
        return this.IsIDUOffer;
    }

    public int getIsLockInAllowed() {
        return this.isLockInAllowed;
    }

    public int getIsNonStopOfferAllowed() {
        return this.isNonStopOfferAllowed;
    }

    public int getIsSVCEnabled() {
        return this.IsSVCEnabled;
    }

    public int getKittyAmt() {
        return this.KittyAmt;
    }

    public int getNonStopOfferPrice() {
        return this.nonStopOfferPrice;
    }

    public String getOfferCategory() {
        return this.OfferCategory;
    }

    public String getOfferCode() {
        return this.offerCode;
    }

    public String getOfferDesc() {
        return this.OfferDesc;
    }

    public int getOfferID() {
        return this.OfferID;
    }

    public int getOptionalKitty() {
        return this.OptionalKitty;
    }

    public int getPayTermId() {
        return this.payTermId;
    }

    public String getPayTermName() {
        return this.payTermName;
    }

    /**
     * This getter and getIsSVCEnabled read the same field, and both SVC setters write it, so each
     * name sees changes made through the other.
     */
    public int getSVCEnabled() {
        return this.IsSVCEnabled;
    }

    public float getSVCPrice() {
        return this.SVCPrice;
    }

    /**
     * Returns the stored list itself, so adding or removing zones through the result changes this
     * object.
     */
    public ArrayList<Zone> getZoneList() {
        return this.zoneList;
    }

    public boolean isISInstlByCustAvlbl() {
        return this.ISInstlByCustAvlbl;
    }

    public void setAddOnDiscount(int addOnDiscount) {
        AddOnDiscount = addOnDiscount;
    }

    public void setAllowAddonOnChild(int allowAddonOnChild) {
        this.allowAddonOnChild = allowAddonOnChild;
    }

    public void setBookingType(int bookingType) {
        this.BookingType = bookingType;
    }

    public void setChkIDUText(String chkIDUText) {
        this.chkIDUText = chkIDUText;
    }

    public void setExcludeKittyVal(int excludeKittyVal) {
        this.ExcludeKittyVal = excludeKittyVal;
    }

    public void setHdMICable(String hdMICable) {
        this.hdMICable = hdMICable;
    }

    public void setHdMIPrice(double hdMIPrice) {
        this.hdMIPrice = hdMIPrice;
    }

    public void setIDUOfferName(String IDUOfferName) {
        this.IDUOfferName = IDUOfferName;
    }

    public void setISInstlByCustAmount(int ISInstlByCustAmount) {
        this.ISInstlByCustAmount = ISInstlByCustAmount;
    }

    public void setISInstlByCustAvlbl(boolean ISInstlByCustAvlbl) {
        this.ISInstlByCustAvlbl = ISInstlByCustAvlbl;
    }

    public void setIdUOfferDiscount(int idUOfferDiscount) {
        this.idUOfferDiscount = idUOfferDiscount;
    }

    public void setIsAutoActivation(int isAutoActivation) {
        this.IsAutoActivation = isAutoActivation;
    }

    public void setIsBareBoxOffer(int isBareBoxOffer) {
        this.isBareBoxOffer = isBareBoxOffer;
    }

    public void setIsEMI(int isEMI) {
        this.isEMI = isEMI;
    }

    public void setIsIDUOffer(String IsIDUOffer) {
        this.IsIDUOffer = IsIDUOffer;
    }

    public void setIsLockInAllowed(int isLockInAllowed) {
        this.isLockInAllowed = isLockInAllowed;
    }

    public void setIsNonStopOfferAllowed(int isNonStopOfferAllowed) {
        this.isNonStopOfferAllowed = isNonStopOfferAllowed;
    }

    public void setIsSVCEnabled(int isSVCEnabled) {
        this.IsSVCEnabled = isSVCEnabled;
    }

    public void setKittyAmt(int kittyAmt) {
        this.KittyAmt = kittyAmt;
    }

    public void setNonStopOfferPrice(int nonStopOfferPrice) {
        this.nonStopOfferPrice = nonStopOfferPrice;
    }

    public void setOfferCategory(String offerCategory) {
        this.OfferCategory = offerCategory;
    }

    public void setOfferCode(String offerCode) {
        this.offerCode = offerCode;
    }

    public void setOfferDesc(String offerDesc) {
        this.OfferDesc = offerDesc;
    }

    public void setOfferID(int OfferID) {
        this.OfferID = OfferID;
    }

    public void setOptionalKitty(int optionalKitty) {
        this.OptionalKitty = optionalKitty;
    }

    public void setPayTermId(int payTermId) {
        this.payTermId = payTermId;
    }

    public void setPayTermName(String payTermName) {
        this.payTermName = payTermName;
    }

    public void setSVCEnabled(int IsSVCEnabled) {
        this.IsSVCEnabled = IsSVCEnabled;
    }

    public void setSVCPrice(float SVCPrice) {
        this.SVCPrice = SVCPrice;
    }

    /**
     * Stores the given reference as it is. Passing null replaces the empty default, and
     * getZoneList then returns null.
     */
    public void setZoneList(ArrayList<Zone> ls) {
        this.zoneList = ls;
    }

    /**
     * Returns only the description, so anything that renders the object as text, such as string
     * concatenation or an adapter calling toString, shows OfferDesc.
     */
    @Override
    public String toString() {
        return this.OfferDesc;
    }

    @SerializedName("IsAutoActivation")
    int IsAutoActivation;
    @SerializedName("AddOnDiscount")
    int AddOnDiscount;
    private int isNonStopOfferAllowed;
    private int nonStopOfferPrice;
    private String OfferCategory;
    private String OfferDesc;
    private int OfferID;
    private int ExcludeKittyVal;
    private int OptionalKitty;
    private int KittyAmt;
    @SerializedName("IsIDUOffer")
    private String IsIDUOffer;
    /**
     * The Java name differs from the JSON key: Gson fills IDUOfferName from IsIDUOfferName.
     * Renaming the field leaves parsing unchanged, but editing the annotation changes which key is
     * read.
     */
    @SerializedName("IsIDUOfferName")
    private String IDUOfferName;
    @SerializedName("IsIDUOfferDiscount")
    private int idUOfferDiscount;
    @SerializedName("AllowAddonOnChild")
    private int allowAddonOnChild;
    private ArrayList<Zone> zoneList;
    private String chkIDUText;
    @SerializedName("PaytermID")
    private int payTermId;
    @SerializedName("PaytermName")
    private String payTermName;
    @SerializedName("SVCPrice")
    private float SVCPrice;
    @SerializedName("IsSVCEnabled")
    int IsSVCEnabled;
    private int BookingType;
    private String hdMICable;
    private int isBareBoxOffer;
    private double hdMIPrice;
    @SerializedName("IsEMI")
    private int isEMI;
    @SerializedName("ISLockInAllowed")
    private int isLockInAllowed;
    /**
     * Filled from the JSON boolean InstallByCustomerOptAvlbl. In the parcel it travels as one
     * byte.
     */
    @SerializedName("InstallByCustomerOptAvlbl")
    private boolean ISInstlByCustAvlbl;
    private String offerCode;
    @SerializedName("InstallByCustomerOptAmount")
    private int ISInstlByCustAmount;



    /**
     * Zero means the flattened form carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is the wire format read by the Parcel constructor, so a new field needs a write
     * here and a read of the same type at the same position there. ExcludeKittyVal, OptionalKitty,
     * KittyAmt, IsAutoActivation, AddOnDiscount, IsSVCEnabled, SVCPrice and isLockInAllowed are
     * not written here. A rebuilt copy therefore holds the constructor defaults for those fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.OfferID);
        dest.writeString(this.OfferDesc);
        dest.writeInt(this.isEMI);
        dest.writeInt(this.isNonStopOfferAllowed);
        dest.writeInt(this.nonStopOfferPrice);
        dest.writeString(this.OfferCategory);
        dest.writeInt(this.payTermId);
        dest.writeInt(this.isBareBoxOffer);
        dest.writeString(this.payTermName);
        dest.writeInt(this.BookingType);
        dest.writeString(this.hdMICable);
        dest.writeDouble(this.hdMIPrice);
        dest.writeString(this.IsIDUOffer);
        dest.writeString(this.IDUOfferName);
        dest.writeInt(this.idUOfferDiscount);
        dest.writeString(this.offerCode);
        dest.writeInt(this.allowAddonOnChild);
        // Packed as one byte, 1 for true and 0 for false. The reader treats any nonzero byte as
        // true.
        dest.writeByte(this.ISInstlByCustAvlbl ? (byte) 1 : (byte) 0);
        dest.writeInt(this.ISInstlByCustAmount);
        dest.writeString(this.chkIDUText);
        // The list goes last, so the constructor reads it after every scalar. writeList records
        // the element count followed by each element's value.
        dest.writeList(this.zoneList);
    }

    /**
     * Repeats the no-argument defaults before reading, so fields the parcel does not carry end at
     * zero or empty. For example, a KittyAmt of 500 on the sending side arrives as 0.
     */
    protected OffersDetails(Parcel in) {
        this.OfferID = 0;
        this.OfferDesc = "";
        this.isEMI = 0;
        this.isNonStopOfferAllowed = 0;
        this.nonStopOfferPrice = 0;
        this.OfferCategory = "";
        this.ExcludeKittyVal = 0;
        this.OptionalKitty = 0;
        this.KittyAmt = 0;
        this.IsAutoActivation = 0;
        this.AddOnDiscount = 0;
        this.IsSVCEnabled = 0;
        this.SVCPrice = 0.0F;
        this.payTermId = 0;
        this.isBareBoxOffer = 0;
        this.payTermName = "";
        this.BookingType = 0;
        this.hdMICable = "";
        this.hdMIPrice = 0.0;
        this.IsIDUOffer = "";
        this.isLockInAllowed = 0;
        this.IDUOfferName = "";
        this.idUOfferDiscount = 0;
        this.offerCode = "";
        this.allowAddonOnChild = 0;
        this.zoneList = new ArrayList<>();
        // From here each read consumes the next value in writeToParcel order and overwrites the
        // default just set.
        this.OfferID = in.readInt();
        this.OfferDesc = in.readString();
        this.isEMI = in.readInt();
        this.isNonStopOfferAllowed = in.readInt();
        this.nonStopOfferPrice = in.readInt();
        this.OfferCategory = in.readString();
        this.payTermId = in.readInt();
        this.isBareBoxOffer = in.readInt();
        this.payTermName = in.readString();
        this.BookingType = in.readInt();
        this.hdMICable = in.readString();
        this.hdMIPrice = in.readDouble();
        this.IsIDUOffer = in.readString();
        this.IDUOfferName = in.readString();
        this.idUOfferDiscount = in.readInt();
        this.offerCode = in.readString();
        this.allowAddonOnChild = in.readInt();
        this.ISInstlByCustAvlbl = in.readByte() != 0;
        this.ISInstlByCustAmount = in.readInt();
        this.chkIDUText = in.readString();
        // readList appends to the list it is given, so it needs a fresh empty list. The Zone class
        // loader lets it resolve the element class while unmarshalling.
        this.zoneList = new ArrayList<>();
        in.readList(this.zoneList, Zone.class.getClassLoader());
    }

    /**
     * Android finds this public static CREATOR field by name to rebuild instances. newArray backs
     * unparcelling of OffersDetails arrays.
     */
    public static final Creator<OffersDetails> CREATOR = new Creator<OffersDetails>() {
        @Override
        public OffersDetails createFromParcel(Parcel source) {
            return new OffersDetails(source);
        }

        @Override
        public OffersDetails[] newArray(int size) {
            return new OffersDetails[size];
        }
    };
}
