package `in`.evrolor.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import app.api.ApiClientFactory
import app.api.TradeAppService
import com.google.gson.Gson
import app.databinding.WatchoFlexiPlanDetailsBinding
import app.session.PinStore
import app.util.AppDialogs
import app.util.DeviceIdUtil
import app.util.DialogHelper2
import app.util.DialogUtils
import util.PrefKeys
import app.util.SessionManager

import `in`.evrolor.R
import `in`.evrolor.Model.EncodedRequest.EncodedRequestt
import `in`.evrolor.models.WatchoFlexi.ActualSubscriptionPlanBasedOnCPAddOnFlexiApiResponse
import `in`.evrolor.models.ominiwatcho.GetVoucherDetailsOmniRequest
import `in`.evrolor.models.ominiwatcho.GetVoucherDetailsOmniResponse
import `in`.evrolor.models.ominiwatcho.OTPRequestWatchoPlans
import `in`.evrolor.models.ominiwatcho.OTPResponseWatchoPlans
import `in`.evrolor.models.ominiwatcho.OTTSubscriberResponse
import `in`.evrolor.models.ominiwatcho.OTTSubscriberResult
import `in`.evrolor.models.ominiwatcho.PaperVoucherValidateRequest
import `in`.evrolor.models.ominiwatcho.ResponsePaperVoucher
import `in`.evrolor.models.ominiwatcho.SubmitRegistrationRequestWithOTP
import `in`.evrolor.models.ominiwatcho.SubscriptionRequestWithPrepaidBalance
import `in`.evrolor.models.ominiwatcho.SubscriptionWithPrepaidBalanceResponse

import io.reactivex.disposables.Disposable
import io.reactivex.Observer

class WatchoFlexiPlanDetailsActivity : AppCompatActivity() {

    private var selectedPlan: ActualSubscriptionPlanBasedOnCPAddOnFlexiApiResponse.Result? = null
    internal val optedPlanDetails get() = selectedPlan
    private var mobileNumber: String? = null
    private lateinit var context: Activity
    private lateinit var binding: WatchoFlexiPlanDetailsBinding
    private lateinit var utilities: DialogHelper2
    private var subscriber: OTTSubscriberResult? = null
    private var resendTimer: CountDownTimer? = null
    private var lastResendTime: Long = 0
    private var isVoucherFlow = false
    private var isDirectFlow = false
    private var isJourneyContinued = false
    private var isProcessing2 = false
    private var isOtpPending = false
    private var lastClickTime: Long = 0
    private lateinit var bspVoucherCode: String
    private lateinit var bspVoucherNo: String
    private val ORGANIZATION = "DISH"
    private val EXTRA_SUBSCRIBER = "subscriber"

    private fun hasEprsPin(): Boolean {
        return PinStore.hasSavedIndex(context)
    }

