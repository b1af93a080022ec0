/*
 * Describes one add-on package (name, code, price, two type strings and three integer options) as
 * a bean that can cross component boundaries through a Parcel or Java serialization. Every field
 * has a non-null default of 0 or "" until a setter or the Parcel constructor replaces it.
 * writeToParcel and the Parcel constructor move all eight fields in one shared order: a string, an
 * int, a double, two strings and three ints.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class HDAddonDetails implements Serializable, Parcelable {
    private String offerPackageName = "";
    private int swPackageCodeZT = 0;
    /**
     * Stored as a double, so it is written with writeDouble and read with readDouble; switching
     * either side to another numeric type would misalign every field that follows.
     */
    private double price = 0;
    private String packageType = "";
    private String alacarteType = "";
    private int autoSelect = 0;
    private int isMandatory = 0;
    private int regionalCount = 0;

    public HDAddonDetails() {
    }

    public String getAlacarteType() {
        return alacarteType;
    }

    public int getAutoSelect() {
        return autoSelect;
    }

    public int getIsMandatory() {
        return isMandatory;
    }

    public String getOfferPackageName() {
        return offerPackageName;
    }

    public String getPackageType() {
        return packageType;
    }

    public double getPrice() {
        return price;
    }

    public int getRegionalCount() {
        return regionalCount;
    }

    public int getSwPackageCodeZT() {
        return swPackageCodeZT;
    }

    public void setAlacarteType(String alacarteType) {
        this.alacarteType = alacarteType;
    }

    public void setAutoSelect(int autoSelect) {
        this.autoSelect = autoSelect;
    }

    public void setIsMandatory(int isMandatory) {
        this.isMandatory = isMandatory;
    }

    public void setOfferPackageName(String offerPackageName) {
        this.offerPackageName = offerPackageName;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setRegionalCount(int regionalCount) {
        this.regionalCount = regionalCount;
    }

    public void setSwPackageCodeZT(int swPackageCodeZT) {
        this.swPackageCodeZT = swPackageCodeZT;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored, and nothing written here is a file descriptor, which matches
     * describeContents returning 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(offerPackageName);
        dest.writeInt(swPackageCodeZT);
        dest.writeDouble(price);
        dest.writeString(packageType);
        dest.writeString(alacarteType);
        dest.writeInt(autoSelect);
        dest.writeInt(isMandatory);
        dest.writeInt(regionalCount);
    }

    /**
     * Reads mirror writeToParcel one for one; a string written as null is read back as null and
     * replaces the "" default.
     */
    protected HDAddonDetails(Parcel in) {
        offerPackageName = in.readString();
        swPackageCodeZT = in.readInt();
        price = in.readDouble();
        packageType = in.readString();
        alacarteType = in.readString();
        autoSelect = in.readInt();
        isMandatory = in.readInt();
        regionalCount = in.readInt();
    }

    /**
     * Android locates this static CREATOR by name to rebuild HDAddonDetails from a Parcel and to
     * allocate typed arrays of it.
     */
    public static final Creator<HDAddonDetails> CREATOR = new Creator<HDAddonDetails>() {
        @Override
        public HDAddonDetails createFromParcel(Parcel in) {
            return new HDAddonDetails(in);
        }

        @Override
        public HDAddonDetails[] newArray(int size) {
            return new HDAddonDetails[size];
        }
    };
}
