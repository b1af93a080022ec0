/*
 * Wraps a single WatchoDetails object under the JSON key WatchoDetails. Despite its name it holds
 * one record rather than a collection, and it forwards that record through a Parcel with
 * writeParcelable.
 */
package in.evrolor.model.getWatcho;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WatchoDetailsList implements Parcelable{

    /**
     * The field name equals its type name. WatchoDetails.class on the read side still resolves to
     * the type, while the setter's bare name assigns this field.
     */
    @SerializedName("WatchoDetails")
    @Expose
    private WatchoDetails WatchoDetails;

    public WatchoDetails getWatchoDetails() {
        return WatchoDetails;
    }

    public void setWatchoDetails(WatchoDetails watchoDetails) {
        WatchoDetails = watchoDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.WatchoDetails, i);
    }

    public WatchoDetailsList() {
    }

    protected WatchoDetailsList(Parcel in) {
        this.WatchoDetails = in.readParcelable(WatchoDetails.class.getClassLoader());
    }

    public static final Parcelable.Creator<WatchoDetailsList> CREATOR = new Parcelable.Creator<WatchoDetailsList>() {
        @Override
        public WatchoDetailsList createFromParcel(Parcel source) {
            return new WatchoDetailsList(source);
        }

        @Override
        public WatchoDetailsList[] newArray(int size) {
            return new WatchoDetailsList[size];
        }
    };
}
