package app.viewmodel;

import com.google.gson.Gson;

import app.api.ApiClientFactory;

import app.util.SessionManager;

import in.evrolor.activity.AY;
import in.evrolor.models.configs.Data;
import in.evrolor.models.configs.GetAppDataResponse;

import java.util.ArrayList;
import java.util.Objects;

import mb.g_2;

import pb.b_2;

public final class AppConfigCallback implements g_2<String> {

    final SessionManager sessionManager;

    final AppConfigViewModel viewModel;


    AppConfigCallback(SessionManager sessionManager, AppConfigViewModel viewModel) {
        this.sessionManager = sessionManager;
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(b_2 d) {
    }

    @Override
    public void b(String encString) {
        AY cipher = new AY();
        String jsonString = new String(cipher.desDC(encString), xc.c_2.b);
        ApiClientFactory.logEvent("jsonString", jsonString);
        GetAppDataResponse response = (GetAppDataResponse) new Gson()
                .fromJson(jsonString, GetAppDataResponse.class);
        if (response.getErrorCode() == null || response.getErrorCode() != 0) {
            viewModel.getAppConfig().n(null);
        } else {
            if (response.getData() != null) {
                ArrayList<Data> data = response.getData();
                int size = data.size();
                // Store every returned config entry in the session
                for (int i = 0; i < size; i++) {
                    sessionManager.putString(Objects.requireNonNull(data.get(i).getKey()),
                            Objects.requireNonNull(data.get(i).getValue()));
                }
            }
            viewModel.getAppConfig().n(response);
        }
    }


    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        viewModel.getAppConfig().n(null);
    }

    @Override
    public void a() {
    }

}
