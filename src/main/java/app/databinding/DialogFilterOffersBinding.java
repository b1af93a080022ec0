/*
 * Holds the views of the dialog_filter_offers layout as public final fields: two
 * AutoCompleteTextViews, two TextInputLayouts, a button, an image view and a title. The protected
 * constructor stores views a subclass has already located. inflate hands the default binding
 * component to inflateWithComponent, which inflates the layout without a parent and returns a
 * binding whose root is not attached anywhere.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import in.evrolor.activity.R;

public abstract class DialogFilterOffersBinding extends ViewDataBinding {

    public final AutoCompleteTextView autoTxtPack;
    public final AutoCompleteTextView autocompleteTextView;
    public final Button btnApply;
    public final ImageView ivCrossChooseOffer;
    public final TextInputLayout textInputChannel;
    public final TextInputLayout textInputPack;
    public final TextView titleChooseOffer;

    /**
     * Each argument goes into the field of the same name. A subclass must pass the two
     * AutoCompleteTextViews and the two TextInputLayouts in this order, or they would be swapped
     * without any compile error.
     */
    protected DialogFilterOffersBinding(Object _bindingComponent, View _root, int _localFieldCount, AutoCompleteTextView autoTxtPack, AutoCompleteTextView autocompleteTextView, Button btnApply, ImageView ivCrossChooseOffer, TextInputLayout textInputChannel, TextInputLayout textInputPack, TextView titleChooseOffer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoTxtPack = autoTxtPack;
        this.autocompleteTextView = autocompleteTextView;
        this.btnApply = btnApply;
        this.ivCrossChooseOffer = ivCrossChooseOffer;
        this.textInputChannel = textInputChannel;
        this.textInputPack = textInputPack;
        this.titleChooseOffer = titleChooseOffer;
    }

    @NonNull
    public static DialogFilterOffersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogFilterOffersBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the caller must itself place getRoot() in whatever shows this content.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_filter_offers, null, false, component);
    }
}
