/*
 * Builds the concrete binding for the in-stock layout. The library locates four views: the
 * ConstraintLayout root in slot 0 and the three id-mapped views in slots 1 to 3. The private
 * constructor then hands slots 1 to 3 to the parent constructor. The layout binds no variables, so
 * the dirty flag only tracks whether a first executeBindings() pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.evrolor.activity.R;

public class InStockStbBindingImpl extends InStockStbBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each value is a slot index into the array returned by mapBindings, and the private
     * constructor's casts must use the same numbers; for example, rvInStockStb is slot 2 and is
     * cast to RecyclerView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.ViewIds.edtSearch, 1);
        sViewsWithIds.put(R.ViewIds.rvInStockStb, 2);
        sViewsWithIds.put(R.ViewIds.tvNoRecordFound, 3);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public InStockStbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));

    }

    private InStockStbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatEditText) bindings[1]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[3]

        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // mapBindings has already used the binding tags to find the views, so the root's tag is
        // cleared, and setRootTag() then records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Returns true until executeBindings() has run, since dirtyFlags starts at -1 and invalidateAll() sets it to 1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
