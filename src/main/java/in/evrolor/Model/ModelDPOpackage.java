/*
 * Carries one package's name, price, id and list of item strings between Android components by
 * implementing Parcelable, and has no JSON annotations. The Parcel constructor must read the four
 * fields in exactly the order writeToParcel writes them. CREATOR is how the framework rebuilds
 * instances.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ModelDPOpackage implements Parcelable{
    private String PackageName;
    private String PackagePrice;
    private String PackageId;
    /**
     * getPackageList and setPackageList pass this list reference itself, so changes a caller makes
     * to the list show up in this object.
     */
    private ArrayList<String> PackageList;

    public ModelDPOpackage(){}

    public String getPackageId() {
        return PackageId;
    }

    public ArrayList<String> getPackageList() {
        return PackageList;
    }

    public String getPackageName() {
        return PackageName;
    }

    public String getPackagePrice() {
        return PackagePrice;
    }

    public void setPackageId(String packageId) {
        PackageId = packageId;
    }

    public void setPackageList(ArrayList<String> packageList) {
        PackageList = packageList;
    }

    public void setPackageName(String packageName) {
        PackageName = packageName;
    }

    public void setPackagePrice(String packagePrice) {
        PackagePrice = packagePrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.PackageName);
        dest.writeString(this.PackagePrice);
        dest.writeString(this.PackageId);
        // A null list is written as a marker that createStringArrayList turns back into null, not
        // into an empty list.
        dest.writeStringList(this.PackageList);
    }

    protected ModelDPOpackage(Parcel in) {
        this.PackageName = in.readString();
        this.PackagePrice = in.readString();
        this.PackageId = in.readString();
        this.PackageList = in.createStringArrayList();
    }

    public static final Parcelable.Creator<ModelDPOpackage> CREATOR = new Parcelable.Creator<ModelDPOpackage>() {
        @Override
        public ModelDPOpackage createFromParcel(Parcel source) {
            return new ModelDPOpackage(source);
        }

        @Override
        public ModelDPOpackage[] newArray(int size) {
            return new ModelDPOpackage[size];
        }
    };
}
