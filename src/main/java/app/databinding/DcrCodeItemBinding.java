/*
 * Exposes the four text views of the dcr_code_item layout, together with the DcrCodeModel a
 * subclass binds into them. setModel is abstract, so the subclass decides how the model is stored
 * and when a rebind is scheduled. Unlike a parent-less inflate, inflate here lets the caller pass
 * a parent and choose whether to attach to it, and it supplies the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.evrolor.activity.R;
import in.evrolor.models.dcrVerificationCode.DcrCodeModel;

public abstract class DcrCodeItemBinding extends ViewDataBinding {

    public final AppCompatTextView  codeText;
    public final AppCompatTextView  userNameText;
    public final AppCompatTextView  generatedOnText;
    public final AppCompatTextView  validUpToText;
    /**
     * Protected, so the binding subclass reads it when writing views; outside callers replace it
     * through setModel.
     */
    protected DcrCodeModel  model;

    protected DcrCodeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView codeText, AppCompatTextView userNameText, AppCompatTextView generatedOnText, AppCompatTextView validUpToText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeText = codeText;
        this.userNameText = userNameText;
        this.generatedOnText = generatedOnText;
        this.validUpToText = validUpToText;
    }

    public abstract void setModel(@Nullable DcrCodeModel model);

    @NonNull
    public static DcrCodeItemBinding inflate(@NonNull LayoutInflater inflater,  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DcrCodeItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dcr_code_item, root, attachToRoot, component);
    }
}
