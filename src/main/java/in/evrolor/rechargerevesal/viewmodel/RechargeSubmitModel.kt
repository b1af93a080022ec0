/*
 * Submits a forward transaction reversal through MainRepository and reports loading, success or
 * error on one LiveData. The request is stored with setProperty. getMReversalSubmitResponse then
 * launches the submission in viewModelScope and returns the LiveData before any result is posted,
 * so observers receive the outcome asynchronously. Each call submits again.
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
import java.io.IOException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class RechargeSubmitModel(private val mainRepository: MainRepository) : ViewModel() {
    private val _mReversalSubmitResponse = MutableLiveData<Resource<String>>()
    private var ReversalSubmitRequest: EncodedRequestt? = null

    private fun InsertProcessForwardTransactionReverse(requestt: EncodedRequestt): LiveData<Resource<String>> {
        viewModelScope.launch {
            _mReversalSubmitResponse.postValue(Resource.loading(null))
            if (ReversalSubmitRequest != null) {
                try {
                // The continuation is passed directly to the repository's suspend call, which
                // makes its Response the value handled below.
                suspendCoroutineUninterceptedOrReturn<Response<String>> { mainRepository.InsertProcessForwardTransactionReverse(requestt, it) }
                    .let {
                        // On an unsuccessful response with no error body, toString turns the null
                        // result into the text "null" as the error message.
                        if (it.isSuccessful) {
                            _mReversalSubmitResponse.postValue(Resource.success(it.body()))

                        } else _mReversalSubmitResponse.postValue(Resource.error(it.errorBody()?.string().toString(), null))
                    }
                } catch (e: IOException) {
                    // Only IOException is caught, so other exceptions from the call are not turned
                    // into an error state.
                    _mReversalSubmitResponse.postValue(Resource.error(e.message ?: e.toString(), null))
                }

            }
        }
        return _mReversalSubmitResponse

    }


    fun getMReversalSubmitResponse(): LiveData<Resource<String>> {

        return if (ReversalSubmitRequest != null) {
            InsertProcessForwardTransactionReverse(ReversalSubmitRequest!!)

        } else {

            InsertProcessForwardTransactionReverse(ReversalSubmitRequest!!)
        }

    }

    fun setProperty(mEncodedRequestt: EncodedRequestt){
        this.ReversalSubmitRequest = mEncodedRequestt
    }
}
