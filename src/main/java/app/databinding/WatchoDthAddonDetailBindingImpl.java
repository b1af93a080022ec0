/*
 * Implements the add-on detail binding, which has no bound variables. Twenty views are found by id
 * into a 21-slot array, with slot 0 as the LinearLayoutCompat root, and passed to the base
 * constructor in its alphabetical parameter order. Because no expressions are bound,
 * executeBindings only clears the dirty mask, so text, visibility and click handling must be set
 * directly on the exposed views. The constructor ends with invalidateAll, so one pass that changes
 * nothing is always scheduled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public class WatchoDthAddonDetailBindingImpl extends WatchoDthAddonDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Some ids differ from the fields they feed: tvAmounActual fills tvAmountActual,
     * packDiscription fills packDescription, cardMessageView fills cardMessage and etOTP fills
     * etOtp. A layout rename must follow the id, not the field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Stays -1 until invalidateAll sets it to 1; any nonzero value means a pass is pending.
     */
    private long mDirtyFlags = -1;
    private final LinearLayoutCompat rootLayout;

    static {
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.toolbar, 1);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.tvAlreadySubscribed, 2);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.tvTitle, 3);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.tvAmounActual, 4);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.packDiscription, 5);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.progressOffer, 6);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.tvOffer, 7);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.progressSheet, 8);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.cardMessageView, 9);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.tvMessage, 10);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.walletOptions, 11);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.etPin, 12);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.withDishWallet, 13);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.otpLayout, 14);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.containerOTP, 15);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.etOTP, 16);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.actionValidate, 17);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.actionResend, 18);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.tvResendEnabledIn, 19);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.progressWalletPay, 20);
    }

    public WatchoDthAddonDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 21 slots: the root at 0 plus ids 1 to 20.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the mask is the whole pass, and afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // No fields are observed, so nothing inside this binding ever triggers a rebind on its
        // own.
        return false;
    }

    private WatchoDthAddonDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index follows the slot table: for example, actionResend reads slot 18,
        // actionValidate slot 17 and toolbar slot 1. A new view needs a slot here, in the static
        // block and a larger count in mapBindings.
        super(bindingComponent, root, 0,
                (AppCompatButton) bindings[18],
                (AppCompatButton) bindings[17],
                (CardView) bindings[9],
                (LinearLayout) bindings[15],
                (EditText) bindings[16],
                (TextInputEditText) bindings[12],
                (CardView) bindings[14],
                (AppCompatTextView) bindings[5],
                (ProgressBar) bindings[6],
                (ProgressBar) bindings[8],
                (ProgressBar) bindings[20],
                (Toolbar) bindings[1],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[7],
                (TextView) bindings[19],
                (AppCompatTextView) bindings[3],
                (CardView) bindings[11],
                (AppCompatButton) bindings[13]);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
