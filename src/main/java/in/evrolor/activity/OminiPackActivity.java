/*
 * Runs a subscriber flow inside one fragment container: search first, then either registration or
 * a tabbed plans screen, with a header summarizing the subscriber. onCreate shows the search
 * fragment with the header hidden. The search fragment reports back through onSubscriberFound,
 * which stores the mobile number and registration flag, fills the header, then opens the plans
 * screen for registered subscribers or the registration fragment for unregistered ones. The
 * registration fragment reports back through onSubscriberResult, which marks the subscriber
 * registered and opens the plans screen with showPlans set to true. Each shown fragment adds a
 * back-stack entry, and onBackPressed uses the stack depth to return to search or close the
 * screen.
 */
package in.evrolor.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.dashboard.SubscriberSearchFragment;
import app.dashboard.OminiTabsFragment;
import app.dashboard.WatchoRegistrationFragment;

import app.databinding.OminiPackBinding;

import in.evrolor.models.ominiwatcho.OTTSubscriberResult;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class OminiPackActivity extends AppCompatActivity implements SubscriberSearchFragment.SubscriberCallback, WatchoRegistrationFragment.ResultCallback {

    private OminiPackBinding binding;
    /**
     * Decides the name and status text in the header. onSubscriberFound sets it from its argument,
     * and onSubscriberResult sets it to true.
     */
    private boolean isRegistered;
    /**
     * Only onSubscriberFound sets this. updateSubscriberView and onSubscriberResult throw an
     * UninitializedPropertyAccessException if they run before it is set.
     */
    private String mobileNumber;
    /**
     * Passed to OminiTabsFragment.newInstance. It is false when the subscriber was already
     * registered at search time, and true after registration completes here.
     */
    private boolean showPlans;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    // Fills the header with the subscriber's name, RMN, status, brand and journey.
    @SuppressLint("SetTextI18n")
    private final void updateSubscriberView(OTTSubscriberResult oTTSubscriberResult) {
        OminiPackBinding ominiPackBinding = this.binding;
        if (ominiPackBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            ominiPackBinding = null;
        }
        ominiPackBinding.containerHeader.setVisibility(View.VISIBLE);
        String subscriberName = oTTSubscriberResult.subscriberName;
        // Name rules: a non-empty name is shown as it is. An empty or missing name shows blank for
        // a registered subscriber and "Not Registered" otherwise.
        if (subscriberName != null && subscriberName.length() > 0) {
            ominiPackBinding.tvName.setText(subscriberName);
        } else if (this.isRegistered) {
            ominiPackBinding.tvName.setText("");
        } else {
            ominiPackBinding.tvName.setText("Not Registered");
        }
        String rmn = this.mobileNumber;
        if (rmn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("RMN");
            rmn = null;
        }
        ominiPackBinding.tvRmn.setText(rmn);
        ominiPackBinding.tvWatchoStatus.setText(this.isRegistered ? "Registered" : "Not Registered");
        Integer customerCategory = oTTSubscriberResult.customerCategory;
        // Categories 1 and 2 show a brand logo together with the VC number and its label. Category
        // 4 shows only the text brand view and keeps its layout text. Null or any other value
        // hides all four views.
        if (customerCategory != null && customerCategory.intValue() == 1) {
            ominiPackBinding.tvBrand.setVisibility(View.GONE);
            ominiPackBinding.imgBrand.setVisibility(View.VISIBLE);
            ominiPackBinding.tvVcNo.setText(oTTSubscriberResult.existingVCNO);
            ominiPackBinding.imgBrand.setImageResource(R.drawable.icon_dish_logo);
            ominiPackBinding.tvVcNo.setVisibility(View.VISIBLE);
            ominiPackBinding.tvLabelVc.setVisibility(View.VISIBLE);
        } else if (customerCategory != null && customerCategory.intValue() == 2) {
            ominiPackBinding.tvBrand.setVisibility(View.GONE);
            ominiPackBinding.imgBrand.setVisibility(View.VISIBLE);
            ominiPackBinding.imgBrand.setImageResource(R.drawable.videocon_icon);
            ominiPackBinding.tvVcNo.setText(oTTSubscriberResult.existingVCNO);
            ominiPackBinding.tvVcNo.setVisibility(View.VISIBLE);
            ominiPackBinding.tvLabelVc.setVisibility(View.VISIBLE);
        } else if (customerCategory != null && customerCategory.intValue() == 4) {
            ominiPackBinding.imgBrand.setVisibility(View.GONE);
            ominiPackBinding.tvVcNo.setVisibility(View.GONE);
            ominiPackBinding.tvLabelVc.setVisibility(View.GONE);
            ominiPackBinding.tvBrand.setVisibility(View.VISIBLE);
        } else {
            ominiPackBinding.tvBrand.setVisibility(View.GONE);
            ominiPackBinding.imgBrand.setVisibility(View.GONE);
            ominiPackBinding.tvVcNo.setVisibility(View.GONE);
            ominiPackBinding.tvLabelVc.setVisibility(View.GONE);
        }
        ominiPackBinding.tvJourney.setVisibility(View.VISIBLE);
        Integer subscriptionPlanID = oTTSubscriberResult.subscriptionPlanID;
        // Example: subscriptionPlanID 5 first sets "Recharge", but IsAcquisition 1 then replaces
        // it with "Activation". A null or 0 plan ID gives "Activation" either way.
        if (subscriptionPlanID != null && subscriptionPlanID.intValue() > 0) {
            ominiPackBinding.tvJourney.setText("Recharge");
        } else {
            ominiPackBinding.tvJourney.setText("Activation");
        }
        Integer isAcquisition = oTTSubscriberResult.IsAcquisition;
        if (isAcquisition != null && isAcquisition.intValue() > 0) {
            ominiPackBinding.tvJourney.setText("Activation");
        }
    }

    private final void showPlansFragment(OTTSubscriberResult oTTSubscriberResult, String mobileNo) {
        // The isFinishing guard avoids committing a transaction on a closing activity. Each call
        // adds one back-stack entry, which is what onBackPressed counts.
        if (!isFinishing()) {
            OminiTabsFragment newInstance = OminiTabsFragment.Companion.newInstance(oTTSubscriberResult, mobileNo, showPlans);
            getSupportFragmentManager().beginTransaction().replace(R.id.commonFragmentContainer, newInstance).addToBackStack("PLANS_FRAGMENT").commit();
        }
    }

    /**
     * The registration fragment receives the subscriber, number and flag, and reports completion
     * through onSubscriberResult.
     */
    private final void showValidationFragment(OTTSubscriberResult oTTSubscriberResult, String mobileNo, boolean registered) {
        if (!isFinishing()) {
            WatchoRegistrationFragment newInstance = WatchoRegistrationFragment.Companion.newInstance(oTTSubscriberResult, mobileNo, registered);
            getSupportFragmentManager().beginTransaction().replace(R.id.commonFragmentContainer, newInstance).addToBackStack("VALIDATION_FRAGMENT").commit();
        }
    }

    /**
     * The header is hidden because no subscriber is selected on the search screen. This becomes
     * the first back-stack entry, so depth 1 means search is showing.
     */
    private final void showSearchFragment() {
        if (!isFinishing()) {
            OminiPackBinding ominiPackBinding = this.binding;
            if (ominiPackBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                ominiPackBinding = null;
            }
            ominiPackBinding.containerHeader.setVisibility(View.GONE);
            SubscriberSearchFragment newInstance = SubscriberSearchFragment.Companion.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.commonFragmentContainer, newInstance).addToBackStack("SEARCH_FRAGMENT").commit();
        }
    }

    /**
     * The up arrow enabled here arrives as android.R.id.home in onOptionsItemSelected.
     */
    private final void setupToolbar() {
        OminiPackBinding ominiPackBinding = this.binding;
        if (ominiPackBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            ominiPackBinding = null;
        }
        setSupportActionBar(ominiPackBinding.toolbar);
        if (getSupportActionBar() != null) {
            ActionBar supportActionBar = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            ActionBar supportActionBar2 = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar2);
            supportActionBar2.setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public void onSubscriberResult(OTTSubscriberResult oTTSubscriberResult) {
        Intrinsics.checkNotNullParameter(oTTSubscriberResult, "subscriber");
        // Registration has just succeeded, so the header is refreshed as registered. The plans
        // screen opens with showPlans true and is stacked on top of the registration entry.
        this.isRegistered = true;
        this.showPlans = true;
        updateSubscriberView(oTTSubscriberResult);
        String rmn = this.mobileNumber;
        if (rmn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("RMN");
            rmn = null;
        }
        showPlansFragment(oTTSubscriberResult, rmn);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Close this screen once request 8888 reports RESULT_OK.
        if (requestCode != 8888 || resultCode != RESULT_OK) {
            // Every other request code, or request 8888 without RESULT_OK, goes to the default
            // handling.
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The three tests on getBackStackEntryCount() cover every value. Above 2 pops back to
        // "VALIDATION_FRAGMENT" inclusive. Exactly 2 pops one entry. 1 or less finishes instead of
        // showing an empty container. Both non-finishing branches hide the header.
        if (getSupportFragmentManager().getBackStackEntryCount() > 2) {
            OminiPackBinding ominiPackBinding = this.binding;
            if (ominiPackBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                ominiPackBinding = null;
            }
            ominiPackBinding.containerHeader.setVisibility(View.GONE);
            // Example: the unregistered path stacks SEARCH, VALIDATION and PLANS, giving depth 3.
            // Popping VALIDATION inclusive removes both upper entries and leaves search showing.
            getSupportFragmentManager().popBackStack("VALIDATION_FRAGMENT", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 2) {
            OminiPackBinding ominiPackBinding2 = this.binding;
            if (ominiPackBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                ominiPackBinding2 = null;
            }
            ominiPackBinding2.containerHeader.setVisibility(View.GONE);
            // Depth 2 is search plus either registration or plans, the latter on the registered
            // path. Popping one entry returns to search.
            getSupportFragmentManager().popBackStack();
        } else if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Keep the screen out of screenshots and recents.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // The order matters: setContentView comes before setupToolbar, because the toolbar comes
        // from this binding. showSearchFragment also needs binding for the header.
        OminiPackBinding inflate = OminiPackBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        setupToolbar();
        showSearchFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // The up arrow uses the same depth-based back logic as the back key, and the result still
        // passes to super.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onSubscriberFound(OTTSubscriberResult oTTSubscriberResult, String mobileNo, boolean registered) {
        Intrinsics.checkNotNullParameter(oTTSubscriberResult, "subscriber");
        Intrinsics.checkNotNullParameter(mobileNo, "mobileNo");
        // The number and flag are stored before updateSubscriberView, because the header reads
        // both fields.
        this.mobileNumber = mobileNo;
        this.isRegistered = registered;
        updateSubscriberView(oTTSubscriberResult);
        if (this.isRegistered) {
            // An already registered subscriber goes straight to plans with showPlans false,
            // skipping registration, so the stack is SEARCH then PLANS.
            this.showPlans = false;
            String rmn = this.mobileNumber;
            if (rmn == null) {
                Intrinsics.throwUninitializedPropertyAccessException("RMN");
                rmn = null;
            }
            showPlansFragment(oTTSubscriberResult, rmn);
            return;
        }
        // registered is always false here, since registered subscribers returned above.
        showValidationFragment(oTTSubscriberResult, mobileNo, registered);
    }
}
