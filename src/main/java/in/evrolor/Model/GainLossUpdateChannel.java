package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import g9.a_2;
import g9.c_2;

import java.io.Serializable;

/**
 * Channel record with nullable Integer IDs and a nested genre. Twelve values are parcelled in a
 * fixed order that the Parcel constructor mirrors exactly.
 */
public class GainLossUpdateChannel implements Serializable,Parcelable {

    @a_2
    @c_2("ChannelID")
    public Integer channelID;
    @a_2
    @c_2("ChannelName")
    public String channelName;
    @a_2
    @c_2("ChannelImagePath")
    public String channelImagePath;
    @a_2
    @c_2("LCN")
    public String lCN;
    @a_2
    @c_2("ServiceID")
    public Integer serviceID;
    @a_2
    @c_2("SMSCode")
    public String sMSCode;
    @a_2
    @c_2("OldLCNName")
    public String oldLCNName;
    @a_2
    @c_2("Satellite")
    public String satellite;
    @a_2
    @c_2("TP")
    public String tP;
    @a_2
    @c_2("Genre")
    public Genre genre;
    @a_2
    @c_2("ChannelType")
    public String channelType;
    @a_2
    @c_2("ChannelCategory")
    public String channelCategory;

    public GainLossUpdateChannel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // channelID and serviceID go through writeValue so that a null survives the round trip.
        dest.writeValue(this.channelID);
        dest.writeString(this.channelName);
        dest.writeString(this.channelImagePath);
        dest.writeString(this.lCN);
        dest.writeValue(this.serviceID);
        dest.writeString(this.sMSCode);
        dest.writeString(this.oldLCNName);
        dest.writeString(this.satellite);
        dest.writeString(this.tP);
        // genre is typed Genre, not GainLossUpdateGenre. The reader uses Genre's class loader, so
        // the Genre type must stay Parcelable.
        dest.writeParcelable(this.genre, flags);
        dest.writeString(this.channelType);
        dest.writeString(this.channelCategory);
    }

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
