/*
 * Concrete binding for an OTP verification screen. A static table maps eleven view ids to slots
 * 1–11, mapBindings fills a twelve-slot array with the root ConstraintLayout at slot 0, and the
 * constructor passes the views, reordered, to the superclass. No variables or observable fields
 * are bound, so executeBindings only clears the dirty flags and onFieldChange ignores every
 * change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.aabhasjindal.otptextview.OtpTextView;

public class OtpVerifyBinding extends OtpVerificationBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with all bits set, so a pending rebind is reported from creation; invalidateAll later
     * narrows this to bit 2.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.image, 1);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.txt_otp_msg, 2);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.otp_view, 3);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.timerll, 4);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.timertxt, 5);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.regenerateotptxt, 6);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.progress_layout, 7);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.progress_bar, 8);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.progress_text, 9);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.resendotp, 10);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.verifyotp, 11);
    }

    public OtpVerifyBinding(DataBindingComponent component, View view) {
        // Twelve slots: the root plus the eleven ids in the static table.
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
            // Bit 2 only marks that a rebind is pending; no code tests for it individually.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and stores nothing. Callers setting any variable are told it
        // succeeded, and the layout is unchanged.
        boolean variableSet = true;
        return variableSet;
    }

    private OtpVerifyBinding(DataBindingComponent component, View view, Object[] bindingComponent) {
        // Maps slots onto the superclass parameter order. For example, slot 3 (the OTP entry view)
        // goes second, slot 8 (the progress bar) third and slot 11 (the verify button) last. Each
        // cast throws ClassCastException if the view at that slot has a different type.
        super(component, view, 0, (ImageView) bindingComponent[1], (OtpTextView) bindingComponent[3], (ProgressBar) bindingComponent[8], (RelativeLayout) bindingComponent[7], (TextView) bindingComponent[9], (TextView) bindingComponent[6], (TextView) bindingComponent[10], (RelativeLayout) bindingComponent[4], (TextView) bindingComponent[5], (TextView) bindingComponent[2], (Button) bindingComponent[11]);
        this.mboundView0 = (ConstraintLayout) bindingComponent[0];
        // The root's tag is cleared and this binding registered on the view before the first
        // rebind is requested.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
