/*
 * Wraps a response with a result type, code, description and a list of GainLossResult entries.
 * Gson fills the public fields from the JSON keys named in @SerializedName, and @Expose marks each
 * field for inclusion when Gson is set to require it. For parceling, the two Integers go through
 * writeValue so that null survives, and the list is written whole and read back into a new
 * ArrayList.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GainLoss implements Serializable,Parcelable
{

    @Expose
    @SerializedName("ResultType")
    public Integer resultType;
    @Expose
    @SerializedName("ResultCode")
    public Integer resultCode;
    @Expose
    @SerializedName("ResultDesc")
    public String resultDesc;
    @Expose
    @SerializedName("Result")
    public List<GainLossResult> result = null;

    public GainLoss() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.resultType);
        dest.writeValue(this.resultCode);
        dest.writeString(this.resultDesc);
        dest.writeList(this.result);
    }

    protected GainLoss(Parcel in) {
        this.resultType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.resultCode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.resultDesc = in.readString();
        // A new list is created before readList fills it, so the rebuilt result is never null.
        this.result = new ArrayList<GainLossResult>();
        in.readList(this.result, GainLossResult.class.getClassLoader());
    }

    public static final Creator<GainLoss> CREATOR = new Creator<GainLoss>() {
        @Override
        public GainLoss createFromParcel(Parcel source) {
            return new GainLoss(source);
        }

        @Override
        public GainLoss[] newArray(int size) {
            return new GainLoss[size];
        }
    };
}
