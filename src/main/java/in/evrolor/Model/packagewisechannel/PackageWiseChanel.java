/*
 * Holds a package id and package type as strings, read from JSON by Gson and passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor handle the two
 * strings in the same order.
 */
package in.evrolor.Model.packagewisechannel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PackageWiseChanel implements Parcelable {

    @SerializedName("PackageId")
    @Expose
    private String packageId;
    @SerializedName("PackageType")
    @Expose
    private String packageType;

    public PackageWiseChanel() {
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel keeps no field names, so this order must match the constructor; swapping the
        // two lines would put the type into packageId.
        dest.writeString(this.packageId);
        dest.writeString(this.packageType);
    }

    protected PackageWiseChanel(Parcel in) {
        this.packageId = in.readString();
        this.packageType = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name when it rebuilds an instance from a Parcel.
     */
    public static final Parcelable.Creator<PackageWiseChanel> CREATOR = new Parcelable.Creator<PackageWiseChanel>() {
        @Override
        public PackageWiseChanel createFromParcel(Parcel source) {
            return new PackageWiseChanel(source);
        }

        @Override
        public PackageWiseChanel[] newArray(int size) {
            return new PackageWiseChanel[size];
        }
    };
}
