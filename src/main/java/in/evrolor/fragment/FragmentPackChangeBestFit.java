/*
 * Shows the best-fit recommended package for one subscriber and the channels it brings. onCreate
 * prepares the lists, a progress dialog, the service client and the request helper. onCreateView
 * binds the views and calls fetchBestFitPackages. That call stores the pack ids and scheme id in
 * AppConstants, then calls loadPackageChannels, which builds a de-duplicated, name-sorted content
 * list and calls refreshChannelViews to fill the content, gain and loss grids. Expand/Less labels,
 * a search box and filter screens started with startActivityForResult then reshape those grids,
 * and the submit and broadcaster buttons pass the stored pack ids and prices back to the host
 * activity.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.api.ApiClientFactory;
import app.api.TradeAppService;

import com.google.gson.Gson;

import app.util.DebugLog;
import app.util.DialogHelper2;
import app.util.NullSafe;

import app.config2.AppConstants;

import in.evrolor.Adapter.ComparissionGainAdapter;
import in.evrolor.Adapter.ComparissionLossAdapter;
import in.evrolor.Adapter.ContentInfoAdapter;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.GetAllPackagewiseChannels.Channel;
import in.evrolor.Model.GetAllPackagewiseChannels.GetAllPackagewiseChannels;
import in.evrolor.Model.GetAllPackagewiseChannels.Result;
import in.evrolor.Model.GetAllRecommendedPackages.GetAllRecommendedPkgRequest;
import in.evrolor.Model.GetBestFitRecommendedPackageBySMSID.GetBestFitRecommendedPackageBySMSID;
import in.evrolor.Model.PackagewiseChannelRequest.Packages;
import in.evrolor.Model.PackagewiseChannelRequest.PackagewiseChannelRequest;
import in.evrolor.activity.FilterScreenGeneric;
import in.evrolor.activity.PackChangeRequestActivity;
import in.evrolor.activity.R;
import in.evrolor.model.Subscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

public class FragmentPackChangeBestFit extends Fragment implements ContentInfoAdapter.CountListener, View.OnClickListener, SearchView.OnQueryTextListener {

    /**
     * Each bound view below is injected by ButterKnife.bind in onCreateView and released by unbind
     * in onDestroyView, so none of them may be touched before the view exists or after it is
     * destroyed.
     */
    @BindView(R.id.mRecyclerViewContentInfo)
    RecyclerView mRecyclerViewContentInfo;
    @BindView(R.id.tvContentInfo)
    TextView tvContentInfo;
    @BindView(R.id.tvViewAll)
    TextView tvViewAll;
    @BindView(R.id.mRecyclerView_Pros)
    RecyclerView mRecyclerView_Pros;
    @BindView(R.id.tvGainRecord)
    TextView tvGainRecord;
    @BindView(R.id.tv_gain)
    TextView tv_gain;
    @BindView(R.id.mRecyclerView_Cons)
    RecyclerView mRecyclerView_Cons;
    @BindView(R.id.tvLossRecord)
    TextView tvLossRecord;
    @BindView(R.id.tvLoss)
    TextView tvLoss;
    @BindView(R.id.TextViewPackName)
    TextView TextViewPackName;
    @BindView(R.id.TextViewPackPrice)
    TextView TextViewPackPrice;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.TextViewDetail)
    TextView TextViewDetail;
    @BindView(R.id.noRecContent)
    TextView noRecContent;
    @BindView(R.id.ConstraintlayoutDetail)
    ConstraintLayout ConstraintlayoutDetail;
    @BindView(R.id.btn_broadcaster)
    Button btnBroadcaster;
    @BindView(R.id.btn_BuildonPack)
    Button btnBuildonPack;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_Choose)
    Button btnChoose;
    @BindView(R.id.ComparissionInfo)
    TextView ComparissionInfo;
    @BindView(R.id.layoutComparission)
    LinearLayout layoutComparission;
    @BindView(R.id.mLinearLayoutButton)
    LinearLayout mLinearLayoutButton;
    @BindView(R.id.RelativeLayoutComparissionInfo)
    RelativeLayout RelativeLayoutComparissionInfo;

    @BindView(R.id.mTextView_FragmentOptionOneGain)
    TextView mTextView_FragmentOptionOneGain;
    @BindView(R.id.mTextView_FilterGain)
    TextView mTextView_FilterGain;
    @BindView(R.id.tvFragmentBestFitLoss)
    TextView tvFragmentBestFitLoss;
    @BindView(R.id.mTextView_FilterLoss)
    TextView mTextView_FilterLoss;
    @BindView(R.id.packInfo)
    ConstraintLayout packInfo;
    @BindView(R.id.layoutContinue)
    ConstraintLayout layoutContinue;
    @BindView(R.id.ContentInfoTotal)
    TextView ContentInfoTotal;
    @BindView(R.id.filter_content)
    TextView filterContent;
    @BindView(R.id.parent)
    ConstraintLayout parent;
    @BindView(R.id.NestedScrollViewNestedPack)
    NestedScrollView NestedScrollViewNestedPack;
    @BindView(R.id.SearchView)
    SearchView SearchView;
    @BindView(R.id.loadProgressBar)
    ProgressBar loadProgressBar;
    @BindView(R.id.placeHolder)
    TextView placeHolder;

    /**
     * Created once in onCreate and made non-cancelable; both network calls show it, and whichever
     * callback ends the chain dismisses it.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds the ButterKnife binding so onDestroyView can release the views.
     */
    Unbinder unbinder;
    private View rootView;

    /**
     * Gain channels currently shown; a filter result replaces this list as a whole, so adapters
     * built earlier keep the old list until rebuilt.
     */
    public List<Channel> gainChannels;
    public List<Channel> lossChannels;
    /**
     * Declared as ArrayList because the content filter passes it straight into
     * putParcelableArrayListExtra without a cast.
     */
    public ArrayList<Channel> contentChannels;
    /**
     * Full loss set sent to the filter screen under "al" as the list to choose from.
     */
    private List<Channel> allLossChannels;
    private List<in.evrolor.Model.GetPackageWiseChannelsGainLoss.Result> gainLossResults;
    private List<Channel> allGainChannels;
    /**
     * Snapshot of contentChannels taken right after a load; it is the baseline for the content
     * filter and refills contentChannels when that list is empty.
     */
    private List<Channel> allContentChannels;
    /**
     * Raw rows from the channel response, cleared on every response before refilling.
     */
    private List<Result> packageResults;
    private ContentInfoAdapter contentInfoAdapter;
    private ComparissionLossAdapter lossAdapter;
    private ComparissionGainAdapter gainAdapter;
    /**
     * Host activity, set in onCreateView by casting getActivity(); the network callbacks and
     * buttons call into it.
     */
    private PackChangeRequestActivity activity;
    private TradeAppService packageApi;
    /**
     * Encrypts request JSON, decrypts response bodies and shows the error dialogs for both network
     * calls.
     */
    private DialogHelper2 secureRequestHelper;
    private Subscriber subscriber;
    /**
     * New package price minus its NCF price, kept as text and handed to the host on submit or
     * broadcaster click.
     */
    private String priceDifference;
    private String ncfPrice;

    /**
     * First step of the load chain. It builds the recommendation request from the subscriber's SMS
     * id, encrypts it and enqueues it. On success it records the pack list and scheme id, sets the
     * pack name and price labels, and then starts loadPackageChannels. Errors dismiss the progress
     * dialog and show the message in a dialog.
     */
    private void fetchBestFitPackages() {
        if (activity != null) {
            if (progressDialog != null) {
                progressDialog.show();
            }
        }
        GetAllRecommendedPkgRequest getAllRecommendedPkgRequest = new GetAllRecommendedPkgRequest();
        // The SMS id is sent twice, once as text and once as an int; Integer.parseInt throws
        // NumberFormatException if the value is not a plain integer.
        getAllRecommendedPkgRequest.setmSmsId(NullSafe.nullToZero(String.valueOf(subscriber.getSmsId())));
        getAllRecommendedPkgRequest.setSmsId(Integer.parseInt(NullSafe.nullToZero(String.valueOf(subscriber.getSmsId()))));
        getAllRecommendedPkgRequest.setOrganization("1");
        final Gson jsonMapper = new Gson();
        String str = jsonMapper.toJson(getAllRecommendedPkgRequest);
        DebugLog.logInfo("check_best_fit_req_2", "" + str);
        // The request body goes out only in encrypted form; the raw JSON is written to the debug
        // log first.
        EncodedRequestt encodedRequestt = secureRequestHelper.encryptRequest(str);
        ApiCall<String> getBestFitRecommendedPackageBySmsId = packageApi.getBestFitRecommendedPackageBySmsId(encodedRequestt);
        // The callback runs later, after the network call, so the fragment may have been detached
        // by then; each branch checks for that before touching the UI.
        getBestFitRecommendedPackageBySmsId.enqueue(new ApiCallback<String>() {
            @Override
            public void onFailure(ApiCall<String> call, Throwable t) {
                if (secureRequestHelper != null) {
                    if (getActivity() != null) {
                        // isAdded guards against showing a dialog for a fragment that has already
                        // left its activity.
                        if (isAdded()) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            secureRequestHelper.showDialogOnly(t.getLocalizedMessage());
                        }
                    }
                }
            }

            @Override
            public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
                // Stops when there is no activity or it is finishing, so no view is updated on a
                // dying screen.
                if (getActivity() != null) {
                    if (getActivity().isFinishing()) {
                        return;
                    }
                } else {
                    return;
                }
                if (response.isSuccessful()) {
                    // The body is an encrypted string; it is decrypted before Gson maps it to the
                    // response model.
                    String decodedBestFitResponse = secureRequestHelper.decryptString(response.body());
                    DebugLog.logInfo("check_best_fit_req_2", "" + decodedBestFitResponse);
                    GetBestFitRecommendedPackageBySMSID getBestFitRecommendedPackageBySMSID = jsonMapper.fromJson(decodedBestFitResponse, GetBestFitRecommendedPackageBySMSID.class);
                    if (getBestFitRecommendedPackageBySMSID != null) {
                        if (getBestFitRecommendedPackageBySMSID.getResult() != null) {
                            // String.valueOf turns a null pack list into the text "null", which
                            // loadPackageChannels maps to package id "0".
                            AppConstants.defaultCodeString = String.valueOf(getBestFitRecommendedPackageBySMSID.getResult().getPacks());
                        }
                    }
                    if (getBestFitRecommendedPackageBySMSID != null) {
                        if (getBestFitRecommendedPackageBySMSID.getResult() != null) {
                            AppConstants.schemeId = NullSafe.nullToZero(getBestFitRecommendedPackageBySMSID.getResult().getSchemeId());
                            // For example, a new price of 350 and an NCF price of 130 store the
                            // text of 220 here, while ncfPrice holds the text of 130.
                            priceDifference = "" + (getBestFitRecommendedPackageBySMSID.getResult().getNewPrice() - getBestFitRecommendedPackageBySMSID.getResult().getNCFPrice());
                            ncfPrice = "" + getBestFitRecommendedPackageBySMSID.getResult().getNCFPrice();
                            if (activity != null) {
                                TextViewPackName.setText(activity.getString(R.string.BESTFIT));
                                TextViewPackPrice.setText(activity.getString(R.string.Rs) + getBestFitRecommendedPackageBySMSID.getResult().getNewPrice());
                            }
                        }
                    }
                    // Runs for every successful response, even when the result is null; in that
                    // case defaultCodeString keeps whatever value it held before.
                    loadPackageChannels();
                } else if (secureRequestHelper != null) {
                    // The dialog is dismissed and the error shown only when an error body exists.
                    if (response.errorBody() != null) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        secureRequestHelper.showDialogOnly(response.errorBody().toString());
                    }
                }
            }
        });
    }


    /**
     * Second step of the load chain. It asks for the channels of every pack id stored in
     * AppConstants.defaultCodeString, fills contentChannels and allContentChannels, and hands off
     * to refreshChannelViews. An empty result shows a no-record dialog. An unsuccessful reply
     * clears the stored pack ids and leaves the screen.
     */
    private void loadPackageChannels() {
        progressDialog.show();
        PackagewiseChannelRequest packagewiseChannelRequest = new PackagewiseChannelRequest();
        packagewiseChannelRequest.setSMSID(NullSafe.nullToZero(String.valueOf(subscriber.getSmsId())));
        // The area id is taken from the subscriber's St2 flag value.
        packagewiseChannelRequest.setAreaID(NullSafe.nullToZero((String.valueOf(subscriber.getSt2Flag()))));
        packagewiseChannelRequest.setSchemeID("0");
        List<Packages> packagesList = new ArrayList<>();
        String packIdString = AppConstants.defaultCodeString;
        // The stored value is a comma-separated id list. For example "101,null,,205" splits to
        // "101", "null", "" and "205" and becomes package ids 101, 0, 0 and 205. Because split
        // drops trailing empty strings, a trailing comma adds no extra package, and an empty
        // string still yields one package with id "0".
        String[] packIds = packIdString.split(",");
        for (int i = 0; i < packIds.length; i++) {
            Packages packages = new Packages();
            if (packIds[i].isEmpty() || packIds[i].equals("null")) {
                packages.setPackageId("0");
            } else {
                packages.setPackageId(packIds[i]);
            }
            packages.setPackageType("0");
            packagesList.add(packages);
        }

        packagewiseChannelRequest.setmList(packagesList);
        final Gson jsonMapper = new Gson();
        String jsonSring = jsonMapper.toJson(packagewiseChannelRequest);
        DebugLog.logInfo("check_best_fit_req", "" + jsonSring);
        EncodedRequestt encodedRequestt = secureRequestHelper.encryptRequest(jsonSring);
        ApiCall<String> callPackageData = packageApi.getAllPackagewiseChannelsV1(encodedRequestt);
        // On failure, a missing or empty exception message falls back to a generic alert from the
        // host activity; otherwise the message itself is shown.
        callPackageData.enqueue(new ApiCallback<String>() {
            @Override
            public void onFailure(ApiCall<String> call, Throwable t) {
                if (secureRequestHelper != null) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    if (t.getLocalizedMessage() == null || t.getLocalizedMessage().isEmpty()) {
                        if (getContext() != null) {
                            activity.showAlert(getContext().getString(R.string.might_be_some_problem));
                        }
                    } else {
                        secureRequestHelper.showDialogOnly(t.getLocalizedMessage());
                    }
                }
            }

            @Override
            public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
                if (getActivity() != null) {
                    if (getActivity().isFinishing()) {
                        return;
                    }
                } else {
                    return;
                }
                // A null view means onDestroyView has run and the bound views were unbound, so
                // only the dialog is dismissed.
                if (getView() == null) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    return;
                }
                // Both lists are cleared first so that a repeated load replaces the earlier
                // channels and does not add to them.
                contentChannels.clear();
                packageResults.clear();
                // The block runs when a body is present or when the reply is unsuccessful; a
                // successful reply is decrypted and parsed, and an unsuccessful one takes the
                // leave-screen branch below.
                if (response.body() != null || !response.isSuccessful()) {
                    if (response.isSuccessful()) {
                        String decodedPackChannelsStr = secureRequestHelper.decryptString(response.body());
                        GetAllPackagewiseChannels getAllPackagewiseChannels = jsonMapper.fromJson(decodedPackChannelsStr, GetAllPackagewiseChannels.class);
                        if (getAllPackagewiseChannels.getResult() != null && !getAllPackagewiseChannels.getResult().isEmpty()) {
                            packageResults.addAll(getAllPackagewiseChannels.getResult());
                            // Each row carries a channel; only its name, id, type and genre name
                            // are copied into a new Channel.
                            for (int i = 0; i < packageResults.size(); i++) {
                                Channel channel = new Channel();
                                channel.setChannelName(packageResults.get(i).getChannel().getChannelName());
                                channel.setChannelID(packageResults.get(i).getChannel().getChannelID());
                                channel.setChannelType(packageResults.get(i).getChannel().getChannelType());
                                channel.setChannelCategory(packageResults.get(i).getChannel().getGenre().getGenreName());
                                // contains uses Channel.equals, so a channel that appears in
                                // several packs is added only as far as that method treats the
                                // copies as equal.
                                if (!contentChannels.contains(channel)) {
                                    contentChannels.add(channel);
                                }
                            }
                            // String.compareTo sorts by name with case-sensitive ordering, so for
                            // example "Zee" sorts before "abc".
                            Collections.sort(contentChannels, new Comparator<Channel>() {
                                @Override
                                public int compare(Channel channel, Channel channel1) {
                                    return channel.getChannelName().compareTo(channel1.getChannelName());
                                }
                            });
                            // allContentChannels gets the sorted, de-duplicated list so that later
                            // filters start from the same order.
                            allContentChannels.clear();
                            allContentChannels.addAll(contentChannels);
                            // The total label stays hidden, but its text is still kept up to date
                            // with the count.
                            ContentInfoTotal.setVisibility(View.GONE);
                            ContentInfoTotal.setText("(" + contentChannels.size() + ")");
                            refreshChannelViews();
                        } else {
                            // An empty or missing result ends the chain here: the dialog is
                            // dismissed and a no-record message is shown.
                            DebugLog.logInfo("check_best_fit_res", "" + decodedPackChannelsStr);
                            if (activity != null) {
                                if (progressDialog != null) {
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }
                            }
                            secureRequestHelper.showDialogOnly(getString(R.string.no_record_found));
                        }
                    } else if (secureRequestHelper != null) {
                        if (activity != null && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Clearing the stored pack ids keeps a later submit from sending packs
                        // whose channels could not be loaded.
                        AppConstants.defaultCodeString = "";
                        // With more than one back-stack entry the whole activity is closed;
                        // otherwise the host switches to its recommended-package screen.
                        if (activity != null && activity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
                            activity.finish();
                        } else if (activity != null) {
                            activity.showDishRecommendedFragment();
                        }
                    }
                }
            }
        });
    }

    /**
     * Fills the three grids from contentChannels, gainChannels and lossChannels, using a
     * two-column GridLayoutManager each time. It also hides each section and its labels when its
     * list is empty. It ends the load chain by dismissing the progress dialog.
     */
    public void refreshChannelViews() {

        if (getActivity() != null && !getActivity().isFinishing()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        // With no content channels the grid, its Expand label and the content filter label are all
        // hidden.
        if (contentChannels.size() == 0) {
            mRecyclerViewContentInfo.setVisibility(View.GONE);
            tvViewAll.setVisibility(View.GONE);
            filterContent.setVisibility(View.GONE);
        } else {
            // Both content branches pass the full size, so the first load shows every channel; the
            // Expand label is shown only when there are more than 4.
            if (contentChannels.size() > 4) {
                mRecyclerViewContentInfo.setVisibility(View.VISIBLE);
                tvViewAll.setVisibility(View.VISIBLE);
                contentInfoAdapter = new ContentInfoAdapter(activity, contentChannels, contentChannels.size(), this);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                mRecyclerViewContentInfo.setLayoutManager(gridLayoutManager);
                mRecyclerViewContentInfo.invalidate();
                mRecyclerViewContentInfo.setAdapter(contentInfoAdapter);
                mRecyclerViewContentInfo.setNestedScrollingEnabled(false);
            } else {
                mRecyclerViewContentInfo.setVisibility(View.VISIBLE);
                tvViewAll.setVisibility(View.GONE);
                contentInfoAdapter = new ContentInfoAdapter(activity, contentChannels, contentChannels.size(), this);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                mRecyclerViewContentInfo.setLayoutManager(gridLayoutManager);
                mRecyclerViewContentInfo.invalidate();
                mRecyclerViewContentInfo.setAdapter(contentInfoAdapter);
                mRecyclerViewContentInfo.setNestedScrollingEnabled(false);
            }
        }

        mRecyclerView_Pros.setVisibility(View.VISIBLE);
        mTextView_FragmentOptionOneGain.setVisibility(View.VISIBLE);
        // Gain and loss sections share one rule: empty hides the grid and labels, more than 2
        // shows the filter and Expand labels, and 2 or fewer shows the grid alone.
        if (gainChannels.size() == 0) {
            mRecyclerView_Pros.setVisibility(View.GONE);
            mTextView_FilterGain.setVisibility(View.GONE);
            tv_gain.setVisibility(View.GONE);
        } else {

            if (gainChannels.size() > 2) {
                mRecyclerView_Pros.setVisibility(View.VISIBLE);
                mTextView_FilterGain.setVisibility(View.VISIBLE);
                tv_gain.setVisibility(View.VISIBLE);
                tv_gain.setText("Expand");
                // The cap limits the initial grid to 4 items. For example 7 gain channels show 4
                // with Expand offered, while 3 channels give a cap of 3 and all of them appear.
                gainAdapter = new ComparissionGainAdapter(activity, gainChannels, gainChannels.size() > 4 ? 4 : gainChannels.size());


                // The adapter and layout manager are rebuilt here rather than updated in place, so
                // the grid always reflects the current list object.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false);
                mRecyclerView_Pros.setLayoutManager(gridLayoutManager);
                mRecyclerView_Pros.invalidate();
                mRecyclerView_Pros.setAdapter(gainAdapter);
                mRecyclerView_Pros.setNestedScrollingEnabled(false);
            } else {
                mRecyclerView_Pros.setVisibility(View.VISIBLE);
                mTextView_FilterGain.setVisibility(View.GONE);
                tv_gain.setVisibility(View.GONE);
                gainAdapter = new ComparissionGainAdapter(activity, gainChannels, gainChannels.size());

                GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false);
                mRecyclerView_Pros.setLayoutManager(gridLayoutManager);
                mRecyclerView_Pros.invalidate();
                mRecyclerView_Pros.setAdapter(gainAdapter);
                mRecyclerView_Pros.setNestedScrollingEnabled(false);
            }
        }


        mRecyclerView_Cons.setVisibility(View.VISIBLE);
        if (lossChannels.size() == 0) {
            mRecyclerView_Cons.setVisibility(View.GONE);
            mTextView_FilterLoss.setVisibility(View.GONE);
            tvLoss.setVisibility(View.GONE);

        } else {

            if (lossChannels.size() > 2) {
                mRecyclerView_Cons.setVisibility(View.VISIBLE);
                mTextView_FilterLoss.setVisibility(View.VISIBLE);
                tvLoss.setVisibility(View.VISIBLE);
                tvLoss.setText("Expand");
                // Same cap rule as the gain grid: at most 4 loss channels are shown until Expand
                // is pressed.
                lossAdapter = new ComparissionLossAdapter(activity, lossChannels, lossChannels.size() > 4 ? 4 : lossChannels.size());
                GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false);
                mRecyclerView_Cons.setLayoutManager(gridLayoutManager);
                mRecyclerView_Cons.invalidate();
                mRecyclerView_Cons.setAdapter(lossAdapter);
                mRecyclerView_Cons.setNestedScrollingEnabled(false);

            } else {
                mRecyclerView_Cons.setVisibility(View.VISIBLE);
                mTextView_FilterLoss.setVisibility(View.GONE);
                tvLoss.setVisibility(View.GONE);
                lossAdapter = new ComparissionLossAdapter(activity, lossChannels, lossChannels.size());

                GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false);
                mRecyclerView_Cons.setLayoutManager(gridLayoutManager);
                mRecyclerView_Cons.invalidate();
                mRecyclerView_Cons.setAdapter(lossAdapter);
                mRecyclerView_Cons.setNestedScrollingEnabled(false);
            }

        }
    }


    /**
     * Receives the list chosen on the filter screen, stored under "al", and rebuilds only the
     * matching grid. Request codes 2, 3 and 4 match the ones used in onClick. On every branch the
     * gain and loss count labels are rewritten from their current lists.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request codes: 2 = loss filter, 3 = gain filter, 4 = content filter
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                // The returned list replaces the field, so onClick and the other sections see the
                // filtered selection from now on.
                lossChannels = data.getParcelableArrayListExtra("al");
                if (lossChannels.size() == 0) {
                    mTextView_FragmentOptionOneGain.setText("(" + gainChannels.size() + ")");
                    tvFragmentBestFitLoss.setText("(0)");
                    ContentInfoTotal.setText("(" + contentChannels.size() + ")");
                    ContentInfoTotal.setVisibility(View.GONE);
                    mRecyclerView_Cons.setVisibility(View.GONE);
                    mTextView_FilterLoss.setVisibility(View.GONE);
                    tvLoss.setVisibility(View.GONE);
                } else {
                    // More than 4 chosen loss channels show a capped grid of 4 with Expand; 1 to 4
                    // show all of them with Expand hidden.
                    if (lossChannels.size() > 4) {
                        mTextView_FragmentOptionOneGain.setText("(" + gainChannels.size() + ")");
                        tvFragmentBestFitLoss.setText("(" + lossChannels.size() + ")");
                        ContentInfoTotal.setText("(" + contentChannels.size() + ")");
                        ContentInfoTotal.setVisibility(View.GONE);
                        mRecyclerView_Cons.setVisibility(View.VISIBLE);
                        mTextView_FilterLoss.setVisibility(View.VISIBLE);
                        tvLoss.setVisibility(View.VISIBLE);
                        tvLoss.setText("Expand");
                        lossAdapter = new ComparissionLossAdapter(activity, lossChannels, lossChannels.size() > 4 ? 4 : lossChannels.size());
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false);
                        mRecyclerView_Cons.setLayoutManager(gridLayoutManager);
                        mRecyclerView_Cons.invalidate();
                        mRecyclerView_Cons.setAdapter(lossAdapter);
                        mRecyclerView_Cons.setNestedScrollingEnabled(false);

                    } else {
                        // For a small selection the filter label stays visible so the user can
                        // reopen the filter, but the Expand label is hidden because nothing is
                        // left out.
                        mTextView_FragmentOptionOneGain.setText("(" + gainChannels.size() + ")");
                        tvFragmentBestFitLoss.setText("(" + lossChannels.size() + ")");
                        ContentInfoTotal.setText("(" + contentChannels.size() + ")");
                        ContentInfoTotal.setVisibility(View.GONE);
                        mRecyclerView_Cons.setVisibility(View.VISIBLE);
                        mTextView_FilterLoss.setVisibility(View.VISIBLE);
                        tvLoss.setVisibility(View.GONE );
                        lossAdapter = new ComparissionLossAdapter(activity, lossChannels, lossChannels.size());

                        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false);
                        mRecyclerView_Cons.setLayoutManager(gridLayoutManager);
                        mRecyclerView_Cons.invalidate();
                        mRecyclerView_Cons.setAdapter(lossAdapter);
                        mRecyclerView_Cons.setNestedScrollingEnabled(false);
                    }
                }

            }
        } else if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                // Same flow as the loss branch, applied to the gain grid and its labels.
                gainChannels = data.getParcelableArrayListExtra("al");
                if (gainChannels.size() == 0) {
                    mTextView_FragmentOptionOneGain.setText("(0)");
                    tvFragmentBestFitLoss.setText("(" + lossChannels.size() + ")");
                    ContentInfoTotal.setVisibility(View.GONE);
                    ContentInfoTotal.setText("(" + contentChannels.size() + ")");
                    mRecyclerView_Pros.setVisibility(View.GONE);
                    mTextView_FilterGain.setVisibility(View.GONE);
                    tv_gain.setVisibility(View.GONE);
                } else {
                    if (gainChannels.size() > 4) {
                        mTextView_FragmentOptionOneGain.setText("(" + gainChannels.size() + ")");
                        tvFragmentBestFitLoss.setText("(" + lossChannels.size() + ")");
                        ContentInfoTotal.setText("(" + contentChannels.size() + ")");
                        ContentInfoTotal.setVisibility(View.GONE);
                        mRecyclerView_Pros.setVisibility(View.VISIBLE);
                        mTextView_FilterGain.setVisibility(View.VISIBLE);
                        tv_gain.setVisibility(View.VISIBLE);
                        tv_gain.setText("Expand");
                        gainAdapter = new ComparissionGainAdapter(activity, gainChannels, gainChannels.size() > 4 ? 4 : gainChannels.size());

                        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false);
                        mRecyclerView_Pros.setLayoutManager(gridLayoutManager);
                        mRecyclerView_Pros.invalidate();
                        mRecyclerView_Pros.setAdapter(gainAdapter);
                        mRecyclerView_Pros.setNestedScrollingEnabled(false);

                    } else {
                        mTextView_FragmentOptionOneGain.setText("(" + gainChannels.size() + ")");
                        tvFragmentBestFitLoss.setText("(" + lossChannels.size() + ")");
                        ContentInfoTotal.setText("(" + contentChannels.size() + ")");
                        ContentInfoTotal.setVisibility(View.GONE);
                        mRecyclerView_Pros.setVisibility(View.VISIBLE);
                        mTextView_FilterGain.setVisibility(View.GONE);
                        tv_gain.setVisibility(View.GONE);
                        gainAdapter = new ComparissionGainAdapter(activity, gainChannels, gainChannels.size());

                        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false);
                        mRecyclerView_Pros.setLayoutManager(gridLayoutManager);
                        mRecyclerView_Pros.invalidate();
                        mRecyclerView_Pros.setAdapter(gainAdapter);
                        mRecyclerView_Pros.setNestedScrollingEnabled(false);
                    }
                }

            }
        } else if (requestCode == 4) {
            if (resultCode == Activity.RESULT_OK) {
                // Replacing contentChannels also changes the list that search and the View All
                // toggle work on; allContentChannels still holds the full set.
                contentChannels = data.getParcelableArrayListExtra("al");
                if (contentChannels.size() == 0) {
                    mTextView_FragmentOptionOneGain.setText("(" + gainChannels.size() + ")");
                    tvFragmentBestFitLoss.setText("(" + lossChannels.size() + ")");
                    ContentInfoTotal.setText("(0)");
                    ContentInfoTotal.setVisibility(View.GONE);
                    mRecyclerViewContentInfo.setVisibility(View.GONE);
                    tvViewAll.setVisibility(View.GONE);
                    filterContent.setVisibility(View.GONE);
                } else {
                    if (contentChannels.size() > 4) {
                        mTextView_FragmentOptionOneGain.setText("(" + gainChannels.size() + ")");
                        tvFragmentBestFitLoss.setText("(" + lossChannels.size() + ")");
                        ContentInfoTotal.setVisibility(View.GONE);
                        ContentInfoTotal.setText("(" + contentChannels.size() + ")");
                        mRecyclerViewContentInfo.setVisibility(View.VISIBLE);
                        tvViewAll.setText("Expand");
                        tvViewAll.setVisibility(View.VISIBLE);
                        // A filtered selection of more than 4 is shown capped at 4 with the Expand
                        // label set, unlike the first load, which shows every channel.
                        contentInfoAdapter = new ContentInfoAdapter(activity, contentChannels, contentChannels.size() > 4 ? 4 : contentChannels.size(), this);
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                        mRecyclerViewContentInfo.setLayoutManager(gridLayoutManager);
                        mRecyclerViewContentInfo.invalidate();
                        mRecyclerViewContentInfo.setAdapter(contentInfoAdapter);
                        mRecyclerViewContentInfo.setNestedScrollingEnabled(false);

                    } else {
                        mTextView_FragmentOptionOneGain.setText("(" + gainChannels.size() + ")");
                        tvFragmentBestFitLoss.setText("(" + lossChannels.size() + ")");
                        ContentInfoTotal.setVisibility(View.GONE);
                        ContentInfoTotal.setText("(" + contentChannels.size() + ")");
                        mRecyclerViewContentInfo.setVisibility(View.VISIBLE);
                        tvViewAll.setVisibility(View.GONE);
                        // Here the size is 4 or fewer, so the cap equals the size and every chosen
                        // channel is shown.
                        contentInfoAdapter = new ContentInfoAdapter(activity, contentChannels, contentChannels.size() > 4 ? 4 : contentChannels.size(), this);
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                        mRecyclerViewContentInfo.setLayoutManager(gridLayoutManager);
                        mRecyclerViewContentInfo.invalidate();
                        mRecyclerViewContentInfo.setAdapter(contentInfoAdapter);
                        mRecyclerViewContentInfo.setNestedScrollingEnabled(false);
                    }
                }

            }
        }
    }

    /**
     * Reads the subscriber, creates every list as an empty ArrayList, and builds the progress
     * dialog, service client and request helper before any view exists. The network calls and
     * onClick depend on these objects.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The subscriber arrives as a Serializable argument under "data"; later code reads it
            // without a null check, so callers must supply it.
            subscriber = (Subscriber) bundle.getSerializable("data");
        }
        allLossChannels = new ArrayList<>();
        gainLossResults = new ArrayList<>();
        lossChannels = new ArrayList<>();
        gainChannels = new ArrayList<>();
        allContentChannels = new ArrayList<>();
        allGainChannels = new ArrayList<>();
        contentChannels = new ArrayList<>();
        packageResults = new ArrayList<>();
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading...");
        // Non-cancelable, so the user cannot dismiss the dialog while a request chain is running.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        packageApi = ApiClientFactory.createSvcClient().create(TradeAppService.class);
        secureRequestHelper = new DialogHelper2(getActivity());
    }

    /**
     * Inflates and binds the layout, sets up the host toolbar for this screen, and starts the
     * first network call. Because of this, a fresh load runs each time the view is recreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_fragment_pack_change_best_fit, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The cast needs the host to be PackChangeRequestActivity; any other host throws
        // ClassCastException here.
        activity = ((PackChangeRequestActivity) getActivity());
        if (activity != null) {
            activity.mToolNext.setVisibility(View.VISIBLE);
            activity.mTextView_ToolBarTitle.setVisibility(View.VISIBLE);
            activity.mTextView_ToolBarTitle.setText(activity.getString(R.string.BESTFIT));
            activity.mToolBack.setVisibility(View.GONE);
        }
        if (activity != null) {
            // A control value of 2 hides the host's Next button, while the title stays shown and
            // Back stays hidden.
            if (subscriber.getHideShowScreenControl() == 2) {
                activity.mToolNext.setVisibility(View.GONE);
                activity.mTextView_ToolBarTitle.setVisibility(View.VISIBLE);
                activity.mTextView_ToolBarTitle.setText(activity.getString(R.string.BESTFIT));
                activity.mToolBack.setVisibility(View.GONE);
            }
        }
        fetchBestFitPackages();
        // Typing in the search box reaches onQueryTextChange, which filters only the content grid.
        SearchView.setOnQueryTextListener(this);
        tvViewAll.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views so that callbacks arriving later do not write to a destroyed
        // layout.
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Callback from ContentInfoAdapter; the count argument is not used, and the label is refreshed
     * from contentChannels instead.
     */
    @Override
    public void onCountChanged(int count) {
        ContentInfoTotal.setVisibility(View.GONE);
        ContentInfoTotal.setText("(" + contentChannels.size() + ")");
    }

    /**
     * One handler serves every listed view and branches on its id.
     */
    @OnClick({R.id.tv_ViewAll, R.id.tv_gain, R.id.tv_loss, R.id.filter_gain, R.id.filter_loss, R.id.btn_submit, R.id.filter_content, R.id.btn_broadcaster})
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_submit:
                // Submit hands the stored pack ids, the label "Best Fit", the code "BF" and both
                // prices to the host for the payment step.
                activity.onDetailsReady("Payment", AppConstants.defaultCodeString, "Best Fit", "BF", priceDifference, ncfPrice);
                break;
            case R.id.tv_ViewAll:
                // The toggle state lives only in the label text: "Expand" means the grid is
                // capped, so it rebuilds with every item and switches the text to "Less"; any
                // other text rebuilds with at most 4.
                if (tvViewAll.getText().toString().equals("Expand")) {
                    tvViewAll.setText("Less");
                    contentInfoAdapter = new ContentInfoAdapter(activity, contentChannels, contentChannels.size(), this);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    mRecyclerViewContentInfo.setLayoutManager(gridLayoutManager);
                    mRecyclerViewContentInfo.invalidate();
                    mRecyclerViewContentInfo.setAdapter(contentInfoAdapter);
                    mRecyclerViewContentInfo.setNestedScrollingEnabled(false);

                } else {
                    tvViewAll.setText("Expand");
                    contentInfoAdapter = new ContentInfoAdapter(activity, contentChannels, contentChannels.size() > 4 ? 4 : contentChannels.size(), this);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    mRecyclerViewContentInfo.setLayoutManager(gridLayoutManager);
                    mRecyclerViewContentInfo.invalidate();
                    mRecyclerViewContentInfo.setAdapter(contentInfoAdapter);
                    mRecyclerViewContentInfo.setNestedScrollingEnabled(false);
                }
                break;
            // Same label-driven toggle as the content grid, applied to the gain channels.
            case R.id.tv_gain:
                if (tv_gain.getText().toString().equals("Expand")) {
                    tv_gain.setText("Less");
                    gainAdapter = new ComparissionGainAdapter(activity, gainChannels, gainChannels.size());
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false);
                    mRecyclerView_Pros.setLayoutManager(gridLayoutManager);
                    mRecyclerView_Pros.invalidate();
                    mRecyclerView_Pros.setAdapter(gainAdapter);
                    mRecyclerView_Pros.setNestedScrollingEnabled(false);

                } else {
                    tv_gain.setText("Expand");
                    gainAdapter = new ComparissionGainAdapter(activity, gainChannels, gainChannels.size() > 4 ? 4 : gainChannels.size());
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false);
                    mRecyclerView_Pros.setLayoutManager(gridLayoutManager);
                    mRecyclerView_Pros.invalidate();
                    mRecyclerView_Pros.setAdapter(gainAdapter);
                    mRecyclerView_Pros.setNestedScrollingEnabled(false);
                }
                break;
            // Same label-driven toggle, applied to the loss channels.
            case R.id.tv_loss:
                if (tvLoss.getText().toString().equals("Expand")) {
                    tvLoss.setText("Less");
                    lossAdapter = new ComparissionLossAdapter(activity, lossChannels, lossChannels.size());
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false);
                    mRecyclerView_Cons.setLayoutManager(gridLayoutManager);
                    mRecyclerView_Cons.invalidate();
                    mRecyclerView_Cons.setAdapter(lossAdapter);
                    mRecyclerView_Cons.setNestedScrollingEnabled(false);

                } else {
                    tvLoss.setText("Expand");
                    lossAdapter = new ComparissionLossAdapter(activity, lossChannels, lossChannels.size() > 4 ? 4 : lossChannels.size());
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false);
                    mRecyclerView_Cons.setLayoutManager(gridLayoutManager);
                    mRecyclerView_Cons.invalidate();
                    mRecyclerView_Cons.setAdapter(lossAdapter);
                    mRecyclerView_Cons.setNestedScrollingEnabled(false);
                }
                break;

            case R.id.filter_gain:
                intent = new Intent(activity, FilterScreenGeneric.class);
                // An empty selection is refilled from the full set first, so the filter screen
                // opens with every channel marked as chosen.
                if (gainChannels.size() < 1) {
                    gainChannels.addAll(allGainChannels);
                }
                // The cast needs real ArrayList objects; the lists made in onCreate and those
                // returned by getParcelableArrayListExtra are ArrayLists.
                intent.putParcelableArrayListExtra("al", (ArrayList<? extends Parcelable>) allGainChannels);
                intent.putParcelableArrayListExtra("PrevFilteredAl", (ArrayList<? extends Parcelable>) gainChannels);
                // Request code 3 routes the result to the gain branch of onActivityResult.
                startActivityForResult(intent, 3);
                break;
            case R.id.filter_loss:
                intent = new Intent(activity, FilterScreenGeneric.class);
                if (lossChannels.size() < 1) {
                    lossChannels.addAll(allLossChannels);
                }
                intent.putParcelableArrayListExtra("al", (ArrayList<? extends Parcelable>) allLossChannels);
                intent.putParcelableArrayListExtra("PrevFilteredAl", (ArrayList<? extends Parcelable>) lossChannels);
                // Request code 2 routes the result to the loss branch of onActivityResult.
                startActivityForResult(intent, 2);
                break;
            case R.id.filter_content:
                intent = new Intent(activity, FilterScreenGeneric.class);
                if (contentChannels.size() < 1) {
                    contentChannels.addAll(allContentChannels);
                }
                intent.putParcelableArrayListExtra("al", (ArrayList<? extends Parcelable>) allContentChannels);
                intent.putParcelableArrayListExtra("PrevFilteredAl", contentChannels);
                // Request code 4 routes the result to the content branch of onActivityResult.
                startActivityForResult(intent, 4);
                break;
            case R.id.btn_broadcaster:
                // Unlike submit, the broadcaster path sends empty pack ids and an empty name with
                // the same "BF" code and prices.
                activity.onDetailsReady("BroadcasterPackage", "", "", "BF", priceDifference, ncfPrice);
                break;
        }
    }

    /**
     * Returning false leaves submit handling to the SearchView itself; filtering happens only as
     * the text changes.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Filters the content grid as the query changes, and only when the adapter exists and there
     * are channels. Clearing the query resets the grid to the capped view with the Expand label;
     * any other text runs the adapter's filter and hides the toggle label.
     */
    @Override
    public boolean onQueryTextChange(String newText) {

        if (contentInfoAdapter != null && contentChannels.size() != 0) {
            if (newText.isEmpty()) {
                // For example, with 9 content channels, clearing the search shows 4 of them again
                // and offers Expand.
                contentInfoAdapter.updateChannels(contentChannels, contentChannels.size() > 4 ? 4 : contentChannels.size());
                tvViewAll.setVisibility(View.VISIBLE);
                tvViewAll.setText("Expand");
                ContentInfoTotal.setText("(" + contentChannels.size() + ")");
                ContentInfoTotal.setVisibility(View.GONE);
            } else {
                contentInfoAdapter.getFilter().filter(newText);
                tvViewAll.setVisibility(View.GONE);
            }
        }
        // Returning true marks the change as handled.
        return true;
    }
}
