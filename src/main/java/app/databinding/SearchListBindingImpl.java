/*
 * Builds a MelsanoDetailsBinding from an eight-slot view array. Ids map to slots 2 to 7, and
 * mapBindings fills slots 0 and 1 from the tags on the views. The private constructor passes slot
 * 0 and slots 2 to 7 to the superclass and keeps slot 1 as its own rootLayout. It then marks the
 * binding dirty and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.evrolor.activity.R;

/**
 * Fills the fields of MelsanoDetailsBinding from the search list layout. It declares no
 * variables, so binding only clears the dirty flag.
 */
public class SearchListBindingImpl extends MelsanoDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // Maps layout view ids to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 are not listed, so mapBindings has to fill them from the views' binding
        // tags; the highest index is 7, which is why 8 slots are requested.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.etSearch, 3);
        sViewsWithIds.put(R.id.filter, 4);
        sViewsWithIds.put(R.id.tvDetailsNotFound, 5);
        sViewsWithIds.put(R.id.rvDataList, 6);
        sViewsWithIds.put(R.id.shimmerLayout, 7);
    }
    /**
     * Starts with all bits set, so a rebind counts as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public SearchListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SearchListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to the superclass as a LinearLayoutCompat, while slot 1, typed as a plain
        // LinearLayout, is kept here as rootLayout.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the plain tags on linearList and rootLayout before setRootTag links the root view
        // to this binding.
        this.linearList.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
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
        // Nothing is observed, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Example: the constructor leaves the flag at 0x1, so hasPendingBindings is true;
            // after this it is 0 and false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
