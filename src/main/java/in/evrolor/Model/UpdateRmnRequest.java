/*
 * Carries one request's fields (identifiers, an alternate mobile number, OTP values, device
 * details and flags) under the JSON keys set by @SerializedName. It also travels as a Parcelable.
 * There, the nullable Integer fields are written with a presence byte, so that writeToParcel and
 * the Parcel constructor stay in step.
 */
package in.evrolor.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateRmnRequest implements Parcelable {

    @SerializedName("SMSID")
    @Expose
    private Integer sMSID;
    @SerializedName("VCNO")
    @Expose
    private String vCNO;
    /**
     * A primitive int, unlike the boxed sMSID and isNewRMN. It has no null state, defaults to 0,
     * and is parcelled with a plain writeInt.
     */
    @SerializedName("ZTRowid")
    @Expose
    private int zTRowid;
    @SerializedName("AltMobileNo")
    @Expose
    private String altMobileNo;
    @SerializedName("Source")
    @Expose
    private String source;
    @SerializedName("OTP")
    @Expose
    private String oTP;

    @SerializedName("OTPNew")
    @Expose
    private String oTPNew;

    @SerializedName("InfrontOfTv")
    @Expose
    private String infrontOfTv;

    @SerializedName("MobileType")
    @Expose
    private String mobileType;

    @SerializedName("Brand")
    @Expose
    private String brand;

    @SerializedName("IsNewRMN")
    @Expose
    private Integer isNewRMN;

    public String getAltMobileNo() {
        return altMobileNo;
    }

    public String getBrand() {
        return brand;
    }

    public String getInfrontOfTv() {
        return infrontOfTv;
    }

    public Integer getIsNewRMN() {
        return isNewRMN;
    }

    public String getMobileType() {
        return mobileType;
    }

    public String getOTP() {
        return oTP;
    }

    public String getOTPNew() {
        return oTPNew;
    }

    /**
     * Unboxes the Integer field into an int, so calling this while sMSID is null throws
     * NullPointerException.
     */
    public int getSMSID() {
        return sMSID;
    }

    public String getSource() {
        return source;
    }

    public String getVCNO() {
        return vCNO;
    }

    /**
     * Returns the primitive field directly, so an instance that was never given a value returns 0.
     */
    public int getZTRowid() {
        return zTRowid;
    }

    public void setAltMobileNo(String altMobileNo) {
        this.altMobileNo = altMobileNo;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setInfrontOfTv(String infrontOfTv) {
        this.infrontOfTv = infrontOfTv;
    }

    public void setIsNewRMN(Integer isNewRMN) {
        this.isNewRMN = isNewRMN;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    public void setOTP(String OTP) {
        this.oTP = OTP;
    }

    public void setOTPNew(String OTPNew) {
        this.oTPNew = OTPNew;
    }

    public void setSMSID(Integer sMSID) {
        this.sMSID = sMSID;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setVCNO(String VCNO) {
        this.vCNO = VCNO;
    }

    public void setZTRowid(int ZTRowid) {
        this.zTRowid = ZTRowid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel has no null form for int, so a flag byte comes first: 0 means null with nothing
        // after it, and 1 means an int follows. For an sMSID of 42 the parcel gets 1 and then 42;
        // for null it gets only 0.
        if (this.sMSID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.sMSID);
        }
        dest.writeString(this.vCNO);
        dest.writeInt(this.zTRowid);
        dest.writeString(this.altMobileNo);
        dest.writeString(this.source);
        dest.writeString(this.oTP);
        dest.writeString(this.oTPNew);
        dest.writeString(this.infrontOfTv);
        dest.writeString(this.mobileType);
        dest.writeString(this.brand);
        // Uses the same presence-byte scheme for isNewRMN. It is written last so that it matches
        // the final read in the Parcel constructor.
        if (this.isNewRMN == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.isNewRMN);
        }
    }

    public UpdateRmnRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected UpdateRmnRequest(Parcel in) {
        // Reads the flag byte first and reads an int only when the flag is nonzero. This mirrors
        // writeToParcel, so the next string lands in vCNO rather than being misread.
        if (in.readByte() == 0) {
            this.sMSID = null;
        } else {
            this.sMSID = in.readInt();
        }
        this.vCNO = in.readString();
        this.zTRowid = in.readInt();
        this.altMobileNo = in.readString();
        this.source = in.readString();
        this.oTP = in.readString();
        this.oTPNew = in.readString();
        this.infrontOfTv = in.readString();
        this.mobileType = in.readString();
        this.brand = in.readString();
        // Reads the isNewRMN flag last, matching where writeToParcel put it. Any change to the
        // field order must be made in both methods.
        if (in.readByte() == 0) {
            this.isNewRMN = null;
        } else {
            this.isNewRMN = in.readInt();
        }
    }

    /**
     * Android uses this CREATOR to rebuild instances through the protected constructor and to
     * allocate typed arrays.
     */
    public static final Parcelable.Creator<UpdateRmnRequest> CREATOR = new Parcelable.Creator<UpdateRmnRequest>() {
        @Override
        public UpdateRmnRequest createFromParcel(Parcel source) {
            return new UpdateRmnRequest(source);
        }

        @Override
        public UpdateRmnRequest[] newArray(int size) {
            return new UpdateRmnRequest[size];
        }
    };
}
