/*
 * Base binding for a reason-picker list item. It keeps final references to a card, three text
 * views and a spinner, plus two bindable variables, a presenter and a reason id, that a subclass
 * fills through its setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.EarnMoreViewModel;

public abstract class AbstractReasonItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView backgroundCard;
    @NonNull
    public final TextView mobileNumberText;
    @NonNull
    public final Spinner reasonSpinner;
    @NonNull
    public final TextView spinnerLabel;
    /**
     * Both bindable variables start null because the constructor never assigns them; only a
     * subclass's setters give them values.
     */
    @Bindable
    protected EarnMoreViewModel presenter;
    @Bindable
    protected Integer reasonId;
    @NonNull
    public final TextView userNameText;

    /**
     * The views are passed positionally, and four of them are TextViews. A subclass that swaps two
     * of them still compiles but binds the wrong fields.
     */
    protected AbstractReasonItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView backgroundCard, TextView mobileNumberText, Spinner reasonSpinner, TextView spinnerLabel, TextView userNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundCard = backgroundCard;
        this.mobileNumberText = mobileNumberText;
        this.reasonSpinner = reasonSpinner;
        this.spinnerLabel = spinnerLabel;
        this.userNameText = userNameText;
    }
}
