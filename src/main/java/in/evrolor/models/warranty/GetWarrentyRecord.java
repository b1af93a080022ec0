/*
 * Wraps a warranty lookup reply so Gson can read it from JSON and Android can pass it between
 * components as a Parcelable. Gson fills the code, message and result list from "ErrorCode",
 * "ErrorMsg" and "Result". writeToParcel and the Parcel constructor copy those three values in one
 * fixed order, and CREATOR uses that constructor to rebuild the object.
 */
package in.evrolor.models.warranty;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetWarrentyRecord implements Parcelable
{

    /**
     * Named resultCode but read from the "ErrorCode" key. It is boxed, so it is null when the key
     * is absent.
     */
    @SerializedName("ErrorCode")
    @Expose
    private Integer resultCode;
    @SerializedName("ErrorMsg")
    @Expose
    private String resultDesc;
    /**
     * Stays null when the JSON has no "Result". After a trip through a Parcel it is always a list,
     * because the Parcel constructor assigns a new one.
     */
    @SerializedName("Result")
    @Expose
    private List<GetWarrentyRecordResult> result = null;

    public List<GetWarrentyRecordResult> getResult() {
        return result;
    }

    public void setResult(List<GetWarrentyRecordResult> result) {
        this.result = result;
    }

    public Integer getResultCode() {
        return resultCode;
    }


    public void setResultCode(Integer resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }


    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used instead of writeInt so that a null code survives the trip. The order
        // code, message, list must match the reads in the Parcel constructor exactly.
        dest.writeValue(this.resultCode);
        dest.writeString(this.resultDesc);
        // Each element is written as a value. GetWarrentyRecordResult implements Serializable,
        // which is what lets the Parcel store it.
        dest.writeList(this.result);

    }

    public GetWarrentyRecord() {
    }

    protected GetWarrentyRecord(Parcel in) {
        this.resultCode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.resultDesc = in.readString();
        // readList adds into an existing list instead of returning one, so a new ArrayList must be
        // created first. The class loader is passed so the elements can be rebuilt.
        this.result=new ArrayList<>();
        in.readList(this.result, GetWarrentyRecordResult.class.getClassLoader());
    }

    public static final Creator<GetWarrentyRecord> CREATOR = new Creator<GetWarrentyRecord>() {
        @Override
        public GetWarrentyRecord createFromParcel(Parcel source) {
            return new GetWarrentyRecord(source);
        }

        @Override
        public GetWarrentyRecord[] newArray(int size) {
            return new GetWarrentyRecord[size];
        }
    };
}
