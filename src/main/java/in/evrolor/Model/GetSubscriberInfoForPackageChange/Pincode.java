/*
 * Maps one JSON object, through Gson's serialized-name keys, onto several int flags, two ids, a
 * pin code string, a text field and a list of locality strings, and lets that object travel
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must visit
 * the fields in exactly the same order with matching types, because a Parcel is a flat stream with
 * no field names. CREATOR is the entry point Android uses to rebuild instances from that stream.
 */
package in.evrolor.Model.GetSubscriberInfoForPackageChange;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Pincode implements Parcelable {

    /**
     * The Gson key differs from the Java name only in its leading capital. The value is kept as a
     * raw int, so callers compare it against numbers rather than a boolean.
     */
    @SerializedName("IsEligibleForDishFlix")
    @Expose
    private int isEligibleForDishFlix;
    @SerializedName("IsGoDirect")
    @Expose
    private boolean isGoDirect;
    @SerializedName("IsHomeDelivery")
    @Expose
    private int isHomeDelivery;
    @SerializedName("IsPostPaidAllowed")
    @Expose
    private int isPostPaidAllowed;
    /**
     * Stays null when Gson parses a payload without a "Localities" key, so callers of
     * getLocalities must allow for null on that path.
     */
    @SerializedName("Localities")
    @Expose
    private List<String> localities = null;
    @SerializedName("PinCode")
    @Expose
    private String pinCode;
    @SerializedName("PinCodeID")
    @Expose
    private int pinCodeID;
    @SerializedName("ProposedSchemeID")
    @Expose
    private int proposedSchemeID;
    @SerializedName("TopNonTop")
    @Expose
    private String topNonTop;

    public int getIsEligibleForDishFlix() {
        return isEligibleForDishFlix;
    }

    public void setIsEligibleForDishFlix(int isEligibleForDishFlix) {
        this.isEligibleForDishFlix = isEligibleForDishFlix;
    }

    /**
     * The getter name repeats the "is" prefix because it is built from the field name isGoDirect.
     */
    public boolean isIsGoDirect() {
        return isGoDirect;
    }

    public void setIsGoDirect(boolean isGoDirect) {
        this.isGoDirect = isGoDirect;
    }

    public int getIsHomeDelivery() {
        return isHomeDelivery;
    }

    public void setIsHomeDelivery(int isHomeDelivery) {
        this.isHomeDelivery = isHomeDelivery;
    }

    public int getIsPostPaidAllowed() {
        return isPostPaidAllowed;
    }

    public void setIsPostPaidAllowed(int isPostPaidAllowed) {
        this.isPostPaidAllowed = isPostPaidAllowed;
    }

    public List<String> getLocalities() {
        return localities;
    }

    public void setLocalities(List<String> localities) {
        this.localities = localities;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public int getPinCodeID() {
        return pinCodeID;
    }

    public void setPinCodeID(int pinCodeID) {
        this.pinCodeID = pinCodeID;
    }

    public int getProposedSchemeID() {
        return proposedSchemeID;
    }

    public void setProposedSchemeID(int proposedSchemeID) {
        this.proposedSchemeID = proposedSchemeID;
    }

    public String getTopNonTop() {
        return topNonTop;
    }

    public void setTopNonTop(String topNonTop) {
        this.topNonTop = topNonTop;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is pinCodeID, pinCode, isGoDirect, topNonTop, then the four ints, then
        // localities. It differs from declaration order and must be mirrored line for line by the
        // Parcel constructor, or each read would pick up the bytes of a different field.
        dest.writeInt(this.pinCodeID);
        dest.writeString(this.pinCode);
        // True is stored as byte 1 and false as byte 0; the reader treats any nonzero byte as
        // true.
        dest.writeByte(this.isGoDirect ? (byte) 1 : (byte) 0);
        dest.writeString(this.topNonTop);
        dest.writeInt(this.proposedSchemeID);
        dest.writeInt(this.isPostPaidAllowed);
        dest.writeInt(this.isHomeDelivery);
        dest.writeInt(this.isEligibleForDishFlix);
        dest.writeList(this.localities);
    }

    public Pincode() {
    }

    /**
     * Reading out of order would not fail loudly: swapping the readInt calls for proposedSchemeID
     * and isPostPaidAllowed, for example, would silently exchange their values.
     */
    protected Pincode(Parcel in) {
        this.pinCodeID = in.readInt();
        this.pinCode = in.readString();
        this.isGoDirect = in.readByte() != 0;
        this.topNonTop = in.readString();
        this.proposedSchemeID = in.readInt();
        this.isPostPaidAllowed = in.readInt();
        this.isHomeDelivery = in.readInt();
        this.isEligibleForDishFlix = in.readInt();
        // A fresh ArrayList is created and filled in place by readList, so the rebuilt object
        // holds its own list instance rather than the sender's.
        this.localities = new ArrayList<String>();
        in.readList(this.localities, String.class.getClassLoader());
    }

    /**
     * Android finds this static field by its name CREATOR. newArray only allocates a typed array
     * of nulls of the requested size.
     */
    public static final Creator<Pincode> CREATOR = new Creator<Pincode>() {
        @Override
        public Pincode createFromParcel(Parcel source) {
            return new Pincode(source);
        }

        @Override
        public Pincode[] newArray(int size) {
            return new Pincode[size];
        }
    };
}
