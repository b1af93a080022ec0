/*
 * Concrete binding for the contact card layout. A static table maps seven view ids to slots 1–7,
 * and the constructor has the library scan the inflated hierarchy into an eight-slot array with
 * the root at slot 0. The views are then handed to the abstract base. The layout binds no
 * variables, so the dirty-flag methods only track whether a rebind is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DstCardBinding extends AbstractDstCardBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mRoot;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Slot numbers here are indices into the array built by mapBindings; changing one means
        // changing the matching cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.dstcard, 1);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.dstName, 2);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.phoneclick, 3);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.dstPhone, 4);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.dstfollowupdatell, 5);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.dstDateTTL, 6);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.dstDate, 7);
    }

    public DstCardBinding(DataBindingComponent component, View view) {
        // The count of 8 covers the root at slot 0 plus the seven mapped ids.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so executing bindings just clears the flags. After this,
            // hasPendingBindings returns false until invalidateAll sets a bit again.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    private DstCardBinding(DataBindingComponent component, View view, Object[] bindingComponent) {
        // Reorders slots into the base constructor's parameter order. For example, slot 7 (the
        // date id) becomes dstDateText and slot 1 (the card id) becomes dstCardLayout.
        super(component, view, 0, (TextView) bindingComponent[7], (TextView) bindingComponent[6], (TextView) bindingComponent[2], (TextView) bindingComponent[4], (LinearLayout) bindingComponent[1], (LinearLayout) bindingComponent[5], (ImageView) bindingComponent[3]);
        this.mRoot = (LinearLayout) bindingComponent[0];
        this.mRoot.setTag(null);
        // Records this binding on the root view so it can later be found from that view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
