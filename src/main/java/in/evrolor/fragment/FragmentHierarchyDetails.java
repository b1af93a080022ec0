/*
 * Shows the contact hierarchy for the logged-in user: names and mobile numbers at four levels,
 * fetched once when the view is first built. initControls binds the text views and, if the device
 * is online, starts an AsyncTask that calls RechargeService with the stored user ID and type. The
 * task either alerts an error or an empty result, or fills the views from the first record through
 * displayHierarchyDetails. The progress box is shown before the call and hidden on each of those
 * outcomes.
 */
package in.evrolor.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.HierarchyDetails;
import in.evrolor.services.LoginServices;
import in.evrolor.services.RechargeService;
import in.evrolor.utilities.CustomException;

import java.util.ArrayList;

public class FragmentHierarchyDetails extends BaseContainerFragment {

    private BaseDashboardActivity mBaseActivity;
    private View mView = null;
    private LinearLayout loadProgressBarBox;
    private TextView rsmNameValue, rsmMobilenoValue, zmNameValue, zmMobilnoValue, companyIDValue, dsIdValue, dsOwnernameValue,
            dsNameValue, dsMobilenoValue, dbmMobilenoValue, dbmNameValue, fosIdValue, fosNameValue, fosMobilenoValue, aseMobilenoValue, aseNameValue;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is taken in onCreate, which runs before onCreateView, so it is set by the
        // time initControls uses it.
        mBaseActivity = (BaseDashboardActivity) getActivity();
        mBaseActivity.setToolbarContent(getResources().getString(R.string.contact_us_heading));


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated once per instance. Because initControls starts the fetch, the request also runs
        // only once, not on every return to this fragment.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_contacts_layout, container, false);
            initControls(mView);
        }

        return mView;
    }

    public void initControls(View rootView){
        loadProgressBarBox = (LinearLayout) rootView.findViewById(R.id.loadProgressBarBox);
        rsmNameValue = (TextView) rootView.findViewById(R.id.rsm_name_value);
        rsmMobilenoValue = (TextView) rootView.findViewById(R.id.rsm_mobileno_value);
        aseNameValue = (TextView) rootView.findViewById(R.id.ase_name_value);

        aseMobilenoValue = (TextView) rootView.findViewById(R.id.ase_mobileno_value);
        dsNameValue = (TextView) rootView.findViewById(R.id.ds_name_value);
        dsMobilenoValue = (TextView) rootView.findViewById(R.id.ds_mobileno_value);
        fosNameValue = (TextView) rootView.findViewById(R.id.fos_name_value);
        fosMobilenoValue = (TextView) rootView.findViewById(R.id.fos_mobileno_value);

        // When offline, no task starts, so the progress box is never shown and the text views keep
        // their layout defaults.
        if (mBaseActivity.checkInternet()) {
            getEntityHierarchyDetailById getEntityHierarchyDetails = new getEntityHierarchyDetailById();
            getEntityHierarchyDetails.execute();
        } else {
            mBaseActivity.showAlert(getString(R.string.validation_communication_failure));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        mBaseActivity.setToolbarContent(getResources().getString(R.string.contact_us_heading));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);



    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    class getEntityHierarchyDetailById extends AsyncTask<Void, Void, ArrayList<HierarchyDetails>> {
        private boolean isError;
        private String errorStr;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<HierarchyDetails> doInBackground(Void... params) {

            try {

                RechargeService rechargeServiceHelper = new RechargeService();
                // User ID and type are read from the stored login on the background thread and
                // sent along with the activity.
                int UserId = LoginServices.getUserId(mBaseActivity);
                String UserType = LoginServices.getUserType(mBaseActivity);
                return rechargeServiceHelper.getEntityHierarchyDetailById(mBaseActivity, UserId, UserType);

            } catch (NumberFormatException nfe) {
                isError = true;
                errorStr = getString(R.string.server_response);
            } catch (Resources.NotFoundException nfe) {
                isError = true;
                errorStr = getString(R.string.record_notfound);
            } catch (CustomException ce) {
                isError = true;
                errorStr = ce.getMessage();
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(final ArrayList<HierarchyDetails> result) {

            // On error or an empty list the box is hidden here. On success displayHierarchyDetails
            // hides it after filling the views, so each path hides it once.
            if (isError) {
                mBaseActivity.showAlert(errorStr);
                loadProgressBarBox.setVisibility(View.GONE);
            } else {
                if (result.size() > 0 ) {
                    displayHierarchyDetails(result);
                } else {
                    mBaseActivity.showAlert("Details not available.");
                    loadProgressBarBox.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Only the first record is shown, and each getter's value goes straight to setText. The caller
     * calls this only when the list has at least one element.
     */
    private void displayHierarchyDetails(ArrayList<HierarchyDetails> hierarchyDetailsArrayList) {
        rsmNameValue.setText(hierarchyDetailsArrayList.get(0).getRSMName());
        rsmMobilenoValue.setText(hierarchyDetailsArrayList.get(0).getRSMMobileNo());

        aseNameValue.setText(hierarchyDetailsArrayList.get(0).getASEName());
        aseMobilenoValue.setText(hierarchyDetailsArrayList.get(0).getASEMobileNo());

        dsNameValue.setText(hierarchyDetailsArrayList.get(0).getDSName());
        dsMobilenoValue.setText(hierarchyDetailsArrayList.get(0).getDSMobileNo());

        fosNameValue.setText(hierarchyDetailsArrayList.get(0).getFOSName());
        fosMobilenoValue.setText(hierarchyDetailsArrayList.get(0).getFOSMobileNo());

        // Hidden last, so the progress box stays up until every value is written.
        loadProgressBarBox.setVisibility(View.GONE);

    }

}
