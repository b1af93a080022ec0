/*
 * Pairs a month count with an int pay term, both 0 by default, and makes the pair passable through
 * an Android Parcel. CREATOR rebuilds an instance through the protected Parcel constructor, which
 * reads the values back in the order writeToParcel wrote them.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SubscriptionPeriod implements Parcelable {
    private int months = 0;
    private int payTerm = 0;

    public static final Parcelable.Creator<SubscriptionPeriod> CREATOR = new Parcelable.Creator<SubscriptionPeriod>() {

        @Override
        public SubscriptionPeriod createFromParcel(Parcel source) {
            return new SubscriptionPeriod(source);
        }

        @Override
        public SubscriptionPeriod[] newArray(int size) {
            return new SubscriptionPeriod[size];
        }
    };

    public SubscriptionPeriod() {
        // Empty constructor.
    }

    public int getMonths() {
        return months;
    }

    public int getPayTerm() {
        return payTerm;
    }

    public void setMonths(int months) {
        this.months = months;
    }

    public void setPayTerm(int payTerm) {
        this.payTerm = payTerm;
    }

    @Override
    public String toString() {
        // Prints only payTerm, so payTerm 3 gives "3" whatever months holds.
        return payTerm+"";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(months);
        dest.writeInt(payTerm);
    }

    /**
     * Parcel entries carry no names, so these reads must match the write order; swapping the two
     * lines would silently exchange months and payTerm.
     */
    protected SubscriptionPeriod(Parcel source) {
        this.months = source.readInt();
        this.payTerm = source.readInt();
    }
}
