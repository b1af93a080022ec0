/*
 * Builds the dashboard's account screen. It inflates one layout once and wires its buttons, then
 * sets each one's visibility and clickability from the stored role, user type, user category,
 * access level and remote config. Clicks either replace the shared container with another fragment
 * on the back stack or start another activity, and most EPRS entries first require
 * PinStore.hasSavedIndex. Two flows use the network: a bidding consent check and update that store
 * a consent flag and then open bidding, and a document request whose Base64 payload a background
 * task writes to the downloads folder and opens in a PDF viewer. The host must be a
 * BaseDashboardActivity, which is cast on attach and used as the context throughout.
 */
package app.dashboard;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.api.ApiClientFactory;
import app.api.TradeAppService;

import app.util.CryptoUtil;
import app.util.DialogUtils;
import util.PrefKeys;
import app.util.SessionManager;

import com.google.gson.Gson;
import app.session.PinStore;
import app.session.PreferenceReader;

import app.network.ApiDomain;
import app.network.ApiEndpoint;
import app.network.DishApiClient;
import app.network.ResponseCallback;

import app.storage.StorageDirs;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.VirtualPack.Activity.VirtualPackListActivity;
import in.evrolor.activity.AY;
import in.evrolor.activity.AddChannelActivity;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.BiddingActivity;
import in.evrolor.activity.DcrCodeShareActivity;
import in.evrolor.activity.DealerBenifitOffers;
import in.evrolor.activity.EPRSRechargeActivity;
import in.evrolor.activity.MLMLoyaltyChartActivity;
import in.evrolor.activity.R;
import in.evrolor.activity.RechargeReversalHostActivity;
import in.evrolor.activity.WOBWarrentyServiceActivity;
import in.evrolor.activity.WatchoVoucherRecActivity;
import in.evrolor.activity.WebViewActivity;
import in.evrolor.activity.ZingSuperHotalActivity;
import in.evrolor.melsanoDetails.activity.MelsanoDetailsActivity;
import in.evrolor.fragment.MyVouchersActivity;
import in.evrolor.gsb_data.ui.view.DSTListActivity;
import in.evrolor.models.GetRequestParam;
import in.evrolor.models.ResponseBuilder;
import in.evrolor.models.ResponseStatusBuilder;
import in.evrolor.target_vs_actual.MainHierarchyActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Serves as the click listener for nearly every view on the screen. It is also the OK/Cancel
 * listener handed to DialogUtils for the consent dialog, so onConfirm and onCancel below are
 * called from that dialog.
 */
public class MyAccountFragment extends BaseFragment implements View.OnClickListener, DialogUtils.AlertDialogClickListener {

    /**
     * Timestamp text for the current download, set by the pdf button just before the request. It
     * forms the file name Doc_<docDate>.pdf twice: when the task writes the file, and again when
     * onPostExecute looks it up. It must stay the same between those two points.
     */
    String docDate = "";
    private ProgressDialog progressDialog;
    /**
     * Host activity, cast in onAttach and again in onCreate. It supplies the context for dialogs,
     * toasts, resources and preferences, and the support fragment manager. A host that is not a
     * BaseDashboardActivity fails the cast with ClassCastException.
     */
    private BaseDashboardActivity dashboardActivity;
    /**
     * Session preference store. It is read for access level, role, category and the dealer benefit
     * flag, and written with the bidding consent flag.
     */
    private SessionManager preferences;
    private Button kittyTransButton, winbackButton, lastFiveTransButton, currentBalanceButton, amountTransButton,
            dealerSearchButton, wobWarrantyButton;
    private Button m1m2m3Button, subsDetailsButton, contactUsButton, winbackPointsButton, vcToVcTransferButton,
            sameDayRechargeReversalButton, myKpiButton, virtualPackButton, virtualPackListButton,
            pdfDownloadButton, serviceRechargeButton, mobileUpdateButton,
            eprsRequestListButton, stbSearchButton;
    private View melsanoDetailsView;
    private Button paymentReqButton, kpiDrillButton, addChannelButton;
    /**
     * Cached inflated layout. onCreateView inflates and initialises it only while this is null, so
     * returning from the back stack reuses the same views, listeners and states instead of
     * rebuilding them.
     */
    private View rootView;
    /**
     * Set to the stored user id on each pdf click and sent as the document request's EntityID.
     */
    private int userId = 0;
    private Button myVoucherButton;
    private TextView contactUsText;
    private Button loyaltyChartButton;
    /**
     * True between onResume and onPause. The virtual pack list click commits its transaction only
     * while this is set, because a fragment transaction committed after state is saved throws
     * IllegalStateException.
     */
    private boolean isResumed = false;
    private Button watchoVoucherButton, hotelZingButton, dealerBenefitButton;
    private View addOnsView, dcrOtpView;
    /**
     * Entity id read from the fragment arguments under "EntityId", 0 when absent. It is forwarded
     * in a new Bundle under the same key to the service recharge, EPRS request list and account
     * summary fragments.
     */
    private int entityId = 0;
    private PreferenceReader userSession;
    private View winbackPointsView;
    private AlertDialog stbSearchDialog;
    private Button accountSummaryButton;
    private Button dstButton;
    private Button biddingButton;
    /**
     * One loading dialog shared by the consent check, the consent update and the document request.
     * It is passed back into DialogUtils.showProgressDialog on each request and dismissed in that
     * request's callback.
     */
    private androidx.appcompat.app.AlertDialog loadingDialog;
    /**
     * OK/Cancel dialog asking for bidding consent. It is dismissed by onCancel or at the start of
     * the update, and shown again when the update fails.
     */
    private androidx.appcompat.app.AlertDialog consentDialog;

