/*
 * Runs the OTP resend and OTP verification calls for one opening request and reports their
 * progress to the screen. The screen sends MainIntent values into a channel, and a collector
 * started at construction routes each one to a request method. Each method builds a request from
 * the LiveData fields, encrypts its JSON, calls the repository, decrypts the reply, and then
 * publishes Loading followed by Success or Error on the StateFlow, tagged with its RequestType.
 * The fields are read when a request starts, so they must be filled before the intent is sent.
 */
package `in`.evrolor.gsb_data.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import `in`.evrolor.gsb_data.data.model.EncryptedRequest
import `in`.evrolor.gsb_data.data.model.gsb_details.resend_otp.ResendOtpReq
import `in`.evrolor.gsb_data.data.model.gsb_details.resend_otp.ResendOtpResponse
import `in`.evrolor.gsb_data.data.model.gsb_details.validate_otp.GSBValidateOtpReq
import `in`.evrolor.gsb_data.data.model.gsb_details.validate_otp.GSBValidateOtpRes
import `in`.evrolor.gsb_data.data.repository.MainRepository
import `in`.evrolor.gsb_data.ui.intent.MainIntent
import `in`.evrolor.gsb_data.ui.viewstate.MainState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import retrofit2.Response
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import util.CryptoJsonHelper
import util.RequestType

class GsbOtpReadViewModel(
    private val repository: MainRepository, val app: Any,
) : ViewModel() {

    /**
     * Because the channel is UNLIMITED, sending never suspends, and one collector takes the
     * intents in the order they were sent.
     */
    val mainIntent = Channel<MainIntent>(Channel.UNLIMITED)
    private val _state = MutableStateFlow<MainState>(MainState.Idle)
    /**
     * The flow is exposed read-only, so only this class can change the state.
     */
    val state: StateFlow<MainState> get() = _state

    init {
        handleIntent()
    }

    var mobileNumber = MutableLiveData<String>("")

    /**
     * If this is never set, the request id is sent as the text "0".
     */
    var openingRequestID = MutableLiveData(0)
    var userType = MutableLiveData<String>("")

    var otp = MutableLiveData<String>("")
    val gson: Gson = Gson()

    private fun handleIntent() {
        viewModelScope.launch {
            mainIntent.receiveAsFlow().collect {
                when (it) {
                    // The when has no else branch, so any other intent is dropped. Each handler
                    // launches its own coroutine, so the collector does not wait for a network
                    // call.
                    MainIntent.resendOtp.INSTANCE -> getResendOtp()
                    MainIntent.verifyEntityOtp.INSTANCE -> verifyEntityOTP()

                }
            }
        }
    }

    // OTP AUTH
    fun getResendOtp() {
        viewModelScope.launch {
            _state.value = MainState.Loading(RequestType.RESENDOTP)
            // The value of the whole try expression becomes the new state, so Loading is replaced
            // exactly once, by Success or by Error.
            _state.value = try {
                // ResendOtpReq is Java: opening request id, user type, mobile number, organization.
                val request = ResendOtpReq(
                    openingRequestID.value.toString().trim(),
                    userType.value.toString().trim(),
                    mobileNumber.value.toString(),
                    "1",
                )

                val encryptedRequest: EncryptedRequest = CryptoJsonHelper.encrypt(
                    gson.toJson(
                        request
                    )
                )

                // The current continuation is passed to the repository call. The call either
                // returns the Response at once or resumes this coroutine with it later.
                val response = suspendCoroutineUninterceptedOrReturn<Response<String>> { repository.resendOTP(encryptedRequest, it) }
                if (response != null && response.isSuccessful) {
                    val data = response.body()?.let {
                        CryptoJsonHelper.decrypt(
                            it,
                            ResendOtpResponse::class.java
                        )
                    }
                    // Only errorCode 0 counts as success. A missing body, or a reply that decrypts
                    // to null, falls through to the fallback message.
                    if (data != null && data.errorCode == 0) {
                        MainState.Success(RequestType.RESENDOTP, data)
                    } else {
                        MainState.Error(RequestType.RESENDOTP, data?.errorMsg ?: "Something went wrong.Please try again later")
                    }
                } else {
                    // Here the HTTP call itself failed, so the message comes from the HTTP status,
                    // not from the body.
                    MainState.Error(RequestType.RESENDOTP, response.message())
                }
            } catch (e: Exception) {
                // Failures in encryption, the network call or decryption all end up here.
                // localizedMessage may be null.
                MainState.Error(RequestType.RESENDOTP, e.localizedMessage)
            }
        }
    }

    /**
     * Follows the same path as getResendOtp, but no field is trimmed and the reply is judged by
     * resultCode and resultDesc.
     */
    fun verifyEntityOTP() {
        viewModelScope.launch {
            _state.value = MainState.Loading(RequestType.VERIFYENTITYOTP)
            _state.value = try {
                // GSBValidateOtpReq is Java: otp, opening request id, RMN, user type, organization.
                val request = GSBValidateOtpReq(
                    otp.value.toString(),
                    openingRequestID.value.toString(),
                    mobileNumber.value.toString(),
                    userType.value.toString(),
                    "1"
                )

                val encryptedRequest: EncryptedRequest = CryptoJsonHelper.encrypt(
                    gson.toJson(
                        request
                    )
                )

                val response = suspendCoroutineUninterceptedOrReturn<Response<String>> { repository.verifyEntityOtp(encryptedRequest, it) }
                if (response != null && response.isSuccessful) {
                    val data = response.body()?.let {
                        CryptoJsonHelper.decrypt(
                            it,
                            GSBValidateOtpRes::class.java
                        )
                    }
                    // For example, resultCode 0 gives Success, and resultCode 1 gives Error with
                    // resultDesc.
                    if (data != null && data.resultCode == 0) {
                        MainState.Success(RequestType.VERIFYENTITYOTP, data)
                    } else {
                        MainState.Error(RequestType.VERIFYENTITYOTP, data?.resultDesc ?: "Something went wrong.Please try again later")
                    }
                } else {
                    MainState.Error(RequestType.VERIFYENTITYOTP, response.message())
                }
            } catch (e: Exception) {
                // Any exception raised while verifying leaves the state at Error for
                // VERIFYENTITYOTP.
                MainState.Error(RequestType.VERIFYENTITYOTP, e.localizedMessage)
            }
        }
    }
}
