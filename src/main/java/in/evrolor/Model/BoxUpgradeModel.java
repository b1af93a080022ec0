package in.evrolor.Model;

/**
 * Holds one box-upgrade offer's name, price text and selection flag, set in the constructor; with
 * no setters, isSelected changes afterwards only by writing the public field.
 */
public class BoxUpgradeModel {
    public String OfferName;

    public String OfferPrice;

    public int isSelected;

    public BoxUpgradeModel(String offerName, String offerPrice, int isSelected) {
        this.OfferName = offerName;
        this.OfferPrice = offerPrice;
        this.isSelected = isSelected;
    }

    public int getIsSelected() {
        return this.isSelected;
    }

    public String getOfferName() {
        return this.OfferName;
    }

    public String getOfferPrice() {
        return this.OfferPrice;
    }
}
