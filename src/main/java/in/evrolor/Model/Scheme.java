/*
 * Holds one scheme's id, name, message and price, starting from 0 and empty strings, and passes
 * between Android components as a Parcelable. The parcel order is id, name, price, message, which
 * differs from the declaration order, so writeToParcel and the Parcel constructor must be kept in
 * step. toString returns only the name.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Scheme implements Parcelable
{
    int schemeId;
    String schemeName;
    String schemeMessage;
    String schemePrice;

    public Scheme()
    {
        schemeId = 0;
        schemeName = "";
        schemePrice = "";
        schemeMessage = "";
    }

    /**
     * The getter and setter use SchemeID in capitals, while the field is schemeId.
     */
    public int getSchemeID() {
        return schemeId;
    }
    public String getSchemeMessage() {
        return schemeMessage;
    }
    public String getSchemeName() {
        return schemeName;
    }
    public String getSchemePrice() {
        return schemePrice;
    }

    public void setSchemeID(int schemeId) {
        this.schemeId = schemeId;
    }
    public void setSchemeMessage(String schemeMessage) {
        this.schemeMessage = schemeMessage;
    }
    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }
    public void setSchemePrice(String schemePrice) {
        this.schemePrice = schemePrice;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.schemeId);
        dest.writeString(this.schemeName);
        dest.writeString(this.schemePrice);
        dest.writeString(this.schemeMessage);
    }

    protected Scheme(Parcel in)
    {
        this.schemeId = in.readInt();
        this.schemeName = in.readString();
        this.schemePrice = in.readString();
        this.schemeMessage = in.readString();
    }

    public static final Creator<Scheme> CREATOR = new Creator<Scheme>()
    {
        @Override
        public Scheme createFromParcel(Parcel source)
        {
            return new Scheme(source);
        }

        @Override
        public Scheme[] newArray(int size)
        {
            return new Scheme[size];
        }
    };

    /**
     * Returns the name so that views which render items through toString, such as Android's
     * ArrayAdapter, show it. A scheme read from a parcel where the name was written as null gives
     * null here.
     */
    @Override
    public String toString() {
        return this.schemeName;
    }
}
