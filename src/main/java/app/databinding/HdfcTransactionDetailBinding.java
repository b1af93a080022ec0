/*
 * Gives typed access to a transaction detail screen's toolbar and RecyclerView. The static inflate
 * methods build activity_hdfctransaction_detail without a parent or attachment and cast the result
 * to this type. The constructor only forwards the component, root and local field count to
 * ViewDataBinding and keeps the two views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.evrolor.activity.R;

public abstract class HdfcTransactionDetailBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    protected HdfcTransactionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static HdfcTransactionDetailBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component, which stays null unless one has been set for the
        // app.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HdfcTransactionDetailBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        return (HdfcTransactionDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_hdfctransaction_detail, null, false, bindingComponent);
    }
}
