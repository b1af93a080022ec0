/*
 * Collects user intents from a channel and, for each one, runs a pin code lookup, a signup or a
 * mobile number check against the repository, publishing progress and results as MainState values.
 * Form values live in LiveData fields that the UI fills in; each operation reads them when it
 * runs, builds a request object, serializes it with Gson and encrypts it before sending. The
 * encrypted response body is decrypted into a typed result and published as Success or Error. All
 * three operations write the same state flow, each first as Loading and then as the outcome.
 */
package `in`.evrolor.gsb_data.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import `in`.evrolor.gsb_data.data.model.gsb_details.pincode_details.GsbPincodedtlReq
import `in`.evrolor.gsb_data.data.model.gsb_details.pincode_details.ResponseUpdateAddress
import `in`.evrolor.gsb_data.data.model.gsb_details.signup.GsbSignupReq
import `in`.evrolor.gsb_data.data.model.gsb_details.signup.GsbSignupResponse
import `in`.evrolor.gsb_data.data.model.gsb_details.verifyrmn.GsbVerifyrmnReq
import `in`.evrolor.gsb_data.data.model.gsb_details.verifyrmn.GsbVerifyrmnRes
import `in`.evrolor.gsb_data.data.repository.MainRepository
import `in`.evrolor.gsb_data.ui.intent.MainIntent
import `in`.evrolor.gsb_data.ui.viewstate.MainState
import util.CryptoJsonHelper
import util.RequestType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import retrofit2.Response
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Holds the signup form data and the request state for the signup screen.
 */
