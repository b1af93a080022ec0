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


    private BaseDashboardActivity activity;
    private View rootView = null;
    private LinearLayout progressBox;
    private TextView rsmNameText, rsmMobileText, aseNameText, aseMobileText, dsNameText, dsMobileText, fosNameText, fosMobileText;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (BaseDashboardActivity) F();
        activity.setToolbarContent(j0().getString(R.string.contact_us_heading));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_contacts_layout, container,
                    false);
            initViews(rootView);
        }
        return rootView;
    }

    @Override
    public void Z0() {
        super.Z0();

    }

    @Override
    public void onResume() {
        super.onResume();
        activity.setToolbarContent(j0().getString(R.string.contact_us_heading));
    }

    public void loadHierarchy() {
        progressBox.setVisibility(View.VISIBLE);
        int storedInt = PreferenceReader.getStoredInt(activity);
        String storedStringThree = PreferenceReader.getStoredStringThree(activity);
        EntityHierarchyDetailRequest entity = new EntityHierarchyDetailRequest(storedInt, storedStringThree);
        final f9.e_2 jsonMapper = new f9.e_2();
        String value = jsonMapper.t(entity);
        AY native_req = new AY();
        EncodedRequestt request = new EncodedRequestt();
        String request_data = native_req.desENC(value);
        request.setInputData(request_data);
        ApiClientFactory.createApiClientWithSvc(activity).b(TradeAppService.class)
                .getEntityHierarchyDetail(request)
                .i(dc.a_2.a())
                .d(ob.a_2.a()).a(new mb.g_2<String>() {
            @Override
            public void onSubscribe(pb.b_2 d) {

            }

            @Override
            public void b(String str) {
                try {
                    if (activity == null) {
                        activity.showAlert(j0().getString(R.string.something_wrong));
                        progressBox.setVisibility(View.GONE);
                    } else {
                        progressBox.setVisibility(View.GONE);
                        AY native_req = new AY();
                        String resp = new String(native_req.desDC(str));
                        EntitiyHierarchyDetailResponse stbVcLocationResponse = jsonMapper.j(resp, EntitiyHierarchyDetailResponse.class);
                        if (stbVcLocationResponse.getErrorCode() == 0 && stbVcLocationResponse.getResult() != null && stbVcLocationResponse.getResult().getData().size() > 0) {
                            bindHierarchy(stbVcLocationResponse.getResult().getData());

                        } else {
                            if (!stbVcLocationResponse.getResultDesc().isEmpty()) {
                                activity.showAlert(stbVcLocationResponse.getResultDesc());
                            } else {
                                activity.showAlert(j0().getString(R.string.something_wrong));
                            }
                            progressBox.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (activity != null) {
                    progressBox.setVisibility(View.GONE);
                }

            }

            @Override
            public void a() {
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

        if (activity.checkInternet()) {
            loadHierarchy();
        } else {
            activity.showAlert(p0(R.string.validation_communication_failure));
        }


    }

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
