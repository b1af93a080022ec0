/*
 * Lets the user pick a language zone and an FTA scheme, then shows that scheme's channels in
 * collapsible two-column grids with filtering and search. Loading runs as a chain. onCreateView
 * calls fetchZones, the zone spinner's listener calls fetchDrcSchemes, and the scheme spinner's
 * listener calls fetchPackagewiseChannels, whose result feeds refreshChannelLists. Each of the
 * three requests is serialized with Gson and encrypted through DialogHelper2, and its string reply
 * is decrypted before parsing. Each callback first checks that the activity is alive and the
 * fragment attached. The content, gain and loss lists can be narrowed in FilterScreenGeneric and
 * come back through onActivityResult, while the two buttons hand the selected scheme's fields to
 * PackChangeRequestActivity.onDetailsReady.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import butterknife.Unbinder;

import app.session.PreferenceReader;

import app.api.ApiClientFactory;
import app.api.TradeAppService;

import app.util.IntCallback;
import app.util.NullSafe;
import app.util.DialogHelper2;

import app.config2.AppConstants;

import com.google.gson.Gson;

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
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.FilterScreenGeneric;
import in.evrolor.activity.PackChangeRequestActivity;
import in.evrolor.model.Subscriber;
import in.evrolor.utility.NetworkChangeReceiver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import network.ApiCall;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The four interfaces are wired as follows: the content adapters receive this as their
 * CountListener, ButterKnife routes clicks to onClick, onCreateView registers the search listener,
 * and onResume hands this to NetworkChangeReceiver as its IntCallback. Most state lives in fields
 * that the asynchronous callbacks read and replace, so the order in which loads finish decides
 * what the grids show.
 */
public class FragmentPackChangeFTA extends Fragment implements ContentInfoAdapter.CountListener, View.OnClickListener, SearchView.OnQueryTextListener, IntCallback {
    /**
     * This is the live content list, the one the grid, search and View All read.
     * fetchPackagewiseChannels rebuilds it, and a filter result for request code 4 replaces the
     * whole object.
     */
    public ArrayList<Channel> contentChannels;
    /**
     * These are the gain channels on display. A filter result for request code 3 replaces them,
     * and the gain filter link seeds them from allGainChannels when the list is empty.
     */
    public List<Channel> gainChannels;
    /**
     * These are the loss channels on display. A filter result for request code 2 replaces them,
     * and the loss filter link seeds them from allLossChannels when the list is empty.
     */
    public List<Channel> lossChannels;
    /**
     * Holds every scheme from the last scheme response, duplicate names included. It is cleared at
     * the start of each response.
     */
    List<in.evrolor.Model.GetAllDRCApplicableSchemes.Result> allSchemes;
    /**
     * Holds the schemes that back the scheme spinner, one per name, so spinner positions index
     * straight into this list.
     */
    private List<in.evrolor.Model.GetAllDRCApplicableSchemes.Result> filteredSchemes;
    /**
     * ButterKnife.bind in onCreateView fills the bound views below, and they stay null until then.
     * The binding handle is kept in unbinder.
     */
    @BindView(in.evrolor.activity.R.id.btn_broadcaster)
    Button mButton_Broadcaster;
    @BindView(in.evrolor.activity.R.id.btn_submit)
    Button mButton_Submit;
    @BindView(in.evrolor.activity.R.id.mRecyclerView_Cons)
    RecyclerView mRecyclerView_Cons;
    @BindView(in.evrolor.activity.R.id.recycler_view_list_Content_info)
    RecyclerView mRecyclerView_ContentInfo;
    @BindView(in.evrolor.activity.R.id.recycler_view_list_Content_info_pros)
    RecyclerView mRecyclerView_Pros;
    @BindView(in.evrolor.activity.R.id.SearchView)
    SearchView mSearchView;
    @BindView(in.evrolor.activity.R.id.spn_fta_package)
    Spinner mSpinner_FtaPackage;
    @BindView(in.evrolor.activity.R.id.spn_language)
    Spinner mSpinner_Language;
    @BindView(in.evrolor.activity.R.id.ContentInfo_Total)
    TextView mTextView_ContentInfoTotal;
    @BindView(in.evrolor.activity.R.id.filter_content)
    TextView mTextView_FilterContent;
    @BindView(in.evrolor.activity.R.id.filter_gain)
    TextView mTextView_FilterGain;
    @BindView(in.evrolor.activity.R.id.filter_loss)
    TextView mTextView_Filterloss;
    @BindView(in.evrolor.activity.R.id.tv_fragmentOptionTwo_gain)
    TextView mTextView_Gain;
    @BindView(in.evrolor.activity.R.id.tv_fragmentOptionTwo_loss)
    TextView mTextView_Loss;
    @BindView(in.evrolor.activity.R.id.no_rec_content)
    TextView mTextView_NoRecord;
    @BindView(in.evrolor.activity.R.id.tv_ViewAll)
    TextView mTextView_ViewAll;
    @BindView(in.evrolor.activity.R.id.tv_gain)
    TextView tv_gain;
    @BindView(in.evrolor.activity.R.id.tv_loss)
    TextView tv_loss;
    /**
     * Set in fetchDrcSchemes: 1 when subscriber.getIsHDSubs() is true, otherwise 0.
     */
    private int isHdSubscriber;
    private List<Result> zones;
    /**
     * Position in zones of the subscriber's language zone, found in fetchZones. It keeps its
     * previous value, 0 at first, when no zone id matches.
     */
    private int selectedZoneIndex = 0;
    private Subscriber subscriber;
    private ContentInfoAdapter contentAdapter;
    private ComparissionGainAdapter gainAdapter;
    private ComparissionLossAdapter lossAdapter;
    /**
     * The selected-scheme strings below start empty. They are copied from filteredSchemes on each
     * scheme selection and read by the broadcaster and submit buttons.
     */
    private String selectedSchemeId = "";
    private String selectedPriceWithTax = "";
    private String selectedSchemeName = "";
    private String selectedPriceWithoutTax = "";
    private String selectedNcfWithoutTax = "";
    private TradeAppService apiService;
    private ProgressDialog progressDialog;
    private List<String> schemeNames;
    /**
     * Position of the subscriber's current scheme within filteredSchemes. It falls back to 0 when
     * the probe in fetchDrcSchemes finds no match.
     */
    private int selectedSchemeIndex = 0;
    /**
     * showErrorDialog creates this dialog on first use and reuses it on later calls.
     */
    private Dialog schemeDialog;
    private ArrayAdapter zoneAdapter;
    private List<in.evrolor.Model.GetPackageWiseChannelsGainLoss.Result> gainLossResults;
    private String schemeChoices;
    /**
     * Host activity, cast in onCreate. The cast throws ClassCastException if the fragment is
     * attached to any other activity type.
     */
    private PackChangeRequestActivity packActivity;
    private List<Channel> allGainChannels;
    private List<Channel> allLossChannels;
    /**
     * Full content list handed to the filter screen. fetchDrcSchemes also seeds it from
     * contentChannels, but only while it is still empty.
     */
    private List<Channel> allContentChannels;
    private List<in.evrolor.Model.GetAllPackagewiseChannels.Result> packageChannelResults;
    private View rootView;
    private NetworkChangeReceiver networkReceiver;
    /**
     * Created lazily by DialogHelper2.buildInternetDialog and reused. It is dismissed when a
     * connectivity check succeeds or the receiver reports 1.
     */
    private AlertDialog connectionDialog = null;
    private DialogHelper2 networkHelper;
    /**
     * The last parsed scheme response, kept so its ResultDesc can be shown when the response
     * parsed but carried no result list.
     */
    private GetAllDRCApplicableSchemes schemeResponse;
    private Unbinder unbinder;

