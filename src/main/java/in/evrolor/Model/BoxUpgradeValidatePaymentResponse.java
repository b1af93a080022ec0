package in.evrolor.Model;

import android.os.Parcel;
import android.os.Parcelable;

import g9.a_2;
import g9.c_2;

/**
 * Outcome of payment validation. errorCode is boxed and parcelled behind a presence byte, and the
 * two strings follow it.
 */
public class BoxUpgradeValidatePaymentResponse implements Parcelable {

    @a_2
    @c_2("ResultDesc")
    private String resultDesc;
    @a_2
    @c_2("ErrorCode")
    private Integer errorCode;
    @a_2
    @c_2("ComplaintID")
    private String complaintID;

    public BoxUpgradeValidatePaymentResponse() {
    }

    /**
     * Order must match writeToParcel: errorCode flag and value, then complaintID, then resultDesc.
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
        // Null writes byte 0 alone. Zero writes byte 1 then int 0, so a zero code stays distinct
        // from an absent one.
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
