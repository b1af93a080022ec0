/*
 * Shows an accounts/reports menu whose buttons open other screens, and loads the dealer list that
 * some of those screens need. The "secAllow" argument decides which buttons are visible. Building
 * the view starts a chain of two background fetches of tagged dealer info, first with beat flag 1
 * and then 0, which merges both results into combinedEntityList. The dealer details, transfer
 * details and transaction summary buttons hand that list on as a serializable extra. The current
 * balance, last transactions and transfer details buttons first check that an EPIN is set and show
 * a settings alert if it is not.
 */
package in.evrolor.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.core.view.ViewCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.FosSummary;
import in.evrolor.activity.R;
import in.evrolor.model.DealerInfo;
import in.evrolor.services.DealerDetailsService;
import in.evrolor.services.SettingsServices;
import in.evrolor.utilities.CustomException;

import java.util.ArrayList;

public class FragmentReports extends Fragment implements View.OnClickListener {
    private BaseDashboardActivity mBaseActivity;
    private View mView;
    /**
     * Buttons are kept as fields so the fetch task can disable and re-enable them around the
     * network call.
     */
    private Button btnCurrentBalance, btnTrSummary,btnDlrdetails,btnLastFiveTrans,btneprsTransferDetails;
    Bundle arguments;
    private int secAllow=0;
    private Bundle bundle;
    /**
     * eBeatOneList holds the beat-1 result until the beat-0 fetch completes; eList holds the most
     * recent raw result.
     */
    private ArrayList<DealerInfo> eBeatOneList, eList;
    private LinearLayout loadProgressBarBox,mainBlock;
    private String detEntityID;
    /**
     * Filled only after both fetches succeed; until then every screen opened from here gets an
     * empty list.
     */
    private ArrayList<DealerInfo> combinedEntityList = new ArrayList<DealerInfo>();

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseActivity = (BaseDashboardActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so initControls and the dealer fetch run once per fragment
        // instance. Returning from the back stack reuses the view instead of appending the dealers
        // to combinedEntityList a second time.
        if(null == mView) {
            mView = inflater.inflate(R.layout.fragment_reports, container, false);
            initControls(mView);
        }
        return mView;
    }

