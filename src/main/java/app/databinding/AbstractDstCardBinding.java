/*
 * Holds direct references to the seven views of a contact card layout, so callers can reach them
 * without looking them up. A concrete subclass locates the views and passes them up through the
 * constructor. Every field is final, so the set of views is fixed for the life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractDstCardBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout dstCardLayout;
    @NonNull
    public final TextView dstDateText;
    @NonNull
    public final TextView dstDateTtlText;
    @NonNull
    public final TextView dstNameText;
    @NonNull
    public final TextView dstPhoneText;
    @NonNull
    public final LinearLayout dstFollowUpLayout;
    @NonNull
    public final ImageView phoneClickIcon;

    /**
     * Views arrive in a parameter order that differs from the field declaration order, and each is
     * stored by name. A subclass must pass them in exactly this order.
     */
    protected AbstractDstCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dstDateText, TextView dstDateTtlText, TextView dstNameText, TextView dstPhoneText, LinearLayout dstCardLayout, LinearLayout dstFollowUpLayout, ImageView phoneClickIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dstDateText = dstDateText;
        this.dstDateTtlText = dstDateTtlText;
        this.dstNameText = dstNameText;
        this.dstPhoneText = dstPhoneText;
        this.dstCardLayout = dstCardLayout;
        this.dstFollowUpLayout = dstFollowUpLayout;
        this.phoneClickIcon = phoneClickIcon;
    }
}
