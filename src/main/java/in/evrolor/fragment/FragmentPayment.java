/*
 * Shows a payment summary for either one pack passed in through the arguments or the packs that a
 * server optimization returns, lists the content, gained and lost channels, and submits the final
 * choice. onCreate reads the arguments and sets AppConstants.screenType. onCreateView then either
 * prices the passed pack locally or sends the stored selections to fetchOptimizedPacks, whose
 * success chains into loadGainLossChannels and then refreshChannelLists. Adapter callbacks edit
 * selectionList, selectedChannels and removedServiceIds and turn the button into an optimize
 * action. Submit picks submitOptimizedSelection or submitNewSelection by hasOptimizedResult. Each
 * request is Gson JSON passed through requestCodec.encryptRequest, and each reply goes through
 * decryptString.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.Formatter;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import app.api.ApiClientFactory;
import app.api.TradeAppService;

import app.store.SelectionRepository;
import app.store.AddsOnRepository;

import app.config2.AppConstants;

import app.util.StringResultListener;
import app.util.DialogHelper2;

import app.dashboard.BaseFragment;

import in.evrolor.Adapter.ComparissionGainAdapter;
import in.evrolor.Adapter.ComparissionLossAdapter;
import in.evrolor.Adapter.ContentInfoAdapter;
import in.evrolor.Adapter.RecommendedPackAdapter;
import in.evrolor.Model.AddsONModel;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.GainLossSubsPackAndChannelRequest;
import in.evrolor.Model.GetAllPackagewiseChannels.Channel;
import in.evrolor.Model.GainLossSubsPackAndChannelResponse.GainLossSubsPackAndChannelResponse;
import in.evrolor.Model.GetAlacarteOptimizedPackRequest.GetAlacrte1OptimizedPackRequest;
import in.evrolor.Model.SubmitAlacarteAOptimizedPackt.SubmitAlacarteOptimizedPackt;
import in.evrolor.Model.SubmitAlacrteRequest.SubmitAlacarteRequest;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.FilterScreenGeneric;
import in.evrolor.activity.R;
import in.evrolor.activity.RecommendedPackActivity;
import in.evrolor.model.BAlacrteOptimizedPackRequest.AlacrteOptimizedPackRequest;
import in.evrolor.model.GetAlacrteOptimizedPack.GetAlacrteOptimizedPackModel;
import in.evrolor.model.NewCustomChannels;
import in.evrolor.model.Result;
import in.evrolor.model.SelectionModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the listener interfaces so that the adapters built here can report channel picks,
 * removals and filtered counts back to this fragment, and so the search view can report query
 * text. Most state lives in fields shared by the Retrofit callbacks. Retrofit on Android delivers
 * enqueue callbacks on the main thread, which is why those callbacks touch views and the dialog
 * directly.
 */
