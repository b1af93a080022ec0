/*
 * Writes a DcrCodeModel's code and user name into two text views of a card item. setModel stores
 * the model, raises dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 instead.
 * executeBindings takes a snapshot of the flags, clears them, and writes both texts if either bit
 * is set. The two date views are only located here and never written.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import in.evrolor.activity.R;
import in.evrolor.models.dcrVerificationCode.DcrCodeModel;

public class DcrCodeItemBindingImpl extends DcrCodeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only these two views are found by id. Slots 0, 1 and 2 are filled from the layout's
        // binding tags, which gives the size 5 passed to mapBindings.
        sViewsWithIds.put(R.id.tvGeneratedOn, 3);
        sViewsWithIds.put(R.id.tvValidUpTo, 4);
    }
    // views
    @NonNull
    private final MaterialCardView rootCard;

    public DcrCodeItemBindingImpl(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 5, sIncludes, sViewsWithIds));
    }

    private DcrCodeItemBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // generatedOnText and validUpToText take slots 3 and 4 from the table above, even though
        // the field names differ from the ids.
        super(_bindingComponent, _root, 0
            , (AppCompatTextView) _bindings[2]
            , (AppCompatTextView) _bindings[1]
            , (AppCompatTextView) _bindings[3]
            , (AppCompatTextView) _bindings[4]
            );
        // Clears the marker tags used to locate these views, and then the root's, once they are
        // held in fields.
        this.codeText.setTag(null);
        this.userNameText.setTag(null);
        this.rootCard = (MaterialCardView) _bindings[0];
        this.rootCard.setTag(null);

        setRootTag(_root);
        invalidateAll();
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the only variable id accepted, the same id that setModel announces. Any other id
        // returns false to tell the caller nothing was set.
        if (4 == variableId) {
            setModel((DcrCodeModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable DcrCodeModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies any registered property callbacks of id 4, then schedules the rebind that will
        // show the new model.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and then zeroed under the lock. If setModel arrives after this
            // point, it sets a fresh bit and triggers another pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DcrCodeModel model = this.model;
        java.lang.String modelUserName = null;
        java.lang.String modelCode = null;

        // Mask 0x3 covers both bits: flags are 0x2 after invalidateAll and 0x1 after setModel, and
        // either value gives a nonzero result. A null model leaves both strings null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.userName
                    modelUserName = model.getUserName();
                    // read model.code
                    modelCode = model.getCode();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, and a
            // null value clears the view.
            TextViewBindingAdapter.setText(this.codeText, modelCode);
            TextViewBindingAdapter.setText(this.userNameText, modelUserName);
        }
    }
}
