/*
 * Shows the details of one subscription plan passed in through the intent and lets the user buy it
 * in one of three ways: from the wallet balance, with a paper voucher or server-fetched e-voucher,
 * or by sending the voucher to the subscriber by SMS. Every server call follows the same path. A
 * request model is filled from the plan, the subscriber and session values, then serialized with
 * Gson and passed through AY().desENC into an EncodedRequestt. That is posted through
 * TradeAppService on the RxJava io scheduler. The reply string goes through AY().desDC and is
 * parsed on the main thread. Shared fields link the steps: voucherCode and voucherNo hold the
 * voucher found by validation or fetch, isOtpFlow and isShareFlow record which purchase is
 * pending, and otpSent and journeyContinued decide whether a purchase goes straight to the server
 * or first needs an OTP request and submit. After that submit succeeds, requestOtpSubmit resumes
 * the pending purchase.
 */
package `in`.evrolor.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson

import app.databinding.WatchoOnePlanDetailsBinding

import app.api.ApiClientFactory
import app.api.TradeAppService

import app.util.AppDialogs
import app.util.DeviceIdUtil
import app.util.DialogHelper2
import app.util.DialogUtils
import util.PrefKeys
import app.util.SessionManager

import app.session.PinStore

import app.adapter2.SubscriptionAppAdapter

import `in`.evrolor.R
import `in`.evrolor.Model.EncodedRequest.EncodedRequestt
import `in`.evrolor.models.ominiwatcho.GetVoucherDetailsOmniRequest
import `in`.evrolor.models.ominiwatcho.GetVoucherDetailsOmniResponse
import `in`.evrolor.models.ominiwatcho.OTPRequestWatchoPlans
import `in`.evrolor.models.ominiwatcho.OTPResponseWatchoPlans
import `in`.evrolor.models.ominiwatcho.OTTSubscriberResponse
import `in`.evrolor.models.ominiwatcho.OTTSubscriberResult
import `in`.evrolor.models.ominiwatcho.PaperVoucherValidateRequest
import `in`.evrolor.models.ominiwatcho.ResponsePaperVoucher
import `in`.evrolor.models.ominiwatcho.Result
import `in`.evrolor.models.ominiwatcho.SendVoucherToCustomerRequest
import `in`.evrolor.models.ominiwatcho.SendVoucherToCustomerResponse
import `in`.evrolor.models.ominiwatcho.SubmitRegistrationRequestWithOTP
import `in`.evrolor.models.ominiwatcho.SubscriptionOfferRequest
import `in`.evrolor.models.ominiwatcho.SubscriptionOfferResponse
import `in`.evrolor.models.ominiwatcho.SubscriptionRequestWithPrepaidBalance
import `in`.evrolor.models.ominiwatcho.SubscriptionWithPrepaidBalanceResponse

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Every network callback in this class runs on the main thread because of observeOn(mainThread),
 * so the callbacks can touch binding views directly.
 */
class WatchoOnePlanDetailsActivity : AppCompatActivity() {

    /**
     * Assigned to this in onCreate and used as the dialog and API-client context; isActivityValid
     * reads isFinishing and isDestroyed from it, which is why it is typed as Activity.
     */
    private lateinit var context: Activity
    /**
     * Set in onCreate; bindPlanDetails dereferences it with !!, and requestOtp recreates and
     * caches it if it is null. The other request builders fetch their own instance from the
     * factory.
     */
    private var sessionManager: SessionManager? = null

    private lateinit var binding: WatchoOnePlanDetailsBinding

    /**
     * Comes from the "item" extra. onCreate finishes before any use if it is null, so the later
     * selectedPlan!! calls run only after that check.
     */
    private var selectedPlan: Result? = null
    /**
     * Comes from the "subscriber" extra. Its subscriptionPlanID, IsAcquisition and IsHybrid values
     * pick which payment views show and which process or voucher type each request sends.
     */
    private var subscriberResult: OTTSubscriberResult? = null

    /**
     * Sent unchanged as the organization field of every request this screen builds.
     */
    private val organization = "DISH"
    private val subscriberExtraKey = "subscriber"
    /**
     * Comes from the "RMN" extra. It is the number that gets the OTP and the shared voucher SMS;
     * onCreate finishes if it is missing.
     */
    private var mobileNo: String? = null

    /**
     * When true, the wallet, e-voucher and share actions skip the OTP request and go straight to
     * their confirm or submit step.
     */
    private var journeyContinued = false
    /**
     * Set to true only inside requestOtpSubmit after an accepted OTP. It is cleared at the start
     * of every requestOtp, so a new OTP request forces a new submit before any purchase.
     */
    private var otpSent = false
    /**
     * Wall-clock time of the last OTP sent, set by startResendTimer; the resend button measures
     * against it. At 0, any resend is allowed.
     */
    private var lastActionTime = 0L
    /**
     * Debounce stamp for actionButton, on the elapsedRealtime clock; it is kept apart from
     * lastClickTime, which uses currentTimeMillis.
     */
    private var lastActivateTime = 0L

    /* ---------- VOUCHER FLOW ---------- */
    private var voucherCode = ""     // stored encrypted
    /**
     * Voucher number from validateVoucher or fetchVoucherDetails. Empty means no voucher is
     * selected, and activateWithEVoucherButton refuses to continue.
     */
    private var voucherNo = ""
    /**
     * True when the wallet path is chosen. requestOtpSubmit tests it before isShareFlow, so when
     * both are true, confirmSubscription wins.
     */
    private var isOtpFlow = false
    /**
     * Set to true by validateButton and to false by activateWithEVoucherButton; it is read only
     * when isOtpFlow is false.
     */
    private var isShareFlow = false
    /**
     * Only canProceedAfterDebounce reads and writes this; 0 means no click has been recorded yet.
     */
    private var lastClickTime: Long = 0
    /**
     * At most one timer runs at a time: startResendTimer cancels the old one before making a new
     * one, and onDestroy cancels and clears it.
     */
    private var resendTimer: CountDownTimer? = null


    /* ------------------------------------------------------------------ */
    /*  LIFECYCLE                                                         */
    /* ------------------------------------------------------------------ */

    override fun onCreate(savedInstanceState: Bundle?) {
        // All three extras below are required, and the view setup that follows relies on them.
        super.onCreate(savedInstanceState)

        // Block screenshots and screen recording of this screen
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        // Inflated before setContentView, because every later view access goes through this
        // binding.
        binding = WatchoOnePlanDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        context = this
        sessionManager = SessionManager.factory.getOrCreate(this)


        // The subscriber and plan are read as Parcelables; the mobile number and journey flag are
        // plain extras, and the flag defaults to false.
        subscriberResult = intent.getParcelableExtra(subscriberExtraKey)
        mobileNo = intent.getStringExtra("RMN")
        selectedPlan = intent.getParcelableExtra<Result>("item")
        journeyContinued = intent.getBooleanExtra("isJourneyContinuedAfterRegistration", false)

        // Leaves the screen at once if any required extra is missing, so the rest of the class can
        // treat plan, subscriber and number as present.
        if (selectedPlan == null || subscriberResult == null || mobileNo == null) {
            finish()
            return
        }

        // Order matters: bindPlanDetails sets visibilities and installs every click listener, and
        // setupSubscriptionApps needs selectedPlan already assigned.
        setupToolbar()
        binding.setResult(selectedPlan)
        bindPlanDetails(selectedPlan!!)
        setupSubscriptionApps()

        // Offer details are requested only if the network is up at creation; nothing retries them
        // later.
        if (DialogHelper2.isNetworkAvailable(context)) {
            loadOfferDetails(binding, selectedPlan!!)
        }
    }

