/*
 * Holds one box-upgrade result that Gson fills from the JSON keys named in @SerializedName, and
 * lets it move between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must handle fields in one shared order: smsid, vCNo, boxUpgradeType, a presence
 * byte plus int for boxUpgradeEligible, boxUpgradeRemarks, mobileNo, then the offer list. Android
 * finds CREATOR by name and calls it to rebuild instances from a parcel.
 */
package in.evrolor.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BoxUpgradeResult implements Parcelable {

    @Expose
    @SerializedName("BoxUpgradeEligible")
    private Integer boxUpgradeEligible;
    @Expose
    @SerializedName("BoxUpgradeRemarks")
    private String boxUpgradeRemarks;
    @Expose
    @SerializedName("BoxUpgradeType")
    private String boxUpgradeType;
    @Expose
    @SerializedName("MobileNo")
    private String mobileNo;
    @Expose
    @SerializedName("Offer")
    private ArrayList<Offer> offer = null;
    /**
     * Declared as Object, so Gson stores whatever JSON shape arrives for STBNo: a string, number,
     * map or list.
     */
    @Expose
    @SerializedName("STBNo")
    private Object sTBNo;
    @Expose
    @SerializedName("SMSID")
    private String smsid;
    @Expose
    @SerializedName("VCNo")
    private String vCNo;


    /**
     * Reads fields in exactly the order writeToParcel wrote them. If either side is reordered,
     * every later read lands on the wrong bytes.
     */
    protected BoxUpgradeResult(Parcel in) {
        smsid = in.readString();
        vCNo = in.readString();
        boxUpgradeType = in.readString();
        // A zero byte stands for a null Integer, and 1 means an int follows. For example, eligible
        // 1 is written as byte 1 then int 1, while null is written as byte 0 alone.
        if (in.readByte() == 0) {
            boxUpgradeEligible = null;
        } else {
            boxUpgradeEligible = in.readInt();
        }
        boxUpgradeRemarks = in.readString();
        mobileNo = in.readString();
        // Rebuilds each element through Offer.CREATOR. The result is a new ArrayList, or null if a
        // null list was written.
        offer = in.createTypedArrayList(Offer.CREATOR);
    }

    public static final Creator<BoxUpgradeResult> CREATOR = new Creator<BoxUpgradeResult>() {
        @Override
        public BoxUpgradeResult createFromParcel(Parcel in) {
            return new BoxUpgradeResult(in);
        }

        @Override
        public BoxUpgradeResult[] newArray(int size) {
            return new BoxUpgradeResult[size];
        }
    };

    public Integer getBoxUpgradeEligible() {
        return boxUpgradeEligible;
    }

    public void setBoxUpgradeEligible(Integer boxUpgradeEligible) {
        this.boxUpgradeEligible = boxUpgradeEligible;
    }

    public String getBoxUpgradeRemarks() {
        return boxUpgradeRemarks;
    }

    public void setBoxUpgradeRemarks(String boxUpgradeRemarks) {
        this.boxUpgradeRemarks = boxUpgradeRemarks;
    }

    public String getBoxUpgradeType() {
        return boxUpgradeType;
    }

    public void setBoxUpgradeType(String boxUpgradeType) {
        this.boxUpgradeType = boxUpgradeType;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public ArrayList<Offer> getOffer() {
        return offer;
    }

    public void setOffer(ArrayList<Offer> offer) {
        this.offer = offer;
    }

    public Object getSTBNo() {
        return sTBNo;
    }

    public void setSTBNo(Object sTBNo) {
        this.sTBNo = sTBNo;
    }

    public String getSmsid() {
        return smsid;
    }

    public void setSmsid(String smsid) {
        this.smsid = smsid;
    }

    public String getVCNo() {
        return vCNo;
    }

    public void setVCNo(String vCNo) {
        this.vCNo = vCNo;
    }


    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(smsid);
        parcel.writeString(vCNo);
        parcel.writeString(boxUpgradeType);
        if (boxUpgradeEligible == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(boxUpgradeEligible);
        }
        parcel.writeString(boxUpgradeRemarks);
        parcel.writeString(mobileNo);
        // Must stay last, matching the createTypedArrayList call that ends the constructor.
        parcel.writeTypedList(offer);
    }
}
