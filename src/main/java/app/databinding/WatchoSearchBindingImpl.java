/*
 * Resolves twenty-one views of a registration layout by id and passes them to
 * WatchoRegistrationBinding, keeping the CoordinatorLayout root here. The views are four buttons,
 * five LinearLayouts, three EditTexts, a RadioGroup with two RadioButtons, four TextViews, and a
 * ProgressBar with its AppCompatTextView. The constructor fills twenty-two slots in one tree walk,
 * tags the root and requests a first pass. No data is bound, so every pass only clears the dirty
 * flag, and no field changes are observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import in.evrolor.activity.R;

public class WatchoSearchBindingImpl extends WatchoRegistrationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow this list, so radioSex is bindings[10] and its two buttons are 11 and 12.
        // The superclass receives the buttons before the group, even though the group has the
        // lower slot. A new id would take slot 22 and need the count passed to mapBindings raised.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerValidate, 1);
        sViewsWithIds.put(R.id.tvDescriptionMessageValidate, 2);
        sViewsWithIds.put(R.id.actionRequestOtp, 3);
        sViewsWithIds.put(R.id.tvInfo, 4);
        sViewsWithIds.put(R.id.containerPreRegistration, 5);
        sViewsWithIds.put(R.id.tvDescriptionMessageRegistration, 6);
        sViewsWithIds.put(R.id.containerSubForm, 7);
        sViewsWithIds.put(R.id.etName, 8);
        sViewsWithIds.put(R.id.etDOB, 9);
        sViewsWithIds.put(R.id.radioSex, 10);
        sViewsWithIds.put(R.id.radioMale, 11);
        sViewsWithIds.put(R.id.radioFemale, 12);
        sViewsWithIds.put(R.id.actionRegister, 13);
        sViewsWithIds.put(R.id.containerOTP, 14);
        sViewsWithIds.put(R.id.etOTP, 15);
        sViewsWithIds.put(R.id.actionValidate, 16);
        sViewsWithIds.put(R.id.actionResend, 17);
        sViewsWithIds.put(R.id.tvResendEnabledIn, 18);
        sViewsWithIds.put(R.id.progressContainer, 19);
        sViewsWithIds.put(R.id.progressIndicator, 20);
        sViewsWithIds.put(R.id.progressText, 21);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public WatchoSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twenty-two slots: the root plus ids numbered 1 to 21. The count must exceed the highest
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private WatchoSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the superclass's parameter order. The four buttons come first (slots 13,
        // 3, 16, 17), then containers 5, 14, 7 and 1, so actionRegister at slot 13 is the first
        // view argument.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ProgressBar) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            );
        // The root is read from slot 0 and cast to CoordinatorLayout; it is not passed to the
        // superclass.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the all-ones field initializer, sets the flags to 1 and schedules
        // executeBindings.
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
