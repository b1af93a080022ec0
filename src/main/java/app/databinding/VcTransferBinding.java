/*
 * Concrete binding for the transfer layout. A static table maps twenty-one view ids to slots 1–21,
 * and mapBindings scans the inflated hierarchy into a twenty-two-slot array with the root
 * ConstraintLayout at slot 0. The private constructor casts each slot and passes it to the
 * abstract base in its parameter order. The layout binds no variables, so executeBindings,
 * hasPendingBindings and invalidateAll only manage a flag that records a pending rebind, and
 * onFieldChange reports every change as unhandled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class VcTransferBinding extends VcToVcTransferBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout mRoot;
    /**
     * Starts with every bit set, so a rebind is reported as pending from creation until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot numbers follow the order of views in this table, not the base constructor's
        // parameter order; the private constructor translates between the two.
        sViewsWithIds.put(in.evrolor.activity.R.id.toolbar, 1);
        sViewsWithIds.put(in.evrolor.activity.R.id.img, 2);
        sViewsWithIds.put(in.evrolor.activity.R.id.tvTransactionTxt, 3);
        sViewsWithIds.put(in.evrolor.activity.R.id.tvAmount, 4);
        sViewsWithIds.put(in.evrolor.activity.R.id.view1, 5);
        sViewsWithIds.put(in.evrolor.activity.R.id.tvVcNoTxt, 6);
        sViewsWithIds.put(in.evrolor.activity.R.id.tvTitleTwo, 7);
        sViewsWithIds.put(in.evrolor.activity.R.id.tvTransactionIdTxt, 8);
        sViewsWithIds.put(in.evrolor.activity.R.id.tvTranID, 9);
        sViewsWithIds.put(in.evrolor.activity.R.id.view2, 10);
        sViewsWithIds.put(in.evrolor.activity.R.id.tvDate, 11);
        sViewsWithIds.put(in.evrolor.activity.R.id.tilNewVcNo, 12);
        sViewsWithIds.put(in.evrolor.activity.R.id.tietNewVcNo, 13);
        sViewsWithIds.put(in.evrolor.activity.R.id.tilSubscriberName, 14);
        sViewsWithIds.put(in.evrolor.activity.R.id.tietSubscriberName, 15);
        sViewsWithIds.put(in.evrolor.activity.R.id.tilPin, 16);
        sViewsWithIds.put(in.evrolor.activity.R.id.etPin, 17);
        sViewsWithIds.put(in.evrolor.activity.R.id.tilRemarks, 18);
        sViewsWithIds.put(in.evrolor.activity.R.id.tietRemarks, 19);
        sViewsWithIds.put(in.evrolor.activity.R.id.btnValidateVc, 20);
        sViewsWithIds.put(in.evrolor.activity.R.id.btnSubmit, 21);
    }

    public VcTransferBinding(DataBindingComponent component, View view) {
        // Twenty-two covers slot 0 for the root plus slots 1–21; the count must stay above the
        // highest slot in the table.
        this(component, view, ViewDataBinding.mapBindings(component, view, 22, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so zeroing the flags just ends the pending state started
            // by invalidateAll.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks a rebind as pending; bit 1 carries no other meaning here.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    private VcTransferBinding(DataBindingComponent component, View view, Object[] bindingComponent) {
        // Worked mapping: slot 21 (btnSubmit) becomes submitButton, slot 20 validateVcButton, slot
        // 17 (etPin) pinEditText, slot 2 (img) imageView and slot 1 the toolbar. Slots 5 and 10
        // become the two dividers, passed last. A slot whose view type differs from its cast
        // throws ClassCastException during construction.
        super(component, view, 0, (AppCompatButton) bindingComponent[21], (AppCompatButton) bindingComponent[20], (TextInputEditText) bindingComponent[17], (AppCompatImageView) bindingComponent[2], (TextInputEditText) bindingComponent[13], (TextInputEditText) bindingComponent[19], (TextInputEditText) bindingComponent[15], (TextInputLayout) bindingComponent[12], (TextInputLayout) bindingComponent[16], (TextInputLayout) bindingComponent[18], (TextInputLayout) bindingComponent[14], (Toolbar) bindingComponent[1], (AppCompatTextView) bindingComponent[4], (TextView) bindingComponent[11], (AppCompatTextView) bindingComponent[7], (AppCompatTextView) bindingComponent[9], (AppCompatTextView) bindingComponent[8], (AppCompatTextView) bindingComponent[3], (AppCompatTextView) bindingComponent[6], (View) bindingComponent[5], (View) bindingComponent[10]);
        this.mRoot = (ConstraintLayout) bindingComponent[0];
        this.mRoot.setTag(null);
        setRootTag(view);
        // Runs last, after every final field is assigned and the root tag is set, so the rebind it
        // requests sees a fully built binding.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Returning false tells the library that no observed field change needs a rebind; this
        // layout observes no fields.
        return false;
    }
}
