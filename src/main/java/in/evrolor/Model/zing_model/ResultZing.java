package in.evrolor.Model.zing_model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result object of GetAllApplicableChannelsNew. No caller reads its fields.
 */
public class ResultZing implements Parcelable {

    public ResultZing() {
    }

    protected ResultZing(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ResultZing> CREATOR = new Creator<ResultZing>() {
        @Override
        public ResultZing createFromParcel(Parcel in) {
            return new ResultZing(in);
        }

        @Override
        public ResultZing[] newArray(int size) {
            return new ResultZing[size];
        }
    };
}
