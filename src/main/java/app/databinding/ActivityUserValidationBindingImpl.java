/*
 * Finds the user validation layout's views through a static table that maps each id to a slot,
 * then passes them to the abstract binding in constructor order. The root ConstraintLayout comes
 * from slot 0 and is stored in the inherited rootLayout field rather than in a field of its own.
 * There are no variables or observed fields, so the dirty flag only tracks whether a rebind was
 * requested, and executeBindings just resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import in.evrolor.activity.R;

public class ActivityUserValidationBindingImpl extends ActivityUserValidationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8, plus the root in slot 0, give the size 9 passed to mapBindings below. A
        // new view needs slot 9 and a size of 10.
        sViewsWithIds.put(R.id.ToolbarHeader, 1);
        sViewsWithIds.put(R.id.btnLogout, 2);
        sViewsWithIds.put(R.id.toolbarTitle, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.appUpdate, 5);
        sViewsWithIds.put(R.id.text, 6);
        sViewsWithIds.put(R.id.btnOk, 7);
        sViewsWithIds.put(R.id.btnSkip, 8);
    }

    public ActivityUserValidationBindingImpl(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityUserValidationBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Arguments follow the base constructor's order, not slot order. appUpdate reads slot 5
        // and btnLogout reads slot 2 because those are the slots recorded for their ids.
        super(_bindingComponent, _root, 0
            , (Toolbar) _bindings[1]
            , (LottieAnimationView) _bindings[5]
            , (ImageView) _bindings[2]
            , (Button) _bindings[7]
            , (Button) _bindings[8]
            , (ConstraintLayout) _bindings[0]
            , (TextView) _bindings[6]
            , (TextView) _bindings[3]
            , (TextView) _bindings[4]
            );
        // rootLayout was already assigned by the super call, so its marker tag can be cleared here
        // without reading slot 0 again.
        this.rootLayout.setTag(null);

        setRootTag(_root);
        invalidateAll();
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings sets the flag
            // back to 0.
            mDirtyFlags = 0x1L;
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
