package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Holds an integer eligibility value and a language code that can be transferred by Java
 * serialization or through a Parcel. The no-argument constructor keeps the defaults 0 and "", and
 * the Parcel path writes the int first and the string second.
 */
public class GetWhatsAppEligiblityResult implements Serializable,Parcelable {

    private int IsEligible = 0;
    private String LangCode = "";

    public GetWhatsAppEligiblityResult() {
    }

    /**
     * Reads in the same order writeToParcel writes; a LangCode written as null comes back as null,
     * not the "" default.
     */
    protected GetWhatsAppEligiblityResult(Parcel in) {
        IsEligible = in.readInt();
        LangCode = in.readString();
    }

    public static final Creator<GetWhatsAppEligiblityResult> CREATOR = new Creator<GetWhatsAppEligiblityResult>() {
        @Override
        public GetWhatsAppEligiblityResult createFromParcel(Parcel in) {
            return new GetWhatsAppEligiblityResult(in);
        }

        @Override
        public GetWhatsAppEligiblityResult[] newArray(int size) {
            return new GetWhatsAppEligiblityResult[size];
        }
    };

    public int getIsEligible() {
        return IsEligible;
    }

    public String getLangCode() {
        return LangCode;
    }

    public void setIsEligible(int isEligible) {
        IsEligible = isEligible;
    }

    public void setLangCode(String langCode) {
        LangCode = langCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeInt(IsEligible);
        dest.writeString(LangCode);
    }
}
