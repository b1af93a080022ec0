/*
 * Holds the list of winback point entries found under the JSON key Data. It lets that list travel
 * between Android components as a Parcelable.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WinbackPointsResponseModel implements Parcelable{

    @SerializedName("Data")
    private List<WinbackPointsModel> list;

    public WinbackPointsResponseModel() {
    }

    public List<WinbackPointsModel> getList() {
        return list;
    }

    public void setList(List<WinbackPointsModel> list) {
        this.list = list;
    }

    public static final Creator<WinbackPointsResponseModel> CREATOR = new Creator<WinbackPointsResponseModel>() {
        @Override
        public WinbackPointsResponseModel createFromParcel(Parcel source) {
            return new WinbackPointsResponseModel(source);
        }

        @Override
        public WinbackPointsResponseModel[] newArray(int size) {
            return new WinbackPointsResponseModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes each entry through its own writeToParcel without class names. The
        // reader must therefore name WinbackPointsModel.CREATOR, as the constructor does.
        dest.writeTypedList(this.list);
    }

    protected WinbackPointsResponseModel(Parcel in) {
        // A null list is written as a -1 count and read back as null, so callers must still
        // null-check getList.
        this.list = in.createTypedArrayList(WinbackPointsModel.CREATOR);
    }
}
