/*
 * Binds the five view fields of an adapter row holder to views looked up by id in the row layout,
 * and clears them again on unbind. The constructor needs the inflated row, because each
 * Utils.findRequiredViewAsType lookup fails with the quoted field name when an id is absent or the
 * view has another type. unbind works once only.
 */
package in.evrolor.Adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.evrolor.activity.R;

public class RecyclerviewDPOPackageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecyclerviewDPOPackageAdapter.ViewHolder target;

  @UiThread
  public RecyclerviewDPOPackageAdapter$ViewHolder_ViewBinding(
      RecyclerviewDPOPackageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mtvTitle'", TextView.class);
    target.mtvAmount = Utils.findRequiredViewAsType(source, R.id.tv_Amount, "field 'mtvAmount'", TextView.class);
    // The checkbox id comes from the library module's R class, not from the app's.
    target.mCheckbox = Utils.findRequiredViewAsType(source, in.evrolor.library.R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mImgselectedpack = Utils.findRequiredViewAsType(source, R.id.imgselectedpack, "field 'mImgselectedpack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerviewDPOPackageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a second unbind hit the check above and throw.
    this.target = null;

    target.mtvTitle = null;
    target.mtvAmount = null;
    target.mCheckbox = null;
    target.mRelativeLayout = null;
    target.mImgselectedpack = null;
  }
}
