/*
 * Gives typed access to the views of one item layout: a check image, title, price and amount
 * texts, an already-subscribed text, a transaction id text and a details action. The inflate
 * methods build the item through the data binding library. A generated subclass hands the found
 * views to the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.evrolor.activity.R;

public abstract class DthAddonItemBinding extends ViewDataBinding {

    public final AppCompatTextView actionPackDetails;
    public final ImageView checkBox;
    public final AppCompatTextView alreadySubscribedText;
    public final AppCompatTextView amountActualText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView tranIdText;

    /**
     * The seven views are stored as given, after localFieldCount is passed to ViewDataBinding.
     */
    protected DthAddonItemBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView actionPackDetails,
            ImageView checkBox, AppCompatTextView alreadySubscribedText,
            AppCompatTextView amountActualText, AppCompatTextView priceText,
            AppCompatTextView titleText,
            AppCompatTextView tranIdText) {
        super(bindingComponent, root, localFieldCount);

        this.actionPackDetails = actionPackDetails;
        this.checkBox = checkBox;
        this.alreadySubscribedText = alreadySubscribedText;
        this.amountActualText = amountActualText;
        this.priceText = priceText;
        this.titleText = titleText;
        this.tranIdText = tranIdText;
    }

    /**
     * With attachToRoot true, the item is added to root at once. With false, root only supplies
     * layout parameters, and the caller attaches the returned view.
     */
    public static DthAddonItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result of inflateInternal. The cast holds only while item_watcho_dthaddon_new is a
     * data binding layout that generates this class.
     */
    @Deprecated
    public static DthAddonItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot,
            Object component) {
        return (DthAddonItemBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_watcho_dthaddon_new, root, attachToRoot, component);
    }
}
