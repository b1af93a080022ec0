/*
 * Binds the follow-ups layout, which has no data variables. The public constructor lets
 * mapBindings fill a 13-slot array from the root's views, and the private constructor casts each
 * slot and passes it to the superclass in that class's parameter order. After construction,
 * invalidateAll, hasPendingBindings and executeBindings share dirtyFlags under the object's lock.
 * The only binding work is clearing that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FollowupsBinding extends FollowupsBaseBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Id-to-slot table for mapBindings. Slots 1 to 12 each hold one view, and slot 0 is
        // reserved for the root layout.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.toolbar, 1);
        VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.add, 2);
        VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.dstregistrationClick, 3);
        VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.followupsClick, 4);
        VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.followupcounttxt, 5);
        VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.dateselectll, 6);
        VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.startdatetxt, 7);
        VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.startdateiv, 8);
        VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.enddatetxt, 9);
        VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.enddateiv, 10);
        VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.dstlistrv, 11);
        VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.nodatatxt, 12);
    }

    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public FollowupsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 = the root in slot 0 plus the twelve id slots. This number must grow if another view
        // id is added to the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEWS_WITH_IDS));
    }

    private FollowupsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass: slot 2 (add) is first as the add icon, slot
        // 11 (dstlistrv) is passed as the RecyclerView, and slot 1 (toolbar) is last. A changed
        // slot number in the table must be changed here too, or the cast fails or the wrong view
        // lands in a field.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[6]
                , (RecyclerView) bindings[11]
                , (Button) bindings[3]
                , (ImageView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[5]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[12]
                , (ImageView) bindings[8]
                , (TextView) bindings[7]
                , (Toolbar) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Runs last, so every field is set before a rebind is requested.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps the binding pending until executeBindings writes 0.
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
        // Always false, because there are zero local fields and nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The only work is clearing the flag, which makes hasPendingBindings() return false until
        // the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
