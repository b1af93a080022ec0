/*
 * Resolves a CardView holding four TextViews and a ChipGroup, and passes them up with the card
 * root as the first view argument. Construction maps five ids to slots 1 to 5, tags the root and
 * requests a first pass, which only resets the dirty flag. Field changes are never observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import in.evrolor.activity.R;

/**
 * Connects the card layout ids below to the fields of MelsanoDetailsCardBinding. No variables are
 * declared.
 */
public class SerialOfferBindingImpl extends MelsanoDetailsCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // tvSerial and tvSerialText take slots 1 and 2, tvOffer and tvOfferText take 3 and 4, and
        // chipGroup takes 5. The super call reorders them to root, chip group, the two offer
        // texts, then the two serial texts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSerial, 1);
        sViewsWithIds.put(R.id.tvSerialText, 2);
        sViewsWithIds.put(R.id.tvOffer, 3);
        sViewsWithIds.put(R.id.tvOfferText, 4);
        sViewsWithIds.put(R.id.chipGroup, 5);
    }

    public SerialOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots cover the card root at 0 and the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SerialOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.google.android.material.chip.ChipGroup) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // detailsCard is declared in the superclass; its tag is cleared before setRootTag stores
        // this binding on root.
        detailsCard.setTag(null);
        setRootTag(root);
        // Sets the flags to 1, so hasPendingBindings reports true until the scheduled
        // executeBindings zeroes them.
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