    private fun setupPlanViews() {
        bspVoucherCode = ""
        bspVoucherNo = ""

        val subscriptionPlanDuration = selectedPlan!!.subscriptionPlanDuration
        if (subscriptionPlanDuration!! >= 12) {
            val subscriptionPrice = selectedPlan!!.subscriptionPrice
            val monthCount = Math.ceil((subscriptionPrice!!.toFloat() / 12.0f).toDouble())
            binding.validityText.text = "(₹" + monthCount.toInt() + " /Month)"
        } else {
            binding.validityText.visibility = View.GONE
        }

        val subscriberPlanId = subscriber?.subscriptionPlanID
        val isAcquisition = subscriber?.IsAcquisition
        val isSubscribed = selectedPlan!!.isSubscribed

        // Determine visibility based on subscription status
        if (isSubscribed!! > 0) {
            binding.summaryLayout.visibility = View.GONE
        } else if (subscriberPlanId != null && subscriberPlanId > 0) {
            binding.summaryLayout.visibility = View.VISIBLE
        } else {
            binding.summaryLayout.visibility = View.GONE
        }

        var shouldHide = subscriberPlanId == null || subscriberPlanId <= 0
        if (isAcquisition != null && isAcquisition > 0) {
            binding.summaryLayout.visibility = View.VISIBLE
            shouldHide = true
        }

        if (shouldHide) {
            val planDuration = selectedPlan!!.subscriptionPlanDuration
            if (planDuration != null && planDuration == 1) {
                binding.firstCard.visibility = View.GONE
            }
        }

        val clientType = SessionManager.factory.getOrCreate(context)
        if (clientType != null && clientType.getString(PrefKeys.userRoleKey()) != null &&
            !clientType.getString(
                PrefKeys.userRoleKey()
            ).equals("", ignoreCase = true) &&
            clientType.getString(PrefKeys.userRoleKey()).equals("DST", ignoreCase = true)
        ) {
            binding.firstCard.visibility = View.VISIBLE
        }

        val isHybrid = subscriber?.IsHybrid
        if (isHybrid != null && isHybrid > 0) {
            binding.summaryLayout.visibility = View.GONE
            binding.footerLayout.visibility = View.GONE
            binding.fourthCard.visibility = View.VISIBLE
            binding.planNameText.text = subscriber?.HybridMsgText
        }

        binding.submitButton.setOnClickListener { _ ->
            if (System.currentTimeMillis() - lastResendTime < 2000) return@setOnClickListener
            lastResendTime = System.currentTimeMillis()

            var pinValue = 0
            try {
                if (!binding.emailInput.text!!.equals("")) {
                    pinValue = binding.emailInput.text.toString().toInt()
                }
            } catch (e: NumberFormatException) {
            }

            if (!hasEprsPin()) {
                showLoginAlert("Please login into EPRS wallet and set PIN !", context)
                return@setOnClickListener
            }

            if (binding.emailInput.text == null || binding.emailInput.text!!.length == 0) {
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.val_eprs_pin),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            if (PinStore.matchesSavedIndex(pinValue, context) == false) {
                DialogUtils.showAlertMessage(
                    context,
                    context.resources.getString(R.string.invalid_eprs_alert_msg)
                )
                return@setOnClickListener
            }

            if (DialogHelper2.isNetworkAvailable(context) == false) {
                DialogUtils.showAlertMessage(context, "No Internet connection!")
                return@setOnClickListener
            }

            binding.submitButton.setEnabled(false)

            isProcessing2 = true

            if (isJourneyContinued || isOtpPending) {
                showPaymentConfirmation(binding)
            } else {
                // Standard flow - validate PIN and request OTP
                if (validatePin(binding)) {
                    requestOtp(mobileNumber)
                }
                enableSubmitButton()
            }
        }

        binding.firstCard.setOnClickListener { _ ->
            clearVoucherFields()
            isOtpPending = false
            binding.fifthCard.visibility = View.GONE
            binding.summaryCard.visibility = View.VISIBLE
            binding.seventhCard.visibility = View.GONE
            isProcessing2 = true
            isVoucherFlow = false
            isDirectFlow = false
        }

        binding.thirdCard.setOnClickListener { _ ->
            clearVoucherFields()
            isOtpPending = false
            binding.summaryCard.visibility = View.GONE
            binding.fifthCard.visibility = View.GONE
            binding.seventhCard.visibility = View.GONE
            binding.primaryButton.isEnabled = true

            if (!DialogHelper2.isNetworkAvailable(context)) {
                Toast.makeText(context, "No Internet connection!", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            showProgress(true)
            isProcessing2 = false
            isVoucherFlow = true
            isDirectFlow = false
            fetchVoucherDetails()
        }

        binding.primaryButton.setOnClickListener { _ ->
            isProcessing2 = false
            isVoucherFlow = true

            if (!debounceCheck()) return@setOnClickListener
            if (!DialogHelper2.isNetworkAvailable(context)) {
                DialogUtils.showToast(context, "No Internet connection!")
                return@setOnClickListener
            }
            if (bspVoucherCode.length == 0 || bspVoucherNo.length == 0) {
                DialogUtils.showToast(context, "Invalid Voucher code/no!")
                return@setOnClickListener
            }

            showConfirmDialog("Do you want to activate the " + selectedPlan!!.subscriptionPlanName + " plan?") { dialog, _ ->
                dialog.dismiss()
                binding.primaryButton.isEnabled = false

                if (isJourneyContinued) {
                    submitPrepaidBalanceRequest(binding)
                } else if (isOtpPending) {
                    submitPrepaidBalanceRequest(binding)
                } else {
                    // Standard flow - send OTP
                    requestOtp(mobileNumber)
                }
            }
        }

        binding.actionButton.setOnClickListener { _ ->
            isOtpPending = false
            isDirectFlow = true
            isVoucherFlow = false
            isProcessing2 = false
            validateAndSubmitVoucher()
        }

        binding.secondCard.setOnClickListener { _ ->
            clearVoucherFields()
            isOtpPending = false
            binding.summaryCard.visibility = View.GONE
            binding.fifthCard.visibility = View.GONE
            binding.seventhCard.visibility = View.VISIBLE
        }

        if (selectedPlan!!.isSubscribed!! > 0) {
            binding.titleText.visibility = View.VISIBLE
        }

        binding.secondaryButton.setOnClickListener { _ ->
            binding.ticketInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
            val currentTime = System.currentTimeMillis()
            val elapsedTime = currentTime - lastResendTime

            if (elapsedTime < 2 * 60 * 1000) {
                val secondsRemaining = (120 - (elapsedTime / 1000)).toInt()
                DialogUtils.showToast(
                    this,
                    "Resend will be enabled after $secondsRemaining seconds."
                )
                return@setOnClickListener
            }

            if (!DialogHelper2.isNetworkAvailable(context)) {
                DialogUtils.showAlertMessage(this, getString(R.string.msg_no_Internet))
                return@setOnClickListener
            }
            requestOtp(mobileNumber)
        }

        binding.tertiaryButton.setOnClickListener { _ ->
            val otpValue = binding.ticketInput.text.toString()
            if (otpValue.equals("", ignoreCase = true)) {
                Toast.makeText(this, "Please enter valid otp", Toast.LENGTH_SHORT).show()
            } else {
                val otpValue2 = binding.ticketInput.text.toString()
                submitOtpRegistration(
                    otpValue2,
                    subscriber?.subscriberName, "", ""
                )
            }
        }
    }

    private fun startResendCountdown() {
        lastResendTime = System.currentTimeMillis()
        binding.secondaryButton.isEnabled = false
        binding.secondaryButton.setTextColor(Color.GRAY)

        resendTimer = object : CountDownTimer(2 * 60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val secondsRemaining = millisUntilFinished / 1000
                binding.statusText.text = "* RESEND OTP will be enabled in $secondsRemaining seconds"
            }

            override fun onFinish() {
                binding.statusText.text = ""
                binding.secondaryButton.isEnabled = true
                binding.secondaryButton.setTextColor(
                    ContextCompat.getColor(
                        this@WatchoFlexiPlanDetailsActivity,
                        R.color.dish_color
                    )
                )
            }
        }.start()
    }

    private fun showLoginAlert(message: String, activity: Context) {
        val builder = AlertDialog.Builder(activity)
        builder.setCancelable(false)
        builder.setMessage(message).setCancelable(true).setPositiveButton("Ok") { dialog, _ ->
            intent = Intent(applicationContext, EPRSNewActivity::class.java)
            intent.putExtra(
                "EntityType",
                SessionManager.factory.getOrCreate(activity).getString(PrefKeys.entityTypeKey())
            )
            startActivity(intent)
            dialog.cancel()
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

    private fun requestOtp(mobileNo: String?) {
        isOtpPending = false
        if (!DialogHelper2.isNetworkAvailable(this)) {
            DialogUtils.showAlertMessage(this, getString(R.string.msg_no_Internet))
            return
        }
        if (mobileNo == null) {
            DialogUtils.showToast(this, "Invalid Mobile No.")
            return
        }
        showProgress(true)
        val sess = SessionManager.factory.getOrCreate(context)
        val requestBody: OTPRequestWatchoPlans = OTPRequestWatchoPlans()
        requestBody.mobileNo = mobileNo
        requestBody.organization = ORGANIZATION
        requestBody.userId = sess.getString(PrefKeys.userIdKey())
        requestBody.userType = sess.getString(PrefKeys.userTypeKey())
        requestBody.source = "MT"
        requestBody.processName = "DishTrade"
        val jsonString = Gson().toJson(requestBody)
        val request = EncodedRequestt()
        request.setInputData(AY().desENC(jsonString))
        val client =
            ApiClientFactory().createActivationClient(context).create(TradeAppService::class.java)
        val call = client.sendOtp(request)
        call.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object :
            Observer<String> {
            override fun onComplete() {
                showProgress(false)
            }

            override fun onNext(responseBody: String) {
                showProgress(false)
                val outString = String(AY().desDC(responseBody), Charsets.UTF_8)
                ApiClientFactory.logEvent("jsonString", outString)
                val apiResponse = Gson().fromJson(outString, OTPResponseWatchoPlans::class.java)
                if (apiResponse.getResultCode() == 0) {
                    toggleOtpViews(true)
                    startResendCountdown()
                    DialogUtils.showToast(this@WatchoFlexiPlanDetailsActivity, "OTP Sent!")
                } else {
                    val resultDesc = apiResponse.getResultDesc()
                    DialogHelper2.showCustomError(resultDesc, context)
                }
            }

            override fun onError(throwable: Throwable) {
                throwable.printStackTrace()
                toggleOtpViews(false)
                showProgress(false)
                val message = throwable.message
                DialogHelper2.showErrorDialog(message, context)
            }

            override fun onSubscribe(disposable: Disposable) {}
        })
    }

    private fun toggleOtpViews(show: Boolean) {
        if (show) {
            binding.sixthCard.visibility = View.VISIBLE
            binding.filterLayout.visibility = View.GONE
        } else {
            binding.sixthCard.visibility = View.GONE
            binding.filterLayout.visibility = View.VISIBLE
        }
    }

    private fun enableSubmitButton() {
        binding.submitButton.setEnabled(true)
    }

    private fun submitOtpRegistration(otp: String?, name: String?, dob: String?, gender: String?) {
        if (!DialogHelper2.isNetworkAvailable(this)) {
            DialogUtils.showAlertMessage(this, getString(R.string.msg_no_Internet))
            return
        }
        binding.tertiaryButton.setEnabled(false)
        showProgress(true)
        val sess = SessionManager.factory.getOrCreate(context)
        val requestBody: SubmitRegistrationRequestWithOTP = SubmitRegistrationRequestWithOTP()
        requestBody.setOrganization(ORGANIZATION)
        requestBody.setMobileNo(mobileNumber)
        requestBody.setPassword(otp)
        requestBody.setName(name)
        requestBody.setDateOfBirth(dob)
        requestBody.setGender(gender)
        requestBody.setUserCategory("" + subscriber?.customerCategory)
        requestBody.Source = "MT"
        requestBody.userId = sess.getString(PrefKeys.userIdKey())
        requestBody.userType = sess.getString(PrefKeys.userTypeKey())
        requestBody.deviceID = DeviceIdUtil.getDeviceId(context)

        val jsonString = Gson().toJson(requestBody)
        val request = EncodedRequestt()
        request.setInputData(AY().desENC(jsonString))
        val client =
            ApiClientFactory().createActivationClient(context).create(TradeAppService::class.java)
        val call = client.submitRegistrationWithOtp(request)
        call.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object :
            Observer<String> {
            override fun onComplete() {
                binding.tertiaryButton.setEnabled(true)
                showProgress(false)
            }

            override fun onNext(responseBody: String) {
                val outString = String(AY().desDC(responseBody), Charsets.UTF_8)
                ApiClientFactory.logEvent("jsonString", outString)
                showProgress(false)
                val apiResponse = Gson().fromJson(outString, OTTSubscriberResponse::class.java)
                try {
                    if (apiResponse.resultCode == 0 || apiResponse.resultCode == -1004 || apiResponse.resultCode == 1008) {
                        isOtpPending = true
                        toggleOtpViews(false)
                        if (isProcessing2) {
                            showPaymentConfirmation(binding)
                        } else {
                            submitPrepaidBalanceRequest(binding)
                        }
                        binding.tertiaryButton.setEnabled(true)
                    } else {
                        binding.tertiaryButton.setEnabled(true)
                        if (apiResponse.resultDesc != null) {
                            DialogHelper2.showCustomError(apiResponse.resultDesc, context)
                        }
                    }
                } catch (e: Exception) {
                    binding.tertiaryButton.setEnabled(true)
                    val errorMessage = "" + getResources().getString(R.string.something_wrong)
                    DialogHelper2.showErrorDialog(errorMessage, context)
                }
            }

            override fun onError(throwable: Throwable) {
                binding.tertiaryButton.setEnabled(true)
                showProgress(false)
                val message = throwable.message
                DialogHelper2.showErrorDialog(message, context)
            }

            override fun onSubscribe(disposable: Disposable) {}
        })
    }

    private fun showPaymentConfirmation(binding: WatchoFlexiPlanDetailsBinding) {
        if (validatePin(binding)) {
            showConfirmDialog("Rs. " + selectedPlan!!.subscriptionPrice + "/- will be deducted from your EPRS balance. Do you want to proceed?") { dialog: DialogInterface, i: Int ->
                dialog.dismiss()
                submitSubscriptionRequest()
                binding.submitButton.setEnabled(false)
            }
        }
        enableSubmitButton()
    }

    private fun submitSubscriptionRequest() {
        val requestType = if (binding.termsCheckBox.isChecked) "inst" else ""
        showProgress(true)
        val clientType = SessionManager.factory.getOrCreate(context)

        val requestBody = SubscriptionRequestWithPrepaidBalance().apply {
            setCoupenCode("")
            setDiscount(selectedPlan!!.discount)
            setIsAutoRenewal(0)
            setOTTSubscriberID(subscriber?.ottsmsid)
            setPaymentGatewayDetails("")
            setPaymentGatewayID("")
            setPaymentMode("9")
            setSource("MT")
            setSubscriptionPlanID(selectedPlan!!.subscriptionPlanID)
            setTotalPayableAmount(selectedPlan!!.subscriptionPrice)
            setOrganization(ORGANIZATION)
            setVoucherNo("")
            userId = clientType.getString(PrefKeys.userIdKey())
            userType = clientType.getString(PrefKeys.userTypeKey())
            setDeviceID(DeviceIdUtil.getDeviceId(context))

            val subscriberPlanId = subscriber?.subscriptionPlanID
            if (subscriberPlanId != null && subscriberPlanId > 0) {
                setProcessType("R")
            } else {
                setProcessType("A")
            }

            val isAcquisition = subscriber?.IsAcquisition
            if (isAcquisition != null && isAcquisition > 0) {
                setProcessType("A")
            }

            setRequestType(requestType)

            val pinPartOne = PinStore.getPinPartOne(context)
            val pinPartTwo = PinStore.getPinPartTwo(context)
            paymentGateway = SubscriptionRequestWithPrepaidBalance.PaymentGateway(
                pinPartOne, pinPartTwo
            )
        }

        val jsonString = Gson().toJson(requestBody)
        val request = EncodedRequestt().apply {
            setInputData(AY().desENC(jsonString))
        }

        val client =
            ApiClientFactory().createActivationClientPinnedAlt(context)
                .create(TradeAppService::class.java)
        val call = client.subscribeWithPrepaidBalance(request)
        call.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object :
            Observer<String> {
            override fun onComplete() {
                if (!isActivityAlive()) return
                showProgress(false)
            }

            override fun onNext(responseBody: String) {
                if (!isActivityAlive()) {
                    Toast.makeText(getApplicationContext(), "Request sent for watcho one !", Toast.LENGTH_SHORT)
                        .show()
                    return
                }

                showProgress(false)
                val outString = String(AY().desDC(responseBody), Charsets.UTF_8)
                ApiClientFactory.logEvent("jsonString", outString)
                val apiResponse = Gson().fromJson(
                    outString, SubscriptionWithPrepaidBalanceResponse::class.java
                )

                if (apiResponse.getResultCode() == 0 || apiResponse.getResultCode() == 1004) {
                    if (apiResponse.getResult() != null) {
                        AppDialogs.showCustomDialog(
                            context,
                            1, "Success",
                            "Request has been submitted successfully with order id: " + apiResponse.getResult()
                                .getOrderID(),
                            "Done", null, PlanUpdateCallback(this@WatchoFlexiPlanDetailsActivity)
                        )
                    } else {
                        DialogHelper2.showErrorDialog(apiResponse.getResultDesc(), context)
                        enableSubmitButton()
                    }
                } else {
                    enableSubmitButton()
                    DialogHelper2.showErrorDialog(apiResponse.getResultDesc(), context)
                }
            }

            override fun onError(throwable: Throwable) {
                if (!isActivityAlive()) return
                showProgress(false)
                throwable.printStackTrace()
                enableSubmitButton()
                DialogHelper2.showErrorDialog(throwable.message, context)
            }

            override fun onSubscribe(disposable: Disposable) {}
        })
    }

