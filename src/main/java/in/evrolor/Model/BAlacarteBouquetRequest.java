/*
 * Describes a request for a-la-carte bouquets: an SMS id, zone, HD flag, scheme and package ids to
 * leave out. It is filled through the constructor and can be handed between Android components as
 * a Parcelable. toString renders it as JSON under the @SerializedName keys rather than field
 * names.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BAlacarteBouquetRequest implements Parcelable {

    @Expose
    @SerializedName("SmsID")
    private int smsID;

    @Expose
    @SerializedName("SchemeId")
    private String schemeId;

    /**
     * This is an int flag rather than a boolean, so it appears in the JSON as a number.
     */
    @Expose
    @SerializedName("IsHDSubs")
    private int isHDSubs;

    @Expose
    @SerializedName("ZoneId")
    private int zoneId;

    /**
     * Two separate exclusion fields are kept, one for a single value and one for several. Both are
     * plain strings, and nothing here parses or checks their contents.
     */
    @Expose
    @SerializedName("PackageIDToExcluded")
    private String packageIDToExcluded;

    @Expose
    @SerializedName("PackageIDsToExcluded")
    private String packageIDsToExcluded;

    /**
     * Parameters come in the order smsID, zoneId, isHDSubs, schemeId, which differs from the field
     * declarations. Callers passing positional ints must follow this order, since swapping zoneId
     * and isHDSubs still compiles.
     */
    public BAlacarteBouquetRequest(int smsID, int zoneId, int isHDSubs, String schemeId, String packageIDToExcluded, String packageIDsToExcluded) {
        this.smsID = smsID;
        this.zoneId = zoneId;
        this.isHDSubs = isHDSubs;
        this.schemeId = schemeId;
        this.packageIDToExcluded = packageIDToExcluded;
        this.packageIDsToExcluded = packageIDsToExcluded;
    }

    public int getIsHDSubs() {
        return isHDSubs;
    }


    public String getPackageIDToExcluded() {
        return packageIDToExcluded;
    }

    public String getPackageIDsToExcluded() {
        return packageIDsToExcluded;
    }

    public String getSchemeId() {
        return schemeId;
    }

    public int getSmsID() {
        return smsID;
    }

    public int getZoneId() {
        return zoneId;
    }

    public void setIsHDSubs(int isHDSubs) {
        this.isHDSubs = isHDSubs;
    }

    public void setPackageIDToExcluded(String packageIDToExcluded) {
        this.packageIDToExcluded = packageIDToExcluded;
    }

    public void setPackageIDsToExcluded(String packageIDsToExcluded) {
        this.packageIDsToExcluded = packageIDsToExcluded;
    }

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }

    public void setSmsID(int smsID) {
        this.smsID = smsID;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    @Override
    public String toString() {
        // A new Gson is built on every call. With default settings, null fields such as an unset
        // exclusion string are left out of the output. The @Expose marks have no effect, because
        // this builder does not enable exposure filtering.
        return new GsonBuilder().create().toJson(this, BAlacarteBouquetRequest.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.smsID);
        dest.writeInt(this.zoneId);
        dest.writeInt(this.isHDSubs);
        dest.writeString(this.schemeId);
        dest.writeString(this.packageIDToExcluded);
        dest.writeString(this.packageIDsToExcluded);

    }

    protected BAlacarteBouquetRequest(Parcel in) {
        this.smsID = in.readInt();
        this.zoneId = in.readInt();
        this.isHDSubs = in.readInt();
        this.schemeId = in.readString();
        this.packageIDToExcluded = in.readString();
        this.packageIDsToExcluded = in.readString();

    }

    public static final Parcelable.Creator<BAlacarteBouquetRequest> CREATOR = new Parcelable.Creator<BAlacarteBouquetRequest>() {
        @Override
        public BAlacarteBouquetRequest createFromParcel(Parcel source) {
            return new BAlacarteBouquetRequest(source);
        }

        @Override
        public BAlacarteBouquetRequest[] newArray(int size) {
            return new BAlacarteBouquetRequest[size];
        }
    };
}
