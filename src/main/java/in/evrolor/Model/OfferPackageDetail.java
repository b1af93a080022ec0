/*
 * Holds one offer package entry, filled from JSON by Gson through the @SerializedName keys and
 * passed between Android components as a Parcelable (it is also marked Serializable). Most members
 * are plain getters and setters over fields that default to 0, 0.0, false or the empty string.
 * Identity comes from offerPackageDetailId, and associatedPkgID stands in when both sides have an
 * id of zero, so equals and hashCode agree for sets and maps. writeToParcel and the Parcel
 * constructor share one fixed field order, so any field added to one must go in the same place in
 * the other.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OfferPackageDetail implements Serializable,Parcelable {

    /**
     * Primary identity for equals and hashCode; zero is treated as "no id", and associatedPkgID is
     * then used instead.
     */
    @SerializedName("OfferPackageDetailID")
    private int offerPackageDetailId=0;

    int addtnalRegPackCount=0;

    @SerializedName("SWPackageCodeZT")
    int swPackageCodeZT=0;

    @SerializedName("ConaxPackageID")
    int conaxPackageId=0;

    /**
     * The JSON key is "LokinDays" as written here; a key spelled "LockinDays" would leave this at
     * 0.
     */
    @SerializedName("LokinDays")
    int lockinDays=0;

    @SerializedName("OfferPackageName")
    private String offerPackageName="";

    @SerializedName("PackageType")
    String packageType="";

    String printAlaCarteName="";

    String alaCarteColor="";

    String OfferScript = "";

    /**
     * Receives the JSON key "IsExists" and is read through isAlaCarteExists(), which is true only
     * when the value is exactly 1. It is a separate field from isExists below, which has no
     * annotation and so does not get the "IsExists" value.
     */
    @SerializedName("IsExists")
    private int isAlaCarteExists=0;

    /**
     * Boolean flag with no JSON key; it is carried through the parcel as a single byte.
     */
    private boolean isToBeSelected;

    @SerializedName("AlacarteType")
    private String alaCarteType="";

    private String addOnType="";

    @SerializedName("CFCountDays")
    private int cfCountDays=0;

    private String DisplayText="";

    private String zingRegionalLabel="";

    @SerializedName("IsHD")
    private int isHD=0;

    /**
     * Int flag with no JSON key; it is written to and read from the parcel like the other int
     * flags.
     */
    private int isSectionHeader=0;
    @SerializedName("RegionalCount")
    private int regionalCount=0;
    private int isMinimumHDRegionalCount =0;
    @SerializedName("AutoSelect")
    private int isAutoSelected=0;
    @SerializedName("isMandatory")
    private int isMandatoryFlag=0;
    @SerializedName("FreeSWPackageCodeZT")
    private int freeSWPackageCodeZT=0;
    @SerializedName("RemaningLokinDays")
    private int remaningLokinDays=0;
    /**
     * Distinct from isAlaCarteExists: because the "IsExists" key is taken by that field, this one
     * is set only through setIsExists or the parcel.
     */
    private int isExists=0;
    @SerializedName("Genre")
    private String genre="";

    private double discountedPrice=0;
    private String PackageCategory="";
    @SerializedName("Type")
    private String type="";
    @SerializedName("HDAddOnMsg")
    private String hdAddOnMsg="";

    /**
     * Fallback identity: equals compares this value, and hashCode returns it, whenever
     * offerPackageDetailId is 0.
     */
    @SerializedName("AssociatedPkgID")
    private int associatedPkgID=0;

    @SerializedName("AssociatedPkgPrice")
    private double associatedPkgPrice=0;

    @SerializedName("MinimumOfferMapCount")
    private int minimumOfferMAPCount=0;
    /**
     * Read and written through getMapOfferCountMsg and setMapOfferCountMsg, whose names differ
     * from the field.
     */
    @SerializedName("MAPOfferMessage")
    private String mAPOfferMessage="";
    @SerializedName("IsMAPMessage")
    private int isMAPMessage=0;
    @SerializedName("AsscAlacartePriceWithoutTax")
    private double asscAlacartePriceWithoutTax=0;

    @SerializedName("AllowSDRegional")
    private int allowSDRegional=0;

    @SerializedName("AlacartePriceWithoutTax")
    private double alacartePriceWithoutTax=0;

    private String alaCartePackageNameWithoutTax="";
    private int isInLockin=0;

    public String getOfferScript() {
        return OfferScript;
    }

    public void setOfferScript(String offerScript) {
        OfferScript = offerScript;
    }
    public int getMinimumOfferMAPCount() {
        return minimumOfferMAPCount;
    }

    public void setMinimumOfferMAPCount(int minimumOfferMAPCount) {
        this.minimumOfferMAPCount = minimumOfferMAPCount;
    }

    /**
     * Returns mAPOfferMessage, the value of the JSON key "MAPOfferMessage".
     */
    public String getMapOfferCountMsg() {
        return mAPOfferMessage;
    }

    public void setMapOfferCountMsg(String mapOfferCountMsg) {
        this.mAPOfferMessage = mapOfferCountMsg;
    }

    public int getIsMAPMessage() {
        return isMAPMessage;
    }

    public void setIsMAPMessage(int isMAPMessage) {
        this.isMAPMessage = isMAPMessage;
    }

    public String getZingRegionalLabel() {
        return zingRegionalLabel;
    }

    public void setZingRegionalLabel(String zingRegionalLabel) {
        this.zingRegionalLabel = zingRegionalLabel;
    }

    public int getRegionalCount() {
        return regionalCount;
    }

    public void setRegionalCount(int regionalCount) {
        this.regionalCount = regionalCount;
    }

    public int getIsInLockin() {
        return isInLockin;
    }

    public void setIsInLockin(int isInLockin) {
        this.isInLockin = isInLockin;
    }

    public String getPackageCategory() {
        return PackageCategory;
    }

    public void setPackageCategory(String packageCategory) {
        PackageCategory = packageCategory;
    }

    public String getAlaCartePackageNameWithoutTax() {
        return alaCartePackageNameWithoutTax;
    }

    public void setAlaCartePackageNameWithoutTax(String alaCartePackageNameWithoutTax) {
        this.alaCartePackageNameWithoutTax = alaCartePackageNameWithoutTax;
    }

    public int getIsSectionHeader() {
        return isSectionHeader;
    }

    public void setIsSectionHeader(int isSectionHeader) {
        this.isSectionHeader = isSectionHeader;
    }

    public double getDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(double discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public int getIsMinimumHDRegionalCount() {
        return isMinimumHDRegionalCount;
    }

    public void setIsMinimumHDRegionalCount(int isMinimumHDRegionalCount) {
        this.isMinimumHDRegionalCount = isMinimumHDRegionalCount;
    }

    public double getAlacartePriceWithoutTax() {
        return alacartePriceWithoutTax;
    }

    public void setAlacartePriceWithoutTax(double alacartePriceWithoutTax) {
        this.alacartePriceWithoutTax = alacartePriceWithoutTax;
    }

    public double getAssociatedPkgPrice() {
        return associatedPkgPrice;
    }

    public void setAssociatedPkgPrice(double associatedPkgPrice) {
        this.associatedPkgPrice = associatedPkgPrice;
    }

    public double getAsscAlacartePriceWithoutTax() {
        return asscAlacartePriceWithoutTax;
    }

    public void setAsscAlacartePriceWithoutTax(double asscAlacartePriceWithoutTax) {
        this.asscAlacartePriceWithoutTax = asscAlacartePriceWithoutTax;
    }

    public int getAssociatedPkgID() {
        return associatedPkgID;
    }

    public void setAssociatedPkgID(int associatedPkgID) {
        this.associatedPkgID = associatedPkgID;
    }

    public int getIsHD() {
        return isHD;
    }

    public void setIsHD(int isHD) {
        this.isHD = isHD;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getHdAddOnMsg() {
        return hdAddOnMsg;
    }

    public void setHdAddOnMsg(String hdAddOnMsg) {
        this.hdAddOnMsg = hdAddOnMsg;
    }

    public String getDisplayText() {
        return DisplayText;
    }

    public void setDisplayText(String displayText) {
        DisplayText = displayText;
    }

    public int getCfCountDays() {
        return cfCountDays;
    }

    public void setCfCountDays(int cfCountDays) {
        this.cfCountDays = cfCountDays;
    }

    public String getAddOnType() {
        return addOnType;
    }

    public void setAddOnType(String addOnType) {
        this.addOnType = addOnType;
    }

    public String getAlaCarteType() {
        return alaCarteType;
    }

    public void setAlaCarteType(String alaCarteType) {
        this.alaCarteType = alaCarteType;
    }

    @Override
    public boolean equals(Object packDetail) {
        // A null argument also fails instanceof, so equals(null) returns false without any cast.
        if (!(packDetail instanceof OfferPackageDetail)) {
            return false;
        }
        // Details without an id are compared by their associated package id
        if (offerPackageDetailId==0){
            // The fallback applies only when both ids are zero. For example, if this id is 0 and
            // the other id is 5, control drops to the last line and compares 0 with 5, which gives
            // false.
            if (((OfferPackageDetail)packDetail).getOfferPackageDetailId()==0){
                // Example: two entries with id 0 and associatedPkgID 12 are equal; with
                // associatedPkgID 12 and 13 they are not.
                return (associatedPkgID == ((OfferPackageDetail) packDetail).getAssociatedPkgID());
            }
        }
        // When either id is non-zero, only the ids decide. Example: ids 7 and 7 are equal even if
        // their associatedPkgID values differ.
        return (offerPackageDetailId== ((OfferPackageDetail)packDetail).getOfferPackageDetailId());
    }

    @Override
    public int hashCode() {
        // Mirrors equals: objects that compare equal share the same id, or both have id 0 and the
        // same associatedPkgID, so they hash alike. An entry with id 5 and one with id 0 and
        // associatedPkgID 5 share hash 5 but are not equal, which the hashCode contract allows.
        return offerPackageDetailId == 0 ? associatedPkgID : offerPackageDetailId;
    }

    public boolean isToBeSelected() {
        return isToBeSelected;
    }

    public void setToBeSelected(boolean toBeSelected) {
        isToBeSelected = toBeSelected;
    }

    public int getFreeSWPackageCodeZT() {
        return freeSWPackageCodeZT;
    }

    public void setFreeSWPackageCodeZT(int freeSWPackageCodeZT) {
        this.freeSWPackageCodeZT = freeSWPackageCodeZT;
    }

    public int getRemaningLokinDays() {
        return remaningLokinDays;
    }

    public void setRemaningLokinDays(int remaningLokinDays) {
        this.remaningLokinDays = remaningLokinDays;
    }

    public int getAllowSDRegional() {
        return allowSDRegional;
    }

    public void setAllowSDRegional(int allowSDRegional) {
        this.allowSDRegional = allowSDRegional;
    }

    public int getIsMandatoryFlag() {
        return isMandatoryFlag;
    }

    public void setIsMandatoryFlag(int isMandatoryFlag) {
        this.isMandatoryFlag = isMandatoryFlag;
    }

    public int getIsExists() {
        return isExists;
    }

    public void setIsExists(int isExists) {
        this.isExists = isExists;
    }

    public int getIsAutoSelected() {
        return isAutoSelected;
    }

    public void setIsAutoSelected(int isAutoSelected) {
        this.isAutoSelected = isAutoSelected;
    }

    /**
     * Backed by isCheckedForTamil, which is declared further down; it has no JSON key and travels
     * through the parcel as a byte.
     */
    public boolean isCheckedForTamil() {
        return isCheckedForTamil;
    }

    public void setCheckedForTamil(boolean checkedForTamil) {
        isCheckedForTamil = checkedForTamil;
    }

    private boolean isCheckedForTamil;

    /**
     * Sets the listed fields to the same values their declarations already give. price, selected,
     * status, isChecked, isToBeSelected and isCheckedForTamil are not listed and keep the Java
     * defaults of 0.0 and false.
     */
    public OfferPackageDetail(){

        offerPackageDetailId=0;
         swPackageCodeZT=0;
         conaxPackageId=0;
         lockinDays=0;

         addtnalRegPackCount=0;

         offerPackageName="";
         packageType="";
         printAlaCarteName="";

         alaCarteColor="";

         OfferScript = "";


         isAlaCarteExists=0;
         alaCarteType="";

         addOnType="";

         cfCountDays=0;

         DisplayText="";

         zingRegionalLabel="";

         isHD=0;

         isSectionHeader=0;
         regionalCount=0;
         isMinimumHDRegionalCount =0;
         isAutoSelected=0;
         isMandatoryFlag=0;
         freeSWPackageCodeZT=0;
         remaningLokinDays=0;
         isExists=0;
         genre="";

         discountedPrice=0;
         PackageCategory="";
         type="";
         hdAddOnMsg="";

         associatedPkgID=0;
         associatedPkgPrice=0;

         minimumOfferMAPCount=0;
         mAPOfferMessage="";
         isMAPMessage=0;
         asscAlacartePriceWithoutTax=0;

         allowSDRegional=0;

         alacartePriceWithoutTax=0;

         alaCartePackageNameWithoutTax="";
         isInLockin=0;

    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public int getOfferPackageDetailId() {
        return offerPackageDetailId;
    }

    public void setOfferPackageDetailId(int offerPackageDetailId) {
        this.offerPackageDetailId = offerPackageDetailId;
    }

    public int getSwPackageCodeZT() {
        return swPackageCodeZT;
    }

    public void setSwPackageCodeZT(int swPackageCodeZT) {
        this.swPackageCodeZT = swPackageCodeZT;
    }

    public int getLockinDays() {
        return lockinDays;
    }

    public void setLockinDays(int lockinDays) {
        this.lockinDays = lockinDays;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Bound to the JSON key "Price"; it has no initializer and is 0.0 until it is set.
     */
    @SerializedName("Price")
    private double price;

    public boolean isSelected() {
        return selected;

    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * First value in the parcel, written as one byte before any int or string.
     */
    private boolean selected;



    public int getConaxPackageId() {
        return conaxPackageId;
    }

    public void setConaxPackageId(int conaxPackageId) {
        this.conaxPackageId = conaxPackageId;
    }

    public int getAddtnalRegPackCount() {
        return addtnalRegPackCount;
    }

    public void setAddtnalRegPackCount(int addtnalRegPackCount) {
        this.addtnalRegPackCount = addtnalRegPackCount;
    }

    public String getOfferPackageName() {
        return offerPackageName;
    }

    public void setOfferPackageName(String offerPackageName) {
        this.offerPackageName = offerPackageName;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Package-private with no JSON key; it is carried through the parcel as a byte after
     * isAlaCarteExists.
     */
    boolean status;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    private boolean isChecked;

    public String getPrintAlaCarteName() {
        return printAlaCarteName;
    }

    public void setPrintAlaCarteName(String printAlaCarteName) {
        this.printAlaCarteName = printAlaCarteName;
    }
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAlaCarteColor() {
        return alaCarteColor;
    }

        public void setAlaCarteColor(String alaCarteColor) {
        this.alaCarteColor = alaCarteColor;
    }

    /**
     * Any stored value other than 1 reads as false. For example, 2 arriving from JSON gives false,
     * and so does the default 0.
     */
    public boolean isAlaCarteExists() {
        return isAlaCarteExists == 1;
    }

    public void setAlaCarteExists(boolean alaCarteExists) {
        // Stores only 1 or 0, so values written through this setter round-trip exactly through
        // isAlaCarteExists().
        isAlaCarteExists = alaCarteExists ? 1 : 0;
        }

    @Override
    public String toString() {
        // The text form is just the package name. It is null if the name was set to null, for
        // example by an explicit JSON null or a null string read from the parcel.
        return offerPackageName;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors, which holds here because only
        // primitives and strings are written.
        return 0;
    }
        /**
         * Field order and types here are the parcel format: the Parcel constructor must read the
         * same types in the same sequence. An extra, missing or reordered write shifts every later
         * read and silently fills the wrong fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {

            // Booleans are written as one byte, 1 for true and 0 for false, and the reader treats
            // any non-zero byte as true.
            dest.writeByte((byte) (this.selected ? 1 : 0));
            dest.writeInt(this.offerPackageDetailId);
            dest.writeInt(this.swPackageCodeZT);
            dest.writeInt(this.conaxPackageId);
            dest.writeInt(this.lockinDays);
            dest.writeInt(this.addtnalRegPackCount);

            dest.writeString(this.offerPackageName);
            dest.writeString(this.packageType);
            dest.writeString(this.printAlaCarteName);
            dest.writeString(this.alaCarteColor);
            // price is written as a double in the middle of the string group, so the reader must
            // call readDouble at this exact position.
            dest.writeDouble(this.price);

            // Written as the raw int, not through isAlaCarteExists(), so a value such as 2
            // survives the parcel unchanged.
            dest.writeInt(this.isAlaCarteExists);

            dest.writeByte((byte) (this.status ? 1 : 0));

            dest.writeByte((byte) (this.isChecked ? 1 : 0));

            // These four flag bytes go in the order status, isChecked, isToBeSelected,
            // isCheckedForTamil, and the constructor reads them back in the same order.
            dest.writeByte((byte) (this.isToBeSelected ? 1 : 0));
            dest.writeByte((byte) (this.isCheckedForTamil ? 1 : 0));


            // Strings go through writeString, which accepts null, so a field set to null comes
            // back as null rather than as the empty string.
            dest.writeString(this.alaCarteType);
            dest.writeString(this.addOnType);
            dest.writeInt(this.cfCountDays);
            dest.writeString(this.DisplayText);
            dest.writeString(this.zingRegionalLabel);
            dest.writeInt(this.isHD);


            dest.writeInt(this.isSectionHeader);
            dest.writeInt(this.regionalCount);
            dest.writeInt(this.isMinimumHDRegionalCount);
            dest.writeInt(this.isAutoSelected);
            dest.writeInt(this.isMandatoryFlag);
            dest.writeInt(this.freeSWPackageCodeZT);
            dest.writeInt(this.remaningLokinDays);
            dest.writeInt(this.isExists);

            dest.writeString(this.genre);
            dest.writeDouble(this.discountedPrice);
            dest.writeString(this.PackageCategory);
            dest.writeString(this.type);
            dest.writeString(this.hdAddOnMsg);

            // associatedPkgID travels with the rest so that equals and hashCode give the same
            // answers on the rebuilt object.
            dest.writeInt(this.associatedPkgID);
            dest.writeDouble(this.associatedPkgPrice);

            dest.writeInt(this.minimumOfferMAPCount);
            // mAPOfferMessage is written without the this prefix; it is still the instance field
            // and sits between minimumOfferMAPCount and isMAPMessage.
            dest.writeString(mAPOfferMessage);
            dest.writeInt(this.isMAPMessage);
            dest.writeDouble(this.asscAlacartePriceWithoutTax);

            dest.writeInt(this.allowSDRegional);


            dest.writeDouble(this.alacartePriceWithoutTax);
            dest.writeString(this.alaCartePackageNameWithoutTax);
            dest.writeInt(this.isInLockin);
            // OfferScript is the last value written, and the constructor reads it last.
            dest.writeString(this.OfferScript);

        }

        /**
         * Used only through CREATOR. It starts every field from its default and then overwrites
         * each one by reading the parcel in the order writeToParcel produced.
         */
        protected OfferPackageDetail(Parcel in) {
            offerPackageDetailId=0;

            swPackageCodeZT=0;
            conaxPackageId=0;
            lockinDays=0;

            addtnalRegPackCount=0;

            offerPackageName="";
            packageType="";
            printAlaCarteName="";

            alaCarteColor="";

            OfferScript="";


            isAlaCarteExists=0;
            alaCarteType="";

            addOnType="";

            cfCountDays=0;

            DisplayText="";

            zingRegionalLabel="";

            isHD=0;

            isSectionHeader=0;
            regionalCount=0;
            isMinimumHDRegionalCount =0;
            isAutoSelected=0;
            isMandatoryFlag=0;
            freeSWPackageCodeZT=0;
            remaningLokinDays=0;
            isExists=0;
            genre="";

            discountedPrice=0;
            PackageCategory="";
            type="";
            hdAddOnMsg="";

            associatedPkgID=0;
            associatedPkgPrice=0;

            minimumOfferMAPCount=0;
            mAPOfferMessage="";
            isMAPMessage=0;
            asscAlacartePriceWithoutTax=0;

            allowSDRegional=0;

            alacartePriceWithoutTax=0;

            alaCartePackageNameWithoutTax="";
            isInLockin=0;

            
            // From here, each read must match the write at the same position in writeToParcel,
            // both in type (byte, int, double, string) and in sequence.
            this.selected = in.readByte() != 0;
            this.offerPackageDetailId = in.readInt();
            this.swPackageCodeZT = in.readInt();
            this.conaxPackageId = in.readInt();
            this.lockinDays = in.readInt();
            this.addtnalRegPackCount = in.readInt();

            // readString returns null when null was written, so these fields can end up null even
            // though their declared defaults are the empty string.
            this.offerPackageName = in.readString();
            this.packageType = in.readString();
            this.printAlaCarteName = in.readString();
            this.alaCarteColor = in.readString();
            this.price = in.readDouble();

            // Restores the raw int, so isAlaCarteExists() on the copy answers exactly as it did on
            // the original.
            this.isAlaCarteExists = in.readInt();

            this.status = in.readByte() != 0;

            this.isChecked = in.readByte() != 0;
            // isToBeSelected and isCheckedForTamil are read after isChecked because that is the
            // order of their writes.
            this.isToBeSelected = in.readByte() != 0;
            this.isCheckedForTamil = in.readByte() != 0;

            this.alaCarteType = in.readString();
            this.addOnType = in.readString();
            this.cfCountDays = in.readInt();
            this.DisplayText = in.readString();
            this.zingRegionalLabel = in.readString();
            this.isHD = in.readInt();


            this.isSectionHeader = in.readInt();
            this.regionalCount = in.readInt();
            this.isMinimumHDRegionalCount = in.readInt();
            this.isAutoSelected = in.readInt();
            this.isMandatoryFlag = in.readInt();
            this.freeSWPackageCodeZT = in.readInt();
            this.remaningLokinDays = in.readInt();
            this.isExists = in.readInt();
            this.genre = in.readString();
            this.discountedPrice = in.readDouble();
            this.PackageCategory = in.readString();
            this.type = in.readString();
            this.hdAddOnMsg = in.readString();

            // Restoring both ids keeps identity intact: a copy taken from a parcel equals its
            // source and has the same hash.
            this.associatedPkgID = in.readInt();
            this.associatedPkgPrice = in.readDouble();


            this.minimumOfferMAPCount = in.readInt();
            this.mAPOfferMessage = in.readString();
            this.isMAPMessage = in.readInt();
            this.asscAlacartePriceWithoutTax = in.readDouble();

            this.allowSDRegional = in.readInt();


            this.alacartePriceWithoutTax = in.readDouble();
            this.alaCartePackageNameWithoutTax = in.readString();
            this.isInLockin = in.readInt();
            // Final read, pairing with the final write of OfferScript; anything added to the
            // format must be added at the same point in both methods.
            this.OfferScript = in.readString();

        }

    /**
     * Android rebuilds Parcelable objects through a public static field named CREATOR, so this
     * field must keep that name and stay static.
     */
    public static final Parcelable.Creator<OfferPackageDetail> CREATOR = new Parcelable.Creator<OfferPackageDetail>() {
        @Override
        public OfferPackageDetail createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which reads the fields in
            // writeToParcel's order.
            return new OfferPackageDetail(source);
        }

        @Override
        public OfferPackageDetail[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the framework fills it
            // with objects made by createFromParcel.
            return new OfferPackageDetail[size];
        }
    };

}
