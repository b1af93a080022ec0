package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import g9.a_2;
import g9.c_2;

import java.io.Serializable;

/**
 * Implements both Serializable and Parcelable. The fields are public and also have getters and
 * setters, so either route can change them.
 */
public class NCFModelNested implements Serializable, Parcelable {

    @c_2("MigrationFlagMessage")
    @a_2
    public String migrationFlagMessage;
    /**
     * The numeric fields are Integer wrappers, so each may be null. Unboxing an unset one into an
     * int throws NullPointerException.
     */
    @c_2("MigrationFlagStatus")
    @a_2
    public Integer migrationFlagStatus;
    @c_2("NCFBreakup")
    @a_2
    public String nCFBreakup;
    @c_2("NCFLogic")
    @a_2
    public String nCFLogic;
    @c_2("NCF")
    @a_2
    public Integer nCF;
    @c_2("Op_Type")
    @a_2
    public Integer opType;
    @c_2("PackageName")
    @a_2
    public String packageName;
    @c_2("Packageid")
    @a_2
    public Integer packageid;
    @c_2("Packagetype")
    @a_2
    public String packagetype;
    @c_2("Price")
    @a_2
    public Integer price;
    @c_2("SchemeId")
    @a_2
    public Integer schemeId;
    @c_2("Smsid")
    @a_2
    public Integer smsid;
    @c_2("TotalPrice")
    @a_2
    public Integer totalPrice;
    @c_2("ZoneId")
    @a_2
    public Integer zoneId;

    /**
     * Public no-arg constructor; it leaves every field null.
     */
    public NCFModelNested() {
    }


    public String getMigrationFlagMessage() {
        return migrationFlagMessage;
    }

    public Integer getMigrationFlagStatus() {
        return migrationFlagStatus;
    }

    public Integer getOpType() {
        return opType;
    }

    public String getPackageName() {
        return packageName;
    }

    public Integer getPackageid() {
        return packageid;
    }

    public String getPackagetype() {
        return packagetype;
    }

    public Integer getPrice() {
        return price;
    }

    public Integer getSchemeId() {
        return schemeId;
    }

    public Integer getSmsid() {
        return smsid;
    }

    public Integer getTotalPrice() {
        return totalPrice;
    }

    public Integer getZoneId() {
        return zoneId;
    }

    public Integer getnCF() {
        return nCF;
    }

    public String getnCFBreakup() {
        return nCFBreakup;
    }

    public String getnCFLogic() {
        return nCFLogic;
    }

    public void setMigrationFlagMessage(String migrationFlagMessage) {
        this.migrationFlagMessage = migrationFlagMessage;
    }

    public void setMigrationFlagStatus(Integer migrationFlagStatus) {
        this.migrationFlagStatus = migrationFlagStatus;
    }

    public void setOpType(Integer opType) {
        this.opType = opType;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPackageid(Integer packageid) {
        this.packageid = packageid;
    }

    public void setPackagetype(String packagetype) {
        this.packagetype = packagetype;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setSchemeId(Integer schemeId) {
        this.schemeId = schemeId;
    }

    public void setSmsid(Integer smsid) {
        this.smsid = smsid;
    }

    public void setTotalPrice(Integer totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setZoneId(Integer zoneId) {
        this.zoneId = zoneId;
    }

    public void setnCF(Integer nCF) {
        this.nCF = nCF;
    }

    public void setnCFBreakup(String nCFBreakup) {
        this.nCFBreakup = nCFBreakup;
    }

    public void setnCFLogic(String nCFLogic) {
        this.nCFLogic = nCFLogic;
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here differs from the field declaration order. The parcel constructor must
     * read in this same order, field for field, or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.packagetype);
        // writeValue is used for the Integer fields because it records a null and readValue
        // returns it as null; writeInt could not carry a null.
        dest.writeValue(this.packageid);
        dest.writeString(this.packageName);
        dest.writeValue(this.price);
        dest.writeValue(this.schemeId);
        dest.writeValue(this.opType);
        dest.writeValue(this.smsid);
        dest.writeValue(this.zoneId);
        dest.writeValue(this.migrationFlagStatus);
        dest.writeString(this.migrationFlagMessage);
        dest.writeValue(this.totalPrice);
        dest.writeValue(this.nCF);
        dest.writeString(this.nCFBreakup);
        dest.writeString(this.nCFLogic);
    }

    /**
     * Reads back in the order writeToParcel wrote. readValue yields an Integer or null, hence the
     * casts.
     */
    protected NCFModelNested(Parcel in) {
        this.packagetype = in.readString();
        this.packageid = (Integer) in.readValue(Integer.class.getClassLoader());
        this.packageName = in.readString();
        this.price = (Integer) in.readValue(Integer.class.getClassLoader());
        this.schemeId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.opType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.smsid = (Integer) in.readValue(Integer.class.getClassLoader());
        this.zoneId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.migrationFlagStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.migrationFlagMessage = in.readString();
        this.totalPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        this.nCF = (Integer) in.readValue(Integer.class.getClassLoader());
        this.nCFBreakup = in.readString();
        this.nCFLogic = in.readString();
    }

    public static final Parcelable.Creator<NCFModelNested> CREATOR = new Parcelable.Creator<NCFModelNested>() {
        @Override
        public NCFModelNested createFromParcel(Parcel source) {
            return new NCFModelNested(source);
        }

        @Override
        public NCFModelNested[] newArray(int size) {
            return new NCFModelNested[size];
        }
    };
}
