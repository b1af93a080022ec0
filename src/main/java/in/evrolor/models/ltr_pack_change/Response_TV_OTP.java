/*
 * Holds a three-field result (numeric code, description, type text) that Gson fills from JSON keys
 * and that Android can pass between components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order, because a Parcel is read back by position. CREATOR
 * is the entry the framework uses to reach that constructor.
 */
package in.evrolor.models.ltr_pack_change;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response_TV_OTP  implements Parcelable {

    @SerializedName("ResultCode")
    @Expose
    private Integer ResultCode;
    @SerializedName("ResultDesc")
    @Expose
    private  String ResultDesc;
    @SerializedName("ResultType")
    @Expose
    private String ResultType;

    public Response_TV_OTP() {
    }

    public Integer getResultCode() {
        return ResultCode;
    }

    public String getResultDesc() {
        return ResultDesc;
    }

    public String getResultType() {
        return ResultType;
    }

    public void setResultCode(Integer resultCode) {
        ResultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        ResultDesc = resultDesc;
    }

    public void setResultType(String resultType) {
        ResultType = resultType;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.ResultCode);
        parcel.writeString(this.ResultDesc);
        parcel.writeString(this.ResultType);
    }

    protected  Response_TV_OTP(Parcel in){
        this.ResultCode= in.readInt();
        this.ResultDesc=in.readString();
        this.ResultType=in.readString();
    }

    public static final Parcelable.Creator<Response_TV_OTP> CREATOR =
            new Parcelable.Creator<Response_TV_OTP>() {
                @Override
                public Response_TV_OTP createFromParcel(Parcel parcel) {
                    return new Response_TV_OTP(parcel);
                }

                @Override
                public Response_TV_OTP[] newArray(int i) {
                    return new Response_TV_OTP[i];
                }
            };

}
