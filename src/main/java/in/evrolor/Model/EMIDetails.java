/*
 * Holds one EMI entry: its number, due and received amounts, two dates and a loan amount, passed
 * between Android components as a Parcelable. It has no Gson annotations. The Parcel constructor
 * and writeToParcel use the same order, and both dates are stored as longs.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class EMIDetails implements Parcelable {

    private int emiNo = 0;
    private double dueAmount = 0.0;
    private double receivedAmount = 0.0;
    private Date emiDate = null;
    private Date emiReceivedDate = null;
    private double loanAmount = 0.0;

    public EMIDetails() {
    }

    /**
     * Each date is read as a long; -1 restores null, and any other value becomes a Date at those
     * milliseconds. The order must match writeToParcel: an int, two doubles, two longs, then a
     * double.
     */
    protected EMIDetails(Parcel in) {
        emiNo = in.readInt();
        dueAmount = in.readDouble();
        receivedAmount = in.readDouble();
        long tmpEmiDate = in.readLong();
        emiDate = tmpEmiDate == -1 ? null : new Date(tmpEmiDate);
        long tmpEmiReceivedDate = in.readLong();
        emiReceivedDate = tmpEmiReceivedDate == -1 ? null : new Date(tmpEmiReceivedDate);
        loanAmount = in.readDouble();
    }

    public static final Creator<EMIDetails> CREATOR = new Creator<EMIDetails>() {
        @Override
        public EMIDetails createFromParcel(Parcel in) {
            return new EMIDetails(in);
        }

        @Override
        public EMIDetails[] newArray(int size) {
            return new EMIDetails[size];
        }
    };

    /**
     * Sets five of the six fields; loanAmount keeps its initializer 0.0 and has to be set through
     * setLoanAmount.
     */
    public EMIDetails(int emiNo, double dueAmount, double receivedAmount, Date emiDate, Date emiReceivedDate) {
        this.emiNo = emiNo;
        this.dueAmount = dueAmount;
        this.receivedAmount = receivedAmount;
        this.emiDate = emiDate;
        this.emiReceivedDate = emiReceivedDate;
    }

    public double getDueAmount() {
        return dueAmount;
    }

    public Date getEmiDate() {
        return emiDate;
    }

    public int getEmiNo() {
        return emiNo;
    }

    public Date getEmiReceivedDate() {
        return emiReceivedDate;
    }

    public double getLoanAmount() {
        return loanAmount;
    }

    public double getReceivedAmount() {
        return receivedAmount;
    }

    public void setDueAmount(double dueAmount) {
        this.dueAmount = dueAmount;
    }

    public void setEmiDate(Date emiDate) {
        this.emiDate = emiDate;
    }

    public void setEmiNo(int emiNo) {
        this.emiNo = emiNo;
    }

    public void setEmiReceivedDate(Date emiReceivedDate) {
        this.emiReceivedDate = emiReceivedDate;
    }

    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setReceivedAmount(double receivedAmount) {
        this.receivedAmount = receivedAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(emiNo);
        dest.writeDouble(dueAmount);
        dest.writeDouble(receivedAmount);
        // Date fields go in as getTime() milliseconds, with -1L for null since a long cannot hold
        // null. For example, a null emiReceivedDate is written as -1L and read back as null.
        dest.writeLong(emiDate != null ? emiDate.getTime() : -1L);
        dest.writeLong(emiReceivedDate != null ? emiReceivedDate.getTime() : -1L);
        dest.writeDouble(loanAmount);
    }
}
