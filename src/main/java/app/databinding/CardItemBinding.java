/*
 * Holds typed references to a card layout's views: the card, its content layout, an icon and four
 * text views. The constructor passes the component, root and local field count to ViewDataBinding
 * and stores each view. The parameter order differs from the field order, so callers must pass the
 * primary, secondary, amount and description texts first, then the card, the layout and the icon.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {
    public final CardView cardView;
    public final LinearLayout contentLayout;
    public final TextView amountText;
    public final TextView descriptionText;
    public final ImageView iconImage;
    public final TextView primaryText;
    public final TextView secondaryText;

    protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView primaryText, TextView secondaryText, TextView amountText, TextView descriptionText, CardView cardView, LinearLayout contentLayout, ImageView iconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.amountText = amountText;
        this.descriptionText = descriptionText;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
    }
}
