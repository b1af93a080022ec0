/*
 * Displays a transaction summary list inside the dashboard activity. On first inflation it makes
 * the activity's toolbar the support action bar and hides the toolbar's balance and notification
 * views; each resume sets the toolbar title. Rows appear only when a caller passes data to
 * setTransactionAdapter. That method binds a TransactionSummaryAdapter and then has ListUtility
 * set the list's height from its children.
 */
package in.evrolor.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.TransactionSummaryAdapter;
import in.evrolor.model.EntityTranSummary;
import in.evrolor.utility.ListUtility;

import java.util.ArrayList;

public class FragmentTransactionSummary extends Fragment {

    private View mView;
    private ListView lstTrSummary;
    private LinearLayout loadProgressBar;
    private BaseDashboardActivity mBaseActivity;
    ArrayList<EntityTranSummary> transactionList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseActivity = (BaseDashboardActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated once; later calls return the cached view without repeating the toolbar setup.
        if (mView == null) {
            mView = inflater
                    .inflate(R.layout.fragment_transactionsummary, container, false);
            initControls(mView);
        }
        return mView;
    }

    public void initControls(View view) {
        // The toolbar is looked up in the activity's layout, not the fragment's, so the activity
        // must contain toolbarHeader with these child ids or the calls below throw
        // NullPointerException.
        Toolbar toolbarInvoice = (Toolbar) mBaseActivity.findViewById(R.id.toolbarHeader);
        mBaseActivity.setSupportActionBar(toolbarInvoice);
        TextView current_balanceTxt = (TextView) toolbarInvoice.findViewById(R.id.current_balance);
        TextView balance = (TextView) toolbarInvoice.findViewById(R.id.current_balance_value);
        TextView notificationTxt = (TextView) toolbarInvoice.findViewById(R.id.notification);
        TextView txtTitle = (TextView) toolbarInvoice.findViewById(R.id.txtHeaderTitle);
        current_balanceTxt.setVisibility(View.GONE);
        notificationTxt.setVisibility(View.GONE);
        balance.setVisibility(View.GONE);

        loadProgressBar = (LinearLayout) view.findViewById(R.id.loadProgressBarBox);
        lstTrSummary = (ListView) view.findViewById(R.id.transactionSummaryList);
    }

    /**
     * Must be called after onCreateView, since lstTrSummary is assigned in initControls and is
     * null before that.
     */
    public void setTransactionAdapter(ArrayList<EntityTranSummary> transactionList) {
        TransactionSummaryAdapter transAdapter = new TransactionSummaryAdapter(mBaseActivity, transactionList);
        lstTrSummary.setAdapter(transAdapter);
        // Runs after setAdapter because the height is computed from the adapter's children.
        ListUtility.setListViewHeightBasedOnChildren(lstTrSummary);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on every resume so the shared toolbar shows this title when the fragment
        // returns to view.
        mBaseActivity.setToolbarContent("My Current Balance");
    }

    @Override
    public void onPause() {
        super.onPause();

    }

}
