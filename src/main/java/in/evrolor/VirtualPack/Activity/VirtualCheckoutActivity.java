/*
 * Runs a checkout screen for a custom channel pack. It reads a pack model from the launching
 * intent and the saved package selections, sends them encrypted to an optimizer service, and shows
 * the priced result packs and the channels they contain. A successful optimizer run fills
 * optimizerResponse and the three price fields, enables the submit button, and then calls
 * loadChannels to fill channelList. Submit reads that shared state to post the final pack, and its
 * result dialog leads to the pack list screen. Each of the three service calls serialises with
 * Gson, encrypts through DialogHelper2, and decrypts the string body before parsing it.
 */
package in.evrolor.VirtualPack.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.api.ApiClientFactory;
import app.api.TradeAppService;

import app.store.SelectionRepository;

import app.util.DialogHelper2;
import app.util.IntCallback;
import app.util.NullSafe;

import com.google.gson.Gson;

import app.config2.AppSession;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

import in.evrolor.Adapter.ContentInfoAdapter;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.GetAllPackagewiseChannels.Channel;
import in.evrolor.Model.GetAllPackagewiseChannels.GetAllPackagewiseChannels;
import in.evrolor.Model.RequestOptimizerChange.RequestOptimizerPackChange;
import in.evrolor.Model.RequestOptimizerChange.RequestOptimizerPackChange_Package;
import in.evrolor.VirtualPack.Adapter.VirtualPackRunOptimizerAdapter;
import in.evrolor.VirtualPack.SubmitVirtualPackResponse.SubmitVirtualPackResponse;
import in.evrolor.VirtualPack.models.GetChannelsByPackageID.GetChannelsByPackageID;
import in.evrolor.VirtualPack.models.RunOptimizerModel.Result;
import in.evrolor.VirtualPack.models.RunOptimizerModel.RunOptimizerResponse;
import in.evrolor.VirtualPack.models.SubmitVirtualPackRequest.SubmitVirtualPackRequest;
import in.evrolor.VirtualPack.models.SubmitVirtualPackRequest.User;
import in.evrolor.activity.R;
import in.evrolor.model.SelectionModel;
import in.evrolor.model.VirtualPackCreation.VirtualPackModel;
import in.evrolor.utility.NetworkChangeReceiver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements IntCallback so that a numeric result passed to onIntResult can start a fresh
 * optimizer run with the package list built in onCreate.
 */
public class VirtualCheckoutActivity extends AppCompatActivity implements ContentInfoAdapter.CountListener, IntCallback {
    @BindView(R.id.RecyclerView_packs)
    RecyclerView mRecyclerViewPacks;
    @BindView(R.id.recycler_view_list_Content_info)
    RecyclerView mRecyclerViewListContentInfo;
    @BindView(R.id.btn_pay_back)
    Button btnBack;
    @BindView(R.id.btn_pay_submit)
    Button mBtnSubmit;
    @BindView(R.id.btn_apply)
    Button mBtnApply;
    @BindView(R.id.tv_ViewAll)
    TextView mtvViewAllContentInfo;
    @BindView(R.id.ContentInfo_Total)
    TextView mTextView_ContentInfo;
    @BindView(R.id.tv_bestfit_price)
    TextView tvBestfitPrice;
    @BindView(R.id.tv_NCF_price)
    TextView tvNCFPrice;
    @BindView(R.id.tv_grandTotal_price)
    TextView tvGrandTotalPrice;
    @BindView(R.id.tv_paidChannel_count)
    TextView tvPaidChannelCount;

    /**
     * A new adapter is built every time the channel grid is filled or toggled between collapsed
     * and expanded, so this field holds only the latest one.
     */
    private ContentInfoAdapter contentInfoAdapter;
    private VirtualPackRunOptimizerAdapter optimizerAdapter;

