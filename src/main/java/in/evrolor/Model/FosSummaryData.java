/*
 * Carries one row of the summary list that Gson parses from the "Data" array of a FosData
 * response, and lets that row travel between Android components as a Parcelable. It is not an
 * ORMLite table. Fields are set from JSON keys fixed by @SerializedName, read through getters, and
 * written to and read from a Parcel in one shared order of ten values.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FosSummaryData implements  Parcelable{

    @Expose
    @SerializedName("EntityID")
    private int EntityID;
    @Expose
    @SerializedName("EntityName")
    private String EntityName;
    @Expose
    @SerializedName("EntityIDTo")
    private int EntityIDTo;
    @Expose
    @SerializedName("EntityCrBalance")
    private double EntityCrBalance;
    /**
     * FTD and MTD each have a TranCount, a TranAmount and a UniqueDLCount; numeric fields stay 0
     * when their key is missing from the JSON.
     */
    @Expose
    @SerializedName("FTDTranCount")
    private int FTDTranCount;
    @Expose
    @SerializedName("FTDTranAmount")
    private double FTDTranAmount;

    @Expose
    @SerializedName("FTDUniqueDLCount")
    private int FTDUniqueDLCount;


    @Expose
    @SerializedName("MTDTranCount")
    private int MTDTranCount;
    @Expose
    @SerializedName("MTDTranAmount")
    private double MTDTranAmount;

    @Expose
    @SerializedName("MTDUniqueDLCount")
    private int MTDUniqueDLCount;



    public double getEntityCrBalance() {
        return EntityCrBalance;
    }

    public int getEntityID() {
        return EntityID;
    }

    public int getEntityIDTo() {
        return EntityIDTo;
    }

    public String getEntityName() {
        return EntityName;
    }

    public double getFTDTranAmount() {
        return FTDTranAmount;
    }

    public int getFTDTranCount() {
        return FTDTranCount;
    }

    public int getFTDUniqueDLCount() {
        return FTDUniqueDLCount;
    }

    public double getMTDTranAmount() {
        return MTDTranAmount;
    }

    public int getMTDTranCount() {
        return MTDTranCount;
    }

    public int getMTDUniqueDLCount() {
        return MTDUniqueDLCount;
    }

    public void setEntityCrBalance(double entityCrBalance) {
        EntityCrBalance = entityCrBalance;
    }

    public void setEntityID(int entityID) {
        EntityID = entityID;
    }

    public void setEntityIDTo(int entityIDTo) {
        EntityIDTo = entityIDTo;
    }

    public void setEntityName(String entityName) {
        EntityName = entityName;
    }

    public void setFTDTranAmount(double FTDTranAmount) {
        this.FTDTranAmount = FTDTranAmount;
    }

    public void setFTDTranCount(int FTDTranCount) {
        this.FTDTranCount = FTDTranCount;
    }

    public void setFTDUniqueDLCount(int FTDUniqueDLCount) {
        this.FTDUniqueDLCount = FTDUniqueDLCount;
    }

    public void setMTDTranAmount(double MTDTranAmount) {
        this.MTDTranAmount = MTDTranAmount;
    }

    public void setMTDTranCount(int MTDTranCount) {
        this.MTDTranCount = MTDTranCount;
    }

    public void setMTDUniqueDLCount(int MTDUniqueDLCount) {
        this.MTDUniqueDLCount = MTDUniqueDLCount;
    }



    /**
     * This constructor is written out because declaring the Parcel constructor removes Java's
     * implicit default one; Gson and callers use it to create an empty row.
     */
    public  FosSummaryData()
    {

    }
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the ten fields in declaration order; the Parcel constructor below reads them back in
     * exactly this order and with these types, so both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(EntityID);
        dest.writeString(EntityName);
        dest.writeInt(EntityIDTo);
        dest.writeDouble(EntityCrBalance);
        dest.writeInt(FTDTranCount);
        dest.writeDouble(FTDTranAmount);
        dest.writeInt(FTDUniqueDLCount);
        dest.writeInt(MTDTranCount);
        dest.writeDouble(MTDTranAmount);
        dest.writeInt(MTDUniqueDLCount);

    }

    /**
     * Public, unlike the Parcel constructor in FOSEntityDetails, so code outside the Creator can
     * also build a row straight from a Parcel positioned at its first value.
     */
    public FosSummaryData(Parcel in){
        EntityID = in.readInt();
        EntityName = in.readString();
        EntityIDTo = in.readInt();
        EntityCrBalance = in.readDouble();
        FTDTranCount = in.readInt();
        FTDTranAmount = in.readDouble();
        FTDUniqueDLCount = in.readInt();
        MTDTranCount = in.readInt();
        MTDTranAmount = in.readDouble();
        MTDUniqueDLCount = in.readInt();

    }

    /**
     * Parcelable requires this field under the name CREATOR; newArray returns an array of nulls of
     * the requested size.
     */
    public static final Creator<FosSummaryData> CREATOR = new Creator<FosSummaryData>() {
        @Override
        public FosSummaryData createFromParcel(Parcel in) {
            return new FosSummaryData(in);
        }

        @Override
        public FosSummaryData[] newArray(int size) {
            return new FosSummaryData[size];
        }
    };
}
