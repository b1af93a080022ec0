/*
 * Loads the dealer list for the stored user from a remote service and shows it in a RecyclerView.
 * onCreateView reads the entityType argument, finds the list view and calls fetchRecords.
 * fetchRecords encodes a JSON request with AY, sends it through the Retrofit ApiService and
 * handles the reply on the main thread. The reply is decoded, parsed into RmtListResponse, and
 * then either bound to a CompanyListAdapter or reported through DialogHelper2. Each callback
 * dismisses the progress indicator, and the subscription held in disposable is released in
 * onDestroyView.
 */
package app.ids;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;
import app.api.ApiClientFactory;
import app.adapter2.CompanyListAdapter;
import app.dashboard.BaseFragment;
import app.session.PreferenceReader;
import app.util.DialogHelper2;

import com.google.gson.Gson;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.models.RmtListResponse;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public final class RmtDealerListFragment extends BaseFragment {

    private BaseDashboardActivity activity;
    /**
     * Created in onCreate. getUtilities throws when this field is null, so the callbacks test the
     * field directly before using the helper.
     */
    public   DialogHelper2 utilities;
    private RecyclerView recyclerView;
    private String entityType = "";
    private Disposable disposable;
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
            // Bundle.getString with a default returns "" when the key is missing, so entityType
            // stays non-null for the check below.
            entityType = bundle != null ? bundle.getString("entityType", "") : null;
            Intrinsics.checkNotNull(entityType);
        }

        View findViewById = v.findViewById(R.id.mRecyclerView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.mRecyclerView)");
        recyclerView = (RecyclerView) findViewById;
        fetchRecords();
        return v;
    }

    /**
     * The body is a JSON object with UserID taken from PreferenceReader and Organization fixed at
     * "1", for example {"UserID":"42","Organization":"1"} before encoding. Key order follows the
     * HashMap.
     */
    private void fetchRecords() {
        if (getUtilities() != null)
            getUtilities().showProgress();
        HashMap<String, String> requestParam = new HashMap<>();
        requestParam.put("UserID", "" + PreferenceReader.getStoredInt(activity));
        requestParam.put("Organization", "1");
        Gson gson = new Gson();
        String jsonBody = gson.toJson(requestParam);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        AY nativeDes = new AY();

        Intrinsics.checkNotNullExpressionValue(jsonBody, "requestParameters");
        // The JSON text goes through AY.desENC and the result becomes the request's input data.
        // The reply comes back in the same encoded form and is turned back into text with desDC.
        encodedRequest.setInputData(nativeDes.desENC(jsonBody));

        ApiService apiService = ApiClientFactory.getRetrofit(activity).create(ApiService.class);
        // subscribeOn runs the call on the RxJava IO scheduler, and observeOn delivers the
        // callbacks on the Android main thread, where the RecyclerView and dialogs are updated.
        apiService.getRmtDealerListTaggedWithIsd(encodedRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Intrinsics.checkNotNullParameter(d, "d");
                        // The stored Disposable lets onDestroyView cancel a request still in
                        // flight.
                        disposable = d;
                    }
                    @Override
                    public void onNext(String mString) {
                        Intrinsics.checkNotNullParameter(mString, "mString");
                        if (utilities != null)
                            getUtilities().dismissProgress();
                        // An empty body only stops the progress indicator; nothing else is shown.
                        if (mString.length() > 0) {
                            String jsonString = new String(new AY().desDC(mString), kotlin.text.Charsets.UTF_8);

                            RmtListResponse rmtListResponse = gson.fromJson(jsonString, RmtListResponse.class);
                            Intrinsics.checkNotNullExpressionValue(rmtListResponse, "gson.fromJson(jsonString\u2026ListResponse::class.java)");

                            // errorCode 0 with a non-empty data list binds the list to the
                            // RecyclerView. A null or empty list shows the no-record dialog
                            // instead. Any other code shows errorMsg when it is non-empty, and
                            // otherwise the same no-record text.
                            if (rmtListResponse.getErrorCode() == 0) {
                                if (rmtListResponse.getData() != null && rmtListResponse.getData().size() > 0) {
                                    CompanyListAdapter mAdapter = new CompanyListAdapter(activity, rmtListResponse.getData(), entityType);
                                    LinearLayoutManager manager = new LinearLayoutManager(activity);
                                    recyclerView.setLayoutManager(manager);
                                    recyclerView.setAdapter(mAdapter);
                                } else {
                                    // The helper is recreated here so that getUtilities does not
                                    // throw when the field is null.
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
                        Intrinsics.checkNotNullParameter(throwable, "throwable");
                        if (utilities != null) getUtilities().dismissProgress();

                    }

                    @Override
                    public void onComplete() {
                        if (utilities != null) getUtilities().dismissProgress();

                    }
                });

    }
    /**
     * Returns the helper, or throws Kotlin's UninitializedPropertyAccessException naming
     * mUtilities. The trailing throw null only gives Java a terminating statement on that path.
     */
    public final DialogHelper2 getUtilities() {
        DialogHelper2 dialogHelper = this.utilities;
        if (dialogHelper != null) {
            return dialogHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mUtilities");
        throw null;
    }

    public final void setUtilities(DialogHelper2 dialogHelper) {
        Intrinsics.checkNotNullParameter(dialogHelper, "<set-?>");
        this.utilities = dialogHelper;
    }

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onDestroyView() {
        // Disposing before super.onDestroyView stops the reply from reaching views that are being
        // torn down. Clearing the field lets a later call skip the dispose.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        viewCache.clear();
    }
}
