/*
 * Binds a channel-list layout whose root is a CardView and which has no data variables.
 * mapBindings fills a five-slot array, and the private constructor casts slots 1 to 4 and passes
 * them to the superclass in its parameter order. The flag methods then track only whether the
 * first binding pass has run, since executeBindings just clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class OttChannelBinding extends ActionListBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Slots 1 to 4 map view ids for mapBindings. The CardView root takes slot 0 and is not
        // listed.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.closeiv, 1);
        VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.watchobottomsheetttl, 2);
        VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.actionNext, 3);
        VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.ottchannelRv, 4);
    }

    private final CardView rootCard;

    private long dirtyFlags = -1L;

    public OttChannelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 = the root plus four id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private OttChannelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (actionNext) goes first as the AppCompatButton and slot 1 (closeiv) second as the
        // AppCompatImageView. The argument order follows the superclass parameters, not the slot
        // numbers.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[3]
                , (AppCompatImageView) bindings[1]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[2]
        );
        this.rootCard = (CardView) bindings[0];
        // Clears the CardView root's tag after mapping. setRootTag then records this binding on
        // the root view.
        this.rootCard.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock so that hasPendingBindings() and executeBindings() see a consistent value.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero from construction (-1, then 1 after invalidateAll) until executeBindings
            // runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because there are zero local fields and no object is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist, so resetting the flag is the entire binding pass.
            this.dirtyFlags = 0;
        }
    }
}
