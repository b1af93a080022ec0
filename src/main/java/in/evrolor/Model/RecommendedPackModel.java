/*
 * Holds one recommended pack's id, name, price and zone id, and lets Android pass it between
 * components as a Parcelable. writeToParcel and the Parcel constructor use the same order, Name,
 * Price, Id, ZoneId, which CREATOR relies on to rebuild an instance.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendedPackModel implements Parcelable {
    String Name;
    String Price;
    int Id;
    int ZoneId;

    /**
     * Takes id first, although the fields and the parcel start with Name; price is kept as text,
     * not as a number.
     */
    public RecommendedPackModel(int id, String name, String price, int zoneID) {
        Name = name;
        Price = price;
        Id = id;
        ZoneId = zoneID;
    }

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getPrice() {
        return Price;
    }

    public int getZoneId() {
        return ZoneId;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public void setZoneId(int zoneId) {
        ZoneId = zoneId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Name);
        dest.writeString(Price);
        dest.writeInt(Id);
        dest.writeInt(ZoneId);
    }

    /**
     * Leaves both strings null and both ints 0 until the setters run.
     */
    public RecommendedPackModel() {
    }

    protected RecommendedPackModel(Parcel in) {
        Name = in.readString();
        Price = in.readString();
        Id = in.readInt();
        ZoneId = in.readInt();
    }

    public static final Creator<RecommendedPackModel> CREATOR = new Creator<RecommendedPackModel>() {
        @Override
        public RecommendedPackModel createFromParcel(Parcel source) {
            return new RecommendedPackModel(source);
        }

        @Override
        public RecommendedPackModel[] newArray(int size) {
            return new RecommendedPackModel[size];
        }
    };
}
