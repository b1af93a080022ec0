/*
 * A screen that takes a six-digit OTP, typed into the OTP view or pulled from an SMS the user lets
 * Play services share, then sends it for verification or asks for a resend. Button clicks and the
 * SMS path call makeApiCalls, which pushes a data-free intent into the view model's channel.
 * observeViewModel collects the view model's state and turns Loading, Success and Error into
 * progress, dialogs, toasts and countdown changes. SMS reading has two halves: initOTPAutoSMSRead
 * starts consent listening per sender, and the receiver registered between onStart and onStop
 * leads to onSuccess and then onActivityResult. resendSecondsLeft is shared by the countdown
 * runnable and the state handler, which treat 120 as meaning no countdown is running.
 */
package `in`.evrolor.gsb_data.ui.view

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import app.api2.ApiServiceProvider
import app.api2.EncryptedRequestAdapter
import app.databinding.OtpVerificationBinding
import com.google.gson.Gson
import app.resourceids.OtpInteractionListener
import app.util.DebugLog
import app.util.DialogHelper2
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.util.NetworkUtils
import `in`.evrolor.receiver.OTPReceiver.OtpListener
import util.RequestType
import viewmodel.ViewModelFactory
import com.google.android.gms.auth.api.phone.SmsRetriever
import `in`.evrolor.Model.SmsProviderListFromFirebase
import `in`.evrolor.activity.R
import `in`.evrolor.gsb_data.data.model.gsb_details.resend_otp.ResendOtpResponse
import `in`.evrolor.gsb_data.data.model.gsb_details.validate_otp.GSBValidateOtpRes
import `in`.evrolor.gsb_data.ui.intent.MainIntent
import `in`.evrolor.gsb_data.ui.viewmodel.GsbOtpReadViewModel
import `in`.evrolor.gsb_data.ui.viewstate.MainState
import `in`.evrolor.receiver.OTPReceiver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.util.regex.Pattern

class GSBOtpReadActivity : AppCompatActivity(), OtpListener {
    private lateinit var gsbotpReadBinding: OtpVerificationBinding
    private lateinit var gsbOtpReadViewModel: GsbOtpReadViewModel
    /**
     * A new receiver is created on each onStart and unregistered on each onStop, so this points at
     * the one registered while the screen is visible.
     */
    var mOtpAutoSmsReadReceiver: OTPReceiver? = null
    var openingRequestID: Int = 0
    var userType: String = ""
    var mobileNumber: String = ""
    /**
     * Both the countdown's starting value and the idle marker checked before a resend restarts the
     * countdown.
     */
    var resendSecondsLeft:Int = 120

