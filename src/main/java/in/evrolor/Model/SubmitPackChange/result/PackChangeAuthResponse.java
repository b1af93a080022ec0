/*
 * Holds the reply of an authentication-style call. Gson fills the six string fields from their
 * JSON keys, and read-only getters expose them. The Parcelable half lets the object cross Android
 * process or Activity boundaries by writing and reading those fields in one fixed order.
 */
package in.evrolor.Model.SubmitPackChange.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PackChangeAuthResponse implements Parcelable {
    @SerializedName("AccessToken")
    @Expose
    private String AccessToken;

    @SerializedName("TokenType")
    @Expose
    private String TokenType;

    @SerializedName("ResultType")
    @Expose
    private String ResultType;

    @SerializedName("ResultCode")
    @Expose
    private String ResultCode;

    @SerializedName("ResultDesc")
    @Expose
    private String ResultDesc;

    @SerializedName("Result")
    @Expose
    private String Result;


    /**
     * Reads fields in exactly the order writeToParcel writes them; changing either order without
     * the other shifts every value into the wrong field. This is the only constructor, so Gson
     * finds no no-arg constructor to call and allocates instances without running one.
     */
    protected PackChangeAuthResponse(Parcel in) {
        AccessToken = in.readString();
        TokenType = in.readString();
        ResultType = in.readString();
        ResultCode = in.readString();
        ResultDesc = in.readString();
        Result = in.readString();
    }




    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<PackChangeAuthResponse> CREATOR = new Creator<PackChangeAuthResponse>() {
        @Override
        public PackChangeAuthResponse createFromParcel(Parcel in) {
            return new PackChangeAuthResponse(in);
        }

        @Override
        public PackChangeAuthResponse[] newArray(int size) {
            return new PackChangeAuthResponse[size];
        }
    };

    public String getAccessToken() {
        return AccessToken;
    }



    public String getResult() {
        return Result;
    }

    public String getResultCode() {
        return ResultCode;
    }

    public String getResultDesc() {
        return ResultDesc;
    }

    public String getResultType() {
        return ResultType;
    }

    public String getTokenType() {
        return TokenType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(AccessToken);
        dest.writeString(TokenType);
        dest.writeString(ResultType);
        dest.writeString(ResultCode);
        dest.writeString(ResultDesc);
        dest.writeString(Result);

    }
}
