/*
 * Holds a language code and its display name, which Gson reads from the "LanguageCode" and
 * "Language" keys and which can be passed between Android components as a Parcel, written and read
 * back code first.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LanguageItemNew implements Parcelable{

    /**
     * Expose only matters when Gson is built to require it; otherwise these fields are mapped
     * anyway.
     */
    @SerializedName("LanguageCode")
    @Expose
    private String LanguageCode;
    @SerializedName("Language")
    @Expose
    private String Language;

    /**
     * The only declared constructor; with no no-argument one, Gson creates instances without
     * calling a constructor, so fields the JSON lacks stay null.
     */
    protected LanguageItemNew(Parcel in) {
        LanguageCode = in.readString();
        Language = in.readString();
    }

    public static final Creator<LanguageItemNew> CREATOR = new Creator<LanguageItemNew>() {
        @Override
        public LanguageItemNew createFromParcel(Parcel in) {
            return new LanguageItemNew(in);
        }

        @Override
        public LanguageItemNew[] newArray(int size) {
            return new LanguageItemNew[size];
        }
    };

    public String getLanguage() {
        return Language;
    }

    public String getLanguageCode() {
        return LanguageCode;
    }

    public void setLanguage(String language) {
        Language = language;
    }

    public void setLanguageCode(String languageCode) {
        LanguageCode = languageCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(LanguageCode);
        dest.writeString(Language);
    }
}
