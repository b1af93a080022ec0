/*
 * Receives the offer object under the "data" extra, pre-fills its recharge amount and, on Proceed,
 * checks the amount and EPRS PIN before passing the same object on to
 * DelaerBenifitsTermsAndCondition. The stored PIN comes from the session under
 * PrefKeys.savedIndexKey() and must equal the typed text exactly. Only the no-PIN case uses the
 * local showErrorDialog, whose OK leads to EPRSNewActivity; every other message goes through
 * DialogHelper2.
 */
package `in`.evrolor.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.ids.ResourceIds
import app.util.DialogHelper2
import util.PrefKeys
import app.util.SessionManager
import `in`.evrolor.R
import `in`.evrolor.Model.Model180.Response180Offers

class DealerBenifitRechargeOffers : Activity() {
    lateinit var sessionManager: SessionManager
    private var dialogHelper: DialogHelper2? = null
    lateinit var mResponse180Offers: Response180Offers

    /**
     * OK replaces this activity's intent property with one for EPRSNewActivity, carrying the
     * decrypted entity type as "EntityType", and starts it without finishing this screen.
     */
    fun showErrorDialog(message: String?, context: Context?) {
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setMessage(message)
            .setCancelable(true)
            .setPositiveButton("Ok") { dialog, id ->
                intent = Intent(applicationContext, EPRSNewActivity::class.java)
                intent.putExtra("EntityType",sessionManager.getDecryptedString(PrefKeys.entityTypeKey()))
                startActivity(intent)
                dialog.cancel()
            }
        val dialog = builder.create()
        if (context != null && dialog != null) {
            try {
                dialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window content out of screenshots and non-secure displays while
        // the PIN is typed.
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        setContentView(R.layout.dealer_benifit_offer_recharge)
        findViewById<TextView>(ResourceIds.titleText).text="Recharge & Offers"
        findViewById<Button>(ResourceIds.toolbarButton).visibility= View.GONE
        sessionManager = SessionManager.obtain(this)
        // The extra is cast straight to Response180Offers, so the sender must put that type under
        // "data"; with no extra the activity finishes.
        val extras = intent.extras?.get("data")
        if (extras != null) {
            this.mResponse180Offers = extras as Response180Offers
            this.dialogHelper = DialogHelper2(this)

            val button = findViewById<EditText>(ResourceIds.rechargeAmountInput)
            button.setText(mResponse180Offers.rechargeAmount)
        } else {
            finish()
        }
        findViewById<Button>(ResourceIds.proceedButton).setOnClickListener {
            var eprsPin = sessionManager.getDecryptedString(PrefKeys.savedIndexKey())
            // A missing stored PIN becomes "0", which the check below treats as no PIN set.
            if (eprsPin == null) eprsPin = "0"
            if (findViewById<EditText>(ResourceIds.rechargeAmountInput).text.toString().length>0) {
                var amount: Int? = 0
                try {
                    // toInt() throws for non-digits, decimals such as "12.5" or values beyond Int
                    // range such as "3000000000", and each of these ends in the invalid-amount
                    // message.
                    amount = findViewById<EditText>(ResourceIds.rechargeAmountInput).text.toString().toInt()
                } catch (e: Exception) {
                    DialogHelper2.showErrorDialog("Invalid recharge amount.", this)
                    return@setOnClickListener
                }
                if (amount != null) {
                    // The limit is inclusive: 250 passes and 249 gets the minimum-amount message.
                    if (amount.toInt() >= 250) {


                        // Checked before the typed PIN is compared, so an unset PIN blocks
                        // progress even if the user types "0".
                        if (eprsPin.equals("0")) {
                            showErrorDialog("Please set EPRS PIN", this)
                        }
                        else if (eprsPin.equals(findViewById<EditText>(ResourceIds.eprsPinInput).text.toString())) {
                            intent = Intent(applicationContext, DelaerBenifitsTermsAndCondition::class.java)
                            // The raw text is stored, not the parsed number, so an entry of "0300"
                            // passes as 300 but travels on as "0300".
                            mResponse180Offers.rechargeAmount =
                                findViewById<EditText>(ResourceIds.rechargeAmountInput).text.toString()
                            intent.putExtra("data", mResponse180Offers)
                            startActivity(intent)
                        } else if (findViewById<EditText>(ResourceIds.eprsPinInput).text.toString() == "") {
                            DialogHelper2.showErrorDialog("Please enter  EPRS Pin", this)
                        } else {
                            DialogHelper2.showErrorDialog("Please enter  correct EPRS Pin", this)
                        }

                    } else {
                        DialogHelper2.showErrorDialog("Please enter minimum amount 250 Rs", this)

                    }
                }
            }
            else{
                DialogHelper2.showErrorDialog("Invalid recharge amount.",this)
            }

        }


    }
}
