/*
 * Starts the app-config fetch by building an AppConfigRequest with the user id stored in the
 * session, serialising it with Gson, wrapping the AY.desENC output in an EncodedRequestt and
 * sending it through TradeAppService. The call runs on the RxJava io scheduler and is observed on
 * the main thread by an AppConfigCallback, which fills appConfig.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;

import app.api.ApiClientFactory;
import app.api.TradeAppService;

import util.PrefKeys;
import app.util.SessionManager;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.MyApplicationLib;
import in.evrolor.models.configs.AppConfigRequest;
import in.evrolor.models.configs.GetAppDataResponse;

public final class AppConfigViewModel extends ViewModel {

    /**
     * Holds the parsed response after a successful fetch and null after a failed one.
     */
    private final MutableLiveData<GetAppDataResponse> appConfig = new MutableLiveData();

    public final MutableLiveData<GetAppDataResponse> getAppConfig() {
        return this.appConfig;
    }

    public final void fetchAppConfig() {
        SessionManager sessionManager = SessionManager.getInstance(MyApplicationLib.Companion.getContext());
        AppConfigRequest appConfigRequest = new AppConfigRequest();
        // The same SessionManager instance is passed to the callback, which writes config entries
        // back into it.
        appConfigRequest.setUserId(sessionManager.getString(PrefKeys.getUserIdKey()));

        String requestParameters = new Gson().toJson(appConfigRequest, AppConfigRequest.class);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        AY cipher = new AY();
        encodedRequest.setInputData(cipher.desENC(requestParameters));

        TradeAppService service = new ApiClientFactory().getAppDataClient(MyApplicationLib.Companion.getContext())
                .create(TradeAppService.class);

        service.getAppData(encodedRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AppConfigCallback(sessionManager, this));
    }
}
