/*
 * Holds a language's ID, name and item code as a Parcelable so they can be passed between Android
 * components. writeToParcel writes the int and then the two Strings, and the Parcel constructor
 * reads them back in that same order. The no-argument constructor leaves the ID at 0 and both
 * Strings null until the setters run.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LanguageItem implements Parcelable {

    private int languageID ;
    private String languageName ;
    private String ItemCode ;

    public LanguageItem() {
    }

    public String getItemCode() {
        return ItemCode;
    }

    public int getLanguageID() {
        return languageID;
    }

    public String getLanguageName() {
        return languageName;
    }

    /**
     * The field name starts with a capital letter and the parameter does not, so the plain
     * assignment needs no this prefix.
     */
    public void setItemCode(String itemCode) {
        ItemCode = itemCode;
    }

    public void setLanguageID(int languageID) {
        this.languageID = languageID;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(languageID);
        dest.writeString(languageName);
        dest.writeString(ItemCode);
    }

    protected LanguageItem(Parcel in) {
        languageID = in.readInt();
        languageName = in.readString();
        ItemCode = in.readString();
    }

    public static final Creator<LanguageItem> CREATOR = new Creator<LanguageItem>() {
        @Override
        public LanguageItem createFromParcel(Parcel in) {
            return new LanguageItem(in);
        }

        @Override
        public LanguageItem[] newArray(int size) {
            return new LanguageItem[size];
        }
    };
}
