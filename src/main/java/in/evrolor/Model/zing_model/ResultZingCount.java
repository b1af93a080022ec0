/*
 * Holds three optional integer limits that Gson reads from JSON under the serialized keys shown,
 * and lets them pass between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must handle the fields in the same order. Each field goes as a presence byte, with
 * an int after it only when present, so null survives the round trip.
 */
package in.evrolor.Model.zing_model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultZingCount implements Parcelable {

    @SerializedName("MaxNoOfAlacarteAllow")
    @Expose
    private Integer maxNoOfAlacarteAllow = null;
    @SerializedName("MaxnoAllowFromAnyGenre")
    @Expose
    private Integer maxnoAllowFromAnyGenre = null;
    @SerializedName("MaxnoAllowFromKidsGenre")
    @Expose
    private Integer maxnoAllowFromKidsGenre = null;

    public Integer getMaxNoOfAlacarteAllow() {
        return maxNoOfAlacarteAllow;
    }

    public Integer getMaxnoAllowFromAnyGenre() {
        return maxnoAllowFromAnyGenre;
    }

    public Integer getMaxnoAllowFromKidsGenre() {
        return maxnoAllowFromKidsGenre;
    }

    public void setMaxNoOfAlacarteAllow(Integer maxNoOfAlacarteAllow) {
        this.maxNoOfAlacarteAllow = maxNoOfAlacarteAllow;
    }

    public void setMaxnoAllowFromAnyGenre(Integer maxnoAllowFromAnyGenre) {
        this.maxnoAllowFromAnyGenre = maxnoAllowFromAnyGenre;
    }

    public void setMaxnoAllowFromKidsGenre(Integer maxnoAllowFromKidsGenre) {
        this.maxnoAllowFromKidsGenre = maxnoAllowFromKidsGenre;
    }

    /**
     * Reads in the order writeToParcel writes. A 0 byte means null with no int after it, so
     * reordering either side would misalign every later field.
     */
    protected ResultZingCount(Parcel in) {
        if (in.readByte() == 0) {
            maxNoOfAlacarteAllow = null;
        } else {
            maxNoOfAlacarteAllow = in.readInt();
        }
        if (in.readByte() == 0) {
            maxnoAllowFromAnyGenre = null;
        } else {
            maxnoAllowFromAnyGenre = in.readInt();
        }
        if (in.readByte() == 0) {
            maxnoAllowFromKidsGenre = null;
        } else {
            maxnoAllowFromKidsGenre = in.readInt();
        }
    }

    /**
     * Example: with only maxnoAllowFromAnyGenre set to 5, the parcel gets byte 0, byte 1, int 5,
     * byte 0, and the constructor reads back null, 5, null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each value is preceded by a byte telling whether it is present.
        if (maxNoOfAlacarteAllow == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(maxNoOfAlacarteAllow);
        }
        if (maxnoAllowFromAnyGenre == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(maxnoAllowFromAnyGenre);
        }
        if (maxnoAllowFromKidsGenre == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(maxnoAllowFromKidsGenre);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Parcelable requires this static field under this name, and Android uses it to rebuild
     * instances. newArray returns an array of nulls of the requested size.
     */
    public static final Creator<ResultZingCount> CREATOR = new Creator<ResultZingCount>() {
        @Override
        public ResultZingCount createFromParcel(Parcel in) {
            return new ResultZingCount(in);
        }

        @Override
        public ResultZingCount[] newArray(int size) {
            return new ResultZingCount[size];
        }
    };
}
