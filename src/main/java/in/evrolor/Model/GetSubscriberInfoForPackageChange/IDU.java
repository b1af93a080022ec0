/*
 * Carries the VCNo and STBNo strings that Gson reads from the matching JSON keys, and lets Android
 * pass them between components as a Parcel.
 */
package in.evrolor.Model.GetSubscriberInfoForPackageChange;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IDU implements Parcelable {

    @SerializedName("VCNo")
    @Expose
    private String vCNo;
    @SerializedName("STBNo")
    @Expose
    private String sTBNo;


    public IDU() {
    }


    public String getSTBNo() {
        return sTBNo;
    }

    public String getVCNo() {
        return vCNo;
    }

    public void setSTBNo(String sTBNo) {
        this.sTBNo = sTBNo;
    }

    public void setVCNo(String vCNo) {
        this.vCNo = vCNo;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // vCNo is written before sTBNo and the Parcel constructor reads them in that order;
        // swapping either side would swap the two values, and null strings come back as null.
        parcel.writeString(this.vCNo);
        parcel.writeString(this.sTBNo);
    }

    protected IDU(Parcel in) {
        this.vCNo = in.readString();
        this.sTBNo = in.readString();
    }

    /**
     * Android looks this field up by its exact name when rebuilding an IDU from a Parcel.
     */
    public static final Parcelable.Creator<IDU> CREATOR = new Parcelable.Creator<IDU>() {
        @Override
        public IDU createFromParcel(Parcel source) {
            return new IDU(source);
        }

        @Override
        public IDU[] newArray(int size) {
            return new IDU[size];
        }
    };
}
