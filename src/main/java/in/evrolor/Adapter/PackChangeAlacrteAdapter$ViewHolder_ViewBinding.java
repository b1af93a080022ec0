/*
 * Connects each widget field of an adapter row holder to its view in the inflated row layout, and
 * later disconnects them. The constructor does all lookups at once, and unbind later clears the
 * same six fields and the holder reference.
 */
package in.evrolor.Adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import in.evrolor.activity.R;

import butterknife.internal.Utils;

public class PackChangeAlacrteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PackChangeAlacrteAdapter.ViewHolder holder;

  /**
   * Each lookup finds the view by id under source and casts it to the given class. The quoted
   * field name is the label used in the error if that view is absent or of another type.
   */
  public PackChangeAlacrteAdapter$ViewHolder_ViewBinding(PackChangeAlacrteAdapter.ViewHolder target, View source) {
    this.holder = target;

    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mtvTitle'", TextView.class);
    target.mtvAmount = Utils.findRequiredViewAsType(source, R.id.tv_Amount, "field 'mtvAmount'", TextView.class);
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'mCardView'", CardView.class);
    target.mImageView_Info = Utils.findRequiredViewAsType(source, R.id.imageView_info, "field 'mImageView_Info'", ImageView.class);
  }

  @Override
  public void unbind() {
    PackChangeAlacrteAdapter.ViewHolder target = holder;
    // A second unbind finds holder already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The reference is dropped before the fields are nulled, so even this first call counts as
    // done.
    holder = null;

    target.mtvTitle = null;
    target.mtvAmount = null;
    target.mCheckbox = null;
    target.mRelativeLayout = null;
    target.mCardView = null;
    target.mImageView_Info = null;
  }
}
