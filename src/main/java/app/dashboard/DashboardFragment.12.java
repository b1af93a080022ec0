package app.dashboard;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import app.api.DishApiClient;
import app.api.TradeAppService;
import app.remoteconfig.ConfigSettings;
import app.session.PinStore;
import app.session.UserPrefs;
import app.config2.AppConstants;
import app.config2.AppSession;
import app.tasks.CompleteListener;
import app.tasks.FailureListener;
import app.tasks.LocationTask;
import app.util.DialogHelper;
import app.util.LocationHelper;
import app.util.PrefKeys;
import app.util.RequestCallback;
import app.util.SessionManager;
import app.util.SmartBharatRequester;
import app.util.VcItemsCallback;
import in.evrolor.activity.ActivationSearchActivity;
import in.evrolor.activity.AddChannelActivity;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.EarnMoreActivity;
import in.evrolor.activity.FTAActivation;
import in.evrolor.activity.OminiPackActivity;
import in.evrolor.activity.R;
import in.evrolor.activity.SuperFTAAddonActivity;
import in.evrolor.faceverification.FaceVerificationActivity;
import in.evrolor.model.BitmapClass;
import in.evrolor.model.Subscriber;
import in.evrolor.model.VCItem;
import in.evrolor.models.mpeg4.ResopnseMpeg4;
import instock.InStockFragment;
import java.util.ArrayList;

import app.listeners.OnQuestionOptionSelectedListener;
import app.listeners.ActionListener;

/**
 * Dashboard screen. One click handler routes each view id to a fragment or activity, and this
 * class also receives VC item lookups, request failures and face-verification results.
 */
