/*
 * Concrete binding for the transfer form. mapBindings fills nine slots, with the root LinearLayout
 * in slot 0 and eight id-mapped views in slots 1 to 8, and the constructor hands them to
 * TransferFormBinding in its own parameter order. No field is observed and executeBindings sets
 * nothing, so the dirty flag only tracks whether the requested rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.evrolor.activity.R;

public class TransferFormBindingImpl extends TransferFormBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  // Maps layout view ids to their index in the bindings array
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot order here differs from the superclass's field order; the casts in the constructor must
    // use exactly these indices.
    sViewsWithIds.put(R.ViewIds.hdfctranslick, 1);
    sViewsWithIds.put(R.ViewIds.eprsclick, 2);
    sViewsWithIds.put(R.ViewIds.watchotransttl, 3);
    sViewsWithIds.put(R.ViewIds.startdatell, 4);
    sViewsWithIds.put(R.ViewIds.start_date, 5);
    sViewsWithIds.put(R.ViewIds.enddatell, 6);
    sViewsWithIds.put(R.ViewIds.end_date, 7);
    sViewsWithIds.put(R.ViewIds.mlmtransrv, 8);
  }

  private final LinearLayout rootLayout;

  /**
   * Starts with all bits set, so a rebind counts as pending from the start.
   */
  private long mDirtyFlags = -1L;

  public TransferFormBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));

  }
  private TransferFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example: endDate is the first argument but comes from slot 7, the end_date id, while
    // startDate is sixth and comes from slot 5. Swapping 5 and 7 would still compile and show each
    // date in the other's view.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
        , (android.widget.Button) bindings[2]
        , (android.widget.Button) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's plain tag before setRootTag links the root view to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Once cleared, hasPendingBindings returns false until invalidateAll sets 0x1 again.
      mDirtyFlags = 0;
    }
  }
}
