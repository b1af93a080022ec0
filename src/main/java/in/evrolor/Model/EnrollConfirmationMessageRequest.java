/*
 * Bundles the values for an enrollment confirmation message: four ints and a brand, set through
 * the constructor or setters, plus two fixed strings.
 */
package in.evrolor.Model;

public class EnrollConfirmationMessageRequest {
    int SMSID;
    int Amount;
    int DealerID;
    int IsEnroll;
    /**
     * Flag and Source always start as "501" and "Trade" and have no setters, so every instance
     * carries these two values.
     */
    String Flag = "501";
    String Source = "Trade";
    String Brand;

    public EnrollConfirmationMessageRequest(int SMSID, int amount, int dealerID, int isEnroll, String brand) {
        this.SMSID = SMSID;
        Amount = amount;
        DealerID = dealerID;
        IsEnroll = isEnroll;
        Brand = brand;
    }

    public String getBrand() {
        return Brand;
    }

    public void setAmount(int amount) {
        Amount = amount;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public void setDealerID(int dealerID) {
        DealerID = dealerID;
    }

    public void setIsEnroll(int isEnroll) {
        IsEnroll = isEnroll;
    }

    public void setSMSID(int SMSID) {
        this.SMSID = SMSID;
    }
}
