/*
 * Shows one OTT subscriber's details in a card above an add-on fragment. onCreate reads a
 * Parcelable subscriber and an RMN string from the launching intent and closes the screen when the
 * subscriber is missing. Otherwise it fills the card through bindSubscriberDetails and hosts an
 * OttAddonFragment built from the same subscriber and RMN. bindSubscriberDetails chooses which
 * card views show from customerCategory and sets the subtitle from subscriptionPlanID and
 * IsAcquisition. The binding field is written once in onCreate and read everywhere else, with each
 * read guarded by the Kotlin uninitialized-property check.
 */
package in.evrolor.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.dashboard.OttAddonFragment;
import app.databinding.WatchoFlexiPacksBinding;
import in.evrolor.models.ominiwatcho.OTTSubscriberResult;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class WatchoFlexiPacksActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE is set before the content view, so the window is covered from its first
        // frame: the system blocks screenshots of it and shows it blank in the recent-apps
        // preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        WatchoFlexiPacksBinding inflate = WatchoFlexiPacksBinding.inflate(getLayoutInflater());
        binding = inflate;
        // inflate does not return null, so this guard never fires; the throw call does not return,
        // which leaves the null assignment after it unreachable. The same pattern wraps every
        // later read of binding.
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        setupToolbar();
        // The subscriber extra is required; the RMN extra is not checked.
        OTTSubscriberResult ottSubscriberResult = (OTTSubscriberResult) getIntent().getParcelableExtra("subscriber");
        // String.valueOf turns a missing RMN extra into the text "null" instead of a null
        // reference, so subscriberRmn is never null after this line and the RMN guards below never
        // throw.
        subscriberRmn = String.valueOf(getIntent().getStringExtra("RMN"));
        // Finishing and returning before bindSubscriberDetails keeps the card and fragment code
        // from running on a null subscriber; the toolbar is already set up by this point.
        if (ottSubscriberResult == null) {
            finish();
            return;
        }
        // The card must be bound after subscriberRmn is assigned, because bindSubscriberDetails
        // writes it into dateText.
        bindSubscriberDetails(ottSubscriberResult);
        OttAddonFragment.Factory factory = OttAddonFragment.factory;
        String str = subscriberRmn;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("RMN");
            str = null;
        }
        // The fragment gets the same subscriber object and RMN text that the card shows, plus a
        // fixed false flag.
        OttAddonFragment ottAddonFragment = factory.newInstance(ottSubscriberResult, str, false);
        // replace swaps whatever sits in commonFragmentContainer; because this runs on every
        // onCreate, a recreated activity gets a new fragment in place of any fragment the fragment
        // manager restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.commonFragmentContainer, ottAddonFragment).commit();
    }

    /**
     * Up arrow taps arrive as android.R.id.home and go to onBackPressed; the super call still runs
     * for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Uses the same guarded read of binding as elsewhere; the up arrow enabled here is handled in
     * onOptionsItemSelected.
     */
    private final void setupToolbar() {
        WatchoFlexiPacksBinding watchoFlexiPacksBinding = this.binding;
        if (watchoFlexiPacksBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            watchoFlexiPacksBinding = null;
        }
        setSupportActionBar(watchoFlexiPacksBinding.toolbar);
        if (getSupportActionBar() != null) {
            ActionBar supportActionBar = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            ActionBar supportActionBar2 = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar2);
            supportActionBar2.setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Holds the RMN extra as read in onCreate; bindSubscriberDetails shows it and onCreate passes
     * it to the fragment.
     */
    private String subscriberRmn;

    /**
     * Fills the card from one subscriber: statusText gets the name or empty text, dateText gets
     * the RMN, titleText, imageView, descriptionText and amountText are shown or hidden by
     * customerCategory, and subtitleText is then labelled. Each category branch sets the
     * visibility of all four of those views, so a second call with another subscriber leaves no
     * visibility from the previous one.
     */
    @SuppressLint("SetTextI18n")
    private final void bindSubscriberDetails(OTTSubscriberResult subscriber) {
        WatchoFlexiPacksBinding watchoFlexiPacksBinding = this.binding;
        // Stays null unless the last binding read takes its non-throwing branch, which it does
        // whenever binding is set.
        WatchoFlexiPacksBinding watchoFlexiPacksBinding2 = null;
        if (watchoFlexiPacksBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            watchoFlexiPacksBinding = null;
        }
        watchoFlexiPacksBinding.cardView.setVisibility(View.VISIBLE);
        String subscriberName = subscriber.subscriberName;
        // A null or zero-length name clears statusText instead of leaving earlier text in place.
        if (subscriberName != null && subscriberName.length() > 0) {
            WatchoFlexiPacksBinding watchoFlexiPacksBinding3 = this.binding;
            if (watchoFlexiPacksBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                watchoFlexiPacksBinding3 = null;
            }
            watchoFlexiPacksBinding3.statusText.setText(subscriberName);
        } else {
            WatchoFlexiPacksBinding watchoFlexiPacksBinding4 = this.binding;
            if (watchoFlexiPacksBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                watchoFlexiPacksBinding4 = null;
            }
            watchoFlexiPacksBinding4.statusText.setText("");
        }
        WatchoFlexiPacksBinding watchoFlexiPacksBinding5 = this.binding;
        if (watchoFlexiPacksBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            watchoFlexiPacksBinding5 = null;
        }
        TextView textView = watchoFlexiPacksBinding5.dateText;
        String str = this.subscriberRmn;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("RMN");
            str = null;
        }
        textView.setText(str);
        // customerCategory picks the card layout: 1 and 2 show the logo image, the existingVCNO
        // text and the amount, and hide the title, differing only in the drawable; 4 hides the
        // image, text and amount and shows the title; null or any other value, such as 3, hides
        // all four.
        Integer customerCategory = subscriber.customerCategory;
        // Category 1 uses the first logo drawable.
        if (customerCategory != null && customerCategory.intValue() == 1) {
            WatchoFlexiPacksBinding watchoFlexiPacksBinding6 = this.binding;
            if (watchoFlexiPacksBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                watchoFlexiPacksBinding6 = null;
            }
            watchoFlexiPacksBinding6.titleText.setVisibility(View.GONE);
            WatchoFlexiPacksBinding watchoFlexiPacksBinding7 = this.binding;
            if (watchoFlexiPacksBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                watchoFlexiPacksBinding7 = null;
            }
            watchoFlexiPacksBinding7.imageView.setVisibility(View.VISIBLE);
            WatchoFlexiPacksBinding watchoFlexiPacksBinding8 = this.binding;
            if (watchoFlexiPacksBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                watchoFlexiPacksBinding8 = null;
            }
            watchoFlexiPacksBinding8.descriptionText.setText(subscriber.existingVCNO);
            WatchoFlexiPacksBinding watchoFlexiPacksBinding9 = this.binding;
            if (watchoFlexiPacksBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                watchoFlexiPacksBinding9 = null;
            }
            watchoFlexiPacksBinding9.imageView.setImageResource(R.drawable.icon_dish_logo);
            WatchoFlexiPacksBinding watchoFlexiPacksBinding10 = this.binding;
            if (watchoFlexiPacksBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                watchoFlexiPacksBinding10 = null;
            }
            watchoFlexiPacksBinding10.descriptionText.setVisibility(View.VISIBLE);
            WatchoFlexiPacksBinding watchoFlexiPacksBinding11 = this.binding;
            if (watchoFlexiPacksBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                watchoFlexiPacksBinding11 = null;
            }
            watchoFlexiPacksBinding11.amountText.setVisibility(View.VISIBLE);
        } else if (customerCategory != null && customerCategory.intValue() == 2) {
            // Category 2 sets the same views as category 1, with a different drawable.
            WatchoFlexiPacksBinding watchoFlexiPacksBinding12 = this.binding;
            if (watchoFlexiPacksBinding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                watchoFlexiPacksBinding12 = null;
            }
            watchoFlexiPacksBinding12.titleText.setVisibility(View.GONE);
            WatchoFlexiPacksBinding watchoFlexiPacksBinding13 = this.binding;
            if (watchoFlexiPacksBinding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                watchoFlexiPacksBinding13 = null;
            }
            watchoFlexiPacksBinding13.imageView.setVisibility(View.VISIBLE);
            WatchoFlexiPacksBinding watchoFlexiPacksBinding14 = this.binding;
            if (watchoFlexiPacksBinding14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                watchoFlexiPacksBinding14 = null;
            }
            watchoFlexiPacksBinding14.imageView.setImageResource(R.drawable.videocon_icon);
            WatchoFlexiPacksBinding watchoFlexiPacksBinding15 = this.binding;
            if (watchoFlexiPacksBinding15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                watchoFlexiPacksBinding15 = null;
            }
            watchoFlexiPacksBinding15.descriptionText.setText(subscriber.existingVCNO);
            WatchoFlexiPacksBinding watchoFlexiPacksBinding16 = this.binding;
            if (watchoFlexiPacksBinding16 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                watchoFlexiPacksBinding16 = null;
            }
            watchoFlexiPacksBinding16.descriptionText.setVisibility(View.VISIBLE);
            WatchoFlexiPacksBinding watchoFlexiPacksBinding17 = this.binding;
            if (watchoFlexiPacksBinding17 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                watchoFlexiPacksBinding17 = null;
            }
            watchoFlexiPacksBinding17.amountText.setVisibility(View.VISIBLE);
        } else if (customerCategory == null || customerCategory.intValue() != 4) {
            // Reached for null or any value other than 1, 2 and 4: all four views are hidden,
            // title included.
            WatchoFlexiPacksBinding watchoFlexiPacksBinding18 = this.binding;
            if (watchoFlexiPacksBinding18 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                watchoFlexiPacksBinding18 = null;
            }
            watchoFlexiPacksBinding18.titleText.setVisibility(View.GONE);
            WatchoFlexiPacksBinding watchoFlexiPacksBinding19 = this.binding;
            if (watchoFlexiPacksBinding19 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                watchoFlexiPacksBinding19 = null;
            }
            watchoFlexiPacksBinding19.imageView.setVisibility(View.GONE);
            WatchoFlexiPacksBinding watchoFlexiPacksBinding20 = this.binding;
            if (watchoFlexiPacksBinding20 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                watchoFlexiPacksBinding20 = null;
            }
            watchoFlexiPacksBinding20.descriptionText.setVisibility(View.GONE);
            WatchoFlexiPacksBinding watchoFlexiPacksBinding21 = this.binding;
            if (watchoFlexiPacksBinding21 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                watchoFlexiPacksBinding21 = null;
            }
            watchoFlexiPacksBinding21.amountText.setVisibility(View.GONE);
        } else {
            // Only category 4 lands here: the title alone is shown, and the image, description and
            // amount are hidden.
            WatchoFlexiPacksBinding watchoFlexiPacksBinding22 = this.binding;
            if (watchoFlexiPacksBinding22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                watchoFlexiPacksBinding22 = null;
            }
            watchoFlexiPacksBinding22.imageView.setVisibility(View.GONE);
            WatchoFlexiPacksBinding watchoFlexiPacksBinding23 = this.binding;
            if (watchoFlexiPacksBinding23 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                watchoFlexiPacksBinding23 = null;
            }
            watchoFlexiPacksBinding23.descriptionText.setVisibility(View.GONE);
            WatchoFlexiPacksBinding watchoFlexiPacksBinding24 = this.binding;
            if (watchoFlexiPacksBinding24 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                watchoFlexiPacksBinding24 = null;
            }
            watchoFlexiPacksBinding24.amountText.setVisibility(View.GONE);
            WatchoFlexiPacksBinding watchoFlexiPacksBinding25 = this.binding;
            if (watchoFlexiPacksBinding25 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                watchoFlexiPacksBinding25 = null;
            }
            watchoFlexiPacksBinding25.titleText.setVisibility(View.VISIBLE);
        }
        WatchoFlexiPacksBinding watchoFlexiPacksBinding26 = this.binding;
        if (watchoFlexiPacksBinding26 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            watchoFlexiPacksBinding26 = null;
        }
        // subtitleText is shown for every category; the plan and acquisition checks below set its
        // text.
        watchoFlexiPacksBinding26.subtitleText.setVisibility(View.VISIBLE);
        // A positive subscriptionPlanID labels the card Recharge; null, zero or negative labels it
        // Activation.
        Integer num = subscriber.subscriptionPlanID;
        if (num != null && num.intValue() > 0) {
            WatchoFlexiPacksBinding watchoFlexiPacksBinding27 = this.binding;
            if (watchoFlexiPacksBinding27 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                watchoFlexiPacksBinding27 = null;
            }
            watchoFlexiPacksBinding27.subtitleText.setText("Recharge");
        } else {
            WatchoFlexiPacksBinding watchoFlexiPacksBinding28 = this.binding;
            if (watchoFlexiPacksBinding28 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                watchoFlexiPacksBinding28 = null;
            }
            watchoFlexiPacksBinding28.subtitleText.setText("Activation");
        }
        // A positive IsAcquisition overrides the label with Activation after the plan check.
        // Example: plan 12 with IsAcquisition 1 shows Activation, plan 12 with IsAcquisition 0 or
        // null shows Recharge, and a null plan shows Activation whatever IsAcquisition holds.
        Integer num2 = subscriber.IsAcquisition;
        if (num2 != null && num2.intValue() > 0) {
            WatchoFlexiPacksBinding watchoFlexiPacksBinding29 = this.binding;
            // When binding is set, the else branch copies it into watchoFlexiPacksBinding2, which
            // is then non-null for the setText below.
            if (watchoFlexiPacksBinding29 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                watchoFlexiPacksBinding2 = watchoFlexiPacksBinding29;
            }
            watchoFlexiPacksBinding2.subtitleText.setText("Activation");
        }
    }

    public WatchoFlexiPacksActivity() {
        this.viewCache = new LinkedHashMap();
    }

    public Map<Integer, View> viewCache;

    /**
     * Assigned once in onCreate; every method reads it through the guard that throws when it is
     * null.
     */
    private WatchoFlexiPacksBinding binding;
}
