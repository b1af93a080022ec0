package app.ids;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;
import app.api.ServiceFactory;
import app.adapter2.CompanyListAdapter;
import app.dashboard.BaseFragment;
import app.session.PreferenceReader;
import app.util.DialogHelper2;

import app.json.e_2;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.models.RmtListResponse;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import mb.g_2;

import pb.b_2;

import qc.l_2;

public final class RmtDealerListFragment extends BaseFragment {

    private BaseDashboardActivity activity;
    public   DialogHelper2 utilities;
    private RecyclerView recyclerView;
    private String entityType = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (BaseDashboardActivity)getActivity();
        utilities = new DialogHelper2(activity);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.activity_rmtdealer_list,container,false);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            entityType = bundle != null ? bundle.getString("entityType", "") : null;
            l_2.c(entityType);
        }

        View findViewById = v.findViewById(R.id.mRecyclerView);
        l_2.e(findViewById, "view.findViewById(R.id.mRecyclerView)");
        recyclerView = (RecyclerView) findViewById;
        fetchRecords();
        return v;
    }

    private void fetchRecords() {
        if (getUtilities() != null)
            getUtilities().showProgress();
        HashMap<String, String> requestParam = new HashMap<>();
        requestParam.put("UserID", "" + PreferenceReader.getStoredInt(activity));
        requestParam.put("Organization", "1");
        e_2 gson = new e_2();
        String jsonBody = gson.t(requestParam);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        AY nativeDes = new AY();

        l_2.e(jsonBody, "requestParameters");
        encodedRequest.setInputData(nativeDes.desENC(jsonBody));

        ApiService apiService = ServiceFactory.getRetrofit(activity).b(ApiService.class);
        apiService.getRmtDealerListTaggedWithIsd(encodedRequest)
                .i(dc.a_2.a())
                .d(ob.a_2.a())
                .a(new g_2<String>() {
                    @Override
                    public void onSubscribe(b_2 d) {
                        l_2.f(d, "d");
                    }
                    @Override
                    public void b(String mString) {
                        l_2.f(mString, "mString");
                        if (utilities != null)
                            getUtilities().dismissProgress();
                        if (mString.length() > 0) {
                            String jsonString = new String(new AY().desDC(mString), xc.c_2.b);

                            RmtListResponse rmtListResponse = gson.j(jsonString, RmtListResponse.class);
                            l_2.e(rmtListResponse, "gson.fromJson(jsonString\u2026ListResponse::class.java)");

                            if (rmtListResponse.getErrorCode() == 0) {
                                if (rmtListResponse.getData() != null && rmtListResponse.getData().size() > 0) {
                                    CompanyListAdapter mAdapter = new CompanyListAdapter(activity, rmtListResponse.getData(), entityType);
                                    LinearLayoutManager manager = new LinearLayoutManager(activity);
                                    recyclerView.setLayoutManager(manager);
                                    recyclerView.setAdapter(mAdapter);
                                } else {
                                    if (utilities == null)
                                        setUtilities(new DialogHelper2(activity));
                                    getUtilities().dismissProgress();
                                    getUtilities().showDialogAndFinish(getResources().getString(R.string.no_record_found));
                                }
                            } else {
                                if (utilities != null) getUtilities().dismissProgress();
                                if (rmtListResponse.getErrorMsg() != null && rmtListResponse.getErrorMsg().length() > 0)
                                    getUtilities().showDialogAndFinish(rmtListResponse.getErrorMsg());
                                else
                                    getUtilities().showDialogAndFinish(getResources().getString(R.string.no_record_found));
                            }

                        } else {
                            if (utilities != null) getUtilities().dismissProgress();
                        }

                    }


                    @Override
                    public void onError(Throwable throwable) {
                        l_2.f(throwable, "throwable");
                        if (utilities != null) getUtilities().dismissProgress();

                    }

                    @Override
                    public void a() {
                        if (utilities != null) getUtilities().dismissProgress();

                    }
                });

    }
    public final DialogHelper2 getUtilities() {
        DialogHelper2 dialogHelper = this.utilities;
        if (dialogHelper != null) {
            return dialogHelper;
        }
        l_2.t("mUtilities");
        throw null;
    }

    public final void setUtilities(DialogHelper2 dialogHelper) {
        l_2.f(dialogHelper, "<set-?>");
        this.utilities = dialogHelper;
    }

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        viewCache.clear();
    }
}