    /**
     * Wires the shared toolbar and the buttons, picks the button set from the arguments, then
     * starts the first dealer fetch.
     */
    public void initControls(View view) {
        Toolbar toolbar_below = (Toolbar) mBaseActivity.findViewById(R.id.toolbarHeader);
        mBaseActivity.setSupportActionBar(toolbar_below);

        TextView current_balance = (TextView) toolbar_below.findViewById(R.id.current_balance);
        TextView current_balance_value = (TextView) toolbar_below.findViewById(R.id.current_balance_value);
        TextView notification       = (TextView) toolbar_below.findViewById(R.id.notification);
        TextView txtHeaderTitle     = (TextView) toolbar_below.findViewById(R.id.txtHeaderTitle);
        // The balance and notification widgets in the shared toolbar are hidden on this screen.
        current_balance.setVisibility(View.GONE);
        notification.setVisibility(View.GONE);
        current_balance_value.setVisibility(View.GONE);

        loadProgressBarBox  = (LinearLayout) view.findViewById(R.id.loadProgressBarBox);
        // Raises the progress overlay above sibling views so it covers the buttons while loading.
        ViewCompat.setTranslationZ(loadProgressBarBox, 4);

        btnCurrentBalance   = (Button) view.findViewById(R.id.btnCurrentBalance);
        btneprsTransferDetails   = (Button) view.findViewById(R.id.btneprsTransferDetails);
        btnLastFiveTrans=(Button)view.findViewById(R.id.btnLastFiveTrans);
        // Every button is routed to this fragment's onClick through InstrumentationCallbacks.
        InstrumentationCallbacks.setOnClickListenerCalled(btnLastFiveTrans, this);
        mainBlock=(LinearLayout)view.findViewById(R.id.mainblock);

        InstrumentationCallbacks.setOnClickListenerCalled(btnCurrentBalance, this);
        btnTrSummary = (Button) view.findViewById(R.id.btnTransactionSummary);
        InstrumentationCallbacks.setOnClickListenerCalled(btnTrSummary, this);
        btnDlrdetails=(Button)view.findViewById(R.id.btnDealerDetails);
        InstrumentationCallbacks.setOnClickListenerCalled(btnDlrdetails, this);
        InstrumentationCallbacks.setOnClickListenerCalled(btneprsTransferDetails, this);

        arguments=getArguments();
        // A missing key reads as 0, which gives the restricted layout.
        secAllow=arguments.getInt("secAllow", 0);

        // With secAllow 0 only current balance and last transactions are offered; any other value
        // swaps last transactions for summary, dealer details and transfer details.
        if(secAllow==0){
            btnTrSummary.setVisibility(View.GONE);
            btnDlrdetails.setVisibility(View.GONE);
            btneprsTransferDetails.setVisibility(View.GONE);
            btnLastFiveTrans.setVisibility(View.VISIBLE);
        }else{
            btnTrSummary.setVisibility(View.VISIBLE);
            btnDlrdetails.setVisibility(View.VISIBLE);
            btneprsTransferDetails.setVisibility(View.VISIBLE);
            btnLastFiveTrans.setVisibility(View.GONE);
        }

        // Starts with beat flag 1; onPostExecute chains the beat-0 fetch.
        new FetchDealerInfo(true, 1).execute();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set on every resume, so it is restored after returning from a screen that
        // changed it.
        mBaseActivity.setToolbarContent("Accounts");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        // Three branches commit through this manager and two through the activity's support
        // manager; each replaces the same container and adds a back-stack entry, so Back returns
        // here.
        FragmentManager mFragmentManager=getFragmentManager();
        switch (view.getId()) {
            case R.id.btnCurrentBalance:
                SettingsServices ss=new SettingsServices();
                boolean flag=ss.isEpinSet(mBaseActivity);
                if(!flag){
                    mBaseActivity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                }else{
                    FragmentEprsAccount form = new FragmentEprsAccount();
                    mBaseActivity.getSupportFragmentManager().beginTransaction().replace(R.id.container_place_holder, form, "EPRSAccount").addToBackStack("EPRSAccount").commit();
                }
                break;

            case R.id.btnDealerDetails:
                Bundle combinedEntityBundle = new Bundle();
                // Passes whatever the list holds at click time, which is empty if the fetches have
                // not finished or failed.
                combinedEntityBundle.putSerializable("CombinedEntityList", combinedEntityList);
                FragmentEntityBalanceDetails fedBalanceDetails      = new FragmentEntityBalanceDetails();
                fedBalanceDetails.setArguments(combinedEntityBundle);
                mFragmentManager.beginTransaction().replace(R.id.container_place_holder, fedBalanceDetails, "FragmentBalanceDetails").addToBackStack("FragmentBalanceDetails").commit();
                break;

            case R.id.btnLastFiveTrans:
                SettingsServices sst=new SettingsServices();
                boolean flagst=sst.isEpinSet(mBaseActivity);
                if(!flagst){
                    mBaseActivity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                }else {
                    FragmentEprsLastTransactionDetails efl = new FragmentEprsLastTransactionDetails();
                    mBaseActivity.getSupportFragmentManager().beginTransaction().replace(R.id.container_place_holder, efl, "FragmentEprsLastTransactionDetails").addToBackStack("FragmentEprsLastTransactionDetails").commit();
                }
                break;
            case R.id.btneprsTransferDetails:
                SettingsServices sst1=new SettingsServices();
                boolean flagst1=sst1.isEpinSet(mBaseActivity);
                if(!flagst1){
                    mBaseActivity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                }else {
                    Bundle Bundle = new Bundle();
                    Bundle.putSerializable("CombinedEntityList", combinedEntityList);
                    FragmentServiceTechHierarchyDetails fSTechHierarichy = new FragmentServiceTechHierarchyDetails();
                    fSTechHierarichy.setArguments(Bundle);
                    mFragmentManager.beginTransaction().replace(R.id.container_place_holder, fSTechHierarichy, "FragmentServiceTechHierarchyDetails").addToBackStack("FragmentServiceTechHierarchyDetails").commit();
                }
                break;


            case R.id.btnTransactionSummary:
                Intent nextScreen = new Intent(mBaseActivity, FosSummary.class);
                Bundle listBundle = new Bundle();
                listBundle.putSerializable("CombinedEntityList", combinedEntityList);
                // The list is nested in a Bundle under "ListBundle", so FosSummary must unwrap it
                // in two steps.
                nextScreen.putExtra("ListBundle", listBundle);
                startActivity(nextScreen);
                break;
        }
    }

