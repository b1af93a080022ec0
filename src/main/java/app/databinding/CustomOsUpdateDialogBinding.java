/*
 * Exposes the two buttons, their container and the message text of the OS-update dialog layout,
 * and inflates that layout into a binding for a dialog to show. The constructor stores views that
 * a subclass has already located. inflate goes through the default binding component and returns
 * the cast result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import in.evrolor.activity.R;

public abstract class CustomOsUpdateDialogBinding extends ViewDataBinding {
    public final AppCompatButton btnContinue;
    public final AppCompatButton btnViewMore;
    public final LinearLayout updateButtonLayout;
    public final AppCompatTextView updateMessageText;

    protected CustomOsUpdateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnContinue
        , AppCompatButton btnViewMore
        , LinearLayout updateButtonLayout
        , AppCompatTextView updateMessageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
                this.btnContinue = btnContinue;
        this.btnViewMore = btnViewMore;
        this.updateButtonLayout = updateButtonLayout;
        this.updateMessageText = updateMessageText;
    }

    /**
     * No parent is given and attach is false, so the caller attaches getRoot() itself.
     */
    public static CustomOsUpdateDialogBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Kept for callers that supply their own component; because it is deprecated, new code should
     * go through inflate.
     */
    @Deprecated
    public static CustomOsUpdateDialogBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        return (CustomOsUpdateDialogBinding)inflateInternal(inflater, R.layout.custom_os_update_dailog, null, false, component);
    }

}
