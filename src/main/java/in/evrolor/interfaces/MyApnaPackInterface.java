/*
 * Callback that receives an offer package detail, its list position and an integer check value.
 */
package in.evrolor.interfaces;

import in.evrolor.model.OfferPackageDetail;

public interface MyApnaPackInterface {
    void clickToAdsOn(OfferPackageDetail offerPackageDetail, int position, int check);
}
