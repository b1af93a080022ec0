/*
 * Response envelope for box upgrade plans: Gson fills a list of BoxUpgradeResult from Data plus
 * ErrorCode and ErrorMsg. It is also Parcelable, with writeToParcel and the Parcel constructor
 * sharing one field order: errorCode, errorMsg, then data.
 */
package in.evrolor.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BoxUpgradeResponse implements Parcelable {
    public static final Creator<BoxUpgradeResponse> CREATOR = new Creator<BoxUpgradeResponse>() {
        @Override
        public BoxUpgradeResponse createFromParcel(Parcel in) {
            return new BoxUpgradeResponse(in);
        }

        @Override
        public BoxUpgradeResponse[] newArray(int size) {
            return new BoxUpgradeResponse[size];
        }
    };

    /**
     * Stays null when the JSON has no Data key; writeList and readArrayList carry a null list
     * across a Parcel as null.
     */
    @Expose
    @SerializedName("Data")
    private ArrayList<BoxUpgradeResult> data = null;

    @Expose
    @SerializedName("ErrorCode")
    private Integer errorCode;

    @Expose
    @SerializedName("ErrorMsg")
    private String errorMsg;

    /**
     * Each nullable field is preceded by a presence byte, 0 for null and 1 for present. The fields
     * are read in the order writeToParcel wrote them: errorCode first, then errorMsg, then data.
     */
    protected BoxUpgradeResponse(Parcel in) {
        // Example: an errorCode of 0 was written as byte 1 then int 0, so it comes back as 0, not
        // null; only a written byte 0 gives null.
        if (in.readByte() == (byte) 0) {
            this.errorCode = null;
        } else {
            this.errorCode = Integer.valueOf(in.readInt());
        }
        if (in.readByte() == (byte) 0) {
            this.errorMsg = null;
        } else {
            this.errorMsg = in.readString();
        }
        // BoxUpgradeResult's class loader lets readArrayList rebuild the elements, which writeList
        // wrote as generic values, so BoxUpgradeResult must be a type Parcel can write that way.
        this.data = in.readArrayList(BoxUpgradeResult.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<BoxUpgradeResult> getData() {
        return this.data;
    }

    public Integer getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }

    public void setData(ArrayList<BoxUpgradeResult> data) {
        this.data = data;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Example: errorCode 5 and errorMsg null write byte 1, int 5, byte 0, then the list; a null
     * errorMsg writes no string at all.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.errorCode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.errorCode.intValue());
        }
        if (this.errorMsg == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeString(this.errorMsg);
        }
        dest.writeList(this.data);
    }
}