    /**
     * Loads the schemes for one zone and fills the scheme spinner; the zone spinner's listener is
     * the only caller. The request carries the subscriber's ids, the stored user id, the pay term
     * ("0" when missing or empty) and fixed tags, and DialogHelper2 encrypts it. The progress
     * dialog is dismissed on failure and on each branch that has a body or error body to report.
     */
    private void fetchDrcSchemes(int zoneId) {
        DRCRequest DrcRequest = new DRCRequest();
        if (subscriber.getIsHDSubs()) {
            isHdSubscriber = 1;
        } else {
            isHdSubscriber = 0;
        }

        DrcRequest.setSMSID(NullSafe.nullToZero(String.valueOf(subscriber.getSmsId())));
        DrcRequest.setUserID(NullSafe.nullToZero(String.valueOf(PreferenceReader.getStoredInt(packActivity))));
        DrcRequest.setSource("MT");
        DrcRequest.setSchemeID(subscriber.getSchemeCode());
        if (subscriber.getPayterm() != null && !subscriber.getPayterm().isEmpty())
            DrcRequest.setPayTermID(subscriber.getPayterm());
        else
            DrcRequest.setPayTermID("0");
        DrcRequest.setZoneID(String.valueOf(zoneId));
        DrcRequest.setSchemeType("FTA");
        DrcRequest.setMiscFlag("");
        DrcRequest.setOfferID(String.valueOf(subscriber.getOfferId()));
        DrcRequest.setProcessID("10");
        DrcRequest.setRenewalProcessType("10");
        Gson objectMapper = new Gson();
        String JsonRequest = objectMapper.toJson(DrcRequest);
        // The JSON is encrypted into an EncodedRequestt before it is sent. The reply comes back as
        // an encrypted string that decryptString turns back into JSON.
        EncodedRequestt encodedRequest = networkHelper.encryptRequest(JsonRequest);
        // Creates a fresh service and stores it in apiService, which the following
        // fetchPackagewiseChannels call reuses.
        apiService = ApiClientFactory.createSvcClient().create(TradeAppService.class);

        ApiCall<String> call = apiService.getAllDrcApplicableSchemes(encodedRequest);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // The callback does nothing once the activity is gone or finishing or the fragment
                // is detached. getString and the dialogs need an attached fragment with a live
                // context.
                if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                    progressDialog.dismiss();
                    if (t.getLocalizedMessage() != null && !t.getLocalizedMessage().isEmpty()) {
                        networkHelper.showDialogOnly(t.getLocalizedMessage());
                    } else {
                        networkHelper.showDialogOnly(getString(in.evrolor.activity.R.string.unable_to_procees));
                    }

                }

            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                    // Schemes from an earlier zone are dropped before the new ones are added, so
                    // the spinner reflects only this zone's response.
                    allSchemes.clear();
                    filteredSchemes = new ArrayList<>();
                    schemeNames.clear();
                    if (response.isSuccessful()) {
                        // The body is decrypted before Gson parses it, using the same Gson
                        // instance that built the request.
                        String decryptedData = networkHelper.decryptString(response.body());
                        schemeResponse = objectMapper.fromJson(decryptedData, GetAllDRCApplicableSchemes.class);

                        if (schemeResponse != null && schemeResponse.getResult() != null) {

                            allSchemes.addAll(schemeResponse.getResult());
                            // Keeps the first scheme for each name and drops later ones with the
                            // same name, in response order. For names X, Y, X the spinner gets the
                            // first X and then Y, and schemeNames ends as [X, Y].
                            for (int i = 0; i < allSchemes.size(); i++) {
                                if (!schemeNames.contains(allSchemes.get(i).getSchemeName())) {
                                    schemeNames.add(allSchemes.get(i).getSchemeName());
                                    filteredSchemes.add(allSchemes.get(i));
                                }


                            }

                            // An empty result list skips the spinner setup and opens the "No pack
                            // Available" dialog, whose OK button leaves this screen.
                            if (!schemeResponse.getResult().isEmpty()) {
                                SchemeSpinnerAdapter schemeSpinnerAdapter = new SchemeSpinnerAdapter(packActivity, in.evrolor.activity.R.layout.simple_spinner_item_bold, filteredSchemes);
                                schemeSpinnerAdapter.setDropDownViewResource(in.evrolor.activity.R.layout.twoline_spinner_item_bold);
                                mSpinner_FtaPackage.setAdapter(schemeSpinnerAdapter);
                                progressDialog.dismiss();

                                // When getFTA() is 1 the spinner is made non-clickable, so the
                                // user can't switch schemes.
                                if (subscriber.getFTA() == 1) {
                                    mSpinner_FtaPackage.setClickable(false);

                                } else {
                                    mSpinner_FtaPackage.setClickable(true);

                                }

                                // Each selection copies the scheme's fields into the selected*
                                // fields and the static AppConstants fields, then reloads the
                                // channel list for that scheme.
                                mSpinner_FtaPackage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                        selectedSchemeId = String.valueOf(filteredSchemes.get(position).getSchemeID());
                                        selectedPriceWithTax = String.valueOf(filteredSchemes.get(position).getPriceWithTax());
                                        selectedSchemeName = String.valueOf(filteredSchemes.get(position).getSchemeName());
                                        selectedPriceWithoutTax = String.valueOf(filteredSchemes.get(position).getPriceWithoutTax());
                                        schemeChoices = String.valueOf(filteredSchemes.get(position).getOfferSchemeID());
                                        // AppConstants fields are static, so the chosen ids become
                                        // visible outside this fragment.
                                        AppConstants.schemeId = selectedSchemeId;
                                        AppConstants.virtualSchemeId = NullSafe.emptyToZero(filteredSchemes.get(position).getVirtualSchemeID());
                                        selectedNcfWithoutTax = String.valueOf(filteredSchemes.get(position).getNCFWithoutTax());

                                        fetchPackagewiseChannels();


                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });
                                // This probe carries only the subscriber's scheme code. contains
                                // and indexOf find a match through Result.equals, so the match
                                // rule is whatever that method compares.
                                in.evrolor.Model.GetAllDRCApplicableSchemes.Result selectedScheme = new in.evrolor.Model.GetAllDRCApplicableSchemes.Result();
                                selectedScheme.setSchemeID(subscriber.getSchemeCode());

                                selectedSchemeIndex = 0; // Default to 0 if no match is found
                                if (!schemeResponse.getResult().isEmpty()) {
                                    if (filteredSchemes.contains(selectedScheme)) {
                                        selectedSchemeIndex = filteredSchemes.indexOf(selectedScheme);

                                    }
                                }

                                // Passing false only skips the animation. The spinner reports the
                                // new selection to the listener above once it lays out, which
                                // starts the channel load for the default scheme.
                                mSpinner_FtaPackage.setSelection(selectedSchemeIndex, false);

                                // The fields are also filled directly, so they hold the default
                                // scheme's values before the listener runs.
                                selectedSchemeId = String.valueOf(filteredSchemes.get(selectedSchemeIndex).getSchemeID());
                                selectedPriceWithTax = String.valueOf(filteredSchemes.get(selectedSchemeIndex).getPriceWithTax());
                                selectedPriceWithoutTax = String.valueOf(filteredSchemes.get(selectedSchemeIndex).getPriceWithoutTax());
                                selectedNcfWithoutTax = String.valueOf(filteredSchemes.get(selectedSchemeIndex).getNCFWithoutTax());
                                schemeChoices = String.valueOf(filteredSchemes.get(selectedSchemeIndex).getOfferSchemeID());
                                AppConstants.schemeId = selectedSchemeId;
                                AppConstants.virtualSchemeId = NullSafe.emptyToZero(filteredSchemes.get(selectedSchemeIndex).getVirtualSchemeID());

                            } else {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }

