/*
 * Holds one pack offered in an add-channel reply: its name, price, lock-in days, pack id and
 * scheme id. Gson maps it from JSON, and it is Parcelable so it can travel inside
 * AddChannelResponse's list. Its parcel layout is one string, one double and three ints, written
 * and read in that same order.
 */
package in.evrolor.models.addchannelresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddChannelResult implements Parcelable {

    @Expose
    @SerializedName("PackName")
    private String packName;
    @Expose
    @SerializedName("Price")
    private double price;
    @Expose
    @SerializedName("Lockin_days")
    private int lockinDays;
    @Expose
    @SerializedName("PackID")
    private int packID;
    @Expose
    @SerializedName("Schemeid")
    private int schemeid;

    public AddChannelResult() {

    }

    public int getLockinDays() {
        return lockinDays;
    }

    public int getPackID() {
        return packID;
    }

    public String getPackName() {
        return packName;
    }

    public double getPrice() {
        return price;
    }

    public int getSchemeid() {
        return schemeid;
    }

    public void setLockinDays(int lockinDays) {
        this.lockinDays = lockinDays;
    }

    public void setPackID(int packID) {
        this.packID = packID;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSchemeid(int schemeid) {
        this.schemeid = schemeid;
    }


    public static final Creator<AddChannelResult> CREATOR = new Creator<AddChannelResult>() {
        @Override
        public AddChannelResult createFromParcel(Parcel in) {
            return new AddChannelResult(in);
        }

        @Override
        public AddChannelResult[] newArray(int size) {
            return new AddChannelResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.packName);
        dest.writeDouble(this.price);
        dest.writeInt(this.lockinDays);
        dest.writeInt(this.packID);
        dest.writeInt(this.schemeid);
    }

    protected AddChannelResult(Parcel in) {
        // Must mirror writeToParcel exactly: packName, price, lockinDays, packID, schemeid.
        // Reordering either side silently swaps values such as lockinDays and packID, since all
        // three are ints.
        this.packName = in.readString();
        this.price = in.readDouble();
        this.lockinDays = in.readInt();
        this.packID = in.readInt();
        this.schemeid = in.readInt();
    }
}
