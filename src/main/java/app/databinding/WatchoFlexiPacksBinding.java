/*
 * Declares typed references to a packs screen's views: a toolbar, a container layout, a card, an
 * image and six text views for title, subtitle, amount, status, date and description. The static
 * inflate methods build activity_watcho_flexi_packs detached from any parent and cast the result
 * to this type. The constructor forwards the component, root and local field count to
 * ViewDataBinding and stores each view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.evrolor.activity.R;

public abstract class WatchoFlexiPacksBinding extends ViewDataBinding {
    public final TextView amountText;
    public final LinearLayout containerLayout;
    public final TextView dateText;
    public final CardView cardView;
    public final TextView descriptionText;
    public final AppCompatImageView imageView;
    public final TextView statusText;
    public final TextView subtitleText;
    public final Toolbar toolbar;
    public final TextView titleText;

    /**
     * The parameter order differs from the field order: the layout, card, image and toolbar come
     * before the six texts. A subclass must pass its views in exactly this order.
     */
    protected WatchoFlexiPacksBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout containerLayout, CardView cardView, AppCompatImageView imageView, Toolbar toolbar, TextView titleText, TextView subtitleText, TextView amountText, TextView statusText, TextView dateText, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.cardView = cardView;
        this.imageView = imageView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
    }

    public static WatchoFlexiPacksBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component, which stays null unless one has been set for the
        // app.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WatchoFlexiPacksBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // The cast succeeds only if the layout maps to this binding type; a mismatch throws
        // ClassCastException at inflation.
        return (WatchoFlexiPacksBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_watcho_flexi_packs, null, false, bindingComponent);
    }
}
