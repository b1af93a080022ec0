/*
 * Shows a complaint/feedback form for one target entity, whose id and type come from the fragment
 * arguments, and sends the typed remarks to a server. The first time the view is built, initViews
 * wires the buttons and calls loadCompetitors, which serializes a request with Gson, passes it
 * through AY's desENC and posts it asynchronously. The reply body goes through desDC, is parsed,
 * and becomes CompetitorList items for showCompetitors. While that request runs, the buttons and
 * remarks field are locked. Submit goes through onClick to submitFeedback, which sends the stored
 * session entity and the target entity, and on success writes "1" into session preferences under
 * the target id.
 */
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
import app.api.ApiClientFactory;
import app.adapter.CompetitorAdapter;
import com.google.gson.Gson;
import app.session.PreferenceReader;
import app.util.DialogHelper2;
import app.util.SessionManager;
import androidx.core.view.ViewCompat;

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
    /**
     * Set in onAttach. It feeds the loading dialog and resource lookups, and both network methods
     * check it for null before sending anything.
     */
    Context appContext;
    private LinearLayout progressBox;
    private Button submitButton;
    private Button cancelButton;
    private EditText remarksEditText;
    private CheckBox competitionInfoCheckBox;
    private ListView competitorListView;
    private DialogHelper2 loadingIndicator;
    private BaseDashboardActivity dashboardActivity;
    /**
     * Target entity taken from the arguments; entityId is also the preference key written after a
     * successful submit.
     */
    private String entityType;
    /**
     * Only assigned when arguments exist, yet the submit success path calls putString on it.
     */
    private SessionManager preferences;
    private int entityId;
    /**
     * Cached so that when the fragment comes back from the back stack, onCreateView returns the
     * same view and initViews (and the competitor request) does not run again.
     */
    private View rootView;
    ArrayList<CompetitorList> competitors = new ArrayList<CompetitorList>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        appContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be a BaseDashboardActivity; any other host throws
        // ClassCastException here.
        dashboardActivity = (BaseDashboardActivity)getActivity();
        loadingIndicator = new DialogHelper2(appContext);
        if (getArguments() != null) {
            // Integer.parseInt throws NumberFormatException when "EntityId" is missing (null) or
            // not numeric.
            entityId = Integer.parseInt(getArguments().getString("EntityId"));
            entityType = getArguments().getString("EntityType");
            preferences = SessionManager.obtain(dashboardActivity);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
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
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the title comes back after returning from another screen.
        dashboardActivity.setToolbarContent("Complaints/Feedback");
    }

    @Override
    public void onClick(View view)
    {
        int viewId = view.getId();

        if(viewId == R.id.btnCancel)
        {
            // Removes the top back-stack entry, returning to the previous screen without sending
            // anything.
            getFragmentManager().popBackStack();
        }
        else if(viewId == R.id.btnSubmit)
        {
            // Whitespace-only input counts as empty: "   " trims to "" and only the alert is
            // shown.
            if(remarksEditText.getText().toString().trim().equalsIgnoreCase(""))
            {
                dashboardActivity.showAlert("Please Enter Remarks");
            }
            else
            {
                // The untrimmed text is what gets sent.
                submitFeedback(remarksEditText.getText().toString());
            }
        }
    }

    /**
     * Fetches the competitor list and hands it to showCompetitors. Controls stay locked until a
     * callback runs.
     */
    private void loadCompetitors()
    {
        // Shown before the connectivity check; the no-internet branch hides it again.
        progressBox.setVisibility(View.VISIBLE);
        if (dashboardActivity.checkInternet())
        {

            // When appContext is null, no request is sent.
            if (appContext != null)
            {
                loadingIndicator.showProgress();

                submitButton.setClickable(false);
                cancelButton.setClickable(false);
                remarksEditText.setEnabled(false);
                HashMap<String,String> getCompetitor = new HashMap();
                // Gson serializes this one-entry map to {"CompanyID":"1"}.
                getCompetitor.put("CompanyID","1");
                AY nativeDescription = new AY();
                String json = new Gson().toJson(getCompetitor);
                EncodedRequestt encreq = new EncodedRequestt();
                // The encoded JSON goes into the wrapper's input data, and the wrapper is what is
                // posted.
                encreq.setInputData(nativeDescription.desENC(json));
                // enqueue returns at once, and these callbacks run later. Each path below restores
                // the controls locked above.
                ApiClientFactory.createApiCallClientAltHttps(dashboardActivity).create(ApiService.class)
                        .getCompetitorList(encreq)
                        .enqueue(new ApiCallback<String>() {
                            @Override
                            public void onFailure(ApiCall<String> call, Throwable error) {
                                // A transport failure undoes the lock the same way the success
                                // path does, then shows the generic error.
                                loadingIndicator.dismissProgress();
                                progressBox.setVisibility(View.GONE);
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

                                    // A successful HTTP status with a null or empty body is still
                                    // reported as the generic error.
                                    if (response.body() != null && !response.body().isEmpty())
                                    {

                                        String dec = new String(new AY().desDC(response.body()));
                                        GetCompetitorListResponse result = new Gson().fromJson(dec, GetCompetitorListResponse.class);
                                        // Error code 0 means success; any other code shows the
                                        // server's resultDesc.
                                        if (result.getErrorCode() == 0)
                                        {
                                            // An empty list shows no alert and calls nothing, so
                                            // the list gets no adapter and the checkbox stays
                                            // disabled.
                                            if (result.getResult().getData().size()>0)
                                            {
                                                ArrayList<CompetitorList> compList  = new ArrayList<CompetitorList>();
                                                // Copies only the id and name of each returned
                                                // competitor into the model the adapter uses.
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
                                // Runs after every branch of a delivered response, so the form is
                                // unlocked whatever the outcome.
                                submitButton.setClickable(true);
                                cancelButton.setClickable(true);
                                remarksEditText.setEnabled(true);
                                progressBox.setVisibility(View.GONE);
                                loadingIndicator.dismissProgress();
                            }
                        });
            }

        }
        else {
            // No request was made, so only the progress box needs hiding; the controls were never
            // locked.
            progressBox.setVisibility(View.GONE);
            dashboardActivity.showAlert(appContext.getResources().getString(R.string.Check_internet));
        }
    }

    /**
     * Builds and posts the feedback request. It returns silently when the activity or context is
     * null.
     */
    private void submitFeedback(String remarks)
    {
        if(dashboardActivity!=null && appContext !=null)
        {
            loadingIndicator.showProgress();
            InsertFeedbackRequest insertFeedbackRequest = new InsertFeedbackRequest();
            insertFeedbackRequest.setCompanyID("1");

            // The EntityType/EntityID pair comes from values stored through PreferenceReader,
            // while the Respective pair is the target from the arguments. The ints are turned into
            // strings by concatenation.
            insertFeedbackRequest.setEntityType(PreferenceReader.getStoredStringThree(dashboardActivity));
            insertFeedbackRequest.setEntityID(PreferenceReader.getStoredInt(dashboardActivity)+"");
            insertFeedbackRequest.setRespectiveEntityType(entityType);
            insertFeedbackRequest.setRespectiveEntityID(entityId+"");
            insertFeedbackRequest.setFeedbackRemarks(remarks);
            // The same Gson instance is captured by the callback to parse the reply.
            Gson jsonMapper = new Gson();
            String json = jsonMapper.toJson(insertFeedbackRequest);
            EncodedRequestt encreq = new EncodedRequestt();
            encreq.setInputData(new AY().desENC(json));

            ApiClientFactory.createApiCallClientAltHttps(dashboardActivity).create(ApiService.class)
                    .insertFeedback(encreq)
                    .enqueue(new ApiCallback<String>() {
                        @Override
                        public void onFailure(ApiCall<String> call, Throwable error) {
                            // On failure only the indicator is dismissed, so the form stays filled
                            // for a retry.
                            loadingIndicator.dismissProgress();
                            dashboardActivity.showAlert(appContext.getResources().getString(R.string.something_wrong));
                        }

                        @Override
                        public void onResponse(ApiCall<String> call, ApiResponse<String> response)
                        {
                            if (response.isSuccessful())
                            {

                                // A null or empty body on a successful status shows no message,
                                // and only the indicator is dismissed.
                                if (response.body() != null && !response.body().isEmpty())
                                {

                                    String dec = new String(new AY().desDC(response.body()));
                                    InsertFeedbackResponse result = jsonMapper.fromJson(dec, InsertFeedbackResponse.class);
                                    if (result.getErrorCode() == 0)
                                    {
                                        // The key is the target id as text: entityId 42 stores "1"
                                        // under "42".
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
                            // Dismissed after every delivered response, whichever branch ran.
                            loadingIndicator.dismissProgress();
                        }
                    });
        }
    }

    /**
     * Sets the ListView's height from its measured rows, so the whole list can sit inside a
     * scrolling parent instead of scrolling internally.
     */
    public static void setListHeightToContent(ListView listView) {
        ListAdapter myListAdapter = listView.getAdapter();
        if (myListAdapter == null) {
            return;
        }
        //measure each item to get the total height
        int totalHeight = 0;
        int heightOfListItem = 0;
        // Uses the list's current width with UNSPECIFIED mode, so rows are measured without a
        // width limit.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        for (int size = 0; size < myListAdapter.getCount(); size++)
        {
            // Creates a fresh row for each position (null convertView) just to measure it.
            View listItem = myListAdapter.getView(size, null, listView);
            if(listItem!=null)
            {
                // Gives the row wrap-content params before measuring.
                listItem.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                listItem.measure(widthMeasureSpec, View.MeasureSpec.UNSPECIFIED);
                heightOfListItem  = listItem.getMeasuredHeight();
                totalHeight += heightOfListItem;
            }
        }
        //setting listview final height.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Example: 3 rows of 50 px with a 2 px divider gives 150, doubled to 300, plus 2 dividers
        // × 2 = 304.
        int heightToBeSet = totalHeight*2+(listView.getDividerHeight() * (myListAdapter.getCount() - 1));
        params.height = heightToBeSet;
        listView.setLayoutParams(params);
        // Re-layout is needed for the new height to take effect.
        listView.requestLayout();
    }


    /**
     * Binds the form views, disables the checkbox until data arrives, and starts the competitor
     * load.
     */
    public void initViews(View rootView)
    {
        // The toolbar is looked up in the activity's layout, not in the fragment's view.
        Toolbar toolbar = dashboardActivity.findViewById(R.id.toolbarHeader);
        dashboardActivity.setSupportActionBar(toolbar);
        progressBox =  rootView.findViewById(R.id.loadProgressBarBox);
        ViewCompat.setElevation(progressBox, 4);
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

        // The list stays hidden until the checkbox is checked.
        competitorListView.setVisibility(View.GONE);

        // Asking the parent not to intercept lets the list receive drag gestures inside a
        // scrolling parent. Returning false keeps the list's normal touch handling.
        competitorListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        // The height is computed right after the adapter is set, while the list is still GONE.
        setListHeightToContent(competitorListView);
        progressBox.setVisibility(View.GONE);
        // The checkbox becomes usable only once a non-empty list has been shown.
        competitionInfoCheckBox.setEnabled(true);
        competitionInfoCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked shows the competitor list; unchecked hides it again.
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
