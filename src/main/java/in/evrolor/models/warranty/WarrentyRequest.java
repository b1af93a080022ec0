package in.evrolor.models.warranty;

import android.os.Parcel;
import android.os.Parcelable;

import g9.a_2;
import g9.c_2;

/**
 * The field named Date is a String, not a date type, and its format is whatever the caller sets.
 */
public class WarrentyRequest implements Parcelable
{
    @c_2("SMSID")
    @a_2
    private String SMSID;
    @c_2("Date")
    @a_2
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
        // The order must match the Parcel constructor: SMSID first, then Date. Since both are
        // Strings, swapping either side swaps the two values without any error.
        dest.writeString(this.SMSID);
        dest.writeString(this.Date);

    }

    public WarrentyRequest() {
    }

    protected WarrentyRequest(Parcel in) {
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
