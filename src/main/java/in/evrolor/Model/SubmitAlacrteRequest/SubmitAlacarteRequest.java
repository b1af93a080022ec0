/*
 * Builds the body of a submission that groups several Package entries with totals, identifiers and
 * client details, serialized by Gson under the keys given in the SerializedName annotations. It
 * can also pass between Android components as a Parcel: writeToParcel writes ints and strings in
 * one fixed sequence, the Parcel constructor reads them in the same sequence, and the nested
 * packages list is written element by element and rebuilt through Package's own CREATOR. toString
 * produces the JSON form of the whole request, nested packages included.
 */
package in.evrolor.Model.SubmitAlacrteRequest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.GsonBuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SubmitAlacarteRequest implements Parcelable{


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

    public String getDate() {
        return date;
    }

    public String getExclsuionList() {
        return exclsuionList;
    }

    public String getIPAddress() {
        return iPAddress;
    }

    public String getOptimizedPrice() {
        return optimizedPrice;
    }

    public List<Package> getPackages() {
        return packages;
    }

    public int getScreenSeq() {
        return ScreenSeq;
    }

    public int getSmsID() {
        return smsID;
    }

    public String getSource() {
        return source;
    }

    public int getTotalNCFAmount() {
        return totalNCFAmount;
    }

    public int getTotalPackageAmount() {
        return totalPackageAmount;
    }

    public int getUserID() {
        return userID;
    }

    public int getZoneId() {
        return zoneId;
    }

    public void setDPOID(int dPOID) {
        this.dPOID = dPOID;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setExclsuionList(String exclsuionList) {
        this.exclsuionList = exclsuionList;
    }

    public void setIPAddress(String iPAddress) {
        this.iPAddress = iPAddress;
    }

    public void setOptimizedPrice(String optimizedPrice) {
        this.optimizedPrice = optimizedPrice;
    }

    public void setPackages(List<Package> packages) {
        this.packages = packages;
    }

    public void setScreenSeq(int screenSeq) {
        ScreenSeq = screenSeq;
    }

    public void setSmsID(int smsID) {
        this.smsID = smsID;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTotalNCFAmount(int totalNCFAmount) {
        this.totalNCFAmount = totalNCFAmount;
    }

    public void setTotalPackageAmount(int totalPackageAmount) {
        this.totalPackageAmount = totalPackageAmount;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    @Override
    public String toString() {
        // Gson walks the packages list and writes each Package with its own fields, giving one
        // nested JSON document.
        return (new GsonBuilder()).create().toJson(this, SubmitAlacarteRequest.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor: four ints, a string, three ints,
        // two strings, the list, then two strings.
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
        // writeList records the list's size and then each Package through writeValue, which stores
        // the element's class name so the reader can locate Package.CREATOR.
        dest.writeList(this.packages);
        dest.writeString(this.date);
        dest.writeString(this.source);
    }

    public SubmitAlacarteRequest() {
    }

    protected SubmitAlacarteRequest(Parcel in) {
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
        // A fresh list is created before readList fills it, so the field is never null after
        // unparceling; a null list written above comes back as an empty list.
        this.packages = new ArrayList<Package>();
        // Package's class loader lets the framework resolve the stored class name and call
        // Package.CREATOR for each element.
        in.readList(this.packages, Package.class.getClassLoader());
        this.date = in.readString();
        this.source = in.readString();
    }

    public static final Parcelable.Creator<SubmitAlacarteRequest> CREATOR = new Parcelable.Creator<SubmitAlacarteRequest>() {
        @Override
        public SubmitAlacarteRequest createFromParcel(Parcel source) {
            return new SubmitAlacarteRequest(source);
        }

        @Override
        public SubmitAlacarteRequest[] newArray(int size) {
            return new SubmitAlacarteRequest[size];
        }
    };
}
