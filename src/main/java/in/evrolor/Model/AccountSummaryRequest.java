package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One offer row of a dealer account summary: offer counts and missed amounts for last month and month to date.
 */
public class AccountSummaryRequest {

    @SerializedName("MissedOfferAmountLM")
    @Expose
    private double missedOfferAmountLM;

    @SerializedName("MissedOfferAmountMTD")
    @Expose
    private double missedOfferAmountMTD;

    @SerializedName("MissedOfferCountLM")
    @Expose
    private int missedOfferCountLM;

    @SerializedName("MissedOfferCountMTD")
    @Expose
    private int missedOfferCountMTD;

    @SerializedName("OfferCountLM")
    @Expose
    private int offerCountLM;

    @SerializedName("OfferCountMTD")
    @Expose
    private int offerCountMTD;

    @SerializedName("OfferName")
    @Expose
    private String offerName;

    public double getMissedOfferAmountLM() {
        return missedOfferAmountLM;
    }

    public void setMissedOfferAmountLM(double missedOfferAmountLM) {
        this.missedOfferAmountLM = missedOfferAmountLM;
    }

    public double getMissedOfferAmountMTD() {
        return missedOfferAmountMTD;
    }

    public void setMissedOfferAmountMTD(double missedOfferAmountMTD) {
        this.missedOfferAmountMTD = missedOfferAmountMTD;
    }

    public int getMissedOfferCountLM() {
        return missedOfferCountLM;
    }

    public void setMissedOfferCountLM(int missedOfferCountLM) {
        this.missedOfferCountLM = missedOfferCountLM;
    }

    public int getMissedOfferCountMTD() {
        return missedOfferCountMTD;
    }

    public void setMissedOfferCountMTD(int missedOfferCountMTD) {
        this.missedOfferCountMTD = missedOfferCountMTD;
    }

    public int getOfferCountLM() {
        return offerCountLM;
    }

    public void setOfferCountLM(int offerCountLM) {
        this.offerCountLM = offerCountLM;
    }

    public int getOfferCountMTD() {
        return offerCountMTD;
    }

    public void setOfferCountMTD(int offerCountMTD) {
        this.offerCountMTD = offerCountMTD;
    }

    public String getOfferName() {
        return offerName;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }
}
