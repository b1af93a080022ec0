/*
 * Collects a whole-number amount, checks connectivity and that the amount is positive, then builds
 * a WalletInstantRechargeRequest from session preferences and device data, serializes it with Gson
 * and passes it through AY before posting it with TradeAppService.entityInstantTransaction. The
 * reply goes through desDC and is parsed as WalletInstantRechargeApiResponse. On resultCode 0 the
 * reply is handed to EprsWalletPaymentActivity under request code 299, and a RESULT_OK from that
 * screen closes this one too. The submit button and progress bar together form the busy state:
 * submitting hides the button and shows the bar, while onStart or showError reverse both.
 */
package `in`.evrolor.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import io.reactivex.android.schedulers.AndroidSchedulers
import app.api.ApiClientFactory
import app.api.TradeAppService
import com.google.gson.Gson
import io.reactivex.Observer
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable
import app.util.DeviceIdUtil
import app.util.DialogHelper2
import util.PrefKeys
import app.util.SessionManager
import `in`.evrolor.Model.EncodedRequest.EncodedRequestt
import `in`.evrolor.models.cashfree.WalletInstantRechargeApiResponse
import `in`.evrolor.models.cashfree.WalletInstantRechargeRequest
import java.net.SocketTimeoutException

class EPRSRechargeActivity : AppCompatActivity() {

    private lateinit var progressBar: ProgressBar
    private lateinit var amountInput: EditText
    private lateinit var submitButton: View
    private lateinit var baseActivity: Activity
    /**
     * Set in onSubscribe so that onDestroy can cancel a request still in flight. It is never
     * cleared after the request ends.
     */
    private var rechargeDisposable: Disposable? = null