    /**
     * Read from the intent in onCreate. When it is null the activity finishes and onResume skips
     * its receiver setup. Submit and loadChannels dereference it without a check, so they depend
     * on onCreate having found it.
     */
    private VirtualPackModel packModel;
    private ProgressDialog progressDialog;
    /**
     * Stays null until the first successful optimizer response. Each later success replaces it,
     * even one with an empty result list, and Submit then ignores taps.
     */
    private RunOptimizerResponse optimizerResponse;
    /**
     * Created in onCreate and used for connectivity checks, encrypting and decrypting payloads,
     * and showing error or internet dialogs.
     */
    private DialogHelper2 connectionHelper;
    private NetworkChangeReceiver networkReceiver;
    /**
     * Cleared and refilled, sorted by name, by each channel response in loadChannels. btnExpend
     * then hands it to new adapters when the grid is toggled.
     */
    public ArrayList<Channel> channelList = new ArrayList<>();
    /**
     * Built once in onCreate from the stored selections and kept so onIntResult can resend the
     * same optimizer request. Submit declares a local list with the same name, which hides this
     * field inside that method.
     */
    List<RequestOptimizerPackChange_Package> packages = new ArrayList<RequestOptimizerPackChange_Package>();
    private SelectionRepository selectionRepository;
    /**
     * Filled from the first optimizer result in runOptimizer and read by Submit. They stay 0.0
     * until a run succeeds, but Submit cannot reach them before then because it needs a non-empty
     * result list.
     */
    private double ncfPrice = 0.0, bestFitPrice = 0.0, grandTotal = 0.0;

    /**
     * Built lazily once through buildInternetDialog and then reused. Connected paths dismiss it if
     * showing, and disconnected paths show it if hidden.
     */
    private android.app.AlertDialog connectionDialog = null;

    /**
     * Only the value 1 does anything: it hides a showing internet dialog and reruns the optimizer
     * with the stored package list. Any other value is ignored.
     */
    @Override

    public void onIntResult(int number) {
        if (number == 1) {
            if (connectionDialog != null) {
                if (connectionDialog.isShowing())
                    connectionDialog.dismiss();
            }
            runOptimizer(packages);

        }
    }

