package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout whose only view is the root FrameLayout. There is no ids map and no
 * variables, so nothing beyond the root is ever bound.
 */
public class FrameBinding2 extends FrameBinding {

    private static final ViewDataBinding.i_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1, with every bit set, so u() reports pending work until l() first clears it.
     */
    private long dirtyFlags = -1;

    public FrameBinding2(androidx.databinding.f_2 bindingComponent, View root) {
        // A count of 1 covers only index 0, the root that is cast to FrameLayout below.
        this(bindingComponent, root, ViewDataBinding.A(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FrameBinding2(androidx.databinding.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
        );
        this.frameLayout.setTag(null);
        K(root);
        w();
    }

    @Override
    protected void l() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean u() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void w() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        G();
    }

    @Override
    protected boolean B(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
