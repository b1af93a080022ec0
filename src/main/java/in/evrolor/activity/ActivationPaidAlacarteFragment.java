/*
 * Lets paid add-on packs be chosen and priced before payment. On first creation it loads the
 * add-on list for the current package, VC and STB numbers and zone (later view rebuilds reuse it)
 * and notes any packs the list flags as already present. Continue joins the checked packs into
 * code, name and code|price strings on the activity, then either asks the server for the add-on
 * amount (zone code 30 with a selection) or goes straight to the kitty check, which stores the
 * kitty amount and opens ActivationPaymentFragment. Each task shows the progress box and disables
 * Continue while it runs.
 */
package in.evrolor.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.component.InstEntChannelAdapter;
import in.evrolor.library.GenActionBarActivity;
import in.evrolor.model.AlacarteDetails;
import in.evrolor.model.GeographyDetails;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.services.ActivationSoapHelper;
import in.evrolor.utilities.ApplicationProperties;

import java.util.ArrayList;

public class ActivationPaidAlacarteFragment extends Fragment {
    private Button continueButton;
    private ActivationActivity mActivationActivity;
    private ArrayList<OfferPackageDetail> alacarteArrList;
    private ListView alacarteListView;
    /**
     * Set only when PaidAlacarteAmountTask returns details; the other Continue path resets it to
     * null so details from an earlier attempt are not passed to the payment screen.
     */
    private AlacarteDetails mAlacarteDetailsObj = null;
    private TextView noteTextView;

    public ActivationPaidAlacarteFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be ActivationActivity or this cast throws; every task here reads and
        // writes shared state through this reference.
        mActivationActivity = (ActivationActivity) getActivity();
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_activation_sel_alacarte, container, false);
        alacarteListView = (ListView) view.findViewById(R.id.alacarteListView);
        continueButton = (Button) view.findViewById(R.id.continueButton);
        Button backButton = (Button) view.findViewById(R.id.backButton);
        noteTextView = (TextView) view.findViewById(R.id.noteTextView);
        InstrumentationCallbacks.setOnClickListenerCalled(continueButton, new Button.OnClickListener() {
            public void onClick(View v) {
                mActivationActivity.alaCarteCodeWithPriceList="";
                // Index 0 holds codes, 1 names and 2 code|price pairs; the call also overwrites
                // alaAmount, which the total below depends on, so it has to run first.
                String alaCarteArr[] = getSelectedAlacarte();
                mActivationActivity.alaCarteCodeList = alaCarteArr[0];
                mActivationActivity.alaCarteNameList = alaCarteArr[1];
                mActivationActivity.alaCarteCodeWithPriceList = alaCarteArr[2];
                Log.i("alaCartePriceList", " mActivationActivity.alaCarteCodeWithPriceList==" + mActivationActivity.alaCarteCodeWithPriceList);



                // Example: activation 500, subscription 300 and checked packs priced 50 and 25
                // give alaAmount 75 and a total of 875. This total is used only on the else
                // branch; the zone-30 path recomputes it from the server's amount.
                int totalCharge =  mActivationActivity.activationChargeNet +
                        mActivationActivity.subscriptionChargeNet + mActivationActivity.alaAmount;

                // An empty code|price string means nothing was checked, so zone 30 with no
                // selection skips the amount request.
                if(mActivationActivity.subsActivationItems.getZoneCode()==30 && !mActivationActivity.alaCarteCodeWithPriceList.equalsIgnoreCase("")) {
                    new PaidAlacarteAmountTask().execute();
                } else {
                    mAlacarteDetailsObj = null;
                    new KittyCheckTask().execute(totalCharge);
                }
            }
        });

        InstrumentationCallbacks.setOnClickListenerCalled(backButton, new Button.OnClickListener() {
            public void onClick(View v) {
                goBack();
            }
        });

        // String arguments in the order getPaidAlacarteList takes them: package id, VC number, STB
        // number, zone code, scheme id and the getInsState value, with the numbers turned into
        // text through +"".
        if(alacarteArrList==null) {
            new AlacarteDataTask().execute(mActivationActivity.subsActivationItems.getOfferPackageID()+"",mActivationActivity.subsActivationItems.getVcNo(),mActivationActivity.subsActivationItems.getStbNo(),mActivationActivity.subsActivationItems.getZoneCode()+"",mActivationActivity.subsActivationItems.getSchemeID()+"",mActivationActivity.subsActivationMaster.getInsState());
        } else {
            populateChannels();
        }

        return view;
    }

    private void populateChannels() {

        final InstEntChannelAdapter alacarteAdapter = new InstEntChannelAdapter(mActivationActivity, alacarteArrList);
        alacarteListView.setAdapter(alacarteAdapter);

        // The handler changes no item's checked flag; it only makes the list rebind its rows from
        // the current items.
        InstrumentationCallbacks.setOnItemClickListenerCalled(alacarteListView, new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                alacarteAdapter.notifyDataSetInvalidated();
            }
        });
    }

    /**
     * Walks every item and appends each checked one, adding a comma before it once the code list
     * is non-empty. Example: checked X1 (N1, 50) and X3 (N3, 25) with X2 unchecked give "X1,X3",
     * "N1,N3", "X1|50,X3|25" and alaAmount 75. A null or empty list returns three empty strings
     * and sets alaAmount to 0.
     */
    private String[] getSelectedAlacarte() {
        String alacarteNameList = "";
        String alacarteCodeList = "";
        String alacartePriceList = "";
        int totalAmount = 0;
        String alacarteArr[] = {alacarteCodeList, alacarteNameList, alacartePriceList};

        if (alacarteArrList != null && alacarteArrList.size() > 0) {

            for (int i = 0; i < alacarteArrList.size(); i++) {
                Log.i("in forloop", "is checked==" + alacarteArrList.get(i).isChecked());
                if (alacarteArrList.get(i).isChecked()) {
                    if (!alacarteArr[0].equalsIgnoreCase("")) {
                        alacarteArr[0] += ",";
                        alacarteArr[1] += ",";
                        alacarteArr[2] += ",";
                    }
                    alacarteArr[0] += alacarteArrList.get(i).getSwPackageCodeZT();
                    alacarteArr[1] += alacarteArrList.get(i).getOfferPackageName();
                    alacarteArr[2] += alacarteArrList.get(i).getSwPackageCodeZT() + "|" + alacarteArrList.get(i).getPrice();
                    totalAmount += alacarteArrList.get(i).getPrice();
                }
            }
        }
        mActivationActivity.alaAmount = totalAmount;

        Log.d("mActivationActivity.alaAmount", "" + mActivationActivity.alaAmount);

        return alacarteArr;
    }

    /**
     * Pops the last back-stack transaction, returning to the fragment this one replaced.
     */
    protected void goBack() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    class AlacarteDataTask extends AsyncTask<String, Void, Void> {

        private boolean isError;
        private String errorStr;
        /**
         * Names of the packs the server flags with isAlaCarteExists, joined with a comma and space
         * and shown in the note under the list.
         */
        private String checkedAlacarte = "";

        @Override
        protected void onPreExecute() {
            ((ActivationActivity)getActivity()).showProgressBar(true);
            // Continue stays disabled until the list has loaded or failed, so a selection is never
            // built from a list that is still loading.
            continueButton.setEnabled(false);
        }

        @Override
        protected Void doInBackground(String... params) {
            ActivationSoapHelper activationSoapHelper = new ActivationSoapHelper();
            try {
                alacarteArrList = activationSoapHelper.getPaidAlacarteList(params[0], params[1], params[2], params[3], params[4], params[5], ApplicationProperties.getInstance().SWITCH_APP);

                for(int i=0;i<alacarteArrList.size();i++) {
                    // The first flagged name starts the string and later ones are appended after
                    // ", ", so A then B gives "A, B".
                    if(alacarteArrList.get(i).isAlaCarteExists() && checkedAlacarte.equalsIgnoreCase("")) {
                        checkedAlacarte = alacarteArrList.get(i).getOfferPackageName();
                    } else if(alacarteArrList.get(i).isAlaCarteExists() && !checkedAlacarte.equalsIgnoreCase("")) {
                        checkedAlacarte += ", " + alacarteArrList.get(i).getOfferPackageName();
                    }
                }

            } catch (Exception ex) {
                isError = true;
                errorStr = ex.getMessage();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // On error the list is not shown, yet the progress box still hides and Continue is
            // re-enabled; getSelectedAlacarte then sees a null list and yields empty strings with
            // alaAmount 0.
            if (isError) {
                ((GenActionBarActivity) getActivity()).showAlert(errorStr);
            } else {
                populateChannels();
                if (!checkedAlacarte.equalsIgnoreCase("")) {
                    noteTextView.setVisibility(View.VISIBLE);
                    noteTextView.setText("If you do not wish to take " + checkedAlacarte + " Add-On Pack(s) then de-select.");
                } else {
                    noteTextView.setVisibility(View.GONE);
                }
            }
            ((ActivationActivity)getActivity()).showProgressBar(false);
            continueButton.setEnabled(true);
        }
    }



    /**
     * Sends the code|price list and the offer package id and returns the server's AlacarteDetails,
     * or null when the call throws.
     */
    class PaidAlacarteAmountTask extends AsyncTask<Void, Void, AlacarteDetails> {
        GeographyDetails mGeographyDetails;

        private boolean isError;
        private String errorStr;
        @Override
        protected void onPreExecute() {
            mActivationActivity.showProgressBar(true);
            continueButton.setEnabled(false);
        }

        @Override
        protected AlacarteDetails doInBackground(Void... params) {
            ActivationSoapHelper activationSoapHelper = new ActivationSoapHelper();
            AlacarteDetails mAlacarteDetails = null;
            try {
                mAlacarteDetails = activationSoapHelper.getPaidAlacarteAmount(mActivationActivity.alaCarteCodeWithPriceList, mActivationActivity.subsActivationItems.getOfferPackageID());

            } catch (Exception ex) {
                isError = true;
                errorStr = ex.getMessage();
            }

            return mAlacarteDetails;
        }

        @Override
        protected void onPostExecute(final AlacarteDetails alacarteDetails) {
            mActivationActivity.showProgressBar(false);
            continueButton.setEnabled(true);
            if (isError) {
                ((GenActionBarActivity) getActivity()).showAlert(errorStr);
            } else {
                // A null result without an error leaves the screen as it is, with no kitty check
                // and no navigation.
                if(alacarteDetails!=null) {
                    mAlacarteDetailsObj = alacarteDetails;

                    // Uses the server's all-add-on amount in place of alaAmount: activation 500,
                    // subscription 300 and a returned 80 give 880.
                    int totalCharge =  mActivationActivity.activationChargeNet +
                            mActivationActivity.subscriptionChargeNet + alacarteDetails.getAllAlacarteAmnt();
                    new KittyCheckTask().execute(totalCharge);
                }
            }
        }
    }

    /**
     * Sends the VC number, the total passed in params[0] and the voucher number, and stores the
     * returned kitty amount on the activity.
     */
    class KittyCheckTask extends AsyncTask<Integer, Void, Void> {
        GeographyDetails mGeographyDetails;

        private boolean isError;
        private String errorStr;
        @Override
        protected void onPreExecute() {
            mActivationActivity.showProgressBar(true);
            continueButton.setEnabled(false);
        }

        @Override
        protected Void doInBackground(Integer... params) {
            ActivationSoapHelper activationSoapHelper = new ActivationSoapHelper();
            try {
                mActivationActivity.accountKittyAmnt = activationSoapHelper.checkKityAmount(mActivationActivity.subsActivationItems.getVcNo(), params[0], mActivationActivity.subsActivationItems.getVoucherNumber());
            } catch (Exception ex) {
                isError = true;
                errorStr = ex.getMessage();
            }

            return null;
        }

        @Override
        protected void onPostExecute(final Void param) {
            if (isError) {
                ((GenActionBarActivity) getActivity()).showAlert(errorStr);
            } else {
                Fragment frag = new ActivationPaymentFragment();
                // AlacarteDetails is attached only after the zone-30 amount request succeeded;
                // otherwise the payment fragment gets no arguments. putSerializable needs the
                // object to be Serializable.
                if(mActivationActivity.subsActivationItems.getZoneCode()==30 && mAlacarteDetailsObj!=null) {
                    Bundle args = new Bundle();
                    args.putSerializable("AlacarteDetails", mAlacarteDetailsObj);
                    frag.setArguments(args);
                }
                FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                        .beginTransaction();

                transaction.replace(R.id.container, frag, "Payment");
                // Added to the back stack so Back returns to this add-on list, which is reused
                // from the fragment rather than loaded again.
                transaction.addToBackStack(null);
                transaction.commit();
            }

            // Runs on both the error and the success path, so the progress box always hides and
            // Continue can be pressed again.
            mActivationActivity.showProgressBar(false);
            continueButton.setEnabled(true);
        }
    }
}
