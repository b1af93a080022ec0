/*
 * Runs the activation flow: onCreate starts AppDynamics instrumentation, creates the shared
 * ActivationMaster and ActivationItems objects seeded with the logged-in user's id and type, and
 * puts an ActivationOfferFragment in the container. That fragment fetches acquisition offers on a
 * background task, lists them, and on a tap records the chosen offer id on the activity and moves
 * to the offer details screen. Fragments in the same package read and write this activity's
 * protected and package fields, so those fields carry the charges, add-on lists and kitty amount
 * between screens.
 */
package in.evrolor.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.appdynamics.eumagent.runtime.AgentConfiguration;
import com.appdynamics.eumagent.runtime.Instrumentation;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.component.ActivationOfferAdapter;
import in.evrolor.library.GenActionBarActivity;
import in.evrolor.model.ActivationItems;
import in.evrolor.model.ActivationMaster;
import in.evrolor.model.OfferType;
import in.evrolor.services.ActivationSoapHelper;
import in.evrolor.services.LoginServices;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Configuration;
import in.evrolor.utilities.CustomException;

import java.util.ArrayList;

public class ActivationActivity extends GenActionBarActivity {
    /**
     * ActivationPaidAlacarteFragment sums the net activation and subscription charges with
     * alaAmount into the total sent to the kitty check; alaAmount is overwritten each time that
     * fragment collects the selection.
     */
    protected int activationChargeNet, subscriptionChargeNet, alaAmount;
    /**
     * Comma-joined lists filled in by ActivationPaidAlacarteFragment; only
     * alaCarteCodeWithPriceList starts as an empty string, while the other two stay null until a
     * selection is collected.
     */
    protected String alaCarteNameList, alaCarteCodeList, alaCarteCodeWithPriceList;

    protected int additionalPackageCount, freeAlaCarteCount, additionalZonalPackageCount;
    /**
     * Package-private so the nested fragment and the other fragments of this package can set and
     * read the offer, login and item details directly on the hosting activity.
     */
    ActivationMaster subsActivationMaster;
    ActivationItems subsActivationItems;
    protected String hwVoucherCode;
    private LinearLayout loadProgressBarBox;
    public String packagesID = "";
    /**
     * Written by the paid add-on fragment's kitty check from the checkKityAmount result; the
     * assignment is skipped when that call throws.
     */
    public int accountKittyAmnt;

    public ActivationActivity() {
        // Required empty public constructor
        alaCarteCodeWithPriceList = "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activation);
        targetActivity = BaseActivity.class;

        // A failure to start instrumentation is only logged; the screen still builds without
        // monitoring.
        try {
            AgentConfiguration config = AgentConfiguration.builder()
                    .withContext(this) // Mandatory Parameter
                    .withAppKey(Configuration.dynamicAppAnalayticKey)
                    .withCollectorURL(Configuration.collectorUrl)
                    .build();
            Instrumentation.start(config);
        } catch (Exception e) {

            e.printStackTrace();
        }

        subsActivationMaster = new ActivationMaster();
        subsActivationItems = new ActivationItems();

        subsActivationMaster.setLoginId(LoginServices.getUserId(this));
        subsActivationMaster.setDealerType(LoginServices.getUserType(this));

        loadProgressBarBox = (LinearLayout) findViewById(R.id.loadProgressBarBox);

        // On recreation the fragment manager restores the fragment already in the container, so
        // adding one again would stack a second offer list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new ActivationOfferFragment()).commit();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Removes every item before the superclass hook runs, so this screen keeps none of the
        // items an earlier menu inflation added.
        menu.clear();
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * isVisible is boxed, so passing null throws on unboxing; GONE also removes the box from
     * layout rather than only hiding it.
     */
    void showProgressBar(Boolean isVisible) {
        if (isVisible) {
            loadProgressBarBox.setVisibility(View.VISIBLE);
        } else {
            loadProgressBarBox.setVisibility(View.GONE);
        }
    }

    /**
     * Fragment listing the acquisition offers available to the dealer.
     */
    public static class ActivationOfferFragment extends Fragment {
        private ListView offerListView;
        /**
         * Kept on the fragment instance, so when the view is rebuilt after returning from the back
         * stack the cached offers are shown without a new request.
         */
        private ArrayList<OfferType> offerTypeArrList;


        public ActivationOfferFragment() {
            // Required empty public constructor
        }


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            View view = inflater.inflate(R.layout.fragment_activation_offer, container, false);

            offerListView = (ListView) view.findViewById(R.id.offerListView);
            Log.d("offerListView", offerListView != null ? "not null" : "null");
            if (offerTypeArrList == null) {
                new PackageDataTask().execute();
            } else {
                populateOffers();
            }

            return view;
        }

        public void populateOffers() {
            ActivationOfferAdapter offerAdapter = new ActivationOfferAdapter(getActivity(), offerTypeArrList);
            offerListView.setAdapter(offerAdapter);
            // A tap stores the offer id on the activity's ActivationMaster, passes the offer
            // description as "offerTitle", and replaces this list with the details fragment on the
            // back stack, so Back returns here with the list intact.
            InstrumentationCallbacks.setOnItemClickListenerCalled(offerListView, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    ((ActivationActivity)getActivity()).subsActivationMaster.setOfferID(offerTypeArrList.get(position).getOfferID());
                    Bundle args = new Bundle();
                    args.putString("offerTitle", offerTypeArrList.get(position).getOfferDesc());
                    Fragment frag = new ActivationSelOfferDetailsFragment();
                    frag.setArguments(args);
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                            .beginTransaction();
                    transaction.replace(R.id.container, frag, "ChooseOfferDetails");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            });
        }

        /**
         * Inner class that writes offerTypeArrList on the background thread; the list is read only
         * in onPostExecute on the main thread. Both exception branches set the same error flag and
         * keep the exception message.
         */
        class PackageDataTask extends AsyncTask<Void, Void, Void> {

            private boolean isError;
            private String errorStr;

            @Override
            protected void onPreExecute() {
                ((ActivationActivity)getActivity()).showProgressBar(true);
            }

            @Override
            protected Void doInBackground(Void... params) {
                ActivationSoapHelper _activationSoapHelper = new ActivationSoapHelper();

                try {
                    offerTypeArrList = _activationSoapHelper.getAcquisitionOffers(LoginServices.getUserId(getActivity()), ApplicationProperties.getInstance().SWITCH_APP);
                } catch (CustomException ce) {
                    isError = true;
                    errorStr = ce.getMessage();
                } catch (Exception ex) {
                    isError = true;
                    errorStr = ex.getMessage();
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // The fragment can be detached before the request finishes; returning early avoids
                // casting or touching a missing activity and its views.
                if (getActivity() == null) {
                    return;
                }
                // The error path ends at showAlertAndFinish, and the offers are never populated.
                if (isError) {
                    ((GenActionBarActivity) getActivity()).showAlertAndFinish(errorStr);
                } else {
                    populateOffers();
                    ((ActivationActivity)getActivity()).showProgressBar(false);
                }
            }
        }
    }

    public boolean emailValidate(String email) {
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
