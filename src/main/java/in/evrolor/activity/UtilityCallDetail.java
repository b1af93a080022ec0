/*
 * A fragment that looks up records for a VC number the user types, fetches them off the main
 * thread and lists them; tapping a row opens a detail fragment. onCreate caches the host activity,
 * which every later step uses, so it must run before onCreateView. The search button checks the
 * input and connectivity, then runs searchVCDetailTask. The task passes either an error to an
 * alert or the result list to showCallList, which toggles between the empty-state text and the
 * list. A row tap replaces the container with SearchComplaintsDetails, carrying the chosen item.
 */
package in.evrolor.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.component.UtilityCallListAdapter;
import in.evrolor.fragment.BaseContainerFragment;
import in.evrolor.model.VCItemNew;
import in.evrolor.services.DealerDetailsService;
import in.evrolor.services.LoginServices;
import in.evrolor.utilities.Constant;
import in.evrolor.utilities.CustomException;

import java.io.Serializable;
import java.util.ArrayList;

public class UtilityCallDetail extends BaseContainerFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // a BaseDashboardActivity.
        mBaseActivity = (BaseDashboardActivity) getActivity();
        mBaseActivity.setToolbarContent("Service Recharge Info");

        // This stores the user type once at creation; the search task reads the user type again
        // itself when it runs.
        UserType = LoginServices.getUserType(mBaseActivity);
    }

    public void UtilityCallDetail() {

    }

    private BaseDashboardActivity mBaseActivity;
    private View mView;
    private String UserType = "";
    VCItemNew vcitem;
    ArrayList<VCItemNew> vcitemlist;
    Bundle arguments;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Arguments are re-read on every call, even when the cached view is reused.
        arguments = getArguments();
        // The layout is inflated only the first time. Later calls, such as returning from the back
        // stack, give back the same view with its last search text and results.
        if (mView == null) {
            mView = inflater.inflate(R.layout.utility_calldetail_activity, container, false);
            initControl(mView);

            mBaseActivity.getSharedPreferences("settings", Context.MODE_PRIVATE);
        }
        return mView;
    }

    EditText txtSearchno;
    TextView txtNorecord;
    private ListView callList;

    public void initControl(View view) {
        txtSearchno = (EditText) view.findViewById(R.id.txtVCno);

        ImageButton btnSearch = (ImageButton) view.findViewById(R.id.btnSearch);
        callList = (ListView) view.findViewById(R.id.listViewCalls);
        txtNorecord = (TextView) view.findViewById(R.id.txtNorecord);

        InstrumentationCallbacks.setOnClickListenerCalled(btnSearch, new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The length test uses the raw text, so input of only spaces (length 2 for two
                // spaces) passes it and is trimmed to an empty search value.
                if (txtSearchno.getText().length() == 0)
                    Toast.makeText(mBaseActivity, "Search valid VC No.", Toast.LENGTH_LONG).show();
                else {

                    if (mBaseActivity.checkInternet()) {
                        searchVCDetailTask searchTask = new searchVCDetailTask();
                        searchTask.execute(txtSearchno.getText().toString().trim());
                    } else {
                        mBaseActivity.showAlert("No Internet Connection");
                    }
                }

            }
        });

    }

    /**
     * Runs one lookup. isError and errorStr carry a CustomException from the background thread to
     * onPostExecute, which runs on the UI thread.
     */
    class searchVCDetailTask extends AsyncTask<String, Void, ArrayList<VCItemNew>> {
        private boolean isError;
        private String errorStr;
        private ProgressDialog prog;

        @Override
        protected void onPreExecute() {
            // The spinner is built and shown on the UI thread and stays up until onPostExecute
            // cancels it.
            prog = new ProgressDialog(mBaseActivity);
            prog.setMessage("Please Wait....");
            prog.setIndeterminate(false);
            prog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

            prog.show();
        }

        @Override
        protected ArrayList<VCItemNew> doInBackground(String... params) {
            DealerDetailsService mydealer = new DealerDetailsService();

            try {
                // Arguments are passed in this order: the VC number, user id, user type, the
                // literal "M" and Constant.APP_TYPE. Only CustomException is caught; other
                // exceptions escape the method.
                return mydealer.GetCallDetails(params[0], LoginServices.getUserId(mBaseActivity), LoginServices.getUserType(mBaseActivity), "M", Constant.APP_TYPE);
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            }
            // Null is reached only after a CustomException, which has also set isError, so
            // showCallList is never given this null.
            return null;

        }

        @Override
        protected void onPostExecute(ArrayList<VCItemNew> vcitemlist) {
            // The spinner is dismissed first on both paths, before the alert or the list is shown.
            prog.cancel();
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                showCallList(vcitemlist);
            }
        }
    }

    public void showCallList(final ArrayList<VCItemNew> vcitemlist) {
        // An empty list shows txtNorecord and hides the list. Each non-empty result builds a new
        // adapter over that list.
        if (vcitemlist.size() == 0) {
            txtNorecord.setVisibility(View.VISIBLE);
            callList.setVisibility(View.GONE);
        } else {
            txtNorecord.setVisibility(View.GONE);
            callList.setVisibility(View.VISIBLE);

            UtilityCallListAdapter mylistadapter = new UtilityCallListAdapter(mBaseActivity, vcitemlist);
            callList.setAdapter(mylistadapter);

            // The item listener is registered again on each search and captures that search's
            // list, so position indexes into the rows shown.
            InstrumentationCallbacks.setOnItemClickListenerCalled(callList, new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    SearchComplaintsDetails callfrme = new SearchComplaintsDetails();
                    Bundle args = new Bundle();
                    // The cast to Serializable throws ClassCastException at runtime if VCItemNew
                    // does not implement it.
                    args.putSerializable("vcitem", (Serializable) vcitemlist.get(position));
                    callfrme.setArguments(args);
                    // The transaction is added to the back stack, so Back returns to this fragment
                    // and its reused view.
                    mBaseActivity.getSupportFragmentManager().beginTransaction().replace(R.id.container_place_holder, callfrme, "SearchComplaintsDetails").
                            addToBackStack("SearchComplaintsDetails").commit();
                }
            });
        }
    }

}
