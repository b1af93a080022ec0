/*
 * Shows an add-on channel picker. On creation it binds the views and reads the installation,
 * scheme and offer packages from the arguments. It then posts an encoded add-on request and lists
 * the reply, grouped by genre, under an HD or SD tab. The reply is kept in savedAddOns, stripped
 * of EP and RP add-on types, and grouped into a sorted genre list and a genre-to-items map, which
 * feed an expandable adapter for HD or a list adapter for SD. The fragment passes itself to each
 * adapter as the AddOnRepository, and onAddOnSelectionChanged keeps the per-tab selection lists
 * and the continue label. On continue, the selections plus the mandatory add-ons go into the
 * arguments, and the host activity shows either the optimizer or the summary fragment.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import api.ApiService;
import app.api.ApiClientFactory;
import app.adapter.AddOnExpandableAdapter;
import app.adapter.AddOnListAdapter;

import app.repository.AddOnRepository;

import app.config2.AppConstants;

import com.google.gson.Gson;

import in.evrolor.Model.AdvancedRequset.AdvReqAddOnResult;
import in.evrolor.Model.AdvancedRequset.GetAddOnAdvanceRModel;
import in.evrolor.Model.AdvancedRequset.GetAdvancedRequestAddOnResponse;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.NewAdsOnsScreenActivity;
import in.evrolor.activity.R;
import in.evrolor.fragment.FragmentOptimizer;
import in.evrolor.model.GDInstallation;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.InstPackageDetails;
import in.evrolor.model.InstSelectedAlacartePackDetails;
import in.evrolor.model.IsBindFreeMAP;
import in.evrolor.model.OfferPackageDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SingleAlacarteAddOnsFragment extends BaseFragment implements AddOnRepository {

    /**
     * Static, so these sets are shared by every instance. They are cleared when a view is first
     * built and again in onDestroy, so each new screen starts with none.
     */
    public static Set<Pair<Long, Long>> selectedPairs = new HashSet();
    public static Set<Pair<Long, Long>> selectedPairsCopy = new HashSet();
    private View rootView;
    private Bundle arguments;
    private NewAdsOnsScreenActivity activity;

    private TextView packInfoLabel, taxLabel, hdTabLabel, sdTabLabel, hdNotAvailableText;
    private Button continueButton, cancelButton, clearButton;
    private LinearLayout taxLayout, loadingBox;
    ExpandableListView channelList;
    RelativeLayout hdTab, sdTab;

    /**
     * Per-tab selections in the order they were ticked. onAddOnSelectionChanged adds an item only
     * if the list does not already contain it, and removes it on action 0.
     */
    public List<AdvReqAddOnResult> selectedHdAddOns = new ArrayList<>();
    public List<AdvReqAddOnResult> selectedSdAddOns = new ArrayList<>();
    /**
     * The last reply without EP and RP items, across both HD and SD. Besides grouping,
     * onContinueClicked scans it for mandatory add-ons.
     */
    ArrayList<AdvReqAddOnResult> filteredAddOns = null;
    AddOnExpandableAdapter hdAdapter = null;
    AddOnListAdapter sdAdapter = null;
    List<String> genres;
    /**
     * Built together by groupByGenre. Each key in this map is a genre still listed in genres,
     * mapped to its items for the current tab.
     */
    HashMap<String, ArrayList<AdvReqAddOnResult>> addOnsByGenre;
    HashMap<String, ArrayList<AdvReqAddOnResult>> addOnsByGenreBackup;

    private GeoLocation geoLocation = null;
    private GDInstallation installation = null;

    private int listPosition = 0;
    private String selectedAddOnIds = "";
    private int pageIndex = 0;
    private ArrayList<OfferPackageDetail> offerPackages = null;
    private int selectedCount = 0;
    private String taxText = "";
    private String headerText = "", footerText = "", promoText = "", noticeText = "";
    private int taxVisible = 0;
    private int pendingCount = 0;
    private ArrayList<AdvReqAddOnResult> pendingAddOns = null;
    private int selectedTab = 0; // 1 = HD, 0 = SD
    /**
     * The last list given to showChannels. Tab clicks regroup it locally instead of sending
     * another request.
     */
    private ArrayList<AdvReqAddOnResult> savedAddOns = new ArrayList<>();

    private ArrayList<InstSelectedAlacartePackDetails> selectedAlacartePacks = null;
    private ArrayList<InstSelectedAlacartePackDetails> selectedAlacartePacksCopy = null;
    private boolean isCarOffer = false;
    private String fromVirtualKey = "IsFromVirtual";
    private int virtualPackMode = 0;
    private String sourceTag = "";
    private String lastSelection = "";
    private int retryCount = 0;
    private IsBindFreeMAP bindFreeMap = null;
    private InstPackageDetails customerScheme = null;
    private boolean hasNonVasPackages = false;
    /**
     * IDs of the offer packages, each followed by a comma; for example, ids 5 and 9 give "5,9,".
     */
    private String  offerIds = "";

    /**
     * Posts one add-on request for this installation and shows the reply. The loading box is
     * hidden in both callbacks. The model is built from installation fields, with constant state,
     * filter, source and ticket values. The pincode is parsed before the try block, so a parse
     * failure there propagates to the caller.
     */
    private void loadAddOns(){
        loadingBox.setVisibility(View.VISIBLE);
        final AY nativeDes = new AY();
        final ApiService service = ApiClientFactory.getClient(activity).create(ApiService.class);

        // boxType is 1 when the box type equals "HD", AppConstants.platformName or
        // AppConstants.deviceType, ignoring case; otherwise it is 0.
        int boxType = installation.getBoxType().equalsIgnoreCase("HD") || installation.getBoxType().equalsIgnoreCase(AppConstants.platformName) || installation.getBoxType().equalsIgnoreCase(AppConstants.deviceType) ? 1 : 0;
        GetAddOnAdvanceRModel model = new GetAddOnAdvanceRModel();
        model.setSchemeId(installation.getAdvanceSchemeId());
        model.setLangZoneId(installation.getSelectedLangZoneId());
        model.setStateId(3);
        model.setBizOps(installation.getBizOperationID());
        model.setBoxType(boxType);
        model.setVirtualPackId(0);
        model.setSelectedAlacarte("");
        model.setFilter("MAP");
        model.setTicketNo(0);
        model.setSource("M");
        model.setPincode(Integer.parseInt(installation.getPinCode()));

        Gson jsonMapper = new Gson();

        // Serializing, encoding and enqueuing all sit in this try. An exception here shows its
        // message in a toast, and no response callback follows.
        try {
            String data = jsonMapper.toJson(model);

            EncodedRequestt encodedRequestt = new EncodedRequestt();
            // The JSON text goes through desENC, and that output is what the request carries as
            // its input data.
            encodedRequestt.setInputData(nativeDes.desENC(data));

            Call<String> getAddOnAdvanceRModelCall = service.getAdvanceRequestAddOns(encodedRequestt);
            // Retrofit delivers these callbacks on Android's main thread, so they may touch the
            // views directly.
            getAddOnAdvanceRModelCall.enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    loadingBox.setVisibility(View.GONE);
                    Toast.makeText(activity, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    loadingBox.setVisibility(View.GONE);
                    String data = response.body();
                    // Retrofit gives a null body for a non-success status; that case shows the
                    // HTTP message instead of parsing.
                    if(data != null){
                        // The body goes through desDC, and the result becomes the JSON text that
                        // Gson reads.
                        data = new String(nativeDes.desDC(data));

                        GetAdvancedRequestAddOnResponse getAdvancedRequestAddOnResponse = jsonMapper.fromJson(data, GetAdvancedRequestAddOnResponse.class);

                        // The result list goes straight to showChannels, which also saves it for
                        // later tab switches.
                        showChannels(getAdvancedRequestAddOnResponse.getResult());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_LONG).show();
                    }
                }
            });
        } catch (Exception e) {
            Toast.makeText(activity, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reads the serialized inputs and picks the continue label. Because it writes to
     * continueButton, it must run after onCreateView has bound the views. Any exception, such as a
     * failed cast, is printed, and fields after that point keep their defaults.
     */
    private void readArguments() {
        arguments = getArguments();
        if (arguments != null) {
            try {
                geoLocation = (GeoLocation) arguments.getSerializable("GEOLOCATION");
                installation = (GDInstallation) arguments.getSerializable("CUSTOMER_INFO");
                customerScheme = (InstPackageDetails) arguments.getSerializable("CUSTOMER_SCHEME");
                offerPackages = (ArrayList<OfferPackageDetail>) arguments.getSerializable("selectedRgnlPackChannelList_Optional");
                if (offerPackages != null && offerPackages.size() > 0) {
                    for (int i = 0; i < offerPackages.size(); i++) {
                        OfferPackageDetail offerPackageDetail = offerPackages.get(i);
                        if (offerPackageDetail.getPackageCategory() != null) {
                            // Packages with a null category are skipped. A single package whose
                            // category is not VAS is enough to set hasNonVasPackages.
                            if (!offerPackageDetail.getPackageCategory().equalsIgnoreCase("VAS")) {
                                hasNonVasPackages = true;
                            }
                        }
                    }
                    if (offerPackages != null && offerPackages.size() > 0) {
                        for (int i = 0; i < offerPackages.size(); i++) {
                            offerIds += offerPackages.get(i).getOfferPackageDetailId() + ",";
                        }
                    }
                    // With offer packages, a non-VAS one gives the optimizer label and an all-VAS
                    // set gives the summary label; with no offer packages, the label is always the
                    // summary one.
                    if (hasNonVasPackages) {
                        continueButton.setText(getResources().getString(R.string.otimizer));
                    } else {
                        continueButton.setText(getResources().getString(R.string.summery));
                    }
                } else {
                    continueButton.setText(getResources().getString(R.string.summery));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs once per inflated view. It reads the arguments, wires the buttons, tabs and group
     * clicks, and when online starts on the HD tab and requests add-ons.
     */
    private void setupViews() {
        readArguments();
        // The tax row shows only when taxVisible is 1; otherwise it is hidden and its label is
        // emptied.
        if (taxVisible == 1) {
            taxLayout.setVisibility(View.VISIBLE);
            taxLabel.setText("" + taxText);
        } else {
            taxLayout.setVisibility(View.GONE);
            taxLabel.setText("");
        }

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

        // A tab click sets selectedTab, swaps the highlight colors and regroups savedAddOns.
        // selectedTab must be set first, because groupByGenre filters items by it. Before any
        // reply arrives, savedAddOns is empty, so an alert is shown instead.
        sdTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTab = 0;
                sdTab.setBackgroundColor(Color.parseColor("#EF4623"));
                sdTabLabel.setTextColor(Color.parseColor("#FFFFFF"));
                hdTab.setBackgroundColor(Color.parseColor("#ff7152"));
                hdTabLabel.setTextColor(Color.parseColor("#aaaaaa"));
                if (savedAddOns != null && savedAddOns.size() > 0) {
                    showChannels(savedAddOns);
                } else {
                    activity.showAlert(getResources().getString(R.string.blank_addon_msg));
                }
            }
        });

        hdTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTab = 1;
                sdTab.setBackgroundColor(Color.parseColor("#ff7152"));
                sdTabLabel.setTextColor(Color.parseColor("#aaaaaa"));
                hdTab.setBackgroundColor(Color.parseColor("#EF4623"));
                hdTabLabel.setTextColor(Color.parseColor("#FFFFFF"));
                if (savedAddOns != null && savedAddOns.size() > 0) {
                    showChannels(savedAddOns);
                } else {
                    activity.showAlert(getResources().getString(R.string.blank_addon_msg));
                }
            }
        });

        // HD is the default tab. selectedTab is set to 1 before loadAddOns so the reply is grouped
        // for HD. When offline, no request is sent and the list stays empty.
        if (activity.checkInternet()) {
            selectedTab = 1;
            sdTab.setBackgroundColor(Color.parseColor("#ff7152"));
            sdTabLabel.setTextColor(Color.parseColor("#aaaaaa"));
            hdTab.setBackgroundColor(Color.parseColor("#EF4623"));
            hdTabLabel.setTextColor(Color.parseColor("#FFFFFF"));
            loadAddOns();
        } else {
            activity.showAlert(getResources().getString(R.string.net_prob_msg));
        }

        // Toggles the group by hand and returns true, which marks the click as handled so the
        // list's default toggle does not also run.
        channelList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                if (parent.isGroupExpanded(groupPosition)){
                    parent.collapseGroup(groupPosition);
                }else{
                    parent.expandGroup(groupPosition);
                }
                parent.setSelectedGroup(groupPosition);
                return true;
            }
        });
    }

    /**
     * Replaces savedAddOns, drops EP and RP items, and regroups for selectedTab. It then builds a
     * fresh adapter for the current tab and gives it that tab's selection list. If the fragment
     * has no context, the list views are left untouched.
     */
    private void showChannels(ArrayList<AdvReqAddOnResult> addOns) {
        savedAddOns = addOns;
        filteredAddOns = new ArrayList<>();

        for (int i = 0; i < addOns.size(); i++) {
            // Keeps every item whose add-on type is neither EP nor RP, ignoring case; for example,
            // types EP, RP and AL leave only the AL item.
            if (!addOns.get(i).getAddonType().equalsIgnoreCase("EP") && !addOns.get(i).getAddonType().equalsIgnoreCase("RP") ) {
                filteredAddOns.add(addOns.get(i));
            }
        }

        groupByGenre(filteredAddOns);
        if (addOnsByGenre != null && addOnsByGenre.size() > 0) {
            ArrayList<String> keyList = new ArrayList<>(addOnsByGenre.keySet());
            Collections.sort(keyList);
        }
        if (selectedTab == 1) {
            if(getContext() != null) {
                // An empty genre list means no items match this tab. The list is hidden and a
                // tab-specific message appears in hdNotAvailableText, which both tabs share.
                if (genres != null && genres.size() > 0) {
                    channelList.setVisibility(View.VISIBLE);
                    hdNotAvailableText.setVisibility(View.GONE);
                    hdAdapter = new AddOnExpandableAdapter(activity, genres, addOnsByGenre, this, selectedHdAddOns);
                    channelList.setAdapter(hdAdapter);
                } else {
                    channelList.setVisibility(View.GONE);
                    hdNotAvailableText.setVisibility(View.VISIBLE);
                    hdNotAvailableText.setText(getResources().getString(R.string.blank_hd_channel_msg));
                }
            }
        } else {
            if(getContext() != null) {
                if (genres != null && genres.size() > 0) {
                    channelList.setVisibility(View.VISIBLE);
                    hdNotAvailableText.setVisibility(View.GONE);
                    sdAdapter = new AddOnListAdapter(activity, genres, addOnsByGenre, this, selectedSdAddOns);
                    channelList.setAdapter(sdAdapter);
                }else{
                    channelList.setVisibility(View.GONE);
                    hdNotAvailableText.setVisibility(View.VISIBLE);
                    hdNotAvailableText.setText(getResources().getString(R.string.blank_sd_channel_msg));
                }
            }
        }
    }

    /**
     * Rebuilds genres and both maps from scratch. Genres are gathered from all filtered items and
     * sorted. Each genre gets copies of the items whose genre matches ignoring case and whose
     * getIsHD equals selectedTab. Genres left with no items are then removed. For example, items
     * (News, HD 1) and (Sports, HD 0) on the HD tab leave genres as [News].
     */
    private void groupByGenre(ArrayList<AdvReqAddOnResult> filteredDataList) {
        genres = new ArrayList<>();
        addOnsByGenre = new HashMap();
        addOnsByGenreBackup = new HashMap();

        for (int i = 0; i < filteredDataList.size(); i++) {
            if (genres != null) {
                if (!genres.contains(filteredDataList.get(i).getGenre())) {
                    genres.add(filteredDataList.get(i).getGenre());
                }
            }
        }

        if (genres != null && genres.size() > 0) {
            Collections.sort(genres);
        }
        for (int j = 0; j < Objects.requireNonNull(genres).size(); j++) {
            ArrayList<AdvReqAddOnResult> grouped_detail = new ArrayList<>();
            for (int i = 0; i < filteredDataList.size(); i++) {
                // Fields are copied into a new object, so the adapters and selection lists hold
                // objects distinct from the reply items in savedAddOns and filteredAddOns.
                AdvReqAddOnResult dataModel = new AdvReqAddOnResult();
                if (filteredDataList.get(i).getGenre().equalsIgnoreCase(genres.get(j)) && filteredDataList.get(i).getIsHD() == selectedTab) {
                    dataModel.setPackageID(filteredDataList.get(i).getPackageID());
                    dataModel.setPackageType(filteredDataList.get(i).getPackageType());
                    dataModel.setOfferType(filteredDataList.get(i).getOfferType());
                    dataModel.setAddonType(filteredDataList.get(i).getAddonType());
                    dataModel.setGenre(filteredDataList.get(i).getGenre());
                    dataModel.setPackageName(filteredDataList.get(i).getPackageName());
                    dataModel.setDisplayPrice(filteredDataList.get(i).getDisplayPrice());
                    dataModel.setPriceWithoutTax(filteredDataList.get(i).getPriceWithoutTax());
                    dataModel.setLokinDays(filteredDataList.get(i).getLokinDays());
                    dataModel.setIsExists(filteredDataList.get(i).getIsExists());
                    dataModel.setIsSelected(filteredDataList.get(i).getIsSelected());
                    dataModel.setIsMandatory(filteredDataList.get(i).getIsMandatory());
                    dataModel.setAssociatedPackagePrice(filteredDataList.get(i).getAssociatedPackagePrice());
                    dataModel.setAssociatedPackageID(filteredDataList.get(i).getAssociatedPackageID());
                    dataModel.setOfferScript(filteredDataList.get(i).getOfferScript());

                    grouped_detail.add(dataModel);
                }
            }
            addOnsByGenre.put(genres.get(j), grouped_detail);
            // Both maps hold the same list objects. The backup exists so the loop below can
            // iterate over it while entries are removed from addOnsByGenre.
            addOnsByGenreBackup.put(genres.get(j), grouped_detail);
        }

        for (Map.Entry<String,ArrayList<AdvReqAddOnResult>> entry : addOnsByGenreBackup.entrySet()) {
            String key = entry.getKey();
            ArrayList<AdvReqAddOnResult> list = entry.getValue();
            if (list != null) {
                // Only empty lists are removed. The genre is dropped from both genres and
                // addOnsByGenre so the two stay aligned for the adapter.
                if ( list.size() == 0) {
                    addOnsByGenre.remove(key);
                    int index = genres.indexOf(key);
                    genres.remove(index);
                }
            }
        }
    }

    /**
     * Stores the selection under MapAdvancePackDetails in this fragment's arguments bundle, and
     * hands that same bundle to the next fragment. The optimizer is shown only when there is a
     * selection or an offer package, some package is non-VAS, the installation is a bare-box
     * offer, and the scheme TOC is 6 or 10023. Every other path shows the summary with vasonly set
     * to 1.
     */
    private void navigateNext(String addOnIds, ArrayList<AdvReqAddOnResult> selected) {
        arguments.putSerializable("MapAdvancePackDetails",selected);
        if ((selectedSdAddOns.size() > 0 || selectedHdAddOns.size() > 0) || (offerPackages != null && offerPackages.size() > 0)) {
            if (hasNonVasPackages) {
                if (installation.getIsBareBoxOffer() == 1 && (customerScheme.getTOC() == 6 || customerScheme.getTOC() == 10023)) {
                    arguments.putSerializable("CUSTOMER_SCHEME", customerScheme);
                    Fragment fragment = new FragmentOptimizer();
                    fragment.setArguments(arguments);
                    ((NewAdsOnsScreenActivity) Objects.requireNonNull(getActivity())).showFragment(fragment);
                } else {
                    Fragment fragment = new AddOnSummaryFragment();
                    arguments.putInt("vasonly", 1);
                    fragment.setArguments(arguments);
                    ((NewAdsOnsScreenActivity) Objects.requireNonNull(getActivity())).showFragment(fragment);
                }
            } else {
                Fragment fragment = new AddOnSummaryFragment();
                arguments.putInt("vasonly", 1);
                fragment.setArguments(arguments);
                ((NewAdsOnsScreenActivity) Objects.requireNonNull(getActivity())).showFragment(fragment);
            }
        } else {
            Fragment fragment = new AddOnSummaryFragment();
            arguments.putInt("vasonly", 1);
            fragment.setArguments(arguments);
            ((NewAdsOnsScreenActivity) Objects.requireNonNull(getActivity())).showFragment(fragment);
        }
    }

    /**
     * Collects the selections of each tab whose adapter has been built, HD first and then SD. It
     * then appends every mandatory item from filteredAddOns, of either definition, before building
     * the ID string and navigating.
     */
    protected void onContinueClicked() {
        String addOnIds = selectedAddOnIds;
        ArrayList<AdvReqAddOnResult> selected = new  ArrayList<>();
        ArrayList<AdvReqAddOnResult> hdList = null, sdList = null;
        if (hdAdapter != null) {
            hdList = new ArrayList<>();
            if (selectedHdAddOns.size() > 0) {
                hdList.addAll(selectedHdAddOns);
            }
        }

        if (sdAdapter != null) {
            sdList = new ArrayList<>();
            if (selectedSdAddOns.size() > 0) {
                sdList.addAll(selectedSdAddOns);
            }
        }

        if (hdList != null && hdList.size() > 0) {
            selected.addAll(hdList);
        }
        if (sdList != null && sdList.size() > 0) {
            selected.addAll(sdList);
        }

        if (filteredAddOns != null && filteredAddOns.size() > 0) {
            for (AdvReqAddOnResult addOn : filteredAddOns) {
                if (addOn.getIsMandatory() == 1) {
                    selected.add(addOn);
                }
            }
        }

        // With a non-empty selection and an HD adapter, the ID string gets "PB:", preceded by "|"
        // when IDs are already present, and then one trailing comma is trimmed. For example, "12,"
        // with an HD adapter becomes "12,|PB:" and is not trimmed; without an HD adapter it
        // becomes "12".
        if (selected.size() > 0) {
            if (addOnIds.length() > 0) {
                if (hdAdapter != null) {
                    addOnIds = addOnIds + "|PB:";
                }
                if (addOnIds.endsWith(",")) {
                    addOnIds = addOnIds.substring(0, addOnIds.length() - 1);
                }
            } else {
                if (hdAdapter != null) {
                    addOnIds = addOnIds + "PB:";
                }
                if (addOnIds.endsWith(",")) {
                    addOnIds = addOnIds.substring(0, addOnIds.length() - 1);
                }
            }
        }
        navigateNext(addOnIds, selected);
    }

    /**
     * Both onAttach overloads store the host cast to NewAdsOnsScreenActivity, so any other host
     * throws ClassCastException. Here getActivity() already returns the host once super has run.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (NewAdsOnsScreenActivity) getActivity();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (NewAdsOnsScreenActivity) context;
    }

    /**
     * The view is inflated and set up only on the first call. Later calls, for example after
     * returning from the back stack, reuse rootView, so the arguments are not re-read, no new
     * request is sent, and the selections stay.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_singlealacarte_addons, container, false);
            channelList = rootView.findViewById(R.id.channelBlock);
            loadingBox = rootView.findViewById(R.id.loadProgressBarBox);
            packInfoLabel = rootView.findViewById(R.id.lblNewPackInfo);
            continueButton = rootView.findViewById(R.id.btnContinue);
            cancelButton = rootView.findViewById(R.id.btnCancel);
            clearButton = rootView.findViewById(R.id.clearButton);
            clearButton.setVisibility(View.VISIBLE);
            taxLayout = rootView.findViewById(R.id.layoutTax);
            taxLabel = rootView.findViewById(R.id.txtTaxLabel);
            hdTab = rootView.findViewById(R.id.itemsHDTab);
            sdTab = rootView.findViewById(R.id.itemsSDTab);
            hdTabLabel = rootView.findViewById(R.id.txtHD);
            sdTabLabel = rootView.findViewById(R.id.txtSD);
            hdNotAvailableText = rootView.findViewById(R.id.hdtxtNotAvailable);

            packInfoLabel.setText(getResources().getString(R.string.advance_add_on_channel_heading));

            // The static pair sets are emptied before setup, so this screen does not inherit pairs
            // from an earlier instance.
            selectedPairs.clear();
            selectedPairsCopy.clear();

            setupViews();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        selectedPairs.clear();
        selectedPairsCopy.clear();
    }

    /**
     * Sets the toolbar title on every resume, using virtualPackMode to choose it. isCarOffer is
     * true only when the installation is non-null, getIsNonStopOfferAllowedFlag is 0 and the offer
     * category is CAR, ignoring case.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (virtualPackMode == 1) {
            activity.setToolbarContent(getResources().getString(R.string.virtual_pack_title));
        } else {
            activity.setToolbarContent(getResources().getString(R.string.advance_add_on_channel_heading));
        }
        isCarOffer = false;
        if (installation != null && (installation.getIsNonStopOfferAllowedFlag() == 0 && installation.getOfferCategory().equalsIgnoreCase("CAR"))) {
            isCarOffer = true;
        } else {
            isCarOffer = false;
        }
    }

    /**
     * Adapter callback: type 0 is SD and 1 is HD; action 0 removes the item and action 1 adds it
     * if absent. Other values change no list but still refresh the label. The label reads
     * optimizer only when some offer package is non-VAS and there is a selection or an offer
     * package.
     */
    @Override
    public void onAddOnSelectionChanged(AdvReqAddOnResult dataModel, int type, int action) {
        if (type == 0) { //sd
            if (action == 0) {
                selectedSdAddOns.remove(dataModel);
            } else if (action == 1) {
                if (!selectedSdAddOns.contains(dataModel)) {
                    selectedSdAddOns.add(dataModel);
                }
            }
        } else if (type == 1) { //hd
            if (action == 0) {
                selectedHdAddOns.remove(dataModel);
            } else if (action == 1) {
                if (!selectedHdAddOns.contains(dataModel)) {
                    selectedHdAddOns.add(dataModel);
                }
            }
        }
        if (hasNonVasPackages && (selectedSdAddOns.size() > 0 || selectedHdAddOns.size() > 0
                || (offerPackages != null && offerPackages.size() > 0))) {
            continueButton.setText(getResources().getString(R.string.optimizer));
        } else {
            continueButton.setText(getResources().getString(R.string.summery));
        }
    }
}
