/*
 * Holds a zone ID, pincode, source and user ID so they can be passed between Android components as
 * a Parcelable and turned into JSON by toString. The parcel writer and the Parcel constructor must
 * handle the same four fields in the same order (ZoneID, Pincode, Source, UserID), because a
 * Parcel is read back by position only.
 */
package in.evrolor.Model.AdvancedRequset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.GsonBuilder;

public class AdvancedRequestModel implements Parcelable {
    public int ZoneID;
    public String Pincode;
    public String Source;
    public int UserID;

    public AdvancedRequestModel() {
    }

    public String getPincode() {
        return Pincode;
    }

    public String getSource() {
        return Source;
    }

    public int getUserID() {
        return UserID;
    }

    public int getZoneID() {
        return ZoneID;
    }

    public void setPincode(String pincode) {
        Pincode = pincode;
    }

    public void setSource(String source) {
        Source = source;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public void setZoneID(int zoneID) {
        ZoneID = zoneID;
    }

    @Override
    public String toString() {
        // Serializes this object to JSON
        return new GsonBuilder().create().toJson(this, AdvancedRequestModel.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ZoneID);
        dest.writeString(this.Pincode);
        dest.writeString(this.Source);
        dest.writeInt(this.UserID);
    }

    /**
     * Reads in writeToParcel's order. Reordering either side shifts every later field onto the
     * wrong value.
     */
    protected AdvancedRequestModel(Parcel in) {
        this.ZoneID = in.readInt();
        this.Pincode = in.readString();
        this.Source = in.readString();
        this.UserID = in.readInt();
    }

    public static final Parcelable.Creator<AdvancedRequestModel> CREATOR = new Parcelable.Creator<AdvancedRequestModel>() {
        @Override
        public AdvancedRequestModel createFromParcel(Parcel source) {
            return new AdvancedRequestModel(source);
        }

        @Override
        public AdvancedRequestModel[] newArray(int size) {
            return new AdvancedRequestModel[size];
        }
    };
}
