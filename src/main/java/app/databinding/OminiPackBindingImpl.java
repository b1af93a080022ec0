/*
 * Builds the concrete binding for the omini pack layout in three steps. mapBindings collects the
 * views into a twelve-slot array, and the private constructor hands them to OminiPackBinding in
 * its parameter order. A single dirty bit then tracks whether a rebind is pending. No observable
 * field is watched and executeBindings sets no view, so a rebind only clears that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.evrolor.activity.R;

public class OminiPackBindingImpl extends OminiPackBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  // Maps layout view ids to their index in the bindings array
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is not listed because it holds the root CoordinatorLayout; the ids use slots 1 to 11,
    // which is why mapBindings is given 12 slots.
    sViewsWithIds.put(R.ViewIds.toolbar, 1);
    sViewsWithIds.put(R.ViewIds.containerHeader, 2);
    sViewsWithIds.put(R.ViewIds.tvName, 3);
    sViewsWithIds.put(R.ViewIds.tvRMN, 4);
    sViewsWithIds.put(R.ViewIds.imgBrand, 5);
    sViewsWithIds.put(R.ViewIds.tvBrand, 6);
    sViewsWithIds.put(R.ViewIds.tvLabelVc, 7);
    sViewsWithIds.put(R.ViewIds.tvVCNo, 8);
    sViewsWithIds.put(R.ViewIds.tvWatchoStatus, 9);
    sViewsWithIds.put(R.ViewIds.tvJourney, 10);
    sViewsWithIds.put(R.ViewIds.commonFragmentContainer, 11);
  }

  private final CoordinatorLayout rootCoordinator;

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll narrows the flag to 0x1.
   */
  private long mDirtyFlags = -1L;

  public OminiPackBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));

  }
  private OminiPackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views are passed in the superclass's parameter order, not slot order:
    // commonFragmentContainer is first but comes from slot 11, and the toolbar from slot 1 is
    // fourth.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[11]
        , (androidx.cardview.widget.CardView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        );
    this.rootCoordinator = (CoordinatorLayout) bindings[0];
    // Clears the root's plain view tag, then setRootTag links the root view to this binding so the
    // binding can be found from the view.
    this.rootCoordinator.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock makes the 64-bit flag write whole, since Java does not promise that unsynchronized
    // long writes are atomic, and keeps it consistent with hasPendingBindings on other threads.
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
    // Nothing is observed, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Example: after construction the flag is 0x1 and hasPendingBindings returns true; once this
      // runs the flag is 0 and it returns false until invalidateAll is called again.
      mDirtyFlags = 0;
    }
  }
}