    // Closes this screen shortly and opens the bidding activity
    private void openBiddingActivity() {
        // The back press is posted to run 20 ms later on the main thread, while the launch below
        // is issued at once. The bidding activity is therefore requested before the dashboard
        // handles back.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dashboardActivity.onBackPressed();
            }
        }, 20);
        Intent intent = new Intent(getActivity(), BiddingActivity.class);
        startActivity(intent);
    }

    // Check user consent status
    private void checkUserConsentStatus() {
        // Asks the bidding service whether this user has consented, sending the stored user id and
        // user type as strings. A result of 0 means no consent yet and shows the consent dialog,
        // whose OK leads to onConfirm and the update call. Any other result stores the consent
        // flag, so later bidding clicks skip this check, and then opens bidding.
        loadingDialog = DialogUtils.showProgressDialog(dashboardActivity, loadingDialog);
        GetRequestParam requestParam = new GetRequestParam();
        requestParam.setUserID("" + PreferenceReader.getStoredInt(dashboardActivity));
        requestParam.setUserType("" + PreferenceReader.getStoredStringThree(dashboardActivity));
        DishApiClient dishApiClient = new DishApiClient();
        dishApiClient.sendRequest(requestParam, ApiDomain.BIDDING_DOMAIN, ApiEndpoint.CheckBidUserConsentStatus.name(), new ResponseCallback() {
            @Override
            public void onResponse(ResponseBuilder responseBuilder) {
                DialogUtils.dismissDialog(loadingDialog);
                // The loading dialog is dismissed first. The callback then stops if the fragment
                // is detached, because getString and the consent dialog need an attached fragment.
                if (!isAdded()) {
                    return;
                }
                // requireNonNull throws NullPointerException on a null builder or a null response
                // body instead of taking the error branch.
                if (Objects.requireNonNull(responseBuilder).getResponseCode() == DialogUtils.getSuccessStatus()) {
                    Object response = responseBuilder.getResponse();
                    Objects.requireNonNull(response);
                    // The response object is written back out as text and re-parsed with Gson into
                    // a ResponseStatusBuilder to reach its result field.
                    ResponseStatusBuilder responseStatus = new Gson().fromJson(response.toString(), ResponseStatusBuilder.class);
                    // Gson reads an untyped JSON number as a Double, hence the cast. A result of
                    // 1.0 compares unequal to 0 and goes to the branch that stores consent.
                    double flagValue = (Double) responseStatus.getResult();
                    if (flagValue == 0) {
                        consentDialog = DialogUtils.showOkCancelDialog(getString(R.string.bidding_amount_will_deduct), dashboardActivity, MyAccountFragment.this);
                    } else {
                        preferences.putBoolean(DialogUtils.getConsentUpdatedKey(), true);
                        openBiddingActivity();
                    }
                } else {
                    // show error
                    DialogUtils.showToast(dashboardActivity, responseBuilder.getResponseMessage());
                }
            }
        });
    }

    // Requests the entity document and downloads it as PDF
    private void requestAndDownloadPdf(int entityId) {
        // With no connection reported by checkInternet, no request is made and only the
        // check-internet alert appears.
        if (dashboardActivity.checkInternet()) {
            loadingDialog = DialogUtils.showProgressDialog(dashboardActivity, loadingDialog);
            HashMap<String, String> params = new HashMap<>();
            // The id goes in as a string, so an entityId of 42 gives Gson output
            // {"EntityID":"42"}. That text is passed through des.desENC and the result becomes the
            // request's input data.
            params.put("EntityID", ("" + entityId));
            AY des = new AY();
            String baseString = new Gson().toJson(params);
            EncodedRequestt encodedRequest = new EncodedRequestt();
            encodedRequest.setInputData(des.desENC(baseString));
            // Built on the alternate HTTPS client and run asynchronously through enqueue. Both
            // callbacks below close the loading dialog.
            ApiCall<String> pdfCall = ApiClientFactory.createApiCallClientAltHttps(dashboardActivity)
                    .create(TradeAppService.class)
                    .downloadEntityDocument(encodedRequest);
            pdfCall.enqueue(new ApiCallback<String>() {
                @Override
                public void onFailure(ApiCall<String> apiCall, Throwable t) {
                    // Transport failure: the loading dialog closes and only the generic
                    // something-wrong alert is shown.
                    DialogUtils.dismissDialog(loadingDialog);
                    dashboardActivity.showAlert(getResources().getString(R.string.something_wrong));
                }

                @Override
                public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
                    try {
                        if (response.isSuccessful()) {
                            if (response.body() != null && !response.body().isEmpty()) {
                                // The body goes back through des.desDC on the same AY instance
                                // used for the request. The bytes are read as text with the
                                // platform default charset before JSON parsing.
                                byte[] receivedResult = des.desDC(response.body());
                                String dec = new String(receivedResult);
                                JSONObject jobj = new JSONObject(dec);
                                // ErrorCode 0 means the document lookup succeeded. Any other code
                                // shows the server's ResultDesc text as a toast.
                                if (jobj.getInt("ErrorCode") == 0) {
                                    // With org.json, getJSONObject and getString throw
                                    // JSONException when Result or Data is missing rather than
                                    // returning null. Those cases reach the catch block and its
                                    // "No document found!" alert.
                                    if (jobj.getJSONObject("Result") != null && jobj.getJSONObject("Result").getString("Data") != null) {
                                        String pdf = jobj.getJSONObject("Result").getString("Data");
                                        if (pdf.length() > 0) {
                                            // Data holds the document as Base64 text. The task
                                            // decodes it and writes it under Doc_<docDate>.pdf,
                                            // using the docDate set by the click that started this
                                            // request.
                                            new PdfDownloadTask().execute(pdf, "Doc_" + docDate + ".pdf");
                                        } else {
                                            Toast.makeText(dashboardActivity, "No document found!", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(dashboardActivity, "No document found!", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(dashboardActivity, "" + jobj.getString("ResultDesc"), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                dashboardActivity.showAlert(getResources().getString(R.string.something_wrong));
                            }
                        } else {
                            dashboardActivity.showAlert(getResources().getString(R.string.something_wrong));

                        }
                        // Reached after each branch above that does not throw, so the loading
                        // dialog closes whether or not a document came back. The catch block
                        // closes it for parse and decode errors.
                        DialogUtils.dismissDialog(loadingDialog);
                    } catch (Exception e) {
                        dashboardActivity.showAlert("No document found!");
                        DialogUtils.dismissDialog(loadingDialog);
                    }
                }
            });
        } else {
            dashboardActivity.showAlert(getResources().getString(R.string.Check_internet));
        }
    }

    // Update bidding button visibility based on the stored flag
    private void updateBiddingButtonVisibility() {
        try {
            // Bidding shows only when the stored eligibility flag is true. Any exception while
            // reading the flag hides the button.
            if (preferences.getBoolean(DialogUtils.getBidEligibilityKey())) {
                biddingButton.setVisibility(View.VISIBLE);
            } else {
                biddingButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            biddingButton.setVisibility(View.GONE);
        }
    }

    // Reads the entity id from the fragment arguments
    private void readEntityIdArgument() {
        // Without arguments, entityId keeps its current value, which is 0 on a fresh instance.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            entityId = bundle.getInt("EntityId", 0);
        }
    }

    // Opens the data portal with the encrypted user parameters
    private void openWebPortal() {
        try {
            // Builds a plain query string of the form
            // UserID=<id>&UserType=<type>&dt=<yyyyMMdd>&source=MT plus a fixed Brand part, with
            // the day taken from the device clock. The whole string is then encrypted with
            // CryptoUtil.encryptDes.
            String params = "UserID=" + PreferenceReader.getStoredInt(requireContext()) +
                    "&UserType=" + PreferenceReader.getStoredStringThree(requireContext()) +
                    "&dt=" + DateFormat.format("yyyyMMdd", new Date().getTime()) +
                    "&source=MT&Brand=example";
            byte[] encrypted = CryptoUtil.encryptDes(params);
            int flags = 8; // URL_SAFE flag for Base64 encoding (android.util.Base64.URL_SAFE)
            String encoded = Base64.encodeToString(encrypted, flags);
            // appendQueryParameter percent-encodes each value, so the encoded text travels intact
            // in param alongside Link=Internal.
            Uri builtUri = Uri.parse("https://portal.example/Utilities/MDataPortal/Index").buildUpon()
                    .appendQueryParameter("Link", "Internal")
                    .appendQueryParameter("param", encoded)
                    .build();
            String urlString = builtUri.toString();
            // WebViewActivity receives the finished address under the web_url extra.
            Intent webIntent = new Intent(requireContext(), WebViewActivity.class);
            webIntent.putExtra("web_url", urlString);
            startActivity(webIntent);
        } catch (Exception e) {
            // Any exception while building or encrypting still opens the portal page, but without
            // the user parameters.
            Intent webIntent = new Intent(requireContext(), WebViewActivity.class);
            webIntent.putExtra("web_url", "https://portal.example/Utilities/MDataPortal/Index");
            startActivity(webIntent);
            e.printStackTrace();
        }
    }

    // Init views
    public void initViews(View rootView) {
        // Must run after onCreate, because preferences and dashboardActivity are read here.
        // onCreateView calls it only once per cached layout, so these settings are not reapplied
        // when the screen returns.
        this.stbSearchButton = (Button) rootView.findViewById(R.id.stb_search);
        this.winbackPointsButton = (Button) rootView.findViewById(R.id.btn_winback_points);
        this.vcToVcTransferButton = (Button) rootView.findViewById(R.id.btnVcToVcTransfer);
        this.sameDayRechargeReversalButton = (Button) rootView.findViewById(R.id.SameDayRechargeReversal);
        final View walletRechargeView = rootView.findViewById(R.id.walletRecharge);
        // Remote config value read from the currently active settings. When true, the wallet
        // recharge row shows whatever the access level.
        final boolean isUpiVisibleInRow = FirebaseRemoteConfig.getInstance().getBoolean("Secondary_UPI_Visibility_PROD");
        // Access level "3" always shows wallet recharge, and otherwise the remote flag decides.
        // This sets visibility only; clickability for level "2" is set in the access-level block
        // below.
        if (preferences.getDecryptedString(PrefKeys.accessLevelKey()) != null && preferences.getDecryptedString(PrefKeys.accessLevelKey()).equalsIgnoreCase("3")) {
            walletRechargeView.setVisibility(View.VISIBLE);
        } else if (isUpiVisibleInRow) {
            walletRechargeView.setVisibility(View.VISIBLE);
        } else {
            walletRechargeView.setVisibility(View.GONE);
        }

        // Wallet recharge is handled by openEprsRecharge through a method reference, not by the
        // onClick switch.
        walletRechargeView.setOnClickListener(this::openEprsRecharge);
        // Role comes from a SessionManager obtained from the activity and may be null. Each role
        // check below treats null as no match.
        String role = SessionManager.obtain(getActivity()).getDecryptedString(PrefKeys.userRoleKey());
        // For role DL only VC-to-VC transfer becomes visible. Same-day reversal is hidden in both
        // branches.
        if (role != null && role.equalsIgnoreCase("DL")) {
            sameDayRechargeReversalButton.setVisibility(View.GONE);
            vcToVcTransferButton.setVisibility(View.VISIBLE);
        } else {
            sameDayRechargeReversalButton.setVisibility(View.GONE);
            vcToVcTransferButton.setVisibility(View.GONE);
        }

        melsanoDetailsView = rootView.findViewById(R.id.btn_melsano_details);
        // The details entry shows for roles DL and DS and is hidden for any other role or a
        // missing one.
        if (role != null && (role.equalsIgnoreCase("DL") || role.equalsIgnoreCase("DS"))) {
            melsanoDetailsView.setVisibility(View.VISIBLE);
        } else {
            melsanoDetailsView.setVisibility(View.GONE);
        }

        this.currentBalanceButton = (Button) rootView.findViewById(R.id.btnCurrentBalance);
        this.lastFiveTransButton = (Button) rootView.findViewById(R.id.btnLastFiveTrans);
        this.kittyTransButton = (Button) rootView.findViewById(R.id.btnKittyTrans);
        this.myVoucherButton = (Button) rootView.findViewById(R.id.my_voucher);
        this.amountTransButton = (Button) rootView.findViewById(R.id.btnAmountTrans);
        this.dealerSearchButton = (Button) rootView.findViewById(R.id.btnDealerSearch);
        this.mobileUpdateButton = (Button) rootView.findViewById(R.id.btnMobileUpdate);
        this.paymentReqButton = (Button) rootView.findViewById(R.id.btnPaymentReq);
        this.kpiDrillButton = (Button) rootView.findViewById(R.id.kpi_drill);
        this.subsDetailsButton = (Button) rootView.findViewById(R.id.btnSubsDetails);
        this.contactUsButton = (Button) rootView.findViewById(R.id.btnContactUs);
        this.virtualPackButton = (Button) rootView.findViewById(R.id.btnVirtualPack);
        this.virtualPackListButton = (Button) rootView.findViewById(R.id.btnVirtualPackList);
        this.myKpiButton = (Button) rootView.findViewById(R.id.btnMyKPI);
        this.pdfDownloadButton = (Button) rootView.findViewById(R.id.btnpdfDownload);
        this.serviceRechargeButton = (Button) rootView.findViewById(R.id.btnServiceRecharge);
        this.eprsRequestListButton = (Button) rootView.findViewById(R.id.btnEPRSRequestList);
        this.m1m2m3Button = (Button) rootView.findViewById(R.id.m1_m2_m3);
        this.loyaltyChartButton = (Button) rootView.findViewById(R.id.btn_loyaltychart);
        this.dcrOtpView = rootView.findViewById(R.id.btn_dcr_otp);
        accountSummaryButton = (Button) rootView.findViewById(R.id.btn_accountsummary);
        winbackPointsView = rootView.findViewById(R.id.view_winback_points);
        addOnsView = rootView.findViewById(R.id.add_ons);
        contactUsText = (TextView) rootView.findViewById(R.id.TextView_ContactUS);
        dealerBenefitButton = (Button) rootView.findViewById(R.id.btn_dealer_benefit);
        eprsRequestListButton.setOnClickListener(this);
        dealerBenefitButton = (Button) rootView.findViewById(R.id.btn_dealer_benefit);

        watchoVoucherButton = (Button) rootView.findViewById(R.id.btn_watcho_voucher);
        hotelZingButton = (Button) rootView.findViewById(R.id.btn_hotel_zing);
        wobWarrantyButton = (Button) rootView.findViewById(R.id.btn_wobwarrentyservice);
        // Listeners are attached before the access-level block on purpose. setOnClickListener
        // makes a view clickable again, so the setClickable(false) calls below must come after it
        // to take effect.
        currentBalanceButton.setOnClickListener(this);
        vcToVcTransferButton.setOnClickListener(this);
        sameDayRechargeReversalButton.setOnClickListener(this);
        stbSearchButton.setOnClickListener(this);
        lastFiveTransButton.setOnClickListener(this);
        kittyTransButton.setOnClickListener(this);
        myVoucherButton.setOnClickListener(this);
        amountTransButton.setOnClickListener(this);
        dealerSearchButton.setOnClickListener(this);
        mobileUpdateButton.setOnClickListener(this);

        paymentReqButton.setOnClickListener(this);
        kpiDrillButton.setOnClickListener(this);
        subsDetailsButton.setOnClickListener(this);
        contactUsButton.setOnClickListener(this);
        myKpiButton.setOnClickListener(this);
        pdfDownloadButton.setOnClickListener(this);
        this.winbackButton = (Button) rootView.findViewById(R.id.btnWinback);
        this.winbackButton.setOnClickListener(this);
        this.virtualPackButton.setOnClickListener(this);
        this.virtualPackListButton.setOnClickListener(this);
        this.serviceRechargeButton.setOnClickListener(this);

        accountSummaryButton.setOnClickListener(this);
        // biddingButton only gets its listener here. Its visibility is set by
        // updateBiddingButtonVisibility on every onCreateView.
        biddingButton = rootView.findViewById(R.id.btn_bidding);
        addChannelButton = rootView.findViewById(R.id.Button_AddChannel);
        addChannelButton.setOnClickListener(this);
        biddingButton.setOnClickListener(this);
        winbackPointsView.setOnClickListener(this);
        winbackPointsButton.setOnClickListener(this);
        addOnsView.setOnClickListener(this);

        m1m2m3Button.setOnClickListener(this);

        watchoVoucherButton.setOnClickListener(this);
        hotelZingButton.setOnClickListener(this);
        dstButton = (Button) rootView.findViewById(R.id.btn_dst);
        dstButton.setOnClickListener(this);

        loyaltyChartButton.setOnClickListener(this);
        wobWarrantyButton.setOnClickListener(this);

        dcrOtpView.setOnClickListener(this);
        melsanoDetailsView.setOnClickListener(this);

        // visibility for amount transfer
        if (PreferenceReader.getStoredStringThree(dashboardActivity).equalsIgnoreCase("DS")) {
            amountTransButton.setVisibility(View.VISIBLE);
            dealerSearchButton.setVisibility(View.VISIBLE);
        }

        contactUsText.setText(getString(R.string.security_issue_message));
        // entityId is read now so the buttons that forward it have a value before any click.
        readEntityIdArgument();

        String dealerType = "";
        // The dealer benefit entry shows only when the stored flag equals "1". A missing flag
        // leaves dealerType empty, which hides it.
        if (preferences.getDecryptedString(PrefKeys.dealerBenefitFlagKey()) != null) {
            dealerType = preferences.getDecryptedString(PrefKeys.dealerBenefitFlagKey());
        }

        if (dealerType != null && dealerType.equalsIgnoreCase("1")) {
            dealerBenefitButton.setVisibility(View.VISIBLE);
        } else {
            dealerBenefitButton.setVisibility(View.GONE);
        }
        // This anonymous listener replaces the fragment as the click target for dealer benefit, so
        // no case in onClick handles that id. It is set before the access-level block, so that
        // block's setClickable(false) still holds.
        dealerBenefitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DealerBenifitOffers.class);
                startActivity(intent);
            }
        });
        // Access level decides which entries are usable. "1" enables the listed entries with the
        // mybutton drawable. "2" keeps vouchers usable and grays and disables the rest, wallet
        // recharge included. "3" grays the listed entries, vouchers included, but leaves wallet
        // recharge alone. Any other value, null included, grays its listed entries. Hidden views
        // get these settings too, so a later visibility change shows them in the chosen state.
        if ((preferences.getDecryptedString(PrefKeys.accessLevelKey()) != null) &&
                (preferences.getDecryptedString(PrefKeys.accessLevelKey()).equalsIgnoreCase("1"))) {
            // Level 1: each entry below is made clickable and given the mybutton drawable
            // background.
            this.winbackButton.setClickable(true);
            this.winbackButton.setBackground(dashboardActivity.getResources().getDrawable(R.drawable.mybutton));
            this.winbackPointsButton.setBackground(dashboardActivity.getResources().getDrawable(R.drawable.mybutton));
            this.winbackPointsView.setClickable(true);
            this.winbackPointsView.setBackground(dashboardActivity.getResources().getDrawable(R.drawable.mybutton));
            this.addOnsView.setClickable(true);
            this.addOnsView.setBackground(dashboardActivity.getResources().getDrawable(R.drawable.mybutton));
            this.m1m2m3Button.setClickable(true);
            this.m1m2m3Button.setBackground(dashboardActivity.getResources().getDrawable(R.drawable.mybutton));
            this.vcToVcTransferButton.setClickable(true);
            this.vcToVcTransferButton.setBackground(dashboardActivity.getResources().getDrawable(R.drawable.mybutton));
            this.sameDayRechargeReversalButton.setClickable(true);
            this.sameDayRechargeReversalButton.setBackground(dashboardActivity.getResources().getDrawable(R.drawable.mybutton));
            this.currentBalanceButton.setClickable(true);
            this.currentBalanceButton.setBackground(dashboardActivity.getResources().getDrawable(R.drawable.mybutton));
            this.lastFiveTransButton.setClickable(true);
            this.lastFiveTransButton.setBackground(dashboardActivity.getResources().getDrawable(R.drawable.mybutton));
            this.kittyTransButton.setClickable(true);
            this.kittyTransButton.setBackground(dashboardActivity.getResources().getDrawable(R.drawable.mybutton));
            this.myVoucherButton.setClickable(true);
            this.myVoucherButton.setBackground(dashboardActivity.getResources().getDrawable(R.drawable.mybutton));
            this.amountTransButton.setClickable(true);
            this.amountTransButton.setBackground(dashboardActivity.getResources().getDrawable(R.drawable.mybutton));
            this.dealerSearchButton.setClickable(true);
            this.dealerSearchButton.setBackground(dashboardActivity.getResources().getDrawable(R.drawable.mybutton));
            this.mobileUpdateButton.setClickable(true);
            this.mobileUpdateButton.setBackground(dashboardActivity.getResources().getDrawable(R.drawable.mybutton));
            this.subsDetailsButton.setClickable(true);
            this.subsDetailsButton.setBackground(dashboardActivity.getResources().getDrawable(R.drawable.mybutton));
            this.paymentReqButton.setClickable(true);
            this.paymentReqButton.setBackground(dashboardActivity.getResources().getDrawable(R.drawable.mybutton));
            this.contactUsButton.setClickable(true);
            this.contactUsButton.setBackground(dashboardActivity.getResources().getDrawable(R.drawable.mybutton));
            this.virtualPackButton.setClickable(true);
            this.virtualPackButton.setBackground(dashboardActivity.getResources().getDrawable(R.drawable.mybutton));
            this.virtualPackListButton.setClickable(true);
            this.virtualPackListButton.setBackground(dashboardActivity.getResources().getDrawable(R.drawable.mybutton));
            this.myKpiButton.setClickable(true);
            this.myKpiButton.setBackground(dashboardActivity.getResources().getDrawable(R.drawable.mybutton));
            this.pdfDownloadButton.setClickable(true);
            this.pdfDownloadButton.setBackground(dashboardActivity.getResources().getDrawable(R.drawable.mybutton));
            this.serviceRechargeButton.setClickable(true);
            this.serviceRechargeButton.setBackground(dashboardActivity.getResources().getDrawable(R.drawable.mybutton));
            this.eprsRequestListButton.setClickable(true);
            this.eprsRequestListButton.setBackground(dashboardActivity.getResources().getDrawable(R.drawable.mybutton));
            this.accountSummaryButton.setClickable(true);
            this.accountSummaryButton.setBackground(dashboardActivity.getResources().getDrawable(R.drawable.mybutton));
            dealerBenefitButton.setClickable(true);
            dealerBenefitButton.setBackground(dashboardActivity.getResources().getDrawable(R.drawable.mybutton));
            kpiDrillButton.setClickable(true);
            kpiDrillButton.setBackground(dashboardActivity.getResources().getDrawable(R.drawable.mybutton));
            biddingButton.setClickable(true);
            biddingButton.setBackground(dashboardActivity.getResources().getDrawable(R.drawable.mybutton));
            stbSearchButton.setClickable(true);
            stbSearchButton.setBackground(dashboardActivity.getResources().getDrawable(R.drawable.mybutton));
            melsanoDetailsView.setClickable(true);
            melsanoDetailsView.setBackground(dashboardActivity.getResources().getDrawable(R.drawable.mybutton));

        } else if ((preferences.getDecryptedString(PrefKeys.accessLevelKey()) != null) &&
                (preferences.getDecryptedString(PrefKeys.accessLevelKey()).equalsIgnoreCase("2"))) {
            // Level 2: vouchers stay enabled with the drawable, and each entry after them is
            // disabled and filled with the gray color resource.
            this.myVoucherButton.setClickable(true);
            this.myVoucherButton.setBackground(dashboardActivity.getResources().getDrawable(R.drawable.mybutton));
            this.winbackPointsView.setClickable(false);
            this.winbackPointsView.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.addOnsView.setClickable(false);
            this.addOnsView.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            winbackPointsButton.setClickable(false);
            winbackPointsButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.m1m2m3Button.setClickable(false);
            this.m1m2m3Button.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.vcToVcTransferButton.setClickable(false);
            this.vcToVcTransferButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.sameDayRechargeReversalButton.setClickable(false);
            this.sameDayRechargeReversalButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.currentBalanceButton.setClickable(false);
            this.currentBalanceButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.lastFiveTransButton.setClickable(false);
            this.lastFiveTransButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.kittyTransButton.setClickable(false);
            this.kittyTransButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.amountTransButton.setClickable(false);
            this.amountTransButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.dealerSearchButton.setClickable(false);
            this.dealerSearchButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.mobileUpdateButton.setClickable(false);
            this.mobileUpdateButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.subsDetailsButton.setClickable(false);
            this.subsDetailsButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.paymentReqButton.setClickable(false);
            this.paymentReqButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.contactUsButton.setClickable(false);
            this.contactUsButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.winbackButton.setClickable(false);
            this.winbackButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.virtualPackButton.setClickable(false);
            this.virtualPackButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.virtualPackListButton.setClickable(false);
            this.virtualPackListButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.myKpiButton.setClickable(false);
            this.myKpiButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.pdfDownloadButton.setClickable(false);
            this.pdfDownloadButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.serviceRechargeButton.setClickable(false);
            this.serviceRechargeButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.eprsRequestListButton.setClickable(false);
            this.eprsRequestListButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.accountSummaryButton.setClickable(false);
            this.accountSummaryButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            dealerBenefitButton.setClickable(false);
            dealerBenefitButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            kpiDrillButton.setClickable(false);
            kpiDrillButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            biddingButton.setClickable(false);
            biddingButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            stbSearchButton.setClickable(false);
            stbSearchButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            melsanoDetailsView.setClickable(false);
            melsanoDetailsView.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            walletRechargeView.setClickable(false);
            walletRechargeView.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

        } else if ((preferences.getDecryptedString(PrefKeys.accessLevelKey()) != null) &&
                (preferences.getDecryptedString(PrefKeys.accessLevelKey()).equalsIgnoreCase("3"))) {
            // Level 3 matches level 2, except that vouchers are disabled too and wallet recharge
            // is not changed.
            this.winbackPointsView.setClickable(false);
            this.winbackPointsView.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.addOnsView.setClickable(false);
            this.addOnsView.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            winbackPointsButton.setClickable(false);
            winbackPointsButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.m1m2m3Button.setClickable(false);
            this.m1m2m3Button.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.vcToVcTransferButton.setClickable(false);
            this.vcToVcTransferButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.sameDayRechargeReversalButton.setClickable(false);
            this.sameDayRechargeReversalButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.currentBalanceButton.setClickable(false);
            this.currentBalanceButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.lastFiveTransButton.setClickable(false);
            this.lastFiveTransButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.kittyTransButton.setClickable(false);
            this.kittyTransButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.myVoucherButton.setClickable(false);
            this.myVoucherButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.amountTransButton.setClickable(false);
            this.amountTransButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.dealerSearchButton.setClickable(false);
            this.dealerSearchButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.mobileUpdateButton.setClickable(false);
            this.mobileUpdateButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.subsDetailsButton.setClickable(false);
            this.subsDetailsButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.paymentReqButton.setClickable(false);
            this.paymentReqButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.contactUsButton.setClickable(false);
            this.contactUsButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.winbackButton.setClickable(false);
            this.winbackButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.virtualPackButton.setClickable(false);
            this.virtualPackButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.virtualPackListButton.setClickable(false);
            this.virtualPackListButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.myKpiButton.setClickable(false);
            this.myKpiButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.pdfDownloadButton.setClickable(false);
            this.pdfDownloadButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.serviceRechargeButton.setClickable(false);
            this.serviceRechargeButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.eprsRequestListButton.setClickable(false);
            this.eprsRequestListButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.accountSummaryButton.setClickable(false);
            this.accountSummaryButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            dealerBenefitButton.setClickable(false);
            dealerBenefitButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            kpiDrillButton.setClickable(false);
            kpiDrillButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            biddingButton.setClickable(false);
            biddingButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            stbSearchButton.setClickable(false);
            stbSearchButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            melsanoDetailsView.setClickable(false);
            melsanoDetailsView.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

        } else {
            // Fallback for a missing or unrecognised level: the entries below are disabled and
            // grayed.
            this.winbackPointsView.setClickable(false);
            this.winbackPointsView.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.addOnsView.setClickable(false);
            this.addOnsView.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            winbackPointsButton.setClickable(false);
            winbackPointsButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.m1m2m3Button.setClickable(false);
            this.m1m2m3Button.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.vcToVcTransferButton.setClickable(false);
            this.vcToVcTransferButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.sameDayRechargeReversalButton.setClickable(false);
            this.sameDayRechargeReversalButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.currentBalanceButton.setClickable(false);
            this.currentBalanceButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.lastFiveTransButton.setClickable(false);
            this.lastFiveTransButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.myVoucherButton.setClickable(false);
            this.myVoucherButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.amountTransButton.setClickable(false);
            this.amountTransButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.dealerSearchButton.setClickable(false);
            this.dealerSearchButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.mobileUpdateButton.setClickable(false);
            this.mobileUpdateButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.subsDetailsButton.setClickable(false);
            this.subsDetailsButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.paymentReqButton.setClickable(false);
            this.paymentReqButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.contactUsButton.setClickable(false);
            this.contactUsButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.winbackButton.setClickable(false);
            this.winbackButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.virtualPackButton.setClickable(false);
            this.virtualPackButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.virtualPackListButton.setClickable(false);
            this.virtualPackListButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.myKpiButton.setClickable(false);
            this.myKpiButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.pdfDownloadButton.setClickable(false);
            this.pdfDownloadButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.serviceRechargeButton.setClickable(false);
            this.serviceRechargeButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.eprsRequestListButton.setClickable(false);
            this.eprsRequestListButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            this.accountSummaryButton.setClickable(false);
            this.accountSummaryButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            dealerBenefitButton.setClickable(false);
            dealerBenefitButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            kpiDrillButton.setClickable(false);
            kpiDrillButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            biddingButton.setClickable(false);
            biddingButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            stbSearchButton.setClickable(false);
            stbSearchButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            melsanoDetailsView.setClickable(false);
            melsanoDetailsView.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

        }

        // The DST entry depends on the stored user category, not on access level. Category DST
        // shows and enables it with the drawable; any other value, empty or missing, hides it.
        if (preferences.getDecryptedString(PrefKeys.userCategoryKey()) != null && !preferences.getDecryptedString(PrefKeys.userCategoryKey()).equalsIgnoreCase("")
                && preferences.getDecryptedString(PrefKeys.userCategoryKey()).equalsIgnoreCase("DST")) {
            dstButton.setVisibility(View.VISIBLE);
            dstButton.setClickable(true);
            dstButton.setBackground(dashboardActivity.getResources().getDrawable(R.drawable.mybutton));
        } else {
            dstButton.setVisibility(View.GONE);
        }

        // Warranty service shows for roles DL and DST and is hidden otherwise.
        if (role != null && (role.equalsIgnoreCase("DL") || role.equalsIgnoreCase("DST"))) {
            wobWarrantyButton.setVisibility(View.VISIBLE);
        } else {
            wobWarrantyButton.setVisibility(View.GONE);
        }

    }

    /**
     * Shows a dialog with two choices. Each choice replaces the shared container with a search
     * fragment, adds it to the back stack under its own tag and closes the dialog. The dialog is
     * built only while the host is alive and not finishing, and show runs only when
     * stbSearchDialog holds a dialog.
     */
    public void showStbSearchDialog() {
        LayoutInflater inflater = LayoutInflater.from(dashboardActivity);
        // Inflated with a null parent because AlertDialog supplies its own container through
        // setView.
        View customDialogView = inflater.inflate(R.layout.stb_search_dialog, null);
        final Button btnStbLocator = (Button) customDialogView.findViewById(R.id.btnStbLocator);
        final Button btnStb = (Button) customDialogView.findViewById(R.id.btnStb);
        try {
            if (dashboardActivity != null && !dashboardActivity.isFinishing()) {
                stbSearchDialog = new AlertDialog.Builder(dashboardActivity)
                        .setView(customDialogView)
                        .create();
            }

        } catch (Exception e) {
        }


        // getFragmentManager returns the manager that holds this fragment and is captured once for
        // both handlers. When it is null, the handlers only close the dialog.
        final FragmentManager fragmentManager = getFragmentManager();
        btnStbLocator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StbVcSearchFragment2 stbVcSearchFragment = new StbVcSearchFragment2();
                if (fragmentManager != null) {
                    // addToBackStack with the same tag lets back return to this account screen
                    // after the search.
                    fragmentManager.beginTransaction().replace(R.id.container_place_holder, stbVcSearchFragment, "FragmentSearchSTB").addToBackStack("FragmentSearchSTB").commit();
                }
                if (stbSearchDialog != null && stbSearchDialog.isShowing()) {
                    stbSearchDialog.dismiss();
                }
            }
        });
        btnStb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BulkStbVcFragment bulkStbVcFragment = new BulkStbVcFragment();
                if (fragmentManager != null) {
                    fragmentManager.beginTransaction().replace(R.id.container_place_holder, bulkStbVcFragment, "FragmentSTBLocator").addToBackStack("FragmentSTBLocator").commit();
                }
                if (stbSearchDialog != null && stbSearchDialog.isShowing()) {
                    stbSearchDialog.dismiss();
                }
            }
        });

        if (stbSearchDialog != null) {
            stbSearchDialog.show();
        }
    }

    // Framework methods

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assigned here and again in onCreate, so dashboardActivity is set before any later
        // lifecycle method reads it.
        dashboardActivity = (BaseDashboardActivity) getActivity();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dashboardActivity = (BaseDashboardActivity) getActivity();
        // preferences must exist before onCreateView, since initViews reads it.
        preferences = SessionManager.obtain(dashboardActivity);
        userSession = new PreferenceReader();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only once per fragment instance. After the view is destroyed and
        // recreated, the same root and its state from initViews are returned.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_account, container, false);
            initViews(rootView);
        }

        //show bidding button according to flag
        updateBiddingButtonVisibility();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Only calls super. rootView is kept, so the next onCreateView returns the same view tree.
        super.onDestroyView();
    }

    @Override
    public void onCancel() {
        // Cancel only closes the consent dialog. The consent flag stays unset, so the next bidding
        // click checks with the server again.
        DialogUtils.dismissDialog(consentDialog);
    }

    @Override
    public void onConfirm() {
        // OK on the consent dialog records consent on the server through the update call.
        updateUserConsentStatus();
    }

    /**
     * Dismisses the consent dialog and sends the same user id and user type to the update
     * endpoint. A result of 1 stores the consent flag and opens bidding. Any other result, or a
     * non-success response code, shows a message and puts the consent dialog back up so the user
     * can retry.
     */
    private void updateUserConsentStatus() {
        DialogUtils.dismissDialog(consentDialog);
        loadingDialog = DialogUtils.showProgressDialog(dashboardActivity, loadingDialog);
        GetRequestParam requestParam = new GetRequestParam();
        requestParam.setUserID("" + PreferenceReader.getStoredInt(dashboardActivity));
        requestParam.setUserType("" + PreferenceReader.getStoredStringThree(dashboardActivity));
        DishApiClient dishApiClient = new DishApiClient();
        dishApiClient.sendRequest(requestParam, ApiDomain.BIDDING_DOMAIN, ApiEndpoint.UpdateUserConsentStatus.name(), new ResponseCallback() {
            @Override
            public void onResponse(ResponseBuilder responseBuilder) {
                DialogUtils.dismissDialog(loadingDialog);
                if (Objects.requireNonNull(responseBuilder).getResponseCode() == DialogUtils.getSuccessStatus()) {
                    Object response = responseBuilder.getResponse();
                    Objects.requireNonNull(response);
                    ResponseStatusBuilder responseStatus = new Gson().fromJson(response.toString(), ResponseStatusBuilder.class);
                    // As in the status check, the numeric result comes out of Gson as a Double, so
                    // 1 is compared as 1.0.
                    double flagValue = (Double) responseStatus.getResult();
                    if (flagValue == 1) {
                        preferences.putBoolean(DialogUtils.getConsentUpdatedKey(), true);
                        openBiddingActivity();
                    } else {
                        DialogUtils.showToast(dashboardActivity, "Something went wrong please try again...");
                        consentDialog = DialogUtils.showOkCancelDialog(getString(R.string.bidding_amount_will_deduct), dashboardActivity, MyAccountFragment.this);
                    }
                } else {
                    // show error
                    DialogUtils.showToast(dashboardActivity, responseBuilder.getResponseMessage());
                    consentDialog = DialogUtils.showOkCancelDialog(getString(R.string.bidding_amount_will_deduct), dashboardActivity, MyAccountFragment.this);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared here so that clicks arriving after pause do not commit the virtual pack list
        // transaction.
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // Runs on every resume, so service recharge and account summary follow the stored user
        // type DL each time the screen returns, not only on first creation.
        dashboardActivity.setToolbarContent("My Account");
        if (PreferenceReader.getStoredStringThree(dashboardActivity).equalsIgnoreCase("DL")) {
            serviceRechargeButton.setVisibility(View.VISIBLE);
            accountSummaryButton.setVisibility(View.VISIBLE);
        } else {
            serviceRechargeButton.setVisibility(View.GONE);
            accountSummaryButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Fetched from the host before the switch. Most fragment cases use it to replace the
        // shared container and add to the back stack under a tag, so back returns here.
        FragmentManager fragmentManager = dashboardActivity.getSupportFragmentManager();
        switch (v.getId()) {
            case R.id.btnCurrentBalance:
                // Guards against clicks while the host is finishing or this fragment is detached.
                // EPRS entries then require PinStore.hasSavedIndex; without it the dashboard shows
                // its EPRS settings alert.
                if (dashboardActivity != null && !dashboardActivity.isFinishing() && isAdded()) {
                    if (PinStore.hasSavedIndex(dashboardActivity)) {
                        CurrentBalanceFragment eprsAccountFrag = new CurrentBalanceFragment();
                        fragmentManager.beginTransaction().replace(R.id.container_place_holder,
                                eprsAccountFrag,
                                "FragmentEprsAccount").
                                addToBackStack("FragmentEprsAccount").commit();
                    } else {
                        dashboardActivity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                    }
                }
                break;
            case R.id.btnVcToVcTransfer:
                // VC-to-VC transfer and same-day reversal both open the same host activity, gated
                // only by the EPRS check.
                if (dashboardActivity != null) {
                    if (PinStore.hasSavedIndex(dashboardActivity)) {
                        Intent intent = new Intent(dashboardActivity, RechargeReversalHostActivity.class);
                        startActivity(intent);
                    } else {
                        dashboardActivity.showAlertEPRSSetting(getString(R.string.account_not_configured));
                    }

                }
                break;
            case R.id.SameDayRechargeReversal:
                if (dashboardActivity != null) {
                    if (PinStore.hasSavedIndex(dashboardActivity)) {
                        Intent intent = new Intent(dashboardActivity, RechargeReversalHostActivity.class);
                        startActivity(intent);
                    } else {
                        dashboardActivity.showAlertEPRSSetting(getString(R.string.account_not_configured));
                    }

                }
                break;
            case R.id.btnLastFiveTrans:
                if (dashboardActivity != null && !dashboardActivity.isFinishing() && isAdded()) {
                    if (PinStore.hasSavedIndex(dashboardActivity)) {
                        TransactionDetailsFragment eprsLastFiveTransactionFrag = new TransactionDetailsFragment();
                        fragmentManager.beginTransaction().replace(R.id.container_place_holder,
                                eprsLastFiveTransactionFrag,
                                "FragmentEprsLastTransactionDetails").
                                addToBackStack("FragmentEprsLastTransactionDetails").commit();
                    } else {
                        dashboardActivity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                    }
                }
                break;
            case R.id.btnKittyTrans:
                if (dashboardActivity != null && !dashboardActivity.isFinishing() && isAdded()) {
                    if (PinStore.hasSavedIndex(dashboardActivity)) {
                        KittyTransferFragment eprsKittyTransferFrag = new KittyTransferFragment();
                        fragmentManager.beginTransaction().replace(R.id.container_place_holder,
                                eprsKittyTransferFrag,
                                "FragmentEprsKittyTransfer").
                                addToBackStack("FragmentEprsKittyTransfer").commit();
                    } else {
                        dashboardActivity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                    }
                }
                break;

            case R.id.my_voucher:
                if (dashboardActivity != null && !dashboardActivity.isFinishing() && isAdded()) {
                    Intent intent = new Intent(getActivity(), MyVouchersActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.btnAmountTrans:
                if (dashboardActivity != null && !dashboardActivity.isFinishing() && isAdded()) {
                    if (PinStore.hasSavedIndex(dashboardActivity)) {

                        AmountTransferFragment eprsFosDealerAmountTransferFrag = new AmountTransferFragment();
                        fragmentManager.beginTransaction().replace(R.id.container_place_holder,
                                eprsFosDealerAmountTransferFrag,
                                "FragmentEprsFosDealerAmountTransfer").
                                addToBackStack("FragmentEprsFosDealerAmountTransfer").commit();
                    } else {
                        dashboardActivity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                    }
                }
                break;
            case R.id.btnDealerSearch:
                if (dashboardActivity != null && !dashboardActivity.isFinishing() && isAdded()) {
                    if (PinStore.hasSavedIndex(dashboardActivity)) {
                        DealerSearchFragment eprsSearchDealerFrag = new DealerSearchFragment();
                        fragmentManager.beginTransaction().replace(R.id.container_place_holder,
                                eprsSearchDealerFrag,
                                "FragmentEprsSearchDealer").
                                addToBackStack("FragmentEprsSearchDealer").commit();
                    } else {
                        dashboardActivity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                    }
                }
                break;
            case R.id.btnMobileUpdate:
                if (dashboardActivity != null && !dashboardActivity.isFinishing() && isAdded()) {
                    if (PinStore.hasSavedIndex(dashboardActivity)) {
                        MobileNoUpdateFragment eprsUpdateMobilnoFrag = new MobileNoUpdateFragment();
                        fragmentManager.beginTransaction().replace(R.id.container_place_holder,
                                eprsUpdateMobilnoFrag,
                                "FragmentUpdateMobileno").
                                addToBackStack("FragmentUpdateMobileno").commit();
                    } else {
                        dashboardActivity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                    }
                }
                break;
            case R.id.btnPaymentReq:
                if (dashboardActivity != null && !dashboardActivity.isFinishing() && isAdded()) {
                    if (PinStore.hasSavedIndex(dashboardActivity)) {
                        // Amount request opens as a dialog fragment on the host's manager instead
                        // of replacing the container.
                        FragmentManager manager = dashboardActivity.getSupportFragmentManager();
                        EprsAmountFragment fragmentDialog = EprsAmountFragment.newInstance("Amount Request");
                        fragmentDialog.show(manager, "mPaymentRequestDialogFragment");
                    } else {
                        dashboardActivity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                    }
                }
                break;
            case R.id.kpi_drill:
                // Opens the hierarchy screen directly, with no host-state or EPRS check.
                Intent userHierarchy = new Intent(getContext(), MainHierarchyActivity.class);
                startActivity(userHierarchy);
                break;
            case R.id.m1_m2_m3:
                // Opens the data portal in the web view with the encrypted user parameters.
                this.openWebPortal();
                break;
            case R.id.btnSubsDetails:
                if (dashboardActivity != null && !dashboardActivity.isFinishing() && isAdded()) {
                    if (PinStore.hasSavedIndex(dashboardActivity)) {
                        SubscriberRechargeInfoFragment eprsSubsDetailsByDealerIDFrag = new SubscriberRechargeInfoFragment();
                        fragmentManager.beginTransaction().replace(R.id.container_place_holder,
                                eprsSubsDetailsByDealerIDFrag,
                                "FragmentSubsDetailsByDealerID").
                                addToBackStack("FragmentSubsDetailsByDealerID").commit();
                    } else {
                        dashboardActivity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                    }
                }
                break;
            case R.id.btnContactUs:
                if (dashboardActivity != null && !dashboardActivity.isFinishing() && isAdded()) {
                    if (PinStore.hasSavedIndex(dashboardActivity)) {
                        ContactHierarchyFragment eprsHierarchyDetailsFrag = new ContactHierarchyFragment();
                        fragmentManager.beginTransaction().replace(R.id.container_place_holder,
                                eprsHierarchyDetailsFrag,
                                "FragmentHierarchyDetails").
                                addToBackStack("FragmentHierarchyDetails").commit();
                    } else {
                        dashboardActivity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                    }
                }
                break;

            case R.id.btnWinback:
                if (dashboardActivity != null && !dashboardActivity.isFinishing() && isAdded()) {
                    if (PinStore.hasSavedIndex(dashboardActivity)) {
                        CashBackOfferFragment winbackFrag = new CashBackOfferFragment();
                        fragmentManager.beginTransaction().replace(R.id.container_place_holder,
                                winbackFrag,
                                "FragmentWinBackDetails").
                                addToBackStack("FragmentWinBackDetails").commit();
                    } else {
                        dashboardActivity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                    }
                }
                break;
            case R.id.btnServiceRecharge:
                if (dashboardActivity != null && !dashboardActivity.isFinishing() && isAdded()) {
                    if (PinStore.hasSavedIndex(dashboardActivity)) {
                        ServiceComplaintFragment eprsServiceRechargeFrag = new ServiceComplaintFragment();
                        // The entity id from this fragment's arguments is forwarded under the same
                        // key.
                        Bundle bundle = new Bundle();
                        bundle.putInt("EntityId", entityId);
                        eprsServiceRechargeFrag.setArguments(bundle);
                        fragmentManager.beginTransaction().
                                replace(R.id.container_place_holder, eprsServiceRechargeFrag, "FragmentComplainSearch").
                                addToBackStack("FragmentComplainSearch").commit();
                    } else {
                        dashboardActivity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                    }
                }
                break;
            case R.id.btnEPRSRequestList:
                if (dashboardActivity != null && !dashboardActivity.isFinishing() && isAdded()) {
                    if (PinStore.hasSavedIndex(dashboardActivity)) {
                        EprsRequestListFragment eprsRequestListFrag = new EprsRequestListFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("EntityId", entityId);
                        eprsRequestListFrag.setArguments(bundle);
                        fragmentManager.beginTransaction().
                                replace(R.id.container_place_holder, eprsRequestListFrag, "FragmentEprsRequestList").
                                addToBackStack("FragmentEprsRequestList").commit();
                    } else {
                        dashboardActivity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                    }
                }
                break;

            case R.id.btnMyKPI:
                if (dashboardActivity != null && !dashboardActivity.isFinishing() && isAdded()) {
                    if (PinStore.hasSavedIndex(dashboardActivity)) {
                        DsDlKpiFragment kpiFrag = new DsDlKpiFragment();
                        fragmentManager.beginTransaction().replace(R.id.container_place_holder,
                                kpiFrag,
                                "FragmentDSDLKpi").
                                addToBackStack("FragmentDSDLKpi").commit();
                    } else {
                        dashboardActivity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                    }
                }
                break;
            case R.id.btnVirtualPack:
                if (dashboardActivity != null && !dashboardActivity.isFinishing() && isAdded()) {
                    if (PinStore.hasSavedIndex(dashboardActivity)) {
                        CreateVirtualPackFragment createVirtualPackFrag = new CreateVirtualPackFragment();
                        fragmentManager.beginTransaction().replace(R.id.container_place_holder,
                                createVirtualPackFrag,
                                "FragmentCreateVirtualPack").
                                addToBackStack("FragmentCreateVirtualPack").commit();
                    } else {
                        dashboardActivity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                    }
                }
                break;

            case R.id.stb_search:
                if (dashboardActivity != null && !dashboardActivity.isFinishing() && isAdded()) {
                    showStbSearchDialog();

                }
                break;

            case R.id.btnVirtualPackList:
                if (dashboardActivity != null && !dashboardActivity.isFinishing() && isAdded()) {
                    if (PinStore.hasSavedIndex(dashboardActivity)) {
                        // Commits only while resumed; otherwise the click does nothing.
                        if (isResumed) {
                            VirtualPackListFragment virtualPackListFrag = new VirtualPackListFragment();
                            fragmentManager.beginTransaction().replace(R.id.container_place_holder,
                                    virtualPackListFrag,
                                    "FragmentVirtualPackList").
                                    addToBackStack("FragmentVirtualPackList").commit();
                        }
                    } else {
                        dashboardActivity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                    }
                }
                break;

            case R.id.btn_melsano_details:

                Intent intent = new Intent(dashboardActivity, MelsanoDetailsActivity.class);
                startActivity(intent);
                break;

            case R.id.btnpdfDownload:
                if (dashboardActivity != null && !dashboardActivity.isFinishing() && isAdded()) {
                    if (PinStore.hasSavedIndex(dashboardActivity)) {
                        // The stored user id is what gets sent as EntityID. docDate is stamped now
                        // so the file name is fixed for this download.
                        userId = PreferenceReader.getStoredInt(dashboardActivity);
                        Calendar c = Calendar.getInstance();
                        // The pattern gives day, short month name, four-digit year, then hours,
                        // minutes and seconds separated by spaces, in the default locale. Those
                        // spaces become part of the file name.
                        SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy HH mm ss");
                        docDate = format.format(c.getTime());
                        requestAndDownloadPdf(userId);
                    } else {
                        dashboardActivity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                    }
                }
                break;

            case R.id.btn_loyaltychart:
                Intent intentLoyaltyChart = new Intent(dashboardActivity, MLMLoyaltyChartActivity.class);
                startActivity(intentLoyaltyChart);
                break;
            case R.id.btn_wobwarrentyservice:
                Intent intentWarrantyService = new Intent(dashboardActivity, WOBWarrentyServiceActivity.class);
                startActivity(intentWarrantyService);
                break;

            case R.id.btn_watcho_voucher:
                if (dashboardActivity != null && !dashboardActivity.isFinishing() && isAdded()) {
                    if (PinStore.hasSavedIndex(dashboardActivity)) {
                        Intent intentWatchoVoucher = new Intent(dashboardActivity, WatchoVoucherRecActivity.class);
                        startActivity(intentWatchoVoucher);
                    } else {
                        dashboardActivity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                    }
                }
                break;


            case R.id.btn_dcr_otp:

                Intent intentOtp = new Intent(dashboardActivity, DcrCodeShareActivity.class);
                startActivity(intentOtp);
                break;

            case R.id.btn_winback_points:
            // Both the points button and its surrounding view land here. The fragment's simple
            // class name serves as both tag and back-stack name.
            case R.id.view_winback_points:
                if (dashboardActivity != null && !dashboardActivity.isFinishing() && isAdded()) {

                    dashboardActivity.getSupportFragmentManager().beginTransaction().replace(R.id.container_place_holder, new WinbackPointsFragment(), WinbackPointsFragment.class.getSimpleName()).addToBackStack(WinbackPointsFragment.class.getSimpleName()).commit();
                }
                break;
            case R.id.btn_accountsummary:
                if (dashboardActivity != null && !dashboardActivity.isFinishing() && isAdded()) {
                    if (PinStore.hasSavedIndex(dashboardActivity)) {
                        Fragment eprsAccountSummaryFragment = new AccountSummaryFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("EntityId", entityId);
                        eprsAccountSummaryFragment.setArguments(bundle);
                        dashboardActivity.getSupportFragmentManager().beginTransaction().
                                replace(R.id.container_place_holder, eprsAccountSummaryFragment, "FragmentAccountSummary").
                                addToBackStack("FragmentAccountSummary").commit();
                    } else {
                        dashboardActivity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                    }
                }
                break;
            case R.id.btn_bidding:
                // A stored consent flag skips the server check. Either consent call sets it on
                // success, and nothing in this class clears it.
                if (!preferences.getBoolean(DialogUtils.getConsentUpdatedKey())) {
                    checkUserConsentStatus();
                } else {
                    openBiddingActivity();
                }
                break;
            case R.id.btn_dst:
                Intent intentDst = new Intent(dashboardActivity, DSTListActivity.class);
                startActivity(intentDst);
                break;
            case R.id.btn_hotel_zing:
                Intent intentHotelZing = new Intent(dashboardActivity, ZingSuperHotalActivity.class);
                startActivity(intentHotelZing);
                break;
            case R.id.Button_AddChannel:
                // AddChannelActivity reads the searched subscriber under "data", as the dashboard's own button gives it.
                if (dashboardActivity.subscriber == null || dashboardActivity.subscriber.smsId <= 0) {
                    // A subscriber must already have been searched on the dashboard with a
                    // positive smsId. Otherwise an alert asks for a search, and break leaves the
                    // switch without starting the activity.
                    dashboardActivity.showAlert("Please search VC/RMN first...");
                    break;
                }
                Intent intentAddChannel = new Intent(dashboardActivity, AddChannelActivity.class);
                intentAddChannel.putExtra("data", dashboardActivity.subscriber);
                startActivity(intentAddChannel);
                break;
            case R.id.add_ons:
                Intent intentAddOns = new Intent(dashboardActivity, VirtualPackListActivity.class);
                dashboardActivity.startActivity(intentAddOns);
                break;
        }
    }

    /**
     * Same EPRS gate as the transfer entries, with only a null check on the host.
     */
    private void openEprsRecharge(View view) {
        if (dashboardActivity != null) {
            if (PinStore.hasSavedIndex(dashboardActivity)) {
                Intent intent = new Intent(dashboardActivity, EPRSRechargeActivity.class);
                startActivity(intent);
            } else {
                dashboardActivity.showAlertEPRSSetting(getString(R.string.account_not_configured));
            }

        }
    }

    /**
     * Writes Base64 document text to the downloads folder off the main thread, then opens the file
     * in a PDF viewer. It expects two string parameters, the Base64 data and the file name.
     * doInBackground returns null on success or a message to show as a toast.
     */
    private class PdfDownloadTask extends AsyncTask<String, String, String> {

        private ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... strings) {
            String pdfData = strings[0];
            String filename = strings[1];
            File file = null;
            OutputStream output = null;
            // The file goes into the directory that StorageDirs returns for
            // Environment.DIRECTORY_DOWNLOADS.
            File SDCardRoot = StorageDirs.getStorageDir(Environment.DIRECTORY_DOWNLOADS);
            file = new File(SDCardRoot, filename);
            try {
                // A failure to create the file is only logged; the write below then fails and
                // reports it.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                output = new FileOutputStream(file);
                // Decoding uses Base64.DEFAULT. Malformed input throws IllegalArgumentException,
                // which is caught below: the partial file is deleted and the message returned.
                output.write(Base64.decode(pdfData, Base64.DEFAULT));
                output.flush();
            } catch (Exception ex) {
                file.delete();
                return "Unable to save the document.";
            } finally {
                // The stream is closed on both the success and failure paths, and close errors are
                // only logged.
                if (output != null) {
                    try {
                        output.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // onPostExecute runs on the main thread, so toasts and startActivity are allowed here.
            // A non-null result means the write failed and only its message is shown.
            progressDialog.dismiss();
            if (result != null) {
                Toast.makeText(dashboardActivity, result, Toast.LENGTH_SHORT).show();
                return;
            }
            // Rebuilds the path as the storage root plus /Download/ and the same Doc_<docDate>.pdf
            // name. Nothing opens unless a file exists at that path.
            File SDCardRoot = StorageDirs.getStorageDir(null);
            String path = SDCardRoot.getAbsolutePath() + "/Download/" + "Doc_" + docDate + ".pdf";
            File directory = new File(path);

            if (directory.exists()) {
                Uri targetPdf = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    targetPdf = FileProvider.getUriForFile(
                            dashboardActivity,
                            "in.evrolor.activity.provider",
                            directory);
                } else {
                    targetPdf = Uri.fromFile(directory);
                }

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(targetPdf, "application/pdf");
                // The read grant lets the viewer open the content URI. No-history keeps the viewer
                // out of the back stack once the user leaves it.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                try {
                    dashboardActivity.startActivity(intent);

                } catch (ActivityNotFoundException e) {
                    if (MyAccountFragment.this.progressDialog != null) {
                        MyAccountFragment.this.progressDialog.dismiss();
                    }
                    // With no app able to handle application/pdf, a toast says so and the written
                    // file stays in the downloads folder.
                    Toast.makeText(dashboardActivity, "No Application available to view PDF", Toast.LENGTH_SHORT).show();

                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A horizontal, non-cancelable dialog is created before the background work;
            // onPostExecute dismisses it.
            progressDialog = new ProgressDialog(
                    dashboardActivity
            );
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

            progressDialog.setCancelable(false);
        }

        @Override
        protected void onProgressUpdate(String... text) {

        }
    }
}
