/*
 * Response to payment validation, holding an error code, a complaint ID and a result description
 * parsed by Gson. It is Parcelable, with the parcel order errorCode (presence byte plus int),
 * complaintID, resultDesc. The no-arg constructor lets instances be built directly, while the
 * Parcel constructor rebuilds them.
 */
package in.evrolor.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BoxUpgradeValidatePaymentResponse implements Parcelable {

    @Expose
    @SerializedName("ResultDesc")
    private String resultDesc;
    @Expose
    @SerializedName("ErrorCode")
    private Integer errorCode;
    @Expose
    @SerializedName("ComplaintID")
    private String complaintID;

    /**
     * Gives an empty instance whose fields are all null until set.
     */
    public BoxUpgradeValidatePaymentResponse() {
    }

    /**
     * Follows writeToParcel order exactly. A 0 byte gives a null errorCode, and 1 means the int
     * follows.
     */
    protected BoxUpgradeValidatePaymentResponse(Parcel in) {
        if (in.readByte() == 0) {
            errorCode = null;
        } else {
            errorCode = in.readInt();
        }
        complaintID = in.readString();
        resultDesc = in.readString();
    }

    public static final Creator<BoxUpgradeValidatePaymentResponse> CREATOR = new Creator<BoxUpgradeValidatePaymentResponse>() {
        @Override
        public BoxUpgradeValidatePaymentResponse createFromParcel(Parcel in) {
            return new BoxUpgradeValidatePaymentResponse(in);
        }

        @Override
        public BoxUpgradeValidatePaymentResponse[] newArray(int size) {
            return new BoxUpgradeValidatePaymentResponse[size];
        }
    };

    public String getComplaintID() {
        return complaintID;
    }

    public void setComplaintID(String complaintID) {
        this.complaintID = complaintID;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Example: errorCode 0 with complaintID "C1" is written as byte 1, int 0, "C1", then
        // resultDesc.
        if (errorCode == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(errorCode);
        }
        parcel.writeString(complaintID);
        parcel.writeString(resultDesc);
    }
}
