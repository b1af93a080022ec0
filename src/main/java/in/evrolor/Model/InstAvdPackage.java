/*
 * Holds one package scheme as plain fields with getters and setters, plus a list of PackageRule
 * entries. It can travel between Android components as a Parcelable or through Java serialization.
 * writeToParcel and the Parcel constructor must visit the same fields in the same order, because a
 * parcel stores values by position only. CREATOR is what Android calls to rebuild an instance from
 * that parcel.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class InstAvdPackage implements Serializable,Parcelable
{
    /**
     * Every int field starts at 0 and every String field at an empty string, so a fresh object
     * holds no null text until a setter stores one.
     */
    private int SchemeId = 0;
    private String schemeName = "";
    private int  packageCode = 0;
    private int StateID = 0;
    private int ZoneID = 0;
    private int IsHD = 0;
    private int BizOps = 0;
    private String ModuleType = "";
    private String InfoMessage = "";
    private String RelatedAddons = "";
    private int packagePrice = 0;
    /**
     * Brand has no getter or setter and writeToParcel skips it, so every instance, including one
     * rebuilt from a parcel, holds this initializer value.
     */
    private String Brand = "DISHTV";
    /**
     * Starts as an empty list. It becomes null only if setmPackageRulesList is given null.
     */
    private ArrayList<PackageRule> mPackageRulesList = new ArrayList<PackageRule>();

    public int getBizOps() {
        return BizOps;
    }

    public String getInfoMessage() {
        return InfoMessage;
    }

    public int getIsHD() {
        return IsHD;
    }

    public String getModuleType() {
        return ModuleType;
    }

    public int getPackageCode() {
        return packageCode;
    }

    public int getPackagePrice() {
        return packagePrice;
    }

    public String getRelatedAddons() {
        return RelatedAddons;
    }

    public int getSchemeId() {
        return SchemeId;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public int getStateID() {
        return StateID;
    }

    public int getZoneID() {
        return ZoneID;
    }

    /**
     * Returns the live list, not a copy, so a caller that adds or removes rules changes this
     * package's state directly.
     */
    public ArrayList<PackageRule> getmPackageRulesList() {
        return mPackageRulesList;
    }

    public void setBizOps(int bizOps) {
        BizOps = bizOps;
    }

    public void setInfoMessage(String infoMessage) {
        InfoMessage = infoMessage;
    }

    public void setIsHD(int isHD) {
        IsHD = isHD;
    }

    public void setModuleType(String moduleType) {
        ModuleType = moduleType;
    }

    public void setPackageCode(int packageCode) {
        this.packageCode = packageCode;
    }

    public void setPackagePrice(int packagePrice) {
        this.packagePrice = packagePrice;
    }

    public void setRelatedAddons(String relatedAddons) {
        RelatedAddons = relatedAddons;
    }

    public void setSchemeId(int schemeId) {
        SchemeId = schemeId;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public void setStateID(int stateID) {
        StateID = stateID;
    }

    public void setZoneID(int zoneID) {
        ZoneID = zoneID;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through this object.
     */
    public void setmPackageRulesList(ArrayList<PackageRule> mPackageRulesList) {
        this.mPackageRulesList = mPackageRulesList;
    }

    /**
     * Returns only the scheme name, so anything that renders the object through toString shows
     * that name, or null if a null name was set.
     */
    @Override
    public String toString()
    {
        return schemeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the wire format: eleven scalar and string values, then the rule list through
     * writeList. A new field must be added at the same position here and in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.SchemeId);
        dest.writeString(this.schemeName);
        dest.writeInt(this.packageCode);
        dest.writeInt(this.StateID);
        dest.writeInt(this.ZoneID);
        dest.writeInt(this.IsHD);
        dest.writeInt(this.BizOps);
        dest.writeString(this.ModuleType);
        dest.writeString(this.InfoMessage);
        dest.writeString(this.RelatedAddons);
        dest.writeInt(this.packagePrice);
        dest.writeList(this.mPackageRulesList);
    }

    public InstAvdPackage() {
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them. A mismatch shifts every
     * later read onto the wrong value.
     */
    protected InstAvdPackage(Parcel in)
    {
        this.SchemeId = in.readInt();
        this.schemeName = in.readString();
        this.packageCode = in.readInt();
        this.StateID = in.readInt();
        this.ZoneID = in.readInt();
        this.IsHD = in.readInt();
        this.BizOps = in.readInt();
        this.ModuleType = in.readString();
        this.InfoMessage = in.readString();
        this.RelatedAddons = in.readString();
        this.packagePrice = in.readInt();
        // readList appends into an existing list, so a fresh one is created first. The PackageRule
        // class loader lets the parcel rebuild the list elements.
        this.mPackageRulesList = new ArrayList<PackageRule>();
        in.readList(this.mPackageRulesList, PackageRule.class.getClassLoader());
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to allocate typed arrays
     * while unparcelling.
     */
    public static final Parcelable.Creator<InstAvdPackage> CREATOR = new Parcelable.Creator<InstAvdPackage>() {
        @Override
        public InstAvdPackage createFromParcel(Parcel source) {
            return new InstAvdPackage(source);
        }

        @Override
        public InstAvdPackage[] newArray(int size) {
            return new InstAvdPackage[size];
        }
    };
}
