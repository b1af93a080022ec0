/*
 * Binds a layout of nine views to the fields of MlmLoyaltyChartBinding without any binding
 * expressions. mapBindings puts the tagged root LinearLayout in slot 0 and the id-mapped Toolbar,
 * two LinearLayoutCompat rows, four TextViews and RecyclerView in slots 1–8. The constructor
 * passes slots 1–8 to the parent and keeps slot 0 privately. The dirty flag only records whether a
 * pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RefreshListBindingImpl extends MlmLoyaltyChartBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(in.evrolor.activity.R.id.toolbar, 1);
        sViewsWithIds.put(in.evrolor.activity.R.id.refrelll, 2);
        sViewsWithIds.put(in.evrolor.activity.R.id.headerll, 3);
        sViewsWithIds.put(in.evrolor.activity.R.id.level, 4);
        sViewsWithIds.put(in.evrolor.activity.R.id.inslogin, 5);
        sViewsWithIds.put(in.evrolor.activity.R.id.count, 6);
        sViewsWithIds.put(in.evrolor.activity.R.id.amteprs, 7);
        sViewsWithIds.put(in.evrolor.activity.R.id.refrelrv, 8);
    }
    private final android.widget.LinearLayout rootLayout;

    public RefreshListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RefreshListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's constructor parameters: slot 7 comes first and slot 1, the
        // Toolbar, comes last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root is found by tag, so it is the only tag cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts at -1, is set to 0x1 by the constructor's invalidateAll, and is set to 0 by each
     * executeBindings, which updates no view.
     */
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldCount is 0, so no observable field is registered and this never triggers a
        // rebind.
        return false;
    }

}
