/*
 * Shows the paid add-on channels available to a subscriber's installation in an expandable list
 * grouped by genre, with HD and SD tabs, and passes the chosen packs on to the next screen of the
 * add-on flow. onCreateView inflates the views once and calls initViews, which reads the arguments
 * and starts LoadChannelsTask. That task calls fetchPaidAddonChannels, whose Rx subscriber feeds
 * the reply into showChannelList and groupChannelsByGenre. Adapters report checks through
 * onOfferChecked into hdSelected and sdSelected. onContinueClicked then builds the add-on string,
 * and navigateNext writes the state back into the same arguments Bundle and picks the next
 * fragment.
 */
package app.dashboard;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.api.ApiService;
import app.api.ApiClientFactory;
import app.adapter.OfferPackageAdapter2;
import app.adapter.OfferPackageListAdapter2;

import com.google.gson.Gson;
import app.session.PackageSwapService;
import app.session.PreferenceReader;
import app.config2.AppConstants;
import app.util.SessionManager;
import listener.OfferSelectionListener;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.HdSamplerAddon.Data;
import in.evrolor.activity.AY;
import in.evrolor.activity.NewAdsOnsScreenActivity;
import in.evrolor.activity.R;
import in.evrolor.fragment.FragmentOptimizer;
import in.evrolor.model.AdvPackageInfo;
import in.evrolor.model.GDInstallation;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.InstPackageDetails;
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
import java.util.Objects;
import java.util.Set;

/**
 * Implements OfferSelectionListener so that both list adapters, which receive this fragment, can
 * push check and uncheck events back. The host activity must be a NewAdsOnsScreenActivity, because
 * onAttach and navigateNext cast to it.
 */
public class AddonChannelFragment extends BaseFragment implements OfferSelectionListener {
    /**
     * Set in onAttach. It is used for connectivity checks, alerts, the toolbar title and the API
     * client, and the Rx callbacks test it for null before touching views.
     */
    private NewAdsOnsScreenActivity activity;
    private View rootView;

    private LinearLayout taxLayout;
    private TextView taxLabel;
    private RelativeLayout hdTab;
    private RelativeLayout sdTab;
    private TextView hdTabText;
    private TextView sdTabText;
    private TextView unavailableText;
    private TextView packInfoLabel;
    private Button continueButton;
    private Button cancelButton;
    private Button clearButton;

    /** List of channels grouped by genre */
    ExpandableListView channelList;
    /** Adapter for HD channels */
    OfferPackageAdapter2 hdAdapter;
    /** Adapter for SD channels */
    OfferPackageListAdapter2 sdAdapter;

    private LinearLayout loadingBox;

    /**
     * Passed by reference to OfferPackageAdapter2, so the adapter and this fragment share one
     * list. onOfferChecked adds and removes items, and the contains check keeps an item from being
     * added twice.
     */
    public List<OfferPackageDetail> hdSelected = new ArrayList<OfferPackageDetail>();
    /**
     * Shared with OfferPackageListAdapter2 in the same way as hdSelected. Because each new adapter
     * gets this same list, SD checks survive a switch to the HD tab and back.
     */
    public List<OfferPackageDetail> sdSelected = new ArrayList<OfferPackageDetail>();
    /**
     * Rebuilt on every showChannelList call. It maps each genre to its rows for the current tab
     * only, and genres with no rows are removed.
     */
    private HashMap<String, ArrayList<OfferPackageDetail>> channelsByGenre;
    /**
     * Holds the same genre-to-list entries as channelsByGenre. groupChannelsByGenre iterates over
     * it while removing empty genres from channelsByGenre, so it never modifies the map it is
     * iterating.
     */
    private HashMap<String, ArrayList<OfferPackageDetail>> channelsByGenreCopy;

    /**
     * Sorted genre names kept in step with the keys of channelsByGenre. The adapters get this list
     * as their group order.
     */
    List<String> genres;
    SessionManager dataHelper;
    /**
     * The last server list with EP and RP packs removed. onContinueClicked adds every pack in it
     * whose mandatory flag is 1, whether or not the user checked it.
     */
    ArrayList<OfferPackageDetail> filteredPacks = null;

    /**
     * The hdSampler package id when addonAddMode is 1, otherwise 0.
     */
    private int addonId = 0;
    private Data hdSampler;
    /**
     * Read from the "isaddonadd" argument. When it is 1, readArguments loads hdSampler and makes
     * sure its pack is in selectedPacks.
     */
    private int addonAddMode = 0;

    private Bundle arguments;
    private GeoLocation geoLocation = null;
    private GDInstallation installation = null;
    private int entPackCount = 0;
    private String alacarteAddons = "";
    private int flag = 0;

    /**
     * Packs chosen on an earlier screen, taken from the "SelectedPack" argument. In add mode the
     * hdSampler pack may be appended here, and navigateNext puts the list back under the same key.
     */
    private ArrayList<OfferPackageDetail> selectedPacks = null;

    private int amount = 0;
    private String taxMessage = "";
    private String regionalCodes = "";
    private String spareString = "";
    private String spareText = "";
    /**
     * Comma-joined ids of packs already selected. It starts from the "excludeListhdregionalstr"
     * argument and is replaced in the background task when selectedPacks is not empty.
     * fetchPaidAddonChannels copies this field into the request's exclusion value.
     */
    private String excludeListHdRegional = "";
    // tax
    private int taxDisplayFlag = 0;
    /**
     * Kept so onDestroyView can cancel the task if the view goes away while it runs.
     */
    private LoadChannelsTask channelLoadTask = null;
    private int subscriberSchemeId = 0;
    private int langZoneId;
    private String offerName;
    /**
     * Static, so the sets are shared by every instance of this fragment. This class only clears
     * them, on first view creation and on view destruction.
     */
    public static Set<Pair<Long, Long>> hdSeenPairs = new HashSet<Pair<Long, Long>>();
    public static Set<Pair<Long, Long>> sdSeenPairs = new HashSet<Pair<Long, Long>>();
    /**
     * 1 selects the HD tab and 0 the SD tab. groupChannelsByGenre keeps only rows whose getIsHD
     * equals this value, so it must be set before showChannelList runs.
     */
    private int isHdTab = 0;
    /**
     * The last full add-on list. The tab listeners regroup it without another server call, and an
     * empty or null list makes them show the blank add-on alert instead.
     */
    private ArrayList<OfferPackageDetail> allAddons = new ArrayList<OfferPackageDetail>();
    private ArrayList<InstSelectedAlacartePackDetails> selectedAlacartePacks = null;
    private ArrayList<InstSelectedAlacartePackDetails> selectedAlacarteMap = null;
    /**
     * Recomputed on each onResume. It decides whether navigateNext goes to AddOnSelectionFragment.
     */
    private boolean isAdvanceAddonFlow = false;


