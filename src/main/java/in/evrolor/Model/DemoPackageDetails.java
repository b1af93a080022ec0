/*
 * Describes one package record with its name, type, id and two int flags. Gson reads it from JSON,
 * and it passes between Android components as a Parcelable. writeToParcel writes six values in
 * field order, and the protected Parcel constructor, called by CREATOR, reads them back in that
 * exact order.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DemoPackageDetails implements Parcelable {

    public DemoPackageDetails() {
    }

    /**
     * Fields are private, so access goes through the getters and setters. smsID is stored as a
     * double, and isExists and isEligible are ints that hold whatever number the JSON sends.
     */
    @Expose
    @SerializedName("SMSID")
    private double smsID;
    @Expose
    @SerializedName("isExists")
    private int isExists;
    @Expose
    @SerializedName("PackageID")
    private int packageID;
    @Expose
    @SerializedName("PackageName")
    private String packageName;
    @Expose
    @SerializedName("PackType")
    private String packType;
    @Expose
    @SerializedName("isEligible")
    private int isEligible;

    public int getIsEligible() {
        return isEligible;
    }

    public int getIsExists() {
        return isExists;
    }

    public String getPackType() {
        return packType;
    }

    public int getPackageID() {
        return packageID;
    }

    public String getPackageName() {
        return packageName;
    }

    public double getSmsID() {
        return smsID;
    }

    public void setIsEligible(int isEligible) {
        this.isEligible = isEligible;
    }

    public void setIsExists(int isExists) {
        this.isExists = isExists;
    }

    public void setPackType(String packType) {
        this.packType = packType;
    }

    public void setPackageID(int packageID) {
        this.packageID = packageID;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSmsID(double smsID) {
        this.smsID = smsID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // smsID goes first as a double, so the constructor below must start with readDouble, or
        // the ints and strings after it would be read from the wrong bytes.
        dest.writeDouble(this.smsID);
        dest.writeInt(this.isExists);
        dest.writeInt(this.packageID);
        dest.writeString(this.packageName);
        dest.writeString(this.packType);
        dest.writeInt(this.isEligible);
    }

    /**
     * Reads in the same order writeToParcel writes: one double, two ints, two strings, one int.
     */
    protected DemoPackageDetails(Parcel in) {
        this.smsID = in.readDouble();
        this.isExists = in.readInt();
        this.packageID = in.readInt();
        this.packageName = in.readString();
        this.packType = in.readString();
        this.isEligible = in.readInt();
    }

    public static final Parcelable.Creator<DemoPackageDetails> CREATOR = new Parcelable.Creator<DemoPackageDetails>() {
        @Override
        public DemoPackageDetails createFromParcel(Parcel source) {
            return new DemoPackageDetails(source);
        }

        @Override
        public DemoPackageDetails[] newArray(int size) {
            return new DemoPackageDetails[size];
        }
    };
}
