/*
 * Shows a recharge transaction received in the "data" extra and moves it to another VC number
 * after two server round trips. onCreate reads the extra and calls initViews, which fills the
 * read-only fields and wires the input listeners. validateVcNumber asks the server about the typed
 * number, then stores vcNumber, newSmsId and subscriberName and reveals the PIN, remarks and
 * submit controls. transferTo gates submission on the PIN, remarks, network and a confirm dialog,
 * and then calls transferVcToVc. A text watcher hides the submit controls whenever the typed
 * number stops matching the validated vcNumber, and both callbacks skip all view work once the
 * activity is finishing or destroyed.
 */
package `in`.evrolor.activity

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.api.ApiClientFactory
import app.api.TradeAppService
import com.google.gson.Gson
import app.databinding.VcToVcTransferBinding
import app.session.PinStore
import `in`.evrolor.Model.EncodedRequest.EncodedRequestt
import `in`.evrolor.Model.SubscribeResponse.GetSubscriberInfoResponse
import `in`.evrolor.Model.SubscriberRequset
import `in`.evrolor.Model.VcToVcTransferResponse
import `in`.evrolor.models.recharge_reversal.RechargeReversalTransactionsResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util.AppDialogs
import app.util.DeviceIdUtil
import app.util.DialogHelper2
import app.util.DialogUtils
import util.PrefKeys
import app.util.SessionManager

/**
 * Form state lives in fields shared by the text watcher, the validate callback and the submit
 * path, so the fields must only change on the main thread.
 */
class VcToVcTransferActivity : AppCompatActivity() {

    private lateinit var binding: VcToVcTransferBinding
    /**
     * elapsedRealtime of the last submit tap that got past the debounce in isInputDataValid.
     */
    private var lastClickTime: Long = 0
    /**
     * Set once in onCreate. Later methods dereference it with !!, which relies on onCreate
     * finishing the activity when it is null.
     */
    private var transferData: RechargeReversalTransactionsResult? = null
    /**
     * Created on first use by setProgressVisible and reused for every later show or dismiss.
     */
    private var utilities: DialogHelper2? = null

    private var vcValidated = false
    /**
     * Stays empty until a validation succeeds. The watcher compares typed text against it to
     * decide whether the submit controls may stay visible.
     */
    private var vcNumber = ""
    /**
     * Holds "0" when the server returns no smsid or zero. It is sent as NewSMSID in the transfer.
     */
    private var newSmsId = ""
    /**
     * Holds an empty string when the server gives no name, which keeps the name field hidden.
     */
    private var subscriberName = ""
    /**
     * Sent as bizOps in the validation request and as organization in the transfer, so both calls
     * use the same code.
     */
    private val bizOpsCode = "1"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VcToVcTransferBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()

        // The as? cast turns an extra of the wrong type into null, which takes the same
        // toast-and-finish path as a missing extra.
        transferData = if (intent.hasExtra("data")) {
            intent.getParcelableExtra<Parcelable>("data") as? RechargeReversalTransactionsResult
        } else {
            null
        }

