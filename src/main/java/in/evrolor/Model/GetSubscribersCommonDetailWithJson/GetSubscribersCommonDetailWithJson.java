/*
 * Holds the response that Gson builds from JSON: two lists, an ID and a name, a nested
 * CheckVCSTBList record, an OfferPackageList, and an error code with its message. The same object
 * can move between Android components as a Parcel: writeToParcel writes the ID and name first,
 * then the lists, then the nested objects, then the error fields, and the Parcel constructor reads
 * them back in that order. Getters and setters read or replace single fields without checks.
 */
package in.evrolor.model.GetSubscribersCommonDetailWithJson;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.evrolor.model.SchemeList;

import java.util.ArrayList;
import java.util.List;

public class GetSubscribersCommonDetailWithJson implements Parcelable {

    /**
     * The lists start null and stay null when the JSON lacks their keys, so callers must check
     * them before iterating.
     */
    @SerializedName("LanguageZoneList")
    @Expose
    private List<LanguageZoneList> languageZoneList = null;
    @SerializedName("SchemeList")
    @Expose
    private List<SchemeList> schemeList = null;
    @SerializedName("ID")
    @Expose
    private int iD;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("CheckVCSTBList")
    @Expose
    private CheckVCSTBList checkVCSTBList;
    @SerializedName("OfferPackageList")
    @Expose
    private OfferPackageList offerPackageList;
    @SerializedName("ErrorCode")
    @Expose
    private int errorCode;
    @SerializedName("ErrorMsg")
    @Expose
    private String errorMsg;

    public List<LanguageZoneList> getLanguageZoneList() {
        return languageZoneList;
    }

    public List<SchemeList> getSchemeList() {
        return schemeList;
    }

    public int getID() {
        return iD;
    }

    public String getName() {
        return name;
    }

    public CheckVCSTBList getCheckVCSTBList() {
        return checkVCSTBList;
    }

    public OfferPackageList getOfferPackageList() {
        return offerPackageList;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setLanguageZoneList(List<LanguageZoneList> languageZoneList) {
        this.languageZoneList = languageZoneList;
    }

    public void setSchemeList(List<SchemeList> schemeList) {
        this.schemeList = schemeList;
    }

    public void setID(int iD) {
        this.iD = iD;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCheckVCSTBList(CheckVCSTBList checkVCSTBList) {
        this.checkVCSTBList = checkVCSTBList;
    }

    public void setOfferPackageList(OfferPackageList offerPackageList) {
        this.offerPackageList = offerPackageList;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.iD);
        dest.writeString(this.name);
        // The Parcel order differs from the declaration order, starting with iD and name; the
        // constructor mirrors this sequence and the two must change together. writeList writes
        // each element as a generic value, so every element must be a type Parcel can write.
        dest.writeList(this.languageZoneList);
        dest.writeList(this.schemeList);
        // writeParcelable writes the nested object's class name ahead of its data, which
        // readParcelable uses to locate that class's CREATOR.
        dest.writeParcelable(this.checkVCSTBList, flags);
        dest.writeParcelable(this.offerPackageList, flags);
        dest.writeInt(this.errorCode);
        dest.writeString(this.errorMsg);
    }

    public GetSubscribersCommonDetailWithJson() {
    }

    protected GetSubscribersCommonDetailWithJson(Parcel in) {
        this.iD = in.readInt();
        this.name = in.readString();
        // A new ArrayList is created and then filled in place by readList, so after unparcelling
        // the lists are never null, even where Gson had left them null.
        this.languageZoneList = new ArrayList<LanguageZoneList>();
        in.readList(this.languageZoneList, LanguageZoneList.class.getClassLoader());
        this.schemeList = new ArrayList<SchemeList>();
        in.readList(this.schemeList, SchemeList.class.getClassLoader());
        // The class loader of the nested type lets readParcelable resolve the class name that
        // writeParcelable stored.
        this.checkVCSTBList = in.readParcelable(CheckVCSTBList.class.getClassLoader());
        this.offerPackageList = in.readParcelable(OfferPackageList.class.getClassLoader());
        this.errorCode = in.readInt();
        this.errorMsg = in.readString();
    }

    public static final Creator<GetSubscribersCommonDetailWithJson> CREATOR = new Creator<GetSubscribersCommonDetailWithJson>() {
        @Override
        public GetSubscribersCommonDetailWithJson createFromParcel(Parcel source) {
            return new GetSubscribersCommonDetailWithJson(source);
        }

        @Override
        public GetSubscribersCommonDetailWithJson[] newArray(int size) {
            return new GetSubscribersCommonDetailWithJson[size];
        }
    };
}
