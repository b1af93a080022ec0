/*
 * Holds the state for two offer-detail requests as LiveData for a screen to observe: a
 * serial-number offer list and an offer list. Each request builds a request object, turns it into
 * JSON with Gson and passes it through AY's desENC. It then calls ApiService through a Retrofit
 * client from DishApiClient, and turns the String reply back into a response object with AY's
 * desDC and Gson. Each request has its own loading, error and data LiveData, so the two never
 * overwrite each other. The serial-number request starts when the ViewModel is created, and the
 * offer request only when a caller asks for it.
 */
package melsano.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import provider.ApiProvider
import app.network.DishApiClient
import util.PrefKeys
import app.util.SessionManager
import com.google.gson.Gson
import melsano.request.OfferDetailsRequest
import melsano.request.SerialNoOfferDetailsRequest
import `in`.evrolor.Model.EncodedRequest.EncodedRequestt
import `in`.evrolor.activity.AY
import `in`.evrolor.activity.R
import `in`.evrolor.melsanoDetails.model.response.GetTvOfferDetailsResponse
import `in`.evrolor.melsanoDetails.model.response.GetTvSerialNoOfferDetailsResponse
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch

class MelsanoDetailsViewModel : ViewModel() {

    /**
     * Backing fields stay private so only this class posts values; observers get the read-only
     * LiveData getters below.
     */
    private val _serialNoOffers = MutableLiveData<List<GetTvSerialNoOfferDetailsResponse.Data>>()
    private val _offers = MutableLiveData<List<GetTvOfferDetailsResponse.Data>>()
    private val _serialNoErrorMessage = MutableLiveData<String>()
    private val _offerErrorMessage = MutableLiveData<String>()
    private val _serialNoLoading = MutableLiveData<Boolean>()
    private val _offerLoading = MutableLiveData<Boolean>()
    /**
     * Collects every Rx subscription made by the fetch methods so onCleared can dispose all of
     * them at once.
     */
    private val disposables = CompositeDisposable()

    // Public LiveData
    val serialNoErrorMessage: LiveData<String> get() = _serialNoErrorMessage
    val serialNoLoading: LiveData<Boolean> get() = _serialNoLoading
    val offerErrorMessage: LiveData<String> get() = _offerErrorMessage
    val offerLoading: LiveData<Boolean> get() = _offerLoading

    /**
     * Runs once for each ViewModel instance, so the serial-number list loads when the screen's
     * ViewModel is first created, not on each observer attach.
     */
    init {
        fetchSerialNoOfferDetails()
    }

    /**
     * Clearing disposes pending requests, so their callbacks no longer post into LiveData of a
     * ViewModel that is gone.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    val offers: LiveData<List<GetTvOfferDetailsResponse.Data>> get() = _offers
    val serialNoOffers: LiveData<List<GetTvSerialNoOfferDetailsResponse.Data>> get() = _serialNoOffers

    /**
     * Posts true to offerLoading first and false on every outcome: a parsed reply, an Rx error, or
     * a failure during setup.
     */
    fun fetchOfferDetails(offerId: String, name: String) {
        viewModelScope.launch {
            _offerLoading.postValue(true) // Start loading
            try {
                // Arguments are offerId, name, two values read from the session store (an empty
                // string when a value is missing), then the constants "MT" and "1".
                val request = OfferDetailsRequest(
                    offerId,name,
                    SessionManager.factory.getOrCreate(ApiProvider.instance.context)
                        .getDecryptedString(PrefKeys.keyS()) ?: "",
                    SessionManager.factory.getOrCreate(ApiProvider.instance.context)
                        .getDecryptedString(PrefKeys.keyU()) ?: "",
                    "MT",
                    "1"

                )
                val jsonMapper = Gson()
                val json = jsonMapper.toJson(request)
                val encodedRequest = EncodedRequestt()
                val nativeDes = AY()
                encodedRequest.inputData = nativeDes.desENC(json)

                // If createRetrofitWithOtpHeaders returns null, the !! throws, and the catch below
                // clears loading and posts the generic message.
                val apiService = DishApiClient().createRetrofitWithOtpHeaders(ApiProvider.instance.context)!!
                    .create(ApiService::class.java)

                apiService.getTvOfferDetails(encodedRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<String> {
                        // Runs on the main thread because of observeOn; the reply text goes
                        // through desDC before Gson parses it.
                        override fun onNext(responce: String) {
                            val result = String(AY().desDC(responce))
                            val response: GetTvOfferDetailsResponse =
                                jsonMapper.fromJson(result, GetTvOfferDetailsResponse::class.java)
                            // Posted before the branch, so both server errors and successful
                            // replies end the loading state.
                            _offerLoading.postValue(false) // Stop loading
                            // A non-zero errorCode posts errorMsg, or the generic string when it
                            // is null, and leaves offers at its last value. For example, errorCode
                            // 3 with errorMsg null posts something_wrong.
                            if (response.errorCode != 0) {
                                _offerErrorMessage.postValue(
                                    response.errorMsg ?: ApiProvider.instance.context.getString(R.string.something_wrong)
                                )
                            } else if (response.data != null && response.data!!.size > 0) {
                                _offers.postValue(response.data ?: emptyList())
                            } else {
                                // errorCode 0 with data null or empty posts an empty list, so
                                // observers can tell "no offers" apart from an error.
                                _offers.postValue(emptyList())
                            }
                        }

                        // Transport or stream failures get the generic message only; the Throwable
                        // is not shown to the user.
                        override fun onError(e: Throwable) {
                            _offerErrorMessage.postValue(ApiProvider.instance.context.getString(R.string.something_wrong))
                            _offerLoading.postValue(false) // Stop loading on error
                        }

                        // Nothing to do here, because onNext or onError has already cleared
                        // loading.
                        override fun onComplete() {
                            // Completed
                        }

                        // Registering here is what lets onCleared cancel a request still in
                        // flight.
                        override fun onSubscribe(d: Disposable) {
                            disposables.add(d)
                        }
                    })
            } catch (e: Exception) {
                // Covers only the setup that runs at once: session reads, JSON building, desENC
                // and client creation. The Rx callbacks run later, outside this try.
                e.printStackTrace()
                _offerLoading.postValue(false)
                _offerErrorMessage.postValue(ApiProvider.instance.context.getString(R.string.something_wrong))
            }
        }
    }


