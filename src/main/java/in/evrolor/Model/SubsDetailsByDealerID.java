/*
 * Moves four text fields, vcNo, name, switchoff and mobileNo, between Android components as a
 * Parcel, with plain getters and setters.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SubsDetailsByDealerID implements Parcelable {

    public static final Creator<SubsDetailsByDealerID> CREATOR = new Creator<SubsDetailsByDealerID>() {
        @Override
        public SubsDetailsByDealerID createFromParcel(Parcel in) {
            return new SubsDetailsByDealerID(in);
        }

        @Override
        public SubsDetailsByDealerID[] newArray(int size) {
            return new SubsDetailsByDealerID[size];
        }
    };
    private String vcNo;
    private String name;
    private String switchoff;
    private String mobileNo;

    public SubsDetailsByDealerID() {
    }

    /**
     * Reads the four strings in exactly writeToParcel's order. Since all of them are strings, a
     * mismatched order would not fail but would silently swap values, for example putting name
     * into vcNo.
     */
    protected SubsDetailsByDealerID(Parcel in) {
        vcNo = in.readString();
        name = in.readString();
        switchoff = in.readString();
        mobileNo = in.readString();
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getName() {
        return name;
    }

    public String getSwitchoff() {
        return switchoff;
    }

    public String getVcNo() {
        return vcNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSwitchoff(String switchoff) {
        this.switchoff = switchoff;
    }

    public void setVcNo(String vcNo) {
        this.vcNo = vcNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null strings pass through, because writeString accepts null and readString returns it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vcNo);
        dest.writeString(name);
        dest.writeString(switchoff);
        dest.writeString(mobileNo);
    }
}
