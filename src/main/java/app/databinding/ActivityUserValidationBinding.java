/*
 * Exposes the views of the activity_user_validation layout as public final fields, and inflates
 * that layout through the data binding base class. The protected constructor receives views a
 * subclass has already located and stores them. inflate supplies the default binding component and
 * delegates to inflateWithComponent. That method inflates with no parent, so the caller must
 * attach getRoot() itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import in.evrolor.activity.R;

public abstract class ActivityUserValidationBinding extends ViewDataBinding {

    public final Toolbar ToolbarHeader;
    public final LottieAnimationView appUpdate;
    public final ImageView btnLogout;
    public final Button btnOk;
    public final Button btnSkip;
    public final ConstraintLayout rootLayout;
    public final TextView text;
    public final TextView toolbarTitle;
    public final TextView tvTitle;

    /**
     * The parameter order decides which view lands in which field. Two Buttons and three TextViews
     * sit side by side here, so passing them out of order would compile and bind the wrong views.
     * ToolbarHeader keeps its capitalised name as the public field.
     */
    protected ActivityUserValidationBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar ToolbarHeader, LottieAnimationView appUpdate, ImageView btnLogout, Button btnOk, Button btnSkip, ConstraintLayout rootLayout, TextView text, TextView toolbarTitle, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ToolbarHeader = ToolbarHeader;
        this.appUpdate = appUpdate;
        this.btnLogout = btnLogout;
        this.btnOk = btnOk;
        this.btnSkip = btnSkip;
        this.rootLayout = rootLayout;
        this.text = text;
        this.toolbarTitle = toolbarTitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityUserValidationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUserValidationBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null component is accepted and forwarded as is; with no parent, the returned root is
        // unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_validation, null, false, component);
    }
}
