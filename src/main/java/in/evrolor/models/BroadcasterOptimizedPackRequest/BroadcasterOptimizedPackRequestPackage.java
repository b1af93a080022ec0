/*
 * Holds one package selection as seven string fields, which Gson maps to the listed JSON keys and
 * Android can pass as a Parcelable. writeToParcel writes the fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order. No field is
 * validated or converted; each value is stored exactly as it was set or parsed.
 */
package in.evrolor.models.BroadcasterOptimizedPackRequest;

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
     * The price is kept as a String, so no numeric parsing or rounding happens in this class.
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
     * Unlike the other fields, this name starts with a capital letter. Its setter therefore
     * assigns it without "this.", since the parameter name differs only in case.
     */
    @SerializedName("ZonalPackageID")
    @Expose
    private String ZonalPackageID;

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

    @Override
    public String toString() {
        // Creates a default Gson per call and returns the JSON form with the SerializedName keys.
        // Fields that are null are left out of that output.
        return new GsonBuilder().create().toJson(this, BroadcasterOptimizedPackRequestPackage.class);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is channelID, bouquetID, packageId, selectedPrice, packageName, packageType,
        // ZonalPackageID. The Parcel constructor depends on this exact sequence.
        dest.writeString(this.channelID);
        dest.writeString(this.bouquetID);
        dest.writeString(this.packageId);
        dest.writeString(this.selectedPrice);
        dest.writeString(this.packageName);
        dest.writeString(this.packageType);
        dest.writeString(this.ZonalPackageID);
    }

    public BroadcasterOptimizedPackRequestPackage() {
    }

    protected BroadcasterOptimizedPackRequestPackage(Parcel in) {
        // Reads must follow the write order exactly. All seven values are strings, so a swapped
        // pair would not fail but would put values into the wrong fields. For example, swapping
        // the first two reads would put the bouquet value into channelID. Null strings written by
        // writeString come back as null.
        this.channelID = in.readString();
        this.bouquetID = in.readString();
        this.packageId = in.readString();
        this.selectedPrice = in.readString();
        this.packageName = in.readString();
        this.packageType = in.readString();
        this.ZonalPackageID = in.readString();
    }

    /**
     * Android finds this static CREATOR by name to rebuild instances, and to size typed arrays
     * through newArray.
     */
    public static final Creator<BroadcasterOptimizedPackRequestPackage> CREATOR = new Creator<BroadcasterOptimizedPackRequestPackage>() {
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
