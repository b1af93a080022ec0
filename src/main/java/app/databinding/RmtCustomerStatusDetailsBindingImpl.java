/*
 * Resolves the eight views of the customer-status details layout by id and passes them to
 * RmtCustomerStatusDetailsBinding, using the root itself as one of the fields. Construction runs
 * mapBindings over nine slots, tags the root and requests a first pass, which binds nothing and
 * only clears the dirty flag. No variables or observable fields are handled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import in.evrolor.activity.R;

public class RmtCustomerStatusDetailsBindingImpl extends RmtCustomerStatusDetailsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root has no entry here and stays at slot 0. The start-date row is slot 2 and the
        // end-date row slot 4, with their texts at 3 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.startdatell, 2);
        sViewsWithIds.put(R.id.start_date, 3);
        sViewsWithIds.put(R.id.enddatell, 4);
        sViewsWithIds.put(R.id.end_date, 5);
        sViewsWithIds.put(R.id.relative_layout_spinner, 6);
        sViewsWithIds.put(R.id.cus_status_spinner, 7);
        sViewsWithIds.put(R.id.cusleadrv, 8);
    }

    public RmtCustomerStatusDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RmtCustomerStatusDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Going by slots, startDateLayout receives the root (bindings[0]), filterLayout receives
        // startdatell (bindings[2]) and endDateLayout receives enddatell (bindings[4]).
        super(bindingComponent, root, 0
            , (android.widget.Spinner) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Because startDateLayout holds bindings[0], this clears the root's layout tag before
        // setRootTag attaches the binding to it.
        startDateLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 1 and schedules
        // executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingComponentLayoutId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
