/*
 * Holds the views of a search screen: a card with a text field and a search icon, and a progress
 * area with a bar and a message. Unlike the other inflate methods in this package, this one takes
 * a parent and an attach flag, so a fragment can inflate into its container. The constructor only
 * stores views that a subclass has resolved from the tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import in.evrolor.activity.R;

public abstract class FragmentWatchoSearchBinding extends ViewDataBinding {
    public final AppCompatImageView searchButton;
    public final CardView searchBoxCard;
    public final EditText rmnEditText;
    public final LinearLayout progressContainer;
    public final ProgressBar progressIndicator;
    public final AppCompatTextView progressText;

    protected FragmentWatchoSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView searchButton
        , CardView searchBoxCard
        , EditText rmnEditText
        , LinearLayout progressContainer
        , ProgressBar progressIndicator
        , AppCompatTextView progressText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
                this.searchButton = searchButton;
        this.searchBoxCard = searchBoxCard;
        this.rmnEditText = rmnEditText;
        this.progressContainer = progressContainer;
        this.progressIndicator = progressIndicator;
        this.progressText = progressText;
    }

    /**
     * From a fragment's onCreateView, pass the container with attachToRoot false. The parent then
     * supplies layout params, and the fragment manager does the attaching.
     */
    public static FragmentWatchoSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static FragmentWatchoSearchBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // root and attachToRoot are forwarded unchanged; with attachToRoot true the inflated view
        // is added to root.
        return (FragmentWatchoSearchBinding)inflateInternal(inflater, R.layout.fragment_watcho_search, root, attachToRoot, component);
    }

}