    private fun getOtpFromMessage(message: String?) {
        // Finds the first run of six digits anywhere in the text. For example, "code 482913 valid"
        // gives "482913", and a longer run such as "1234567" gives its first six digits, "123456".
        val otpPattern = Pattern.compile("(|^)\\d{6}")
        val matcher = otpPattern.matcher(message)
        if (matcher.find()) {
            if(gsbotpReadBinding.otpView != null) {
                gsbotpReadBinding.otpView.setOTP(matcher.group(0))

                // An OTP filled in from the SMS is sent for verification at once, without waiting
                // for the verify button.
                if (NetworkUtils.isNetworkConnected(this)) {
                    //verify Otp
                    makeApiCalls(RequestType.VERIFYENTITYOTP)
                }
                else
                {
                    Toast.makeText(this, resources.getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
                }

            }
        }
    }
    /**
     * Request code used to start the consent screen and to recognise its result in
     * onActivityResult.
     */
    private val SMS_CONSENT_REQUEST = 231


    /**
     * Holds the provider-list subscription so that onDestroy can cancel it; each resend adds
     * another subscription.
     */
    var disposable = CompositeDisposable()

    fun initOTPAutoSMSRead() {
        val getSmsProviders =
            SmsProviderListFromFirebase.getInstance().getSmsProviderListFromFirebase(this)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .subscribeWith(object : DisposableSingleObserver<ArrayList<String?>>() {

                    // One startSmsUserConsent call per listed sender; an empty list starts no
                    // listening, and the OTP then has to be typed.
                    override fun onSuccess(smsProviderList: ArrayList<String?>) {
                        if (smsProviderList.size > 0) {
                            for (i in smsProviderList.indices) {
                                SmsRetriever.getClient(this@GSBOtpReadActivity)
                                    .startSmsUserConsent(smsProviderList[i])
                            }
                        }
                    }

                    // A failed provider lookup is only logged, so no consent listening starts for
                    // this attempt.
                    override fun onError(e: Throwable) {
                        Log.d("ErrorMessage", "onError: " + e.message)
                    }
                })

        disposable.add(getSmsProviders)

    }

    lateinit var mUtilities: DialogHelper2

    /**
     * The intents carry no arguments, so the view model has to read the OTP, request ID, user type
     * and mobile number from its own fields. Request types other than these two are ignored.
     */
    private fun makeApiCalls(requestType: RequestType) {
        when (requestType) {
            RequestType.VERIFYENTITYOTP -> {
                lifecycleScope.launch {
                    gsbOtpReadViewModel.mainIntent.send(MainIntent.verifyEntityOtp.INSTANCE)

                }
            }
            RequestType.RESENDOTP -> {
                lifecycleScope.launch {
                    gsbOtpReadViewModel.mainIntent.send(MainIntent.resendOtp.INSTANCE)

                }
            }
            else -> {
            }
        }
    }

    private fun observeViewModel() {

        lifecycleScope.launch {
            // Runs for the lifetime of lifecycleScope and handles every state the view model
            // emits, in order.
            gsbOtpReadViewModel.state.collect {
                when (it) {
                    is MainState.Idle -> {

                    }
                    is MainState.Loading -> {
                        mUtilities.showProgress()
                    }
                    is MainState.Success -> {

                        mUtilities.dismissProgress()
                        // apiType decides which response class the Success data is cast to.
                        if (it.apiType == RequestType.VERIFYENTITYOTP) {
                            val gsbValidateOtpResp = it.data as GSBValidateOtpRes
                            Log.d("gsbValidateOtpResp", Gson().toJson(gsbValidateOtpResp))
                            // Registration counts as done only when resultCode is 0 and
                            // registrationResponse is present. Any other outcome shows resultDesc,
                            // if there is one, in a dialog.
                            if (gsbValidateOtpResp?.resultCode == 0) {
                                if ((gsbValidateOtpResp?.resultValOtp?.registrationResponse!=null))
                                {
                                    DebugLog.logInfo("registrationResponse", "registrationResponse: "+gsbValidateOtpResp?.resultValOtp?.registrationResponse)
                                    DebugLog.logInfo("GRBOpeningRequestID", "GRBOpeningRequestID: "+gsbValidateOtpResp?.resultValOtp?.getgRBOpeningRequestID())

                                    mUtilities.showErrorAndLogin(resources.getString(R.string.gsb_reg_successfull))
                                }else {
                                    gsbValidateOtpResp?.resultDesc?.let { message -> mUtilities.showDialogBox(message) }
                                }
                            } else {
                                gsbValidateOtpResp?.resultDesc?.let { message -> mUtilities.showDialogBox(message) }
                            }
                        }else if(it.apiType == RequestType.RESENDOTP){

                            val gsbResendOtpRes = it.data as ResendOtpResponse
                            Log.d("gsbresendotpRes", Gson().toJson(gsbResendOtpRes))

                            // Restarts the countdown and shows it only when none is running. While
                            // the countdown is ticking, the value is below 120; the runnable
                            // resets it to 120 when it finishes.
                            if(resendSecondsLeft==120) {
                                timerforResendOtpEnablePBar()
                                gsbotpReadBinding.wrapLayout.visibility = View.VISIBLE
                                gsbotpReadBinding.titleText2.visibility = View.VISIBLE
                                gsbotpReadBinding.titleText3.visibility = View.GONE
                            }
                            if (gsbResendOtpRes?.errorCode == 0) {
                                Toast.makeText(this@GSBOtpReadActivity,resources.getString(R.string.resend_otp), Toast.LENGTH_SHORT).show()
                                // Starts consent listening again so that the SMS carrying the new
                                // OTP can be picked up.
                                initOTPAutoSMSRead()
                            } else {
                                gsbResendOtpRes?.errorMsg?.let { message -> mUtilities.showDialogBox(message) }

                            }

                        }
                    }
                    is MainState.Error -> {
                        // handle the error case
                        mUtilities.showDialogBox(it.error)
                        mUtilities.dismissProgress()
                        // A failed resend still restarts the countdown, so the resend link is
                        // hidden again until the countdown ends.
                        if(it.apiType == RequestType.RESENDOTP && resendSecondsLeft==120) {
                            timerforResendOtpEnablePBar()
                            gsbotpReadBinding.wrapLayout.visibility = View.VISIBLE
                            gsbotpReadBinding.titleText2.visibility = View.VISIBLE
                            gsbotpReadBinding.titleText3.visibility = View.GONE
                        }
                    }

                }
            }
        }
    }


    /**
     * registering the receiver for receiving the otp sms which is sent by Google.
     */
    private fun registerOtpAutoSmsReadReceiver() {

        mOtpAutoSmsReadReceiver = OTPReceiver()
        mOtpAutoSmsReadReceiver!!.otpListener = this

        val intentFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 on, a runtime receiver must be registered as exported or not exported.
            // Requiring SmsRetriever.SEND_PERMISSION limits senders to apps that hold that
            // permission.
            registerReceiver(mOtpAutoSmsReadReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, RECEIVER_EXPORTED)
        } else {
            registerReceiver(mOtpAutoSmsReadReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
        }

    }


    private fun setupViewModel() {


        // Must run before the intent extras are copied into the view model's fields.
        gsbOtpReadViewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(
                EncryptedRequestAdapter(
                    ApiServiceProvider.companion.unauthServices
                ), this
            )
        )[GsbOtpReadViewModel::class.java]
    }