    /**
     * Bundle key that addonMode is read from.
     */
    private String virtualFlagKey = "IsFromVirtual";
    /**
     * 1 marks the virtual pack flow. This changes the toolbar title and makes navigateNext build a
     * virtual pack list for SelectedVirtualPackFragment.
     */
    private int addonMode = 0;
    private String offerPackageName = "";
    private String virtualPackName = "";
    /**
     * When 1, the background task takes the virtual pack id and scheme id from virtualPack instead
     * of from installation.
     */
    private int isTemplate = 0;
    private IsBindFreeMAP bindFreeMap = null;
    private InstPackageDetails customerScheme = null;

    /**
     * True when at least one selected pack has a non-null category other than "VAS". It picks the
     * continue button label in readArguments and the branch taken in navigateNext.
     */
    private boolean hasNonVasPack = false;

    /**
     * Returns true only if selectedPacks is non-empty, hdSampler is set, and some pack's id equals
     * the sampler's package id. readArguments uses it to avoid adding the sampler pack twice.
     */
    private boolean isAddonPackageSelected() {
        if (selectedPacks != null && selectedPacks.size() > 0) {
            if (hdSampler != null) {
                for (OfferPackageDetail pkg : selectedPacks) {
                    if (pkg.getOfferPackageDetailId() == hdSampler.getPackageID()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Read from the "IscomesForAdvanceRequest" argument. It is one of the conditions onResume
     * checks before setting isAdvanceAddonFlow.
     */
    private boolean isAdvanceRequest = false;

    // class to load packages from server
    class LoadChannelsTask extends AsyncTask<Integer, Void, ArrayList<OfferPackageDetail>> {
        /**
         * hasError and errorMessage are written in doInBackground and read in onPostExecute, which
         * runs on the main thread after it.
         */
        private boolean hasError = false;
        private String errorMessage;

        /**
         * Gathers the request inputs from installation, geoLocation, the selected packs and the
         * virtual pack, then calls fetchPaidAddonChannels. That call subscribes and returns at
         * once, so the channel list reaches the screen through its Rx callback, not through this
         * method's return value.
         */
        @Override
        protected ArrayList<OfferPackageDetail> doInBackground(Integer... params) {
            // Perform in background
            if (activity.checkInternet()) {
                try {
                    PackageSwapService packswap = new PackageSwapService();

                    ArrayList<OfferPackageDetail> data = new ArrayList<OfferPackageDetail>();

                    // The user id comes from PreferenceReader.getStoredInt using the activity.
                    int userId = PreferenceReader.getStoredInt(activity);
                    int stateId = geoLocation.getStateNameRowId();
                    String subscriberId = installation.getParentVCTokenNo();
                    // isHD becomes 1 when the box type equals "HD" or either AppConstants value,
                    // ignoring case. Any other box type sends 0.
                    int isHD = 0;
                    if (installation.getBoxType().equalsIgnoreCase("HD")
                            || installation.getBoxType().equalsIgnoreCase(AppConstants.platformName)
                            || installation.getBoxType().equalsIgnoreCase(AppConstants.deviceType)) {
                        isHD = 1;
                    }

                    ArrayList<String> selectedPackIds = new ArrayList<String>();

                    // Joins the selected pack ids with commas; for example, ids 101 and 205 give
                    // "101,205". With no selected packs, the value read from the arguments stays.
                    if (selectedPacks != null && selectedPacks.size() > 0) {
                        for (int i = 0; i < selectedPacks.size(); i++) {
                            selectedPackIds.add(selectedPacks.get(i).getOfferPackageDetailId() + "");
                        }
                        excludeListHdRegional = TextUtils.join(",", selectedPackIds);
                    }

                    int schemeId = installation.getSchemeCode();
                    int virtualpackId = 0;
                    int isAddonMandatory = 0;
                    // For a template, both the virtual pack id and the scheme come from
                    // virtualPack. Otherwise the installation's virtual pack id is used only when
                    // positive. In both of those cases the add-on is flagged mandatory (1);
                    // otherwise it is sent as 0 with pack id 0.
                    if (isTemplate == 1) {
                        virtualpackId = virtualPack.getVirtualPackID();
                        schemeId = virtualPack.getSchemeID();
                        isAddonMandatory = 1;
                    } else {
                        if (installation.getVirtualPackId() > 0) {
                            virtualpackId = installation.getVirtualPackId();
                            isAddonMandatory = 1;
                        }
                    }
                    ArrayList<OfferPackageDetail> paidAddonChannels = new ArrayList<>();
                    // Both calls send smsId 0, pay term flag 1, internal user 1, source "SR" and
                    // new-regime flag 1. They differ only in the fifth argument.
                    if (addonAddMode == 1) {
                        fetchPaidAddonChannels(0, schemeId, installation.getSelectedLangZoneId(), isHD, addonId+"", 1, 1, userId, stateId, "SR", subscriberId, virtualpackId, isAddonMandatory,1,installation.getOfferCode());
                    }else {
                        fetchPaidAddonChannels(0, schemeId, installation.getSelectedLangZoneId(), isHD, excludeListHdRegional, 1, 1, userId, stateId, "SR", subscriberId, virtualpackId, isAddonMandatory,1,installation.getOfferCode());
                    }
                    // This list is created empty and never filled here. When there is no error,
                    // onPostExecute therefore skips its showChannelList branch, and the display is
                    // driven by the subscriber's onNext.
                    return data;
                } catch (Exception e) {
                    // Any exception while building the request is turned into an alert message
                    // shown by onPostExecute.
                    hasError = true;
                    errorMessage = e.getMessage();
                    return null;
                }
            } else {
                // Without a connection, the network problem string becomes the alert text.
                hasError = true;
                errorMessage = getResources().getString(R.string.net_prob_msg);
                return null;
            }
        }

        /**
         * Runs on the main thread. It re-enables the continue button and stores the task result in
         * allAddons; the Rx onNext also assigns allAddons when a valid reply arrives.
         */
        @Override
        protected void onPostExecute(ArrayList<OfferPackageDetail> data) {
            // Run after task is complete
            AddonChannelFragment.this.continueButton.setClickable(true);
            allAddons = data;
            if (AddonChannelFragment.this.loadingBox != null) {
                AddonChannelFragment.this.loadingBox.setVisibility(View.GONE);
            }

            // Errors are shown as an alert. A null or empty list shows nothing.
            if (hasError) {
                AddonChannelFragment.this.activity.showAlert(errorMessage);
            } else {
                if (data != null && data.size() > 0) {
                    showChannelList(data);
                }
            }
        }

        /**
         * Shows the loading box and blocks the continue button until onPostExecute makes it
         * clickable again.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (AddonChannelFragment.this.loadingBox != null) {
                AddonChannelFragment.this.loadingBox.setVisibility(View.VISIBLE);
            }

            AddonChannelFragment.this.continueButton.setClickable(false);
        }

    }

    /**
     * Clears the shared static sets and cancels the load task with interrupt allowed, so a pending
     * onPostExecute does not run against a destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hdSeenPairs.clear();
        sdSeenPairs.clear();
        if (channelLoadTask != null) {
            channelLoadTask.cancel(true);
        }
    }

    /**
     * Copies the argument values into fields and keeps the same Bundle in arguments, which
     * navigateNext later fills and forwards. It sets the continue button text, so it must run
     * after onCreateView has found the views. The whole body is in one try block, so the first
     * exception stops reading and leaves the remaining fields at their defaults.
     */
    private void readArguments() {
        // Get subscriber information from arguments
        arguments = getArguments();

        if (arguments != null) {
            try {
                alacarteAddons = arguments.getString("alacarteAddons", "");

                // advance request flow
                isAdvanceRequest = arguments.getBoolean("IscomesForAdvanceRequest");

                // addon add mode
                addonAddMode = arguments.getInt("isaddonadd", 0);
                // In add mode the "hdsampler" argument must be present. If it is missing,
                // getPackageID throws, the catch logs it, and the rest of the arguments are not
                // read.
                if (addonAddMode == 1) {
                    hdSampler = (Data) arguments.getSerializable("hdsampler");
                    addonId = hdSampler.getPackageID();
                } else {
                    addonId = 0;
                }
                amount = arguments.getInt("amount");
                geoLocation = (GeoLocation) arguments.getSerializable("GEOLOCATION");
                installation = (GDInstallation) arguments.getSerializable("CUSTOMER_INFO");

                customerScheme = (InstPackageDetails) arguments.getSerializable("CUSTOMER_SCHEME");

                selectedPacks = (ArrayList<OfferPackageDetail>) arguments.getSerializable("SelectedPack");

                // Picks the continue label: the optimizer string when any selected pack is
                // non-VAS, otherwise the summary string. For example, packs with categories "VAS"
                // and null give the summary label.
                if (selectedPacks != null && selectedPacks.size() > 0) {
                    for (int i = 0; i < selectedPacks.size(); i++) {
                        OfferPackageDetail item = selectedPacks.get(i);
                        // Packs with a null category are skipped and do not count as non-VAS.
                        if (item.getPackageCategory() != null) {
                            if (item.getPackageCategory() != null) {
                                if (item.getPackageCategory().equalsIgnoreCase("VAS")) {
                                    // vas pack continue
                                } else {
                                    hasNonVasPack = true;
                                }
                            }
                        }
                    }

                    if (hasNonVasPack) {
                        continueButton.setText(getResources().getString(R.string.otimizer));
                    } else {
                        continueButton.setText(getResources().getString(R.string.summary));
                    }
                } else {
                    continueButton.setText(getResources().getString(R.string.summary));
                }

                selectedAlacartePacks =
                        (ArrayList<InstSelectedAlacartePackDetails>) arguments.getSerializable("InstSelectedAlacartePackDetails");

                selectedBroadcasterPacks = (ArrayList<OfferPackageDetail>) arguments.getSerializable("selectedBbroadcasterPack");
                subscriberSchemeId = arguments.getInt("subscriberSchemeID", 0);
                langZoneId = arguments.getInt("langZoneID", 0);
                excludeListHdRegional = arguments.getString("excludeListhdregionalstr");

                entPackCount = arguments.getInt("countEntPack", 0);
                flag = arguments.getInt("Flag", 0);
                taxMessage = arguments.getString("taxMessage", "");
                offerName = arguments.getString("offerName", "");
                taxDisplayFlag = arguments.getInt("isTAXDisplayFlag", 0);

                addonMode = arguments.getInt(virtualFlagKey,0);
                offerPackageName = arguments.getString("OfferPackageName", "");
                virtualPackName = arguments.getString("VirtualPackName", "");
                virtualPackDetails = (ArrayList<VirtualPackDetail>) arguments.getSerializable("virtualPackDetailArrayList");
                virtualPack = (VirtualPack) arguments.getSerializable("VirtualPack");
                isTemplate = arguments.getInt("isTemplate",0);

                advPackageInfo = (AdvPackageInfo) arguments.getSerializable("AdvPackageInfo");
                bindFreeMap = (IsBindFreeMAP) arguments.getSerializable("IsBindFreeMAP");

                // In add mode, a pack built from the sampler's id, name, type, display price, type
                // field and discount is appended unless one with that id is already selected.
                // selectedPacks must be non-null here, or the add throws and is caught.
                if (hdSampler != null && addonAddMode == 1) {
                    if (!isAddonPackageSelected()) {
                        OfferPackageDetail item = new OfferPackageDetail();
                        item.setOfferPackageDetailId(hdSampler.getPackageID());
                        item.setOfferPackageName(hdSampler.getPackageName());
                        item.setPackageType(hdSampler.getPackageType());
                        item.setPrice(hdSampler.getDisplayPrice());
                        item.setType(hdSampler.getType());
                        item.setDiscountedPrice(hdSampler.getHGHDDiscount());

                        selectedPacks.add(item);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the add-on list in a fixed order: HD selections, then SD selections (each only once
     * its adapter exists), then mandatory packs from filteredPacks. It turns that list into a
     * "PB:" string and passes both to navigateNext.
     */
    protected void onContinueClicked() {
        ArrayList<OfferPackageDetail> addons = new ArrayList<>();

        ArrayList<OfferPackageDetail> hdArray = null;
        if (hdAdapter != null) {
            hdArray = new ArrayList<OfferPackageDetail>();
            if (hdSelected.size() > 0) {
                hdArray.addAll(hdSelected);
            }

        }
        ArrayList<OfferPackageDetail> sdArray = null;
        if (sdAdapter != null) {
            sdArray = new ArrayList<OfferPackageDetail>();
            if (sdSelected.size() > 0) {
                sdArray.addAll(sdSelected);
            }
        }
        if (hdArray != null && hdArray.size() > 0) {
            addons.addAll(hdArray);
        }

        if (sdArray != null && sdArray.size() > 0) {
            addons.addAll(sdArray);
        }

        // Mandatory packs are added even when the user never checked them.
        if (filteredPacks != null && filteredPacks.size() > 0) {
            for (OfferPackageDetail packg : filteredPacks) {
                if (packg.getIsMandatoryFlag() == 1) {
                    addons.add(packg);
                }
            }
        }

        String selectedPB = "";

        // The MAP threshold comes from the first add-on only. If the list is longer than it, every
        // entry contributes its associated package id; otherwise each contributes its package
        // code. For example, with three add-ons and a threshold of 2, ids 11, 12 and 13 give
        // "11,12,13,", keeping the trailing comma.
        for (int l = 0; l < addons.size(); l++) {
            // Above the MAP count the associated package id is sent instead of the package code
            if (addons.size() > addons.get(0).getMinimumOfferMAPCount()) {
                selectedPB += addons.get(l).getAssociatedPkgID() + ",";
            } else {
                selectedPB += addons.get(l).getSwPackageCodeZT() + ",";
            }
        }

        // Starts from the à la carte string received in the arguments. It is sent unchanged when
        // no add-on is selected.
        String addonsStr = alacarteAddons;

        if (addons.size() > 0) {

            // A non-empty starting string gets "|PB:" plus the list. For example, "A" with
            // "11,12," becomes "A|PB:11,12," and then one trailing comma is cut, giving
            // "A|PB:11,12". The PB part is added only once the HD adapter exists.
            if (addonsStr.length() > 0) {
                if (hdAdapter != null && selectedPB != null) {
                    addonsStr += "|" + "PB" + ":" + selectedPB;
                }
                if (addonsStr.endsWith(",")) {
                    addonsStr = addonsStr.substring(0, addonsStr.length() - 1);

                }
            } else {
                // With an empty starting string, the result is just "PB:" plus the list, such as
                // "PB:11,12" once the trailing comma is cut.
                if (hdAdapter != null && selectedPB != null) {
                    addonsStr += "PB" + ":" + selectedPB;
                }
                if (addonsStr.endsWith(",")) {
                    addonsStr = addonsStr.substring(0, addonsStr.length() - 1);

                }
            }

        }
        /**
         * MAP offer during addon
         */

        if (addons.size() > 0 && addons.size() > addons.get(0).getMinimumOfferMAPCount() && addons.get(0).getIsMAPMessage() == 1 &&addons.get(0).getAssociatedPkgID()>0) {
            navigateNext( addonsStr, addons);
        } else {
            navigateNext(addonsStr, addons);
        }
    }

    /**
     * Writes every piece of state into the arguments Bundle, which must be non-null, and routes
     * the flow. An advance add-on flow outside virtual mode goes to AddOnSelectionFragment.
     * Virtual mode goes to SelectedVirtualPackFragment. Any selection here or earlier goes to
     * FragmentOptimizer or AddOnSummaryFragment. No selection at all goes to AddOnSummaryFragment
     * with "vasonly" set to 1.
     */
    private void navigateNext(String addonsStr, ArrayList<OfferPackageDetail> addons) {
        arguments.putString("alacarteAddons", addonsStr);
        arguments.putInt("amount", amount);
        arguments.putInt("subscriberSchemeID", subscriberSchemeId);
        arguments.putInt("langZoneID", langZoneId);

        arguments.putString("excludeListhdregionalstr", excludeListHdRegional);
        arguments.putInt("countEntPack", entPackCount);
        arguments.putInt("Flag", flag);
        arguments.putSerializable("GEOLOCATION", geoLocation);
        arguments.putSerializable("CUSTOMER_INFO", installation);
        // The installation's offer package id is sent as a string.
        arguments.putString("packageid", String.valueOf(installation.getOfferPackageID()));
        // Selected packages
        arguments.putSerializable("SelectedPack", selectedPacks);
        // List of Selected Optional Pack added
        arguments.putSerializable("selectedRgnlPackChannelList_Optional", addons);
        arguments.putInt("isTAXDisplayFlag", taxDisplayFlag);
        arguments.putString("taxMessage", taxMessage);
        arguments.putString("offerName", offerName);
        arguments.putString("OfferPackageName", offerPackageName);
        arguments.putString("VirtualPackName", virtualPackName);
        arguments.putSerializable("VirtualPack", virtualPack);
        arguments.putSerializable("AdvPackageInfo", advPackageInfo);
        arguments.putSerializable("IsBindFreeMAP", bindFreeMap);
        arguments.putSerializable("InstSelectedAlacartePackDetailsMAP", selectedAlacarteMap);
        arguments.putSerializable("InstSelectedAlacartePackDetails", selectedAlacartePacks);


        if (isAdvanceAddonFlow && addonMode == 0) {

            arguments.putBoolean("IscomesForAdvanceRequest", true);
            Fragment fragment = new AddOnSelectionFragment();
            fragment.setArguments(arguments);
            FragmentActivity hostActivity = getActivity();
            // Throws a NullPointerException if the fragment is no longer attached, instead of
            // failing inside the cast.
            Objects.requireNonNull(hostActivity);
            ((NewAdsOnsScreenActivity) hostActivity).showFragment(fragment);

        } else {
            // virtualPackDetails must be non-null, because addAll throws on null. Each add-on
            // becomes a VirtualPackDetail with ids 0 and type "PB" that carries its price,
            // associated package and MAP fields, and is appended after the existing details.
            if (addonMode == 1) {
                ArrayList<VirtualPackDetail> addonList = new ArrayList<>();
                addonList.addAll(virtualPackDetails);
                if (addons != null && addons.size() > 0) {
                    for (int i = 0; i < addons.size(); i++) {
                        VirtualPackDetail virtualPackDetail = new VirtualPackDetail();
                        virtualPackDetail.setVirtualPackDetailID(0);
                        virtualPackDetail.setVirtualPackID(0);
                        virtualPackDetail.setPackageCode(addons.get(i).getSwPackageCodeZT());
                        virtualPackDetail.setType("PB");
                        virtualPackDetail.setSelectedAddOnPrice(addons.get(i).getPrice());
                        virtualPackDetail.setAssociatedPkgID(addons.get(i).getAssociatedPkgID());
                        virtualPackDetail.setAssociatedPkgPrice(addons.get(i).getAssociatedPkgPrice());
                        /**
                         * MAP virtual pack
                         */
                        virtualPackDetail.setMinimumOfferMAPCount(addons.get(i).getMinimumOfferMAPCount());
                        virtualPackDetail.setmAPOfferMessage(addons.get(i).getMapOfferCountMsg());
                        virtualPackDetail.setIsMAPMessage(addons.get(i).getIsMAPMessage());
                        addonList.add(virtualPackDetail);
                    }
                }
                arguments.putSerializable("virtualPackDetailArrayList",addonList);

                Fragment fragment = new SelectedVirtualPackFragment();
                FragmentManager fragmentManager =getParentFragmentManager();
                fragment.setArguments(arguments);
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // Replaces the placeholder container and adds the change to the back stack, so
                // pressing back returns to this fragment.
                fragmentTransaction.replace(R.id.container_place_holder, fragment, "FragmentSelectedVirtualPack_TAG");
                fragmentTransaction.addToBackStack("FragmentSelectedVirtualPack");
                fragmentTransaction.commit();
            }else if (sdSelected.size() > 0 || hdSelected.size() > 0
                    || (selectedPacks !=null &&  selectedPacks.size()>0)
                    || (selectedBroadcasterPacks !=null &&  selectedBroadcasterPacks.size()>0)
                    ) {

                // When a non-VAS pack is present, a bare box offer whose scheme TOC is 6 or 10023
                // always goes to the optimizer. Otherwise the optimizer is used when HD selections
                // or earlier packs exist, and the summary with "vasonly" is the fallback.
                // customerScheme must be non-null whenever a bare box offer reaches the TOC check.
                if (hasNonVasPack) {
                    if (installation.getIsBareBoxOffer()==1 &&
                            (customerScheme.getTOC()==6 || customerScheme.getTOC()==10023)){
                        arguments.putSerializable("CUSTOMER_SCHEME", customerScheme);
                        Fragment fragment = new FragmentOptimizer();
                        fragment.setArguments(arguments);
                        ((NewAdsOnsScreenActivity) getActivity()).showFragment(fragment);
                    }else {
                        if (hdSelected.size() > 0 || (selectedPacks != null && selectedPacks.size() > 0)) {
                            arguments.putSerializable("CUSTOMER_SCHEME", customerScheme);
                            Fragment fragment = new FragmentOptimizer();
                            fragment.setArguments(arguments);
                            ((NewAdsOnsScreenActivity) getActivity()).showFragment(fragment);
                        } else {
                            // no addon selected on this screen
                            Fragment fragment = new AddOnSummaryFragment();
                            arguments.putInt("vasonly", 1);
                            // Transfer info and show fragment
                            fragment.setArguments(arguments);
                            ((NewAdsOnsScreenActivity) getActivity()).showFragment(fragment);
                        }
                    }

                } else {
                    // With no non-VAS pack, any selection goes to the optimizer with the customer
                    // scheme attached.
                    arguments.putSerializable("CUSTOMER_SCHEME", customerScheme);
                    Fragment fragment = new FragmentOptimizer();
                    fragment.setArguments(arguments);
                    ((NewAdsOnsScreenActivity) getActivity()).showFragment(fragment);
                }
            } else {
                // Nothing is selected here, earlier, or among broadcaster packs, so the summary is
                // shown with the "vasonly" flag.
                Fragment fragment = new AddOnSummaryFragment();
                arguments.putInt("vasonly", 1);
                // Transfer info and show fragment
                fragment.setArguments(arguments);
                ((NewAdsOnsScreenActivity) getActivity()).showFragment(fragment);
            }
        }
    }

    /**
     * This function is used to fetch addon channel list from the server.
     */
    private void fetchPaidAddonChannels(int smsId, int schemeId, int zoneId, int isHDSubs, String excludePackageIds, int payTermFlag, int internalUserId, int userId , int extStateID, String source, String parentVcNo, int virtualPackID , int isVirtualAddonMandatory, int iSNewRegime, String offerCode) {

        // Each value is turned into a string with + "" before it is set on the request. The
        // request is serialised with Gson, passed through desENC and wrapped in EncodedRequestt.
        // It is then sent on the io scheduler, with the results observed on the main thread.
        loadingBox.setVisibility(View.VISIBLE);
        PaidAddonChannelV3Request paidAddonChannelRequest = new PaidAddonChannelV3Request();
        paidAddonChannelRequest.setSmsID(smsId + "");
        paidAddonChannelRequest.setSchemeID(schemeId + "");
        paidAddonChannelRequest.setZoneID(zoneId + "");
        paidAddonChannelRequest.setIsHDSubs(isHDSubs + "");
        paidAddonChannelRequest.setExcluseAlaCartePackageID1(excludeListHdRegional + "");
        paidAddonChannelRequest.setPayTermFlag(payTermFlag + "");
        paidAddonChannelRequest.setInternalUserid(internalUserId + "");
        paidAddonChannelRequest.setExtStateId(extStateID + "");
        paidAddonChannelRequest.setUserID(userId + "");

        paidAddonChannelRequest.setInternalUserid(internalUserId + "");

        paidAddonChannelRequest.setSource(source + "");
        paidAddonChannelRequest.setParentVCNo(parentVcNo + "");
        paidAddonChannelRequest.setVirtualPackID(virtualPackID + "");
        paidAddonChannelRequest.setIsVirtualAddonMandatory(isVirtualAddonMandatory + "");
        paidAddonChannelRequest.setiSNewRegime(iSNewRegime + "");
        paidAddonChannelRequest.setOfferCode(offerCode + "");

        // The same Gson instance later parses the reply in onNext.
        Gson mapperObj = new Gson();
        String cipherText = mapperObj.toJson(paidAddonChannelRequest);
        EncodedRequestt request = new EncodedRequestt();
        AY objNativeDes = new AY();
        request.setInputData(objNativeDes.desENC(cipherText));

        ApiClientFactory.createSvcClientAlt(activity)
                .create(ApiService.class)
                .getPaidAddOnChannelListAlt(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Hides the loading box only while the activity reference is still set.
                    @Override
                    public void onComplete() {
                        if (activity != null) {
                            loadingBox.setVisibility(View.GONE);
                        }
                    }

                    // The reply goes through desDC and is parsed as PaidAddonChannelV3Response. A
                    // result counts only with error code 0 and a non-empty package list; it then
                    // re-enables continue, replaces allAddons and draws the list. Any other reply
                    // shows the blank add-on alert, and a parsing exception is only logged.
                    @Override
                    public void onNext(String paidAddonChannelV1Response) {
                        try {
                            if (activity != null) {
                                loadingBox.setVisibility(View.GONE);
                                AY objNativeDes = new AY();
                                byte[] desData = objNativeDes.desDC(paidAddonChannelV1Response);
                                paidAddonChannelV1Response = new String(desData);
                                // Logs the decoded reply text under the "check_data_pack" tag.
                                Log.d("check_data_pack",""+paidAddonChannelV1Response);

                                PaidAddonChannelV3Response objResponse = mapperObj.fromJson(paidAddonChannelV1Response, PaidAddonChannelV3Response.class);
                                if (objResponse != null && objResponse.getErrorCode() == 0 && objResponse.getOfferPackageDetails() != null
                                        && objResponse.getOfferPackageDetails().size() > 0) {

                                    continueButton.setClickable(true);
                                    allAddons = objResponse.getOfferPackageDetails();
                                    showChannelList(objResponse.getOfferPackageDetails());

                                }else {
                                    activity.showAlert(getResources().getString(R.string.blank_addon_msg));

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }

                    // On failure the loading box is hidden and no alert is shown, so the list
                    // stays empty.
                    @Override
                    public void onError(Throwable e) {
                        if (activity != null) {
                            loadingBox.setVisibility(View.GONE);
                        }

                    }
                }));

    }

    /**
     * Drops packs whose à la carte type is "EP" or "RP", ignoring case; for example, types "EP",
     * "AL" and "rp" leave only "AL". getAlaCarteType must be non-null for every item. The method
     * then groups by genre for the current tab and creates a fresh adapter around the shared
     * selection list, so earlier checks stay.
     */
    private void showChannelList(ArrayList<OfferPackageDetail> data) {
        // Drop EP and RP packages
        filteredPacks = new ArrayList<OfferPackageDetail>();
        for (int i = 0; i < data.size(); i++) {
            OfferPackageDetail offerPackageDetail = data.get(i);

            if (!offerPackageDetail.getAlaCarteType().equalsIgnoreCase("EP") && !offerPackageDetail.getAlaCarteType().equalsIgnoreCase("RP")) {
                filteredPacks.add(data.get(i));
            }
        }

        // rearrange channels under genre
        groupChannelsByGenre(filteredPacks);

        if (channelsByGenre != null && channelsByGenre.size() > 0) {
            List<String> areaCodes = new ArrayList<String>(channelsByGenre.keySet());
            Collections.sort(areaCodes);
        }

        // Display packages
        if (isHdTab == 1) {
            // With at least one genre on the HD tab, the list is shown with a new HD adapter and
            // the empty message is hidden.
            if (genres != null && genres.size() > 0) {
                channelList.setVisibility(View.VISIBLE);
                unavailableText.setVisibility(View.GONE);
                hdAdapter = new OfferPackageAdapter2(activity, genres, channelsByGenre, this, hdSelected);
                channelList.setAdapter(hdAdapter);
            } else {
                // No HD rows, so the list is hidden and the HD empty message is shown.
                channelList.setVisibility(View.GONE);
                unavailableText.setVisibility(View.VISIBLE);
                unavailableText.setText(getResources().getString(R.string.blank_hd_channel_msg));
            }
        } else {
            // SD tab: the same steps as the HD branch, but using the SD adapter and sdSelected.
            if (genres != null && genres.size() > 0) {
                channelList.setVisibility(View.VISIBLE);
                unavailableText.setVisibility(View.GONE);
                sdAdapter = new OfferPackageListAdapter2(activity, genres, channelsByGenre, this, sdSelected);
                channelList.setAdapter(sdAdapter);
            } else {
                // No SD rows, so the SD empty message is shown.
                channelList.setVisibility(View.GONE);
                unavailableText.setVisibility(View.VISIBLE);
                unavailableText.setText(getResources().getString(R.string.blank_sd_channel_msg));
            }
        }

    }

    /**
     * readArguments runs first so the tax flag, tax message and continue label are ready before
     * the views are set up. When a connection is available, the HD tab is styled as active and the
     * load task starts; otherwise an alert is shown and no load is attempted.
     */
    private void initViews() {

        readArguments();
        if (taxDisplayFlag == 1) {
            taxLayout.setVisibility(View.VISIBLE);
            taxLabel.setText("" + taxMessage);
        } else {
            taxLayout.setVisibility(View.GONE);
            taxLabel.setText("");
        }

        // Setup click listeners
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onContinueClicked();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });

        // isHdTab is set before showChannelList because the grouping filters rows by it. The
        // colours mark the SD tab as active and the HD tab as inactive.
        sdTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isHdTab = 0;
                sdTab.setBackgroundColor(Color.parseColor("#EF4623"));
                sdTabText.setTextColor(Color.parseColor("#FFFFFF"));
                hdTab.setBackgroundColor(Color.parseColor("#ff7152"));
                hdTabText.setTextColor(Color.parseColor("#aaaaaa"));
                if (allAddons != null && allAddons.size() > 0) {
                    showChannelList(allAddons);
                } else {
                    activity.showAlert(getResources().getString(R.string.blank_addon_msg));
                }
            }
        });
        // The mirror of the SD tab listener: it switches to HD rows and swaps the active styling.
        hdTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isHdTab = 1;
                sdTab.setBackgroundColor(Color.parseColor("#ff7152"));
                sdTabText.setTextColor(Color.parseColor("#aaaaaa"));
                hdTab.setBackgroundColor(Color.parseColor("#EF4623"));
                hdTabText.setTextColor(Color.parseColor("#FFFFFF"));
                if (allAddons != null && allAddons.size() > 0) {
                    showChannelList(allAddons);
                } else {
                    activity.showAlert(getResources().getString(R.string.blank_addon_msg));
                }
            }
        });

        // Start service to fetch addon channels from server
        if (activity.checkInternet()) {
            // HD is the default tab, so the first list drawn from the server reply holds HD rows.
            isHdTab = 1;
            sdTab.setBackgroundColor(Color.parseColor("#ff7152"));
            sdTabText.setTextColor(Color.parseColor("#aaaaaa"));
            hdTab.setBackgroundColor(Color.parseColor("#EF4623"));
            hdTabText.setTextColor(Color.parseColor("#FFFFFF"));
            channelLoadTask = new LoadChannelsTask();
            channelLoadTask.execute();
        } else {
            activity.showAlert(getResources().getString(R.string.net_prob_msg));
        }

        // Toggles the group by hand and returns true to consume the click, so the list's default
        // handling does not toggle it a second time.
        channelList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                if (!parent.isGroupExpanded(groupPosition)) {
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
     * Collects distinct genres, sorts them, and for each genre copies the rows whose genre matches
     * (ignoring case) and whose HD flag equals isHdTab. It then drops genres left empty. For
     * example, Sports in HD and News in SD on the HD tab give genres [News, Sports], and News is
     * removed, leaving [Sports].
     */
    private void groupChannelsByGenre(ArrayList<OfferPackageDetail> data) {
        genres = new ArrayList<String>();
        channelsByGenre = new HashMap<String, ArrayList<OfferPackageDetail>>();
        channelsByGenreCopy = new HashMap<String, ArrayList<OfferPackageDetail>>();

        ArrayList<OfferPackageDetail> channelRows;

        // Get the genres first
        for (int i = 0; i < data.size(); i++) {
            // contains compares genre names exactly, so names differing only in case become
            // separate genres.
            if (genres != null && !genres.contains(data.get(i).getGenre())) {
                genres.add(data.get(i).getGenre());
            }
        }

        // Sort genres alphabetically
        if (genres != null && genres.size() > 0) {
            Collections.sort(genres);
        }

        // Then the rows
        for (int i = 0; i < genres.size(); i++) {
            channelRows = new ArrayList<OfferPackageDetail>();

            for (int j = 0; j < data.size(); j++) {
                // Each row is a new object holding only the listed fields, so check state set on
                // rows does not change the items in allAddons.
                OfferPackageDetail row = new OfferPackageDetail();
                if (data.get(j).getGenre().equalsIgnoreCase(genres.get(i)) && data.get(j).getIsHD() == isHdTab) {
                    row.setOfferPackageDetailId(data.get(j).getOfferPackageDetailId());
                    row.setPackageType(data.get(j).getPackageType());
                    row.setAlaCarteType(data.get(j).getAlaCarteType());
                    row.setAddOnType(data.get(j).getAddOnType());
                    row.setGenre(data.get(j).getGenre());
                    row.setOfferPackageName(data.get(j).getOfferPackageName());
                    row.setSwPackageCodeZT(data.get(j).getSwPackageCodeZT());
                    row.setPrice(data.get(j).getPrice());
                    row.setAlacartePriceWithoutTax(data.get(j).getAlacartePriceWithoutTax());
                    row.setLockinDays(data.get(j).getLockinDays());
                    row.setIsExists(data.get(j).getIsExists());
                    row.setChecked(data.get(j).isChecked());
                    row.setIsMandatoryFlag(data.get(j).getIsMandatoryFlag());
                    row.setIsAutoSelected(data.get(j).getIsAutoSelected());

                    row.setAssociatedPkgPrice(data.get(j).getAssociatedPkgPrice());
                    row.setAssociatedPkgID(data.get(j).getAssociatedPkgID());
                    row.setMinimumOfferMAPCount(data.get(j).getMinimumOfferMAPCount());
                    row.setMapOfferCountMsg(data.get(j).getMapOfferCountMsg());
                    row.setIsMAPMessage(data.get(j).getIsMAPMessage());
                    row.setOfferScript(data.get(j).getOfferScript());



                    channelRows.add(row);
                }
            }
            channelsByGenre.put(genres.get(i), channelRows);
            // Both maps receive the same list object for each genre.
            channelsByGenreCopy.put(genres.get(i), channelRows);
        }

        // Iterates over the copy so entries can be removed from channelsByGenre and genres during
        // the loop.
        for (Map.Entry<String, ArrayList<OfferPackageDetail>> entry : channelsByGenreCopy.entrySet()) {
            String key = entry.getKey();
            ArrayList<OfferPackageDetail> value = entry.getValue();
            if (value != null && value.size() == 0) {
                channelsByGenre.remove(key);
                int index = genres.indexOf(key);
                // Removes by position, using the index found for the key just above.
                genres.remove(index);

            }
        }

    }

    /**
     * The view is inflated only once per instance. Returning from the back stack reuses rootView,
     * so views, adapters and selections are kept, and initViews, which reads arguments and starts
     * loading, is not run again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_singlealacarte_addons, container, false);
            channelList = (ExpandableListView) rootView.findViewById(R.id.channelBlock);
            loadingBox = (LinearLayout) rootView.findViewById(R.id.loadProgressBarBox);
            packInfoLabel = (TextView) rootView.findViewById(R.id.lblNewPackInfo);
            continueButton = (Button) rootView.findViewById(R.id.btnContinue);
            cancelButton = (Button) rootView.findViewById(R.id.btnCancel);
            clearButton = (Button) rootView.findViewById(R.id.clearButton);
            clearButton.setVisibility(View.VISIBLE);

            taxLayout = (LinearLayout) rootView.findViewById(R.id.layoutTax);
            taxLabel = (TextView) rootView.findViewById(R.id.txtTaxLabel);
            hdTab = (RelativeLayout) rootView.findViewById(R.id.itemsHDTab);
            sdTab = (RelativeLayout) rootView.findViewById(R.id.itemsSDTab);
            hdTabText = (TextView) rootView.findViewById(R.id.txtHD);
            sdTabText = (TextView) rootView.findViewById(R.id.txtSD);
            unavailableText = (TextView) rootView.findViewById(R.id.hdtxtNotAvailable);

            packInfoLabel.setText(getResources().getString(R.string.add_on_channel_heading));
            // The static sets are cleared before initViews starts loading.
            hdSeenPairs.clear();
            sdSeenPairs.clear();
            initViews();

        }
        return rootView;
    }

    /**
     * Casts getActivity() to the add-on screen activity, which throws if the host is of another
     * type. It also obtains the session helper for that activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (NewAdsOnsScreenActivity) getActivity();
        dataHelper = SessionManager.obtain(this.activity);
    }

    /**
     * channelType 0 means SD and 1 means HD. insertToList 0 removes the item and 1 adds it if
     * absent, and other values leave the lists unchanged. The continue label is refreshed on every
     * call: the optimizer string while anything is selected here or earlier, otherwise the summary
     * string.
     */
    @Override
    public void onOfferChecked(OfferPackageDetail item, int channelType, int insertToList) {
        if (channelType == 0) {
            if (insertToList == 0) {
                sdSelected.remove(item);
            } else if (insertToList == 1) {
                if (!sdSelected.contains(item)) {
                    sdSelected.add(item);
                }
            }
        } else if (channelType == 1) {
            if (insertToList == 0) {
                hdSelected.remove(item);
            } else if (insertToList == 1) {
                if (!hdSelected.contains(item)) {
                    hdSelected.add(item);
                }
            }
        }


        if (sdSelected.size() > 0 || hdSelected.size() > 0 || (selectedPacks !=null &&  selectedPacks.size()>0)) {
            continueButton.setText(getResources().getString(R.string.optimizer));
        } else {
            continueButton.setText(getResources().getString(R.string.summary));
        }

    }


    /**
     * Sets the toolbar title by mode and recomputes isAdvanceAddonFlow. The flag is true only for
     * an advance request whose installation is non-null, has non-stop flag 0, has a non-zero
     * advance pack id and has offer category "CAR" ignoring case. In that case the continue label
     * set by readArguments is replaced.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (addonMode == 1) {
            activity.setToolbarContent(getResources().getString(R.string.virtual_pack_title));
        } else {
            activity.setToolbarContent(getResources().getString(R.string.add_on_channel_heading));
        }



        isAdvanceAddonFlow = false;

        if (isAdvanceRequest) {
            if (installation != null && (installation.getIsNonStopOfferAllowedFlag() == 0)
                    && (installation.getSelectedAdvPackId() != 0) && installation.getOfferCategory().equalsIgnoreCase("CAR")) {
                isAdvanceAddonFlow = true;
                continueButton.setText(getResources().getString(R.string.adv_add_ons));
            } else {
                isAdvanceAddonFlow = false;
            }
        } else {
            isAdvanceAddonFlow = false;
        }
    }
    /**
     * Read from the "AdvPackageInfo" argument and passed on unchanged by navigateNext.
     */
    private AdvPackageInfo advPackageInfo;
    /**
     * Supplies the virtual pack and scheme ids when isTemplate is 1, and is forwarded under
     * "VirtualPack".
     */
    private VirtualPack virtualPack;
    /**
     * Existing virtual pack details from the arguments. In virtual mode, navigateNext appends the
     * add-ons to a copy of this list.
     */
    private ArrayList<VirtualPackDetail> virtualPackDetails;
    /**
     * Starts empty but is replaced by the "selectedBbroadcasterPack" argument, which may be null.
     * navigateNext checks for null before reading its size.
     */
    private ArrayList<OfferPackageDetail> selectedBroadcasterPacks=new ArrayList<>();
}
