/*
 * Has the same four Gson-mapped fields as a result entry, a package id and name, a Channel and a
 * gain-or-loss string, and parcels them in that order. It implements only Parcelable, so it can be
 * passed as a parcelable but not through Java serialization.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.evrolor.model.channel.Channel;

public class GainLossUpdateResult implements Parcelable {

    @Expose
    @SerializedName("PackageID")
    public Integer packageID;
    @Expose
    @SerializedName("PackageName")
    public String packageName;
    @Expose
    @SerializedName("Channel")
    public Channel channel;
    @Expose
    @SerializedName("GainOrLoss")
    public String gainOrLoss;

    public GainLossUpdateResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // packageID goes through writeValue, so null is kept distinct from zero.
        dest.writeValue(this.packageID);
        dest.writeString(this.packageName);
        dest.writeParcelable(this.channel, flags);
        dest.writeString(this.gainOrLoss);
    }

    /**
     * Reads back in write order; the Channel class loader lets readParcelable find the nested
     * type.
     */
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
