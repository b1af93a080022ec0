/*
 * Connects a MultiVCNCFDisplayAdapter row holder to its three text views for the name, the total
 * price and the NCF price. The constructor finds each one by id in the row and stores it on the
 * holder, failing if any is missing or of the wrong type. unbind nulls all three.
 */
package in.evrolor.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.evrolor.activity.R;

public class MultiVCNCFDisplayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MultiVCNCFDisplayAdapter.ViewHolder target;

  public MultiVCNCFDisplayAdapter$ViewHolder_ViewBinding(MultiVCNCFDisplayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTextViewAssociatedName = Utils.findRequiredViewAsType(source, R.id.TextView_AssociatedName, "field 'mTextViewAssociatedName'", TextView.class);
    target.mTextViewAssociatedPrice = Utils.findRequiredViewAsType(source, R.id.TextView_AssociatedPrice, "field 'mTextViewAssociatedPrice'", TextView.class);
    target.mTextViewAssociatedPriceNCF = Utils.findRequiredViewAsType(source, R.id.TextView_AssociatedPriceNCF, "field 'mTextViewAssociatedPriceNCF'", TextView.class);
  }

  @Override
  public void unbind() {
    MultiVCNCFDisplayAdapter.ViewHolder target = this.target;
    // A null target means the bindings were already cleared, so calling unbind twice throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTextViewAssociatedName = null;
    target.mTextViewAssociatedPrice = null;
    target.mTextViewAssociatedPriceNCF = null;
  }
}
