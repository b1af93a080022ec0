/*
 * Binds a screen rooted in a LinearLayout and passes its 15 views to HeaderBaseBinding's
 * constructor. The views are a toolbar, eight text views, a progress bar, three buttons and two
 * LinearLayout containers. The constructor finds them in one mapBindings pass and marks the
 * binding dirty. With no variables, executeBindings only clears the flags and hasPendingBindings
 * turns false.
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

public class RmtCustomerStatusBindingImpl extends HeaderBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tvAmount, 2);
        sViewsWithIds.put(R.id.tvTitleOne, 3);
        sViewsWithIds.put(R.id.tvTitleTwo, 4);
        sViewsWithIds.put(R.id.tvTranID, 5);
        sViewsWithIds.put(R.id.tvDate, 6);
        sViewsWithIds.put(R.id.progress, 7);
        sViewsWithIds.put(R.id.btnSubmit, 8);
        sViewsWithIds.put(R.id.dueContainer, 9);
        sViewsWithIds.put(R.id.tvMessage, 10);
        sViewsWithIds.put(R.id.tvDueAmount, 11);
        sViewsWithIds.put(R.id.btnRecharge, 12);
        sViewsWithIds.put(R.id.doneContainer, 13);
        sViewsWithIds.put(R.id.tvDoneMessage, 14);
        sViewsWithIds.put(R.id.btnDone, 15);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public RmtCustomerStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private RmtCustomerStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three AppCompatButtons are passed as slots 15, 12 and 8 (btnDone, btnRecharge,
        // btnSubmit), and the eight text views come in a mixed order. A wrong slot among views of
        // the same type would bind the wrong view with no error.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[15]
                , (androidx.appcompat.widget.AppCompatButton) bindings[12]
                , (androidx.appcompat.widget.AppCompatButton) bindings[8]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.ProgressBar) bindings[7]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                );
        // Slot 0 is the root. Its tag is cleared after mapping, and setRootTag then records this
        // binding on the root view.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 where the other bindings here use 0x1. Only zero versus nonzero
                // matters to hasPendingBindings and executeBindings.
                mDirtyFlags = 0x2L;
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
            // Resets to zero without updating any view, so hasPendingBindings returns false after
            // the first rebind until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
