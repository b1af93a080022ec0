/*
 * Connects a ContentInfoAdapter row holder to its views. The constructor finds the detail text
 * view and the remove icon by id in the given row and stores them on the holder, failing if either
 * is missing or of the wrong type. unbind clears both fields.
 */
package in.evrolor.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.evrolor.activity.R;

public class ContentInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContentInfoAdapter.ViewHolder target;

  public ContentInfoAdapter$ViewHolder_ViewBinding(ContentInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvContextInfoDetail = Utils.findRequiredViewAsType(source, R.id.tvContextInfoDetail, "field 'tvContextInfoDetail'", TextView.class);
    target.mImageViewRemove = Utils.findRequiredViewAsType(source, R.id.mImageViewRemove, "field 'mImageViewRemove'", ImageView.class);
  }

  @Override
  public void unbind() {
    ContentInfoAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvContextInfoDetail = null;
    target.mImageViewRemove = null;
  }
}
