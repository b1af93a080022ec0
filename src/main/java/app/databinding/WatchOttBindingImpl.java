/*
 * Binds a layout rooted in a LinearLayout with a title text, two image views and a RecyclerView,
 * and passes the four views to OttChannelBaseBinding's constructor after one mapBindings pass. The
 * constructor then marks the binding dirty. With no variables, executeBindings only clears
 * mDirtyFlags and hasPendingBindings then turns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.evrolor.activity.R;

public class WatchOttBindingImpl extends OttChannelBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.watchobottomsheetttl, 1);
        sViewsWithIds.put(R.id.closeiv, 2);
        sViewsWithIds.put(R.id.ivGoNext, 3);
        sViewsWithIds.put(R.id.ottchannelRv, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public WatchOttBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the four mapped ids plus slot 0 for the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WatchOttBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two ImageViews share a type, so swapping slots 2 (closeiv) and 3 (ivGoNext) would
        // compile and run but hand each view to the other's parameter.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[1]
                );
        // Slot 0 is the root. Its tag is cleared after mapping, and setRootTag stores this binding
        // on it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
