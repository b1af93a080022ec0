/*
 * Binds a list layout that has no data variables. The constructor finds six views under the root,
 * passes five of them to the superclass and marks the binding dirty. invalidateAll,
 * hasPendingBindings and executeBindings share dirtyFlags under the object's lock. There are no
 * expressions to evaluate, so executing bindings only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ActivatedListBinding extends TableListBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 belongs to the
     * root and is not listed here.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.progress, 1);
        VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.activatedInPastRow, 2);
        VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.tvLastActivatedTitle, 3);
        VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.recyclerView, 4);
        VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.tvNoData, 5);
    }

    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public ActivatedListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is the array length: the root in slot 0 plus the id slots 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivatedListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Passes 0 local fields because nothing in the layout is observed. It then reorders the
        // slots into the superclass's parameter order; for example, slot 2 (activatedInPastRow)
        // goes first as the TableRow.
        super(bindingComponent, root, 0
                , (TableRow) bindings[2]
                , (ProgressBar) bindings[1]
                , (RecyclerView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root layout's tag once mapping is done. setRootTag then records this binding
        // on the root view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings() true until executeBindings() writes 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false. With zero local fields there is no observed object, so no change ever
        // marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets dirtyFlags to 0, which is what turns hasPendingBindings() false. No view is
        // written, because the layout binds no expressions.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
