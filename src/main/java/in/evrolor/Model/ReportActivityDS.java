/*
 * Holds eight integer counters for an activity report and carries them between Android components
 * as a Parcelable. The counters are act and mMT figures for today, yesterday and MTD, plus
 * activeSubs and deactiveSubs. writeToParcel and the Parcel constructor handle the fields in one
 * fixed order, which CREATOR depends on when it rebuilds the object.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportActivityDS implements Parcelable {
    private int actToday;
    private int actYesterday;
    private int actMTD;
    private int mMTToday;
    private int mMTYesterday;
    private int mMTMTD;
    private int activeSubs;
    private int deactiveSubs;


    /**
     * All counters start at 0 until the setters fill them.
     */
    public ReportActivityDS() {
    }

    public int getActMTD() {
        return actMTD;
    }

    public int getActToday() {
        return actToday;
    }

    public int getActYesterday() {
        return actYesterday;
    }

    public int getActiveSubs() {
        return activeSubs;
    }

    public int getDeactiveSubs() {
        return deactiveSubs;
    }

    /**
     * The getters and setters for the mMT counters keep the fields' lowercase m prefix, giving
     * names such as getmMTMTD.
     */
    public int getmMTMTD() {
        return mMTMTD;
    }

    public int getmMTToday() {
        return mMTToday;
    }

    public int getmMTYesterday() {
        return mMTYesterday;
    }

    public void setActMTD(int actMTD) {
        this.actMTD = actMTD;
    }

    public void setActToday(int actToday) {
        this.actToday = actToday;
    }

    public void setActYesterday(int actYesterday) {
        this.actYesterday = actYesterday;
    }

    public void setActiveSubs(int activeSubs) {
        this.activeSubs = activeSubs;
    }

    public void setDeactiveSubs(int deactiveSubs) {
        this.deactiveSubs = deactiveSubs;
    }

    public void setmMTMTD(int mMTMTD) {
        this.mMTMTD = mMTMTD;
    }

    public void setmMTToday(int mMTToday) {
        this.mMTToday = mMTToday;
    }

    public void setmMTYesterday(int mMTYesterday) {
        this.mMTYesterday = mMTYesterday;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the eight ints in declaration order, and the Parcel constructor must read them in
     * exactly this order, since a Parcel stores values by position, not by name. Swapping two
     * lines would silently exchange values, for example actToday and actYesterday.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.actToday);
        dest.writeInt(this.actYesterday);
        dest.writeInt(this.actMTD);
        dest.writeInt(this.mMTToday);
        dest.writeInt(this.mMTYesterday);
        dest.writeInt(this.mMTMTD);
        dest.writeInt(this.activeSubs);
        dest.writeInt(this.deactiveSubs);
    }

    protected ReportActivityDS(Parcel in) {
        this.actToday = in.readInt();
        this.actYesterday = in.readInt();
        this.actMTD = in.readInt();
        this.mMTToday = in.readInt();
        this.mMTYesterday = in.readInt();
        this.mMTMTD = in.readInt();
        this.activeSubs = in.readInt();
        this.deactiveSubs = in.readInt();
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to size arrays of this
     * type when unparcelling.
     */
    public static final Parcelable.Creator<ReportActivityDS> CREATOR = new Parcelable.Creator<ReportActivityDS>() {
        @Override
        public ReportActivityDS createFromParcel(Parcel source) {
            return new ReportActivityDS(source);
        }

        @Override
        public ReportActivityDS[] newArray(int size) {
            return new ReportActivityDS[size];
        }
    };
}
