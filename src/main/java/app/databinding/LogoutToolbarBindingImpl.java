/*
 * Maps a layout with a toolbar, a title, a logout image and a frame container into the
 * MlmDashboardBinding fields. mapBindings fills a five-slot array, with the LinearLayout root at
 * slot 0 and the four listed ids at slots 1 to 4. The private constructor casts them in the
 * parent's argument order. The dirty flag only tracks whether a rebind is pending, since no values
 * are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.evrolor.activity.R;

public class LogoutToolbarBindingImpl extends MlmDashboardBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    // view id -> index in the bindings array
    static {
        viewIdsMap.put(R.id.toolbar, 1);
        viewIdsMap.put(R.id.title, 2);
        viewIdsMap.put(R.id.btnLogout, 3);
        viewIdsMap.put(R.id.container_place_holder_mlm, 4);
    }

    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public LogoutToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 5 is the root slot plus ids 1 to 4.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, includes, viewIdsMap));
    }

    private LogoutToolbarBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] impl) {
        // btnLogout at slot 3 is cast to ImageView, and container_place_holder_mlm at slot 4 is
        // cast to FrameLayout. Each cast throws ClassCastException if the layout declares a
        // different view type for that id.
        super(bindingComponent, root, 0,
                (ImageView) impl[3], (FrameLayout) impl[4], (TextView) impl[2],
                (Toolbar) impl[1]);

        rootLayout = (LinearLayout) impl[0];
        // Clears the root's layout tag once the root is held in rootLayout.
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
            // Any non-zero value marks the binding dirty, and executeBindings resets it to 0.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int tokenId) {
        return false;
    }
}
