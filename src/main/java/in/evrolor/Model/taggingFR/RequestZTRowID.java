/*
 * Wraps a single user ID as a Gson-mapped request body that also implements Parcelable, so it can
 * travel in an Intent or Bundle. The parcel holds just that one string.
 */
package in.evrolor.Model.taggingFR;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestZTRowID implements Parcelable {

    @Expose
    @SerializedName("UserID")
    String UserID;

    public RequestZTRowID()
    {
    }

    public String getUserID()
    {
        return UserID;
    }

    public void setUserID(String value)
    {
        this.UserID = value;
    }



    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The Parcel constructor reads back this one string. Adding a field means writing and
        // reading it at the same position in both places.
        dest.writeString(UserID);
    }

    protected RequestZTRowID(Parcel in)
    {
        this.UserID = in.readString();
    }

    public static final Parcelable.Creator<RequestZTRowID> CREATOR = new Parcelable.Creator<RequestZTRowID>() {
        @Override
        public RequestZTRowID createFromParcel(Parcel source) {
            return new RequestZTRowID(source);
        }

        @Override
        public RequestZTRowID[] newArray(int size) {
            return new RequestZTRowID[size];
        }
    };
}
