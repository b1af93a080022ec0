/*
 * Maps one Gson-parsed result entry, holding a package id and name, a Channel and a gain-or-loss
 * string, onto public fields named by the JSON keys in @SerializedName. It is parceled field by
 * field in a fixed order, and GainLoss carries a list of these.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.evrolor.model.channel.Channel;

import java.io.Serializable;

public class GainLossResult implements Serializable,Parcelable {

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

    public GainLossResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null Integer distinct from zero.
        dest.writeValue(this.packageID);
        dest.writeString(this.packageName);
        // The channel is nested with writeParcelable, so Channel must be Parcelable; a null
        // channel is written as null and read back as null.
        dest.writeParcelable(this.channel, flags);
        dest.writeString(this.gainOrLoss);
    }

    protected GainLossResult(Parcel in) {
        this.packageID = (Integer) in.readValue(Integer.class.getClassLoader());
        this.packageName = in.readString();
        this.channel = in.readParcelable(Channel.class.getClassLoader());
        this.gainOrLoss = in.readString();
    }

    public static final Creator<GainLossResult> CREATOR = new Creator<GainLossResult>() {
        @Override
        public GainLossResult createFromParcel(Parcel source) {
            return new GainLossResult(source);
        }

        @Override
        public GainLossResult[] newArray(int size) {
            return new GainLossResult[size];
        }
    };
}
