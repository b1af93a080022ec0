package `in`.evrolor.gsb_data.ui.view

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import app.api2.ApiServiceProvider
import app.api2.EncryptedRequestAdapter
import app.databinding.GsbSignupBinding
import app.util.DeviceIdUtil
import app.util.DialogHelper2
import app.util.NetworkUtils
import `in`.evrolor.activity.R
import `in`.evrolor.gsb_data.data.model.gsb_details.signup.GsbSignupResponse
import `in`.evrolor.gsb_data.ui.intent.MainIntent
import `in`.evrolor.gsb_data.ui.viewmodel.GsbSignupViewModel
import `in`.evrolor.gsb_data.ui.viewstate.MainState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import util.RequestType
import viewmodel.ViewModelFactory

/**
 * Self-registration form (started from the login screens' "Register now"). The form fields are
 * two-way bound to GsbSignupViewModel; submit sends the signup, and a successful reply opens
 * GSBOtpReadActivity with the opening request id, user type and mobile number it needs.
 */
class GSBSignupActivity : AppCompatActivity() {
    private lateinit var gsbSignupBinding: GsbSignupBinding
    private lateinit var gsbSignupViewModel: GsbSignupViewModel
    lateinit var mUtilities: DialogHelper2

    private fun setupViewModel() {
        gsbSignupViewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(
                EncryptedRequestAdapter(
                    ApiServiceProvider.companion.unauthServices
                ), this
            )
        )[GsbSignupViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Same as the OTP screen: no screenshots or recent-apps preview of the form.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        gsbSignupBinding = DataBindingUtil.setContentView(this, R.layout.activity_gsbsignup)
        mUtilities = DialogHelper2(this)
        setupViewModel()
        gsbSignupBinding.setViewModel(gsbSignupViewModel)
        gsbSignupBinding.setLifecycleOwner(this)
        gsbSignupViewModel.deviceId.value = DeviceIdUtil.getDeviceId(this)
        gsbSignupViewModel.processType.value = intent.getStringExtra("logintype").orEmpty()

        gsbSignupBinding.submitButton.setOnClickListener {
            if (!isFormValid()) {
                return@setOnClickListener
            }
            if (NetworkUtils.isNetworkConnected(this)) {
                lifecycleScope.launch {
                    gsbSignupViewModel.mainIntent.send(MainIntent.gsbSignUp.INSTANCE)
                }
            } else {
                Toast.makeText(this, resources.getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
            }
        }

        observeViewModel()
    }

    /** Name, a valid mobile number and a six-digit pin code are required. */
    private fun isFormValid(): Boolean {
        val name = gsbSignupViewModel.name.value.orEmpty().trim()
        val mobile = gsbSignupViewModel.mobileNumber.value.orEmpty().trim()
        val pinCode = gsbSignupViewModel.pinCode.value.orEmpty().trim()
        return when {
            name.isEmpty() -> {
                gsbSignupBinding.nameEditText.error = "Please enter name"
                false
            }
            !DialogHelper2.isValidPhone(mobile) -> {
                gsbSignupBinding.referralEditText.error = "Please enter valid mobile number"
                false
            }
            !pinCode.matches(Regex("[0-9]{6}")) -> {
                gsbSignupBinding.pinEditText.error = "Please enter valid pin code"
                false
            }
            else -> true
        }
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            gsbSignupViewModel.state.collect {
                when (it) {
                    is MainState.Idle -> {
                    }
                    is MainState.Loading -> {
                        mUtilities.showProgress()
                    }
                    is MainState.Success -> {
                        mUtilities.dismissProgress()
                        if (it.apiType == RequestType.GSBSIGNUP) {
                            val signupResponse = it.data as GsbSignupResponse
                            val result = signupResponse.result
                            if (result != null) {
                                val intent = Intent(this@GSBSignupActivity, GSBOtpReadActivity::class.java)
                                intent.putExtra("openingRequestID", result.openingRequestID ?: 0)
                                intent.putExtra("userType", result.userType ?: "")
                                intent.putExtra("mobileNo", gsbSignupViewModel.mobileNumber.value.orEmpty().trim())
                                startActivity(intent)
                                finish()
                            } else {
                                signupResponse.resultDesc?.let { desc -> mUtilities.showDialogBox(desc) }
                            }
                        }
                    }
                    is MainState.Error -> {
                        mUtilities.dismissProgress()
                        mUtilities.showDialogBox(it.error)
                    }
                }
            }
        }
    }
}
