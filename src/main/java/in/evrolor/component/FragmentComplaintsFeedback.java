/*
 * Shows a complaints and feedback form that takes free-text remarks and, optionally, remarks
 * against competitors. initControls wires the buttons and starts getCompetitors, which loads
 * competitors in the background and disables the form while it runs. On a non-empty result it
 * installs a CompetitorAdapter that stays hidden until the competitorInfo checkbox is ticked.
 * Submit runs InsertFeedback, which sends the user type and id, the target entity from the
 * fragment arguments, the captured remarks and the ticked competitors read from
 * CompetitorAdapter.mList. On success it calls showAlertPopBackStack, and Cancel pops the back
 * stack directly.
 */
package in.evrolor.component;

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

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.Competitor;
import in.evrolor.model.CompetitorList;
import in.evrolor.services.DealerDetailsService;
import in.evrolor.services.EprsServiceHelper;
import in.evrolor.services.LoginServices;
import in.evrolor.utilities.CustomException;

import java.util.ArrayList;

public class FragmentComplaintsFeedback  extends Fragment implements View.OnClickListener {

    private View mView;
    private EditText remarks;
    private Spinner mComplaintsType;
    private Button btnSubmit;
    private Button btnCancel;
    private String rmks = "";
    private LinearLayout loadProgressBar;
    private BaseDashboardActivity mBaseActivity;

    private ListView lstCompetitors;
    private CheckBox competitorInfo;
    ArrayList<CompetitorList> compItems = new ArrayList<>();

    /**
     * Parsed from the EntityId argument string in onCreate, and stays 0 when no arguments were
     * given.
     */
    private int entityIdTo;
    private String entityTypeTo;
    private SharedPreferences sharedPref;

