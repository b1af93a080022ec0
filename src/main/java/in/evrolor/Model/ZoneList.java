/*
 * Pairs a numeric zone code with a zone name in public fields and makes the pair Parcelable.
 * toString yields the name, so list views that label items by toString show it.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ZoneList implements Parcelable {

    public int zoneCode;

    public String zoneName;

    public ZoneList() {
    }

    public static final Creator<ZoneList> CREATOR = new Creator<ZoneList>() {
        @Override
        public ZoneList createFromParcel(Parcel source) {
            return new ZoneList(source);
        }

        @Override
        public ZoneList[] newArray(int size) {
            return new ZoneList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The code is written first and the name second, matching the read order in the Parcel
        // constructor.
        dest.writeInt(this.zoneCode);
        dest.writeString(this.zoneName);
    }

    protected ZoneList(Parcel in) {
        this.zoneCode = in.readInt();
        this.zoneName = in.readString();
    }

    @Override
    public String toString() {
        return zoneName;
    }
}
