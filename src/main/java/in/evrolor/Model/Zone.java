/*
 * Groups a language zone's id and display name with its list of installable package details, and
 * makes the group Parcelable. The fields start as 0, an empty string and an empty list. A new Zone
 * therefore returns no null from its getters until a setter or the parcel supplies one.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Zone implements Parcelable {

    private int langZoneID = 0;

    private String langZoneName = "";

    private ArrayList<InstPackageDetails> packageList = new ArrayList<>();

    public Zone() {
    }

    public int getLangZoneID() {
        return langZoneID;
    }

    public String getLangZoneName() {
        return langZoneName;
    }

    public ArrayList<InstPackageDetails> getPackageList() {
        return packageList;
    }

    public void setLangZoneID(int langZoneID) {
        this.langZoneID = langZoneID;
    }

    public void setLangZoneName(String langZoneName) {
        this.langZoneName = langZoneName;
    }

    public void setPackageList(ArrayList<InstPackageDetails> packageList) {
        this.packageList = packageList;
    }

    public static final Creator<Zone> CREATOR = new Creator<Zone>() {
        @Override
        public Zone createFromParcel(Parcel source) {
            return new Zone(source);
        }

        @Override
        public Zone[] newArray(int size) {
            return new Zone[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the id, then the name, then the typed package list. The Parcel constructor reads
        // them back in this same order using InstPackageDetails.CREATOR.
        dest.writeInt(this.langZoneID);
        dest.writeString(this.langZoneName);
        dest.writeTypedList(this.packageList);
    }

    protected Zone(Parcel in) {
        this.langZoneID = in.readInt();
        this.langZoneName = in.readString();
        this.packageList = in.createTypedArrayList(InstPackageDetails.CREATOR);
    }

    @Override
    public String toString() {
        // Returns only the name, so any view that labels items by toString, such as a spinner
        // adapter, shows the zone name.
        return langZoneName;
    }
}
