package in.evrolor.Model.SubmitPackChange;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A package of a pack change submit: ID and type.
 */
public class Package implements Parcelable {

    @SerializedName("PackageID")
    @Expose
    private String packageID;

    @SerializedName("PackageType")
    @Expose
    private String packageType;

    public Package() {
    }

    protected Package(Parcel in) {
        this.packageID = in.readString();
        this.packageType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.packageID);
        dest.writeString(this.packageType);
    }

    @Override
    public int describeContents() {
        return 0;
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

    public String getPackageID() {
        return packageID;
    }

    public void setPackageID(String packageID) {
        this.packageID = packageID;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }
}
