package app.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.api.ApiService;
import app.api.ServiceFactory;
import app.adapter.CompetitorAdapter;
import app.json.JsonMapper;
import app.session.PreferenceReader;
import app.util.DialogHelper2;
import app.util.SessionManager;
import app.view.ViewUtils;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.CompetitorList;
import in.evrolor.models.GetCompetitorList.GetCompetitorListResponse;
import in.evrolor.models.InsertFeedback.InsertFeedbackRequest;
import in.evrolor.models.InsertFeedback.InsertFeedbackResponse;

import java.util.ArrayList;
import java.util.HashMap;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

public class ComplaintFeedbackFragment extends Fragment implements View.OnClickListener
{
    Context appContext;
    private LinearLayout progressBox;
    private Button submitButton;
    private Button cancelButton;
    private EditText remarksEditText;
    private CheckBox competitionInfoCheckBox;
    private ListView competitorListView;
    private DialogHelper2 loadingIndicator;
    private BaseDashboardActivity dashboardActivity;
    private String entityType;
    private SessionManager preferences;
    private int entityId;
    private View rootView;
    ArrayList<CompetitorList> competitors = new ArrayList<CompetitorList>();

    @Override
    public void L0(Bundle savedInstanceState) {
        super.L0(savedInstanceState);
    }

    @Override
    public void O0(Context context) {
        super.O0(context);
        appContext = context;
    }

