/*
 * Finds the fourteen views of the add-on screen through a static table that maps each id to a
 * slot, and passes them to the abstract binding in the order its constructor declares. The root
 * ConstraintLayout is read from slot 0 into a private field so that its marker tag can be cleared.
 * There are no variables or observed fields. setVariable refuses every id, onFieldChange never
 * asks for a rebind, and executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.evrolor.activity.R;

public class SuperFtaAddonBindingImpl extends SuperFtaAddonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Fourteen id slots, plus root slot 0, make the size 15 passed to mapBindings. A new view
        // needs slot 15 and a size of 16.
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tilVcNumber, 3);
        sViewsWithIds.put(R.id.vcno_et, 4);
        sViewsWithIds.put(R.id.tvVerifyVc, 5);
        sViewsWithIds.put(R.id.spinnerZone, 6);
        sViewsWithIds.put(R.id.addonRv, 7);
        sViewsWithIds.put(R.id.rechargeActionll, 8);
        sViewsWithIds.put(R.id.totalamtll, 9);
        sViewsWithIds.put(R.id.selectedChannel, 10);
        sViewsWithIds.put(R.id.totalamt, 11);
        sViewsWithIds.put(R.id.selectedPack, 12);
        sViewsWithIds.put(R.id.eprs_et, 13);
        sViewsWithIds.put(R.id.btn_submit, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public SuperFtaAddonBindingImpl(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 15, sIncludes, sViewsWithIds));
    }

    private SuperFtaAddonBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Casts follow the base constructor's order, not slot order. addonRv comes first even
        // though its slot is 7, then appBar from slot 1, and so on by id.
        super(_bindingComponent, _root, 0
            , (RecyclerView) _bindings[7]
            , (AppBarLayout) _bindings[1]
            , (Button) _bindings[14]
            , (TextInputEditText) _bindings[13]
            , (LinearLayout) _bindings[8]
            , (TextView) _bindings[10]
            , (TextView) _bindings[12]
            , (Spinner) _bindings[6]
            , (TextInputLayout) _bindings[3]
            , (Toolbar) _bindings[2]
            , (TextView) _bindings[11]
            , (LinearLayout) _bindings[9]
            , (TextView) _bindings[5]
            , (TextInputEditText) _bindings[4]
            );
        this.rootLayout = (ConstraintLayout) _bindings[0];
        // Clears the marker tag mapBindings used to find the root; setRootTag then stores this
        // binding on the root view.
        this.rootLayout.setTag(null);

        setRootTag(_root);
        invalidateAll();
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings resets the
            // flag.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id because the layout declares no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, since 0 was passed as the local field count, so no
        // change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; the reset only ends the pending state reported by
            // hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
}
