/*
 * Binds the two text views of a GainInfoAdapter row holder to views found under a given root, and
 * clears them again on unbind.
 */
package in.evrolor.Adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.evrolor.activity.R;

public class GainInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GainInfoAdapter.ViewHolder target;

  @UiThread
  public GainInfoAdapter$ViewHolder_ViewBinding(GainInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the layout or is
    // not a TextView.
    target.tvContextInfoDetail = Utils.findRequiredViewAsType(source, R.id.tvContextInfoDetail, "field 'tvContextInfoDetail'", TextView.class);
    target.tvContextInfoGenre = Utils.findRequiredViewAsType(source, R.id.tvContextInfoGenre, "field 'tvContextInfoGenre'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GainInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the fields makes any second unbind call hit the exception
    // above.
    this.target = null;

    target.tvContextInfoDetail = null;
    target.tvContextInfoGenre = null;
  }
}
