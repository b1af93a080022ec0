/*
 * Loads the paid add-on channels a subscriber can add, shows them grouped by genre under an HD or
 * SD tab, and takes the ticked channels through a package-swap check, a payment form and a
 * fixed-payterm check before opening FragmentAddAlacartePayment. initControl reads the arguments
 * and starts SingleAlacarteListDataTask, whose result is kept in SavedOfferPakgList and drawn by
 * populateChannels and prepareListData into whichever of the two adapters fromSelectedTab selects.
 * Pressing Continue merges both adapters' selections into selectedoptionalRegionalPackAllChannel
 * and appends their codes to alacartePackList. It then runs SwapPackageDataTask, then showPayForm,
 * then ValidateFixedPayterm, and finally showPaytermMsg or nextScreen. Static selection lists held
 * by both adapters and by FragmentSingleAlacartePackageRequestOption are shared with other screens
 * and are cleared here on creation and on Cancel.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.activity.ApplicationUpdate;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.ExpandableListInstallationAdapter;
import in.evrolor.component.SDInstallationListAdapter;
import in.evrolor.model.BOAlacarteItem;
import in.evrolor.model.EntityAccountBalanceInfo;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.PackageSwap;
import in.evrolor.model.Subscriber;
import in.evrolor.services.BLRecharge;
import in.evrolor.services.EprsServiceHelper;
import in.evrolor.services.InstallationRequest;
import in.evrolor.services.LoginServices;
import in.evrolor.services.RechargeService;
import in.evrolor.services.SettingsServices;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Constant;
import in.evrolor.utilities.CustomException;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentAddAlacartePickByChannel extends BaseContainerFragment {

    /**
     * Set in onAttach, so it is available before onCreateView runs. Every alert, connectivity
     * check and fragment-manager call in this class goes through it.
     */
    private BaseDashboardActivity mBaseActivity;
    private Bundle mBundle;

    /**
     * Inflated only once, in onCreateView. When the fragment comes back from the back stack, the
     * same view is returned, so initControl and the list request are not run a second time.
     */
    private View mView;
    /**
     * At first this points at the box in the fragment layout. showPayForm later repoints it at the
     * box inside the payment dialog, so any task that runs after the form opens shows and hides
     * the dialog's box instead.
     */
    private LinearLayout loadProgressBarBox;
    private Button btnContinue,btnCancel,btnSubmiteprs,btnCanceleprs,clearButton;
    private TextView lblNewPackInfo,txtTaxLabel;
    private AlertDialog dialogPay;
    /**
     * Adapter for the HD tab. It is built only when populateChannels runs with fromSelectedTab
     * equal to 1, and it stays null until then.
     */
    ExpandableListInstallationAdapter listAdapter;
    /**
     * Adapter for the SD tab. It is built only when populateChannels runs with fromSelectedTab
     * equal to 0, so it may be null when Continue is pressed.
     */
    private SDInstallationListAdapter mListAdapter;
    ExpandableListView expListView;
    /**
     * Distinct genre names, sorted. After prepareListData finishes, a genre stays in this list
     * only if the current tab has at least one channel in it.
     */
    List<String> listDataHeader;
    HashMap<String, ArrayList<OfferPackageDetail>> listDataChild;
    /**
     * A mirror of listDataChild that holds the same list objects. prepareListData loops over this
     * map so that it can remove empty genres from listDataChild during the loop.
     */
    HashMap<String, ArrayList<OfferPackageDetail>> listDataChildTemp;
    /**
     * The server result with the EP and RP ala-carte types filtered out. It is rebuilt on every
     * call to populateChannels.
     */
    ArrayList<OfferPackageDetail> pickByChannelsList = null;
    /**
     * submitRequest sets this to true and posts runnable on h before its request, then sets it to
     * false and posts runnable again once the request ends.
     */
    Boolean running = false;
    Handler h = new Handler();
    private Runnable runnable;
    BLRecharge oBLLCORecharge = new BLRecharge();
    /**
     * Filled from the payment form's total when Submit is pressed. nextScreen passes it on as an
     * int, which drops any fraction.
     */
    double totalAmnt=0;
    /**
     * Reset on every swap response and then taken from the first PackageSwap entry, if the
     * response has one.
     */
    private double fixedpaytermAmnt=0;
    private Integer userId =0;
    private String userType ="";
    private Integer SubscriberZoneID = 0;
    private int isHDSubs=0;
    private String alacarteAddons ="";
    private SingleAlacarteListDataTask mSingleAlacarteListDataTask;
    private String rechargeOfferType="";
    /**
     * paytermID defaults to 1 when the arguments carry no value. smsID comes from the
     * "SubscriberSMSID" argument and is used by every server request in this class.
     */
    private int paytermID=1,smsID=0;
    private double payTermAmnt=0.0;
    private int isTAXDisplayFlag=0;
    private String taxMessage="";
    /**
     * Starts from the argument value. When Submit is pressed it is replaced by the whole-rupee
     * part of the amount typed in the form.
     */
    private int amountWishToPay=0;
    private LinearLayout layoutTax;
    /**
     * alacartePackList is a comma-separated list of package codes, and each code is followed by a
     * comma. getSelectedAlacarte rebuilds it from baseAlacartePackList, and SwapPackageDataTask
     * then replaces codes in it.
     */
    private String alacartePackList = "",alacartePacksName="";
    /**
     * The pack list exactly as it arrived in the arguments. Because getSelectedAlacarte always
     * starts again from this value, a second tap on Continue does not append the same codes twice.
     */
    private String baseAlacartePackList = "";
    /**
     * taxTotalAmount is recomputed by getTotalAmnt: it starts at taxPriceForAddOn and adds the tax
     * part of each checked channel.
     */
    private double taxAmount =0.0,taxTotalAmount=0.0;
    private ArrayList<BOAlacarteItem> mSelectedPaidListObj;
    private String selectedOptionalAlacarte;

    private ArrayList<OfferPackageDetail> mSelectedEntPackList=null;
    private ArrayList<OfferPackageDetail> selectedChailPickChannelPack=null;


    /* Regional Package +Single Pickbychannel*/
    ArrayList<OfferPackageDetail> selectedoptionalRegionalPackAllChannel;
    private String RegionalPacksName="";
    private String[] pickbyChannel=null;
    private int SubscriberStateID = 0;
    private double taxPriceForAddOn = 0;
    RelativeLayout itemsHDTab;
    RelativeLayout itemsSDTab;
    private TextView txtHD;
    private TextView txtSD,hdtxtNotAvailable;
    private String mobileNO = "";
    private double alacarteAmount=0.0;
    private Subscriber subscriber;
    private Integer SubscriberCurrentSchemeID= 0;
    private int subscriberSchemeID =  0;
    /**
     * 0 means the SD tab and 1 means the HD tab. prepareListData compares this value with each
     * channel's getIsHD, so it must be set before populateChannels is called.
     */
    private int fromSelectedTab = 0;
    /**
     * The last result of the list request. Switching tabs redraws from this list without sending a
     * new request. It is also overwritten with null when that request fails.
     */
    private ArrayList<OfferPackageDetail> SavedOfferPakgList = new ArrayList<OfferPackageDetail>();
    private ArrayList<OfferPackageDetail> SelectedFreeMeraApnaObjectList;
    /**
     * The message returned by a successful submit. It is shown in the final alert, with the wallet
     * balance added when one is available.
     */
    private String ticketNoResult = "";
    /**
     * True only between onResume and onPause. While it is false, nextScreen does nothing, so a
     * task that finishes while the fragment is paused does not commit a transaction.
     */
    private boolean isRunning = false;
    @Override
    public void onAttach(Activity activity) {
        // The activity passed in is ignored, and getActivity() is cast instead. Hosting this
        // fragment in any activity other than BaseDashboardActivity makes this cast throw.
        super.onAttach(activity);
        mBaseActivity = (BaseDashboardActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the static HD and SD selections that are shared with
        // FragmentSingleAlacartePackageRequestOption and with both adapters, so ticks left from an
        // earlier visit do not reach the new adapters. This has to happen before onCreateView
        // builds them.
        if (FragmentSingleAlacartePackageRequestOption.mHDItems != null) {
            if (FragmentSingleAlacartePackageRequestOption.mHDItems.size() > 0)
                FragmentSingleAlacartePackageRequestOption.mHDItems.clear();
        }

        if (FragmentSingleAlacartePackageRequestOption.mSDItems != null) {
            if (FragmentSingleAlacartePackageRequestOption.mSDItems.size() > 0)
                FragmentSingleAlacartePackageRequestOption.mSDItems.clear();
        }

        if(SDInstallationListAdapter.selectedcheckboxSDItemList!=null)
        {
            if(SDInstallationListAdapter.selectedcheckboxSDItemList.size()>0)
            {
                SDInstallationListAdapter.selectedcheckboxSDItemList.clear();
            }
        }

        if(ExpandableListInstallationAdapter.selectedcheckboxHDItemList!=null)
        {
            if(ExpandableListInstallationAdapter.selectedcheckboxHDItemList.size()>0)
            {
                ExpandableListInstallationAdapter.selectedcheckboxHDItemList.clear();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Finding views, reading the user and calling initControl happen only on the first
        // inflate. This keeps the click listeners from being attached twice and keeps the request
        // from being sent again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_singlealacarte_addons, container, false);

            expListView=(ExpandableListView)mView.findViewById(R.id.channelBlock);
            loadProgressBarBox = (LinearLayout) mView.findViewById(R.id.loadProgressBarBox);
            lblNewPackInfo = (TextView) mView.findViewById(R.id.lblNewPackInfo);
            btnContinue = (Button) mView.findViewById(R.id.btnContinue);
            btnCancel = (Button) mView.findViewById(R.id.btnCancel);
            clearButton=(Button)mView.findViewById(R.id.clearButton);

            clearButton.setVisibility(View.VISIBLE);

            txtTaxLabel = (TextView)mView.findViewById(R.id.txtTaxLabel);
            layoutTax = (LinearLayout) mView.findViewById(R.id.layoutTax);

            itemsHDTab =(RelativeLayout) mView.findViewById(R.id.itemsHDTab);
            itemsSDTab =(RelativeLayout) mView.findViewById(R.id.itemsSDTab);
            txtHD =(TextView)mView.findViewById(R.id.txtHD);
            txtSD =(TextView)mView.findViewById(R.id.txtSD);
            hdtxtNotAvailable =(TextView)mView.findViewById(R.id.hdtxtNotAvailable);
            // The user ID and type are read once here. userId is later sent with the channel-list
            // request and with submitRequest.
            userId = LoginServices.getUserId(mBaseActivity);
            userType = LoginServices.getUserType(mBaseActivity);
            // initControl must run after every view above has been found, because it attaches
            // listeners to those views and changes their visibility.
            initControl();
            lblNewPackInfo.setText(getResources().getString(R.string.add_on_channel_heading));
            btnContinue.setText(getResources().getString(R.string.skip_heading));
        }
        return mView;
    }

    private void initControl() {
        // Without arguments, every subscriber field keeps its default of 0 or an empty string, but
        // the list request is still sent.
        mBundle = getArguments();
        // Any exception while reading arguments is swallowed. Fields read before the failure keep
        // their values, and the ones after it keep their defaults.
        try {
            if (mBundle != null) {
                smsID = getArguments().getInt("SubscriberSMSID", 0);
                subscriberSchemeID =  getArguments().getInt("SubscriberCurrentSchemeID", 0);
                SubscriberCurrentSchemeID = subscriberSchemeID;
                SubscriberZoneID = getArguments().getInt("SubscriberZoneID", 0);
                isHDSubs = getArguments().getInt("isHDSubs", 0);
                selectedOptionalAlacarte = getArguments().getString("selectedOptionalAlacarte");
                amountWishToPay = getArguments().getInt("amountWishToPay", 0);
                taxPriceForAddOn = getArguments().getDouble("taxPriceForAddOn", 0);
                alacartePackList = getArguments().getString("alacartePackList");
                // Keeps an untouched copy of the list, because getSelectedAlacarte resets
                // alacartePackList to this value before appending the ticked codes.
                baseAlacartePackList = alacartePackList;
                rechargeOfferType = rechargeOfferType == null ? "" : getArguments().getString("rechargeOfferType");
                Log.d("paytermID","paytermID=="+paytermID);
                paytermID = getArguments().getInt("paytermID",1);
                taxMessage = getArguments().getString("taxMessage", "");
                isTAXDisplayFlag = getArguments().getInt("isTAXDisplayFlag",0);

                alacartePacksName = getArguments().getString("alacartePacksName");
                taxAmount = getArguments().getDouble("taxAmount");
                RegionalPacksName = getArguments().getString("RegionalPacksName");
                SubscriberStateID = getArguments().getInt("SubscriberStateID");

                mSelectedEntPackList = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("SelectedEntertainmentObjectList");
                subscriber = (Subscriber) mBundle.getSerializable("oSubscriber");
                alacarteAmount = getArguments().getDouble("alacarteAmount");
                mSelectedPaidListObj = (ArrayList<BOAlacarteItem>) mBundle.getSerializable("mSelectedPaidListObj");
                SelectedFreeMeraApnaObjectList = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("SelectedFreeMeraApnaObjectList");
                // The tax row is shown only when the flag equals 1. For any other value the row is
                // hidden and its text is cleared.
                if (isTAXDisplayFlag==1) {
                    layoutTax.setVisibility(View.VISIBLE);
                    txtTaxLabel.setText("" + taxMessage);
                } else {
                    layoutTax.setVisibility(View.GONE);
                    txtTaxLabel.setText("");
                }
            }
        }catch(Exception e)
        {

        }

        // Continue gathers the ticked packs from both tabs, adds their codes to alacartePackList,
        // and then either asks for a price confirmation or goes straight to the swap request.
        InstrumentationCallbacks.setOnClickListenerCalled(btnContinue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new list on each tap, so selections from an earlier tap are not carried over.
                selectedoptionalRegionalPackAllChannel=new ArrayList<OfferPackageDetail>();

                ArrayList<OfferPackageDetail> selectedChannelList=null;
                ArrayList<OfferPackageDetail> selectedPackList=null;
                if(listAdapter!=null)
                {
                    // The HD adapter's channel list is read but only its pack list is used below.
                    // The same holds for the SD adapter, whose channel list comes back as a String
                    // array.
                    selectedChannelList =  listAdapter.getSelectedChannelList();
                    selectedPackList = new ArrayList<OfferPackageDetail>();
                    selectedPackList=listAdapter.getSelectPackList();
                }

                String[] arraySDOfferPackageDetails=null;
                ArrayList<OfferPackageDetail> sdSelectedPackList=null;
                if( mListAdapter!=null)
                {
                    arraySDOfferPackageDetails =  mListAdapter.getSelectedChannelList();
                    sdSelectedPackList = new ArrayList<OfferPackageDetail>();
                    sdSelectedPackList=mListAdapter.getSelectPackList();
                }


                // The HD packs are added first, so when the HD tab has a selection, index 0 (whose
                // MAP fields decide the branch below) is an HD pack.
                if(selectedPackList!=null && selectedPackList.size()>0)
                {
                    selectedoptionalRegionalPackAllChannel.addAll(selectedPackList);
                }

                if(sdSelectedPackList!=null && sdSelectedPackList.size()>0)
                {
                    selectedoptionalRegionalPackAllChannel.addAll(sdSelectedPackList);
                }

                // Only the side effect is needed here: alacartePackList is rebuilt with the
                // checked codes. The returned array is not used.
                getSelectedAlacarte();

                if (mBaseActivity.checkInternet()) {
                    // The branch depends on the first entry's MAP fields. For example, with a
                    // minimum count of 3, a flag of 1 and an associated ID above 0, four entries
                    // go straight to the swap request, while two entries show that entry's price
                    // message first. If the flag is not 1 or the associated ID is not above 0, the
                    // swap request is sent at once.
                    if (selectedoptionalRegionalPackAllChannel != null && selectedoptionalRegionalPackAllChannel.size() > 0 &&
                            selectedoptionalRegionalPackAllChannel.size()>selectedoptionalRegionalPackAllChannel.get(0).getMinimumOfferMAPCount() &&
                            selectedoptionalRegionalPackAllChannel.get(0).getIsMAPMessage() == 1 && selectedoptionalRegionalPackAllChannel.get(0).getAssociatedPkgID() > 0) {
                            new SwapPackageDataTask().execute(alacartePackList);
                    }else  if (selectedoptionalRegionalPackAllChannel != null && selectedoptionalRegionalPackAllChannel.size() > 0 &&
                            selectedoptionalRegionalPackAllChannel.size()<=selectedoptionalRegionalPackAllChannel.get(0).getMinimumOfferMAPCount() &&
                            selectedoptionalRegionalPackAllChannel.get(0).getIsMAPMessage() == 1 && selectedoptionalRegionalPackAllChannel.get(0).getAssociatedPkgID() > 0) {
                        mapNewPriceInfoAlert(selectedoptionalRegionalPackAllChannel.get(0).getMapOfferCountMsg());
                    }else {
                        new SwapPackageDataTask().execute(alacartePackList);
                    }
                } else {
                    mBaseActivity.showAlert(getString(R.string.validation_communication_failure));
                }
            }
        });

        InstrumentationCallbacks.setOnClickListenerCalled(btnCancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the shared static HD and SD item lists before popping this fragment, so
                // the screen behind it does not see this screen's selections.
                FragmentSingleAlacartePackageRequestOption.mHDItems.clear();
                FragmentSingleAlacartePackageRequestOption.mSDItems.clear();
                FragmentManager manager = mBaseActivity.getSupportFragmentManager();
                manager.popBackStack();
            }
        });

        // Switching to the SD tab recolours both tabs and redraws from the saved list. No request
        // is sent, so the switch works offline as long as a list was loaded earlier.
        InstrumentationCallbacks.setOnClickListenerCalled(itemsSDTab, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fromSelectedTab = 0;
                itemsSDTab.setBackgroundColor(Color.parseColor("#EF4623"));
                txtSD.setTextColor(Color.parseColor("#FFFFFF"));
                itemsHDTab.setBackgroundColor(Color.parseColor("#ff7152"));
                txtHD.setTextColor(Color.parseColor("#aaaaaa"));

                // When the saved list is null or empty, an alert is shown and the current list
                // stays on screen.
                if(SavedOfferPakgList!=null && SavedOfferPakgList.size()>0)
                {
                    populateChannels(SavedOfferPakgList);
                }
                else mBaseActivity.showAlert(getResources().getString(R.string.blank_addon_msg));
            }
        });

        // The HD tab works the same way as the SD tab, with fromSelectedTab set to 1, and
        // therefore goes through the HD adapter branch in populateChannels.
        InstrumentationCallbacks.setOnClickListenerCalled(itemsHDTab, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromSelectedTab = 1;
                itemsHDTab.setBackgroundColor(Color.parseColor("#EF4623"));
                txtHD.setTextColor(Color.parseColor("#FFFFFF"));
                itemsSDTab.setBackgroundColor(Color.parseColor("#ff7152"));
                txtSD.setTextColor(Color.parseColor("#aaaaaa"));
                if(SavedOfferPakgList!=null && SavedOfferPakgList.size()>0)
                {
                    populateChannels(SavedOfferPakgList);
                }
                else mBaseActivity.showAlert(getResources().getString(R.string.blank_addon_msg));
            }
        });
        // The HD tab is selected by default, so the first list drawn after loading shows only HD
        // channels.
        if (mBaseActivity.checkInternet()) {
            fromSelectedTab = 1;
            itemsSDTab.setBackgroundColor(Color.parseColor("#ff7152"));
            txtSD.setTextColor(Color.parseColor("#aaaaaa"));
            itemsHDTab.setBackgroundColor(Color.parseColor("#EF4623"));
            txtHD.setTextColor(Color.parseColor("#FFFFFF"));

            mSingleAlacarteListDataTask = new SingleAlacarteListDataTask();
            mSingleAlacarteListDataTask.execute();
        } else
            mBaseActivity.showAlert(getResources().getString(in.evrolor.library.R.string.net_prob_msg));

        // Group clicks are handled here. Returning true consumes the event, so the list does not
        // also toggle the group by itself and undo this toggle.
        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                if(!parent.isGroupExpanded(groupPosition)) {
                    parent.expandGroup(groupPosition);
                } else {
                    parent.collapseGroup(groupPosition);
                }
                parent.setSelectedGroup(groupPosition);
                return true;
            }
        });
    }


    /**
     * For example, with a base list of "A1," and checked packs whose codes are Z1 and Z2,
     * alacartePackList becomes "A1,Z1,Z2,". Unchecked entries add nothing.
     */
    private String[] getSelectedAlacarte(){
        // Slot 0 returns the rebuilt code list. Slot 1 gets alacartePacksName only when the base
        // list is not empty, and otherwise it stays "".
        String[] resGroup = {"",""};
        alacartePackList = baseAlacartePackList;
        if(!alacartePackList.equalsIgnoreCase("")){
            resGroup[0] = alacartePackList;
            resGroup[1] = alacartePacksName;
        }

        if(selectedoptionalRegionalPackAllChannel!=null && selectedoptionalRegionalPackAllChannel.size()>0)
        {
            for(int i=0;i<selectedoptionalRegionalPackAllChannel.size();i++)
            {
                if(selectedoptionalRegionalPackAllChannel.get(i).isChecked()) {
                    // Every code is written with a trailing comma. SwapPackageDataTask depends on
                    // this when it splits and joins the list.
                    alacartePackList = alacartePackList+ selectedoptionalRegionalPackAllChannel.get(i).getSwPackageCodeZT()+",";
                }

            }
        }


        if(alacarteAddons.endsWith(","))
        {
            alacarteAddons = alacarteAddons.substring(0,alacarteAddons.length()-1);
        }
        resGroup[0] = alacartePackList;
        return resGroup;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the fragment as resumed, which allows nextScreen to commit. The toolbar title is
        // also reset here, because another screen may have changed it.
        isRunning = true;
        mBaseActivity.setToolbarContent(getResources().getString(R.string.add_on_channel_heading));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel(true) interrupts the background request. A cancelled AsyncTask calls onCancelled
        // instead of onPostExecute, so populateChannels is not run for a destroyed fragment.
        if (mSingleAlacarteListDataTask != null) {
            mSingleAlacarteListDataTask.cancel(true);
        }
    }

    /**
     * Rebuilds the genre data for the current tab and installs a new adapter for that tab, which
     * replaces whatever the list showed before.
     */
    private void populateChannels(ArrayList<OfferPackageDetail> objectList) {
        pickByChannelsList = new ArrayList<OfferPackageDetail>();
        for(int i=0; i<objectList.size();i++)
        {
            // Channels of the EP and RP ala-carte types are left out of this screen.
            if(!objectList.get(i).getAlaCarteType().equalsIgnoreCase("EP") && !objectList.get(i).getAlaCarteType().equalsIgnoreCase("RP")) {
                pickByChannelsList.add(objectList.get(i));
            }
        }
        prepareListData(pickByChannelsList);
        if (listDataChild != null && listDataChild.size() > 0) {
            ArrayList<String> tList = new ArrayList<String>(listDataChild.keySet());
            Collections.sort(tList);
        }

        // Each call creates a new adapter for the chosen tab. The other tab's adapter is kept, and
        // Continue still reads its selection.
        if(fromSelectedTab==1)
        {

            if (listDataHeader != null && listDataHeader.size() > 0) {
                expListView.setVisibility(View.VISIBLE);
                hdtxtNotAvailable.setVisibility(View.GONE);
                listAdapter = new ExpandableListInstallationAdapter(mBaseActivity, listDataHeader, listDataChild,btnContinue);
                expListView.setAdapter(listAdapter);
            }else
            {
                // When no genre has a channel for this tab, the list is hidden and a tab-specific
                // message is shown in its place.
                expListView.setVisibility(View.GONE);
                hdtxtNotAvailable.setVisibility(View.VISIBLE);
                hdtxtNotAvailable.setText(getResources().getString(R.string.blank_hd_channel_msg));

            }

        }else
        {
            if (listDataHeader != null && listDataHeader.size() > 0) {
                expListView.setVisibility(View.VISIBLE);
                hdtxtNotAvailable.setVisibility(View.GONE);
                mListAdapter = new SDInstallationListAdapter(mBaseActivity, listDataHeader, listDataChild,btnContinue);
                expListView.setAdapter(mListAdapter);
            }else
            {
                expListView.setVisibility(View.GONE);
                hdtxtNotAvailable.setVisibility(View.VISIBLE);
                hdtxtNotAvailable.setText(getResources().getString(R.string.blank_sd_channel_msg));

            }
        }
    }

    /**
     * Groups the channels by genre for the current tab, in two passes: the first collects and
     * sorts the distinct genres, and the second fills each genre with copies of its channels whose
     * getIsHD matches fromSelectedTab.
     */
    private void prepareListData(ArrayList<OfferPackageDetail> arCom) {
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, ArrayList<OfferPackageDetail>>();
        listDataChildTemp = new HashMap<String, ArrayList<OfferPackageDetail>>();

        // The genre list holds no duplicates. For example, the genres News, Sports, News give the
        // headers News and Sports, which are then sorted.
        for (int i = 0; i < arCom.size(); i++) {
            if (listDataHeader != null) {
                if (!listDataHeader.contains(arCom.get(i).getGenre())) {
                    listDataHeader.add(arCom.get(i).getGenre());
                }
            } else {
                listDataHeader.add(arCom.get(i).getGenre());
            }
        }

        if (listDataHeader != null && listDataHeader.size() > 0) {
            Collections.sort(listDataHeader);
        }


        for (int i = 0; i < listDataHeader.size(); i++) {
            ArrayList<OfferPackageDetail> listChildTemp = new ArrayList<OfferPackageDetail>();
            for (int j = 0; j < arCom.size(); j++) {
                // The adapters get new objects, not the server's. Only the fields set below are
                // copied from the original.
                OfferPackageDetail offPkgObj = new OfferPackageDetail();
                if(arCom.get(j).getGenre().equalsIgnoreCase(listDataHeader.get(i)))
                {
                    // Only channels of the selected tab (SD = 0, HD = 1)
                    if (arCom.get(j).getIsHD()==fromSelectedTab) {

                        offPkgObj.setOfferPackageDetailId(arCom.get(j).getOfferPackageDetailId());
                        offPkgObj.setGenre(arCom.get(j).getGenre());
                        offPkgObj.setOfferPackageName(arCom.get(j).getOfferPackageName());
                        offPkgObj.setSwPackageCodeZT(arCom.get(j).getSwPackageCodeZT());
                        offPkgObj.setPrice(arCom.get(j).getPrice());
                        offPkgObj.setAlacartePriceWithoutTax(arCom.get(j).getAlacartePriceWithoutTax());
                        offPkgObj.setLockinDays(arCom.get(j).getLockinDays());
                        offPkgObj.setIsExists(arCom.get(j).getIsExists());
                        offPkgObj.setIsMandatoryFlag(arCom.get(j).getIsMandatoryFlag());
                        offPkgObj.setAssociatedPkgPrice(arCom.get(j).getAssociatedPkgPrice());
                        offPkgObj.setAsscAlacartePriceWithoutTax(arCom.get(j).getAsscAlacartePriceWithoutTax());
                        offPkgObj.setAssociatedPkgID(arCom.get(j).getAssociatedPkgID());
                        offPkgObj.setMinimumOfferMAPCount(arCom.get(j).getMinimumOfferMAPCount());
                        offPkgObj.setMapOfferCountMsg(arCom.get(j).getMapOfferCountMsg());
                        offPkgObj.setIsMAPMessage(arCom.get(j).getIsMAPMessage());


                        listChildTemp.add(offPkgObj);
                    }
                }
            }
            // Both maps hold the same list object for a genre, so the removal pass sees exactly
            // what was stored here.
            listDataChild.put(listDataHeader.get(i), listChildTemp);

            listDataChildTemp.put(listDataHeader.get(i), listChildTemp);
        }


        // Removes genres whose list is empty for this tab. For example, on the SD tab a genre that
        // has only HD channels is removed from both the headers and listDataChild. The loop runs
        // over the mirror map, so removing from listDataChild does not break the iteration.
        for (Map.Entry<String, ArrayList<OfferPackageDetail>> entry : listDataChildTemp.entrySet()) {
            String strTemp = entry.getKey();
            ArrayList<OfferPackageDetail> arMOPD = entry.getValue();
            if (arMOPD != null) {
                if (arMOPD.size() == 0) {
                    listDataChild.remove(strTemp);
                    int headerIndex = listDataHeader.indexOf(strTemp);
                    listDataHeader.remove(headerIndex);
                }
            }
            Log.d(entry.getKey(), entry.getValue().toString());
        }

    }

    /**
     * Opens the payment dialog pre-filled with the computed total and tax. Submit checks the
     * inputs in a fixed order and then starts ValidateFixedPayterm.
     */
    public void showPayForm(){
        // Rounds to at most two decimals, and the US symbols keep the separator as a dot so that
        // Double.valueOf can parse the result on any device locale. For example, 12.3456 becomes
        // "12.35" and then 12.35.
        final DecimalFormat newFormat = new DecimalFormat("#.##", java.text.DecimalFormatSymbols.getInstance(java.util.Locale.US));

        LayoutInflater factory = LayoutInflater.from(mBaseActivity);
        final View payForm = factory.inflate(R.layout.eprs_transaction_new, null);
        dialogPay = new AlertDialog.Builder(mBaseActivity).setView(payForm).create();
        dialogPay.show();

        final TextView txtTotalAmount = (TextView) payForm.findViewById(R.id.txtTotalAmount);
        final EditText txtWishtoPay = (EditText) payForm.findViewById(R.id.txtWishtoPay);
        final EditText txtEPRSPIN = (EditText) payForm.findViewById(R.id.txtEPRSPIN);
        final EditText txtMobile = (EditText) payForm.findViewById(R.id.txtMobileNo);
        final EditText txtTax=(EditText)payForm.findViewById(R.id.txtTax);

        LinearLayout layoutBonus=(LinearLayout)payForm.findViewById(R.id.layoutBonus);

        layoutBonus.setVisibility(View.GONE);

        btnSubmiteprs = (Button) payForm.findViewById(R.id.btnSubmiteprs);
        btnCanceleprs = (Button) payForm.findViewById(R.id.btnCanceleprs);
        // From here on, the progress box of the payment dialog is the one that tasks show and
        // hide.
        loadProgressBarBox = (LinearLayout) payForm.findViewById(R.id.loadProgressBarBox);

        taxPriceForAddOn=Double.valueOf(newFormat.format(taxPriceForAddOn));
        // getTotalAmnt must run before the tax is formatted below, because it is the method that
        // sets taxTotalAmount.
        final String alacarteAmounttxt=getTotalAmnt();
        txtTotalAmount.setText(alacarteAmounttxt);
        txtWishtoPay.setText(alacarteAmounttxt);
        try
        {
            taxTotalAmount=Double.valueOf(newFormat.format(taxTotalAmount));
        }catch(NumberFormatException ne)
        {
            taxTotalAmount=0;
        }

        txtTax.setText(taxTotalAmount+"");

        // Both buttons are disabled while the checks run and are enabled again on every path,
        // whether a check fails or ValidateFixedPayterm is started.
        InstrumentationCallbacks.setOnClickListenerCalled(btnSubmiteprs, new View.OnClickListener() {
            public void onClick(View v) {
                btnSubmiteprs.setEnabled(false);
                btnCanceleprs.setEnabled(false);
                if (!txtWishtoPay.getText().toString().trim().equals("")) {

                    try {
                        String epinStr = txtEPRSPIN.getText().toString().trim();
                        // The cast drops the fraction, so "150.75" becomes 150. Text that is not a
                        // number throws, and the outer catch enables the buttons again without
                        // showing an alert.
                        int amountWishToPayTemp = (int) Double.parseDouble(txtWishtoPay.getText().toString());
                        totalAmnt = Double.parseDouble(alacarteAmounttxt);
                        amountWishToPay = amountWishToPayTemp;
                        int epin = 0;
                        try{
                            // An empty PIN leaves epin at 0, and the length check further down
                            // rejects it. A PIN that is not an integer, for example one too long
                            // for int, is refused here, before the other checks.
                            if(!epinStr.equalsIgnoreCase("")) {
                                epin = Integer.parseInt(epinStr);
                            }
                        }catch (Exception e)
                        {
                            mBaseActivity.showAlert(getResources().getString(R.string.invalid_eprs_alert_msg));
                            btnSubmiteprs.setEnabled(true);
                            btnCanceleprs.setEnabled(true);
                            return;
                        }
                        // The checks run in this order: total at least 1, at most 25000, mobile
                        // number present, at least 10 characters after trimming, PIN present, PIN
                        // accepted by SettingsServices.checkEPin, and finally the minimum amounts.
                        // Only the first failing check shows an alert.
                        if(totalAmnt<=0){
                            mBaseActivity.showAlert(getResources().getString(R.string.blank_addon_channel_msg));
                        }
                        else if (amountWishToPay > 25000) {
                            mBaseActivity.showAlert(getResources().getString(R.string.max_amount_limit_msg));
                        }
                        else if (txtMobile.getText().toString().equalsIgnoreCase("")) {
                            mBaseActivity.showAlert(getResources().getString(R.string.blank_mobile_no_msg));
                        } else if (txtMobile.getText().toString().trim().length() < 10) {
                            mBaseActivity.showAlert(getResources().getString(R.string.validate_mobile_no_msg));
                        } else if (epinStr.length() == 0) {
                            mBaseActivity.showAlert(getResources().getString(R.string.blank_eprs_msg));
                        } else if (!SettingsServices.checkEPin(epin, mBaseActivity)) {
                            mBaseActivity.showAlert(getResources().getString(R.string.invalid_eprs_alert_msg));
                        } else if (Constant.isPaymentRequired > 0 && subscriber.getStatus() == 1 && amountWishToPay < 10 && Constant.selectedChannelFlagFMap)
                            mBaseActivity.showAlert(getString(R.string.minimum_recharge_amnt) + " Rs.10");
                        else if (Constant.isPaymentRequired > 0 && subscriber.getStatus() == 2 && amountWishToPay < 100 && Constant.selectedChannelFlagFMap)
                            mBaseActivity.showAlert(getString(R.string.minimum_recharge_amnt) + " Rs.100");
                        else {
                            if (subscriber != null) {
                                // The trimmed mobile number is kept for nextScreen and
                                // submitRequest before the payterm check is sent.
                                mobileNO = txtMobile.getText().toString().trim();
                                new ValidateFixedPayterm().execute();
                            } else {
                                mBaseActivity.showAlert(getResources().getString(R.string.invalid_vcno_alert_msg));
                            }
                        }
                        btnSubmiteprs.setEnabled(true);
                        btnCanceleprs.setEnabled(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                        btnSubmiteprs.setEnabled(true);
                        btnCanceleprs.setEnabled(true);
                    }
                } else {
                    btnSubmiteprs.setEnabled(true);
                    btnCanceleprs.setEnabled(true);
                    mBaseActivity.showAlertFromThread(getResources().getString(R.string.invalid_amount_alert_msg));
                }
            }
        });

        InstrumentationCallbacks.setOnClickListenerCalled(btnCanceleprs, new View.OnClickListener() {
            public void onClick(View v) {
                // Cancelling only closes the dialog. alacartePackList keeps its swapped codes
                // until Continue rebuilds it.
                dialogPay.cancel();
            }
        });
    }

    /**
     * Adds the checked channels' prices to alacarteAmount and returns the sum rounded to whole
     * rupees. As a side effect it sets taxTotalAmount to taxPriceForAddOn plus each channel's
     * price minus its price without tax.
     */
    private String getTotalAmnt(){
        taxTotalAmount = taxPriceForAddOn;
        double totaltaxSingleChannel=0;
        double alacartePriceWithoutTax = alacarteAmount;
        if(selectedoptionalRegionalPackAllChannel!=null && selectedoptionalRegionalPackAllChannel.size()>0)
        {
            for(int i=0;i<selectedoptionalRegionalPackAllChannel.size();i++)
            {
                if(selectedoptionalRegionalPackAllChannel.get(i).isChecked()) {

                    // Above the minimum MAP count the associated package price applies
                    if(selectedoptionalRegionalPackAllChannel.size()>selectedoptionalRegionalPackAllChannel.get(0).getMinimumOfferMAPCount()) {
                        alacartePriceWithoutTax = alacartePriceWithoutTax + selectedoptionalRegionalPackAllChannel.get(i).getAssociatedPkgPrice();
                        totaltaxSingleChannel = totaltaxSingleChannel + (selectedoptionalRegionalPackAllChannel.get(i).getAssociatedPkgPrice() - selectedoptionalRegionalPackAllChannel.get(i).getAsscAlacartePriceWithoutTax());
                    }else {
                        alacartePriceWithoutTax = alacartePriceWithoutTax + selectedoptionalRegionalPackAllChannel.get(i).getPrice();
                        totaltaxSingleChannel = totaltaxSingleChannel + (selectedoptionalRegionalPackAllChannel.get(i).getPrice() - selectedoptionalRegionalPackAllChannel.get(i).getAlacartePriceWithoutTax());

                    }
                }
            }
        }

        taxTotalAmount = taxTotalAmount  + totaltaxSingleChannel;
        // Math.round rounds halves up, so 139.5 gives "140".
        return "" + Math.round(alacartePriceWithoutTax);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Blocks nextScreen until the fragment is resumed again.
        isRunning = false;
    }

    /**
     * Hands every subscriber and selection value to FragmentAddAlacartePayment. The checked pack
     * list is passed under the key "SelectedMeraApnaObjectList".
     */
    private void nextScreen(){
        if(isRunning) {
            FragmentAddAlacartePayment readyFragment = new FragmentAddAlacartePayment();
            FragmentManager manager = getFragmentManager();
            Bundle b = new Bundle();
            b.putString("optionFlag", "R");
            b.putString("rechargeType", "N");
            b.putDouble("taxPriceForAddOn", taxPriceForAddOn);
            b.putInt("amountWishToPay", amountWishToPay);
            try {
                // The cast drops any fraction of the total. For example, 149.9 is sent as 149.
                b.putInt("totalAmnt", (int) totalAmnt);
            } catch (Exception e) {
                e.printStackTrace();
            }
            b.putDouble("alacarteAmount", alacarteAmount);
            b.putSerializable("oSubscriber", subscriber);
            b.putString("mobileNO", mobileNO);
            b.putInt("isHDSubs", isHDSubs);
            b.putInt("SubscriberZoneID", SubscriberZoneID);
            b.putInt("SubscriberCurrentSchemeID", SubscriberCurrentSchemeID);
            b.putInt("SubscriberStateID", SubscriberStateID);
            b.putString("alacartePackList", alacartePackList);
            b.putInt("SubscriberSMSID", smsID);
            b.putString("taxMessage", taxMessage);
            b.putInt("isTAXDisplayFlag", isTAXDisplayFlag);
            b.putSerializable("mSelectedPaidListObj", mSelectedPaidListObj);
            b.putSerializable("SelectedFreeMeraApnaObjectList", SelectedFreeMeraApnaObjectList);
            b.putSerializable("SelectedMeraApnaObjectList", selectedoptionalRegionalPackAllChannel);
            FragmentTransaction transaction = manager.beginTransaction();
            readyFragment.setArguments(b);
            // The back-stack name here is the one that customShowAlertFinish pops inclusively, so
            // that pop removes this transaction and everything above it.
            transaction.replace(R.id.container_place_holder, readyFragment, "mFragmentAddAlacartePickByChannel");
            transaction.addToBackStack("mFragmentAddAlacartePickByChannel");
            transaction.commit();
        }
    }

    /**
     * A non-blank payterm message asks for confirmation. Yes continues to nextScreen when online,
     * and No only closes the alert. A blank message continues at once.
     */
    private void showPaytermMsg(final PackageSwap swap)
    {

        if(!swap.getPaytermMsg().trim().equalsIgnoreCase("")) {

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mBaseActivity);
            alertDialog.setMessage(swap.getPaytermMsg())
                    .setCancelable(true)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            if (mBaseActivity.checkInternet()) {
                                nextScreen();
                            } else
                                mBaseActivity.showAlertFromThread(getString(R.string.validation_communication_failure));
                        }
                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });

            AlertDialog alert = alertDialog.create();
            try {
                alert.show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        else{
            if (mBaseActivity.checkInternet()) {
                nextScreen();
            } else mBaseActivity.showAlertFromThread(getString(R.string.validation_communication_failure));
        }
    }

    /**
     * Sends the recharge request on a plain thread and passes the result to the UI thread. A reply
     * of the form "code|message" with code "1" stores the message as the ticket and fetches the
     * wallet balance.
     */
    private void submitRequest(String mobileNo) {

        running = true;
        h.post(runnable);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                String accNo="";
                String password="";
                try{
                    accNo= SettingsServices.getAccNo(mBaseActivity);
                    password = SettingsServices.getPasswrd(mBaseActivity);
                }catch(Exception e){
                    e.printStackTrace();
                }
                // The connection type and source are sent as 0, and the reason as 9.
                Integer ConnectionTypeID = 0, SourceID =0;

                Integer ReasonID = 9;

                String appVersionName;
                try {
                    appVersionName = mBaseActivity.getPackageManager().getPackageInfo(mBaseActivity.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    // If the package info cannot be read, "1.0.0" is sent as the version.
                    appVersionName = "1.0.0";
                }

                String output = oBLLCORecharge.submitRechagreRequestV6(0,0,subscriber.getSmsId(), ReasonID,  userId,
                        amountWishToPay, ConnectionTypeID, "TRADE_ODA_RA", subscriber.getVcNo(),
                        SubscriberCurrentSchemeID, SubscriberZoneID, "0", 0, alacartePackList, "R", userType, "9",isHDSubs,
                        SourceID , "", 0, "ALACARTE",accNo,password,appVersionName, LoginServices.getIMEINo(mBaseActivity), 0,subscriber.getStatus(), ApplicationProperties.getInstance().SWITCH_APP,mobileNo,alacarteAmount,0,"","",0);

                if(output!=null || oBLLCORecharge.getErrCode().equals("")) {
                    try{
                        // A reply with no "|" makes index 1 throw, and the catch then shows the
                        // raw reply as the alert.
                        final String code = output.split("\\|")[0];
                        final String msg = output.split("\\|")[1];
                        mBaseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (code.equals("1")) {
                                    ticketNoResult = msg;
                                    new GetAccountBalanceTask().execute();
                                } else {
                                    // A failure message containing "old version", in any case,
                                    // opens ApplicationUpdate instead of showing an alert.
                                    if(msg.toLowerCase().contains("old version"))
                                    {
                                        Intent intent = new Intent(mBaseActivity.getApplicationContext(), ApplicationUpdate.class);
                                        startActivity(intent);
                                    }
                                    else
                                        mBaseActivity.showAlert(msg);
                                }
                            }
                        });
                    }catch (Exception ex)
                    {
                        mBaseActivity.showAlertFromThread(output);
                    }
                }

                else mBaseActivity.showAlertFromThread(oBLLCORecharge.getErrCode());
                running = false;
                h.post(runnable);
            }
        });
        thread.start();
    }

    /**
     * Ok closes this alert and the payment dialog, then pops the back stack inclusively to the
     * entry named in nextScreen. The pay dialog must already exist when Ok is pressed.
     */
    public void customShowAlertFinish(String alertMessage) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(mBaseActivity);
        alertDialog.setMessage(alertMessage)
                .setCancelable(true)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        dialogPay.cancel();
                        mBaseActivity.getSupportFragmentManager().popBackStack("mFragmentAddAlacartePickByChannel", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                });

        AlertDialog alert = alertDialog.create();
        try {
            alert.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the MAP price message in a dialog with no title. No continues to the swap request with
     * the current pack list, and Yes only closes the dialog, leaving the selection unchanged.
     */
    private void mapNewPriceInfoAlert(String alertMessage) {
        final Dialog paytermConfirmationDialog;
        paytermConfirmationDialog = new Dialog(mBaseActivity);
        paytermConfirmationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        paytermConfirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        paytermConfirmationDialog.setContentView(R.layout.dialog_downgrade);
        paytermConfirmationDialog.setTitle("");
        final TextView mgs = (TextView) paytermConfirmationDialog.findViewById(R.id.dialog_tv);
        mgs.setText(alertMessage);
        TextView urlView = (TextView) paytermConfirmationDialog.findViewById(R.id.linkurlclick);
        urlView.setPaintFlags(urlView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        urlView.setVisibility(View.GONE);
        final Button btnYes = (Button) paytermConfirmationDialog.findViewById(R.id.dialog_positive_btn);
        final Button btnNo = (Button) paytermConfirmationDialog.findViewById(R.id.dialog_negative_btn);
        btnNo.setTextSize(12);
        btnYes.setTextSize(12);
        InstrumentationCallbacks.setOnClickListenerCalled(btnNo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paytermConfirmationDialog.dismiss();
                new SwapPackageDataTask().execute(alacartePackList);
            }
        });

        InstrumentationCallbacks.setOnClickListenerCalled(btnYes, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paytermConfirmationDialog.dismiss();
            }
        });
        // The dialog is shown only while the activity is not finishing, because showing a window
        // for a finishing activity can fail. Being non-cancelable, it can be closed only with one
        // of its two buttons.
        if (!mBaseActivity.isFinishing()) {
            paytermConfirmationDialog.setCancelable(false);
            paytermConfirmationDialog.show();
        }
    }


    /**
     * Fetches the wallet balances after a successful submit and ends the flow through
     * customShowAlertFinish, whether or not the fetch succeeds.
     */
    class GetAccountBalanceTask extends AsyncTask<String, Void, ArrayList<EntityAccountBalanceInfo>> {
        ArrayList<EntityAccountBalanceInfo> offerPackageDetail;
        private String errorStr;
        private boolean isError;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<EntityAccountBalanceInfo> doInBackground(String... strings) {
            EprsServiceHelper eprsServiceHelper = new EprsServiceHelper();
            try {
                return eprsServiceHelper.getEprsBalanceDetails(1, LoginServices.getUserId(mBaseActivity));
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<EntityAccountBalanceInfo> entityAccountBalanceInfos) {
            // On failure the ticket message is still shown on its own, so the user always sees the
            // result of the submit.
            if (isError) {
                customShowAlertFinish(ticketNoResult);
            } else {
                // The balance shown is taken from the third entry, so it is added only when more
                // than two entries come back. For example, three entries use index 2.
                if (entityAccountBalanceInfos != null && entityAccountBalanceInfos.size() > 2) {
                    EntityAccountBalanceInfo obj = entityAccountBalanceInfos.get(2);
                    customShowAlertFinish(ticketNoResult + "\nRemaining Balance In Wallet: RS " + obj.getAccountBalance());
                } else {
                    customShowAlertFinish(ticketNoResult);
                }
            }
            loadProgressBarBox.setVisibility(View.GONE);
        }
    }


    /**
     * Asks the server which of the codes in the list passed in should be swapped, applies those
     * swaps to alacartePackList, and then opens the payment form, after a confirmation when the
     * server sends a validate message.
     */
    class SwapPackageDataTask extends AsyncTask<String, Void, ArrayList<PackageSwap>> {
        private String errorStr;
        private boolean isError = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }


        @Override
        protected ArrayList<PackageSwap> doInBackground(String... params) {
            RechargeService rechargeService = new RechargeService();
            try {
                // params[0] is the pack list passed to execute. The remaining filters are this
                // fragment's SMS, scheme and zone IDs.
                return rechargeService.getPackageSwap(smsID, subscriberSchemeID, SubscriberZoneID, params[0], "", "R",0);
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
                return null;
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
                return null;
            }
        }

        @Override
        protected void onPostExecute(ArrayList<PackageSwap> packageSwap) {
            loadProgressBarBox.setVisibility(View.GONE);
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                fixedpaytermAmnt=0.0;
                if (packageSwap != null && packageSwap.size() > 0) {
                    fixedpaytermAmnt = packageSwap.get(0).getTotalPayTermAddOnPrice();
                    // Each whole code is swapped once. Example: code P1 with swap code S1 turns
                    // "P1,P2," into "S1,P2,".
                    String[] codes = alacartePackList.split(",", -1);
                    for (int c = 0; c < codes.length; c++) {
                        for (int i = 0; i < packageSwap.size(); i++) {
                            if (codes[c].equals(packageSwap.get(i).getPackageCode())) {
                                codes[c] = packageSwap.get(i).getSwapPackageCode();
                                break;
                            }
                        }
                    }
                    // The split used a limit of -1, which keeps the empty element after the final
                    // comma, so joining puts the trailing comma back.
                    alacartePackList = android.text.TextUtils.join(",", codes);

                    // A non-blank validate message asks for confirmation first. Yes opens the
                    // form, and No leaves the user on the channel screen.
                    if (!packageSwap.get(0).getValidateMessage().trim().equalsIgnoreCase("")) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mBaseActivity);
                        alertDialog.setMessage(packageSwap.get(0).getValidateMessage())
                                .setCancelable(true)
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        showPayForm();
                                    }
                                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();

                            }
                        });

                        AlertDialog alert = alertDialog.create();
                        try {
                            alert.show();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                    else showPayForm();
                }else {
                    showPayForm();
                }
            }
        }
    }



    /**
     * Checks with the server whether the amount the user wishes to pay covers the fixed payterm,
     * and then decides whether the flow stops, asks for confirmation or continues to the payment
     * screen.
     */
    class ValidateFixedPayterm extends AsyncTask<Void, Void, PackageSwap> {
        private String errorStr;
        private boolean isError;

        @Override
        protected void onPreExecute() {
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected PackageSwap doInBackground(Void... params) {
            RechargeService rechargeService = new RechargeService();
            // hasInternetWithRetry runs on the background thread. When it fails, the network
            // message is shown instead of a server error.
            if (mBaseActivity.hasInternetWithRetry()) {

                try {
                    payTermAmnt=0.0;
                    // The payterm amount sent is alacarteAmount as passed in, not the total
                    // computed in the form.
                    payTermAmnt = alacarteAmount;
                    return rechargeService.validateFixedPayterm(subscriber.getSmsId(),subscriber.getLangZoneId(),alacartePackList,payTermAmnt,"A",amountWishToPay,0,9);
                } catch (CustomException e) {
                    isError = true;
                    errorStr = e.getMessage();
                    return null;
                }
            } else {
                isError = true;
                errorStr = getResources().getString(in.evrolor.library.R.string.net_prob_msg);
                return null;
            }
        }

        @Override
        protected void onPostExecute(PackageSwap results) {
            // The payment dialog is closed first in every outcome, so a failure alert appears over
            // the channel list.
            dialogPay.dismiss();
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                if(results!=null){
                    // For example, if 150 is required, 120 was entered and no advance is
                    // requested, an alert asks for Rs.150. An advance of 1.0 goes to
                    // showPaytermMsg, and any other response continues.
                    if(results.getAmountRequired()>amountWishToPay && results.getAdvanceRequest()==0.0)
                    {
                        mBaseActivity.showAlert("Wish to pay amount should be Rs."+results.getAmountRequired());
                    }
                    else if(results.getAdvanceRequest()==1.0){
                        showPaytermMsg(results);
                    }
                    else {
                        if (mBaseActivity.checkInternet()) {
                            nextScreen();
                        } else mBaseActivity.showAlertFromThread(getString(R.string.validation_communication_failure));
                    }
                }else{
                    // A null result without an error is treated as nothing further being required,
                    // and the flow moves to the next screen.
                    if(mBaseActivity.checkInternet()){
                        nextScreen();
                    }else mBaseActivity.showAlertFromThread(getString(R.string.validation_communication_failure));
                }
            }

        }
    }


    /**
     * Loads the add-on channel list for this subscriber, keeps it for tab switches and draws it
     * for the currently selected tab.
     */
    class SingleAlacarteListDataTask extends AsyncTask<Integer, Void, ArrayList<OfferPackageDetail>> {
        private String errorStr;
        private boolean isError = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress box is checked for null because this task only shows or hides it and
            // never creates it.
            if (loadProgressBarBox != null) {
                loadProgressBarBox.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected ArrayList<OfferPackageDetail> doInBackground(Integer... swId) {
            InstallationRequest installationRequest = new InstallationRequest();
            if (mBaseActivity.hasInternetWithRetry()) {
                try {
                    InstallationRequest instalReqObj = new InstallationRequest();
                    // A scheme ID above 10000 is also sent together with a flag of 1. Otherwise 0
                    // and 0 are sent. For example, 10500 sends 10500 and 1, while 900 sends 0 and
                    // 0.
                    return instalReqObj.getPaidAddOnChannelListRecharge(smsID, subscriberSchemeID,SubscriberZoneID,0, alacartePackList, paytermID,1, userId,SubscriberStateID, "ADDONS","",(subscriberSchemeID>10000)?subscriberSchemeID:0,(subscriberSchemeID>10000)?1:0,0);
                } catch (CustomException e) {
                    isError = true;
                    errorStr = e.getMessage();
                    return null;
                } catch (Exception e) {
                    isError = true;
                    errorStr = e.getMessage();
                    return null;
                }
            } else {
                isError = true;
                errorStr = getResources().getString(in.evrolor.library.R.string.net_prob_msg);
                return null;
            }

        }


        @Override
        protected void onPostExecute(ArrayList<OfferPackageDetail> results) {
            // The result is saved before the error check, so a failed load stores null and a later
            // tab tap shows the blank add-on alert.
            SavedOfferPakgList = results;
            if (loadProgressBarBox != null) {
                loadProgressBarBox.setVisibility(View.GONE);
            }
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                // An empty but successful list shows the blank add-on alert and leaves the list
                // view as it was.
                if (results != null && results.size() > 0) {
                    populateChannels(results);
                } else {
                    mBaseActivity.showAlert(getResources().getString(R.string.blank_addon_msg));
                }
            }
        }
    }


}
