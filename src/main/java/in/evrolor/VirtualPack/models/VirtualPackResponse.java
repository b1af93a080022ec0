/*
 * Wraps a status header and the list of Result records that Gson reads from the Result key, and
 * parcels both so the whole list can move between Android components in one object. Each list
 * element is written as a Parcelable and rebuilt through the Result CREATOR.
 */
package in.evrolor.VirtualPack.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VirtualPackResponse implements Parcelable {
    @SerializedName("ResultType")
    @Expose
    private Integer resultType;
    @SerializedName("ResultCode")
    @Expose
    private Integer resultCode;
    @SerializedName("ResultDesc")
    @Expose
    private String resultDesc;
    /**
     * Null until Gson fills it; after a Parcel round trip it is always a new ArrayList filled by
     * readList.
     */
    @SerializedName("Result")
    @Expose
    private List<Result> results = null;
    public final static Parcelable.Creator<VirtualPackResponse> CREATOR = new Creator<VirtualPackResponse>() {


        public VirtualPackResponse createFromParcel(Parcel in) {
            return new VirtualPackResponse(in);
        }

        public VirtualPackResponse[] newArray(int size) {
            return (new VirtualPackResponse[size]);
        }

    }
            ;

    protected VirtualPackResponse(Parcel in) {
        this.resultType = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.resultCode = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.resultDesc = ((String) in.readValue((String.class.getClassLoader())));
        in.readList(this.results = new ArrayList<Result>(), (Result.class.getClassLoader()));
    }

    /**
     * Returns the field itself, so changes to the list or its elements, such as setIsActive on a
     * Result, show up in this response.
     */
    public List<Result> getResults() {
        return results;
    }

    public VirtualPackResponse() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultType);
        dest.writeValue(resultCode);
        dest.writeValue(resultDesc);
        dest.writeList(results);
    }

}