    /**
     * Sizes the list so all rows show without the list scrolling on its own: each row is built
     * fresh from the adapter, measured with unspecified height, and the heights are summed. The
     * sum is then doubled and the dividers are added; for example, three rows of 40 px with 2 px
     * dividers give 40*3*2 + 2*2 = 244.
     */
    public static void setListViewHeightBasedOnChildrenDouble(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        // With no adapter there are no rows to measure, so the height is left unchanged.
        if (listAdapter == null)
            return;

        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // Passing null as the convert view makes the adapter build a new view for each
            // position, so every measurement is made on its own view.
            view = listAdapter.getView(i, null, listView);

            if (view != null) {
                // Layout params are given before measure, because a freshly built row has none
                // attached.
                view.setLayoutParams(new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

                totalHeight += view.getMeasuredHeight();

            }
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = (totalHeight * 2) + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }


    /**
     * The arguments must carry EntityId as a numeric string, since Integer.parseInt throws
     * otherwise; without arguments, entityTypeTo stays null.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseActivity = (BaseDashboardActivity) getActivity();
        if (getArguments() != null) {
            entityIdTo = Integer.parseInt(getArguments().getString("EntityId"));
            entityTypeTo = getArguments().getString("EntityType");
        }

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept across calls, so coming back from the back stack reuses it and does not
        // reload competitors.
        if (mView == null) {
            // Inflate the layout for this fragment
            mView = inflater.inflate(R.layout.fragment_complaint_feedback, container, false);
            initControls(mView);
        }
        return mView;
    }


    public void initControls(View view) {
        Toolbar toolbar = (Toolbar) ((BaseDashboardActivity) getActivity()).findViewById(R.id.toolbarHeader);

        mBaseActivity.setSupportActionBar(toolbar);
        loadProgressBar = (LinearLayout) view.findViewById(R.id.loadProgressBarBox);
        remarks = (EditText) view.findViewById(R.id.txtRemarks);
        btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
        btnCancel = (Button) view.findViewById(R.id.btnCancel);
        lstCompetitors = (ListView) view.findViewById(R.id.competitors);

        sharedPref = mBaseActivity.getSharedPreferences("VisitDetails", 0);


        competitorInfo = (CheckBox) view.findViewById(R.id.competitionInfo);
        // Disabled until setCompetitorAdapter has a list to show, so it cannot be ticked while
        // loading or when no competitors came back.
        competitorInfo.setEnabled(false);


        InstrumentationCallbacks.setOnClickListenerCalled(btnSubmit, this);
        InstrumentationCallbacks.setOnClickListenerCalled(btnCancel, this);

        remarks.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // rmks is updated only for non-empty text, so clearing the field leaves the last
                // non-empty value in place; Submit checks the field itself rather than rmks.
                if (s.length() != 0) {
                    rmks = remarks.getText().toString();

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Must run after the views above are bound, because the task's onPreExecute touches the
        // progress bar, the buttons and the remarks field.
        new getCompetitors().execute();


    }

    /**
     * Reads the static CompetitorAdapter.mList, so it reflects whichever adapter last set that
     * list. Only checked entries are copied, and only their id and remarks. InsertFeedback calls
     * it from doInBackground, off the main thread.
     */
    public ArrayList<Competitor> getCompetitorsRemarksList() {

        ArrayList<Competitor> competitors = new ArrayList<>();
        competitors.clear();

        for (int i = 0; i < CompetitorAdapter.mList.size(); i++) {
            if (CompetitorAdapter.mList.get(i).isChecked()) {
                Competitor newCompList = new Competitor();
                newCompList.setCompID(CompetitorAdapter.mList.get(i).getCompID());
                newCompList.setCompRemarks(CompetitorAdapter.mList.get(i).getCompRemarks());
                competitors.add(newCompList);
            }

        }
        return competitors;
    }



    /**
     * The list starts hidden and the checkbox listener below toggles it; the height is computed
     * after the adapter is set because measuring needs the adapter's rows.
     */
    public void setCompetitorAdapter(ArrayList<CompetitorList> mList) {
        CompetitorAdapter compAdapter = new CompetitorAdapter(getActivity(), mList);
        lstCompetitors.setAdapter(compAdapter);
        lstCompetitors.setVisibility(View.GONE);
        lstCompetitors.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops parent scroll containers from taking the gesture, so the list can scroll
                // its own rows; returning false still lets the list handle the touch.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        setListViewHeightBasedOnChildrenDouble(lstCompetitors);
        loadProgressBar.setVisibility(View.GONE);
        competitorInfo.setEnabled(true);
        competitorInfo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                   public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                                       if (isChecked) {
                                           lstCompetitors.setVisibility(View.VISIBLE);
                                       } else {
                                           lstCompetitors.setVisibility(View.GONE);
                                       }

                                   }

                               }
        );
    }


    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void onResume() {
        super.onResume();
        mBaseActivity.setToolbarContent("Complaints/Feedback");

    }

    public void onPause() {
        super.onPause();

    }


    public void onClick(View v) {


        switch (v.getId()) {
            case R.id.btnSubmit:
                // Submission needs at least one character in the field; otherwise an alert is
                // shown and nothing is sent.
                if (remarks.getText().toString().length() > 0) {
                    new InsertFeedback().execute();
                } else {
                    mBaseActivity.showAlert("Please Enter Remarks");
                }
                break;
            case R.id.btnCancel:
                getFragmentManager().popBackStack();
                break;
        }
    }

    /**
     * isError and errorStr are fields because doInBackground cannot touch the UI; onPostExecute
     * reads them on the main thread.
     */
    class getCompetitors extends AsyncTask<Void, Void, ArrayList<CompetitorList>> {
        boolean isError = false;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBar.setVisibility(View.VISIBLE);
            btnSubmit.setClickable(false);
            btnCancel.setClickable(false);
            remarks.setEnabled(false);
        }

        @Override
        protected ArrayList<CompetitorList> doInBackground(Void... params) {

            DealerDetailsService objService = new DealerDetailsService();
            try {

                int CustomerType = 1;
                return objService.getCompetitors(CustomerType);
            } catch (CustomException exInner) {
                isError = true;
                errorStr = exInner.getMessage();
            } catch (Exception ex) {
                isError = true;
                errorStr = ex.getMessage();
            }

            // On an exception this null return comes with isError set, so onPostExecute takes the
            // alert branch and does not read the result.
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<CompetitorList> result) {

            if (isError) {
                mBaseActivity.showAlert(errorStr);
                loadProgressBar.setVisibility(View.GONE);
            } else {
                // An empty list only hides the progress bar, which leaves competitorInfo disabled
                // and the competitor list unset.
                if (result.size() > 0) {
                    setCompetitorAdapter(result);
                } else {
                    loadProgressBar.setVisibility(View.GONE);
                }

            }
            // Runs in every branch, undoing what onPreExecute disabled.
            btnSubmit.setClickable(true);
            btnCancel.setClickable(true);
            remarks.setEnabled(true);
        }
    }

    class InsertFeedback extends AsyncTask<String, Void, String> {
        boolean isError = false;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {

            EprsServiceHelper objService = new EprsServiceHelper();
            try {

                int isBack = 1;
                // Runs on the background thread and reads rmks and the ticked competitors as they
                // stand when the task starts.
                return objService.InsertFeedback(isBack, LoginServices.getUserType(getContext()), LoginServices.getUserId(getActivity()), entityTypeTo, entityIdTo, rmks, getCompetitorsRemarksList());
            } catch (CustomException exInner) {
                isError = true;
                errorStr = exInner.getMessage();
            } catch (Exception ex) {
                isError = true;
                errorStr = ex.getMessage();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                // With no error, a null or empty reply shows nothing and leaves the fragment open;
                // only a non-empty reply is logged and leads to the success message.
                if (result != null && result.length() > 0) {
                    Log.d("Result", result);
                    mBaseActivity.showAlertPopBackStack("Successfully Submitted Feedback");

                }
            }
            // Hidden in every branch, after the error alert or the success message.
            loadProgressBar.setVisibility(View.GONE);
        }
    }
}
