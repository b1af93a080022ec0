/*
 * Concrete binding for the pin payment layout. mapBindings fills a five-slot array, with the root
 * CardView in slot 0 and four id-mapped views in slots 1 to 4, and the constructor passes them up
 * in the superclass's order. Nothing is observed and executeBindings sets no view, so the dirty
 * flag only records whether a rebind is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.evrolor.activity.R;

public class PinPaymentBindingImpl extends PinPaymentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  // Maps layout view ids to their index in the bindings array
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.ViewIds.etPin, 1);
    sViewsWithIds.put(R.ViewIds.progressWalletPay, 2);
    sViewsWithIds.put(R.ViewIds.payUsingBothContainer, 3);
    sViewsWithIds.put(R.ViewIds.withDishWallet, 4);
  }

  private final CardView rootCard;

  /**
   * Every bit is set at first, so a rebind is reported as pending before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public PinPaymentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));

  }
  private PinPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The progress bar from slot 2 is the third argument, after payUsingBothContainer from slot 3,
    // because the superclass orders its parameters that way.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ProgressBar) bindings[2]
        , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        );
    this.rootCard = (CardView) bindings[0];
    this.rootCard.setTag(null);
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
    // With no observed fields, a change never triggers a rebind.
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
