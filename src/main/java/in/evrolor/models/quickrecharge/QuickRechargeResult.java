/*
 * Innermost part of the recharge reply, holding an error code and description plus a source
 * reference, an entity ID and an amount that Gson reads from the Result object. It is Parcelable
 * so that QuickRechargeResponse can carry it inside its own Parcel, writing and reading the five
 * values in one order.
 */
package in.evrolor.models.quickrecharge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuickRechargeResult implements Parcelable {

    /**
     * The JSON key is Errorcode with a lowercase c; a reply that omits it or spells it otherwise
     * leaves this field at 0.
     */
    @Expose
    @SerializedName("Errorcode")
    private int errCode;

    @Expose
    @SerializedName("ErrorDescription")
    private String errDesc;

    /**
     * This and the two fields below are Strings taken as sent and are null when their keys are
     * absent.
     */
    @Expose
    @SerializedName("SourceRefNo")
    private String sourceRefNo;

    @Expose
    @SerializedName("EntityIDFrom")
    private String entityIDFrom;

    /**
     * The amount is text, not a number, so callers parse it themselves before doing any
     * arithmetic.
     */
    @Expose
    @SerializedName("Amount")
    private String amount;

    public QuickRechargeResult() {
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

    // ****************parcelable

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The write order is errCode, errDesc, sourceRefNo, entityIDFrom, amount, which is not the
        // declaration order of the getters, and the Parcel constructor mirrors it exactly.
        dest.writeValue(errCode);
        dest.writeValue(errDesc);
        dest.writeValue(sourceRefNo);
        dest.writeValue(entityIDFrom);
        dest.writeValue(amount);
    }

    protected QuickRechargeResult(Parcel in) {
        // A boxed Integer was written for the primitive field, so this cast and unboxing do not
        // meet a null.
        this.errCode = (Integer) in.readValue(int.class.getClassLoader());
        this.errDesc = (String) in.readValue(String.class.getClassLoader());
        this.sourceRefNo = (String) in.readValue(String.class.getClassLoader());
        this.entityIDFrom = (String) in.readValue(String.class.getClassLoader());
        this.amount = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<QuickRechargeResult> CREATOR = new Creator<QuickRechargeResult>() {

        public QuickRechargeResult createFromParcel(Parcel in) {
            return new QuickRechargeResult(in);
        }

        public QuickRechargeResult[] newArray(int size) {
            return (new QuickRechargeResult[size]);
        }
    };
}
