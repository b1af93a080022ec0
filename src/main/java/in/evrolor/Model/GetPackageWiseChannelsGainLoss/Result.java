/*
 * Holds one package entry from a response: package id, name, type and price, a GainOrLoss string,
 * a hide flag and one nested Channel from this same package. Gson fills it from the keys in
 * SerializedName, and as a Parcelable it moves between Android components. writeToParcel and the
 * Parcel constructor handle the seven fields in one fixed order, with the Channel written through
 * its own Parcelable code, and CREATOR rebuilds instances from a Parcel.
 */
package in.evrolor.Model.GetPackageWiseChannelsGainLoss;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result implements Parcelable {

    @Expose
    @SerializedName("PackageID")
    private int packageID;
    @Expose
    @SerializedName("PackageName")
    private String packageName;
    @Expose
    @SerializedName("PackageType")
    private String packageType;
    /**
     * This resolves to the Channel in this package, not the same-named class in
     * GetSubscriberInfoForPackageChange. It is a single object, so the JSON must send an object
     * here, not an array.
     */
    @Expose
    @SerializedName("Channel")
    private Channel channel;
    @Expose
    @SerializedName("GainOrLoss")
    private String gainOrLoss;
    /**
     * PackagePrice is an int while Channel keeps its price as a String; a fractional value such as
     * 99.5 makes Gson reject the input.
     */
    @Expose
    @SerializedName("PackagePrice")
    private int packagePrice;
    @Expose
    @SerializedName("IsHideCHK")
    private int isHideCHK;

    public Channel getChannel() {
        return channel;
    }

    public String getGainOrLoss() {
        return gainOrLoss;
    }

    public int getIsHideCHK() {
        return isHideCHK;
    }

    public int getPackageID() {
        return packageID;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getPackagePrice() {
        return packagePrice;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public void setGainOrLoss(String gainOrLoss) {
        this.gainOrLoss = gainOrLoss;
    }

    public void setIsHideCHK(int isHideCHK) {
        this.isHideCHK = isHideCHK;
    }

    public void setPackageID(int packageID) {
        this.packageID = packageID;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPackagePrice(int packagePrice) {
        this.packagePrice = packagePrice;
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
        dest.writeInt(this.packageID);
        dest.writeString(this.packageName);
        dest.writeString(this.packageType);
        dest.writeParcelable(this.channel, flags);
        dest.writeString(this.gainOrLoss);
        dest.writeInt(this.packagePrice);
        dest.writeInt(this.isHideCHK);
    }

    public Result() {
    }

    protected Result(Parcel in) {
        this.packageID = in.readInt();
        this.packageName = in.readString();
        this.packageType = in.readString();
        // Channel's class loader lets the stored class name be resolved to Channel's CREATOR; a
        // null channel reads back as null.
        this.channel = in.readParcelable(Channel.class.getClassLoader());
        this.gainOrLoss = in.readString();
        this.packagePrice = in.readInt();
        this.isHideCHK = in.readInt();
    }

    /**
     * Found by Android through this exact name; newArray serves typed array reads.
     */
    public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
        @Override
        public Result createFromParcel(Parcel source) {
            return new Result(source);
        }

        @Override
        public Result[] newArray(int size) {
            return new Result[size];
        }
    };
}
