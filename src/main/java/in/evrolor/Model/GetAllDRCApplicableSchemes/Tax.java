/*
 * Holds the tax details nested inside a Result: a value, a name and a display name, all kept as
 * strings that Gson fills from the TaxValue, TaxName and DisplayTaxName keys. As a Parcelable it
 * writes the three strings in a fixed order. Its protected Parcel constructor, called through
 * CREATOR when Result unparcels its tax field, reads them back in that same order.
 */
package in.evrolor.Model.GetAllDRCApplicableSchemes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tax implements Parcelable {

    @Expose
    @SerializedName("TaxValue")
    private String taxValue;
    @Expose
    @SerializedName("TaxName")
    private String taxName;
    @Expose
    @SerializedName("DisplayTaxName")
    private String displayTaxName;

    public Tax() {

    }

    public String getDisplayTaxName() {
        return displayTaxName;
    }

    public String getTaxName() {
        return taxName;
    }

    public String getTaxValue() {
        return taxValue;
    }

    public void setDisplayTaxName(String displayTaxName) {
        this.displayTaxName = displayTaxName;
    }

    public void setTaxName(String taxName) {
        this.taxName = taxName;
    }

    public void setTaxValue(String taxValue) {
        this.taxValue = taxValue;
    }

    @Override
    public int describeContents() {
        return 0;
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
    public void writeToParcel(Parcel parcel, int i) {
        // The order taxValue, taxName, displayTaxName must match the Parcel constructor. Swapping
        // two writes would silently swap those fields after a round trip.
        parcel.writeString(taxValue);
        parcel.writeString(taxName);
        parcel.writeString(displayTaxName);
    }

    protected Tax(Parcel in) {
        taxValue = in.readString();
        taxName = in.readString();
        displayTaxName = in.readString();
    }

}
