/*
 * Holds the flags and messages one result carries, filled by Gson from the named JSON keys and
 * passed between components as a Parcel. The no-arg constructor sets defaults so a missing key
 * leaves a known value rather than null, while the Parcel constructor restores exactly what
 * writeToParcel wrote. subsIsOnST2 is held as an int, and the other four fields are strings.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Simulcrypt implements Parcelable {

    public static final Creator<Simulcrypt> CREATOR = new Creator<Simulcrypt>() {
        @Override
        public Simulcrypt createFromParcel(Parcel in) {
            return new Simulcrypt(in);
        }

        @Override
        public Simulcrypt[] newArray(int size) {
            return new Simulcrypt[size];
        }
    };
    @SerializedName("SubsIsOnST2")
    private int subsIsOnST2;

    @SerializedName("AllignmentRequired")
    private String allignmentRequired;

    @SerializedName("STBReplacementRequired")
    private String stbReplacementRequired;

    @SerializedName("AllignmentRequiredMessage")
    private String allignmentRequiredMessage;

    @SerializedName("STBReplacementReqMessage")
    private String stbReplacementReqMessage;

    /**
     * Gson uses this constructor when one exists, so keys absent from the JSON keep these values:
     * 0 for subsIsOnST2, the text "0" for allignmentRequired, and empty text for the three others.
     */
    public Simulcrypt() {
        this.subsIsOnST2 = 0;
        this.allignmentRequired = "0";
        this.stbReplacementRequired = "";
        this.allignmentRequiredMessage = "";
        this.stbReplacementReqMessage = "";
    }

    /**
     * Reads one int, then four strings, in writeToParcel's order. These values replace the
     * defaults, since this path does not run the no-arg constructor.
     */
    protected Simulcrypt(Parcel in) {
        subsIsOnST2 = in.readInt();
        allignmentRequired = in.readString();
        stbReplacementRequired = in.readString();
        allignmentRequiredMessage = in.readString();
        stbReplacementReqMessage = in.readString();
    }

    public String getAllignmentRequired() {
        return allignmentRequired;
    }

    public String getAllignmentRequiredMessage() {
        return allignmentRequiredMessage;
    }

    public String getStbReplacementReqMessage() {
        return stbReplacementReqMessage;
    }

    public String getStbReplacementRequired() {
        return stbReplacementRequired;
    }

    public int getSubsIsOnST2() {
        return subsIsOnST2;
    }

    public void setAllignmentRequired(String allignmentRequired) {
        this.allignmentRequired = allignmentRequired;
    }

    public void setAllignmentRequiredMessage(String allignmentRequiredMessage) {
        this.allignmentRequiredMessage = allignmentRequiredMessage;
    }

    public void setStbReplacementReqMessage(String stbReplacementReqMessage) {
        this.stbReplacementReqMessage = stbReplacementReqMessage;
    }

    public void setStbReplacementRequired(String stbReplacementRequired) {
        this.stbReplacementRequired = stbReplacementRequired;
    }

    public void setSubsIsOnST2(int subsIsOnST2) {
        this.subsIsOnST2 = subsIsOnST2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the same order the Parcel constructor reads; changing one side alone shifts
        // the strings into the wrong fields.
        dest.writeInt(subsIsOnST2);
        dest.writeString(allignmentRequired);
        dest.writeString(stbReplacementRequired);
        dest.writeString(allignmentRequiredMessage);
        dest.writeString(stbReplacementReqMessage);
    }
}
