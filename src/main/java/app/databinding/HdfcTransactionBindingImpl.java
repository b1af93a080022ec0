/*
 * Binds a LinearLayout-rooted screen that holds a toolbar and a list view, both found by id. It
 * has no variables or observed fields, so its bind cycle only sets and clears a single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.evrolor.activity.R;

public class HdfcTransactionBindingImpl extends HdfcTransactionDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.hdfctransrv, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public HdfcTransactionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, the toolbar in slot 1 and the list in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }
    private HdfcTransactionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView is passed before the Toolbar, following the superclass order, which is
        // the reverse of the slot numbers.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (Toolbar) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with 0x1 pending, so the first scheduled pass runs and clears it.
        invalidateAll();
    }
private long dirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