    /**
     * Created during construction on the main thread, so the posted runnable runs there and can
     * update the bound views.
     */
    private val resendTimerHandler = Handler()

    fun timerforResendOtpEnablePBar()
    {
        // The first tick comes one second after the call. Each call posts its own runnable, so the
        // 120 check at the resend sites is what keeps two countdowns from running together.
        resendTimerHandler.postDelayed(object : Runnable {
            override fun run() {
                // Starting at 120, the first tick after one second shows 120 and the last shows 0,
                // about 121 seconds in. The next tick hides the countdown, shows the resend link
                // and resets resendSecondsLeft to 120.
                if (resendSecondsLeft >= 0) {
                    gsbotpReadBinding.titleText.setText(""+resendSecondsLeft)
                    gsbotpReadBinding.progressBar.setProgress(resendSecondsLeft)
                    resendSecondsLeft--
                    resendTimerHandler.postDelayed(this,1000)
                } else {
                    resendTimerHandler.removeCallbacks(this)
                    gsbotpReadBinding.wrapLayout.visibility = View.GONE
                    gsbotpReadBinding.titleText2.visibility = View.GONE
                    gsbotpReadBinding.titleText3.visibility = View.VISIBLE
                    resendSecondsLeft =120
                }
            }
        }, 1000)
    }

    private fun unRegisterOtpAutoSmsReadReceiver() {
        // Skipped if onStart never registered a receiver.
        if (mOtpAutoSmsReadReceiver != null)
            unregisterReceiver(mOtpAutoSmsReadReceiver)
    }

