/*
 * Lets a user pick a language zone and then a pack scheme for a subscriber. It loads the channels
 * that scheme carries and lays them out beside gain and loss channel lists, then passes the chosen
 * scheme to the hosting PackChangeRequestActivity. Control runs as a chain of spinner callbacks:
 * onCreateView calls fetchZones, selecting a zone calls fetchSchemesForZone, and selecting a
 * scheme calls fetchPackageChannels, whose result feeds refreshChannelLists. Every request is
 * serialized with Gson, encrypted by DialogHelper2, sent through ApiService with Retrofit and
 * decrypted on return. All these steps share one ProgressDialog and one lazily built internet
 * dialog, while the selection fields and static AppConstants values carry the current choice
 * forward and filter screens return their picks through onActivityResult with request codes 2, 3
 * and 4.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import api.ApiService;
import app.api.ApiClientFactory;
import app.config2.AppConstants;
import app.session.PreferenceReader;
import app.ui.WatchoAddonSheet;
import app.util.DebugLog;
import app.util.DialogHelper2;
import app.util.IntCallback;
import app.util.NullSafe;

import in.evrolor.Adapter.ComparissionGainAdapter;
import in.evrolor.Adapter.ComparissionLossAdapter;
import in.evrolor.Adapter.ContentInfoAdapter;
import in.evrolor.Model.DRCRequest;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.GetAllPackagewiseChannels.Channel;
import in.evrolor.Model.GetAllDRCApplicableSchemes.GetAllDRCApplicableSchemes;
import in.evrolor.Model.GetAllPackagewiseChannels.GetAllPackagewiseChannels;
import in.evrolor.Model.GetZonesInfoRequest;
import in.evrolor.Model.PackagewiseChannelRequest.Packages;
import in.evrolor.Model.PackagewiseChannelRequest.PackagewiseChannelRequest;
import in.evrolor.Model.Zones.Result;
import in.evrolor.Model.Zones.Zone;
import in.evrolor.activity.FilterScreenGeneric;
import in.evrolor.activity.PackChangeRequestActivity;
import in.evrolor.activity.R;
import in.evrolor.model.Subscriber;
import in.evrolor.models.WatchoFlexi.AddWatchoPlanResModel;
import in.evrolor.utility.NetworkChangeReceiver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentPackChangeDishRecommendedPack extends Fragment implements View.OnClickListener, ContentInfoAdapter.CountListener, SearchView.OnQueryTextListener, IntCallback {

    /**
     * Expand/Less toggle for the gain grid; onClick reads its text as the toggle state, so the
     * label and the grid size must stay in step.
     */
    @BindView(R.id.tv_gain)
    TextView tv_gain;
    /**
     * Expand/Less toggle for the loss grid; onClick reads its text as the toggle state in the same
     * way as tv_gain.
     */
    @BindView(R.id.tv_loss)
    TextView tv_loss;
    /**
     * Channels currently shown in the content grid. fetchPackageChannels rebuilds it and a content
     * filter result replaces it wholesale, so it can be a subset of allContentChannels.
     */
    public ArrayList<Channel> contentChannels;
    /**
     * Currently displayed gain and loss lists, which may be filtered; onActivityResult replaces
     * each with the list returned by the filter screen.
     */
    public List<Channel> gainChannels, lossChannels;
    @BindView(R.id.spn_dpoPackage)
    Spinner mSpinner_DpoPackage;
    @BindView(R.id.spn_language)
    Spinner mSpinner_Language;
    @BindView(R.id.btn_submit)
    Button mButton_Submit;
    @BindView(R.id.btn_broadcaster)
    Button mButtton_Broadcaster;
    /**
     * Count labels, written as "(n)" whenever a filter result comes back.
     */
    @BindView(R.id.tv_Gain)
    TextView mTextView_Gain;
    @BindView(R.id.tv_Loss)
    TextView mTextView_Loss;
    /**
     * Expand/Less toggle for the content grid; its text is the state checked in onClick and reset
     * by onQueryTextChange.
     */
    @BindView(R.id.tv_ViewAll)
    TextView mTextView_ViewAll;
    @BindView(R.id.filter_loss)
    TextView mTextView_FilterLoss;
    @BindView(R.id.filter_gain)
    TextView mTextView_FilterGain;
    @BindView(R.id.filter_content)
    TextView mTextView_FilterContent;
    @BindView(R.id.recycler_view_Pros)
    RecyclerView mRecyclerView_Pros;
    @BindView(R.id.recycler_view_Cons)
    RecyclerView mRecyclerView_Cons;
    @BindView(R.id.recycler_view_contentInfo)
    RecyclerView mRecyclerViewContentInfo;
    @BindView(R.id.tv_Label_Content)
    TextView m_TextView_Content;
    @BindView(R.id.tv_Label_Content_Info)
    TextView m_TextView_ContentInfo;
    /**
     * Receives the content count as "(n)"; most paths hide it again right after setting the text.
     */
    @BindView(R.id.tv_Label_contents_info_total)
    TextView mTextView_ContentInfoTotal;
    @BindView(R.id.searchView)
    SearchView m_SearchView;
    /**
     * Kept so fetchZones can look up the language spinner directly if the binding is null.
     */
    private View rootView;
    /**
     * Subscriber read from the "data" argument. Request fields are taken from it, and the chosen
     * zone and scheme code are written back into it.
     */
    private Subscriber subscriber;
    /**
     * Host activity, cast in onCreate. It receives setFlexiAddons and onDetailsReady calls and
     * owns the toolbar views changed in onCreateView.
     */
    private PackChangeRequestActivity activity;
    /**
     * Encrypts request JSON, decrypts responses, checks connectivity and shows the error and
     * internet dialogs.
     */
    private DialogHelper2 requestHelper;
    /**
     * Zones from the last zone response, in the same order as the language spinner's entries, so a
     * spinner position indexes this list directly.
     */
    private List<Result> zoneList;
    /**
     * Spinner position whose zone ID equals the subscriber's language zone. It is not reset
     * between loads, so it stays 0 only until a match is found.
     */
    private int selectedZoneIndex = 0;
    /**
     * Set to 1 for an HD subscriber and 0 otherwise on every scheme request.
     */
    private int hdFlag = 0;
    private List<in.evrolor.Model.GetPackageWiseChannelsGainLoss.Result> gainLossResults;
    private BroadcastReceiver networkReceiver;
    /**
     * Display names already added to the scheme spinner, used only to drop repeated names.
     */
    private List<String> schemeNames;
    ArrayAdapter<String> zoneSpinnerAdapter;
    private ComparissionLossAdapter lossAdapter;
    private ComparissionGainAdapter gainAdapter;
    /**
     * Single non-cancelable loading dialog shared by all three requests. Response and failure
     * paths dismiss it if it is showing, and the Broadcaster and Submit buttons ignore taps while
     * it shows.
     */
    private ProgressDialog progressDialog;
    /**
     * Raw scheme list from the last response, before repeated display names are dropped.
     */
    List<in.evrolor.Model.GetAllDRCApplicableSchemes.Result> schemes;
    ApiService apiService;
    /**
     * Raw package-wise channel results from the last channel response, before they are flattened
     * into Channel objects.
     */
    private List<in.evrolor.Model.GetAllPackagewiseChannels.Result> packageChannelResults;
    /**
     * Fields of the chosen scheme, stored as strings; they go into the channel request and into
     * onDetailsReady.
     */
    private String selectedSchemeId = "";
    private String selectedPrice = "";
    private String selectedSchemeName = "";
    private String priceWithoutTax = "";
    private String ncfWithoutTax = "";
    private String offerSchemeId = "";
    /**
     * Position of the subscriber's current scheme in schemeResults, or 0 when it is not found.
     */
    private int selectedSchemeIndex = 0;
    /**
     * Internet dialog built on first need and then reused. Failed connectivity checks show it;
     * checks that pass, or onIntResult with status 1, dismiss it.
     */
    private AlertDialog errorDialog = null;
    /**
     * Schemes with unique display names, in response order. It backs the scheme spinner, so
     * spinner positions index into it.
     */
    private List<in.evrolor.Model.GetAllDRCApplicableSchemes.Result> schemeResults;
    /**
     * Parsed body of the last scheme response; the preselection code reads its result list again
     * after the spinner is filled.
     */
    GetAllDRCApplicableSchemes schemesResponse;
    /**
     * Full loss list sent to the filter screen as the "al" extra; the filter click refills an
     * empty shown list from it.
     */
    private List<Channel> allLossChannels;
    /**
     * Full gain list sent to the filter screen as the "al" extra; the filter click refills an
     * empty shown list from it.
     */
    private List<Channel> allGainChannels;

    /**
     * Unfiltered copy of contentChannels, refilled after each channel load; the content filter
     * screen picks from it.
     */
    private List<Channel> allContentChannels;

    private ContentInfoAdapter contentInfoAdapter;
    /**
     * Add-on plan returned by the Watcho sheet for a DPO FLEXI scheme; every scheme selection
     * clears it.
     */
    private AddWatchoPlanResModel watchoPlan;
    /**
     * Scheme picked in the spinner. Only the spinner listener sets it, and isDpoFlexiPackage and
     * fetchWatchoPlan read it.
     */
    private in.evrolor.Model.GetAllDRCApplicableSchemes.Result selectedScheme;


    /**
     * Requests the schemes offered in the given zone and fills the scheme spinner. The request
     * carries the subscriber's SMS ID, stored user ID, current scheme code, pay term and offer ID,
     * each passed through NullSafe.nullToZero, with process and renewal type fixed at "10". The
     * method never shows the progress dialog itself; it only dismisses it when the reply arrives.
     */
    private void fetchSchemesForZone(int selectedZoneId) {
        DRCRequest drcRequest = new DRCRequest();
        if (subscriber.getIsHDSubs()) {
            hdFlag = 1;
        } else {
            hdFlag = 0;
        }
        drcRequest.setSMSID(NullSafe.nullToZero(String.valueOf(subscriber.getSmsId())));
        drcRequest.setUserID(NullSafe.nullToZero(String.valueOf(PreferenceReader.getStoredInt(activity))));
        drcRequest.setSource("MT");
        drcRequest.setSchemeID(NullSafe.nullToZero(subscriber.getSchemeCode()));
        drcRequest.setPayTermID(NullSafe.nullToZero(subscriber.getPayterm()));
        drcRequest.setZoneID(NullSafe.nullToZero(String.valueOf(selectedZoneId)));
        drcRequest.setSchemeType("");
        drcRequest.setMiscFlag("");
        drcRequest.setOfferID(NullSafe.nullToZero(String.valueOf(subscriber.getOfferId())));
        drcRequest.setProcessID("10");
        drcRequest.setRenewalProcessType("10");
        // A new Gson per request; the anonymous callback below reuses this same instance to parse
        // the reply.
        Gson objectMapper = new Gson();
        String jsondrcRequest = objectMapper.toJson(drcRequest);
        // ApiService sends the encrypted wrapper, not the plain JSON. The reply body arrives as an
        // encrypted string and is decrypted with the same helper.
        EncodedRequestt encodedRequesttdata = requestHelper.encryptRequest(jsondrcRequest);

        Call<String> apiCall = apiService.getAllDRCApplicableSchemes(encodedRequesttdata);
        apiCall.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Callbacks can arrive after the fragment has left its activity. Returning early
                // keeps the code from touching views, resources or getString on a detached
                // fragment.
                if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                    return;
                }
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                if (requestHelper != null) {
                    requestHelper.showDialogOnly(t.getLocalizedMessage());
                }
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                    return;
                }
                // Both lists are cleared before the success check. A failed response therefore
                // leaves them empty, while the spinner keeps its old adapter and schemeResults.
                schemes.clear();
                schemeNames.clear();
                if (response.isSuccessful()) {
                    schemesResponse = new GetAllDRCApplicableSchemes();
                    schemeResults = new ArrayList<in.evrolor.Model.GetAllDRCApplicableSchemes.Result>();
                    String loginResponse = requestHelper.decryptString(response.body());
                    // objectMapper is the Gson instance from the enclosing method, captured by
                    // this anonymous callback.
                    schemesResponse = objectMapper.fromJson(loginResponse, GetAllDRCApplicableSchemes.class);
                    if (schemesResponse != null && schemesResponse.getResult() != null) {
                        schemes.addAll(schemesResponse.getResult());
                        if (schemes != null && schemes.size() > 0) {
                            // Keeps the first scheme for each display name. For display names A,
                            // B, A the spinner gets two rows, A and B, and the second A is
                            // skipped.
                            for (int i = 0; i < schemes.size(); i++) {
                                if (!schemeNames.contains(schemes.get(i).getDisplayName())) {
                                    schemeNames.add(schemes.get(i).getDisplayName());
                                    schemeResults.add(schemes.get(i));
                                }
                            }
                        } else {
                            requestHelper.showErrorAndExit(getActivity().getResources().getString(R.string.no_data_found));
                        }

                        // The adapter is backed by schemeResults, so spinner positions match
                        // indexes in that list.
                        ArrayAdapter<in.evrolor.Model.GetAllDRCApplicableSchemes.Result> adapterDpoPackage = new SchemeSpinnerAdapter(activity,
                                R.layout.simple_spinner_item_bold, schemeResults);
                        schemes.addAll(schemesResponse.getResult());
                        // The closed spinner uses the single-line bold layout and the drop-down
                        // uses the two-line one. Both need a TextView root for
                        // SchemeSpinnerAdapter's casts.
                        adapterDpoPackage.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
                        // Dismissed here, but the channel request started by the selection
                        // listener shows it again while the fragment is resumed.
                        mSpinner_DpoPackage.setAdapter(adapterDpoPackage);
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();

                        // Registered after setAdapter. Each selection copies the scheme's fields,
                        // stores the scheme code on the subscriber and in AppConstants, and starts
                        // the channel request; any exception inside is swallowed.
                        mSpinner_DpoPackage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // A stored add-on plan belongs to the previously chosen scheme, so
                                // it is dropped before the new scheme is read.
                                watchoPlan = null;
                                selectedScheme = schemeResults.get(position);
                                try {
                                    selectedSchemeId = String.valueOf(schemeResults.get(position).getSchemeID());
                                    selectedPrice = String.valueOf(schemeResults.get(position).getPriceWithTax());
                                    selectedSchemeName = String.valueOf(schemeResults.get(position).getSchemeName());
                                    priceWithoutTax = String.valueOf(schemeResults.get(position).getPriceWithoutTax());
                                    offerSchemeId = String.valueOf(schemeResults.get(position).getOfferSchemeID());
                                    // Writing the chosen code back to the subscriber means the
                                    // next scheme response preselects this scheme rather than the
                                    // one the subscriber started with.
                                    subscriber.setSchemeCode(selectedSchemeId);
                                    AppConstants.schemeId=selectedSchemeId;
                                    // The virtual scheme ID goes through emptyToZero before it is
                                    // stored in shared static state.
                                    AppConstants.virtualSchemeId=NullSafe.emptyToZero(schemeResults.get(position).getVirtualSchemeID());
                                    ncfWithoutTax = String.valueOf(schemeResults.get(position).getNCFWithoutTax());
                                    // Channels are requested before the flexi check, so the add-on
                                    // sheet and the channel request run side by side.
                                    fetchPackageChannels();

                                    // DPO FLEXI schemes open the add-on sheet. For any other
                                    // category the activity's add-ons are cleared, so a plan from
                                    // an earlier flexi choice is not carried forward.
                                    if(isDpoFlexiPackage()) {
                                        fetchWatchoPlan();
                                    }else {
                                        activity.setFlexiAddons(null);
                                    }
                                } catch (Exception ex) {
                                }
                            }


                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });

                        //set prev subscribed scheme..
                        final in.evrolor.Model.GetAllDRCApplicableSchemes.Result subsScheme = new in.evrolor.Model.GetAllDRCApplicableSchemes.Result();

                        // A probe Result holding only the subscriber's scheme code is looked up
                        // with contains and indexOf, which use Result's equals. With no match the
                        // first row is used; if the code equals the third unique scheme, index 2
                        // is chosen.
                        selectedSchemeIndex = 0;
                        subsScheme.setSchemeID(subscriber.getSchemeCode());
                        if (schemesResponse.getResult() != null && !schemesResponse.getResult().isEmpty()) {
                            if (schemeResults.contains(subsScheme)) {
                                selectedSchemeIndex = schemeResults.indexOf(subsScheme);
                            }
                            // animate is false; the row is chosen without a transition.
                            mSpinner_DpoPackage.setSelection(selectedSchemeIndex, false);
                            // These copies fill the selection fields straight from the list, so
                            // they have values before any listener call. selectedScheme and
                            // selectedSchemeName are set only by the listener.
                            selectedSchemeId = String.valueOf(schemeResults.get(selectedSchemeIndex).getSchemeID());
                            selectedPrice = String.valueOf(schemeResults.get(selectedSchemeIndex).getPriceWithTax());
                            offerSchemeId = String.valueOf(schemeResults.get(selectedSchemeIndex).getOfferSchemeID());
                            priceWithoutTax = String.valueOf(schemeResults.get(selectedSchemeIndex).getPriceWithoutTax());
                            ncfWithoutTax = String.valueOf(schemeResults.get(selectedSchemeIndex).getNCFWithoutTax());
                            AppConstants.schemeId=selectedSchemeId;
                            AppConstants.virtualSchemeId=NullSafe.emptyToZero(schemeResults.get(selectedSchemeIndex).getVirtualSchemeID());

                        } else {
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();

                            if (schemesResponse != null ) {
                                requestHelper.showDialogOnly(getString(R.string.no_record_found));
                            }
                        }
                    } else {
                        // Reached when the reply parses to null or has no result list; a dialog
                        // appears only if the body itself was non-null.
                        if (response.body() != null) {
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();

                            if (schemesResponse != null ) {
                                requestHelper.showDialogOnly(getString(R.string.no_record_found));
                            }
                        }
                    }
                } else {
                    // For a non-2xx response Retrofit leaves body() null and puts the content in
                    // errorBody(). This branch therefore normally just dismisses the progress
                    // dialog.
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    if (response.body() != null && requestHelper != null) {
                        requestHelper.showDialogOnly(getString(R.string.no_record_found));
                    }
                }
            }
        });
    }

    /**
     * Loads the channels of selectedSchemeId and rebuilds the content grid. Without a connection
     * it shows the internet dialog, or a toast when no helper exists, and returns before any
     * request. The request names a single package and uses the subscriber's st2 flag as the area
     * ID.
     */
    private void fetchPackageChannels() {
        if (requestHelper == null || !requestHelper.isConnected()) {
            if (requestHelper != null) {
                if (errorDialog == null) {
                    errorDialog = requestHelper.buildInternetDialog();
                }
                if (errorDialog != null) {
                    if (!errorDialog.isShowing()) {
                        errorDialog.show();
                    }
                }
            } else {
                Toast.makeText(activity, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }

        // The progress dialog is shown only while the fragment is resumed, so it is not opened on
        // an activity that is going away.
        if (getActivity() != null && !getActivity().isFinishing() && isResumed()) {
            if (progressDialog != null)
                progressDialog.show();
        }
        // Package ID and type "0" are sent as the only package entry; the scheme ID decides which
        // channels come back.
        PackagewiseChannelRequest pkgChnRequest = new PackagewiseChannelRequest();
        List<Packages> mList = new ArrayList<>();
        Packages pcgWiseChnParam = new Packages();
        pcgWiseChnParam.setPackageId("0");
        pcgWiseChnParam.setPackageType("0");
        mList.add(pcgWiseChnParam);
        pkgChnRequest.setmList(mList);
        pkgChnRequest.setSMSID(NullSafe.nullToZero(String.valueOf(subscriber.getSmsId())));
        pkgChnRequest.setAreaID(NullSafe.nullToZero(String.valueOf(subscriber.getSt2Flag())));
        pkgChnRequest.setSchemeID(selectedSchemeId);
        Gson objectMapper = new Gson();
        String jsondrcRequest = objectMapper.toJson(pkgChnRequest);
        // Logs the plain request JSON under the tag "check_response_req" before encryption.
        DebugLog.logInfo("check_response_req", "" + jsondrcRequest);
        EncodedRequestt encodedRequesttdata = requestHelper.encryptRequest(jsondrcRequest);
        Call<String> apiCall = apiService.getAllPackagewiseChannelsV1(encodedRequesttdata);
        apiCall.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (getActivity() == null || getActivity().isFinishing()  || !isAdded()) {
                    return;
                }
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                if (requestHelper != null) {
                    requestHelper.showDialogOnly(t.getLocalizedMessage());
                }
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (getActivity() == null || getActivity().isFinishing()  || !isAdded()) {
                    return;
                }
                // Cleared before the response is checked, so any failure path leaves both lists
                // empty.
                contentChannels.clear();
                packageChannelResults.clear();
                if (response.body() != null && response.isSuccessful()) {
                    String loginResponse = requestHelper.decryptString(response.body());
                    GetAllPackagewiseChannels getAllPackagewiseChannels = objectMapper.fromJson(loginResponse, GetAllPackagewiseChannels.class);
                    if (getAllPackagewiseChannels.getResult() != null && !getAllPackagewiseChannels.getResult().isEmpty()) {
                        packageChannelResults.addAll(getAllPackagewiseChannels.getResult());
                        for (int i = 0; i < packageChannelResults.size(); i++) {
                            // Each result is flattened into a Channel holding name, type and ID,
                            // with the genre name as its category.
                            Channel content = new Channel();
                            content.setChannelName(packageChannelResults.get(i).getChannel().getChannelName());
                            content.setChannelType(packageChannelResults.get(i).getChannel().getChannelType());
                            content.setChannelID(packageChannelResults.get(i).getChannel().getChannelID());
                            content.setChannelType(packageChannelResults.get(i).getChannel().getChannelType());
                            content.setChannelCategory(packageChannelResults.get(i).getChannel().getGenre().getGenreName());
                            // contains relies on Channel's equals; results that compare equal are
                            // added only once.
                            if (!contentChannels.contains(content)) {
                                contentChannels.add(content);
                            }
                        }
                        // Sorts by channel name with String.compareTo, which is case-sensitive, so
                        // "Zee" sorts before "abc" because uppercase letters come first.
                        Collections.sort(contentChannels, new Comparator<Channel>() {
                            @Override
                            public int compare(final Channel object1, final Channel object2) {
                                return object1.getChannelName().compareTo(object2.getChannelName());
                            }
                        });
                        try {
                            mTextView_ContentInfoTotal.setText("(" + contentChannels.size() + ")");
                            mTextView_ContentInfoTotal.setVisibility(View.GONE);
                        } catch (Exception e) {
                        }
                        // allContentChannels is refilled in place, so the filter screen starts
                        // from the latest full load.
                        if (allContentChannels == null)
                            allContentChannels = new ArrayList<>();
                        allContentChannels.clear();

                        allContentChannels.addAll(contentChannels);

                        // refreshChannelLists dismisses the progress dialog, so this success path
                        // has no dismiss of its own.
                        refreshChannelLists();
                    } else {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        requestHelper.showDialogOnly(getString(R.string.no_record_found));
                    }
                } else {
                    // Also covers a 2xx reply with no body. It still tries to decrypt and parse
                    // the body: an empty result list shows the data-not-available message,
                    // anything else the unable-to-proceed message, and an exception is only
                    // printed.
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    if (requestHelper != null) {
                        try {
                            String loginResponse = requestHelper.decryptString(response.body());
                            GetAllPackagewiseChannels getAllPackagewiseChannels = objectMapper.fromJson(loginResponse, GetAllPackagewiseChannels.class);
                            if (getAllPackagewiseChannels != null && getAllPackagewiseChannels.getResult() != null && getAllPackagewiseChannels.getResult().isEmpty()) {
                                requestHelper.showDialogOnly(getString(R.string.data_not_available));
                            } else {
                                requestHelper.showDialogOnly(getString(R.string.unable_to_procees));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * True only when the selected scheme's package category equals "DPO FLEXI" ignoring case, so
     * "dpo flexi" also matches. False when no scheme is selected or its category is null.
     */
    private boolean isDpoFlexiPackage() {
        if(selectedScheme != null && selectedScheme.getPackageCategory() !=null) {
          return   selectedScheme.getPackageCategory().equalsIgnoreCase("DPO FLEXI");
        }
        return false;
    }

    /**
     * Spinner adapter that shows each scheme's display name in black with 5-pixel padding, in both
     * the closed spinner and the drop-down. It casts the views built by ArrayAdapter to TextView,
     * which holds only because the item layouts have a TextView root.
     */
    public class SchemeSpinnerAdapter extends ArrayAdapter<in.evrolor.Model.GetAllDRCApplicableSchemes.Result> {
        /**
         * Same list passed to super, kept so the overrides can read display names directly.
         */
        private List<in.evrolor.Model.GetAllDRCApplicableSchemes.Result> schemes;
        private Context context;

        public SchemeSpinnerAdapter(Context context, int textViewResourceId,
                                    List<in.evrolor.Model.GetAllDRCApplicableSchemes.Result> schemes) {
            super(context, textViewResourceId, schemes);
            this.context = context;
            this.schemes = schemes;

        }

        /**
         * Counts from the held list; since ArrayAdapter was given the same list, the two counts
         * agree.
         */
        public int getCount() {

            return schemes.size();

        }


        /**
         * ArrayAdapter would show each item's toString; this replaces it with getDisplayName for
         * drop-down rows.
         */
        public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {

            TextView label = (TextView) super.getDropDownView(position, cnvtView, prnt);
            try {
                // The size check and the catch cover a position past the end of the list; the view
                // is then returned with the text ArrayAdapter already set.
                if (schemes.size() > position) {
                    label.setTextColor(Color.BLACK);
                    label.setPadding(5, 5, 5, 5);
                    label.setText(schemes.get(position).getDisplayName());
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }

            return label;
        }

        /**
         * Applies the same styling and display name to the row shown in the closed spinner.
         */
        public View getView(int pos, View cnvtView, ViewGroup prnt) {
            TextView label = (TextView) super.getView(pos, cnvtView, prnt);
            try {
                if (schemes.size() > pos) {
                    label.setTextColor(Color.BLACK);
                    label.setPadding(5, 5, 5, 5);
                    if (schemes.size() > pos) {
                        label.setText(schemes.get(pos).getDisplayName());
                    }
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (Exception e) {
            }
            return label;

        }

    }

    /**
     * Loads the zones for the subscriber and fills the language spinner. It opens the progress
     * dialog, which this callback closes only on failure, an empty list or an HTTP error. On
     * success the scheme request that follows closes it. The request carries the business
     * operation type, st2 flag and current language zone, with process and renewal type "10".
     */
    private void fetchZones() {
        progressDialog.show();
        GetZonesInfoRequest getZonesInfoRequest = new GetZonesInfoRequest();
        getZonesInfoRequest.setSource("MT");
        getZonesInfoRequest.setBizOperationID(NullSafe.nullToZero(String.valueOf(subscriber.getBizOperationType())));
        getZonesInfoRequest.setST2Flag(NullSafe.nullToZero(String.valueOf(subscriber.getSt2Flag())));
        getZonesInfoRequest.setProcessID("10");
        getZonesInfoRequest.setRenewalProcessType("10");
        getZonesInfoRequest.setZoneCode(NullSafe.nullToZero(String.valueOf(subscriber.getLangZoneId())));
        Gson objectMapper = new Gson();
        String jsonnotificationRequest = objectMapper.toJson(getZonesInfoRequest);
        EncodedRequestt encodedRequesttdata = requestHelper.encryptRequest(jsonnotificationRequest);
        Call<String> apiCall = apiService.getZonesInfo(encodedRequesttdata);
        apiCall.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                if (requestHelper != null) {
                    requestHelper.showDialogOnly(t.getLocalizedMessage());
                }
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    String loginResponse = requestHelper.decryptString(response.body());
                    Zone getAllZone = objectMapper.fromJson(loginResponse, Zone.class);
                    // When the reply has no result list, zoneList keeps its previous contents,
                    // which are empty after onCreate, so the isEmpty check below never sees null.
                    if (getAllZone != null && getAllZone.getResult() != null)
                        zoneList = getAllZone.getResult();
                    if (!zoneList.isEmpty()) {
                        final Activity activity1 = activity;
                        if (activity1 != null) {
                            // Plain ArrayAdapter of zone names added in zoneList order, so a
                            // spinner position indexes zoneList directly.
                            zoneSpinnerAdapter = new ArrayAdapter<>(activity1, R.layout.simple_spinner_item_bold);
                            zoneSpinnerAdapter.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
                            if (zoneList != null && zoneList.size() > 0) {
                                for (int i = 0; i < zoneList.size(); i++) {
                                    zoneSpinnerAdapter.add(zoneList.get(i).getZoneName());
                                    // If several zones match the subscriber's zone, the last one
                                    // wins. If none match, selectedZoneIndex keeps its earlier
                                    // value, 0 on the first load.
                                    if (zoneList.get(i).getZoneID() == subscriber.getLangZoneId())
                                        selectedZoneIndex = i;
                                }
                                try {
                                    // Falls back to a direct view lookup when the ButterKnife
                                    // binding is null.
                                    if (mSpinner_Language == null)
                                        mSpinner_Language = rootView.findViewById(R.id.spn_language);
                                    mSpinner_Language.setAdapter(zoneSpinnerAdapter);
                                    // Each zone selection records the zone ID in
                                    // AppConstants.counterB and on the subscriber, then requests
                                    // that zone's schemes. Without a connection it shows the
                                    // internet dialog and skips the request.
                                    mSpinner_Language.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                            AppConstants.counterB = zoneList.get(position).getZoneID();
                                            subscriber.setLangZoneId(zoneList.get(position).getZoneID());
                                            if (requestHelper == null || !requestHelper.isConnected()) {
                                                if (requestHelper != null) {
                                                    if (errorDialog == null) {
                                                        errorDialog = requestHelper.buildInternetDialog();
                                                    }
                                                    if (errorDialog != null) {
                                                        if (!errorDialog.isShowing()) {
                                                            errorDialog.show();
                                                        }
                                                    }
                                                } else {
                                                    Toast.makeText(activity, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
                                                }
                                                return;
                                            }
                                            if (errorDialog != null && errorDialog.isShowing()) {
                                                errorDialog.dismiss();
                                            }
                                            // A zone change reloads the schemes and, through the
                                            // scheme spinner's listener, the channels.
                                            fetchSchemesForZone(zoneList.get(position).getZoneID());
                                        }


                                        @Override
                                        public void onNothingSelected(AdapterView<?> parent) {
                                        }
                                    });
                                    // The zone is also recorded directly below, so the subscriber
                                    // and AppConstants hold the preselected zone even before the
                                    // listener runs. The scheme request itself is made only from
                                    // the listener.
                                    mSpinner_Language.setSelection(selectedZoneIndex, false);
                                    AppConstants.counterB = zoneList.get(selectedZoneIndex).getZoneID();
                                    subscriber.setLangZoneId(zoneList.get(selectedZoneIndex).getZoneID());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                    }
                } else {
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    if (response.body() != null && requestHelper != null) {
                        requestHelper.showDialogOnly(getString(R.string.unable_to_procees));
                    }
                }
            }
        });
    }

    /**
     * Opens the Watcho add-on sheet for the selected scheme and stores the plan the user adds.
     * selectedScheme must already be set by the scheme spinner listener. Integer.parseInt throws
     * NumberFormatException if the scheme ID is not a plain integer.
     */
    private void fetchWatchoPlan() {

         new WatchoAddonSheet(requireActivity(), Integer.parseInt(selectedScheme.getSchemeID()), selectedScheme.getPackageID(), selectedScheme.getPackageCategory(), subscriber.smsId,

                        new WatchoAddonSheet.PlanAddedCallback() {
                            @Override
                            public void onPlanAdded(AddWatchoPlanResModel addWatchoPlanResModel) {
                                // The new plan replaces any earlier one. It is passed to the
                                // activity here, and the Broadcaster case in onClick forwards it
                                // again.
                                watchoPlan= addWatchoPlanResModel;
                                activity.setFlexiAddons(watchoPlan);
                                DebugLog.logWarning("addWatchoPlanResModel", " > " + watchoPlan.toString());
                            }
                        })
                .loadWatchoPlans();

    }

    /**
     * IntCallback entry point; this fragment is handed to the NetworkChangeReceiver created in
     * onResume. A status of 1 closes the internet dialog, and any other value leaves it as is.
     */
    @Override
    public void onIntResult(int statusFlag) {
        if (statusFlag == 1) {
            if (errorDialog != null && errorDialog.isShowing()) {
                errorDialog.dismiss();
            }
        }
    }

    /**
     * Receives the list chosen in FilterScreenGeneric through the "al" extra. Request code 2
     * replaces lossChannels, 3 replaces gainChannels and 4 replaces contentChannels, matching the
     * codes used in onClick. Only RESULT_OK is handled; other results keep the current lists. Each
     * branch rewrites the count labels and rebuilds the matching two-column grid.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                lossChannels = data.getParcelableArrayListExtra("al");
                // An empty loss selection hides the loss grid, its filter link and its toggle, and
                // sets the count to "(0)".
                if (lossChannels.size() == 0) {
                    mTextView_Gain.setText("(" + gainChannels.size() + ")");
                    mTextView_Loss.setText("(0)");
                    mTextView_ContentInfoTotal.setText("(" + contentChannels.size() + ")");
                    mTextView_ContentInfoTotal.setVisibility(View.GONE);
                    mRecyclerView_Cons.setVisibility(View.GONE);
                    mTextView_FilterLoss.setVisibility(View.GONE);
                    tv_loss.setVisibility(View.GONE);
                } else if (lossChannels.size() > 4) {
                    mTextView_Gain.setText("(" + gainChannels.size() + ")");
                    mTextView_Loss.setText("(" + lossChannels.size() + ")");
                    mTextView_ContentInfoTotal.setText("(" + contentChannels.size() + ")");
                    mTextView_ContentInfoTotal.setVisibility(View.GONE);
                    mRecyclerView_Cons.setVisibility(View.VISIBLE);
                    mTextView_FilterLoss.setVisibility(View.VISIBLE);
                    tv_loss.setVisibility(View.VISIBLE);
                    tv_loss.setText("Expand");
                    lossAdapter = new ComparissionLossAdapter(activity, lossChannels, lossChannels.size() > 4 ? 4 : lossChannels.size());
                    GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    mRecyclerView_Cons.setLayoutManager(layoutManager);
                    mRecyclerView_Cons.invalidate();
                    mRecyclerView_Cons.setAdapter(lossAdapter);
                    mRecyclerView_Cons.setNestedScrollingEnabled(false);
                } else {
                    mTextView_Gain.setText("(" + gainChannels.size() + ")");
                    mTextView_Loss.setText("(" + lossChannels.size() + ")");
                    mTextView_ContentInfoTotal.setText("(" + contentChannels.size() + ")");
                    mTextView_ContentInfoTotal.setVisibility(View.GONE);
                    mRecyclerView_Cons.setVisibility(View.VISIBLE);
                    mTextView_FilterLoss.setVisibility(View.VISIBLE);
                    tv_loss.setVisibility(View.GONE);
                    lossAdapter = new ComparissionLossAdapter(activity, lossChannels, lossChannels.size());
                    GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    mRecyclerView_Cons.setLayoutManager(layoutManager);
                    mRecyclerView_Cons.invalidate();
                    mRecyclerView_Cons.setAdapter(lossAdapter);
                    mRecyclerView_Cons.setNestedScrollingEnabled(false);
                }
            }
        } else if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                // The gain result follows the same split as the loss branch: zero hides the grid,
                // more than four starts collapsed at four, and up to four shows all.
                gainChannels = data.getParcelableArrayListExtra("al");
                if (gainChannels.size() == 0) {
                    mTextView_Gain.setText("(0)");
                    mTextView_Loss.setText("(" + lossChannels.size() + ")");
                    mTextView_ContentInfoTotal.setText("(" + contentChannels.size() + ")");
                    mRecyclerView_Pros.setVisibility(View.GONE);
                    mTextView_FilterGain.setVisibility(View.GONE);
                    tv_gain.setVisibility(View.GONE);
                } else if (gainChannels.size() > 4) {
                    mTextView_Gain.setText("(" + gainChannels.size() + ")");
                    mTextView_Loss.setText("(" + lossChannels.size() + ")");
                    mTextView_ContentInfoTotal.setText("(" + contentChannels.size() + ")");
                    mTextView_ContentInfoTotal.setVisibility(View.GONE);
                    mRecyclerView_Pros.setVisibility(View.VISIBLE);
                    mTextView_FilterGain.setVisibility(View.VISIBLE);
                    tv_gain.setVisibility(View.VISIBLE);
                    tv_gain.setText("Expand");
                    gainAdapter = new ComparissionGainAdapter(activity, gainChannels, gainChannels.size() > 4 ? 4 : gainChannels.size());
                    GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    mRecyclerView_Pros.setLayoutManager(layoutManager);
                    mRecyclerView_Pros.invalidate();
                    mRecyclerView_Pros.setAdapter(gainAdapter);
                    mRecyclerView_Pros.setNestedScrollingEnabled(false);
                } else {
                    mTextView_Gain.setText("(" + gainChannels.size() + ")");
                    mTextView_Loss.setText("(" + lossChannels.size() + ")");
                    mTextView_ContentInfoTotal.setText("(" + contentChannels.size() + ")");
                    mTextView_ContentInfoTotal.setVisibility(View.VISIBLE);
                    mTextView_FilterGain.setVisibility(View.GONE);
                    tv_gain.setVisibility(View.GONE);
                    gainAdapter = new ComparissionGainAdapter(activity, gainChannels, gainChannels.size());
                    GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    mRecyclerView_Pros.setLayoutManager(layoutManager);
                    mRecyclerView_Pros.invalidate();
                    mRecyclerView_Pros.setAdapter(gainAdapter);
                    mRecyclerView_Pros.setNestedScrollingEnabled(false);
                }
            }
        } else if (requestCode == 4) {
            if (resultCode == Activity.RESULT_OK) {
                // The returned list replaces contentChannels while allContentChannels is
                // untouched, so the next content filter still starts from the full load.
                contentChannels = data.getParcelableArrayListExtra("al");
                if (contentChannels.size() == 0) {
                    mTextView_Gain.setText("(" + gainChannels.size() + ")");
                    mTextView_Loss.setText("(" + lossChannels.size() + ")");
                    mTextView_ContentInfoTotal.setText("(0)");
                    mTextView_ContentInfoTotal.setVisibility(View.GONE);
                    mRecyclerViewContentInfo.setVisibility(View.GONE);
                    mTextView_ViewAll.setVisibility(View.GONE);
                    mTextView_FilterContent.setVisibility(View.GONE);
                } else if (contentChannels.size() > 4) {
                    mTextView_Gain.setText("(" + gainChannels.size() + ")");
                    mTextView_Loss.setText("(" + lossChannels.size() + ")");
                    mTextView_ContentInfoTotal.setText("(" + contentChannels.size() + ")");
                    mTextView_ContentInfoTotal.setVisibility(View.GONE);
                    mRecyclerViewContentInfo.setVisibility(View.VISIBLE);
                    mTextView_ViewAll.setText("Expand");
                    mTextView_ViewAll.setVisibility(View.VISIBLE);
                    // The content adapter also gets this fragment as its CountListener.
                    contentInfoAdapter = new ContentInfoAdapter(activity, contentChannels, contentChannels.size() > 4 ? 4 : contentChannels.size(), this);
                    GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    mRecyclerViewContentInfo.setLayoutManager(layoutManager);
                    mRecyclerViewContentInfo.invalidate();
                    mRecyclerViewContentInfo.setAdapter(contentInfoAdapter);
                    mRecyclerViewContentInfo.setNestedScrollingEnabled(false);
                } else {
                    mTextView_Gain.setText("(" + gainChannels.size() + ")");
                    mTextView_Loss.setText("(" + lossChannels.size() + ")");
                    mTextView_ContentInfoTotal.setText("(" + contentChannels.size() + ")");
                    mTextView_ContentInfoTotal.setVisibility(View.GONE);
                    mRecyclerViewContentInfo.setVisibility(View.VISIBLE);
                    mTextView_ViewAll.setVisibility(View.GONE);
                    // Here the size is at most four, so the limit equals the full size.
                    contentInfoAdapter = new ContentInfoAdapter(activity, contentChannels, contentChannels.size() > 4 ? 4 : contentChannels.size(), this);
                    GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    mRecyclerViewContentInfo.setLayoutManager(layoutManager);
                    mRecyclerViewContentInfo.invalidate();
                    mRecyclerViewContentInfo.setAdapter(contentInfoAdapter);
                    mRecyclerViewContentInfo.setNestedScrollingEnabled(false);
                }
            }
        }
    }

    /**
     * Reads the subscriber and creates every list, the dialog helper, the progress dialog and
     * ApiService before any view exists, so the request methods and callbacks find these fields
     * set. The host is cast to PackChangeRequestActivity, and any other host activity makes this
     * cast throw ClassCastException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // subscriber stays null when there are no arguments, and later code dereferences it
            // without a check, so the "data" argument is required.
            subscriber = (Subscriber) bundle.getSerializable("data");
        }
        // All lists start empty, so size checks and count labels work before any response arrives.
        allLossChannels = new ArrayList<>();
        gainLossResults = new ArrayList<>();
        lossChannels = new ArrayList<>();
        gainChannels = new ArrayList<>();
        allContentChannels = new ArrayList<>();
        allGainChannels = new ArrayList<>();
        contentChannels = new ArrayList<>();
        packageChannelResults = new ArrayList<>();
        activity = (PackChangeRequestActivity) getActivity();
        requestHelper = new DialogHelper2(activity);
        zoneList = new ArrayList<>();
        schemeNames = new ArrayList<>();
        schemes = new ArrayList<>();
        // Non-cancelable: the user cannot dismiss it with back or an outside tap, so only code
        // paths close it.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // One service instance from ApiClientFactory serves all three requests.
        apiService = ApiClientFactory.createSvcClient().create(ApiService.class);
    }

    /**
     * Configures the host's toolbar, binds views and starts the zone load when online. The
     * subscriber's screen-control flag decides the toolbar: value 2 hides the Next and Back
     * buttons, any other value shows both. The title uses the Modify_Pack string either way.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment__pack_change__dish_recommended, container, false);

        if (activity != null) {
            if (activity != null && subscriber.getHideShowScreenControl() == 2) {
                activity.mToolNext.setVisibility(View.GONE);
                activity.mTextView_ToolBarTitle.setVisibility(View.VISIBLE);
                activity.mTextView_ToolBarTitle.setText(activity.getString(R.string.Modify_Pack));
                activity.mToolBack.setVisibility(View.GONE);
            } else {
                activity.mToolBack.setVisibility(View.VISIBLE);
                activity.mToolNext.setVisibility(View.VISIBLE);
                activity.mTextView_ToolBarTitle.setVisibility(View.VISIBLE);
                activity.mTextView_ToolBarTitle.setText(activity.getString(R.string.Modify_Pack));
            }
        }

        // Binding must come before the bound fields are used below and before fetchZones'
        // callbacks reach the spinners.
        ButterKnife.bind(this, rootView);
        mTextView_ViewAll.setVisibility(View.GONE);
        // Without a connection the zone request is skipped here. The check in onResume only shows
        // or hides the dialog; it does not start the request.
        if (requestHelper == null || !requestHelper.isConnected()) {
            if (requestHelper != null) {
                if (errorDialog == null) {
                    errorDialog = requestHelper.buildInternetDialog();
                }
                if (errorDialog != null) {
                    if (!errorDialog.isShowing()) {
                        errorDialog.show();
                    }
                }
            } else {
                Toast.makeText(activity, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (errorDialog != null && errorDialog.isShowing()) {
                errorDialog.dismiss();
            }
            fetchZones();
        }
        // The search box and the Submit button start hidden; the query listener is still attached.
        m_SearchView.setVisibility(View.GONE);
        m_SearchView.setOnQueryTextListener(this);
        mButton_Submit.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Called by ContentInfoAdapter with a new count; the label text is updated but kept hidden.
     */
    @Override
    public void onCountChanged(int count) {
        mTextView_ContentInfoTotal.setText("(" + (count) + ")");
        mTextView_ContentInfoTotal.setVisibility(View.GONE);
    }

    /**
     * Dismisses the progress dialog and rebuilds all three grids from the current lists. The
     * content grid lists every channel and shows its toggle above four items. The gain and loss
     * grids show their toggle above two items and cap the first view at four, so three gain
     * channels show "Expand" with all three listed, while six show "Expand" with four.
     */
    public void refreshChannelLists() {
        // The dialog is touched only while the fragment is attached or resumed.
        if (progressDialog != null && (isAdded() || isResumed())) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        if (contentChannels.size() == 0) {
            mRecyclerViewContentInfo.setVisibility(View.GONE);
            mTextView_ViewAll.setVisibility(View.GONE);
            mTextView_FilterContent.setVisibility(View.GONE);
        } else if (contentChannels.size() > 4) {
            mRecyclerViewContentInfo.setVisibility(View.VISIBLE);
            mTextView_ViewAll.setVisibility(View.VISIBLE);
            // Passes the full size as the limit, so every channel is listed from the start while
            // the toggle is visible.
            contentInfoAdapter = new ContentInfoAdapter(activity, contentChannels, contentChannels.size(), this);
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
            mRecyclerViewContentInfo.setLayoutManager(layoutManager);
            mRecyclerViewContentInfo.invalidate();
            mRecyclerViewContentInfo.setAdapter(contentInfoAdapter);
            mRecyclerViewContentInfo.setNestedScrollingEnabled(false);
        } else {
            mRecyclerViewContentInfo.setVisibility(View.VISIBLE);
            mTextView_ViewAll.setVisibility(View.GONE);
            contentInfoAdapter = new ContentInfoAdapter(activity, contentChannels, contentChannels.size(), this);
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
            mRecyclerViewContentInfo.setLayoutManager(layoutManager);
            mRecyclerViewContentInfo.invalidate();
            mRecyclerViewContentInfo.setAdapter(contentInfoAdapter);
            mRecyclerViewContentInfo.setNestedScrollingEnabled(false);
        }


        //Pros

        mRecyclerView_Pros.setVisibility(View.VISIBLE);
        // The gain count label is made visible here; only filter results set its text.
        mTextView_Gain.setVisibility(View.VISIBLE);

        if (gainChannels.size() == 0) {
            mRecyclerView_Pros.setVisibility(View.GONE);
            mTextView_FilterGain.setVisibility(View.GONE);
            tv_gain.setVisibility(View.GONE);

        } else if (gainChannels.size() > 2) {
            mRecyclerView_Pros.setVisibility(View.VISIBLE);
            mTextView_FilterGain.setVisibility(View.VISIBLE);
            tv_gain.setVisibility(View.VISIBLE);
            tv_gain.setText("Expand");
            gainAdapter = new ComparissionGainAdapter(activity, gainChannels, gainChannels.size() > 4 ? 4 : gainChannels.size());
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
            mRecyclerView_Pros.setLayoutManager(layoutManager);
            mRecyclerView_Pros.invalidate();
            mRecyclerView_Pros.setAdapter(gainAdapter);
            mRecyclerView_Pros.setNestedScrollingEnabled(false);
        } else {
            mRecyclerView_Pros.setVisibility(View.VISIBLE);
            mTextView_FilterGain.setVisibility(View.GONE);
            tv_gain.setVisibility(View.GONE);
            gainAdapter = new ComparissionGainAdapter(activity, gainChannels, gainChannels.size());
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
            mRecyclerView_Pros.setLayoutManager(layoutManager);
            mRecyclerView_Pros.invalidate();
            mRecyclerView_Pros.setAdapter(gainAdapter);
            mRecyclerView_Pros.setNestedScrollingEnabled(false);
        }

        //Cons

        mRecyclerView_Cons.setVisibility(View.VISIBLE);
        // The loss grid uses the same thresholds as the gain grid: hidden at zero, toggle above
        // two, at most four shown at first.
        if (lossChannels.size() == 0) {
            mRecyclerView_Cons.setVisibility(View.GONE);
            mTextView_FilterLoss.setVisibility(View.GONE);
            tv_loss.setVisibility(View.GONE);
        } else if (lossChannels.size() > 2) {
            mRecyclerView_Cons.setVisibility(View.VISIBLE);
            mTextView_FilterLoss.setVisibility(View.VISIBLE);
            tv_loss.setVisibility(View.VISIBLE);
            tv_loss.setText("Expand");
            lossAdapter = new ComparissionLossAdapter(activity, lossChannels, lossChannels.size() > 4 ? 4 : lossChannels.size());
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
            mRecyclerView_Cons.setLayoutManager(layoutManager);
            mRecyclerView_Cons.invalidate();
            mRecyclerView_Cons.setAdapter(lossAdapter);
            mRecyclerView_Cons.setNestedScrollingEnabled(false);
        } else {
            mRecyclerView_Cons.setVisibility(View.VISIBLE);
            mTextView_FilterLoss.setVisibility(View.GONE);
            tv_loss.setVisibility(View.GONE);
            lossAdapter = new ComparissionLossAdapter(activity, lossChannels, lossChannels.size());
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
            mRecyclerView_Cons.setLayoutManager(layoutManager);
            mRecyclerView_Cons.invalidate();
            mRecyclerView_Cons.setAdapter(lossAdapter);
            mRecyclerView_Cons.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Unregisters the receiver that onResume registered. Each resume registers a new receiver, so
     * the two calls must stay paired, or unregisterReceiver throws IllegalArgumentException for a
     * receiver it does not know.
     */
    @Override
    public void onPause() {
        super.onPause();
        activity.unregisterReceiver(networkReceiver);
    }

    /**
     * Registers a NetworkChangeReceiver for Wi-Fi state and connectivity change broadcasts, then
     * checks the connection itself to show or dismiss the internet dialog.
     */
    @Override
    public void onResume() {
        super.onResume();
        networkReceiver = new NetworkChangeReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // On API 33 (TIRAMISU) and above the export flag is passed explicitly; older versions use
        // the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(networkReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            activity.registerReceiver(networkReceiver, filter);
        }

        if (requestHelper == null || !requestHelper.isConnected()) {
            if (requestHelper != null) {
                if (errorDialog == null) {
                    errorDialog = requestHelper.buildInternetDialog();
                }
                if (errorDialog != null) {
                    if (!errorDialog.isShowing()) {
                        errorDialog.show();
                    }
                }
            } else {
                Toast.makeText(activity, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (errorDialog != null && errorDialog.isShowing()) {
                errorDialog.dismiss();
            }
        }
    }

    /**
     * Handles all eight bound views. Broadcaster and Submit hand the selection to the activity
     * through onDetailsReady with "DP" and the stored price and NCF values. The Expand/Less
     * toggles rebuild a grid at full size or capped at four. The filter links open
     * FilterScreenGeneric with the request codes that onActivityResult expects.
     */
    @Override
    @OnClick({R.id.btn_broadcaster, R.id.btn_submit, R.id.filter_content, R.id.filter_gain, R.id.filter_loss, R.id.tv_ViewAll, R.id.tv_gain, R.id.tv_loss})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_broadcaster:
                // Taps are ignored while a request is loading, so selection fields that are still
                // being replaced are not sent.
                if (progressDialog.isShowing()) {
                    return;
                }

              // For a DPO FLEXI scheme with no add-on plan yet, the first tap only opens the
              // add-on sheet and returns; the user taps again after adding a plan to continue.
              // Other categories clear the activity's add-ons.
              if( isDpoFlexiPackage()){
                  //get watchoPlan and send to Broadcaster.
                  if(watchoPlan==null){
                      fetchWatchoPlan();
                      return;
                  }else {
                      activity.setFlexiAddons(watchoPlan);
                  }
              }else {
                  activity.setFlexiAddons(null);
              }

                // Moves the activity to the broadcaster step; the scheme name is passed empty
                // here, while Submit passes selectedSchemeName.
                activity.onDetailsReady("BroadcasterPackage", selectedSchemeId, "", "DP", priceWithoutTax, ncfWithoutTax);
                break;

            case R.id.btn_submit:
                if (progressDialog.isShowing()) {
                    return;
                }
                activity.onDetailsReady("Payment", selectedSchemeId, selectedSchemeName, "DP", priceWithoutTax, ncfWithoutTax);

                break;


            case R.id.tv_ViewAll:
                // The toggle text is the state. "Expand" means collapsed, so a tap lists every
                // channel and switches to "Less"; any other text collapses to at most four and
                // switches back to "Expand".
                if (mTextView_ViewAll.getText().toString().equals("Expand")) {
                    mTextView_ViewAll.setText("Less");
                    contentInfoAdapter = new ContentInfoAdapter(activity, contentChannels, contentChannels.size(), this);
                    GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    mRecyclerViewContentInfo.setLayoutManager(layoutManager);
                    mRecyclerViewContentInfo.invalidate();
                    mRecyclerViewContentInfo.setAdapter(contentInfoAdapter);
                    mRecyclerViewContentInfo.setNestedScrollingEnabled(false);
                } else {
                    mTextView_ViewAll.setText("Expand");
                    contentInfoAdapter = new ContentInfoAdapter(activity, contentChannels, contentChannels.size() > 4 ? 4 : contentChannels.size(), this);
                    GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    mRecyclerViewContentInfo.setLayoutManager(layoutManager);
                    mRecyclerViewContentInfo.invalidate();
                    mRecyclerViewContentInfo.setAdapter(contentInfoAdapter);
                    mRecyclerViewContentInfo.setNestedScrollingEnabled(false);
                }
                break;
            case R.id.tv_gain:
                // Same text-driven toggle for the gain grid.
                if (tv_gain.getText().toString().equals("Expand")) {
                    tv_gain.setText("Less");
                    gainAdapter = new ComparissionGainAdapter(activity, gainChannels, gainChannels.size());
                    GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    mRecyclerView_Pros.setLayoutManager(layoutManager);
                    mRecyclerView_Pros.invalidate();
                    mRecyclerView_Pros.setAdapter(gainAdapter);
                    mRecyclerView_Pros.setNestedScrollingEnabled(false);
                } else {
                    tv_gain.setText("Expand");
                    gainAdapter = new ComparissionGainAdapter(activity, gainChannels, gainChannels.size() > 4 ? 4 : gainChannels.size());
                    GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    mRecyclerView_Pros.setLayoutManager(layoutManager);
                    mRecyclerView_Pros.invalidate();
                    mRecyclerView_Pros.setAdapter(gainAdapter);
                    mRecyclerView_Pros.setNestedScrollingEnabled(false);
                }

                break;
            case R.id.tv_loss:
                // Same text-driven toggle for the loss grid.
                if (tv_loss.getText().toString().equals("Expand")) {
                    tv_loss.setText("Less");
                    lossAdapter = new ComparissionLossAdapter(activity, lossChannels, lossChannels.size());
                    GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    mRecyclerView_Cons.setLayoutManager(layoutManager);
                    mRecyclerView_Cons.invalidate();
                    mRecyclerView_Cons.setAdapter(lossAdapter);
                    mRecyclerView_Cons.setNestedScrollingEnabled(false);
                } else {
                    tv_loss.setText("Expand");
                    lossAdapter = new ComparissionLossAdapter(activity, lossChannels, lossChannels.size() > 4 ? 4 : lossChannels.size());
                    GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    mRecyclerView_Cons.setLayoutManager(layoutManager);
                    mRecyclerView_Cons.invalidate();
                    mRecyclerView_Cons.setAdapter(lossAdapter);
                    mRecyclerView_Cons.setNestedScrollingEnabled(false);
                }
                break;
            case R.id.filter_loss:
                    // An empty current selection is first refilled from the full list, so the
                    // filter screen opens with everything preselected. The full list goes as "al"
                    // and the current one as "PrevFilteredAl", and code 2 routes the result to the
                    // loss branch of onActivityResult.
                    Intent filtLoss = new Intent(activity, FilterScreenGeneric.class);
                    if (lossChannels.size() < 1)
                        lossChannels.addAll(allLossChannels);
                    // The casts hold because these lists are ArrayLists, either created in
                    // onCreate or returned by getParcelableArrayListExtra.
                    filtLoss.putParcelableArrayListExtra("al", (ArrayList<? extends Parcelable>) allLossChannels);
                    filtLoss.putParcelableArrayListExtra("PrevFilteredAl", (ArrayList<? extends Parcelable>) lossChannels);
                    startActivityForResult(filtLoss, 2);

                break;
            case R.id.filter_gain:
                // Any exception while building or starting the gain filter is swallowed, and the
                // tap then does nothing; code 3 routes the result to the gain branch.
                try {
                    Intent filtGain = new Intent(activity, FilterScreenGeneric.class);
                    if (gainChannels.size() < 1)
                        gainChannels.addAll(allGainChannels);
                    filtGain.putParcelableArrayListExtra("al", (ArrayList<? extends Parcelable>) allGainChannels);
                    filtGain.putParcelableArrayListExtra("PrevFilteredAl", (ArrayList<? extends Parcelable>) gainChannels);
                    startActivityForResult(filtGain, 3);
                } catch (Exception e) {
                }

                break;
            case R.id.filter_content:
                Intent filtContent = new Intent(activity, FilterScreenGeneric.class);
                // Same refill-then-launch steps for the content list, with code 4 routing the
                // result to the content branch.
                if (contentChannels.size() < 1)
                    contentChannels.addAll(allContentChannels);
                filtContent.putParcelableArrayListExtra("al", (ArrayList<? extends Parcelable>) allContentChannels);
                filtContent.putParcelableArrayListExtra("PrevFilteredAl", (ArrayList<? extends Parcelable>) contentChannels);
                startActivityForResult(filtContent, 4);
                break;

        }
    }

    /**
     * Returning false leaves submit handling to the SearchView's default behavior.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        if (query.isEmpty()) {

        }
        return false;
    }

    /**
     * Filters the content grid as the user types, but only once an adapter exists and the list is
     * non-empty. An empty query restores the collapsed view of up to four channels with the toggle
     * reading "Expand". Other text goes to the adapter's Filter and hides the toggle, and true
     * marks the event handled.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if (contentInfoAdapter != null && contentChannels.size() != 0) {
            if (newText.isEmpty()) {
                contentInfoAdapter.updateChannels(contentChannels, contentChannels.size() > 4 ? 4 : contentChannels.size());
                mTextView_ViewAll.setVisibility(View.VISIBLE);
                mTextView_ViewAll.setText("Expand");
                mTextView_ContentInfoTotal.setText("(" + contentChannels.size() + ")");
                mTextView_ContentInfoTotal.setVisibility(View.GONE);
            } else {
                contentInfoAdapter.getFilter().filter(newText);
                mTextView_ViewAll.setVisibility(View.GONE);
            }
        }
        return true;
    }
}
