/*
 * Carries a broadcaster submission: ids and amounts as ints, price, address, date and source as
 * strings, and a list of Package entries from this package. Gson maps the fields to the annotated
 * JSON keys, and toString renders the whole request, nested packages included, as JSON. To pass
 * between Android components, writeToParcel and the Parcel constructor handle the thirteen fields
 * in one fixed order. Each package is handed to Package's own parcel methods through its CREATOR.
 */
package in.evrolor.Model.SubmitBroadcasterRequest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.GsonBuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubmitBroadcasterRequest implements Parcelable {

    @SerializedName("ScreenSeq")
    @Expose
    int ScreenSeq;
    @SerializedName("SmsID")
    @Expose
    private int smsID;
    @SerializedName("ZoneId")
    @Expose
    private int zoneId;
    @SerializedName("DPOID")
    @Expose
    private int dPOID;
    @SerializedName("OptimizedPrice")
    @Expose
    private String optimizedPrice;
    @SerializedName("TotalPackageAmount")
    @Expose
    private int totalPackageAmount;
    @SerializedName("TotalNCFAmount")
    @Expose
    private int totalNCFAmount;
    @SerializedName("UserID")
    @Expose
    private int userID;
    @SerializedName("IPAddress")
    @Expose
    private String iPAddress;
    @SerializedName("ExclsuionList")
    @Expose
    private String exclsuionList;
    @SerializedName("Packages")
    @Expose
    private List<Package> packages = null;
    @SerializedName("Date")
    @Expose
    private String date;
    @SerializedName("Source")
    @Expose
    private String source;

    public int getDPOID() {
        return dPOID;
    }

    public void setDPOID(int dPOID) {
        this.dPOID = dPOID;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getExclsuionList() {
        return exclsuionList;
    }

    public void setExclsuionList(String exclsuionList) {
        this.exclsuionList = exclsuionList;
    }

    public String getIPAddress() {
        return iPAddress;
    }

    public void setIPAddress(String iPAddress) {
        this.iPAddress = iPAddress;
    }

    public String getOptimizedPrice() {
        return optimizedPrice;
    }

    public void setOptimizedPrice(String optimizedPrice) {
        this.optimizedPrice = optimizedPrice;
    }

    public List<Package> getPackages() {
        return packages;
    }

    public void setPackages(List<Package> packages) {
        this.packages = packages;
    }

    public int getScreenSeq() {
        return ScreenSeq;
    }

    public void setScreenSeq(int screenSeq) {
        ScreenSeq = screenSeq;
    }

    public int getSmsID() {
        return smsID;
    }

    public void setSmsID(int smsID) {
        this.smsID = smsID;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getTotalNCFAmount() {
        return totalNCFAmount;
    }

    public void setTotalNCFAmount(int totalNCFAmount) {
        this.totalNCFAmount = totalNCFAmount;
    }

    public int getTotalPackageAmount() {
        return totalPackageAmount;
    }

    public void setTotalPackageAmount(int totalPackageAmount) {
        this.totalPackageAmount = totalPackageAmount;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getZoneId() {
        return zoneId;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    @Override
    public String toString() { return new GsonBuilder().create().toJson(this, SubmitBroadcasterRequest.class); }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the constructor's reads one for one; moving a field on only
        // one side shifts every later value, and a readInt meeting a written string at the same
        // position misreads the data.
        dest.writeInt(this.ScreenSeq);
        dest.writeInt(this.smsID);
        dest.writeInt(this.zoneId);
        dest.writeInt(this.dPOID);
        dest.writeString(this.optimizedPrice);
        dest.writeInt(this.totalPackageAmount);
        dest.writeInt(this.totalNCFAmount);
        dest.writeInt(this.userID);
        dest.writeString(this.iPAddress);
        dest.writeString(this.exclsuionList);
        // Writes the list size and then each Package through its own writeToParcel, so the element
        // layout is fixed by the field order in Package.
        dest.writeTypedList(this.packages);
        dest.writeString(this.date);
        dest.writeString(this.source);
    }

    public SubmitBroadcasterRequest() {
    }

    protected SubmitBroadcasterRequest(Parcel in) {
        this.ScreenSeq = in.readInt();
        this.smsID = in.readInt();
        this.zoneId = in.readInt();
        this.dPOID = in.readInt();
        this.optimizedPrice = in.readString();
        this.totalPackageAmount = in.readInt();
        this.totalNCFAmount = in.readInt();
        this.userID = in.readInt();
        this.iPAddress = in.readString();
        this.exclsuionList = in.readString();
        // Rebuilds each element with Package.CREATOR, returning an ArrayList, or null when the
        // list was written as null.
        this.packages = in.createTypedArrayList(Package.CREATOR);
        this.date = in.readString();
        this.source = in.readString();
    }

    public static final Parcelable.Creator<SubmitBroadcasterRequest> CREATOR = new Parcelable.Creator<SubmitBroadcasterRequest>() {
        @Override
        public SubmitBroadcasterRequest createFromParcel(Parcel source) {
            return new SubmitBroadcasterRequest(source);
        }

        @Override
        public SubmitBroadcasterRequest[] newArray(int size) {
            return new SubmitBroadcasterRequest[size];
        }
    };
}
