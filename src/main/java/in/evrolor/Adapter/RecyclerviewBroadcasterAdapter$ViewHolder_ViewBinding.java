/*
 * Binds the item views of a broadcaster-bouquet row to the fields of
 * RecyclerviewBroadcasterAdapter.ViewHolder and later releases them. The constructor looks up each
 * view by id under the given source and stores it in the holder. unbind clears those same fields
 * and the link to the holder.
 */
package in.evrolor.Adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.evrolor.activity.R;

public class RecyclerviewBroadcasterAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, which marks the bindings as cleared.
   */
  private RecyclerviewBroadcasterAdapter.ViewHolder target;

  @UiThread
  public RecyclerviewBroadcasterAdapter$ViewHolder_ViewBinding(
      RecyclerviewBroadcasterAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup uses ButterKnife's required variant, which throws if the id is absent from the
    // row layout or the view has another type. The quoted text names the field in that error.
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mtvTitle'", TextView.class);
    target.mtvAmount = Utils.findRequiredViewAsType(source, R.id.tv_Amount, "field 'mtvAmount'", TextView.class);
    // The checkbox id comes from the library module's R class rather than the app's.
    target.mCheckbox = Utils.findRequiredViewAsType(source, in.evrolor.library.R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'mCardView'", CardView.class);
    target.mImageView_Info = Utils.findRequiredViewAsType(source, R.id.imageView_info, "field 'mImageView_Info'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerviewBroadcasterAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtvTitle = null;
    target.mtvAmount = null;
    target.mCheckbox = null;
    target.mRelativeLayout = null;
    target.mCardView = null;
    target.mImageView_Info = null;
  }
}
