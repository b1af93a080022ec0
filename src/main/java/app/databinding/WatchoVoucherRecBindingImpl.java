/*
 * Builds the concrete binding for the voucher recharge layout. The library locates fourteen views:
 * a LinearLayout root in slot 0 and thirteen id-mapped views in slots 1 to 13. The private
 * constructor casts them into the parent's fields. The layout binds no variables, so
 * executeBindings() writes nothing, and the single dirty bit only tells hasPendingBindings()
 * whether a pass is still owed after invalidateAll().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.evrolor.activity.R;

public class WatchoVoucherRecBindingImpl extends WatchoVoucherRecBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each value is the slot that the constructor's cast for that field must read; for example,
     * txtamt is slot 9 and is cast to TextInputEditText.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.ViewIds.toolbar, 1);
        sViewsWithIds.put(R.ViewIds.mainll, 2);
        sViewsWithIds.put(R.ViewIds.vouchertxt, 3);
        sViewsWithIds.put(R.ViewIds.verifyvoucher, 4);
        sViewsWithIds.put(R.ViewIds.voucherverifybtn, 5);
        sViewsWithIds.put(R.ViewIds.watchoamtll, 6);
        sViewsWithIds.put(R.ViewIds.amountll, 7);
        sViewsWithIds.put(R.ViewIds.amountTxtinputLayout2, 8);
        sViewsWithIds.put(R.ViewIds.txtamt, 9);
        sViewsWithIds.put(R.ViewIds.eprsll, 10);
        sViewsWithIds.put(R.ViewIds.eprsTxtinputLayout, 11);
        sViewsWithIds.put(R.ViewIds.eprstxt, 12);
        sViewsWithIds.put(R.ViewIds.actionRecharge, 13);
    }

    private final LinearLayout rootLayout;
    /**
     * -1 keeps hasPendingBindings() true until the first executeBindings() pass sets it to 0.
     */
    private long dirtyFlags = -1;

    public WatchoVoucherRecBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: the root plus the thirteen ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));

    }

    private WatchoVoucherRecBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so the slot indices jump: actionRecharge
        // comes first with slot 13, and toolbar comes eighth with slot 1.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[13]
                , (TextInputLayout) bindings[8]
                , (LinearLayout) bindings[7]
                , (TextInputLayout) bindings[11]
                , (LinearLayout) bindings[10]
                , (TextInputEditText) bindings[12]
                , (LinearLayout) bindings[2]
                , (Toolbar) bindings[1]
                , (TextInputEditText) bindings[9]
                , (ImageView) bindings[4]
                , (EditText) bindings[3]
                , (AppCompatButton) bindings[5]
                , (RelativeLayout) bindings[6]

        );
        this.rootLayout = (LinearLayout) bindings[0];
        // mapBindings has already found every view, so the root's binding tag is cleared, and
        // setRootTag() then ties this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Raises the dirty bit and schedules the first pass, which only clears it again.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change ever triggers a rebind here.
        return false;
    }
}
