/*
 * Shows a dialog that prices the advance-request packs a customer picked and lists them with NCF,
 * add-on and total amounts. Creating the dialog inflates and binds the layout. Binding triggers
 * loadData, which reads the argument bundle, gathers the alacarte, broadcaster and map packs into
 * one NTOPacksRequest and sends it. The request goes out as desENC-encoded Gson JSON through
 * Retrofit; the reply is decoded with desDC, filtered and summed into price fields, and
 * populateViews then fills the list and totals. Fields such as resultList, zonalPrice,
 * packagesTotal and ncfAmount carry results from the callback into populateViews, and the host
 * must be a NewAdsOnsScreenActivity because both onAttach overloads cast to it.
 */
package app.dashboard;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import app.api.ApiService;
import app.api.ApiClientFactory;
import app.adapter.ChannelPackageAdapter2;
import app.adapter.PickChannelAdapter;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import in.evrolor.Model.AdvancedRequset.AdvReqAddOnResult;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.GetNTOUpdate;
import in.evrolor.Model.GetNTOUpdateResult;
import in.evrolor.Model.NTOPacksRequest;
import in.evrolor.activity.AY;
import in.evrolor.activity.NewAdsOnsScreenActivity;
import in.evrolor.activity.R;
import in.evrolor.model.AdvPackageInfo;
import in.evrolor.model.GDInstallation;
import in.evrolor.model.InstPackageDetails;
import in.evrolor.model.IsBindFreeMAP;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AdvancePackListDialog extends DialogFragment {

    String message = "";
    private LinearLayout packListContainer;
    private Bundle arguments;
    private NewAdsOnsScreenActivity activity;
    /**
     * NCF in whole rupees: set to the truncated NCF-with-tax of the first kept reply row, and
     * replaced in populateViews by the customer's child-connection NCF when connectionType is 29.
     */
    int ncfAmount = 0;
    String packageId = "";

    int connectionType = 0;
    private LinearLayout totalContainer;
    private LinearLayout ncfContainer;
    private LinearLayout addonContainer;

    /**
     * Rows from the pricing reply whose copyToAll is 0, in reply order; only ever appended to,
     * never cleared, so populateViews draws every row held.
     */
    List<GetNTOUpdateResult> resultList = new ArrayList<>();
    ProgressDialog progressDialog;
    private int subscriberSchemeId;
    private int langZoneId;
    private String offerName;
    private LinearLayout loadingBox;
    private View rootView;
    private GDInstallation customerInfo = null;
    NTOPacksRequest packsRequest;


    private String alacarteAddons = "";
    private ArrayList<AdvReqAddOnResult> mapAdvancePacks = null;
    private ArrayList<AdvReqAddOnResult> selectedBroadcasterPacks = null;
    private ArrayList<AdvReqAddOnResult> alacartePacks = null;
    private float extraAmount = 0f;
    private int vasOnly = 0;
    private String pendingText = "";
    private float totalAmount = 0f;

    private IsBindFreeMAP isBindFreeMap = null;
    private PickChannelAdapter pickChannelAdapter = null;
    private boolean isFromAdvanceRequest = false;

    private AdvPackageInfo advPackageInfo = null;
    private ChannelPackageAdapter2 channelPackageAdapter = null;
    private int selectedAdvanceSchemeId;

    private TextView offerText;
    private TextView packageText;
    private TextView requiredKittyText;
    private TextView ncfText;
    private TextView addonText;
    private TextView totalText;
    private int packageCount = 0;
    private InstPackageDetails customerScheme = null;
    private Button cancelButton;
    /**
     * Sent as the request's area ID: 2 for the language zones listed in prepareRequest, 0 for any
     * other zone, and -1 only before prepareRequest runs.
     */
    private int areaId = -1;
    private double ncfWithTax = 0.0;
    /**
     * Sum of PriceWithTax over the returned non-ZONAL rows; reset to 0 at the start of each
     * non-empty reply and added once into the total.
     */
    private double packagesTotal = 0.0;
    /**
     * PriceWithTax of the last ZONAL row in the reply; added to the total only when positive.
     */
    private double zonalPrice = 0.0;
    private double packageAmount = 0.0;
    private double adjustedTotal = 0.0;
    private Float bindAmount = 0f;
    ApiService apiService;

    /**
     * Reads every input from the argument bundle, turns the chosen packs into one NTOPacksRequest,
     * creates the progress dialog and sends the request. customerInfo must be present: when
     * arguments or CUSTOMER_INFO are missing, or the connection type is not an integer, the
     * exception thrown here is caught by loadData and no request goes out.
     */
    private void prepareRequest() {
        arguments = getArguments();
        if (arguments != null) {
            alacarteAddons = arguments.getString("alacarteAddons", "");
            vasOnly = arguments.getInt("vasonly");
            packageId = arguments.getString("packageid");
            alacartePacks = (ArrayList<AdvReqAddOnResult>) arguments.getSerializable("AdvanceAlacartePackDetails");
            selectedBroadcasterPacks = (ArrayList<AdvReqAddOnResult>) arguments.getSerializable("selectedAdvanceBbroadcasterPack");
            mapAdvancePacks = (ArrayList<AdvReqAddOnResult>) arguments.getSerializable("MapAdvancePackDetails");
            customerInfo = (GDInstallation) arguments.getSerializable("CUSTOMER_INFO");
            customerScheme = (InstPackageDetails) arguments.getSerializable("CUSTOMER_SCHEME");
            subscriberSchemeId = arguments.getInt("subscriberSchemeID", 0);
            langZoneId = arguments.getInt("langZoneID", 0);
            offerName = arguments.getString("offerName", "");
            isBindFreeMap = (IsBindFreeMAP) arguments.getSerializable("IsBindFreeMAP");
            isFromAdvanceRequest = arguments.getBoolean("IscomesForAdvanceRequest");
            selectedAdvanceSchemeId = arguments.getInt("selectedAdvanceschemeId", 0);
            advPackageInfo = (AdvPackageInfo) arguments.getSerializable("AdvPackageInfo");
        }

        connectionType = Integer.parseInt(customerInfo.getConnectionType());

        // Alacarte, broadcaster and map packs are added in that order, each reduced to its package
        // ID as a string plus its type; a null or empty list adds nothing.
        List<in.evrolor.utility.Package> pckages = new ArrayList<>();

        if (alacartePacks != null && alacartePacks.size() > 0) {
            for (int i = 0; i < alacartePacks.size(); i++) {
                in.evrolor.utility.Package pacakge = new in.evrolor.utility.Package();
                AdvReqAddOnResult addonPack = alacartePacks.get(i);
                // Both branches copy the same fields, so an AS pack is added like any other.
                if (!addonPack.getPackageType().equalsIgnoreCase("AS")) {
                    pacakge.setPackageId(String.valueOf(addonPack.getPackageID()));
                    pacakge.setPackageType(addonPack.getPackageType());
                    pckages.add(pacakge);
                } else {
                    pacakge.setPackageId(String.valueOf(addonPack.getPackageID()));
                    pacakge.setPackageType(addonPack.getPackageType());
                    pckages.add(pacakge);
                }

            }
        }

        if (selectedBroadcasterPacks != null && selectedBroadcasterPacks.size() > 0) {
            for (int i = 0; i < selectedBroadcasterPacks.size(); i++) {
                in.evrolor.utility.Package pacakge = new in.evrolor.utility.Package();
                AdvReqAddOnResult broadcastPack = this.selectedBroadcasterPacks.get(i);
                pacakge.setPackageId(String.valueOf(broadcastPack.getPackageID()));
                pacakge.setPackageType(broadcastPack.getPackageType());
                pckages.add(pacakge);
            }
        }
        if (mapAdvancePacks != null && mapAdvancePacks.size() > 0) {
            for (int i = 0; i < mapAdvancePacks.size(); i++) {
                in.evrolor.utility.Package pacakge = new in.evrolor.utility.Package();
                AdvReqAddOnResult map_pack = mapAdvancePacks.get(i);
                pacakge.setPackageId(String.valueOf(map_pack.getPackageID()));
                pacakge.setPackageType(map_pack.getPackageType());
                pckages.add(pacakge);
            }
        }

        // Example: langZoneId 17 gives areaId 2, while langZoneId 15 gives 0.
        if (langZoneId == 16 || langZoneId == 17 || langZoneId == 18 || langZoneId == 19 || langZoneId == 24 || langZoneId == 25) {
            areaId = 2;
        } else {
            areaId = 0;
        }
        packsRequest = new NTOPacksRequest();
        packsRequest.setPackages(pckages);
        packsRequest.setZoneId(langZoneId + "");
        packsRequest.setAreaID(areaId + "");
        packsRequest.setSmsID("0");
        packsRequest.setSchemeId("" + customerInfo.getAdvanceSchemeId());
        // The progress dialog has to exist before sendRequest, which shows it; it cannot be closed
        // by back press or outside touch, so only the callbacks or onDestroyView close it.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        sendRequest(packsRequest);
    }

    /**
     * Looks up every view the rest of the class writes to, then starts loading; loadingBox must be
     * found before loadData because sendRequest shows it at once.
     */
    private void bindViews(View v) {
        packListContainer = (LinearLayout) v.findViewById(R.ViewIds.mLinearLayout);

        offerText = (TextView) v.findViewById(R.ViewIds.txtOffer);
        totalContainer = (LinearLayout) v.findViewById(R.ViewIds.llt_total);
        packageText = (TextView) v.findViewById(R.ViewIds.txtPackage);
        requiredKittyText = (TextView) v.findViewById(R.ViewIds.txtRequiredKitty);
        ncfText = (TextView) v.findViewById(R.ViewIds.txt_Ncf);
        addonText = (TextView) v.findViewById(R.ViewIds.txt_addon);
        totalText = (TextView) v.findViewById(R.ViewIds.txt_total);
        ncfContainer = (LinearLayout) v.findViewById(R.ViewIds.llt_Ncf);
        addonContainer = (LinearLayout) v.findViewById(R.ViewIds.llt_add_on);
        cancelButton = (Button) v.findViewById(R.ViewIds.btnCancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        loadingBox = (LinearLayout) v.findViewById(R.ViewIds.loadProgressBarBox);
        apiService = ApiClientFactory.createSvcClient().create(ApiService.class);
        loadData();
    }

    /**
     * Keys read by prepareRequest include alacarteAddons, vasonly, packageid, the three pack
     * lists, CUSTOMER_INFO, CUSTOMER_SCHEME and langZoneID; CUSTOMER_INFO and CUSTOMER_SCHEME are
     * dereferenced without null checks.
     */
    public static AdvancePackListDialog newInstance(Bundle dataBundle) {
        AdvancePackListDialog frag = new AdvancePackListDialog();
        frag.setArguments(dataBundle);
        return frag;
    }

    /**
     * Any exception from building or sending the request is printed and swallowed, leaving the
     * dialog open with its unfilled layout.
     */
    private void loadData() {
        try {
            prepareRequest();
            // populateViews runs later from the network callback and sets ncfContainer visibility
            // again from ncfAmount, so this hide lasts only until the reply arrives.
            if (vasOnly == 1) {
                ncfContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the dialog from the reply state and computes the total. It is called on every reply
     * path that passes the guard, including failures, where the price fields keep their earlier
     * values (0 on the first load).
     */
    private void populateViews() {

        int virtualPackID = customerInfo.getVirtualPackId();
        if (virtualPackID > 0) {
            // The virtual pack is appended as VP:<id>, with a | separator only when text is
            // already there: empty gives VP:7, while X gives X|VP:7.
            if (alacarteAddons.length() > 0) {
                alacarteAddons += "|VP:".concat(String.valueOf(virtualPackID));
            } else {
                alacarteAddons += "VP:".concat(String.valueOf(virtualPackID));
            }
        }
        offerText.setText(offerName);
        // Only the first ZONAL row names the package line; if none exists the package text is left
        // as laid out.
        for (GetNTOUpdateResult obj : this.resultList) {
            if (obj.getPackageType().equalsIgnoreCase("ZONAL")) {
                this.packageText.setText(obj.getPackageName() + "( Rs." + obj.getPriceWithTax() + ")");
                break;
            }
        }
        if (resultList != null) {
            if (resultList.size() > 0) {
                // The header and one row per result are added to packListContainer without
                // removing earlier children.
                TextView textView = new TextView(activity);
                textView.setPadding(25, 25, 25, 25);
                textView.setTextSize(16.0f);
                textView.setText("Advance Request Pack List:");
                textView.setTextColor(Color.parseColor("#ffffff"));
                textView.setBackgroundColor(Color.parseColor("#EF4623"));
                packListContainer.addView(textView);
                int resultSize = resultList.size();
                String s = null;
                TextView[] mTextView = new TextView[resultSize];
                for (int i = 0; i < resultSize; i++) {
                    s = "" + resultList.get(i).getPackageName() + "( Rs." + resultList.get(i).getPriceWithTax() + ")";
                    mTextView[i] = new TextView(activity);
                    mTextView[i].setText(s);
                    mTextView[i].setTextSize(14.0f);
                    mTextView[i].setPadding(25, 3, 3, 3);
                    mTextView[i].setTextColor(Color.parseColor("#000000"));
                    packListContainer.addView(mTextView[i]);
                }
            }


            // For connectionType 29 the NCF from the reply is replaced by the customer's
            // child-connection NCF; otherwise the reply's value stays.
            if (connectionType == 29) {
                ncfAmount = customerInfo.getNcfAmmountForChildConnectionWithTax();
            } else {
                ncfAmount = ncfAmount;
            }
            // Total = net activation charge + positive zonal price + positive NCF + packagesTotal.
            // Example: 100 + 50.5 + 152 + 30.25 = 332.75, shown as 333 after Math.round.
            totalAmount = (float) customerInfo.getActivationChargeNet();
            if (zonalPrice > 0) {
                totalAmount += (float) zonalPrice;
            }
            if (ncfAmount > 0) {
                totalAmount += ncfAmount;
                ncfContainer.setVisibility(View.VISIBLE);
                ncfText.setVisibility(View.VISIBLE);
                ncfText.setText("" + Math.round(ncfAmount));
            } else {
                ncfContainer.setVisibility(View.GONE);
                ncfText.setVisibility(View.GONE);
            }

            // Both branches show the add-on row and add packagesTotal, so the own-pack flag does
            // not change the amount.
            if ((connectionType == 29) && customerInfo.isOwnPack()) {
                addonContainer.setVisibility(View.VISIBLE);
                try {
                    // String.format uses the default locale, so the decimal separator follows the
                    // device; if formatting throws, the raw double is shown instead.
                    addonText.setText("" + String.format("%.2f", packagesTotal));
                } catch (Exception exp) {
                    addonText.setText("" + packagesTotal);
                }
                totalAmount += (float) packagesTotal;
            } else {
                addonContainer.setVisibility(View.VISIBLE);
                try {
                    addonText.setText("" + String.format("%.2f", packagesTotal));
                } catch (Exception exp) {
                    addonText.setText("" + packagesTotal);
                }
                totalAmount += (float) packagesTotal;
            }
        }

        totalContainer.setVisibility(View.VISIBLE);
        totalText.setVisibility(View.VISIBLE);
        // The required amount and the total show the same rounded value; the total only gains a
        // Discount Amt. label when the customer's scheme has an add-on discount above 0.
        long ap = Math.round(totalAmount);
        requiredKittyText.setText("" + ap);
        if (customerScheme.getaddonDiscount() > 0) {
            totalText.setText(Math.round(totalAmount) + " Discount Amt.");
        } else {
            totalText.setText("" + Math.round(totalAmount));
        }
    }

    /**
     * rootView is inflated once and kept, while bindViews, and so a new pricing request, runs on
     * every call. Inflating against a throwaway LinearLayout with attach false gives the root
     * valid layout params without adding it to that parent. The dialog has no title and a
     * transparent window, so only the layout's own background shows.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (rootView == null) {
            Activity hostActivity = getActivity();
            Objects.requireNonNull(hostActivity);
            rootView = hostActivity.getLayoutInflater().inflate(R.layout.fragment_selected_advance_pack_list_data, new LinearLayout(getActivity()), false);
        }
        bindViews(rootView);
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(rootView);
        return dialog;
    }


    /**
     * Both overloads cast the host to NewAdsOnsScreenActivity, so any other host throws
     * ClassCastException; the activity field is used for toasts, alerts, finish and the toolbar.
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
     * Marks the request as not copy-to-all and picks the own-pack code, then posts it
     * asynchronously; the callbacks act only while this fragment is added and its activity is not
     * finishing.
     */
    void sendRequest(NTOPacksRequest packaRequest) {
        packaRequest.setCopyToAll(0);
        // Own-pack child connections (type 29) request HD:3, all others HD:0
        if (customerInfo.getConnectionType().equalsIgnoreCase("29")) {
            if (customerInfo.isOwnPack()) {
                packaRequest.setOwnPack("HD:3");
            } else {
                packaRequest.setOwnPack("HD:0");
            }
        } else {
            packaRequest.setOwnPack("HD:0");
        }

        // Both the modal progress dialog and the inline loadingBox are shown; each reply path that
        // passes the guard hides both again.
        progressDialog.show();
        loadingBox.setVisibility(View.VISIBLE);
        System.out.println("BroadcasterOptimizedPackRequest Request : " + packaRequest.toString());
        final Gson jsonMapper = new Gson();
        final AY desCipher = new AY();
        // The Gson JSON of the request is passed through desENC and sent as the InputData of the
        // encoded request; the reply body goes through desDC before Gson reads it as GetNTOUpdate.
        String mString = desCipher.desENC(jsonMapper.toJson(packaRequest));
        EncodedRequestt request = new EncodedRequestt();
        request.setInputData(mString);
        ApiClientFactory.createApiCallClientBase(getContext()).create(ApiService.class).getTradePackageSummary(request).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (activity != null && !activity.isFinishing() && (isAdded())) {
                    loadingBox.setVisibility(View.GONE);
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (t.getLocalizedMessage() != null) {
                        System.err.println("" + t.getLocalizedMessage());
                        Toast.makeText(activity, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                    activity.finish();
                }
            }

            @Override
            public void onResponse(Call<String> call, Response<String> resp) {
                if ((getActivity() == null || getActivity().isFinishing()) || !(isAdded())) {
                    return;
                }
                if (resp.isSuccessful() && resp.body() != null) {
                    String decryptedData = new String(desCipher.desDC(resp.body()));
                    final GetNTOUpdate getNTOUpdates = jsonMapper.fromJson(decryptedData.toString(), GetNTOUpdate.class);
                    // A result code of 0 or more counts as success; a negative code, null parse,
                    // empty result list or unsuccessful HTTP reply shows the server_communication
                    // alert and still draws the dialog.
                    if (getNTOUpdates != null && getNTOUpdates.getResultCode() >= 0) {
                        if (getNTOUpdates.getResult() != null && getNTOUpdates.getResult().size() > 0) {
                            packagesTotal = 0;
                            bindAmount = 0f;
                            String packageIds = "";
                            boolean isFirst = false;
                            for (int m = 0; m < getNTOUpdates.getResult().size(); m++) {
                                // Only rows with copyToAll 0 are kept, matching setCopyToAll(0) on
                                // the request; the first kept row alone supplies ncfWithTax.
                                if (getNTOUpdates.getResult().get(m).getCopyToAll() == 0) {
                                    resultList.add(getNTOUpdates.getResult().get(m));
                                    if (!isFirst) {
                                        ncfWithTax = getNTOUpdates.getResult().get(m).getNCFWithTax();
                                        isFirst = true;
                                    }
                                    // Example: kept rows ZONAL at 50.5, ID 11 at 20 and ID 12 at
                                    // 10.25 give zonalPrice 50.5, packagesTotal 30.25 and
                                    // packageIds "11,12".
                                    if (!getNTOUpdates.getResult().get(m).getPackageType().equalsIgnoreCase("ZONAL")) {
                                        if (packageIds.isEmpty()) {
                                            packageIds = "" + getNTOUpdates.getResult().get(m).getPackageID();
                                        } else {
                                            packageIds += "," + getNTOUpdates.getResult().get(m).getPackageID();
                                        }
                                        packagesTotal += getNTOUpdates.getResult().get(m).getPriceWithTax();
                                        packageAmount = packagesTotal;
                                    } else {
                                        zonalPrice = getNTOUpdates.getResult().get(m).getPriceWithTax();
                                    }
                                }
                            }
                            // The cast truncates, so an NCF with tax of 152.9 becomes 152; the NCF
                            // text is hidden here and populateViews shows it again when the amount
                            // is positive.
                            ncfAmount = (int) ncfWithTax;
                            ncfText.setVisibility(View.GONE);
                            ncfText.setText("" + ncfAmount);
                            totalAmount = (float) customerInfo.getActivationChargeNet();
                            loadingBox.setVisibility(View.GONE);
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            populateViews();
                        } else {
                            loadingBox.setVisibility(View.GONE);
                            activity.showAlert(getString(R.string.server_communication));
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            populateViews();
                        }
                    } else {
                        loadingBox.setVisibility(View.GONE);
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        activity.showAlert(getString(R.string.server_communication));
                        populateViews();
                    }
                } else {
                    loadingBox.setVisibility(View.GONE);
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    activity.showAlert(getString(R.string.server_communication));
                    populateViews();
                }
            }
        });
    }

    /**
     * Closes a progress dialog still showing when the view goes away, such as when the dialog is
     * dismissed before the reply arrives, so it does not outlive the fragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() != null) {
            if (progressDialog != null && progressDialog.isShowing()) {
                loadingBox.setVisibility(View.GONE);
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Retitles the host's toolbar each time the dialog resumes, using the activity stored in
     * onAttach.
     */
    @Override
    public void onResume() {
        super.onResume();
        activity.setToolbarContent("Installation Confirmation");
    }
}