class GsbSignupViewModel(
    private val repository: MainRepository,
    val app:Any
):ViewModel() {
    /**
     * UNLIMITED capacity lets senders queue intents without suspending; because it is read through
     * consumeAsFlow, only the one collector started in handleIntent may consume it.
     */
    val mainIntent = Channel<MainIntent>(Channel.UNLIMITED)
    /**
     * Shared by all three operations; a new Loading or result from one replaces whatever another
     * left there.
     */
    private val _state = MutableStateFlow<MainState>(MainState.Idle)
    val state: StateFlow<MainState>
        get() = _state
    /**
     * Location defaults to 0.0 and is sent as text, so a location that is never set goes out as
     * "0.0".
     */
    var lat: MutableLiveData<Double> = MutableLiveData(0.0)
    var long: MutableLiveData<Double> = MutableLiveData(0.0)
    var name: MutableLiveData<String> = MutableLiveData("")
    var email: MutableLiveData<String> = MutableLiveData("")
    var mobileNumber: MutableLiveData<String> = MutableLiveData("")
    var houseNumber:MutableLiveData<String> = MutableLiveData("")
    var streetNumber: MutableLiveData<String> = MutableLiveData("")
    var landMark: MutableLiveData<String> = MutableLiveData("")
    var pinCode: MutableLiveData<String> = MutableLiveData("")
    var city: MutableLiveData<String> = MutableLiveData("")
    var stateName: MutableLiveData<String> = MutableLiveData("")
    var deviceId: MutableLiveData<String> = MutableLiveData("")
    var openingRequestID: MutableLiveData<Int> = MutableLiveData(0)
    var userType: MutableLiveData<String> = MutableLiveData("")
    var otp: MutableLiveData<String> = MutableLiveData("")
    var processType: MutableLiveData<String> = MutableLiveData("")
    /**
     * Serializes request objects to JSON before CryptoJsonHelper encrypts them.
     */
    val gson = Gson()

    /**
     * Starting the collector at construction means intents sent before anything observes state are
     * still handled.
     */
    init {
        handleIntent()
    }
    /**
     * Looks up address details for the pin code in the pinCode field and publishes them as
     * ResponseUpdateAddress.
     */
    private fun getPinCodeDetails() {
        viewModelScope.launch {
            _state.value = MainState.Loading(RequestType.GETPINCODEDETAILS)
            _state.value = try {
                // Only null or empty is rejected; a value of spaces only is sent unchanged.
                if (pinCode.value.isNullOrEmpty()) {
                    MainState.Error(RequestType.GETPINCODEDETAILS, "Pin Code can't be empty")
                }
                else {
                    // The request is JSON text that is then encrypted, and that encrypted string
                    // is what the repository receives.
                    val request = CryptoJsonHelper.encrypt(gson.toJson(GsbPincodedtlReq(pinCode.value.toString())) )
                    // The repository method is handed this coroutine's continuation, so it either
                    // returns the response at once or resumes the coroutine with it later.
                    val response = suspendCoroutineUninterceptedOrReturn<Response<String>> { repository.getPinCodeDetails(request, it) }
                    if (response != null && response.isSuccessful) {
                        // A null body makes details null, which is reported with the generic
                        // message below.
                        val details = response.body()?.let { CryptoJsonHelper.decrypt(it, ResponseUpdateAddress::class.java) }
                        if (details == null) {
                            MainState.Error(RequestType.GETPINCODEDETAILS, "Something went wrong.Please try again later")
                        } else {
                            MainState.Success(RequestType.GETPINCODEDETAILS, details)
                        }
                    } else {
                        // A response that is not successful reports the HTTP status message.
                        MainState.Error(RequestType.GETPINCODEDETAILS, response.message())
                    }
                }
            } catch (e: Exception) {
                // Any exception, from encryption, the call or decryption, becomes an Error
                // carrying its localized message.
                MainState.Error(RequestType.GETPINCODEDETAILS, e.localizedMessage)
            }

        }
    }
    /**
     * Builds and sends the signup request from the form fields, then publishes the decrypted
     * GsbSignupResponse or an error.
     */
    private fun gsbSignup() {
        viewModelScope.launch {
            // Street and landmark joined by " - ", leaving out whichever is blank
            var address = "${streetNumber.value.toString().trim()} - ${landMark.value.toString().trim()}"
            // For example street "12 Main" and landmark "Park" give "12 Main - Park", while street
            // "12 Main" with a blank landmark gives just "12 Main".
            if (streetNumber.value.toString().trim()
                    .isEmpty() && landMark.value.toString().trim().isEmpty()
            ) {
                address = ""
            } else if (streetNumber.value.toString().trim().isEmpty()) {
                address = landMark.value.toString().trim()
            } else if (landMark.value.toString().trim().isEmpty()) {
                address = streetNumber.value.toString().trim()
            }
            // City, pin code and state are joined without skipping blanks, so "Pune", "411001" and
            // "MH" give "Pune - 411001 - MH".
            var city_state = "${city.value.toString().trim()} - ${pinCode.value.toString().trim()} - ${stateName.value.toString().trim()}"
            _state.value = MainState.Loading(RequestType.GSBSIGNUP)
            _state.value = try {
                // Arguments are positional in GsbSignupReq's order; the two empty strings and "1"
                // are fixed values, and processType is the only value sent without trimming.
                val request = CryptoJsonHelper.encrypt(gson.toJson(
                    GsbSignupReq(
                        name.value.toString().trim(),
                        "",
                        "",
                        email.value.toString().trim(),
                        mobileNumber.value.toString().trim(),
                        houseNumber.value.toString().trim(),
                        address.trim(),
                        city_state.trim(),
                        pinCode.value.toString().trim(),
                        deviceId.value.toString().trim(),
                        lat.value.toString().trim(),
                        long.value.toString().trim(),
                        "1",
                        processType.value.toString()
                    )
                ))
                // Uses the same continuation handoff as the pin code lookup.
                val signUpResponse = suspendCoroutineUninterceptedOrReturn<Response<String>> { repository.gsbSignUp(request, it) }
                if (signUpResponse != null && signUpResponse.isSuccessful) {
                    val main_Data = signUpResponse.body()?.let {
                        CryptoJsonHelper.decrypt(
                            it,
                            GsbSignupResponse::class.java
                        )
                    }
                    // Signup counts as successful only when the decrypted response has resultCode
                    // 0 and a non-null result. Anything else reports the server's resultDesc, or a
                    // generic message when no response data could be read.
                    if (main_Data == null || main_Data.resultCode == null || main_Data.resultCode != 0 || main_Data.result == null) {
                        MainState.Error(RequestType.GSBSIGNUP, main_Data?.resultDesc ?: "Something went wrong.Please try again later")
                    } else {
                        MainState.Success(RequestType.GSBSIGNUP, main_Data)
                    }
                } else {
                    MainState.Error(RequestType.GSBSIGNUP, signUpResponse.message())
                }
            } catch (e: Exception) {
                MainState.Error(RequestType.GSBSIGNUP, e.localizedMessage)
            }
        }
    }
    /**
     * Maps each intent type to its operation and ignores any other intent; the collection runs
     * until viewModelScope is cancelled.
     */
    private fun handleIntent() {
        viewModelScope.launch {
            mainIntent.consumeAsFlow().collect {
                // Each operation launches its own coroutine, so this loop never waits for one to
                // finish and two requests can be in flight at the same time.
                if (it is MainIntent.pinCodeIntent) {
                    getPinCodeDetails()
                } else if (it is MainIntent.gsbSignUp) {
                    gsbSignup()
                } else if (it is MainIntent.verifyEntity) {
                    verifyRmn()
                }
            }
        }
    }
    /**
     * Checks the number in mobileNumber and publishes the decrypted GsbVerifyrmnRes.
     */
    private fun verifyRmn() {
        viewModelScope.launch {
            _state.value = MainState.Loading(RequestType.VERIFYNUMBER)
            _state.value = try {
                if (mobileNumber.value.isNullOrEmpty()) {
                    MainState.Error(RequestType.VERIFYNUMBER, "Mobile number can not be empty")
                } else {
                    // Only the mobile number goes into the request, and it is sent without
                    // trimming.
                    val request = CryptoJsonHelper.encrypt(gson.toJson(GsbVerifyrmnReq(mobileNumber.value.toString())))
                    val response = suspendCoroutineUninterceptedOrReturn<Response<String>> { repository.verifyNumber(request, it) }
                    if (response != null && response.isSuccessful) {
                        val main_Data = response.body()?.let {
                            CryptoJsonHelper.decrypt(
                                it,
                                GsbVerifyrmnRes::class.java
                            )
                        }
                        if (main_Data == null) {
                            // A missing or unreadable body is reported with the HTTP status
                            // message, not a generic one.
                            MainState.Error(RequestType.VERIFYNUMBER, response.message())
                        } else {
                            if (main_Data.resultCode != 0) {
                                MainState.Success(RequestType.VERIFYNUMBER, main_Data)
                            } else {
                                MainState.Success(RequestType.VERIFYNUMBER, main_Data)
                            }
                        }
                    } else {
                        // A response that is not successful reports the HTTP status message, as in
                        // the other two operations.
                        MainState.Error(RequestType.VERIFYNUMBER, response.message())
                    }
                }
            } catch (e: Exception) {
                // Any exception during the check is published as an Error with its localized
                // message.
                MainState.Error(RequestType.VERIFYNUMBER, e.localizedMessage)
            }
        }
    }
}
