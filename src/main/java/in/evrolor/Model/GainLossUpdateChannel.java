/*
 * Describes one channel as parsed by Gson. It holds ids, names, an image path, an LCN, service and
 * SMS codes, satellite and TP strings, a Genre, and type and category strings, each public field
 * tied to a JSON key through @SerializedName. It is Serializable and Parcelable; writeToParcel and
 * the Parcel constructor handle the twelve fields in one fixed order, and CREATOR rebuilds
 * instances.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GainLossUpdateChannel implements Serializable,Parcelable {

    @Expose
    @SerializedName("ChannelID")
    public Integer channelID;
    @Expose
    @SerializedName("ChannelName")
    public String channelName;
    @Expose
    @SerializedName("ChannelImagePath")
    public String channelImagePath;
    /**
     * lCN is a String here, not a number, so its JSON value is kept as text.
     */
    @Expose
    @SerializedName("LCN")
    public String lCN;
    @Expose
    @SerializedName("ServiceID")
    public Integer serviceID;
    @Expose
    @SerializedName("SMSCode")
    public String sMSCode;
    @Expose
    @SerializedName("OldLCNName")
    public String oldLCNName;
    @Expose
    @SerializedName("Satellite")
    public String satellite;
    @Expose
    @SerializedName("TP")
    public String tP;
    /**
     * genre is typed Genre and is nested with writeParcelable, so that type must implement
     * Parcelable.
     */
    @Expose
    @SerializedName("Genre")
    public Genre genre;
    @Expose
    @SerializedName("ChannelType")
    public String channelType;
    @Expose
    @SerializedName("ChannelCategory")
    public String channelCategory;

    public GainLossUpdateChannel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // channelID and serviceID are Integers written with writeValue, so a value missing from
        // the JSON stays null after parceling rather than becoming 0.
        dest.writeValue(this.channelID);
        dest.writeString(this.channelName);
        dest.writeString(this.channelImagePath);
        dest.writeString(this.lCN);
        dest.writeValue(this.serviceID);
        dest.writeString(this.sMSCode);
        dest.writeString(this.oldLCNName);
        dest.writeString(this.satellite);
        dest.writeString(this.tP);
        dest.writeParcelable(this.genre, flags);
        dest.writeString(this.channelType);
        dest.writeString(this.channelCategory);
    }

    /**
     * Reads the same twelve values in the order writeToParcel wrote them; Genre's class loader is
     * passed so the nested object can be found.
     */
    protected GainLossUpdateChannel(Parcel in) {
        this.channelID = (Integer) in.readValue(Integer.class.getClassLoader());
        this.channelName = in.readString();
        this.channelImagePath = in.readString();
        this.lCN = in.readString();
        this.serviceID = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sMSCode = in.readString();
        this.oldLCNName = in.readString();
        this.satellite = in.readString();
        this.tP = in.readString();
        this.genre = in.readParcelable(Genre.class.getClassLoader());
        this.channelType = in.readString();
        this.channelCategory = in.readString();
    }

    public static final Creator<GainLossUpdateChannel> CREATOR = new Creator<GainLossUpdateChannel>() {
        @Override
        public GainLossUpdateChannel createFromParcel(Parcel source) {
            return new GainLossUpdateChannel(source);
        }

        @Override
        public GainLossUpdateChannel[] newArray(int size) {
            return new GainLossUpdateChannel[size];
        }
    };
}
