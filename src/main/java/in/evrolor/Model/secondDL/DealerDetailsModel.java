/*
 * Holds one dealer record as plain fields and lets Android pass it between components as a
 * Parcelable. writeToParcel and the Parcel constructor move the nine fields in one fixed order,
 * and CREATOR rebuilds instances from that stream, so the two lists must change together. Numeric
 * fields start at 0 and text fields at an empty string until a setter or the Parcel overwrites
 * them.
 */
package in.evrolor.model.secondDL;

import android.os.Parcel;
import android.os.Parcelable;

public class DealerDetailsModel implements Parcelable{

    private int CompanyID=0;
    private int EntityID=0;
    private String DealerName="";
    private String MobileNoTransaction="";
    private int DSID=0;
    private int FOSID=0;
    /**
     * AccountBalance is a whole-number int, so a balance with a fractional part cannot be held
     * here, and the Parcel carries it as an int as well.
     */
    private int AccountBalance=0;
    private String EntityType="";
    /**
     * IsActive is an int flag rather than a boolean; nothing in this class gives particular values
     * a meaning.
     */
    private int IsActive=0;

    public int getAccountBalance() {
        return AccountBalance;
    }

    public int getCompanyID() {
        return CompanyID;
    }

    public int getDSID() {
        return DSID;
    }

    public String getDealerName() {
        return DealerName;
    }

    public int getEntityID() {
        return EntityID;
    }

    public String getEntityType() {
        return EntityType;
    }

    public int getFOSID() {
        return FOSID;
    }

    public int getIsActive() {
        return IsActive;
    }

    public String getMobileNoTransaction() {
        return MobileNoTransaction;
    }

    public void setAccountBalance(int accountBalance) {
        AccountBalance = accountBalance;
    }

    public void setCompanyID(int companyID) {
        CompanyID = companyID;
    }

    public void setDSID(int DSID) {
        this.DSID = DSID;
    }

    public void setDealerName(String dealerName) {
        DealerName = dealerName;
    }

    public void setEntityID(int entityID) {
        EntityID = entityID;
    }

    public void setEntityType(String entityType) {
        EntityType = entityType;
    }

    public void setFOSID(int FOSID) {
        this.FOSID = FOSID;
    }

    public void setIsActive(int isActive) {
        IsActive = isActive;
    }

    public void setMobileNoTransaction(String mobileNoTransaction) {
        MobileNoTransaction = mobileNoTransaction;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so no special-content bits are
        // reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is CompanyID, EntityID, DealerName, MobileNoTransaction, DSID, FOSID,
        // AccountBalance, EntityType, IsActive. A Parcel stores no field names, so the constructor
        // below must read in exactly this order or values land in the wrong fields.
        dest.writeInt(this.CompanyID);
        dest.writeInt(this.EntityID);
        dest.writeString(this.DealerName);
        dest.writeString(this.MobileNoTransaction);
        dest.writeInt(this.DSID);
        dest.writeInt(this.FOSID);
        dest.writeInt(this.AccountBalance);
        dest.writeString(this.EntityType);
        dest.writeInt(this.IsActive);
    }

    public DealerDetailsModel() {
    }

    /**
     * Reads back in the write order; a string that was written as null comes back as null and
     * replaces the empty-string default.
     */
    protected DealerDetailsModel(Parcel in) {
        this.CompanyID = in.readInt();
        this.EntityID = in.readInt();
        this.DealerName = in.readString();
        this.MobileNoTransaction = in.readString();
        this.DSID = in.readInt();
        this.FOSID = in.readInt();
        this.AccountBalance = in.readInt();
        this.EntityType = in.readString();
        this.IsActive = in.readInt();
    }

    /**
     * Android looks up this static CREATOR by name to unparcel the class; newArray only allocates
     * an array of nulls for the framework to fill.
     */
    public static final Parcelable.Creator<DealerDetailsModel> CREATOR = new Parcelable.Creator<DealerDetailsModel>() {
        @Override
        public DealerDetailsModel createFromParcel(Parcel source) {
            return new DealerDetailsModel(source);
        }

        @Override
        public DealerDetailsModel[] newArray(int size) {
            return new DealerDetailsModel[size];
        }
    };
}
