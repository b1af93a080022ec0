/*
 * Implements the stock row binding, which has no bound variables. Six text views are found by id
 * into a seven-slot array, with slot 0 as the ConstraintLayout root, and handed to the base
 * constructor. The dirty mask starts at -1, invalidateAll sets it to 1, and executeBindings clears
 * it while writing nothing. All row content must therefore be set directly on the exposed views,
 * typically each time a row is reused.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemInStockStbBindingImpl extends ItemInStockStbBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers 1 to 6 registered in the static block fix the indices read back in the private
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.tvStbNo, 1);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.tvOrderNo, 2);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.tvTicketNo, 3);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.tvStatus, 4);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.tvAction, 5);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.tvBoxType, 6);
    }

    public ItemInStockStbBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root plus the six id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    private ItemInStockStbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Maps slots to parameters: 5 to tvAction, 6 to tvBoxType, 2 to tvOrderNo, 4 to tvStatus,
        // 1 to tvStbNo and 3 to tvTicketNo. Changing an id's slot means changing its index here
        // too.
        super(bindingComponent, root, 0,
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[1],
                (TextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
