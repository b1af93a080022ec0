/*
 * Carries summary figures for a pair of entities, one marked From and one marked To: ids, names,
 * balances, totals and ftd/mtd counts and amounts. It implements Parcelable so Android can flatten
 * it into a Parcel and rebuild it. writeToParcel writes the sixteen fields in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order; the two
 * must stay in step. The public no-argument constructor followed by setters is the other way to
 * build one.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EntityTranSummary implements Parcelable {
    /**
     * Android looks up this static CREATOR field by name when unparceling. createFromParcel
     * delegates to the protected constructor, and newArray only allocates an array of nulls of the
     * requested size.
     */
    public static final Creator<in.evrolor.model.EntityTranSummary> CREATOR = new Creator<EntityTranSummary>() {
        @Override
        public EntityTranSummary createFromParcel(Parcel in) {
            return new EntityTranSummary(in);
        }

        @Override
        public EntityTranSummary[] newArray(int size) {
            return new EntityTranSummary[size];
        }
    };
    private int entityIdTo;
    private String entityNameTo;
    private int entityIdFrom;
    private String entityNameFrom;
    private String userIdTo;
    private String entityToMobileNo;
    private double entityFromCrBalance;
    private double entityToCrBalance;
    private int TotalTrCount;
    private double TotalTrAmount;
    private int ftdCount;
    /**
     * ftdAmount and mtdAmount are strings, unlike the double TotalTrAmount, so they are parceled
     * with writeString/readString and hold whatever text the setter received.
     */
    private String ftdAmount;
    private int mtdCount;
    private String mtdAmount;
    private int ftdActivationCount;
    private int mtdActivationCount;

    public EntityTranSummary() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them, because a Parcel carries no
     * field names. Swapping two reads of the same type, for example entityFromCrBalance and
     * entityToCrBalance (both doubles), would silently exchange the two balances rather than fail.
     */
    protected EntityTranSummary(Parcel in) {
        entityIdTo = in.readInt();
        entityNameTo = in.readString();
        entityIdFrom = in.readInt();
        entityNameFrom = in.readString();
        userIdTo = in.readString();
        entityToMobileNo = in.readString();
        entityFromCrBalance = in.readDouble();
        entityToCrBalance = in.readDouble();
        // Types must line up as well as order: reading an int where a double was written would
        // misalign every read after it.
        TotalTrCount = in.readInt();
        TotalTrAmount = in.readDouble();
        ftdCount = in.readInt();
        ftdAmount = in.readString();
        mtdCount = in.readInt();
        mtdAmount = in.readString();
        ftdActivationCount = in.readInt();
        mtdActivationCount = in.readInt();
    }

    public double getEntityFromCrBalance() {
        return entityFromCrBalance;
    }

    public int getEntityIdFrom() {
        return entityIdFrom;
    }

    public int getEntityIdTo() {
        return entityIdTo;
    }

    public String getEntityNameFrom() {
        return entityNameFrom;
    }

    public String getEntityNameTo() {
        return entityNameTo;
    }

    public double getEntityToCrBalance() {
        return entityToCrBalance;
    }

    public String getEntityToMobileNo() {
        return entityToMobileNo;
    }

    public int getFtdActivationCount() {
        return ftdActivationCount;
    }

    public String getFtdAmount() {
        return ftdAmount;
    }

    public int getFtdCount() {
        return ftdCount;
    }

    public int getMtdActivationCount() {
        return mtdActivationCount;
    }

    public String getMtdAmount() {
        return mtdAmount;
    }

    public int getMtdCount() {
        return mtdCount;
    }

    public double getTotalTrAmount() {
        return TotalTrAmount;
    }

    public int getTotalTrCount() {
        return TotalTrCount;
    }

    public String getUserIdTo() {
        return userIdTo;
    }

    public void setEntityFromCrBalance(double entityFromCrBalance) {
        this.entityFromCrBalance = entityFromCrBalance;
    }

    public void setEntityIdFrom(int entityIdFrom) {
        this.entityIdFrom = entityIdFrom;
    }

    public void setEntityIdTo(int entityIdTo) {
        this.entityIdTo = entityIdTo;
    }

    public void setEntityNameFrom(String entityNameFrom) {
        this.entityNameFrom = entityNameFrom;
    }

    public void setEntityNameTo(String entityNameTo) {
        this.entityNameTo = entityNameTo;
    }

    public void setEntityToCrBalance(double entityToCrBalance) {
        this.entityToCrBalance = entityToCrBalance;
    }

    public void setEntityToMobileNo(String entityToMobileNo) {
        this.entityToMobileNo = entityToMobileNo;
    }

    public void setFtdActivationCount(int ftdActivationCount) {
        this.ftdActivationCount = ftdActivationCount;
    }

    public void setFtdAmount(String ftdAmount) {
        this.ftdAmount = ftdAmount;
    }

    public void setFtdCount(int ftdCount) {
        this.ftdCount = ftdCount;
    }

    public void setMtdActivationCount(int mtdActivationCount) {
        this.mtdActivationCount = mtdActivationCount;
    }

    public void setMtdAmount(String mtdAmount) {
        this.mtdAmount = mtdAmount;
    }

    public void setMtdCount(int mtdCount) {
        this.mtdCount = mtdCount;
    }

    public void setTotalTrAmount(double totalTrAmount) {
        TotalTrAmount = totalTrAmount;
    }

    public void setTotalTrCount(int totalTrCount) {
        TotalTrCount = totalTrCount;
    }

    public void setUserIdTo(String userIdTo) {
        this.userIdTo = userIdTo;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parceled data contains no file descriptors; all sixteen
        // fields are ints, doubles or strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(entityIdTo);
        dest.writeString(entityNameTo);
        dest.writeInt(entityIdFrom);
        dest.writeString(entityNameFrom);
        dest.writeString(userIdTo);
        dest.writeString(entityToMobileNo);
        dest.writeDouble(entityFromCrBalance);
        dest.writeDouble(entityToCrBalance);
        dest.writeInt(TotalTrCount);
        dest.writeDouble(TotalTrAmount);
        dest.writeInt(ftdCount);
        dest.writeString(ftdAmount);
        dest.writeInt(mtdCount);
        dest.writeString(mtdAmount);
        dest.writeInt(ftdActivationCount);
        dest.writeInt(mtdActivationCount);
    }
}
