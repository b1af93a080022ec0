/*
 * Builds an autocomplete dealer search once per view. initViews hides the shared toolbar's balance
 * and notification views, wires the clear button, loads every FOSEntityDetails row into the
 * dealers field and then builds the adapter from that field. Picking a suggestion hides the
 * keyboard and replaces the container with a DealerDetailsFragment whose arguments carry the
 * dealer's name, id and type.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import app.adapter.EntitySearchAdapter;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.dbhelper.DatabaseHelper;
import in.evrolor.model.FOSEntityDetails;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lets the user type a dealer name and opens DealerDetailsFragment for the chosen entry. The dealer list
 * comes from the local FOSEntityDetails table.
 */
public class DealerSearchFragment2 extends Fragment {

    public AutoCompleteTextView autoCompleteSearch;
    private Button clearButton;
    private View rootView;
    private BaseDashboardActivity activity;
    /**
     * Filled by loadDealersFromDb and read by setupAutoComplete. It stays empty if the first query
     * fails.
     */
    private ArrayList<FOSEntityDetails> dealers = new ArrayList<>();

    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a BaseDashboardActivity, or this cast throws ClassCastException.
        activity = (BaseDashboardActivity) getActivity();

    }

     @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        // The view is cached, so initViews and the database load run only for the first
        // onCreateView of this instance.
        if (rootView == null)

        {
            View rootView = inflater.inflate(in.evrolor.activity.R.layout.fragment_non_beat_dealer_search, container, false);
            this.rootView = rootView;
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
        // Set on every resume, so the title comes back after another screen has changed it.
        activity.setToolbarContent("Search Dealer");


    }


    /**
     * Copies five fields of each dealer into a new FOSEntityDetails and gives the copies to an
     * EntitySearchAdapter, so the adapter holds none of the objects that the query returned.
     */
    public void setupAutoComplete() {
        FOSEntityDetails[] array = new FOSEntityDetails[dealers.size()];


        for (int i = 0; i < dealers.size(); i++) {
            FOSEntityDetails fosEntityDetials = new FOSEntityDetails();
            fosEntityDetials.setEntityId(dealers.get(i).getEntityId());
            fosEntityDetials.setEntityName(dealers.get(i).getEntityName());
            fosEntityDetials.setEntityType(dealers.get(i).getEntityType());
            fosEntityDetials.setBasicDetails(dealers.get(i).getBasicDetails());
            fosEntityDetials.setTrsansactionContactNO(dealers.get(i).getTrsansactionContactNO());

            array[i] = fosEntityDetials;
        }


        // Arrays.asList returns a fixed-size list backed by the array.
        List<FOSEntityDetails> model_list = Arrays.asList(array);


        final EntitySearchAdapter entityAdapter = new EntitySearchAdapter(activity, in.evrolor.activity.R.layout.autotext_item, model_list);

        autoCompleteSearch.setAdapter(entityAdapter);
        // Suggestions appear after one typed character.
        autoCompleteSearch.setThreshold(1);

        autoCompleteSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

                //Get the adapter
                EntitySearchAdapter adapter = (EntitySearchAdapter) autoCompleteSearch.getAdapter();
                // pos indexes the adapter's current items, so the dealer is read back from the
                // adapter rather than from model_list.
                int selectedDealerId =adapter.getItem(pos).getEntityId();
                String selectedDealerName = adapter.getItem(pos).getEntityName();
                String selectedDealerType = adapter.getItem(pos).getEntityType();

                activity.HidekeyBoard(autoCompleteSearch);
                Bundle bundle= new Bundle();
                DealerDetailsFragment dealerFragment = new DealerDetailsFragment();
                // DealerDetailsFragment gets "Parent" set to "AutoSearch" and the id as text; for
                // example, id 42 becomes "42".
                bundle.putString("Parent", "AutoSearch");
                bundle.putString("EntityName",selectedDealerName);
                bundle.putString("EntityId",String.valueOf(selectedDealerId));
                bundle.putString("EntityType",String.valueOf(selectedDealerType));
                final FragmentManager fragmentManager = getFragmentManager();
                dealerFragment.setArguments(bundle);
                // addToBackStack(null) lets Back return to this search, with its cached view.
                fragmentManager.beginTransaction()
                        .replace(in.evrolor.activity.R.id.container_place_holder, dealerFragment, "DealerDetailsFragment")
                        .addToBackStack(null)
                        .commit();

            }
        });


    }


    /**
     * Runs an unfiltered query over the FOSEntityDetails table and stores the result in dealers.
     * On SQLException it prints the error and returns null, leaving dealers as it was.
     */
    public ArrayList<FOSEntityDetails> loadDealersFromDb() {

        ArrayList<FOSEntityDetails> auctions = null;
        // getHelper is paired with releaseHelper in the finally block, so the helper is released
        // even when the query fails.
        DatabaseHelper databaseHelper = OpenHelperManager.getHelper(activity, DatabaseHelper.class);

        try {
            auctions = (ArrayList<FOSEntityDetails>) databaseHelper.getDao(FOSEntityDetails.class).queryBuilder().query();
            dealers = auctions;

            if (auctions.size() > 0) {

                for (FOSEntityDetails auction : auctions) {
                }
            }

        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            OpenHelperManager.releaseHelper();
        }

        return auctions;

    }

    public void initViews(View rootView) {

        Toolbar toolbar = (Toolbar) activity.findViewById(in.evrolor.activity.R.id.toolbarHeader);
        activity.setSupportActionBar(toolbar);

        TextView balance = (TextView) toolbar.findViewById(in.evrolor.activity.R.id.current_balance);
        TextView balance_value = (TextView) toolbar.findViewById(in.evrolor.activity.R.id.current_balance_value);
        TextView notification = (TextView) toolbar.findViewById(in.evrolor.activity.R.id.notification);

        balance.setVisibility(View.GONE);
        notification.setVisibility(View.GONE);
        balance_value.setVisibility(View.GONE);

        autoCompleteSearch = (AutoCompleteTextView) rootView.findViewById(in.evrolor.activity.R.id.mAutoSearch);
        clearButton = (Button) rootView.findViewById(in.evrolor.activity.R.id.clearButton);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears only the typed text; the adapter and its dealer list are left as they
                // are.
                autoCompleteSearch.setText("");

            }
        });


        // Order matters: setupAutoComplete reads dealers, which this call fills. The return value
        // of this call is not used.
        loadDealersFromDb();
        setupAutoComplete();


    }
}
