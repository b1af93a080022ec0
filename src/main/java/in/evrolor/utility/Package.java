package in.evrolor.utility;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One package of a pack request: its id and type, both as text. setId and setType are the same
 * values as setPackageId and setPackageType.
 */
public class Package implements Parcelable {

    @SerializedName("PackageId")
    @Expose
    private String packageId;

    @SerializedName("PackageType")
    @Expose
    private String packageType;

    public Package() {
    }

    protected Package(Parcel in) {
        packageId = in.readString();
        packageType = in.readString();
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public void setId(String id) {
        setPackageId(id);
    }

    public void setType(String type) {
        setPackageType(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageId);
        dest.writeString(packageType);
    }

    public static final Creator<Package> CREATOR = new Creator<Package>() {
        @Override
        public Package createFromParcel(Parcel in) {
            return new Package(in);
        }

        @Override
        public Package[] newArray(int size) {
            return new Package[size];
        }
    };
}
