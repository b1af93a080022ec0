/*
 * Finds the OS-update dialog's views in the inflated tree and hands them to
 * CustomOsUpdateDialogBinding, keeping the CardView root privately. After construction the binding
 * is marked dirty and a rebind is requested, but no data is bound, so each rebind only resets the
 * dirty flags. setVariable accepts any id without storing it, and no field changes are observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import in.evrolor.activity.R;

public class CustomOsUpdateDialogBindingImpl extends CustomOsUpdateDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order here, after slot 0 for the root: updateMsg becomes
        // bindings[1] and is passed last to the superclass as updateMessageText, while btnContinue
        // at bindings[4] is passed first.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.updateMsg, 1);
        sViewsWithIds.put(R.id.ly_update_btn, 2);
        sViewsWithIds.put(R.id.btnViewMore, 3);
        sViewsWithIds.put(R.id.btnContinue, 4);
    }
    // views
    private final androidx.cardview.widget.CardView mboundView0;

    public CustomOsUpdateDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots cover the root plus the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CustomOsUpdateDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The root is taken from slot 0 rather than from root directly; the CardView cast throws
        // ClassCastException if the layout's top view changes type.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the mDirtyFlags initializer, which sets every bit, and narrows the flags to 1
        // before requesting the first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingComponentLayoutId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
