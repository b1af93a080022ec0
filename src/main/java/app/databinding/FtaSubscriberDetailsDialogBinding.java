/*
 * Holds the views of the fta_subscriber_details_dialog layout, two buttons and four value text
 * views, as public final fields. A subclass passes the located views to the protected constructor.
 * inflate supplies the default binding component to inflateWithComponent, which inflates with no
 * parent and leaves attaching the root to the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.evrolor.activity.R;

public abstract class FtaSubscriberDetailsDialogBinding extends ViewDataBinding {

    public final Button cancelBtn;
    public final TextView nameValue;
    public final Button rechargeBtn;
    public final TextView rechrageValue;
    public final TextView smsidValue;
    public final TextView vcValue;

    /**
     * Arguments are stored in the order the fields are declared. The two Buttons and the four
     * TextViews would each swap silently if a subclass passed them out of order.
     */
    protected FtaSubscriberDetailsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cancelBtn, TextView nameValue, Button rechargeBtn, TextView rechrageValue, TextView smsidValue, TextView vcValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelBtn = cancelBtn;
        this.nameValue = nameValue;
        this.rechargeBtn = rechargeBtn;
        this.rechrageValue = rechrageValue;
        this.smsidValue = smsidValue;
        this.vcValue = vcValue;
    }

    @NonNull
    public static FtaSubscriberDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FtaSubscriberDetailsDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false means the dialog root is created unattached and without parent
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fta_subscriber_details_dialog, null, false, component);
    }
}
