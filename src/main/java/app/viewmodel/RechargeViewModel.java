/*
 * Sends three recharge-related requests and exposes each reply as a raw string in its own
 * LiveData. Each method builds its Retrofit service from a different ApiClientFactory client,
 * encodes the argument with buildEncodedRequest and enqueues a clone of the returned call. When a
 * body arrives, it stores the bytes from AY.desDC read as UTF-8. A missing body, a transport
 * failure or an exception while setting up the call stores null, and the reply string is not
 * parsed here.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;

import app.api.ApiClientFactory;
import app.api.TradeAppService;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.SubscriberInfoRequestNew;
import in.evrolor.Model.ftaactivation.SagunRechargeReq;
import in.evrolor.activity.AY;
import in.evrolor.models.instantrecharge.InstantRechargeRequest;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RechargeViewModel extends ViewModel {

    /**
     * In this class each field is written only by its matching request method, with setValue, so
     * those methods and their callbacks must run on the main thread.
     */
    private MutableLiveData<String> sagunRechargeResult = new MutableLiveData();
    private MutableLiveData<String> instantRechargeResult = new MutableLiveData();
    private MutableLiveData<String> subscriberInfoResult = new MutableLiveData();

    /**
     * Used by all three requests: the argument is turned into JSON by Gson and passed through
     * AY.desENC, and only inputData is set on the returned wrapper.
     */
    private final EncodedRequestt buildEncodedRequest(Object obj) {
        AY cipher = new AY();
        String requestParameters = new Gson().toJson(obj);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        encodedRequest.setInputData(cipher.desENC(requestParameters));
        return encodedRequest;
    }

    public final void fetchSubscriberInfo(Context context, SubscriberInfoRequestNew subscriberInfoReq) {
        try {
            TradeAppService service = new ApiClientFactory().getSubscriberInfoClient(context)
                    .create(TradeAppService.class);
            // clone gives a fresh Call that has not been executed, so enqueue cannot hit an
            // already-executed call.
            service.getSubscriberInfo(buildEncodedRequest(subscriberInfoReq))
                    .clone().enqueue(new Callback<String>() {
                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            subscriberInfoResult.setValue(null);
                        }

                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            // Retrofit leaves body null for non-2xx responses, so an HTTP error
                            // falls to the else branch and sets null, while a 2xx body is decoded
                            // without any check of its contents.
                            if (response.body() != null) {
                                AY cipher = new AY();
                                Object body = response.body();
                                Objects.requireNonNull(body);
                                subscriberInfoResult.setValue(
                                        new String(cipher.desDC((String) body), kotlin.text.Charsets.UTF_8));
                            } else {
                                subscriberInfoResult.setValue(null);
                            }
                        }

                    });
        } catch (Exception e) {
            // Catches only what is thrown while building the client, encoding or enqueueing.
            // Errors inside the callbacks happen later and are not caught here.
            e.printStackTrace();
            subscriberInfoResult.setValue(null);
        }
    }

    public final void requestSagunRecharge(Context context, SagunRechargeReq ftaActivationReq) {
        try {
            // Uses getFTASagunApiCallMain, which takes no Context, unlike the other two requests.
            TradeAppService service = ApiClientFactory.getFTASagunApiCallMain()
                    .create(TradeAppService.class);
            service.sagunRecharge(buildEncodedRequest(ftaActivationReq))
                    .clone().enqueue(new Callback<String>() {
                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            sagunRechargeResult.setValue(null);
                        }

                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            // Same handling as fetchSubscriberInfo: a present body is read from
                            // AY.desDC as UTF-8, and an absent one gives null.
                            if (response.body() != null) {
                                AY cipher = new AY();
                                Object body = response.body();
                                Objects.requireNonNull(body);
                                sagunRechargeResult.setValue(
                                        new String(cipher.desDC((String) body), kotlin.text.Charsets.UTF_8));
                            } else {
                                sagunRechargeResult.setValue(null);
                            }
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
            sagunRechargeResult.setValue(null);
        }
    }

    public final void requestInstantRecharge(Context context, final InstantRechargeRequest mInstantRechargeRequest) {
        try {
            // Uses the general getApiClient, the same factory method that EarnMoreViewModel uses.
            TradeAppService service = ApiClientFactory.getApiClient(context)
                    .create(TradeAppService.class);
            service.instantRecharge(buildEncodedRequest(mInstantRechargeRequest))
                    .clone().enqueue(new Callback<String>() {
                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            instantRechargeResult.setValue(null);
                        }

                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (response.body() != null) {
                                AY cipher = new AY();
                                Object body = response.body();
                                Objects.requireNonNull(body);
                                instantRechargeResult.setValue(
                                        new String(cipher.desDC((String) body), kotlin.text.Charsets.UTF_8));
                            } else {
                                instantRechargeResult.setValue(null);
                            }
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
            instantRechargeResult.setValue(null);
        }
    }

    // Getters
    public final MutableLiveData<String> getSubscriberInfoResult() {
        // Returned as MutableLiveData, so any holder of the getter can also write the value.
        return this.subscriberInfoResult;
    }

    public final MutableLiveData<String> getInstantRechargeResult() {
        return this.instantRechargeResult;
    }

    public final MutableLiveData<String> getSagunRechargeResult() {
        return this.sagunRechargeResult;
    }
}
