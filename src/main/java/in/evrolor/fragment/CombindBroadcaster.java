/*
 * Fetches the paid broadcaster bouquets that suit one installation, lists them for the user to
 * pick, and on Continue either passes the picks to a follow-up fragment or submits an installation
 * request. initControl reads the installation, location and scheme data from the fragment
 * arguments, wires both buttons and starts background loads for the bouquet list and the
 * subscription amount. The list adapter reports each checkbox change to clickToModify, which keeps
 * selecetdBroadcasterPack in step with the list. The Continue handler sums that selection, applies
 * checks chosen by schemeID, and may first run a swap-validation task. Paths that pass their
 * checks end in SingleAlacartePackage or InsertInstallationRequestDataTask.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.activity.NewAdsOnsScreenActivity;
import in.evrolor.activity.R;
import in.evrolor.component.InstPaidAlacarteAdapter_New;
import in.evrolor.model.AllowPackSelection;
import in.evrolor.model.GDInstallation;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.InstPackageDetails;
import in.evrolor.model.InstSelectedAlacartePackDetails;
import in.evrolor.model.IsBindFreeMAP;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.PackageSwap;
import in.evrolor.services.InstallationRequest;
import in.evrolor.services.RechargeService;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.CustomException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Implements the adapter's ClickToModify callback so that populateChannels can register this
 * fragment through initilizeInterface and receive every check or uncheck from the list rows.
 */
