package `in`.evrolor.activity

import android.app.Activity

/**
 * The dealer-benefit customer-details step that DealerBenifitOfferList starts with the offers under
 * "data". The recovered tree holds no code, layout or manifest entry for this screen, so only the
 * class its caller names is here; the screen itself is still missing.
 */
class DealerBenifitCustomerInfo : Activity()
