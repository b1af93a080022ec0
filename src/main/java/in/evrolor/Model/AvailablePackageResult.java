/*
 * Carries one available package (its id, type and price) as Gson fills it from JSON. It can travel
 * between Android components either as Serializable or through the Parcelable methods here.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AvailablePackageResult implements Serializable, Parcelable {

    @Expose
    @SerializedName("Price")
    private String Price;

    @Expose
    @SerializedName("Packagetype")
    private String Packagetype;

    /**
     * Primitive int, so a JSON object without Packageid leaves it at 0.
     */
    @SerializedName("Packageid")
    @Expose
    private int Packageid;


    public AvailablePackageResult() {
    }

    public int getPackageid() {
        return Packageid;
    }

    public String getPackagetype() {
        return Packagetype;
    }

    public String getPrice() {
        return Price;
    }

    public void setPackageid(int packageid) {
        Packageid = packageid;
    }

    public void setPackagetype(String packagetype) {
        Packagetype = packagetype;
    }

    public void setPrice(String price) {
        Price = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Packagetype);
        dest.writeInt(this.Packageid);
        dest.writeString(this.Price);
    }

    /**
     * Reached through CREATOR when Android rebuilds an instance from a Parcel.
     */
    protected AvailablePackageResult(Parcel in) {
        this.Packagetype = in.readString();
        this.Packageid = in.readInt();
        this.Price = in.readString();
    }

    public static final Parcelable.Creator<AvailablePackageResult> CREATOR = new Parcelable.Creator<AvailablePackageResult>() {
        @Override
        public AvailablePackageResult createFromParcel(Parcel source) {
            return new AvailablePackageResult(source);
        }

        @Override
        public AvailablePackageResult[] newArray(int size) {
            return new AvailablePackageResult[size];
        }
    };
}
