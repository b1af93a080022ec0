/*
 * Holds one channel record of fourteen fields that Gson fills from the JSON keys named in each
 * @SerializedName, and that Android can pass between components as a Parcelable. Gson writes the
 * fields directly, and the setters let other code build or change a record. writeToParcel and the
 * Parcel constructor flatten and rebuild the fields in one fixed order that both must share, and
 * CREATOR is how Android reaches that constructor when it reads a record back.
 */
package in.evrolor.model.GetGainLossSubsPack;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result implements Parcelable{
    @Expose
    @SerializedName("ChannelCategory")
    private String ChannelCategory;
    /**
     * Declared as a primitive int, so a JSON reply without ChannelID leaves it at 0 rather than
     * null; ServiceID below behaves the same way.
     */
    @Expose
    @SerializedName("ChannelID")
    private int ChannelID;
    @Expose
    @SerializedName("ChannelImagePath")
    private String ChannelImagePath;
    @Expose
    @SerializedName("ChannelName")
    private String ChannelName;
    @Expose
    @SerializedName("ChannelPrice")
    private String ChannelPrice;
    @Expose
    @SerializedName("ChannelType")
    private String ChannelType;
    @Expose
    @SerializedName("Genre")
    private String Genre;
    @Expose
    @SerializedName("IsGainOrLoss")
    private String IsGainOrLoss;
    @Expose
    @SerializedName("LCN")
    private String LCN;
    @Expose
    @SerializedName("OldLCNName")
    private String OldLCNName;
    @Expose
    @SerializedName("SMSCode")
    private String SMSCode;
    @Expose
    @SerializedName("Satellite")
    private String Satellite;
    @Expose
    @SerializedName("ServiceID")
    private int ServiceID;
    @Expose
    @SerializedName("TP")
    private String TP;

    public String getChannelCategory() {
        return this.ChannelCategory;
    }

    public int getChannelID() {
        return this.ChannelID;
    }

    public String getChannelImagePath() {
        return this.ChannelImagePath;
    }

    public String getChannelName() {
        return this.ChannelName;
    }

    public String getChannelPrice() {
        return this.ChannelPrice;
    }

    public String getChannelType() {
        return this.ChannelType;
    }

    public String getGenre() {
        return this.Genre;
    }

    public String getIsGainOrLoss() {
        return this.IsGainOrLoss;
    }

    public String getLCN() {
        return this.LCN;
    }

    public String getOldLCNName() {
        return this.OldLCNName;
    }

    public String getSMSCode() {
        return this.SMSCode;
    }

    public String getSatellite() {
        return this.Satellite;
    }

    public int getServiceID() {
        return this.ServiceID;
    }

    public String getTP() {
        return this.TP;
    }

    public void setChannelCategory(String ChannelCategory) {
        this.ChannelCategory = ChannelCategory;
    }

    public void setChannelID(int ChannelID) {
        this.ChannelID = ChannelID;
    }

    public void setChannelImagePath(String ChannelImagePath) {
        this.ChannelImagePath = ChannelImagePath;
    }

    public void setChannelName(String ChannelName) {
        this.ChannelName = ChannelName;
    }

    public void setChannelPrice(String ChannelPrice) {
        this.ChannelPrice = ChannelPrice;
    }

    public void setChannelType(String ChannelType) {
        this.ChannelType = ChannelType;
    }

    public void setGenre(String Genre) {
        this.Genre = Genre;
    }

    public void setIsGainOrLoss(String IsGainOrLoss) {
        this.IsGainOrLoss = IsGainOrLoss;
    }

    public void setLCN(String LCN) {
        this.LCN = LCN;
    }

    public void setOldLCNName(String OldLCNName) {
        this.OldLCNName = OldLCNName;
    }

    public void setSMSCode(String SMSCode) {
        this.SMSCode = SMSCode;
    }

    public void setSatellite(String Satellite) {
        this.Satellite = Satellite;
    }

    public void setServiceID(int ServiceID) {
        this.ServiceID = ServiceID;
    }

    public void setTP(String TP) {
        this.TP = TP;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ChannelID);
        dest.writeString(this.ChannelName);
        dest.writeString(this.ChannelImagePath);
        dest.writeString(this.LCN);
        dest.writeInt(this.ServiceID);
        dest.writeString(this.SMSCode);
        dest.writeString(this.OldLCNName);
        dest.writeString(this.Satellite);
        dest.writeString(this.TP);
        dest.writeString(this.Genre);
        dest.writeString(this.ChannelType);
        dest.writeString(this.ChannelCategory);
        dest.writeString(this.ChannelPrice);
        dest.writeString(this.IsGainOrLoss);
    }

    /**
     * Gson builds records through this no-arg constructor, so the int fields start at 0 and the
     * strings at null until a JSON key fills them.
     */
    public Result() {
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them. The flags given to
     * writeToParcel are never used, so the written bytes depend only on the field values.
     */
    protected Result(Parcel in) {
        this.ChannelID = in.readInt();
        this.ChannelName = in.readString();
        this.ChannelImagePath = in.readString();
        this.LCN = in.readString();
        this.ServiceID = in.readInt();
        this.SMSCode = in.readString();
        this.OldLCNName = in.readString();
        this.Satellite = in.readString();
        this.TP = in.readString();
        this.Genre = in.readString();
        this.ChannelType = in.readString();
        this.ChannelCategory = in.readString();
        this.ChannelPrice = in.readString();
        this.IsGainOrLoss = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling a Result, so
     * the name must not change. createFromParcel hands the parcel to the protected constructor,
     * and newArray returns an array of the requested size whose slots are all null.
     */
    public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
        @Override
        public Result createFromParcel(Parcel source) {
            return new Result(source);
        }

        @Override
        public Result[] newArray(int size) {
            return new Result[size];
        }
    };
}
