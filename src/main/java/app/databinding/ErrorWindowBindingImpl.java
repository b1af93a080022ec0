/*
 * Implements the error panel binding, which has no bound variables. It maps the view tree into
 * four slots by view id, keeps the MaterialCardView at slot 0 as its root, and passes the other
 * three views to the base constructor. The dirty mask only records that a pass is due.
 * executeBindings clears the mask without touching any view, so message text and button handling
 * must be set directly on the exposed views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class ErrorWindowBindingImpl extends ErrorWindowBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Stays -1 until the constructor's invalidateAll sets it to 1; any nonzero value reads as
     * pending.
     */
    private long mDirtyFlags = -1;
    private final MaterialCardView rootLayout;

    static {
        sViewsWithIds.put(in.evrolor.activity.R.id.container1, 1);
        sViewsWithIds.put(in.evrolor.activity.R.id.tvErrorMessage, 2);
        sViewsWithIds.put(in.evrolor.activity.R.id.btnCloseErrorWindow, 3);
    }

    public ErrorWindowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root card plus the three id-mapped views numbered 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind; clearing the mask is what makes hasPendingBindings report
            // false afterwards.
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
        // No fields are observed, so no change is ever handled here.
        return false;
    }

    private ErrorWindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (MaterialButton) bindings[3],
                (LinearLayout) bindings[1],
                (TextView) bindings[2]);
        this.rootLayout = (MaterialCardView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
