/*
 * Shows a list of dealers and their balances, received as a serialized list in the arguments, and
 * lets the user narrow it by text search or by a balance range. Search text goes to the current
 * DealerBalanceAdapter's filter. The range dialog feeds filterByBalance, which builds a new list
 * and shows the chosen range in the fragment's own toolbar, and clearFilter puts the full list
 * back. Every list change goes through setDealerList, which replaces the adapter, and the activity
 * toolbar stays hidden until onStop.
 */
package app.dashboard;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.adapter.DealerBalanceAdapter;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.DealerInfo;

import java.util.ArrayList;

public class DealerBalanceFragment extends Fragment implements View.OnClickListener {
    private BaseDashboardActivity dashboardActivity;
    private View rootView;
    private ArrayList<DealerInfo> allDealers = new ArrayList<DealerInfo>();
    private ArrayList<DealerInfo> filteredDealers = new ArrayList<DealerInfo>();
    private FloatingActionButton filterFab;
    private ListView dealerListView;
    private Toolbar toolbar;
    private EditText searchEditText;
    private Button clearSearchButton;
    private TextView titleText, minAmountText, maxAmountText;
    private LinearLayout filterRangeLayout;
    private ImageView clearFilterIcon;
    private DealerBalanceAdapter dealerAdapter = null;

    /**
     * Apply accepts only two whole numbers with min strictly below max, e.g. 100 and 500 filter
     * the list while 500 and 500 raise an alert. The dialog closes after Apply in every case,
     * including invalid input.
     */
    public void showFilterDialog(String count) {
        AlertDialog.Builder builder = new AlertDialog.Builder(dashboardActivity);
        View dialogView = dashboardActivity.getLayoutInflater().inflate(R.layout.filter_box, null);
        builder.setView(dialogView);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        try {
            dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        final EditText txtStart = ((EditText) dialogView.findViewById(R.id.txtStart));
        final EditText txtEnd = ((EditText) dialogView.findViewById(R.id.txtEnd));
        Button btnApply = (Button) dialogView.findViewById(R.id.ok_remarks);
        btnApply.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(txtStart.getText().toString().length() > 0 && txtEnd.getText().toString().length() > 0){
                    try {
                        if(Integer.parseInt(txtStart.getText().toString()) < Integer.parseInt(txtEnd.getText().toString())){
                            DealerBalanceFragment.this.filterByBalance(Integer.parseInt(txtStart.getText().toString()), Integer.parseInt(txtEnd.getText().toString()));
                        }else{
                            dashboardActivity.showAlert("Max Amount should always be greater than Min Amount");
                        }
                    } catch (NumberFormatException e) {
                        dashboardActivity.showAlert("Please Enter a Valid Whole Number Amount");
                    }
                }else{
                    dashboardActivity.showAlert("Please Enter Both Min and Max Amount To Apply Filter");
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a BaseDashboardActivity; the cast runs in onCreate, before any view
        // exists.
        dashboardActivity = (BaseDashboardActivity) getActivity();
        if(getArguments() != null){
            // The argument list replaces the initial empty list; without arguments initViews sets
            // no adapter and the list stays blank.
            allDealers = (ArrayList<DealerInfo>) getArguments().getSerializable("CombinedEntityList");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_entity_balance_details, container, false);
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
        dashboardActivity.setToolbarContent("Balance Details");
        // The activity toolbar is hidden again on each resume because onStop makes it visible.
        toolbar.setVisibility(View.GONE);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Before any list is set the adapter is null, so typing has no effect until then.
                if(dealerAdapter != null){
                    dealerAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        clearSearchButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged, which resets the adapter filter to an
                // empty query.
                searchEditText.setText("");
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The clear-filter icon in the fragment toolbar is the only view registered with this
        // listener.
        if(view.getId() == R.id.clearFilter){
            clearFilter();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        toolbar.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps dealers whose current balance lies between min and max inclusive, copying name, ID,
     * balance and transaction mobile number into new DealerInfo objects; e.g. balances 50, 150 and
     * 500 with range 100 to 500 keep 150 and 500. allDealers is not changed, so clearFilter can
     * restore it.
     */
    public void filterByBalance(int min, int max) {
        filteredDealers.clear();
        filteredDealers = new ArrayList<DealerInfo>();
        int totalRemaining = allDealers.size();
        for (int i = 0; i < totalRemaining; i++) {
            DealerInfo item;
            if(allDealers.get(i).getEntityCurrentBalance() >= min && allDealers.get(i).getEntityCurrentBalance() <= max ){
                item = new DealerInfo();
                item.setEntityCurrentBalance(allDealers.get(i).getEntityCurrentBalance());
                item.setEntityName(allDealers.get(i).getEntityName());
                item.setEntityID(allDealers.get(i).getEntityID());
                item.setMobileNoTransaction(allDealers.get(i).getMobileNoTransaction());
                filteredDealers.add(item);
            }
        }
        setDealerList(filteredDealers);
        minAmountText.setText("" + min);
        maxAmountText.setText("" + max);
        filterRangeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Title, range labels and clear icon live inside the fragment's own toolbar while the activity
     * toolbar is hidden; the list is set only when the arguments supplied at least one dealer.
     */
    public void initViews(View v) {
        toolbar = (Toolbar) dashboardActivity.findViewById(R.id.toolbarHeader);
        toolbar.setVisibility(View.GONE);
        Toolbar viewToolbar = (Toolbar) v.findViewById(R.id.toolbarHead);
        titleText = (TextView) viewToolbar.findViewById(R.id.toolbarTitle);
        minAmountText = (TextView) viewToolbar.findViewById(R.id.minAmount);
        maxAmountText = (TextView) viewToolbar.findViewById(R.id.maxAmount);
        filterRangeLayout = (LinearLayout) viewToolbar.findViewById(R.id.filterRange);
        clearFilterIcon = (ImageView) viewToolbar.findViewById(R.id.clearFilter);
        searchEditText = (EditText) v.findViewById(R.id.searchdealer);
        clearSearchButton = (Button) v.findViewById(R.id.clearButton);
        titleText.setText("Dealerwise Balance");
        minAmountText.setText("");
        maxAmountText.setText("");
        filterRangeLayout.setVisibility(View.GONE);
        clearFilterIcon.setOnClickListener(this);
        dealerListView = (ListView) v.findViewById(R.id.balanceList);
        filterFab = (FloatingActionButton) v.findViewById(R.id.filter);
        filterFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilterDialog("");
            }
        });
        if (allDealers.size() > 0) {
            setDealerList(allDealers);
        }
    }

    /**
     * Clears the range labels, hides the range strip and shows the full list again.
     */
    public void clearFilter(){
        minAmountText.setText("");
        maxAmountText.setText("");
        filterRangeLayout.setVisibility(View.GONE);
        setDealerList(allDealers);
    }



    /**
     * A fresh adapter replaces the old one each time, so the search filter works on the list just
     * passed in.
     */
    public void setDealerList(ArrayList<DealerInfo> items) {
        dealerAdapter = new DealerBalanceAdapter(dashboardActivity, items);
        dealerListView.setAdapter(dealerAdapter);
        dealerListView.setTextFilterEnabled(true);
    }

}
