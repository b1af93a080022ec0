/*
 * Keeps the fields of a lead entry form as LiveData plus a few plain properties, and turns intents
 * sent into mainIntent into two network calls. Each call publishes Loading, builds a request model
 * from the current field values, serializes it with Gson, encrypts it with CryptoJsonHelper and
 * sends it through the repository. It then decrypts the body and publishes Success or Error. Both
 * calls share one state flow, so observers tell results apart by RequestType.
 */
package `in`.evrolor.gsb_data.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import `in`.evrolor.gsb_data.data.model.dst.FillDstForDcrReqModel
import `in`.evrolor.gsb_data.data.model.dst.FillDstForDcrResModel
import `in`.evrolor.gsb_data.data.model.gsb_details.pincode_details.GsbPincodedtlReq
import `in`.evrolor.gsb_data.data.model.gsb_details.pincode_details.ResponseUpdateAddress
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

class DstViewmodel(private val repository: MainRepository, val app: Any) : ViewModel() {
    var mobileNumber = MutableLiveData("")
    var name = MutableLiveData("")
    var address = MutableLiveData("")
    var landMark = MutableLiveData("")
    var city = MutableLiveData("")
    var stateName = MutableLiveData("")
    var district = MutableLiveData("")
    var pinCode = MutableLiveData("")

    var deviceId = MutableLiveData("")
    var userId = MutableLiveData("")
    var leadType = MutableLiveData("")
    var remarks = MutableLiveData("")
    var entityType = MutableLiveData("")
    var geoLocation = MutableLiveData("")

    var currentOperatorType = ""
    var currentOperatorName = ""
    var currentOperationPlanExpDate : String = ""
    var nxtFollowUpDate = ""
    /**
     * Starts at -1 and is sent unchanged unless the screen assigns it.
     */
    var isBroadbandUser = -1
    var broadbandProviderName = ""


    var faceVerificationStatus =  MutableLiveData("")
    /**
     * Read with !! when building the request, so it must never be set to null.
     */
    var faceretryCount = MutableLiveData(0)


    /**
     * With an unlimited buffer, sending an intent never suspends, even before the collector runs.
     */
    val mainIntent = Channel<MainIntent>(Channel.UNLIMITED)
    /**
     * StateFlow holds only the latest value, so a second request's Loading replaces an earlier
     * result that has not been collected yet.
     */
    private val _state = MutableStateFlow<MainState>(MainState.Idle)
    val state: StateFlow<MainState>
        get() = _state

    var lat =  MutableLiveData(0.0)
    var long = MutableLiveData(0.0)
     val gson = Gson()

    init {
        // Runs after the property initializers above, so the channel and state already exist when
        // the collector starts.
        handleIntent()
    }

    /**
     * Gives 1 only for the exact string "true"; null, "" or "TRUE" all give 0.
     */
    val facialStatus: Int
        get(){
            return if(faceVerificationStatus.value.equals("true")){
                1
            } else
                0
        }



