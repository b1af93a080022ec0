/*
 * Carries the same "SMSID" and "Date" request body as RequestWarrantyStatusNewApi, and also
 * implements Parcelable so it can be handed between Android components before being sent. The two
 * strings are written and read back in the same order, and CREATOR rebuilds the object from a
 * Parcel.
 */
package in.evrolor.models.warranty;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WarrentyRequest implements Parcelable
{
    @SerializedName("SMSID")
    @Expose
    private String SMSID;
    @SerializedName("Date")
    @Expose
    private String Date;

    public String getDate() {
        return Date;
    }

    public String getSMSID() {
        return SMSID;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setSMSID(String SMSID) {
        this.SMSID = SMSID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: the Parcel constructor reads SMSID first and Date second, so swapping the
        // writes would swap the values. writeString keeps a null as null.
        dest.writeString(this.SMSID);
        dest.writeString(this.Date);

    }

    public WarrentyRequest() {
    }

    protected WarrentyRequest(Parcel in) {
        // These reads must mirror writeToParcel exactly, because a Parcel holds values by
        // position, not by name.
        this.SMSID = in.readString();
        this.Date = in.readString();

    }

    public static final Creator<WarrentyRequest> CREATOR = new Creator<WarrentyRequest>() {
        @Override
        public WarrentyRequest createFromParcel(Parcel source) {
            return new WarrentyRequest(source);
        }

        @Override
        public WarrentyRequest[] newArray(int size) {
            return new WarrentyRequest[size];
        }
    };
}
