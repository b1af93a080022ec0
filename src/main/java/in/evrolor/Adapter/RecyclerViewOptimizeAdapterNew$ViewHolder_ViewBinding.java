/*
 * Binds the four text views of a newer optimize-pack row into
 * RecyclerViewOptimizeAdapterNew.ViewHolder by id. Each lookup uses Utils.findRequiredViewAsType,
 * so a missing or mistyped view fails at construction. unbind nulls all four fields so the holder
 * no longer holds those views.
 */
package in.evrolor.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import in.evrolor.activity.R;

import butterknife.internal.Utils;

public class RecyclerViewOptimizeAdapterNew$ViewHolder_ViewBinding implements Unbinder {

  private RecyclerViewOptimizeAdapterNew.ViewHolder target;

  public RecyclerViewOptimizeAdapterNew$ViewHolder_ViewBinding(
      RecyclerViewOptimizeAdapterNew.ViewHolder target, View source) {
    this.target = target;

    target.m_tv_PackageName = Utils.findRequiredViewAsType(source, R.id.tv_PackageName, "field 'm_tv_PackageName'", TextView.class);
    target.bouquet_name = Utils.findRequiredViewAsType(source, R.id.bouquet_name, "field 'bouquet_name'", TextView.class);
    target.package_type = Utils.findRequiredViewAsType(source, R.id.package_type, "field 'package_type'", TextView.class);
    target.m_tv_PackagePrice = Utils.findRequiredViewAsType(source, R.id.tv_PackagePrice, "field 'm_tv_PackagePrice'", TextView.class);
  }

  @Override
  public void unbind() {
    RecyclerViewOptimizeAdapterNew.ViewHolder target = this.target;
    // Guards against a second unbind: target is cleared before the fields are, so any repeat call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_tv_PackageName = null;
    target.bouquet_name = null;
    target.package_type = null;
    target.m_tv_PackagePrice = null;
  }
}
