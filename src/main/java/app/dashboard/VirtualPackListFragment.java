/*
 * Requests the virtual pack list for the stored entity and shows it in a ListView, or a no-result
 * message and an alert when nothing usable comes back. onCreate takes the host activity, and
 * onCreateView inflates the layout only once and starts the single request through initViews.
 * onDestroy disposes that request. Parameters are built as RequestParams, encoded into an
 * EncodedRequestt and sent on an IO thread, and the reply is decoded and parsed on the main
 * thread.
 */
package app.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.api.ApiClientFactory;
import app.api.TradeAppService;

import app.util.DebugLog;

import app.session.PreferenceReader;

import app.config2.AppConstants;
import app.config2.AppSession;

import request.RequestParams;

import app.adapter.VirtualPackAdapter;

import com.google.gson.Gson;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.VirtualPackListResponse;

public class VirtualPackListFragment extends Fragment {
    private View rootView;
    private ListView virtualPackList;
    private BaseDashboardActivity activity;
    private TextView noResultText;
    private LinearLayout loadProgressBox;
    private io.reactivex.disposables.Disposable packListDisposable;

    /**
     * Maps the quality text to a pack type code: SD or SD+ give "2", HD gives "3", and a match
     * with AppConstants.deviceType gives "6". Anything else keeps the default "2". The remaining
     * filters are fixed, and BizOps carries the session's page count.
     */
    private void fetchVirtualPacks(int o, String Entity, String virtual, String quality, int flage) {
        String pType = "2";
        if (quality.equalsIgnoreCase("SD") || quality.equalsIgnoreCase("SD+")) {
            pType = "2";
        } else if (quality.equalsIgnoreCase("HD")) {
            pType = "3";
        } else if (quality.equalsIgnoreCase(AppConstants.deviceType)) {
            pType = "6";
        }
        RequestParams params = new RequestParams();
        params.put("EntityID", "" + o);
        params.put("EntityType", "" + Entity);
        params.put("ZoneId", "0");
        params.put("SchemeID", "0");
        params.put("StateId", "0");
        params.put("Pincode", "0");
        params.put("PackType", pType);
        params.put("IsActive", "1");
        params.put("OfferSchemeIDs", "");
        params.put("VirtualPackID", virtual);
        params.put("BizOps", "" + AppSession.getInstance().pageCount);
        params.put("organization", "Northwind");

        final Gson jsonMapper = new Gson();
        EncodedRequestt model = new EncodedRequestt();
        // The whole parameter string goes through desENC and is sent as the single input field of
        // the request model.
        model.setInputData(new AY().desENC(params.toString()));
        ApiClientFactory.createSvcClientAlt(activity).create(TradeAppService.class).getVirtualPackList(model).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<String>() {
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                // Kept so onDestroy can cancel the request.
                packListDisposable = d;
            }

            public void onError(Throwable e) {
                // Errors are shown only while the host activity reference is set. The message is
                // the same as for an empty reply.
                if (activity != null) {
                    noResultText.setVisibility(View.VISIBLE);
                    activity.showAlert("Details not available.");
                }
            }

            public void onComplete() {
                if (activity != null) {

                }
            }

            public void onNext(String response) {
                try {
                    // Nothing is shown when the activity reference is missing.
                    if (activity != null) {

                        String str = new String(new AY().desDC(response));
                        DebugLog.logInfo("check_virtual", str+"");
                        VirtualPackListResponse responseModel = (VirtualPackListResponse) jsonMapper.fromJson(str, VirtualPackListResponse.class);
                        // Success needs a non-null model, an error code of 0 and at least one
                        // pack. Any other reply shows the no-result text and alert. A null error
                        // code throws and ends in the catch, which only logs.
                        if (responseModel != null && responseModel.getErrorCode().intValue() == 0 && responseModel.getVirtualPacks() != null && responseModel.getVirtualPacks().size() > 0) {
                            noResultText.setVisibility(View.GONE);
                            // The adapter also receives the fragment's root view.
                            VirtualPackAdapter vAdapter = new VirtualPackAdapter(activity, responseModel.getVirtualPacks(), rootView);
                            virtualPackList.setAdapter(vAdapter);
                        } else {
                            noResultText.setVisibility(View.VISIBLE);
                            activity.showAlert("Details not available.");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initViews(View rootView) {
        //noinspection ConstantConditions
        this.loadProgressBox = (LinearLayout) rootView.findViewById(R.id.loadProgressBarBox);
        this.noResultText = (TextView) rootView.findViewById(R.id.noResultTextView);
        this.virtualPackList = (ListView) rootView.findViewById(R.id.virtualPackList);
        // Starts the fetch as soon as the views are found, with VirtualPackID "0" and an empty
        // quality, so neither the SD nor the HD branch applies.
        fetchVirtualPacks(PreferenceReader.getStoredInt(activity), PreferenceReader.getStoredStringThree(activity), "0", "", 0);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity is taken here, before onCreateView, so initViews and the request
        // callbacks can use it. A host that is not a BaseDashboardActivity fails the cast.
        this.activity = (BaseDashboardActivity) getActivity();
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root view is kept across view recreation, so inflation and the request run only the
        // first time. Later calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_fragment_virtual_pack_list, container, false);
            initViews(rootView);
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // Disposing in onDestroy keeps the request alive while the view is merely recreated, and
        // stops it when the fragment itself goes away.
        if (packListDisposable != null) {
            packListDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the host toolbar title to the virtual pack title each time the fragment resumes.
        activity.setToolbarContent(getString(R.string.virtual_pack_title_all));
    }
}
