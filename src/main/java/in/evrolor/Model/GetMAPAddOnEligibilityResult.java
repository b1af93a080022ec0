/*
 * Holds one add-on eligibility answer as numeric flags and counts, plus a VC number and remarks.
 * It is passed between Android components by Java serialization or as a Parcelable. Getters and
 * setters read and replace single fields without checks. writeToParcel and the Parcel constructor
 * copy all eleven fields in declaration order.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class GetMAPAddOnEligibilityResult implements Serializable, Parcelable {

    private int sMSID = 0, schemeID = 0, zoneID = 0, tOC = 0, isEligible = 0, isAvailed = 0, noOfAddonRunning = 0,
            requiredPack = 0, isPaymentRequired = 0;
    /**
     * Both strings start empty rather than null, but setVcNo, setRemarks or a Parcel that carried
     * null can still leave them null.
     */
    private String vcNo = "",remarks = "";

    public int getIsAvailed() {
        return isAvailed;
    }

    /**
     * Returned as a raw int with no boolean view, so callers decide which values count as
     * eligible.
     */
    public int getIsEligible() {
        return isEligible;
    }

    public int getIsPaymentRequired() {
        return isPaymentRequired;
    }

    public int getNoOfAddonRunning() {
        return noOfAddonRunning;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getRequiredPack() {
        return requiredPack;
    }

    public int getSchemeID() {
        return schemeID;
    }

    public String getVcNo() {
        return vcNo;
    }

    public int getZoneID() {
        return zoneID;
    }

    public int getsMSID() {
        return sMSID;
    }

    public int gettOC() {
        return tOC;
    }

    public void setIsAvailed(int isAvailed) {
        this.isAvailed = isAvailed;
    }

    public void setIsEligible(int isEligible) {
        this.isEligible = isEligible;
    }

    public void setIsPaymentRequired(int isPaymentRequired) {
        this.isPaymentRequired = isPaymentRequired;
    }

    public void setNoOfAddonRunning(int noOfAddonRunning) {
        this.noOfAddonRunning = noOfAddonRunning;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRequiredPack(int requiredPack) {
        this.requiredPack = requiredPack;
    }

    public void setSchemeID(int schemeID) {
        this.schemeID = schemeID;
    }

    public void setVcNo(String vcNo) {
        this.vcNo = vcNo;
    }

    public void setZoneID(int zoneID) {
        this.zoneID = zoneID;
    }

    public void setsMSID(int sMSID) {
        this.sMSID = sMSID;
    }

    public void settOC(int tOC) {
        this.tOC = tOC;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nine ints are written first and the two strings last; the Parcel constructor reads
        // them back in exactly this order, so adding a field means changing both.
        dest.writeInt(this.sMSID);
        dest.writeInt(this.schemeID);
        dest.writeInt(this.zoneID);
        dest.writeInt(this.tOC);
        dest.writeInt(this.isEligible);
        dest.writeInt(this.isAvailed);
        dest.writeInt(this.noOfAddonRunning);
        dest.writeInt(this.requiredPack);
        dest.writeInt(this.isPaymentRequired);
        dest.writeString(this.vcNo);
        dest.writeString(this.remarks);
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so this
     * one is needed for plain construction.
     */
    public GetMAPAddOnEligibilityResult() {
    }

    protected GetMAPAddOnEligibilityResult(Parcel in) {
        this.sMSID = in.readInt();
        this.schemeID = in.readInt();
        this.zoneID = in.readInt();
        this.tOC = in.readInt();
        this.isEligible = in.readInt();
        this.isAvailed = in.readInt();
        this.noOfAddonRunning = in.readInt();
        this.requiredPack = in.readInt();
        this.isPaymentRequired = in.readInt();
        this.vcNo = in.readString();
        this.remarks = in.readString();
    }

    /**
     * Android looks up this field by the name CREATOR to unparcel the class; newArray returns an
     * array of nulls for Parcel to fill.
     */
    public static final Parcelable.Creator<GetMAPAddOnEligibilityResult> CREATOR = new Parcelable.Creator<GetMAPAddOnEligibilityResult>() {
        @Override
        public GetMAPAddOnEligibilityResult createFromParcel(Parcel source) {
            return new GetMAPAddOnEligibilityResult(source);
        }

        @Override
        public GetMAPAddOnEligibilityResult[] newArray(int size) {
            return new GetMAPAddOnEligibilityResult[size];
        }
    };
}
