/*
 * Builds the request body for a channel lookup by package: Gson maps each field to the JSON key in
 * its annotation, and the Parcelable code moves the object between Android components.
 * writeToParcel and the Parcel constructor cover the same four fields in the same order, while
 * organization is never parcelled and comes back from its field initializer.
 */
package in.evrolor.VirtualPack.models.GetChannelsByPackageID;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetChannelsByPackageID implements Parcelable
{

    @SerializedName("AreaID")
    @Expose
    private String areaId;
    @SerializedName("ChannelIDToBeExcluded")
    @Expose
    private String channelIdToBeExcluded;
    @SerializedName("Packages")
    @Expose
    private List<Packages> packages = null;
    @SerializedName("SMSID")
    @Expose
    private String smsId;
    @SerializedName("organization")
    @Expose
    private String organization = "DishTV";

    public final static Creator<GetChannelsByPackageID> CREATOR = new Creator<GetChannelsByPackageID>() {


        public GetChannelsByPackageID createFromParcel(Parcel in) {
            return new GetChannelsByPackageID(in);
        }

        public GetChannelsByPackageID[] newArray(int size) {
            return (new GetChannelsByPackageID[size]);
        }

    }
            ;

    protected GetChannelsByPackageID(Parcel in) {
        this.areaId = in.readString();
        this.channelIdToBeExcluded = in.readString();
        in.readList(this.packages = new ArrayList<Packages>(), (Packages.class.getClassLoader()));
        this.smsId = in.readString();
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setPackages(List<Packages> packages) {
        this.packages = packages;
    }

    public void setSmsId(String smsId) {
        this.smsId = smsId;
    }

    public GetChannelsByPackageID() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(areaId);
        dest.writeString(channelIdToBeExcluded);
        // Each Packages element goes through writeValue, which records its class name so readList
        // can find the Packages CREATOR with the loader passed there.
        dest.writeList(packages);
        dest.writeString(smsId);
    }

}