    private fun validatePin(binding: WatchoFlexiPlanDetailsBinding): Boolean {
        if (binding.emailInput.text == null || binding.emailInput.text.toString()
                .trim().length < 4
        ) {
            binding.emailInput.error = "Invalid Pin !"
            binding.emailInput.requestFocus()
            enableSubmitButton()
            return false
        } else {
            val pin = binding.emailInput.text.toString()
            val empty = PinStore.getSavedIndex(context).toString()
            if (empty == "0") {
                showConfirmDialog("Please set EPRS Pin!") { dialog: DialogInterface, i: Int ->
                    dialog.dismiss()
                }
                enableSubmitButton()
                return false
            }

            if (pin == "" + empty) {
                return true
            } else {
                binding.emailInput.error = "Incorrect Pin !"
                binding.emailInput.requestFocus()
            }
        }
        return false
    }

    private fun isActivityAlive(): Boolean {
        return !context.isFinishing && !context.isDestroyed
    }

    private fun debounceCheck(): Boolean {
        if (lastClickTime > 0 && System.currentTimeMillis() - lastClickTime < 2000) return false
        lastClickTime = System.currentTimeMillis()
        return true
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        binding = WatchoFlexiPlanDetailsBinding.inflate(getLayoutInflater())
        setContentView(binding.root)

        context = this
        utilities = DialogHelper2(context)

        subscriber = getIntent().getParcelableExtra(EXTRA_SUBSCRIBER) as OTTSubscriberResult?
        mobileNumber = getIntent().getStringExtra("RMN")

        if (getIntent().hasExtra("optedPlanDetails")) {
            selectedPlan =
                getIntent().getParcelableExtra<Parcelable?>("optedPlanDetails") as ActualSubscriptionPlanBasedOnCPAddOnFlexiApiResponse.Result?
        }

        // Check if journey was continued after registration
        isJourneyContinued = getIntent().getBooleanExtra("isJourneyContinuedAfterRegistration", false)

        if (selectedPlan == null || subscriber == null || mobileNumber == null) {
            finish()
            return
        }

        setupToolbar()
        populatePlanDetails()
        setupPlanViews()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        if (getSupportActionBar() != null) {
            getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
            getSupportActionBar()!!.setDisplayShowHomeEnabled(true)
        }
    }