        if (transferData != null) {
            initViews()
        } else {
            Toast.makeText(this, resources.getString(R.string.something_wrong), Toast.LENGTH_LONG).show()
            finish()
        }
    }

    private fun setupToolbar() {
        // The navigation click finishes the activity directly, so leaving this way sets no result.
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        toolbar.setNavigationOnClickListener { finish() }
    }

    private fun initViews() {
        transferData?.let { data ->
            binding.titleText.text = data.itemNo
            binding.amountText.text = data.transactionAmountIntString
            binding.transactionIdText.text = data.transactionID
            val dateStr = data.transactionDate
            // Reorders "yyyy-MM-dd hh..." into "dd-MM-yyyy hh..."
            val dateText = if (dateStr.length > 11) {
                // A string of 11 characters or fewer is shown unchanged. Longer strings must have
                // '-' separators at indices 4 and 7 for this split to work.
                val year = dateStr.substring(0, 4)
                val month = dateStr.substring(5, 7)
                val day = dateStr.substring(8, 10)
                // Everything from index 11 onward is kept as the time part, whatever its length.
                val time = dateStr.substring(11)
                "$day-$month-$year $time"
            } else {
                dateStr
            }
            binding.dateText.text = dateText
        }

        // The form starts with only the validate button shown. PIN and submit appear only after a
        // server validation or after retyping a validated number.
        binding.validateVcButton.visibility = View.VISIBLE
        binding.pinLayout.visibility = View.GONE
        binding.submitButton.visibility = View.GONE

        // Any text under 11 characters, any text before a validation, or any text that differs
        // from vcNumber (case-sensitive) resets the form. Retyping the exact validated number
        // shows the controls again without a new request. For example, editing one digit hides
        // submit, and restoring it brings submit back but with the PIN and remarks cleared.
        binding.newVcNoEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (s.toString().length >= 11) {
                    if (vcNumber.isEmpty()) {
                        resetForm()
                    } else if (vcNumber.equals(s.toString(), ignoreCase = false)) {
                        binding.validateVcButton.visibility = View.GONE
                        binding.pinLayout.visibility = View.VISIBLE
                        binding.submitButton.visibility = View.VISIBLE
                        binding.remarksLayout.visibility = View.VISIBLE
                        vcValidated = true
                        if (subscriberName.isNotEmpty()) {
                            binding.subscriberNameLayout.visibility = View.VISIBLE
                        } else {
                            binding.subscriberNameLayout.visibility = View.GONE
                        }
                    } else {
                        resetForm()
                    }
                } else {
                    resetForm()
                }
            }
        })

        // Validation and submission are wired only after transferData is known to be present.
        binding.validateVcButton.setOnClickListener { validateVcNumber() }
        binding.submitButton.setOnClickListener { transferTo() }
    }

    /**
     * Clears PIN and remarks but leaves vcNumber, newSmsId and subscriberName intact, so the
     * watcher can restore a validated number without another call.
     */
    private fun resetForm() {
        binding.validateVcButton.visibility = View.VISIBLE
        binding.pinLayout.visibility = View.GONE
        binding.submitButton.visibility = View.GONE
        vcValidated = false
        binding.subscriberNameLayout.visibility = View.GONE
        binding.remarksLayout.visibility = View.GONE
        binding.remarksEditText.setText("")
        binding.pinEditText.setText("")
    }

    /**
     * Checks the trimmed input in order: not empty, at least 11 characters, different from the
     * existing item number, and network available. Each failed check stops with a message before
     * any request is sent.
     */
    private fun validateVcNumber() {
        if (binding.newVcNoEditText.text.toString().trim().isEmpty()) {
            Toast.makeText(this, resources.getString(R.string.please_enter_vc_number), Toast.LENGTH_SHORT).show()
            return
        }
        if (binding.newVcNoEditText.text.toString().trim().length < 11) {
            Toast.makeText(this, resources.getString(R.string.vcnoval), Toast.LENGTH_SHORT).show()
            return
        }
        // This is a case-sensitive comparison against the trimmed input, so only an exact repeat
        // of the current number is rejected.
        val existingVcNo = transferData!!.itemNo
        if (existingVcNo.equals(binding.newVcNoEditText.text.toString().trim())) {
            Toast.makeText(this, resources.getString(R.string.bothVcSameError), Toast.LENGTH_SHORT).show()
            return
        }

        if (!DialogHelper2.isNetworkAvailable(this)) {
            DialogUtils.showAlertMessage(this, "No Internet connection!")
            return
        }

        setProgressVisible(true)
        // Disabling the button stops a second request while one is pending. Both callbacks enable
        // it again, except when the activity is no longer active.
        binding.validateVcButton.isEnabled = false

        val pref = SessionManager.getInstance(this)
        val request = SubscriberRequset().apply {
            bizOps = bizOpsCode
            mobileNo = "0"
            userID = pref.getDecryptedString(PrefKeys.userId()).toString()
            userType = pref.getDecryptedString(PrefKeys.userType()).toString()
            vcNo = binding.newVcNoEditText.text.toString().trim()
        }

        // The request is serialized to JSON, and the result of desENC becomes inputData in the
        // wrapper Retrofit sends.
        val jsonRequest = Gson().toJson(request)
        // The request body is encrypted by the native AY helper
        val requestt = EncodedRequestt().apply { inputData = AY().desENC(jsonRequest) }
        val service = ApiClientFactory().createActivationClientPinnedAltTwo(this).create(TradeAppService::class.java)

        service.getSubscriberInfoV2(requestt).enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                // Retrofit delivers callbacks on the main thread, so the activity may already be
                // finishing here. In that case only a toast on applicationContext is shown.
                if (!isActive()) {
                    Toast.makeText(applicationContext, getString(R.string.requestNotCompletedPleaseTryAgain), Toast.LENGTH_SHORT).show()
                    return
                }

                if (response.isSuccessful) {
                    // Any failure while decoding or parsing the body yields null, which leads to
                    // the generic error dialog below.
                    val responseData = try {
                        val decoded = String(AY().desDC(response.body().toString()), Charsets.UTF_8)
                        Gson().fromJson(decoded, GetSubscriberInfoResponse::class.java)
                    } catch (e: Exception) {
                        null
                    }

                    // Only errorCode 0 counts as success. A missing code or any other value shows
                    // the server's errorMsg when the body parsed.
                    if (responseData != null && responseData.errorCode != null && responseData.errorCode == 0) {
                        responseData.result?.let { result ->
                            vcNumber = if (result.vcno != null && result.vcno!!.isNotEmpty()) {
                                result.vcno ?: ""
                            } else {
                                binding.newVcNoEditText.text.toString()
                            }
                            // For example, smsid 12345 becomes "12345", while null or 0 becomes
                            // "0".
                            newSmsId = if (result.smsid != null && result.smsid != 0) {
                                result.smsid.toString()
                            } else {
                                "0"
                            }

                            subscriberName = if (result.subscriberName != null && result.subscriberName!!.isNotEmpty()) {
                                result.subscriberName ?: ""
                            } else {
                                ""
                            }

                            binding.validateVcButton.visibility = View.GONE
                            binding.pinLayout.visibility = View.VISIBLE
                            binding.submitButton.visibility = View.VISIBLE
                            binding.remarksLayout.visibility = View.VISIBLE
                            vcValidated = true
                            // The name field is filled even when empty, so a validation that
                            // returns no name clears a name shown earlier.
                            binding.subscriberNameEditText.setText(subscriberName)

                            if (subscriberName.isNotEmpty()) {
                                binding.subscriberNameLayout.visibility = View.VISIBLE
                            } else {
                                binding.subscriberNameLayout.visibility = View.GONE
                            }
                        } ?: DialogHelper2.showErrorDialog(getString(R.string.something_wrong), this@VcToVcTransferActivity)
                    } else {
                        DialogHelper2.showErrorDialog(if (responseData != null) responseData.errorMsg else getString(R.string.something_wrong), this@VcToVcTransferActivity)
                    }
                } else {
                    DialogHelper2.showErrorDialog(getString(R.string.something_wrong), this@VcToVcTransferActivity)
                }
                // Reached on every path of an active response, so the spinner and the button
                // always recover.
                setProgressVisible(false)
                binding.validateVcButton.isEnabled = true
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                if (!isActive()) {
                    Toast.makeText(applicationContext, getString(R.string.requestNotCompletedPleaseTryAgain), Toast.LENGTH_SHORT).show()
                    return
                }
                setProgressVisible(false)
                // A failure whose message is exactly "HTTP 403 Forbidden" gets the generic text.
                // Any other message is shown as is, and a null message displays as "null".
                if (t.message != null && t.message!!.trim().equals("HTTP 403 Forbidden", ignoreCase = true)) {
                    DialogHelper2.showErrorDialog(getString(R.string.something_wrong), this@VcToVcTransferActivity)
                } else {
                    DialogHelper2.showErrorDialog(t.message.toString(), this@VcToVcTransferActivity)
                }
                binding.validateVcButton.isEnabled = true
            }
        })
    }

    /**
     * Requires vcNumber, then isInputDataValid (debounce and PIN), then non-empty remarks, then
     * network, then a YES in the confirm dialog. The submit button is disabled only after YES.
     */
    private fun transferTo() {
        if (vcNumber.isNotEmpty()) {
            if (isInputDataValid()) {
                if (binding.remarksEditText.text.toString().trim().isEmpty()) {
                    Toast.makeText(this, resources.getString(R.string.enterRemarks), Toast.LENGTH_SHORT).show()
                } else {
                    if (!DialogHelper2.isNetworkAvailable(this)) {
                        DialogUtils.showAlertMessage(this, "No Internet connection!")
                        return
                    }
                    showConfirmDialog("Are you sure to transfer amount in $vcNumber VC?") { _, _ ->
                        binding.submitButton.isEnabled = false
                        transferVcToVc()
                    }
                }
            }
        } else {
            // Clears any leftover IDs so the user has to validate again before submitting.
            vcNumber = ""
            newSmsId = ""
            resetForm()
            Toast.makeText(this, resources.getString(R.string.please_enter_vc_number_and_validate), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds the transfer body from transferData and from the state saved by validation.
     * ExistingSMSID is always "0", and the remarks are trimmed.
     */
    private fun transferVcToVc() {
        setProgressVisible(true)
        val pref = SessionManager.getInstance(this)
        val params = HashMap<String, String>()
        params["ExistingVC"] = transferData!!.itemNo
        params["ExistingSMSID"] = "0"
        params["NewVC"] = vcNumber
        params["NewSMSID"] = newSmsId
        params["TransactionNo"] = transferData!!.transactionID
        params["source"] = "MT"
        params["organization"] = bizOpsCode
        params["UserID"] = "${pref.getDecryptedString(PrefKeys.userId())}"
        params["UserType"] = pref.getDecryptedString(PrefKeys.userType()).toString()
        params["DeviceID"] = DeviceIdUtil.getDeviceId(this)
        params["ReversalRemarks"] = binding.remarksEditText.text.toString().trim()

        // Uses the same JSON-then-desENC wrapping as the validation request.
        val jsonRequest = Gson().toJson(params)
        val requestt = EncodedRequestt().apply { inputData = AY().desENC(jsonRequest) }
        val service = ApiClientFactory().createActivationClientPinnedAltTwo(this).create(TradeAppService::class.java)

        service.vcToVcTransfer(requestt).enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                if (!isActive()) {
                    Toast.makeText(applicationContext, getString(R.string.requestNotCompletedPleaseTryAgain), Toast.LENGTH_SHORT).show()
                    return
                }

                // The try covers decoding and parsing, so an unreadable body shows the generic
                // error instead of crashing the callback.
                try {
                    if (response.isSuccessful) {
                        val decoded = String(AY().desDC(response.body().toString()), Charsets.UTF_8)
                        val latestResponse = Gson().fromJson(decoded, VcToVcTransferResponse::class.java)

                        // Success needs ErrorCode 0 plus a non-empty ResponseMsg and a JVAmount,
                        // otherwise a generic error is shown. For a non-zero code,
                        // data.ResponseMsg is preferred over ErrorMsg.
                        if (latestResponse.ErrorCode != null && latestResponse.ErrorCode == 0) {
                            if (latestResponse.data != null && latestResponse.data!!.ResponseMsg != null && latestResponse.data!!.ResponseMsg!!.isNotEmpty() && latestResponse.data!!.JVAmount != null) {
                                // For example, ResponseMsg "Done" with JVAmount 150 produces "Done
                                // Amount transferred: " followed by the rupee string and "150.".
                                val successMessage = latestResponse.data!!.ResponseMsg + " Amount transferred: ${getString(R.string.rs_symbol)}${latestResponse.data!!.JVAmount}."
                                AppDialogs.showCustomDialog(this@VcToVcTransferActivity, 1, "Success", successMessage, "Done", null, object : AppDialogs.ActionListener {
                                    override fun onOk() {
                                        // Tapping "Done" returns RESULT_OK to the caller and
                                        // closes the screen. No other path sets a result.
                                        setResult(RESULT_OK)
                                        finish()
                                    }
                                    override fun onCancel() {}
                                })
                            } else {
                                DialogHelper2.showErrorDialog(getString(R.string.something_wrong), this@VcToVcTransferActivity)
                            }
                        } else if (latestResponse.data != null && latestResponse.data!!.ResponseMsg != null && latestResponse.data!!.ResponseMsg!!.isNotEmpty()) {
                            DialogHelper2.showErrorDialog(latestResponse.data!!.ResponseMsg, this@VcToVcTransferActivity)
                        } else {
                            DialogHelper2.showErrorDialog(latestResponse.ErrorMsg, this@VcToVcTransferActivity)
                        }
                    } else {
                        DialogHelper2.showErrorDialog(getString(R.string.something_wrong), this@VcToVcTransferActivity)
                    }
                } catch (e: Exception) {
                    DialogHelper2.showErrorDialog(getString(R.string.something_wrong), this@VcToVcTransferActivity)
                    setProgressVisible(false)
                    binding.submitButton.isEnabled = true
                }
                // Runs after both the normal and the caught path, so submit is enabled again
                // whatever the outcome.
                setProgressVisible(false)
                binding.submitButton.isEnabled = true
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                if (!isActive()) {
                    Toast.makeText(applicationContext, getString(R.string.requestNotCompletedPleaseTryAgain), Toast.LENGTH_SHORT).show()
                    return
                }
                // Progress is dismissed before the dialog, and submit is enabled again so the user
                // can retry.
                setProgressVisible(false)
                if (t.message != null && t.message!!.trim().equals("HTTP 403 Forbidden", ignoreCase = true)) {
                    DialogHelper2.showErrorDialog(getString(R.string.something_wrong), this@VcToVcTransferActivity)
                } else {
                    DialogHelper2.showErrorDialog(t.message.toString(), this@VcToVcTransferActivity)
                }
                binding.submitButton.isEnabled = true
            }
        })
    }

    /**
     * The debounce runs first and records the tap even when a later check fails. For example, a
     * tap at 10000 ms followed by one at 11500 ms rejects the second tap with no message, because
     * 1500 is less than 2000.
     */
    private fun isInputDataValid(): Boolean {
        // Ignores taps within two seconds of the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return false
        }
        lastClickTime = SystemClock.elapsedRealtime()

        // Non-numeric or overflowing PIN text falls back to 0 before the comparison.
        val epin = try {
            if (!binding.pinEditText.text!!.equals("")) {
                binding.pinEditText.text.toString().toInt()
            } else {
                0
            }
        } catch (e: NumberFormatException) {
            0
        }

        // When no PIN has been set, the user is sent to set one before the entered PIN is checked.
        if (!isEpinSet()) {
            showEpinSetupDialog(this)
            return false
        }
        if (binding.pinEditText.text.isNullOrEmpty()) {
            Toast.makeText(this, resources.getString(R.string.val_eprs_pin), Toast.LENGTH_SHORT).show()
            return false
        }
        // The entered PIN, as an int, must match what PinStore has saved, otherwise an alert is
        // shown and submission stops.
        if (!PinStore.matchesSavedIndex(epin, this)) {
            DialogUtils.showAlertMessage(this, resources.getString(R.string.invalid_eprs_alert_msg))
            return false
        }
        return true
    }

    private fun isEpinSet(): Boolean {
        return PinStore().isPinSet(this)
    }

    /**
     * Tapping Ok opens EPRSNewActivity with EntityType read from the session. The new Intent is
     * also assigned to this activity's intent property.
     */
    private fun showEpinSetupDialog(context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setMessage("Please login into EPRS wallet and set PIN !")
            .setCancelable(true)
            .setPositiveButton("Ok") { dialog, _ ->
                intent = Intent(applicationContext, EPRSNewActivity::class.java)
                intent.putExtra("EntityType", SessionManager.getInstance(context).getDecryptedString(PrefKeys.extraIntentUserType()))
                startActivity(intent)
                dialog.cancel()
            }
        // Showing the dialog is wrapped in a try, so a failure to show is only logged.
        builder.create()?.let { dialog ->
            try {
                dialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun showConfirmDialog(message: String?, listener: DialogInterface.OnClickListener) {
        // A null or empty message shows no dialog at all, so the listener never runs and submit is
        // never disabled.
        if (message == null || message.equals("", ignoreCase = true)) return

        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setMessage(message)
            .setCancelable(true)
            .setNegativeButton("NO") { dialog, _ ->
                binding.submitButton.visibility = View.VISIBLE
                dialog.dismiss()
            }
            .setPositiveButton("YES", listener)
        builder.create().show()
    }

    private fun isActive(): Boolean {
        // Callbacks use this to skip view work after the activity has started finishing or has
        // been destroyed.
        return !isFinishing && !isDestroyed
    }

    private fun setProgressVisible(visible: Boolean) {
        // The helper is created lazily here, so dismissing it before any show still builds it
        // first.
        if (utilities == null) {
            utilities = DialogHelper2(this)
        }
        if (visible) {
            utilities?.showProgress()
        } else {
            utilities?.dismissProgress()
        }
    }
}
