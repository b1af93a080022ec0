/*
 * Carries the MsgFlag number and the MsgText string from the Data part of the offer reply. It
 * writes them to a Parcel as an int followed by a string, and the Parcel constructor reads them
 * back in the same order.
 */
package in.evrolor.Model.InstallationSubmit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultOfferTextOnAqusition implements Parcelable {

    @SerializedName("MsgFlag")
    @Expose
    private int msgFlag;

    public String getMsgText() {
        return msgText;
    }

    public void setMsgText(String msgText) {
        this.msgText = msgText;
    }


    @SerializedName("MsgText")
    @Expose
    private String msgText;

    /**
     * Returns the raw MsgFlag integer, and the setter below writes it; nothing in this class
     * checks its range or interprets its values.
     */
    public int getIsMsgToBeDisplayed() {
        return msgFlag;
    }

    public void setIsMsgToBeDisplayed(int msgFlag) {
        this.msgFlag = msgFlag;
    }


    public static final Creator<ResultOfferTextOnAqusition> CREATOR = new Creator<ResultOfferTextOnAqusition>() {
        @Override
        public ResultOfferTextOnAqusition createFromParcel(Parcel in) {
            return new ResultOfferTextOnAqusition(in);
        }

        @Override
        public ResultOfferTextOnAqusition[] newArray(int size) {
            return new ResultOfferTextOnAqusition[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(msgFlag);
        dest.writeString(msgText);
    }

    public ResultOfferTextOnAqusition() {
    }

    /**
     * Reads msgFlag before msgText to match writeToParcel; swapping either side would misread the
     * stream.
     */
    protected ResultOfferTextOnAqusition(Parcel in) {
        msgFlag = in.readInt();
        msgText = in.readString();
    }
}
