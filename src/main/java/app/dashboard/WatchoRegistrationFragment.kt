package app.dashboard

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import api.ApiService as ApiInterface
import app.api.ApiClientFactory
import app.util.DeviceIdUtil
import app.util.DialogHelper2
import app.util.SessionManager
import com.google.gson.Gson
import `in`.evrolor.Model.EncodedRequest.EncodedRequestt
import `in`.evrolor.activity.AY
import `in`.evrolor.activity.R
import `in`.evrolor.models.ominiwatcho.OTPRequestWatchoPlans
import `in`.evrolor.models.ominiwatcho.OTPResponseWatchoPlans
import `in`.evrolor.models.ominiwatcho.OTTSubscriberResponse
import `in`.evrolor.models.ominiwatcho.OTTSubscriberResult
import `in`.evrolor.models.ominiwatcho.SubmitRegistrationRequestWithOTP
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import util.PrefKeys

/**
 * Registers the subscriber found by SubscriberSearchFragment with Watcho: an OTP is sent to the RMN,
 * and the OTP with the subscriber's details is submitted. The registered subscriber goes back to
 * the hosting activity through [ResultCallback].
 */
class WatchoRegistrationFragment : Fragment() {
    private lateinit var mContext: Context
    private lateinit var callback: ResultCallback
    private lateinit var root: View
    private var subscriber: OTTSubscriberResult? = null
    private var mobileNo: String = ""
    private var registered = false
    private var resendTimer: CountDownTimer? = null
    private val organization = "DISH"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        callback = context as ResultCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            subscriber = it.getParcelable(ARG_SUBSCRIBER)
            mobileNo = it.getString(ARG_MOBILE_NO, "")
            registered = it.getBoolean(ARG_REGISTERED)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        root = inflater.inflate(R.layout.fragment_watcho_registration, container, false)
        // A subscriber already registered only validates the RMN; otherwise the form is filled first.
        root.findViewById<View>(R.id.containerValidate).visibility = if (registered) View.VISIBLE else View.GONE
        root.findViewById<View>(R.id.containerPreRegistration).visibility = if (registered) View.GONE else View.VISIBLE
        root.findViewById<View>(R.id.containerOTP).visibility = View.GONE
        setLoading(false)
        setupClickListener()
        return root
    }

    override fun onDestroyView() {
        resendTimer?.cancel()
        super.onDestroyView()
    }

    private fun setupClickListener() {
        root.findViewById<Button>(R.id.actionRequestOtp).setOnClickListener { requestOtp() }
        root.findViewById<Button>(R.id.actionRegister).setOnClickListener {
            val name = root.findViewById<EditText>(R.id.etName)
            val dob = root.findViewById<EditText>(R.id.etDOB)
            when {
                name.text.toString().trim().isEmpty() -> showFieldError(name, "Enter name")
                dob.text.toString().trim().isEmpty() -> showFieldError(dob, "Enter date of birth")
                root.findViewById<RadioGroup>(R.id.radioSex).checkedRadioButtonId == -1 ->
                    DialogHelper2.showErrorDialog("Select gender", mContext)
                else -> requestOtp()
            }
        }
        root.findViewById<Button>(R.id.actionResend).setOnClickListener { requestOtp() }
        root.findViewById<Button>(R.id.actionValidate).setOnClickListener {
            val otp = root.findViewById<EditText>(R.id.etOTP)
            if (otp.text.toString().trim().isEmpty()) {
                showFieldError(otp, "Please enter valid otp")
            } else {
                submitRegistration(otp.text.toString().trim())
            }
        }
    }

    private fun requestOtp() {
        if (!DialogHelper2.isNetworkAvailable(mContext)) {
            DialogHelper2.showErrorDialog("No Internet connection!", mContext)
            return
        }
        setLoading(true)
        val sessionManager = SessionManager.factory.getOrCreate(mContext)
        val request = OTPRequestWatchoPlans().apply {
            mobileNo = this@WatchoRegistrationFragment.mobileNo
            organization = this@WatchoRegistrationFragment.organization
            userId = sessionManager.getDecryptedString(PrefKeys.getUserIdKey())
            userType = sessionManager.getDecryptedString(PrefKeys.userTypeKey())
            source = "MT"
        }
        // The request body is sent encrypted
        val requestt = EncodedRequestt().apply {
            inputData = AY().desENC(Gson().toJson(request))
        }
        ApiClientFactory().getClientForWatcho(mContext).create(ApiInterface::class.java)
            .GenerateOTP(requestt)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(encString: String) {
                    setLoading(false)
                    val jsonString = String(AY().desDC(encString))
                    ApiClientFactory.logEvent("jsonString", jsonString)
                    val response = Gson().fromJson(jsonString, OTPResponseWatchoPlans::class.java)
                    if (response.resultCode != null && response.resultCode == 0) {
                        root.findViewById<View>(R.id.containerOTP).visibility = View.VISIBLE
                        startResendCountdown()
                    } else {
                        DialogHelper2.showCustomError(response.resultDesc, mContext)
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    setLoading(false)
                    DialogHelper2.showErrorDialog(e.message, mContext)
                }

                override fun onComplete() {
                    setLoading(false)
                }
            })
    }

    private fun submitRegistration(otp: String) {
        if (!DialogHelper2.isNetworkAvailable(mContext)) {
            DialogHelper2.showErrorDialog("No Internet connection!", mContext)
            return
        }
        val validate = root.findViewById<Button>(R.id.actionValidate)
        validate.isEnabled = false
        setLoading(true)
        val sessionManager = SessionManager.factory.getOrCreate(mContext)
        val request = SubmitRegistrationRequestWithOTP().apply {
            setOrganization(this@WatchoRegistrationFragment.organization)
            setMobileNo(this@WatchoRegistrationFragment.mobileNo)
            setPassword(otp)
            if (registered) {
                setName(subscriber?.subscriberName)
                setDateOfBirth("")
                setGender("")
            } else {
                setName(root.findViewById<EditText>(R.id.etName).text.toString().trim())
                setDateOfBirth(root.findViewById<EditText>(R.id.etDOB).text.toString().trim())
                setGender(if (root.findViewById<RadioGroup>(R.id.radioSex).checkedRadioButtonId == R.id.radioMale) "Male" else "Female")
            }
            setUserCategory("${subscriber?.customerCategory}")
            Source = "MT"
            userId = sessionManager.getDecryptedString(PrefKeys.getUserIdKey())
            userType = sessionManager.getDecryptedString(PrefKeys.userTypeKey())
            deviceID = DeviceIdUtil.getDeviceId(mContext)
        }
        // The request body is sent encrypted
        val requestt = EncodedRequestt().apply {
            inputData = AY().desENC(Gson().toJson(request))
        }
        ApiClientFactory().getClientForWatcho(mContext).create(ApiInterface::class.java)
            .SubmitRegistrationRequestWithOTP(requestt)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(encString: String) {
                    setLoading(false)
                    validate.isEnabled = true
                    val jsonString = String(AY().desDC(encString))
                    ApiClientFactory.logEvent("jsonString", jsonString)
                    val response = Gson().fromJson(jsonString, OTTSubscriberResponse::class.java)
                    val resultCode = response.resultCode
                    // 0 is registered now; -1004 and 1008 mean the RMN is registered already.
                    if (resultCode != null && (resultCode == 0 || resultCode == -1004 || resultCode == 1008)) {
                        resendTimer?.cancel()
                        val result = response.result ?: subscriber
                        if (result != null) {
                            callback.onSubscriberResult(result)
                        }
                    } else {
                        DialogHelper2.showCustomError(response.resultDesc, mContext)
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    setLoading(false)
                    validate.isEnabled = true
                    DialogHelper2.showErrorDialog(e.message, mContext)
                }

                override fun onComplete() {
                    setLoading(false)
                    validate.isEnabled = true
                }
            })
    }

    @SuppressLint("SetTextI18n")
    private fun startResendCountdown() {
        val resend = root.findViewById<Button>(R.id.actionResend)
        val info = root.findViewById<TextView>(R.id.tvResendEnabledIn)
        resend.isEnabled = false
        resendTimer?.cancel()
        resendTimer = object : CountDownTimer(120000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                info.text = "* RESEND OTP will be enabled in ${millisUntilFinished / 1000} seconds"
            }

            override fun onFinish() {
                info.text = ""
                resend.isEnabled = true
            }
        }.start()
    }

    private fun showFieldError(text: EditText, message: String) {
        text.error = message
        text.requestFocus()
    }

    @SuppressLint("SetTextI18n")
    private fun setLoading(enabled: Boolean) {
        root.findViewById<View>(R.id.progressContainer).visibility = if (enabled) View.VISIBLE else View.GONE
        root.findViewById<TextView>(R.id.progressText).text = "loading"
    }

    interface ResultCallback {
        fun onSubscriberResult(subscriber: OTTSubscriberResult)
    }

    companion object {
        private const val ARG_SUBSCRIBER = "subscriber"
        private const val ARG_MOBILE_NO = "mobileNo"
        private const val ARG_REGISTERED = "registered"

        fun newInstance(subscriber: OTTSubscriberResult, mobileNo: String, registered: Boolean): WatchoRegistrationFragment {
            return WatchoRegistrationFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_SUBSCRIBER, subscriber)
                    putString(ARG_MOBILE_NO, mobileNo)
                    putBoolean(ARG_REGISTERED, registered)
                }
            }
        }
    }
}