    /**
     * Same flow as fetchOfferDetails, but the request carries no offer id or name, and results go
     * to the serialNo LiveData.
     */
    private fun fetchSerialNoOfferDetails() {
        viewModelScope.launch {
            _serialNoLoading.postValue(true) // Start loading
            try {
                val request = SerialNoOfferDetailsRequest(
                    SessionManager.factory.getOrCreate(ApiProvider.instance.context)
                        .getDecryptedString(PrefKeys.keyS()) ?: "",
                    SessionManager.factory.getOrCreate(ApiProvider.instance.context)
                        .getDecryptedString(PrefKeys.keyU()) ?: "",
                    "MT",
                    "1"
                )
                val jsonMapper = Gson()
                val json = jsonMapper.toJson(request)
                val encodedRequest = EncodedRequestt()
                val nativeDes = AY()
                encodedRequest.inputData = nativeDes.desENC(json)

                val apiService = DishApiClient().createRetrofitWithOtpHeaders(ApiProvider.instance.context)!!
                    .create(ApiService::class.java)

                apiService.getTvSerialNoOfferDetails(encodedRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<String> {
                        override fun onNext(responce: String) {
                            val result = String(AY().desDC(responce))
                            val response: GetTvSerialNoOfferDetailsResponse =
                                jsonMapper.fromJson(result, GetTvSerialNoOfferDetailsResponse::class.java)

                            // Stop loading
                            _serialNoLoading.postValue(false)

                            if (response.errorCode != 0) {
                                _serialNoErrorMessage.postValue(
                                    response.errorMsg ?: ApiProvider.instance.context.getString(R.string.something_wrong)
                                )
                            } else if (response.data?.size ?: 0 > 0) {
                                _serialNoOffers.postValue(response.data ?: emptyList())
                            } else {
                                _serialNoOffers.postValue(emptyList()) // Ensure empty list is passed
                            }
                        }

                        override fun onError(e: Throwable) {
                            _serialNoErrorMessage.postValue(
                                ApiProvider.instance.context.getString(R.string.something_wrong)
                            )
                            _serialNoLoading.postValue(false) // Stop loading on error
                        }

                        override fun onComplete() {
                            // Completed
                        }

                        override fun onSubscribe(d: Disposable) {
                            disposables.add(d)
                        }
                    })
            } catch (e: Exception) {
                e.printStackTrace()
                _serialNoLoading.postValue(false) // Ensure loading is stopped
                _serialNoErrorMessage.postValue(
                    ApiProvider.instance.context.getString(R.string.something_wrong)
                )
            }
        }
    }

}