public class CombindBroadcaster extends BaseContainerFragment implements
        InstPaidAlacarteAdapter_New.ClickToModify {

    /**
     * Inflated once and kept, so a later onCreateView call on the same instance returns the same
     * view. In that case it neither inflates again nor reruns initControl, and any loaded list and
     * current selection survive.
     */
    private View mView;
    /**
     * The first four counts are copied from the installation only when its connection type parses
     * to 29 and its parent old-regime flag is 1; otherwise they stay 0. childChannelCount goes to
     * the adapter, and SingleAlacartePackage adds the selection size to it.
     */
    public int childChannelCount = 0, parentChannelCount = 0,
            parentOldReguime = 0, parentSchemeID = 0;
    /**
     * Comma-joined ids of the checked bouquets without a prefix and without a trailing comma, e.g.
     * "12,34". The swap tasks take this form, while alacarteAddons holds the same ids as
     * "AP:12,34".
     */
    String alacarteList = "";
    /**
     * Filled by populateChannels with the mandatory bouquets first and the optional ones after
     * them, each group sorted by name. The adapter is built over this same list object.
     */
    ArrayList<OfferPackageDetail> paidAlacarteList = new ArrayList<>();

    /**
     * The user's current picks, kept in step by clickToModify. Continue sums their prices into
     * amount, and SingleAlacartePackage forwards the list under the key
     * "selectedBbroadcasterPack".
     */
    ArrayList<OfferPackageDetail> selecetdBroadcasterPack = new ArrayList<>();

    private boolean isadvancechangereqflag = false;

    /**
     * Starts true and onResume sets it to true again. While it is true, every Continue path that
     * passes its checks opens the next fragment through SingleAlacartePackage and does not run
     * InsertInstallationRequestDataTask.
     */
    private boolean isSingleAlacartereqflag = true;
    /**
     * Read from the "subscriberSchemeID" argument. It picks which checks Continue applies and is
     * the argument to GetSubscriptionAmntDataTask and to both swap service calls.
     * PaidAlacarteListDataTask uses the installation's scheme code, not this field.
     */
    private int schemeID = 0;
    /**
     * selectedPaidAlacartePackList is rebuilt on every Continue click from the first element of
     * getSelectedChannelList, with "AP:" in front.
     */
    private String selectedPopularHdcomaSepStr = "",
            selectedEntAlacartePackList = "", selectedPaidAlacartePackList = "";
    private String selectedRgnAddOnPackList = "";
    /**
     * Both are read from the arguments in initControl. Later steps call their methods directly, so
     * the arguments are expected to carry "GEOLOCATION" and "CUSTOMER_INFO".
     */
    private GeoLocation geoLocation = null;
    private GDInstallation mGdInstallation = null;
    private String selectedRgnAddOnWithEntPackList = "";
    /**
     * countEntPack comes from the arguments. countPaidAlacartePack is parsed from the count that
     * getSelectedChannelList returns, and is 0 when nothing is checked.
     */
    private int countEntPack = 0, countPaidAlacartePack = 0;
    private String alacarteAddons = "";
    /**
     * From the "Flag" argument. For scheme 531, a value of 1 sends the selection through
     * SwapPackageDataTask and skips the three-pack check; a value of 0 applies that check.
     */
    private int swapFlag = 0;
    /**
     * Stays 0.0 until GetSubscriptionAmntDataTask returns a non-blank result, which is then parsed
     * into it.
     */
    private float schemePrice = (float) 0.0;
    /**
     * The whole-number part of the summed bouquet prices. It is recomputed on each Continue click
     * and sent as a string to InsertInstallationRequestDataTask.
     */
    private int amount = 0;
    private String taxMessage = "";
    private NewAdsOnsScreenActivity mBaseActivity;
    /**
     * Passed as the exclusion-list argument to each of the three bouquet-list service calls, and
     * forwarded to the next fragment under the same name.
     */
    private String excludeListhdregionalstr = "";
    private int isTAXDisplayFlag = 0, langZoneID;
    /**
     * Replaced by a new list on every Continue click. It holds one HD entry when the installation
     * has a positive HD regional add-on id, and is empty otherwise.
     */
    private ArrayList<InstSelectedAlacartePackDetails> InstSelectedAlacartePackDetails = null;
    private InstPaidAlacarteAdapter_New channelAdapter;
    private ListView channelBlock;
    private LinearLayout loadProgressBarBox, layoutTax;
    private TextView lblNewPackInfo, txtTaxLabel;
    private Button btnContinue;
    private TableRow advanceRequestLayout;
    private RadioGroup radioAdvanceRequest;
    private Bundle mBundle;

    /**
     * Kept in a field so that onDestroy can cancel the list load. The other tasks are started
     * without being stored.
     */
    private PaidAlacarteListDataTask mPaidAlacarteListDataTask = null;
    private IsBindFreeMAP mIsBindFreeMAP = null;
    private InstPackageDetails customer_scheme = null;
    private String offerName;

    /**
     * Builds a new fragment on every call. Nothing is cached, so each caller gets a separate
     * instance with its own state.
     */
    public static synchronized CombindBroadcaster getInstance() {
        return new CombindBroadcaster();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a NewAdsOnsScreenActivity; any other activity makes this cast throw a
        // ClassCastException during attach.
        mBaseActivity = (NewAdsOnsScreenActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the views and runs initControl only when no view exists yet, so the button
        // listeners and background loads are set up once per instance.
        if (mView == null) {
            mView = inflater.inflate(R.layout.all_addons, container, false);
            channelBlock = (ListView) mView.findViewById(R.id.channelBlock);
            loadProgressBarBox = (LinearLayout) mView.findViewById(R.id.loadProgressBarBox);
            lblNewPackInfo = (TextView) mView.findViewById(R.id.lblNewPackInfo);
            btnContinue = (Button) mView.findViewById(R.id.btnContinue);
            advanceRequestLayout = (TableRow)mView.findViewById(R.id.advanceRequestLayout);
            radioAdvanceRequest = (RadioGroup)mView.findViewById(R.id.radioAdvanceRequest);
            layoutTax = (LinearLayout) mView.findViewById(R.id.layoutTax);
            txtTaxLabel = (TextView) mView.findViewById(R.id.txtTaxLabel);
            lblNewPackInfo.setText("Select Broadcast Bouquet(s)");
            btnContinue.setText(getResources().getString(R.string.add_on_channel_heading));
            // Runs after every view field is bound, because initControl sets listeners on
            // btnContinue and changes the visibility of layoutTax.
            initControl();
        }

        return mView;
    }

    private void initControl() {

        // The argument Bundle itself is kept. SingleAlacartePackage later writes into this same
        // object and hands it to the next fragment as that fragment's arguments.
        mBundle = getArguments();

        // Any exception while reading the arguments is swallowed, and the fields not yet read keep
        // their defaults. For example, if getConnectionType returns non-numeric text, parseInt
        // throws and customer_scheme, schemeID, swapFlag and the fields after them stay at their
        // initial values.
        try {
            if (mBundle != null) {
                geoLocation = (GeoLocation) mBundle.getSerializable("GEOLOCATION");
                mGdInstallation = (GDInstallation) mBundle
                        .getSerializable("CUSTOMER_INFO");
                 // parseInt runs only after the null check, thanks to short-circuit evaluation.
                 // The connection type must hold digits for this test to pass.
                 if (mGdInstallation != null && Integer.parseInt(mGdInstallation.getConnectionType()) == 29 && mGdInstallation.getIsParentOldReguime() == 1) {
                    childChannelCount = mGdInstallation.getChildChannelCount();
                    parentChannelCount = mGdInstallation.getParentChannelCount();
                    parentOldReguime = mGdInstallation.getIsParentOldReguime();
                    parentSchemeID = mGdInstallation.getParentSchemeID();
                }
                customer_scheme = (InstPackageDetails)mBundle.getSerializable("CUSTOMER_SCHEME");
                // Each read supplies a default (0 or ""), so a missing key leaves a neutral value
                // instead of throwing.
                isTAXDisplayFlag = mBundle.getInt("isTAXDisplayFlag", 0);
                taxMessage = mBundle.getString("taxMessage", "");
                schemeID = mBundle.getInt("subscriberSchemeID", 0);
                langZoneID = mBundle.getInt("langZoneID", 0);
                countEntPack = mBundle.getInt("countEntPack", 0);
                swapFlag = mBundle.getInt("Flag", 0);
                offerName = mBundle.getString("offerName","");
                mIsBindFreeMAP = (IsBindFreeMAP)mBundle.getSerializable("IsBindFreeMAP");
            }
        } catch (Exception e) {

        }
        InstrumentationCallbacks.setOnClickListenerCalled(btnContinue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both strings are cleared first so that an empty selection on this click does not
                // reuse ids from an earlier click.
                alacarteAddons = "";
                alacarteList = "";
                String[] temp = null;
                try {
                    // If mGdInstallation is null, this call throws, the catch below logs the
                    // error, and temp stays null. The next block then fails on temp[0], and that
                    // failure is swallowed.
                    if (mGdInstallation.getAllowPackSelectionList() != null && mGdInstallation.getAllowPackSelectionList().size() > 0) {

                        if (mGdInstallation.getAllowPackSelectionList() != null) {
                            int i = 0;
                            for (i = 0; i < mGdInstallation.getAllowPackSelectionList().size(); i++) {

                                if (((AllowPackSelection) mGdInstallation.getAllowPackSelectionList().get(i)).getSectionName().equalsIgnoreCase("PP")) {
                                    break;
                                }
                            }
                        }
                    }

                    // Returns a two-element array: the checked ids, each followed by a comma, and
                    // the count as text. With nothing checked it returns {"", ""}, and the length
                    // test still passes.
                    temp = getSelectedChannelList();
                    if (temp != null && temp.length > 0) {
                        alacarteAddons = temp[0];
                        // Removes the single trailing comma, e.g. "12,34," becomes "12,34" and
                        // then "AP:12,34". With an empty selection the string stays "" and
                        // alacarteAddons becomes "AP:".
                        if (alacarteAddons.endsWith(",")) {
                            alacarteAddons = alacarteAddons.substring(0, alacarteAddons.length() - 1);
                        }

                        alacarteList = alacarteAddons;
                        alacarteAddons = "AP:" + alacarteAddons;

                    }
                    getSelectPackList();
                }catch (Exception e){
                        e.printStackTrace();
                    }

                try {
                    // Unlike alacarteAddons, this keeps the trailing comma, e.g. "AP:12,34,". When
                    // nothing is selected temp[1] is "" and the count is set to 0.
                    selectedPaidAlacartePackList = "AP:" + temp[0];
                    // An empty count string is mapped to 0 before parsing, because
                    // Integer.parseInt("") would throw and skip the assignment.
                    countPaidAlacartePack = temp[1].isEmpty() ? 0 : Integer.parseInt(temp[1]);
                } catch (Exception e) {

                }

                try {
                    // A new list is built on each click, so entries from an earlier click are not
                    // carried forward.
                    InstSelectedAlacartePackDetails = new ArrayList<>();


                    // The HD regional add-on is added as a separate entry with add-on type "HD",
                    // using the add-on id as the package code and the price already stored on the
                    // installation.
                    if (mGdInstallation.getHdRegionalAddOnID() > 0) {
                        InstSelectedAlacartePackDetails mInstSelectedAlacartePackDetails = new InstSelectedAlacartePackDetails();

                        mInstSelectedAlacartePackDetails.setOfferPackageName("");
                        mInstSelectedAlacartePackDetails.setSwPackageCodeZT(mGdInstallation.getHdRegionalAddOnID());
                        mInstSelectedAlacartePackDetails.setPrice(mGdInstallation.getSelectedHdReginoalAddonPrice());
                        mInstSelectedAlacartePackDetails.setPackageType("");
                        mInstSelectedAlacartePackDetails.setAlaCarteType("");
                        mInstSelectedAlacartePackDetails.setAddOnType("HD");
                        InstSelectedAlacartePackDetails.add(mInstSelectedAlacartePackDetails);
                    }




                    // For scheme 531 the check applies only when at least one bouquet is checked
                    // and swapFlag is 0. For example, countEntPack 2 with one checked bouquet
                    // shows the alert and returns before any amount is computed or any request is
                    // sent.
                    if (schemeID == 531) {
                        if (countPaidAlacartePack > 0) {
                            if (countEntPack < 3 && swapFlag == 0) {
                                mBaseActivity.showAlert("Please go back and select at least three Entertainment Add-On Pack(s).");
                                return;
                            }
                        }
                    }

                    // The sum covers every entry in selecetdBroadcasterPack. The count from
                    // getSelectedChannelList includes only entries whose isChecked is true.
                    amount = 0;
                    double totalPrice = 0;
                    if (selecetdBroadcasterPack != null) {
                        for (int i = 0; i < selecetdBroadcasterPack.size(); i++) {
                            // The running total is kept as a double and cast to int once at the
                            // end. For example, 19.5 and 19.5 give 39.
                            totalPrice += selecetdBroadcasterPack.get(i).getPrice();


                        }

                    }
                    amount = (int) totalPrice;
                    // Adjusts the installation's request amount for the IDU offer. With "1" the
                    // discount is subtracted and, when available, the install-by-customer amount
                    // is added; with "2" the discount is added. For example, 500 with a discount
                    // of 100 under "1" and no customer amount gives 400. The result is used only
                    // by the kitty check below.
                    float requestAmount = mGdInstallation.getReqAmount();
                    if(mGdInstallation.isIDUOfferSelected().equalsIgnoreCase("1")){
                        requestAmount = requestAmount - (float) mGdInstallation.getIDUOfferDiscount();
                        if(mGdInstallation.isISInstlByCustAvlbl())
                            requestAmount = requestAmount + (float) mGdInstallation.getISInstlByCustAmount();
                    }else if(mGdInstallation.isIDUOfferSelected().equalsIgnoreCase("2")){
                        requestAmount = requestAmount + (float) mGdInstallation.getIDUOfferDiscount();
                    }

                    // Scheme 531 goes to the package-swap check when swapFlag is 1, and straight
                    // to the next step otherwise.
                    if (schemeID == 531) {

                        if (swapFlag == 1) {
                            if (mBaseActivity.checkInternet())
                                new SwapPackageDataTask().execute(alacarteList);
                            else
                                mBaseActivity
                                        .showAlert(getString(R.string.no_internet));
                        } else {
                            if (isSingleAlacartereqflag) {
                                SingleAlacartePackage();
                            } else {

                                if (mBaseActivity.checkInternet())
                                    new InsertInstallationRequestDataTask().execute(alacarteAddons, "" + amount);
                                else
                                    mBaseActivity
                                            .showAlert(getString(R.string.no_internet));
                            }
                        }
                    } else if (schemeID == 530) {
                        // For scheme 530 a total below 50 asks for confirmation first. For
                        // example, prices 24.9 and 24.9 sum to 49.8, amount becomes 49 and the
                        // dialog appears; its Yes button continues the same way.
                        if (amount < 50) {
                            freedomOfferAlert();
                        } else {
                            if (isSingleAlacartereqflag) {
                                SingleAlacartePackage();
                            } else {

                                if (mBaseActivity.checkInternet())
                                    new InsertInstallationRequestDataTask().execute(alacarteAddons, "" + amount);
                                else
                                    mBaseActivity
                                            .showAlert(getString(R.string.no_internet));
                            }
                        }
                    } else if (((schemeID == 670 || schemeID == 715 || schemeID == 716 || schemeID == 721)
                            && ((mGdInstallation.getExcludeKittyValidate() == 0
                            && mGdInstallation.getKittyAmount() < amount + requestAmount
                            + mGdInstallation.getSelectedHdReginoalAddonPrice())))) {
                            // Shown only for schemes 670, 715, 716 and 721 when the kitty check is
                            // not excluded and the balance is below the total. For example, kitty
                            // 600 with amount 150, requestAmount 400 and HD price 100 needs 650,
                            // so this alert shows. When the balance is enough, the chain falls
                            // through to the final else.
                            mBaseActivity.showAlert("Not Sufficient Kitty Amount!!. Kitty Amount" +
                                            " to be Submitted is Rs." +
                                            (requestAmount + amount +
                                                    mGdInstallation.getSelectedHdReginoalAddonPrice()) +
                                            " and current Kitty balance is Rs." +
                                            mGdInstallation.getKittyAmount()
                            );
                    } else if (schemeID == 586 || schemeID == 587 || schemeID == 588 || schemeID == 589 ||
                            schemeID == 590 || schemeID == 601) {
                        // These schemes send the unprefixed id list through SchemeSwapDataTask,
                        // which confirms or continues once the server replies.
                        if (mBaseActivity.checkInternet())
                            new SchemeSwapDataTask().execute(alacarteList);
                        else
                            mBaseActivity
                                    .showAlert(getString(R.string.no_internet));
                    } else {
                        // Reached by every scheme not matched above, including the kitty schemes
                        // once their balance check passes.
                        if (isSingleAlacartereqflag) {
                            SingleAlacartePackage();
                        } else {

                            if (mBaseActivity.checkInternet())
                                new InsertInstallationRequestDataTask().execute(alacarteAddons, "" + amount);
                            else
                                mBaseActivity
                                        .showAlert(getString(R.string.no_internet));
                        }
                    }
                } catch (Exception e) {

                    // Failures in the checks or routing are only logged, so the user sees no
                    // message and stays on this screen.
                    e.printStackTrace();

                }
            }
        });

        InstrumentationCallbacks.setOnClickListenerCalled((Button) mView.findViewById(R.id.btnCancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel does the same as the back key, leaving the navigation to the activity.
                mBaseActivity.onBackPressed();
            }
        });

        // The bouquet list loads only when the device is online. Otherwise an alert shows, the
        // list stays empty, and Continue then works with no selection.
        if (mBaseActivity.checkInternet()) {
            mPaidAlacarteListDataTask = new PaidAlacarteListDataTask();
            mPaidAlacarteListDataTask.execute();
        } else {
            mBaseActivity.showAlert(getResources().getString(in.evrolor.library.R.string.net_prob_msg));
        }
        // The tax strip shows the message passed in the arguments only when isTAXDisplayFlag is
        // exactly 1; any other value hides it and clears its text.
        if (isTAXDisplayFlag == 1) {
            layoutTax.setVisibility(View.VISIBLE);
            txtTaxLabel.setText("" + taxMessage);
        } else {
            layoutTax.setVisibility(View.GONE);
            txtTaxLabel.setText("");
        }
        // Starts without a connectivity check. An offline failure comes back as errorStr and is
        // shown as an alert.
        new GetSubscriptionAmntDataTask().execute(new Integer[]{schemeID});
    }

    /**
     * Packs the current state into the same Bundle read in initControl, sets it as the next
     * fragment's arguments and asks the activity to show that fragment. Any keys this fragment
     * received and does not overwrite pass through unchanged.
     */
    private void SingleAlacartePackage() {

        mBundle.putString("alacarteAddons", alacarteAddons);
        mBundle.putString("offerName", offerName);
        mBundle.putInt("amount", amount);
        // The installation's child count is set from the unchanged field plus the selection size.
        // For example, 10 with 3 bouquets gives 13, and pressing Continue again after coming back
        // still gives 13, not 16.
        if (mGdInstallation != null && Integer.parseInt(mGdInstallation.getConnectionType()) == 29 && mGdInstallation.getIsParentOldReguime() == 1) {
            mGdInstallation.setChildChannelCount(childChannelCount + selecetdBroadcasterPack.size());
        }

        mBundle.putSerializable("GEOLOCATION", geoLocation);
        mBundle.putSerializable("CUSTOMER_INFO", mGdInstallation);
        mBundle.putInt("isTAXDisplayFlag", isTAXDisplayFlag);
        mBundle.putString("taxMessage", taxMessage);
        mBundle.putSerializable("CUSTOMER_SCHEME",customer_scheme);
        // The scheme id forwarded here is the installation's scheme code, not the schemeID read
        // from the arguments, so the next fragment receives the installation's value.
        mBundle.putInt("subscriberSchemeID", mGdInstallation.getSchemeCode());
        mBundle.putInt("langZoneID", langZoneID);
        mBundle.putString("excludeListhdregionalstr", excludeListhdregionalstr);

        mBundle.putSerializable("InstSelectedAlacartePackDetails", InstSelectedAlacartePackDetails);
        mBundle.putSerializable("IsBindFreeMAP",mIsBindFreeMAP);

        // The next fragment has to read the selection under this exact key, spelling included.
        mBundle.putSerializable("selectedBbroadcasterPack", selecetdBroadcasterPack);
        FragmentSingleAlacartePackageRequestOption_new mFragmentSingleAlacartePackageRequestOption = new FragmentSingleAlacartePackageRequestOption_new();
        mFragmentSingleAlacartePackageRequestOption.setArguments(mBundle);
        ((NewAdsOnsScreenActivity) getActivity()).showFragment(mFragmentSingleAlacartePackageRequestOption);

    }

    /**
     * Restores the toolbar title, the button label and both flags each time the fragment becomes
     * visible, including when it returns from the next fragment.
     */
    @Override
    public void onResume() {
        super.onResume();
                mBaseActivity.setToolbarContent("Select Broadcast Bouquet(s)");
        isSingleAlacartereqflag = true;
        btnContinue.setText(getResources().getString(R.string.add_on_channel_heading));
        isadvancechangereqflag = false;
    }

    @Override
    public void onDestroy() {
        // Cancels only the list load, with interruption allowed; the task is created only while
        // online, hence the null check.
        if (mPaidAlacarteListDataTask != null)
            mPaidAlacarteListDataTask.cancel(true);
        super.onDestroy();
    }

    /**
     * Fetches the subscription amount for one scheme id in the background. A non-blank reply is
     * parsed into schemePrice, and any failure is shown as an alert.
     */
    class GetSubscriptionAmntDataTask extends AsyncTask<Integer, Void, String> {

        private boolean isError = false;

        private String errorStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(Integer... param) {

            String mList = null;
            InstallationRequest mInstallationRequest = new InstallationRequest();
            try {
                // param[0] is the schemeID passed by initControl. Both exception branches store
                // the message so onPostExecute can show it.
                mList = mInstallationRequest.GetSubscriptionAmount(param[0]);
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }

            return mList;
        }

        @Override
        protected void onPostExecute(String result) {

            if (isError) {

                mBaseActivity.showAlert(errorStr);

            } else {
                // A blank reply leaves schemePrice at its earlier value. Otherwise the text is
                // parsed as a float.
                if (!result.trim().equalsIgnoreCase(""))
                    schemePrice = Float.parseFloat(result);
            }
        }
    }

    /**
     * Builds a non-cancelable Yes/No dialog for totals under 50. No only dismisses it. Yes
     * dismisses it and then follows the same routing as the other Continue paths.
     */
    private void freedomOfferAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                mBaseActivity);
        builder.setMessage(
                "Add-On Pack(s) should be Rs.50 ")
                .setCancelable(false)
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                dialog.cancel();

                            }
                        })
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                dialog.cancel();
                                if (isSingleAlacartereqflag) {
                                    SingleAlacartePackage();
                                } else {

                                    if (mBaseActivity.checkInternet())
                                        new InsertInstallationRequestDataTask().execute(alacarteAddons, "" + amount);
                                    else
                                        mBaseActivity
                                                .showAlert(getString(R.string.no_internet));
                                }
                            }
                        });
        AlertDialog alert = builder.create();
        // If showing the dialog throws, the error is logged and not passed on.
        try {
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the bouquet list that suits the installation's scheme, box type and location. While
     * the load runs, Continue is disabled and the progress box is visible.
     */
    class PaidAlacarteListDataTask extends
            AsyncTask<Integer, Void, ArrayList<OfferPackageDetail>> {

        private boolean isError = false;

        private String errorStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBarBox.setVisibility(View.VISIBLE);
            // Continue stays unclickable until onPostExecute, so the handler cannot run before the
            // list has arrived or failed.
            btnContinue.setClickable(false);
        }

        @Override
        protected ArrayList<OfferPackageDetail> doInBackground(
                Integer... params) {

            ArrayList<OfferPackageDetail> mList = null;
            InstallationRequest mInstallationRequest = new InstallationRequest();

            // Connectivity is checked again on the worker thread. When offline, a network error
            // message replaces the list and no service call is made.
            if (mBaseActivity.checkInternet()) {

                try {
                    InstallationRequest mRequest = new InstallationRequest();
                    RechargeService mRechargeService = new RechargeService();

                    // This local shadows the field and takes the installation's scheme code, so
                    // the list depends on the installation and not on the "subscriberSchemeID"
                    // argument.
                    int schemeID = 0;
                    int VirtualPackId = 0, HasVirtualPackId = 0;
                    // 1 = HD box, 0 = SD box
                    int isHDBox = mGdInstallation.getBoxType().equalsIgnoreCase("HD") ? 1 : 0;
                    schemeID = mGdInstallation.getSchemeCode();
                    // A positive virtual pack id is sent together with a has-virtual-pack flag of
                    // 1; otherwise both stay 0.
                    if (mGdInstallation.getVirtualPackId() > 0) {
                        VirtualPackId = mGdInstallation.getVirtualPackId();
                        HasVirtualPackId = 1;
                    }

                    // Applies to the listed scheme codes and the range 597 to 605 only when the
                    // connection type is 29 and the parent type is "V". Such installations pick a
                    // service call based on the parent's hardware type.
                    if ((schemeID == 531 || schemeID == 555 || schemeID == 507
                            || schemeID == 586 || schemeID == 587 || schemeID == 588 || schemeID == 589
                            || schemeID == 590 || (schemeID >= 597 && schemeID <=605))
                            && Integer.parseInt(mGdInstallation.getConnectionType())==29
                            && mGdInstallation.getParentType().equalsIgnoreCase("V")) {

                        // When the parent box type matches this box, the renewal-matrix list is
                        // used with the parent token; otherwise the list keyed by the parent's VC
                        // token is used.
                        if(mGdInstallation.getParentHWType().equalsIgnoreCase(mGdInstallation.getBoxType())){
                            mList = mInstallationRequest
                                    .GetListOfAlaCarteForInstallationRequestWithRenewalMatrix(
                                            mGdInstallation.getSelectedLangZoneId(),
                                            mGdInstallation.getSchemeCode(),
                                            isHDBox,
                                            0,
                                            0,
                                            excludeListhdregionalstr, mGdInstallation.getParentVCTokenNo(),
                                            geoLocation.getStateNameRowId());
                        }else{
                            mList = mInstallationRequest
                                    .getPaidAlaCartePackageListInstallationWithVCNo(
                                            mGdInstallation.getSchemeCode(),
                                            mGdInstallation.getSelectedLangZoneId(),
                                            geoLocation.getStateNameRowId(),
                                            ApplicationProperties.getInstance().SWITCH_APP, excludeListhdregionalstr,
                                            mGdInstallation.getParentVCTokenNo());
                        }

                    } else {
                        // Every other installation uses the general list call, which also takes
                        // the offer package, the offer code and customer_scheme's TOC value.
                        mList = mInstallationRequest
                                .getPaidAlaCartePackageListInstallation(
                                        mGdInstallation.getSchemeCode(),
                                        mGdInstallation.getSelectedLangZoneId(),
                                        geoLocation.getStateNameRowId(),
                                        ApplicationProperties.getInstance().SWITCH_APP,
                                        excludeListhdregionalstr, isHDBox, VirtualPackId,
                                        HasVirtualPackId, mGdInstallation.getOfferPackageID(),mGdInstallation.getOfferCode(),customer_scheme.getTOC());
                    }


                } catch (CustomException e) {
                    isError = true;
                    errorStr = e.getMessage();
                } catch (Exception e) {
                    isError = true;
                    errorStr = e.getMessage();
                }

            } else {
                isError = true;
                errorStr = getResources().getString(
                        in.evrolor.library.R.string.net_prob_msg);
            }
            // Returns null whenever an error was recorded. onPostExecute then checks isError
            // before it looks at the list.
            return mList;
        }

        @Override
        protected void onPostExecute(ArrayList<OfferPackageDetail> result) {
            // The progress box is hidden and Continue re-enabled before any outcome is shown, so
            // the button works again even after an error.
            loadProgressBarBox.setVisibility(View.GONE);
            btnContinue.setClickable(true);
            if (isError) {

                mBaseActivity.showAlert(errorStr);

            } else {
                // A null or empty list is reported as having no add-on packs, and the adapter is
                // never set.
                if (result!= null && result.size() > 0)
                    populateChannels(result);
                else
                    mBaseActivity.showAlert("No Add-On Pack(s) is available.");
            }

        }
    }

    /**
     * Keeps only entries whose category equals "bouqet hd" or "bouqet sd" in any letter case. It
     * splits them by the mandatory flag, sorts each group by trimmed name ignoring case, and
     * appends mandatory ones before optional ones. For example, an optional "Zee" and a mandatory
     * "Star" appear as Star then Zee.
     */
    private void populateChannels(ArrayList<OfferPackageDetail> result) {
        ArrayList<OfferPackageDetail> hdsdplayedChannelsList = new ArrayList<>();
        ArrayList<OfferPackageDetail> mandatoryBouquets = new ArrayList<>();
        ArrayList<OfferPackageDetail> optionalBouquets = new ArrayList<>();
        for(int i = 0; i< result.size(); i++){
            if (result.get(i).getPackageCategory().toLowerCase().
                    equalsIgnoreCase("bouqet hd") || result.get(i).
                    getPackageCategory().toLowerCase().equalsIgnoreCase("bouqet sd")) {
                hdsdplayedChannelsList.add(result.get(i));
            }
        }
        if(hdsdplayedChannelsList.size() > 0){
            for(OfferPackageDetail details : hdsdplayedChannelsList){
                // Only a flag of exactly 1 counts as mandatory; every other value goes to the
                // optional group.
                if(details.getIsMandatoryFlag() == 1){
                    mandatoryBouquets.add(details);
                }else{
                    optionalBouquets.add(details);
                }
            }
        }
        if(mandatoryBouquets.size() > 0){
            Collections.sort(mandatoryBouquets, new Comparator<OfferPackageDetail>() {
                @Override
                public int compare(OfferPackageDetail lhs, OfferPackageDetail rhs) {
                    return lhs.getOfferPackageName().trim().compareToIgnoreCase(rhs.getOfferPackageName().trim());
                }
            });
        }
        if(optionalBouquets.size() > 0){
            Collections.sort(optionalBouquets, new Comparator<OfferPackageDetail>() {
                @Override
                public int compare(OfferPackageDetail lhs, OfferPackageDetail rhs) {
                    return lhs.getOfferPackageName().trim().compareToIgnoreCase(rhs.getOfferPackageName().trim());
                }
            });
        }
        // The groups are appended to the existing paidAlacarteList, which keeps the mandatory
        // bouquets first whatever their names.
        if(mandatoryBouquets.size() > 0)
            paidAlacarteList.addAll(mandatoryBouquets);
        if(optionalBouquets.size() > 0)
            paidAlacarteList.addAll(optionalBouquets);
        // The adapter gets the pre-existing child channel count together with the list and the
        // installation.
        channelAdapter = new InstPaidAlacarteAdapter_New(mBaseActivity, paidAlacarteList,
                getContext(), mGdInstallation, childChannelCount);
        // Registers this fragment as the adapter's callback target, so row changes reach
        // clickToModify.
        channelAdapter.initilizeInterface(this);
        channelBlock.setAdapter(channelAdapter);
    }

    @Override
    public void clickToModify(OfferPackageDetail mPackageDetail, boolean ischecked) {
        if (ischecked) {
            if (selecetdBroadcasterPack.size() != 0) {
                boolean isAvilable = false;
                for (OfferPackageDetail avlbl : selecetdBroadcasterPack) {
                    if (avlbl.getOfferPackageDetailId() == mPackageDetail.getOfferPackageDetailId()) {
                        isAvilable = true;
                        break;
                    }
                }
                if (!isAvilable) {
                    selecetdBroadcasterPack.add(mPackageDetail);
                }
            } else {
                selecetdBroadcasterPack.add(mPackageDetail);
            }
        } else {
            selecetdBroadcasterPack.remove(mPackageDetail);
        }
        btnContinue.setVisibility(View.VISIBLE);
    }

    /**
     * Builds {ids, count} from entries whose isChecked is true, e.g. ids 12 and 34 give {"12,34,",
     * "2"}. Each counted entry's add-on type is set to "AP" as a side effect. With an empty or
     * null selection it returns {"", ""}.
     */
    public String[] getSelectedChannelList() {

        String str[]={"",""};
        if (selecetdBroadcasterPack != null && selecetdBroadcasterPack.size() > 0) {
            int count=0;
            for (int i = 0; i < selecetdBroadcasterPack.size(); i++) {
                if (selecetdBroadcasterPack.get(i).isChecked()) {
                    str[0] = str[0] + selecetdBroadcasterPack.get(i).getOfferPackageDetailId() + ',';
                    OfferPackageDetail obj = new OfferPackageDetail();
                    selecetdBroadcasterPack.get(i).setAddOnType("AP");
                    count ++;
                }
            }
            str[1]=count+"";

        }
        return str;
    }

    public ArrayList<OfferPackageDetail> getSelectPackList(){
        return selecetdBroadcasterPack;
    }

    /**
     * Validates a scheme swap on the server with the unprefixed id list, using the field schemeID
     * and langZoneID together with the state id.
     */
    class SchemeSwapDataTask extends
            AsyncTask<String, Void, PackageSwap> {

        private boolean isError = false;

        private String errorStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected PackageSwap doInBackground(String... param) {

            // Stays null when the call throws, so onPostExecute reads result only after it has
            // checked isError.
            PackageSwap mList = null;
            RechargeService mRechargeService = new RechargeService();
            try {
                mList = mRechargeService.schemeSwap(0, schemeID, langZoneID,
                        param[0], "", "I", geoLocation.getStateNameRowId(), 0, 0);
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }

            return mList;
        }

        @Override
        protected void onPostExecute(PackageSwap result) {
            loadProgressBarBox.setVisibility(View.GONE);
            if (isError) {

                mBaseActivity.showAlert(errorStr);

            } else {
                // A non-empty validation message opens a cancelable Yes/No dialog, and Yes
                // continues. A null result or an empty message continues at once without asking.
                if (result != null && !result.getValidateMessage().equalsIgnoreCase("")) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            mBaseActivity);
                    builder.setMessage(result.getValidateMessage())
                            .setCancelable(true)

                            .setPositiveButton("Yes",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int id) {
                                            dialog.cancel();
                                            if (isSingleAlacartereqflag) {
                                                SingleAlacartePackage();
                                            } else {

                                                if (mBaseActivity.checkInternet())
                                                    new InsertInstallationRequestDataTask().execute(alacarteAddons, "" + amount);
                                                else
                                                    mBaseActivity
                                                            .showAlert(getString(R.string.no_internet));
                                            }
                                        }
                                    })
                            .setNegativeButton("No",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int id) {
                                            dialog.cancel();

                                        }
                                    });
                    AlertDialog alert = builder.create();
                    try {
                        alert.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (isSingleAlacartereqflag) {
                        SingleAlacartePackage();
                    } else {

                        if (mBaseActivity.checkInternet())
                            new InsertInstallationRequestDataTask().execute(alacarteAddons, "" + amount);
                        else
                            mBaseActivity
                                    .showAlert(getString(R.string.no_internet));
                    }
                }
            }
        }
    }

    /**
     * Validates a package swap for scheme 531 with the unprefixed id list. This task looks up the
     * progress box again from mView before showing it.
     */
    class SwapPackageDataTask extends
            AsyncTask<String, Void, ArrayList<PackageSwap>> {

        private boolean isError = false;

        private String errorStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBarBox = (LinearLayout) mView
                    .findViewById(R.id.loadProgressBarBox);
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<PackageSwap> doInBackground(
                String... param) {

            ArrayList<PackageSwap> mList = null;
            RechargeService mRechargeService = new RechargeService();
            try {
                mList = mRechargeService.getPackageSwap(0, schemeID, langZoneID, param[0], "", "I", 0);
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }

            return mList;
        }

        @Override
        protected void onPostExecute(ArrayList<PackageSwap> result) {
            loadProgressBarBox.setVisibility(View.GONE);
            if (isError) {

                mBaseActivity.showAlert(errorStr);

            } else {
                // Any non-empty reply opens a non-cancelable dialog with the first entry's
                // message, even when that message is empty. A null or empty reply continues at
                // once.
                if (result != null && result.size() > 0) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            mBaseActivity);
                    builder.setMessage(result.get(0).getValidateMessage())
                            .setCancelable(false)

                            .setPositiveButton("Yes",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int id) {
                                            dialog.cancel();
                                            if (isSingleAlacartereqflag) {
                                                SingleAlacartePackage();
                                            } else {

                                                if (mBaseActivity.checkInternet())
                                                    new InsertInstallationRequestDataTask().execute(alacarteAddons, "" + amount);
                                                else
                                                    mBaseActivity
                                                            .showAlert(getString(R.string.no_internet));
                                            }
                                        }
                                    })
                            .setNegativeButton("No",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int id) {
                                            dialog.cancel();

                                        }
                                    });
                    AlertDialog alert = builder.create();
                    alert.show();

                } else {
                    if (isSingleAlacartereqflag) {
                        SingleAlacartePackage();
                    } else {

                        if (mBaseActivity.checkInternet())
                            new InsertInstallationRequestDataTask().execute(alacarteAddons, "" + amount);
                        else
                            mBaseActivity
                                    .showAlert(getString(R.string.no_internet));
                    }
                }
            }
        }
    }


    /**
     * Submits the full installation request on a worker thread. params[0] is the "AP:"-prefixed id
     * list and params[1] is the amount as text. A non-null reply goes to the activity's finish
     * alert.
     */
    class InsertInstallationRequestDataTask extends AsyncTask<String, Void, String> {

        private boolean isError = false;

        private String errorStr;

        private LinearLayout layoutPaymentBox;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(
                String... params) {

            String result = "";
            InstallationRequest mInstallationRequest = new InstallationRequest();

            try {

                // The amount string is parsed and passed in the position labelled as the
                // installation success count. Non-numeric text throws here and is reported as an
                // error.
                int sucessCount = Integer.parseInt(params[1]);
                SharedPreferences sp = mBaseActivity.getSharedPreferences("SecondaryAllow", Context.MODE_PRIVATE);

                // The entity id is read from the "SecondaryAllow" preferences with "0" as the
                // default. A non-numeric stored value throws and ends up as the error alert.
                int sharedPreferencesRBId = Integer.parseInt(sp.getString("EntityId", "0"));
                result = mInstallationRequest
                        .insertInstallationRequest(

                                mBaseActivity,

                                mGdInstallation.getConnectionType(),
                                mGdInstallation.getVoucherFlag(),
                                mGdInstallation.getVoucherNo(),
                                mGdInstallation.getVoucherPin(),
                                mGdInstallation.getVcNo(),
                                mGdInstallation.getStbNo(),
                                mGdInstallation.getBoxType(),
                                mGdInstallation.getParentType(),
                                mGdInstallation.getParentVCTokenNo(),
                                mGdInstallation.getSpokenWith(),
                                mGdInstallation.getCustomerName(),
                                mGdInstallation.getMobileNo(),
                                mGdInstallation.getAltMNo(),
                                mGdInstallation.getTelOff(),
                                geoLocation.getCityNameRowId() + "", mGdInstallation
                                        .getPinCode(),
                                mGdInstallation.getAddress1(),
                                mGdInstallation.getAddress2(), mGdInstallation
                                        .getOfferPackageID(), mGdInstallation
                                        .getParentOfferPackageID(),
                                mGdInstallation.getAddMore() + "", mGdInstallation
                                .getIsODU(), mGdInstallation
                                .getRemarks(), mGdInstallation.getPromoterID(),
                                mGdInstallation.getEwcAmount(), mGdInstallation
                                .getReqAmount(), mGdInstallation.getKittyAmount(),
                                params[0],
                                mGdInstallation.getIsEMIChecked(), // Emi Checked
                                sucessCount, // Installation sucessCount
                                mGdInstallation.getLocalityRowId(),
                                mGdInstallation.getSelectedNonStopPkgSchemaId(),
                                mGdInstallation.getNonStopOfferPrice(),
                                mGdInstallation.getSelectedLangZoneId(),
                                mGdInstallation.getSelectedAdvPackId(),
                                mGdInstallation.getSelectedAdvAddOnPackId(),
                                mGdInstallation.getOfferCategory(), "",
                                mGdInstallation.getNonStopKittyPrice(), mGdInstallation.getPayTermId(), mGdInstallation.getPayTermName(),
                                "",
                                mGdInstallation.getLandmark(),
                                sharedPreferencesRBId,
                                "", ""
                                , mGdInstallation.getSelectedOfferID(),
                                mGdInstallation.getSchemeCode(), mGdInstallation.getSchemeDesc());

            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }

            // Returns "" when an exception was caught. onPostExecute looks at isError first, so
            // that empty string is never treated as a saved request.
            return result;
        }

        @Override
        protected void onPostExecute(String result) {

            if (isError) {

                mBaseActivity.showAlert(errorStr);

            } else {

                // Any non-null reply, even an empty one, is passed to showAlertFragmentFinish.
                // Only null triggers the retry message.
                if(result!=null) {
                    mBaseActivity.showAlertFragmentFinish(result);
                } else {
                    mBaseActivity
                            .showAlert("Installation request has not saved.Please try again.");
                }
            }
            // The progress box is hidden after the outcome is shown, on both the error path and
            // the success path.
            loadProgressBarBox.setVisibility(View.GONE);
        }
    }

    /**
     * Callback contract that delivers a list of OfferPackageDetail to a listener through
     * getDeatils.
     */
    public interface VasChecked{
        public void getDeatils(ArrayList<OfferPackageDetail> mList);
    }

}
