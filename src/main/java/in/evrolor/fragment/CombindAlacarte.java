/*
 * Shows the paid add-on packs that can be added to an installation, records which ones the user
 * ticks, and passes that choice to the next step. On creation it reads customer, location, scheme
 * and tax values from its arguments. It then starts two background tasks: one loads the pack list
 * and one fetches the scheme price. The list adapter reports every tick or untick through
 * clickToModify, which keeps the selected list. The continue button turns the selection into an id
 * string and a whole-number total, runs scheme-specific checks, and then opens the broadcaster
 * screen with an updated bundle, asks the server to confirm a swap first, or submits the
 * installation request itself.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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

/**
 * The list adapter calls back into this fragment through ClickToModify, so a row toggle updates
 * selecetdAlacarte without the adapter holding the selection itself.
 */
public class CombindAlacarte extends BaseContainerFragment implements InstPaidAlacarteAdapter_New.ClickToModify {

    private NewAdsOnsScreenActivity mBaseActivity;
    private View mView;

    /**
     * These four values are copied from the customer info only when the connection type is 29 and
     * the parent is flagged with old regime 1; otherwise they stay 0. childChannelCount goes to
     * the adapter and is the base for the child count written in SingleAlacartePackage.
     */
    public int childChannelCount = 0;
    public int parentChannelCount = 0;
    public int parentOldReguime = 0;
    public int parentSchemeID = 0;

    private ListView channelBlock;
    /**
     * Comma-separated ids of the ticked packs with no prefix and no trailing comma. Each continue
     * click rebuilds it, and it is the single argument sent to both swap tasks.
     */
    String alacarteList = "";
    /**
     * Returns a new fragment on every call; no instance is cached or shared.
     */
    public static synchronized CombindAlacarte getInstance() {
        return new CombindAlacarte();
    }

    /**
     * Backing list for the adapter. populateChannels appends to it, mandatory packs first and then
     * the rest.
     */
    ArrayList<OfferPackageDetail> paidAlacarteList = new ArrayList<>();

    /**
     * Packs the user has ticked, in click order. clickToModify never adds two entries with the
     * same detail id. Its prices make up the total and its size raises the child channel count on
     * hand-off.
     */
    ArrayList<OfferPackageDetail> selecetdAlacarte = new ArrayList<>();


    private InstPaidAlacarteAdapter_New channelAdapter;

    private Bundle mBundle;
    private String offerName;

    private LinearLayout loadProgressBarBox;
    private TextView lblNewPackInfo;

    /**
     * isSingleAlacartereqflag picks the route after validation: true hands off to the broadcaster
     * screen, false submits the installation request here. It starts true and onResume sets it
     * back to true.
     */
    private boolean isadvancechangereqflag = false;
    private boolean isSingleAlacartereqflag = true;

    private Button btnContinue;

    private TableRow advanceRequestLayout;
    private RadioGroup radioAdvanceRequest;

    private int schemeID = 0;

    private String selectedPopularHdcomaSepStr = "";
    private String selectedEntAlacartePackList = "";
    /**
     * Set on each continue click to "AP:" plus the raw id string, with the trailing comma still
     * on, e.g. "AP:12,15,".
     */
    private String selectedPaidAlacartePackList = "";
    private String selectedRgnAddOnPackList = "";

    private GeoLocation geoLocation = null;

    private GDInstallation mGdInstallation = null;

    private String selectedRgnAddOnWithEntPackList = "";

    /**
     * countEntPack comes from the arguments. countPaidAlacartePack comes from the count element of
     * getSelectedChannelList. Together they drive the three-entertainment-pack rule for scheme
     * 531.
     */
    private int countEntPack = 0;
    private int countPaidAlacartePack = 0;

    private int langZoneID;
    private String alacarteAddons = "";
    private LinearLayout layoutTax;

    private TextView txtTaxLabel;
    private int swapFlag = 0;
    /**
     * Filled in later by GetSubscriptionAmntDataTask, which parses the server's string reply as a
     * float.
     */
    private float schemePrice = 0;
    /**
     * Whole-number total of the selected pack prices, worked out again on each continue click and
     * sent to the next screen or the installation request.
     */
    private int amount = 0;
    private String taxMessage = "";
    private String excludeListhdregionalstr = "";
    private int isTAXDisplayFlag = 0;

    /**
     * The field has the same simple name as its model class, so code below that builds an element
     * must write the fully qualified class name.
     */
    private ArrayList<InstSelectedAlacartePackDetails> InstSelectedAlacartePackDetails = null;
    private PaidAlacarteListDataTask mPaidAlacarteListDataTask = null;

    private IsBindFreeMAP mIsBindFreeMAP=null;

    /**
     * Set on the background thread by PaidAlacarteListDataTask when the customer has a virtual
     * pack id. BasePackIdOfVirtualPack keeps the scheme code seen at that moment.
     * SingleAlacartePackage uses both to put the base scheme code back on the customer scheme.
     */
    public int BasePackIdOfVirtualPack=0;
    public int VirtualPackIdOfVirtualPack=0;

