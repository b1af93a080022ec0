/*
 * Describes one package with its price, total price, NCF amount and breakup text, scheme, zone and
 * migration flag. Gson parses it from JSON, and it is passed between Android components as a
 * Parcelable. It also implements Serializable, and Java serialization writes every field by
 * default. Getters and setters are plain field access with no checks, and the public fields can
 * also be set directly.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NCFModelNested implements Serializable, Parcelable {

    @SerializedName("MigrationFlagMessage")
    @Expose
    public String migrationFlagMessage;
    @SerializedName("MigrationFlagStatus")
    @Expose
    public Integer migrationFlagStatus;
    @SerializedName("NCFBreakup")
    @Expose
    public String nCFBreakup;
    @SerializedName("NCFLogic")
    @Expose
    public String nCFLogic;
    @SerializedName("NCF")
    @Expose
    public Integer nCF;
    @SerializedName("Op_Type")
    @Expose
    public Integer opType;
    @SerializedName("PackageName")
    @Expose
    public String packageName;
    @SerializedName("Packageid")
    @Expose
    public Integer packageid;
    @SerializedName("Packagetype")
    @Expose
    public String packagetype;
    @SerializedName("Price")
    @Expose
    public Integer price;
    @SerializedName("SchemeId")
    @Expose
    public Integer schemeId;
    @SerializedName("Smsid")
    @Expose
    public Integer smsid;
    @SerializedName("TotalPrice")
    @Expose
    public Integer totalPrice;
    @SerializedName("ZoneId")
    @Expose
    public Integer zoneId;

    /**
     * Public no-argument constructor used by Gson and by callers building the object by hand. All
     * fields start as null.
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
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings use writeString and Integers use writeValue, and both accept null. writeValue
        // also records a type tag, so readValue can give back either null or an Integer.
        dest.writeString(this.packagetype);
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
     * Reads in the write order, which differs from declaration order: packagetype, packageid,
     * packageName, price, schemeId, opType, smsid, zoneId, migrationFlagStatus,
     * migrationFlagMessage, totalPrice, nCF, nCFBreakup, nCFLogic. A new field must go at the same
     * position on both sides, or every later field is read from the wrong slot.
     */
    protected NCFModelNested(Parcel in) {
        this.packagetype = in.readString();
        // readValue returns Object, so the cast is needed. Integer's class loader is enough here
        // because only boxed Integers or null were written.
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

    /**
     * CREATOR is the static field the Android framework looks up to rebuild instances and arrays
     * from a Parcel.
     */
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
