/*
 * Binds one reason-picker item. A static table maps five view ids to slots 1–5, mapBindings fills
 * a six-slot array with the root RelativeLayout at slot 0, and the views go to the abstract base.
 * setVariable routes id 7 to the reason id and id 3 to the presenter. The setters only store the
 * values, and executeBindings reads neither of them; it just clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.EarnMoreViewModel;

public class ReasonSpinnerBinding extends AbstractReasonItemBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mRoot;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.background_view, 1);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.user_name_text_view, 2);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.mobile_number_text_view, 3);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.spinner_label, 4);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.reason_spinner, 5);
    }

    public ReasonSpinnerBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean z = true;
        // For example, setVariable(7, 2) stores 2 as reasonId and returns true, while
        // setVariable(5, x) returns false and changes nothing. A value of the wrong type throws
        // ClassCastException at the cast.
        if (7 == variableId) {
            setReasonId((Integer) value);
        } else if (3 != variableId) {
            z = false;
        } else {
            setPresenter((EarnMoreViewModel) value);
        }
        return z;
    }

    public void setPresenter(@Nullable EarnMoreViewModel earnMoreViewModel) {
        // Sets no dirty bit, sends no notification and requests no rebind, so hasPendingBindings
        // and the views are unaffected.
        this.presenter = earnMoreViewModel;
    }

    public void setReasonId(@Nullable Integer num) {
        // Like setPresenter, this only stores the value, with no flag or notification.
        this.reasonId = num;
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
            // Bit 4 is set, but no code tests individual bits; any non-zero value marks a rebind
            // as pending.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    private ReasonSpinnerBinding(DataBindingComponent component, View view, Object[] bindingComponent) {
        // Slot 1 (the background) becomes the card, slot 3 the mobile number, slot 5 the spinner,
        // slot 4 its label and slot 2 the user name, matching the base constructor order.
        super(component, view, 0, (CardView) bindingComponent[1], (TextView) bindingComponent[3], (Spinner) bindingComponent[5], (TextView) bindingComponent[4], (TextView) bindingComponent[2]);
        this.mRoot = (RelativeLayout) bindingComponent[0];
        this.mRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
