/*
 * Holds one package entry (code, name and price, all strings) that Gson fills from JSON through
 * the @SerializedName keys. The entry can also cross process or component boundaries as a Parcel.
 * writeToParcel and the protected Parcel constructor move the three fields in one fixed order:
 * code, then name, then price. SubmitChannelRequest carries a list of these entries.
 */
package in.evrolor.models.submitChannelRequest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OBOAddAlaCarteList implements Parcelable{

    @SerializedName("PKGCode")
    @Expose
    private String pKGCode;
    @SerializedName("PKGName")
    @Expose
    private String pKGName;
    @SerializedName("PKGPrice")
    @Expose
    private String pKGPrice;

    /**
     * Gson and callers use this no-arg constructor, and every field stays null until a setter or
     * deserialization fills it.
     */
    public OBOAddAlaCarteList() {}

    public String getPKGCode() {
        return pKGCode;
    }

    public String getPKGName() {
        return pKGName;
    }

    public String getPKGPrice() {
        return pKGPrice;
    }

    public void setPKGCode(String pKGCode) {
        this.pKGCode = pKGCode;
    }

    public void setPKGName(String pKGName) {
        this.pKGName = pKGName;
    }

    /**
     * The price is kept as the raw text that was received, so a caller must parse it before doing
     * any arithmetic.
     */
    public void setPKGPrice(String pKGPrice) {
        this.pKGPrice = pKGPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The reader sees only positions, not keys, so this order must match the Parcel
        // constructor. Swapping two lines here would put the name into pKGCode on the other side.
        parcel.writeString(pKGCode);
        parcel.writeString(pKGName);
        parcel.writeString(pKGPrice);
    }

    protected OBOAddAlaCarteList(Parcel in) {
        pKGCode = in.readString();
        pKGName = in.readString();
        pKGPrice = in.readString();
    }

    public static final Parcelable.Creator<OBOAddAlaCarteList> CREATOR = new Parcelable.Creator<OBOAddAlaCarteList>() {
        @Override
        public OBOAddAlaCarteList createFromParcel(Parcel in) {
            return new OBOAddAlaCarteList(in);
        }

        @Override
        public OBOAddAlaCarteList[] newArray(int size) {
            return new OBOAddAlaCarteList[size];
        }
    };
}
