/*
 * Holds a genre id and name that Gson parses from the GenreID and GenreName keys. It is Parcelable
 * only, not Serializable. It parcels the id with writeValue so that a null id survives, followed
 * by the name.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GainLossUpdateGenre implements Parcelable {

    @Expose
    @SerializedName("GenreID")
    public Integer genreID;
    @Expose
    @SerializedName("GenreName")
    public String genreName;

    public GainLossUpdateGenre() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.genreID);
        dest.writeString(this.genreName);
    }

    /**
     * Reads the id, then the name, matching writeToParcel's order.
     */
    protected GainLossUpdateGenre(Parcel in) {
        this.genreID = (Integer) in.readValue(Integer.class.getClassLoader());
        this.genreName = in.readString();
    }

    /**
     * CREATOR is the entry point Android uses to unparcel this class.
     */
    public static final Creator<GainLossUpdateGenre> CREATOR = new Creator<GainLossUpdateGenre>() {
        @Override
        public GainLossUpdateGenre createFromParcel(Parcel source) {
            return new GainLossUpdateGenre(source);
        }

        @Override
        public GainLossUpdateGenre[] newArray(int size) {
            return new GainLossUpdateGenre[size];
        }
    };
}
