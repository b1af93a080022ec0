/*
 * Holds one selected item of a submission request as six string fields, which Gson maps to and
 * from the JSON keys named in the SerializedName annotations. The same fields travel between
 * Android components through a Parcel: writeToParcel emits them in a fixed order, the Parcel
 * constructor reads them back in that same order, and CREATOR is the entry point the framework
 * calls to rebuild instances. toString renders the object as JSON text.
 */
package in.evrolor.Model.SubmitAlacrteRequest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.GsonBuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Package implements Parcelable{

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

    @Override
    public String toString() {
        // A default Gson serializes every non-transient field whether or not it carries Expose,
        // and leaves out fields that are null, so an unset price produces no SelectedPrice key.
        return (new GsonBuilder()).create().toJson(this, Package.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These writes must stay in the same order as the reads in the Parcel constructor; a
        // Parcel has no field names, so swapping two lines would put, for example, bouquetID into
        // channelID on the receiving side.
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
