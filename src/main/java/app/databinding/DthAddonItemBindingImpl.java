/*
 * Binds an item_watcho_dthaddon_new view tree to DthAddonItemBinding. The root, a CardView, sits
 * in slot 0 of the array from mapBindings, and the seven listed ids sit in slots 1 to 7. The
 * constructor casts those slots into the base fields in the base constructor's parameter order. No
 * variables are bound, and the dirty flag only records that a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.evrolor.activity.R;

public class DthAddonItemBindingImpl extends DthAddonItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    // view id -> index in the bindings array
    static {
        viewIdsMap.put(R.id.checkBox, 1);
        viewIdsMap.put(R.id.tvTitle, 2);
        viewIdsMap.put(R.id.tvAmountActual, 3);
        viewIdsMap.put(R.id.tvAlreadySubscribed, 4);
        viewIdsMap.put(R.id.tvPrice, 5);
        viewIdsMap.put(R.id.tvTranID, 6);
        viewIdsMap.put(R.id.actionPackDetails, 7);
    }

    private final CardView rootCard;

    private long dirtyFlags = -1L;

    public DthAddonItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots cover the root plus the seven mapped ids.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 8, includes, viewIdsMap));
    }

    private DthAddonItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] impl) {
        // Slot order and parameter order differ. For example, tvTitle is slot 2 but goes to
        // titleText, the sixth view argument, while actionPackDetails at slot 7 comes first.
        super(bindingComponent, root, 0,
                (AppCompatTextView) impl[7], (ImageView) impl[1],
                (AppCompatTextView) impl[4], (AppCompatTextView) impl[3],
                (AppCompatTextView) impl[5],
                (AppCompatTextView) impl[2], (AppCompatTextView) impl[6]);

        rootCard = (CardView) impl[0];
        // Clears the layout tag the root carried for mapping.
        rootCard.setTag(null);

        setRootTag(root);
        // Called last, so the rebind is scheduled only after all fields and the root tag are set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int tokenId) {
        return false;
    }
}
