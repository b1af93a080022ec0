/*
 * A Parcelable data holder for one entity's dashboard figures: an entity type and ID, several
 * amount/count pairs over three periods, dealer and FOS totals and balances, and a block of NACH
 * settings. It carries no logic of its own, only plain getters and setters. Instances travel
 * between Android components through Parcel, where writeToParcel and the Parcel constructor must
 * handle the same fields in the same order and with the same types.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DSDLDashboardKPI implements Parcelable {

    /**
     * Android uses CREATOR to rebuild instances from a Parcel. It must be a public static field of
     * exactly this name on a Parcelable class, or unparcelling fails at runtime.
     */
    public static final Creator<DSDLDashboardKPI> CREATOR = new Creator<DSDLDashboardKPI>() {
        // Passes the Parcel to the protected constructor, so every field is read in the sequence
        // defined there.
        @Override
        public DSDLDashboardKPI createFromParcel(Parcel in) {
            return new DSDLDashboardKPI(in);
        }

        // Returns an array of the requested length with every slot null. The framework fills it
        // when a typed array is unparcelled.
        @Override
        public DSDLDashboardKPI[] newArray(int size) {
            return new DSDLDashboardKPI[size];
        }
    };
    /**
     * Starts as an empty string, so a default-constructed instance never returns null here.
     * Unparcelling or the setter can still set it to null, because writeString and readString
     * carry null.
     */
    private String entityType = "";
    private int entityID = 0;
    private int respectiveMasterID = 0;
    /**
     * The first of three amount/count pairs at lower-case prefixes (mtd, ystd, ftd), each with SEC
     * and UTL variants. Amounts are doubles and counts are ints.
     */
    private double mtdSECAmt = 0;
    private int mtdSECCount = 0;
    private double mtdUTLAmt = 0;
    private int mtdUTLCount = 0;
    private double ystdSECAmt = 0;
    private int ystdSECCount = 0;
    private double ystdUTLAmt = 0;
    private int ystdUTLCount = 0;
    private double ftdSECAmt = 0;
    private int ftdSECCount = 0;
    private double ftdUTLAmt = 0;
    private int ftdUTLCount = 0;

    /**
     * Dealer and FOS figures. The counts are ints and the two balances are doubles, and
     * writeToParcel interleaves them in exactly this order.
     */
    private int totalDealer = 0;
    private int activeDL = 0;
    private int terminatedDL = 0;
    private int balanceDL1500 = 0;
    private double dLBalance = 0;
    private int totalFOS = 0;
    private int activeFOS = 0;
    private int pendingFOS = 0;
    private double fOSBalance = 0;

    /**
     * noofDealerTagged is an int, while nACHEnabled is stored as a double like the amounts around
     * it. Its parcel slot is therefore eight bytes, and any reader must treat it as a double.
     */
    private int noofDealerTagged = 0;
    private double minOrderAmount = 0;
    private double perDayUTL = 0;
    private double nACHEnabled = 0;
    private double nACHIntimationAmt = 0;
    private double nACHActionAmt = 0;
    private String nACHAutoDebitDate = "";

    /**
     * These names differ from the earlier mtd/ystd/ftd fields only by capital letters, yet they
     * are separate fields with separate getters. For example, getMtdUTLAmt returns mtdUTLAmt, but
     * getmTDUTLAmt returns mTDUTLAmt, so the two values can differ.
     */
    private double mTDPRIAmt = 0;
    private int mTDPRICount = 0;
    private double mTDUTLAmt = 0;
    private int mTDUTLCount = 0;

    private double ySTDPRIAmt = 0;
    private int ySTDPRICount = 0;
    private double ySTDUTLAmt = 0;
    private int ySTDUTLCount = 0;

    private double fTDPRIAmt = 0;
    private int fTDPRICount = 0;
    private double fTDUTLAmt = 0;
    private int fTDUTLCount = 0;

    /**
     * Leaves every field at its declared default: zero for numbers and an empty string for the two
     * String fields.
     */
    public DSDLDashboardKPI() {

    }

    /**
     * Reads fields in the exact order and type that writeToParcel writes them. Parcel stores no
     * field names, so any mismatch shifts every later read. For example, if an int were written
     * after entityID but not read here, respectiveMasterID would receive that int and each
     * following field would be misaligned.
     */
    protected DSDLDashboardKPI(Parcel in) {
        // Takes the value as written, so a null entityType on the sending side arrives as null and
        // not as the empty default.
        entityType = in.readString();
        entityID = in.readInt();
        respectiveMasterID = in.readInt();
        mtdSECAmt = in.readDouble();
        mtdSECCount = in.readInt();
        mtdUTLAmt = in.readDouble();
        mtdUTLCount = in.readInt();
        ystdSECAmt = in.readDouble();
        ystdSECCount = in.readInt();
        ystdUTLAmt = in.readDouble();
        ystdUTLCount = in.readInt();
        ftdSECAmt = in.readDouble();
        ftdSECCount = in.readInt();
        ftdUTLAmt = in.readDouble();
        ftdUTLCount = in.readInt();

        // The dealer/FOS block starts here, right after ftdUTLCount. That matches the write side,
        // where totalDealer also follows ftdUTLCount.
        totalDealer = in.readInt();
        activeDL = in.readInt();
        terminatedDL = in.readInt();
        balanceDL1500 = in.readInt();
        dLBalance = in.readDouble();
        totalFOS = in.readInt();
        activeFOS = in.readInt();
        pendingFOS = in.readInt();
        fOSBalance = in.readDouble();
        noofDealerTagged = in.readInt();
        minOrderAmount = in.readDouble();
        perDayUTL = in.readDouble();
        // Read with readDouble because writeToParcel uses writeDouble for this field. Reading it
        // as an int would consume the wrong number of bytes.
        nACHEnabled = in.readDouble();
        nACHIntimationAmt = in.readDouble();
        nACHActionAmt = in.readDouble();
        // The second and last String in the layout. Like entityType, it can come back null if null
        // was written.
        nACHAutoDebitDate = in.readString();

        // The capitalised-prefix PRI/UTL blocks close the layout, in month, then ystd, then ftd
        // order, matching the final section of writeToParcel.
        mTDPRIAmt = in.readDouble();
        mTDPRICount = in.readInt();
        mTDUTLAmt = in.readDouble();
        mTDUTLCount = in.readInt();

        ySTDPRIAmt = in.readDouble();
        ySTDPRICount = in.readInt();
        ySTDUTLAmt = in.readDouble();
        ySTDUTLCount = in.readInt();

        fTDPRIAmt = in.readDouble();
        fTDPRICount = in.readInt();
        fTDUTLAmt = in.readDouble();
        fTDUTLCount = in.readInt();
    }

    /**
     * The getters return stored values as they are, with no rounding, formatting or defaulting.
     * The class derives no totals or ratios from its fields.
     */
    public int getActiveDL() {
        return activeDL;
    }

    public int getActiveFOS() {
        return activeFOS;
    }

    public int getBalanceDL1500() {
        return balanceDL1500;
    }

    public int getEntityID() {
        return entityID;
    }

    public String getEntityType() {
        return entityType;
    }

    public double getFtdSECAmt() {
        return ftdSECAmt;
    }

    public int getFtdSECCount() {
        return ftdSECCount;
    }

    public double getFtdUTLAmt() {
        return ftdUTLAmt;
    }

    public int getFtdUTLCount() {
        return ftdUTLCount;
    }

    public double getMinOrderAmount() {
        return minOrderAmount;
    }

    public double getMtdSECAmt() {
        return mtdSECAmt;
    }

    public int getMtdSECCount() {
        return mtdSECCount;
    }

    public double getMtdUTLAmt() {
        return mtdUTLAmt;
    }

    public int getMtdUTLCount() {
        return mtdUTLCount;
    }

    public int getNoofDealerTagged() {
        return noofDealerTagged;
    }

    public int getPendingFOS() {
        return pendingFOS;
    }

    public double getPerDayUTL() {
        return perDayUTL;
    }

    public int getRespectiveMasterID() {
        return respectiveMasterID;
    }

    public int getTerminatedDL() {
        return terminatedDL;
    }

    public int getTotalDealer() {
        return totalDealer;
    }

    public int getTotalFOS() {
        return totalFOS;
    }

    public double getYstdSECAmt() {
        return ystdSECAmt;
    }

    public int getYstdSECCount() {
        return ystdSECCount;
    }

    public double getYstdUTLAmt() {
        return ystdUTLAmt;
    }

    public int getYstdUTLCount() {
        return ystdUTLCount;
    }

    /**
     * The lower-case letter after "get" follows the field's own spelling, for example getdLBalance
     * for dLBalance. Code that finds accessors by name must use this exact casing.
     */
    public double getdLBalance() {
        return dLBalance;
    }

    public double getfOSBalance() {
        return fOSBalance;
    }

    public double getfTDPRIAmt() {
        return fTDPRIAmt;
    }

    public int getfTDPRICount() {
        return fTDPRICount;
    }

    public double getfTDUTLAmt() {
        return fTDUTLAmt;
    }

    public int getfTDUTLCount() {
        return fTDUTLCount;
    }

    public double getmTDPRIAmt() {
        return mTDPRIAmt;
    }

    public int getmTDPRICount() {
        return mTDPRICount;
    }

    public double getmTDUTLAmt() {
        return mTDUTLAmt;
    }

    public int getmTDUTLCount() {
        return mTDUTLCount;
    }

    public double getnACHActionAmt() {
        return nACHActionAmt;
    }

    public String getnACHAutoDebitDate() {
        return nACHAutoDebitDate;
    }

    public double getnACHEnabled() {
        return nACHEnabled;
    }

    public double getnACHIntimationAmt() {
        return nACHIntimationAmt;
    }

    public double getySTDPRIAmt() {
        return ySTDPRIAmt;
    }

    public int getySTDPRICount() {
        return ySTDPRICount;
    }

    public double getySTDUTLAmt() {
        return ySTDUTLAmt;
    }

    public int getySTDUTLCount() {
        return ySTDUTLCount;
    }

    /**
     * The setters assign their arguments directly, with no range or null checks. Negative counts,
     * NaN amounts or null strings are stored and later parcelled as given.
     */
    public void setActiveDL(int activeDL) {
        this.activeDL = activeDL;
    }

    public void setActiveFOS(int activeFOS) {
        this.activeFOS = activeFOS;
    }

    public void setBalanceDL1500(int balanceDL1500) {
        this.balanceDL1500 = balanceDL1500;
    }

    public void setEntityID(int entityID) {
        this.entityID = entityID;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setFtdSECAmt(double ftdSECAmt) {
        this.ftdSECAmt = ftdSECAmt;
    }

    public void setFtdSECCount(int ftdSECCount) {
        this.ftdSECCount = ftdSECCount;
    }

    public void setFtdUTLAmt(double ftdUTLAmt) {
        this.ftdUTLAmt = ftdUTLAmt;
    }

    public void setFtdUTLCount(int ftdUTLCount) {
        this.ftdUTLCount = ftdUTLCount;
    }

    public void setMinOrderAmount(double minOrderAmount) {
        this.minOrderAmount = minOrderAmount;
    }

    public void setMtdSECAmt(double mtdSECAmt) {
        this.mtdSECAmt = mtdSECAmt;
    }

    public void setMtdSECCount(int mtdSECCount) {
        this.mtdSECCount = mtdSECCount;
    }

    public void setMtdUTLAmt(double mtdUTLAmt) {
        this.mtdUTLAmt = mtdUTLAmt;
    }

    public void setMtdUTLCount(int mtdUTLCount) {
        this.mtdUTLCount = mtdUTLCount;
    }

    public void setNoofDealerTagged(int noofDealerTagged) {
        this.noofDealerTagged = noofDealerTagged;
    }

    public void setPendingFOS(int pendingFOS) {
        this.pendingFOS = pendingFOS;
    }

    public void setPerDayUTL(double perDayUTL) {
        this.perDayUTL = perDayUTL;
    }

    public void setRespectiveMasterID(int respectiveMasterID) {
        this.respectiveMasterID = respectiveMasterID;
    }

    public void setTerminatedDL(int terminatedDL) {
        this.terminatedDL = terminatedDL;
    }

    public void setTotalDealer(int totalDealer) {
        this.totalDealer = totalDealer;
    }

    public void setTotalFOS(int totalFOS) {
        this.totalFOS = totalFOS;
    }

    public void setYstdSECAmt(double ystdSECAmt) {
        this.ystdSECAmt = ystdSECAmt;
    }

    public void setYstdSECCount(int ystdSECCount) {
        this.ystdSECCount = ystdSECCount;
    }

    public void setYstdUTLAmt(double ystdUTLAmt) {
        this.ystdUTLAmt = ystdUTLAmt;
    }

    public void setYstdUTLCount(int ystdUTLCount) {
        this.ystdUTLCount = ystdUTLCount;
    }

    public void setdLBalance(double dLBalance) {
        this.dLBalance = dLBalance;
    }

    public void setfOSBalance(double fOSBalance) {
        this.fOSBalance = fOSBalance;
    }

    public void setfTDPRIAmt(double fTDPRIAmt) {
        this.fTDPRIAmt = fTDPRIAmt;
    }

    public void setfTDPRICount(int fTDPRICount) {
        this.fTDPRICount = fTDPRICount;
    }

    public void setfTDUTLAmt(double fTDUTLAmt) {
        this.fTDUTLAmt = fTDUTLAmt;
    }

    public void setfTDUTLCount(int fTDUTLCount) {
        this.fTDUTLCount = fTDUTLCount;
    }

    public void setmTDPRIAmt(double mTDPRIAmt) {
        this.mTDPRIAmt = mTDPRIAmt;
    }

    public void setmTDPRICount(int mTDPRICount) {
        this.mTDPRICount = mTDPRICount;
    }

    public void setmTDUTLAmt(double mTDUTLAmt) {
        this.mTDUTLAmt = mTDUTLAmt;
    }

    public void setmTDUTLCount(int mTDUTLCount) {
        this.mTDUTLCount = mTDUTLCount;
    }

    public void setnACHActionAmt(double nACHActionAmt) {
        this.nACHActionAmt = nACHActionAmt;
    }

    /**
     * Accepts null. writeToParcel then writes a null String, and the receiving side reads null
     * instead of the empty-string default.
     */
    public void setnACHAutoDebitDate(String nACHAutoDebitDate) {
        this.nACHAutoDebitDate = nACHAutoDebitDate;
    }

    public void setnACHEnabled(double nACHEnabled) {
        this.nACHEnabled = nACHEnabled;
    }

    public void setnACHIntimationAmt(double nACHIntimationAmt) {
        this.nACHIntimationAmt = nACHIntimationAmt;
    }

    public void setySTDPRIAmt(double ySTDPRIAmt) {
        this.ySTDPRIAmt = ySTDPRIAmt;
    }

    public void setySTDPRICount(int ySTDPRICount) {
        this.ySTDPRICount = ySTDPRICount;
    }

    public void setySTDUTLAmt(double ySTDUTLAmt) {
        this.ySTDUTLAmt = ySTDUTLAmt;
    }

    public void setySTDUTLCount(int ySTDUTLCount) {
        this.ySTDUTLCount = ySTDUTLCount;
    }

    /**
     * Returns 0 because no field is a file descriptor, so the framework does not need to treat the
     * Parcel specially.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is unused; the same fields are written whatever the flags. Any field
     * added to the class must be written here and read in the Parcel constructor at the same
     * position, or it will not survive the trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(entityType);
        dest.writeInt(entityID);
        dest.writeInt(respectiveMasterID);
        dest.writeDouble(mtdSECAmt);
        dest.writeInt(mtdSECCount);
        dest.writeDouble(mtdUTLAmt);
        dest.writeInt(mtdUTLCount);
        dest.writeDouble(ystdSECAmt);
        dest.writeInt(ystdSECCount);
        dest.writeDouble(ystdUTLAmt);
        dest.writeInt(ystdUTLCount);
        dest.writeDouble(ftdSECAmt);
        dest.writeInt(ftdSECCount);
        dest.writeDouble(ftdUTLAmt);
        dest.writeInt(ftdUTLCount);

        // The write sequence for the dealer block must stay aligned with the constructor's reads,
        // from totalDealer through nACHAutoDebitDate.
        dest.writeInt(totalDealer);
        dest.writeInt(activeDL);
        dest.writeInt(terminatedDL);
        dest.writeInt(balanceDL1500);
        dest.writeDouble(dLBalance);
        dest.writeInt(totalFOS);
        dest.writeInt(activeFOS);
        dest.writeInt(pendingFOS);
        dest.writeDouble(fOSBalance);
        dest.writeInt(noofDealerTagged);
        dest.writeDouble(minOrderAmount);
        dest.writeDouble(perDayUTL);
        dest.writeDouble(nACHEnabled);
        dest.writeDouble(nACHIntimationAmt);
        dest.writeDouble(nACHActionAmt);
        dest.writeString(nACHAutoDebitDate);

        // The last twelve writes repeat one pattern, a double amount then an int count, for PRI
        // and UTL in each period. Swapping any pair would misalign every later read.
        dest.writeDouble(mTDPRIAmt);
        dest.writeInt(mTDPRICount);
        dest.writeDouble(mTDUTLAmt);
        dest.writeInt(mTDUTLCount);

        dest.writeDouble(ySTDPRIAmt);
        dest.writeInt(ySTDPRICount);
        dest.writeDouble(ySTDUTLAmt);
        dest.writeInt(ySTDUTLCount);

        dest.writeDouble(fTDPRIAmt);
        dest.writeInt(fTDPRICount);
        dest.writeDouble(fTDUTLAmt);
        dest.writeInt(fTDUTLCount);
    }
}
