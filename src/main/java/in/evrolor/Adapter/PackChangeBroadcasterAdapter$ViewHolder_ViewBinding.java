/*
 * Binds the six views of a PackChangeBroadcasterAdapter.ViewHolder row to its fields by ID, and
 * clears them again on unbind. The constructor runs on the UI thread against the inflated row.
 * unbind works once: a second call finds the target already cleared and throws.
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

public class PackChangeBroadcasterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PackChangeBroadcasterAdapter.ViewHolder target;

  @UiThread
  public PackChangeBroadcasterAdapter$ViewHolder_ViewBinding(
      PackChangeBroadcasterAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row lacks the ID or the view has another type,
    // so a layout change fails at bind time.
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mtvTitle'", TextView.class);
    target.mtvAmount = Utils.findRequiredViewAsType(source, R.id.tv_Amount, "field 'mtvAmount'", TextView.class);
    target.mCheckbox = Utils.findRequiredViewAsType(source, in.evrolor.library.R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'mCardView'", CardView.class);
    target.mImageView_Info = Utils.findRequiredViewAsType(source, R.id.imageView_info, "field 'mImageView_Info'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackChangeBroadcasterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so a repeat call hits the
    // check above.
    this.target = null;

    target.mtvTitle = null;
    target.mtvAmount = null;
    target.mCheckbox = null;
    target.mRelativeLayout = null;
    target.mCardView = null;
    target.mImageView_Info = null;
  }
}