public class FragmentPayment extends BaseFragment implements RecommendedPackAdapter.OnPackSelectedListener,
        View.OnClickListener,ContentInfoAdapter.RemoveListener, ComparissionLossAdapter.LossAdapterListener , SearchView.OnQueryTextListener,ContentInfoAdapter.CountListener{

    /**
     * The three lists drawn on screen. loadGainLossChannels clears and refills them in place.
     * onActivityResult replaces a whole list object with the filtered list that a filter screen
     * returns, so later Expand toggles and filters work on the filtered list rather than the
     * server's full one.
     */
    public ArrayList<Channel> contentChannels = new ArrayList<>();
    public List<Channel> gainChannels = new ArrayList<>();
    public List<Channel> lossChannels = new ArrayList<>();
    public ArrayList<NewCustomChannels> newCustomChannels= new ArrayList<NewCustomChannels>();
   /**
    * Request body for fetchOptimizedPacks. onCreate creates it and onCreateView fills it from the
    * stored selections. The optimize button replaces it with a fresh object before it sets the
    * zone, the exclusions and the packages.
    */
   GetAlacrte1OptimizedPackRequest optimizedPackRequest;
    /**
     * Channels the user picked, held as SelectionModel rows. onCreateView creates it and fills it
     * from selectionStore, onChannelSelected grows it and onServiceRemoved shrinks it. The
     * optimize button writes it back to the store and then re-reads it from there.
     */
    List<SelectionModel> selectionList;
    /**
     * Filled by the add-on observer and handed to the content and loss adapters. Nothing in this
     * class clears it once it is created in onCreate.
     */
    List<AddsONModel> addOnList;
    AddsOnRepository addOnRepository;
    private int [] selectedServiceIds;
    /**
     * Packs from the last optimization that returned result code 0. Its size decides whether the
     * pack list gets an Expand link, and submitOptimizedSelection turns each entry into one
     * submitted package. onCreateView clears it, and each successful optimization replaces its
     * contents.
     */
    List<in.evrolor.model.GetAlacrteOptimizedPack.Result> optimizedPacks =
            new ArrayList<>();
    private ContentInfoAdapter contentInfoAdapter;
    View rootView;
    @BindView(R.id.recycler_view_list_Content_info_pros)
    RecyclerView recycler_view_list_Content_info_pros;
    @BindView(R.id.recycler_view_list_Content_info_cons)
    RecyclerView recycler_view_list_Content_info_cons;
    @BindView(R.id.mTextView_ContentInfo)
    TextView mTextView_ContentInfo;
    @BindView(R.id.mTextView_Bestfit_price)
    TextView mTextView_Bestfit_price;
    @BindView(R.id.layoutComparission)
    LinearLayout layoutComparission;
    @BindView(R.id.mRecyclerViewListContentInfo)
    RecyclerView mRecyclerViewListContentInfo;
    @BindView(R.id.mRecyclerViewChannels)
    RecyclerView mRecyclerViewChannels;
    @BindView(R.id.btn_pay_submit)
    Button btn_pay_submit;
    @BindView(R.id.btn_pay_back)
    Button btn_pay_back;
    @BindView(R.id.tvFragmentPaymentGain)
    TextView tvFragmentPaymentGain;
    @BindView(R.id.tvFragmentPaymentLoss)
    TextView tvFragmentPaymentLoss;
     @BindView(R.id.mTextView_Packs)
    TextView mTextView_Packs;

    @BindView(R.id.mTextView_Bouquet_price)
    TextView mTextView_Bouquet_price;
    @BindView(R.id.mTextView_GST_price)
    TextView mTextView_GST_price;
    @BindView(R.id.mTextView_Bouquet)
    TextView mTextView_Bouquet;
     @BindView(R.id.mTextView_Subtotal_price)
    TextView mTextView_Subtotal_price;
    @BindView(R.id.mTextView_GrandTotal_price)
    TextView mTextView_GrandTotal_price;
     @BindView(R.id.mTextView_NCF)
    TextView mTextView_NCF;
    @BindView(R.id.mTextView_NCF_price)
    TextView mTextView_NCF_price;
    @BindView(R.id.tv_FragmentPayment_HD_Count)
    TextView tv_FragmentPayment_HD_Count;
    @BindView(R.id.mRecyclerViewPacks)
    RecyclerView mRecyclerViewPacks;
    @BindView(R.id.layout_continue)
    ConstraintLayout layout_continue;
    @BindView(R.id.no_rec_content)
    TextView no_rec_content;
    @BindView(R.id.mBtnApply)
    Button mBtnApply;
    @BindView(R.id.tv_gain_record)
    TextView tv_gain_record;
    @BindView(R.id.tv_loss_record)
    TextView tv_loss_record;
    @BindView(R.id.tv_ViewAll)
    TextView mtvViewAllContentInfo;
    @BindView(R.id.filter_gain)
    TextView filter_gain;
    @BindView(R.id.filter_loss)
    TextView filter_loss;
    @BindView(R.id.filter_content)
    TextView filter_content;
    @BindView(R.id.tv_loss)
    TextView tv_loss;
  @BindView(R.id.tv_gain)
    TextView tv_gain;

    @BindView(R.id.textView2)
    TextView mTextView_Name;


  @BindView(R.id.tvpacktypetitle)
    TextView tvpacktypetitle;
  @BindView(R.id.tvGSTTitle)
    TextView tvGSTTitle;
    @BindView(R.id.tvGst)
    TextView tvGst;
    @BindView(R.id.linear_bottom)
    LinearLayout linearBottom;
    @BindView(R.id.lay_subtotal)
    LinearLayout laySubtotal;
    @BindView(R.id.lay_gst)
    LinearLayout layGst;
    @BindView(R.id.linear_layout_Description_Detail)
    LinearLayout mLinear_layout_Description_Detail ;
    @BindView(R.id.mTextView_GrandTotal)
    TextView mTextView_GrandTotal ;
    @BindView(R.id.mtvViewAllComparission)
    TextView mtvViewAllComparission ;

    @BindView(R.id.mTextView_AddsOn) TextView mTextView_AddsOn ;

    @BindView(R.id.pro_bar)
    ProgressBar prog_Bar;

    @BindView(R.id.mTextView_ViewAll_Pack)
    TextView mTextView_ViewAll_Pack;
    @BindView(R.id.place_holder)
    TextView place_holder;
    @BindView(R.id.mTextView_BestFit)
    TextView mTextView_BestFit;
    @BindView(R.id.LinearLayoutDescription)
    LinearLayout LinearLayoutDescription;
    @BindView(R.id.mSearchView)
    SearchView mSearchView;

    /**
     * Set by a cast in onCreate, so the host must be a RecommendedPackActivity or that cast throws
     * ClassCastException.
     */
    RecommendedPackActivity activity;
    TradeAppService apiService;
    SelectionRepository selectionStore;

    /**
     * Channels added through onChannelSelected. When the list is not empty, the optimize button
     * looks up their add-ons by service ID.
     */
    private List<Channel> selectedChannels;

    /**
     * Comma-joined text of excluded service IDs. It is matched by whole ID when building the
     * content list, and it is sent unchanged with the new-selection submit.
     */
    private String excludedList = "";
    ProgressDialog progressDialog;
    /**
     * Comma-joined package IDs. It starts from the packageid argument, or from schemeId if that
     * argument is missing or empty. A successful optimization rebuilds it with a leading comma,
     * for example ",12,34". The channel-list request and the new-selection submit both send it.
     */
    private String packageIds = "";
    private String ncfText = "";
    private String selectedPrice = "";
    /**
     * selectedPrice, selectedPackName and priceWithoutTax are copied straight from the arguments.
     * A non-empty selectedPackName sends onCreateView down the direct pricing path, and
     * submitNewSelection stamps the name and price on every package it sends.
     */
    private String selectedPackName = "";
    private String packageIdArg = "";
    private String pendingPackName = "";
    private String priceWithoutTax = "";
    AlacrteOptimizedPackRequest optimizedRequest;
    /**
     * Money totals held as boxed Floats. ncfAmount comes from the NCF argument, or from the first
     * optimized pack after an optimization. subtotal and grandTotal are set by whichever pricing
     * path ran last, and both are rounded to whole units when submitted.
     */
    private Float ncfAmount=0.0f,subtotal=0.0f,grandTotal=0.0f,bouquetPrice=0.0f,gstAmount=0.0f;
    List<Result> results;
    private ComparissionLossAdapter lossAdapter;
    private ComparissionGainAdapter gainAdapter;
    /**
     * Does the request encryption, the reply decryption and the error dialogs. onCreate creates it
     * with the host activity.
     */
    DialogHelper2 requestCodec;
    @BindView(R.id.ComparissionInfo)
    TextView ComparissionInfo;
    ArrayList<Channel> pendingChannels = new ArrayList<> ();
    /**
     * Package list for the optimization request. Both submit methods and the optimize button clear
     * it, and the optimize button then rebuilds it from selections, the scheme pack and any
     * add-ons.
     */
    List<in.evrolor.Model.GetAlacarteOptimizedPackRequest.Package> requestPackages = new ArrayList<> ();
   /**
    * HD and SD counts from the last channel-list reply. Channels whose type is neither exactly
    * "HD" nor exactly "SD" add to neither count.
    */
   int hdCount =0;
    int sdCount=0;
    /**
     * Guards the single fetchOptimizedPacks call in onCreateView. It is set back to false just
     * before the check there.
     */
    private boolean optimizing = false;
    private boolean channelsChanged = false;
    private List< Package > packageList = new ArrayList<> ();
    /**
     * Pack types joined with a leading comma, one per optimized pack, in the same order as
     * packageIds.
     */
    private String packageTypes = "";
    /**
     * The screen's pack type as mapped in onCreate: "FTA" becomes "FP", "DPO" becomes "DP", and
     * "BFP" becomes an empty string. Any other argument value is kept as given.
     */
    private String packageType="";
    /**
     * Chooses the submit path. When true, optimizedPacks goes out through
     * submitOptimizedSelection; when false, packageIds goes out through submitNewSelection.
     * fetchOptimizedPacks sets it false at the start, true on result code 0, and otherwise true
     * only if packs from an earlier optimization remain.
     */
    private boolean hasOptimizedResult = false;
    /**
     * Channel IDs, stored as strings, that onServiceRemoved reports. The optimize button deletes
     * any request package whose package ID equals one of them, and fetchOptimizedPacks clears the
     * list.
     */
    private List<String> removedServiceIds = new ArrayList<> ();
    /**
     * Set while the optimize request is built. When true at the end of that branch, the request is
     * sent.
     */
    private boolean needsRefresh = false;

    private StringResultListener listener;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try
        {
            listener = (StringResultListener) context;
        }
        catch (Exception e)
        {
            System.err.println(e.getMessage());
        }
    }

    /**
     * Registers an observer tied to this fragment's lifecycle. Each non-null, non-empty emission
     * is appended to addOnList without clearing it first, so rows from repeated emissions
     * accumulate. onCreateView calls this after addOnRepository has been created in onCreate.
     */
    private void observeAddOns() {
        addOnRepository.getAll().observe(this, new Observer<List<AddsONModel>>() {
            @Override
            public void onChanged(List<AddsONModel> addsONModels) {
                if(addsONModels!=null && !addsONModels.isEmpty()){
                     addOnList.addAll(addsONModels);
                }
            }
        });

    }

    /**
     * Submits the packs from the last optimization. Each optimized pack becomes one request
     * package with channel and bouquet IDs of "0" and its price with tax. OptimizedPrice is the
     * sum of the packs' prices without tax, while the NCF and package totals come from the rounded
     * fields. On result code 0 it opens BaseDashboardActivity; otherwise it shows the server's
     * ResultDesc.
     */
    private void submitOptimizedSelection() {
        requestPackages.clear();
        progressDialog.show();
        SubmitAlacarteRequest request = new SubmitAlacarteRequest();
        request.setSmsID(AppConstants.smsId);
        request.setZoneId(AppConstants.zoneId);
        // An empty schemeId sends DPOID 0 and also writes "0" into the shared
        // AppConstants.schemeId. Later Integer.parseInt calls on it in this class then read 0
        // instead of an empty string.
        if (AppConstants.schemeId.isEmpty()) {
            request.setDPOID(0);
            AppConstants.schemeId = "0";
        } else {

            if (AppConstants.schemeId.isEmpty()) {
                AppConstants.schemeId = "0";
            }
            request.setDPOID(Integer.parseInt(AppConstants.schemeId));
        }

        // Integer.parseInt throws NumberFormatException when currentEntityId is not a plain
        // integer, and the request is then never sent.
        request.setUserID(Integer.parseInt(AppConstants.currentEntityId));
        // The client IP is the device's Wi-Fi IPv4 address from WifiManager, turned from an int
        // into dotted text by Formatter.formatIpAddress.
        WifiManager wm = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        request.setIPAddress(ip);
        // The timestamp uses the pattern "dd / MM / yyyy HH:mm:ss", with spaces around the slashes
        // and 24-hour time, in the default locale and time zone.
        SimpleDateFormat mdformat = new SimpleDateFormat("dd / MM / yyyy HH:mm:ss");
        String strDate = mdformat.format(Calendar.getInstance().getTime());
        request.setDate(strDate);
        // On this path the exclusion list goes out empty; submitNewSelection sends excludedList
        // instead.
        request.setExclsuionList("");
        List<in.evrolor.Model.SubmitAlacrteRequest.Package> packageList = new ArrayList<>();
         int selectedAlaCartePrice = 0;
        for(int i = 0; i < optimizedPacks.size(); i++) {

            in.evrolor.Model.SubmitAlacrteRequest.Package pack = new in.evrolor.Model.SubmitAlacrteRequest.Package();
            pack.setChannelID("0");
            pack.setBouquetID("0");
            pack.setPackageId(String.valueOf(optimizedPacks.get(i).getPackageID()));
            pack.setPackageName(optimizedPacks.get(i).getPackageName());
            pack.setSelectedPrice(String.valueOf(optimizedPacks.get(i).getPriceWithTax()));
            pack.setPackageType(optimizedPacks.get(i).getPackageType());
            String priceNoTax = optimizedPacks.get(i).getPriceWithoutTax();
            // The cast drops each fraction before the values are added. For example, prices
            // without tax of "99.9" and "50.5" add as 99 + 50, so OptimizedPrice is sent as "149".
            selectedAlaCartePrice += (int) Double.parseDouble(priceNoTax);
            packageList.add(pack);
        }

        request.setOptimizedPrice(String.valueOf(selectedAlaCartePrice));
        request.setPackages(packageList);

        // Math.round on a float returns an int and rounds halves up, so an NCF of 20.5 is sent as
        // 21.
        float ncFAmount = ncfAmount;
        int ncf = Math.round(ncFAmount);
        request.setTotalNCFAmount(ncf);
        float grand = grandTotal;
        int grands = Math.round(grand);
        request.setTotalPackageAmount(grands);
        request.setSource("MT");
        // ScreenSeq is 3 for "FP", 2 for "DP", and 1 for anything else. That last case also
        // replaces the zone ID set above with bestFitZoneId.
        if (AppConstants.screenType.equals("FP")) {
            request.setScreenSeq(3);
        } else if (AppConstants.screenType.equals("DP")) {
            request.setScreenSeq(2);
        } else {
            request.setScreenSeq(1);
            request.setZoneId(AppConstants.bestFitZoneId);
        }
        final Gson mapper = new Gson();
        String json = mapper.toJson(request);
        EncodedRequestt encodedRequest = requestCodec.encryptRequest(json);
        apiService.submitBroadcasterOptimizedPack(encodedRequest).enqueue(new Callback<String>() {

            @Override
            public void onFailure(Call<String> call, Throwable error) {
                progressDialog.dismiss();
                Toast.makeText(activity, "" + error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                System.err.print("" + error.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.isSuccessful()){
                    String decryptedResponse = requestCodec.decryptString(response.body());
                    SubmitAlacarteOptimizedPackt submitAlacarteOptimizedPackt =  mapper.fromJson(decryptedResponse, SubmitAlacarteOptimizedPackt.class);
                    // Only a decoded reply with result code 0 and a non-null activity navigates
                    // away. Every other successful-HTTP case falls through, closes the dialog and,
                    // if the reply parsed, shows its ResultDesc.
                    if (submitAlacarteOptimizedPackt != null && submitAlacarteOptimizedPackt.getResultCode() == 0) {
                        if(activity != null){
                            progressDialog.dismiss();
                            Toast.makeText(activity, "Request Submit Successfully", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(activity,BaseDashboardActivity.class);
                            activity.startActivity(intent);
                            // The return skips the dismiss-and-toast steps below, which handle the
                            // refused case.
                            return;
                        }
                    }
                    progressDialog.dismiss();
                    if (submitAlacarteOptimizedPackt != null) {
                        Toast.makeText(activity, submitAlacarteOptimizedPackt.getResultDesc(), Toast.LENGTH_SHORT).show();
                    }
                }else{
                    progressDialog.dismiss();
                    if(response.body() != null){
                        try {
                            String decryptedResponse = requestCodec.decryptString(response.body());
                            JSONObject jsonObject = new JSONObject(decryptedResponse);
                            Toast.makeText(activity,""+jsonObject.getString("ResultDesc"),Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        });
    }
    /**
     * Submits the pack chosen without an optimization result. OptimizedPrice is the rounded
     * subtotal, and each ID in packageIds becomes a package carrying the same type, name and
     * price. Unlike submitOptimizedSelection, it sends excludedList and keeps zoneId on every
     * screen. On the direct path, priceWithoutTax 100 and NCF 20 give OptimizedPrice "100",
     * TotalNCFAmount 20 and TotalPackageAmount 142.
     */
    private void submitNewSelection() {
        progressDialog.show();
        requestPackages.clear();
        SubmitAlacarteRequest request = new SubmitAlacarteRequest();
        float subtotalf = subtotal;
        int subTotall = Math.round(subtotalf);
        request.setOptimizedPrice(String.valueOf(subTotall));
        float grand = grandTotal;
        int grands = Math.round(grand);
        request.setTotalPackageAmount(grands);
        request.setSmsID(AppConstants.smsId);
        request.setZoneId(AppConstants.zoneId);
        float ncfAmount = this.ncfAmount;
        int ncf = Math.round(ncfAmount);
        request.setTotalNCFAmount(ncf);
        // Only the "BF" screen sends DPOID 0. Other screens parse schemeId, which throws
        // NumberFormatException if it is empty or not numeric.
        if(AppConstants.screenType.equals("BF")){
            request.setDPOID(0);
        }else{
            request.setDPOID(Integer.parseInt(AppConstants.schemeId));
        }
        request.setUserID(Integer.parseInt(AppConstants.currentEntityId));
        WifiManager wm = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        request.setIPAddress(ip);
        SimpleDateFormat mdformat = new SimpleDateFormat("dd / MM / yyyy HH:mm:ss");
        String strDate = mdformat.format(Calendar.getInstance().getTime());
        request.setDate(strDate);
        request.setSource("MT");
        if(AppConstants.screenType.equals("FP")){
          request.setScreenSeq(3);
        } else if (AppConstants.screenType.equals("DP")) {
            request.setScreenSeq(2);
        }else{
            request.setScreenSeq(1);
        }
        request.setExclsuionList(excludedList);
        List<in.evrolor.Model.SubmitAlacrteRequest.Package> packageList = new ArrayList<>();
        // split keeps the empty first piece that comes from the leading comma fetchOptimizedPacks
        // adds. For example, ",12,34" yields "", "12" and "34", and the empty check then leaves
        // two packages.
        String[] packages = packageIds.split(",");
        for(String pkgId: packages){
            if(pkgId.isEmpty())continue;
            in.evrolor.Model.SubmitAlacrteRequest.Package pack = new in.evrolor.Model.SubmitAlacrteRequest.Package();
            pack.setChannelID("0");
            pack.setBouquetID("0");
            pack.setPackageId(pkgId);
            pack.setPackageType(packageType);
            pack.setPackageName(selectedPackName);
            pack.setSelectedPrice(selectedPrice);
            packageList.add(pack);
        }
        request.setPackages(packageList);
        final Gson mapper = new Gson();

        String json = mapper.toJson(request);
        EncodedRequestt encodedRequest = requestCodec.encryptRequest(json);
        apiService.submitBroadcasterOptimizedPack(encodedRequest).enqueue(new Callback<String>() {

            @Override
            public void onFailure(Call<String> call, Throwable error) {
                progressDialog.dismiss();
                Toast.makeText(getActivity(), "" + error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                System.err.print("" + error.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    String decryptedResponse = requestCodec.decryptString(response.body());
                    SubmitAlacarteOptimizedPackt submitAlacarteOptimizedPackt =  mapper.fromJson(decryptedResponse, SubmitAlacarteOptimizedPackt.class);
                    if (submitAlacarteOptimizedPackt != null && submitAlacarteOptimizedPackt.getResultCode() == 0) {
                        progressDialog.dismiss();
                        Toast.makeText(activity, "Request Submit Successfully", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(activity,BaseDashboardActivity.class);
                        // The dashboard intent carries EntityType "FragmentPayment"; the optimized
                        // submit starts the dashboard without extras.
                        intent.putExtra("EntityType", "FragmentPayment");
                         activity.startActivity(intent);
                    } else {
                        progressDialog.dismiss();
                        if (submitAlacarteOptimizedPackt != null) {
                            Toast.makeText(activity, submitAlacarteOptimizedPackt.getResultDesc(), Toast.LENGTH_SHORT).show();
                        }
                    }

                }else{
                    // An unsuccessful HTTP reply only closes the dialog, and no message is shown.
                    progressDialog.dismiss();
                }
            }

        });
    }

    /**
     * Receives the filtered list from FilterScreenGeneric under the extra "al" and makes it the
     * new loss (2), gain (3) or content (4) list. Each list follows the same three cases. An empty
     * list shows "No Record found"; more than 4 items shows the first 4 with an Expand link; 4 or
     * fewer shows them all. Every case rewrites the three count labels from the current sizes. A
     * result other than RESULT_OK changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                    // The returned list replaces the field object itself, so tv_loss Expand and
                    // the next loss filter work on this filtered list.
                    lossChannels = data.getParcelableArrayListExtra("al");
                    if(lossChannels.size() == 0){
                        tvFragmentPaymentGain.setText("("+gainChannels.size()+")");
                        tvFragmentPaymentLoss.setText("("+"0"+")");
                        mTextView_ContentInfo.setText("("+contentChannels.size()+")");
                        recycler_view_list_Content_info_cons.setVisibility(View.GONE);
                        filter_loss.setVisibility(View.GONE);
                        tv_loss.setVisibility(View.GONE);
                        tv_loss_record.setVisibility(View.VISIBLE);
                         tv_loss_record.setText("No Record found");
                    }else if(lossChannels.size() > 4) {
                        tvFragmentPaymentGain.setText("("+gainChannels.size()+")");
                        tvFragmentPaymentLoss.setText("("+lossChannels.size()+")");
                        mTextView_ContentInfo.setText("("+contentChannels.size()+")");
                        recycler_view_list_Content_info_cons.setVisibility(View.VISIBLE);
                        filter_loss.setVisibility(View.VISIBLE);
                        tv_loss.setVisibility(View.VISIBLE);
                        tv_loss.setText("Expand");
                        tv_loss_record.setVisibility(View.GONE);
                        // The count argument is capped at 4 here to match the Expand label;
                        // tapping tv_loss rebuilds the adapter with the full size.
                        lossAdapter = new ComparissionLossAdapter(activity, lossChannels,
                                lossChannels.size() <= 4 ? lossChannels.size() : 4);
                        GridLayoutManager mLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                        recycler_view_list_Content_info_cons.setLayoutManager(mLayoutManager);
                        recycler_view_list_Content_info_cons.invalidate();
                        recycler_view_list_Content_info_cons.setAdapter(lossAdapter);
                        recycler_view_list_Content_info_cons.setNestedScrollingEnabled(false);
                    }else {
                        recycler_view_list_Content_info_cons.setVisibility(View.VISIBLE);
                        filter_loss.setVisibility(View.VISIBLE);
                        tv_loss.setVisibility(View.GONE);
                        tv_loss_record.setVisibility(View.GONE);
                        tvFragmentPaymentGain.setText("("+gainChannels.size()+")");
                        tvFragmentPaymentLoss.setText("("+lossChannels.size()+")");
                        mTextView_ContentInfo.setText("("+contentChannels.size()+")");
                        lossAdapter = new ComparissionLossAdapter(activity, lossChannels,
                                lossChannels.size());
                        GridLayoutManager mLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                        recycler_view_list_Content_info_cons.setLayoutManager(mLayoutManager);
                        recycler_view_list_Content_info_cons.invalidate();
                        recycler_view_list_Content_info_cons.setAdapter(lossAdapter);
                        recycler_view_list_Content_info_cons.setNestedScrollingEnabled(false);
                    }
            }
        } else if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                gainChannels = data.getParcelableArrayListExtra("al");
                if(gainChannels.size() == 0){
                    tvFragmentPaymentGain.setText("("+"0"+")");
                    tvFragmentPaymentLoss.setText("("+lossChannels.size()+")");
                    mTextView_ContentInfo.setText("("+contentChannels.size()+")");
                    recycler_view_list_Content_info_pros.setVisibility(View.GONE);
                    filter_gain.setVisibility(View.GONE);
                    tv_gain.setVisibility(View.GONE);
                    tv_gain_record.setVisibility(View.VISIBLE);
                    tv_gain_record.setText("No Record found");
                }else if(gainChannels.size() > 4 ){
                    tvFragmentPaymentGain.setText("("+gainChannels.size()+")");
                    tvFragmentPaymentLoss.setText("("+lossChannels.size()+")");
                    mTextView_ContentInfo.setText("("+contentChannels.size()+")");
                    recycler_view_list_Content_info_pros.setVisibility(View.VISIBLE);
                    filter_gain.setVisibility(View.VISIBLE);
                    tv_gain.setVisibility(View.VISIBLE);
                    tv_gain.setText("Expand");
                    tv_gain_record.setVisibility(View.GONE);
                    gainAdapter = new ComparissionGainAdapter(activity, gainChannels, gainChannels.size()
                            <= 4 ? gainChannels.size() : 4);
                    GridLayoutManager mLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    recycler_view_list_Content_info_pros.setLayoutManager(mLayoutManager);
                    recycler_view_list_Content_info_pros.invalidate();
                    recycler_view_list_Content_info_pros.setAdapter(gainAdapter); // set adapter on recyclerview
                    recycler_view_list_Content_info_pros.setNestedScrollingEnabled(false);
                }else {
                    tvFragmentPaymentGain.setText("("+gainChannels.size()+")");
                    tvFragmentPaymentLoss.setText("("+lossChannels.size()+")");
                    mTextView_ContentInfo.setText("("+contentChannels.size()+")");
                    recycler_view_list_Content_info_pros.setVisibility(View.VISIBLE);
                    filter_gain.setVisibility(View.GONE);
                    tv_gain.setVisibility(View.GONE);
                    tv_gain_record.setVisibility(View.GONE);
                    gainAdapter = new ComparissionGainAdapter(activity, gainChannels, gainChannels.size());
                    GridLayoutManager mLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    recycler_view_list_Content_info_pros.setLayoutManager(mLayoutManager);
                    recycler_view_list_Content_info_pros.invalidate();
                    recycler_view_list_Content_info_pros.setAdapter(gainAdapter); // set adapter on recyclerview
                    recycler_view_list_Content_info_pros.setNestedScrollingEnabled(false);
                }
            }
        } else if (requestCode == 4) {
            if (resultCode == Activity.RESULT_OK) {
                    contentChannels = data.getParcelableArrayListExtra("al");
                // An empty content result hides the content grid, its Expand link and also the
                // content filter link.
                if(contentChannels.size() == 0){
                    tvFragmentPaymentGain.setText("("+gainChannels.size()+")");
                    tvFragmentPaymentLoss.setText("("+lossChannels.size()+")");
                    mTextView_ContentInfo.setText("("+"0"+")");
                    mRecyclerViewListContentInfo.setVisibility(View.GONE);
                    mtvViewAllContentInfo.setVisibility(View.GONE);
                    filter_content.setVisibility(View.GONE);
                    no_rec_content.setVisibility(View.VISIBLE);
                     no_rec_content.setText("No Record found");
                }else if(contentChannels.size() > 4){
                    tvFragmentPaymentGain.setText("("+gainChannels.size()+")");
                    tvFragmentPaymentLoss.setText("("+lossChannels.size()+")");
                    mTextView_ContentInfo.setText("("+contentChannels.size()+")");
                    mRecyclerViewListContentInfo.setVisibility(View.VISIBLE);
                    no_rec_content.setVisibility(View.GONE);
                    mtvViewAllContentInfo.setText("Expand");
                    mtvViewAllContentInfo.setVisibility(View.VISIBLE);
                    // These content adapters use the four-argument constructor, without
                    // selectionList or addOnList, unlike the ones built by refreshChannelLists and
                    // the Expand toggle.
                    contentInfoAdapter = new ContentInfoAdapter(activity, contentChannels,
                            contentChannels.size() <= 4 ? contentChannels.size() : 4, FragmentPayment.this);
                    GridLayoutManager mLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    mRecyclerViewListContentInfo.setLayoutManager(mLayoutManager);
                    mRecyclerViewListContentInfo.invalidate();
                    mRecyclerViewListContentInfo.setAdapter(contentInfoAdapter);
                    mRecyclerViewListContentInfo.setNestedScrollingEnabled(false);
                }
                else {
                    tvFragmentPaymentGain.setText("("+gainChannels.size()+")");
                    tvFragmentPaymentLoss.setText("("+lossChannels.size()+")");
                    mTextView_ContentInfo.setText("("+contentChannels.size()+")");
                    mRecyclerViewListContentInfo.setVisibility(View.VISIBLE);
                    no_rec_content.setVisibility(View.GONE);
                    mtvViewAllContentInfo.setVisibility(View.GONE);
                    contentInfoAdapter = new ContentInfoAdapter(activity, contentChannels, contentChannels.size(), FragmentPayment.this);
                    GridLayoutManager mLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    mRecyclerViewListContentInfo.setLayoutManager(mLayoutManager);
                    mRecyclerViewListContentInfo.invalidate();
                    mRecyclerViewListContentInfo.setAdapter(contentInfoAdapter); // set adapter on recyclerview
                      mRecyclerViewListContentInfo.setNestedScrollingEnabled(false);
                }

            }
        }
    }
   /**
    * Builds a two-line label whose second line is drawn at 65% size in normal style. With {"Grand
    * Total", "(Including GST)"} the text is 27 characters long and the span starts at index 11,
    * the newline, so it covers the line break and the whole second label. A single label comes
    * back as plain text without spans, and labels after the second are ignored.
    */
   public SpannableString buildPriceLabel(String[] labels) {
        SpannableString spannableString = new SpannableString(labels[0]);

        if (labels.length > 1) {
            String fullText = labels[0] + "\n" + labels[1];
            spannableString = new SpannableString(fullText);

            int labelIndex = fullText.length() -1 - labels[1].length();
            spannableString.setSpan(new StyleSpan(Typeface.NORMAL), labelIndex, fullText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(0.65f), labelIndex, fullText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Fetches the channel lists for packageIds and rebuilds all three lists from one reply.
     * Content comes from the package-wise channels, minus excluded service IDs, and then from the
     * first channel of each requested package. Gain and loss come from the channel list by its "G"
     * or "L" flag. All three lists are sorted by name, the counts are written out, and
     * refreshChannelLists draws them. packageIds goes out as both the selected package IDs and the
     * optimizer channel list.
     */
    public void loadGainLossChannels(){
        progressDialog.show();
        GainLossSubsPackAndChannelRequest request = new GainLossSubsPackAndChannelRequest();
        // AreaID parses AppConstants.st2Flag, which must be an integer string or parseInt throws
        // before anything is sent.
        request.setAreaID(Integer.parseInt(AppConstants.st2Flag));
        request.setSelectedPackageID(packageIds);
        request.setOptimizerChannelsList(packageIds);
        request.setExcludedChannelCode(excludedList);
        request.setCurrentPackageID(AppConstants.packIdCsv);
        request.setSource(packageType);
        // PackFlag is set only on the "BF" screen; other screens leave it unset.
        if(AppConstants.screenType.equals("BF")){
            request.setPackFlag(AppConstants.screenType);
        }
        request.setSmsID(String.valueOf(AppConstants.smsId));
        final Gson mapper = new Gson();
        String json = mapper.toJson(request);
        EncodedRequestt encodedRequest = requestCodec.encryptRequest(json);
        apiService.getGainLossSubsPackAndChannelList(encodedRequest).enqueue(new Callback<String>() {

            @Override
            public void onFailure(Call<String> call, Throwable error) {
                if (requestCodec !=null){
                    progressDialog.dismiss();
                    requestCodec.showDialogOnly(error.getLocalizedMessage());
                }

            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The lists are cleared before the success check, so an unsuccessful reply also
                // leaves all three empty.
                contentChannels.clear();
                gainChannels.clear();
                lossChannels.clear();
                if(response.isSuccessful()){
                    String decryptedResponse = requestCodec.decryptString(response.body());
                    GainLossSubsPackAndChannelResponse gainLossSubsPackAndChannelResponse =  mapper.fromJson(decryptedResponse, GainLossSubsPackAndChannelResponse.class);
                    if(gainLossSubsPackAndChannelResponse != null){
                            if(gainLossSubsPackAndChannelResponse.getResult().getPackagewiseChannels() !=null
                                    && !gainLossSubsPackAndChannelResponse.getResult().getPackagewiseChannels().isEmpty()) {
                                // Counts restart for each reply. Only channels that pass the
                                // exclusion test are counted, and any type other than exactly "SD"
                                // or "HD" adds to neither count.
                                sdCount = 0;
                                hdCount = 0;
                                // For example, excludedList "12,34" becomes ",12,34,". Service ID
                                // 34 gives ",34,", which is found, so that channel is dropped;
                                // service ID 3 gives ",3,", which is not found, so that channel is
                                // kept.
                                for (int i = 0; i < gainLossSubsPackAndChannelResponse.getResult()
                                        .getPackagewiseChannels().size(); i++) {
                                    Channel channel = new Channel();
                                    channel.setChannelName(gainLossSubsPackAndChannelResponse.getResult()
                                            .getPackagewiseChannels().get(i).getChannel().getChannelName());
                                    channel.setChannelType(gainLossSubsPackAndChannelResponse.getResult()
                                            .getPackagewiseChannels().get(i).getChannel().getChannelType());
                                    channel.setChannelID(gainLossSubsPackAndChannelResponse.getResult()
                                            .getPackagewiseChannels().get(i).getChannel().getChannelID());
                                    channel.setServiceID(gainLossSubsPackAndChannelResponse.getResult()
                                            .getPackagewiseChannels().get(i).getChannel().getServiceID());
                                    // Excluded channels are left out of the content list and the HD/SD counts
                                    if (!("," + excludedList + ",").contains("," + channel.getServiceID() + ",")) {
                                        contentChannels.add(channel);
                                        if (gainLossSubsPackAndChannelResponse.getResult()
                                                .getPackagewiseChannels().get(i).getChannel()
                                                .getChannelType().equals("SD")) {
                                            sdCount = sdCount + 1;
                                        }
                                        else if (gainLossSubsPackAndChannelResponse.getResult()
                                                .getPackagewiseChannels().get(i).getChannel()
                                                .getChannelType().equals("HD")) {
                                            hdCount = hdCount + 1;
                                        }
                                    }

                                }
                            }
                            // When requested-package details are present and not empty, the counts
                            // restart at zero. The HD/SD label then counts only these entries,
                            // even though contentChannels keeps the package-wise channels added
                            // above. Only the first channel of each requested package is read, and
                            // no exclusion test applies here.
                            if(gainLossSubsPackAndChannelResponse.getResult().getMnTORequestPackageDetails() != null
                                    && !gainLossSubsPackAndChannelResponse.getResult().getMnTORequestPackageDetails().getRequestedPackages().isEmpty()){
                                sdCount =0 ;
                                hdCount = 0;
                                for(int i = 0; i < gainLossSubsPackAndChannelResponse.getResult()
                                        .getMnTORequestPackageDetails().getRequestedPackages().size(); i++ ) {
                                    Channel channel = new Channel();
                                    channel.setChannelName(gainLossSubsPackAndChannelResponse.getResult()
                                            .getMnTORequestPackageDetails().getRequestedPackages().get(i)
                                            .getChannells().get(0).getChannelName());
                                    channel.setChannelType(gainLossSubsPackAndChannelResponse.getResult()
                                            .getMnTORequestPackageDetails().getRequestedPackages().get(i)
                                            .getChannells().get(0).getChannelType());
                                    channel.setChannelID(gainLossSubsPackAndChannelResponse.getResult()
                                            .getMnTORequestPackageDetails().getRequestedPackages().get(i)
                                            .getChannells().get(0).getChannelID());
                                    channel.setServiceID(gainLossSubsPackAndChannelResponse.getResult()
                                            .getMnTORequestPackageDetails().getRequestedPackages().get(i)
                                            .getChannells().get(0).getServiceID());
                                    channel.setChannelType(gainLossSubsPackAndChannelResponse.getResult()
                                            .getMnTORequestPackageDetails().getRequestedPackages().get(i)
                                            .getChannells().get(0).getChannelType());
                                    channel.setChannelCategory(gainLossSubsPackAndChannelResponse.getResult()
                                            .getMnTORequestPackageDetails().getRequestedPackages().get(i)
                                            .getChannells().get(0).getChannelCategory());

                                    contentChannels.add(channel);

                                    if (gainLossSubsPackAndChannelResponse.getResult()
                                            .getMnTORequestPackageDetails().getRequestedPackages().get(i)
                                            .getChannells().get(0).getChannelType().equals("SD")) {
                                        sdCount = sdCount + 1;
                                    }
                                    else if (gainLossSubsPackAndChannelResponse.getResult()
                                            .getMnTORequestPackageDetails().getRequestedPackages().get(i)
                                            .getChannells().get(0).getChannelType().equals("HD")) {
                                        hdCount = hdCount + 1;
                                    }
                                }
                            }
                    }
                           // Gain entries get no service ID, while loss entries copy it and are
                           // marked removable. Entries flagged with anything other than "G" or "L"
                           // go into neither list.
                           if(gainLossSubsPackAndChannelResponse!=null) {
                               if(gainLossSubsPackAndChannelResponse.getResult().getChannels() !=null){
                                   for (int i = 0; i < gainLossSubsPackAndChannelResponse.getResult().getChannels().size(); i++) {
                                       if (gainLossSubsPackAndChannelResponse.getResult().getChannels().get(i).getIsGainOrLoss().equals("G")) {
                                           Channel channel = new Channel();
                                           channel.setChannelName(gainLossSubsPackAndChannelResponse.getResult().getChannels().get(i).getChannelName());
                                           channel.setChannelID(gainLossSubsPackAndChannelResponse.getResult().getChannels().get(i).getChannelID());
                                           channel.setChannelType(gainLossSubsPackAndChannelResponse.getResult().getChannels().get(i).getChannelType());
                                           channel.setChannelCategory(gainLossSubsPackAndChannelResponse.getResult().getChannels().get(i).getChannelCategory());
                                           gainChannels.add(channel);
                                       } else if (gainLossSubsPackAndChannelResponse.getResult().getChannels().get(i).getIsGainOrLoss().equals("L")) {
                                           Channel channel = new Channel();
                                           channel.setChannelName(gainLossSubsPackAndChannelResponse.getResult().getChannels().get(i).getChannelName());
                                           channel.setChannelID(gainLossSubsPackAndChannelResponse.getResult().getChannels().get(i).getChannelID());
                                           channel.setChannelType(gainLossSubsPackAndChannelResponse.getResult().getChannels().get(i).getChannelType());
                                           channel.setServiceID(gainLossSubsPackAndChannelResponse.getResult().getChannels().get(i).getServiceID());
                                           channel.setChannelCategory(gainLossSubsPackAndChannelResponse.getResult().getChannels().get(i).getChannelCategory());
                                           channel.setRemoveable(true);
                                           lossChannels.add(channel);
                                       }
                                   }
                               }
                            }
                    // String.compareTo orders by UTF-16 code units, so the sort is case-sensitive
                    // and "Xyz" sorts before "abc". A null channel name makes the sort throw
                    // NullPointerException.
                    Collections.sort(contentChannels, new Comparator<Channel>() {
                        @Override
                        public int compare(Channel channel, Channel t1) {
                            return channel .getChannelName().compareTo(t1.getChannelName());
                        }
                    });
                    Collections.sort(lossChannels, new Comparator<Channel>() {
                        @Override
                        public int compare(Channel channel, Channel t1) {
                            return channel .getChannelName().compareTo(t1.getChannelName());
                        }
                    });
                    Collections.sort(gainChannels, new Comparator<Channel>() {
                        @Override
                        public int compare(Channel channel, Channel t1) {
                            return channel.getChannelName().compareTo(t1.getChannelName());
                        }
                    });
                    // The progress dialog closes before refreshChannelLists builds the adapters.
                    tv_FragmentPayment_HD_Count.setText("( HD :" + hdCount + " SD :" + sdCount + " )");
                    tvFragmentPaymentGain.setText("(" + gainChannels.size() + ")");
                    tvFragmentPaymentLoss.setText("(" + lossChannels.size() + ")");
                    mTextView_ContentInfo.setText("(" + contentChannels.size() + ")");
                    progressDialog.dismiss();
                    refreshChannelLists();


            }
                else{
                    // Any failure while decoding the error reply is printed and then ignored; the
                    // dialog is closed in either case.
                    try {
                        String decryptedResponse = requestCodec.decryptString(response.body());
                        JSONObject jsonObject = new JSONObject(decryptedResponse);
                        Toast.makeText(activity,""+jsonObject.getString("ResultDesc"),Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                        e.printStackTrace();
                    }
                    progressDialog.dismiss();
                }
        }});
    }
    /**
     * Reads the navigation arguments before the view exists and builds the helpers, repositories
     * and placeholder adapters that the view code relies on. onCreateView later reads
     * selectedPackName, priceWithoutTax and packageType as set here. The type mapping also writes
     * AppConstants.screenType, which the pricing and submit code read. An unmapped type leaves
     * screenType as whatever an earlier screen set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (RecommendedPackActivity) getActivity();
        Bundle agrs = getArguments();
        selectedChannels = new ArrayList<>();
        addOnList = new ArrayList<>();
        requestCodec = new DialogHelper2(activity);
        if (agrs != null) {
            // getString returns null for a missing key. A null excludedList then enters the
            // exclusion test as the text ",null,", which matches no numeric service ID.
            excludedList = agrs.getString("strExcluded");
            packageIds = agrs.getString("packageid");
            packageIdArg =   agrs.getString("packageid");
            // A missing or empty packageid falls back to the scheme ID, while packageIdArg keeps
            // the raw argument.
            if(packageIds==null || packageIds.isEmpty()){
                packageIds = AppConstants.schemeId;
            }
            packageType =   agrs.getString("type");
            selectedPrice =  agrs.getString("selectedPackPrice");
            selectedPackName =  agrs.getString("selectedPackName");
            priceWithoutTax =  agrs.getString("strPriceWithoutTax");
            ncfText = agrs.getString("NCF");
            // Float.parseFloat throws NumberFormatException on non-numeric NCF text. Without an
            // NCF argument, ncfAmount stays 0.
            if(ncfText != null && !ncfText.isEmpty()){
                ncfAmount = Float.parseFloat(ncfText);
            }
            if(packageType != null && packageType.equalsIgnoreCase("FTA")){
                packageType = "FP";
                AppConstants.screenType = "FP";
            }else if(packageType != null && packageType.equalsIgnoreCase("DPO")){
                packageType = "DP";
                AppConstants.screenType = "DP";
            }else if(packageType != null && packageType.equalsIgnoreCase("BFP")){
                packageType = "";
                AppConstants.screenType = "BF";
            }
        }
        addOnRepository = new AddsOnRepository(getActivity());
        optimizedPackRequest = new GetAlacrte1OptimizedPackRequest();
        selectionStore = new SelectionRepository(activity);
        optimizedRequest = new AlacrteOptimizedPackRequest();
        // Placeholder adapters over the still-empty lists, so the loss grid already has an adapter
        // when onCreateView attaches it.
        lossAdapter = new ComparissionLossAdapter(getActivity(), lossChannels, lossChannels.size());
        gainAdapter = new ComparissionGainAdapter(getActivity(), gainChannels, gainChannels.size());
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
    }
    /**
     * Asks the server for the packs that best cover the request's packages. It first resets the
     * result state and sets the button text to "Submit". On result code 0 it replaces
     * optimizedPacks and packageIds from the reply, prices the packs, and chains into
     * loadGainLossChannels. A network failure shows the error and finishes the host activity.
     */
    void fetchOptimizedPacks(GetAlacrte1OptimizedPackRequest request) {
        btn_pay_submit.setText("Submit");
        progressDialog.show();
        hasOptimizedResult = false;
        pendingPackName = "";
        removedServiceIds.clear();
        mTextView_Packs.setText("Packs");
        final Gson mapper = new Gson();
        String json = mapper.toJson(request);
        EncodedRequestt encodedRequest = requestCodec.encryptRequest(json);
        apiService.getBroadcasterOptimizedPack(encodedRequest).enqueue(new Callback<String>() {

            @Override
            public void onFailure(Call<String> call, Throwable error) {
                prog_Bar.setVisibility(View.GONE);
                System.err.println("" + error.getLocalizedMessage());
                Toast.makeText(activity, error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                activity.finish();
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.isSuccessful()){
                String decryptedResponse = requestCodec.decryptString(response.body());
                GetAlacrteOptimizedPackModel model =  mapper.fromJson(decryptedResponse, GetAlacrteOptimizedPackModel.class);
                    if (model != null && model.getResultCode() == 0) {
                        // packageIds is rebuilt from the reply only for result code 0; a refused
                        // optimization leaves it as it was.
                        packageIds = "";
                        hasOptimizedResult = true;
                        mLinear_layout_Description_Detail.setVisibility(View.VISIBLE);
                        subtotal = 0.0f;
                        bouquetPrice = 0.0f;
                        optimizedPacks.clear();
                        requestPackages.clear();
                        optimizedPacks.addAll(model.getResult());
                        for (int i = 0; i < optimizedPacks.size(); i++) {
                            // Each pack adds ",<id>" to packageIds and ",<type>" to packageTypes.
                            // packageType keeps the screen's one pack type, which the channel
                            // list request, the next optimization and the new-selection submit send.
                            packageIds = packageIds + "," + optimizedPacks.get(i).getPackageID();
                            packageTypes = packageTypes + "," + optimizedPacks.get(i).getPackageType();
                            // NCF is read from the first pack on every pass of the loop, so only
                            // that pack's NCF enters the totals.
                            ncfAmount  = Float.valueOf(optimizedPacks.get(0).getNCF());
                            subtotal = subtotal+Float.valueOf(optimizedPacks.get(i).getPriceWithoutTax());
                        }
                        laySubtotal.setVisibility(View.VISIBLE);
                        tvpacktypetitle.setText("Bouquet Price");
                        mTextView_Subtotal_price.setText("₹" + String.format("%.2f",subtotal ));
                        // After the subtotal row is shown, NCF is added in. For example, packs at
                        // 100 and 50 without tax with NCF 20 show ₹150.00 as the bouquet subtotal;
                        // subtotal then becomes 170, GST at 18% is 30.6, and the grand total of
                        // 200.6 rounds to ₹201.00.
                        subtotal = subtotal+ncfAmount;
                        gstAmount = subtotal * 18/100;
                        tvGst.setText("₹" + String.format("%.2f", gstAmount));
                        String[] labels = {"Grand Total", "(Including GST)"};
                        SpannableString priceString = buildPriceLabel(labels);
                        mTextView_GrandTotal.setText(priceString);
                        mTextView_BestFit.setVisibility(View.VISIBLE);
                        // The price row next to mTextView_BestFit shows ₹0.00 on this path, and
                        // the label itself is chosen below from screenType.
                        mTextView_Bestfit_price.setText("₹" + String.format("%.2f", 0.00));
                        mTextView_NCF_price.setText("₹" + String.format("%.2f", ncfAmount));
                        if (!bouquetPrice.toString().equals("0.0")) {
                            mTextView_Bouquet_price.setText("₹" + String.format("%.2f", bouquetPrice));
                        } else {
                            mTextView_Bouquet_price.setVisibility(View.GONE);
                            mTextView_Bouquet.setVisibility(View.GONE);
                        }
                        if (AppConstants.screenType.equals("FP")) {
                            mTextView_BestFit.setText("FTA Price");
                        } else if (AppConstants.screenType.equals("BF")) {
                            mTextView_BestFit.setText("Best Fit Price");
                        } else if (AppConstants.screenType.equals("DP")) {
                            mTextView_BestFit.setText("DRC Price");
                        }
                        grandTotal = gstAmount + subtotal;
                        // Math.round gives whole units, and the result is kept as a float so it
                        // formats with ".00".
                        grandTotal = Float.valueOf((float) (Math.round(grandTotal)));
                        mTextView_GrandTotal_price.setText("₹" + String.format("%.2f", grandTotal));
                        // loadGainLossChannels shows the progress dialog again. prog_Bar is hidden
                        // as soon as that request starts, not when it ends.
                        loadGainLossChannels();
                        prog_Bar.setVisibility(View.GONE);
                    }else{
                            // A zero-result failure shows the server's ResultDesc in a dialog. A
                            // null model closes the dialog silently.
                            // Submit then sends the packs the screen had before it: those of an
                            // earlier optimization, or else the packs passed in the arguments.
                            hasOptimizedResult = !optimizedPacks.isEmpty();
                            prog_Bar.setVisibility(View.GONE);
                            progressDialog.dismiss();
                            if(model != null) {
                                if (requestCodec != null) {
                                    requestCodec.showDialogOnly(model.getResultDesc().toString());
                                }
                            }
                    }
                }else{
                    if(response.body() != null){
                        if (requestCodec != null){
                            try {
                                String decryptedResponse = requestCodec.decryptString(response.body());
                                JSONObject jsonObject = new JSONObject(decryptedResponse);
                               requestCodec.showDialogOnly(jsonObject.getString("ResultDesc"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    prog_Bar.setVisibility(View.GONE);
                    progressDialog.dismiss();
                }

            }
        });
    }



    /**
     * Redraws the pack, content, gain and loss sections from the current fields. Each channel
     * section follows the same rule: empty shows "No Record found", more than 4 shows a grid
     * capped at 4 with an Expand link, and otherwise the full grid is shown. Here the gain and
     * loss filter links are hidden in every branch. The content and loss adapters receive
     * selectionList, addOnList and this fragment, so their callbacks reach this class.
     */
    public void refreshChannelLists( ) {
        layout_continue.setVisibility(View.VISIBLE);
        layoutComparission.setVisibility(View.VISIBLE);
        // More than 4 optimized packs shows the Expand link; both branches give the pack list a
        // single-column layout.
        if (optimizedPacks.size() > 4) {
            mTextView_ViewAll_Pack.setText("Expand");
            mTextView_ViewAll_Pack.setVisibility(View.VISIBLE);
            GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
            mRecyclerViewPacks.setVisibility(View.VISIBLE);
            mRecyclerViewPacks.setLayoutManager(mLayoutManager);
            mRecyclerViewPacks.setNestedScrollingEnabled(false);
        } else {
            mTextView_ViewAll_Pack.setVisibility(View.GONE);
            mRecyclerViewPacks.setVisibility(View.VISIBLE);
            GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
            mRecyclerViewPacks.setLayoutManager(mLayoutManager);
            mRecyclerViewPacks.invalidate();
            mRecyclerViewPacks.setNestedScrollingEnabled(false);
        }
        /*----------channels List*/

        if(contentChannels.size()==0){
            mRecyclerViewListContentInfo.setVisibility(View.GONE);
            mtvViewAllContentInfo.setVisibility(View.GONE);
            filter_content.setVisibility(View.GONE);
             mTextView_ContentInfo.setVisibility(View.VISIBLE);
             mTextView_ContentInfo.setText("No Record found");
        }
        else if(contentChannels.size() > 4){
            mtvViewAllContentInfo.setText("Expand");
            mtvViewAllContentInfo.setVisibility(View.VISIBLE);
            contentInfoAdapter = new ContentInfoAdapter(getActivity(), contentChannels,selectionList,true, this, contentChannels.size()
                    <= 4 ? contentChannels.size() : 4,addOnList, FragmentPayment.this);
            GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
            mRecyclerViewListContentInfo.setLayoutManager(mLayoutManager);
            mRecyclerViewListContentInfo.invalidate();
            mRecyclerViewListContentInfo.setAdapter(contentInfoAdapter);
            mRecyclerViewListContentInfo.setNestedScrollingEnabled(false);
        }else{
            mtvViewAllContentInfo.setVisibility(View.GONE);
            mRecyclerViewListContentInfo.setVisibility(View.VISIBLE);
            contentInfoAdapter = new ContentInfoAdapter(getActivity(), contentChannels,selectionList,true, this, contentChannels.size(),addOnList, FragmentPayment.this);
            GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
            mRecyclerViewListContentInfo.setLayoutManager(mLayoutManager);
            mRecyclerViewListContentInfo.invalidate();
            mRecyclerViewListContentInfo.setAdapter(contentInfoAdapter);
            mRecyclerViewListContentInfo.setNestedScrollingEnabled(false);
        }

        /*------gain channel List-------*/
        recycler_view_list_Content_info_pros.setVisibility(View.VISIBLE);
        tv_gain.setVisibility(View.VISIBLE);
        // The gain grid and tv_gain were made visible just above, and this empty case hides them
        // again.
        if (gainChannels.size() == 0) {
            recycler_view_list_Content_info_pros.setVisibility(View.GONE);
            filter_gain.setVisibility(View.GONE);
            tv_gain.setVisibility(View.GONE);
           tv_gain_record.setVisibility(View.VISIBLE);
           tv_gain_record.setText("No Record found");
        }
        else if(gainChannels.size() > 4) {
            recycler_view_list_Content_info_pros.setVisibility(View.VISIBLE);
            filter_gain.setVisibility(View.GONE  );
            tv_gain.setVisibility(View.VISIBLE);
             tv_gain.setText("Expand");
             tv_gain_record.setVisibility(View.GONE);
            gainAdapter = new ComparissionGainAdapter(getActivity(), gainChannels, gainChannels.size()
                    > 4 ? 4 : gainChannels.size());
            GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
            recycler_view_list_Content_info_pros.setLayoutManager(mLayoutManager);
            recycler_view_list_Content_info_pros.invalidate();
            recycler_view_list_Content_info_pros.setAdapter(gainAdapter);
            recycler_view_list_Content_info_pros.setNestedScrollingEnabled(false);
        } else {
            recycler_view_list_Content_info_pros.setVisibility(View.VISIBLE);
            filter_gain.setVisibility(View.GONE);
            tv_gain.setVisibility(View.GONE);
            tv_gain_record.setVisibility(View.GONE);
            gainAdapter = new ComparissionGainAdapter(getActivity(), gainChannels, gainChannels.size());
            GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
            recycler_view_list_Content_info_pros.setLayoutManager(mLayoutManager);
            recycler_view_list_Content_info_pros.invalidate();
            recycler_view_list_Content_info_pros.setAdapter(gainAdapter); // set adapter on recyclerview
            recycler_view_list_Content_info_pros.setNestedScrollingEnabled(false);
        }
        /*----------Loss channels lists----------*/
        recycler_view_list_Content_info_cons.setVisibility(View.VISIBLE);
        if (lossChannels.size() == 0) {
            recycler_view_list_Content_info_cons.setVisibility(View.GONE);
            filter_loss.setVisibility(View.GONE);
            tv_loss.setVisibility(View.GONE);
             tv_loss_record.setVisibility(View.VISIBLE);
             tv_loss_record.setText("No Record found");
        }
        else if(lossChannels.size() > 4) {
            recycler_view_list_Content_info_cons.setVisibility(View.VISIBLE);
            filter_loss.setVisibility(View.GONE);
            tv_loss.setVisibility(View.VISIBLE);
             tv_loss.setText("Expand");
            tv_loss_record.setVisibility(View.GONE);
            lossAdapter = new ComparissionLossAdapter(getActivity(), lossChannels, selectionList,true,FragmentPayment.this,lossChannels.size()
                    > 4 ? 4 : lossChannels.size(),addOnList);
            GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
            recycler_view_list_Content_info_cons.setLayoutManager(mLayoutManager);
            recycler_view_list_Content_info_cons.invalidate();
            recycler_view_list_Content_info_cons.setAdapter(lossAdapter); // set adapter on recyclerview
            recycler_view_list_Content_info_cons.setNestedScrollingEnabled(false);
        } else {
            recycler_view_list_Content_info_cons.setVisibility(View.VISIBLE);
            filter_loss.setVisibility(View.GONE);
            tv_loss.setVisibility(View.GONE);
            tv_loss_record.setVisibility(View.GONE);
            lossAdapter = new ComparissionLossAdapter(getActivity(), lossChannels, selectionList,true,FragmentPayment.this,lossChannels.size(),addOnList);
            GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
            recycler_view_list_Content_info_cons.setLayoutManager(mLayoutManager);
            recycler_view_list_Content_info_cons.invalidate();
            recycler_view_list_Content_info_cons.setAdapter(lossAdapter); // set adapter on recyclerview
            recycler_view_list_Content_info_cons.setNestedScrollingEnabled(false);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         rootView = inflater.inflate(R.layout.fragment_payment, container, false);
        ButterKnife.bind(this, rootView);

        mBtnApply.setVisibility(View.GONE);
        mTextView_Name.setText("Summary");
        // optimizedPacks and contentChannels are cleared and selectionList is recreated each time
        // the view is built, so a view restored from the back stack starts from empty lists.
        optimizedPacks.clear();
        contentChannels.clear();
        pendingChannels = new ArrayList<>();
        results = new ArrayList<>();
        selectionList = new ArrayList<>();
        layoutComparission.setVisibility(View.VISIBLE);
        recycler_view_list_Content_info_cons.setVisibility(View.VISIBLE);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        recycler_view_list_Content_info_cons.setLayoutManager(mLayoutManager);
        recycler_view_list_Content_info_cons.setNestedScrollingEnabled(false);
        recycler_view_list_Content_info_cons.setAdapter(lossAdapter);
       // apiService has to exist before loadGainLossChannels or fetchOptimizedPacks runs below; it
       // is created again each time the view is built.
       apiService = ApiClientFactory.createSvcClient().create(TradeAppService.class);
        observeAddOns();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {

            if(selectedPackName !=null  && !selectedPackName.isEmpty()){
                hasOptimizedResult = false;
                layoutComparission.setVisibility(View.VISIBLE);
                LinearLayoutDescription.setVisibility(View.VISIBLE);
                loadGainLossChannels();
                // The grand-total label keeps its current text and gets a smaller "(Including
                // GST)" second line.
                String[] labels = {mTextView_GrandTotal.getText().toString(), "(Including GST)"};
                SpannableString priceString = buildPriceLabel(labels);
                mTextView_GrandTotal.setText(priceString);
                mTextView_Packs.setVisibility(View.GONE);
                laySubtotal.setVisibility(View.GONE);
                mTextView_Packs.setVisibility(View.VISIBLE);
                mTextView_Packs.setText(selectedPackName);
                tvpacktypetitle.setText("DPO/FTA Price");
                mTextView_Bouquet.setVisibility(View.GONE);
                mTextView_Bouquet_price.setVisibility(View.GONE);
                // packageType was mapped in onCreate, so a "BFP" argument arrives here as an empty
                // string and matches none of these checks. In every case, the label is overwritten
                // with selectedPackName a few lines below.
                if(packageType.equals("FP")){
                    mTextView_BestFit.setText("FTA Price");
                }else  if(packageType.equals("BF")){
                    mTextView_BestFit.setText("Best Fit Price");
                }else  if(packageType.equals("DP")){
                    mTextView_BestFit.setText("DRC Price");
                }
                mTextView_Bouquet_price.setVisibility(View.VISIBLE);
                mTextView_Bouquet.setVisibility(View.VISIBLE);
                mTextView_Bouquet_price.setText("₹"+String.format("%.2f", 0.00));
                mTextView_BestFit.setText(selectedPackName);
                // priceWithoutTax must parse as a float or this throws NumberFormatException. For
                // example, a price of 100 with NCF 20 gives grandTotal 120 + 21.6 = 141.6, which
                // rounds to 142, while subtotal stays 100.
                subtotal = Float.parseFloat(priceWithoutTax);
                subtotal = (float) Math.round(subtotal);
                grandTotal = Float.parseFloat(priceWithoutTax);
                grandTotal = grandTotal+ncfAmount;
                grandTotal = grandTotal+(grandTotal*18/100);
                grandTotal = (float) Math.round(grandTotal);
                mTextView_GrandTotal_price.setText("₹"+String.format("%.2f", grandTotal));
                mTextView_NCF.setVisibility(View.VISIBLE);
                mTextView_Bestfit_price.setText("₹" + String.format("%.2f", Double.parseDouble(priceWithoutTax)));
                // The subtotal row is filled from grandTotal, so in the example above it reads
                // ₹142.00.
                mTextView_Subtotal_price.setText("₹" + String.format("%.2f", grandTotal));
                mTextView_NCF_price.setText("₹"+String.format("%.2f", Double.valueOf(ncfAmount)));
                }else {
                // Optimization path. Selections saved in selectionStore become the request
                // packages. The zonal package is bestFitZoneId on the "BF" screen and schemeId on
                // the others.
                progressDialog.show();
            List<SelectionModel> selectionModelList = selectionStore.getAll();
            optimizing = false;
            // hasOptimizedResult keeps its value across a view rebuild, so a fragment that already
            // holds an optimization result sends no new request.
            if(!hasOptimizedResult){
                if (selectionModelList != null)
                {
                    selectionList.clear();
                    selectionList.addAll(selectionModelList);
                }
                if(!selectionList.isEmpty()){
                   progressDialog.show();
                    if(AppConstants.screenType.equals("BF")){
                        optimizedPackRequest.setZonalPackageID(String.valueOf(AppConstants.bestFitZoneId));
                    }else {
                        optimizedPackRequest.setZonalPackageID(AppConstants.schemeId);
                    }
                    optimizedPackRequest.setExclusionList(excludedList);
                    requestPackages.clear();
                    for (int i = 0; i < selectionList.size(); i++) {
                        in.evrolor.Model.GetAlacarteOptimizedPackRequest.Package pack = new in.evrolor.Model.GetAlacarteOptimizedPackRequest.Package();
                        pack.setPackageId(selectionList.get(i).getPackageId());
                        pack.setPackageType(selectionList.get(i).getPackageType());
                        requestPackages.add(i, pack);
                    }
                    optimizedPackRequest.setPackages(requestPackages);
                }else{
                    // With no saved selections, the host's framework fragment back stack is
                    // popped. That stack is separate from the support back stack used by the back
                    // button, and the optimization below still starts.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        if (getActivity().getFragmentManager() != null) {
                            getActivity().getFragmentManager().popBackStack();
                        }
                    }
                }
                if (!optimizing) {
                    optimizing = true;
                    fetchOptimizedPacks(optimizedPackRequest);
                }
            }
          }
            // The NCF price row is shown and the GST row hidden on both paths.
            mTextView_NCF_price.setVisibility(mTextView_NCF_price.VISIBLE);
            layGst.setVisibility(mTextView_NCF_price.GONE);
        }

        mSearchView.setOnQueryTextListener(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Called by ContentInfoAdapter through CountListener; the reported count replaces the number
     * in the content header.
     */
    @Override
    public void onCountChanged(int count) {
        mTextView_ContentInfo.setText("(" + count + ")");
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Handles the Expand/Less toggles, the three filter links, the back button and the
     * submit/optimize button, with ButterKnife routing the listed IDs here. Each toggle compares
     * its label with the literal "Expand", so any other text, such as R.string.less, counts as the
     * expanded state.
     */
    @Override
    @OnClick({R.id.tv_ViewAll, R.id.tv_gain, R.id.tv_loss, R.id.filter_gain, R.id.filter_loss, R.id.filter_content,
            R.id.tv_ViewAll_Pack, R.id.btn_pay_back, R.id.btn_pay_submit})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_ViewAll:
                // Expanding rebuilds the adapter with the full count, and collapsing rebuilds it
                // capped at 4.
                if (mtvViewAllContentInfo.getText().toString().equals("Expand")) {
                    mtvViewAllContentInfo.setText(getActivity().getString(R.string.less));
                    contentInfoAdapter = new ContentInfoAdapter(getActivity(), contentChannels,selectionList,true, this, contentChannels.size(),addOnList, FragmentPayment.this);
                    GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
                    mRecyclerViewListContentInfo.setLayoutManager(mLayoutManager);
                    mRecyclerViewListContentInfo.invalidate();
                    mRecyclerViewListContentInfo.setAdapter(contentInfoAdapter);
                    mRecyclerViewListContentInfo.setNestedScrollingEnabled(false);
                } else {
                    mtvViewAllContentInfo.setText("Expand");

                    contentInfoAdapter = new ContentInfoAdapter(getActivity(), contentChannels,selectionList,true, this, contentChannels.size()
                            <= 4 ? contentChannels.size() : 4,addOnList, FragmentPayment.this);
                    GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
                    mRecyclerViewListContentInfo.setLayoutManager(mLayoutManager);
                    mRecyclerViewListContentInfo.invalidate();
                    mRecyclerViewListContentInfo.setAdapter(contentInfoAdapter);
                    mRecyclerViewListContentInfo.setNestedScrollingEnabled(false);
                }
                break;
            case R.id.tv_gain:
                // Same toggle for the gain grid; these gain adapters receive no selection or
                // add-on lists.
                if (tv_gain.getText().toString().equals("Expand")) {
                    tv_gain.setText(getActivity().getString(R.string.less));
                    gainAdapter = new ComparissionGainAdapter(getActivity(), gainChannels, gainChannels.size());
                    GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
                    recycler_view_list_Content_info_pros.setLayoutManager(mLayoutManager);
                    recycler_view_list_Content_info_pros.invalidate();
                    recycler_view_list_Content_info_pros.setAdapter(gainAdapter);
                    recycler_view_list_Content_info_pros.setNestedScrollingEnabled(false);
                } else {
                    tv_gain.setText("Expand");
                    gainAdapter = new ComparissionGainAdapter(getActivity(), gainChannels, gainChannels.size()
                            <= 4 ? gainChannels.size() : 4);
                    GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
                    recycler_view_list_Content_info_pros.setLayoutManager(mLayoutManager);
                    recycler_view_list_Content_info_pros.invalidate();
                    recycler_view_list_Content_info_pros.setAdapter(gainAdapter); // set adapter on recyclerview
                    recycler_view_list_Content_info_pros.setNestedScrollingEnabled(false);
                }
                break;
            case R.id.tv_loss:
                // Same toggle for the loss grid. The expanded adapter receives selectionList,
                // addOnList and this fragment, like the one refreshChannelLists builds.
                if (tv_loss.getText().toString().equals("Expand")) {
                    tv_loss.setText(getActivity().getString(R.string.less));
                    recycler_view_list_Content_info_cons.setVisibility(View.VISIBLE);
                    lossAdapter = new ComparissionLossAdapter(getActivity(), lossChannels,selectionList,true,this,lossChannels.size(),addOnList);
                    GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
                    recycler_view_list_Content_info_cons.setLayoutManager(mLayoutManager);
                    recycler_view_list_Content_info_cons.invalidate();
                    recycler_view_list_Content_info_cons.setAdapter(lossAdapter); // set adapter on recyclerview
                     recycler_view_list_Content_info_cons.setNestedScrollingEnabled(false);
                } else {
                    tv_loss.setText("Expand");
                    lossAdapter = new ComparissionLossAdapter(getActivity(), lossChannels, selectionList,true,this,lossChannels.size()
                            <= 4 ? lossChannels.size() : 4,addOnList);
                    GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
                    recycler_view_list_Content_info_cons.setLayoutManager(mLayoutManager);
                    recycler_view_list_Content_info_cons.invalidate();
                    recycler_view_list_Content_info_cons.setAdapter(lossAdapter); // set adapter on recyclerview
                    recycler_view_list_Content_info_cons.setNestedScrollingEnabled(false);
                }
                break;

            // Each filter passes its shown list as "al" and "PrevFilteredAl" and is started for
            // a result, so onActivityResult gets the filtered list back (4 content, 3 gain, 2 loss).
            case R.id.filter_content:
                intent = new Intent(activity, FilterScreenGeneric.class);
                intent.putParcelableArrayListExtra("al", contentChannels);
                intent.putParcelableArrayListExtra("PrevFilteredAl", contentChannels);
                startActivityForResult(intent, 4);
                break;
            case R.id.filter_gain:
                intent = new Intent(activity, FilterScreenGeneric.class);
                // These casts hold because every list assigned to gainChannels and lossChannels in
                // this class is an ArrayList, whether created here or returned by
                // getParcelableArrayListExtra.
                intent.putParcelableArrayListExtra("al", (ArrayList<? extends Parcelable>) gainChannels);
                intent.putParcelableArrayListExtra("PrevFilteredAl", (ArrayList<? extends Parcelable>) gainChannels);
                startActivityForResult(intent, 3);
                break;
            case R.id.filter_loss:
                intent = new Intent(getActivity(), FilterScreenGeneric.class);
                intent.putParcelableArrayListExtra("al", (ArrayList<? extends Parcelable>) lossChannels);
                intent.putParcelableArrayListExtra("PrevFilteredAl", (ArrayList<? extends Parcelable>) lossChannels);
                startActivityForResult(intent, 2);
                break;
            // Toggles only the label and the single-column layout of the pack list; both branches
            // keep the list visible.
            case R.id.tv_ViewAll_Pack:
                if (mTextView_ViewAll_Pack.getText().toString().equals("Expand")) {
                    mTextView_ViewAll_Pack.setText("Less");
                    mTextView_ViewAll_Pack.setVisibility(View.VISIBLE);
                    GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                    mRecyclerViewPacks.setVisibility(View.VISIBLE);
                    mRecyclerViewPacks.setLayoutManager(mLayoutManager);
                    mRecyclerViewPacks.setNestedScrollingEnabled(false);
                } else {
                    mTextView_ViewAll_Pack.setText("Expand");
                    mTextView_ViewAll_Pack.setVisibility(View.VISIBLE);
                    GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                    mRecyclerViewPacks.setVisibility(View.VISIBLE);
                    mRecyclerViewPacks.setLayoutManager(mLayoutManager);
                    mRecyclerViewPacks.setNestedScrollingEnabled(false);
                }
                break;
            case R.id.btn_pay_back:
                // Pops one support back-stack entry when there is one, and otherwise finishes the
                // host activity.
                if (getActivity()  != null  && getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    if(getActivity() != null)
                    getActivity().finish();
                }
                break;
            case R.id.btn_pay_submit:
                // The button label decides the action. fetchOptimizedPacks sets the text "Submit",
                // which is compared here with R.string.submit, and selecting or removing a channel
                // sets R.string.optimizebtn. Submit then picks its path by hasOptimizedResult.
                if (btn_pay_submit.getText().equals(getActivity().getString(R.string.submit))) {
                    if (hasOptimizedResult) {
                        submitOptimizedSelection();
                    } else {
                        submitNewSelection();
                    }
                } else if (btn_pay_submit.getText().equals(getActivity().getString(R.string.optimizebtn))) {
                        // Optimize: builds a new request from the saved and current selections,
                        // the scheme pack and any add-ons, removes the removed channel IDs, and
                        // calls fetchOptimizedPacks.
                        requestPackages.clear();
                        optimizedPackRequest = new GetAlacrte1OptimizedPackRequest();
                        optimizedPackRequest.setZonalPackageID(AppConstants.schemeId);
                        optimizedPackRequest.setExclusionList(excludedList);
                        optimizedPackRequest.setPackages(requestPackages);
                                // pack stands for the current scheme with the screen's pack type;
                                // it joins the request only when needsRefresh is set below.
                                in.evrolor.Model.GetAlacarteOptimizedPackRequest.Package pack = new in.evrolor.Model.GetAlacarteOptimizedPackRequest.Package();
                                pack.setPackageType(packageType);
                                pack.setPackageId(AppConstants.schemeId);
                                // Current selections are written to selectionStore and read back,
                                // so the request reflects both saved and new picks. A null read
                                // sets needsRefresh.
                                if(!selectionList.isEmpty()){
                                    needsRefresh = false;
                                    selectionStore.insertAll(selectionList);
                                }
                                List< SelectionModel> selectionModelList = selectionStore.getAll();
                                if (selectionModelList != null)
                                {
                                    selectionList.clear();
                                    selectionList.addAll(selectionModelList);
                                } else{
                                    needsRefresh = true;
                                }
                                // Each selection becomes a request package at position i, and a
                                // non-empty list sets needsRefresh.
                                if(!selectionList.isEmpty()){
                                    for (int i = 0; i < selectionList.size(); i++) {
                                        in.evrolor.Model.GetAlacarteOptimizedPackRequest.Package selectedPackage = new in.evrolor.Model.GetAlacarteOptimizedPackRequest.Package();
                                        selectedPackage.setPackageId(selectionList.get(i).getPackageId());
                                        selectedPackage.setPackageType(selectionList.get(i).getPackageType());
                                        requestPackages.add(i, selectedPackage);
                                    }
                                    needsRefresh = true;

                                }
                                if(needsRefresh){
                                    // contains relies on the equals method of the Package class,
                                    // so whether a duplicate is skipped depends on how that class
                                    // compares objects.
                                    if(!requestPackages.contains(pack)){
                                        requestPackages.add(pack);
                                    }
                                }
                                // This second pass inserts each selection at position i only while
                                // contains(pack) is false for the list.
                                for (int i = 0; i < selectionList.size(); i++) {
                                    in.evrolor.Model.GetAlacarteOptimizedPackRequest.Package selectedPackage = new in.evrolor.Model.GetAlacarteOptimizedPackRequest.Package();
                                    selectedPackage.setPackageId(selectionList.get(i).getPackageId());
                                    selectedPackage.setPackageType(selectionList.get(i).getPackageType());
                                    if (!requestPackages.contains(pack)) {
                                        requestPackages.add(i, selectedPackage);
                                    }
                                }

                        optimizedPackRequest.setZonalPackageID(AppConstants.schemeId);
                        optimizedPackRequest.setExclusionList(excludedList);
                                // When channels have been picked, their add-on rows are looked up
                                // by service ID. The observer adds each add-on as a package whose
                                // ID is its channel ID, deletes packages that match a removed
                                // channel ID, and then calls fetchOptimizedPacks. It runs again on
                                // every later emission while the fragment lives, and it is
                                // separate from the needsRefresh call below.
                                if(!selectedChannels.isEmpty()){
                                    channelsChanged = false;
                                selectedServiceIds = new int [selectedChannels.size()];
                                for(int i = 0; i < selectedChannels.size(); i++){
                                    selectedServiceIds[i] = selectedChannels.get(i).getServiceID();
                                }
                                addOnRepository.getByServiceIds(selectedServiceIds)
                                        .observe(this, new Observer<List<AddsONModel>>() {
                                            @Override
                                            public void onChanged(List<AddsONModel> addChannelList) {

                                                if(addChannelList !=null){
                                                    for(int j = 0; j < addChannelList.size(); j++){
                                                        in.evrolor.Model.GetAlacarteOptimizedPackRequest.Package addOnPackage = new in.evrolor.Model.GetAlacarteOptimizedPackRequest.Package();
                                                        addOnPackage.setPackageId(String.valueOf(addChannelList.get(j).getChannelID()));
                                                        addOnPackage.setPackageType(addChannelList.get(j).getType());
                                                        if(!requestPackages.contains(addOnPackage)){
                                                            requestPackages.add(addOnPackage);
                                                        }
                                                    }
                                                }
                                                if(!removedServiceIds.isEmpty()){
                                                    for(int k=0; k < removedServiceIds.size(); k++){
                                                        // Walking from the end keeps the indices valid while
                                                        // items are removed. A removed ID such as 5 is
                                                        // compared as the string "5" with each package ID.
                                                        for(int j = requestPackages.size() - 1; j >= 0; j--){
                                                            if((""+removedServiceIds.get(k)).equals(requestPackages.get(j).getPackageId())){
                                                                requestPackages.remove(j);
                                                            }
                                                        }
                                                    }
                                                }
                                                fetchOptimizedPacks(optimizedPackRequest);
                                            }
                                        });

                            }else if(!removedServiceIds.isEmpty()){
                                        for(int k=0; k < removedServiceIds.size(); k++){
                                            for(int j = requestPackages.size() - 1; j >= 0; j--){
                                                if((""+removedServiceIds.get(k)).equals(requestPackages.get(j).getPackageId())){
                                                    requestPackages.remove(j);
                                                }
                                            }
                                        }
                                    }
                            // needsRefresh is true when selections exist or the store returned
                            // null; with neither, no request is sent from here.
                            if(needsRefresh){
                                fetchOptimizedPacks(optimizedPackRequest);
                            }
                }
                break;
        }
    }

    /**
     * Live search over the content list. An empty query restores the list capped at 4, together
     * with Expand and the full count. Other text goes to the adapter's Filter, which runs
     * asynchronously, and the Expand link is hidden. Nothing happens before the adapter exists or
     * while the list is empty. Returning true tells SearchView that the change was handled.
     */
    @Override
    public boolean onQueryTextChange(String query) {
        if(contentInfoAdapter !=null && contentChannels.size()!=0){
            if (query.isEmpty()) {
                contentInfoAdapter.updateChannels(contentChannels,(contentChannels.size() <= 4 ? contentChannels.size() : 4));
                mtvViewAllContentInfo.setVisibility(View.VISIBLE);
                mtvViewAllContentInfo.setText("Expand");
                mTextView_ContentInfo.setText("(" + contentChannels.size() + ")");
            } else {
                contentInfoAdapter.getFilter().filter(query);
                mtvViewAllContentInfo.setVisibility(View.GONE);
            }

        }
        return true;
    }

    /**
     * Shows the link labelled "Less" and returns false so that SearchView carries out its default
     * submit action.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        mtvViewAllContentInfo.setVisibility(View.VISIBLE);
        mtvViewAllContentInfo.setText("Less");
        return false;
    }

    /**
     * Records a channel picked in an adapter. It adds a SelectionModel whose package ID is the
     * channel ID and whose package type is the channel category, and it keeps the Channel itself
     * in selectedChannels. Duplicates are skipped only as far as the equals methods of those
     * classes match them. The button switches to optimize, and the price details stay hidden until
     * the next optimization.
     */
    @Override
    public void onChannelSelected(Channel channel) {
         SelectionModel selectionModel = new SelectionModel();
        selectionModel .setPackageId(channel.getChannelID()+"");
        selectionModel.setSelectedPrice(channel.getChannelPrice()+"");
        selectionModel.setPackageType(channel.getChannelCategory()+"");
        selectionModel.setPackageName(channel.getChannelName());
        selectionModel .setChannelID(channel.getChannelID()+"");
        selectionModel.setServiceId(channel.getServiceID()+"");
        if (!selectionList.contains(selectionModel)) {
            selectionList.add(selectionModel);
        }
        btn_pay_submit.setText(activity.getString(R.string.optimizebtn));
        mLinear_layout_Description_Detail.setVisibility(View.GONE);
         if(!selectedChannels.contains(channel)){
            selectedChannels.add(channel);
        }
        tvFragmentPaymentGain.setText("("+gainChannels.size()+")");
        // The loss header shows one less than lossChannels holds; the list itself is not changed
        // here.
        int lossCount = lossChannels.size() -1;
        tvFragmentPaymentLoss.setText("("+lossCount+")");
        mTextView_ContentInfo.setText("("+contentChannels.size()+")");
    }
    /**
     * Undoes a selection. It records the channel ID for the optimize step, drops the channel and
     * the selection with a matching service ID, and deletes that ID from selectionStore. The list
     * removals compare objects that carry only the service ID, so they succeed only if those
     * classes compare by service ID.
     */
    @Override
    public void onServiceRemoved(String serviceId, int channelId) {
        removedServiceIds.add(String.valueOf(channelId));
        Channel channel = new Channel();
        // serviceId must be an integer string, or Integer.parseInt throws before anything else is
        // updated.
        channel.setServiceID(Integer.parseInt(serviceId));
        selectedChannels.remove(channel);
        SelectionModel selectionModel = new SelectionModel();
        selectionModel .setServiceId(serviceId);
        selectionList.remove(selectionModel);
        selectionStore.deleteByServiceId(serviceId);
        btn_pay_submit.setText(activity.getString(R.string.optimizebtn));
        mtvViewAllContentInfo.setText("Less");
        mLinear_layout_Description_Detail.setVisibility(View.GONE);
        // The content header shows one less than contentChannels holds; the list itself keeps its
        // size.
        int contentSize =contentChannels.size()-1;
        tvFragmentPaymentGain.setText("("+gainChannels.size()+")");
        tvFragmentPaymentLoss.setText("("+lossChannels.size()+")");
       mTextView_ContentInfo.setText("("+contentSize+")");
    }

    @Override
    public void onPackSelected(int packCount, int gain) {
        // Pack selection needs no handling on this screen.
    }

}
