/*
 * Eligibility reply read by Gson from ErrorCode, ErrorMsg and Result, and made Parcelable so it
 * can travel in an Android Bundle or Intent together with its nested SVCEligibilityResult.
 * writeToParcel and the Parcel constructor must handle fields in the same order, and CREATOR is
 * what Android calls to rebuild the object.
 */
package in.evrolor.models.svceligibilityresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SVCEligibilityResponse implements Parcelable {
    @SerializedName("ErrorCode")
    @Expose
    private int errorCode;

    @SerializedName("ErrorMsg")
    @Expose
    private String errorMsg;

    @SerializedName("Result")
    @Expose
    private SVCEligibilityResult result;

    public SVCEligibilityResponse() {
    }

    public int getErrorCode() {
        return errorCode;
    }
    public String getErrorMsg() {return errorMsg;}
    public SVCEligibilityResult getResult() {
        return result;
    }
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
    public void setErrorMsg(String errorMsg) {this.errorMsg = errorMsg;}
    public void setResult(SVCEligibilityResult result) {
        this.result = result;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing here holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is errorCode, errorMsg, result; the Parcel constructor reads in that order, so
        // reordering one side alone corrupts every later field.
        dest.writeInt(this.errorCode);
        dest.writeString(this.errorMsg);
        dest.writeParcelable(this.result, flags);
    }

    protected SVCEligibilityResponse(Parcel in) {
        this.errorCode = in.readInt();
        this.errorMsg = in.readString();
        // The class loader lets Android find SVCEligibilityResult's CREATOR when rebuilding the
        // nested object.
        this.result = in.readParcelable(SVCEligibilityResult.class.getClassLoader());
    }

    public static final Parcelable.Creator<SVCEligibilityResponse> CREATOR = new Parcelable.Creator<SVCEligibilityResponse>() {
        @Override
        public SVCEligibilityResponse createFromParcel(Parcel source) {
            return new SVCEligibilityResponse(source);
        }

        @Override
        public SVCEligibilityResponse[] newArray(int size) {
            return new SVCEligibilityResponse[size];
        }
    };
}
