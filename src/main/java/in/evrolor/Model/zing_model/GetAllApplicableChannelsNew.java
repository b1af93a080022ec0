/*
 * Wraps a reply made of a numeric code, a description, a numeric type and a nested ResultZing.
 * Gson fills it from JSON keys, and Android can pass it between components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the four values in the same order: type,
 * code, description, then the nested result.
 */
package in.evrolor.Model.zing_model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAllApplicableChannelsNew implements Parcelable {
    /**
     * Android rebuilds instances through this static CREATOR, which hands each Parcel to the
     * protected constructor below.
     */
    public static final Creator<GetAllApplicableChannelsNew> CREATOR = new Creator<GetAllApplicableChannelsNew>() {
        @Override
        public GetAllApplicableChannelsNew createFromParcel(Parcel in) {
            return new GetAllApplicableChannelsNew(in);
        }

        @Override
        public GetAllApplicableChannelsNew[] newArray(int size) {
            return new GetAllApplicableChannelsNew[size];
        }
    };
    @Expose
    @SerializedName("ResultCode")
    private int resultCode;
    @Expose
    @SerializedName("ResultDesc")
    private String resultDesc;
    @Expose
    @SerializedName("ResultType")
    private int resultType;
    @Expose
    @SerializedName("Result")
    private ResultZing resultzing = null;


    /**
     * The read order follows writeToParcel, not the order the fields are declared in. Swapping the
     * two readInt calls would silently exchange type and code, since a Parcel stores plain ints
     * without names.
     */
    protected GetAllApplicableChannelsNew(Parcel in) {
        resultType = in.readInt();
        resultCode = in.readInt();
        resultDesc = in.readString();
        // A null result written by writeParcelable comes back as null here. The ResultZing class
        // loader lets the nested object's class be found while it is read.
        resultzing = in.readParcelable(ResultZing.class.getClassLoader());
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public int getResultType() {
        return resultType;
    }

    public ResultZing getResultzing() {
        return resultzing;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public void setResultzing(ResultZing result) {
        this.resultzing = result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultType);
        dest.writeInt(resultCode);
        dest.writeString(resultDesc);
        dest.writeParcelable(resultzing, flags);
    }
}
