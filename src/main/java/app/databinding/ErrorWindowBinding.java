/*
 * Holds typed references to an error panel's views: a close button, a container layout and the
 * message text. The constructor passes the component, root and local field count to
 * ViewDataBinding and stores the three views, which a subclass supplies from its mapped view
 * array.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ErrorWindowBinding extends ViewDataBinding {
    public final MaterialButton btnCloseErrorWindow;
    public final LinearLayout container1;
    public final TextView tvErrorMessage;

    protected ErrorWindowBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnCloseErrorWindow, LinearLayout container1, TextView tvErrorMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCloseErrorWindow = btnCloseErrorWindow;
        this.container1 = container1;
        this.tvErrorMessage = tvErrorMessage;
    }
}
