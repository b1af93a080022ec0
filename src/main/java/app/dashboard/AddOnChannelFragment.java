/*
 * Shows a screen where paid add-on channels for a customer installation are listed by genre under
 * HD and SD tabs and picked before moving on. When the view is first built, the bundle values are
 * copied into fields. A request is built from the installation, location, virtual pack and a list
 * of already chosen package ids to exclude, and is sent through the API service with RxJava. A
 * good reply is stored and grouped into an expandable list, and tapping a tab regroups that stored
 * list for the other HD flag. Continue gathers the selections from both adapters and adds them to
 * the à la carte string under a "PB:" prefix. It then shows a confirmation dialog or sends the
 * full bundle to one of three next fragments.
 */
package app.dashboard;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.adapter.PrimaryPackageListAdapter;
import app.adapter.SecondaryPackageListAdapter;
import app.api.ApiService;
import app.api.ApiClientFactory;
import app.config2.AppConstants;
import com.google.gson.Gson;
import app.session.PackageSwapService;
import app.session.PreferenceReader;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.AddOnOffer;
import in.evrolor.model.AdvPackageInfo;
import in.evrolor.model.GDInstallation;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.InstSelectedAlacartePackDetails;
import in.evrolor.model.IsBindFreeMAP;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.PaidAddonChannelV3.PaidAddonChannelV3Request;
import in.evrolor.model.PaidAddonChannelV3.PaidAddonChannelV3Response;
import in.evrolor.model.VirtualPack;
import in.evrolor.model.VirtualPackDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import listener.OfferSelectionListener;

/**
 * Implements OfferSelectionListener but handles selection through the adapters' shared lists
 * rather than through the callback. Static selection sets here and in both adapters are shared by
 * all instances, which is why onCreate and Cancel clear them.
 */
public class AddOnChannelFragment extends BaseFragment implements OfferSelectionListener {

    /**
     * continueButton starts out labelled as skip, is handed to each adapter, and is made clickable
     * once a non-empty reply arrives. clearButton is only made visible in the shown code.
     */
    private Button continueButton, cancelButton,clearButton;
    private TextView headingText;
    private LinearLayout loadingBox;
    /**
     * Set in onAttach and used for alerts, the internet check, resources, the toolbar and the
     * fragment manager. The Rx callbacks check it for null before touching views.
     */
    private BaseDashboardActivity dashboardActivity;
    /**
     * Cached view. Because onCreateView inflates only while this is null, setup and the network
     * request run once per fragment instance, even when the view is shown again from the back
     * stack.
     */
    private View rootView;
    private Bundle arguments;
    ExpandableListView channelList;


    /**
     * At most one adapter is rebuilt per showChannelList call, chosen by hdTabSelected. The
     * adapter for the other tab stays set, so after both tabs have been opened onContinueClicked
     * merges selections from both.
     */
    PrimaryPackageListAdapter hdAdapter;
    SecondaryPackageListAdapter sdAdapter;


    /**
     * Read from the arguments and forwarded unchanged. The request itself uses the installation's
     * selected language zone instead.
     */
    private int langZoneId;
    private String offerName;

    private TextView emptyMessage;


    /**
     * Only read when isTemplate is 1, where it supplies the virtual pack id and scheme id for the
     * request.
     */
    private VirtualPack virtualPack;
    /**
     * Base list for the virtual-pack flow. openPackageFragment copies it and appends the chosen
     * add-ons when packageType is 1, so it must be non-null on that path.
     */
    private ArrayList<VirtualPackDetail> virtualPackDetails;
    private AdvPackageInfo  advPackageInfo;


    private LinearLayout taxLayout;
    private TextView taxLabel;




    /**
     * Tab bars. The selected tab gets background #EF4623 with a white label, and the other gets
     * #ff7152 with a grey label.
     */
    RelativeLayout hdTab;
    RelativeLayout sdTab;
    private TextView hdLabel;
    private TextView sdLabel;
    /**
     * Sorted, distinct genres that have at least one package for the current tab. This list gives
     * the group order of the expandable list.
     */
    List<String> genres;
    /**
     * Both maps are rebuilt on each grouping and hold the same list object per genre. Genres whose
     * list is empty are then dropped from hdChannelMap and genres, but stay in sdChannelMap.
     */
    HashMap<String, ArrayList<OfferPackageDetail>> hdChannelMap;
    HashMap<String, ArrayList<OfferPackageDetail>> sdChannelMap;


    /**
     * Static, so the sets outlive this instance. They are emptied in onCreate and by the Cancel
     * button.
     */
    public static Set<Pair<Long, Long>> selectedAddOnKeys = new HashSet<>();
    public static Set<Pair<Long, Long>> selectedAlaCarteKeys = new HashSet<>();