    @Override
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for the consent request are handled; if the user declines, nothing is
        // filled in and the OTP must be typed.
        if (requestCode == SMS_CONSENT_REQUEST) {
            if (resultCode == Activity.RESULT_OK) { // Get SMS message content
                val message =
                    data!!.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) // Extract one-time code from the message and complete verification

                // The consent screen returns the full SMS body, and the OTP is taken from it by
                // pattern.
                getOtpFromMessage(message)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        gsbotpReadBinding = DataBindingUtil.setContentView(this, R.layout.activity_gsbotp_read)
        mUtilities =  DialogHelper2(this)
        setupViewModel()

        val extras = intent.extras!!

        // A missing key gives 0 for the request ID and an empty string for the user type and
        // mobile number.
        openingRequestID = extras.getInt("openingRequestID", 0)
        userType = extras.getString("userType", "")
        mobileNumber = extras.getString("mobileNo", "")

        // These must be set before any verify or resend intent is sent, because the intents carry
        // none of this data.
        gsbOtpReadViewModel.openingRequestID.value = openingRequestID
        gsbOtpReadViewModel.userType.value = userType
        gsbOtpReadViewModel.mobileNumber.value = mobileNumber
        // The countdown starts as soon as the screen opens, the same way it does after a resend.
        timerforResendOtpEnablePBar()
        gsbotpReadBinding.otpView.setup()

        initOTPAutoSMSRead()

        gsbotpReadBinding.otpView.setOtpListener(object : OtpInteractionListener {

            override fun onOTPComplete(otp: String) {
                // The entered code is stored only in the view model; the verify button checks it
                // there.
                gsbOtpReadViewModel.otp.value = otp

                //Hiding the keyboard
                val imm =
                    this@GSBOtpReadActivity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(gsbotpReadBinding.otpView.windowToken, 0)
            }

            override fun onInteractionListener() {

            }
        })

        // Verify button. It refuses an empty OTP and needs a network connection before it sends
        // the verify intent.
        gsbotpReadBinding.wrapText2.setOnClickListener {


            if (gsbOtpReadViewModel.otp.value.equals("", ignoreCase = true)) {
                Toast.makeText(this, resources.getString(R.string.otpEnter), Toast.LENGTH_SHORT)
                    .show()
            } else {

                if (NetworkUtils.isNetworkConnected(this)) {
                    //verify Otp
                    makeApiCalls(RequestType.VERIFYENTITYOTP)
                }
                else
                {
                    Toast.makeText(this, resources.getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
                }

            }
        }

        // Resend link, which the countdown shows once it ends.
        gsbotpReadBinding.titleText3.setOnClickListener {
           //Resend there Otp

            if (NetworkUtils.isNetworkConnected(this)) {
                makeApiCalls(RequestType.RESENDOTP)
            }
            else
            {
                Toast.makeText(this, resources.getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
            }
        }


        //observe viewmodel

        observeViewModel()

    }


    override fun onStart() {
        super.onStart()
        registerOtpAutoSmsReadReceiver()
    }

    override fun onStop() {
        super.onStop()
        unRegisterOtpAutoSmsReadReceiver()
    }

    override fun onDestroy() {
        // Stops any pending countdown tick so that no tick reaches the binding after the activity
        // is destroyed.
        resendTimerHandler.removeCallbacksAndMessages(null)
        // Cancels the provider-list subscriptions so their callbacks no longer run on this
        // activity.
        disposable.dispose()
        super.onDestroy()
    }

    @Override
    override fun onSuccess(intent: Intent) {
        try {
            val activityToResolveIntent: ComponentName? = intent.resolveActivity(packageManager)
            // Only hand the consent intent to the Play services consent screen
            if ((activityToResolveIntent?.getPackageName()).equals(
                    "com.google.android.gms",
                    ignoreCase = true
                ) && (activityToResolveIntent?.getClassName()).equals(
                    "com.google.android.gms.auth.api.phone.ui.UserConsentPromptActivity",
                    ignoreCase = true
                )
            ) {
                startActivityForResult(
                    intent,
                    SMS_CONSENT_REQUEST
                )
            }
        } catch (e: ActivityNotFoundException) {
        }
    }

    override fun onFailure() {

    }

    companion object


}
