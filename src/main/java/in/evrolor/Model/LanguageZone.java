/*
 * Holds a zone ID and name in public fields and can be passed as a Parcel, written and read back
 * as the int and then the String.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LanguageZone implements Parcelable{
    public int zoneId ;
    public String zoneName ;

    public LanguageZone() {
    }

    @Override
    public String toString() {
        return zoneName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(zoneId);
        dest.writeString(zoneName);
    }

    protected LanguageZone(Parcel in) {
        zoneId = in.readInt();
        zoneName = in.readString();
    }

    public static final Creator<LanguageZone> CREATOR = new Creator<LanguageZone>() {
        @Override
        public LanguageZone createFromParcel(Parcel in) {
            return new LanguageZone(in);
        }

        @Override
        public LanguageZone[] newArray(int size) {
            return new LanguageZone[size];
        }
    };
}
