/*
 * Binds a coordinator-rooted layout whose ten child views are all found by view id, with no
 * includes, no variables and no observed fields. The constructor maps the slots, passes the ten
 * views to the superclass in the order it expects, and then invalidates once. executeBindings only
 * clears the single dirty bit and updates no view, so the binding gives typed access to views and
 * nothing more.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.evrolor.activity.R;

public class CustomerDetailsBindingImpl extends WatchoFlexiPacksBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.containerHeader, 2);
        viewIdMap.put(R.id.tvName, 3);
        viewIdMap.put(R.id.tvRMN, 4);
        viewIdMap.put(R.id.imgBrand, 5);
        viewIdMap.put(R.id.tvBrand, 6);
        viewIdMap.put(R.id.tvLabelVc, 7);
        viewIdMap.put(R.id.tvVCNo, 8);
        viewIdMap.put(R.id.tvJourney, 9);
        viewIdMap.put(R.id.commonFragmentContainer, 10);
    }
    // views
    @NonNull
    private final CoordinatorLayout coordinatorRoot;

    public CustomerDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus the ten views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIdMap));
    }
    private CustomerDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[10]
            , (CardView) bindings[2]
            , (AppCompatImageView) bindings[5]
            , (Toolbar) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            );
        // The root is cast to CoordinatorLayout, so a layout with a different top element makes
        // construction fail with ClassCastException.
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x1, so hasPendingBindings reports true until the
        // first executeBindings.
        invalidateAll();
    }
private long dirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate; clearing the mask is the whole pass.
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