    private InstPackageDetails customer_scheme=null;



    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be NewAdsOnsScreenActivity; with any other activity this cast throws
        // ClassCastException.
        mBaseActivity = (NewAdsOnsScreenActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated once and kept in mView. When the fragment comes back from the back
        // stack it reuses the same view, list and selection, and initControl, the listeners and
        // the pack load do not run again.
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


            lblNewPackInfo.setText("Select the Paid Add-On Pack(s)");
            btnContinue.setText(getResources().getString(R.string.broadcasterboquet));

            // Must run after every findViewById above, because it attaches listeners to these
            // views and its tasks show and hide the progress box.
            initControl();

        }
        return mView;
    }

    /**
     * Reads the arguments, wires the buttons, starts the pack-list load and the scheme-price
     * request, and shows or hides the tax banner. The steps run in that order.
     */
    private void initControl() {

        // mBundle is the same Bundle this fragment was given. SingleAlacartePackage later writes
        // new values into it and passes it to the next fragment, so keys not overwritten there
        // carry through unchanged.
        mBundle = getArguments();
        // Any exception here, such as parseInt on a non-numeric connection type, is swallowed.
        // Fields not yet read keep their defaults of 0, "" or null.
        try {
            if (mBundle != null) {
                geoLocation = (GeoLocation) mBundle.getSerializable("GEOLOCATION");
                mGdInstallation = (GDInstallation) mBundle.getSerializable("CUSTOMER_INFO");

                if (mGdInstallation != null) {
                    // Only this combination of connection type and old-regime flag loads the
                    // parent and child channel counts. The same test in SingleAlacartePackage
                    // decides whether the child count is written back.
                    if (Integer.parseInt(mGdInstallation.getConnectionType()) == 29 && mGdInstallation.getIsParentOldReguime() == 1) {
                        childChannelCount = mGdInstallation.getChildChannelCount();
                        parentChannelCount = mGdInstallation.getParentChannelCount();
                        parentOldReguime = mGdInstallation.getIsParentOldReguime();
                        parentSchemeID = mGdInstallation.getParentSchemeID();
                    }
                }

                customer_scheme = (InstPackageDetails) mBundle.getSerializable("CUSTOMER_SCHEME");

                // Each value has a default, so a missing key gives 0 or "" and never null.
                isTAXDisplayFlag = mBundle.getInt("isTAXDisplayFlag", 0);
                taxMessage = mBundle.getString("taxMessage", "");

                schemeID = mBundle.getInt("subscriberSchemeID", 0);
                langZoneID = mBundle.getInt("langZoneID", 0);
                countEntPack = mBundle.getInt("countEntPack", 0);
                swapFlag = mBundle.getInt("Flag", 0);
                offerName = mBundle.getString("offerName", "");



                mIsBindFreeMAP=(IsBindFreeMAP)mBundle.getSerializable("IsBindFreeMAP");
            }
        } catch (Exception exp) {
        }

        // Each click rebuilds the selection strings and the total from scratch. The order is:
        // build the strings, apply the scheme 531 rule, sum the prices, adjust the requested
        // amount, then pick exactly one route.
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alacarteAddons = "";
                alacarteList = "";
                String[] fieldList = null;
                try {
                    if (mGdInstallation.getAllowPackSelectionList() != null && mGdInstallation.getAllowPackSelectionList().size() > 0) {
                        for (int i=0; i < mGdInstallation.getAllowPackSelectionList().size(); i++)
                        {
                            AllowPackSelection pack = mGdInstallation.getAllowPackSelectionList().get(i);
                            if (pack.getSectionName().equalsIgnoreCase("PP"))
                            {
                                break;
                            }
                        }
                    }
                    // Returns {ids, count}. Both elements are "" when nothing is selected, so the
                    // block below leaves alacarteAddons and alacarteList empty.
                    fieldList = getSelectedChannelList();
                    if (fieldList != null && fieldList.length > 0) {
                        alacarteAddons = fieldList[0];
                        // Strips the trailing comma left by getSelectedChannelList. For example,
                        // "12,15," becomes "12,15", and alacarteAddons then becomes "AP:12,15".
                        if (alacarteAddons.endsWith(",")) {
                            alacarteAddons = alacarteAddons.substring(0, alacarteAddons.length() - 1);
                        }
                        alacarteList = alacarteAddons;
                        alacarteAddons = "AP" + ":" + alacarteAddons;
                    }
                    getSelectPackList();
                } catch (Exception exp) {
                    exp.printStackTrace();
                }

                // This is a separate try so a failure here does not skip the routing below. When
                // nothing is selected, element 1 is "", parseInt throws, and countPaidAlacartePack
                // becomes 0.
                try {
                    selectedPaidAlacartePackList = "AP" + ":" + fieldList[0];
                    countPaidAlacartePack = Integer.parseInt(fieldList[1]);
                } catch (Exception exp) {
                    countPaidAlacartePack = 0;
                }


                try {
                    // A fresh list on every click, so repeated clicks do not pile up entries. It
                    // holds at most one element, the HD regional add-on, and only when that add-on
                    // id is positive.
                    InstSelectedAlacartePackDetails=new ArrayList<>();
                    if(mGdInstallation.getHdRegionalAddOnID()>0)
                    {
                        in.evrolor.model.InstSelectedAlacartePackDetails hdpack = new in.evrolor.model.InstSelectedAlacartePackDetails();
                        hdpack.setOfferPackageName("");
                        hdpack.setSwPackageCodeZT(mGdInstallation.getHdRegionalAddOnID());
                        hdpack.setPrice(mGdInstallation.getSelectedHdReginoalAddonPrice());
                        hdpack.setPackageType("");
                        hdpack.setAlaCarteType("");
                        hdpack.setAddOnType("HD");
                        InstSelectedAlacartePackDetails.add(hdpack);
                    }

                    // For scheme 531 without a swap (swapFlag 0), choosing any paid pack needs at
                    // least three entertainment packs from the earlier screen. With countEntPack 2
                    // and one paid pack, the click stops here with an alert.
                    if (schemeID == 531) {

                        if (countPaidAlacartePack > 0) {
                            if (countEntPack < 3) {
                                if (swapFlag == 0) {
                                        mBaseActivity.showAlert("Please go back and select at least three Entertainment Add-On Pack(s).");
                                        return;
                                }
                            }
                        }
                    }
                    // amount is an int, so the summed total is truncated once after all prices
                    // are added. For example, prices 10.5 and 20.7 give (int) 31.2 = 31.
                    amount = 0;
                    double totalPrice = 0;
                    if(selecetdAlacarte!=null)
                     {
                        for (int i = 0; i < selecetdAlacarte.size(); i++) {
                            totalPrice = totalPrice + (double) (selecetdAlacarte.get(i).getPrice());
                        }
                    }
                    amount = (int) totalPrice;


                    // Starts from the requested amount and adjusts it by IDU offer choice. "1"
                    // subtracts the discount and may add the install-by-customer amount; "2" adds
                    // the discount. For example, 500 with discount 100 and customer amount 50
                    // gives 450 under "1" and 600 under "2".
                    float ActualAmt = mGdInstallation.getReqAmount();
                    if (mGdInstallation.isIDUOfferSelected().equalsIgnoreCase("1")) {
                        ActualAmt = ActualAmt - (float) mGdInstallation.getIDUOfferDiscount();
                        if (mGdInstallation.isISInstlByCustAvlbl()) {
                            ActualAmt = ActualAmt + (float) mGdInstallation.getISInstlByCustAmount();
                        }
                    } else if (mGdInstallation.isIDUOfferSelected().equalsIgnoreCase("2")) {
                        ActualAmt = ActualAmt + (float) mGdInstallation.getIDUOfferDiscount();
                    }

                    // The branches are checked in order and only the first match runs. Scheme 531
                    // with swapFlag 1 is checked before the 530 minimum, the kitty-balance schemes
                    // and the scheme-swap group; anything else takes the default route.
                    if (schemeID == 531 && swapFlag == 1) {
                        if (mBaseActivity.checkInternet()) {
                            SwapPackageDataTask mSwapPackageDataTask = new SwapPackageDataTask();
                            mSwapPackageDataTask.execute(alacarteList);
                        } else {
                            mBaseActivity.showAlert(getString(R.string.no_internet));
                        }
                    } else if ((schemeID == 530) && ((amount) < 50)) {
                        // For scheme 530 with a total under 50, the dialog asks for confirmation,
                        // and the same routing runs only if the user answers Yes.
                        freedomOfferAlert();
                    } else if ((schemeID == 670 || schemeID == 715 || schemeID == 716 || schemeID == 721) && (mGdInstallation.getExcludeKittyValidate() == 0)
                            && ((mGdInstallation.getKittyAmount()) < (((amount) + ActualAmt + mGdInstallation.getSelectedHdReginoalAddonPrice())))) {
                        // Reached only when kitty validation is not excluded for these schemes.
                        // For example, amount 31, adjusted request 450 and HD add-on 150 need 631;
                        // a kitty balance of 600 gives this alert and the click goes no further.
                        mBaseActivity.showAlert("Not Sufficient Kitty Amount!!. Kitty Amount to be Submitted is Rs."
                                + ((ActualAmt) + (amount) + mGdInstallation.getSelectedHdReginoalAddonPrice()) + " and current Kitty balance is Rs." + (mGdInstallation.getKittyAmount()));
                        return;
                    } else if (schemeID == 586
                            || schemeID == 587
                            || schemeID == 588
                            || schemeID == 589
                            || schemeID == 590
                            || schemeID == 601) {
                        // These scheme codes must pass a server-side swap check, and
                        // SchemeSwapDataTask picks the route once the reply arrives.
                        if (mBaseActivity.checkInternet()) {

                            SchemeSwapDataTask mSchemeSwapDataTask = new SchemeSwapDataTask();
                            mSchemeSwapDataTask.execute(alacarteList);

                        } else {
                            mBaseActivity.showAlert(getString(R.string.no_internet));
                        }
                    } else {

                        // Default route: hand off to the broadcaster screen, or submit the
                        // installation request when the flag is false. The same choice is repeated
                        // in the dialog and task callbacks below.
                        if (isSingleAlacartereqflag) {
                            SingleAlacartePackage();
                        } else {
                            if (mBaseActivity.checkInternet()) {
                                InsertInstallationRequestDataTask mInsertInstallationRequestDataTask=new InsertInstallationRequestDataTask();
                                mInsertInstallationRequestDataTask.execute(alacarteAddons, String.valueOf(amount));
                            } else {
                                mBaseActivity.showAlert(getString(R.string.no_internet));
                            }
                        }
                    }
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                    return;
                }
            }

        });

        // Cancel just goes back through the activity and saves nothing.
        Button btnCancel = (Button) mView.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBaseActivity.onBackPressed();
            }
        });

        // The pack list loads as soon as the controls are set up. PaidAlacarteListDataTask turns
        // off clicks on the continue button until the load finishes.
        if (mBaseActivity.checkInternet()) {
            mPaidAlacarteListDataTask = new PaidAlacarteListDataTask();
            mPaidAlacarteListDataTask.execute();
        } else {
            mBaseActivity.showAlert(getResources().getString(in.evrolor.library.R.string.net_prob_msg));
        }

        // The banner shows only when the argument flag is exactly 1. Any other value hides it and
        // clears the label.
        if (isTAXDisplayFlag == 1) {
            layoutTax.setVisibility(View.VISIBLE);
            txtTaxLabel.setText("" + taxMessage);
        } else {
            layoutTax.setVisibility(View.GONE);
            txtTaxLabel.setText("");
        }

        // Runs without its own internet check. Its only effect on success is to set schemePrice.
        GetSubscriptionAmntDataTask mGetSubscriptionAmntDataTask = new GetSubscriptionAmntDataTask();
        mGetSubscriptionAmntDataTask.execute(schemeID);
    }

    /**
     * Writes the selection and the updated customer data into the same argument bundle and opens
     * CombindBroadcaster with it. Because the bundle object is shared, the next screen also gets
     * every original key this method does not overwrite.
     */
    private void SingleAlacartePackage() {
        mBundle.putString("alacarteAddons", alacarteAddons);
        mBundle.putString("offerName", offerName);
        mBundle.putInt("amount", amount);

        if (mGdInstallation != null) {
            if (Integer.parseInt(mGdInstallation.getConnectionType()) == 29 && mGdInstallation.getIsParentOldReguime() == 1) {

                // Sets the count from the unchanged field plus the current selection size, so
                // going back and pressing continue again does not add twice. For example, 4
                // existing child channels and 3 selected packs give 7 each time.
                mGdInstallation.setChildChannelCount(childChannelCount + selecetdAlacarte.size());
            }
        }

        mBundle.putSerializable("GEOLOCATION", geoLocation);
        mBundle.putSerializable("CUSTOMER_INFO", mGdInstallation);

        mBundle.putInt("isTAXDisplayFlag", isTAXDisplayFlag);
        mBundle.putString("taxMessage", taxMessage);
        // For a virtual pack, the customer scheme code is put back to the base scheme code
        // recorded while loading the list.
        if (VirtualPackIdOfVirtualPack > 0) {
            customer_scheme.setSchemeCode(BasePackIdOfVirtualPack);
        }
        mBundle.putSerializable("CUSTOMER_SCHEME", customer_scheme);

        // Passes on the customer info's scheme code instead of the schemeID read from the
        // arguments.
        mBundle.putInt("subscriberSchemeID", mGdInstallation.getSchemeCode());
        mBundle.putInt("langZoneID", langZoneID);
        mBundle.putString("excludeListhdregionalstr", excludeListhdregionalstr);


        // The same selected list is stored under two keys, so both keys give the next screen the
        // same packs.
        mBundle.putSerializable("ads_onpack", selecetdAlacarte);
        mBundle.putSerializable("SelectedPack", selecetdAlacarte);
        mBundle.putSerializable("InstSelectedAlacartePackDetails", InstSelectedAlacartePackDetails);
        mBundle.putSerializable("IsBindFreeMAP", mIsBindFreeMAP);

        CombindBroadcaster mBaseFragment = new CombindBroadcaster();
        mBaseFragment.setArguments(mBundle);
        ((NewAdsOnsScreenActivity) getActivity()).showFragment(mBaseFragment);
    }

    /**
     * Runs again when the user comes back from the next screen. It restores the toolbar title, the
     * button label and the two route flags, and keeps the cached view and selection.
     */
    @Override
    public void onResume() {
        super.onResume();
        mBaseActivity.setToolbarContent("Paid Add-On Pack(s)");
        isSingleAlacartereqflag = true;
        btnContinue.setText(getResources().getString(R.string.broadcasterboquet));
        isadvancechangereqflag = false;

    }

    @Override
    public void onDestroy() {
        // Cancelling with interrupt means AsyncTask skips onPostExecute for the pack load, so the
        // list is not filled after the fragment is destroyed.
        if (mPaidAlacarteListDataTask != null) {
            mPaidAlacarteListDataTask.cancel(true);
        }
        super.onDestroy();
    }

    /**
     * Confirmation for scheme 530 totals under 50. The dialog cannot be dismissed without
     * choosing; Yes continues on the same route as a normal click and No just closes it.
     */
    private void freedomOfferAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
        builder.setMessage("Add-On Pack(s) should be Rs.50 ")
                .setCancelable(false)
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog, int id) {
                                dialog.cancel();

                            }
                        })
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog, int id) {

                                dialog.cancel();

                                if (isSingleAlacartereqflag) {
                                    SingleAlacartePackage();
                                } else {
                                    if (mBaseActivity.checkInternet()) {
                                        InsertInstallationRequestDataTask mInsertInstallationRequestDataTask = new InsertInstallationRequestDataTask();
                                        mInsertInstallationRequestDataTask.execute(alacarteAddons, String.valueOf(amount));
                                    } else {
                                        mBaseActivity.showAlert(getString(R.string.no_internet));
                                    }
                                }

                            }

                        });
        AlertDialog alert = builder.create();
        try {
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Filters and orders the loaded packs before building the adapter. Packs whose category equals
     * "bouqet hd" or "bouqet sd" (case-insensitive) are dropped, and the rest are split by
     * mandatory flag. For example, [A bouqet sd, B mandatory, C, D mandatory] gives B, D, C.
     */
    private void populateChannels(ArrayList<OfferPackageDetail> mPackageList) {

        ArrayList<OfferPackageDetail> nonEntertainmentList = new ArrayList<>();
        ArrayList<OfferPackageDetail> mandatoryEntertainmentList = new ArrayList<>();
        ArrayList<OfferPackageDetail> sublistEntertainment = new ArrayList<>();

        for (int i = 0; i < mPackageList.size(); i++) {
            if (!mPackageList.get(i).getPackageCategory().toLowerCase().equalsIgnoreCase("bouqet hd") && !mPackageList.get(i).getPackageCategory().toLowerCase().equalsIgnoreCase("bouqet sd")) {
                nonEntertainmentList.add(mPackageList.get(i));
            }
        }

        // mandatory packs are listed first
        if (nonEntertainmentList.size() > 0) {
            for (OfferPackageDetail alacartePackage : nonEntertainmentList) {
                     if (alacartePackage.getIsMandatoryFlag() == 1)
                {
                    mandatoryEntertainmentList.add(alacartePackage);
                } else {
                    sublistEntertainment.add(alacartePackage);
                }
            }
        }

        if (mandatoryEntertainmentList.size() > 0) {
            paidAlacarteList.addAll(mandatoryEntertainmentList);
        }
        if (sublistEntertainment.size() > 0) {
            paidAlacarteList.addAll(sublistEntertainment);
        }

        // The adapter gets the customer info and the existing child channel count. Registering
        // this fragment as its callback is what routes row toggles to clickToModify.
        channelAdapter = new InstPaidAlacarteAdapter_New(mBaseActivity, paidAlacarteList, getContext(), mGdInstallation, childChannelCount);
        channelAdapter.initilizeInterface(this);
        channelBlock.setAdapter(channelAdapter);


    }

    /**
     * b true means ticked. A ticked pack is added unless a pack with the same detail id is already
     * selected. An unticked pack is removed by object equality, not by id. Every toggle makes the
     * continue button visible.
     */
    @Override
    public void clickToModify(OfferPackageDetail mOfferPackageDetail, boolean b) {
        if (b) {
            // An empty list cannot hold a duplicate, so the first pick is added without a search.
            if (selecetdAlacarte.size() != 0) {
                boolean isfound = false;
                for (OfferPackageDetail mDetail : selecetdAlacarte) {
                    if (mDetail.getOfferPackageDetailId() == mOfferPackageDetail.getOfferPackageDetailId()) {
                        isfound = true;
                        break;
                    }
                }
                if (!isfound) {
                    selecetdAlacarte.add(mOfferPackageDetail);

                }
            } else {
                selecetdAlacarte.add(mOfferPackageDetail);

            }
        } else {
            selecetdAlacarte.remove(mOfferPackageDetail);
        }

        btnContinue.setVisibility(View.VISIBLE);
    }

    /**
     * Builds {ids, count} from selected packs whose isChecked() is true, and sets each such pack's
     * add-on type to "AP" on the list entry itself. For example, three selected packs of which 12
     * and 15 are checked give {"12,15,", "2"}.
     */
    public String[] getSelectedChannelList() {
        String[] packNameWithId = {"", ""};
        int k = 0;
        if (selecetdAlacarte != null && selecetdAlacarte.size() > 0) {
            for (int i = 0; i < selecetdAlacarte.size(); i++) {
                if (selecetdAlacarte.get(i).isChecked()) {
                    packNameWithId[0] = packNameWithId[0] + selecetdAlacarte.get(i).getOfferPackageDetailId() + ",";

                    // The new object is replaced straight away by the list element, so
                    // setAddOnType changes the selected pack itself.
                    OfferPackageDetail pack = new OfferPackageDetail();
                    pack = selecetdAlacarte.get(i);
                    pack.setAddOnType("AP");
                    k++;
                }
            }
            // When the list is non-empty but nothing is checked, the count becomes "0" and the id
            // string stays "".
            packNameWithId[1] = k + "";
        }
        return packNameWithId;
    }

    /**
     * Returns the live selection list; callers see later changes and can change it.
     */
    public ArrayList<OfferPackageDetail> getSelectPackList() {
        return selecetdAlacarte;
    }

    /**
     * Sends the selected ids for scheme-swap validation. A non-empty validation message is shown
     * as a Yes/No dialog before going on. A reply with no message goes straight on. A service
     * error shows an alert and stops.
     */
    class SchemeSwapDataTask extends AsyncTask<String, Void, PackageSwap> {
        private boolean isError = false;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected PackageSwap doInBackground(String... params) {

            RechargeService mInstallationRequest = new RechargeService();
            try {
                // The state comes from the location in the arguments; the other arguments are
                // fixed values for this installation flow.
                return mInstallationRequest.schemeSwap(0, schemeID, langZoneID, params[0], "", "I", geoLocation.getStateNameRowId(), 0, 0);

            } catch (CustomException exp) {
                isError = true;
                errorStr = exp.getMessage();
            } catch (Exception ex) {
                isError = true;
                errorStr = ex.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(PackageSwap mInstallationRequestResponse) {
            loadProgressBarBox.setVisibility(View.GONE);
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {

                // A null reply with no error also takes the go-on branch below, with no dialog.
                if (mInstallationRequestResponse != null && !mInstallationRequestResponse.getValidateMessage().equalsIgnoreCase("")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
                    builder.setMessage(mInstallationRequestResponse.getValidateMessage())
                            .setCancelable(true)
                            .setPositiveButton("Yes",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int id) {
                                            dialog.cancel();

                                            if (isSingleAlacartereqflag) {
                                                SingleAlacartePackage();
                                            } else {
                                                if (mBaseActivity.checkInternet()) {
                                                    InsertInstallationRequestDataTask mInsertInstallationRequestDataTask = new InsertInstallationRequestDataTask();
                                                    mInsertInstallationRequestDataTask.execute(alacarteAddons, String.valueOf(amount));
                                                } else {
                                                    mBaseActivity.showAlert(getString(R.string.no_internet));
                                                }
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
                        if (mBaseActivity.checkInternet()) {
                            InsertInstallationRequestDataTask mInsertInstallationRequestDataTask = new InsertInstallationRequestDataTask();
                            mInsertInstallationRequestDataTask.execute(alacarteAddons, String.valueOf(amount));
                        } else {
                            mBaseActivity.showAlert(getString(R.string.no_internet));
                        }
                    }

                }
            }
        }
    }

    /**
     * Fetches the price for the given scheme id. The result only fills schemePrice; errors are
     * shown as an alert.
     */
    class GetSubscriptionAmntDataTask extends AsyncTask<Integer, Void, String> {
        private boolean isError = false;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Integer... params) {
            InstallationRequest mInstallationRequest = new InstallationRequest();
            try {
                return mInstallationRequest.GetSubscriptionAmount(params[0]);
            } catch (CustomException exp) {
                isError = true;
                errorStr = exp.getMessage();
            } catch (Exception ex) {
                isError = true;
                errorStr = ex.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String mInstallationRequestResponse) {
            // Any failure in the background call shows its message here, and schemePrice keeps its
            // old value.
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                if (!mInstallationRequestResponse.trim().equalsIgnoreCase(""))
                    schemePrice = Float.parseFloat(mInstallationRequestResponse);
            }
        }
    }

    //For Package Switching
    class SwapPackageDataTask extends AsyncTask<String, Void, ArrayList<PackageSwap>> {
        /**
         * Used for scheme 531 with swapFlag 1. It asks the server for a package-swap check on the
         * selected ids, shows the first result's message as a Yes/No dialog, and goes on straight
         * away when the list is empty or null.
         */
        private boolean isError = false;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress box is looked up again from the cached view before it is shown.
            loadProgressBarBox = (LinearLayout) mView.findViewById(R.id.loadProgressBarBox);
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<PackageSwap> doInBackground(String... params) {

            // The other arguments are fixed values, as in the scheme-swap call, with the selected
            // ids in between.
            RechargeService mInstallationRequest = new RechargeService();
            try {
                return mInstallationRequest.getPackageSwap(0, schemeID, langZoneID, params[0], "","I",0);
            } catch (CustomException exp) {
                isError = true;
                errorStr = exp.getMessage();
            } catch (Exception ex) {
                isError = true;
                errorStr = ex.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<PackageSwap> mInstallationRequestResponse) {
            loadProgressBarBox.setVisibility(View.GONE);
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                // Only the first element's message is shown; other elements are not read.
                if (mInstallationRequestResponse != null && mInstallationRequestResponse.size()>0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
                    builder.setMessage(mInstallationRequestResponse.get(0).getValidateMessage())
                            .setCancelable(false)
                            .setPositiveButton("Yes",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int id) {
                                            dialog.cancel();

                                            if (isSingleAlacartereqflag) {
                                                SingleAlacartePackage();
                                            } else {
                                                if (mBaseActivity.checkInternet()) {
                                                    InsertInstallationRequestDataTask mInsertInstallationRequestDataTask = new InsertInstallationRequestDataTask();
                                                    mInsertInstallationRequestDataTask.execute(alacarteAddons, String.valueOf(amount));
                                                } else {
                                                    mBaseActivity.showAlert(getString(R.string.no_internet));
                                                }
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
                        if (mBaseActivity.checkInternet()) {
                            InsertInstallationRequestDataTask mInsertInstallationRequestDataTask = new InsertInstallationRequestDataTask();
                            mInsertInstallationRequestDataTask.execute(alacarteAddons, String.valueOf(amount));
                        } else {
                            mBaseActivity.showAlert(getString(R.string.no_internet));
                        }
                    }
                }
            }
        }
    }

    /**
     * Submits the full installation request. params[0] is the "AP:"-prefixed id string and
     * params[1] is the total as text. A non-null reply is passed to the activity's finishing
     * alert; a null reply asks the user to try again.
     */
    class InsertInstallationRequestDataTask extends AsyncTask<String, Void, String> {
        private boolean isError = false;
        private String errorStr;
        private LinearLayout layoutPaymentBox;

        @Override
        protected void onPreExecute() {
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            InstallationRequest mInstallationRequest = new InstallationRequest();
            try {
                // params[1] comes from String.valueOf(amount), so this parse gives back the total,
                // which is sent as the EMI amount.
                int selectedEMIAmt = Integer.parseInt(params[1]);
                // The entity id is read from the "SecondaryAllow" preferences. It defaults to 0
                // when the key is missing, and a non-numeric stored value makes parseInt throw,
                // which becomes an error alert.
                int entityId = Integer.parseInt(mBaseActivity.getSharedPreferences("SecondaryAllow", Context.MODE_PRIVATE).getString("EntityId", "0"));

                // Almost every field comes from the customer info in the arguments. Only the city
                // row id, the selected ids and the entity id come from elsewhere; the empty
                // strings are fixed blanks.
                return mInstallationRequest.insertInstallationRequest(mBaseActivity, mGdInstallation.getConnectionType(), mGdInstallation.getVoucherFlag(), mGdInstallation.getVoucherNo(),
                        mGdInstallation.getVoucherPin(),
                        mGdInstallation.getVcNo(), mGdInstallation.getStbNo(), mGdInstallation.getBoxType(),
                        mGdInstallation.getParentType(), mGdInstallation.getParentVCTokenNo(), mGdInstallation.getSpokenWith(),
                        mGdInstallation.getCustomerName(), mGdInstallation.getMobileNo(), mGdInstallation.getAltMNo(),
                        mGdInstallation.getTelOff(), geoLocation.getCityNameRowId() + "", mGdInstallation.getPinCode(), mGdInstallation.getAddress1(),
                        mGdInstallation.getAddress2(), mGdInstallation.getOfferPackageID(), mGdInstallation.getParentOfferPackageID(),
                        mGdInstallation.getAddMore() + "", mGdInstallation.getIsODU(), mGdInstallation.getRemarks(),
                        mGdInstallation.getPromoterID(), mGdInstallation.getEwcAmount(), mGdInstallation.getReqAmount(), mGdInstallation.getKittyAmount(), params[0], mGdInstallation.getIsEMIChecked(),
                        selectedEMIAmt, mGdInstallation.getLocalityRowId(), mGdInstallation.getSelectedNonStopPkgSchemaId(), mGdInstallation.getNonStopOfferPrice(),
                        mGdInstallation.getSelectedLangZoneId(), mGdInstallation.getSelectedAdvPackId(),
                        mGdInstallation.getSelectedAdvAddOnPackId(), mGdInstallation.getOfferCategory(),
                        "", mGdInstallation.getNonStopKittyPrice(), mGdInstallation.getPayTermId(),
                        mGdInstallation.getPayTermName(), "", mGdInstallation.getLandmark(), entityId, "", "", mGdInstallation.getSelectedOfferID(), mGdInstallation.getSchemeCode(), mGdInstallation.getSchemeDesc());

            } catch (CustomException exp) {
                isError = true;
                errorStr = exp.getMessage();
            } catch (Exception ex) {
                isError = true;
                errorStr = ex.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String mString) {
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {


                if (mString != null) {

                    mBaseActivity.showAlertFragmentFinish(mString);
                } else {
                    mBaseActivity.showAlert("Installation request has not saved.Please try again.");
                }
            }
            // The progress box is hidden after the alert in every outcome, success or error.
            loadProgressBarBox.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the add-on packs for the customer's scheme from one of three service calls chosen
     * below. It checks connectivity again on the background thread, and any failure becomes an
     * alert in onPostExecute.
     */
    class PaidAlacarteListDataTask extends AsyncTask<Integer, Void, ArrayList<OfferPackageDetail>> {
        private boolean isError = false;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBarBox.setVisibility(View.VISIBLE);
            btnContinue.setClickable(false);
        }

        @Override
        protected ArrayList<OfferPackageDetail> doInBackground(Integer... params) {
            InstallationRequest mInstallationRequest = new InstallationRequest();
            if (mBaseActivity.checkInternet()) {
                try {
                    InstallationRequest mInstRequest = new InstallationRequest();
                    ArrayList<OfferPackageDetail> mPackList=new ArrayList<>();


                    String excludeList=excludeListhdregionalstr;
                    // The HD flag sent to the service is 1 only when the box type equals "HD",
                    // ignoring case; any other box type gives 0.
                    int isHdBox = mGdInstallation.getBoxType().equalsIgnoreCase("HD") ? 1 : 0;
                    int schemeCode=mGdInstallation.getSchemeCode();

                    int VirtualPackID=0;
                    int IsVirtualPack=0;
                    // A positive virtual pack id is sent with IsVirtualPack 1. It also records the
                    // ids that SingleAlacartePackage later uses to put back the base scheme code.
                    if(mGdInstallation.getVirtualPackId()>0)
                    {
                        VirtualPackID = mGdInstallation.getVirtualPackId();
                        VirtualPackIdOfVirtualPack=mGdInstallation.getVirtualPackId();
                        IsVirtualPack = 1;
                        BasePackIdOfVirtualPack=schemeCode;
                    }
                    // Listed scheme codes on connection type 29 with parent type "V" use the
                    // parent's VC token. The renewal-matrix list is used when the parent hardware
                    // type matches this box, otherwise the VC-number list. All other cases take
                    // the general list below.
                    if((schemeCode==531
                            || schemeCode==555
                            || schemeCode==507
                            || schemeCode==586
                            ||schemeCode==587
                            || schemeCode==588
                            || schemeCode==589
                            || schemeCode==590
                            || schemeCode==597
                            || schemeCode==598
                            || schemeCode==599
                            || schemeCode==600
                            || schemeCode==601
                            || schemeCode==602
                            || schemeCode==603
                            || schemeCode==604
                            || schemeCode==605)
                            && Integer.parseInt(mGdInstallation.getConnectionType())== 29
                            && mGdInstallation.getParentType().equalsIgnoreCase("V"))
                    {
                        if (mGdInstallation.getParentHWType().equalsIgnoreCase(mGdInstallation.getBoxType()))
                        {
                            return mInstRequest.GetListOfAlaCarteForInstallationRequestWithRenewalMatrix(mGdInstallation.getSelectedLangZoneId(),mGdInstallation.getSchemeCode(),isHdBox,0,0,excludeList, mGdInstallation.getParentVCTokenNo(),geoLocation.getStateNameRowId());
                        }
                        else
                            {
                            return mInstallationRequest.getPaidAlaCartePackageListInstallationWithVCNo(mGdInstallation.getSchemeCode(), mGdInstallation.getSelectedLangZoneId(), geoLocation.getStateNameRowId(),ApplicationProperties.getInstance().SWITCH_APP,excludeListhdregionalstr, mGdInstallation.getParentVCTokenNo());
                            }
                    }
                    else
                        {
                        // The general list call also carries the virtual pack values, the offer
                        // ids and the TOC from the customer scheme argument.
                        return mInstallationRequest.getPaidAlaCartePackageListInstallation(mGdInstallation.getSchemeCode(), mGdInstallation.getSelectedLangZoneId(), geoLocation.getStateNameRowId(), ApplicationProperties.getInstance().SWITCH_APP, excludeListhdregionalstr, isHdBox, VirtualPackID, IsVirtualPack, mGdInstallation.getOfferPackageID(), mGdInstallation.getOfferCode(), customer_scheme.getTOC());
                        }
                } catch (CustomException exp) {
                    isError = true;
                    errorStr = exp.getMessage();
                } catch (Exception ex) {
                    isError = true;
                    errorStr = ex.getMessage();
                }
            } else {
                isError = true;
                errorStr = getResources().getString(in.evrolor.library.R.string.net_prob_msg);
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<OfferPackageDetail> mPackageList) {
            // The continue button becomes clickable again whatever the result, including errors
            // and empty lists.
            loadProgressBarBox.setVisibility(View.GONE);
            btnContinue.setClickable(true);
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                // An empty or null list shows an alert and leaves the adapter unset, so the list
                // view stays blank.
                if (mPackageList != null && mPackageList.size() > 0) {
                    populateChannels(mPackageList);
                } else {
                    mBaseActivity.showAlert("No Add-On Pack(s) is available.");
                }
            }
        }
    }

    /**
     * Callback contract that hands over a whole list of pack details in one call.
     */
    public interface VasChecked {
        void getDeatils(ArrayList<OfferPackageDetail> mOfferPackageDetailList);

    }
}
