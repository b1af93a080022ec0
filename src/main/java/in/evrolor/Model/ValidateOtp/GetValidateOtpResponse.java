/*
 * Holds the reply to an OTP validation: an error code and message, a token type and access token,
 * and a nested Result. Gson fills these from the JSON key named on each field. It also travels as
 * a Parcelable, where the Parcel constructor must read fields in the order writeToParcel writes
 * them.
 */
package in.evrolor.Model.ValidateOtp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetValidateOtpResponse implements Parcelable {
    /**
     * Boxed Integer, so a missing or null ErrorCode stays null instead of turning into 0.
     */
    @Expose
    @SerializedName("ErrorCode")
    private Integer errorCode;
    @Expose
    @SerializedName("ErrorMsg")
    private String errorMsg;
    @Expose
    @SerializedName("TokenType")
    private String tokenType;
    @Expose
    @SerializedName("AccessToken")
    private String accessToken;
    @Expose
    @SerializedName("Result")
    private Result result;

    public GetValidateOtpResponse() {
    }

    protected GetValidateOtpResponse(Parcel in) {
        // readValue pairs with writeValue, which stores a type tag first, so a null code comes
        // back as null.
        errorCode = (Integer) in.readValue(Integer.class.getClassLoader());
        errorMsg = in.readString();
        tokenType = in.readString();
        accessToken = in.readString();
        // Result's class loader lets the Parcel find Result.CREATOR, and a null result written by
        // writeParcelable reads back as null.
        result = in.readParcelable(Result.class.getClassLoader());
    }

    public static final Creator<GetValidateOtpResponse> CREATOR = new Creator<GetValidateOtpResponse>() {
        @Override
        public GetValidateOtpResponse createFromParcel(Parcel in) {
            return new GetValidateOtpResponse(in);
        }

        @Override
        public GetValidateOtpResponse[] newArray(int size) {
            return new GetValidateOtpResponse[size];
        }
    };

    public String getAccessToken() {
        return accessToken;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Result getResult() {
        return result;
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

    public void setResult(Result result) {
        this.result = result;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order is the order the Parcel constructor reads in.
        parcel.writeValue(errorCode);
        parcel.writeString(errorMsg);
        parcel.writeString(tokenType);
        parcel.writeString(accessToken);
        parcel.writeParcelable(result, i);
    }
}
