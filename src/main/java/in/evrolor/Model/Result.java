/*
 * Describes one package entry from a JSON reply: its id, its name, a Channel object and a
 * gain-or-loss string. Gson maps each field through its SerializedName key, and the class is
 * Parcelable so it can be handed between Android components. The parcel order is packageID,
 * packageName, channel, gainOrLoss. That differs from the declaration order and must match between
 * writeToParcel and the Parcel constructor.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.evrolor.model.channel.Channel;

import java.io.Serializable;

public class Result implements Serializable, Parcelable
{
    @Expose
    @SerializedName("PackageID")
    private Integer packageID;
    @Expose
    @SerializedName("Channel")
    private Channel channel;
    @Expose
    @SerializedName("PackageName")
    private String packageName;
    @Expose
    @SerializedName("GainOrLoss")
    private String gainOrLoss;

    public Channel getChannel() {
        return channel;
    }
    public String getGainOrLoss() {
        return gainOrLoss;
    }

    public Integer getPackageID() {
        return packageID;
    }
    public String getPackageName() {
        return packageName;
    }
    public void setChannel(Channel channel) {
        this.channel = channel;
    }
    public void setGainOrLoss(String gainOrLoss) {
        this.gainOrLoss = gainOrLoss;
    }

    public void setPackageID(Integer packageID) {
        this.packageID = packageID;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the Integer because it records null as well as a value, which
        // writeInt could not do.
        dest.writeValue(this.packageID);
        dest.writeString(this.packageName);
        dest.writeParcelable(this.channel, flags);
        dest.writeString(this.gainOrLoss);
    }

    public Result() {
    }

    protected Result(Parcel in) {
        this.packageID = (Integer) in.readValue(Integer.class.getClassLoader());
        this.packageName = in.readString();
        this.channel = in.readParcelable(Channel.class.getClassLoader());
        this.gainOrLoss = in.readString();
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
