/*
 * Holds the views of the activity_earn_more_offer_details layout as public final fields, and
 * creates a binding by inflating that layout through the data binding base class. The protected
 * constructor fills every field once, from views a subclass has already located, so each reference
 * stays fixed for the life of the binding. Callers use inflate, which passes the default binding
 * component on to inflateWithComponent. That method inflates with no parent, so the caller must
 * attach getRoot() to whatever displays it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.evrolor.activity.R;

public abstract class ActivityEarnMoreOfferDetailsBinding extends ViewDataBinding {

    public final TextView eligibilityLabel;
    public final RelativeLayout eligibilityLayout;
    public final TextView eligibilityValue;
    public final TextView noDataTextView;
    public final TextView offerDescLabel;
    public final RelativeLayout offerDescLayout;
    public final TextView offerDescTextView;
    public final RecyclerView offerDetailsRecyclerView;
    public final TextView offerDocTextView;
    public final TextView offerNameLabel;
    public final RelativeLayout offerNameLayout;
    public final TextView offerNameTextView;
    public final NestedScrollView rootView;
    public final Button submitButton;
    public final Toolbar toolbar;

    /**
     * Stores each located view in the field of the same name. The subclass must pass the views in
     * exactly this parameter order: many of them share a type, so a swapped pair would still
     * compile and would bind the wrong view. _localFieldCount is forwarded to the base class as
     * the number of observed fields.
     */
    protected ActivityEarnMoreOfferDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView eligibilityLabel, RelativeLayout eligibilityLayout, TextView eligibilityValue, TextView noDataTextView, TextView offerDescLabel, RelativeLayout offerDescLayout, TextView offerDescTextView, RecyclerView offerDetailsRecyclerView, TextView offerDocTextView, TextView offerNameLabel, RelativeLayout offerNameLayout, TextView offerNameTextView, NestedScrollView rootView, Button submitButton, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eligibilityLabel = eligibilityLabel;
        this.eligibilityLayout = eligibilityLayout;
        this.eligibilityValue = eligibilityValue;
        this.noDataTextView = noDataTextView;
        this.offerDescLabel = offerDescLabel;
        this.offerDescLayout = offerDescLayout;
        this.offerDescTextView = offerDescTextView;
        this.offerDetailsRecyclerView = offerDetailsRecyclerView;
        this.offerDocTextView = offerDocTextView;
        this.offerNameLabel = offerNameLabel;
        this.offerNameLayout = offerNameLayout;
        this.offerNameTextView = offerNameTextView;
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityEarnMoreOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses whatever component DataBindingUtil holds as its default, which is null when none
        // has been set.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEarnMoreOfferDetailsBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent with attachToRoot false returns the layout's root unattached, and
        // the parent-dependent layout parameters of that root are not applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_earn_more_offer_details, null, false, component);
    }
}
