/*
 * Holds seven identifier and flag values and carries them between Android components by either
 * Java serialization or a Parcel. A Parcel stores no field names, so writeToParcel and the Parcel
 * constructor must handle the same fields in the same order: six ints, then one string. CREATOR is
 * what the platform calls to rebuild an instance, and it delegates to that constructor.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CheckToIdentifyChangePack implements Serializable, Parcelable {

    /**
     * Every int starts at 0 and source starts as the empty string, so a newly built instance that
     * is parcelled carries those defaults rather than nulls.
     */
    private int smsID = 0;
    private int schemeID = 0;
    private int zoneID = 0;
    private int ST2Flag = 0;
    private int stateID = 0;
    private int regimeFlag = 0;
    private String source = "";

    public CheckToIdentifyChangePack() {}

    public int getRegimeFlag() { return regimeFlag; }

    public int getST2Flag() { return ST2Flag; }

    public int getSchemeID() { return schemeID; }

    public int getSmsID() { return smsID; }

    public String getSource() { return source; }

    public int getStateID() { return stateID; }

    public int getZoneID() { return zoneID; }

    public void setRegimeFlag(int regimeFlag) { this.regimeFlag = regimeFlag; }

    public void setST2Flag(int ST2Flag) { this.ST2Flag = ST2Flag; }

    public void setSchemeID(int schemeID) { this.schemeID = schemeID; }

    public void setSmsID(int smsID) { this.smsID = smsID; }

    public void setSource(String source) { this.source = source; }

    public void setStateID(int stateID) { this.stateID = stateID; }

    public void setZoneID(int zoneID) { this.zoneID = zoneID; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is smsID, schemeID, zoneID, ST2Flag, stateID, regimeFlag, source; adding or
        // moving a field means changing the constructor below to match.
        dest.writeInt(this.smsID);
        dest.writeInt(this.schemeID);
        dest.writeInt(this.zoneID);
        dest.writeInt(this.ST2Flag);
        dest.writeInt(this.stateID);
        dest.writeInt(this.regimeFlag);
        dest.writeString(this.source);
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them; a null source written
     * earlier comes back as null.
     */
    protected CheckToIdentifyChangePack(Parcel in) {
        this.smsID = in.readInt();
        this.schemeID = in.readInt();
        this.zoneID = in.readInt();
        this.ST2Flag = in.readInt();
        this.stateID = in.readInt();
        this.regimeFlag = in.readInt();
        this.source = in.readString();
    }

    public static final Parcelable.Creator<CheckToIdentifyChangePack> CREATOR = new Parcelable.Creator<CheckToIdentifyChangePack>() {
        @Override
        public CheckToIdentifyChangePack createFromParcel(Parcel source) {
            return new CheckToIdentifyChangePack(source);
        }

        @Override
        public CheckToIdentifyChangePack[] newArray(int size) {
            return new CheckToIdentifyChangePack[size];
        }
    };
}