    /**
     * Does nothing while the activity is finishing, so a network callback that arrives during
     * finish does not try to show a dialog on this window.
     */
    public void showMessageDialog(String message) {
        if (!isFinishing()) {
            final Dialog dialog = new Dialog(VirtualCheckoutActivity.this);
            // Both cancel paths are turned off, so the OK button is the only way out, and it
            // always leads to the list screen.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.custom_dialog_show);
            // getWindow can be null, so the transparent background is applied only when a window
            // exists; the custom layout then supplies the visible frame.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            TextView tv = dialog.findViewById(R.id.tv_dialog);
            tv.setText(message);

            Button dialogButton = dialog.findViewById(R.id.ok);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Intent pitaraIntent;
                    pitaraIntent = new Intent(VirtualCheckoutActivity.this, VirtualPackListActivity.class);
                    // With CLEAR_TOP, if the list activity is already in the task, every activity
                    // above it, this one included, is finished and that instance comes forward.
                    // Otherwise a new instance starts on top of this screen.
                    pitaraIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(pitaraIntent);
                }
            });

            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }


    /**
     * Does nothing unless there is a connection and an optimizer response with a non-empty result
     * list, so a tap before the first run completes is ignored.
     */
    @OnClick(R.id.btn_pay_submit)
    public void Submit() {
        if (connectionHelper != null && connectionHelper.isConnected()) {
            if (optimizerResponse != null) {
                if (optimizerResponse.getResults() != null && !optimizerResponse.getResults().isEmpty()) {

                    if (connectionDialog != null) {
                        if (connectionDialog.isShowing())
                            connectionDialog.dismiss();
                    }
                    // The progress dialog stays up until one of the submit callbacks dismisses it.
                    if (progressDialog != null && !progressDialog.isShowing()) {
                        progressDialog.show();
                    }

                    SubmitVirtualPackRequest requestModelObj = new SubmitVirtualPackRequest();

                    // ncfPrice was already cut to a whole number in runOptimizer, so an NCF of
                    // 23.6 is sent as "23.0".
                    requestModelObj.setNcf(String.valueOf(ncfPrice));
                    // Each ZONAL result overwrites the scheme id, so the last one wins. For
                    // results [BASE 5, ZONAL 9, ZONAL 12] the id sent is "12". With no ZONAL
                    // result the scheme id is never set.
                    for (int i = 0; i < optimizerResponse.getResults().size(); i++) {
                        if (optimizerResponse.getResults().get(i).getPackageType().equalsIgnoreCase("ZONAL"))
                            requestModelObj.setSchemeId(String.valueOf(optimizerResponse.getResults().get(i).getSchemeId()));
                    }
                    // Uses the same first-result field that runOptimizer shows as the best-fit
                    // price, so the submitted offer matches the screen.
                    requestModelObj.setOfferPrice(String.valueOf(optimizerResponse.getResults().get(0).getOfferPriceWithoutTax()));
                    requestModelObj.setSchemeName(packModel.getPackName());
                    requestModelObj.setStateId(packModel.getStateID());
                    requestModelObj.setZoneId(packModel.getLaguageZone());
                    // The grand total is the first result's total price with tax, as shown on
                    // screen.
                    requestModelObj.setTotalAmount(String.valueOf(grandTotal));
                    requestModelObj.setVirtualPackId(NullSafe.emptyToZero(packModel.getVirtualID()));
                    requestModelObj.setRemarks("My Pack");

                    User user = new User();
                    // The user id is taken from the shared AppSession field pageIndex, turned into
                    // an Integer, passed through NullSafe, and then converted to its string form.
                    user.setUserId(String.valueOf(NullSafe.objectOrZero(Integer.valueOf(AppSession.getInstance().pageIndex))));
                    user.setDealerType(packModel.getDealerType());
                    user.setSource("MT");
                    user.setDealerId(packModel.getDealerID());
                    requestModelObj.setUser(user);

                    // This local list hides the packages field, so building the submit payload
                    // leaves the stored optimizer request untouched for later reruns.
                    List<in.evrolor.VirtualPack.models.SubmitVirtualPackRequest.Package> packages = new ArrayList<>();

                    // Adds one payload package per optimizer result, in response order. Numeric
                    // prices go through String.valueOf, so a double 199.0 is sent as "199.0".
                    for (int j = 0; j < optimizerResponse.getResults().size(); j++) {
                        in.evrolor.VirtualPack.models.SubmitVirtualPackRequest.Package packageModel = new in.evrolor.VirtualPack.models.SubmitVirtualPackRequest.Package();
                        packageModel.setAddonType(NullSafe.toStringOrEmpty(optimizerResponse.getResults().get(j).getAddonType()));
                        // 1 for SD packs, 2 otherwise
                        packageModel.setPackDefinition(packModel.getPackType().equalsIgnoreCase("SD") ? 1 : 2);
                        packageModel.setPackageId(String.valueOf(optimizerResponse.getResults().get(j).getPackageId()));
                        packageModel.setPackageName(optimizerResponse.getResults().get(j).getPackageName());
                        packageModel.setPackageType(optimizerResponse.getResults().get(j).getPackageType());
                        packageModel.setPriceWithoutTax(String.valueOf(optimizerResponse.getResults().get(j).getPriceWithoutTax()));
                        packageModel.setPriceWithTax(String.valueOf(optimizerResponse.getResults().get(j).getPriceWithTax()));
                        packageModel.setTaxAmount(String.valueOf(optimizerResponse.getResults().get(j).getTaxAmountOnPrice()));

                        packages.add(packageModel);
                    }
                    requestModelObj.setPackages(packages);


                    // Connectivity is read again just before sending. The internet dialog or toast
                    // below only runs if the link dropped after the check at the top of the
                    // method.
                    if (connectionHelper != null && connectionHelper.isConnected()) {

                        // The same Gson instance parses the response inside the callback, which is
                        // why it is declared here instead of inside the request branch.
                        Gson jM = new Gson();

                        String jsonRequest = jM.toJson(requestModelObj);
                        // The JSON payload is encrypted by connectionHelper, and the response body
                        // is decrypted by the same helper in onResponse.
                        EncodedRequestt objRequestData = connectionHelper.encryptRequest(jsonRequest);

                        TradeAppService tradeAppService = ApiClientFactory.createSvcClient().create(TradeAppService.class);

                        tradeAppService.submitVirtualPackRequest(objRequestData)
                                .enqueue(new ApiCallback<String>() {
                                    @Override
                                    public void onFailure(ApiCall<String> call, Throwable t) {
                                        // Callbacks that arrive after finish are dropped.
                                        // Otherwise the throwable's localized message is shown if
                                        // it has text, and a fixed fallback string is shown if
                                        // not.
                                        if (!isFinishing()) {
                                            if (progressDialog != null) {
                                                if (progressDialog.isShowing()) {
                                                    progressDialog.dismiss();
                                                }
                                            }
                                            if(t.getLocalizedMessage()!=null && !t.getLocalizedMessage().isEmpty())
                                                connectionHelper.showErrorAndExit(t.getLocalizedMessage());
                                            else
                                                connectionHelper.showErrorAndExit(getString(R.string.unable_to_procees));

                                        }
                                    }

                                    @Override
                                    public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
                                        if (!isFinishing()) {
                                            // On success the body is decrypted and parsed. A
                                            // result code of -100 shows the service's description.
                                            // Otherwise the result's message is shown, or the
                                            // generic success text when there is no message. Every
                                            // one of these dialogs leads to the list screen
                                            // through its OK button.
                                            if(response.isSuccessful()){

                                                progressDialog.dismiss();
                                                String responseJson = connectionHelper.decryptString(response.body());
                                                SubmitVirtualPackResponse model = jM.fromJson(responseJson, SubmitVirtualPackResponse.class);
                                                if(response.body()!=null && model.getResultCode() == -100) {
                                                    showMessageDialog(model.getResultDesc());
                                                }else if (response.body() != null) {
                                                    if (model.getResult() != null) {
                                                        if (model.getResult().getMessage() != null && !model.getResult().getMessage().isEmpty()) {
                                                            showMessageDialog(model.getResult().getMessage());
                                                        } else {
                                                            showMessageDialog(getString(R.string.submit_sucessfully));
                                                        }
                                                    } else {
                                                        showMessageDialog(getString(R.string.submit_sucessfully));
                                                    }
                                                }
                                            }else {
                                                // On a non-success status the error body's string
                                                // form is passed to showErrorAndExit; a retry
                                                // message is shown when there is no error body.
                                                progressDialog.dismiss();
                                                if(response.errorBody() != null) {
                                                    connectionHelper.showErrorAndExit(response.errorBody().toString());
                                                }
                                                else
                                                    connectionHelper.showErrorAndExit(getString(R.string.try_again_after_some_time));
                                            }
                                        }
                                    }
                                });
                    }else if (connectionHelper != null) {
                        if (connectionDialog == null)
                            connectionDialog = connectionHelper.buildInternetDialog();
                        if (connectionDialog != null) {
                            if (!connectionDialog.isShowing())
                                connectionDialog.show();
                        }
                    }else {

                        Toast.makeText(VirtualCheckoutActivity.this,"Please Connect to Internet",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    @OnClick(R.id.btn_pay_back)
    public void btnBack(View view) {
        // Leaves the checkout without submitting and returns to the previous screen.
        finish();
    }

    /**
     * The expanded or collapsed state is kept only in the label text. It must equal
     * R.string.expand or R.string.less, and any other text leaves the grid as it is.
     */
    @OnClick(R.id.tv_ViewAll)
    public void btnExpend(View view) {
        String isVisibles = mtvViewAllContentInfo.getText().toString().trim();
        if (isVisibles.equals(getString(R.string.expand))) {
            // Expanded mode passes the full list size as the display count. For 10 channels all 10
            // cells are shown.
            contentInfoAdapter = new ContentInfoAdapter(this, channelList, channelList.size(), this);
            // Two-column vertical grid. The layout manager is replaced together with the adapter
            // on every toggle.
            GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
            mRecyclerViewListContentInfo.setVisibility(View.VISIBLE);
            mRecyclerViewListContentInfo.setLayoutManager(mLayoutManager);
            mRecyclerViewListContentInfo.invalidate();
            mRecyclerViewListContentInfo.setAdapter(contentInfoAdapter);
            // Nested scrolling is turned off so the grid does not run its own nested scroll inside
            // the enclosing scrolling layout.
            mRecyclerViewListContentInfo.setNestedScrollingEnabled(false);
            mtvViewAllContentInfo.setText(R.string.less);

        } else if (isVisibles.equals(getString(R.string.less))) {
            // Collapsed mode shows at most four channels: 10 channels give 4 cells, and 3 channels
            // give 3.
            contentInfoAdapter = new ContentInfoAdapter(this, channelList, channelList.size() <= 4 ? channelList.size() : 4, this);
            GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
            mRecyclerViewListContentInfo.setVisibility(View.VISIBLE);
            mRecyclerViewListContentInfo.setLayoutManager(mLayoutManager);
            mRecyclerViewListContentInfo.invalidate();
            mRecyclerViewListContentInfo.setAdapter(contentInfoAdapter);
            mRecyclerViewListContentInfo.setNestedScrollingEnabled(false);
            mtvViewAllContentInfo.setText(R.string.expand);
        }
    }

    @Override
    public void onCountChanged(int count) {

    }


    /**
     * Sends the selected packages to the optimizer and, on success, updates prices, enables
     * submit, and chains into loadChannels. The call is asynchronous, so this method returns as
     * soon as the request is enqueued.
     */
    public void runOptimizer(List<RequestOptimizerPackChange_Package> packageArrayList) {

        // The progress dialog is skipped while the activity is finishing, but the request is still
        // built and sent.
        if (!isFinishing()) {
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
        RequestOptimizerPackChange requestModel = new RequestOptimizerPackChange();

        // Area and SMS ids are always "0". Scheme and zone come from packModel, or fall back to
        // "0" and an empty zone when there is no model.
        requestModel.setAreaID("0");
        requestModel.setSmsID("0");
        if (packModel != null) {
            requestModel.setSchemeId(packModel.getmStrSchemeID());
            requestModel.setZoneId(packModel.getLaguageZone());
        } else {
            requestModel.setSchemeId("0");
            requestModel.setZoneId("");
        }

        requestModel.setPackages(packageArrayList);
        // The mapper is captured by the callback, which reuses it to parse the optimizer response.
        Gson mapper = new Gson();
        String jsonRequest = mapper.toJson(requestModel);
        // A new DialogHelper2 encrypts this request, while the response is decrypted through
        // connectionHelper.
        EncodedRequestt objRequestData = new DialogHelper2(this).encryptRequest(jsonRequest);


        TradeAppService tradeAppService = ApiClientFactory.createSvcClient().create(TradeAppService.class);

        tradeAppService.getAllOptimizedPacks(objRequestData)
                .enqueue(new ApiCallback<String>() {
                    @Override
                    public void onFailure(ApiCall<String> call, Throwable t) {
                        if (!isFinishing()) {
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                            if(t.getLocalizedMessage()!=null && !t.getLocalizedMessage().isEmpty())
                                connectionHelper.showErrorAndExit(t.getLocalizedMessage());
                            else
                                connectionHelper.showErrorAndExit(getString(R.string.unable_to_procees));

                        }
                    }

                    @Override
                    public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
                        if (!isFinishing()) {

                            // The progress dialog is dismissed first, on every response path,
                            // before any result or error dialog is shown.
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                            if(response.isSuccessful()){
                                String decryptString = connectionHelper.decryptString(response.body());
                                // The response and the pack adapter are replaced even when the
                                // result list is null or empty, so the pack list always reflects
                                // the latest reply.
                                optimizerResponse = mapper.fromJson(decryptString, RunOptimizerResponse.class);

                                optimizerAdapter = new VirtualPackRunOptimizerAdapter(optimizerResponse.getResults());
                                mRecyclerViewPacks.setAdapter(optimizerAdapter);
                                // Only a non-empty result list updates the prices and enables
                                // submit. An empty one leaves the earlier prices and button state
                                // as they were.
                                if (optimizerResponse.getResults() != null && optimizerResponse.getResults().size() > 0) {

                                    // Every total comes from the first result. The best-fit price
                                    // is its offer price without tax.
                                    bestFitPrice = optimizerResponse.getResults().get(0).getOfferPriceWithoutTax();
                                    // The price is formatted to two decimals after the currency
                                    // prefix, so 499.5 shows as "499.50". String.format uses the
                                    // device's default locale, so the decimal mark can vary.
                                    tvBestfitPrice.setText("\u20b9" + String.format("%.2f", bestFitPrice));

                                    // intValue drops the fraction before storing, so an NCF of
                                    // 23.6 is kept as 23.0 and shown as "23.00".
                                    ncfPrice = optimizerResponse.getResults().get(0).getNcf().intValue();
                                    tvNCFPrice.setText("\u20b9" + String.format("%.2f", ncfPrice));

                                    grandTotal = optimizerResponse.getResults().get(0).getTotalOptimizedPackagesPriceWithTax();
                                    tvGrandTotalPrice.setText("\u20b9" + String.format("%.2f", grandTotal));
                                    tvPaidChannelCount.setText(String.valueOf(optimizerResponse.getResults().get(0).getChannelCount()));

                                    // Reverses the grey, disabled state set in onCreate, now that
                                    // a usable optimizer result exists for Submit.
                                    mBtnSubmit.setClickable(true);
                                    mBtnSubmit.setEnabled(true);
                                    mBtnSubmit.setBackgroundColor(getResources().getColor(R.color.orange));
                                    // Channels are fetched only while connected. Otherwise the
                                    // internet dialog is shown and the channel grid stays as it
                                    // was until another optimizer run.
                                    if (connectionHelper != null && connectionHelper.isConnected()) {
                                        if (connectionDialog != null) {
                                            if (connectionDialog.isShowing())
                                                connectionDialog.dismiss();
                                        }
                                        loadChannels(optimizerResponse.getResults());

                                    } else if (connectionHelper != null) {
                                        if (connectionDialog == null)
                                            connectionDialog = connectionHelper.buildInternetDialog();
                                        if (connectionDialog != null) {
                                            if (!connectionDialog.isShowing())
                                                connectionDialog.show();
                                        }
                                    }
                                    else {
                                        Toast.makeText(VirtualCheckoutActivity.this,"Please Connect to Internet",Toast.LENGTH_SHORT).show();
                                    }

                                }
                            }else if (response.body() != null) {
                                try {

                                    String requestResponse = connectionHelper.decryptString(response.body());
                                    final JSONObject jsonObject = new JSONObject(requestResponse);
                                    connectionHelper.showDialogOnly(jsonObject.getString("ResultDesc"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    connectionHelper.showDialogOnly(getString(R.string.try_again_after_some_time));
                                }
                            } else {
                                // A non-success reply with no body at all gets the generic retry
                                // message.
                                connectionHelper.showDialogOnly(getString(R.string.try_again_after_some_time));
                            }
                        }
                    }
                });
    }


    /**
     * Asks for the channels in the optimized packs, sending one request entry per optimizer
     * result, and fills channelList and the channel grid from the reply.
     */
    public void loadChannels(List<Result> resultList) {
        List<in.evrolor.VirtualPack.models.GetChannelsByPackageID.Packages> arrayList = new ArrayList<>();
        GetChannelsByPackageID requestModel = new GetChannelsByPackageID();

        // The language zone of the pack is sent as the area id, and the SMS id is fixed at "0".
        requestModel.setAreaId(packModel.getLaguageZone());
        requestModel.setSmsId("0");

        for (int i = 0; i < resultList.size(); i++) {
            in.evrolor.VirtualPack.models.GetChannelsByPackageID.Packages model = new in.evrolor.VirtualPack.models.GetChannelsByPackageID.Packages();
            model.setPackageId(String.valueOf(resultList.get(i).getPackageId()));
            model.setPackageType(resultList.get(i).getPackageType());
            model.setSchemeId(String.valueOf(resultList.get(i).getSchemeId()));
            arrayList.add(model);
        }
        requestModel.setPackages(arrayList);

        Gson mapper = new Gson();
        String jsonRequest = mapper.toJson(requestModel);
        // Unlike runOptimizer, this request is encrypted with connectionHelper.
        EncodedRequestt objRequestData = connectionHelper.encryptRequest(jsonRequest);


        TradeAppService tradeAppService = ApiClientFactory.createSvcClient().create(TradeAppService.class);

        tradeAppService.getChannelsByPackageId(objRequestData)
                .enqueue(new ApiCallback<String>() {
                    @Override
                    public void onFailure(ApiCall<String> call, Throwable t) {
                        if (!isFinishing()) {
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                            if(t.getLocalizedMessage()!=null && !t.getLocalizedMessage().isEmpty())
                                connectionHelper.showErrorAndExit(t.getLocalizedMessage());
                            else
                                connectionHelper.showErrorAndExit(getString(R.string.unable_to_procees));

                        }
                    }

                    @Override
                    public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
                        if (!isFinishing()) {

                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                            // channelList is cleared before the reply is checked, so a failed or
                            // empty reply leaves the list empty.
                            channelList.clear();
                            String decryptString = connectionHelper.decryptString(response.body());
                            GetAllPackagewiseChannels model = mapper.fromJson(decryptString, GetAllPackagewiseChannels.class);
                            // The grid is rebuilt only when the body is present, the status is
                            // successful, and the parsed result list is non-empty.
                            if (response.body() != null && response.isSuccessful() && model.getResult() != null && !model.getResult().isEmpty()) {
                                if (model.getResult() != null) {
                                    List<in.evrolor.Model.GetAllPackagewiseChannels.Result> tempList = new ArrayList<>();
                                    tempList.addAll(model.getResult());
                                    for (int i = 0; i < tempList.size(); i++) {
                                        Channel channel = new Channel();

                                        channel.setChannelName(tempList.get(i).getChannel().getChannelName());
                                        channel.setChannelType(tempList.get(i).getChannel().getChannelType());
                                        channel.setChannelID(tempList.get(i).getChannel().getChannelID());
                                        channel.setChannelType(tempList.get(i).getChannel().getChannelType());
                                        // The channel category is filled from the nested genre's
                                        // name.
                                        channel.setChannelCategory(tempList.get(i).getChannel().getGenre().getGenreName());

                                        // contains removes repeats only as far as Channel's
                                        // equality recognises two copies of the same channel.
                                        if (!channelList.contains(channel)) {
                                            channelList.add(channel);
                                        }
                                    }

                                    // Sorts by name with String.compareTo, which is
                                    // case-sensitive, so "Zee" sorts before "abc".
                                    Collections.sort(channelList, new Comparator<Channel>() {
                                        @Override
                                        public int compare(Channel pack, Channel t1) {
                                            return pack.getChannelName().compareTo(t1.getChannelName());
                                        }
                                    });

                                    if (channelList.size() == 0) {
                                        mRecyclerViewListContentInfo.setVisibility(View.GONE);
                                        mtvViewAllContentInfo.setVisibility(View.GONE);
                                        mTextView_ContentInfo.setVisibility(View.VISIBLE);
                                        mTextView_ContentInfo.setText("No Record found");
                                    } else if (channelList.size() > 4) {
                                        // btnExpend compares this label with R.string.expand, so
                                        // the literal and that resource must match for the toggle
                                        // to expand the grid.
                                        mtvViewAllContentInfo.setText("Expand");
                                        mtvViewAllContentInfo.setVisibility(View.VISIBLE);

                                        contentInfoAdapter = new ContentInfoAdapter(VirtualCheckoutActivity.this, channelList, (channelList.size() <= 4 ? channelList.size() : 4), VirtualCheckoutActivity.this);
                                        GridLayoutManager mLayoutManager = new GridLayoutManager(VirtualCheckoutActivity.this, 2, GridLayoutManager.VERTICAL, false);
                                        mRecyclerViewListContentInfo.setVisibility(View.VISIBLE);
                                        mRecyclerViewListContentInfo.setLayoutManager(mLayoutManager);
                                        mRecyclerViewListContentInfo.invalidate();
                                        mRecyclerViewListContentInfo.setAdapter(contentInfoAdapter);
                                        mRecyclerViewListContentInfo.setNestedScrollingEnabled(false);


                                    } else {
                                        // One to four channels are all shown and the toggle is
                                        // hidden, since there is nothing to expand.
                                        mtvViewAllContentInfo.setVisibility(View.GONE);
                                        mRecyclerViewListContentInfo.setVisibility(View.VISIBLE);
                                        contentInfoAdapter = new ContentInfoAdapter(VirtualCheckoutActivity.this, channelList, channelList.size(), VirtualCheckoutActivity.this);
                                        GridLayoutManager mLayoutManager = new GridLayoutManager(VirtualCheckoutActivity.this, 2, GridLayoutManager.VERTICAL, false);
                                        mRecyclerViewListContentInfo.setVisibility(View.VISIBLE);
                                        mRecyclerViewListContentInfo.setLayoutManager(mLayoutManager);
                                        mRecyclerViewListContentInfo.invalidate();
                                        mRecyclerViewListContentInfo.setAdapter(contentInfoAdapter);
                                        mRecyclerViewListContentInfo.setNestedScrollingEnabled(false);

                                    }
                                }
                            } else {
                                // A failed or empty channel reply dismisses the progress dialog
                                // and shows the generic retry message.
                                progressDialog.dismiss();
                                connectionHelper.showDialogOnly(getString(R.string.try_again_after_some_time));
                            }
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_summary_new_view);
        ButterKnife.bind(this);
        Intent mIntent = getIntent();
        // Submit starts disabled and grey, and only a non-empty optimizer result enables it.
        mBtnSubmit.setClickable(false);
        mBtnSubmit.setEnabled(false);
        mBtnSubmit.setBackgroundColor(getResources().getColor(R.color.material_dark_grey));
        // The progress dialog cannot be cancelled by back or outside taps, so it stays until a
        // callback dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        connectionHelper = new DialogHelper2(this);

        if (mIntent != null) {
            // The pack model arrives as a Parcelable extra under the key "mVirtualPackModel".
            packModel = mIntent.getParcelableExtra("mVirtualPackModel");
        }
        if (packModel == null) {
            // Without a model the screen closes at once. The rest of setup is skipped, and
            // onResume also does nothing because packModel stays null.
            finish();
        } else {
            // The apply button is hidden on this screen.
            mBtnApply.setVisibility(View.GONE);
            selectionRepository = new SelectionRepository(VirtualCheckoutActivity.this);
            // The stored selections are turned into optimizer request packages, keeping only the
            // package id and type.
            packages.clear();
            List<SelectionModel> selectList = selectionRepository.getAll();
            if (selectList != null) {
                for (int k = 0; k < selectList.size(); k++) {

                    RequestOptimizerPackChange_Package packageModel = new RequestOptimizerPackChange_Package();
                    packageModel.setPackageId(selectList.get(k).getPackageId());
                    packageModel.setPackageType(selectList.get(k).getPackageType());
                    // Duplicate selections are filtered with contains, as far as the package
                    // model's equality recognises them.
                    if (!packages.contains(packageModel))
                        packages.add(packageModel);
                }
                // The optimizer runs at once only when connected. Otherwise the internet dialog is
                // shown, and onIntResult can start the run later.
                if (connectionHelper != null && connectionHelper.isConnected()) {
                    if (connectionDialog != null) {
                        if (connectionDialog.isShowing())
                            connectionDialog.dismiss();
                    }
                    runOptimizer(packages);

                } else if (connectionHelper != null) {
                    if (connectionDialog == null)
                        connectionDialog = connectionHelper.buildInternetDialog();
                    if (connectionDialog != null) {
                        if (!connectionDialog.isShowing())
                            connectionDialog.show();
                    }
                } else {

                    Toast.makeText(VirtualCheckoutActivity.this, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
                }
            } else {
                // A null selection list sends no request and shows an unable-to-proceed message
                // instead.
                connectionHelper.showDialogOnly(getString(R.string.unable_to_proceed));
            }


            // The packs list uses a single-column vertical grid. Its adapter is set later by the
            // optimizer callback.
            GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
            mRecyclerViewPacks.setVisibility(View.VISIBLE);
            mRecyclerViewPacks.setLayoutManager(mLayoutManager);
        }
    }


    @Override
    public void onPause() {
        // Unregisters the receiver that onResume registered, so every resume-pause pair adds and
        // removes exactly one registration.
        super.onPause();
        if (networkReceiver != null)
            unregisterReceiver(networkReceiver);
    }

    @Override
    public void onResume() {
        // A new receiver is created and registered on every resume, but only when a pack model
        // exists, which matches the null check in onPause.
        super.onResume();
        if (packModel != null) {
            networkReceiver = new NetworkChangeReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");

            // From API 33 the overload that takes an export flag is used; earlier versions only
            // have the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(networkReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(networkReceiver, filter);
            }


            // Resuming only shows or hides the internet dialog here. It does not rerun the
            // optimizer.
            if (connectionHelper != null && connectionHelper.isConnected()) {
                if (connectionDialog != null) {
                    if (connectionDialog.isShowing())
                        connectionDialog.dismiss();
                }
            } else if (connectionHelper != null) {
                if (connectionDialog == null)
                    connectionDialog = connectionHelper.buildInternetDialog();
                if (connectionDialog != null) {
                    if (!connectionDialog.isShowing())
                        connectionDialog.show();
                }
            } else {

                Toast.makeText(VirtualCheckoutActivity.this, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
