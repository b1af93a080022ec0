/*
 * Wires the back image view into the activity's mImageBack field at bind time and sets it to null
 * again on unbind.
 */
package in.evrolor.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class FilterScreenGeneric_ViewBinding implements Unbinder {
  private FilterScreenGeneric target;

  public FilterScreenGeneric_ViewBinding(FilterScreenGeneric target, View source) {
    this.target = target;

    target.mImageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'mImageBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    FilterScreenGeneric target = this.target;
    // The target is cleared right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageBack = null;
  }
}
