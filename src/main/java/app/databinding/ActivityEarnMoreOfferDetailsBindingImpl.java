/*
 * Locates the views of the offer details layout by id and hands them to the abstract binding's
 * constructor, then keeps the binding's dirty state. The static table maps each view id to a slot
 * in the array that mapBindings fills. The private constructor reads those slots back in the order
 * the base constructor declares. The layout has no variables and no observed fields, so
 * executeBindings only clears the dirty flag and leaves every view untouched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.evrolor.activity.R;

public class ActivityEarnMoreOfferDetailsBindingImpl extends ActivityEarnMoreOfferDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number must be unique and below the size passed to mapBindings: 16 covers
        // slots 0 to 15. Slot 0 is read back below as the root LinearLayout, so it stays out of
        // this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.no_data_text_view, 2);
        sViewsWithIds.put(R.id.root_view, 3);
        sViewsWithIds.put(R.id.offer_name_layout, 4);
        sViewsWithIds.put(R.id.offer_name_label, 5);
        sViewsWithIds.put(R.id.offer_name_text_view, 6);
        sViewsWithIds.put(R.id.eligibility_layout, 7);
        sViewsWithIds.put(R.id.eligibility_label, 8);
        sViewsWithIds.put(R.id.eligibility_value, 9);
        sViewsWithIds.put(R.id.offer_desc_layout, 10);
        sViewsWithIds.put(R.id.offer_desc_label, 11);
        sViewsWithIds.put(R.id.offer_desc_text_view, 12);
        sViewsWithIds.put(R.id.offer_doc_text_view, 13);
        sViewsWithIds.put(R.id.offer_details_recycler_view, 14);
        sViewsWithIds.put(R.id.submit_button, 15);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityEarnMoreOfferDetailsBindingImpl(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityEarnMoreOfferDetailsBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Each cast reads the slot recorded for that view's id. For example, eligibilityLabel
        // comes from slot 8 because eligibility_label was put at 8. A wrong slot holding a
        // different type throws ClassCastException here, while one holding the same type binds the
        // wrong view without any error.
        super(_bindingComponent, _root, 0
            , (TextView) _bindings[8]
            , (RelativeLayout) _bindings[7]
            , (TextView) _bindings[9]
            , (TextView) _bindings[2]
            , (TextView) _bindings[11]
            , (RelativeLayout) _bindings[10]
            , (TextView) _bindings[12]
            , (RecyclerView) _bindings[14]
            , (TextView) _bindings[13]
            , (TextView) _bindings[5]
            , (RelativeLayout) _bindings[4]
            , (TextView) _bindings[6]
            , (NestedScrollView) _bindings[3]
            , (Button) _bindings[15]
            , (Toolbar) _bindings[1]
            );
        this.rootLayout = (LinearLayout) _bindings[0];
        // Drops the marker tag mapBindings used to find the root; setRootTag then records this
        // binding on the root view.
        this.rootLayout.setTag(null);

        setRootTag(_root);
        // Sets the dirty flag and asks the base class to schedule the first binding pass.
        invalidateAll();
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Any nonzero value makes hasPendingBindings report pending
            // work until executeBindings resets the flag to 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // The reset happens under the same lock used by invalidateAll, so a flag write never
            // interleaves with it.
            mDirtyFlags = 0;
        }
    }
}
