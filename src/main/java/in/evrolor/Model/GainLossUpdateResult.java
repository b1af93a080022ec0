package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import g9.a_2;
import g9.c_2;

import in.evrolor.model.channel.Channel;

/**
 * Same fields and parcel order as GainLossResult but not Serializable, so it can only be passed
 * through a Parcel. The Parcel constructor must read the Integer, string, nested Channel and
 * string in this order.
 */
public class GainLossUpdateResult implements Parcelable {

    @a_2
    @c_2("PackageID")
    public Integer packageID;
    @a_2
    @c_2("PackageName")
    public String packageName;
    @a_2
    @c_2("Channel")
    public Channel channel;
    @a_2
    @c_2("GainOrLoss")
    public String gainOrLoss;

    public GainLossUpdateResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.packageID);
        dest.writeString(this.packageName);
        // A null channel is written as null and reads back as null.
        dest.writeParcelable(this.channel, flags);
        dest.writeString(this.gainOrLoss);
    }

    protected GainLossUpdateResult(Parcel in) {
        this.packageID = (Integer) in.readValue(Integer.class.getClassLoader());
        this.packageName = in.readString();
        this.channel = in.readParcelable(Channel.class.getClassLoader());
        this.gainOrLoss = in.readString();
    }

    public static final Creator<GainLossUpdateResult> CREATOR = new Creator<GainLossUpdateResult>() {
        @Override
        public GainLossUpdateResult createFromParcel(Parcel source) {
            return new GainLossUpdateResult(source);
        }

        @Override
        public GainLossUpdateResult[] newArray(int size) {
            return new GainLossUpdateResult[size];
        }
    };
}
