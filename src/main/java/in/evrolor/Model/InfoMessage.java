/*
 * Wraps a single message string so it can be passed between Android components either as a
 * Serializable or as a Parcelable; the Parcel form writes and reads just that one string.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class InfoMessage implements Serializable, Parcelable {
    /**
     * Starts as an empty string, so a freshly constructed instance returns non-null from
     * getInfoMsg. The setter and the Parcel constructor can still store null.
     */
    private String infoMsg="";

    public InfoMessage() {
    }

    public String getInfoMsg() {
        return infoMsg;
    }

    public void setInfoMsg(String infoMsg) {
        this.infoMsg = infoMsg;
    }

    public static final Creator<InfoMessage> CREATOR = new Creator<InfoMessage>() {
        @Override
        public InfoMessage createFromParcel(Parcel in) {
            return new InfoMessage(in);
        }

        @Override
        public InfoMessage[] newArray(int size) {
            return new InfoMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.infoMsg);
    }

    protected InfoMessage(Parcel in) {
        this.infoMsg = in.readString();
    }
}
