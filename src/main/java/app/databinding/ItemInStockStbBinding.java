/*
 * Holds typed references to one row of an in-stock list: the six text views tvStbNo, tvOrderNo,
 * tvTicketNo, tvStatus, tvBoxType and tvAction. Unlike the screen-level bindings, its inflate
 * methods take a parent and an attach flag, so a row can be built inside a list container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.evrolor.activity.R;

public abstract class ItemInStockStbBinding extends ViewDataBinding {
    public final TextView tvAction;
    public final TextView tvBoxType;
    public final TextView tvOrderNo;
    public final TextView tvStatus;
    public final TextView tvStbNo;
    public final TextView tvTicketNo;

    protected ItemInStockStbBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAction, TextView tvBoxType, TextView tvOrderNo, TextView tvStatus, TextView tvStbNo, TextView tvTicketNo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAction = tvAction;
        this.tvBoxType = tvBoxType;
        this.tvOrderNo = tvOrderNo;
        this.tvStatus = tvStatus;
        this.tvStbNo = tvStbNo;
        this.tvTicketNo = tvTicketNo;
    }

    public static ItemInStockStbBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root supplies only layout params and the row is returned
        // unattached. An adapter that adds rows itself needs this.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemInStockStbBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast succeeds only if item_in_stock_stb maps to this binding type. Otherwise a
        // ClassCastException is thrown.
        return (ItemInStockStbBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_in_stock_stb, root, attachToRoot, bindingComponent);
    }
}