                                showErrorDialog(packActivity, "No pack Available");
                            }
                        } else if (response.body() != null) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // Reached when the response was successful but parsed to no result
                            // list; its ResultDesc is shown. If parsing produced null, only the
                            // progress dialog is closed.
                            if (schemeResponse != null && networkHelper != null) {
                                networkHelper.showDialogOnly(schemeResponse.getResultDesc());
                            }

                        }
                    } else {
                        // With an unsuccessful status, the generic message is shown only when a
                        // body or an error body exists.
                        if (response.body() != null || response.errorBody() != null) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            if (networkHelper != null) {
                                networkHelper.showDialogOnly(getString(in.evrolor.activity.R.string.unable_to_procees));
                            }
                        }


                    }

                    // Runs after the spinner is set up but before its listener fires.
                    // contentChannels therefore still holds any earlier channel load, and it is
                    // copied only while the fragment is visible and the full list is empty.
                    if (isVisible() && allContentChannels.isEmpty())
                        allContentChannels.addAll(contentChannels);


                }
            }
        });
    }

    /**
     * Loads the channels for selectedSchemeId and rebuilds the content grid. It calls through
     * apiService, so onCreateView or fetchDrcSchemes must have set it first. The request carries
     * one placeholder package with id and type "0", and it sends the subscriber's getSt2Flag value
     * as the area id.
     */
    private void fetchPackagewiseChannels() {
        // Returns before the progress dialog is shown when the host activity is missing or
        // finishing.
        if (packActivity == null || packActivity.isFinishing())
            return;

        progressDialog.show();

        PackagewiseChannelRequest request = new PackagewiseChannelRequest();
        request.setSMSID(String.valueOf(subscriber.getSmsId()));
        request.setAreaID(String.valueOf(subscriber.getSt2Flag()));
        request.setSchemeID(selectedSchemeId);

        List<Packages> packageList = new ArrayList<>();
        Packages packages = new Packages();
        packages.setPackageId("0");
        packages.setPackageType("0");
        packageList.add(packages);
        request.setmList(packageList);

        Gson mapper = new Gson();
        String jsonRequest = mapper.toJson(request);
        EncodedRequestt encodedRequest = networkHelper.encryptRequest(jsonRequest);

        ApiCall<String> call = apiService.getAllPackagewiseChannelsV1(encodedRequest);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Unlike the other failure callbacks, this one also requires networkHelper before
                // it dismisses anything.
                if (getActivity() == null || getActivity().isFinishing() || !isAdded() || networkHelper == null) {
                    return;
                }
                progressDialog.dismiss();
                if (t.getLocalizedMessage() != null && !t.getLocalizedMessage().isEmpty()) {
                    networkHelper.showDialogOnly(t.getLocalizedMessage());
                } else {
                    networkHelper.showDialogOnly(getString(in.evrolor.activity.R.string.unable_to_procees));
                }
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                    return;
                }
                // Both lists are cleared before the response is checked, so a failed or empty load
                // leaves contentChannels and packageChannelResults empty.
                contentChannels.clear();
                packageChannelResults.clear();
                // This branch needs both a successful status and a non-null body; anything else
                // falls to the error branch below.
                if (response.body() != null && response.isSuccessful()) {
                    String decryptedData = networkHelper.decryptString(response.body());
                    GetAllPackagewiseChannels channelsResponse = mapper.fromJson(decryptedData, GetAllPackagewiseChannels.class);
                    // A missing or empty result list counts as a failure and shows the generic
                    // message.
                    if (channelsResponse == null || channelsResponse.getResult() == null || channelsResponse.getResult().isEmpty()) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        networkHelper.showDialogOnly(getString(in.evrolor.activity.R.string.unable_to_procees));
                        return;
                    }

                    packageChannelResults.addAll(channelsResponse.getResult());
                    // Each result's nested channel becomes a flat Channel whose category is the
                    // genre name. Channel.equals decides duplicates, and each is kept once, in
                    // response order.
                    for (int i = 0; i < packageChannelResults.size(); i++) {
                        Channel channel = new Channel();
                        channel.setChannelName(packageChannelResults.get(i).getChannel().getChannelName());
                        channel.setChannelType(packageChannelResults.get(i).getChannel().getChannelType());
                        channel.setChannelID(packageChannelResults.get(i).getChannel().getChannelID());
                        channel.setChannelType(packageChannelResults.get(i).getChannel().getChannelType());
                        channel.setChannelCategory(packageChannelResults.get(i).getChannel().getGenre().getGenreName());


                        if (!contentChannels.contains(channel)) {
                            contentChannels.add(channel);
                        }
                    }

                    if (!contentChannels.isEmpty()) {
                        // Sorts by name with String.compareTo, which is case-sensitive. "Zee"
                        // comes before "abc" because uppercase letters have lower code points.
                        Collections.sort(contentChannels, new Comparator<Channel>() {
                            public int compare(Channel obj1, Channel obj2) {
                                return obj1.getChannelName().compareTo(obj2.getChannelName());
                            }
                        });

                        // The count text is kept current even though the label stays hidden.
                        if (mTextView_ContentInfoTotal != null) {
                            mTextView_ContentInfoTotal.setText(String.format("(%d)", contentChannels.size()));
                            mTextView_ContentInfoTotal.setVisibility(View.GONE);
                        }

                        // allContentChannels is refilled here on each load. It is the full list
                        // handed to the filter screen.
                        allContentChannels.clear();
                        allContentChannels.addAll(contentChannels);
                        // refreshChannelLists dismisses the progress dialog shown at the start of
                        // this method.
                        refreshChannelLists();
                    }

                } else if (networkHelper != null) {
                    // Any exception while decoding the error body is printed, shows the generic
                    // message and ends the callback, with the progress dialog already dismissed.
                    progressDialog.dismiss();
                    try {
                        String decryptedData = networkHelper.decryptString(response.body());
                        GetAllPackagewiseChannels channelsResponse = mapper.fromJson(decryptedData, GetAllPackagewiseChannels.class);
                        if (channelsResponse != null && channelsResponse.getResult() != null
                                && channelsResponse.getResult().isEmpty()) {
                            networkHelper.showDialogOnly(getString(in.evrolor.activity.R.string.data_not_available));
                        } else {
                            networkHelper.showDialogOnly(getString(in.evrolor.activity.R.string.unable_to_procees));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        networkHelper.showDialogOnly(getString(in.evrolor.activity.R.string.unable_to_procees));
                        return;
                    }


                }
            }
        });
    }

    /**
     * Loads the language zones and fills the zone spinner with the subscriber's zone preselected;
     * onCreateView calls it only when connected. The progress dialog is dismissed here when the
     * call fails, the status is unsuccessful, or no zones come back. Otherwise it stays up for the
     * scheme load that the zone selection starts.
     */
    private void fetchZones() {
        progressDialog.show();

        GetZonesInfoRequest zonesInfoRequest = new GetZonesInfoRequest();
        zonesInfoRequest.setSource("MT");
        zonesInfoRequest.setBizOperationID(NullSafe.nullToZero(String.valueOf(subscriber.getBizOperationType())));
        zonesInfoRequest.setST2Flag(NullSafe.nullToZero(String.valueOf(subscriber.getSt2Flag())));
        zonesInfoRequest.setProcessID("10");
        zonesInfoRequest.setRenewalProcessType("10");
        zonesInfoRequest.setZoneCode(NullSafe.nullToZero(String.valueOf(subscriber.getLangZoneId())));

        Gson mapper = new Gson();
        String JsonRequest = mapper.toJson(zonesInfoRequest);

        EncodedRequestt encodedRequest = networkHelper.encryptRequest(JsonRequest);


        ApiCall<String> call = apiService.getZonesInfo(encodedRequest);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (getActivity() == null || getActivity().isFinishing() || !isAdded())
                    return;
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (networkHelper != null) {
                    networkHelper.showDialogOnly(t.getLocalizedMessage());
                }

            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (getActivity() == null || getActivity().isFinishing() || !isAdded())
                    return;

                if (response.isSuccessful()) {
                    String decryptedData = networkHelper.decryptString(response.body());
                    Zone zonesInfo = mapper.fromJson(decryptedData, Zone.class);

                    // zones is replaced only when a result list is present, so a null result keeps
                    // any earlier list.
                    if (zonesInfo != null && zonesInfo.getResult() != null) {
                        zones = zonesInfo.getResult();
                    }

                    if ((zones == null || zones.isEmpty()) && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    if (zones != null && !zones.isEmpty() && packActivity != null) {
                        // A fresh adapter of zone names. Its positions match the zones list, which
                        // the listener's pos lookup depends on.
                        zoneAdapter = new ArrayAdapter<>(packActivity, in.evrolor.activity.R.layout.simple_spinner_item_bold);
                        zoneAdapter.setDropDownViewResource(in.evrolor.activity.R.layout.twoline_spinner_item_bold);

                        if (zones != null && zones.size() > 0) {
                            // Adds each zone name in order and records the last index whose id
                            // equals the subscriber's language zone id.
                            for (int i = 0; i < zones.size(); i++) {
                                zoneAdapter.add(zones.get(i).getZoneName());
                                if (zones.get(i).getZoneID() == subscriber.getLangZoneId()) {
                                    selectedZoneIndex = i;
                                }
                            }

                            // An exception while wiring the spinner is printed, and the remaining
                            // steps, including the default selection below, are skipped.
                            try {
                                mSpinner_Language.setAdapter(zoneAdapter);
                                // When getFTA() is 1 the zone can't be changed from the spinner.
                                if (subscriber.getFTA() == 1) {
                                    mSpinner_Language.setClickable(false);
                                } else {
                                    mSpinner_Language.setClickable(true);
                                }
                                // On each zone choice the zone id goes into AppConstants and onto
                                // the subscriber, and the schemes for that zone are loaded if
                                // connected. Offline, the shared internet dialog is shown instead,
                                // or a toast when no helper exists.
                                mSpinner_Language.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {

                                        AppConstants.langZoneId = zones.get(pos).getZoneID();
                                        subscriber.setLangZoneId(zones.get(pos).getZoneID());
                                        if (networkHelper != null && networkHelper.isConnected()) {
                                            if (connectionDialog != null && connectionDialog.isShowing()) {
                                                connectionDialog.dismiss();
                                            }
                                            fetchDrcSchemes(zones.get(pos).getZoneID());
                                        } else {
                                            if (networkHelper != null) {
                                                if (connectionDialog == null) {
                                                    connectionDialog = networkHelper.buildInternetDialog();
                                                }
                                                if (connectionDialog != null && !connectionDialog.isShowing()) {
                                                    connectionDialog.show();
                                                }
                                            } else {
                                                Toast.makeText(packActivity, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });

                                // The spinner reports this initial selection to the listener after
                                // layout, and that is how fetchDrcSchemes is first called.
                                mSpinner_Language.setSelection(selectedZoneIndex, false);
                                // The ids are set here too, so they hold the default zone before
                                // the listener fires.
                                AppConstants.langZoneId = zones.get(selectedZoneIndex).getZoneID();
                                subscriber.setLangZoneId(zones.get(selectedZoneIndex).getZoneID());
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }

                        }
                    }


                } else {
                    if (getActivity() == null || getActivity().isFinishing() || !isAdded())
                        return;
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Retrofit leaves body() null for an unsuccessful status, so in that case this
                    // generic message is what the user sees.
                    if (response.body() == null && networkHelper != null) {
                        networkHelper.showDialogOnly(getString(in.evrolor.activity.R.string.unable_to_procees));
                    }
                    if (response.body() != null) {
                        if (networkHelper != null) {
                            try {
                                String decryptedData = networkHelper.decryptString(response.body());
                                JSONObject apiResponse = new JSONObject(decryptedData);
                                String resultDesc = apiResponse.getString("ResultDesc");

                                networkHelper.showDialogOnly(resultDesc);
                            } catch (JSONException e) {

                            }

                        }

                    }

                }
            }
        });


    }

    /**
     * The only value acted on is 1, which hides the offline dialog. Other values are ignored. This
     * fragment is handed to NetworkChangeReceiver in onResume.
     */
    @Override
    public void onIntResult(int val) {
        switch (val) {
            case 1:
                if (connectionDialog != null && connectionDialog.isShowing()) {
                    connectionDialog.dismiss();
                }
                break;
        }
    }

    /**
     * Applies a result from the filter screen. On RESULT_OK, request code 2 replaces lossChannels,
     * 3 replaces gainChannels and 4 replaces contentChannels with the "al" list. Each branch
     * rewrites the count labels and rebuilds one grid: more than 4 channels shows the first 4 with
     * an Expand toggle, 1 to 4 shows them all, and 0 hides the grid and its filter link. Other
     * codes and cancelled results change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                lossChannels = data.getParcelableArrayListExtra("al");

                if (lossChannels.size() == 0) {

                    mTextView_Gain.setText("(" + gainChannels.size() + ")");

                    mTextView_Loss.setText("(0)");

                    mTextView_ContentInfoTotal.setText("(" + contentChannels.size() + ")");

                    mTextView_ContentInfoTotal.setVisibility(View.GONE);
                    mRecyclerView_Cons.setVisibility(View.GONE);
                    mTextView_Filterloss.setVisibility(View.GONE);
                    tv_loss.setVisibility(View.GONE);

                } else {

                    if (lossChannels.size() > 4) {


                        mTextView_Gain.setText("(" + gainChannels.size() + ")");

                        mTextView_Loss.setText("(" + lossChannels.size() + ")");

                        mTextView_ContentInfoTotal.setText("(" + contentChannels.size() + ")");

                        mTextView_ContentInfoTotal.setVisibility(View.GONE);

                        mRecyclerView_Cons.setVisibility(View.VISIBLE);
                        mTextView_Filterloss.setVisibility(View.VISIBLE);
                        tv_loss.setVisibility(View.VISIBLE);
                        tv_loss.setText("Expand");
                        // The "Expand" label and the cap of 4 start the grid collapsed, and
                        // tv_loss toggles it in onClick. For 7 loss channels, 4 show until Expand
                        // is tapped.
                        lossAdapter = new ComparissionLossAdapter(packActivity, lossChannels, lossChannels.size() > 4 ? 4 : lossChannels.size());
                        // The grid has two columns, vertical orientation (1 is RecyclerView's
                        // VERTICAL) and no reversed layout.
                        GridLayoutManager mLayoutManager = new GridLayoutManager(packActivity, 2, 1, false);
                        mRecyclerView_Cons.setLayoutManager(mLayoutManager);
                        mRecyclerView_Cons.invalidate();
                        mRecyclerView_Cons.setAdapter(lossAdapter);
                        mRecyclerView_Cons.setNestedScrollingEnabled(false);
                    } else {
                        mTextView_Gain.setText("(" + gainChannels.size() + ")");

                        mTextView_Loss.setText("(" + lossChannels.size() + ")");

                        mTextView_ContentInfoTotal.setText("(" + contentChannels.size() + ")");

                        mTextView_ContentInfoTotal.setVisibility(View.GONE);

                        mRecyclerView_Cons.setVisibility(View.VISIBLE);
                        mTextView_Filterloss.setVisibility(View.VISIBLE);
                        tv_loss.setVisibility(View.GONE);

                        lossAdapter = new ComparissionLossAdapter(packActivity, lossChannels, lossChannels.size());
                        GridLayoutManager mLayoutManager = new GridLayoutManager(packActivity, 2, 1, false);
                        mRecyclerView_Cons.setLayoutManager(mLayoutManager);
                        mRecyclerView_Cons.invalidate();
                        mRecyclerView_Cons.setAdapter(lossAdapter);
                        mRecyclerView_Cons.setNestedScrollingEnabled(false);

                    }

                }

            }
        } else if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                gainChannels = data.getParcelableArrayListExtra("al");


                // A null list returned for code 3 is treated as empty.
                if ((gainChannels != null ? gainChannels.size() : 0) == 0) {

                    mTextView_Gain.setText("(0)");

                    mTextView_Loss.setText("(" + lossChannels.size() + ")");

                    mTextView_ContentInfoTotal.setText("(" + contentChannels.size() + ")");

                    mTextView_ContentInfoTotal.setVisibility(View.GONE);
                    mRecyclerView_Pros.setVisibility(View.GONE);
                    mTextView_FilterGain.setVisibility(View.GONE);
                    tv_gain.setVisibility(View.GONE);
                } else {
                    if (gainChannels != null && gainChannels.size() > 4) {

                        mTextView_Gain.setText("(" + gainChannels.size() + ")");

                        mTextView_Loss.setText("(" + lossChannels.size() + ")");

                        mTextView_ContentInfoTotal.setText("(" + contentChannels.size() + ")");

                        mTextView_ContentInfoTotal.setVisibility(View.GONE);
                        mRecyclerView_Pros.setVisibility(View.VISIBLE);
                        mRecyclerView_Pros.setVisibility(View.VISIBLE);

                        tv_gain.setVisibility(View.VISIBLE);
                        tv_gain.setText("Expand");
                        gainAdapter = new ComparissionGainAdapter(packActivity, gainChannels, gainChannels.size() > 4 ? 4 : gainChannels.size());
                        GridLayoutManager mLayoutManager = new GridLayoutManager(packActivity, 2, 1, false);
                        mRecyclerView_Pros.setLayoutManager(mLayoutManager);
                        mRecyclerView_Pros.invalidate();
                        mRecyclerView_Pros.setAdapter(gainAdapter);
                        mRecyclerView_Pros.setNestedScrollingEnabled(false);
                    } else if (gainChannels != null) {
                        mTextView_Gain.setText("(" + gainChannels.size() + ")");

                        mTextView_Loss.setText("(" + lossChannels.size() + ")");

                        mTextView_ContentInfoTotal.setText("(" + contentChannels.size() + ")");

                        mTextView_ContentInfoTotal.setVisibility(View.GONE);
                        mRecyclerView_Pros.setVisibility(View.VISIBLE);
                        mTextView_FilterGain.setVisibility(View.VISIBLE);

                        tv_gain.setVisibility(View.GONE);
                        gainAdapter = new ComparissionGainAdapter(packActivity, gainChannels, gainChannels.size());
                        GridLayoutManager mLayoutManager = new GridLayoutManager(packActivity, 2, 1, false);
                        mRecyclerView_Pros.setLayoutManager(mLayoutManager);
                        mRecyclerView_Pros.invalidate();
                        mRecyclerView_Pros.setAdapter(gainAdapter);
                        mRecyclerView_Pros.setNestedScrollingEnabled(false);

                    }
                }
            }
        } else if (requestCode == 4) {
            if (resultCode == Activity.RESULT_OK) {
                // This returned object becomes the live content list, so search and View All work
                // on the filtered channels from here on.
                contentChannels = data.getParcelableArrayListExtra("al");

                if ((contentChannels != null ? contentChannels.size() : 0) == 0) {

                    mTextView_Gain.setText("(" + gainChannels.size() + ")");

                    mTextView_Loss.setText("(" + lossChannels.size() + ")");

                    mTextView_ContentInfoTotal.setText("(0)");
                    mTextView_ContentInfoTotal.setVisibility(View.GONE);
                    mRecyclerView_ContentInfo.setVisibility(View.GONE);
                    mTextView_ViewAll.setVisibility(View.GONE);
                    mTextView_FilterContent.setVisibility(View.GONE);
                } else {
                    // Above 4 the grid opens collapsed. For 6 channels, 4 show and Expand reveals
                    // the other 2.
                    if (contentChannels != null && contentChannels.size() > 4) {


                        mTextView_Gain.setText("(" + gainChannels.size() + ")");

                        mTextView_Loss.setText("(" + lossChannels.size() + ")");

                        mTextView_ContentInfoTotal.setText("(" + contentChannels.size() + ")");
                        mRecyclerView_ContentInfo.setVisibility(View.VISIBLE);
                        mTextView_ViewAll.setText("Expand");
                        mTextView_ViewAll.setVisibility(View.VISIBLE);
                        contentAdapter = new ContentInfoAdapter(packActivity, contentChannels, contentChannels.size() > 4 ? 4 : contentChannels.size(), this);
                        GridLayoutManager mLayoutManager = new GridLayoutManager(packActivity, 2, 1, false);
                        mRecyclerView_ContentInfo.setLayoutManager(mLayoutManager);
                        mRecyclerView_ContentInfo.invalidate();
                        mRecyclerView_ContentInfo.setAdapter(contentAdapter);
                        mRecyclerView_ContentInfo.setNestedScrollingEnabled(false);
                    } else if (contentChannels != null) {
                        mTextView_Gain.setText("(" + gainChannels.size() + ")");

                        mTextView_Loss.setText("(" + lossChannels.size() + ")");

                        mTextView_ContentInfoTotal.setText("(" + contentChannels.size() + ")");

                        mTextView_ContentInfoTotal.setVisibility(View.GONE);
                        mRecyclerView_ContentInfo.setVisibility(View.VISIBLE);

                        mTextView_ViewAll.setVisibility(View.GONE);
                        // Here the size is 4 or fewer, so the cap passes the full size.
                        contentAdapter = new ContentInfoAdapter(packActivity, contentChannels, contentChannels.size() > 4 ? 4 : contentChannels.size(), this);
                        GridLayoutManager mLayoutManager = new GridLayoutManager(packActivity, 2, 1, false);
                        mRecyclerView_ContentInfo.setLayoutManager(mLayoutManager);
                        mRecyclerView_ContentInfo.invalidate();
                        mRecyclerView_ContentInfo.setAdapter(contentAdapter);
                        mRecyclerView_ContentInfo.setNestedScrollingEnabled(false);
                    }
                }
            }
        }
    }

    // Reads the subscriber from the arguments and prepares lists, helper and progress dialog.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity is non-null here because a fragment is attached before onCreate runs.
        packActivity = (PackChangeRequestActivity) getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Callers must supply the subscriber under "data". onCreateView and the loaders read
            // it without null checks.
            subscriber = (Subscriber) bundle.getSerializable("data");
        }

        // The lists are created once here and only cleared, refilled or replaced later. The
        // loaders and click handlers rely on them being non-null.
        allGainChannels = new ArrayList<>();
        gainLossResults = new ArrayList<>();
        lossChannels = new ArrayList<>();
        gainChannels = new ArrayList<>();
        allContentChannels = new ArrayList<>();
        allLossChannels = new ArrayList<>();
        contentChannels = new ArrayList<>();
        packageChannelResults = new ArrayList<>();
        schemeNames = new ArrayList<>();
        allSchemes = new ArrayList<>();

        networkHelper = new DialogHelper2(packActivity);
        progressDialog = new ProgressDialog(packActivity);
        progressDialog.setMessage("Loading...");
        // Back and outside touches can't cancel it, so it closes only through the dismiss calls in
        // the loaders, refreshChannelLists and onResume.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Inflates and binds the layout and configures the host toolbar for this step. It then creates
     * the API service and starts the zone load when connected, or shows the internet dialog
     * otherwise.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(in.evrolor.activity.R.layout.fragment_pack_change_fta, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // With screen control 2 the back button is hidden as well; in the other mode it is shown.
        // Only the other branch null-checks the toolbar views.
        if (packActivity != null && subscriber.getHideShowScreenControl() == 2) {
            packActivity.mToolNext.setVisibility(View.GONE);
            packActivity.mTextView_ToolBarTitle.setVisibility(View.VISIBLE);
            packActivity.mTextView_ToolBarTitle.setText(packActivity.getString(in.evrolor.activity.R.string.FTA));
            packActivity.mToolBack.setVisibility(View.GONE);
        } else {
            if (packActivity != null) {
                if (packActivity.mToolBack != null) {
                    packActivity.mToolBack.setVisibility(View.VISIBLE);
                }

                if (packActivity.mToolNext != null) {
                    packActivity.mToolNext.setVisibility(View.GONE);
                }

                if (packActivity.mTextView_ToolBarTitle != null) {
                    packActivity.mTextView_ToolBarTitle.setVisibility(View.VISIBLE);
                    packActivity.mTextView_ToolBarTitle.setText(packActivity.getString(in.evrolor.activity.R.string.FTA));
                }
            }


        }

        // Must be set before fetchZones, which calls through apiService.
        apiService = ApiClientFactory.createSvcClient().create(TradeAppService.class);

        if (networkHelper != null && networkHelper.isConnected()) {
            if (connectionDialog != null && connectionDialog.isShowing()) {
                connectionDialog.dismiss();
            }
            fetchZones();
        } else {
            if (networkHelper != null) {
                if (connectionDialog == null) {
                    connectionDialog = networkHelper.buildInternetDialog();
                }
                if (connectionDialog != null && !connectionDialog.isShowing()) {
                    connectionDialog.show();
                }
            } else {
                Toast.makeText(packActivity, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
            }
        }

        // The submit button and the View All toggle start hidden. refreshChannelLists shows View
        // All when more than 4 content channels load.
        mButton_Submit.setVisibility(View.GONE);
        mTextView_ViewAll.setVisibility(View.GONE);

        mSearchView.setOnQueryTextListener(this);

        return rootView;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    /**
     * Dismisses the progress dialog and rebuilds the three grids from contentChannels,
     * gainChannels and lossChannels. Content shows its toggle above 4 channels. Gain and loss show
     * theirs above 2 but still cap the collapsed view at 4, so with 3 gain channels Expand appears
     * while all 3 are already visible. Each grid gets a new adapter and layout manager instead of
     * an in-place update.
     */
    public void refreshChannelLists() {
        // Returns before touching any view when the host activity is missing or finishing.
        if (getActivity() == null || getActivity().isFinishing()) return;

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if (contentChannels.size() == 0) {
            mRecyclerView_ContentInfo.setVisibility(View.GONE);
            mTextView_ViewAll.setVisibility(View.GONE);
            mTextView_FilterContent.setVisibility(View.GONE);
        } else if (contentChannels.size() > 4) {
            mRecyclerView_ContentInfo.setVisibility(View.VISIBLE);
            mTextView_ViewAll.setVisibility(View.VISIBLE);
            mTextView_ViewAll.setText("Expand");

            // This branch starts collapsed to 4 channels, and View All expands it.
            contentAdapter = new ContentInfoAdapter(packActivity, contentChannels, 4, this);
            GridLayoutManager mLayoutManager = new GridLayoutManager(packActivity, 2, 1, false);
            mRecyclerView_ContentInfo.setLayoutManager(mLayoutManager);
            mRecyclerView_ContentInfo.invalidate();
            mRecyclerView_ContentInfo.setAdapter(contentAdapter);
            mRecyclerView_ContentInfo.setNestedScrollingEnabled(false);
        } else {
            mRecyclerView_ContentInfo.setVisibility(View.VISIBLE);
            mTextView_ViewAll.setVisibility(View.GONE);

            contentAdapter = new ContentInfoAdapter(packActivity, contentChannels, contentChannels.size(), this);
            GridLayoutManager mLayoutManager = new GridLayoutManager(packActivity, 2, 1, false);
            mRecyclerView_ContentInfo.setLayoutManager(mLayoutManager);
            mRecyclerView_ContentInfo.invalidate();
            mRecyclerView_ContentInfo.setAdapter(contentAdapter);
            mRecyclerView_ContentInfo.setNestedScrollingEnabled(false);
        }


        // The gain section is made visible first and hidden again below when its list is empty.
        // The loss section follows the same pattern.
        mRecyclerView_Pros.setVisibility(View.VISIBLE);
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
            gainAdapter = new ComparissionGainAdapter(packActivity, gainChannels, gainChannels.size() > 4 ? 4 : gainChannels.size());
            GridLayoutManager mLayoutManager = new GridLayoutManager(packActivity, 2, 1, false);
            mRecyclerView_Pros.setLayoutManager(mLayoutManager);
            mRecyclerView_Pros.invalidate();
            mRecyclerView_Pros.setAdapter(gainAdapter);
            mRecyclerView_Pros.setNestedScrollingEnabled(false);

        } else {
            mRecyclerView_Pros.setVisibility(View.VISIBLE);
            mTextView_FilterGain.setVisibility(View.GONE);
            tv_gain.setVisibility(View.GONE);
            gainAdapter = new ComparissionGainAdapter(packActivity, gainChannels, gainChannels.size());
            GridLayoutManager mLayoutManager = new GridLayoutManager(packActivity, 2, 1, false);
            mRecyclerView_Pros.setLayoutManager(mLayoutManager);
            mRecyclerView_Pros.invalidate();
            mRecyclerView_Pros.setAdapter(gainAdapter);
            mRecyclerView_Pros.setNestedScrollingEnabled(false);
        }


        mRecyclerView_Cons.setVisibility(View.VISIBLE);

        if (lossChannels.size() == 0) {

            mRecyclerView_Cons.setVisibility(View.GONE);
            mTextView_Filterloss.setVisibility(View.GONE);
            tv_loss.setVisibility(View.GONE);
        } else if (lossChannels.size() > 2) {
            mRecyclerView_Cons.setVisibility(View.VISIBLE);
            mTextView_Filterloss.setVisibility(View.VISIBLE);
            tv_loss.setVisibility(View.VISIBLE);
            tv_loss.setText("Expand");
            lossAdapter = new ComparissionLossAdapter(packActivity, lossChannels, lossChannels.size() > 4 ? 4 : lossChannels.size());
            GridLayoutManager mLayoutManager = new GridLayoutManager(packActivity, 2, 1, false);
            mRecyclerView_Cons.setLayoutManager(mLayoutManager);
            mRecyclerView_Cons.invalidate();
            mRecyclerView_Cons.setAdapter(lossAdapter);
            mRecyclerView_Cons.setNestedScrollingEnabled(false);
        } else {
            mRecyclerView_Cons.setVisibility(View.VISIBLE);
            mTextView_Filterloss.setVisibility(View.GONE);
            tv_loss.setVisibility(View.GONE);
            lossAdapter = new ComparissionLossAdapter(packActivity, lossChannels, lossChannels.size());
            GridLayoutManager mLayoutManager = new GridLayoutManager(packActivity, 2, 1, false);
            mRecyclerView_Cons.setLayoutManager(mLayoutManager);
            mRecyclerView_Cons.invalidate();
            mRecyclerView_Cons.setAdapter(lossAdapter);
            mRecyclerView_Cons.setNestedScrollingEnabled(false);
        }


    }


    /**
     * Shows a non-cancelable message dialog whose OK button leaves this screen. With screen
     * control 2 it opens BaseDashboardActivity; otherwise it triggers the activity's back
     * handling. The Dialog object is reused, so each call replaces its content view and OK
     * listener. The context argument matters only on the first call, when the dialog is created.
     */
    public void showErrorDialog(Context context, String message) {
        if (schemeDialog == null) {
            schemeDialog = new Dialog(context);
        }
        schemeDialog.setCancelable(false);
        schemeDialog.setCanceledOnTouchOutside(false);
        schemeDialog.setContentView(in.evrolor.activity.R.layout.custom_dialog_show);
        TextView tv_dialog = schemeDialog.findViewById(in.evrolor.activity.R.id.tv_dialog);
        tv_dialog.setText(message);
        Button ok = schemeDialog.findViewById(in.evrolor.activity.R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (schemeDialog != null && schemeDialog.isShowing()) {
                    schemeDialog.dismiss();
                }

                if (subscriber.getHideShowScreenControl() == 2) {
                    Intent i = new Intent(packActivity, BaseDashboardActivity.class);
                    packActivity.startActivity(i);
                } else {
                    packActivity.onBackPressed();
                }

            }
        });

        // Shown only when getContext() returns non-null and the dialog is not already up.
        if (getContext() != null && !schemeDialog.isShowing()) {
            schemeDialog.show();
        }
    }

    // Stops listening for connectivity changes.
    @Override
    public void onPause() {
        super.onPause();
        // This throws IllegalArgumentException if the receiver was never registered, so onResume must
        // have run with a non-null packActivity.
        packActivity.unregisterReceiver(networkReceiver);

    }

    // Listens for connectivity changes and shows the offline dialog when there is no connection.
    @Override
    public void onResume() {
        super.onResume();
        // Each resume creates a new receiver, and onPause unregisters that same instance.
        networkReceiver = new NetworkChangeReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        if (packActivity != null) {
            // From Android 13 (TIRAMISU) registration takes an explicit export flag; earlier
            // versions use the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                packActivity.registerReceiver(networkReceiver, filter, Context.RECEIVER_EXPORTED);

            } else {

                packActivity.registerReceiver(networkReceiver, filter);
            }

            // Any loading dialog still open on return is closed here, even if a request is still
            // in flight.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        // Connectivity is checked directly, so the offline dialog can appear on resume without
        // waiting for a broadcast.
        if (networkHelper != null && networkHelper.isConnected()) {
            if (connectionDialog != null && connectionDialog.isShowing()) {
                connectionDialog.dismiss();
            }
        } else {
            if (networkHelper != null) {
                if (connectionDialog == null) {
                    connectionDialog = networkHelper.buildInternetDialog();
                }
                if (connectionDialog != null && !connectionDialog.isShowing()) {
                    connectionDialog.show();
                }
            } else {
                Toast.makeText(packActivity, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick({in.evrolor.activity.R.id.filter_loss, in.evrolor.activity.R.id.filter_gain, in.evrolor.activity.R.id.filter_content,
            in.evrolor.activity.R.id.tv_gain, in.evrolor.activity.R.id.tv_loss, in.evrolor.activity.R.id.tv_ViewAll,
            in.evrolor.activity.R.id.btn_broadcaster, in.evrolor.activity.R.id.btn_submit})
    @Override
    public void onClick(View v) {
        Intent intent;

        switch (v.getId()) {
            case in.evrolor.activity.R.id.filter_loss:
                intent = new Intent(packActivity, FilterScreenGeneric.class);
                // An empty current list is first refilled from the full list, so the filter screen
                // starts with everything selected rather than nothing.
                if (lossChannels.size() < 1) {
                    lossChannels.addAll(allLossChannels);
                }
                intent.putParcelableArrayListExtra("al", (ArrayList<? extends Parcelable>) allLossChannels);
                intent.putParcelableArrayListExtra("PrevFilteredAl", (ArrayList<? extends Parcelable>) lossChannels);
                startActivityForResult(intent, 2);
                break;
            case in.evrolor.activity.R.id.filter_gain:
                intent = new Intent(packActivity, FilterScreenGeneric.class);
                if (gainChannels.size() < 1) {
                    gainChannels.addAll(allGainChannels);
                }
                intent.putParcelableArrayListExtra("al", (ArrayList<? extends Parcelable>) allGainChannels);
                intent.putParcelableArrayListExtra("PrevFilteredAl", (ArrayList<? extends Parcelable>) gainChannels);
                startActivityForResult(intent, 3);
                break;
            case in.evrolor.activity.R.id.filter_content:
                intent = new Intent(packActivity, FilterScreenGeneric.class);
                if (contentChannels.size() < 1) {
                    contentChannels.addAll(allContentChannels);
                }
                intent.putParcelableArrayListExtra("al", (ArrayList<? extends Parcelable>) allContentChannels);
                intent.putParcelableArrayListExtra("PrevFilteredAl", (ArrayList<? extends Parcelable>) contentChannels);
                startActivityForResult(intent, 4);
                break;
            case in.evrolor.activity.R.id.tv_gain:
                // "Expand" shows every gain channel and relabels the toggle "Less". "Less" returns
                // to at most 4.
                if (tv_gain.getText().toString().equals("Expand")) {
                    tv_gain.setText("Less");
                    gainAdapter = new ComparissionGainAdapter(packActivity, gainChannels, gainChannels.size());
                    GridLayoutManager mLayoutManager = new GridLayoutManager(packActivity, 2, 1, false);
                    mRecyclerView_Pros.setLayoutManager(mLayoutManager);
                    mRecyclerView_Pros.invalidate();
                    mRecyclerView_Pros.setAdapter(gainAdapter);
                    mRecyclerView_Pros.setNestedScrollingEnabled(false);

                } else {
                    tv_gain.setText("Expand");
                    gainAdapter = new ComparissionGainAdapter(packActivity, gainChannels, gainChannels.size() > 4 ? 4 : gainChannels.size());
                    GridLayoutManager mLayoutManager = new GridLayoutManager(packActivity, 2, 1, false);
                    mRecyclerView_Pros.setLayoutManager(mLayoutManager);
                    mRecyclerView_Pros.invalidate();
                    mRecyclerView_Pros.setAdapter(gainAdapter);
                    mRecyclerView_Pros.setNestedScrollingEnabled(false);
                }
                break;
            case in.evrolor.activity.R.id.tv_loss:
                try {
                    if (tv_loss.getText().toString().equals("Expand")) {
                        tv_loss.setText("Less");
                        lossAdapter = new ComparissionLossAdapter(packActivity, lossChannels, lossChannels.size());
                        GridLayoutManager mLayoutManager = new GridLayoutManager(packActivity, 2, 1, false);
                        mRecyclerView_Cons.setLayoutManager(mLayoutManager);
                        mRecyclerView_Cons.invalidate();
                        mRecyclerView_Cons.setAdapter(lossAdapter);
                        mRecyclerView_Cons.setNestedScrollingEnabled(false);
                    } else {

                        tv_loss.setText("Expand");
                        lossAdapter = new ComparissionLossAdapter(packActivity, lossChannels, lossChannels.size() > 4 ? 4 : lossChannels.size());
                        GridLayoutManager mLayoutManager = new GridLayoutManager(packActivity, 2, 1, false);
                        mRecyclerView_Cons.setLayoutManager(mLayoutManager);
                        mRecyclerView_Cons.invalidate();
                        mRecyclerView_Cons.setAdapter(lossAdapter);
                        mRecyclerView_Cons.setNestedScrollingEnabled(false);
                    }
                } catch (Exception e) {
                }
                break;
            case in.evrolor.activity.R.id.tv_ViewAll:
                // Same toggle for the content grid. The new adapter reads contentChannels, so a
                // search filter in effect is replaced by the unfiltered list.
                if (mTextView_ViewAll.getText().toString().equals("Expand")) {

                    mTextView_ViewAll.setText("Less");
                    contentAdapter = new ContentInfoAdapter(packActivity, contentChannels, contentChannels.size(), this);
                    GridLayoutManager mLayoutManager = new GridLayoutManager(packActivity, 2, 1, false);
                    mRecyclerView_ContentInfo.setLayoutManager(mLayoutManager);
                    mRecyclerView_ContentInfo.invalidate();
                    mRecyclerView_ContentInfo.setAdapter(contentAdapter);
                    mRecyclerView_ContentInfo.setNestedScrollingEnabled(false);
                } else {
                    mTextView_ViewAll.setText("Expand");
                    contentAdapter = new ContentInfoAdapter(packActivity, contentChannels, contentChannels.size() > 4 ? 4 : contentChannels.size(), this);
                    GridLayoutManager mLayoutManager = new GridLayoutManager(packActivity, 2, 1, false);
                    mRecyclerView_ContentInfo.setLayoutManager(mLayoutManager);
                    mRecyclerView_ContentInfo.invalidate();
                    mRecyclerView_ContentInfo.setAdapter(contentAdapter);
                    mRecyclerView_ContentInfo.setNestedScrollingEnabled(false);
                }
                break;
            case in.evrolor.activity.R.id.btn_broadcaster:
                // Hands the step tag and the selected prices to the host; the scheme id and name
                // are sent empty for this step.
                packActivity.onDetailsReady("BroadcasterPackage", "", "", "FP", selectedPriceWithoutTax, selectedNcfWithoutTax);

                break;
            case in.evrolor.activity.R.id.btn_submit:
                // Sends the scheme currently chosen in the spinner, together with its prices, to
                // the host under the "Payment" tag.
                packActivity.onDetailsReady("Payment", selectedSchemeId, selectedSchemeName, "FP", selectedPriceWithoutTax, selectedNcfWithoutTax);
                break;
        }
    }

    /**
     * Filters only the content grid, and does nothing until a content adapter exists and the list
     * is non-empty. An empty query restores the collapsed first 4 and the "Expand" label; any
     * other text goes through the adapter's Filter and hides View All. Returns true to mark the
     * change as handled.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if (contentAdapter != null && contentChannels.size() != 0) {
            if (newText.isEmpty()) {
                // Updates the existing adapter in place instead of building a new one, with the
                // same cap of 4.
                contentAdapter.updateChannels(contentChannels, contentChannels.size() > 4 ? 4 : contentChannels.size());
                mTextView_ViewAll.setVisibility(View.VISIBLE);
                mTextView_ViewAll.setText("Expand");
                mTextView_ContentInfoTotal.setText("(" + contentChannels.size() + ")");
                mTextView_ContentInfoTotal.setVisibility(View.GONE);

            } else {
                contentAdapter.getFilter().filter(newText);
                mTextView_ViewAll.setVisibility(View.GONE);

            }
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        query.isEmpty();
        return false;
    }

    @Override
    public void onCountChanged(int count) {

    }

    /**
     * Spinner adapter over scheme results that shows each scheme's display name in both the closed
     * view and the drop-down rows. Count and items come from the list passed in; fetchDrcSchemes
     * passes filteredSchemes, so spinner positions match that list.
     */
    public static class SchemeSpinnerAdapter extends ArrayAdapter<in.evrolor.Model.GetAllDRCApplicableSchemes.Result> {

        private Context context;
        private List<in.evrolor.Model.GetAllDRCApplicableSchemes.Result> schemes;

        public SchemeSpinnerAdapter(Context context, int textViewResourceId,
                                    List<in.evrolor.Model.GetAllDRCApplicableSchemes.Result> schemes) {
            super(context, textViewResourceId, schemes);

            this.context = context;
            this.schemes = schemes;
        }

        @Override
        public int getCount() {
            return schemes.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public in.evrolor.Model.GetAllDRCApplicableSchemes.Result getItem(int position) {
            return schemes.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses ArrayAdapter's inflated row, which must be a TextView for the cast to hold,
            // then replaces its default text with getDisplayName.
            TextView name = (TextView) super.getView(position, convertView, parent);
            name.setTextColor(Color.BLACK);
            name.setPadding(5, 5, 5, 5);
            name.setText(schemes.get(position).getDisplayName());
            return name;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // Same as getView, but for drop-down rows, which use the drop-down layout set in
            // fetchDrcSchemes.
            TextView name = (TextView) super.getDropDownView(position, convertView, parent);
            name.setTextColor(Color.BLACK);
            name.setPadding(5, 5, 5, 5);
            name.setText(schemes.get(position).getDisplayName());
            return name;


        }
    }

}
