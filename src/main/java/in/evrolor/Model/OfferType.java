/*
 * Holds one offer's attributes as plain mutable fields and carries them between Android components
 * through the Parcelable contract. Callers fill an instance with the setters. writeToParcel
 * flattens every field into a Parcel in a fixed order, and CREATOR rebuilds a copy through the
 * protected Parcel constructor, which reads the same fields in that same order. The no-argument
 * constructor leaves strings and boxed flags null, ints zero and dsaExchange false.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OfferType implements Parcelable {
    /**
     * Sets nothing, so the getters for the boxed Boolean flags return null until their setters
     * run.
     */
    public OfferType() {

    }

    public String getActivationCategory() {
        return this.activationCategory;
    }

    public String getActivationType() {
        return this.activationType;
    }

    public int getAmountFromBackend() {
        return this.amountFromBackend;
    }

    public int getChildType() {
        return this.childType;
    }

    /**
     * Returns the boxed value. Unboxing it into a primitive boolean throws NullPointerException
     * when the flag was never set or was parcelled as null.
     */
    public Boolean getIsForDCC() {
        return isForDCC;
    }

    public Boolean getIsForDL() {
        return isForDL;
    }

    public Boolean getIsForDS() {
        return isForDS;
    }

    public Boolean getIsForInternal() {
        return isForInternal;
    }

    public int getIsForMulti() {
        return isForMulti;
    }

    public int getIsForTopCity() {
        return isForTopCity;
    }

    public Boolean getIsNew() {
        return isNew;
    }

    public int getIsToBeChild() {
        return isToBeChild;
    }

    public String getLangZoneAllowed() {
        return langZoneAllowed;
    }

    public String getOfferDesc() {
        return offerDesc;
    }

    public int getOfferID() {
        return offerID;
    }

    public String getOfferName() {
        return offerName;
    }

    public String getOfferPeriod() {
        return offerPeriod;
    }

    public String getPackDetails() {
        return packDetails;
    }

    public String getPrice() {
        return price;
    }

    public int getToc() {
        return toc;
    }

    public boolean isDsaExchange() {
        return this.dsaExchange;
    }

    public void setActivationCategory(String activationCategory) {
        this.activationCategory = activationCategory;
    }

    public void setActivationType(String activationType) {
        this.activationType = activationType;
    }

    public void setAmountFromBackend(int amountFromBackend) {
        this.amountFromBackend = amountFromBackend;
    }

    public void setChildType(int childType) {
        this.childType = childType;
    }

    public void setDsaExchange(boolean dsaExchange) {
        this.dsaExchange = dsaExchange;
    }

    public void setIsForDCC(Boolean isForDCC) {
        this.isForDCC = isForDCC;
    }

    public void setIsForDL(Boolean isForDL) {
        this.isForDL = isForDL;
    }

    public void setIsForDS(Boolean isForDS) {
        this.isForDS = isForDS;
    }

    public void setIsForInternal(Boolean isForInternal) {
        this.isForInternal = isForInternal;
    }

    public void setIsForMulti(int isForMulti) {
        this.isForMulti = isForMulti;
    }

    public void setIsForTopCity(int isForTopCity) {
        this.isForTopCity = isForTopCity;
    }

    public void setIsNew(Boolean isNew) {
        this.isNew = isNew;
    }

    public void setIsToBeChild(int isToBeChild) {
        this.isToBeChild = isToBeChild;
    }

    public void setLangZoneAllowed(String langZoneAllowed) {
        this.langZoneAllowed = langZoneAllowed;
    }

    public void setOfferDesc(String offerDesc) {
        this.offerDesc = offerDesc;
    }

    public void setOfferID(int offerID) {
        this.offerID = offerID;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    public void setOfferPeriod(String offerPeriod) {
        this.offerPeriod = offerPeriod;
    }

    public void setPackDetails(String packDetails) {
        this.packDetails = packDetails;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setToc(int toc) {
        this.toc = toc;
    }

    /**
     * The boxed Booleans below can also hold null, and writeToParcel keeps that state by using
     * writeValue rather than a single byte.
     */
    private boolean dsaExchange;
    private Boolean isForDCC;
    private Boolean isForDL;
    private Boolean isForDS;
    private Boolean isForInternal;
    private Boolean isNew;
    private String activationCategory;
    private String activationType;
    private String langZoneAllowed;
    private String offerDesc;
    private String offerName;
    private String offerPeriod;
    private String packDetails;
    private String price;
    private int amountFromBackend;
    private int childType;
    private int isForMulti;
    private int isForTopCity;
    private int isToBeChild;
    private int offerID;
    private int toc;



    /**
     * Zero means the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the wire format. The Parcel constructor must read the same types in the same
     * sequence, so changing a write on one side without the other shifts every later read onto the
     * wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.offerID);
        dest.writeString(this.offerName);
        // writeValue tags each Boolean with its type, so a null flag is carried through and read
        // back as null.
        dest.writeValue(this.isForDS);
        dest.writeValue(this.isForDL);
        dest.writeValue(this.isForDCC);
        dest.writeValue(this.isForInternal);
        dest.writeInt(this.isForTopCity);
        dest.writeInt(this.isForMulti);
        dest.writeInt(this.toc);
        dest.writeInt(this.isToBeChild);
        dest.writeString(this.offerDesc);
        dest.writeString(this.packDetails);
        dest.writeString(this.offerPeriod);
        dest.writeString(this.price);
        dest.writeString(this.langZoneAllowed);
        dest.writeValue(this.isNew);
        dest.writeString(this.activationType);
        dest.writeString(this.activationCategory);
        dest.writeInt(this.amountFromBackend);
        // The flag is packed as one byte, with true as 1 and false as 0.
        dest.writeByte(this.dsaExchange ? (byte) 1 : (byte) 0);
        dest.writeInt(this.childType);
    }

    /**
     * CREATOR reaches this constructor. Each read consumes the next value written by
     * writeToParcel, so the sequence mirrors it line for line.
     */
    protected OfferType(Parcel in) {
        this.offerID = in.readInt();
        this.offerName = in.readString();
        // readValue returns Object, hence the cast. A null written for the flag comes back as
        // null.
        this.isForDS = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isForDL = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isForDCC = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isForInternal = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isForTopCity = in.readInt();
        this.isForMulti = in.readInt();
        this.toc = in.readInt();
        this.isToBeChild = in.readInt();
        this.offerDesc = in.readString();
        this.packDetails = in.readString();
        this.offerPeriod = in.readString();
        this.price = in.readString();
        this.langZoneAllowed = in.readString();
        this.isNew = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.activationType = in.readString();
        this.activationCategory = in.readString();
        this.amountFromBackend = in.readInt();
        // Any nonzero byte reads as true, so the 1 written for true comes back as true and the 0
        // comes back as false.
        this.dsaExchange = in.readByte() != 0;
        this.childType = in.readInt();
    }

    /**
     * Android finds this public static field by name to rebuild instances from a Parcel. newArray
     * supplies typed arrays when arrays of offers are unparcelled.
     */
    public static final Parcelable.Creator<OfferType> CREATOR = new Parcelable.Creator<OfferType>() {
        @Override
        public OfferType createFromParcel(Parcel source) {
            return new OfferType(source);
        }

        @Override
        public OfferType[] newArray(int size) {
            return new OfferType[size];
        }
    };
}
