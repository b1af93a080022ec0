package in.evrolor.VirtualPack.models;

import android.os.Parcel;
import android.os.Parcelable;

import g9.a_2;
import g9.c_2;

import java.util.ArrayList;
import java.util.List;

public class VirtualPackResponse implements Parcelable {
    @c_2("ResultType")
    @a_2
    private Integer resultType;
    @c_2("ResultCode")
    @a_2
    private Integer resultCode;
    @c_2("ResultDesc")
    @a_2
    private String resultDesc;
    /**
     * This is null after the no-arg constructor. After unparcelling it is always a fresh
     * ArrayList, which is empty when null was written.
     */
    @c_2("Result")
    @a_2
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

    /**
     * Same order as writeToParcel. Result's class loader lets readList locate Result.CREATOR for
     * each element.
     */
    protected VirtualPackResponse(Parcel in) {
        this.resultType = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.resultCode = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.resultDesc = ((String) in.readValue((String.class.getClassLoader())));
        in.readList(this.results = new ArrayList<Result>(), (Result.class.getClassLoader()));
    }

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
        // Each element must be a Result or another value that writeValue accepts, or writing
        // throws.
        dest.writeList(results);
    }

}
