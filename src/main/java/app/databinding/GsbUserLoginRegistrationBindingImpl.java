/*
 * Implements the login and registration binding, which has no bound variables. Six views are found
 * by id into a seven-slot array whose slot 0 is the RelativeLayout root, and they are passed to
 * the base constructor. The dirty mask only tracks whether a pass is due. executeBindings clears
 * it without touching the views, so all content and listeners go directly on the exposed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.evrolor.activity.R;

public class GsbUserLoginRegistrationBindingImpl extends GsbUserLoginRegistrationBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Stays -1, meaning pending, until the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.ViewIds.login_layout, 1);
        // These slot numbers decide the array indices the private constructor reads; for example,
        // submit_login at slot 2 becomes submitLogin.
        GsbUserLoginRegistrationBindingImpl.sViewsWithIds.put(R.ViewIds.submit_login, 2);
        GsbUserLoginRegistrationBindingImpl.sViewsWithIds.put(R.ViewIds.registration_layout, 3);
        GsbUserLoginRegistrationBindingImpl.sViewsWithIds.put(R.ViewIds.sign_up_layout, 4);
        GsbUserLoginRegistrationBindingImpl.sViewsWithIds.put(R.ViewIds.account_text, 5);
        GsbUserLoginRegistrationBindingImpl.sViewsWithIds.put(R.ViewIds.signUp_text, 6);
    }

    public GsbUserLoginRegistrationBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // 7 slots: the root plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, GsbUserLoginRegistrationBindingImpl.sIncludes, GsbUserLoginRegistrationBindingImpl.sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Calls the inherited requestRebind, which schedules executeBindings; that pass only
        // clears the mask.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    private GsbUserLoginRegistrationBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The array order differs from the parameter order: slot 5 fills accountText, slot 1 fills
        // loginLayout and slot 2 fills submitLogin, matching the ids registered in the static
        // block.
        super(bindingComponent, view, 0, (TextView)array[5], (LinearLayout)array[1], (LinearLayout)array[3], (LinearLayout)array[4], (TextView)array[6], (AppCompatButton)array[2]);
        (this.rootLayout = (RelativeLayout)array[0]).setTag((Object)null);
        // Attaches this binding to the root view so it can later be found from that view.
        setRootTag(view);
        this.invalidateAll();
    }
}