    /**
     * Loads dealer info off the UI thread. The flags choose between the tagged lookup with a beat
     * flag and a lookup by detEntityID.
     */
    private class FetchDealerInfo extends AsyncTask<Void, Void, ArrayList<DealerInfo>> {
        private Boolean isError = false;
        private String  errorMsg = "";
        private boolean tagged = true;
        private int     beatFlag = 1;

        /**
         * Runs on the thread that creates the task, which is the UI thread from both creation
         * sites, so touching views here is allowed. Only the summary, dealer details and current
         * balance buttons are disabled.
         */
        FetchDealerInfo(boolean tagged,int flag) {
            this.tagged = tagged;
            this.beatFlag = flag;
            loadProgressBarBox.setVisibility(View.VISIBLE);
            btnTrSummary.setClickable(false);
            btnDlrdetails.setClickable(false);
            btnCurrentBalance.setClickable(false);
        }

        protected ArrayList<DealerInfo> doInBackground(Void... params) {
            DealerDetailsService dService;
            ArrayList<DealerInfo> list = null;
            try {
                isError            = false;
                // User id and type come from the "login" preferences, defaulting to 0 and an empty
                // string when absent.
                SharedPreferences preferences   = mBaseActivity.getSharedPreferences("login", Context.MODE_PRIVATE);
                int userId                      = preferences.getInt("userId", 0);
                String userType                 = preferences.getString("userType", "");
                if (tagged) {
                    dService = new DealerDetailsService();
                    list = dService.getTaggedDealerInfo(beatFlag, String.valueOf(userId), userType);
                } else {
                    dService = new DealerDetailsService();
                    list = dService.getDealerInfoBYId(String.valueOf(userId), userType, detEntityID);
                }
            } catch (CustomException e) {
                isError = true;
                errorMsg = e.getMessage();
            }
            return list;
        }

        @Override
        protected void onPostExecute(ArrayList<DealerInfo> result) {

            // The overlay is hidden and the buttons are re-enabled on both success and error.
            loadProgressBarBox.setVisibility(View.GONE);
            btnTrSummary.setClickable(true);
            btnDlrdetails.setClickable(true);
            btnCurrentBalance.setClickable(true);
            // On error only an alert appears. A beat-1 failure stops the chain before beat 0, and
            // a beat-0 failure leaves combinedEntityList empty.
            if (isError)
                mBaseActivity.showAlert(errorMsg);
            else {
                eList = result;
                if (tagged) {
                    if(beatFlag==0){
                        // eBeatOneList is the beat-1 list object itself, so this appends to it.
                        // For example, 3 beat-1 dealers plus 2 beat-0 dealers give 5 in
                        // combinedEntityList.
                        eBeatOneList.addAll(eList);
                        combinedEntityList.addAll(eBeatOneList);
                    }else {
                        // First pass (beat 1) done; fetch beat 0 and merge it in
                        eBeatOneList = eList;
                        new FetchDealerInfo(true, 0).execute();
                    }
                }
            }
        }

        @Override
        protected void onCancelled() {
        }
    }
}
