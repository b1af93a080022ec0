/*
 * Binds a penalty status layout that has no data variables. The public constructor lets
 * mapBindings fill an 11-slot array, and the private constructor casts ten slots into the
 * superclass's parameter order. invalidateAll, hasPendingBindings and executeBindings share
 * dirtyFlags under the object's lock. Since nothing is observed or bound, the flag only records
 * whether the first pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class PenaltyStatusBinding extends WarrantyServiceBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Id-to-slot table. Slots 1 to 10 hold views, and slot 0 is the root layout.
        VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.toolbar, 1);
        VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.refrelll, 2);
        VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.headerll, 3);
        VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.level, 4);
        VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.inslogin, 5);
        VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.pass, 6);
        VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.fail, 7);
        VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.pending, 8);
        VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.penaltyamt, 9);
        VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.refrelrv, 10);
    }

    private final LinearLayout rootLayout;

    /**
     * -1 sets every bit, so hasPendingBindings() returns true from creation until executeBindings() resets the flags to 0.
     */
    private long dirtyFlags = -1L;

    public PenaltyStatusBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        // 11 = the root plus ten id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS));
    }

    private PenaltyStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is set by the superclass parameters. Slot 7 (fail) comes first and slot 1
        // (toolbar) last; seven of the ten arguments are TextView, so moving a slot number here
        // compiles but binds the wrong view.
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (LinearLayoutCompat) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (LinearLayoutCompat) bindings[2]
                , (RecyclerView) bindings[10]
                , (Toolbar) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root tag after mapping. setRootTag records this binding on the root.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings() true until executeBindings writes 0.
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
        // Always false, because there are zero local fields and no observed object.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist, so clearing the flag is the whole binding pass.
            this.dirtyFlags = 0;
        }
    }
}
