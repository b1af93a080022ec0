package in.evrolor.Model.RequestOptimizerChange;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A package of an optimizer pack change request: ID and type.
 */
public class RequestOptimizerPackChange_Package implements Parcelable {

    @SerializedName("PackageID")
    @Expose
    private String packageId;

    @SerializedName("PackageType")
    @Expose
    private String packageType;

    public RequestOptimizerPackChange_Package() {
    }

    protected RequestOptimizerPackChange_Package(Parcel in) {
        this.packageId = in.readString();
        this.packageType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.packageId);
        dest.writeString(this.packageType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RequestOptimizerPackChange_Package> CREATOR = new Creator<RequestOptimizerPackChange_Package>() {
        @Override
        public RequestOptimizerPackChange_Package createFromParcel(Parcel in) {
            return new RequestOptimizerPackChange_Package(in);
        }

        @Override
        public RequestOptimizerPackChange_Package[] newArray(int size) {
            return new RequestOptimizerPackChange_Package[size];
        }
    };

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
}
