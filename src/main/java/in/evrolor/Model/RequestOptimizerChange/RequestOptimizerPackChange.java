/*
 * Request body carrying SMS, zone, scheme and area ids plus a list of
 * RequestOptimizerPackChange_Package, turned into JSON by toString and moved between Android
 * components as a Parcelable. writeToParcel stores the four strings and then the typed list. The
 * protected Parcel constructor reads them back in that order, so the two must change together.
 */
package in.evrolor.Model.RequestOptimizerChange;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestOptimizerPackChange implements Parcelable {
    public final static Parcelable.Creator<RequestOptimizerPackChange> CREATOR = new Creator<RequestOptimizerPackChange>() {

        public RequestOptimizerPackChange createFromParcel(Parcel in) {
            return new RequestOptimizerPackChange(in);
        }

        public RequestOptimizerPackChange[] newArray(int size) {
            return (new RequestOptimizerPackChange[size]);
        }

    };

    /**
     * Starts null rather than empty, so getPackages() returns null until set, and toString then
     * omits the "Packages" key.
     */
    @SerializedName("Packages")
    @Expose
    private List<RequestOptimizerPackChange_Package> packages = null;

    @SerializedName("SmsID")
    @Expose
    private String smsID;

    @SerializedName("ZoneId")
    @Expose
    private String zoneId;

    @SerializedName("SchemeId")
    @Expose
    private String schemeId;

    @SerializedName("AreaID")
    @Expose
    private String areaID;

    protected RequestOptimizerPackChange(Parcel in) {
        this.smsID = in.readString();
        this.zoneId = in.readString();
        this.schemeId = in.readString();
        this.areaID = in.readString();
        // createTypedArrayList builds each element through the element class's CREATOR and returns
        // null when a null list was written, so a null packages field survives the round trip.
        this.packages = in.createTypedArrayList(RequestOptimizerPackChange_Package.CREATOR);
    }

    public RequestOptimizerPackChange() {

    }


    public String getAreaID() {
        return areaID;
    }

    public List<RequestOptimizerPackChange_Package> getPackages() {
        return packages;
    }

    public String getSchemeId() {
        return schemeId;
    }

    public String getSmsID() {
        return smsID;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setAreaID(String areaID) {
        this.areaID = areaID;
    }

    public void setPackages(List<RequestOptimizerPackChange_Package> packages) {
        this.packages = packages;
    }

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }

    public void setSmsID(String smsID) {
        this.smsID = smsID;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    @Override
    public String toString() {
        // @Expose is ignored by this default Gson, so all instance fields that hold values are
        // written and null ones are omitted.
        Gson gson = new GsonBuilder().create();
        return gson.toJson(this, RequestOptimizerPackChange.class);

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(smsID);
        dest.writeString(zoneId);
        dest.writeString(schemeId);
        dest.writeString(areaID);
        dest.writeTypedList(packages);
    }
}
