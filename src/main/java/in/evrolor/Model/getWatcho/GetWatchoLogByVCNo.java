/*
 * Wraps the single GetWatchoLogByVCNoResponse object that Gson fills from the JSON key of the same
 * name. It lets the whole nested reply travel through an Android Parcel: each level writes its
 * child with writeParcelable and reads it back through that child's CREATOR.
 */
package in.evrolor.model.getWatcho;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetWatchoLogByVCNo implements Parcelable {

    @SerializedName("GetWatchoLogByVCNoResponse")
    @Expose
    private GetWatchoLogByVCNoResponse getWatchoLogByVCNoResponse;

    public GetWatchoLogByVCNoResponse getGetWatchoLogByVCNoResponse() {
        return getWatchoLogByVCNoResponse;
    }

    public void setGetWatchoLogByVCNoResponse(GetWatchoLogByVCNoResponse getWatchoLogByVCNoResponse) {
        this.getWatchoLogByVCNoResponse = getWatchoLogByVCNoResponse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Hands off to the child's own writeToParcel. A null child is written as a null marker and
        // comes back as null.
        parcel.writeParcelable(this.getWatchoLogByVCNoResponse, i);
    }

    public GetWatchoLogByVCNo() {
    }

    protected GetWatchoLogByVCNo(Parcel in) {
        // Passing the child class's loader lets readParcelable find that class's CREATOR.
        this.getWatchoLogByVCNoResponse = in.readParcelable(GetWatchoLogByVCNoResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<GetWatchoLogByVCNo> CREATOR = new Parcelable.Creator<GetWatchoLogByVCNo>() {
        @Override
        public GetWatchoLogByVCNo createFromParcel(Parcel source) {
            return new GetWatchoLogByVCNo(source);
        }

        @Override
        public GetWatchoLogByVCNo[] newArray(int size) {
            return new GetWatchoLogByVCNo[size];
        }
    };
}
