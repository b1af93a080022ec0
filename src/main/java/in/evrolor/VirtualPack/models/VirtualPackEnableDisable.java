/*
 * Holds a status reply that Gson reads from the ResultType, ResultCode, ResultDesc and Result
 * keys, where Result is a single string rather than a list, and copies it across a Parcel.
 */
package in.evrolor.VirtualPack.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VirtualPackEnableDisable implements Parcelable {

    @SerializedName("ResultType")
    @Expose
    private Integer resultType;
    @SerializedName("ResultCode")
    @Expose
    private Integer resultCode;
    @SerializedName("ResultDesc")
    @Expose
    private String resultDesc;
    @SerializedName("Result")
    @Expose
    private String result;

    public final static Creator<VirtualPackEnableDisable> CREATOR = new Creator<VirtualPackEnableDisable>() {


        public VirtualPackEnableDisable createFromParcel(Parcel in) {
            return new VirtualPackEnableDisable(in);
        }

        public VirtualPackEnableDisable[] newArray(int size) {
            return (new VirtualPackEnableDisable[size]);
        }

    }
            ;

    /**
     * The two Integers use readValue to match the type tags of writeValue so null stays null,
     * while the strings use readString to match writeString; mixing the pairs would misread the
     * stream.
     */
    protected VirtualPackEnableDisable(Parcel in) {
        resultType = ((Integer) in.readValue((Integer.class.getClassLoader())));
        resultCode = ((Integer) in.readValue((Integer.class.getClassLoader())));
        resultDesc = in.readString();
        result = in.readString();
    }

    public VirtualPackEnableDisable() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultType);
        dest.writeValue(resultCode);
        dest.writeString(resultDesc);
        dest.writeString(result);
    }

}
