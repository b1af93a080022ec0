/*
 * Shows the dealer and customer benefit texts from a Response180Offers passed in as "data".
 * Tapping proceed forwards the same object to DealerBenifitCustomerInfo.
 */
package `in`.evrolor.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import app.ids.ResourceIds
import `in`.evrolor.Model.Model180.Response180Offers
import java.io.Serializable

class DealerBenifitOfferList : Activity() {

    private var offers: Response180Offers? = null

    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        setContentView(R.layout.dealer_benefit_offers)

        // Expects a Response180Offers under the "data" extra.
        offers = intent?.extras?.get("data") as Response180Offers

        findViewById<Button>(ResourceIds.proceedButton).setOnClickListener {
            // Replaces this activity's own intent with one aimed at DealerBenifitCustomerInfo,
            // adds the offers under "data" and starts it. This activity is not finished, so it
            // stays on the back stack.
            setIntent(Intent(applicationContext, DealerBenifitCustomerInfo::class.java))
            val mIntent = getIntent()
            mIntent.putExtra("data",offers as Serializable)
            startActivity(getIntent())

        }

        findViewById<Button>(ResourceIds.headerButton).visibility = View.GONE

        findViewById<TextView>(ResourceIds.titleText).text = resources.getString(R.string.dealer_benefits)

        if (offers != null) {
            // Html.fromHtml renders the HTML markup in the benefit strings as styled text.
            findViewById<TextView>(ResourceIds.dealerBenefitsText).text =Html.fromHtml(offers?.result?.dealerBenefits)
            findViewById<TextView>(ResourceIds.customerBenefitsText).text = Html.fromHtml(offers?.result?.customerBenefits)
        } else {
            this.finish()
        }
    }
}
