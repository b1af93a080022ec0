/*
 * Collects an item type, a voucher number and an amount, confirms them with the user, and sends
 * them to the server as a utilization transaction. The launch extras "netAmount" and
 * "vouchernumber" can prefill and lock the voucher and amount fields. The submit button runs
 * validateAndConfirm, which maps the spinner choice to utilizationType and itemType and then calls
 * submitTransaction. That method serializes a FocDealerTransacRequest with Gson, encodes it with
 * AY().desENC, posts it on an IO thread and decodes the reply on the main thread. A success goes
 * through showResultDialog, which hands the response Data back to the caller and finishes; a
 * failure clears the form or shows a message.
 */
package `in`.evrolor.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import app.ids.ResourceIds

import app.api.ApiClientFactory
import api.ApiService

import app.util.DialogHelper2
import app.util.SessionManager

import app.config2.AppConstants

import app.session.PinStore
import app.session.PreferenceReader

import com.google.gson.Gson

import `in`.evrolor.R
import `in`.evrolor.Model.EncodedRequest.EncodedRequestt
import `in`.evrolor.model.InsertProcessForwordTrans.Data
import `in`.evrolor.model.InsertProcessForwordTrans.FocDealerTransacRequest
import `in`.evrolor.model.InsertProcessForwordTrans.FocDealerTransacResponse

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class EPRSKittyRechargeActivity : AppCompatActivity() {
    /**
     * Prefill amount from the launching intent, reduced in onCreate to its whole-number part.
     */
    private var netAmount: String? = null
    /**
     * When this is non-empty, setupViews locks the voucher and amount fields to the passed values.
     */
    private var voucherNumber: String? = ""
    lateinit var mUtilities: DialogHelper2
    /**
     * Set only in the confirm handler: spinner position 1 gives 3 and position 2 gives 2;
     * otherwise it stays 0.
     */
    private var utilizationType = 0
    /**
     * Paired with utilizationType: position 1 gives 2 and position 2 gives 1.
     */
    private var itemType = 0
    private var context: Context? = null
    /**
     * Holds the in-flight request subscription so that onDestroy can dispose it and no callback
     * reaches a destroyed activity.
     */
    private var disposable: Disposable? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Blocks screenshots and screen recording
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.activity_eprs_customer_payment)
        mUtilities = DialogHelper2(this)
        netAmount = intent.getStringExtra("netAmount")
        // Keep only the whole part of the amount
        if (netAmount.toString().contains(".")) {
            // Keeps the text before the first dot, so "1250.75" becomes "1250". A missing extra
            // leaves the value null, because its string form "null" has no dot.
            netAmount = netAmount.toString().split(".").toTypedArray()[0]
        }
        voucherNumber = intent.getStringExtra("vouchernumber")
        context = this
        findViewById<View>(ResourceIds.headerView).setVisibility(View.VISIBLE)
        findViewById<LinearLayout>(ResourceIds.hiddenLayout).setVisibility(View.GONE)
        (findViewById<View>(ResourceIds.titleText) as TextView).text = "RECHARGE"
        setupViews()
    }

    public override fun onBackPressed() {
        // Back returns the result code from AppConstants.maxItemCount without the "data" extra
        // that a successful submit adds.
        setResult(AppConstants.maxItemCount)
        super.onBackPressed()
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    private fun setupViews() {
        findViewById<Button>(ResourceIds.hiddenButton).setVisibility(View.GONE)
        setupSpinner()
        // A null or empty voucher leaves both fields editable and blank.
        if (voucherNumber != null && !voucherNumber.equals("", ignoreCase = true)) {
            findViewById<EditText>(ResourceIds.voucherNumberInput).setEnabled(false)
            findViewById<EditText>(ResourceIds.amountInput).setEnabled(false)
            findViewById<EditText>(ResourceIds.voucherNumberInput).setText(voucherNumber)
            findViewById<EditText>(ResourceIds.amountInput).setText(java.lang.String.format("%s", netAmount))
        }
        findViewById<Button>(ResourceIds.submitButton).setOnClickListener { validateAndConfirm() }
    }

    private fun clearFields() {
        findViewById<Spinner>(ResourceIds.itemTypeSpinner).setSelection(0)
        findViewById<EditText>(ResourceIds.voucherNumberInput).setText("")
        findViewById<EditText>(ResourceIds.amountInput).setText("")
    }

    private fun validateAndConfirm() {
        // Spinner position 0 counts as no selection. Checks run in order (item type, then voucher,
        // then amount), and only the first missing value is reported.
        if (findViewById<Spinner>(ResourceIds.itemTypeSpinner).getSelectedItemPosition() != 0) {
            if (!findViewById<EditText>(ResourceIds.voucherNumberInput).text.toString()
                    .trim { it <= ' ' }.equals("", ignoreCase = true)
            ) {
                if (!findViewById<EditText>(ResourceIds.amountInput).text.toString()
                        .trim { it <= ' ' }.equals("", ignoreCase = true)
                ) {
                    // Nothing is sent until the user taps Yes. No closes the dialog and keeps the
                    // entered values.
                    val builder = androidx.appcompat.app.AlertDialog.Builder(this)
                    builder.setMessage("Are you sure vc/voucher no is correct.")
                        .setCancelable(true)
                        .setNegativeButton("No") { dialog, id -> dialog.cancel() }
                        .setPositiveButton("Yes") { dialog, id ->
                            if (findViewById<Spinner>(ResourceIds.itemTypeSpinner).getSelectedItemPosition() == 1) {
                                // Position 1 of the spinner array maps to utilizationType 3 and
                                // itemType 2.
                                utilizationType = 3
                                itemType = 2
                            } else if (findViewById<Spinner>(ResourceIds.itemTypeSpinner).getSelectedItemPosition() == 2) {
                                utilizationType = 2
                                itemType = 1
                            }
                            // Without a saved index from PinStore, this opens EPRSNewActivity
                            // instead of submitting, and the form keeps its values.
                            if (!PinStore.hasSavedIndex(this)) {
                                val newIntent = Intent(this, EPRSNewActivity::class.java)
                                startActivity(newIntent)
                            } else {
                                if (mUtilities.isNetworkAvailable()) {
                                    // Fixed values are company "1", receiver "0", process "UTL"
                                    // and remarks "test". The sender comes from
                                    // PreferenceReader.getStoredInt. The amount is trimmed, but
                                    // the voucher text is sent as typed.
                                    submitTransaction(
                                        context!!,
                                        "1",
                                        PreferenceReader.getStoredInt(this).toString(),
                                        "0",
                                        utilizationType.toString(),
                                        itemType.toString(),
                                        findViewById<EditText>(ResourceIds.voucherNumberInput).text.toString(),
                                        "UTL",
                                        findViewById<EditText>(ResourceIds.amountInput).text.toString().trim { it <= ' ' },
                                        "test"
                                    )
                                } else {
                                    mUtilities.showMessage(resources.getString(R.string.net_prob_msg))
                                }
                            }
                        }
                    val alert = builder.create()
                    // A failure to show the dialog is only logged, so the tap simply does nothing.
                    try {
                        alert.show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    mUtilities.showMessage("Please enter transfer amount.")
                }
            } else {
                mUtilities.showMessage("Please enter voucher/vc no.")
            }
        } else {
            mUtilities.showMessage("Please select item type.")
        }
    }

    fun submitTransaction(
        mContext: Context,
        companyID: String,
        entityIDFrom: String,
        entiyIDTo: String,
        utilizationType: String,
        itemType: String,
        itemNo: String,
        process: String,
        amount: String,
        remarks: String
    ) {
        SessionManager.obtain(this)
        val request = FocDealerTransacRequest()
        request.companyID = companyID
        request.entityIDFrom = entityIDFrom
        request.entityIDTo = entiyIDTo
        request.utilizationType = utilizationType

        request.itemType = itemType
        request.itemNo = itemNo

        request.process = process

        request.amount = amount
        request.remarks = remarks
        try {
            // If reading the PIN part throws, the error is swallowed and the request goes out with
            // entityPassword left unset.
            request.entityPassword = PinStore.getPinPartTwo(this)
        } catch (ignored: Exception){ }

        // The progress indicator stays up until onNext or onError hides it.
        mUtilities.showProgress()

        val mapper = Gson()

        val stringRequest = mapper.toJson(request)
        val   encodedRequest = EncodedRequestt()
        // The whole JSON request travels as one encoded string in inputData. The reply is decoded
        // with the matching AY().desDC before Gson parses it.
        encodedRequest.inputData = AY().desENC(stringRequest)
        ApiClientFactory.createApiClientWithSvc(this)
            .create(ApiService::class.java)
            .InsertProcessForwardTransaction(encodedRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                public override fun onSubscribe(d: Disposable) { disposable = d }
                public override fun onNext(mString: String) {
                    mUtilities.hideProgress()
                    // An empty reply shows "Details not available." but, unlike a parsed failure,
                    // does not clear the form.
                    if (mString.length > 0) {
                        val equService = String(AY().desDC(mString), charset("UTF-8"))

                        val response = mapper.fromJson(equService, FocDealerTransacResponse::class.java)
                        // Success needs ErrorCode to be exactly 0 and a non-null Result. For
                        // example, SourceRefNo "TX91" gives the message "Your transaction no is
                        // -TX91".
                        if (response.ErrorCode != null && response.ErrorCode == 0 && response.Result != null) {
                            val message =
                                "Your transaction no is -" + response.Result?.Data?.SourceRefNo
                            showResultDialog(message, response.Result?.Data)
                        } else {
                            // Every other parsed reply clears all three fields first, then shows
                            // ResultDesc, or the fallback text when ResultDesc is empty.
                            clearFields()
                            if (!response.ResultDesc.isNullOrEmpty()) {
                                mUtilities.showMessage(response.ResultDesc)
                            } else {
                                mUtilities.showMessage("Details not available.")
                            }
                        }
                    } else {
                        mUtilities.showMessage("Details not available.")
                    }
                }

                public override fun onError(throwable: Throwable) {
                    mUtilities.hideProgress()
                    if (mContext != null) {
                        // Network or parsing errors are shown with the throwable's localized
                        // message, and the fields keep their values.
                        mUtilities.showError(throwable.localizedMessage)
                    }
                }

                public override fun onComplete() {}
            })
    }

    fun showResultDialog(
        s: String?,
        data: Data?
    ) {
        // Hides progress again, because this can also be reached from outside submitTransaction.
        mUtilities.hideProgress()
        var s = s
        if (s != null && !s.equals("", ignoreCase = true)) {
            // A message carrying one of these markers is replaced by the text after its first "|",
            // so "CustomErrMsg|Limit reached" shows "Limit reached". A null or empty message shows
            // no dialog at all.
            if (s.contains("CustomErrMsg")) {
                s = s.split("\\|".toRegex()).toTypedArray()[1]
            } else if (s.contains("CustomErrCode")) {
                s = s.split("\\|".toRegex()).toTypedArray()[1]
            } else if (s.contains("CustomErrorCode")) {
                s = s.split("\\|".toRegex()).toTypedArray()[1]
            }
            val builder = AlertDialog.Builder(this)
            builder.setCancelable(false)
            // The later setCancelable(true) wins, so a back press can dismiss the dialog without
            // finishing the activity or setting a result.
            builder.setMessage(s).setCancelable(true)
                .setPositiveButton("Ok") { dialog, id ->
                    dialog.cancel()
                    // Ok returns the same result code as back, plus the response Data under
                    // "data", and then closes the screen.
                    setResult(AppConstants.maxItemCount, intent.putExtra("data", data))
                    finish()
                }
            val alert = builder.create()
            if (alert != null) {
                try {
                    alert.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The order of entries in eprs_customer_payment_type fixes the positions 0, 1 and 2 that
     * validateAndConfirm checks and maps.
     */
    private fun setupSpinner() {
        val adapter = ArrayAdapter(
            this,
            R.layout.simple_spinner_item_bold_dealer,
            resources.getStringArray(R.array.eprs_customer_payment_type)
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<Spinner>(ResourceIds.itemTypeSpinner).setAdapter(adapter)
    }
}
