/*
 * Binds the package-name and package-price views of an optimize-pack row into
 * RecyclerViewOptimizeAdapter.ViewHolder. It fails at construction if either required view is
 * missing or of another type, and it nulls both fields on unbind.
 */
package in.evrolor.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import in.evrolor.activity.R;

import butterknife.internal.Utils;

public class RecyclerViewOptimizeAdapter$ViewHolder_ViewBinding implements Unbinder {

  private RecyclerViewOptimizeAdapter.ViewHolder target;

  public RecyclerViewOptimizeAdapter$ViewHolder_ViewBinding(
      RecyclerViewOptimizeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.m_tv_PackageName = Utils.findRequiredViewAsType(source, R.id.tv_PackageName, "field 'm_tv_PackageName'", TextView.class);
    target.m_tv_PackagePrice = Utils.findRequiredViewAsType(source, R.id.tv_PackagePrice, "field 'm_tv_PackagePrice'", TextView.class);
  }

  @Override
  public void unbind() {
    RecyclerViewOptimizeAdapter.ViewHolder target = this.target;
    // A second unbind throws here because the first one dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_tv_PackageName = null;
    target.m_tv_PackagePrice = null;
  }
}
