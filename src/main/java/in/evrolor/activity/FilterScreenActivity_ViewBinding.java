/*
 * Binds two views of FilterScreenActivity into its fields by id and clears them again on unbind.
 * The one-argument constructor uses the window's decor view as the search root.
 */
package in.evrolor.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FilterScreenActivity_ViewBinding implements Unbinder {
  private FilterScreenActivity target;

  @UiThread
  public FilterScreenActivity_ViewBinding(FilterScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterScreenActivity_ViewBinding(FilterScreenActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // mismatched layout fails at bind time.
    target.mtextView = Utils.findRequiredViewAsType(source, R.id.txtView, "field 'mtextView'", TextView.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind throws instead of running twice.
    this.target = null;

    target.mtextView = null;
    target.imageBack = null;
  }
}
