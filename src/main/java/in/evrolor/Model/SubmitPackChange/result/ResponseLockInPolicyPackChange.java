/*
 * Wraps the lock-in policy reply of a pack change: a result type, a numeric code and a description
 * around a nested ResultLockinPolicy. Gson fills it through the no-arg constructor. The Parcelable
 * methods write and read the four fields in one shared order, and the nested object goes through
 * its own Parcelable code.
 */
package in.evrolor.Model.SubmitPackChange.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseLockInPolicyPackChange implements Parcelable {

    @SerializedName("ResultType")
    @Expose
    private String resultType;
    /**
     * This is a primitive int, so a missing ResultCode key leaves 0, which cannot be told apart
     * from a real 0. A JSON string of digits is accepted, but non-numeric text makes Gson throw.
     */
    @SerializedName("ResultCode")
    @Expose
    private int resultCode;
    @SerializedName("ResultDesc")
    @Expose
    private String resultDesc;
    @SerializedName("Result")
    @Expose
    private ResultLockinPolicy result;

    public ResponseLockInPolicyPackChange() {
    }

    /**
     *
     * @return
     * The result
     */
    public ResultLockinPolicy getResult() {
        return result;
    }

    /**
     *
     * @return
     * The resultCode
     */
    public int getResultCode() {
        return resultCode;
    }

    /**
     *
     * @return
     * The resultDesc
     */
    public String getResultDesc() {
        return resultDesc;
    }

    /**
     *
     * @return
     * The resultType
     */
    public String getResultType() {
        return resultType;
    }

    /**
     *
     * @param result
     * The Result
     */
    public void setResult(ResultLockinPolicy result) {
        this.result = result;
    }

    /**
     *
     * @param resultCode
     * The ResultCode
     */

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     *
     * @param resultDesc
     * The ResultDesc
     */
    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    /**
     *
     * @param resultType
     * The ResultType
     */
    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.resultType);
        // writeInt matches the primitive field, so no null case arises here, unlike the boxed
        // values elsewhere.
        parcel.writeInt(this.resultCode);
        parcel.writeString(this.resultDesc);
        // writeParcelable stores the class name ahead of the contents, so a null result is also
        // written and reads back as null.
        parcel.writeParcelable(this.result, i);
    }

    protected ResponseLockInPolicyPackChange(Parcel in) {
        this.resultType = in.readString();
        this.resultCode = in.readInt();
        this.resultDesc = in.readString();
        // The class loader of ResultLockinPolicy lets the Parcel resolve the stored class name.
        // This read must stay last to match writeToParcel.
        this.result = (ResultLockinPolicy) in.readParcelable(ResultLockinPolicy.class.getClassLoader());
    }

    public static final Parcelable.Creator<ResponseLockInPolicyPackChange> CREATOR = new Parcelable.Creator<ResponseLockInPolicyPackChange>() {
        @Override
        public ResponseLockInPolicyPackChange createFromParcel(Parcel source) {
            return new ResponseLockInPolicyPackChange(source);
        }

        @Override
        public ResponseLockInPolicyPackChange[] newArray(int size) {
            return new ResponseLockInPolicyPackChange[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
