/*
 * Pairs one package's details with a single nested Channel, filled by Gson from JSON and passed
 * between Android components as a Parcelable. The Parcel form is eight values in a fixed order,
 * with the channel nested through writeParcelable, so the Parcel constructor must read them back
 * in that same order.
 */
package in.evrolor.Model.GetAllPackagewiseChannels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result implements Parcelable {

    @SerializedName("PackageID")
    @Expose
    private int packageID;
    @SerializedName("PackageName")
    @Expose
    private String packageName;
    @SerializedName("PackageType")
    @Expose
    private String packageType;
    /**
     * Holds one Channel object per result rather than a list. It is null when the JSON has no
     * Channel key.
     */
    @SerializedName("Channel")
    @Expose
    private Channel channel;

    @SerializedName("GainOrLoss")
    @Expose
    private String gainOrLoss;

    /**
     * Declared int, so a fractional price in the JSON would make Gson parsing fail rather than
     * round.
     */
    @SerializedName("PackagePrice")
    @Expose
    private int packagePrice;

    @SerializedName("IsHideCHK")
    @Expose
    private int isHideCHK;

    /**
     * This is its own ChannelNameHD key, separate from the one on the nested Channel. This class
     * never copies one to the other.
     */
    @SerializedName("ChannelNameHD")
    @Expose
    private String ChannelNameHD;

    public Channel getChannel() {
        return channel;
    }

    public String getChannelNameHD() {
        return ChannelNameHD;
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

    public void setChannelNameHD(String channelNameHD) {
        this.ChannelNameHD = channelNameHD;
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
        // The nested channel carries its own class name and data, or a null marker, so a result
        // without a channel comes back as null.
        dest.writeParcelable(this.channel, flags);
        dest.writeString(this.gainOrLoss);
        dest.writeInt(this.packagePrice);
        dest.writeInt(this.isHideCHK);
        dest.writeString(this.ChannelNameHD);
    }

    public Result() {
    }

    protected Result(Parcel in) {
        this.packageID = in.readInt();
        this.packageName = in.readString();
        this.packageType = in.readString();
        // Channel's class loader is passed so that the framework can find Channel.CREATOR when
        // rebuilding the nested object.
        this.channel = in.readParcelable(Channel.class.getClassLoader());
        this.gainOrLoss = in.readString();
        this.packagePrice = in.readInt();
        this.isHideCHK = in.readInt();
        this.ChannelNameHD = in.readString();
    }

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
