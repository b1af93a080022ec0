/*
 * Holds one channel's id, name, type, genre and a gain-or-loss flag as private fields with getters
 * and setters, starting from 0 and empty strings. It implements both Serializable and Parcelable.
 * writeToParcel and the Parcel constructor move the five fields in the same order, and CREATOR
 * builds instances from a parcel.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class GainLossChannel implements Serializable,Parcelable {
    private int channelID = 0;
    private String channelName="";
    /**
     * gainLostFlag is a free-form string; nothing here restricts its values.
     */
    private String gainLostFlag="";
    private String channelType="";
    private String genre="";


    public GainLossChannel(){}
    public int getChannelID() {
        return channelID;
    }

    public void setChannelID(int channelID) {
        this.channelID = channelID;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getGainLostFlag() {
        return gainLostFlag;
    }

    public void setGainLostFlag(String gainLostFlag) {
        this.gainLostFlag = gainLostFlag;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, name, flag, type, genre; the Parcel constructor reads in that order, so
        // both must change together.
        dest.writeInt(this.channelID);
        dest.writeString(this.channelName);
        dest.writeString(this.gainLostFlag);
        dest.writeString(this.channelType);
        dest.writeString(this.genre);
    }

    /**
     * Strings are read back as written, so a null set through a setter comes back as null instead
     * of the empty-string default.
     */
    protected GainLossChannel(Parcel in) {
        this.channelID = in.readInt();
        this.channelName = in.readString();
        this.gainLostFlag = in.readString();
        this.channelType = in.readString();
        this.genre = in.readString();
    }

    public static final Creator<GainLossChannel> CREATOR = new Creator<GainLossChannel>() {
        @Override
        public GainLossChannel createFromParcel(Parcel source) {
            return new GainLossChannel(source);
        }

        @Override
        public GainLossChannel[] newArray(int size) {
            return new GainLossChannel[size];
        }
    };
}
