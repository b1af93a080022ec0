/*
 * Pairs a locality ID with its name, filled by Gson from the "LocalityID" and "LocalityName" keys
 * and passed between Android components as a Parcel; a missing key leaves the ID at 0 and the name
 * null.
 */
package in.evrolor.Model.GetSubscriberInfoForPackageChange;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Locality implements Parcelable {

    @SerializedName("LocalityID")
    @Expose
    private int localityID;
    @SerializedName("LocalityName")
    @Expose
    private String localityName;


    public Locality() {
    }


    public int getLocalityID() {
        return localityID;
    }

    public String getLocalityName() {
        return localityName;
    }

    public void setLocalityID(int localityID) {
        this.localityID = localityID;
    }

    public void setLocalityName(String localityName) {
        this.localityName = localityName;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The int goes first and the string second, matching the reads in the Parcel constructor;
        // reading them in the other order would misread both values.
        parcel.writeInt(this.localityID);
        parcel.writeString(this.localityName);
    }

    protected Locality(Parcel in) {
        this.localityID = in.readInt();
        this.localityName = in.readString();
    }

    public static final Parcelable.Creator<Locality> CREATOR = new Parcelable.Creator<Locality>() {
        @Override
        public Locality createFromParcel(Parcel source) {
            return new Locality(source);
        }

        @Override
        public Locality[] newArray(int size) {
            return new Locality[size];
        }
    };
}
