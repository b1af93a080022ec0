/*
 * Concrete binding for a filter dialog with a close icon, a title, two text-input fields with
 * autocomplete entries and a submit button. A static table assigns the seven view ids to slots
 * 1–7, and mapBindings fills an eight-slot array with the root ConstraintLayout at slot 0. The
 * constructor passes the views to the superclass in its parameter order. Nothing is bound, so the
 * dirty flags only record whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public class TvSerialFilterBinding extends DialogFilterOffersBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root of the layout; it is used only in the constructor, where its tag is cleared.
     */
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.ivClose, 1);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.tvFilterTitle, 2);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.tilTvSerial, 3);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.actTvSerial, 4);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.tilOffer, 5);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.actTvOfferName, 6);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.btnSubmit, 7);
    }

    public TvSerialFilterBinding(DataBindingComponent component, View view) {
        // Eight slots: the root at slot 0 plus the seven ids mapped above.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing to zero makes hasPendingBindings return false until invalidateAll runs
            // again.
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    private TvSerialFilterBinding(DataBindingComponent component, View view, Object[] bindingComponent) {
        // The order is the offer autocomplete (slot 6), serial autocomplete (slot 4), submit
        // button (7), close icon (1), offer input layout (5), serial input layout (3), then the
        // title (2). Swapping the two autocomplete slots, or the two layout slots, would compile
        // and bind the wrong fields.
        super(component, view, 0, (AutoCompleteTextView) bindingComponent[6], (AutoCompleteTextView) bindingComponent[4], (Button) bindingComponent[7], (ImageView) bindingComponent[1], (TextInputLayout) bindingComponent[5], (TextInputLayout) bindingComponent[3], (TextView) bindingComponent[2]);
        this.mboundView0 = (ConstraintLayout) bindingComponent[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
