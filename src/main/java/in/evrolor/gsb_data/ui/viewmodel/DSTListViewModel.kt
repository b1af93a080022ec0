/*
 * Fetches DST detail records for one user and date range through an encrypted request, and holds
 * the list and search text the screen shows. Intents sent into mainIntent are collected from init,
 * and a dcrDetails intent starts the fetch, which sets state to Loading and then to Success or
 * Error. The request is built from userId, userType, startDate and endDate at that moment, so
 * those must be set before the intent is sent. The date helpers give "yyyy-MM-dd" strings for
 * those fields.
 */
package `in`.evrolor.gsb_data.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import `in`.evrolor.gsb_data.data.model.EncryptedRequest
import `in`.evrolor.gsb_data.data.model.dst.GetDstDetailReqModel
import `in`.evrolor.gsb_data.data.model.dst.GetDstDetailResModel
import `in`.evrolor.gsb_data.data.model.dst.GetDstDetailResModel.DstDetailData
import `in`.evrolor.gsb_data.data.repository.MainRepository
import `in`.evrolor.gsb_data.ui.intent.MainIntent
import `in`.evrolor.gsb_data.ui.viewstate.MainState
import util.CryptoJsonHelper
import util.RequestType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import retrofit2.Response
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class DSTListViewModel(
    private val repository: MainRepository,
    val app: Any
) : ViewModel() {
    var userId = MutableLiveData("")
    var userType = MutableLiveData("")
    var startDate = MutableLiveData("")
    var endDate = MutableLiveData("")
    /**
     * Unlike the fields above, this has no starting value, so observers of getQuery get nothing
     * until setQuery runs.
     */
    var query = MutableLiveData<String>()
    var dstdetaillList = MutableLiveData<ArrayList<DstDetailData>>()
    /**
     * UNLIMITED capacity means send never suspends the caller.
     */
    val mainIntent = Channel<MainIntent>(Channel.UNLIMITED)
    private val _state = MutableStateFlow<MainState>(MainState.Idle)
    val state: StateFlow<MainState> get() = _state
    val gson = Gson()

    init {
        handleIntent()

    }

    private fun getupdateLocationCapture() {
        viewModelScope.launch {
            _state.value = MainState.Loading(RequestType.GETDCRDETAIL)
            // The whole try expression becomes the next state, so each path below ends in exactly
            // one Success or Error.
            _state.value = try {
               val request: EncryptedRequest =  CryptoJsonHelper.encrypt(gson.toJson(GetDstDetailReqModel(
                   userId.value.toString(),
                   userType.value.toString(),
                   startDate.value.toString().trim(),
                   endDate.value.toString().trim()
               )))

                // Hands this coroutine's continuation straight to the repository call and waits
                // for its String response.
                val response = suspendCoroutineUninterceptedOrReturn<Response<String>> { repository.getDCRdetails(request, it) }

                // A response outside the 2xx range goes to the else branch with the HTTP message.
                if (response?.isSuccessful == true) {
                    val data = response.body()
                    // A null body leaves decoded null and falls through to the generic error
                    // below.
                    val decoded: GetDstDetailResModel? = data?.let {
                        CryptoJsonHelper.decrypt(it, GetDstDetailResModel::class.java)
                    }

                    if (decoded != null) {
                        MainState.Success(RequestType.GETDCRDETAIL, decoded)
                    } else {
                        MainState.Error(
                            RequestType.GETDCRDETAIL,
                            "Something went wrong.Please try again later"
                        )
                    }

                } else {
                    MainState.Error(RequestType.GETDCRDETAIL, response.message())
                }
            } catch (e: Exception) {
                // Any exception, including a failed decrypt, becomes an Error state instead of
                // escaping the coroutine.
                MainState.Error(RequestType.GETDCRDETAIL, e.localizedMessage)
            }
        }
    }

    private fun handleIntent() {
        viewModelScope.launch {
            // Collects for as long as the ViewModel lives, and each intent launches a separate
            // fetch.
            mainIntent.receiveAsFlow().collect {
                when (it) {
                    is MainIntent.dcrDetails -> getupdateLocationCapture()
                }

            }
        }
    }
    /**
     * Uses the device's default locale and today's date.
     */
    fun getCurrentDate(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        return sdf.format(Date())
    }

    /**
     * Drops the time part of a "yyyy-MM-dd'T'HH:mm:ss" string. Input in another form makes parse
     * throw a ParseException.
     */
    fun getTodayDatePatternyyymmdd(date: String): String {
        val spf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        val spfnew = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
         return spfnew.format(spf.parse(date))

    }
    /**
     * Counts back from the current system time, not from todayDate. Calendar handles month and
     * year rollover.
     */
    fun getbeforesevendaysDate(todayDate:String):String{
        val currentTime = Calendar.getInstance().time
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTime(currentTime)
        calendar.add(Calendar.DAY_OF_YEAR, -7) // Current date minus 7 days
        val date: Date = calendar.time
        // Format the date as "yyyy-MM-dd"
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        return dateFormat.format(date)
    }

    fun setArrayListDST(dstList: ArrayList<DstDetailData>) {
        // Setting value directly needs the main thread.
        dstdetaillList.value = dstList
    }
    fun setQuery(queryData : String){
        // postValue can be called from any thread and delivers the value later on the main thread.
        query.postValue(queryData)
    }

    /**
     * Returns the field typed as read-only LiveData.
     */
    fun getArraylistDST():LiveData<ArrayList<DstDetailData>>{
        return dstdetaillList
    }
    fun getQuery():LiveData<String>{
        return query
    }



}
