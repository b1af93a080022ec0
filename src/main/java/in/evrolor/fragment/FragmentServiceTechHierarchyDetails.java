/*
 * Shows the service technicians under the logged-in user in a list and opens an amount-transfer
 * screen for the one tapped. Each time the fragment resumes and the internet check passes, a
 * background task fetches the list through RechargeService, using the stored user id and user
 * type, and the task is cancelled again on pause. The task's outcome picks one of three paths: an
 * error alert, a no-records message, or binding the list through displayHierarchyDetails. That
 * method's click handler passes the tapped row's fields as arguments to
 * FragmentEprsFosDealerAmountTransfer.
 */
package in.evrolor.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.ServiceTechHierarchyAdapter;
import in.evrolor.model.HierarchyDetails;
import in.evrolor.services.LoginServices;
import in.evrolor.services.RechargeService;
import in.evrolor.utilities.CustomException;

import java.util.ArrayList;

public class FragmentServiceTechHierarchyDetails extends BaseContainerFragment {
    /**
     * Inflated once and kept, so later onCreateView calls return the same widgets.
     */
    private View mView = null;
    private LinearLayout loadProgressBarBox;
    private ListView TechHierarchyListView;
    private TextView norecordmsg;
    private BaseDashboardActivity mBaseActivity;
    /**
     * Holds the fetch that is running so onPause can cancel it; null when no fetch is pending.
     */
    private GetServiceTechnicianByFOSID mFetchTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be a BaseDashboardActivity; any other host throws
        // ClassCastException here.
        mBaseActivity = (BaseDashboardActivity) getActivity();
        mBaseActivity.setToolbarContent(getResources().getString(R.string.svt_details_Screen));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // onCreateView runs again when the fragment returns from the back stack, so inflation and
        // control lookup happen only the first time.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_tech_hierarchy, container, false);
            initControls(mView);
        }

        return mView;
    }

    public void initControls(View v) {
        loadProgressBarBox = (LinearLayout) v.findViewById(R.id.loadProgressBarBox);
        TechHierarchyListView = (ListView) v.findViewById(R.id.TechHierarchyListView);
        norecordmsg = (TextView) v.findViewById(R.id.norecordmsg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is re-applied on every resume, not only on creation, so the toolbar shows this
        // screen's title whenever it comes back into view.
        mBaseActivity.setToolbarContent(getResources().getString(R.string.svt_details_Screen));

        // The list is fetched on every resume, so coming back from the transfer screen reloads it.
        if (mBaseActivity.checkInternet()) {
            mFetchTask = new GetServiceTechnicianByFOSID();
            mFetchTask.execute();
        } else {
            mBaseActivity.showAlert(getString(R.string.validation_communication_failure));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A cancelled AsyncTask does not get onPostExecute, so no views are touched after the
        // fragment pauses.
        if (mFetchTask != null) {
            mFetchTask.cancel(true);
            mFetchTask = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * The parameter is final so the click listener below can index into the same list by position.
     */
    private void displayHierarchyDetails(final ArrayList<HierarchyDetails> TechHierarchyList) {
        loadProgressBarBox.setVisibility(View.GONE);
        ServiceTechHierarchyAdapter adapter = new ServiceTechHierarchyAdapter(getActivity(), TechHierarchyList);

        TechHierarchyListView.setAdapter(adapter);
        TechHierarchyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FragmentManager mFragmentManager =  getFragmentManager();
                Bundle data = new Bundle();
                FragmentEprsFosDealerAmountTransfer simpleTransferFragment = new FragmentEprsFosDealerAmountTransfer();
                // Every argument is passed as a string, so the numeric SVT id is converted first;
                // "Parent" records this screen as the caller.
                data.putString("EntityId",  String.valueOf(TechHierarchyList.get(position).getSVTID()));
                data.putString("Name", TechHierarchyList.get(position).getSVTName());
                data.putString("Parent", "SVTDetails");
                data.putString("MobileNoTrans", TechHierarchyList.get(position).getSVTMobileNo());
                data.putString("Email", TechHierarchyList.get(position).getSVTEmail());
                data.putString("CurrentBalance", TechHierarchyList.get(position).getSVTBalance());

                simpleTransferFragment.setArguments(data);
                // Adding to the back stack lets Back return here, which triggers onResume and a
                // fresh fetch.
                mFragmentManager.beginTransaction()
                        .replace(R.id.container_place_holder, simpleTransferFragment, "FosAmountTransfer")
                        .addToBackStack(null)
                        .commit();
            }
        });
    }

    /**
     * The task runs the lookup off the main thread and reports through isError and errorStr, which
     * only doInBackground sets and only onPostExecute reads.
     */
    class GetServiceTechnicianByFOSID extends AsyncTask<Void, Void, ArrayList<HierarchyDetails>> {
        private String errorStr;
        private boolean isError;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown before the fetch; every onPostExecute branch hides it again, the non-empty
            // branch through displayHierarchyDetails.
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        protected ArrayList<HierarchyDetails> doInBackground(Void... param) {
            ArrayList<HierarchyDetails> hierarchyDetails = null;

            try {
                int userId = LoginServices.getUserId(mBaseActivity);
                String CompanyCode = LoginServices.getUserType(mBaseActivity);
                RechargeService rechargeService = new RechargeService();
                hierarchyDetails = rechargeService.GetServiceTechnicianByFOSID(mBaseActivity, userId, CompanyCode);
            } catch (NumberFormatException ne) {
                isError = true;
                errorStr = mBaseActivity.getString(R.string.server_response);
            } catch (Resources.NotFoundException nfe) {
                isError = true;
                errorStr = mBaseActivity.getString(R.string.record_notfound);
            } catch (CustomException ce) {
                isError = true;
                errorStr = ce.getMessage();
            } catch (Exception ee) {
                isError = true;
                errorStr = ee.getMessage();
            }

            // Stays null whenever any exception was caught.
            return hierarchyDetails;
        }

        protected void onPostExecute(final ArrayList<HierarchyDetails> TechHierarchyList) {
            // The error branch is checked first because the list is null after a failure and the
            // size check would throw.
            if (isError) {
                mBaseActivity.showAlert(errorStr);
                loadProgressBarBox.setVisibility(View.GONE);
            } else if (TechHierarchyList.size() > 0) {
                norecordmsg.setVisibility(View.GONE);
                TechHierarchyListView.setVisibility(View.VISIBLE);
                displayHierarchyDetails(TechHierarchyList);
            } else {
                norecordmsg.setVisibility(View.VISIBLE);
                TechHierarchyListView.setVisibility(View.GONE);
                mBaseActivity.showAlert("Details not available.");
                loadProgressBarBox.setVisibility(View.GONE);
            }
        }
    }
}