public class DashboardFragment extends Fragment implements View.OnClickListener, RequestCallback, VcItemsCallback, OnQuestionOptionSelectedListener, ActionListener,
        FaceVerificationActivity.FaceVerificationListener {
    ArrayList<BitmapClass> bitmapList = new ArrayList<>();
    private Subscriber subscriber = null;
    private TradeAppService apiService;
    Dialog loadingDialog;
    ProgressBar progressBar;
    BaseDashboardActivity dashboardActivity;
    DishApiClient accountResponse;
    ResopnseMpeg4 mpegResponse;

    private double currentBalance = 0.0;
    private Handler handler = null;
    String entityType = "";
    String messageText;
    LinearLayout bottomLayout, loadingLayout;
    public LinearLayout mainLayout;
    private EditText amountEdit, vcNumberInput;
    private Button submitButton, actionButton;
    public TextView balanceText;
    private TextView titleText;
    private ImageButton zingButton;
    private ImageView editIcon, logoImage;
    /**
     * secAllow 0 together with an FOS entity type refuses the beat plan; the value is also passed
     * to ReportsFragment.
     */
    private int secAllow = 0;
    /**
     * The complaint path in beatPlan needs both values equal to 1.
     */
    private int eprsFlag = 0, eprsConfigured = 0;
    private int entityId = 0;
    private boolean fromOffers = false;
    private String dlId = "";
    /**
     * pendingText, when non-empty, is sent as DL_ID for the stock-type screen.
     */
    private String pendingText = "";
    private String dlType = "";
    private View rootView;
    private SessionManager preferenceStore;
    private DialogHelper dialogHelper;
    private AlertDialog alertDialog;
    private Context context;
    private long lastClickTime;

    @Override
    public void onClick(View v) {

        if (F() == null || F().isFinishing()) return;
        FragmentManager obFM = W();
        switch (v.getId()) {
            case R.id.Button_AddChannel:
                // An smsId above zero is what counts as a searched subscriber. A null subscriber
                // or an smsId of zero or below both get the search-first alert.
                if (subscriber != null && subscriber.smsId > 0) {
                    // toc values 52 through 57 inclusive are refused here. The same range is
                    // checked for Button_SVC and box_upgrade, so keep the three checks in step.
                    if (subscriber.getToc() >= 52 && subscriber.getToc() <= 57) {
                        dialogHelper.showDialogBox("Sorry we are unable to process your request. This VC does not belong to your ID.");
                    } else {

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", subscriber);
                        Intent intent = new Intent(dashboardActivity, AddChannelActivity.class).putExtras(bundle);
                        o2(intent);
                    }
                } else {
                    dashboardActivity.showAlert("Please search VC/RMN first...");
                }
                break;
            case R.id.ImageButton_fos_request:
            case R.id.linear_installation: {
                Fragment obFrag = new GoDirectStockTypeFragment();
                // Arguments are attached only when pendingText is non-empty; otherwise the
                // fragment gets no bundle. DL_ID carries pendingText, not dlId.
                if (pendingText != null && pendingText.length() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("entityType", entityType);
                    bundle.putSerializable("DL_ID", "" + pendingText);
                    bundle.putSerializable("DL_TYPE", dlType);
                    obFrag.b2(bundle);
                }
                if (obFM != null) {
                    obFM.l().r(R.id.container_place_holder, obFrag, "FragmentStockType").g("FragmentStockType").j();
                }
                break;
            }
            case R.id.accounts: {
                Fragment obFrag = new ReportsFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("secAllow", secAllow);
                obFrag.b2(bundle);
                if (obFM != null) {
                    obFM.l().r(R.id.container_place_holder, obFrag, "FragmentReports").g("FragmentMyAccount").j();
                }
                break;
            }
            case R.id.activationDetails:
                dashboardActivity.startActivity(new Intent(dashboardActivity, ActivationSearchActivity.class));
                break;
            case R.id.beatPlan: {
                // The complaint screen needs both flags equal to 1. Every other combination takes
                // the beat-plan path. On either path a missing saved PIN index shows the EPRS
                // setting alert, and the break exits the whole switch.
                if (eprsFlag == 1 && eprsConfigured == 1) {
                    if (dashboardActivity != null && !dashboardActivity.isFinishing()) {
                        PinStore obPinStore = new PinStore();
                        if (!obPinStore.hasSavedIndex(dashboardActivity)) {
                            String strMsg = "EPRS a/c is not configured. Please go to setting to configure EPRS a/c.";
                            dashboardActivity.showAlertEPRSSetting(strMsg);
                            break;
                        }
                    }
                    Fragment obFrag = new ServiceComplaintFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("EntityId", entityId);
                    obFrag.b2(bundle);
                    dashboardActivity.getSupportFragmentManager().l().r(R.id.container_place_holder, obFrag, "FragmentComplainSearch").g("FragmentComplainSearch").j();
                } else {
                    // Only an FOS entity type, compared ignoring case, with secAllow 0 is refused.
                    // A null entityType counts as allowed.
                    if (!(secAllow == 0 && (entityType != null && entityType.equalsIgnoreCase("FOS")))) {
                        if (dashboardActivity != null && !dashboardActivity.isFinishing()) {
                            PinStore obPinStore = new PinStore();
                            if (!obPinStore.hasSavedIndex(dashboardActivity)) {
                                String strMsg = "EPRS a/c is not configured. Please go to setting to configure EPRS a/c.";
                                dashboardActivity.showAlertEPRSSetting(strMsg);
                                break;
                            }
                        }
                        BeatPlanFragment obFrag = new BeatPlanFragment();
                        if (obFM != null) {
                            obFM.l().r(R.id.container_place_holder, obFrag, "AddAlacarteFragment").g(null).j();
                        }
                    } else {
                        if (dashboardActivity != null && !dashboardActivity.isFinishing()) {
                            dashboardActivity.showAlert("Not Allowed");
                            break;
                        }
                    }
                }
                break;
            }
            case R.id.btnInStock: {
                InStockFragment obFrag = InStockFragment.newInstance();
                if (obFM != null) {
                    obFM.l().r(R.id.container_place_holder, obFrag, "InStockSTB").g("FragmentInStockSTB").j();
                }
                break;
            }
            case R.id.btnLogout: {
                if (dashboardActivity != null && !dashboardActivity.isFinishing()) {
                    dashboardActivity.logout();
                }
                break;
            }
            case R.id.pack_change: {
                Fragment obFrag = new PackChangeFragment();
                Bundle bundle = new Bundle();
                bundle.putString("optionFlag", "R");
                bundle.putString("rechargeType", "N");
                // The balance kept in currentBalance goes to PackChangeFragment as
                // currentAmntBalance, with option flag "R" and recharge type "N".
                bundle.putDouble("currentAmntBalance", currentBalance);
                obFrag.b2(bundle);
                if (obFM != null) {
                    obFM.l().r(R.id.container_place_holder, obFrag, "FragmentRechargeUpgradeSelPack").g("FragmentRechargeUpgradeSelPack").j();
                }
                break;
            }
            case R.id.customer_details: {
                Fragment obFrag = new CustomerDetailsFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("oSubscriber", subscriber);
                obFrag.b2(bundle);
                if (obFM != null) {
                    obFM.l().r(R.id.container_place_holder, obFrag, "FragmentCustomerDetails").g(null).j();
                }
                break;
            }
            case R.id.eprs_settings: {
                Fragment obFrag = new EprsSettingsFragment();
                Bundle bundle = new Bundle();
                // A null decrypted entity type is sent as an empty string.
                bundle.putString("EntityType", preferenceStore.getDecryptedString(PrefKeys.entityTypeKey()) != null ? preferenceStore.getDecryptedString(PrefKeys.entityTypeKey()) : "");
                obFrag.b2(bundle);
                if (obFM != null) {
                    obFM.l().r(R.id.container_place_holder, obFrag, "FragmentSetting").g("FragmentSetting").j();
                }
                break;
            }
            case R.id.inst_request: {
                GoDirectStockTypeFragment obFrag = new GoDirectStockTypeFragment();
                if (obFM != null) {
                    obFM.l().r(R.id.container_place_holder, obFrag, "FragmentStockType").g("FragmentStockType").j();
                }
                break;
            }
            case R.id.refresh: {
                Fragment obFrag = new ReconfirmFragment();
                if (obFM != null) {
                    obFM.l().r(R.id.container_place_holder, obFrag, "FragmentReConfRequest").g("FragmentReConfRequest").j();
                }
                break;
            }
            case R.id.notification: {
                try {
                    Fragment obFrag = new NotificationUpdatesFragment();
                    if (obFM != null) {
                        obFM.l().r(R.id.container_place_holder, obFrag, "notificationFragment").g(null).i();
                    }
                } catch (Exception e) {
                    // If the first attempt throws, a fresh fragment is built and the transaction
                    // is retried with the other call.
                    Fragment obFrag = new NotificationUpdatesFragment();
                    if (obFM != null) {
                        obFM.l().r(R.id.container_place_holder, obFrag, "notificationFragment").g(null).j();
                    }
                }
                break;
            }
            case R.id.super_fta: {
                Intent intent = new Intent(F(), FTAActivation.class);
                o2(intent);
                break;
            }
            case R.id.Button_SVC:
                if (subscriber != null && subscriber.smsId > 0) {
                    if (subscriber.getToc() >= 52 && subscriber.getToc() <= 57) {
                        dialogHelper.showDialogBox("Sorry we are unable to process your request. This VC does not belong to your ID.");
                    } else {
                        checkSvcEligibility();
                    }
                } else {
                    dashboardActivity.showAlert("Please search VC/RMN first...");
                }
                break;
            case R.id.box_upgrade: {
                if (subscriber != null && subscriber.smsId > 0) {
                    if (subscriber.getToc() >= 52 && subscriber.getToc() <= 57) {
                        dialogHelper.showDialogBox("Sorry we are unable to process your request. This VC does not belong to your ID.");
                    } else {
                        int iEprsStatus = 0;
                        try {
                            PinStore obPinStore = new PinStore();
                            // Any exception leaves the status at 0, which is treated the same as
                            // no PIN set. The break below then leaves the switch before the
                            // network check.
                            iEprsStatus = obPinStore.getSavedIndex(F());
                        } catch (Exception e) {
                        }

                        if (iEprsStatus == 0) {
                            String strMsg = "Please set EPRS PIN.";
                            dashboardActivity.showAlertEPRSSetting(strMsg);
                            break;
                        }
                        if (DialogHelper.isNetworkAvailable(dashboardActivity)) {
                            checkBoxUpgradeEligibility(false);
                        } else {
                            DialogHelper.showErrorDialog(j0().getString(R.string.Check_internet), dashboardActivity);
                        }
                    }
                } else {
                    dashboardActivity.showAlert("Please search VC/RMN first...");
                }
                break;
            }
            case R.id.myaccount: {
                Bundle bundle = new Bundle();
                bundle.putInt("EntityId", entityId);
                Fragment obFrag = new MyAccountFragment();
                obFrag.b2(bundle);
                if (obFM != null) {
                    obFM.l().r(R.id.container_place_holder, obFrag, "FragmentMyAccount").g("FragmentMyAccount").j();
                }
                break;
            }
            case R.id.submit_button:
                // The checks run in this order: non-empty text, then a found subscriber, then a
                // positive amount. Empty text is therefore reported as an invalid amount even when
                // no subscriber was found.
                if (amountEdit.getText().toString().length() > 0) {
                    if (subscriber != null) {
                        int iTxtAmt = 0;
                        try {
                            // Text that is not a whole number, such as "10.5", or a value above
                            // Integer.MAX_VALUE fails to parse and leaves 0. A parsed value like
                            // "-5" also fails the positive check, so all of these get the
                            // correct-amount alert.
                            iTxtAmt = Integer.parseInt(amountEdit.getText().toString());
                        } catch (Exception e) {
                        }

                        if (iTxtAmt > 0) {
                            if (!PinStore.hasSavedIndex(dashboardActivity)) {
                                String strMsg = p0(R.string.account_not_configured);
                                dashboardActivity.showAlertEPRSSetting(strMsg);
                            } else {
                                showEprsDialog();
                            }
                        } else {
                            dashboardActivity.showAlert("Please enter correct amount.");
                        }
                    } else {
                        dashboardActivity.showAlert("Invalid VC No./Registered Mobile No.");
                    }
                } else {
                    dashboardActivity.showAlert("Invalid recharge amount.");
                }
                break;
            case R.id.btnMore: {
                Log.d("hbwd", "khbcw");
                if (subscriber != null) {
                    // Posting defers reload to the handler instead of running it inside this
                    // click.
                    handler.post(this::reload);

                } else {
                    dashboardActivity.showAlert("Invalid VC No./Registered Mobile No.");
                }
                break;
            }
            case R.id.zing: {
                // pageCount toggles between 1 and 2, swapping the icon and restarting the app. Any
                // other value is left as it is, with no restart.
                if (AppSession.getInstance().pageCount == 1) {
                    zingButton.setImageResource(R.drawable.ic_zing);
                    AppSession.getInstance().pageCount = 2;
                    dashboardActivity.restartApp();

                } else if (AppSession.getInstance().pageCount == 2) {
                    zingButton.setImageResource(R.drawable.ic_dish_grey);
                    AppSession.getInstance().pageCount = 1;
                    dashboardActivity.restartApp();
                }
                // Whatever the value ends up as is stored as text; for example, 2 becomes "2". It
                // is written even when neither branch above ran.
                String strPagetVal = ("" + AppSession.getInstance().pageCount);
                preferenceStore.putString(PrefKeys.pageKey(), strPagetVal);
                break;
            }
            case R.id.btnWatchoQR: {
                Dialog dialog = new Dialog(context);
                dialog.setCancelable(false);
                // setCanceledOnTouchOutside(true) also turns cancelable back on, so after these
                // two calls both back and outside taps dismiss the dialog. Swapping the calls
                // would leave it cancelable as well, since setCancelable(false) would then switch
                // both off.
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.custom_qr_layout);
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }

                ImageView qrImageView = dialog.findViewById(R.id.idIVQrcode);
                FloatingActionButton fab = dialog.findViewById(R.id.fab);
                ConstraintLayout constraintLayout = dialog.findViewById(R.id.qrConstraint);
                String url;
                try {
                    url = "https://www.video-app.example/apps.html?referrervalue=ds-" + String.valueOf(UserPrefs.getMobileNo(context)) + "&source=tvapp&campaign=tradeqr&medium=aquisition";
                    QRCodeWriter qrCodeWriter = new QRCodeWriter();
                    BitMatrix bitMatrix = null;
                    try {
                        bitMatrix = qrCodeWriter.encode(url, BarcodeFormat.QR_CODE, 300, 300);
                    } catch (WriterException e) {
                        // The rethrown exception is caught by the outer catch below, so an
                        // encoding failure still shows the dialog, only without an image.
                        throw new RuntimeException(e);
                    }

                    // The size is read back from the matrix rather than assumed to be 300, since
                    // the writer may return a different size than requested.
                    int width = bitMatrix.getWidth();
                    int height = bitMatrix.getHeight();
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                    // This loop paints one pixel per module on the calling thread: 300 x 300 is
                    // 90,000 setPixel calls.
                    for (int x = 0; x < width; x++) {
                        for (int y = 0; y < height; y++) {
                            bitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                        }
                    }
                    qrImageView.setImageBitmap(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (context != null) {
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                }
                fab.setOnClickListener(view -> {
                    shareReferralImage(constraintLayout, view);
                });
                break;
            }
            case R.id.btnOnlyforyouOffers: {
                if (subscriber != null && subscriber.getVcNo().length() > 0) {
                    fromOffers = true;
                    // fromOffers is set before the load starts.
                    loadOnlyForUOffers("" + subscriber.getVcNo(), 3);
                } else {
                    if (dashboardActivity != null && !dashboardActivity.isFinishing()) {
                        dashboardActivity.showAlert("Invalid VC No./Registered Mobile No.");
                    }
                }
                break;
            }
            case R.id.goButton: {
                showSsoLink();
                break;
            }
            case R.id.btnUpdateLocation: {
                // Ignore repeated taps within one second
                long clickTime = SystemClock.uptimeMillis();
                // SystemClock.uptimeMillis is used so a change to the wall clock cannot skew the
                // gap. lastClickTime is overwritten on every tap, ignored ones included, so taps
                // at 5000, 5600 and 6300 ms let only the first through: the later gaps are 600 and
                // 700, both within 1000.
                long timeDiff = clickTime - lastClickTime;
                lastClickTime = clickTime;
                if (timeDiff > 1000) {
                    if (hasLocationAndCameraPermission()) {
                        com.google.firebase.remoteconfig.a_2 remoteConfig = com.google.firebase.remoteconfig.a_2.l();
                        // A minimum fetch interval of zero is asked for on every accepted tap, so
                        // the flag read below reflects the latest fetch rather than an older
                        // cached value.
                        ConfigSettings configSettings = new ConfigSettings.Builder().setMinimumFetchInterval(0L).build();
                        remoteConfig.v(configSettings);
                        remoteConfig.j().addOnCompleteListener(new CompleteListener<Boolean>() {
                            @Override
                            public void onComplete(LocationTask<Boolean> task) {
                                // The flag is compared as text. "0" always goes to the location
                                // fetch. "1" opens face verification with true only when a profile
                                // image is stored, otherwise it falls back to the location fetch.
                                // "2" opens it with false and has no fallback. Any other value
                                // gets the no-profile-picture message.
                                String isCamDL = com.google.firebase.remoteconfig.a_2.l().n(AppConstants.dstFaceVerificationStatusKey);
                                if (isCamDL.equalsIgnoreCase("0")) {
                                    fetchLocationIfOnline("false", 0);
                                } else if (isCamDL.equalsIgnoreCase("1")) {
                                    if (preferenceStore.getDecryptedString(PrefKeys.profileImageKey()) != null && !preferenceStore.getDecryptedString(PrefKeys.profileImageKey()).isEmpty()) {
                                        openFaceVerification(true, "isCoordinates");
                                    } else {
                                        fetchLocationIfOnline("false", 0);
                                    }
                                } else if (isCamDL.equalsIgnoreCase("2")) {
                                    if (preferenceStore.getDecryptedString(PrefKeys.profileImageKey()) != null && !preferenceStore.getDecryptedString(PrefKeys.profileImageKey()).isEmpty()) {
                                        openFaceVerification(false, "isCoordinates");
                                    } else {
                                        // A duration of -1 is Snackbar.LENGTH_SHORT.
                                        Snackbar.d0(rootView.getRootView(), j0().getString(R.string.no_profile_pic_msg), -1).Q();
                                    }
                                } else {
                                    Snackbar.d0(rootView.getRootView(), j0().getString(R.string.no_profile_pic_msg), -1).Q();
                                }
                            }
                        })
                                .addOnFailureListener(new FailureListener() {
                                    @Override
                                    public void onFailure(@androidx.annotation.NonNull Exception e) {
                                        Toast.makeText(F(), "Could not be fetched remote config, Please retry again", Toast.LENGTH_LONG).show();
                                    }
                                });
                    } else {
                        requestStoragePermission();
                    }
                } else {
                    return;
                }
                break;
            }
            case R.id.ominiOffer: {
                Intent intent = new Intent(context, OminiPackActivity.class);
                o2(intent);
                break;
            }
            case R.id.btnSuperftaAddon: {
                Intent intent = new Intent(F(), SuperFTAAddonActivity.class);
                o2(intent);
                break;
            }
            case R.id.earn_more: {
                Intent intent = new Intent(context, EarnMoreActivity.class);
                o2(intent);
                break;
            }

            case R.id.marqueeText:
                LocationHelper locationHelper = new LocationHelper(dashboardActivity);
                locationHelper.requestLocation(new LocationHelper.LocationCallback() {
                    @Override
                    public void onLocation(double lat, double lon) {
                        // The location request is sent before the other app is opened, both inside
                        // this callback, so neither runs without a fix.
                        SmartBharatRequester.sendLocationRequest(dashboardActivity, lat, lon, progressBar);
                        openShopzopApp();


                    }

                    @Override
                    public void onLocationDisabled() {
                        Toast.makeText(dashboardActivity, "Please turn on location", Toast.LENGTH_LONG).show();

                        // Fallback: open location settings
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        o2(intent);
                    }

                    @Override
                    public void onError(String message) {
                        Toast.makeText(dashboardActivity, message, Toast.LENGTH_SHORT).show();
                    }
                });
                break;
        }
    }

    @Override
    public void onVcItemsLoaded(ArrayList<VCItem> vcItemList, Boolean success) {
        // A successful load shows the loading layout and re-enables submit in every case. No items
        // gives an alert, exactly one item starts the lookup directly, and more than one lets the
        // user choose from a dialog.
        if (vcItemList != null && success) {
            loadingLayout.setVisibility(View.VISIBLE);
            if (vcItemList.size() == 0) {
                submitButton.setEnabled(true);
                dashboardActivity.showAlert("Please enter proper VC No. or Mobile no.");
            } else if (vcItemList.size() == 1) {
                SubscriberLookupTask subscriberLookupTask = new SubscriberLookupTask();
                // The lookup receives "0" followed by the trimmed VC number, and the same trimmed
                // value is written back into the input.
                subscriberLookupTask.execute(new String[]{"0", vcItemList.get(0).getVcNO().trim()});
                vcNumberInput.setText(vcItemList.get(0).getVcNO().trim());
            } else {
                showVcListDialog(vcItemList);
            }
            submitButton.setEnabled(true);
        } else {
            loadingLayout.setVisibility(View.GONE);
            // The dialog is built only while the activity is not finishing. show() is still
            // wrapped, so a failure there is logged instead of thrown.
            if (!dashboardActivity.isFinishing()) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(dashboardActivity);
                builder1.setMessage(dashboardActivity.getResources().getString(R.string.net_prob_msg)).setCancelable(false).setPositiveButton("Ok", ((dialog, which) -> onDialogCancel(dialog, which)));
                final AlertDialog alert11 = builder1.create();
                try {
                    alert11.show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public void onRequestFailure(Throwable t) {
        // Every failure gets the same generic message after the loading dialog is closed.
        loadingDialog.dismiss();
        dashboardActivity.showAlert("Something went wrong. Please try again");
    }
}