    /* ---------------- LIFECYCLE ---------------- */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_amount_enter)

        // Used as the context for dialogs and for session and device lookups, and as the target of
        // the isDestroyed checks in the response callbacks.
        baseActivity = this

        setupToolbar()
        bindViews()
    }

    override fun onStart() {
        super.onStart()
        // Restores the idle state each time the screen becomes visible. This includes returning
        // from the payment screen without RESULT_OK, so a new submission is possible.
        progressBar.visibility = View.GONE
        setSubmitVisible(true)
    }

    override fun onDestroy() {
        // Disposing stops the pending request from calling back into a destroyed screen.
        rechargeDisposable?.dispose()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 299 matches the request code used when starting EprsWalletPaymentActivity. Only a
        // successful result closes this screen; any other result leaves the amount editable.
        if (requestCode == 299 &&
            resultCode == RESULT_OK
        ) finish()
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
    }

    private fun bindViews() {
        progressBar = findViewById(R.id.progress)
        amountInput = findViewById(R.id.etAmount)

        // Drops a leading zero as soon as it is typed
        amountInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // count > 0 limits this to insertions. Because setText re-enters this listener,
                // zeros are removed one at a time: pasting "007" becomes "07" and then "7", and a
                // lone "0" leaves the field empty.
                if (count > 0) {
                    val text = s.toString()
                    if (text.startsWith("0")) {
                        amountInput.setText(text.substring(1, s.length))
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {}
        })

        submitButton = findViewById(R.id.btnSubmit)
        submitButton.setOnClickListener {

            // The button is hidden before anything else so that a second tap cannot start another
            // request. Every failure path shows it again.
            setSubmitVisible(false)
            if (validateAmount()) {
                hideKeyboard()
                // validateAmount has already rejected empty and non-positive text, so this parse
                // sees a number above zero.
                submitRecharge(amountInput.text.toString().toInt())
            } else {
                setSubmitVisible(true)
            }
        }
    }

    /* ---------------- VALIDATION ---------------- */

    private fun validateAmount(): Boolean {
        val dialogHelper2 = DialogHelper2(baseActivity)
        // Connectivity is checked first, so the offline dialog appears even when the amount is
        // empty.
        if (!dialogHelper2.isConnected) {
            DialogHelper2.showErrorDialog("No Internet connection!", baseActivity)
            return false
        }

        val text = amountInput.text
        // Empty text short-circuits before toInt. Text such as "0" can only come from typing with
        // the watcher off; it would reach toInt and fail the <= 0 check, which flags the field.
        return if (text == null || text.isEmpty() || text.toString().toInt() <= 0) {
            amountInput.error = "Please enter a valid amount!"
            amountInput.requestFocus()
            false
        } else true
    }

    /* ---------------- PAYMENT ---------------- */

    private fun submitRecharge(amount: Int) {
        // The session store supplies entityType, entityId and appType, each read through
        // getDecryptedString.
        val prefs = SessionManager.factory.getOrCreate(baseActivity)
        progressBar.visibility = View.VISIBLE

        // A missing package entry is tolerated, and appVersionNo then falls back to an empty
        // string.
        val pInfo = try {
            packageManager.getPackageInfo(baseActivity.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }

        val paymentRequest = WalletInstantRechargeRequest().apply {
            this.amount = amount
            entityType = prefs.getDecryptedString(PrefKeys.entityType())
            process = "PRI"
            cellIMEINo = DeviceIdUtil.getDeviceId(baseActivity)
            entityId = "" + prefs.getDecryptedString(PrefKeys.entityId())
            deviceID = DeviceIdUtil.getDeviceId(baseActivity)
            organization = "DishTV"
            appVersionNo = pInfo?.versionName ?: ""
            source = "MT"
            appType = prefs.getDecryptedString(PrefKeys.appType())
        }

        // Gson turns the request's fields into the JSON text that is handed to desENC below.
        val json = Gson().toJson(paymentRequest)!!
        // Request and response bodies are encrypted by the native helper
        val des = AY()

        val encryptedData = des.desENC(json)

        // The backend receives only this wrapper, whose single inputData field holds the desENC
        // output.
        val requestEncrypted = EncodedRequestt().apply {
            inputData = encryptedData
        }

        val service = ApiClientFactory.getClient(baseActivity)
            .create(TradeAppService::class.java)

        // Network work runs on the io scheduler and the callbacks run on the main thread, so the
        // views can be updated directly inside them.
        service.entityInstantTransaction(requestEncrypted)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onNext(responseBody: String) {
                    // The response can arrive after the screen is gone, so it returns before
                    // touching any views.
                    if (baseActivity.isDestroyed) return
                    progressBar.visibility = View.GONE
                    try {
                        // Any exception thrown while running the reply through desDC or while
                        // parsing it lands in the catch below, which shows a generic error.
                        val decrypted = des.desDC(responseBody)
                        val json = String(decrypted, Charsets.UTF_8)
                        val walletInstantRechargeApiResponse =
                            Gson().fromJson(
                                json,
                                WalletInstantRechargeApiResponse::class.java
                            )

                        if (walletInstantRechargeApiResponse != null) {
                            // Only resultCode 0 counts as success. Any other code shows the
                            // server's resultDesc, and + "" makes that argument a String.
                            if (walletInstantRechargeApiResponse.resultCode == 0L) {
                                val eprsIntent = Intent(
                                    baseActivity,
                                    EprsWalletPaymentActivity::class.java
                                )

                                val bundle = Bundle()
                                // The parsed response is sent as a Parcelable together with the
                                // entered amount, so the payment screen receives both.
                                bundle.putParcelable(
                                    "transactionObject",
                                    walletInstantRechargeApiResponse
                                )
                                bundle.putInt("amount", amount)
                                eprsIntent.putExtras(bundle)
                                // The submit button stays hidden until onStart runs again when
                                // this screen returns to view.
                                startActivityForResult(eprsIntent, 299)
                            } else {
                                showError(walletInstantRechargeApiResponse.resultDesc + "")
                            }
                        } else {
                            showError("Something went wrong!")
                        }
                    } catch (e: Exception) {
                        showError("Something went wrong!")
                    }
                }

                override fun onError(e: Throwable) {
                    // A timeout gets its own message; every other transport error shows the
                    // generic text.
                    if (e is SocketTimeoutException) {
                        showError("Unable to get the response from server!")
                    } else {
                        showError("Something went wrong!")
                    }
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {
                    rechargeDisposable = d
                }
            })
    }

    private fun setSubmitVisible(visible: Boolean) {
        submitButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun showError(message: String) {
        // No dialog is shown on a destroyed Activity. The method also returns the screen to its
        // idle state, which every failure path relies on.
        if (baseActivity.isDestroyed) return
        DialogHelper2.showErrorDialog(message, baseActivity)
        setSubmitVisible(true)
        progressBar.visibility = View.GONE
    }

    private fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val view = currentFocus
        // When no view has focus, nothing is hidden.
        view?.let {
            imm.hideSoftInputFromWindow(it.applicationWindowToken, 0)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
