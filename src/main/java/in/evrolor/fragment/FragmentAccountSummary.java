/*
 * Shows an account summary list for the logged-in user. The first onCreateView inflates and caches
 * the layout and calls initControl, which starts GetTransactionDetailsTask, or shows an alert when
 * there is no connectivity. The task fetches the list off the UI thread through EprsServiceHelper,
 * using the user type and id from LoginServices. Back on the UI thread it either shows the error
 * or passes a non-empty result to populateTransList. The progress box is shown before the fetch
 * and hidden afterwards on every path.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import in.evrolor.Adapter.AdapterAccountSummary;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.AccountSummaryRequest;
import in.evrolor.model.EntityAccountBalanceInfo;
import in.evrolor.services.EprsServiceHelper;
import in.evrolor.services.LoginServices;
import in.evrolor.utilities.CustomException;

import java.util.ArrayList;

public class FragmentAccountSummary extends Fragment
{

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    int entityId;
    String entityType;
    private BaseDashboardActivity mBaseActivity;
    private LinearLayout loadProgressBar;
    private ListView mListView;
    private TextView noResultTextView;
    private TextView headingTextView;
    private View mView;
    private String mParam1;
    private String mParam2;

    /**
     * Stores both strings in the arguments bundle so they survive re-creation; onCreate reads them
     * back into mParam1 and mParam2.
     */
    public static FragmentAccountSummary newInstance(String param1, String param2)
    {
        FragmentAccountSummary fragment = new FragmentAccountSummary();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework re-creates fragments through this public no-argument constructor.
     */
    public FragmentAccountSummary() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // The host must be a BaseDashboardActivity; any other activity throws ClassCastException
        // here.
        mBaseActivity = (BaseDashboardActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The cached view is reused, so initControl and the network fetch run once per fragment
        // instance, not on each view creation.
        if (mView == null)
        {
            mView = inflater.inflate(R.layout.fragment_account_summary, container, false);
            entityType = LoginServices.getUserType(mBaseActivity);
            Log.e("Tag", "valve of entityType::" + entityType);
            Bundle arg = getArguments();
            if (arg != null)
            {
                // Stays 0 when the bundle has no "EntityId" key.
                entityId = arg.getInt("EntityId");
            }
            initControl(mView);
        }
        return mView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Set on every resume so the toolbar title is restored when the user returns to this
        // screen.
        mBaseActivity.setToolbarContent("Recharge Offer Gain and Loss Summary");
    }

    private void initControl(View v)
    {
        loadProgressBar = (LinearLayout) v.findViewById(R.id.loadProgressBarBox);
        mListView = (ListView) v.findViewById(R.id.summaryList);
        noResultTextView = (TextView) v.findViewById(R.id.noResultTextView);
        headingTextView = (TextView) v.findViewById(R.id.headingTextinfo);

        // The views must be bound before the task starts, because onPreExecute shows
        // loadProgressBar and onPostExecute uses noResultTextView.
        if (mBaseActivity.checkInternet())
        {
            new GetTransactionDetailsTask().execute();
        } else
        {
            mBaseActivity.showAlert(getResources().getString(in.evrolor.library.R.string.net_prob_msg));
        }
    }

    private void populateTransList(ArrayList<AccountSummaryRequest> transactionDetail_array)
    {
        mListView.setAdapter(new AdapterAccountSummary(mBaseActivity, transactionDetail_array));
        // An empty list shows the no-result text. The only caller here passes a non-empty list, so
        // the GONE branch is the one taken.
        if (transactionDetail_array.size() == 0)
        {
            noResultTextView.setVisibility(View.VISIBLE);
        } else
        {
            noResultTextView.setVisibility(View.GONE);
        }

    }

    class GetTransactionDetailsTask extends AsyncTask<String, Void, ArrayList<AccountSummaryRequest>>
    {
        ArrayList<EntityAccountBalanceInfo> offerPackageDetail;
        /**
         * Written in doInBackground on the worker thread and read in onPostExecute on the UI
         * thread; AsyncTask orders these calls, so no extra locking is used.
         */
        private boolean isError;
        private String errorStr;

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            loadProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<AccountSummaryRequest> doInBackground(String... params)
        {
            ArrayList<AccountSummaryRequest> offerPackageDetail = null;
            EprsServiceHelper eprhelper = new EprsServiceHelper();
            try
            {
                // On any exception the result stays null, and isError is set with the exception's
                // message, which may itself be null.
                offerPackageDetail = eprhelper.getAccountSummaryList(1, LoginServices.getUserType(mBaseActivity), LoginServices.getUserId(mBaseActivity));
            } catch (CustomException e)
            {
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception e)
            {
                isError = true;
                errorStr = e.getMessage();
            }
            return offerPackageDetail;
        }

        @Override
        protected void onPostExecute(ArrayList<AccountSummaryRequest> result)
        {
            if (isError)
            {
                mBaseActivity.showAlert(errorStr);
            } else
            {
                // A null result and an empty result are handled alike: the no-result text is shown
                // and an alert is raised.
                if (result != null && result.size() > 0)
                {
                    noResultTextView.setVisibility(View.GONE);
                    populateTransList(result);
                } else
                {
                    noResultTextView.setVisibility(View.VISIBLE);
                    mBaseActivity.showAlert("Details not available.");
                }

            }
            // Runs on both the error and the success path, so the loading box never stays visible.
            loadProgressBar.setVisibility(View.GONE);
        }
    }
}
