/*
 * Shows a confirmation screen for an add-on purchase built from fragment arguments, then runs the
 * payment step and reports the outcome. loadArguments reads the bundle into fields, joins the
 * selected paid, free and channel-pick packs into comma-separated name and ID strings, and calls
 * updateViews to fill the labels and the free-pack list. Pressing OK starts processPayment, which
 * sets the shared processing flag, shows the progress box through progressToggleRunnable and works
 * on a background thread before dispatching its result on the UI thread. A success result chains
 * into fetchWalletBalance, whose reply sets the final dialog text, and dismissing that dialog pops
 * the back stack.
 */
package app.dashboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter.ChannelPickAdapter;
import app.api.ApiService;
import app.api.ApiClientFactory;
import app.session.PinStore;
import app.session.PreferenceReader;
import app.session.StringHolder;
import app.util.ListViewSizer;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.ApplicationUpdate;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.BOAlacarteItem;
import in.evrolor.model.EntityAccountBalanceRequest;
import in.evrolor.model.EntityAccountBalanceResponse;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.Subscriber;
import in.evrolor.utilities.ScreenLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Relies on onCreateView inflating the layout once and calling initViews, which must bind every
 * view field before loadArguments touches them.
 */
public class AddAlacarteConfirmationFragment extends BaseFragment  {

    private BaseDashboardActivity activity;
    private View rootView;

    private Context appContext;

    private ScreenLinearLayout continueLayout;
    /**
     * Built in initViews and posted to uiHandler whenever processing changes, so the progress box
     * follows that flag.
     */
    private Runnable progressToggleRunnable;
    private LinearLayout progressBox;
    TextView wishPayView;
    private TextView alacartePacksView;
    private TextView channelPacksView;
    private LinearLayout taxLayout;
    private TextView taxLabelView;


    private ListView freeMeraApnaListView;
    ChannelPickAdapter freeAdapter = null;
    private int subscriberSchemeId;
    private String subscriberSchemeName;
    private int virtualPackId;
    private int currentSchemeId;
    private int langZoneId;
    private String langZoneName;
    private int offerPackageId;
    private int zonalPackId;
    private int applicableOfferId;
    private String rechargeType;
    private int totalAmount;
    private int amountWishToPay;
    private double alacarteAmount;
    private String mobileNo = "";


    private String rechargeOfferType = "";
    private String tobeFreeAlacarteId = "";
    private int tobeFreeAlacarteAmount = 0;
    private int payTermId = 1;
    private double basePackPrice = 0d;
    private int bonusPoint = 0;
    private int bizOperationType = 0;

    private ArrayList<OfferPackageDetail> meraApnaList = null;

    private int spareCount = 0;
    private int spareIndex = 0;
    private int smsId = 0;
    private String vcNo = "";
    /**
     * Filled from the payment result description on success and later used as the first line of
     * the closing dialog, ahead of any wallet balance.
     */
    private String confirmationMessage = "";
    private String spareText = "";
    private String selectedOptionalAlacarteName = "";

    private String spareName1 = "";
    private String spareName2 = "";
    private String meraApnaNames = "";
    private String meraApnaIds = "";
    private String paidNames = "";
    private String paidCodes = "";
    private String freeIds = "";
    private String firstRegionalPackName;
    private String secondRegionalPackName;
    private Handler uiHandler = null;
    /**
     * Set true before the payment thread starts and false after its work ends;
     * progressToggleRunnable reads it to choose between showing and hiding the progress box.
     */
    private boolean processing = false;

    private int isHdSubscriber = 0;
    private Subscriber subscriber;
    /**
     * Holds the first ID returned by the free-pack adapter's collectSelected when OK is pressed;
     * it keeps its previous value if that lookup throws.
     */
    private String pendingResult = "";
    private ArrayList<OfferPackageDetail> freeMeraApnaObjects;
    private ArrayList<BOAlacarteItem> selectedPaidItems;
    private LinearLayout taxDummyLayout = null;
    private LinearLayout freeMeraApnaLayout = null;
    /**
     * Paid package codes, then free detail IDs, then channel-pick IDs, each group comma-joined;
     * loadArguments shows how the groups are combined.
     */
    private String allIds = "";
    private String alacartePackList = "";

