/*
 * Holds an access token, a token type, result and error codes, and text fields under the JSON keys
 * set by @SerializedName. It can pass between Android components as a Parcelable. The numeric
 * fields are boxed Integers, so an absent key stays null rather than becoming 0.
 */
package in.evrolor.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmitOtpRequest implements Parcelable  {

    @SerializedName("AccessToken")
    @Expose
    private String accessToken;
    @SerializedName("ResultType")
    @Expose
    private Integer resultType;
    @SerializedName("ResultCode")
    @Expose
    private Integer resultCode;
    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("ResultDesc")
    @Expose
    private String resultDesc;
    @SerializedName("ErrorMsg")
    @Expose
    private String errorMsg;
    @SerializedName("Result")
    @Expose
    private String result;
    @SerializedName("TokenType")
    @Expose
    private String tokenType;

    public String getAccessToken() {
        return accessToken;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getResult() {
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

    public String getTokenType() {
        return tokenType;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setResult(String result) {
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

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public SubmitOtpRequest() {
    }

    /**
     * The order here, with tokenType second, differs from the declarations, and it is the order
     * the Parcel constructor reads back. writeValue tags each Integer with its type, so a null
     * code comes back as null after the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accessToken);
        dest.writeString(this.tokenType);
        dest.writeValue(this.resultType);
        dest.writeValue(this.resultCode);
        dest.writeValue(this.errorCode);
        dest.writeString(this.resultDesc);
        dest.writeString(this.errorMsg);
        dest.writeString(this.result);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected SubmitOtpRequest(Parcel in) {
        this.accessToken = in.readString();
        this.tokenType = in.readString();
        // readValue returns Object, hence the cast. The Integer class loader is passed to resolve
        // the stored type, and a value written as null is read back as null.
        this.resultType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.resultCode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.errorCode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.resultDesc = in.readString();
        this.errorMsg = in.readString();
        this.result = in.readString();
    }

    /**
     * Lets Android recreate instances from a parcel through the protected constructor and allocate
     * arrays of this type.
     */
    public static final Parcelable.Creator<SubmitOtpRequest> CREATOR = new Parcelable.Creator<SubmitOtpRequest>() {
        @Override
        public SubmitOtpRequest createFromParcel(Parcel source) {
            return new SubmitOtpRequest(source);
        }

        @Override
        public SubmitOtpRequest[] newArray(int size) {
            return new SubmitOtpRequest[size];
        }
    };
}
