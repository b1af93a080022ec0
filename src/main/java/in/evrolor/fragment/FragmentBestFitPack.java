/*
 * Shows a recommended best-fit pack and the channels it would add or remove. Once the view is
 * created it asks the server for recommended packages, then sends the returned pack codes in a
 * second request for a gain/loss channel list. It splits that reply into requested content
 * channels, gained channels and lost channels, each shown in a two-column grid of at most four
 * items behind an "Expand"/"Less" toggle. The filter links hand the full list and the current list
 * to FilterScreenGeneric, and onActivityResult swaps in the returned list by request code: 2 for
 * loss, 3 for gain, 4 for content. The submit and broadcaster buttons pass the pack codes, name,
 * new price and NCF price to the hosting RecommendedPackActivity.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import api.ApiService;
import app.api.ApiClientFactory;
import app.config2.AppConstants;

import app.util.DialogHelper2;
import util.PrefKeys;
import app.util.SessionManager;

import com.google.gson.Gson;

import in.evrolor.Adapter.ComparissionGainAdapter;
import in.evrolor.Adapter.ComparissionLossAdapter;
import in.evrolor.Adapter.ContentInfoAdapter;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.GainLossSubsPackAndChannelRequest;
import in.evrolor.Model.GetAllPackagewiseChannels.Channel;
import in.evrolor.Model.GetGainLossSubsPackAndChannelList.Channell;
import in.evrolor.Model.GainLossSubsPackAndChannelResponse.GainLossSubsPackAndChannelResponse;
import in.evrolor.Model.GainLossSubsPackAndChannelResponse.RequestedPackage;
import in.evrolor.Model.GetAllRecommendedPackages.GetAllRecommendedPackages;
import in.evrolor.Model.GetAllRecommendedPackages.GetAllRecommendedPkgRequest;
import in.evrolor.Model.GetAllRecommendedPackages.Result;
import in.evrolor.activity.FilterScreenGeneric;
import in.evrolor.activity.R;
import in.evrolor.activity.RecommendedPackActivity;
import in.evrolor.model.NewCustomChannels;
import in.evrolor.model.RecommendedPackModel;
import in.evrolor.model.SelectionModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

public class FragmentBestFitPack extends Fragment implements View.OnClickListener, ContentInfoAdapter.CountListener, SearchView.OnQueryTextListener {
    /**
     * Grid of requested content channels; onActivityResult, refreshChannelLists, the tv_ViewAll
     * toggle and the search all replace or update its adapter.
     */
    @BindView(R.id.recycler_view_list_Content_info)
    RecyclerView mRecyclerViewListContentInfo;

    /**
     * Grid of gained channels; it is fed by gainAdapter from refreshChannelLists, or by
     * gainFilterAdapter after a filter result or a toggle.
     */
    @BindView(R.id.recycler_view_list_Content_info_pros)
    RecyclerView recycler_view_list_Content_info_pros;

    /**
     * Grid of lost channels; every path feeds it through lossFilterAdapter.
     */
    @BindView(R.id.recycler_view_list_Content_info_cons)
    RecyclerView recycler_view_list_Content_info_cons;

    @BindView(R.id.LinearLayout_Button)
    LinearLayout mLinearLayoutButton;

    @BindView(R.id.ComparissionInfo)
    TextView ComparissionInfo;

    @BindView(R.id.btn_submit)
    Button mbtn_submit;

    @BindView(R.id.btn_broadcaster)
    Button mbtnBuildonPack;

    @BindView(R.id.ContentInfo)
    TextView ContentInfo;

    @BindView(R.id.filter_content)
    TextView filter_content;

    @BindView(R.id.filter_gain)
    TextView filter_gain;

    @BindView(R.id.filter_loss)
    TextView filter_loss;

    @BindView(R.id.ComparissionInfoHeading)
    RelativeLayout mRelativeLayoutComparissionInfo;

    @BindView(R.id.ContentInfoHeading)
    RelativeLayout mRelativeLayoutContentInfo;

    @BindView(R.id.ComparissionInfoContent)
    LinearLayout layoutComparission;

    /**
     * Toggle for the content grid. Its visible text, "Expand" or "Less", is also the state that
     * onClick reads to decide between showing every channel and showing four.
     */
    @BindView(R.id.tv_ViewAll)
    TextView mtvViewAllContentInfo;

    @BindView(R.id.place_holder)
    TextView place_holder;

    @BindView(R.id.no_rec_content)
    TextView no_rec_content;

    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.tv_gain)
    TextView tv_gain;

    @BindView(R.id.tv_gain_record)
    TextView tv_gain_record;

    @BindView(R.id.tv_loss)
    TextView tv_loss;

    @BindView(R.id.tv_loss_record)
    TextView tv_loss_record;

    /**
     * The field shares its name with the SearchView class. Inside the class body the simple name
     * therefore means this field, while the implements clause outside the body still means the
     * type.
     */
    @BindView(R.id.SearchView)
    SearchView SearchView;

    @BindView(R.id.btn_continue)
    Button btn_continue;

    @BindView(R.id.bottom)
    LinearLayout layout_continue;

    @BindView(R.id.prog_Bar_pack)
    ProgressBar prog_Bar;

    @BindView(R.id.textViewDetail)
    TextView mTextViewDetail;

    @BindView(R.id.btnChoose)
    Button mbtnChoose;

    @BindView(R.id.recycler_view_list_home)
    RecyclerView mRecylerViewRecommendedPackage;

    @BindView(R.id.TextView_PackName)
    TextView mTextView_PackName;

    @BindView(R.id.TextView_PackPrice)
    TextView mTextView_PackPrice;



    /**
     * Only refreshChannelLists uses this adapter; onActivityResult and the tv_gain toggle build
     * gainFilterAdapter for the same grid instead.
     */
    private ComparissionGainAdapter gainAdapter;
    private ComparissionLossAdapter lossFilterAdapter;
    private ComparissionGainAdapter gainFilterAdapter;

    /**
     * Working lists that the grids show at the moment. A filter result replaces one of them as a
     * whole, and the size labels are always computed from these lists, not from the full ones.
     */
    public ArrayList<Channel> contentChannels = new ArrayList<>();
    public List<Channel> gainChannels = new ArrayList<>();
    public List<Channel> lossChannels = new ArrayList<>();
    public ArrayList<NewCustomChannels> customChannels = new ArrayList<>();

    /**
     * The full, unfiltered copies, filled once the gain/loss reply is sorted. They are sent to the
     * filter screen as "al", so filtering always starts from the whole set, and they refill a
     * working list that has become empty.
     */
    public List<Channel> allLossChannels = new ArrayList<>();
    private List<Channel> allContentChannels, allGainChannels;
    private List<SelectionModel> selectionList;
    private ContentInfoAdapter contentInfoAdapter;

    private ProgressDialog progressDialog;

    List<RecommendedPackModel> recommendedPacks = new ArrayList<>();

    private SessionManager sessionManager;
    DialogHelper2 encryptionHelper;
    View rootView;

    /**
     * selectedPacks holds the pack codes from the recommended-package reply; it is sent twice in
     * the gain/loss request and passed to the activity on submit. newPrice and ncfPrice go along
     * with both button actions. packName is only set when the activity is non-null.
     */
    private String selectedPacks = "", price = "", packName = "",newPrice="",ncfPrice="";

    ApiService apiService;

    RecommendedPackActivity activity;

    /**
     * Incremented once for each requested-package channel whose type is exactly "SD" or "HD"; a
     * channel of any other type adds to neither counter.
     */
    private int sdChannelCount = 0,hdChannelCount=0;

    /**
     * Kept from the first reply because refreshChannelLists reads getNewPrice from it, so that
     * method must only run after loadRecommendedPackages has succeeded.
     */
    Result packResult;

    /**
     * Receives the list chosen on FilterScreenGeneric. The request code tells which working list
     * the "al" extra replaces, and a result other than RESULT_OK leaves every list as it was. Each
     * branch rewrites all three size labels and applies the same layout rule: an empty list hides
     * the grid and shows "No Record found", more than four shows four with "Expand", anything else
     * shows all. For example, 7 returned loss channels give an adapter limit of 4 and a visible
     * "Expand" toggle.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) // To show on Loss Screen
        {
            if (resultCode == Activity.RESULT_OK) // This code for Loss screen
            {
                // Only the working list is replaced; allLossChannels stays complete, so the next
                // filter still offers every lost channel.
                lossChannels = data.getParcelableArrayListExtra("al");
                if (lossChannels.size() == 0) {
                    tvFragmentBestFitGain.setText("(" + gainChannels.size() + ")");
                    tvFragmentBestFitLoss.setText("(" + 0 + ")");
                    ContentInfo.setText("(" + contentChannels.size() + ")");
                    recycler_view_list_Content_info_cons.setVisibility(View.GONE);
                    filter_loss.setVisibility(View.GONE);
                    tv_loss.setVisibility(View.GONE);
                    tv_loss_record.setVisibility(View.VISIBLE);
                    tv_loss_record.setText("No Record found");
                } else if (lossChannels.size() > 4) {
                    tvFragmentBestFitGain.setText("(" + gainChannels.size() + ")");
                    tvFragmentBestFitLoss.setText("(" + lossChannels.size() + ")");
                    ContentInfo.setText("(" + contentChannels.size() + ")");
                    recycler_view_list_Content_info_cons.setVisibility(View.VISIBLE);
                    filter_loss.setVisibility(View.VISIBLE);
                    tv_loss.setVisibility(View.VISIBLE);
                    tv_loss.setText("Expand");
                    tv_loss_record.setVisibility(View.GONE);
                    // This branch runs only when the size is above four, so the conditional always
                    // yields 4.
                    lossFilterAdapter = new ComparissionLossAdapter(activity, lossChannels, lossChannels.size() <= 4 ? lossChannels.size() : 4);
                    GridLayoutManager mGridLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    recycler_view_list_Content_info_cons.setLayoutManager(mGridLayoutManager);
                    recycler_view_list_Content_info_cons.invalidate();
                    recycler_view_list_Content_info_cons.setAdapter(lossFilterAdapter);
                    recycler_view_list_Content_info_cons.setNestedScrollingEnabled(false);
                } else {
                    recycler_view_list_Content_info_cons.setVisibility(View.VISIBLE);
                    filter_loss.setVisibility(View.VISIBLE);
                    tv_loss.setVisibility(View.GONE);
                    tv_loss_record.setVisibility(View.GONE);
                    tvFragmentBestFitGain.setText("(" + gainChannels.size() + ")");
                    tvFragmentBestFitLoss.setText("(" + lossChannels.size() + ")");
                    ContentInfo.setText("(" + contentChannels.size() + ")");
                    lossFilterAdapter = new ComparissionLossAdapter(activity, lossChannels, lossChannels.size());
                    GridLayoutManager mGridLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    recycler_view_list_Content_info_cons.setLayoutManager(mGridLayoutManager);
                    recycler_view_list_Content_info_cons.invalidate();
                    recycler_view_list_Content_info_cons.setAdapter(lossFilterAdapter);
                    recycler_view_list_Content_info_cons.setNestedScrollingEnabled(false);
                }
            }
        } else if (requestCode == 3) // To show on gain screen
        {

            if (resultCode == Activity.RESULT_OK) {
                // Replaces the gain working list. The loss and content lists are not touched, but
                // their labels are redrawn from their current sizes.
                gainChannels = data.getParcelableArrayListExtra("al");
                if (gainChannels.size() == 0) {
                    tvFragmentBestFitGain.setText("(" + 0 + ")");
                    tvFragmentBestFitLoss.setText("(" + lossChannels.size() + ")");
                    ContentInfo.setText("(" + contentChannels.size() + ")");
                    recycler_view_list_Content_info_pros.setVisibility(View.GONE);
                    filter_gain.setVisibility(View.GONE);
                    tv_gain.setVisibility(View.GONE);
                    tv_gain_record.setVisibility(View.VISIBLE);
                    tv_gain_record.setText("No Record found");
                } else if (gainChannels.size() > 4) {
                    tvFragmentBestFitGain.setText("(" + gainChannels.size() + ")");
                    tvFragmentBestFitLoss.setText("(" + lossChannels.size() + ")");
                    ContentInfo.setText("(" + contentChannels.size() + ")");
                    recycler_view_list_Content_info_pros.setVisibility(View.VISIBLE);
                    filter_gain.setVisibility(View.VISIBLE);
                    tv_gain.setVisibility(View.VISIBLE);
                    tv_gain.setText("Expand");
                    tv_gain_record.setVisibility(View.GONE);
                    gainFilterAdapter = new ComparissionGainAdapter(activity, gainChannels, gainChannels.size() <= 4 ? gainChannels.size() : 4);
                    GridLayoutManager mGridLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    recycler_view_list_Content_info_pros.setLayoutManager(mGridLayoutManager);
                    recycler_view_list_Content_info_pros.invalidate();
                    recycler_view_list_Content_info_pros.setAdapter(gainFilterAdapter);
                    recycler_view_list_Content_info_pros.setNestedScrollingEnabled(false);
                } else {
                    tvFragmentBestFitGain.setText("(" + gainChannels.size() + ")");
                    tvFragmentBestFitLoss.setText("(" + lossChannels.size() + ")");
                    ContentInfo.setText("(" + contentChannels.size() + ")");
                    recycler_view_list_Content_info_pros.setVisibility(View.VISIBLE);
                    // In this branch, with one to four gained channels, the gain filter link and
                    // toggle are both hidden and every channel is shown.
                    filter_gain.setVisibility(View.GONE);
                    tv_gain.setVisibility(View.GONE);
                    tv_gain_record.setVisibility(View.GONE);
                    gainFilterAdapter = new ComparissionGainAdapter(activity, gainChannels, gainChannels.size());
                    GridLayoutManager mGridLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    recycler_view_list_Content_info_pros.setLayoutManager(mGridLayoutManager);
                    recycler_view_list_Content_info_pros.invalidate();
                    recycler_view_list_Content_info_pros.setAdapter(gainFilterAdapter);
                    recycler_view_list_Content_info_pros.setNestedScrollingEnabled(false);
                }
            }


        } else if (requestCode == 4) {
            if (resultCode == Activity.RESULT_OK) {
                // The content result writes its empty message to tv_content, not to
                // no_rec_content, which is the view that refreshChannelLists uses.
                contentChannels = data.getParcelableArrayListExtra("al");
                if (contentChannels.size() == 0) {
                    tvFragmentBestFitGain.setText("(" + gainChannels.size() + ")");
                    tvFragmentBestFitLoss.setText("(" + lossChannels.size() + ")");
                    ContentInfo.setText("(" + 0 + ")");
                    mRecyclerViewListContentInfo.setVisibility(View.GONE);
                    mtvViewAllContentInfo.setVisibility(View.GONE);
                    filter_content.setVisibility(View.GONE);
                    tv_content.setVisibility(View.VISIBLE);
                    tv_content.setText("No Record found");
                } else if (contentChannels.size() > 4) {
                    tvFragmentBestFitGain.setText("(" + gainChannels.size() + ")");
                    tvFragmentBestFitLoss.setText("(" + lossChannels.size() + ")");
                    ContentInfo.setText("(" + contentChannels.size() + ")");
                    mRecyclerViewListContentInfo.setVisibility(View.VISIBLE);
                    tv_content.setVisibility(View.GONE);
                    // The toggle is reset to "Expand" because the new adapter below starts
                    // collapsed at four items.
                    mtvViewAllContentInfo.setText("Expand");
                    mtvViewAllContentInfo.setVisibility(View.VISIBLE);
                    contentInfoAdapter = new ContentInfoAdapter(activity, contentChannels, contentChannels.size() <= 4 ? contentChannels.size() : 4, this);
                    GridLayoutManager mGridLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    mRecyclerViewListContentInfo.setLayoutManager(mGridLayoutManager);
                    mRecyclerViewListContentInfo.invalidate();
                    mRecyclerViewListContentInfo.setAdapter(contentInfoAdapter);
                    mRecyclerViewListContentInfo.setNestedScrollingEnabled(false);
                } else {
                    tvFragmentBestFitGain.setText("(" + gainChannels.size() + ")");
                    tvFragmentBestFitLoss.setText("(" + lossChannels.size() + ")");
                    ContentInfo.setText("(" + contentChannels.size() + ")");
                    mRecyclerViewListContentInfo.setVisibility(View.VISIBLE);
                    tv_content.setVisibility(View.GONE);
                    mtvViewAllContentInfo.setVisibility(View.GONE);
                    contentInfoAdapter = new ContentInfoAdapter(activity, contentChannels, contentChannels.size(), this);
                    GridLayoutManager mGridLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    mRecyclerViewListContentInfo.setLayoutManager(mGridLayoutManager);
                    mRecyclerViewListContentInfo.invalidate();
                    mRecyclerViewListContentInfo.setAdapter(contentInfoAdapter);
                    mRecyclerViewListContentInfo.setNestedScrollingEnabled(false);
                }
            }
        }
    }

    /**
     * Makes two parts of a text tappable. Each span runs from the first occurrence of its
     * substring to the end of its last occurrence, so a substring that appears twice links
     * everything between the two. For example, in "a X b X" with s1 = "X", the span covers index 2
     * up to 7. If a substring is absent, indexOf returns -1 and setSpan rejects the range with an
     * exception. LinkMovementMethod is what lets the ClickableSpans receive taps. The same view is
     * returned for chaining.
     */
    public static TextView setLinkedText(TextView view, String text, String s1, ClickableSpan click1, String s2, ClickableSpan click2) {
        SpannableString span = new SpannableString(text);
        int s1Start = text.indexOf(s1);
        int s1LastStart = text.lastIndexOf(s1);
        span.setSpan(click1, s1Start, s1LastStart + s1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        int s2Start = text.indexOf(s2);
        int s2LastStart = text.lastIndexOf(s2);
        span.setSpan(click2, s2Start, s2LastStart + s2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        view.setText(span);
        view.setMovementMethod(LinkMovementMethod.getInstance());
        return view;
    }

    /**
     * These three views are bound by the same ButterKnife.bind call as the fields at the top.
     * tvContentInfo is written only by onQueryTextChange, while the other content count label is
     * ContentInfo.
     */
    @BindView(R.id.tv_fragment_best_fit_gain)
    TextView tvFragmentBestFitGain;

    @BindView(R.id.tv_fragment_best_fit_loss)
    TextView tvFragmentBestFitLoss;

    @BindView(R.id.tv_fragment_best_fit_contentinfo)
    TextView tvContentInfo;

    /**
     * Runs before the view exists, so it only prepares objects that don't depend on the view.
     * getActivity() is cast to RecommendedPackActivity here, which throws ClassCastException under
     * any other host. The progress dialog cannot be cancelled by the user; only the request
     * callbacks or refreshChannelLists close it. The two session keys from PrefKeys are written as
     * the string "1" each time the fragment is created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = (RecommendedPackActivity) getActivity();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        sessionManager = SessionManager.obtain(activity);
        sessionManager.putString(PrefKeys.firstKey(), String.valueOf(1));
        sessionManager.putString(PrefKeys.secondKey(), String.valueOf(1));
        encryptionHelper = new DialogHelper2(activity);
        // These assignments replace the lists made by the field initializers. allLossChannels is
        // reassigned too, so any list read from that field before onCreate is no longer the one
        // the fragment uses.
        allLossChannels = new ArrayList<>();
        allGainChannels = new ArrayList<>();
        allContentChannels = new ArrayList<>();
        selectionList = new ArrayList<>();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pack_update_new, container, false);

        ButterKnife.bind(this, rootView);

        if (activity != null) {
            // Shows the host toolbar with the BESTFIT title and the next button, and hides the
            // back button.
            activity.toolbar.setVisibility(View.VISIBLE);
            activity.titleText.setVisibility(View.VISIBLE);
            activity.titleText.setText(activity.getString(R.string.BESTFIT));
            activity.nextButton.setVisibility(View.VISIBLE);
            activity.backButton.setVisibility(View.GONE);

        }

        apiService = ApiClientFactory.getClient(getActivity()).create(ApiService.class);

        // Each span opens the detail dialog with its own string resource; the null check covers a
        // tap after the fragment has lost its activity reference.
        ClickableSpan click1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (activity != null) {
                    showDetailDialog(activity.getString(R.string.Zee));
                }
            }
        };
        ClickableSpan click2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (activity != null) {
                    showDetailDialog(activity.getString(R.string.cine));
                }
            }
        };

        // The these_packs_are_free text must contain both literal substrings "7 HD Channels" and
        // "VAS Packs", or setLinkedText throws when it places the spans.
        setLinkedText(mTextViewDetail, activity.getString(R.string.these_packs_are_free), "7 HD Channels", click1, "VAS Packs", click2);

        loadRecommendedPackages();


        // Registers this fragment on the search field so that typing reaches onQueryTextChange and
        // submitting reaches onQueryTextSubmit.
        SearchView.setOnQueryTextListener(this);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Builds a custom-layout dialog that neither the back button nor an outside tap can close, so
     * the OK button is the only way to dismiss it.
     */
    private void showDetailDialog(String message) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View subView = inflater.inflate(R.layout.activity_dialog, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        TextView mTextViewDetailInfo = subView.findViewById(R.id.TextView_Detail_Info);
        Button buttonOk = subView.findViewById(R.id.buttonOk);

        mTextViewDetailInfo.setText(message);

        builder.setView(subView);
        final AlertDialog dialog = builder.create();

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // The listener is attached after show(), which still works because taps are handled later
        // on the main thread.
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * First of two chained requests. It opens the progress dialog, serializes a request carrying
     * only smsId, runs the JSON through encryptionHelper.encryptRequest and enqueues the call. The
     * body of a successful reply goes through decryptString and Gson. A usable result stores the
     * pack fields and starts loadGainLossData without closing the dialog. A transport failure or
     * any other outcome closes the dialog and shows a message.
     */
    private void loadRecommendedPackages() {

        progressDialog.show();

        GetAllRecommendedPkgRequest request = new GetAllRecommendedPkgRequest();
        // Appending "" turns AppConstants.smsId into its string form for the request model.
        request.setmSmsId(AppConstants.smsId + "");
        // The same Gson instance is captured by the callback below to parse the reply.
        Gson jsonMapper = new Gson();
        String jsonString = jsonMapper.toJson(request);
        in.evrolor.Model.EncodedRequest.EncodedRequestt encodedRequest = encryptionHelper.encryptRequest(jsonString);

        ApiCall<String> call = new ApiCall<>(apiService.getAllRecommendedPackages(encodedRequest));
        call.enqueue(new ApiCallback<String>() {
            @Override
            public void onFailure(ApiCall<String> call, Throwable t) {
                if(encryptionHelper!=null){
                    encryptionHelper.showDialogOnly(t.getLocalizedMessage());}
                progressDialog.dismiss();
            }

            @Override
            public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
                if (response.isSuccessful()) {
                    String serviceResponse = encryptionHelper.decryptString(response.body());
                    GetAllRecommendedPackages getAllRecommendedPackages = jsonMapper.fromJson(serviceResponse, GetAllRecommendedPackages.class);

                    if (getAllRecommendedPackages != null && getAllRecommendedPackages.getResult() != null) {

                        packResult = getAllRecommendedPackages.getResult();

                        // These fields must be set before loadGainLossData runs, because that
                        // request sends selectedPacks. The pack codes are also stored in the
                        // static AppConstants.defaultCodeString, where they outlive this fragment.
                        selectedPacks = packResult.getPacks();
                        ncfPrice = packResult.getNCFPrice();
                        AppConstants.defaultCodeString = String.valueOf(packResult.getPacks());
                        newPrice = String.valueOf(packResult.getNewPrice());
                        price = String.valueOf(packResult.getPrice());

                        if (activity != null) {
                            packName = activity.getString(R.string.BESTFIT);
                        }

                        // Starts the second request while the progress dialog is still showing;
                        // refreshChannelLists or a failure callback of that request closes it.
                        loadGainLossData();

                    }else {
                        progressDialog.dismiss();
                        if(response.body() != null){
                            if(encryptionHelper!=null){
                                encryptionHelper.showDialogOnly(getAllRecommendedPackages.getResultDesc());}
                        }
                    }

                }else {
                    // A non-2xx reply shows the generic unable_to_procees string instead of server
                    // text.
                    progressDialog.dismiss();
                    if(encryptionHelper!=null){
                        encryptionHelper.showDialogOnly(getString(R.string.unable_to_procees));}
                }
            }
        });
    }

    /**
     * Second request. It sends the recommended pack codes as both the selected package and the
     * optimizer list, along with the area, the current package ids from AppConstants.packIdCsv and
     * pack flag "BF". It then splits the reply into the working lists and copies them into the
     * all* lists. Success ends in refreshChannelLists.
     */
    private void loadGainLossData() {

        GainLossSubsPackAndChannelRequest request = new GainLossSubsPackAndChannelRequest();
        // Integer.parseInt throws NumberFormatException if AppConstants.st2Flag is null or not a
        // number. Nothing in this method catches it.
        request.setAreaID(Integer.parseInt(AppConstants.st2Flag));
        request.setSelectedPackageID(selectedPacks);
        request.setOptimizerChannelsList(selectedPacks);
        request.setExcludedChannelCode("");
        request.setCurrentPackageID(AppConstants.packIdCsv);
        request.setSource("");
        request.setPackFlag("BF");
        request.setSmsID(AppConstants.smsId + "");

        final Gson jsonMapper = new Gson();
        String jsonString = jsonMapper.toJson(request);

        final EncodedRequestt encodedRequest = encryptionHelper.encryptRequest(jsonString);

        ApiCall<String> call = new ApiCall<>(apiService.getGainLossSubsPackAndChannelList(encodedRequest));
        call.enqueue(new ApiCallback<String>() {
            @Override
            public void onFailure(ApiCall<String> call, Throwable t) {
                if (encryptionHelper != null) {
                    encryptionHelper.showDialogOnly(t.getLocalizedMessage());
                }
                progressDialog.dismiss();
            }

            @Override
            public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
                // All six lists are emptied before the success check. A non-successful reply
                // therefore leaves them empty, and the grids are not redrawn on that path.
                contentChannels.clear();
                gainChannels.clear();
                lossChannels.clear();
                allLossChannels.clear();
                allGainChannels.clear();
                allContentChannels.clear();
                if (response.isSuccessful()) {
                    String serviceResponse = encryptionHelper.decryptString(response.body());
                    GainLossSubsPackAndChannelResponse gainLossResponse = jsonMapper.fromJson(serviceResponse, GainLossSubsPackAndChannelResponse.class);
                    if (gainLossResponse != null) {

                        // Sorts the server channels by flag: "G" goes to gain and "L" to loss, and
                        // any other flag drops the channel. Only name, id, type and category are
                        // copied into each new Channel.
                        if (gainLossResponse.getResult().getChannels() != null) {
                            if (!gainLossResponse.getResult().getChannels().isEmpty()) {

                                for (int i = 0; i < gainLossResponse.getResult().getChannels().size(); i++) {
                                    if (gainLossResponse.getResult().getChannels().get(i).getIsGainOrLoss().equals("G")) {
                                        Channel channel = new Channel();
                                        channel.setChannelName(gainLossResponse.getResult().getChannels().get(i).getChannelName());
                                        channel.setChannelID(gainLossResponse.getResult().getChannels().get(i).getChannelID());
                                        channel.setChannelType(gainLossResponse.getResult().getChannels().get(i).getChannelType());
                                        channel.setChannelCategory(gainLossResponse.getResult().getChannels().get(i).getChannelCategory());
                                        gainChannels.add(channel);
                                    } else if (gainLossResponse.getResult().getChannels().get(i).getIsGainOrLoss().equals("L")) {
                                        Channel channel = new Channel();
                                        channel.setChannelName(gainLossResponse.getResult().getChannels().get(i).getChannelName());
                                        channel.setChannelID(gainLossResponse.getResult().getChannels().get(i).getChannelID());
                                        channel.setChannelType(gainLossResponse.getResult().getChannels().get(i).getChannelType());
                                        channel.setChannelCategory(gainLossResponse.getResult().getChannels().get(i).getChannelCategory());
                                        lossChannels.add(channel);


                                    }
                                }

                            }
                        }

                        // Each requested package adds just the first entry of its channel list to
                        // the content list. For example, two packages with three channels each
                        // yield two content entries. The same entry also feeds the SD/HD counters.
                        if (gainLossResponse != null) {                            //Requested channels
                            if (!gainLossResponse.getResult().getMnTORequestPackageDetails().getRequestedPackages().isEmpty()) {
                                for (int i = 0; i < gainLossResponse.getResult().getMnTORequestPackageDetails().getRequestedPackages().size(); i++) {

                                    Channel channel = new Channel();
                                    channel.setChannelName(gainLossResponse.getResult().getMnTORequestPackageDetails().getRequestedPackages().get(i).getChannells().get(0).getChannelName());
                                    channel.setChannelType(gainLossResponse.getResult().getMnTORequestPackageDetails().getRequestedPackages().get(i).getChannells().get(0).getChannelType());
                                    channel.setChannelID(gainLossResponse.getResult().getMnTORequestPackageDetails().getRequestedPackages().get(i).getChannells().get(0).getChannelID());
                                    channel.setChannelType(gainLossResponse.getResult().getMnTORequestPackageDetails().getRequestedPackages().get(i).getChannells().get(0).getChannelType());
                                    channel.setChannelCategory(gainLossResponse.getResult().getMnTORequestPackageDetails().getRequestedPackages().get(i).getChannells().get(0).getChannelCategory());

                                    contentChannels.add(channel);

                                    if (gainLossResponse.getResult().getMnTORequestPackageDetails().getRequestedPackages().get(i).getChannells().get(0).getChannelType().equals("SD")) {
                                        sdChannelCount++;
                                    } else if (gainLossResponse.getResult().getMnTORequestPackageDetails().getRequestedPackages().get(i).getChannells().get(0).getChannelType().equals("HD")) {
                                        hdChannelCount++;
                                    }

                                }
                            }
                        }

                    }
                    // All three lists are ordered by channel name using String.compareTo. That
                    // comparison is case-sensitive, so "Beta" sorts before "alpha".
                    Collections.sort(contentChannels, new Comparator<Channel>() {
                        @Override
                        public int compare(Channel o1, Channel o2) {
                            return o1.getChannelName().compareTo(o2.getChannelName());
                        }
                    });

                    Collections.sort(lossChannels, new Comparator<Channel>() {
                        @Override
                        public int compare(Channel o1, Channel o2) {
                            return o1.getChannelName().compareTo(o2.getChannelName());
                        }
                    });

                    Collections.sort(gainChannels, new Comparator<Channel>() {
                        @Override
                        public int compare(Channel o1, Channel o2) {
                            return o1.getChannelName().compareTo(o2.getChannelName());
                        }
                    });

                    // The labels show the sizes of the freshly sorted lists before any filter has
                    // been applied.
                    tvFragmentBestFitGain.setText("(" + gainChannels.size() + ")");
                    tvFragmentBestFitLoss.setText("(" + lossChannels.size() + ")");
                    ContentInfo.setText("(" + contentChannels.size() + ")");
                    // The snapshots are taken after sorting, so the filter screen receives the
                    // full lists already in name order.
                    allLossChannels.addAll(lossChannels);
                    allGainChannels.addAll(gainChannels);
                    allContentChannels.addAll(contentChannels);
                    refreshChannelLists();

                }else {
                    // Tries to show the server's ResultDesc as a toast. Any exception from
                    // decrypting or reading the JSON, such as an absent key, is only printed.
                    try {
                        String serviceResponse = encryptionHelper.decryptString(response.body());
                        JSONObject jsonObject = new JSONObject(serviceResponse);
                        Toast.makeText(activity, "" + jsonObject.getString("ResultDesc"), Toast.LENGTH_SHORT).show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Redraws the pack header and all three grids from the working lists, then closes the progress
     * dialog. packResult must already be set, since getNewPrice is read whenever the activity is
     * non-null. Each grid follows the same rule: empty shows "No Record found", more than four
     * shows four with "Expand", anything else shows all. For example, 3 gained channels give an
     * adapter over all 3 and a hidden toggle.
     */
    public void refreshChannelLists() {

        if(activity != null){
            mTextView_PackName.setText(activity.getString(R.string.BESTFIT));
            mTextView_PackPrice.setText(activity.getString(R.string.Rs) + packResult.getNewPrice());
        }


        if (contentChannels.size() == 0) {
            mRecyclerViewListContentInfo.setVisibility(View.GONE);
            mtvViewAllContentInfo.setVisibility(View.GONE);
            filter_content.setVisibility(View.GONE);
            no_rec_content.setVisibility(View.VISIBLE);
            no_rec_content.setText("No Record found");
        } else if (contentChannels.size() > 4) {
            mtvViewAllContentInfo.setText("Expand");
            mtvViewAllContentInfo.setVisibility(View.VISIBLE);
            contentInfoAdapter = new ContentInfoAdapter(activity, contentChannels, contentChannels.size() <= 4 ? contentChannels.size() : 4, this);
            GridLayoutManager mGridLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
            mRecyclerViewListContentInfo.setLayoutManager(mGridLayoutManager);
            mRecyclerViewListContentInfo.invalidate();
            mRecyclerViewListContentInfo.setAdapter(contentInfoAdapter);
            mRecyclerViewListContentInfo.setNestedScrollingEnabled(false);
        } else {
            mtvViewAllContentInfo.setVisibility(View.GONE);
            mRecyclerViewListContentInfo.setVisibility(View.VISIBLE);
            contentInfoAdapter = new ContentInfoAdapter(activity, contentChannels, contentChannels.size(), this);
            GridLayoutManager mGridLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
            mRecyclerViewListContentInfo.setLayoutManager(mGridLayoutManager);
            mRecyclerViewListContentInfo.invalidate();
            mRecyclerViewListContentInfo.setAdapter(contentInfoAdapter);
            mRecyclerViewListContentInfo.setNestedScrollingEnabled(false);
        }

        //////////////////////////////             For Pros Channels             //////////////////////////////////
        recycler_view_list_Content_info_pros.setVisibility(View.VISIBLE);
        tv_gain.setVisibility(View.VISIBLE);
        if (gainChannels.size() == 0) {
            recycler_view_list_Content_info_pros.setVisibility(View.GONE);
            // Both gain and loss filter links are hidden in every branch of this method; after a
            // filter result, onActivityResult decides their visibility.
            filter_gain.setVisibility(View.GONE);
            tv_gain.setVisibility(View.GONE);
            tv_gain_record.setVisibility(View.VISIBLE);
            tv_gain_record.setText("No Record found");
        } else if (gainChannels.size() > 4) {
            recycler_view_list_Content_info_pros.setVisibility(View.VISIBLE);
            filter_gain.setVisibility(View.GONE);
            tv_gain.setVisibility(View.VISIBLE);
            tv_gain.setText("Expand");
            tv_gain_record.setVisibility(View.GONE);
            gainAdapter = new ComparissionGainAdapter(activity, gainChannels, gainChannels.size() <= 4 ? gainChannels.size() : 4);
            GridLayoutManager mGridLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
            recycler_view_list_Content_info_pros.setLayoutManager(mGridLayoutManager);
            recycler_view_list_Content_info_pros.invalidate();
            recycler_view_list_Content_info_pros.setAdapter(gainAdapter);
            recycler_view_list_Content_info_pros.setNestedScrollingEnabled(false);
        } else {
            recycler_view_list_Content_info_pros.setVisibility(View.VISIBLE);
            filter_gain.setVisibility(View.GONE);
            tv_gain.setVisibility(View.GONE);
            tv_gain_record.setVisibility(View.GONE);
            gainAdapter = new ComparissionGainAdapter(activity, gainChannels, gainChannels.size());
            GridLayoutManager mGridLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
            recycler_view_list_Content_info_pros.setLayoutManager(mGridLayoutManager);
            recycler_view_list_Content_info_pros.invalidate();
            recycler_view_list_Content_info_pros.setAdapter(gainAdapter);
            recycler_view_list_Content_info_pros.setNestedScrollingEnabled(false);
        }

        //////////////////////////////             For Cons Channels             //////////////////////////////////
        recycler_view_list_Content_info_cons.setVisibility(View.VISIBLE);
        if (lossChannels.size() == 0) {
            recycler_view_list_Content_info_cons.setVisibility(View.GONE);
            filter_loss.setVisibility(View.GONE);
            tv_loss.setVisibility(View.GONE);
            tv_loss_record.setVisibility(View.VISIBLE);
            tv_loss_record.setText("No Record found");
        } else if (lossChannels.size() > 4) {
            recycler_view_list_Content_info_cons.setVisibility(View.VISIBLE);
            filter_loss.setVisibility(View.GONE);
            tv_loss.setVisibility(View.VISIBLE);
            tv_loss.setText("Expand");
            tv_loss_record.setVisibility(View.GONE);
            lossFilterAdapter = new ComparissionLossAdapter(activity, lossChannels, lossChannels.size() <= 4 ? lossChannels.size() : 4);
            GridLayoutManager mGridLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
            recycler_view_list_Content_info_cons.setLayoutManager(mGridLayoutManager);
            recycler_view_list_Content_info_cons.invalidate();
            recycler_view_list_Content_info_cons.setAdapter(lossFilterAdapter);
            recycler_view_list_Content_info_cons.setNestedScrollingEnabled(false);
        } else {
            recycler_view_list_Content_info_cons.setVisibility(View.VISIBLE);
            filter_loss.setVisibility(View.GONE);
            tv_loss.setVisibility(View.GONE);
            tv_loss_record.setVisibility(View.GONE);
            lossFilterAdapter = new ComparissionLossAdapter(activity, lossChannels, lossChannels.size());
            GridLayoutManager mGridLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
            recycler_view_list_Content_info_cons.setLayoutManager(mGridLayoutManager);
            recycler_view_list_Content_info_cons.invalidate();
            recycler_view_list_Content_info_cons.setAdapter(lossFilterAdapter);
            recycler_view_list_Content_info_cons.setNestedScrollingEnabled(false);
        }

        // Closes the dialog opened in loadRecommendedPackages, which ends a successful two-request
        // load.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

    }

    /**
     * Called by ContentInfoAdapter; the content label shows whatever count the adapter reports
     * instead of the working list's size.
     */
    @Override
    public void onCountChanged(int count) {
        ContentInfo.setText("(" + count + ")");
    }

    /**
     * ButterKnife routes the listed ids here. The toggles treat their own text as state: "Expand"
     * rebuilds the adapter over the whole list and flips the text to "Less", and any other text
     * rebuilds it at most four long. For example, 9 channels show 9 after Expand and 4 after Less.
     */
    @OnClick({R.id.tv_ViewAll, R.id.tv_gain, R.id.tv_loss, R.id.filter_gain, R.id.filter_loss, R.id.filter_content,
            R.id.btn_submit, R.id.btn_broadcaster})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_broadcaster:
                // Sends the broadcaster-pack choice with empty pack codes and name, but with the
                // best-fit prices.
                activity.onDetailsConfirmed("BroadcasterPackage","", "", "", "BFP", newPrice,ncfPrice);
                break;

            case R.id.btn_submit:
                // Sends the payment step with the recommended pack codes and the BESTFIT name;
                // both actions are tagged "BFP".
                activity.onDetailsConfirmed("Payment", "", selectedPacks, packName, "BFP",newPrice,ncfPrice);
                break;

            case R.id.tv_ViewAll:
                if (mtvViewAllContentInfo.getText().toString().equals("Expand")) {
                    mtvViewAllContentInfo.setText("Less");

                    contentInfoAdapter = new ContentInfoAdapter(activity, contentChannels, contentChannels.size(), this);
                    GridLayoutManager mGridLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    mRecyclerViewListContentInfo.setLayoutManager(mGridLayoutManager);
                    mRecyclerViewListContentInfo.invalidate();
                    mRecyclerViewListContentInfo.setAdapter(contentInfoAdapter);
                    mRecyclerViewListContentInfo.setNestedScrollingEnabled(false);
                } else {
                    mtvViewAllContentInfo.setText("Expand");

                    contentInfoAdapter = new ContentInfoAdapter(activity, contentChannels, contentChannels.size() <= 4 ? contentChannels.size() : 4, this);
                    GridLayoutManager mGridLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    mRecyclerViewListContentInfo.setLayoutManager(mGridLayoutManager);
                    mRecyclerViewListContentInfo.invalidate();
                    mRecyclerViewListContentInfo.setAdapter(contentInfoAdapter);
                    mRecyclerViewListContentInfo.setNestedScrollingEnabled(false);
                }

                break;

            // An empty working list is first refilled from the full list, so the filter screen
            // gets a non-empty "PrevFilteredAl". The request code, 4 here, is what
            // onActivityResult uses to route the returned list.
            case R.id.filter_content:
                Intent contentFilter = new Intent(activity, FilterScreenGeneric.class);
                if (contentChannels.size() < 1) {
                    contentChannels.addAll(allContentChannels);
                }
                // The raw ArrayList casts hold at run time, because each list is either created as
                // an ArrayList or replaced by the ArrayList that getParcelableArrayListExtra
                // returns.
                contentFilter.putParcelableArrayListExtra("al", (ArrayList) allContentChannels);
                contentFilter.putParcelableArrayListExtra("PrevFilteredAl", contentChannels);
                startActivityForResult(contentFilter, 4);
                break;

            case R.id.filter_gain:
                Intent gainFilter = new Intent(activity, FilterScreenGeneric.class);
                if (gainChannels.size() < 1) {
                    gainChannels.addAll(allGainChannels);
                }
                gainFilter.putParcelableArrayListExtra("al", (ArrayList) allGainChannels);
                gainFilter.putParcelableArrayListExtra("PrevFilteredAl", (ArrayList) gainChannels);
                startActivityForResult(gainFilter, 3);
                break;

            case R.id.filter_loss:
                Intent filterIntent = new Intent(activity, FilterScreenGeneric.class);
                if (lossChannels.size() < 1) {
                    lossChannels.addAll(allLossChannels);
                }
                filterIntent.putParcelableArrayListExtra("al", (ArrayList) allLossChannels);
                filterIntent.putParcelableArrayListExtra("PrevFilteredAl", (ArrayList) lossChannels);
                startActivityForResult(filterIntent, 2);
                break;

            case R.id.tv_gain:

                if (tv_gain.getText().toString().equals("Expand")) {
                    tv_gain.setText("Less");
                    gainFilterAdapter = new ComparissionGainAdapter(activity, gainChannels, gainChannels.size());
                    GridLayoutManager mGridLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    recycler_view_list_Content_info_pros.setLayoutManager(mGridLayoutManager);
                    recycler_view_list_Content_info_pros.invalidate();
                    recycler_view_list_Content_info_pros.setAdapter(gainFilterAdapter);
                    recycler_view_list_Content_info_pros.setNestedScrollingEnabled(false);
                } else {
                    tv_gain.setText("Expand");

                    gainFilterAdapter = new ComparissionGainAdapter(activity, gainChannels, gainChannels.size() <= 4 ? gainChannels.size() : 4);
                    GridLayoutManager mGridLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    recycler_view_list_Content_info_pros.setLayoutManager(mGridLayoutManager);
                    recycler_view_list_Content_info_pros.invalidate();
                    recycler_view_list_Content_info_pros.setAdapter(gainFilterAdapter);
                    recycler_view_list_Content_info_pros.setNestedScrollingEnabled(false);
                }

                break;

            case R.id.tv_loss:


                if (tv_loss.getText().toString().equals("Expand")) {
                    tv_loss.setText("Less");

                    lossFilterAdapter = new ComparissionLossAdapter(activity, lossChannels, lossChannels.size());
                    GridLayoutManager mGridLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    recycler_view_list_Content_info_cons.setLayoutManager(mGridLayoutManager);
                    recycler_view_list_Content_info_cons.invalidate();
                    recycler_view_list_Content_info_cons.setAdapter(lossFilterAdapter);
                    recycler_view_list_Content_info_cons.setNestedScrollingEnabled(false);
                } else {
                    tv_loss.setText("Expand");

                    lossFilterAdapter = new ComparissionLossAdapter(activity, lossChannels, lossChannels.size() <= 4 ? lossChannels.size() : 4);
                    GridLayoutManager mGridLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    recycler_view_list_Content_info_cons.setLayoutManager(mGridLayoutManager);
                    recycler_view_list_Content_info_cons.invalidate();
                    recycler_view_list_Content_info_cons.setAdapter(lossFilterAdapter);
                    recycler_view_list_Content_info_cons.setNestedScrollingEnabled(false);
                }


                break;
        }
    }

    /**
     * Forces the content toggle to show "Less". Returning false lets the SearchView run its
     * default submit handling.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        mtvViewAllContentInfo.setVisibility(View.VISIBLE);
        mtvViewAllContentInfo.setText("Less");
        return false;
    }

    /**
     * Acts only once a content adapter exists and the content list is non-empty. Clearing the text
     * resets the adapter to at most four items, shows "Expand" and writes the full size into
     * tvContentInfo; with 3 channels, for example, the toggle shows "Expand" over all 3. Any other
     * text goes to the adapter's Filter, and the toggle is hidden while filtering. Returning true
     * marks the change as handled.
     */
    @Override
    public boolean onQueryTextChange(String newText) {

        if(contentInfoAdapter!=null) {
            if(contentChannels.size()!=0) {
                if (newText.isEmpty()) {
                    contentInfoAdapter.updateChannels(contentChannels, contentChannels.size() <= 4 ? contentChannels.size() : 4);
                    mtvViewAllContentInfo.setVisibility(View.VISIBLE);
                    mtvViewAllContentInfo.setText("Expand");
                    tvContentInfo.setText("(" + contentChannels.size() + ")");
                } else {
                    // The android.widget.Filter contract runs the filtering off the main thread
                    // and publishes the results back on it, so the grid updates after this call
                    // returns.
                    contentInfoAdapter.getFilter().filter(newText);
                    mtvViewAllContentInfo.setVisibility(View.GONE);
                }
            }
        }
        return true;
    }
}