    /**
     * Does nothing when the fragment has no arguments, leaving every field at its declared
     * default. Defaults apply per key, so a missing smsID reads as 0 and a missing paytermID as 1.
     * It ends by calling updateViews, so the views it fills must already be bound.
     */
    private void loadArguments() {
        if (getArguments() != null) {
            this.isHdSubscriber = getArguments().getInt("isHDSubs", 0);
            this.subscriber = (Subscriber) getArguments().getSerializable("oSubscriber");
            this.alacarteAmount = getArguments().getDouble("alacarteAmount");
            this.smsId = getArguments().getInt("smsID", 0);
            this.vcNo = getArguments().getString("vcno");
            this.subscriberSchemeId = getArguments().getInt("subscriberSchemeID", 0);
            this.virtualPackId = getArguments().getInt("virtualPackID", 0);
            this.subscriberSchemeName = getArguments().getString("subscriberSchemeName");
            this.currentSchemeId = getArguments().getInt("SubscriberCurrentSchemeID", 0);
            this.langZoneId = getArguments().getInt("langZoneID", 0);
            this.langZoneName = getArguments().getString("langZoneName");
            this.selectedOptionalAlacarteName = getArguments().getString("selectedOptionalAlacarteName");
            this.offerPackageId = getArguments().getInt("offerPackageID", 0);
            this.zonalPackId = getArguments().getInt("zonalPackID", 0);
            this.applicableOfferId = getArguments().getInt("applicableOfferID", 0);
            this.rechargeType = getArguments().getString("rechargeType");
            this.totalAmount = getArguments().getInt("totalAmnt", 0);
            this.amountWishToPay = getArguments().getInt("amountWishToPay", 0);
            this.alacartePackList = getArguments().getString("alacartePackList");
            this.firstRegionalPackName = getArguments().getString("regionalPackName1");
            this.secondRegionalPackName = getArguments().getString("regionalPackName2");
            this.mobileNo = getArguments().getString("mobileNO");
            this.rechargeOfferType = getArguments().getString("rechargeOfferType", "");
            this.tobeFreeAlacarteId = getArguments().getString("tobeFreeAlacarteId");
            this.tobeFreeAlacarteAmount = getArguments().getInt("tobeFreeAlacarteAmnt", 0);
            this.basePackPrice = getArguments().getDouble("BasePackPrice", 0d);
            this.bonusPoint = getArguments().getInt("bonusPoint", 0);
            this.payTermId = getArguments().getInt("paytermID", 1);
            this.bizOperationType = getArguments().getInt("bizOperationType", 0);
            this.freeMeraApnaObjects = (ArrayList<OfferPackageDetail>)getArguments().getSerializable("SelectedFreeMeraApnaObjectList");
            this.selectedPaidItems = (ArrayList<BOAlacarteItem>)getArguments().getSerializable("mSelectedPaidListObj");
            this.meraApnaList = (ArrayList<OfferPackageDetail>)getArguments().getSerializable("SelectedMeraApnaObjectList");

            ArrayList<String> meraApnaNameList = new ArrayList<>();
            ArrayList<String> paidNameList = new ArrayList<>();
            ArrayList<String> meraApnaIdList = new ArrayList<>();
            ArrayList<String> freeIdList = new ArrayList<>();


            // Keeps package codes in first-seen order without repeats, while paidNameList keeps
            // every name, including repeats.
            ArrayList<String> AliasPaidPkgIDList = new ArrayList<>();


            if(selectedPaidItems != null && selectedPaidItems.size()>0)
            {
                for (int i = 0; i < selectedPaidItems.size(); i++) {
                    paidNameList.add(selectedPaidItems.get(i).getOfferPackageName());
                    // The code is turned into a string before the contains check, so items sharing
                    // a code add it once. Example: codes 11, 12, 11 give "11,12".
                    if(!AliasPaidPkgIDList.contains(""+selectedPaidItems.get(i).getSWPackageCodeZT()))
                        AliasPaidPkgIDList.add(""+selectedPaidItems.get(i).getSWPackageCodeZT());
                }
            }

            if (freeMeraApnaObjects!=null && freeMeraApnaObjects.size()>0) {
                for (int i = 0; i < freeMeraApnaObjects.size(); i++) {
                    // Same de-duplication for the free packs, keyed by detail ID.
                    if(!freeIdList.contains(""+freeMeraApnaObjects.get(i).getOfferPackageDetailId()))
                        freeIdList.add(""+freeMeraApnaObjects.get(i).getOfferPackageDetailId());
                }
            }

            if (meraApnaList != null && meraApnaList.size()>0) {

                for (int i = 0; i < meraApnaList.size(); i++) {
                    meraApnaNameList.add(meraApnaList.get(i).getOfferPackageName());

                    // Compares the list size with the first item's minimum count, so all items in
                    // one call take the same kind of ID. Example: minimum 3 with four packs picked
                    // gives four associated package IDs, and exactly three picked gives their ZT
                    // codes.
                    if(meraApnaList.size()>meraApnaList.get(0).getMinimumOfferMAPCount())
                        meraApnaIdList.add(""+meraApnaList.get(i).getAssociatedPkgID());
                    else
                        meraApnaIdList.add(""+meraApnaList.get(i).getSwPackageCodeZT());

                }
            }

            // Shows the free-pack section and its list only when at least one free object arrived;
            // any exception from the visibility calls is logged and argument loading goes on.
            try {
                if (this.freeMeraApnaObjects != null && this.freeMeraApnaObjects.size() > 0) {
                    this.taxDummyLayout.setVisibility(View.VISIBLE);
                    this.freeMeraApnaLayout.setVisibility(View.VISIBLE);
                    this.freeMeraApnaListView.setVisibility(View.VISIBLE);
                } else {
                    this.taxDummyLayout.setVisibility(View.GONE);
                    this.freeMeraApnaLayout.setVisibility(View.GONE);
                    this.freeMeraApnaListView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                this.offerPackageId = getArguments().getInt("offerPackageID", 0);
                this.applicableOfferId = getArguments().getInt("applicableOfferID", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // TextUtils.join gives an empty string for an empty list, which the length checks
            // below rely on.
            meraApnaNames = TextUtils.join(",", meraApnaNameList);
            paidNames = TextUtils.join(",", paidNameList);
            meraApnaIds = TextUtils.join(",", meraApnaIdList);
            paidCodes = TextUtils.join(",", AliasPaidPkgIDList);
            freeIds = TextUtils.join(",", freeIdList);
            allIds = paidCodes;

            // Each later group is appended with a leading comma only when it is non-empty.
            // Example: paid "11,12", free "21" and channel-pick "" give "11,12,21"; with no paid
            // codes and free "21" the result is ",21".
            if(freeIds.length()>0)
                allIds = allIds + "," + freeIds;

            if(meraApnaIds.length()>0)
                allIds = allIds + "," + meraApnaIds;

            updateViews();
        }
    }

    /**
     * Binds the views first and only then calls loadArguments, because that method sets visibility
     * on these views and fills them.
     */
    private void initViews(View view) {
        // Shows or hides the progress box on the UI thread depending on the processing flag
        this.progressToggleRunnable = new Runnable() {
            @Override
            public void run() {
                // Reads the flag on the posting thread and moves to the UI thread for the view
                // change.
                if (AddAlacarteConfirmationFragment.this.processing) {
                    AddAlacarteConfirmationFragment.this.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AddAlacarteConfirmationFragment.this.progressBox.setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    AddAlacarteConfirmationFragment.this.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The hide path checks the flag again when it runs, so a newer payment
                            // that set processing back to true in between keeps the progress box
                            // visible.
                            if (!AddAlacarteConfirmationFragment.this.processing) {
                                AddAlacarteConfirmationFragment.this.progressBox.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }
        };
        this.appContext = this.activity;
        // Created on the thread running onCreateView, which is the main thread, so runnables
        // posted to it run there too.
        this.uiHandler = new Handler();
        this.continueLayout = (ScreenLinearLayout) view.findViewById(R.id.layoutContinue);
        this.wishPayView=(TextView) view.findViewById(R.id.txtWishPay);
        this.alacartePacksView = (TextView) view.findViewById(R.id.txtAlacartePacks);
        this.channelPacksView = (TextView) view.findViewById(R.id.txtPickChannelPacks);
        this.progressBox = (LinearLayout) view.findViewById(R.id.loadProgressBarBox);
        this.taxLayout = (LinearLayout) view.findViewById(R.id.layoutTax);
        this.taxLabelView = (TextView) view.findViewById(R.id.txtTaxLabel);
        this.freeMeraApnaListView = (ListView) view.findViewById(R.id.listFreeMeraApnaPacks);
        this.taxDummyLayout = (LinearLayout) view.findViewById(R.id.layoutTaxdummy);
        this.freeMeraApnaLayout = (LinearLayout) view.findViewById(R.id.layoutFreeMeraApnaPacks);


        final Button okButton = (Button) view.findViewById(R.id.btnOKConfrm);
        final Button cancelButton = (Button) view.findViewById(R.id.btnCancelConfrm);




        loadArguments();

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                processPayment(mobileNo);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel leaves the screen by popping the top back stack entry, without any
                // payment call.
                activity.getSupportFragmentManager().popBackStack();
            }
        });
    }

    private void updateViews() {

        alacartePacksView.setText(paidNames);
        channelPacksView.setText(meraApnaNames);
        wishPayView.setText(""+amountWishToPay);

        if(freeMeraApnaObjects!=null)
        {
            freeAdapter = new ChannelPickAdapter(activity, freeMeraApnaObjects);
            freeMeraApnaListView.setAdapter(freeAdapter);
            ListViewSizer.fitHeightToContent(freeMeraApnaListView);
        }
    }

    /**
     * The mobileNo parameter shadows the field of the same name. Progress is shown before the
     * worker thread starts and hidden after its work ends, while the result handling itself is
     * queued to the UI thread.
     */
    private void processPayment(String mobileNo) {

            try {

                if (freeAdapter != null) {
                    // If the adapter returns an empty array, indexing it throws and the catch
                    // below logs it, so pendingResult stays unchanged.
                    String[] freeIds = freeAdapter.collectSelected();
                    freeAdapter.getSelectedOffers();
                    this.pendingResult = freeIds[0];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.processing = true;
            this.uiHandler.post(this.progressToggleRunnable);
            new Thread(new Runnable() {

                public void run() {
                    try {
                        PinStore.getPinPartOne(activity);
                        PinStore.getPinPartTwo(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        String versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    new StringHolder();
                    try {
                        // Response format: code|description
                        String resultCode = "".split("\\|")[0];
                        final String resultDesc = "".split("\\|")[1];
                        final String code = resultCode;
                        final String desc = resultDesc;
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                // Code "1" means success; otherwise the description picks the
                                // branch, checked in order, so a message containing "old version"
                                // wins over "Insufficient fund".
                                if (code.equals("1")) {
                                    confirmationMessage = desc;
                                    // Success keeps the description for the final dialog and
                                    // requests the wallet balance with company 1 and the stored
                                    // entity ID.
                                    fetchWalletBalance(1, PreferenceReader.getStoredInt(activity));
                                } else if (desc.toLowerCase().contains("old version")) {
                                    Intent intent = new Intent(activity.getApplicationContext(), ApplicationUpdate.class);
                                    startActivity(intent);
                                } else if (desc.contains("Insufficient fund")) {
                                    // Takes the text after the first '|'; with no '|' indexOf
                                    // returns -1 and the whole description is passed. Example:
                                    // "Insufficient fund|Need 50" passes "Need 50".
                                    String detail = desc.substring(desc.indexOf("|") + 1);
                                    activity.showPaymentRequestDialog(detail);
                                } else {
                                    activity.showAlert(desc);
                                }
                            }
                        });
                    } catch (Exception e) {
                        activity.showAlertOnUiThread("");
                    }
                    // Runs once the UI runnable is queued, not once it has finished, so the hide
                    // request can be posted before the result branch runs.
                    processing = false;
                    uiHandler.post(progressToggleRunnable);
                }
            }).start();
        }

    /**
     * The Ok button closes the dialog and pops back to the entry named FragmentAddAlacarte; flag 1
     * is FragmentManager.POP_BACK_STACK_INCLUSIVE, so that entry is removed as well. Any exception
     * from show is logged instead of raised.
     */
    public void showMessageDialog(String message) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setMessage(message).setCancelable(true).setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                activity.getSupportFragmentManager().popBackStack("FragmentAddAlacarte", 1);
            }
        });
        AlertDialog alert = dialogBuilder.create();
        try {
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Shows the progress box, sends the company and entity IDs in a JSON body passed through
     * desENC, and handles the reply on the main thread. Each of onNext, onError and onComplete
     * hides the progress box.
     */
    public void fetchWalletBalance(int CompanyID, int EntityID) {
        progressBox.setVisibility(View.VISIBLE);
        HashMap params = new HashMap();
        params.put("CompanyID", "" + CompanyID);
        params.put("EntityID", "" + EntityID);
        EntityAccountBalanceRequest balanceRequest = new EntityAccountBalanceRequest();
        balanceRequest.setEntityID("" + EntityID);
        balanceRequest.setCompanyID("" + CompanyID);
        final com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
        String accountRequest = jsonMapper.toJson(balanceRequest);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        AY encryptionDecryptionMilkyWay = new AY();
        // The request object carries the desENC output of the Gson JSON as its input data.
        encodedRequest.setInputData(encryptionDecryptionMilkyWay.desENC(accountRequest));

        ApiClientFactory.getHttpsRetrofit(activity).create(ApiService.class).getEntityAccountBalance(encodedRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<String>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                progressBox.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {
                progressBox.setVisibility(View.GONE);
            }

            @Override
            public void onNext(String encryptedData) {
                try {
                    if (encryptedData != null && !encryptedData.isEmpty()) {
                        AY milkyWayDes = new AY();
                        String balanceResponse = new String(milkyWayDes.desDC(encryptedData));
                        EntityAccountBalanceResponse accountBalanceResponse = jsonMapper.fromJson(balanceResponse, EntityAccountBalanceResponse.class);
                        if (accountBalanceResponse != null && accountBalanceResponse.getErrorCode() == 0) {
                            // The balance is read from the third data entry, so at least three
                            // entries are needed. Example: with three entries the dialog shows the
                            // message plus the balance at index 2, and with two it shows the
                            // message alone.
                            if (accountBalanceResponse.getResult() != null && accountBalanceResponse.getResult().getData() != null && accountBalanceResponse.getResult().getData().size() > 2) {
                                showMessageDialog(confirmationMessage + "\nRemaining Balance In Wallet: RS " + accountBalanceResponse.getResult().getData().get(2).getAccountBalance());
                            } else {
                                showMessageDialog(confirmationMessage);
                            }
                        } else if (accountBalanceResponse != null && accountBalanceResponse.getResultDesc() != null && !accountBalanceResponse.getResultDesc().isEmpty()) {
                            activity.showAlert(accountBalanceResponse.getResultDesc());

                        } else {
                            activity.showAlert(getResources().getString(R.string.something_wrong));
                        }
                    } else {
                        activity.showAlert(getResources().getString(R.string.something_wrong));
                    }
                } catch (Exception e) {
                    activity.showAlert(getResources().getString(R.string.something_wrong));
                }
                progressBox.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stores the host cast to BaseDashboardActivity, so any other host type fails here with a
        // ClassCastException.
        this.activity = (BaseDashboardActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = (BaseDashboardActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so initViews and argument loading run once per fragment
        // instance even when the view is requested again, for example on return from the back
        // stack.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.package_addalacarte_confirmation, container, false);
            initViews(this.rootView);
        }
        return this.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the toolbar title each time the screen resumes.
        this.activity.setToolbarContent("Add Add-On Payment");
    }
}
