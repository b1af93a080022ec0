/*
 * Connects a VirtualPackActivity to its layout by looking up eleven views by id and storing them
 * in the activity's fields. The submit button also forwards debounced clicks to the activity's
 * onClick. unbind can be called once; it clears those fields and the listener so the views stop
 * referencing the activity.
 */
package in.evrolor.VirtualPack.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.evrolor.activity.R;

public class VirtualPackActivity_ViewBinding implements Unbinder {
    private VirtualPackActivity target;
    /**
     * Held only so unbind can detach the submit listener.
     */
    private View viewBtnSubmit;

    public VirtualPackActivity_ViewBinding(VirtualPackActivity target, View source) {
        this.target = target;

        // The spinners are typed as AppCompatSpinner, so a view of another class under one of
        // these ids makes the lookup throw IllegalStateException.
        target.mSpinnerPackageType = Utils.findRequiredViewAsType(source, R.id.SpinnerPackageType, "field 'mSpinnerPackageType'", AppCompatSpinner.class);
        target.mSpinnerLanguageZone = Utils.findRequiredViewAsType(source, R.id.SpinnerLanguageZone, "field 'mSpinnerLanguageZone'", AppCompatSpinner.class);
        target.mSpinnerState = Utils.findRequiredViewAsType(source, R.id.SpinnerState, "field 'mSpinnerState'", AppCompatSpinner.class);
        target.mSpinnerPackage = Utils.findRequiredViewAsType(source, R.id.SpinnerPackage, "field 'mSpinnerPackage'", AppCompatSpinner.class);
        target.mEdittextPackageName = Utils.findRequiredViewAsType(source, R.id.Edittext_PackageName, "field 'mEdittextPackageName'", EditText.class);
        // Looked up untyped first because the same view feeds both the field and the click
        // binding. The message names both uses for error reporting.
        View view = Utils.findRequiredView(source, R.id.btn_Submit, "field 'mBtnSubmit' and method 'onClick'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_Submit, "field 'mBtnSubmit'", Button.class);
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through, so onClick receives the submit button
                // itself.
                target.onClick(p0);
            }
        });
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mToolbarTitle'", TextView.class);
        target.mNotification = Utils.findRequiredViewAsType(source, R.id.notification, "field 'mNotification'", TextView.class);
        target.mTextviewCurrentBalance = Utils.findRequiredViewAsType(source, R.id.current_balance, "field 'mTextviewCurrentBalance'", TextView.class);
        target.mTextviewCurrentBalanceValue = Utils.findRequiredViewAsType(source, R.id.current_balance_value, "field 'mTextviewCurrentBalanceValue'", TextView.class);
        target.mBtnLogout = Utils.findRequiredViewAsType(source, R.id.btnLogout, "field 'mBtnLogout'", ImageView.class);
    }

    @Override
    public void unbind() {
        VirtualPackActivity target = this.target;
        // Guards against unbinding twice; the local copy lets the fields be cleared after
        // this.target is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSpinnerPackageType = null;
        target.mSpinnerLanguageZone = null;
        target.mSpinnerState = null;
        target.mSpinnerPackage = null;
        target.mEdittextPackageName = null;
        target.mBtnSubmit = null;
        target.mToolbarTitle = null;
        target.mNotification = null;
        target.mTextviewCurrentBalance = null;
        target.mTextviewCurrentBalanceValue = null;
        target.mBtnLogout = null;

        // viewBtnSubmit is non-null here because the constructor either sets it or throws.
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
    }
}
