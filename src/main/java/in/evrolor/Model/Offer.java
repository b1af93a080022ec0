package in.evrolor.Model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A box upgrade offer.
 */
public class Offer implements Parcelable {

    @SerializedName("OfferName")
    @Expose
    private String offerName;

    @SerializedName("OfferType")
    @Expose
    private String offerType;

    @SerializedName("Amount")
    @Expose
    private Float amount;

    public Offer() {
    }

    protected Offer(Parcel in) {
        this.offerName = in.readString();
        this.offerType = in.readString();
        this.amount = (Float) in.readValue(Offer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.offerName);
        dest.writeString(this.offerType);
        dest.writeValue(this.amount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Offer> CREATOR = new Creator<Offer>() {
        @Override
        public Offer createFromParcel(Parcel in) {
            return new Offer(in);
        }

        @Override
        public Offer[] newArray(int size) {
            return new Offer[size];
        }
    };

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

    public Float getAmount() {
        return amount;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }
}
