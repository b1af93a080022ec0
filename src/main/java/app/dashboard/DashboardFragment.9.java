package app.dashboard;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.adapter.SliderAdapter;
import app.config2.AppConstants;
import app.config2.AppSession;
import app.util.DialogUtils;
import app.util.PrefKeys;
import app.util.RequestCallback;
import app.util.SessionManager;
import app.util.VcItemsCallback;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.AutoScrollViewPager;
import in.evrolor.faceverification.FaceVerificationActivity;
import in.evrolor.model.SliderImge_New;
import java.util.ArrayList;
import java.util.Objects;

import app.listener.ActionListener;
import app.listener.OnQuestionOptionSelectedListener;

/**
 * Dashboard screen fragment. Besides its own clicks, it receives request, VC-item,
 * question-option, action and face-verification callbacks.
 */
public class DashboardFragment extends Fragment implements View.OnClickListener, RequestCallback, VcItemsCallback, OnQuestionOptionSelectedListener, ActionListener,
        FaceVerificationActivity.FaceVerificationListener {

    private Button onlyForYouButton;
    private RelativeLayout updateLayout;

    private TextView updateText, laterText, autoRenewText;

    private TextView nameText, addressText2, areaLabelView, balanceText2;

    private i6.b_2 locationClient;

    private EditText vcNumberInput2, amountEdit, extraInput;
    private ImageButton moreButton, zingButton;
    private Button submitButton2, submitButton3;
    private Button customerDetailsButton, activationDetailsButton, boxUpgradeButton, actionButton2, actionButton, cancelButton, earnMoreButton, closeButton, retryButton, editButton, confirmButton, finishButton;
    private TextView headerText, cityView;
    private ImageView logoImage;
    private Button nextStepButton, actionButton3;

    private TextView dishSmartText, dishSmartColonText;
    private AppCompatTextView dishSmartValueText;
    private LinearLayout dishSmartValueLayout;

    private ImageView dishSmartInfoIcon, dishSmartSendIcon;

    FrameLayout containerLayout;
    /**
     * Instant script flag as read from remote config in bindViews.
     */
    private boolean isRunning;

    private LinearLayoutCompat offerLayout;
    private TextView balanceView;
    /**
     * Set only inside the remote-config success callback, so it stays false until that callback
     * runs.
     */
    boolean isEligible;

    /**
     * Null until the slider list is filled. Null and empty both skip attaching the slider adapter.
     */
    private ArrayList<SliderImge_New> sliderImages = null;

    private AutoScrollViewPager sliderPager;
    private TextView alertText;
    ProgressBar sliderProgressBar;
    BaseDashboardActivity dashboardActivity;
    private SessionManager preferenceStore;
    private LinearLayout bannerContainer;
    LinearLayout loadingLayout;
    ProgressBar progressBar;
    int dealerId;
    String appliedOffer;
    String statusMessage;
    String entityType = "";
    private String pendingText = "";

    private View rootView2;
    private TextView textviewLTR;

    /**
     * Wires every dashboard view and sets its initial state. preferenceStore and dashboardActivity
     * must be set before this is called. The layout must contain every ID used here, since most
     * views are dereferenced without a null check.
     */
    public void bindViews(View view) {
        // Bind views by ID
        updateText = view.findViewById(R.id.update);
        laterText = view.findViewById(R.id.later);
        updateLayout = view.findViewById(R.id.newupdateLayout);

        nameText = view.findViewById(R.id.txtname_value);
        addressText2 = view.findViewById(R.id.txtvc_value);
        areaLabelView = view.findViewById(R.id.txttr_value);
        balanceText2 = view.findViewById(R.id.txtswitchoff_value);

        vcNumberInput2 = view.findViewById(R.id.enter_mobileno);
        vcNumberInput2.setMovementMethod(LinkMovementMethod.getInstance());
        amountEdit = view.findViewById(R.id.edit_amount);
        amountEdit.setMovementMethod(LinkMovementMethod.getInstance());

        onlyForYouButton = view.findViewById(R.id.btnOnlyforyouOffers);
        onlyForYouButton.setOnClickListener(this);
        submitButton3 = view.findViewById(R.id.submit_button);
        actionButton3 = view.findViewById(R.id.pack_change);
        boxUpgradeButton = view.findViewById(R.id.box_upgrade);
        cancelButton = view.findViewById(R.id.eprs_settings);
        earnMoreButton = view.findViewById(R.id.earn_more);
        closeButton = view.findViewById(R.id.ominiOffer);
        activationDetailsButton = view.findViewById(R.id.activationDetails);
        customerDetailsButton = view.findViewById(R.id.customer_details);
        editButton = view.findViewById(R.id.inst_request);
        confirmButton = view.findViewById(R.id.refresh);
        containerLayout = view.findViewById(R.id.instentscriptll);
        cityView = view.findViewById(R.id.instentscripttxt);
        headerText = view.findViewById(R.id.instentscripttxtmain);
        retryButton = view.findViewById(R.id.super_fta);
        actionButton = view.findViewById(R.id.myaccount);

        // B2B_zing livetv
        zingButton = view.findViewById(R.id.zing);
        actionButton2 = view.findViewById(R.id.btnSuperftaAddon);

        // Scrolling Text
        alertText = view.findViewById(R.id.marqueeText);
        // A marquee TextView only scrolls while it is selected.
        alertText.setSelected(true);
        finishButton = view.findViewById(R.id.btnInStock);
        // The stored entity type must be non-null here, because equals is called on it. Only "DL"
        // shows finishButton and attaches its listener. Any other value hides it and leaves it
        // without a listener.
        if (preferenceStore.getDecryptedString(PrefKeys.keyEntityType()).equals("DL")) {
            finishButton.setVisibility(View.VISIBLE);
            finishButton.setOnClickListener(this);
        } else {
            finishButton.setVisibility(View.GONE);
        }
        submitButton2 = view.findViewById(R.id.goButton);
        updateText = view.findViewById(R.id.update);
        submitButton2.setOnClickListener(this);
        moreButton = view.findViewById(R.id.btnMore);
        moreButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        boxUpgradeButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        earnMoreButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        actionButton2.setOnClickListener(this);

        loadingLayout = view.findViewById(R.id.loadProgressBarBox);
        progressBar = view.findViewById(R.id.loadProgressBar);
        sliderProgressBar = view.findViewById(R.id.loadProgressBarSlider);
        bannerContainer = view.findViewById(R.id.mainblock);
        dishSmartText = view.findViewById(R.id.tvDishSmart);
        dishSmartColonText = view.findViewById(R.id.tvDishSmartColon);
        dishSmartValueText = view.findViewById(R.id.tvDishSmartValue);
        dishSmartValueLayout = view.findViewById(R.id.llDishSmartValue);
        dishSmartInfoIcon = view.findViewById(R.id.ivDishSmartInfoAction);
        dishSmartSendIcon = view.findViewById(R.id.ivDishSmartSendMessageAction);
        offerLayout = view.findViewById(R.id.llUpgradeOffer);
        balanceView = view.findViewById(R.id.upgradeoffer_text);
        locationClient = i6.f_2.a(dashboardActivity);

        Button addChannelButton = view.findViewById(R.id.Button_AddChannel);
        addChannelButton.setOnClickListener(this);
        nextStepButton = view.findViewById(R.id.Button_SVC);

        Button btnWatchoQR = view.findViewById(R.id.btnWatchoQR);
        LinearLayout llWatchoQR = view.findViewById(R.id.llWatchoQR);
        View watchoView = view.findViewById(R.id.watchoView);

        Button btnUpdateLocation = view.findViewById(R.id.btnUpdateLocation);

        btnWatchoQR.setOnClickListener(this);
        btnUpdateLocation.setOnClickListener(this);

        autoRenewText = view.findViewById(R.id.tv_bsp_auto_ren);
        nextStepButton.setOnClickListener(this);

        try {
            // The value is compared case-insensitively to "true", so any other value, including an
            // empty one, hides the QR entry. If an exception is thrown, both views keep their
            // layout visibility.
            if (FirebaseRemoteConfig.getInstance().getString("IS_WATCHO_REFERRAL_ENABLE_PROD").equalsIgnoreCase("true")) {
                llWatchoQR.setVisibility(View.VISIBLE);
                btnWatchoQR.setVisibility(View.VISIBLE);
            } else {
                llWatchoQR.setVisibility(View.GONE);
                btnWatchoQR.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d("hacshb", "nontrans: " + preferenceStore.getDecryptedString(PrefKeys.keyNonTransaction()));
        // Objects.equals handles a null flag, and only the exact value "1" shows the marquee.
        if (Objects.equals(preferenceStore.getDecryptedString(PrefKeys.keyMarqueeFlag()), "1")) {
            alertText.setVisibility(View.VISIBLE);
        } else {
            alertText.setVisibility(View.GONE);
        }
        fetchDealerFailedCase(SessionManager.obtain(F()).getDecryptedString(PrefKeys.keyEntityType()));

        // Only "DST" users get the location button and the QR layout. watchoView appears only if
        // the remote-config check above already made btnWatchoQR visible, so that check must run
        // first.
        if (preferenceStore.getDecryptedString(PrefKeys.keyUserType()) != null && !preferenceStore.getDecryptedString(PrefKeys.keyUserType()).equalsIgnoreCase("")) {
            if (preferenceStore.getDecryptedString(PrefKeys.keyUserType()).equalsIgnoreCase("DST")) {
                btnUpdateLocation.setVisibility(View.VISIBLE);
                llWatchoQR.setVisibility(View.VISIBLE);
                if (btnWatchoQR.getVisibility() == View.VISIBLE) {
                    watchoView.setVisibility(View.VISIBLE);
                }
            }
        }

        // Scrolls the instant script text in an endless loop
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(6000L); // adjust the duration as needed
        animator.addUpdateListener(animation -> {
            float value = ((Float) (animation.getAnimatedValue())).floatValue();
            float width = cityView.getWidth();
            float translationX = width * value;
            cityView.setTranslationX(translationX);
            headerText.setTranslationX(translationX - width);
        });
        animator.start();

        /* START Instant Script CODE */
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        mFirebaseRemoteConfig.v(new d9.g_2.b_2().d(0L).c());

        // Reads the value that is active now. A fetch started later in this method does not change
        // this decision.
        isRunning = mFirebaseRemoteConfig.getBoolean(AppConstants.instantScriptKey);

        if (isRunning) {
            // Checks the entityType field, which starts as an empty string, not the stored entity
            // type read above.
            if (entityType != null && entityType.equalsIgnoreCase("DL")) {
                if (DialogUtils.isNetworkAvailable(dashboardActivity)) {
                    loadInstantScript();
                } else {
                    Toast.makeText(dashboardActivity, dashboardActivity.getResources().getString(R.string.msg_no_Internet), Toast.LENGTH_LONG).show();
                }
            }
        } else {
            containerLayout.setVisibility(View.GONE);
        }
        /* END Instant Script CODE*/

        textviewLTR = view.findViewById(R.id.textviewLTR);
        textviewLTR.setOnClickListener(view1 -> {
            loadPaytermOffer(view1);
        });

        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        mFirebaseRemoteConfig.v(new d9.g_2.b_2().d(0L).c());
        // This callback and the synchronous block below both set closeButton's clickability. The
        // value left is whichever runs last. Mode "3" always grays the button here, whatever the
        // eligibility flag says.
        mFirebaseRemoteConfig.j().i(new q6.e_2<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                FirebaseRemoteConfig.getInstance().getString("Quick_Link_Visibility");
                isEligible = FirebaseRemoteConfig.getInstance().getBoolean("Watcho_One_Visibility_PROD");
                Log.e("Watcho_One_Visibility", isEligible + "");
                if (preferenceStore.getDecryptedString(PrefKeys.keyNonTransaction()) != null && preferenceStore.getDecryptedString(PrefKeys.keyNonTransaction()).equalsIgnoreCase("3")) {
                    closeButton.setClickable(false);
                    closeButton.setText("Watcho One");
                    closeButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
                } else if (closeButton != null) {
                    if (isEligible) {
                        closeButton.setClickable(true);
                        closeButton.setText("Watcho One");
                        closeButton.setBackgroundColor(Color.parseColor("#ffa601"));
                    } else {
                        closeButton.setClickable(false);
                        closeButton.setText("Coming Soon");
                        closeButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
                    }
                }
            }

        });

        //FEATURE FLAG CHANGES FOR DASHBOARD PROD
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        mFirebaseRemoteConfig.v(new d9.g_2.b_2().d(0L).c());
        // loadFeatureFlag receives the completed task whether it succeeded or failed.
        mFirebaseRemoteConfig.j().e(task -> loadFeatureFlag(task));
        submitButton3.setOnClickListener(this);
        actionButton3.setOnClickListener(this);
        alertText.setOnClickListener(this);

        boxUpgradeButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        activationDetailsButton.setOnClickListener(this);
        customerDetailsButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        zingButton.setOnClickListener(this);
        // Only notificationView is null-checked. logoutButton is expected to be present whenever
        // notificationView is.
        if (dashboardActivity.notificationView != null) {
            dashboardActivity.notificationView.setOnClickListener(this);
            dashboardActivity.logoutButton.setOnClickListener(this);
        }
        // Page index 1 or 2 disables the zing button. Otherwise pageCount 1 or 2 swaps the icons
        // between that button and the toolbar logo. Any other pageCount leaves both icons
        // unchanged.
        if (AppSession.getInstance().pageIndex == 1 || AppSession.getInstance().pageIndex == 2) {
            zingButton.setEnabled(false);
            zingButton.setBackgroundColor(j0().getColor(R.color.material_darkest_grey));
        } else {
            zingButton.setEnabled(true);
            if (AppSession.getInstance().pageCount == 1) {
                zingButton.setImageResource(R.drawable.ic_zing);
                dashboardActivity.toolbar.setLogo(R.drawable.icon_dish_logo);
            } else if (AppSession.getInstance().pageCount == 2) {
                zingButton.setImageResource(R.drawable.ic_dish_grey);
                dashboardActivity.toolbar.setLogo(R.drawable.ic_zing);
            }
        }
        // Exceptions from the slider setup are logged and swallowed, so the button states below
        // are still applied.
        try {
            rootView2 = view;
            setupImageSlider(view);
            if (sliderImages != null && dashboardActivity != null) {
                // The adapter is attached only for a non-empty list. A null or empty list still
                // reaches loadBannerDashboard in both branches.
                if (sliderImages.size() > 0) {
                    SliderAdapter adapterView = new SliderAdapter(dashboardActivity, sliderImages);
                    sliderPager.setAdapter(adapterView);
                }
                loadBannerDashboard(dealerId, appliedOffer);
            } else {
                loadBannerDashboard(dealerId, appliedOffer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each branch sets clickability after the click listeners above are attached.
        // View.setOnClickListener makes a view clickable again, so attaching a listener after this
        // block would undo the setClickable(false) calls.
        if (preferenceStore.getDecryptedString(PrefKeys.keyNonTransaction()) != null && preferenceStore.getDecryptedString(PrefKeys.keyNonTransaction()).equalsIgnoreCase("1")) {
            activationDetailsButton.setClickable(true);
            activationDetailsButton.setBackgroundColor(Color.parseColor("#ffa601"));

            actionButton3.setClickable(true);
            actionButton3.setBackgroundColor(Color.parseColor("#ff7701"));

            boxUpgradeButton.setClickable(true);
            boxUpgradeButton.setBackgroundColor(Color.parseColor("#ffa601"));

            cancelButton.setClickable(true);
            cancelButton.setBackgroundColor(Color.parseColor("#ff7701"));

            earnMoreButton.setClickable(true);

            // In mode "1", closeButton is the one action left unclickable. earnMoreButton becomes
            // clickable but keeps its current background.
            closeButton.setClickable(false);

            confirmButton.setClickable(true);
            confirmButton.setBackgroundColor(Color.parseColor("#ff7701"));

            retryButton.setClickable(true);
            retryButton.setBackgroundColor(Color.parseColor("#ff7701"));

            actionButton.setClickable(true);
            actionButton.setBackgroundColor(Color.parseColor("#ffa601"));

            zingButton.setClickable(true);
            zingButton.setBackgroundColor(Color.parseColor("#ff7701"));

            addChannelButton.setClickable(true);
            addChannelButton.setBackgroundColor(Color.parseColor("#ffa601"));

            nextStepButton.setClickable(true);
            nextStepButton.setBackgroundColor(Color.parseColor("#ff7701"));

            btnWatchoQR.setClickable(true);
            btnWatchoQR.setBackgroundColor(Color.parseColor("#ef4723"));

            customerDetailsButton.setClickable(true);
            customerDetailsButton.setBackgroundColor(Color.parseColor("#ff7701"));
            moreButton.setClickable(true);
            moreButton.setBackgroundColor(Color.parseColor("#ff7701"));

        } else if (preferenceStore.getDecryptedString(PrefKeys.keyNonTransaction()) != null && preferenceStore.getDecryptedString(PrefKeys.keyNonTransaction()).equalsIgnoreCase("2")) {
            closeButton.setClickable(true);
            closeButton.setBackgroundColor(Color.parseColor("#ffa601"));

            cancelButton.setClickable(true);
            cancelButton.setBackgroundColor(Color.parseColor("#ff7701"));

            actionButton.setClickable(true);
            actionButton.setBackgroundColor(Color.parseColor("#ffa601"));

            activationDetailsButton.setClickable(false);
            activationDetailsButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            actionButton3.setClickable(false);
            actionButton3.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            boxUpgradeButton.setClickable(false);
            boxUpgradeButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            earnMoreButton.setClickable(false);
            earnMoreButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            confirmButton.setClickable(false);
            confirmButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            retryButton.setClickable(false);
            retryButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            zingButton.setClickable(false);
            zingButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            addChannelButton.setClickable(false);
            addChannelButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            nextStepButton.setClickable(false);
            nextStepButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            customerDetailsButton.setClickable(false);
            customerDetailsButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            moreButton.setClickable(false);
            moreButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            editButton.setClickable(false);
            editButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            submitButton2.setClickable(false);
            submitButton2.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

        } else if (preferenceStore.getDecryptedString(PrefKeys.keyNonTransaction()) != null && preferenceStore.getDecryptedString(PrefKeys.keyNonTransaction()).equalsIgnoreCase("3")) {
            Log.d("jhbcd", "hjdhs: " + preferenceStore.getDecryptedString(PrefKeys.keyNonTransaction()));
            dashboardActivity.showAlert(preferenceStore.getDecryptedString(PrefKeys.keyAlertMessage().toString()));

            activationDetailsButton.setClickable(false);
            activationDetailsButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            actionButton3.setClickable(false);
            actionButton3.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            boxUpgradeButton.setClickable(false);
            boxUpgradeButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            earnMoreButton.setClickable(false);
            earnMoreButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            nextStepButton.setClickable(false);
            nextStepButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            btnWatchoQR.setClickable(false);
            btnWatchoQR.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            zingButton.setClickable(false);
            zingButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            addChannelButton.setClickable(false);
            addChannelButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            editButton.setClickable(false);
            editButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            retryButton.setClickable(false);
            retryButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            confirmButton.setClickable(false);
            confirmButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

        } else {
            dashboardActivity.showAlert(preferenceStore.getDecryptedString(PrefKeys.keyAlertMessage().toString()));

            activationDetailsButton.setClickable(false);
            activationDetailsButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            actionButton3.setClickable(false);
            actionButton3.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            boxUpgradeButton.setClickable(false);
            boxUpgradeButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            cancelButton.setClickable(false);
            cancelButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            earnMoreButton.setClickable(false);
            earnMoreButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));


            customerDetailsButton.setClickable(false);
            customerDetailsButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            moreButton.setClickable(false);
            moreButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            closeButton.setClickable(false);
            closeButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            zingButton.setClickable(false);
            zingButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            addChannelButton.setClickable(false);
            addChannelButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
        }

        // The technician picture is requested only when the network is available. Otherwise the
        // same no-internet toast as above is shown.
        if (DialogUtils.isNetworkAvailable(dashboardActivity)) {
            loadTechCoordinatorPic();
        } else {
            Toast.makeText(dashboardActivity, dashboardActivity.getResources().getString(R.string.msg_no_Internet), Toast.LENGTH_LONG).show();
        }
    }

}
