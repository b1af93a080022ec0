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

    private MutableLiveData<String> sagunRechargeResult = new MutableLiveData();
    private MutableLiveData<String> instantRechargeResult = new MutableLiveData();
    private MutableLiveData<String> subscriberInfoResult = new MutableLiveData();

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
            service.getSubscriberInfo(buildEncodedRequest(subscriberInfoReq))
                    .clone().enqueue(new Callback<String>() {
                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            subscriberInfoResult.n(null);
                        }

                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (response.body() != null) {
                                AY cipher = new AY();
                                Object body = response.body();
                                Objects.requireNonNull(body);
                                subscriberInfoResult.n(
                                        new String(cipher.desDC((String) body), xc.c_2.b));
                            } else {
                                subscriberInfoResult.n(null);
                            }
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
            subscriberInfoResult.n(null);
        }
    }

    public final void requestSagunRecharge(Context context, SagunRechargeReq ftaActivationReq) {
        try {
            TradeAppService service = ApiClientFactory.getFTASagunApiCallMain()
                    .create(TradeAppService.class);
            service.sagunRecharge(buildEncodedRequest(ftaActivationReq))
                    .clone().enqueue(new Callback<String>() {
                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            sagunRechargeResult.n(null);
                        }

                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (response.body() != null) {
                                AY cipher = new AY();
                                Object body = response.body();
                                Objects.requireNonNull(body);
                                sagunRechargeResult.n(
                                        new String(cipher.desDC((String) body), xc.c_2.b));
                            } else {
                                sagunRechargeResult.n(null);
                            }
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
            sagunRechargeResult.n(null);
        }
    }

    public final void requestInstantRecharge(Context context, final InstantRechargeRequest mInstantRechargeRequest) {
        try {
            TradeAppService service = ApiClientFactory.getApiClient(context)
                    .create(TradeAppService.class);
            service.instantRecharge(buildEncodedRequest(mInstantRechargeRequest))
                    .clone().enqueue(new Callback<String>() {
                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            instantRechargeResult.n(null);
                        }

                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (response.body() != null) {
                                AY cipher = new AY();
                                Object body = response.body();
                                Objects.requireNonNull(body);
                                instantRechargeResult.n(
                                        new String(cipher.desDC((String) body), xc.c_2.b));
                            } else {
                                instantRechargeResult.n(null);
                            }
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
            instantRechargeResult.n(null);
        }
    }

    // Getters
    public final MutableLiveData<String> getSubscriberInfoResult() {
        return this.subscriberInfoResult;
    }

    public final MutableLiveData<String> getInstantRechargeResult() {
        return this.instantRechargeResult;
    }

    public final MutableLiveData<String> getSagunRechargeResult() {
        return this.sagunRechargeResult;
    }
}
