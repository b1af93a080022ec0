/*
 * Binds an offer card and routes its taps to a view model. Two variables, ids 7 and 3, arrive
 * through setVariable and are stored in base-class fields; each setter marks a dirty bit, notifies
 * observers and requests a rebind. A PositionClickListener built in the constructor calls back
 * onItemClick, which reads the stored position and view model and forwards the position to
 * setProgress. executeBindings attaches that listener to the card only when a full invalidation is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.EarnMoreViewModel;
import ui.click.PositionClickListener;

public class OfferCardBinding extends CardItemBinding2 implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 is the reason id, bit 2 the presenter and bit 4 a full invalidation. The initial -1
     * sets all of them until the first executeBindings.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mRoot;
    /**
     * Built once in the constructor, with this binding as callback and id 1, and reused on every
     * full rebind; onItemClick ignores the id it receives.
     */
    private final View.OnClickListener mOnClickListener;

    static {
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.offer_text_view, 2);
    }

    public OfferCardBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Id 7 is the reason id and id 3 the presenter; any other id returns false so the caller
        // knows this layout has no such variable. For example, setVariable(3, vm) stores vm as
        // viewModel and returns true.
        if (7 == variableId) {
            setReasonId((Integer) value);
        } else if (3 != variableId) {
            return false;
        } else {
            setPresenter((EarnMoreViewModel) value);
        }
        return true;
    }

    public void setPresenter(@Nullable EarnMoreViewModel earnMoreViewModel) {
        this.viewModel = earnMoreViewModel;
        synchronized (this) {
            // Only bit 2 is set. executeBindings acts on bit 4 alone, so this rebind changes no
            // view.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setReasonId(@Nullable Integer num) {
        // Stored in the base-class field position, which onItemClick reads on each tap.
        this.position = num;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int i, View view) {
        // Both fields are copied to locals first, so the null check and the call use the same view
        // model even if a setter runs in between.
        Integer num = this.position;
        EarnMoreViewModel earnMoreViewModel = this.viewModel;
        // obj is 1 only when a view model is set; with none, the tap does nothing. num may still
        // be null and is passed as is.
        Object obj = earnMoreViewModel != null ? 1 : null;
        if (obj != null) {
            earnMoreViewModel.setProgress(num);
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            // The flags are read and cleared under the lock, so a setter running concurrently
            // either lands in this pass or leaves its bit for the next one.
            this.mDirtyFlags = 0;
        }
        // the click listener is only attached on a full invalidation
        if ((j & 4) != 0) {
            this.cardView.setOnClickListener(this.mOnClickListener);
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
            // Bit 4 is the only bit executeBindings tests, so this call is what gets the click
            // listener attached.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    private OfferCardBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 2 comes from the offer text id mapped above. Slot 1, the card, has no entry in that
        // table, and its tag is cleared next.
        super(component, view, 0, (CardView) bindings[1], (TextView) bindings[2]);
        this.cardView.setTag(null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(view);
        // The listener must exist before invalidateAll, whose rebind attaches it to the card.
        this.mOnClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
