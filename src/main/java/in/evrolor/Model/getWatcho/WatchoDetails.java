/*
 * Carries one Watcho record: a VCNO plus IsExists and Remarks text. Gson parses it from those JSON
 * keys, and it passes through Parcels as three strings.
 */
package in.evrolor.model.getWatcho;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WatchoDetails implements Parcelable{

    /**
     * IsExists is kept as text rather than a boolean, so callers test its string value.
     */
    @SerializedName("IsExists")
    @Expose
    private String isExists;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    @SerializedName("VCNO")
    @Expose
    private String vCNO;

    public String getIsExists() {
        return isExists;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getVCNO() {
        return vCNO;
    }

    public void setIsExists(String isExists) {
        this.isExists = isExists;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setVCNO(String vCNO) {
        this.vCNO = vCNO;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parcel order is vCNO, isExists, remarks, which differs from the declaration order.
        // The Parcel constructor reads in this same order, so both must change together.
        parcel.writeString(this.vCNO);
        parcel.writeString(this.isExists);
        parcel.writeString(this.remarks);
    }

    public WatchoDetails() {
    }

    protected WatchoDetails(Parcel in) {
        // Each read mirrors a write above, one for one. readString returns null wherever a null
        // field was written.
        this.vCNO = in.readString();
        this.isExists = in.readString();
        this.remarks = in.readString();
    }

    public static final Parcelable.Creator<WatchoDetails> CREATOR = new Parcelable.Creator<WatchoDetails>() {
        @Override
        public WatchoDetails createFromParcel(Parcel source) {
            return new WatchoDetails(source);
        }

        @Override
        public WatchoDetails[] newArray(int size) {
            return new WatchoDetails[size];
        }
    };
}
