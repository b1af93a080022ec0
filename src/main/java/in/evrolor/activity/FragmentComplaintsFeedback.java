/*
 * Shows a remarks form for the entity named in the arguments and sends it with any competitor
 * notes the user checks. On creation it loads competitors in a background task and keeps the
 * submit and cancel buttons and the remarks field off until the load ends. A non-empty result
 * fills a list that stays hidden until the competitor checkbox is ticked. Submit starts a second
 * background task that sends the remarks, the logged-in user's type and id, the entity, and the
 * checked competitors, and then shows the outcome.
 */
package in.evrolor.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import android.widget.Spinner;

import in.evrolor.component.CompetitorAdapter;
import in.evrolor.model.Competitor;
import in.evrolor.model.CompetitorList;
import in.evrolor.services.DealerDetailsService;
import in.evrolor.services.EprsServiceHelper;
import in.evrolor.services.LoginServices;
import in.evrolor.utilities.CustomException;

import java.util.ArrayList;

public class FragmentComplaintsFeedback extends Fragment implements View.OnClickListener {

    private View mView;

    private BaseDashboardActivity mBaseActivity;

    private Spinner mComplaintsType;

    private Button btnSubmit;
    private Button btnCancel;

    private LinearLayout loadProgressBar;

    private SharedPreferences sharedPref;
    ArrayList<CompetitorList> compItems = new ArrayList<CompetitorList>();

