package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the DST card. It holds views only and declares no bindable variables.
 */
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
     * The parameter order is date, date title, name, phone, card layout, follow-up layout, icon.
     * This differs from the field order, and subclasses must pass views in this order.
     */
    protected AbstractDstCardBinding(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3, TextView textView4, LinearLayout linearLayout, LinearLayout linearLayout2, ImageView imageView) {
        super(obj, view, i);
        this.dstDateText = textView;
        this.dstDateTtlText = textView2;
        this.dstNameText = textView3;
        this.dstPhoneText = textView4;
        this.dstCardLayout = linearLayout;
        this.dstFollowUpLayout = linearLayout2;
        this.phoneClickIcon = imageView;
    }
}
