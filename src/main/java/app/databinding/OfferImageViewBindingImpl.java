/*
 * Creates the concrete binding for the offer image layout. The library gathers four views: a
 * LinearLayoutCompat root in slot 0 and the toolbar, image and share button in slots 1 to 3. The
 * private constructor casts them and passes them to the parent. No variables or observed fields
 * exist, so the only state is a dirty flag that invalidateAll() raises and executeBindings()
 * clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import in.evrolor.activity.R;

public class OfferImageViewBindingImpl extends OfferImageViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.ViewIds.toolbar, 1);
        sViewsWithIds.put(R.ViewIds.imageView, 2);
        sViewsWithIds.put(R.ViewIds.actionShare, 3);
    }

    private final LinearLayoutCompat rootLayout;
    private long dirtyFlags = -1;

    public OfferImageViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three ids registered in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));

    }

    private OfferImageViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes its views in the order actionShare, imageView, toolbar, the reverse of
        // their slot numbers, so the indices read 3, 2, 1.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[3]
                , (AppCompatImageView) bindings[2]
                , (Toolbar) bindings[1]

        );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // The root's binding tag is no longer needed after mapping, so it is cleared before
        // setRootTag() attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * With no variables, executeBindings() has nothing to write; it only clears the flags.
     */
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

    /**
     * Sets the single dirty bit, which executeBindings() clears without touching any view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the library that no observed field change calls for a rebind.
        return false;
    }
}
