/*
 * Fetches the same-day reverse transaction list through MainRepository and publishes loading,
 * success or error states on one LiveData. A caller stores the request with setProperty and then
 * calls getUsers. getUsers launches the fetch in viewModelScope and returns the shared LiveData at
 * once, and results arrive later through postValue.
 */
package `in`.evrolor.rechargerevesal.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.evrolor.Model.EncodedRequest.EncodedRequestt
import `in`.evrolor.rechargerevesal.MainRepository
import `in`.evrolor.rechargerevesal.util.Resource
import kotlinx.coroutines.launch
import retrofit2.Response
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class RechargeReversalListModel(private val mainRepository: MainRepository) : ViewModel() {
    private val _users = MutableLiveData<Resource<String>>()
    private var mGetZonesInfoRequest: EncodedRequestt? = null

    private fun getSameDayReverseTransactionList(requestt: EncodedRequestt):  MutableLiveData<Resource<String>> {
        viewModelScope.launch {
            _users.postValue(Resource.loading(null))
            // This checks the stored field, not the parameter, so if nothing has been stored,
            // observers see only the loading state.
            if (mGetZonesInfoRequest != null) {
                try {
                // Passes this coroutine's continuation straight to the repository's suspend call,
                // so the Response it returns, at once or on resumption, becomes the value handled
                // by let.
                suspendCoroutineUninterceptedOrReturn<Response<String>> { mainRepository.getSameDayReverseTransactionList(requestt, it) }
                    .let {
                        if (it.isSuccessful) {
                            _users.postValue(Resource.success(it.body()))

                        } else _users.postValue(Resource.error(it.errorBody()?.string() ?: it.message(), null))
                    }
                } catch (e: Exception) {
                    _users.postValue(Resource.error(e.message ?: e.toString(), null))
                }

            }
        }
            // Returned before the launched coroutine posts anything; each call starts a new fetch
            // that feeds this same LiveData.
            return _users

    }


    fun getUsers(): LiveData<Resource<String>> {

        return if(mGetZonesInfoRequest!== null){
            getSameDayReverseTransactionList(mGetZonesInfoRequest!!)

        } else {

              getSameDayReverseTransactionList(mGetZonesInfoRequest!!)
        }

    }

    fun setProperty(mEncodedRequestt: EncodedRequestt){
        this.mGetZonesInfoRequest = mEncodedRequestt
    }
}