    /**
     * Resets the voucher state, decides which payment views are visible from the role, the
     * subscriber and the plan, and installs every click listener for the given plan.
     */
    private fun bindPlanDetails(pack: Result) {

        // Cleared so that a voucher left from earlier cannot be activated or shared for this plan.
        voucherCode = ""
        voucherNo = ""

        binding.setResult(pack)
        // Adds strike-through to the actual-amount text while keeping its existing paint flags.
        binding.amountActualText.paintFlags =
            binding.amountActualText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        val subscriptionPlanID = subscriberResult?.subscriptionPlanID
        val IsAcquisition = subscriberResult?.IsAcquisition

        // When the decrypted role ID is "4", the wallet card shows, the voucher entry points stay
        // INVISIBLE (they keep their layout space), and none of the rules below apply. Any other
        // value, null included, takes the else branch.
        when (sessionManager!!.getDecryptedString(PrefKeys.roleIdKey())) {

            "4" -> {
                binding.chooseWalletCard.visibility = View.VISIBLE
                binding.voucherValidateButton.visibility = View.INVISIBLE
                binding.paperVoucherCard.visibility = View.INVISIBLE
            }

            else -> {

                binding.chooseWalletCard.visibility = View.GONE
                binding.voucherValidateButton.visibility =
                    View.VISIBLE
                binding.paperVoucherCard.visibility =
                    View.VISIBLE

                // The payment options are hidden when the plan is already subscribed. Otherwise
                // they show only when the subscriber has a positive subscriptionPlanID.
                if (pack.isSubscribed.toInt() > 0) {
                    binding.paymentOptionsLayout.visibility =
                        View.GONE
                } else if (subscriptionPlanID != null && subscriptionPlanID > 0) {
                    binding.paymentOptionsLayout.visibility =
                        View.VISIBLE
                } else {
                    binding.paymentOptionsLayout.visibility =
                        View.GONE
                }

                // The wallet card follows the same positive-subscriptionPlanID test, independent
                // of the isSubscribed check above.
                if (subscriptionPlanID != null && subscriptionPlanID > 0) {
                    binding.chooseWalletCard.visibility =
                        View.VISIBLE
                } else {
                    binding.chooseWalletCard.visibility =
                        View.GONE
                }
                // Acquisition overrides the two decisions above: payment options on, wallet off.
                // Example: subscriptionPlanID 5 and IsAcquisition 1 give a wallet card that is
                // VISIBLE, then GONE here, unless a later rule shows it again.
                if (IsAcquisition != null && IsAcquisition > 0) {
                    binding.paymentOptionsLayout.visibility =
                        View.VISIBLE
                    binding.chooseWalletCard.visibility =
                        View.GONE
                }
                // Plans lasting 12 or more always get the wallet card back, even after the
                // acquisition rule hid it.
                if (pack.subscriptionPlanDuration.toInt() >= 12) {
                    binding.chooseWalletCard.visibility =
                        View.VISIBLE
                }

                // A role code that is null or empty is skipped; otherwise only "DST", compared
                // ignoring case, forces the wallet card visible.
                if(sessionManager?.getDecryptedString(PrefKeys.roleCodeKey()) != null && sessionManager?.getDecryptedString(PrefKeys.roleCodeKey())
                        .equals("", ignoreCase = true).not()){

                    if(sessionManager?.getDecryptedString(PrefKeys.roleCodeKey()).equals("DST", ignoreCase = true)){
                        binding.chooseWalletCard.visibility =
                            View.VISIBLE
                    }

                }

            }
        }

        // Runs for every role after the rules above. A positive IsHybrid hides both payment
        // layouts, shows the e-voucher container and puts the subscriber's HybridMsgText in the
        // title.
        if (subscriberResult?.IsHybrid != null && subscriberResult?.IsHybrid!! > 0) {
            binding.paymentOptionsLayout.visibility = View.GONE
            binding.payOptionsLayout.visibility = View.GONE
            binding.eVoucherContainer.visibility = View.VISIBLE
            binding.titleText.text = subscriberResult?.HybridMsgText
        }

        // Switches to the PIN/OTP layout for a wallet purchase and marks the wallet flow; any
        // voucher picked earlier is cleared first.
        binding.chooseWalletCard.setOnClickListener {

            if (!DialogHelper2.isNetworkAvailable(context)) {
                DialogUtils.showToast(
                    context,
                    "No Internet connection!"
                )
                return@setOnClickListener
            }
            resetVoucherFields(binding)

            binding.paymentLayout.visibility = View.GONE
            binding.paperVoucherContainerCard.visibility = View.GONE
            binding.otpLayout.visibility = View.VISIBLE
            isOtpFlow = true
        }

        // Entry point for a wallet-balance purchase. It is gated by a 2-second debounce and a
        // stored PIN before anything is sent.
        binding.actionButton.setOnClickListener {


            //Prevent fast double tap
            if (SystemClock.elapsedRealtime() - lastActivateTime < 2000) return@setOnClickListener
            // The stamp is set before the PIN check, so a rejected tap still starts a new 2-second
            // window.
            lastActivateTime = SystemClock.elapsedRealtime()

            // EPRS PIN check
            if (!isEprsPinSet()) {
                // With no stored PIN, the tap only shows a dialog whose Ok opens EPRSNewActivity.
                showMessageDialog(
                    "Please login into EPRS wallet and set PIN !",
                    context
                )
                return@setOnClickListener
            }
            // Disabled here, but both branches below call enableActivateButton before returning.
            // The lasting disable comes only from confirming the dialog in confirmSubscription.
            binding.actionButton.isEnabled = false
            isOtpFlow = true

            // With a continued journey or an accepted OTP, the confirm dialog shows at once.
            // Otherwise the PIN is checked locally and an OTP is requested, and isOtpFlow makes
            // requestOtpSubmit continue with confirmSubscription afterwards.
            when {
                journeyContinued -> confirmSubscription(binding, pack)
                otpSent -> confirmSubscription(binding, pack)
                else -> {
                    if (validatePin(binding))
                        requestOtp(mobileNo)
                    enableActivateButton()
                }
            }
        }

        // Asks the server for an e-voucher for this plan. The button stays disabled until a
        // fetchVoucherDetails callback enables it again.
        binding.voucherValidateButton.setOnClickListener {

            if (!DialogHelper2.isNetworkAvailable(context)) {
                DialogUtils.showToast(
                    context,
                    "No Internet connection!"
                )
                return@setOnClickListener
            }

            resetVoucherFields(binding)
            binding.paperVoucherContainerCard.visibility = View.GONE
            binding.otpLayout.visibility = View.GONE
            binding.voucherValidateButton.isEnabled = false
            // A voucher path, so requestOtpSubmit will not route to confirmSubscription.
            isOtpFlow = false

            fetchVoucherDetails(binding, pack)
        }

        // Only opens the paper-voucher entry form; no request is made until cardMessageView is
        // tapped.
        binding.paperVoucherCard.setOnClickListener {
            resetVoucherFields(binding)
            binding.paymentLayout.visibility = View.GONE
            binding.otpLayout.visibility = View.GONE
            binding.paperVoucherContainerCard.visibility = View.VISIBLE
            isOtpFlow = false
        }

        // Submits the typed paper voucher for validation.
        binding.cardMessageView.setOnClickListener {

            if (!DialogHelper2.isNetworkAvailable(context)) {
                DialogUtils.showToast(context, "No Internet connection!")
                return@setOnClickListener
            }

            val voucherNoInput = binding.paperVoucherNoEditText.text
            val voucherCodeInput = binding.paperVoucherCodeEditText.text

            // Both fields need at least 5 characters after trimming. Example: "1234 " trims to 4
            // and is rejected with a field error and focus.
            if (voucherNoInput == null ||
                voucherNoInput.toString().trim().length < 5
            ) {
                binding.paperVoucherNoEditText.error = "Invalid voucher no!"
                binding.paperVoucherNoEditText.requestFocus()
                return@setOnClickListener
            }

            if (voucherCodeInput == null ||
                voucherCodeInput.toString().trim().length < 5
            ) {
                binding.paperVoucherCodeEditText.error = "Invalid voucher code!"
                binding.paperVoucherCodeEditText.requestFocus()
                return@setOnClickListener
            }

            // Hides the keyboard using the window token of the tapped view before the request
            // starts.
            val inputManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager

            inputManager.hideSoftInputFromWindow(
                it.windowToken,
                0
            )

            // Stays disabled until a validateVoucher callback enables it again.
            binding.cardMessageView.isEnabled = false

            validateVoucher(
                voucherNoInput.toString(),
                voucherCodeInput.toString(),
                binding,
                pack
            )
        }

        // Buys the plan with the voucher held in voucherCode and voucherNo.
        binding.activateWithEVoucherButton.setOnClickListener {

            // Cleared so that, with isOtpFlow also false, an OTP submit continues with
            // submitBalancePurchase rather than sharing.
            isShareFlow = false

            // Taps within 2 seconds of the last accepted one are ignored.
            if (!canProceedAfterDebounce()) return@setOnClickListener

            if (!DialogHelper2.isNetworkAvailable(context)) {
                DialogUtils.showToast(
                    context,
                    "No Internet connection!"
                )
                return@setOnClickListener
            }

            // A voucher must first be set by validateVoucher or fetchVoucherDetails.
            if (voucherCode.isEmpty() || voucherNo.isEmpty()) {
                DialogUtils.showToast(
                    context,
                    "Invalid Voucher code/no!"
                )
                return@setOnClickListener
            }

            showConfirmDialog(
                "Do you want to activate the " +
                        pack.subscriptionPlanName + " plan?"
            ) { dialog, _ ->

                dialog.dismiss()

                // Both voucher buttons stay disabled until a callback of submitBalancePurchase or
                // submitVoucherShare enables them again.
                binding.activateWithEVoucherButton.isEnabled = false
                binding.validateButton.isEnabled = false

                when {
                    // Without a continued journey or an accepted OTP, only an OTP is requested
                    // here; the purchase itself starts from requestOtpSubmit.
                    journeyContinued -> submitBalancePurchase(binding, pack)
                    otpSent -> submitBalancePurchase(binding, pack)
                    else -> requestOtp(mobileNo)
                }
            }
        }

        binding.validateButton.setOnClickListener {

            // Marks the share path before the dialog, so cancelling the dialog still leaves
            // isShareFlow set.
            isShareFlow = true

            showConfirmDialog(
                "Do you want to share the Voucher details in SMS with subscriber?"
            ) { dialog, _ ->

                dialog.dismiss()

                binding.activateWithEVoucherButton.isEnabled = false
                binding.validateButton.isEnabled = false

                when {
                    // Same routing as activation, except the final step sends the voucher to the
                    // subscriber.
                    journeyContinued -> submitVoucherShare(binding, pack)
                    otpSent -> submitVoucherShare(binding, pack)
                    else -> requestOtp(mobileNo)
                }
            }
        }

        // Shown in addition to the payment views; it does not hide them by itself.
        if (pack.isSubscribed.toInt() > 0) {
            binding.alreadySubscribedText.visibility = View.VISIBLE
        }

        // Resends the OTP once RESEND_DELAY_MS has passed since the last send.
        binding.resendButton.setOnClickListener {

            // Triggers the done action on the OTP field before the checks below run.
            binding.otpEditText.onEditorAction(EditorInfo.IME_ACTION_DONE)

            // Example: an OTP sent 45 s ago gives elapsed 45000, below 120000, so the toast
            // reports 120 − 45 = 75 seconds. With lastActionTime still 0, elapsed is huge and the
            // resend goes ahead.
            val elapsed = System.currentTimeMillis() - lastActionTime
            val remaining = 120 - elapsed / 1000

            if (elapsed < RESEND_DELAY_MS) {
                DialogUtils.showToast(
                    this,
                    "Resend will be enabled after $remaining seconds."
                )
                return@setOnClickListener
            }

            if (!DialogHelper2.isNetworkAvailable(context)) {
                DialogUtils.showAlertMessage(
                    this,
                    getString(R.string.msg_no_Internet)
                )
                return@setOnClickListener
            }

            requestOtp(mobileNo)
        }

        // Submits the OTP with the subscriber's name and empty date-of-birth and gender strings;
        // the only local check is that the OTP is not empty.
        binding.voucherIdCard.setOnClickListener {

            val otp = binding.otpEditText.text.toString()

            if (otp.isEmpty()) {
                Toast.makeText(this, "Please enter valid otp", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            requestOtpSubmit(
                otp,
                subscriberResult?.subscriberName,
                "",
                ""
            )
        }

    }

    /**
     * Tells the user to set the wallet PIN. The later setCancelable(true) is the one that takes
     * effect, so the dialog can be dismissed.
     */
    fun showMessageDialog(msg: String, context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)

        builder.setMessage(msg).setCancelable(true)
            .setPositiveButton("Ok") { dialog, _ ->

                intent = Intent(
                    applicationContext,
                    EPRSNewActivity::class.java
                )

                val sessionManager =
                    SessionManager.factory.getOrCreate(context)

                // EntityType is copied from the session so the opened screen receives it as an
                // extra.
                intent.putExtra(
                    "EntityType",
                    sessionManager.getDecryptedString(
                        PrefKeys.entityTypeKey()
                    )
                )

                startActivity(intent)
                dialog.cancel()
            }

        val dialog = builder.create()
        // Any exception thrown by show is printed instead of propagated.
        dialog?.let {
            try {
                it.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Ok runs the caller's listener and Cancel only dismisses. It uses the context field, so it
     * works only after onCreate has assigned it.
     */
    fun showConfirmDialog(
        message: String,
        listener: DialogInterface.OnClickListener
    ) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(message)
        builder.setCancelable(true)
        builder.setPositiveButton("Ok", listener)
        builder.setNegativeButton("Cancel") { dialog, _ ->
            dialog.dismiss()
        }
        builder.create().show()
    }

    /**
     * Called from several failure and return paths so that actionButton does not stay disabled.
     */
    private fun enableActivateButton() {
        binding.actionButton.isEnabled = true
    }

    //region recyclerview subscription apps
    private fun setupSubscriptionApps() {
        // Does nothing when the plan lists no apps. Otherwise the apps are ordered with
        // AppSeqNoComparator and shown four per row; tapping an app does nothing.
        val apps = selectedPlan?.subscriptionApps
        if (apps.isNullOrEmpty()) return

        val sorted = apps.sortedWith(AppSeqNoComparator())

        val adapter = SubscriptionAppAdapter(
            context,
            sorted,
            SubscriptionAppAdapter.OnAppSelectedListener { app ->
                // No action on app selection
            }
        )

        binding.recyclerView.layoutManager =
            GridLayoutManager(context, 4)

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter
    }
    //endregion

    private fun confirmSubscription(
        b: WatchoOnePlanDetailsBinding,
        it: Result
    ) {
        // Asks for a matching PIN even after the OTP route, then shows a confirm dialog that
        // states the plan name and the price to be deducted.
        if (validatePin(b)) {
            showConfirmDialog(
                "Do you want to activate the ${it.subscriptionPlanName} plan, " +
                        "Rs. ${it.subscriptionActualPrice}/- will be deducted?"
            ) { dialog, _ ->

                dialog.dismiss()
                // Confirming starts the wallet purchase and disables actionButton; the
                // submitSubscription callbacks enable it again only on failure.
                submitSubscription(b, it)
                binding.actionButton.isEnabled = false
            }
        }
        // The dialog does not block, so this runs right after it opens: the button is enabled
        // while the dialog waits, and only Ok disables it.
        enableActivateButton()
    }

    //region request OTP
    private fun requestOtp(mobileNo: String?) {

        // Cleared before the checks, so even a failed or abandoned request forces a fresh OTP
        // submit before any purchase.
        otpSent = false

        // The network and number checks return before the progress bar shows, so no spinner is
        // left running.
        if (!DialogHelper2.isNetworkAvailable(this)) {
            DialogUtils.showAlertMessage(
                this,
                getString(R.string.msg_no_Internet)
            )
            return
        }

        if (mobileNo == null) {
            DialogUtils.showToast(
                this,
                "Invalid Mobile No."
            )
            return
        }

        binding.progressTwo.visibility = View.VISIBLE

        // Reuses the field when it is set; otherwise it creates an instance and caches it back
        // into the field.
        val sessionManager = sessionManager ?: SessionManager
            .factory
            .getOrCreate(context)
            .also { this.sessionManager = it }

        // Identifies the mobile number, organization and the logged-in user; source "MT" and
        // process "DishTrade" are fixed literals.
        val request = OTPRequestWatchoPlans().apply {
            this.mobileNo = mobileNo
            this.organization = this@WatchoOnePlanDetailsActivity.organization
            this.userId = sessionManager
                .getDecryptedString(PrefKeys.userIdKey())
            this.userType = sessionManager
                .getDecryptedString(PrefKeys.userTypeKey())
            this.source = "MT"
            this.processName = "DishTrade"
        }

        // The same encoding step is used by every request in this class: Gson JSON passed through
        // AY().desENC into inputData.
        val jsonString = Gson().toJson(request)

        val encodedRequest = EncodedRequestt().apply {
            inputData = AY()
                .desENC(jsonString)
        }

        // A new factory, client and service are built for each call rather than shared.
        val factory = ApiClientFactory()
        val apiService = factory
            .createActivationClient(context)
            .create(TradeAppService::class.java)

        apiService.generateSignupOtp(encodedRequest)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {

                override fun onComplete() {
                    binding.progressTwo.visibility = View.GONE
                }

                // The reply is passed through AY().desDC, the bytes are read as UTF-8, logged, and
                // parsed with Gson.
                override fun onNext(encString: String) {

                    binding.progressTwo.visibility = View.GONE

                    val jsonResponse =
                        String(AY().desDC(encString), Charsets.UTF_8)

                    ApiClientFactory.logEvent("jsonString", jsonResponse)

                    val otpResponse = Gson()
                        .fromJson(
                            jsonResponse,
                            OTPResponseWatchoPlans::class.java
                        )

                    // resultCode 0 opens the OTP entry and starts the 120-second resend lock. Any
                    // other code shows the server's resultDesc and leaves the views as they were.
                    if (otpResponse.resultCode == 0) {
                        toggleOtpViews(true)
                        startResendTimer()
                        DialogUtils.showToast(
                            this@WatchoOnePlanDetailsActivity,
                            "OTP Sent!"
                        )
                    } else {
                        DialogHelper2.showCustomError(
                            otpResponse.resultDesc,
                            context
                        )
                    }
                }

                // A transport failure puts the wallet options back in place of the OTP entry.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    toggleOtpViews(false)
                    binding.progressTwo.visibility = View.GONE
                    DialogHelper2.showErrorDialog(e.message, context)
                }

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * The OTP container and the wallet options card are never shown together.
     */
    private fun toggleOtpViews(show: Boolean) {
        if (show) {
            binding.otpContainer.visibility = View.VISIBLE
            binding.walletOptionsCard.visibility = View.GONE
        } else {
            binding.otpContainer.visibility = View.GONE
            binding.walletOptionsCard.visibility = View.VISIBLE
        }
    }

    /**
     * Stamps the send time, locks the resend button in gray, and counts down once per second in
     * discountText.
     */
    private fun startResendTimer() {
        lastActionTime = System.currentTimeMillis()

        binding.resendButton.isEnabled = false
        binding.resendButton.setTextColor(Color.GRAY)

        // Any earlier countdown is cancelled so two timers never write to the same views.
        resendTimer?.cancel()
        resendTimer = object : CountDownTimer(
            RESEND_DELAY_MS,
            1000
        ) {

            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down: 119500 ms left shows as 119 seconds.
                val sec = millisUntilFinished / 1000
                binding.discountText.text =
                    "* RESEND OTP will be enabled in $sec seconds"
            }

            // Clears the countdown text and enables the resend button again in dish_color.
            override fun onFinish() {
                binding.discountText.text = ""
                binding.resendButton.isEnabled = true
                binding.resendButton.setTextColor(
                    ContextCompat.getColor(
                        this@WatchoOnePlanDetailsActivity,
                        R.color.dish_color
                    )
                )
            }

        }.start()
    }
    //endregion

    //region submit OTP with subscriber details
    private fun requestOtpSubmit(
        otp: String,
        name: String?,
        dob: String,
        gender: String
    ) {

        // Sends the OTP together with the subscriber details. When the server accepts it, the
        // method marks otpSent and continues with whichever purchase is pending.
        if (!DialogHelper2.isNetworkAvailable(this)) {
            DialogUtils.showAlertMessage(
                this,
                getString(R.string.msg_no_Internet)
            )
            return
        }

        // Stays disabled until a callback enables it again, so the same OTP is not submitted
        // twice.
        binding.voucherIdCard.isEnabled = false
        binding.progressTwo.visibility = View.VISIBLE

        val sessionManager = SessionManager.factory.getOrCreate(context)

        val request = SubmitRegistrationRequestWithOTP().apply {
            this.organization = this@WatchoOnePlanDetailsActivity.organization
            this.mobileNo = this@WatchoOnePlanDetailsActivity.mobileNo
            // The OTP travels in the request's password field.
            this.password = otp
            this.name = name
            this.dateOfBirth = dob
            this.gender = gender
            // Kotlin's toString on a null customerCategory gives the text "null", not a null
            // value.
            this.userCategory = subscriberResult?.customerCategory.toString()
            this.Source = "MT"
            this.userId = sessionManager.getDecryptedString(PrefKeys.userIdKey())
            this.userType = sessionManager.getDecryptedString(PrefKeys.userTypeKey())
            this.deviceID = DeviceIdUtil.getDeviceId(context)
        }

        val jsonString = Gson().toJson(request)

        val encodedRequest = EncodedRequestt().apply {
            inputData = AY().desENC(jsonString)
        }

        val factory = ApiClientFactory()
        val apiService = factory
            .createActivationClient(context)
            .create(TradeAppService::class.java)

        apiService.submitSignupWithOtp(encodedRequest)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {

                override fun onComplete() {
                    binding.voucherIdCard.isEnabled = true
                    binding.progressTwo.visibility = View.GONE
                }

                override fun onNext(encString: String) {

                    val jsonResponse =
                        String(AY().desDC(encString), Charsets.UTF_8)

                    ApiClientFactory.logEvent("jsonString", jsonResponse)

                    binding.progressTwo.visibility = View.GONE

                    val otpResponse = Gson()
                        .fromJson(
                            jsonResponse,
                            OTTSubscriberResponse::class.java
                        )

                    // The routing below calls the purchase methods synchronously, so any exception
                    // they throw while building their request is caught here and shown as a
                    // generic error.
                    try {
                        // Three result codes count as acceptance: 0, -1004 and 1008. Anything else
                        // shows resultDesc, if one is present, and leaves otpSent false.
                        if (otpResponse.resultCode == 0 ||
                            otpResponse.resultCode == -1004 ||
                            otpResponse.resultCode == 1008
                        ) {

                            if (selectedPlan != null) {
                                otpSent = true
                                toggleOtpViews(false)

                                // isOtpFlow is tested first. Example: after paperVoucherCard
                                // (isOtpFlow false) and a tap on validateButton (isShareFlow
                                // true), the submit continues with submitVoucherShare.
                                when {
                                    isOtpFlow -> confirmSubscription(
                                        binding,
                                        selectedPlan!!
                                    )
                                    isShareFlow -> submitVoucherShare(
                                        binding,
                                        selectedPlan!!
                                    )
                                    else -> submitBalancePurchase(
                                        binding,
                                        selectedPlan!!
                                    )
                                }
                            }
                            binding.voucherIdCard.isEnabled = true

                        } else {
                            binding.voucherIdCard.isEnabled = true
                            otpResponse.resultDesc?.let {
                                DialogHelper2.showCustomError(it, context)
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        binding.voucherIdCard.isEnabled = true

                        DialogHelper2.showErrorDialog(
                            resources.getString(
                                R.string.something_wrong
                            ),
                            context
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    binding.voucherIdCard.isEnabled = true
                    binding.progressTwo.visibility = View.GONE
                    DialogHelper2.showErrorDialog(e.message, context)
                }

                override fun onSubscribe(d: Disposable) {}
            })
    }
    //endregion

    //region subscribe with wallet balance

    private fun submitSubscription(
        b: WatchoOnePlanDetailsBinding,
        it: Result
    ) {

        // Posts a wallet-balance purchase: no coupon, discount 0, payment mode "9", auto-renewal
        // 1, and the payment gateway built from the two PIN parts in PinStore.
        b.progressFour.visibility = View.VISIBLE

        val sessionManager = SessionManager.factory.getOrCreate(context)

        val request = SubscriptionRequestWithPrepaidBalance().apply {

            coupenCode = ""
            discount = 0
            isAutoRenewal = 1
            setOTTSubscriberID(subscriberResult?.ottsmsid)
            paymentGatewayDetails = ""
            paymentGatewayID = ""
            paymentMode = "9"
            source = "MT"
            subscriptionPlanID = it.subscriptionPlanID
            totalPayableAmount = it.subscriptionActualPrice
            organization = this@WatchoOnePlanDetailsActivity.organization
            voucherNo = ""
            userId = sessionManager.getDecryptedString(PrefKeys.userIdKey())
            userType = sessionManager.getDecryptedString(PrefKeys.userTypeKey())
            deviceID = DeviceIdUtil.getDeviceId(context)

            // processType is "R" when the subscriber already has a positive plan ID and "A"
            // otherwise; a positive IsAcquisition forces "A". Example: plan ID 7 with
            // IsAcquisition 1 gives "A".
            processType =
                if ((subscriberResult?.subscriptionPlanID ?: 0) > 0) "R" else "A"

            if ((subscriberResult?.IsAcquisition ?: 0) > 0) {
                processType = "A"
            }
            // "inst" is sent only when the instant-confirmation box is ticked; otherwise the field
            // is sent empty.
            requestType =
                if (b.instantConfirmationCheckBox.isChecked) "inst" else ""

            paymentGateway = SubscriptionRequestWithPrepaidBalance.PaymentGateway(
                PinStore.getPinPartOne(context),
                PinStore.getPinPartTwo(context)
            )
        }

        val jsonString = Gson().toJson(request)

        val encodedRequest = EncodedRequestt().apply {
            inputData = AY().desENC(jsonString)
        }

        val factory = ApiClientFactory()
        val apiService = factory
            .createActivationClient(context)
            .create(TradeAppService::class.java)

        apiService.watchoSubscriptionRequestWithPaymentForOmni(encodedRequest)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {

                override fun onComplete() {
                    if (!isActivityValid()) return
                    b.progressFour.visibility = View.GONE
                }

                override fun onNext(encString: String) {

                    // If the screen is finishing or gone, the reply is not parsed; a toast on the
                    // application context is shown instead.
                    if (!isActivityValid()) {
                        Toast.makeText(
                            applicationContext,
                            "Request sent for watcho one !",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {

                        b.progressFour.visibility = View.GONE

                        val json = String(AY().desDC(encString), Charsets.UTF_8)
                        ApiClientFactory.logEvent("jsonString", json)

                        val response = Gson()
                            .fromJson(
                                json,
                                SubscriptionWithPrepaidBalanceResponse::class.java
                            )

                        // A result code of 0 or 1004 with a non-null result shows the order ID,
                        // and Done hands off to WatchoOnePlanDetailsActivityPlanUpdateCallback.
                        // actionButton stays disabled on this path.
                        if (response.resultCode?.toInt() == 0 ||
                            response.resultCode?.toInt() == 1004
                        ) {
                            if (response.result != null) {
                                val msg = "Order ID: ${response.result.orderID}"

                                AppDialogs.showCustomDialog(
                                    context,
                                    1, "Success", msg, "Done", null,
                                    WatchoOnePlanDetailsActivityPlanUpdateCallback(this@WatchoOnePlanDetailsActivity))

                            } else {
                                // A success code with no result is reported with resultDesc and
                                // treated as a failure, so the button is enabled again.
                                DialogHelper2.showErrorDialog(
                                    response.resultDesc,
                                    context
                                )
                                enableActivateButton()
                            }

                        } else {
                            enableActivateButton()
                            DialogHelper2.showErrorDialog(
                                response.resultDesc,
                                context
                            )


                        }
                    }
                }

                override fun onError(e: Throwable) {

                    // After the screen ends, the error is dropped without logging or enabling
                    // anything.
                    if (!isActivityValid()) return

                    e.printStackTrace()
                    enableActivateButton()
                    b.progressFour.visibility = View.GONE
                    DialogHelper2.showErrorDialog(
                        e.message,
                        context
                    )


                }

                override fun onSubscribe(d: Disposable) {}
            })

    }
    //endregion

    //region validate voucher code and no.

    private fun validateVoucher(
        voucherNo: String,
        voucherCode: String,
        b: WatchoOnePlanDetailsBinding,
        plan: Result
    ) {

        // Posts the typed paper voucher for this plan. userType is the literal "DL" here, not the
        // session value, and type is "P".
        b.progressThree.visibility = View.VISIBLE

        val sessionManager = SessionManager.factory.getOrCreate(context)

        val request = PaperVoucherValidateRequest().apply {

            subscriptionPlanId = plan.subscriptionPlanID.toString()
            userId = sessionManager.getDecryptedString(PrefKeys.userIdKey())
            source = "MT"
            deviceID = DeviceIdUtil.getDeviceId(context)
            type = "P"
            this.voucherCode = voucherCode
            this.voucherNo = voucherNo
            userType = "DL"

            // Same R/A rule as the processType in submitSubscription: a positive subscriber plan
            // ID gives "R", and a positive IsAcquisition forces "A".
            this.voucherType =
                if ((subscriberResult?.subscriptionPlanID ?: 0) > 0) "R" else "A"

            if ((subscriberResult?.IsAcquisition ?: 0) > 0) {
                voucherType = "A"
            }

            organization = this@WatchoOnePlanDetailsActivity.organization
        }


        val jsonString = Gson().toJson(request)

        val encodedRequest = EncodedRequestt().apply {
            inputData = AY().desENC(jsonString)
        }

        val factory = ApiClientFactory()
        val apiService = factory
            .createActivationClient(context)
            .create(TradeAppService::class.java)

        apiService.validatePaperVoucher(encodedRequest)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {

                override fun onComplete() {
                    if (!isActivityValid()) return
                    b.cardMessageView.isEnabled = true
                    b.progressThree.visibility = View.GONE
                }

                override fun onNext(encString: String) {

                    // Both the progress and the button are reset here as well as in onComplete, so
                    // the UI recovers even if only one of them runs.
                    if (!isActivityValid()) return

                    b.progressThree.visibility = View.GONE
                    b.cardMessageView.isEnabled = true

                    val json =
                        String(AY().desDC(encString), Charsets.UTF_8)
                    ApiClientFactory.logEvent("jsonString", json)

                    val response = Gson().fromJson(
                        json,
                        ResponsePaperVoucher::class.java
                    )

                    // A voucher is accepted only when resultCode is 0 and isValidatedCode is
                    // positive; a zero or negative flag puts an error on the voucher-number field.
                    if (response.resultCode == 0) {

                        val isValid = response.result.isValidatedCode

                        if (isValid > 0) {

                            // The server's code is passed through AY().desENC before it is stored;
                            // both purchase paths pass it back through AY().desDC when they build
                            // their request.
                            this@WatchoOnePlanDetailsActivity.voucherCode =
                                AY().desENC(response.result.voucharCode)
                            this@WatchoOnePlanDetailsActivity.voucherNo =
                                response.result.voucharNo

                            b.messageText.text = this@WatchoOnePlanDetailsActivity.voucherNo
                            b.messageText.visibility = View.VISIBLE

                            b.paymentLayout.visibility = View.VISIBLE

                            // After a paper voucher is validated, the share button is hidden, so
                            // only activation remains for it.
                            b.validateButton.visibility = View.GONE
                            b.paperVoucherContainerCard.visibility = View.GONE

                        } else {
                            b.paperVoucherNoEditText.error = "Invalid Voucher code/no !"
                            b.paperVoucherNoEditText.requestFocus()
                        }

                    } else {
                        DialogHelper2.showErrorDialog(
                            response.resultDesc,
                            context
                        )
                        b.cardMessageView.isEnabled = true
                    }
                }

                override fun onError(e: Throwable) {

                    if (!isActivityValid()) return

                    e.printStackTrace()
                    b.cardMessageView.isEnabled = true
                    b.progressThree.visibility = View.GONE

                    DialogHelper2.showErrorDialog(
                        e.message,
                        context
                    )
                }

                override fun onSubscribe(d: Disposable) {}
            })
    }
    //endregion

    //region fetch voucher details
    private fun fetchVoucherDetails(
        b: WatchoOnePlanDetailsBinding,
        plan: Result
    ) {

        // Asks the server to assign an e-voucher for this plan. The voucher type is "RC" or "AC",
        // chosen by the same rule as the R/A types elsewhere.
        b.progressTwo.visibility = View.VISIBLE

        val sessionManager = SessionManager.factory.getOrCreate(context)

        val request = GetVoucherDetailsOmniRequest().apply {

            subscriptionPlanId = plan.subscriptionPlanID.toString()
            userID = sessionManager.getDecryptedString(PrefKeys.userIdKey())
            userType = sessionManager.getDecryptedString(PrefKeys.userTypeKey())

            VoucherType =
                if ((subscriberResult?.subscriptionPlanID ?: 0) > 0) "RC" else "AC"

            if ((subscriberResult?.IsAcquisition ?: 0) > 0) {
                VoucherType = "AC"
            }

            organization = this@WatchoOnePlanDetailsActivity.organization
        }

        val jsonString = Gson().toJson(request)

        val encodedRequest = EncodedRequestt().apply {
            inputData = AY().desENC(jsonString)
        }

        val factory = ApiClientFactory()
        val apiService = factory
            .createActivationClient(context)
            .create(TradeAppService::class.java)

        apiService.getVoucherDetailsOmni(encodedRequest)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {

                override fun onComplete() {
                    if (!isActivityValid()) return
                    b.voucherValidateButton.isEnabled = true
                    b.progressTwo.visibility = View.GONE
                }

                override fun onNext(encString: String) {

                    if (!isActivityValid()) return

                    b.progressTwo.visibility = View.GONE
                    b.voucherValidateButton.isEnabled = true

                    val json =
                        String(AY().desDC(encString), Charsets.UTF_8)
                    ApiClientFactory.logEvent("jsonString", json)

                    val response = Gson().fromJson(
                        json,
                        GetVoucherDetailsOmniResponse::class.java
                    )

                    // Codes 0 and 1004 both count as success. If result is null, nothing is stored
                    // and no message is shown.
                    if (response.resultCode == 0 ||
                        response.resultCode == 1004
                    ) {

                        if (response.result != null) {

                            // Stored the same way as a validated paper voucher. validateButton is
                            // not hidden here, so both share and activation stay available.
                            voucherCode = AY().desENC(response.result.voucharCode)
                            voucherNo = response.result.voucharNo

                            b.messageText.text = voucherNo
                            b.messageText.visibility = View.VISIBLE

                            b.paymentLayout.visibility = View.VISIBLE

                        }

                    } else {
                        DialogHelper2.showErrorDialog(
                            response.resultDesc,
                            context
                        )

                    }
                }

                override fun onError(e: Throwable) {

                    // The error is logged even when the screen has already ended; only the UI
                    // updates are skipped.
                    e.printStackTrace()

                    if (!isActivityValid()) return

                    b.voucherValidateButton.isEnabled = true
                    b.progressTwo.visibility = View.GONE

                    DialogHelper2.showErrorDialog(
                        e.message,
                        context
                    )
                }

                override fun onSubscribe(d: Disposable) {}
            })
    }
    //endregion

    //region subscribe with voucher / share voucher
    private fun submitBalancePurchase(
        b: WatchoOnePlanDetailsBinding,
        plan: Result
    ) {

        // Posts a voucher purchase with payment mode "18", the plan's own discount, and the stored
        // voucher number and code; no processType or payment gateway is set here.
        runOnUiThread { b.progressTwo.visibility = View.VISIBLE }

        val sessionManager = SessionManager.factory.getOrCreate(context)

        val request = SubscriptionRequestWithPrepaidBalance().apply {

            // The stored voucher code goes back through AY().desDC and is read as UTF-8 before it
            // is sent as the coupon code.
            this.coupenCode = String(
                AY().desDC(this@WatchoOnePlanDetailsActivity.voucherCode),
                Charsets.UTF_8
            )
            discount = plan.discount
            isAutoRenewal = 1
            setOTTSubscriberID(subscriberResult?.ottsmsid)
            paymentGatewayDetails = ""
            paymentGatewayID = ""
            paymentMode = "18"
            source = "MT"
            subscriptionPlanID = plan.subscriptionPlanID
            totalPayableAmount = plan.subscriptionActualPrice
            organization = this@WatchoOnePlanDetailsActivity.organization
            this.voucherNo = this@WatchoOnePlanDetailsActivity.voucherNo
            userId = sessionManager.getDecryptedString(PrefKeys.userIdKey())
            userType = sessionManager.getDecryptedString(PrefKeys.userTypeKey())
            deviceID = DeviceIdUtil.getDeviceId(context)

            // The same instant-confirmation switch as the wallet purchase.
            requestType =
                if (b.instantConfirmationCheckBox.isChecked) "inst" else ""
        }

        val jsonString = Gson().toJson(request)

        val encodedRequest = EncodedRequestt().apply {
            inputData = AY().desENC(jsonString)
        }

        val factory = ApiClientFactory()
        val apiService = factory
            .createActivationClient(context)
            .create(TradeAppService::class.java)

        apiService.watchoSubscriptionRequestWithPaymentForOmni(encodedRequest)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {

                override fun onComplete() {
                    if (!isActivityValid()) return
                    b.activateWithEVoucherButton.isEnabled = true
                    b.validateButton.isEnabled = true
                    b.progressTwo.visibility = View.GONE
                }

                override fun onNext(encString: String) {

                    // If the screen is finishing or gone, only a toast shows and the reply is not
                    // parsed.
                    if (!isActivityValid()) {
                        Toast.makeText(
                            applicationContext,
                            "Request sent for watcho one !",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }

                    b.progressTwo.visibility = View.GONE

                    val json =
                        String(AY().desDC(encString), Charsets.UTF_8)
                    ApiClientFactory.logEvent("jsonString", json)

                    val response = Gson().fromJson(
                        json,
                        SubscriptionWithPrepaidBalanceResponse::class.java
                    )

                    // A null resultCode reaches the else branch, which enables both voucher
                    // buttons again and shows resultDesc.
                    when (response.resultCode?.toInt()) {

                        0, 1004 -> {

                            if (response.result != null) {

                                val msg =
                                    "Order ID: ${response.result.orderID}"

                                // On success the buttons stay disabled, and Done hands off to
                                // WatchoOnePlanDetailsActivityPlanUpdateCallbackAlt.
                                AppDialogs.showCustomDialog(
                                    context,
                                    1, "Success", msg, "Done", null, WatchoOnePlanDetailsActivityPlanUpdateCallbackAlt(this@WatchoOnePlanDetailsActivity))

                            } else {

                                DialogHelper2.showErrorDialog(
                                    response.resultDesc, context
                                    )
                                b.activateWithEVoucherButton.isEnabled = true
                                b.validateButton.isEnabled = true
                            }
                        }

                        else -> {
                            b.activateWithEVoucherButton.isEnabled = true
                            b.validateButton.isEnabled = true
                            DialogHelper2.showErrorDialog(
                                response.resultDesc,
                                context
                            )


                        }
                    }
                }

                override fun onError(e: Throwable) {

                    if (!isActivityValid()) return

                    e.printStackTrace()
                    b.activateWithEVoucherButton.isEnabled = true
                    b.validateButton.isEnabled = true

                    b.progressTwo.visibility = View.GONE
                    DialogHelper2.showErrorDialog(e.message, context)


                }

                override fun onSubscribe(d: Disposable) {}
            })
    }


    /**
     * Sends the stored voucher number and code, taken back through AY().desDC, to the subscriber's
     * mobile number.
     */
    private fun submitVoucherShare(
        b: WatchoOnePlanDetailsBinding,
        plan: Result
    ) {

        runOnUiThread { b.progressTwo.visibility = View.VISIBLE }

        val sessionManager = SessionManager.factory.getOrCreate(context)

        val request = SendVoucherToCustomerRequest().apply {

            voucherCode = String(
                AY().desDC(this@WatchoOnePlanDetailsActivity.voucherCode),
                Charsets.UTF_8
            )
            subscriptionPlanId = plan.subscriptionPlanID.toString()
            organization = this@WatchoOnePlanDetailsActivity.organization
            voucherNo = this@WatchoOnePlanDetailsActivity.voucherNo
            mobileNo = this@WatchoOnePlanDetailsActivity.mobileNo
            source = "MT"
            userID = sessionManager.getDecryptedString(PrefKeys.userIdKey())
            userType = sessionManager.getDecryptedString(PrefKeys.userTypeKey())
            deviceID = DeviceIdUtil.getDeviceId(context)
        }

        val jsonString = Gson().toJson(request)

        val encodedRequest = EncodedRequestt().apply {
            inputData = AY().desENC(jsonString)
        }

        val factory = ApiClientFactory()
        val apiService = factory
            .createActivationClient(context)
            .create(TradeAppService::class.java)

        apiService.sendVoucherToCustomer(encodedRequest)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {

                override fun onComplete() {
                    if (!isActivityValid()) return
                    b.activateWithEVoucherButton.isEnabled = true
                    b.validateButton.isEnabled = true
                    b.progressTwo.visibility = View.GONE
                }

                override fun onNext(encString: String) {

                    if (!isActivityValid()) {
                        Toast.makeText(
                            applicationContext,
                            "Request sent for Share with customer voucher !",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }

                    b.progressTwo.visibility = View.GONE

                    val json =
                        String(AY().desDC(encString), Charsets.UTF_8)
                    ApiClientFactory.logEvent("jsonString", json)

                    val response = Gson().fromJson(
                        json,
                        SendVoucherToCustomerResponse::class.java
                    )

                    when (response.resultCode?.toInt()) {

                        0, 1004 -> {

                            // On success the dialog shows the server's resultDesc rather than an
                            // order ID, and Done hands off to PlanUpdateFinishCallback.
                            if (response.result != null) {

                                val msg = response.resultDesc

                                AppDialogs.showCustomDialog(
                                    context,
                                    1, "Success", msg, "Done", null, PlanUpdateFinishCallback(this@WatchoOnePlanDetailsActivity))
                            } else {
                                DialogHelper2.showErrorDialog(
                                    response.resultDesc,
                                    context)

                                b.activateWithEVoucherButton.isEnabled = true
                                b.validateButton.isEnabled = true
                            }
                        }

                        else -> {
                            // On failure both voucher buttons are enabled again so the user can
                            // retry or switch to activation.
                            b.validateButton.isEnabled = true
                            b.activateWithEVoucherButton.isEnabled = true
                            DialogHelper2.showErrorDialog(
                                response.resultDesc,
                                context)

                        }
                    }
                }

                override fun onError(e: Throwable) {

                    if (!isActivityValid()) return

                    e.printStackTrace()
                    b.activateWithEVoucherButton.isEnabled = true
                    b.validateButton.isEnabled = true

                    b.progressTwo.visibility = View.GONE

                    DialogHelper2.showErrorDialog(
                        e.message,
                        context)
                }

                override fun onSubscribe(d: Disposable) {}
            })
    }
    //endregion

    //region validatePin
    private fun validatePin(b: WatchoOnePlanDetailsBinding): Boolean {

        // Fewer than 4 characters after trimming is rejected before the stored PIN is read, and
        // actionButton is enabled again.
        if (b.pinEditText.text.isNullOrEmpty() ||
            b.pinEditText.text.toString().trim().length < 4
        ) {
            b.pinEditText.error = "Invalid Pin !"
            b.pinEditText.requestFocus()
            enableActivateButton()
            return false
        }

        // The entered text is compared untrimmed. Example: " 1234" passes the length check because
        // it trims to 4, but it does not equal a stored 1234.
        val enteredPin = b.pinEditText.text.toString()
        val savedPin = PinStore.getSavedIndex(context)

        // A stored value that reads "0" is treated as no PIN set: a dialog asks for one and the
        // check fails.
        if ("" + savedPin == "0") {
            showConfirmDialog("Please set EPRS Pin!") { dialog, _ ->
                dialog.dismiss()
            }
            enableActivateButton()
            return false
        }

        if (enteredPin == savedPin.toString()) {
            return true
        }

        // This branch does not enable the button itself; the callers, confirmSubscription and the
        // actionButton handler, do that after it returns.
        b.pinEditText.error = "Incorrect Pin !"
        b.pinEditText.requestFocus()
        return false
    }

    private fun isEprsPinSet(): Boolean {
        // Only tests that a value is stored; validatePin separately treats a stored "0" as unset.
        return PinStore.hasSavedIndex(context)
    }

    //endregion

    //region loadOfferDetails
    private fun loadOfferDetails(
        b: WatchoOnePlanDetailsBinding,
        plan: Result
    ) {

        // progressOne is nullable in the binding, hence the !! on each use. Offer text is filled
        // only on success and hidden on every other outcome, with no error dialog.
        b.progressOne!!.visibility = View.VISIBLE

        val sessionManager = SessionManager.factory.getOrCreate(context)

        val request = SubscriptionOfferRequest().apply {
            subscriptionPlanID = plan.subscriptionPlanID.toString()
            // A null ottsmsid becomes the text "null" through toString.
            setOTTSubscriberID(subscriberResult?.ottsmsid.toString())
            organization = this@WatchoOnePlanDetailsActivity.organization
            userID = sessionManager.getDecryptedString(PrefKeys.userIdKey())
            userType = sessionManager.getDecryptedString(PrefKeys.userTypeKey())
        }

        val jsonString = Gson().toJson(request)

        val encodedRequest = EncodedRequestt().apply {
            inputData = AY().desENC(jsonString)
        }

        val factory = ApiClientFactory()
        val apiService = factory
            .createActivationClient(context)
            .create(TradeAppService::class.java)

        apiService.getPlanOfferDetails(encodedRequest)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {

                override fun onComplete() {
                    if (!isActivityValid()) return
                    b.progressOne!!.visibility = View.GONE
                }

                override fun onNext(encString: String) {

                    if (!isActivityValid()) return

                    b.progressOne!!.visibility = View.GONE

                    val json =
                        String(AY().desDC(encString), Charsets.UTF_8)
                    ApiClientFactory.logEvent("jsonString", json)

                    val response = Gson().fromJson(
                        json,
                        SubscriptionOfferResponse::class.java
                    )

                    if (response.resultCode == 0) {

                        val results = response.result
                        // Each offer is prefixed with a newline and "*", then the leading newline
                        // is removed. Example: offers "A" and "B" give "*A\n*B".
                        if (!results.isNullOrEmpty() && results.size > 0) {
                            var msgBuilder = ""
                            for (r in results) {
                                msgBuilder += "\n*${r.offerDiscription}"
                            }
                            msgBuilder = msgBuilder.removePrefix("\n")
                            b.offerText.text = msgBuilder
                            b.offerText.visibility = View.VISIBLE
                        } else {
                            b.offerText.visibility = View.GONE
                            b.offerText.text = ""
                        }
                    } else {
                        b.offerText.visibility = View.GONE
                        b.offerText.text = ""
                    }
                }

                override fun onError(e: Throwable) {

                    if (!isActivityValid()) return

                    e.printStackTrace()
                    b.offerText.visibility = View.GONE
                    b.offerText.text = ""
                    b.progressOne!!.visibility = View.GONE
                }

                override fun onSubscribe(d: Disposable) {}
            })
    }
    //endregion



    private fun isActivityValid(): Boolean {
        // Lets callbacks that arrive after finish or destroy skip their view updates.
        return !(context.isFinishing || context.isDestroyed)
    }

    private fun canProceedAfterDebounce(): Boolean {
        // The first call always passes because lastClickTime starts at 0. A rejected tap does not
        // move the stamp: taps at t, t+1500 and t+2100 give pass, reject, pass.
        if (lastClickTime > 0 &&
            System.currentTimeMillis() - lastClickTime < 2000
        ) return false

        lastClickTime = System.currentTimeMillis()
        return true
    }

    /**
     * Clears the selected voucher and hides its number; this does not change which payment layout
     * is visible.
     */
    private fun resetVoucherFields(b: WatchoOnePlanDetailsBinding) {
        voucherCode = ""
        voucherNo = ""
        b.messageText.text = ""
        b.messageText.visibility = View.GONE
    }

    override fun onDestroy() {
        // Stops the countdown so its onTick and onFinish never touch the binding after the screen
        // is destroyed.
        resendTimer?.cancel()
        resendTimer = null
        super.onDestroy()
    }

    companion object {
        /**
         * 120 seconds, matching the literal 120 used for the remaining-time message in the resend
         * handler.
         */
        private const val RESEND_DELAY_MS = 120_000L
    }

    private fun setupToolbar(
    ) {
            // The toolbar becomes the action bar, and the home arrow is enabled when an action bar
            // exists.
            setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home goes back like the system back key; super is still called and its result returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
