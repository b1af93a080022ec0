/*
 * Offer details inside an eligibility reply: whether the offer applies, its name, code and amount.
 * Gson reads them from JSON, and Parcelable lets them be written inside SVCEligibilityResponse,
 * with the four fields written and read back in one fixed order.
 */
package in.evrolor.models.svceligibilityresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SVCEligibilityResult implements Parcelable {
    @SerializedName("IsApplicable")
    @Expose
    private String isApplicable;

    @SerializedName("OfferName")
    @Expose
    private String offerName;

    @SerializedName("OfferCode")
    @Expose
    private String offerCode;

    @SerializedName("OfferAmount")
    @Expose
    private double offerAmount;

    public SVCEligibilityResult() {
    }

    public String getIsApplicable() {
        return isApplicable;
    }

    public double getOfferAmount() {
        return offerAmount;
    }

    public String getOfferCode() {
        return offerCode;
    }

    public String getOfferName() {
        return offerName;
    }

    public void setIsApplicable(String isApplicable) {
        this.isApplicable = isApplicable;
    }

    public void setOfferAmount(double offerAmount) {
        this.offerAmount = offerAmount;
    }

    public void setOfferCode(String offerCode) {
        this.offerCode = offerCode;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    @Override
    public int describeContents() {
        // Returns 0 since no file descriptors are carried.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fixed order: isApplicable, offerName, offerCode, offerAmount; the Parcel constructor
        // must read them the same way, three readString calls and then one readDouble.
        dest.writeString(this.isApplicable);
        dest.writeString(this.offerName);
        dest.writeString(this.offerCode);
        dest.writeDouble(this.offerAmount);
    }

    protected SVCEligibilityResult(Parcel in) {
        this.isApplicable = in.readString();
        this.offerName = in.readString();
        this.offerCode = in.readString();
        this.offerAmount = in.readDouble();
    }

    public static final Parcelable.Creator<SVCEligibilityResult> CREATOR = new Parcelable.Creator<SVCEligibilityResult>() {
        @Override
        public SVCEligibilityResult createFromParcel(Parcel source) {
            return new SVCEligibilityResult(source);
        }

        @Override
        public SVCEligibilityResult[] newArray(int size) {
            return new SVCEligibilityResult[size];
        }
    };
}
