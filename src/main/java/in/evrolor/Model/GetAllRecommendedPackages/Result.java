/*
 * Describes one recommended package option the server returns, with counts, prices and a region,
 * filled by Gson and moved between Android components as a Parcelable. The Parcel layout is seven
 * numbers followed by three strings, written and read in one fixed order. Ints and doubles take
 * different widths, so a mismatch between the two methods would misread every later field rather
 * than fail.
 */
package in.evrolor.Model.GetAllRecommendedPackages;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result implements Parcelable {

    @SerializedName("SMSID")
    @Expose
    private int sMSID;
    @SerializedName("ChannelCount")
    @Expose
    private int channelCount;
    /**
     * pricePoint is an int while price and newPrice are doubles. A JSON value such as 199.5 fits
     * the doubles but would make Gson parsing fail for this field.
     */
    @SerializedName("PricePoint")
    @Expose
    private int pricePoint;
    @SerializedName("Price")
    @Expose
    private double price;
    @SerializedName("NewPrice")
    @Expose
    private double newPrice;
    @SerializedName("ChannelGain")
    @Expose
    private int channelGain;
    @SerializedName("ChannelLoss")
    @Expose
    private int channelLoss;
    @SerializedName("Region")
    @Expose
    private String region;
    @SerializedName("Packs")
    @Expose
    private String packs;

    @SerializedName("NCFPrice")
    @Expose
    private String NCFPrice;

    public int getChannelCount() {
        return channelCount;
    }

    public int getChannelGain() {
        return channelGain;
    }

    public int getChannelLoss() {
        return channelLoss;
    }

    public String getNCFPrice() {
        return NCFPrice;
    }

    public double getNewPrice() {
        return newPrice;
    }

    public String getPacks() {
        return packs;
    }

    public double getPrice() {
        return price;
    }

    public int getPricePoint() {
        return pricePoint;
    }

    public String getRegion() {
        return region;
    }

    public int getSMSID() {
        return sMSID;
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }

    public void setChannelGain(int channelGain) {
        this.channelGain = channelGain;
    }

    public void setChannelLoss(int channelLoss) {
        this.channelLoss = channelLoss;
    }

    public void setNCFPrice(String NCFPrice) {
        this.NCFPrice = NCFPrice;
    }

    public void setNewPrice(double newPrice) {
        this.newPrice = newPrice;
    }

    public void setPacks(String packs) {
        this.packs = packs;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPricePoint(int pricePoint) {
        this.pricePoint = pricePoint;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSMSID(int sMSID) {
        this.sMSID = sMSID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.sMSID);
        dest.writeInt(this.channelCount);
        dest.writeInt(this.pricePoint);
        // Doubles are written at full precision, so a price survives the round trip unchanged; for
        // example, 349.0 comes back as 349.0.
        dest.writeDouble(this.price);
        dest.writeDouble(this.newPrice);
        dest.writeInt(this.channelGain);
        dest.writeInt(this.channelLoss);
        dest.writeString(this.region);
        dest.writeString(this.packs);
        dest.writeString(this.NCFPrice);
    }

    public Result() {
    }

    /**
     * Reads values back in writeToParcel's order. Where a key was missing during Gson parsing,
     * ints and doubles stay 0 and strings stay null, and those defaults pass through the Parcel as
     * they are.
     */
    protected Result(Parcel in) {
        this.sMSID = in.readInt();
        this.channelCount = in.readInt();
        this.pricePoint = in.readInt();
        this.price = in.readDouble();
        this.newPrice = in.readDouble();
        this.channelGain = in.readInt();
        this.channelLoss = in.readInt();
        this.region = in.readString();
        this.packs = in.readString();
        this.NCFPrice = in.readString();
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
