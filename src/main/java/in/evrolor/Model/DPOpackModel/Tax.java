/*
 * Holds the tax part of a pack entry: an integer value plus two names, filled by Gson from the
 * keys in the annotations. It is Parcelable so it can travel inside Result's parcel, and
 * writeToParcel and the Parcel constructor handle its three fields in the same order.
 */
package in.evrolor.Model.DPOpackModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tax implements Parcelable {

    /**
     * A boxed Integer, so an absent or null TaxValue stays null instead of becoming 0.
     */
    @SerializedName("TaxValue")
    @Expose
    private Integer taxValue;
    @SerializedName("TaxName")
    @Expose
    private String taxName;
    @SerializedName("DisplayTaxName")
    @Expose
    private String displayTaxName;

    public String getDisplayTaxName() {
        return displayTaxName;
    }

    public String getTaxName() {
        return taxName;
    }

    public Integer getTaxValue() {
        return taxValue;
    }

    public void setDisplayTaxName(String displayTaxName) {
        this.displayTaxName = displayTaxName;
    }

    public void setTaxName(String taxName) {
        this.taxName = taxName;
    }

    public void setTaxValue(Integer taxValue) {
        this.taxValue = taxValue;
    }

    public Tax() {
    }

    public static final Creator<Tax> CREATOR = new Creator<Tax>() {
        @Override
        public Tax createFromParcel(Parcel in) {
            return new Tax(in);
        }

        @Override
        public Tax[] newArray(int size) {
            return new Tax[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, so a null taxValue is written and read back as
        // null, which writeInt could not do.
        dest.writeValue(taxValue);
        dest.writeString(taxName);
        dest.writeString(displayTaxName);
    }

    protected Tax(Parcel in) {
        // readValue returns Object, hence the cast. This read must come first to match the write
        // order.
        taxValue = (Integer) in.readValue(Integer.class.getClassLoader());
        taxName = in.readString();
        displayTaxName = in.readString();
    }
}
