/*
 * Binds a screen rooted in a LinearLayout and passes its 17 views to SuperHotelBinding's
 * constructor. The views are a toolbar, three TextInputEditTexts, a TextInputLayout, a CardView,
 * eight text views, a spinner and two buttons. The constructor finds every id in one mapBindings
 * pass and marks the binding dirty. The layout declares no variables or observed fields, so
 * executeBindings only clears mDirtyFlags.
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

public class TokenEnquiryBindingImpl extends SuperHotelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.enqtoken_et, 2);
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.zinghoteluserdtlll, 4);
        sViewsWithIds.put(R.id.uNametxt, 5);
        sViewsWithIds.put(R.id.uName, 6);
        sViewsWithIds.put(R.id.tilFullAddress, 13);
        sViewsWithIds.put(R.id.mobno, 8);
        sViewsWithIds.put(R.id.mobnotxt, 7);
        sViewsWithIds.put(R.id.pincode, 10);
        sViewsWithIds.put(R.id.pincodetxt, 9);
        sViewsWithIds.put(R.id.noconnectionetxt, 11);
        sViewsWithIds.put(R.id.noconnection, 12);
        sViewsWithIds.put(R.id.spinnerZone, 16);
        sViewsWithIds.put(R.id.vcno_et, 14);
        sViewsWithIds.put(R.id.stb_et, 15);
        sViewsWithIds.put(R.id.btn_submit, 17);
        sViewsWithIds.put(R.id.btn_token_verify, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public TokenEnquiryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the 17 mapped slots plus slot 0 for the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private TokenEnquiryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow SuperHotelBinding's parameter order, not slot order. The 12th argument,
        // slot 13 (tilFullAddress), is the TextInputLayout, and the 16th, slot 14 (vcno_et), is
        // passed after slot 15 (stb_et). Each pair of text views is passed higher slot first, for
        // example 8 then 7.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[17]
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.Spinner) bindings[16]
                , (com.google.android.material.textfield.TextInputEditText) bindings[15]
                , (com.google.android.material.textfield.TextInputLayout) bindings[13]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (com.google.android.material.textfield.TextInputEditText) bindings[14]
                , (androidx.cardview.widget.CardView) bindings[4]
                );
        // Slot 0 is the root. Its tag is cleared once mapping is done, and setRootTag records this
        // binding on it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables, so none is ever set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because zero local fields were registered, so no observable can report a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
