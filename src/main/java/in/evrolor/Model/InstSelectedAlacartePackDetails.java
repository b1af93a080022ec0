/*
 * Describes one à la carte or add-on pack picked for a package: its code, its name and type
 * strings, its list and discounted prices, and a link to an associated package with that package's
 * price. It is a mutable bean passed between Android components as a Parcelable or through Java
 * serialization. writeToParcel and the Parcel constructor must handle its 14 fields in the same
 * order.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class InstSelectedAlacartePackDetails  implements Serializable , Parcelable {


    private int swPackageCodeZT = 0;
    private String offerPackageName = "";
    private String packageType = "";
    /**
     * price has no initializer and the constructor skips it, so it stays 0.0 until setPrice is
     * called. Every other field gets an explicit default.
     */
    private double price;
    private String alaCarteType = "";
    private String addOnType = "";
    private int autoSelect = 0;
    /**
     * autoSelect and isMandatory are plain ints, and nothing in this class restricts them to 0 or
     * 1.
     */
    private int isMandatory = 0;
    private int regionalCount = 0;
    private int groupPkgId = 0;
    private double discountedPrice = 0;
    private double associatedPkgPrice = 0;
    private int associatedPkgId = 0;
    /**
     * The class never derives one price from another. price, discountedPrice, associatedPkgPrice
     * and this field are each set only through their own setter or from the parcel.
     */
    private double asscAlacartePriceWithoutTax = 0;

    public int getSwPackageCodeZT() {
        return swPackageCodeZT;
    }

    public void setSwPackageCodeZT(int swPackageCodeZT) {
        this.swPackageCodeZT = swPackageCodeZT;
    }

    public String getOfferPackageName() {
        return offerPackageName;
    }

    public void setOfferPackageName(String offerPackageName) {
        this.offerPackageName = offerPackageName;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }


    public String getAlaCarteType() {
        return alaCarteType;
    }

    public void setAlaCarteType(String alaCarteType) {
        this.alaCarteType = alaCarteType;
    }

    public String getAddOnType() {
        return addOnType;
    }

    public void setAddOnType(String addOnType) {
        this.addOnType = addOnType;
    }

    public int getAutoSelect() {
        return autoSelect;
    }

    public void setAutoSelect(int autoSelect) {
        this.autoSelect = autoSelect;
    }

    public int getIsMandatory() {
        return isMandatory;
    }

    public void setIsMandatory(int isMandatory) {
        this.isMandatory = isMandatory;
    }

    public int getRegionalCount() {
        return regionalCount;
    }

    public void setRegionalCount(int regionalCount) {
        this.regionalCount = regionalCount;
    }


    public int getGroupPkgId() {
        return groupPkgId;
    }

    public void setGroupPkgId(int groupPkgId) {
        this.groupPkgId = groupPkgId;
    }

    /**
     * Repeats the field-initializer defaults. price is not touched here, so it keeps Java's 0.0.
     */
    public InstSelectedAlacartePackDetails() {

        swPackageCodeZT = 0;
        offerPackageName = "";
        packageType = "";
        alaCarteType = "";
        addOnType = "";
        autoSelect = 0;
        isMandatory = 0;
        regionalCount = 0;
        groupPkgId = 0;
        discountedPrice = 0;
        associatedPkgPrice = 0;
        associatedPkgId = 0;
        asscAlacartePriceWithoutTax = 0;
    }

    public double getDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(double discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public double getAssociatedPkgPrice() {
        return associatedPkgPrice;
    }

    public void setAssociatedPkgPrice(double associatedPkgPrice) {
        this.associatedPkgPrice = associatedPkgPrice;
    }

    public int getAssociatedPkgId() {
        return associatedPkgId;
    }

    public void setAssociatedPkgId(int associatedPkgId) {
        this.associatedPkgId = associatedPkgId;
    }

    public double getAsscAlacartePriceWithoutTax() {
        return asscAlacartePriceWithoutTax;
    }

    public void setAsscAlacartePriceWithoutTax(double asscAlacartePriceWithoutTax) {
        this.asscAlacartePriceWithoutTax = asscAlacartePriceWithoutTax;
    }

    public double getPrice() {

        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The wire order is: the code as an int, two strings, price as a double, two type strings,
     * four ints, two doubles, an int, and a final double. Any change must be mirrored at the same
     * index in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.swPackageCodeZT);
            dest.writeString(this.offerPackageName);
            dest.writeString(this.packageType);
            dest.writeDouble(this.price);
            dest.writeString(this.alaCarteType);
            dest.writeString(this.addOnType);
            dest.writeInt(this.autoSelect);
            dest.writeInt(this.isMandatory);
            dest.writeInt(this.regionalCount);
            dest.writeInt(this.groupPkgId);
            dest.writeDouble(this.discountedPrice);
            dest.writeDouble(this.associatedPkgPrice);
            dest.writeInt(this.associatedPkgId);
            dest.writeDouble(this.asscAlacartePriceWithoutTax);
    }

    /**
     * Reads the 14 values in writeToParcel's order. A String field that was null when written
     * comes back null, even though the no-arg constructor defaults those fields to empty strings.
     */
    protected InstSelectedAlacartePackDetails(Parcel in) {
        this.swPackageCodeZT = in.readInt();
        this.offerPackageName = in.readString();
        this.packageType = in.readString();
        this.price = in.readDouble();
        this.alaCarteType = in.readString();
        this.addOnType = in.readString();
        this.autoSelect = in.readInt();
        this.isMandatory = in.readInt();
        this.regionalCount = in.readInt();
        this.groupPkgId = in.readInt();
        this.discountedPrice = in.readDouble();
        this.associatedPkgPrice = in.readDouble();
        this.associatedPkgId = in.readInt();
        this.asscAlacartePriceWithoutTax = in.readDouble();
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to allocate typed arrays
     * while unparcelling.
     */
    public static final Creator<InstSelectedAlacartePackDetails> CREATOR = new Creator<InstSelectedAlacartePackDetails>() {
        @Override
        public InstSelectedAlacartePackDetails createFromParcel(Parcel source) {
            return new InstSelectedAlacartePackDetails(source);
        }

        @Override
        public InstSelectedAlacartePackDetails[] newArray(int size) {
            return new InstSelectedAlacartePackDetails[size];
        }
    };

}