    /**
     * The model is built positionally, so argument order must match the FillDstForDcrReqModel
     * constructor. A userId that does not parse as Int, such as "", throws inside the try and ends
     * as Error.
     */
    fun fillDCRforDSTUser() {
        viewModelScope.launch {
            // Set loading state
            _state.value = MainState.Loading(RequestType.SUBMITDCR)

            try {
                // On a null LiveData value, toString() yields the text "null", which is then sent
                // as that field's value.
                val request = CryptoJsonHelper.encrypt(gson.toJson(
                    FillDstForDcrReqModel(
                        userId.value!!.toInt(),
                        entityType.value.toString().trim(),
                        mobileNumber.value.toString().trim(),
                        name.value.toString().trim(),
                        address.value.toString().trim(),
                        landMark.value.toString().trim(),
                        pinCode.value.toString().trim(),
                        city.value.toString().trim(),
                        district.value.toString().trim(),
                        stateName.value.toString().trim(),
                        lat.value!!,
                        long.value!!,
                        leadType.value.toString(),
                        remarks.value.toString(),
                        deviceId.value.toString(),
                        "1",
                        geoLocation.value.toString().trim(),
                        broadbandProviderName,
                        isBroadbandUser,
                        nxtFollowUpDate,
                        currentOperatorName,
                        currentOperationPlanExpDate,
                        currentOperatorType,
                        "MT",
                        faceretryCount.value!!,
                        facialStatus
                    )
                ))

                // Passes this coroutine's continuation straight to the repository call and
                // suspends until the call resumes it with the Response.
                val response = suspendCoroutineUninterceptedOrReturn<Response<String>> { repository.fillDCRforDSTUser(request, it) }
                if (response.isSuccessful) {
                    val res = response.body()?.let {
                        CryptoJsonHelper.decrypt(
                            it,
                            FillDstForDcrResModel::class.java
                        )
                    }
                    // Success needs both errorCode 0 and a non-null result. For example, errorCode
                    // 0 with a null result becomes Error with errorMsg or the fallback text. A
                    // null body makes res null and gives the fallback.
                    val newState: MainState =
                        if (res?.errorCode == 0 && res?.result != null) {
                              MainState.Success(RequestType.SUBMITDCR, res)
                        } else {

                              MainState.Error(RequestType.SUBMITDCR, res?.errorMsg ?: "Something went wrong.Please try again later")

                        }
                    _state.value = newState

                } else {
                    // A non-2xx HTTP status lands here, with the status reason text as the
                    // message, which can be empty.
                    val newState =
                        MainState.Error(RequestType.SUBMITDCR, response.message())
                    _state.value = newState
                }
            } catch (e: Exception) {
                // Set error state
                val newState = MainState.Error(RequestType.SUBMITDCR, e.localizedMessage)
                _state.value = newState
            }
        }
    }

    fun getPinCodeDetails() {
        viewModelScope.launch {
            // Set loading state
            _state.value = MainState.Loading(RequestType.GETPINCODEDETAILS)

            try {

                // Only null or "" is rejected before any network call. A whitespace-only pin code
                // passes and is sent untrimmed.
                if (pinCode.value.isNullOrEmpty())
                {
                    _state.value = MainState.Error(RequestType.GETPINCODEDETAILS,"Pin Code can't be empty")
                }
                else {
                    var req = CryptoJsonHelper.encrypt(
                        gson.toJson(
                            GsbPincodedtlReq(
                                pinCode.value.toString()
                            )
                        )
                    )
                    val response = suspendCoroutineUninterceptedOrReturn<Response<String>> { repository.getPinCodeDetails(req, it) }
                    if (response.isSuccessful) {
                        var resp = response.body()?.let {
                            CryptoJsonHelper.decrypt(
                                it,
                                ResponseUpdateAddress::class.java
                            )
                        }
                        // Unlike the DCR call, any body that decrypts to an object counts as
                        // success; its contents are not checked here.
                        if (resp != null) {
                            val newState = MainState.Success(RequestType.GETPINCODEDETAILS, resp!!)
                            _state.value = newState
                        } else
                            _state.value = MainState.Error(
                                RequestType.GETPINCODEDETAILS,
                                "Something went wrong.Please try again later"
                            )

                    } else {
                        val newState = MainState.Error(
                            RequestType.GETPINCODEDETAILS,
                            response.message()
                        )
                        _state.value = newState
                    }

                }
            } catch (e: Exception) {
                // Set error state
                val newState = MainState.Error(RequestType.GETPINCODEDETAILS, e.localizedMessage)
                _state.value = newState
            }
        }
    }

    private fun handleIntent() {
        viewModelScope.launch {
            // Each intent starts its own coroutine, so a new intent is not held up by a request
            // still in flight. collect never completes on its own and ends only when
            // viewModelScope is cancelled.
            mainIntent.receiveAsFlow().collect {
                when (it) {
                    is MainIntent.pinCodeIntent -> getPinCodeDetails()
                    is MainIntent.fillDcr -> fillDCRforDSTUser()
                }
            }
        }
    }
}
