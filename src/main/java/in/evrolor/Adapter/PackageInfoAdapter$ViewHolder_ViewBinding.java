/*
 * Connects a PackageInfoAdapter row holder to its name and genre text views. The constructor finds
 * each one by id in the row, failing if either is missing or of the wrong type. unbind nulls both
 * and throws if the bindings were already cleared.
 */
package in.evrolor.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.evrolor.activity.R;

public class PackageInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PackageInfoAdapter.ViewHolder target;

  public PackageInfoAdapter$ViewHolder_ViewBinding(PackageInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvContextInfoDetail = Utils.findRequiredViewAsType(source, R.id.tvContextInfoDetail, "field 'tvContextInfoDetail'", TextView.class);
    target.tvContextInfoGenre = Utils.findRequiredViewAsType(source, R.id.tvContextInfoGenre, "field 'tvContextInfoGenre'", TextView.class);
  }

  @Override
  public void unbind() {
    PackageInfoAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvContextInfoDetail = null;
    target.tvContextInfoGenre = null;
  }
}
