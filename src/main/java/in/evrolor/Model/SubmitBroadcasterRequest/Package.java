/*
 * Holds one package entry of a broadcaster submission as six string fields. Gson maps each field
 * to and from the JSON key named in its annotation. Android's Parcel mechanism writes and reads
 * the same fields so an instance can pass between components. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, because a Parcel stores bare values with
 * no names. CREATOR is the entry point Android uses to rebuild instances.
 */
package in.evrolor.Model.SubmitBroadcasterRequest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.GsonBuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Package implements Parcelable {

    @SerializedName("ChannelID")
    @Expose
    private String channelID;
    @SerializedName("BouquetID")
    @Expose
    private String bouquetID;
    @SerializedName("PackageId")
    @Expose
    private String packageId;
    @SerializedName("SelectedPrice")
    @Expose
    private String selectedPrice;
    @SerializedName("PackageName")
    @Expose
    private String packageName;
    @SerializedName("PackageType")
    @Expose
    private String packageType;

    public String getBouquetID() {
        return bouquetID;
    }

    public void setBouquetID(String bouquetID) {
        this.bouquetID = bouquetID;
    }

    public String getChannelID() {
        return channelID;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public String getSelectedPrice() {
        return selectedPrice;
    }

    public void setSelectedPrice(String selectedPrice) {
        this.selectedPrice = selectedPrice;
    }

    @Override
    public String toString() { return new GsonBuilder().create().toJson(this, Package.class); }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is channelID, bouquetID, packageId, selectedPrice, packageName, packageType, which
        // the constructor below reads back one for one; writeString keeps a null so it is read
        // back as null.
        dest.writeString(this.channelID);
        dest.writeString(this.bouquetID);
        dest.writeString(this.packageId);
        dest.writeString(this.selectedPrice);
        dest.writeString(this.packageName);
        dest.writeString(this.packageType);

    }
    public Package() {
    }

    protected Package(Parcel in) {
        this.channelID = in.readString();
        this.bouquetID = in.readString();
        this.packageId = in.readString();
        this.selectedPrice = in.readString();
        this.packageName = in.readString();
        this.packageType = in.readString();
    }

    public static final Parcelable.Creator<Package> CREATOR = new Parcelable.Creator<Package>() {
        @Override
        public Package createFromParcel(Parcel source) {
            return new Package(source);
        }

        @Override
        public Package[] newArray(int size) {
            return new Package[size];
        }
    };
}