    /**
     * The last package list passed to grouping, after items of à la carte type "EP" or "RP" are
     * dropped, compared without regard to case.
     */
    ArrayList<OfferPackageDetail> filteredPackages = null;
    private String entAlaCartePacks = "";
    private String regionalAddOnPacks = "";
    private GeoLocation geoLocation = null;
    private GDInstallation customerInstallation = null;
    private String regionalAddOnWithEntPacks = "";
    private int entPackCount = 0;
    /**
     * Incoming à la carte selection string. onContinueClicked extends a local copy, so this field
     * stays the base value and pressing Continue again does not append twice.
     */
    private String alaCarteAddOns = "";
    private int flag = 0;
    /**
     * When non-empty, the ids of these packs replace excludeHdRegionalList before the request is
     * made.
     */
    private ArrayList<OfferPackageDetail> selectedPacks = null;
    private ArrayList<OfferPackageDetail> selectedSdRegionalPacks = null;
    private ArrayList<OfferPackageDetail> selectedHdRegionalCompulsory = null;
    private ArrayList<OfferPackageDetail> selectedHdRegionalOptional = null;
    private ArrayList<OfferPackageDetail> selectedPopularHdPacks = null;
    private int amount = 0;
    private String taxMessage = "";
    private String extraText = "";
    private String extraInfo = "";
    private String extraList = "";
    /**
     * Comma-separated package ids to leave out of the reply. It is rebuilt in setupViewsAndLoad,
     * sent in the request, and forwarded to the next fragment.
     */
    private String excludeHdRegionalList = "";
    /**
     * Only the value 1 shows the tax row; any other value hides it and clears its text.
     */
    private int taxDisplayFlag = 0;
    private int subscriberSchemeId = 0;
    private ArrayList<OfferPackageDetail> pendingPackages = null;
    /**
     * 1 means the HD tab and 0 the SD tab. During grouping it is compared with each package's
     * getIsHD, and it decides which adapter showChannelList builds.
     */
    private int hdTabSelected = 0;
    /**
     * Packages from the last reply that passed the checks. The tabs regroup this list without a
     * new request, and an empty list makes a tab tap show the blank add-on alert.
     */
    private ArrayList<OfferPackageDetail> currentAddOns = new ArrayList<>();
    private ArrayList<InstSelectedAlacartePackDetails> selectedAlaCarteDetails = null;
    private ArrayList<InstSelectedAlacartePackDetails> selectedAlaCarteDetailsMap = null;
    /**
     * Recomputed on each onResume from the installation. It is only used when packageType is 0, to
     * choose the advance-request screen.
     */
    private boolean isAdvanceRequest = false;

    /**
     * Bundle key used to read packageType.
     */
    private String virtualFlagKey = "IsFromVirtual";
    /**
     * A value of 1 selects the virtual-pack flow in openPackageFragment and the virtual-pack
     * toolbar title.
     */
    private int packageType = 0;
    private String offerPackageName = "";
    private String virtualPackName = "";
    /**
     * A value of 1 makes the request take its virtual pack id and scheme id from virtualPack
     * instead of the installation.
     */
    private int isTemplate = 0;

    private IsBindFreeMAP bindFreeMap =  null;
    private ArrayList<OfferPackageDetail> freeMeraApnaObjects = null;
    private ArrayList<AddOnOffer> popularHdAddOns;
    /**
     * Holds the subscription to the paid add-on request so onDestroy can dispose of it.
     */
    private Disposable paidAddonDisposable;
    /**
     * Copies the bundle values into fields. Every read sits in one try block, so a failing cast is
     * printed and leaves that field and all later fields at their defaults. getString calls
     * without a default give null for missing keys.
     */
    private void readArguments() {
        arguments = getArguments();
        if (arguments != null) {
            try {

                alaCarteAddOns = arguments.getString("alacarteAddons", "");
                amount = arguments.getInt("amount");

                geoLocation = (GeoLocation) arguments.getSerializable("GEOLOCATION");
                customerInstallation = (GDInstallation)   arguments.getSerializable("CUSTOMER_INFO");
                selectedPopularHdPacks = (ArrayList<OfferPackageDetail>) arguments.getSerializable("SelectedPopularHDPack");
                selectedPacks = (ArrayList<OfferPackageDetail>) arguments.getSerializable("SelectedPack");
                selectedSdRegionalPacks = (ArrayList<OfferPackageDetail>) arguments.getSerializable("selectedSDRegionalPack");
                selectedHdRegionalCompulsory = (ArrayList<OfferPackageDetail>) arguments.getSerializable("selectedHDRgnlPackList_Cumpulsory");
                selectedHdRegionalOptional = (ArrayList<OfferPackageDetail>) arguments.getSerializable("selectedHDRgnlPackList_Optional");
                selectedAlaCarteDetails = (ArrayList<InstSelectedAlacartePackDetails>) arguments.getSerializable("InstSelectedAlacartePackDetails");
                subscriberSchemeId = arguments.getInt("subscriberSchemeID", 0);
                langZoneId = arguments.getInt("langZoneID", 0);
                regionalAddOnPacks= arguments.getString("RgnlAddOnPackList");
                entAlaCartePacks= arguments.getString("EntAlacartePackList");
                regionalAddOnWithEntPacks= arguments.getString("RgnAddOnWithEntPackList");
                excludeHdRegionalList = arguments.getString("excludeListhdregionalstr");
                entPackCount = arguments.getInt("countEntPack", 0);
                flag= arguments.getInt("Flag", 0);
                taxMessage = arguments.getString("taxMessage", "");
                offerName =  arguments.getString("offerName","");
                taxDisplayFlag = arguments.getInt("isTAXDisplayFlag", 0);
                packageType = arguments.getInt(virtualFlagKey, 0);
                offerPackageName = arguments.getString("OfferPackageName", "");
                virtualPackName = arguments.getString("VirtualPackName", "");
                virtualPackDetails = (ArrayList<VirtualPackDetail>) arguments.getSerializable("virtualPackDetailArrayList");
                virtualPack = (VirtualPack)  arguments.getSerializable("VirtualPack");
                isTemplate =arguments.getInt("isTemplate",0);
                advPackageInfo = (AdvPackageInfo) arguments.getSerializable("AdvPackageInfo");
                bindFreeMap=  ( IsBindFreeMAP) arguments.getSerializable("IsBindFreeMAP");
                freeMeraApnaObjects= ( ArrayList<OfferPackageDetail>) arguments.getSerializable("SelectedFreeMeraApnaObjectList");
                popularHdAddOns = ( ArrayList<AddOnOffer>) arguments.getSerializable("popularHdAddOnOffer");
            }catch (Exception ex){
                ex.printStackTrace();
            }

        }
    }

