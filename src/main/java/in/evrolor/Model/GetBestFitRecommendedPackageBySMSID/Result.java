/*
 * Holds one recommended-package record from a JSON reply: an SMS ID, channel count, gain and loss,
 * several prices, a region, a packs string and a scheme ID. Gson fills it through the no-argument
 * constructor. It is also Parcelable: writeToParcel and the Parcel constructor share one fixed
 * order of four ints, the NewPrice double, two ints, two strings, NCFPrice and SchemeId. That
 * order does not follow the field declarations, so any new field must go into both methods at the
 * same position.
 */
package in.evrolor.Model.GetBestFitRecommendedPackageBySMSID;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result implements Parcelable {

/**
 * Every int field here defaults to 0 when its key is missing from the JSON, so 0 can mean either
 * "absent" or a real zero.
 */
@SerializedName("SMSID")
@Expose
private int sMSID;
@SerializedName("ChannelCount")
@Expose
private int ChannelCount;
@SerializedName("PricePoint")
@Expose
private int PricePoint;
@SerializedName("Price")
@Expose
private int Price;

@SerializedName("ChannelGain")
@Expose
private int ChannelGain;
@SerializedName("ChannelLoss")
@Expose
private int ChannelLoss;

@SerializedName("Region")
@Expose
private String Region;

@SerializedName("Packs")
@Expose
private String Packs;


@SerializedName("NCFPrice")
@Expose
private int NCFPrice;
@SerializedName("SchemeId")
@Expose
private String SchemeId;
/**
 * The only double field. Price, PricePoint and NCFPrice are ints, so Gson rejects a fractional
 * value such as 99.5 for those keys, while NewPrice keeps the decimals.
 */
@SerializedName("NewPrice")
@Expose
private double NewPrice;

public final static Creator<Result> CREATOR = new Creator<Result>() {


@SuppressWarnings({
"unchecked"
})
public Result createFromParcel(Parcel in) {
return new Result(in);
}

public Result[] newArray(int size) {
return (new Result[size]);
}

}
;

protected Result(Parcel in) {
this.sMSID = in.readInt();
this.ChannelCount = in.readInt();
this.PricePoint = in.readInt();
this.Price = in.readInt();
// NewPrice is read with readDouble between Price and ChannelGain, exactly where writeToParcel
// writes it. Reading it with readInt would misalign every value read after it.
this.NewPrice = in.readDouble();
this.ChannelGain = in.readInt();
this.ChannelLoss = in.readInt();
this.Region = in.readString();
this.Packs = in.readString();
// NCFPrice is read after the two strings and before SchemeId, matching its write position after
// Packs.
this.NCFPrice = in.readInt();
this.SchemeId = in.readString();
    }

    /**
* No args constructor for use in serialization
*
*/
    public Result() {
    }


    /**
     *
     * @return
     * The NCFPrice
     */
    public int getNCFPrice() {
        return NCFPrice;
    }

    /**
     *
     * @param NCFPrice
     * The NCFPrice
     */
    public void setNCFPrice(int NCFPrice) {
        this.NCFPrice = NCFPrice;
    }

    /**
     *
     * @return
     * The SchemeId
     */
    public String getSchemeId() {
        return SchemeId;
    }

    /**
     *
     * @param SchemeId
     * The SchemeId
     */
    public void setSchemeId(String SchemeId) {
        this.SchemeId = SchemeId;
    }

/**
*
* @return
* The sMSID
*/
public int getSMSID() {
return sMSID;
}

/**
*
* @param sMSID
* The SMSID
*/
public void setSMSID(int sMSID) {
this.sMSID = sMSID;
}

/**
 *
 * @return
 * The ChannelCount
 */
public int getChannelCount() {
    return ChannelCount;
}

/**
 *
 * @param ChannelCount
 * The ChannelCount
 */
public void setChannelCount(int ChannelCount) {
    this.ChannelCount = ChannelCount;
}

    /**
     *
     * @return
     * The PricePoint
     */
    public int getPricePoint() {
        return PricePoint;
    }

    /**
     *
     * @param PricePoint
     * The PricePoint
     */
    public void setPricePoint(int PricePoint) {
        this.PricePoint = PricePoint;
    }

    /**
     *
     * @return
     * The Price
     */
    public int getPrice() {
        return Price;
    }

    /**
     *
     * @param Price
     * The Price
     */
    public void setPrice(int Price) {
        this.Price = Price;
    }

    public double getNewPrice() {
        return NewPrice;
    }

    /**
     *
     * @param NewPrice
     * The NewPrice
     */
    public void setNewPrice(double NewPrice) {
        this.NewPrice = NewPrice;
    }


    /**
     *
     * @return
     * The ChannelGain
     */
    public int getChannelGain() {
        return ChannelGain;
    }

/**
 *
 * @param ChannelGain
 * The ChannelGain
 */
public void setChannelGain(int ChannelGain) {
    this.ChannelGain = ChannelGain;
}

    /**
     *
     * @return
     * The ChannelLoss
     */
    public int getChannelLoss() {
        return ChannelLoss;
    }

/**
 *
 * @param ChannelLoss
 * The ChannelLoss
 */
public void setChannelLoss(int ChannelLoss) {
    this.ChannelLoss = ChannelLoss;
}

    /**
     *
     * @return
     * The Region
     */
    public String getRegion() {
        return Region;
    }

    /**
     *
     * @param Region
     * The Region
     */
    public void setRegion(String Region) {
        this.Region = Region;
    }

    /**
     *
     * @return
     * The Packs
     */
    public String getPacks() {
        return Packs;
    }

    /**
     *
     * @param Packs
     * The Packs
     */
    public void setPacks(String Packs) {
        this.Packs = Packs;
    }
@Override
public int describeContents() {
// Returning 0 declares that no file descriptors are inside the parcel.
return 0;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
dest.writeInt(sMSID);
dest.writeInt(ChannelCount);
dest.writeInt(PricePoint);
dest.writeInt(Price);
dest.writeDouble(NewPrice);
dest.writeInt(ChannelGain);
dest.writeInt(ChannelLoss);
dest.writeString(Region);
dest.writeString(Packs);
dest.writeInt(NCFPrice);
dest.writeString(SchemeId);
}
}