    private fun clearVoucherFields() {
        bspVoucherCode = ""
        bspVoucherNo = ""
        binding.footnoteText.setText("")
        binding.mobileInput.setText("")
        binding.nameInput.setText("")
    }

    private fun validatePaperVoucher(voucherNo: String, voucherCode: String, binding: WatchoFlexiPlanDetailsBinding) {
        showProgress(true)

        val clientType = SessionManager.factory.getOrCreate(context)
        val requestBody = PaperVoucherValidateRequest().apply {
            setSubscriptionPlanId("" + selectedPlan!!.subscriptionPlanID)
            setUserId(clientType.getString(PrefKeys.userIdKey()))
            setSource("MT")
            setDeviceID(DeviceIdUtil.getDeviceId(context))
            setType("P")
            setVoucherCode(voucherCode)
            setVoucherNo(voucherNo)
            setUserType(clientType.getString(PrefKeys.userTypeKey()))

            val subscriberPlanId = subscriber?.subscriptionPlanID
            if (subscriberPlanId != null && subscriberPlanId > 0) {
                setVoucherType("R")
            } else {
                setVoucherType("A")
            }

            val isAcquisition = subscriber?.IsAcquisition
            if (isAcquisition != null && isAcquisition > 0) {
                setVoucherType("A")
            }

            setOrganization(ORGANIZATION)
        }

        val jsonString = Gson().toJson(requestBody)
        val request = EncodedRequestt().apply {
            setInputData(AY().desENC(jsonString))
        }

        val client =
            ApiClientFactory().createActivationClient(context).create(TradeAppService::class.java)
        val call = client.validatePaperVoucher(request)
        call.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object :
            Observer<String> {
            override fun onComplete() {
                if (!isActivityAlive()) return
                binding.actionButton.setEnabled(true)
                showProgress(false)
            }

            override fun onNext(responseBody: String) {
                if (!isActivityAlive()) return
                showProgress(false)
                binding.actionButton.setEnabled(true)

                val outString = String(AY().desDC(responseBody), Charsets.UTF_8)
                ApiClientFactory.logEvent("jsonString", outString)
                val apiResponse = Gson().fromJson(outString, ResponsePaperVoucher::class.java)

                if (apiResponse.getResultCode() == 0) {
                    if (apiResponse.getResult().getIsValidatedCode() > 0) {
                        bspVoucherCode =
                            AY().desENC(apiResponse.getResult().getVoucharCode())
                        bspVoucherNo = apiResponse.getResult().getVoucharNo()
                        binding.footnoteText.setText(bspVoucherNo)
                        binding.footnoteText.visibility = View.VISIBLE
                        binding.fifthCard.visibility = View.VISIBLE
                        binding.seventhCard.visibility = View.GONE
                    } else {
                        binding.mobileInput.error = "Invalid Voucher code/no !"
                        binding.mobileInput.requestFocus()
                        binding.actionButton.setEnabled(true)
                    }
                } else if (apiResponse.getResultDesc() != null && apiResponse.getResultDesc().length > 0) {
                    DialogHelper2.showErrorDialog(apiResponse.getResultDesc(), context)
                    binding.actionButton.setEnabled(true)
                } else {
                    val errorMessage = "" + getResources().getString(R.string.something_wrong)
                    DialogHelper2.showErrorDialog(errorMessage, context)
                    binding.actionButton.setEnabled(true)
                }
            }

            override fun onError(throwable: Throwable) {
                if (!isActivityAlive()) return
                throwable.printStackTrace()
                binding.actionButton.setEnabled(true)
                showProgress(false)
                DialogHelper2.showErrorDialog(throwable.message, context)
            }

            override fun onSubscribe(disposable: Disposable) {}
        })
    }

    private fun validateAndSubmitVoucher() {
        if (!DialogHelper2.isNetworkAvailable(context)) {
            DialogUtils.showToast(context, "No Internet connection!")
            return
        }
        val name = binding.nameInput.text
        val mobileNo = binding.mobileInput.text
        if (mobileNo == null || mobileNo.toString()
                .trim().length < 5
        ) {
            binding.mobileInput.error = "Invalid voucher no!"
            binding.mobileInput.requestFocus()
            return
        }

        if (name == null || name.toString()
                .trim().length < 5
        ) {
            binding.nameInput.error = "Invalid voucher code!"
            binding.nameInput.requestFocus()
        } else {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.seventhCard.windowToken, 0)
            binding.actionButton.setEnabled(false)
            validatePaperVoucher(mobileNo.toString(), name.toString(), this.binding)
        }
    }

    private fun populatePlanDetails() {
        if (selectedPlan != null) {
            val plan = selectedPlan!!
            binding.detailsText.setText(plan.subscriptionPlanName)
            binding.amountText.setText(plan.subscriptionPlanDescription)
            binding.subtitleText.setText(plan.subscriptionPrice.toString())
            binding.totalText.setText(plan.subscriptionPlanDuration.toString() + " Month/s Subscription")
            binding.planPriceText.setText(plan.discount.toString() + " %")
            val discount = plan.discount
            if (discount != null && discount > 0) {
                (binding.planPriceText.parent as View).setVisibility(View.VISIBLE)
            } else {
                (binding.planPriceText.parent as View).setVisibility(View.GONE)
            }
            val subscriptionActualPrice = plan.subscriptionActualPrice
            if (subscriptionActualPrice != null) {
                binding.noteText.setText("(₹" + subscriptionActualPrice + " + Tax)")
            }
            binding.taxText.setText("Base Pack + " + plan.subscriptionRuleMSG!!)
        }
    }

    private fun showProgress(show: Boolean) {
        if (!::utilities.isInitialized) {
            utilities = DialogHelper2(context)
        }
        if (show) {
            utilities.showProgress()
        } else {
            utilities.dismissProgress()
        }
    }

    fun showConfirmDialog(message: String, listener: DialogInterface.OnClickListener) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(message)
        builder.setCancelable(true)
        builder.setPositiveButton("Ok", listener)
        builder.setNegativeButton(
            "Cancel"
        ) { dialog: DialogInterface, i: Int -> dialog.dismiss() }
        builder.create().show()
    }

    private fun submitPrepaidBalanceRequest(binding: WatchoFlexiPlanDetailsBinding) {
        showProgress(true)
        val sess = SessionManager.factory.getOrCreate(context)

        val requestBody = SubscriptionRequestWithPrepaidBalance().apply {
            val ay = AY()

            val decryptedBytes = ay.desDC(bspVoucherCode)
            setCoupenCode(String(decryptedBytes, Charsets.UTF_8))

            setDiscount(selectedPlan!!.discount)
            setIsAutoRenewal(0)
            setOTTSubscriberID(subscriber?.ottsmsid)
            setPaymentGatewayDetails("")
            setPaymentGatewayID("")
            setPaymentMode("18")
            setSource("MT")
            setSubscriptionPlanID(selectedPlan!!.subscriptionPlanID)
            setTotalPayableAmount(selectedPlan!!.subscriptionPrice)
            setOrganization(ORGANIZATION)
            setVoucherNo(bspVoucherNo)
            userId = sess.getString(PrefKeys.userIdKey())
            userType = sess.getString(PrefKeys.userTypeKey())
            setDeviceID(DeviceIdUtil.getDeviceId(context))

            setRequestType(if (binding.termsCheckBox.isChecked) "inst" else "")
        }

        val jsonString = Gson().toJson(requestBody)
        val request = EncodedRequestt().apply {
            setInputData(AY().desENC(jsonString))
        }

        val clientt =
            ApiClientFactory().createActivationClientPinnedAltTwo(context)
                .create(TradeAppService::class.java)
        val call = clientt.subscribeWithPrepaidBalance(request)
        call.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object :
            Observer<String> {
            override fun onComplete() {
                if (!isActivityAlive()) return
                showProgress(false)
                binding.primaryButton.setEnabled(true)
            }

            override fun onNext(responseBody: String) {
                if (!isActivityAlive()) {
                    Toast.makeText(getApplicationContext(), "Request sent for watcho one !", Toast.LENGTH_SHORT)
                        .show()
                    return
                }

                showProgress(false)
                val outString = String(AY().desDC(responseBody), Charsets.UTF_8)
                ApiClientFactory.logEvent("jsonString", outString)

                val apiResponse = Gson().fromJson(
                    outString, SubscriptionWithPrepaidBalanceResponse::class.java
                )

                if (apiResponse.getResultCode() == 0 || apiResponse.getResultCode() == 1004) {
                    if (apiResponse.getResult() != null) {
                        AppDialogs.showCustomDialog(
                            context,
                            1, "Success",
                            "Request has been submitted successfully with order id: " + apiResponse.getResult()
                                .getOrderID(),
                            "Done", null, PlanUpdateCallbackAlt(this@WatchoFlexiPlanDetailsActivity)
                        )
                    } else {
                        DialogHelper2.showErrorDialog(apiResponse.getResultDesc(), context)
                        binding.primaryButton.setEnabled(true)
                    }
                } else {
                    DialogHelper2.showErrorDialog(apiResponse.getResultDesc(), context)
                    binding.primaryButton.setEnabled(true)
                }
            }

            override fun onError(throwable: Throwable) {
                if (!isActivityAlive()) return
                showProgress(false)
                DialogHelper2.showErrorDialog(throwable.message, context)
                binding.primaryButton.setEnabled(true)
            }

            override fun onSubscribe(disposable: Disposable) {}
        })
    }

    private fun fetchVoucherDetails() {
        val clientType = SessionManager.factory.getOrCreate(context)
        val requestBody = GetVoucherDetailsOmniRequest().apply {
            setSubscriptionPlanId("" + selectedPlan!!.subscriptionPlanID)
            setUserID(clientType.getString(PrefKeys.userIdKey()))
            userType = clientType.getString(PrefKeys.userTypeKey())

            val subscriberPlanId = subscriber?.subscriptionPlanID
            if (subscriberPlanId != null && subscriberPlanId > 0) {
                VoucherType = "RC"
            } else {
                VoucherType = "AC"
            }

            val voucherAcquisition = subscriber?.IsAcquisition
            if (voucherAcquisition != null && voucherAcquisition > 0) {
                VoucherType = "AC"
            }

            setOrganization(ORGANIZATION)
        }

        val jsonString = Gson().toJson(requestBody)
        val request = EncodedRequestt().apply {
            setInputData(AY().desENC(jsonString))
        }

        val client =
            ApiClientFactory().createActivationClient(context).create(TradeAppService::class.java)
        val call = client.getVoucherDetails(request)
        call.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object :
            Observer<String> {
            override fun onComplete() {
                if (!isActivityAlive()) return
                showProgress(false)
            }

            override fun onNext(responseBody: String) {
                if (!isActivityAlive()) return
                showProgress(false)
                val outString = String(AY().desDC(responseBody), Charsets.UTF_8)
                ApiClientFactory.logEvent("jsonString", outString)

                val response = Gson().fromJson(outString, GetVoucherDetailsOmniResponse::class.java)

                if (response.getResultCode() == 0 || response.getResultCode() == 1004) {
                    if (response.getResult() != null) {
                        val ay = AY()
                        bspVoucherCode = ay.desENC(response.getResult().getVoucharCode())
                        bspVoucherNo = response.getResult().getVoucharNo()
                        binding.summaryCard.visibility = View.GONE
                        binding.fifthCard.visibility = View.VISIBLE
                        binding.seventhCard.visibility = View.GONE
                        binding.footnoteText.setText(bspVoucherNo)
                    }
                } else {
                    DialogHelper2.showErrorDialog(response.getResultDesc(), context)
                }
            }

            override fun onError(throwable: Throwable) {
                throwable.printStackTrace()
                if (!isActivityAlive()) return
                showProgress(false)
                DialogHelper2.showErrorDialog(throwable.message, context)
            }

            override fun onSubscribe(disposable: Disposable) {}
        })
    }
}
