/*
 * Holds one recharge outcome: an error code and description, a source reference number, the
 * sending entity ID and an amount string, read from keys such as Errorcode and SourceRefNo. It is
 * Parcelable. Both writeToParcel and the Parcel constructor use the order errCode, errDesc,
 * sourceRefNo, entityIDFrom, amount. That order differs from the field declaration order, so
 * follow the two methods, not the fields, when adding one.
 */
package in.evrolor.models.instantrecharge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstantRechargeResult implements Parcelable {

    @Expose
    @SerializedName("ErrorDescription")
    private String errDesc;

    @Expose
    @SerializedName("SourceRefNo")
    private String sourceRefNo;

    @Expose
    @SerializedName("EntityIDFrom")
    private String entityIDFrom;

    /**
     * The amount is kept as the string received under Amount, with no numeric parsing.
     */
    @Expose
    @SerializedName("Amount")
    private String amount;

    /**
     * The JSON key is spelled Errorcode with a lowercase c. Because the field is a primitive int,
     * a missing key leaves 0.
     */
    @Expose
    @SerializedName("Errorcode")
    private int errCode;

    protected InstantRechargeResult(Parcel in) {
        // The cast to Integer is unboxed into the int field. The value was written from a
        // primitive, so it is not null here.
        errCode = (Integer) in.readValue(int.class.getClassLoader());
        errDesc = (String) in.readValue(String.class.getClassLoader());
        sourceRefNo = (String) in.readValue(String.class.getClassLoader());
        entityIDFrom = (String) in.readValue(String.class.getClassLoader());
        amount = (String) in.readValue(String.class.getClassLoader());
    }

    public String getAmount() {
        return amount;
    }

    public String getEntityIDFrom() {
        return entityIDFrom;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrDesc() {
        return errDesc;
    }

    public String getSourceRefNo() {
        return sourceRefNo;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setEntityIDFrom(String entityIDFrom) {
        this.entityIDFrom = entityIDFrom;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setErrDesc(String errDesc) {
        this.errDesc = errDesc;
    }

    public void setSourceRefNo(String sourceRefNo) {
        this.sourceRefNo = sourceRefNo;
    }

    /**
     * Android rebuilds instances through this public static field named CREATOR, which delegates
     * to the Parcel constructor.
     */
    public static final Creator<InstantRechargeResult> CREATOR = new Creator<InstantRechargeResult>() {
        @Override
        public InstantRechargeResult createFromParcel(Parcel in) {
            return new InstantRechargeResult(in);
        }

        @Override
        public InstantRechargeResult[] newArray(int size) {
            return new InstantRechargeResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Gson and by manual construction. The strings start as null and errCode starts at 0.
     */
    public InstantRechargeResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The first value written must stay the error code, because the constructor reads it first
        // and casts it to Integer.
        dest.writeValue(errCode);
        dest.writeValue(errDesc);
        dest.writeValue(sourceRefNo);
        dest.writeValue(entityIDFrom);
        dest.writeValue(amount);
    }
}
