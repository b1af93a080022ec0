package listener;

import in.evrolor.model.OfferPackageDetail;

/**
 * Told by the offer package adapters when a package is checked or unchecked: the package, its
 * channel type (0 SD, 1 HD) and 1 on check, 0 on uncheck.
 */
public interface OfferSelectionListener {
    void onOfferChecked(OfferPackageDetail offerPackage, int channelType, int checked);
}
