/*
 * Identifies one package by id and type, with Gson keys for JSON and Parcelable support for
 * passing between Android components. Equality and hashing use PackageId alone, so collections
 * treat two instances with the same id as one package whatever their type.
 */
package in.evrolor.Model.PackagewiseChannelRequest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Packages implements Parcelable {

    public static final Parcelable.Creator<Packages> CREATOR = new Parcelable.Creator<Packages>() {
        @Override
        public Packages createFromParcel(Parcel source) {
            return new Packages(source);
        }

        @Override
        public Packages[] newArray(int size) {
            return new Packages[size];
        }
    };
    @Expose
    @SerializedName("PackageId")
    String PackageId;
    @Expose
    @SerializedName("PackageType")
    String PackageType;

    public Packages() {
    }

    @Override
    public boolean equals(Object obj) {

        if (obj == this) return true;

        if (!(obj instanceof Packages)) {
            return false;
        }

        Packages packages = (Packages) obj;
        // Dereferences this.PackageId, so PackageId must be set before equals or hashCode is
        // called. For example, ids "7" and "7" with types "A" and "B" compare equal.
        return this.PackageId.equals(packages.PackageId);
    }

    public String getPackageId() {
        return PackageId;
    }

    public String getPackageType() {
        return PackageType;
    }

    @Override
    public int hashCode() {
        return this.PackageId.hashCode();
    }

    public void setPackageId(String packageId) {
        PackageId = packageId;
    }

    public void setPackageType(String packageType) {
        PackageType = packageType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id then type, and the Parcel constructor reads them in this same order. Swapping
        // either side would exchange the two values.
        dest.writeString(this.PackageId);
        dest.writeString(this.PackageType);
    }

    protected Packages(Parcel in) {
        this.PackageId = in.readString();
        this.PackageType = in.readString();
    }
}