    /**
     * Needs the views from onCreateView to be bound already. The arguments are read first because
     * the tax row and the request both depend on them. Then the listeners are wired and the
     * request is sent if a connection is available.
     */
    private void setupViewsAndLoad(){
        readArguments();
        // Setting tax message if applicable
        if (taxDisplayFlag == 1) {
            taxLayout.setVisibility(View.VISIBLE);
            taxLabel.setText("" + taxMessage);
        } else {
            taxLayout.setVisibility(View.GONE);
            // Clears the label so no earlier text shows while the row is hidden.
            taxLabel.setText("");
        }


        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onContinueClicked();
            }
        });

        // Empties the shared key sets before popping this fragment, so the next time the screen
        // opens it starts with no selection.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedAddOnKeys.clear();
                selectedAlaCarteKeys.clear();
                dashboardActivity.getSupportFragmentManager().popBackStack();
            }
        });

        // Switches to SD with no network call: it sets hdTabSelected to 0 before regrouping,
        // because groupPackagesByGenre keeps only packages whose isHD equals that value.
        sdTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hdTabSelected = 0;
                sdTab.setBackgroundColor(Color.parseColor("#EF4623"));
                sdLabel.setTextColor(Color.parseColor("#FFFFFF"));
                hdTab.setBackgroundColor(Color.parseColor("#ff7152"));
                hdLabel.setTextColor(Color.parseColor("#aaaaaa"));
                if (currentAddOns != null && currentAddOns.size() > 0) {
                    showChannelList(currentAddOns);
                } else {
                    dashboardActivity.showAlert(getResources().getString(R.string.blank_addon_msg));
                }
            }
        });

        // Same as the SD tab, but with hdTabSelected set to 1 so only HD packages are grouped.
        hdTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hdTabSelected = 1;
                sdTab.setBackgroundColor(Color.parseColor("#ff7152"));
                sdLabel.setTextColor(Color.parseColor("#aaaaaa"));
                hdTab.setBackgroundColor(Color.parseColor("#EF4623"));
                hdLabel.setTextColor(Color.parseColor("#FFFFFF"));
                if (currentAddOns != null && currentAddOns.size() > 0) {
                    showChannelList(currentAddOns);
                } else {
                    dashboardActivity.showAlert(getResources().getString(R.string.blank_addon_msg));
                }
            }
        });

        // Loading Channel
        if (dashboardActivity.checkInternet()) {
            // HD is the default tab. It must be set before the reply arrives, since the reply's
            // grouping reads hdTabSelected.
            hdTabSelected = 1;
            sdTab.setBackgroundColor(Color.parseColor("#ff7152"));
            sdLabel.setTextColor(Color.parseColor("#aaaaaa"));
            hdTab.setBackgroundColor(Color.parseColor("#EF4623"));
            hdLabel.setTextColor(Color.parseColor("#FFFFFF"));
            PackageSwapService instance = new PackageSwapService();

            ArrayList<OfferPackageDetail> packageList = new ArrayList<>();


            // The stored preference value is sent as the request's user id.
            int distributorId = PreferenceReader.getStoredInt(dashboardActivity);
            // geoLocation and customerInstallation must both be present here; a missing argument
            // makes these calls throw.
            int externalStateId = geoLocation.getStateNameRowId();
            String parentVC = customerInstallation.getParentVCTokenNo();

            int isHDSubs = 0;

            // A box type of "HD", or one equal to either constant, ignoring case, marks the
            // subscriber as HD (1); anything else leaves 0.
            if (customerInstallation.getBoxType().equalsIgnoreCase("HD") || customerInstallation.getBoxType().equalsIgnoreCase(AppConstants.platformName)|| customerInstallation.getBoxType().equalsIgnoreCase(AppConstants.deviceType)) {
                isHDSubs = 1;
            }
            ArrayList<String> selectedPackCodes = new ArrayList<>();
            // For example, selected packs with ids 12 and 34 give the exclude list "12,34" and
            // replace any incoming value. With no selected packs, the value from the arguments is
            // kept.
            if (selectedPacks != null && selectedPacks.size() > 0) {

                for (int i = 0; i < selectedPacks.size(); i++) {
                    selectedPackCodes.add("" + selectedPacks.get(i).getOfferPackageDetailId());
                }
                excludeHdRegionalList = TextUtils.join(",", selectedPackCodes);
            }

            int schemeId = customerInstallation.getSchemeCode();
            int virtualPackId = 0;
            int isVirtualAddonMandatory = 0;

            // A template takes both the pack id and the scheme from virtualPack. Otherwise, a
            // positive virtual pack id on the installation is used with the installation's scheme.
            // In either case the virtual add-on is marked mandatory (1); with no virtual pack both
            // values stay 0.
            if(isTemplate==1){
                virtualPackId =  virtualPack.getVirtualPackID();;
                isVirtualAddonMandatory = 1;
                schemeId =  virtualPack.getSchemeID();;
            } else if(customerInstallation.getVirtualPackId() > 0){
                virtualPackId =  customerInstallation.getVirtualPackId();
                isVirtualAddonMandatory = 1;
            }

            ArrayList<String> codeList = new ArrayList<>();
            // Appends the free pack ids: "12,34" plus free id 56 gives "12,34,56", and an empty
            // list plus 56 gives "56". A non-null but empty free list adds a trailing comma to a
            // non-empty list, as in "12,34,".
            if(freeMeraApnaObjects != null){
                for (int i = 0; i < freeMeraApnaObjects.size(); i++) {
                    codeList.add("" + freeMeraApnaObjects.get(i).getOfferPackageDetailId());
                }

                String excludeList = TextUtils.join(",", codeList);
                excludeHdRegionalList = TextUtils.isEmpty(excludeHdRegionalList) ? excludeList : excludeHdRegionalList +"," +excludeList;
            }
            // The fixed arguments are sms id 0, pay-term flag 1, new-regime flag 1, source "SR"
            // and step category 1. The rest come from the installation, location and the values
            // worked out above.
            requestPaidAddons(0,schemeId,customerInstallation.getSelectedLangZoneId(),isHDSubs,excludeHdRegionalList,1,1,  distributorId, externalStateId, "SR", parentVC,  virtualPackId, isVirtualAddonMandatory ,1, customerInstallation.getOfferCode() );


        } else {
            // With no connection, no request is sent, currentAddOns stays empty, and both tabs
            // will show the blank add-on alert.
            dashboardActivity.showAlert(getResources().getString(R.string.net_prob_msg));
        }

        // Toggles the group by hand and returns true, so the list's own click handling does not
        // toggle it a second time.
        channelList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, final int i, long l) {
                if (!expandableListView.isGroupExpanded(i))
                    expandableListView.expandGroup(i);
                else
                    expandableListView.collapseGroup(i);

                // Scrolls the tapped group into view as the selected group.
                expandableListView.setSelectedGroup(i);
                return true;
            }
        });

    }

    /**
     * The message comes from the first selected package. The negative button carries on to
     * openPackageFragment with the given string and list, while the positive button only dismisses
     * and leaves the user here. The dialog is not cancelable, so one of the two buttons must be
     * used.
     */
    private void showConfirmDialog(String message, final String alaCarteAddOns, final ArrayList<OfferPackageDetail> packageList) {
        final Dialog dialog_ = new Dialog(dashboardActivity);
        // The window feature is requested before setContentView, as Android requires features to
        // be set before content is added.
        dialog_.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog_.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_.setContentView(R.layout.dialog_downgrade);
        dialog_.setTitle("");
        TextView tv = dialog_.findViewById(R.id.dialog_tv);
        tv.setText(message);
        TextView linkUrlClick = dialog_.findViewById(R.id.linkurlclick);
        // Underlined but then hidden, so the link text never shows in this dialog.
        linkUrlClick.setPaintFlags(linkUrlClick.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        linkUrlClick.setVisibility(View.GONE);
        Button btnStopBilling = (Button) dialog_.findViewById(R.id.dialog_positive_btn);
        Button btnCancel = (Button) dialog_.findViewById(R.id.dialog_negative_btn);
        btnCancel.setTextSize(12);
        btnStopBilling.setTextSize(12);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_.dismiss();
                openPackageFragment(alaCarteAddOns, packageList);

            }
        });

        btnStopBilling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_.dismiss();
            }
        });

        // Showing a dialog on a finishing activity would fail, so in that case nothing is shown.
        if (!dashboardActivity.isFinishing()) {
            dialog_.setCancelable(false);
            dialog_.show();
        }
    }

    /**
     * Filters out "EP" and "RP" types, regroups for the current tab, and builds a new adapter for
     * that tab. Both branches pass hdChannelMap, which after grouping holds only genres that have
     * packages for the current tab. If no genres remain, the list is hidden and the tab's empty
     * message is shown.
     */
    private void showChannelList(ArrayList<OfferPackageDetail> allPackages) {
        filteredPackages = new ArrayList<OfferPackageDetail>();
        for (int i = 0; i < allPackages.size(); i++) {
            if(!allPackages.get(i).getAlaCarteType().equalsIgnoreCase("EP") && !allPackages.get(i).getAlaCarteType().equalsIgnoreCase("RP")){
                filteredPackages.add(allPackages.get(i));
            }
        }
        groupPackagesByGenre(filteredPackages);

        if (hdChannelMap != null && hdChannelMap.size() > 0) {
            ArrayList<String> sortedGenres = new ArrayList<>(hdChannelMap.keySet());
            Collections.sort(sortedGenres);
        }

        if (hdTabSelected == 1) {
            if (genres != null && genres.size() > 0) {
                channelList.setVisibility(View.VISIBLE);
                emptyMessage.setVisibility(View.GONE);
                // Each call replaces the adapter field for this tab with a new one built from
                // freshly copied packages.
                hdAdapter = new PrimaryPackageListAdapter(dashboardActivity, genres, hdChannelMap,continueButton);
                channelList.setAdapter(hdAdapter);
            } else {
                channelList.setVisibility(View.GONE);
                emptyMessage.setVisibility(View.VISIBLE);
                emptyMessage.setText(getResources().getString(R.string.blank_hd_channel_msg));
            }
        } else {
            if (genres != null && genres.size() > 0) {
                channelList.setVisibility(View.VISIBLE);
                emptyMessage.setVisibility(View.GONE);
                sdAdapter = new SecondaryPackageListAdapter(dashboardActivity, genres, hdChannelMap,continueButton);
                channelList.setAdapter(sdAdapter);
            } else {
                channelList.setVisibility(View.GONE);
                emptyMessage.setVisibility(View.VISIBLE);
                emptyMessage.setText(getResources().getString(R.string.blank_sd_channel_msg));
            }
        }

    }
    /**
     * Rebuilds genres and both maps from the given list for the current hdTabSelected. Each match
     * is copied into a new OfferPackageDetail, so flags changed on the copies leave the stored
     * reply untouched, and the next regroup starts again from the server's checked states.
     * Packages already checked are added to the matching adapter's static selection list.
     */
    private void groupPackagesByGenre(ArrayList<OfferPackageDetail> packageList) {
        genres = new ArrayList<>();
        hdChannelMap = new HashMap<>();
        sdChannelMap = new HashMap<>();

        for (int i = 0; i < packageList.size(); i++) {
            // Distinctness here uses exact string equality, but matching below ignores case. So
            // "News" and "news" become two genres, and each of them collects the packages of both
            // spellings.
            if (genres != null && !genres.contains(packageList.get(i).getGenre())) {
                genres.add(packageList.get(i).getGenre());
            }
        }

        if (genres != null && genres.size() > 0) {
            Collections.sort(genres);
        }

        for (int k = 0; k < genres.size(); k++) {
            ArrayList<OfferPackageDetail> channelInfoList = new ArrayList<>();

            for (int j = 0; j < packageList.size(); j++) {
                OfferPackageDetail info = new OfferPackageDetail();
                // A package goes under a genre only if its genre matches, ignoring case, and its
                // HD flag equals hdTabSelected. For example, on the HD tab (1) an SD package (0)
                // is skipped.
                if (packageList.get(j).getGenre().equalsIgnoreCase(genres.get(k)) && (packageList.get(j).getIsHD()==hdTabSelected)) {
                    // Deep copy all needed fields
                    info.setOfferPackageDetailId(packageList.get(j).getOfferPackageDetailId());
                    info.setGenre(packageList.get(j).getGenre());
                    info.setOfferPackageName(packageList.get(j).getOfferPackageName());
                    info.setSwPackageCodeZT(packageList.get(j).getSwPackageCodeZT());
                    info.setPrice(packageList.get(j).getPrice());
                    info.setAlacartePriceWithoutTax(packageList.get(j).getAlacartePriceWithoutTax());
                    info.setLockinDays(packageList.get(j).getLockinDays());
                    info.setIsExists(packageList.get(j).getIsExists());
                    info.setChecked(packageList.get(j).isChecked());
                    info.setIsMandatoryFlag(packageList.get(j).getIsMandatoryFlag());
                    info.setAssociatedPkgPrice(packageList.get(j).getAssociatedPkgPrice());
                    info.setAssociatedPkgID(packageList.get(j).getAssociatedPkgID());
                    info.setMinimumOfferMAPCount(packageList.get(j).getMinimumOfferMAPCount());
                    info.setMapOfferCountMsg(packageList.get(j).getMapOfferCountMsg());
                    info.setIsMAPMessage(packageList.get(j).getIsMAPMessage());

                    channelInfoList.add(info);
                    if(hdTabSelected == 1)
                    {
                        // contains uses OfferPackageDetail equality to avoid duplicates, so
                        // repeated regroups add a checked package again only if its fresh copy is
                        // not judged equal to one already listed.
                        if(packageList.get(j).isChecked() && !PrimaryPackageListAdapter.selectedPackages.contains(info)){
                            PrimaryPackageListAdapter.selectedPackages.add(info);
                        }

                    }else {
                        if(packageList.get(j).isChecked() && !SecondaryPackageListAdapter.selectedPackages.contains(info)){
                            SecondaryPackageListAdapter.selectedPackages.add(info);
                        }
                    }
                }
            }
            // Both maps get the same list instance, so a change made through one map shows in the
            // other.
            hdChannelMap.put(genres.get(k), channelInfoList);
            sdChannelMap.put(genres.get(k), channelInfoList);

        }

        // Remove empty groups
        for (Map.Entry<String, ArrayList<OfferPackageDetail>> entry : sdChannelMap.entrySet()) {
            // Only hdChannelMap and genres are changed inside this loop, so iterating over
            // sdChannelMap is not disturbed. For example, genres [Movies, News] where News has
            // only SD packages, on the HD tab, leave genres as [Movies].
            String key = entry.getKey();
            ArrayList<OfferPackageDetail> valueList = entry.getValue();
            if (valueList != null && valueList.size() == 0) {
                hdChannelMap.remove(key);
                int index = genres.indexOf(key);
                genres.remove(index);
            }
        }
    }

    /**
     * Puts every carried-over field into a new bundle, with the chosen add-ons under
     * "selectedRgnlPackChannelList_Optional". It then replaces the container with one of three
     * fragments and adds the change to the back stack, so Back returns to this cached screen.
     */
    private void openPackageFragment(String alaCarteAddOns, ArrayList<OfferPackageDetail> selectedAddon){
        Bundle bundle = new Bundle();
        bundle.putString("alacarteAddons", alaCarteAddOns);
        bundle.putInt("amount", amount);
        bundle.putInt("subscriberSchemeID", subscriberSchemeId);
        bundle.putInt("langZoneID", langZoneId);
        bundle.putString("RgnlAddOnPackList", regionalAddOnPacks);
        bundle.putString("EntAlacartePackList", entAlaCartePacks);
        bundle.putString("RgnAddOnWithEntPackList", regionalAddOnWithEntPacks);
        bundle.putString("excludeListhdregionalstr", excludeHdRegionalList);
        bundle.putInt("countEntPack", entPackCount);
        bundle.putInt("Flag", flag);
        bundle.putSerializable("GEOLOCATION", geoLocation);
        bundle.putSerializable("CUSTOMER_INFO", customerInstallation);
        bundle.putSerializable("SelectedPack", selectedPacks);
        bundle.putSerializable("selectedSDRegionalPack", selectedSdRegionalPacks);
        bundle.putSerializable("selectedHDRgnlPackList_Cumpulsory", selectedHdRegionalCompulsory);
        bundle.putSerializable("selectedHDRgnlPackList_Optional", selectedHdRegionalOptional);
        bundle.putSerializable("selectedRgnlPackChannelList_Optional", selectedAddon);
        bundle.putInt("isTAXDisplayFlag", taxDisplayFlag);
        bundle.putString("taxMessage", taxMessage);
        bundle.putString("offerName",offerName);
        bundle.putString("OfferPackageName", offerPackageName);
        bundle.putString("VirtualPackName", virtualPackName);
        bundle.putSerializable("VirtualPack", virtualPack);
        bundle.putSerializable("AdvPackageInfo", advPackageInfo);
        bundle.putSerializable("IsBindFreeMAP", bindFreeMap);
        bundle.putSerializable("SelectedFreeMeraApnaObjectList", freeMeraApnaObjects);
        bundle.putSerializable("popularHdAddOnOffer", popularHdAddOns);
        bundle.putSerializable("SelectedPopularHDPack", selectedPopularHdPacks);
        bundle.putSerializable("InstSelectedAlacartePackDetailsMAP", selectedAlaCarteDetailsMap);
        bundle.putSerializable("InstSelectedAlacartePackDetails", selectedAlaCarteDetails);

        // The advance-request screen is used only outside the virtual-pack flow (packageType 0),
        // and only when onResume set isAdvanceRequest.
        if(isAdvanceRequest && packageType == 0){
            bundle.putBoolean("IscomesForAdvanceRequest", true);
            Fragment subcriptionFragment = new AdvanceRequestOptionFragment();
            FragmentManager fragmentManager = getParentFragmentManager();
            subcriptionFragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = fragmentManager
                    .beginTransaction();
            fragmentTransaction.replace(R.id.container_place_holder,
                    subcriptionFragment, "FragmentAdvancePackageRequestOption");
            fragmentTransaction.addToBackStack("FragmentAdvancePackageRequestOption");
            fragmentTransaction.commit();
        } else if(packageType == 1){
            // Each chosen add-on becomes a VirtualPackDetail of type "PB" with detail and pack ids
            // 0, carrying its code, price, associated package and offer-count fields. These are
            // appended after the existing virtual pack details.
            ArrayList<VirtualPackDetail> addOnPackDetails = new ArrayList<>();
            addOnPackDetails.addAll(virtualPackDetails);
            if(selectedAddon != null && selectedAddon.size() >0){
                for (int i = 0; i < selectedAddon.size(); i++) {
                    VirtualPackDetail packDetail = new VirtualPackDetail();
                    packDetail.setVirtualPackDetailID(0);
                    packDetail.setVirtualPackID(0);

                    packDetail.setPackageCode(selectedAddon.get(i).getSwPackageCodeZT());
                    packDetail.setType("PB");
                    packDetail.setSelectedAddOnPrice(selectedAddon.get(i).getPrice());
                    packDetail.setAssociatedPkgID(selectedAddon.get(i).getAssociatedPkgID());
                    packDetail.setAssociatedPkgPrice(selectedAddon.get(i).getAssociatedPkgPrice());
                    packDetail.setMinimumOfferMAPCount(selectedAddon.get(i).getMinimumOfferMAPCount());
                    packDetail.setmAPOfferMessage(selectedAddon.get(i).getMapOfferCountMsg());
                    packDetail.setIsMAPMessage(selectedAddon.get(i).getIsMAPMessage());
                    addOnPackDetails.add(packDetail);
                }
            }

            bundle.putSerializable("virtualPackDetailArrayList", addOnPackDetails);
            Fragment subcriptionFragment = new SelectedVirtualPackFragment();
            FragmentManager fragmentManager = getParentFragmentManager();
            subcriptionFragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = fragmentManager
                    .beginTransaction();
            fragmentTransaction.replace(R.id.container_place_holder,
                    subcriptionFragment, "FragmentSelectedVirtualPack_TAG");
            fragmentTransaction.addToBackStack("FragmentSelectedVirtualPack");
            fragmentTransaction.commit();
        }
        else {
            // This is the default route for any other packageType, and for packageType 0 without
            // an advance request.
            Fragment subcriptionFragment = new InstallationConfirmationFragment();
            FragmentManager fragmentManager = getParentFragmentManager();
            subcriptionFragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = fragmentManager
                    .beginTransaction();
            fragmentTransaction.replace(R.id.container_place_holder,
                    subcriptionFragment, "SelectedAlacartePackListData_TAG");
            fragmentTransaction.addToBackStack("SelectedAlacartePackListData");
            fragmentTransaction.commit();
        }
    }


    /**
     * Shows the loader and builds the request, with every value turned into a string. The request
     * is serialised with Gson, set as the encoded input, and sent; the reply is handled on the
     * main thread. The loader is hidden again in onNext, onError or onComplete.
     */
    private void requestPaidAddons(int smsID,
                                   int userSchemeID,
                                   int langZoneID,
                                   int isHDSubs,
                                   String excludeAlaCartePackageID1,
                                   int payTermFlag,
                                   int iSNewRegime,
                                   int userid,
                                   int externalStateID,
                                   String source,
                                   String parentVCNO,
                                   int virtualPackID,
                                   int isVirtualAddonMandatory,
                                   int sTepCategory,
                                   String offerCode
    ) {

        loadingBox.setVisibility(View.VISIBLE);
        PaidAddonChannelV3Request request = new PaidAddonChannelV3Request();
        request.setSmsID(""+smsID);
        request.setSchemeID(""+userSchemeID);
        request.setZoneID( ""+langZoneID );
        request.setIsHDSubs(""+isHDSubs);
        // Sends the field excludeHdRegionalList, which setupViewsAndLoad built just before this
        // call.
        request.setExcluseAlaCartePackageID1(""+excludeHdRegionalList);
        request.setPayTermFlag(""+payTermFlag);
        request.setInternalUserid(""+iSNewRegime);
        request.setExtStateId(""+externalStateID);
        request.setUserID(""+userid);
        request.setInternalUserid(""+iSNewRegime);
        request.setSource(""+source);
        request.setParentVCNo(""+parentVCNO);
        request.setVirtualPackID(""+virtualPackID);
        request.setIsVirtualAddonMandatory(""+isVirtualAddonMandatory);
        request.setiSNewRegime(""+sTepCategory);
        request.setOfferCode(""+offerCode);






        // The same Gson instance is captured by the observer to parse the reply. The JSON passes
        // through AY's desENC before it is placed in the request wrapper.
        final Gson jsonMapper = new Gson();
        final String json = jsonMapper.toJson(request);
        EncodedRequestt encodedRequest= new EncodedRequestt();
        encodedRequest.setInputData(new AY().desENC(json));

        // The call runs on the io scheduler, and results are observed on the Android main thread
        // so the callbacks can update views.
        ApiService apiService = ApiClientFactory.createSvcClientAlt(dashboardActivity).create(ApiService.class);
        apiService.getPaidAddOnChannelListAlt(encodedRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can cancel the request, which stops these callbacks
                        // from running after the fragment is gone.
                        paidAddonDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the loader is hidden and a network alert is shown, and any
                        // list already displayed stays as it was.
                        if (dashboardActivity != null) {
                            loadingBox.setVisibility(View.GONE);
                            dashboardActivity.showAlert(dashboardActivity.getResources().getString(R.string.net_prob_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (dashboardActivity != null) {
                            loadingBox.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNext(String payload) {
                        // The payload is passed through AY's desDC and parsed. Only error code 0
                        // with a non-empty package list updates the screen; any other reply leaves
                        // it empty with the loader hidden. A parse or null error is caught and
                        // printed.
                        try {
                            if (dashboardActivity != null) {
                                loadingBox.setVisibility(View.GONE);
                                String data = new String(new AY().desDC(payload));
                                PaidAddonChannelV3Response responses = jsonMapper.fromJson(data, PaidAddonChannelV3Response.class);
                                if (responses != null && responses.getErrorCode().intValue() == 0 && responses.getOfferPackageDetails() != null && responses.getOfferPackageDetails().size() > 0) {
                                    continueButton.setClickable(true);
                                    currentAddOns =  responses.getOfferPackageDetails();
                                    showChannelList(responses.getOfferPackageDetails());
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Merges the selections from whichever adapters exist and appends their codes to the à la
     * carte string. It then routes using the first selected package's offer-count fields: more
     * than its minimum count goes straight on, and at or below that count shows its confirmation
     * message first. Either route applies only when the package's isMAPMessage is 1 and its
     * associated package id is positive. With nothing selected, the string is unchanged and the
     * flow goes on with an empty list.
     */
    protected void onContinueClicked() {
        ArrayList<OfferPackageDetail> totalPackageList = new ArrayList<>();
        ArrayList<OfferPackageDetail> packageListHD = null;
        ArrayList<OfferPackageDetail> packageListSD = null;
        if(hdAdapter != null){
            hdAdapter.collectSelectedPackages();
            packageListHD = new ArrayList<>();
            packageListHD = hdAdapter.getSelectedDetails();
        }
        if(sdAdapter != null){
            sdAdapter.collectSelectedPackages();
            packageListSD = new ArrayList<>();
            packageListSD = sdAdapter.getSelectedDetails();
        }

        if(packageListHD != null && packageListHD.size() > 0){
            totalPackageList.addAll(packageListHD);
        }

        if(packageListSD != null && packageListSD.size() > 0){
            totalPackageList.addAll(packageListSD);
        }

        String pkgName = "";

        // The first package's minimum count decides for all entries. With a minimum of 2 and three
        // packages sharing associated id 7, the result is "7,7,7,"; with only two packages, their
        // package codes are used instead.
        for(int i = 0; i < totalPackageList.size(); i++){
            if(totalPackageList.size() > totalPackageList.get(0).getMinimumOfferMAPCount()){
                pkgName =  pkgName + totalPackageList.get(i).getAssociatedPkgID()+",";
            }else {
                pkgName =  pkgName + totalPackageList.get(i).getSwPackageCodeZT()+",";
            }
        }


        // A local copy keeps the field unchanged, so repeated presses of Continue always start
        // from the original string.
        String alaCarteAddOns = this.alaCarteAddOns;


        if(totalPackageList.size() > 0){
            // For example, "AL:1,2" with codes A and B becomes "AL:1,2|PB:A,B", while an empty
            // base becomes "PB:A,B". The trailing comma left by the loop is cut off in both
            // branches.
            if(alaCarteAddOns.length() > 0){
                if ((hdAdapter != null || sdAdapter != null) && pkgName != null) {
                    alaCarteAddOns = alaCarteAddOns +"|PB:" + pkgName;
                }
                if (alaCarteAddOns.endsWith(",")) {
                    alaCarteAddOns = alaCarteAddOns.substring(0, alaCarteAddOns.length() - 1);
                }
            }else {
                if ((hdAdapter != null || sdAdapter != null) && pkgName != null) {
                    alaCarteAddOns = alaCarteAddOns + "PB:" + pkgName;
                }
                if (alaCarteAddOns.endsWith(",")) {
                    alaCarteAddOns = alaCarteAddOns.substring(0, alaCarteAddOns.length() - 1);
                }
            }
        }


        // For example, with a minimum of 2, isMAPMessage 1 and associated id 5, three selections
        // go straight to the next screen, two show the dialog, and an associated id of 0 always
        // goes straight on.
        if(totalPackageList.size() > 0 && totalPackageList.size() > totalPackageList.get(0).getMinimumOfferMAPCount()
                && totalPackageList.get(0).getIsMAPMessage() ==1 && totalPackageList.get(0).getAssociatedPkgID() > 0){
            openPackageFragment(alaCarteAddOns, totalPackageList);
        }else if(totalPackageList.size() > 0 && totalPackageList.size() <= totalPackageList.get(0).getMinimumOfferMAPCount()
                && totalPackageList.get(0).getIsMAPMessage() ==1 && totalPackageList.get(0).getAssociatedPkgID() > 0){
            showConfirmDialog(totalPackageList.get(0).getMapOfferCountMsg(), alaCarteAddOns, totalPackageList);
        }else {
            openPackageFragment(alaCarteAddOns, totalPackageList);
        }
    }

    /**
     * The hosting activity must be a BaseDashboardActivity, or this cast throws.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        dashboardActivity = (BaseDashboardActivity) getActivity();
    }

    /**
     * Empties the static key sets and both adapters' static selection lists before any view
     * exists. This keeps a new instance from inheriting an earlier selection; grouping then
     * re-adds the packages the server marks as checked.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (selectedAddOnKeys != null && selectedAddOnKeys.size() > 0) {
            selectedAddOnKeys.clear();
        }
        if (selectedAlaCarteKeys != null && selectedAlaCarteKeys.size() > 0) {
            selectedAlaCarteKeys.clear();
        }

        if (SecondaryPackageListAdapter.selectedPackages != null && SecondaryPackageListAdapter.selectedPackages.size() > 0){
            SecondaryPackageListAdapter.selectedPackages.clear();
        }

        if (PrimaryPackageListAdapter.selectedPackages != null && PrimaryPackageListAdapter.selectedPackages.size() > 0){
            PrimaryPackageListAdapter.selectedPackages.clear();
        }
    }

    /**
     * Inflates, binds and loads only while rootView is null, so the view and request survive a
     * return from the back stack and the cached view is returned instead.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_singlealacarte_addons, container, false);
            channelList = (ExpandableListView) rootView.findViewById(R.id.channelBlock);
            loadingBox = (LinearLayout) rootView.findViewById(R.id.loadProgressBarBox);
            headingText = (TextView) rootView.findViewById(R.id.lblNewPackInfo);
            continueButton = (Button) rootView.findViewById(R.id.btnContinue);
            cancelButton = (Button) rootView.findViewById(R.id.btnCancel);
            clearButton = (Button) rootView.findViewById(R.id.clearButton);
            clearButton.setVisibility(View.VISIBLE);

            // TAX section setup
            taxLayout = (LinearLayout) rootView.findViewById(R.id.layoutTax);
            taxLabel = (TextView) rootView.findViewById(R.id.txtTaxLabel);
            hdTab = (RelativeLayout) rootView.findViewById(R.id.itemsHDTab);
            sdTab = (RelativeLayout) rootView.findViewById(R.id.itemsSDTab);
            hdLabel = (TextView) rootView.findViewById(R.id.txtHD);
            sdLabel = (TextView) rootView.findViewById(R.id.txtSD);
            emptyMessage = (TextView) rootView.findViewById(R.id.hdtxtNotAvailable);

            headingText.setText(getResources().getString(R.string.add_on_channel_heading));
            // The button starts out as skip, because Continue with nothing selected just moves on
            // with the original add-on string.
            continueButton.setText(getResources().getString(R.string.skip_heading));


            // Must run after all the views above are bound, because it sets listeners and
            // visibility on them.
            setupViewsAndLoad();


        }
        return rootView;
    }

    /**
     * Disposes of any pending request before the fragment is destroyed, so no callback touches
     * views afterwards.
     */
    @Override
    public void onDestroy() {
        if (paidAddonDisposable != null) {
            paidAddonDisposable.dispose();
        }
        super.onDestroy();
    }




    /**
     * Sets the toolbar title for the current flow and recomputes isAdvanceRequest each time the
     * screen resumes. The flag is true only when the non-stop offer flag is 0 and the offer
     * category is "CAR", ignoring case; it stays false when there is no installation.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(packageType == 1){
            // Set the title header
            dashboardActivity.setToolbarContent(getResources().getString(R.string.virtual_pack_title));
        }else {
            dashboardActivity.setToolbarContent(getResources().getString(R.string.add_on_channel_heading));
        }
        isAdvanceRequest = false;
        if(customerInstallation != null){
            if(customerInstallation.getIsNonStopOfferAllowedFlag() == 0 && customerInstallation.getOfferCategory().equalsIgnoreCase("CAR")){
                isAdvanceRequest = true;
            }else {
                isAdvanceRequest = false;
            }
        }

    }

    /**
     * Does nothing here; selections are read from the adapters in onContinueClicked instead.
     */
    @Override
    public void onOfferChecked(OfferPackageDetail pkg, int index, int isChecked) {

    }
}