    private EditText remarks;
    private ListView lstCompetitors;
    private CheckBox competitorInfo;
    /**
     * Sizes the list to show every row without its own scrolling, using twice the summed row
     * heights plus the dividers. For example, 3 rows of 40px with a 2px divider give 40*3*2 + 2*2
     * = 244px. Each row is built fresh from the adapter and measured at the list's current width
     * with no height limit. Here it is only called with a non-empty list.
     */
    public static void setListViewHeightBasedOnChildrenDouble(
            ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(),
                View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            view = listAdapter.getView(i, null, listView);
            if (view == null) {
                continue;
            }
            view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));

            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight * 2 + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host must be a BaseDashboardActivity, or this cast throws ClassCastException.
        mBaseActivity = (BaseDashboardActivity) getActivity();

        if (getArguments() != null) {
            // EntityId arrives as a string and is parsed. A missing or non-numeric value makes
            // parseInt throw NumberFormatException. Without arguments, entityIdTo stays 0 and
            // entityTypeTo stays null.
            entityIdTo = Integer.parseInt(getArguments().getString("EntityId"));
            entityTypeTo = getArguments().getString("EntityType");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated once and reused. Coming back from the back stack keeps the typed
        // remarks and the loaded list, and the competitor load runs only once per fragment
        // instance.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_complaint_feedback, container, false);
            initControls(mView);
        }
        return mView;
    }

    public void initControls(View view) {

        // The toolbar is looked up in the activity's layout, not in this fragment's view.
        Toolbar toolbar = (Toolbar) ((BaseDashboardActivity) getActivity()).findViewById(R.id.toolbarHeader);
        mBaseActivity.setSupportActionBar(toolbar);

        loadProgressBar = (LinearLayout) view.findViewById(R.id.loadProgressBarBox);

        remarks = (EditText) view.findViewById(R.id.txtRemarks);

        btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
        btnCancel = (Button) view.findViewById(R.id.btnCancel);

        lstCompetitors = (ListView) view.findViewById(R.id.competitors);
        sharedPref = mBaseActivity.getSharedPreferences("VisitDetails", Context.MODE_PRIVATE);
        competitorInfo = (CheckBox) view.findViewById(R.id.competitionInfo);
        // Stays disabled until setCompetitorAdapter has a non-empty list, so it can't reveal an
        // empty list.
        competitorInfo.setEnabled(false);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        remarks.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies the text into rmks only while it is non-empty, so clearing the field
                // leaves the last non-empty text in rmks. Submit refuses an empty field anyway.
                if (s.length() != 0)
                    rmks = remarks.getText().toString();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        // Started last because onPreExecute uses the views found above.
        new getCompetitors().execute();
    }

    /**
     * Builds a new Competitor holding only the id and remarks for each entry the adapter's static
     * mList marks as checked. It returns an empty list if none are checked. It is called on the
     * background thread of InsertFeedback.
     */
    public ArrayList<Competitor> getCompetitorsRemarksList() {
        ArrayList<Competitor> mList = new ArrayList<Competitor>();
        mList.clear();
        for (int i = 0; i < CompetitorAdapter.mList.size(); i++) {
            if (CompetitorAdapter.mList.get(i).isChecked()) {
                Competitor mobj = new Competitor();
                mobj.setCompID(CompetitorAdapter.mList.get(i).getCompID());
                mobj.setCompRemarks(CompetitorAdapter.mList.get(i).getCompRemarks());
                mList.add(mobj);
            }
        }
        return mList;
    }

    public void setCompetitorAdapter(ArrayList<CompetitorList> objList) {
        CompetitorAdapter adapter = new CompetitorAdapter(getActivity(), objList);
        lstCompetitors.setAdapter(adapter);
        // Hidden at first; the checkbox listener set below shows and hides it.
        lstCompetitors.setVisibility(View.GONE);
        lstCompetitors.setOnTouchListener(new ListView.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Disallow the parent from intercepting touch events.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Returning false lets the list still handle the touch, so it scrolls on its own
                // inside a scrolling parent.
                return false;
            }
        });

        // The height is fixed once, from the rows present now.
        FragmentComplaintsFeedback.setListViewHeightBasedOnChildrenDouble(lstCompetitors);
        loadProgressBar.setVisibility(View.GONE);
        // Enabling the checkbox and setting its listener here means it only works after a
        // non-empty load.
        competitorInfo.setEnabled(true);
        competitorInfo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    lstCompetitors.setVisibility(View.VISIBLE);
                } else {
                    lstCompetitors.setVisibility(View.GONE);
                }
            }
        });

    }


    /**
     * The remarks text sent by InsertFeedback, kept current by the text watcher.
     */
    private String rmks = "";
    private int entityIdTo;
    private String entityTypeTo;

    // ////////////////////////ACTIVITY FLOW///////////////////////
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the toolbar title is set again when returning to this screen.
        mBaseActivity.setToolbarContent("Complaints/Feedback");
    }

    @Override
    public void onPause() {
        super.onPause();

    }


    // ///////////////////EVENT HANDLERS//////////////////////
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btnCancel:
                getFragmentManager().popBackStack();
                break;

            case R.id.btnSubmit:
                // Any character counts, whitespace too. An empty field shows an alert and sends
                // nothing.
                if (remarks.getText().toString().length() > 0)
                    new InsertFeedback().execute();
                else {
                    mBaseActivity.showAlert("Please Enter Remarks");
                }
                break;
        }
    }

    // ////////////////////////////ASYNC TASKS///////////////////////////////////

    class getCompetitors extends AsyncTask<Void, Void, ArrayList<CompetitorList>> {
        /**
         * Set on the background thread and read in onPostExecute, which AsyncTask runs after
         * doInBackground finishes.
         */
        private boolean isError;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBar.setVisibility(View.VISIBLE);
            // Blocks submit and cancel while the competitor list loads; onPostExecute turns them
            // back on.
            btnSubmit.setClickable(false);
            btnCancel.setClickable(false);
            remarks.setEnabled(false);
        }

        @Override
        protected ArrayList<CompetitorList> doInBackground(Void... params) {
            ArrayList<CompetitorList> results = null;
            try {
                DealerDetailsService objService = new DealerDetailsService();
                results = objService.getCompetitors(1);
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return results;
        }

        @Override
        protected void onPostExecute(ArrayList<CompetitorList> result) {
            // An error shows its message. A non-empty result builds the list, and
            // setCompetitorAdapter hides the progress bar. An empty result only hides the progress
            // bar, leaving the checkbox disabled.
            if (isError) {
                mBaseActivity.showAlert(errorStr);
                loadProgressBar.setVisibility(View.GONE);
            } else {
                if (result.size() > 0) {
                    setCompetitorAdapter(result);
                } else {
                    loadProgressBar.setVisibility(View.GONE);

                }

            }
            // Runs in every branch, so the form is usable again even after a failed load.
            btnSubmit.setClickable(true);
            btnCancel.setClickable(true);
            remarks.setEnabled(true);
        }
    }

    class InsertFeedback extends AsyncTask<String, Void, String> {
        private String errorStr;
        private boolean isError;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            EprsServiceHelper objService = new EprsServiceHelper();
            String result = null;
            try {
                // User type and id come from LoginServices using this fragment's context. The
                // entity comes from the arguments, and the checked competitors are gathered at
                // this moment.
                result = objService.InsertFeedback(1, LoginServices.getUserType(getContext()), LoginServices.getUserId(getActivity()), entityTypeTo, entityIdTo, rmks, getCompetitorsRemarksList());
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                // The success alert needs a non-empty result. A null or empty result without an
                // error shows nothing, and only the progress bar is hidden.
                if (result != null && result.length() > 0) {
                    Log.d("Result", result);
                    mBaseActivity.showAlertPopBackStack("Successfully Submitted Feedback");
                }
            }
            loadProgressBar.setVisibility(View.GONE);
        }
    }
}
