/*
 * Wraps a run-optimizer reply: a result type, a code and a description plus the list of Result
 * entries, filled by Gson from the keys ResultType, ResultCode, ResultDesc and Result. Being
 * Parcelable, the whole reply, list included, can be passed between components, with each Result
 * written and rebuilt through its own Parcelable methods.
 */
package in.evrolor.VirtualPack.models.RunOptimizerModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RunOptimizerResponse implements Parcelable {

    /**
     * Reads in the same order writeToParcel writes. A list that was null when written comes back
     * as an empty ArrayList, because writeList marks it with length -1 and readList then adds
     * nothing.
     */
    protected RunOptimizerResponse(Parcel in) {
        resultType = (Integer) in.readValue(Integer.class.getClassLoader());
        resultCode = (Integer) in.readValue(Integer.class.getClassLoader());
        resultDesc = in.readString();
        result = new ArrayList<Result>();
        // Result's class loader lets the parcel find Result.CREATOR for each element.
        in.readList(result, Result.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultType);
        dest.writeValue(resultCode);
        dest.writeString(resultDesc);
        // Each element is written by Result.writeToParcel after a tag and its class name.
        dest.writeList(result);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RunOptimizerResponse> CREATOR = new Creator<RunOptimizerResponse>() {
        @Override
        public RunOptimizerResponse createFromParcel(Parcel in) {
            return new RunOptimizerResponse(in);
        }

        @Override
        public RunOptimizerResponse[] newArray(int size) {
            return new RunOptimizerResponse[size];
        }
    };

    @Expose
    @SerializedName("ResultType")
    private Integer resultType;
    @Expose
    @SerializedName("ResultCode")
    private Integer resultCode;
    @Expose
    @SerializedName("ResultDesc")
    private String resultDesc;
    /**
     * Starts null and stays null when the JSON has no Result key, in which case getResults returns
     * null.
     */
    @Expose
    @SerializedName("Result")
    private List<Result> result = null;

    /**
     * No args constructor for use in serialization
     */
    public RunOptimizerResponse() {
    }

    /**
     * Returns the list itself rather than a copy, so changes made by callers are seen by this
     * object.
     */
    public List<Result> getResults() {
        return result;
    }
}
