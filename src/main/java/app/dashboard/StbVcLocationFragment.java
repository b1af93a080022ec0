/*
 * Lists STB/VC locations for a range of item numbers given in the fragment arguments. onCreate
 * sets a fixed toolbar title. The first onCreateView inflates the layout, and setupViews installs
 * the activity toolbar as the action bar, reads startItemNo, endItemNo and itemCode, and calls
 * loadStbVcLocations. The request is sent as Gson JSON through desENC over RxJava. The reply goes
 * through desDC and is parsed into either a StbLocationAdapter or the no-data label. onResume pops
 * the back stack when AppSession's pageCount is 0.
 */
package app.dashboard;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.api.ApiClientFactory;
import app.api.TradeAppService;

import app.adapter.StbLocationAdapter;

import app.config2.AppSession;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.STBVCLocation.StbVcLocationDtlRequest;
import in.evrolor.model.STBVCLocation.StbVcLocationResponse;

public class StbVcLocationFragment extends BaseFragment {

    private BaseDashboardActivity activity;
    private LinearLayout progressBox;
    private ListView listView;
    private TextView nodata_lbl;
    private View rootView;



    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // activity is set both here and in onCreate. onCreate needs it at once for the toolbar
        // title.
        this.activity = (BaseDashboardActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = (BaseDashboardActivity) getActivity();
        activity.setToolbarContent("STB/VC Locator-Range");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The view and its request are created only once per instance, so returning to this
        // fragment keeps the earlier result.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_bulk_stbvc_detaillist, container, false);
            setupViews(rootView);
        }

        return rootView;
    }

    private void setupViews(View view) {
        // The toolbar is looked up in the activity's layout, not in this fragment's view, and
        // becomes the activity's action bar with the home/up button turned off.
        Toolbar toolbar = activity.findViewById(R.id.toolbarHeader);
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        activity.getSupportActionBar().setHomeButtonEnabled(false);
        listView = view.findViewById(R.id.stbVCLocationDetailsListView);
        nodata_lbl = view.findViewById(R.id.noDatalbl);

        // Arguments must be set before this fragment is shown. A missing key gives null, and Gson
        // leaves null fields out of the JSON by default.
        String startItemNo = getArguments().getString("startItemNo");
        String endItemNo = getArguments().getString("endItemNo");
        String itemCode = getArguments().getString("itemCode");
        progressBox = view.findViewById(R.id.loadProgressBarBox);
        progressBox.setVisibility(View.VISIBLE);
        loadStbVcLocations(startItemNo, endItemNo, itemCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // AppSession's shared pageCount is checked on every resume. When it is 0, the top
        // back-stack entry is popped instead of showing this list.
        if (AppSession.getInstance().pageCount == 0) {
            activity.getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Sends the range and item code and shows the matching locations. The progress box is shown
     * again here so that a direct call from outside also shows it.
     */
    public void loadStbVcLocations(String startItemNo, String endItemNo, String itemCode) {
        progressBox.setVisibility(View.VISIBLE);
        final com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
        StbVcLocationDtlRequest stbVcLocationDtlRequest = new StbVcLocationDtlRequest();
        stbVcLocationDtlRequest.setStartItemNo(startItemNo);
        stbVcLocationDtlRequest.setEndItemNo(endItemNo);
        stbVcLocationDtlRequest.setItemCode(itemCode);
        String value = jsonMapper.toJson(stbVcLocationDtlRequest);
        AY native_req = new AY();
        EncodedRequestt request = new EncodedRequestt();
        String request_data = native_req.desENC(value);
        request.setInputData(request_data);
        ApiClientFactory.createSvcClientAlt(activity).create(TradeAppService.class)
                .getStbVcLocationDetailByItemNo(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<String>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }
            @Override
            public void onNext(String str) {
                // The progress box is hidden before parsing, so it disappears even if desDC or
                // parsing throws.
                progressBox.setVisibility(View.GONE);
                try {
                    progressBox.setVisibility(View.GONE);
                    AY native_req = new AY();
                    String resp = new String(native_req.desDC(str));
                    StbVcLocationResponse stbVcLocationResponse = jsonMapper.fromJson(resp, StbVcLocationResponse.class);
                    // The adapter is built only when the parsed reply is non-null, its error code
                    // is 0 and its location list is non-empty. Every other case shows the no-data
                    // label and hides the list.
                    if (stbVcLocationResponse != null && stbVcLocationResponse.getErrorCode() == 0 && stbVcLocationResponse.getBoGetSTBVCLocationDetailByItemNos() != null && stbVcLocationResponse.getBoGetSTBVCLocationDetailByItemNos().size() > 0) {
                        if (activity != null) {
                            if(stbVcLocationResponse.getBoGetSTBVCLocationDetailByItemNos()!=null){
                                // The adapter is given the parsed list directly, and a new adapter
                                // replaces any earlier one on the ListView.
                                StbLocationAdapter objStbLocationAdapter = new StbLocationAdapter(activity, stbVcLocationResponse.getBoGetSTBVCLocationDetailByItemNos());
                                listView.setAdapter(objStbLocationAdapter);
                                nodata_lbl.setVisibility(View.GONE);
                                listView.setVisibility(View.VISIBLE);
                            }else{
                                nodata_lbl.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        nodata_lbl.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    // A failure while decoding or parsing is treated like an empty result: the
                    // no-data label is shown and the list is hidden.
                    e.printStackTrace();
                    nodata_lbl.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }
            @Override
            public void onError(Throwable e) {
                // A request error only hides the progress box. No message is shown, and the list
                // and label keep their earlier visibility.
                if (activity != null) {
                    progressBox.setVisibility(View.GONE);
                }
            }
            @Override
            public void onComplete() {
                if (activity != null) {
                    progressBox.setVisibility(View.GONE);
                }
            }
        }); } }
