/*
 * Turns intents sent on a channel into a follow-up list request and publishes the outcome as a
 * state flow. The init block starts one collector; each followUp intent launches a fetch that sets
 * Loading, serialises userId and userType, awaits the repository and replaces the state with
 * Success or Error. Set userId and userType before sending the intent, since they are read when
 * the fetch runs.
 */
package followup.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import retrofit2.Response
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import util.CryptoJsonHelper
import util.RequestType
import `in`.evrolor.gsb_data.data.model.dst.GetFollowUpReqmodel
import `in`.evrolor.gsb_data.data.model.dst.GetFollowUpResModel
import `in`.evrolor.gsb_data.data.repository.MainRepository
import `in`.evrolor.gsb_data.ui.intent.MainIntent
import `in`.evrolor.gsb_data.ui.viewstate.MainState

class FollowUpViewModel(private val repository: MainRepository, private val app: Any) : ViewModel() {

    /**
     * A null value is sent as the text "null", because toString on null yields that.
     */
    var userId = MutableLiveData("")
    var userType = MutableLiveData("")

    /**
     * Unlimited capacity means sending never suspends, and intents queue until the collector takes
     * them.
     */
    val mainIntent = Channel<MainIntent>(Channel.UNLIMITED)

    private val mutableState = MutableStateFlow<MainState>(MainState.Idle)
    val state: StateFlow<MainState>
        get() = mutableState
    val gson = Gson()
    init {
        handleIntent()


    }
    private fun handleIntent() {
        viewModelScope.launch {
            // Each intent is consumed once by this single collector, and other intent types are
            // ignored.
            mainIntent.receiveAsFlow().collect{
                when(it){
                    is MainIntent.followUp ->{
                        fetchFollowUpDetails()
                    }
                    else -> {}
                }

            }
        }
    }
    private fun fetchFollowUpDetails() {
        viewModelScope.launch {
           mutableState.value = MainState.Loading(RequestType.GETFOLLOWUPLIST)
            mutableState.value =  try {
                val json = gson.toJson(GetFollowUpReqmodel(
                    userId.value.toString(),
                    userType.value.toString(), "", ""
                ))
                // The lambda passes the current continuation, so the call either returns the
                // response directly or suspends until the repository resumes it.
                val response = suspendCoroutineUninterceptedOrReturn<Response<String>> { repository.getFollowupDtlList(CryptoJsonHelper.encrypt(json), it) }
                if (response.isSuccessful) {
                    // A null body or a null decrypted model falls through to the generic error.
                    response.body()?.let { body ->
                        CryptoJsonHelper.decrypt(body, GetFollowUpResModel::class.java)
                    }?.let { model ->
                        MainState.Success(RequestType.GETFOLLOWUPLIST,model)

                    } ?: MainState.Error(RequestType.GETFOLLOWUPLIST,"Something went wrong.Please try again later")
                } else {
                    MainState.Error(RequestType.GETFOLLOWUPLIST,response.message())
                }
            } catch (e: Exception) {
                // Any exception, including one from serialising or encrypting, becomes an Error
                // state.
                MainState.Error(RequestType.GETFOLLOWUPLIST,e.localizedMessage)
            }
        }


    }
}
