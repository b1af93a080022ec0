package in.evrolor.model.BroadcasterOptimizedPackRequest;

import android.os.Parcel;
import android.os.Parcelable;

import app.json.f_2;

import g9.a_2;
import g9.c_2;

/**
 * One package entry made of seven string fields, any of which may be null. Their parcel order is
 * fixed by writeToParcel.
 */
public class BroadcasterOptimizedPackRequestPackage implements Parcelable {

    @c_2("ChannelID")
    @a_2
    private String channelID;
    @c_2("BouquetID")
    @a_2
    private String bouquetID;
    @c_2("PackageId")
    @a_2
    private String packageId;
    /**
     * selectedPrice is held as a String, so callers must parse it before any arithmetic.
     */
    @c_2("SelectedPrice")
    @a_2
    private String selectedPrice;
    @c_2("PackageName")
    @a_2
    private String packageName;
    @c_2("PackageType")
    @a_2
    private String packageType;
    @c_2("ZonalPackageID")
    @a_2
    private String ZonalPackageID;

    public BroadcasterOptimizedPackRequestPackage() {
    }

    public String getBouquetID() {
        return bouquetID;
    }

    public String getChannelID() {
        return channelID;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackageType() {
        return packageType;
    }

    public String getSelectedPrice() {
        return selectedPrice;
    }

    public String getZonalPackageID() {
        return ZonalPackageID;
    }

    public void setBouquetID(String bouquetID) {
        this.bouquetID = bouquetID;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public void setSelectedPrice(String selectedPrice) {
        this.selectedPrice = selectedPrice;
    }

    /**
     * The parameter differs from the field only in case, so plain assignment targets the field.
     */
    public void setZonalPackageID(String zonalPackageID) {
        ZonalPackageID = zonalPackageID;
    }

    @Override
    public String toString() {
        return new f_2().b().u(this, BroadcasterOptimizedPackRequestPackage.class);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are stored.
        return 0;
    }

    /**
     * Fields are written in declaration order. The Parcel constructor must read them in exactly
     * this order. Since all seven are strings, a mismatch puts values in the wrong fields without
     * any error.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.channelID);
        dest.writeString(this.bouquetID);
        dest.writeString(this.packageId);
        dest.writeString(this.selectedPrice);
        dest.writeString(this.packageName);
        dest.writeString(this.packageType);
        dest.writeString(this.ZonalPackageID);

    }

    /**
     * Mirrors writeToParcel. Add, remove or reorder a field in both places together.
     */
    protected BroadcasterOptimizedPackRequestPackage(Parcel in) {
        this.channelID = in.readString();
        this.bouquetID = in.readString();
        this.packageId = in.readString();
        this.selectedPrice = in.readString();
        this.packageName = in.readString();
        this.packageType = in.readString();
        this.ZonalPackageID = in.readString();

    }

    public static final Parcelable.Creator<BroadcasterOptimizedPackRequestPackage> CREATOR = new Parcelable.Creator<BroadcasterOptimizedPackRequestPackage>() {
        @Override
        public BroadcasterOptimizedPackRequestPackage createFromParcel(Parcel source) {
            return new BroadcasterOptimizedPackRequestPackage(source);
        }

        @Override
        public BroadcasterOptimizedPackRequestPackage[] newArray(int size) {
            return new BroadcasterOptimizedPackRequestPackage[size];
        }
    };
}
