/*
 * Holds one offer's win-back result: offer name and type, a win-back count, earning and points.
 * Gson fills these from the keys named in @SerializedName, and the object can also travel as a
 * Parcelable. Only five fields go through the parcel, in the order name, type, winBack, earning,
 * points. ExtraRemarks is not among them.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WinbackPointsModel implements Parcelable {

    /**
     * ExtraRemarks has only a getter here and no parcel entry. Gson sets it from the JSON key
     * ExtraRemarks, and it stays null on objects built from a Parcel or with either constructor.
     */
    @SerializedName("ExtraRemarks")
    String ExtraRemarks;
    @SerializedName("OfferName")
    private String offerName;
    @SerializedName("OfferType")
    private String offerType;
    @SerializedName("WinBack")
    private int winBack;
    @SerializedName("Earning")
    private double earning;
    @SerializedName("Points")
    private double points;

    public WinbackPointsModel() {

    }

    public String getOfferName() {
        return offerName;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    public String getOfferType() {
        return offerType;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    public int getWinBack() {
        return winBack;
    }

    public void setWinBack(int winBack) {
        this.winBack = winBack;
    }

    public double getEarning() {
        return earning;
    }

    public void setEarning(double earning) {
        this.earning = earning;
    }

    public double getPoints() {
        return points;
    }

    public void setPoints(double points) {
        this.points = points;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes two strings, one int and two doubles in a fixed order. The Parcel constructor reads
     * them in that exact order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.offerName);
        dest.writeString(this.offerType);
        dest.writeInt(this.winBack);
        dest.writeDouble(this.earning);
        dest.writeDouble(this.points);
    }

    /**
     * Builds a fully set instance without JSON. ExtraRemarks is left null.
     */
    public WinbackPointsModel(String offerName, String offerType, int winBack, double earning, double points) {
        this.offerName = offerName;
        this.offerType = offerType;
        this.winBack = winBack;
        this.earning = earning;
        this.points = points;
    }

    public String getExtraRemarks() {
        return ExtraRemarks;
    }

    /**
     * Reads the same five values in write order, so a parcelled copy matches the source on these
     * fields but never carries ExtraRemarks.
     */
    protected WinbackPointsModel(Parcel in) {
        this.offerName = in.readString();
        this.offerType = in.readString();
        this.winBack = in.readInt();
        this.earning = in.readDouble();
        this.points = in.readDouble();
    }

    /**
     * Android finds this static field by name to rebuild the object from a Parcel.
     */
    public static final Creator<WinbackPointsModel> CREATOR = new Creator<WinbackPointsModel>() {
        @Override
        public WinbackPointsModel createFromParcel(Parcel source) {
            return new WinbackPointsModel(source);
        }

        @Override
        public WinbackPointsModel[] newArray(int size) {
            return new WinbackPointsModel[size];
        }


    };
}
