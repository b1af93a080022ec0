/*
 * Holds one voucher: its number, code, type, count and scheme id, with empty strings and zeros as
 * defaults. It can be passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor use the same five-field order: three strings, then two ints.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Voucher implements Parcelable {
    private String VoucherNo="";
    private String VoucherCode="";
    private String VoucherType="";
    private int VoucherCount=0;
    /**
     * Written and read last in the parcel, after VoucherCount. A field added between them must be
     * added at the same position on both sides.
     */
    private int schemeID = 0;

    public Voucher() {
    }

    /**
     * @return the VoucherNo
     */
    public String getVoucherNo() {
        return VoucherNo;
    }
    /**
     * @param voucherNo the VoucherNo to set
     */
    public void setVoucherNo(String voucherNo) {
        this.VoucherNo = voucherNo;
    }
    /**
     * @return the VoucherCode
     */
    public String getVoucherCode() {
        return VoucherCode;
    }
    /**
     * @param code the VoucherCode to set
     */
    public void setVoucherCode(String code) {
        this.VoucherCode = code;
    }
    /**
     * @return the VoucherType
     */
    public String getVoucherType() {
        return VoucherType;
    }
    /**
     * @param voucherType the VoucherType to set
     */
    public void setVoucherType(String voucherType) {
        this.VoucherType = voucherType;
    }
    /**
     * @return the voucherCount
     */
    public int getVoucherCount() {
        return VoucherCount;
    }
    /**
     * @param voucherCount the voucherCount to set
     */
    public void setVoucherCount(int voucherCount) {
        this.VoucherCount = voucherCount;
    }
    //************************Implements for Parcelable**********************************************
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Writes VoucherNo, VoucherCode, VoucherType, VoucherCount, schemeID in that order. The Parcel
     * constructor consumes them in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(VoucherNo);
        dest.writeString(VoucherCode);
        dest.writeString(VoucherType );
        dest.writeInt(VoucherCount);
        dest.writeInt(schemeID);
    }

    public static final Parcelable.Creator<Voucher> CREATOR = new Parcelable.Creator<Voucher>() {
        @Override
        public Voucher createFromParcel(Parcel in) {
            return new Voucher(in);
        }

        @Override
        public Voucher[] newArray(int size) {
            return new Voucher[size];
        }
    };

    /**
     * Reads back the five values in write order. Any string that was null when written stays null,
     * instead of taking the "" default.
     */
    protected Voucher(Parcel in) {
        VoucherNo = in.readString();
        VoucherCode = in.readString();
        VoucherType = in.readString();
        VoucherCount = in.readInt();
        schemeID = in.readInt();
    }

    /**
     * @return the schemeID
     */
    public int getSchemeID() {
        return schemeID;
    }

    /**
     * @param schemeID
     *            the schemeID to set
     */
    public void setSchemeID(int schemeID) {
        this.schemeID = schemeID;
    }
}
