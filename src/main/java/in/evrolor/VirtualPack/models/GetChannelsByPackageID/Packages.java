/*
 * One package entry inside the channel lookup request, mapped to the PackageID, PackageType and
 * SchemeID JSON keys and parcelled as three strings in a fixed order.
 */
package in.evrolor.VirtualPack.models.GetChannelsByPackageID;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.GsonBuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Packages implements Parcelable
{

    @SerializedName("PackageID")
    @Expose
    private String packageId;
    @SerializedName("PackageType")
    @Expose
    private String packageType;
    @SerializedName("SchemeID")
    @Expose
    private String schemeId;

    public final static Creator<Packages> CREATOR = new Creator<Packages>() {


        public Packages createFromParcel(Parcel in) {
            return new Packages(in);
        }

        public Packages[] newArray(int size) {
            return (new Packages[size]);
        }

    }
            ;

    /**
     * Reads the three strings in the order writeToParcel wrote them; readString gives back null
     * wherever writeString was handed null.
     */
    protected Packages(Parcel in) {
        this.packageId = in.readString();
        this.packageType = in.readString();
        this.schemeId = in.readString();
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }

    public Packages() {
    }

    @Override
    public String toString() {

        // Builds a fresh default Gson on each call, so @Expose is ignored and null fields are
        // dropped: packageId "12" with the other two null prints {"PackageID":"12"}.
        return new GsonBuilder().create().toJson(this, Packages.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageId);
        dest.writeString(packageType);
        dest.writeString(schemeId);
    }

}
