/*
 * Runs a two-step voucher recharge screen: the user first validates a voucher number against the
 * server, then confirms the recharge with a locally checked PIN. A successful validation reveals
 * the amount section, pre-fills the amount from the server result, and sets voucherVerified, which
 * the recharge button requires. Both network calls follow the same path: build a request model,
 * serialize it with Gson, and put the desENC output into an EncodedRequestt. Each reply string is
 * then passed through desDC and parsed back with Gson on the main thread. Subscriptions go into
 * one CompositeDisposable, which onDestroy clears, and resetVoucherView returns the screen to its
 * unverified state after a recharge reply.
 */
package `in`.evrolor.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.api.ApiClientFactory
import app.api.TradeAppService
import com.google.gson.Gson
import app.databinding.WatchoVoucherRecBinding
import `in`.evrolor.Model.EncodedRequest.EncodedRequestt
import `in`.evrolor.models.watcho_voucher.ValidateWatchoVoucherRequest
import `in`.evrolor.models.watcho_voucher.ValidateWatchoVoucherResponse
import `in`.evrolor.model.InsertProcessForwordTrans.FocDealerTransacRequest
import `in`.evrolor.model.InsertProcessForwordTrans.FocDealerTransacResponse
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.session.PinStore
import app.session.PreferenceReader
import app.util.DebugLog
import app.util.DialogHelper2
import util.PrefKeys
import app.util.SessionManager

class WatchoVoucherRecActivity : AppCompatActivity() {

    private lateinit var binding: WatchoVoucherRecBinding
    /**
     * This is true only after a validation reply with errorCode 0. Any failed validation, error,
     * or parse exception resets it, and so does resetVoucherView after every recharge reply.
     */
    private var voucherVerified: Boolean = false
    /**
     * Holds every in-flight subscription so that onDestroy can dispose them all before the views
     * go away.
     */
    private val disposables = CompositeDisposable()


    /**
     * This is assigned in onCreate, so any progress or dialog call made before then throws an
     * UninitializedPropertyAccessException.
     */
    lateinit var mUtilities: DialogHelper2

    private lateinit var sessionManager: SessionManager

