/*
 * Fills DcrCodeShareBinding from an inflated activity_dcr_code_share tree. mapBindings puts the
 * root in slot 0 and each id listed in viewIdsMap in its own slot of a six-slot array. The private
 * constructor then casts those slots into the base fields. Dirty state is a single flag that
 * invalidateAll sets and executeBindings clears, and no values are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.evrolor.activity.R;

public class DcrCodeShareBindingImpl extends DcrCodeShareBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    // view id -> index in the bindings array
    static {
        viewIdsMap.put(R.id.toolbar, 1);
        viewIdsMap.put(R.id.tvCodeExpireHint, 2);
        // The view id tvNoDataFound is stored in slot 3, which the constructor passes on as the
        // noDataFound field.
        viewIdsMap.put(R.id.tvNoDataFound, 3);
        viewIdsMap.put(R.id.pullToRefresh, 4);
        viewIdsMap.put(R.id.recyclerView, 5);
    }

    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public DcrCodeShareBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at slot 0 plus the five mapped ids at slots 1 to 5.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, includes, viewIdsMap));
    }

    private DcrCodeShareBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] impl) {
        // Arguments follow the base constructor's order, not slot order. pullToRefresh comes from
        // slot 4 but is the first view argument.
        super(bindingComponent, root, 0,
                (SwipeRefreshLayout) impl[4], (RecyclerView) impl[5],
                (Toolbar) impl[1], (TextView) impl[2], (TextView) impl[3]);

        rootLayout = (LinearLayout) impl[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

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
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted without storing anything, since executeBindings
        // binds no values.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int tokenId) {
        // No observed fields exist, so this never asks for a rebind.
        return false;
    }
}
