/*
 * Describes one selected package entry as seven strings: channel id, bouquet id, package id,
 * chosen price, name, type and zonal package id. Gson maps each field to its JSON key for the
 * request body. The Parcelable methods let the entry travel inside the list of
 * AlacrteOptimizedPackRequest. The parcel is written and read field by field in one fixed order,
 * so both sides must change together.
 */
package in.evrolor.model.BAlacrteOptimizedPackRequest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.GsonBuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BAlacarteOptimizedPackRequestPackage implements Parcelable {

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
     * The price is held as text rather than a number, so Gson writes it as a JSON string and any
     * arithmetic needs a parse first.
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
     * This field name starts with a capital letter, so its setter assigns it without this. The
     * parameter name differs only in case, which keeps the two apart.
     */
    @SerializedName("ZonalPackageID")
    @Expose
    private String ZonalPackageID;

    public BAlacarteOptimizedPackRequestPackage() {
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
        ZonalPackageID = zonalPackageID;
    }

    public static final Creator<BAlacarteOptimizedPackRequestPackage> CREATOR = new Creator<BAlacarteOptimizedPackRequestPackage>() {
        @Override
        public BAlacarteOptimizedPackRequestPackage createFromParcel(Parcel source) {
            return new BAlacarteOptimizedPackRequestPackage(source);
        }

        @Override
        public BAlacarteOptimizedPackRequestPackage[] newArray(int size) {
            return new BAlacarteOptimizedPackRequestPackage[size];
        }
    };

    @Override
    public String toString() {
        // Serializes with default Gson settings. @Expose has no effect here, and null fields are
        // left out of the JSON.
        return new GsonBuilder().create().toJson(this, BAlacarteOptimizedPackRequestPackage.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is channel, bouquet, package id, price, name, type, zonal id. The Parcel
        // constructor reads in exactly this order. A Parcel carries no field names, so any
        // mismatch would shift values into the wrong fields.
        dest.writeString(this.channelID);
        dest.writeString(this.bouquetID);
        dest.writeString(this.packageId);
        dest.writeString(this.selectedPrice);
        dest.writeString(this.packageName);
        dest.writeString(this.packageType);
        dest.writeString(this.ZonalPackageID);
    }

    protected BAlacarteOptimizedPackRequestPackage(Parcel in) {
        // writeString accepts null and readString returns it as null, so fields that were never
        // set come back as null.
        this.channelID = in.readString();
        this.bouquetID = in.readString();
        this.packageId = in.readString();
        this.selectedPrice = in.readString();
        this.packageName = in.readString();
        this.packageType = in.readString();
        this.ZonalPackageID = in.readString();
    }
}