    /**
     * Sends the forward-transaction request and reports the outcome through dialogs. The progress
     * indicator is shown here and dismissed in onNext, onComplete or onError.
     */
    @SuppressLint("CheckResult")
    private fun submitRecharge(
        companyID: String,
        entityIDFrom: String,
        entityIDTo: String,
        utilizationType: String,
        itemType: String,
        itemNo: String,
        process: String,
        wlId: String,
        remarks: String
    ) {
        mUtilities.showProgress()
        val input: String?
        val challengeRequest = FocDealerTransacRequest().apply {
            this.companyID = companyID
            this.entityIDFrom = entityIDFrom
            this.entityIDTo = entityIDTo
            this.utilizationType = utilizationType
            this.itemType = itemType
            this.itemNo = itemNo
            this.process = process
            // The eighth argument, wlId, carries the amount; confirmVoucher passes the typed
            // amount in this position.
            this.amount = wlId
            this.remarks = remarks

            // If reading the PIN part throws, the exception is swallowed, so this block leaves
            // entityPassword unset and the request is still sent.
            try {
                this.entityPassword = PinStore.getPinPartTwo(this@WatchoVoucherRecActivity)
            } catch (e: Exception) {
            }


        }
        val jsonString = Gson().toJson(challengeRequest)
        val encodeRequest = EncodedRequestt()
        val des = AY()
        // The request JSON is encrypted before it is sent
        input = jsonString.let { des.desENC(it) }
        encodeRequest.inputData = input

        // The network call runs on the IO scheduler, and every callback below runs on the main
        // thread, so the views can be touched directly.
        ApiClientFactory.createApiCallClientAltHttps(this)
            .create(TradeAppService::class.java)
            .insertProcessForwardTransaction(encodeRequest)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onComplete() {
                    mUtilities.dismissProgress()
                }

                override fun onNext(mString: String) {
                    // An empty reply string is ignored; in that case the progress indicator is
                    // only dismissed later, by onComplete.
                    if (mString.isNotEmpty()) {
                        mUtilities.dismissProgress()
                        val mnewstring = AY().desDC(mString)
                        val mmm = String(mnewstring)
                        val userdetails =
                            Gson().fromJson(mmm, FocDealerTransacResponse::class.java)
                        // Success requires both ErrorCode 0 and a non-null Result. Any other
                        // combination falls through to the error dialog, which uses ResultDesc or
                        // a fixed fallback text.
                        if (userdetails.ErrorCode == 0 && userdetails.Result != null) {
                            val srn = userdetails.Result?.Data?.SourceRefNo
                            showAlert("Your recharge has been completed. Transaction number is: " + srn)
                            // The view is reset on both branches, so each recharge attempt needs a
                            // fresh voucher validation.
                            resetVoucherView()
                        } else {
                            resetVoucherView()
                            if (!userdetails.ResultDesc.isNullOrEmpty()) {
                                mUtilities.showDialogOnly(userdetails.ResultDesc)
                            } else {
                                mUtilities.showDialogOnly("Details not available.")
                            }
                        }

                    }
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onError(throwable: Throwable) {
                    mUtilities.dismissProgress()
                    // Transport or parse errors that reach onError go to showErrorAndExit instead
                    // of the in-screen dialogs used above.
                    mUtilities.showErrorAndExit(throwable.localizedMessage)
                }
            })


    }

    private fun setupListeners() {
        // The button starts enabled; validateVoucher disables it on success and re-enables it on
        // any failure.
        binding.voucherverifybtn.isEnabled = true
        binding.voucherverifybtn.setOnClickListener(::onVerifyVoucherClick)
        binding.actionRecharge.setOnClickListener(::onActionRechargeClick)


        binding.txtamt.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The amount error is cleared only once the text parses to a positive Int. For
                // example, "50" clears it, while "0", "1.5" and "abc" all give 0 or null and leave
                // it in place.
                if (binding.txtamt.getText().toString().trim().isNotEmpty()) {
                    if ((binding.txtamt.getText().toString().trim().toIntOrNull() ?: 0) > 0) {
                        binding.amountTxtinputLayout.setError(null)
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun afterTextChanged(s: Editable) {

            }
        })

    }

    /**
     * An empty voucher field sets a field error, and no network means a toast; only a non-empty
     * voucher with network starts validateVoucher.
     */
    private fun onVerifyVoucherClick(@Suppress("UNUSED_PARAMETER") view: View) {
        if (binding.vouchertxt.text.toString().isEmpty()) {
            binding.vouchertxt.error = resources.getString(R.string.voucherval)
        } else if (DialogHelper2.isNetworkAvailable(this)) {
            validateVoucher(binding.vouchertxt.text.toString())
        } else {
            Toast.makeText(this, resources.getString(R.string.msg_no_Internet), Toast.LENGTH_SHORT).show()
        }
    }


    private fun onActionRechargeClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // The checks run in this order: verified flag, voucher text, empty amount, then amount >
        // 0. Only the first failing check is reported.
        if (voucherVerified) {
            when {
                binding.vouchertxt.text.toString().isEmpty() -> {
                    binding.vouchertxt.error = resources.getString(R.string.voucherval)
                }
                (binding.txtamt.getText().toString().trim().isEmpty()) -> {
                    binding.amountTxtinputLayout.error = "Please enter amount"
                }
                ((binding.txtamt.getText().toString().trim().toIntOrNull() ?: 0) <= 0) -> {
                    binding.amountTxtinputLayout.error = "Please enter amount greater than 0"
                }
                else -> {
                    confirmVoucher(binding.vouchertxt.text.toString())
                }
            }

        } else {
            Toast.makeText(this, resources.getString(R.string.vouchervalfirst), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * This hides the amount section, clears the voucher, and shows and enables the verify button
     * again. The verify icon and the amount text are left as they are.
     */
    private fun resetVoucherView() {
        binding.watchoamtll.visibility = View.GONE
        binding.vouchertxt.setText("")
        voucherVerified = false
        binding.voucherverifybtn.visibility = View.VISIBLE
        binding.voucherverifybtn.isEnabled = true

    }

    /**
     * An empty EPRS PIN field stops the flow with an alert. Otherwise a Yes/No confirmation is
     * shown, and the PIN check and submitRecharge happen only after Yes.
     */
    private fun confirmVoucher(voucherStr: String) {
        var eprspin = 0
        if (binding.eprstxt.text.toString().trim().isEmpty()) {
            showAlert("Please enter EPRS PIN.")
        } else {
            val builder = androidx.appcompat.app.AlertDialog.Builder(this)
            builder.setMessage("Are you sure voucher no is correct.")
                .setCancelable(true)
                .setNegativeButton("No") { dialog, id ->
                    //  Action for 'NO' Button
                    dialog.cancel()
                }
                .setPositiveButton("Yes") { dialog, id ->
                    //  Action for 'Yes' Button
                    if (DialogHelper2.isNetworkAvailable(this)) {
                        // If the saved index cannot be read, 0 is used for the comparison.
                        eprspin = try {
                            PinStore.getSavedIndex(this)
                        } catch (e: Exception) {
                            0
                        }
                        DebugLog.logInfo("eprsspin", "pinn loaded")
                        // The saved Int is compared as decimal text with the typed PIN. For
                        // example, a saved 4821 matches "4821" but not "04821", since the Int has
                        // no leading zeros.
                        if (!eprspin.toString().equals((binding.eprstxt.text.toString()), true)) {
                            val duration = Toast.LENGTH_LONG
                            val toast = Toast.makeText(this, "Please Enter Valid PIN", duration)
                            toast.setGravity(Gravity.CENTER, 0, 0)
                            toast.show()
                        } else {
                            // These fixed values are sent with every recharge from this screen;
                            // only entityIDFrom, the voucher and the amount vary.
                            val companyID = "1"
                            val entityIDFrom = "${PreferenceReader.getStoredInt(this)}"
                            val entityIDTo = "0"
                            val utilizationType = "24"
                            val itemType = "2"
                            val process = "UTL"
                            val amount = "${binding.txtamt.getText().toString().trim()}"
                            val remarks = "test"
                            // The arguments are positional, so voucherStr lands in itemNo and
                            // amount lands in the wlId parameter.
                            submitRecharge(
                                companyID, entityIDFrom, entityIDTo, utilizationType,
                                itemType, voucherStr, process, amount, remarks
                            )
                        }
                    } else {
                        Toast.makeText(this, resources.getString(R.string.msg_no_Internet), Toast.LENGTH_SHORT).show()
                    }

                }
            val alert = builder.create()
            // Failures in showing the dialog are logged and swallowed, so in that case no
            // confirmation appears and nothing is submitted.
            try {
                alert.show()
            } catch (e: Exception) {
                DebugLog.logInfo("hbhbc", "hbcdbnc")
                e.printStackTrace()
            }
        }
    }

    /**
     * Checks the voucher with the server, and the reply decides whether the screen moves into the
     * verified state.
     */
    @SuppressLint("CheckResult")
    private fun validateVoucher(voucherNo: String) {
        mUtilities.showProgress()
        val input: String?
        val challengeRequest = ValidateWatchoVoucherRequest()
        // A missing or non-numeric stored entity id throws here, after the progress indicator is
        // shown but before any request is made.
        challengeRequest.entityId =
            sessionManager.getDecryptedString(PrefKeys.entityId())!!.toInt()
        challengeRequest.entityType =
            sessionManager.getDecryptedString(PrefKeys.entityType())

        challengeRequest.voucherNo = voucherNo
        challengeRequest.organization = 1

        val jsonString = Gson().toJson(challengeRequest)
        val encodeRequest = EncodedRequestt()
        val des = AY()

        input = jsonString.let { des.desENC(it) }
        encodeRequest.inputData = input
        ApiClientFactory.createActivationClientPinnedAltThree()
            .create(TradeAppService::class.java)
            .validateWatchoVoucher(encodeRequest)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                @SuppressLint("ResourceType")
                override fun onNext(encString: String) {
                    // Progress is dismissed before decoding, so it is already gone when a decode
                    // or parse failure reaches the catch below.
                    mUtilities.dismissProgress()
                    try {
                        val newstring = AY().desDC(encString)
                        val jsonString = String(newstring)
                        ApiClientFactory.logEvent("jsonString", jsonString)
                        val validateChallengeResponse =
                            Gson().fromJson(
                                jsonString,
                                ValidateWatchoVoucherResponse::class.java
                            )
                        // Any non-zero errorCode marks the voucher as rejected. The verify button
                        // stays visible and enabled so the user can retry.
                        if (validateChallengeResponse.errorCode != 0) {
                            binding.verifyvoucher.setImageResource(R.drawable.remove)
                            DialogHelper2.showErrorDialog(validateChallengeResponse.errorMsg, this@WatchoVoucherRecActivity)
                            voucherVerified = false
                            binding.voucherverifybtn.isEnabled = true
                        } else {
                            // On success the amount section appears, and the amount field takes
                            // the server result. Setting that text also fires the amount watcher,
                            // which clears an existing error if the value is a positive Int.
                            binding.watchoamtll.visibility = View.VISIBLE
                            binding.voucherverifybtn.visibility = View.GONE
                            binding.txtamt.setText("${validateChallengeResponse.result}")
                            binding.verifyvoucher.setImageResource(R.drawable.verify_voucher)
                            voucherVerified = true
                            binding.voucherverifybtn.isEnabled = false
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        DialogHelper2.showErrorDialog(resources.getString(R.string.something_wrong), this@WatchoVoucherRecActivity)
                        voucherVerified = false
                        binding.voucherverifybtn.isEnabled = true
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onComplete() {
                    mUtilities.dismissProgress()
                }

                // Network errors use the throwable message directly and reset the verification
                // state, the same as a rejected voucher.
                override fun onError(e: Throwable) {
                    mUtilities.dismissProgress()

                    DialogHelper2.showErrorDialog(e.message, this@WatchoVoucherRecActivity)
                    voucherVerified = false
                    binding.voucherverifybtn.isEnabled = true
                }
            })

    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before setupToolbar and setupListeners, both of which reach
        // the views through it.
        binding = WatchoVoucherRecBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mUtilities = DialogHelper2(this)
        sessionManager = SessionManager.obtain(this)
        setupToolbar()
        setupListeners()
    }

    override fun onDestroy() {
        // Clearing disposes every pending call, so no callback can run against this activity after
        // it is destroyed.
        disposables.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {


        // The toolbar's up arrow is handled as a back press; the event is still passed to super.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows a single OK dialog unless the activity is finishing or the message is null or empty.
     */
    fun showAlert(message: String?) {
        try {
            var s: String? = message
            if (!this@WatchoVoucherRecActivity.isFinishing && s != null && !s.equals(
                    "",
                    ignoreCase = true
                )
            ) {
                if (s.contains("CustomErrMsg")) {
                    // The text after the first '|' is kept. For example, "CustomErrMsg|Limit
                    // reached|" splits to ["CustomErrMsg", "Limit reached"] once the trailing
                    // empty piece is dropped, so "Limit reached" is shown. With no '|' the index
                    // throws, the catch swallows it, and no dialog appears.
                    s = s.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                } else if (s.contains("CustomErrCode")) {
                    s = s.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                } else if (s.contains("CustomErrorCode")) {
                    s = s.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                }
                val builder: AlertDialog.Builder = AlertDialog.Builder(this)
                builder.setCancelable(false)
                // The later setCancelable(true) overrides the earlier false, so the dialog can be
                // dismissed with back.
                builder.setMessage(s).setCancelable(true).setPositiveButton(
                    "Ok"
                ) { dialog, id ->
                    dialog.cancel()
                }
                val alert: AlertDialog = builder.create()
                alert.show()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

}
