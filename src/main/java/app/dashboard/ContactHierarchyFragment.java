/*
 * Shows the contact chain for the stored entity: names and mobile numbers for the RSM, ASE, DS and
 * FOS levels. onCreate takes the host activity and sets the toolbar title. The first onCreateView
 * inflates the layout, and initViews binds eight text views and calls loadHierarchy if the
 * activity reports connectivity. loadHierarchy builds an EntityHierarchyDetailRequest from the
 * stored int and string, sends it as Gson JSON through desENC over RxJava, then passes the reply
 * through desDC and parses it. Only the first data row is bound. The subscription is kept so
 * onDetach can dispose it.
 */
package app.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.ApiClientFactory;
import app.api.TradeAppService;

import app.session.PreferenceReader;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.EntitiyHierarchyDetailResponse;
import in.evrolor.Model.EntityHierarchyDetailRequest;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;

import java.util.List;

public class ContactHierarchyFragment extends BaseFragment {


    /**
     * Set in onCreate, which runs before onCreateView, so initViews and loadHierarchy can call it
     * there.
     */
    private BaseDashboardActivity activity;
    private View rootView = null;
    private LinearLayout progressBox;
    /**
     * Filled in onSubscribe and disposed in onDetach, which ends delivery once the fragment leaves
     * its activity.
     */
    private io.reactivex.disposables.Disposable hierarchyDisposable;
    private TextView rsmNameText, rsmMobileText, aseNameText, aseMobileText, dsNameText, dsMobileText, fosNameText, fosMobileText;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (BaseDashboardActivity) getActivity();
        activity.setToolbarContent(getResources().getString(R.string.contact_us_heading));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated and initialised only once per instance, so coming back to this fragment does
        // not send the hierarchy request again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_contacts_layout, container,
                    false);
            initViews(rootView);
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (hierarchyDisposable != null) {
            hierarchyDisposable.dispose();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the title again on resume, because the title set in onCreate is lost when another
        // screen of the same activity changes the toolbar.
        activity.setToolbarContent(getResources().getString(R.string.contact_us_heading));
    }

    public void loadHierarchy() {
        progressBox.setVisibility(View.VISIBLE);
        int storedInt = PreferenceReader.getStoredInt(activity);
        String storedStringThree = PreferenceReader.getStoredStringThree(activity);
        // The stored int and string are passed to the request constructor as they are. Their
        // meaning is decided by EntityHierarchyDetailRequest.
        EntityHierarchyDetailRequest entity = new EntityHierarchyDetailRequest(storedInt, storedStringThree);
        final com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
        String value = jsonMapper.toJson(entity);
        AY native_req = new AY();
        EncodedRequestt request = new EncodedRequestt();
        String request_data = native_req.desENC(value);
        request.setInputData(request_data);
        // The request runs on the io scheduler and results arrive on the main thread, where the
        // text views and progress box are updated.
        ApiClientFactory.createApiClientWithSvc(activity).create(TradeAppService.class)
                .getEntityHierarchyDetail(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<String>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                hierarchyDisposable = d;

            }

            @Override
            public void onNext(String str) {
                try {
                    if (activity == null) {
                        activity.showAlert(getResources().getString(R.string.something_wrong));
                        progressBox.setVisibility(View.GONE);
                    } else {
                        progressBox.setVisibility(View.GONE);
                        AY native_req = new AY();
                        String resp = new String(native_req.desDC(str));
                        EntitiyHierarchyDetailResponse stbVcLocationResponse = jsonMapper.fromJson(resp, EntitiyHierarchyDetailResponse.class);
                        // The first row is bound only when the error code is 0, the result is
                        // non-null and its data list has at least one entry. Anything else falls
                        // through to an alert.
                        if (stbVcLocationResponse.getErrorCode() == 0 && stbVcLocationResponse.getResult() != null && stbVcLocationResponse.getResult().getData().size() > 0) {
                            bindHierarchy(stbVcLocationResponse.getResult().getData());

                        } else {
                            // The server's own description is preferred. An empty description
                            // falls back to the generic string resource.
                            if (!stbVcLocationResponse.getResultDesc().isEmpty()) {
                                activity.showAlert(stbVcLocationResponse.getResultDesc());
                            } else {
                                activity.showAlert(getResources().getString(R.string.something_wrong));
                            }
                            progressBox.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception exception) {
                    // Failures inside desDC, Gson parsing or the getters are caught here, so they
                    // never reach onError. The user sees the same generic alert.
                    exception.printStackTrace();
                    if (activity != null) {
                        progressBox.setVisibility(View.GONE);
                        activity.showAlert(getResources().getString(R.string.something_wrong));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (activity != null) {
                    progressBox.setVisibility(View.GONE);
                    activity.showAlert(getResources().getString(R.string.something_wrong));
                }

            }

            @Override
            public void onComplete() {
                // onComplete hides the progress box again, so it is hidden whichever terminal
                // callback runs.
                if (activity != null) {
                    progressBox.setVisibility(View.GONE);
                }

            }
        });


    }


    public void initViews(View mView) {
        progressBox = mView.findViewById(R.id.loadProgressBarBox);
        rsmNameText = mView.findViewById(R.id.rsm_name_value);
        rsmMobileText = mView.findViewById(R.id.rsm_mobileno_value);
        aseNameText = mView.findViewById(R.id.ase_name_value);
        aseMobileText = mView.findViewById(R.id.ase_mobileno_value);
        dsNameText = mView.findViewById(R.id.ds_name_value);
        dsMobileText = mView.findViewById(R.id.ds_mobileno_value);
        fosNameText = mView.findViewById(R.id.fos_name_value);
        fosMobileText = mView.findViewById(R.id.fos_mobileno_value);

        // Without connectivity no request is sent and the progress box stays in its layout state.
        if (activity.checkInternet()) {
            loadHierarchy();
        } else {
            activity.showAlert(getString(R.string.validation_communication_failure));
        }


    }

    /**
     * The caller has already checked that data is non-empty, so index 0 exists. Any further rows
     * are ignored.
     */
    private void bindHierarchy(List<EntitiyHierarchyDetailResponse.Data> data) {
        rsmNameText.setText(data.get(0).getRSMName());
        rsmMobileText.setText(data.get(0).getRSMMobileNo());
        aseNameText.setText(data.get(0).getASEName());
        aseMobileText.setText(data.get(0).getASEMobileNo());
        dsNameText.setText(data.get(0).getDSName());
        dsMobileText.setText(data.get(0).getDSMobileNo());
        fosNameText.setText(data.get(0).getFOSName());
        fosMobileText.setText(data.get(0).getFOSMobileNo());
        progressBox.setVisibility(View.GONE);

    }
}
