/*
 * Wraps a result response: a list of TargerResultData rows plus a numeric result type, a numeric
 * result code and a description. Gson fills it from the JSON keys named in @SerializedName.
 * Parcelable lets the whole response, rows included, pass through a Parcel. The Parcel order puts
 * the three status fields first and the list last, which is not the order the fields are declared
 * in.
 */
package in.evrolor.target_vs_actual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.GsonBuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TargetResult implements Parcelable {

    /**
     * Stays null until Gson or setResult sets it, so getResult can return null on an object built
     * with the no-arg constructor.
     */
    @Expose
    @SerializedName("Result")
    private ArrayList<TargerResultData> result = null;
    @Expose
    @SerializedName("ResultType")
    private Integer resultType;
    @Expose
    @SerializedName("ResultCode")
    private Integer resultCode;
    @Expose
    @SerializedName("ResultDesc")
    private String resultDesc;
    public final static Creator<TargetResult> CREATOR = new Creator<TargetResult>() {
        public TargetResult createFromParcel(Parcel in) {
            return new TargetResult(in);
        }

        public TargetResult[] newArray(int size) {
            return (new TargetResult[size]);
        }
    }
            ;

    protected TargetResult(Parcel in) {
        this.resultType = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.resultCode = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.resultDesc = ((String) in.readString());
        // Parcel.readList appends into an existing list, so a fresh list is created first. After
        // unparcelling the list is therefore never null.
        this.result = new ArrayList<>();
        // Passes the row class's loader so each element can be rebuilt through
        // TargerResultData.CREATOR.
        in.readList(this.result, (TargerResultData.class.getClassLoader()));
    }

    public TargetResult() {
    }

    public ArrayList<TargerResultData> getResult() {
        return result;
    }

    public Integer getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public Integer getResultType() {
        return resultType;
    }

    public void setResult(ArrayList<TargerResultData> result) {
        this.result = result;
    }

    public void setResultCode(Integer resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public void setResultType(Integer resultType) {
        this.resultType = resultType;
    }

    @Override
    public String toString() {
        return new GsonBuilder().create().toJson(this, TargetResult.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultType);
        dest.writeValue(resultCode);
        dest.writeString(resultDesc);
        // Written after the status fields so the constructor can read them in the same order.
        dest.writeList(result);
    }
}
