/*
 * Abstract data binding for the activity_payments layout. It holds final references to that
 * screen's views, plus one nested binding, and offers static inflate factories. It declares no
 * variables and no binding logic, so any instance, including the one that inflate returns, is a
 * subclass that fills these fields through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class PaymentsBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final LinearLayout paymentsContainer;
    @NonNull
    public final MaterialCardView cardView;
    /**
     * Holds another binding object, not a view. The views of that inner layout are reached through
     * this object rather than through fields of this class.
     */
    @NonNull
    public final ErrorWindowBinding header;
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final LinearLayout summaryLayout;
    @NonNull
    public final LinearLayout amountLayout;
    @NonNull
    public final LinearLayout receiptLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final MaterialCardView paymentCard;
    @NonNull
    public final LinearLayoutCompat toolbarLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView receiptNumberText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final MaterialTextView headingText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final MaterialTextView subheadingText;
    @NonNull
    public final TextView pageTitle;
    @NonNull
    public final TextView footerText;

    /**
     * Passes the binding component, root view and local field count to ViewDataBinding, then
     * stores every reference. Arguments are matched by position, and several share the types
     * TextView, LinearLayout, ImageView or MaterialCardView, so a wrong order still compiles but
     * fills the wrong fields.
     */
    protected PaymentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton submitButton, LinearLayout paymentsContainer, MaterialCardView cardView,
        ErrorWindowBinding header, ImageView logoView, AppCompatImageView backIcon,
        ImageView closeIcon, LinearLayout detailsLayout, LinearLayout summaryLayout,
        LinearLayout amountLayout, LinearLayout receiptLayout, LinearLayout footerLayout,
        MaterialCardView paymentCard, LinearLayoutCompat toolbarLayout, TextView titleText,
        Toolbar toolbar, TextView amountText, TextView dateText, TextView receiptNumberText,
        TextView statusText, MaterialTextView headingText, TextView labelText, TextView valueText,
        MaterialTextView subheadingText, TextView pageTitle, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.paymentsContainer = paymentsContainer;
        this.cardView = cardView;
        this.header = header;
        this.logoView = logoView;
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.detailsLayout = detailsLayout;
        this.summaryLayout = summaryLayout;
        this.amountLayout = amountLayout;
        this.receiptLayout = receiptLayout;
        this.footerLayout = footerLayout;
        this.paymentCard = paymentCard;
        this.toolbarLayout = toolbarLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.amountText = amountText;
        this.dateText = dateText;
        this.receiptNumberText = receiptNumberText;
        this.statusText = statusText;
        this.headingText = headingText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.subheadingText = subheadingText;
        this.pageTitle = pageTitle;
        this.footerText = footerText;
    }

    /**
     * Uses the library's default binding component, which is null unless the app has set one
     * through DataBindingUtil.setDefaultComponent.
     */
    @NonNull
    public static PaymentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated; callers normally use the one-argument form, which delegates here.
     */
    @Deprecated
    @NonNull
    public static PaymentsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToParent false, so the caller must place the returned
        // root view, for example with setContentView(binding.getRoot()).
        return ViewDataBinding.<PaymentsBinding>inflateInternal(inflater, in.evrolor.activity.R.layout.activity_payments, null, false, bindingComponent);
    }
}
