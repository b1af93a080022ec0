/*
 * Locates the six views of the subscriber details dialog through a static table that maps each id
 * to a slot, and passes them to the abstract binding. The root LinearLayout is read from slot 0
 * into a private field so that its marker tag can be cleared. There are no variables or observed
 * fields, so the dirty flag only records that a rebind was requested, and executeBindings resets
 * it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.evrolor.activity.R;

public class FtaSubscriberDetailsDialogBindingImpl extends FtaSubscriberDetailsDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Six id slots, plus root slot 0, give the array size 7 passed to mapBindings. A seventh
        // view would need slot 7 and a size of 8.
        sViewsWithIds.put(R.id.name_value, 1);
        sViewsWithIds.put(R.id.vc_value, 2);
        sViewsWithIds.put(R.id.smsid_value, 3);
        sViewsWithIds.put(R.id.rechrage_value, 4);
        sViewsWithIds.put(R.id.rechargeBtn, 5);
        sViewsWithIds.put(R.id.cancelBtn, 6);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public FtaSubscriberDetailsDialogBindingImpl(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 7, sIncludes, sViewsWithIds));
    }

    private FtaSubscriberDetailsDialogBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // cancelBtn comes first in the base constructor but lives in slot 6, so argument order and
        // slot order differ and must be matched by id.
        super(_bindingComponent, _root, 0
            , (Button) _bindings[6]
            , (TextView) _bindings[1]
            , (Button) _bindings[5]
            , (TextView) _bindings[4]
            , (TextView) _bindings[3]
            , (TextView) _bindings[2]
            );
        this.rootLayout = (LinearLayout) _bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(_root);
        invalidateAll();
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report pending work until the reset in
            // executeBindings.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and value and keeps neither, so no variable reaches the views
        // through this method.
        boolean variableSet = true;
        return variableSet;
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
}
