/*
 * Handles the String emitted by the app-data request that AppConfigViewModel.fetchAppConfig
 * starts. It reads the bytes from AY.desDC as UTF-8 JSON, parses a GetAppDataResponse with Gson,
 * copies entries into the SessionManager and posts the response to the view model's appConfig. An
 * error code or a stream error posts null instead.
 */
package app.viewmodel;

import com.google.gson.Gson;

import app.api.ApiClientFactory;

import app.util.SessionManager;

import in.evrolor.activity.AY;
import in.evrolor.models.configs.Data;
import in.evrolor.models.configs.GetAppDataResponse;

import java.util.ArrayList;
import java.util.Objects;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public final class AppConfigCallback implements Observer<String> {

    final SessionManager sessionManager;

    final AppConfigViewModel viewModel;


    AppConfigCallback(SessionManager sessionManager, AppConfigViewModel viewModel) {
        this.sessionManager = sessionManager;
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(String encString) {
        AY cipher = new AY();
        String jsonString = new String(cipher.desDC(encString), kotlin.text.Charsets.UTF_8);
        ApiClientFactory.logEvent("jsonString", jsonString);
        GetAppDataResponse response = (GetAppDataResponse) new Gson()
                .fromJson(jsonString, GetAppDataResponse.class);
        // A null error code counts as failure and only an explicit 0 succeeds, so errorCode 1
        // posts null and leaves the session untouched.
        if (response.getErrorCode() == null || response.getErrorCode() != 0) {
            viewModel.getAppConfig().postValue(null);
        } else {
            if (response.getData() != null) {
                ArrayList<Data> data = response.getData();
                int size = data.size();
                // Store every returned config entry that has a value in the session
                for (int i = 0; i < size; i++) {
                    if (data.get(i).getValue() == null) {
                        continue;
                    }
                    // An entry with a value but a null key makes requireNonNull throw
                    // NullPointerException instead of being stored.
                    sessionManager.putString(Objects.requireNonNull(data.get(i).getKey()),
                            Objects.requireNonNull(data.get(i).getValue()));
                }
            }
            // Posted after the loop, so the session entries are written before observers get the
            // response, even when data is null.
            viewModel.getAppConfig().postValue(response);
        }
    }


    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // This is the same null as the error-code path, so observers see one failure value for
        // both.
        viewModel.getAppConfig().postValue(null);
    }

    @Override
    public void onComplete() {
    }

}
