/*
 * Wires an inflated view tree into ActivatedPastBinding. The static map gives each view id a slot,
 * mapBindings fills a seven-slot array from the tree, and the private constructor casts each slot
 * to its field type. The binding has no variables, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.evrolor.activity.R;

public class ActivatedPastBindingImpl extends ActivatedPastBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    // view id -> index in the bindings array
    static {
        viewIdsMap.put(R.id.progress, 1);
        viewIdsMap.put(R.id.activatedInPastRow, 2);
        viewIdsMap.put(R.id.tvLastActivatedTitle, 3);
        viewIdsMap.put(R.id.recyclerView, 4);
        viewIdsMap.put(R.id.tvNoData, 5);
        viewIdsMap.put(R.id.btnContinue, 6);
    }

    private final LinearLayout rootLayout;

    /**
     * Starts non-zero so that hasPendingBindings reports work before the first executeBindings
     * runs.
     */
    private long dirtyFlags = -1L;

    public ActivatedPastBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 7 must be one more than the highest slot in viewIdsMap, or mapBindings has no
        // room for slot 6.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, includes, viewIdsMap));
    }

    private ActivatedPastBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] impl) {
        super(bindingComponent, root, 0,
                (TableRow) impl[2], (AppCompatButton) impl[6],
                (ProgressBar) impl[1], (RecyclerView) impl[4],
                (AppCompatTextView) impl[3], (AppCompatTextView) impl[5]);

        rootLayout = (LinearLayout) impl[0];
        // Clears the layout tag that mapBindings read from the root view.
        rootLayout.setTag(null);

        setRootTag(root);
        // Marks everything dirty and asks for a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound from variables here. The pass only resets the flag so that
            // hasPendingBindings turns false.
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
    protected boolean onFieldChange(int localFieldId, Object variable, int tokenId) {
        // No observable fields are tracked, since localFieldCount is 0, so a change never requests
        // a rebind.
        return false;
    }
}
