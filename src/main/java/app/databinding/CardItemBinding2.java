/*
 * Holds a card view and a label view, plus a position and an EarnMoreViewModel that subclasses can
 * read. No inflate method or setter for those two values is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.EarnMoreViewModel;

public abstract class CardItemBinding2 extends ViewDataBinding {

    public final CardView cardView;
    public final TextView label;
    protected Integer position;
    protected EarnMoreViewModel viewModel;

    protected CardItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.label = label;
    }
}
