package in.evrolor.Model.DPOpackModel;

import android.os.Parcel;
import android.os.Parcelable;

import g9.a_2;
import g9.c_2;

public class Tax implements Parcelable {

    @c_2("TaxValue")
    @a_2
    private Integer taxValue;
    @c_2("TaxName")
    @a_2
    private String taxName;
    @c_2("DisplayTaxName")
    @a_2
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
        // writeValue, unlike writeInt, records a type tag, so a null taxValue round-trips as null
        // instead of failing on unboxing.
        dest.writeValue(taxValue);
        dest.writeString(taxName);
        dest.writeString(displayTaxName);
    }

    protected Tax(Parcel in) {
        // Order must match writeToParcel: value, then name, then display name.
        taxValue = (Integer) in.readValue(Integer.class.getClassLoader());
        taxName = in.readString();
        displayTaxName = in.readString();
    }
}