    @Override
    public void R0(Bundle savedInstanceState) {
        super.R0(savedInstanceState);
        dashboardActivity = (BaseDashboardActivity)F();
        loadingIndicator = new DialogHelper2(appContext);
        if (M() != null) {
            entityId = Integer.parseInt(M().getString("EntityId"));
            entityType = M().getString("EntityType");
            preferences = SessionManager.obtain(dashboardActivity);
        }
    }
    @Override
    public View V0(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.fragment_complaint_feedback, container, false);
            initViews(rootView);
        }
        return rootView;
    }


    @Override
    public void h1() {
        super.h1();
    }

    @Override
    public void m1() {
        super.m1();
        dashboardActivity.setToolbarContent("Complaints/Feedback");
    }

    @Override
    public void onClick(View view)
    {
        int viewId = view.getId();

        if(viewId == R.id.btnCancel)
        {
            W().X0();
        }
        else if(viewId == R.id.btnSubmit)
        {
            if(remarksEditText.getText().toString().trim().equalsIgnoreCase(""))
            {
                dashboardActivity.showAlert("Please Enter Remarks");
            }
            else
            {
                submitFeedback(remarksEditText.getText().toString());
            }
        }
    }

    private void loadCompetitors()
    {
        progressBox.setVisibility(View.VISIBLE);
        if (dashboardActivity.checkInternet())
        {

            if (appContext != null)
            {
                loadingIndicator.showProgress();

                submitButton.setClickable(false);
                cancelButton.setClickable(false);
                remarksEditText.setEnabled(false);
                HashMap<String,String> getCompetitor = new HashMap();
                getCompetitor.put("CompanyID","1");
                AY nativeDescription = new AY();
                String json = new JsonMapper().toJson(getCompetitor);
                EncodedRequestt encreq = new EncodedRequestt();
                encreq.setInputData(nativeDescription.desENC(json));
                ServiceFactory.createApiCallClientAltHttps(dashboardActivity).create(ApiService.class)
                        .getCompetitorList(encreq)
                        .enqueue(new ApiCallback<String>() {
                            @Override
                            public void onFailure(ApiCall<String> call, Throwable error) {
                                loadingIndicator.dismissProgress();
                                submitButton.setClickable(true);
                                cancelButton.setClickable(true);
                                remarksEditText.setEnabled(true);

                                dashboardActivity.showAlert(appContext.getResources().getString(R.string.something_wrong));
                            }

                            @Override
                            public void onResponse(ApiCall<String> call, ApiResponse<String> response)
                            {
                                if (response.isSuccessful())
                                {

                                    if (response.body() != null && !response.body().isEmpty())
                                    {

                                        String dec = new String(new AY().desDC(response.body()));
                                        GetCompetitorListResponse result = new JsonMapper().fromJson(dec, GetCompetitorListResponse.class);
                                        if (result.getErrorCode() == 0)
                                        {
                                            if (result.getResult().getData().size()>0)
                                            {
                                                ArrayList<CompetitorList> compList  = new ArrayList<CompetitorList>();
                                                for(int i=0;i<result.getResult().getData().size();i++)
                                                {
                                                    CompetitorList list = new CompetitorList();
                                                    list.setCompID(result.getResult().getData().get(i).getCompetitorID());
                                                    list.setCompName(result.getResult().getData().get(i).getCompetitorName());
                                                    compList.add(list);
                                                }

                                                showCompetitors(compList);
                                            }
                                        }
                                        else
                                        {
                                            dashboardActivity.showAlert(result.getResultDesc());
                                        }

                                    }
                                    else
                                    {
                                        dashboardActivity.showAlert(appContext.getResources().getString(R.string.something_wrong));
                                    }

                                }
                                else
                                {
                                    dashboardActivity.showAlert(appContext.getResources().getString(R.string.something_wrong));
                                }
                                submitButton.setClickable(true);
                                cancelButton.setClickable(true);
                                remarksEditText.setEnabled(true);
                                loadingIndicator.dismissProgress();
                            }
                        });
            }

        }
        else {
            dashboardActivity.showAlert(appContext.getResources().getString(R.string.Check_internet));
        }
    }

    private void submitFeedback(String remarks)
    {
        if(dashboardActivity!=null && appContext !=null)
        {
            loadingIndicator.showProgress();
            InsertFeedbackRequest insertFeedbackRequest = new InsertFeedbackRequest();
            insertFeedbackRequest.setCompanyID("1");

            insertFeedbackRequest.setEntityType(PreferenceReader.getStoredStringThree(dashboardActivity));
            insertFeedbackRequest.setEntityID(PreferenceReader.getStoredInt(dashboardActivity)+"");
            insertFeedbackRequest.setRespectiveEntityType(entityType);
            insertFeedbackRequest.setRespectiveEntityID(entityId+"");
            insertFeedbackRequest.setFeedbackRemarks(remarks);
            JsonMapper jsonMapper = new JsonMapper();
            String json = jsonMapper.toJson(insertFeedbackRequest);
            EncodedRequestt encreq = new EncodedRequestt();
            encreq.setInputData(new AY().desENC(json));

            ServiceFactory.createApiCallClientAltHttps(dashboardActivity).create(ApiService.class)
                    .insertFeedback(encreq)
                    .enqueue(new ApiCallback<String>() {
                        @Override
                        public void onFailure(ApiCall<String> call, Throwable error) {
                            loadingIndicator.dismissProgress();
                            dashboardActivity.showAlert(appContext.getResources().getString(R.string.something_wrong));
                        }

                        @Override
                        public void onResponse(ApiCall<String> call, ApiResponse<String> response)
                        {
                            if (response.isSuccessful())
                            {

                                if (response.body() != null && !response.body().isEmpty())
                                {

                                    String dec = new String(new AY().desDC(response.body()));
                                    InsertFeedbackResponse result = jsonMapper.fromJson(dec, InsertFeedbackResponse.class);
                                    if (result.getErrorCode() == 0)
                                    {
                                        preferences.putString(entityId+"", "1");
                                        dashboardActivity.showSuccessMessage("Successfully Submitted Feedback");
                                    }
                                    else
                                    {
                                        dashboardActivity.showAlert(result.getResultDesc());
                                    }

                                }


                            }
                            else
                            {
                                dashboardActivity.showAlert(appContext.getResources().getString(R.string.something_wrong));
                            }
                            loadingIndicator.dismissProgress();
                        }
                    });
        }
    }

    public static void setListHeightToContent(ListView listView) {
        ListAdapter myListAdapter = listView.getAdapter();
        if (myListAdapter == null) {
            return;
        }
        //measure each item to get the total height
        int totalHeight = 0;
        int heightOfListItem = 0;
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        for (int size = 0; size < myListAdapter.getCount(); size++)
        {
            View listItem = myListAdapter.getView(size, null, listView);
            if(listItem!=null)
            {
                listItem.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                listItem.measure(widthMeasureSpec, View.MeasureSpec.UNSPECIFIED);
                heightOfListItem  = listItem.getMeasuredHeight();
                totalHeight += heightOfListItem;
            }
        }
        //setting listview final height.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        int heightToBeSet = totalHeight*2+(listView.getDividerHeight() * (myListAdapter.getCount() - 1));
        params.height = heightToBeSet;
        listView.setLayoutParams(params);
        listView.requestLayout();
    }


    public void initViews(View rootView)
    {
        Toolbar toolbar = dashboardActivity.findViewById(R.id.toolbarHeader);
        dashboardActivity.setSupportActionBar(toolbar);
        progressBox =  rootView.findViewById(R.id.loadProgressBarBox);
        ViewUtils.setElevation(progressBox, 4);
        remarksEditText = rootView.findViewById(R.id.txtRemarks);
        submitButton = rootView.findViewById(R.id.btnSubmit);
        cancelButton = rootView.findViewById(R.id.btnCancel);
        competitorListView = rootView.findViewById(R.id.competitors);
        competitionInfoCheckBox = rootView.findViewById(R.id.competitionInfo);
        competitionInfoCheckBox.setEnabled(false);
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        loadCompetitors();

    }

    public void showCompetitors(ArrayList<CompetitorList> competitorList)
    {
        CompetitorAdapter adapter = new CompetitorAdapter(dashboardActivity,competitorList);
        competitorListView.setAdapter(adapter);

        competitorListView.setVisibility(View.GONE);

        competitorListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        setListHeightToContent(competitorListView);
        progressBox.setVisibility(View.GONE);
        competitionInfoCheckBox.setEnabled(true);
        competitionInfoCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b)
                {
                    competitorListView.setVisibility(View.VISIBLE);
                }
                else
                {
                    competitorListView.setVisibility(View.GONE);
                }
            }
        });
    }

}
