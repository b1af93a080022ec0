/*
 * Holds the six views of card_melsano_details as public final fields, which a subclass supplies
 * through the protected constructor. The static inflate methods inflate that layout and return its
 * binding, using either the default component or a given one.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.evrolor.activity.R;

/**
 * Typed view holder for card_melsano_details, with one final field per bound view.
 */
public abstract class MelsanoDetailsCardBinding extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView detailsCard;
    @NonNull
    public final com.google.android.material.chip.ChipGroup chipGroup;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final android.widget.TextView footerText;
    /**
     * Each argument is stored exactly as given, in this parameter order. A subclass that passes
     * its four TextViews in another order swaps titleText, subtitleText, valueText and footerText
     * without any error.
     */
    protected MelsanoDetailsCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView detailsCard
        , com.google.android.material.chip.ChipGroup chipGroup
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView valueText
        , android.widget.TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailsCard = detailsCard;
        this.chipGroup = chipGroup;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.footerText = footerText;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot true the inflated card is added to
     * root; otherwise root, if non-null, only supplies layout params.
     */
    @NonNull
    public static MelsanoDetailsCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MelsanoDetailsCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates card_melsano_details and returns the binding created for it,
        // cast to the declared return type. bindingComponent may be null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.card_melsano_details, root, attachToRoot, bindingComponent);
    }

}
