/*
 * Describes one package entry, with its channel, bouquet, package and zonal IDs and its price,
 * name and type, all held as strings. Gson maps each field to the capitalized key in its
 * @SerializedName. The same seven fields travel through a Parcel in a fixed order that
 * writeToParcel and the Parcel constructor must share.
 */
package in.evrolor.model.BroadcasterOptimizedPackRequest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.GsonBuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BroadcasterOptimizedPackRequestPackage implements Parcelable {

    @SerializedName("ChannelID")
    @Expose
    private String channelID;
    @SerializedName("BouquetID")
    @Expose
    private String bouquetID;
    @SerializedName("PackageId")
    @Expose
    private String packageId;
    /**
     * Kept as a string, so any numeric check or arithmetic on the price has to parse it first.
     */
    @SerializedName("SelectedPrice")
    @Expose
    private String selectedPrice;
    @SerializedName("PackageName")
    @Expose
    private String packageName;
    @SerializedName("PackageType")
    @Expose
    private String packageType;
    /**
     * Unlike its siblings the field name is capitalized, but Gson uses the "ZonalPackageID" key
     * from the annotation, so renaming the field does not change the JSON.
     */
    @SerializedName("ZonalPackageID")
    @Expose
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

    public void setZonalPackageID(String zonalPackageID) {
        // The parameter is lowercase, so a plain assignment reaches the capitalized field without
        // this.
        ZonalPackageID = zonalPackageID;
    }

    @Override
    public String toString() {
        // Null fields are left out, so a partly filled package prints only the keys that have
        // values.
        return new GsonBuilder().create().toJson(this, BroadcasterOptimizedPackRequestPackage.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings are written by position with no tags, in this order: channel, bouquet, package
        // ID, price, name, type, zonal ID. All seven are strings, so adding or reordering one here
        // without the same change in the Parcel constructor silently shifts every later value into
        // the wrong field.
        dest.writeString(this.channelID);
        dest.writeString(this.bouquetID);
        dest.writeString(this.packageId);
        dest.writeString(this.selectedPrice);
        dest.writeString(this.packageName);
        dest.writeString(this.packageType);
        dest.writeString(this.ZonalPackageID);

    }

    protected BroadcasterOptimizedPackRequestPackage(Parcel in) {
        // writeString and readString both carry null, so unset fields come back as null.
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
