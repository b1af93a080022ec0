package in.evrolor.Model.SubmitBroadcasterRequest;

import android.os.Parcel;
import android.os.Parcelable;

import app.json.f_2;

import g9.a_2;
import g9.c_2;

import java.util.List;

/**
 * Request holding IDs, amounts, a package list and metadata. Int fields start at 0, so an ID or
 * total that was never set cannot be told apart from a real zero, both in the object and after
 * parceling.
 */
public class SubmitBroadcasterRequest implements Parcelable {

    @c_2("ScreenSeq")
    @a_2
    int ScreenSeq;
    @c_2("SmsID")
    @a_2
    private int smsID;
    @c_2("ZoneId")
    @a_2
    private int zoneId;
    @c_2("DPOID")
    @a_2
    private int dPOID;
    /**
     * OptimizedPrice is text while the two totals are ints, so only this field can carry a
     * fractional amount.
     */
    @c_2("OptimizedPrice")
    @a_2
    private String optimizedPrice;
    @c_2("TotalPackageAmount")
    @a_2
    private int totalPackageAmount;
    @c_2("TotalNCFAmount")
    @a_2
    private int totalNCFAmount;
    @c_2("UserID")
    @a_2
    private int userID;
    @c_2("IPAddress")
    @a_2
    private String iPAddress;
    @c_2("ExclsuionList")
    @a_2
    private String exclsuionList;
    /**
     * Stays null until setPackages is called. The list passed in is stored as given, so later
     * changes made by the caller show through this object.
     */
    @c_2("Packages")
    @a_2
    private List<Package> packages = null;
    @c_2("Date")
    @a_2
    private String date;
    @c_2("Source")
    @a_2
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
    public String toString() { return new f_2().b().u(this, SubmitBroadcasterRequest.class); }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Thirteen values are written, and the Parcel constructor must read them back in exactly this
     * order. The int and string reads do not check types, so a swapped pair shifts every later
     * field instead of failing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        // writeTypedList writes only each element's own fields, with no class name, so the reader
        // must already know the element type. A null list is written as a count of -1 and is read
        // back as null, not as an empty list.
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
        // Uses this package's Package.CREATOR to rebuild each element. It must stay paired with
        // writeTypedList above, because the two agree on the count-then-elements layout.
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
