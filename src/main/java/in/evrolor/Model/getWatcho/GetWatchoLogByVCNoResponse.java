/*
 * Middle level of the Watcho log reply. It holds the GetWatchoLogByVCNoResult parsed from the JSON
 * key of that name and carries it through a Parcel the same way its parent does, writing and
 * reading one nested Parcelable in a single step.
 */
package in.evrolor.model.getWatcho;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetWatchoLogByVCNoResponse implements Parcelable {

    @SerializedName("GetWatchoLogByVCNoResult")
    @Expose
    private GetWatchoLogByVCNoResult getWatchoLogByVCNoResult;

    public GetWatchoLogByVCNoResult getGetWatchoLogByVCNoResult() {
        return getWatchoLogByVCNoResult;
    }

    public void setGetWatchoLogByVCNoResult(GetWatchoLogByVCNoResult getWatchoLogByVCNoResult) {
        this.getWatchoLogByVCNoResult = getWatchoLogByVCNoResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument is passed down unchanged, so the nested result writes itself under
        // the same flags.
        parcel.writeParcelable(this.getWatchoLogByVCNoResult, i);
    }

    public GetWatchoLogByVCNoResponse() {
    }

    protected GetWatchoLogByVCNoResponse(Parcel in) {
        // Must read exactly the one object that writeToParcel wrote. Adding a field means adding a
        // matching read here, in the same position.
        this.getWatchoLogByVCNoResult = in.readParcelable(GetWatchoLogByVCNoResult.class.getClassLoader());
    }

    public static final Parcelable.Creator<GetWatchoLogByVCNoResponse> CREATOR = new Parcelable.Creator<GetWatchoLogByVCNoResponse>() {
        @Override
        public GetWatchoLogByVCNoResponse createFromParcel(Parcel source) {
            return new GetWatchoLogByVCNoResponse(source);
        }

        @Override
        public GetWatchoLogByVCNoResponse[] newArray(int size) {
            return new GetWatchoLogByVCNoResponse[size];
        }
    };
}
