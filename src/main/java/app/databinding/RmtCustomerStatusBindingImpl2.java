/*
 * Maps sixteen views onto the fields of RmtCustomerStatusBinding: a toolbar, a Button, a TextView,
 * a Spinner inside a RelativeLayout, five TextInputEditText fields each with a TextInputLayout,
 * and an AppCompatButton. The root, cast to LinearLayoutCompat, is handed to the superclass
 * instead of being kept here. After construction a rebind is requested, but no data is bound, so
 * executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import in.evrolor.activity.R;

public class RmtCustomerStatusBindingImpl2 extends RmtCustomerStatusBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 16, with each input layout placed just before its edit text: 6 then
        // 7, 8 then 9, 10 then 11, 12 then 13, 14 then 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.cusleadstatus, 2);
        sViewsWithIds.put(R.id.rmtdealertxt, 3);
        sViewsWithIds.put(R.id.relative_layout_spinner, 4);
        sViewsWithIds.put(R.id.rmtdealersp, 5);
        sViewsWithIds.put(R.id.cut_name_input_layout, 6);
        sViewsWithIds.put(R.id.cusnameet, 7);
        sViewsWithIds.put(R.id.mob_input_layout, 8);
        sViewsWithIds.put(R.id.mobnumet, 9);
        sViewsWithIds.put(R.id.pincode_input_layout, 10);
        sViewsWithIds.put(R.id.pincodeet, 11);
        sViewsWithIds.put(R.id.status_input_layout, 12);
        sViewsWithIds.put(R.id.panelbrandnameet, 13);
        sViewsWithIds.put(R.id.remarks_input_layout, 14);
        sViewsWithIds.put(R.id.remarkset, 15);
        sViewsWithIds.put(R.id.btn_submit, 16);
    }

    public RmtCustomerStatusBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seventeen slots: the root at 0 plus sixteen ids. Mapping a new id to slot 17 would need
        // this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private RmtCustomerStatusBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. btn_submit from
        // bindings[16] comes first, the root from bindings[0] fifth and the toolbar from
        // bindings[1] last.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (android.widget.Button) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Clears the tag of the inherited inputContainer view, and setRootTag then stores this
        // binding on root.
        inputContainer.setTag(null);
        setRootTag(root);
        // Narrows the all-ones starting flags to 1 and schedules the first pass.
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
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingComponentLayoutId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
