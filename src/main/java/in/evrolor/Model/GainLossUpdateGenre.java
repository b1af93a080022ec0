package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import g9.a_2;
import g9.c_2;

/**
 * Implements only Parcelable, unlike most sibling models, so it can travel through a Parcel but
 * cannot be Java-serialized. genreID is an Integer written with writeValue, so a null is
 * preserved.
 */
public class GainLossUpdateGenre implements Parcelable {

    @a_2
    @c_2("GenreID")
    public Integer genreID;
    @a_2
    @c_2("GenreName")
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

    protected GainLossUpdateGenre(Parcel in) {
        this.genreID = (Integer) in.readValue(Integer.class.getClassLoader());
        this.genreName = in.readString();
    }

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
