/*
 * Lets the user pick entertainment and power add-on packs for an installation, check the choice
 * against offer rules, and pass it on with the regional packs chosen earlier to
 * FragmentRgnlAlacarte. onCreate copies the arguments into fields, and the first onCreateView
 * starts loading. For a connection type 29 box that is not HD, GetRunningAddonDataTask first
 * fetches the running add-ons, then starts ENTAlacarteListDataTask with an exclusion string;
 * otherwise that task runs at once. populateChannels feeds the adapter, and the Continue handler
 * reads the adapter's selection before calling goForNextActivity, which forwards countEntPack and
 * selectedEntAlacartePackList.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.InstEntSectionHeaderChannelAdapter;
import in.evrolor.model.GDInstallation;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.IsBindFreeMAP;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.services.InstallationRequest;
import in.evrolor.services.RechargeService;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Constant;
import in.evrolor.utilities.CustomException;

import java.util.ArrayList;
import java.util.Arrays;

public class FragmentEntertainmentAlacarte extends BaseContainerFragment {
    private View mView;
    private BaseDashboardActivity mBaseActivity;

    private ListView channelBlock;
    private LinearLayout loadProgressBarBox;
    /**
     * Stays null until populateChannels builds it from a non-empty pack list; the Continue handler
     * treats null as "no packs available" and stops there.
     */
    public InstEntSectionHeaderChannelAdapter channelAdapter;
    private Bundle mBundle;
    private TextView lblNewPackInfo, txtTaxLabel;
    private Button btnContinue;
    /**
     * Set from the adapter's selection each time Continue is pressed, used by the scheme and PP
     * section count rules, and forwarded as "countEntPack".
     */
    private int countEntPack = 0;
    /**
     * Set from the adapter's selection each time Continue is pressed and forwarded unchanged as
     * "EntAlacartePackList".
     */
    private String selectedEntAlacartePackList = "";
    private GeoLocation mGeoLocation;
    private GDInstallation mGdInstallation = null;
    /**
     * regionalAlacarteList is filled with the "RP" entries of each fetched list; the other three
     * come from the arguments and are forwarded as they are.
     */
    private ArrayList<OfferPackageDetail> regionalAlacarteList = null,SelectedSdPack = null, selectedHDRgnlPackList_Cumpulsory = null, selectedHDRgnlPackList_Optional = null;
    /**
     * The empty list is replaced in onCreate by the "SelectedPack" argument, which can be null;
     * getselectedAllPackList checks for null before merging.
     */
    private ArrayList<OfferPackageDetail> selectedRgnlPack = new ArrayList<>();
    /**
     * Written only by getHDEntertainmentTotalAmnt, which resets it to 0 and sets it to 1 when a
     * selected HD pack costs at least 75 on offer 2191; the Continue handler reads it right after
     * that call.
     */
    private int isHDAmnt = 0;
    private LinearLayout layoutTax;
    private String taxMessage = "";
    /**
     * A value of 1 shows the tax row with taxMessage; any other value hides it.
     */
    private int isTAXDisplayFlag = 0;
    private String offerName, excludeListhdregionalstr = "";
    private IsBindFreeMAP mIsBindFreeMAP = null;
    private ArrayList<OfferPackageDetail> selectedFreeMeraApnaObjectList = null;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a BaseDashboardActivity, because the cast throws otherwise and every UI
        // helper in this class goes through mBaseActivity.
        mBaseActivity = (BaseDashboardActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys read here are the same ones goForNextActivity writes for the next screen, so a
        // renamed key must change in both places. The arguments must carry "CUSTOMER_INFO",
        // because initializeUIControls dereferences mGdInstallation without a null check.
        mBundle = this.getArguments();
        if (mBundle != null) {
            mGeoLocation = (GeoLocation) mBundle.getSerializable("GEOLOCATION");
            mGdInstallation = (in.evrolor.model.GDInstallation) mBundle.getSerializable("CUSTOMER_INFO");
            taxMessage = mBundle.getString("taxMessage", "");
            offerName = mBundle.getString("offerName", "");
            excludeListhdregionalstr = mBundle.getString("excludeListhdregionalstr", "");
            isTAXDisplayFlag = mBundle.getInt("isTAXDisplayFlag", 0);
            selectedRgnlPack = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("SelectedPack");
            SelectedSdPack = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("selectedSDRegionalPack");
            selectedHDRgnlPackList_Cumpulsory = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("selectedHDRgnlPackList_Cumpulsory");
            selectedHDRgnlPackList_Optional = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("selectedHDRgnlPackList_Optional");
            mIsBindFreeMAP = (IsBindFreeMAP) mBundle.getSerializable("IsBindFreeMAP");
            selectedFreeMeraApnaObjectList = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("SelectedFreeMeraApnaObjectList");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and kept. When this fragment comes back from the back stack it
        // reuses the old view and the current selection, and no fetch runs again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_recharge_ent_add_alacarte, container, false);
            initializeUIControls();
        }
        return mView;
    }

    private void initializeUIControls() {
        channelBlock = (ListView) mView.findViewById(R.id.channelBlock);
        loadProgressBarBox = (LinearLayout) mView.findViewById(R.id.loadProgressBarBox);
        lblNewPackInfo = (TextView) mView.findViewById(R.id.lblNewPackInfo);
        btnContinue = (Button) mView.findViewById(R.id.btnContinue);
        layoutTax = (LinearLayout) mView.findViewById(R.id.layoutTax);
        txtTaxLabel = (TextView) mView.findViewById(R.id.txtTaxLabel);

        // Tax text is shown only when the flag is exactly 1.
        if (isTAXDisplayFlag == 1) {
            layoutTax.setVisibility(View.VISIBLE);
            txtTaxLabel.setText("" + taxMessage);
        } else {
            layoutTax.setVisibility(View.GONE);
            txtTaxLabel.setText("");
        }

        // A non-numeric connection type throws NumberFormatException here. For type 29 with a box
        // type other than "HD", the running add-ons for the parent VC token are fetched first, and
        // that task starts the pack fetch itself; its onPreExecute shows the progress box.
        if (Integer.parseInt(mGdInstallation.getConnectionType()) == 29 && !mGdInstallation.getBoxType().equalsIgnoreCase("HD")) {
            // The list and Continue stay disabled until a task's onPostExecute enables them, so no
            // selection can be made against a list that is still loading.
            mBaseActivity.enableDisableView(channelBlock, false);
            mBaseActivity.enableDisableView(btnContinue, false);
            new GetRunningAddonDataTask().execute(mGdInstallation.getParentVCTokenNo());
        } else {
            if (mBaseActivity.checkInternet()) {
                mBaseActivity.enableDisableView(channelBlock, false);
                mBaseActivity.enableDisableView(btnContinue, false);
                // The box type, for example "HD", becomes the first entry of the comma-separated
                // exclusion string that doInBackground builds.
                new ENTAlacarteListDataTask().execute(mGdInstallation.getBoxType());
                loadProgressBarBox.setVisibility(View.VISIBLE);
            } else
                mBaseActivity.showAlert(getResources().getString(in.evrolor.library.R.string.net_prob_msg));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners are attached here, after onCreateView, so btnContinue and btnCancel have
        // already been found.
        initControl();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The title is set again on every resume, so it returns after the next screen is popped
        // off the back stack.
        mBaseActivity.setToolbarContent("Add-On Channels");
    }

    private void initControl() {
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // index of the "PP" section in the allowed pack selection list, 0 if none
                    int powerPackFlag = 0;
                    // Finds the first section named "PP", ignoring case. When there is none, the
                    // index stays 0, which is why the later min/max checks compare the section
                    // name again before using the counts.
                    if (mGdInstallation.getAllowPackSelectionList() != null && mGdInstallation.getAllowPackSelectionList().size() > 0) {
                        for (int i = 0; i < mGdInstallation.getAllowPackSelectionList().size(); i++) {
                            if (mGdInstallation.getAllowPackSelectionList().get(i).getSectionName().equalsIgnoreCase("PP")) {
                                powerPackFlag = i;
                                break;
                            }
                        }
                    }
                    // Stops with an alert when the fetch returned no packs or failed, because no
                    // adapter exists to read a selection from.
                    if (channelAdapter == null) {
                        mBaseActivity.showAlert("No Add On Pack(s) is available.");
                        return;
                    }
                    String[] selectedChannelList = channelAdapter.getSelectedChannelList();
                    ArrayList<OfferPackageDetail> isHD_List = channelAdapter.getSelectPackList();
                    // Index 0 of the adapter's result is kept as the pack list string and index 1
                    // is parsed as the pack count; a non-numeric count throws and ends up in the
                    // catch below.
                    countEntPack = Integer.parseInt(selectedChannelList[1]);
                    selectedEntAlacartePackList = selectedChannelList[0];
                    double totalSelectedEntertainmentAmnt = getEntertaimentTotalAmnt(isHD_List);
                    // Also sets isHDAmnt, which the offer 2191 rule reads further down in this
                    // same click.
                    double activeBaseHdAmnt = getHDEntertainmentTotalAmnt(isHD_List);
                    boolean b = false;
                    boolean south_flag = true;
                    int power_pack_flag = 0;
                    boolean sampoorna_pack_flag = false;
                    boolean pack_option = true;
                    boolean alacarte_Restriction_flag = true;
                    // One pass sets the flags. power_pack_flag becomes 1 when any selected id is
                    // in the first fixed set. south_flag and alacarte_Restriction_flag start true,
                    // and any pack outside their own test, or a null optional HD list, clears
                    // them. So they can only stay true when every selected pack passes that test.
                    for (int i = 0; i < isHD_List.size(); i++) {
                        int packId = isHD_List.get(i).getOfferPackageDetailId();
                        if (packId == 25341 || packId == 25342 || packId == 25343
                                || packId == 25344 || packId == 25345 ||
                                packId == 25693 || packId == 25808 ||
                                packId == 25697 || packId == 25809 || packId == 25698) {
                            power_pack_flag = 1;
                        }
                        // Example: the only selected pack is 25752 and the optional HD list is
                        // non-empty but holds none of the four ids below, so
                        // alacarte_Restriction_flag stays true and Continue goes through the
                        // Family HD dialog. An empty optional list sets pack_option to false,
                        // which leads to the same dialog.
                        if (packId == 25752 && selectedHDRgnlPackList_Optional != null) {
                            if (selectedHDRgnlPackList_Optional.size() == 0) {
                                pack_option = false;
                            } else if (selectedHDRgnlPackList_Optional.size() > 0) {
                                for (int j = 0; j < selectedHDRgnlPackList_Optional.size(); j++) {
                                    int selectedPackId = selectedHDRgnlPackList_Optional.get(j).getOfferPackageDetailId();
                                    if (selectedPackId == 25653 || selectedPackId == 25662 || selectedPackId == 25651 || selectedPackId == 25664) {
                                        alacarte_Restriction_flag = false;
                                    }
                                }
                            }
                        } else {
                            alacarte_Restriction_flag = false;
                        }

                        // When 25757 or 25758 is selected and the optional HD list is empty, b is
                        // set, and the South regional alert below fires however the other flags
                        // end up.
                        if ((packId == 25757 || packId == 25758) && selectedHDRgnlPackList_Optional != null) {
                            if (selectedHDRgnlPackList_Optional.size() == 0) {
                                b = true;
                            } else if (selectedHDRgnlPackList_Optional.size() > 0) {
                                for (int j = 0; j < selectedHDRgnlPackList_Optional.size(); j++) {
                                    // south_flag is cleared once any optional HD pack id is found
                                    // in Constant.packageofferIdArraySouth.
                                    if (Arrays.asList(Constant.packageofferIdArraySouth).contains(selectedHDRgnlPackList_Optional.get(j).getOfferPackageDetailId()) == true) {
                                        south_flag = false;
                                    }
                                }
                            }
                        } else {
                            south_flag = false;
                        }

                        // sampoorna_pack_flag is true when any selected id is in this set, and
                        // scheme 706 requires it.
                        if (packId == 25744 || packId == 25745 || packId == 25741 ||
                                packId == 25742 || packId == 25743) {
                            sampoorna_pack_flag = true;
                        }
                    }
                    boolean Punjabi_Tadka_PACK_Flag = false;
                    // Punjabi_Tadka_PACK_Flag is true when any selected id is in this set, and
                    // scheme 701 requires it.
                    for (int i = 0; i < isHD_List.size(); i++) {
                        int packId = isHD_List.get(i).getOfferPackageDetailId();
                        if (packId == 25687 || packId == 25688 || packId == 25689 ||
                                packId == 25690 || packId == 25691) {
                            Punjabi_Tadka_PACK_Flag = true;
                        }
                    }

                    // With nothing selected the loop above never ran, so both flags would still
                    // hold their initial true. Clearing them keeps an empty selection from raising
                    // the South alert or the Family HD dialog.
                    if ((isHD_List != null) && (isHD_List.size() == 0)) {
                        south_flag = false;
                        alacarte_Restriction_flag = false;
                    }

                    // This check comes before all scheme rules, so while it fires no other rule is
                    // reached.
                    if ((b == true) || (south_flag == true)) {
                        mBaseActivity.showAlert("Your HD add on is inclusive of 1 South regional HD Add on for free. Please select the pack of your choice from Add-On Pack(s) section.");
                    } else {
                        // The rules are tried in order and only the first match acts. Scheme 531
                        // with at least one pack and a power pack goes straight to the next screen
                        // and skips every later check, including the PP section min/max.
                        if (mGdInstallation.getSchemeCode() == 531 && countEntPack > 0 && power_pack_flag == 1) {
                            goForNextActivity(power_pack_flag, isHD_List);
                        } else if (mGdInstallation.getSchemeCode() == 531 && countEntPack > 0 && countEntPack < 3 && power_pack_flag == 0) {
                            mBaseActivity.showAlert("Please select at least three Entertainment Add On Pack(s).");
                        } else if (mGdInstallation.getSchemeCode() == 590 && totalSelectedEntertainmentAmnt < 100 && Integer.parseInt(mGdInstallation.getConnectionType()) != 29 && power_pack_flag == 0) {
                            mBaseActivity.showAlert("You must select min. Rs.100 of Entertainment Add On Pack(s).");
                        } else if ((mGdInstallation.getSchemeCode() == 563 || mGdInstallation.getSchemeCode() == 564
                                || mGdInstallation.getSchemeCode() == 567 || mGdInstallation.getSchemeCode() == 568
                                || mGdInstallation.getSchemeCode() == 586 || mGdInstallation.getSchemeCode() == 587
                                || mGdInstallation.getSchemeCode() == 588 || mGdInstallation.getSchemeCode() == 589
                                || mGdInstallation.getSchemeCode() == 601)
                                && totalSelectedEntertainmentAmnt < 75 && Integer.parseInt(mGdInstallation.getConnectionType()) != 29) {
                            mBaseActivity.showAlert("You must select min. Rs.75 of Entertainment Add On Pack(s).");
                        } else if ((mGdInstallation.getSchemeCode() == 590 || mGdInstallation.getSchemeCode() == 601) && power_pack_flag == 0) {
                            mBaseActivity.showAlert("For this offer you need to select 1 pack_change from this list(Marathi Mazaa, Hindi Mix, Mishti Bangla, Oriya Delight, Punjabi Punch).");
                        } else if ((mGdInstallation.getSchemeCode() == 606) && countEntPack > 2) {

                            mBaseActivity.showAlert("If You wish to choose more than 2 Entertainment Add On Pack(s) with Sampoorna Marathi(Dish99 + Marathi Mazaa).Please opt for 1600 Bare Box Offer.");
                        } else if ((mGdInstallation.getSchemeCode() == 636) && countEntPack > 2) {
                            mBaseActivity.showAlert("If You wish to choose more than 2 Entertainment Add-On Pack(s) with Punjabi Tadka(Dish99 + Punjabi Punch).Please opt for 1600 Bare Box Offer.");
                        } else if ((mGdInstallation.getSelectedOfferID() == 2191) && (isHDAmnt == 0 || activeBaseHdAmnt < 75)) {
                            mBaseActivity.showAlert("Need to select any one Rs.75 HD Entertainment Add-On Pack(s).");
                        } else if (mGdInstallation.getSchemeCode() == 691 && countEntPack < 1) {
                            mBaseActivity.showAlert("Need to select at least one Entertainment Add-On Pack(s).");
                        } else if ((mGdInstallation.getSchemeCode() == 701 && Punjabi_Tadka_PACK_Flag == false)) {
                            mBaseActivity.showAlert("For this offer you need to select 1 pack from this list(Hindi,Marathi,Punjabi,Bangla,Oriya).");
                        } else if (mGdInstallation.getSchemeCode() == 706 && sampoorna_pack_flag == false) {
                            mBaseActivity.showAlert("For this Pack you need to select 1 pack from this list(Hindi,Marathi,Punjabi,Bangla,Oriya).");
                        } else {
                            // Only a section named "PP" limits the count, and a min or max of 0
                            // turns that limit off. Example: maxCount 3 with countEntPack 4 gives
                            // "You can not select more than 3 pack(s)".
                            if (mGdInstallation.getAllowPackSelectionList() != null && mGdInstallation.getAllowPackSelectionList().size() > 0) {
                                if (mGdInstallation.getAllowPackSelectionList().get(powerPackFlag).getSectionName().equalsIgnoreCase("PP") && mGdInstallation.getAllowPackSelectionList().get(powerPackFlag).getMaxCount() > 0 && countEntPack > mGdInstallation.getAllowPackSelectionList().get(powerPackFlag).getMaxCount()) {
                                    mBaseActivity.showAlert("You can not select more than " + mGdInstallation.getAllowPackSelectionList().get(powerPackFlag).getMaxCount() + " pack(s)");
                                } else if (mGdInstallation.getAllowPackSelectionList().get(powerPackFlag).getSectionName().equalsIgnoreCase("PP") && mGdInstallation.getAllowPackSelectionList().get(powerPackFlag).getMinCount() > 0 && countEntPack < mGdInstallation.getAllowPackSelectionList().get(powerPackFlag).getMinCount()) {
                                    mBaseActivity.showAlert("Please select minimum " + mGdInstallation.getAllowPackSelectionList().get(powerPackFlag).getMinCount() + " pack(s)");
                                } else {
                                    // The Family HD dialog goes in front of navigation when the
                                    // 25752 conditions from the first loop hold; otherwise the
                                    // screen advances directly.
                                    if (pack_option == false || alacarte_Restriction_flag == true) {
                                        showAlertForFamilyHD(power_pack_flag, isHD_List);
                                    } else {
                                        goForNextActivity(power_pack_flag, isHD_List);
                                    }
                                }

                            } else {
                                if (pack_option == false || alacarte_Restriction_flag == true) {
                                    showAlertForFamilyHD(power_pack_flag, isHD_List);
                                } else {
                                    goForNextActivity(power_pack_flag, isHD_List);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        ((Button) mView.findViewById(R.id.btnCancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Cancel leaves the screen by popping the back stack, without saving or forwarding
                // the selection.
                mBaseActivity.getSupportFragmentManager().popBackStack();
            }
        });
    }

    /**
     * Confirmation before moving on: "Ok" calls goForNextActivity with the same arguments, while
     * "No", the back key or an outside tap only close the dialog and keep the user here. A failure
     * to show the dialog is only printed.
     */
    public void showAlertForFamilyHD(final int powerPackFlag, final ArrayList<OfferPackageDetail> selectedEntPack) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
        builder.setMessage("You can choose 1 North HD Regional of your choice as part of Family HD.").setCancelable(true)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        goForNextActivity(powerPackFlag, selectedEntPack);
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        final AlertDialog alert = builder.create();
        try {
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Adds up getPrice of every pack in the list; a null or empty list gives 0.
     */
    private double getEntertaimentTotalAmnt(ArrayList<OfferPackageDetail> selectedEntPack) {
        double totalAmnt = 0;
        if (selectedEntPack != null && selectedEntPack.size() > 0) {
            for (int i = 0; i < selectedEntPack.size(); i++)
                totalAmnt = totalAmnt + selectedEntPack.get(i).getPrice();
        }
        return totalAmnt;
    }

    /**
     * Returns 0 and leaves isHDAmnt at 0 unless the selected offer is 2191. In that case it adds
     * up the prices of packs with getIsHD() == 1. Example: HD packs at 50 and 75 give 125 and set
     * isHDAmnt to 1.
     */
    private double getHDEntertainmentTotalAmnt(ArrayList<OfferPackageDetail> selectedEntPack) {
        double totalHDAmnt = 0;
        isHDAmnt = 0;
        Log.d("test", "test==" + mGdInstallation.getSelectedOfferID());
        if (selectedEntPack != null && selectedEntPack.size() > 0) {
            for (int i = 0; i < selectedEntPack.size(); i++) {
                if (mGdInstallation.getSelectedOfferID() == 2191) {
                    if (selectedEntPack.get(i).getIsHD() == 1) {
                        totalHDAmnt = totalHDAmnt + selectedEntPack.get(i).getPrice();
                        if (selectedEntPack.get(i).getPrice() >= 75)
                            isHDAmnt = 1;
                    }
                }
            }
        }

        return totalHDAmnt;
    }

    /**
     * Builds a new list with the entertainment packs first and then the regional packs from the
     * arguments; both inputs may be null and neither is changed.
     */
    private ArrayList<OfferPackageDetail> getselectedAllPackList(ArrayList<OfferPackageDetail> selectedEntPack) {
        ArrayList<OfferPackageDetail> selectedAllPackList = new ArrayList<>();
        if (selectedEntPack != null && selectedEntPack.size() > 0) {
            for (int i = 0; i < selectedEntPack.size(); i++)
                selectedAllPackList.add(selectedEntPack.get(i));
        }
        if (selectedRgnlPack != null && selectedRgnlPack.size() > 0) {
            for (int j = 0; j < selectedRgnlPack.size(); j++) {
                selectedAllPackList.add(selectedRgnlPack.get(j));
            }
        }
        return selectedAllPackList;
    }

    /**
     * Packs the arguments from onCreate again for the next screen, plus this screen's results.
     * "SelectedPack" is replaced by the merged entertainment and regional list, and "Flag" carries
     * the power pack flag.
     */
    protected void goForNextActivity(int powerPackFlag, ArrayList<OfferPackageDetail> selectedEntPack) {
        Bundle mBundle = new Bundle();
        mBundle.putInt("subscriberSchemeID", mGdInstallation.getSchemeCode());
        mBundle.putInt("langZoneID", mGdInstallation.getSelectedLangZoneId());
        mBundle.putString("EntAlacartePackList", selectedEntAlacartePackList);
        mBundle.putString("excludeListhdregionalstr", excludeListhdregionalstr);
        mBundle.putInt("countEntPack", countEntPack);
        mBundle.putInt("Flag", powerPackFlag);
        mBundle.putSerializable("GEOLOCATION", mGeoLocation);
        mBundle.putSerializable("CUSTOMER_INFO", mGdInstallation);
        mBundle.putSerializable("selectedSDRegionalPack", SelectedSdPack);
        mBundle.putSerializable("selectedHDRgnlPackList_Cumpulsory", selectedHDRgnlPackList_Cumpulsory);
        mBundle.putSerializable("selectedHDRgnlPackList_Optional", selectedHDRgnlPackList_Optional);
        mBundle.putSerializable("SelectedPack", getselectedAllPackList(selectedEntPack));
        mBundle.putInt("isTAXDisplayFlag", isTAXDisplayFlag);
        mBundle.putString("taxMessage", taxMessage);
        mBundle.putString("offerName", offerName);
        mBundle.putSerializable("IsBindFreeMAP", mIsBindFreeMAP);
        mBundle.putSerializable("SelectedFreeMeraApnaObjectList", selectedFreeMeraApnaObjectList);


        FragmentRgnlAlacarte mFragmentRgnlAlacarte = new FragmentRgnlAlacarte();
        // The replace is added to the back stack, so Back returns to this fragment and its cached
        // view with the selection still in place.
        FragmentManager mFragmentManager = getFragmentManager();
        mFragmentRgnlAlacarte.setArguments(mBundle);
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.container_place_holder, mFragmentRgnlAlacarte, "FragmentRegionalAlacarte_TAG");
        mFragmentTransaction.addToBackStack("FragmentRegionalAlacarte");
        mFragmentTransaction.commit();
        mBaseActivity.overridePendingTransition(in.evrolor.library.R.anim.nav_anim_next, in.evrolor.library.R.anim.nav_anim_exit);
    }

    /**
     * Not cancelable, so the user must press Ok, which pops this fragment; it is used when nothing
     * can be offered here.
     */
    public void showAlertFragmentPreviousScreen(String strMessage) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
        builder.setMessage(strMessage).setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        mBaseActivity.getSupportFragmentManager().popBackStack();
                    }
                });

        final AlertDialog alert = builder.create();
        try {
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps only "EP" and "PP" entries, in input order, and inserts one "HD" header row before the
     * first HD entry and one "SD" header row before the first non-HD entry. Example: SD EP a, HD
     * EP b, RP c gives SD header, a, HD header, b.
     */
    private void populateChannels(final ArrayList<OfferPackageDetail> mArray) {

        ArrayList<OfferPackageDetail> objectArray = new ArrayList<OfferPackageDetail>();
        boolean seSDComplete = false, seHDComplete = false;

        for (int i = 0; i < mArray.size(); i++) {
            if (mArray.get(i).getAlaCarteType().trim().equalsIgnoreCase("EP") || (mArray.get(i).getAlaCarteType().trim().equalsIgnoreCase("PP"))) // only Entertainment and Power packs are listed
            {
                // Given the outer test, this holds exactly when getIsHD() is 1, whatever the pack
                // type.
                if (((mArray.get(i).getIsHD() == 1) && (mArray.get(i).getAlaCarteType().trim().equalsIgnoreCase("EP")))
                        || (mArray.get(i).getIsHD() == 1) && (mArray.get(i).getAlaCarteType().trim().equalsIgnoreCase("PP"))) {
                    if (!seHDComplete) {
                        // Header rows are marked by setIsSectionHeader(1) and carry only a name
                        // and lock-in value, so the adapter must tell them apart from real packs.
                        OfferPackageDetail mOffPack = new OfferPackageDetail();
                        mOffPack.setOfferPackageName("HD");
                        mOffPack.setIsInLockin(30);
                        mOffPack.setIsSectionHeader(1);
                        objectArray.add(mOffPack);
                        seHDComplete = true;
                    }
                } else {
                    if (!seSDComplete) {
                        OfferPackageDetail mOffPack = new OfferPackageDetail();
                        mOffPack.setOfferPackageName("SD");
                        mOffPack.setIsInLockin(30);
                        mOffPack.setIsSectionHeader(1);
                        objectArray.add(mOffPack);
                        seSDComplete = true;
                    }
                }
                objectArray.add(mArray.get(i));
            }
        }


        // When nothing remains after filtering, this fragment is removed and popped, and
        // goForNextActivity runs with an empty list, so the next screen receives only the regional
        // packs.
        if (objectArray.size() == 0) { // if no any alacarte list found and only regional packs are available.. call next activity
            FragmentManager mFragmentManager = getFragmentManager();
            Fragment mFrag = mFragmentManager.findFragmentByTag("FragmentEntertainmentAlacarte_TAG");
            if (mFrag != null)
                mFragmentManager.beginTransaction().remove(mFrag).commit();
            mFragmentManager.popBackStack();
            goForNextActivity(0, objectArray);
        } else {

            channelAdapter = new InstEntSectionHeaderChannelAdapter(mBaseActivity, objectArray, mGdInstallation.getSchemeCode());
            channelBlock.setAdapter(channelAdapter);

            // Index 0 is always a header row, so index 1 is the first real pack, and its type
            // decides whether the label asks for power or entertainment packs.
            if (objectArray.get(1).getAlaCarteType().equalsIgnoreCase("PP"))
                lblNewPackInfo.setText("Select the Power Add-On Pack(s)");
            else
                lblNewPackInfo.setText("Select the Entertainment Pack Add-On Pack(s)");
        }

        // onPostExecute has already hidden the progress box; these animations only fade it out and
        // fade the list in.
        Animation slideDown = AnimationUtils.loadAnimation(mBaseActivity, in.evrolor.library.R.anim.fadeout);
        loadProgressBarBox.startAnimation(slideDown);
        Animation slideUp = AnimationUtils.loadAnimation(mBaseActivity, in.evrolor.library.R.anim.fadein);
        channelBlock.startAnimation(slideUp);
    }

    /**
     * Runs the pack list request off the main thread. It returns the list, or null with isError
     * and errorStr set, and onPostExecute chooses the outcome from those.
     */
    class ENTAlacarteListDataTask extends AsyncTask<String, Void, ArrayList<OfferPackageDetail>> {
        private boolean isError = false;
        private String errorStr;

        @Override
        protected ArrayList<OfferPackageDetail> doInBackground(String... params) {
            if (mBaseActivity.hasInternetWithRetry()) {
                try {
                    InstallationRequest mInstallation = new InstallationRequest();
                    RechargeService mRechargeService = new RechargeService();
                    ArrayList<OfferPackageDetail> regionalAlacarteList = new ArrayList<OfferPackageDetail>();

                    // params[0] holds the box type or the running add-on exclusion string, and the
                    // ids of packs chosen earlier are appended below to build the full exclusion.
                    String hdPackIDs = params[0];

                    int isHD = 0;
                    if (mGdInstallation.getBoxType().equalsIgnoreCase("HD"))
                        isHD = 1;

                    String allSelectedRegionalPacks = "", hdPackageList = "", hdOptionalPackageList = "";
                    // One buffer is reused for the three lists, so it is cleared before each, and
                    // a null list leaves its string empty.
                    ArrayList<String> mPackList = new ArrayList<>();
                    if (SelectedSdPack != null) {
                        for (int i = 0; i < SelectedSdPack.size(); i++)
                            mPackList.add("" + SelectedSdPack.get(i).getOfferPackageDetailId());
                        allSelectedRegionalPacks = TextUtils.join(",", mPackList);
                    }

                    mPackList.clear();
                    if (selectedHDRgnlPackList_Cumpulsory != null) {
                        for (int i = 0; i < selectedHDRgnlPackList_Cumpulsory.size(); i++)
                            mPackList.add("" + selectedHDRgnlPackList_Cumpulsory.get(i).getOfferPackageDetailId());
                        hdPackageList = TextUtils.join(",", mPackList);
                    }

                    mPackList.clear();
                    if (selectedHDRgnlPackList_Optional != null) {
                        for (int i = 0; i < selectedHDRgnlPackList_Optional.size(); i++)
                            mPackList.add("" + selectedHDRgnlPackList_Optional.get(i).getOfferPackageDetailId());
                        hdOptionalPackageList = TextUtils.join(",", mPackList);
                    }

                    // Null or empty lists leave empty slots between the commas. For example, SD
                    // ids 101 and 102 with both HD lists null give "101,102,,," followed by the HD
                    // regional add-on id. They follow the passed-in string, which keeps the running
                    // add-ons fetched for a type-29 non-HD connection in the exclusion.
                    String tempExcludeList = allSelectedRegionalPacks + "," + hdPackageList + "," + hdOptionalPackageList + "," + mGdInstallation.getHdRegionalAddOnID();
                    if (tempExcludeList.length() > 0)
                        hdPackIDs = hdPackIDs + "," + tempExcludeList;

                    // A positive virtual pack id is passed as vc_box with isVCBoxId set to 1;
                    // otherwise both are sent as 0.
                    int vc_box = 0, isVCBoxId = 0;
                    if (mGdInstallation.getVirtualPackId() > 0) {
                        vc_box = mGdInstallation.getVirtualPackId();
                        isVCBoxId = 1;
                    }

                    int schemeCode = mGdInstallation.getSchemeCode();
                    // The fixed set of scheme codes that, together with connection type 29 and
                    // parent type "V", selects the renewal lookups below.
                    boolean isRenewalScheme = schemeCode == 531 || schemeCode == 555 || schemeCode == 507 || schemeCode == 586
                            || schemeCode == 587 || schemeCode == 588 || schemeCode == 589 || schemeCode == 590
                            || schemeCode == 597 || schemeCode == 598 || schemeCode == 599 || schemeCode == 600
                            || schemeCode == 601 || schemeCode == 602 || schemeCode == 603 || schemeCode == 604
                            || schemeCode == 605;

                    // Uses the general paid list unless all three conditions hold. If they do, it
                    // uses the renewal matrix query when the parent hardware type matches the box
                    // type, ignoring case, and the VC-number query when it does not. Example:
                    // scheme 531, type 29, parent "V", both types "SD" gives the renewal matrix.
                    if (!isRenewalScheme || (Integer.parseInt(mGdInstallation.getConnectionType()) != 29) || !(mGdInstallation.getParentType().equalsIgnoreCase("V"))) {
                        return mInstallation.getPaidAlaCartePackageListInstallation(mGdInstallation.getSchemeCode(), mGdInstallation.getSelectedLangZoneId(), mGeoLocation.getStateNameRowId(), ApplicationProperties.getInstance().SWITCH_APP, hdPackIDs, isHD, vc_box, isVCBoxId, mGdInstallation.getOfferPackageID(), mGdInstallation.getOfferCode(), 6);
                    } else if (mGdInstallation.getParentHWType().equalsIgnoreCase(mGdInstallation.getBoxType())) {
                        return mInstallation.GetListOfAlaCarteForInstallationRequestWithRenewalMatrix(mGdInstallation.getSelectedLangZoneId(), mGdInstallation.getSchemeCode(), isHD, 0, 0, hdPackIDs, mGdInstallation.getParentVCTokenNo(), mGeoLocation.getStateNameRowId());
                    } else {
                        return mInstallation.getPaidAlaCartePackageListInstallationWithVCNo(mGdInstallation.getSchemeCode(),mGdInstallation.getSelectedLangZoneId(),mGeoLocation.getStateNameRowId(),ApplicationProperties.getInstance().SWITCH_APP,hdPackIDs,mGdInstallation.getParentVCTokenNo());
                    }


                } catch (CustomException e) {
                    // Both catches record the message in the same way, and onPostExecute shows it
                    // as an alert.
                    isError = true;
                    errorStr = e.getMessage();
                } catch (Exception e) {
                    isError = true;
                    errorStr = e.getMessage();
                }
            } else {
                // The offline message comes from the shared string resource, the same one
                // initializeUIControls shows.
                isError = true;
                errorStr = getResources().getString(in.evrolor.library.R.string.net_prob_msg);
            }
            // Reached only on error, so a null result together with isError false means the
            // service itself returned null.
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<OfferPackageDetail> result) {
            // Re-enabled before the result is checked, so the screen is usable after an error
            // alert too.
            mBaseActivity.enableDisableView(channelBlock, true);
            mBaseActivity.enableDisableView(btnContinue, true);

            loadProgressBarBox.setVisibility(View.GONE);
            if (isError)
                mBaseActivity.showAlert(errorStr);
            else {
                try {
                    if (result != null && result.size() > 0) {
                        // The "RP" entries are copied out before the full result goes to
                        // populateChannels, which filters out everything except "EP" and "PP".
                        regionalAlacarteList = new ArrayList<OfferPackageDetail>();

                        for (int i = 0; i < result.size(); i++) {
                            if (result.get(i).getAlaCarteType().equalsIgnoreCase("RP"))
                                regionalAlacarteList.add(result.get(i));
                        }

                        populateChannels(result);

                    } else {
                        // For a null or empty result, SWITCH_APP 2 skips straight to the next
                        // screen with no entertainment packs; any other value shows an alert whose
                        // Ok returns to the previous screen.
                        if (ApplicationProperties.getInstance().SWITCH_APP == 2) {

                            // Popback and move to next screen

                            FragmentManager mFragmentManager = getFragmentManager();
                            Fragment mFrag = mFragmentManager.findFragmentByTag("FragmentEntertainmentAlacarte_TAG");
                            if (mFrag != null)
                                mFragmentManager.beginTransaction().remove(mFrag).commit();
                            mFragmentManager.popBackStack();
                            // result may be null here; getselectedAllPackList checks for null, so
                            // only the regional packs are forwarded.
                            goForNextActivity(0, result);
                        } else {
                            showAlertFragmentPreviousScreen("No Add On Pack(s) is available.");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Gets the running add-ons as a string for the parent VC token passed as params[0], then
     * starts ENTAlacarteListDataTask with an exclusion string built from them.
     */
    class GetRunningAddonDataTask extends AsyncTask<String, Void, String> {
        private boolean isError = false;
        private String errorStr;
        /**
         * Stays empty when the service returns null or an empty string, and the pack query then
         * starts with an empty first entry.
         */
        private String excludepackageid = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            if (mBaseActivity.hasInternetWithRetry()) {
                try {
                    InstallationRequest mInstallation = new InstallationRequest();
                    // The returned string is used as is; onPostExecute normalises it.
                    return mInstallation.getRunningAdd(params[0]);
                } catch (CustomException e) {
                    isError = true;
                    errorStr = e.getMessage();
                } catch (Exception e) {
                    isError = true;
                    errorStr = e.getMessage();
                }
            } else {
                isError = true;
                errorStr = getResources().getString(in.evrolor.library.R.string.net_prob_msg);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            mBaseActivity.enableDisableView(channelBlock, true);
            mBaseActivity.enableDisableView(btnContinue, true);

            loadProgressBarBox.setVisibility(View.GONE);
            // After an error no pack fetch starts, so the list stays empty and Continue reports
            // that no packs are available.
            if (isError)
                mBaseActivity.showAlert(errorStr);
            else {
                if (result != null && !result.equalsIgnoreCase("")) {
                    // The text "anyType{}" is treated as no running add-ons, so the exclusion
                    // becomes just "SD,".
                    if (result.toString().equalsIgnoreCase("anyType{}"))
                        result = "";
                    // Example: running add-ons "101,102" on a type 29 SD box give "SD,101,102";
                    // any other box falls back to its box type, as in the direct path.
                    if ((Integer.parseInt(mGdInstallation.getConnectionType()) == 29) && !mGdInstallation.getBoxType().equalsIgnoreCase("HD")) {
                        excludepackageid = "SD," + result;
                    } else {
                        excludepackageid = mGdInstallation.getBoxType();
                    }
                }
                // Internet is checked again before chaining, and the list and buttons stay
                // disabled until the second task finishes.
                if (mBaseActivity.checkInternet()) {
                    mBaseActivity.enableDisableView(channelBlock, false);
                    mBaseActivity.enableDisableView(btnContinue, false);
                    new ENTAlacarteListDataTask().execute(excludepackageid);
                    loadProgressBarBox.setVisibility(View.VISIBLE);
                } else
                    mBaseActivity.showAlert(getResources().getString(in.evrolor.library.R.string.net_prob_msg));
            }
        }
    }
}
