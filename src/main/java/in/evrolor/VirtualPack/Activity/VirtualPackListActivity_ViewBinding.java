/*
 * Looks up each of the activity's eight bound views in the given source view by id, assigns them
 * to the activity's fields, and sets them back to null on unbind. Utils.findRequiredViewAsType
 * fails when a view is missing or has the wrong type, and the field description passed in
 * identifies which field was affected.
 */
package in.evrolor.VirtualPack.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.evrolor.activity.R;

import butterknife.internal.Utils;

public class VirtualPackListActivity_ViewBinding implements Unbinder {
  private VirtualPackListActivity target;

  /**
   * source is the root view that is searched; for the activity it is the content view set in
   * onCreate.
   */
  public VirtualPackListActivity_ViewBinding(VirtualPackListActivity target, View source) {
    this.target = target;

    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mToolbarTitle'", TextView.class);
    target.mNotification = Utils.findRequiredViewAsType(source, R.id.notification, "field 'mNotification'", TextView.class);
    target.mTextviewCurrentBalance = Utils.findRequiredViewAsType(source, R.id.current_balance, "field 'mTextviewCurrentBalance'", TextView.class);
    target.mTextviewCurrentBalanceValue = Utils.findRequiredViewAsType(source, R.id.current_balance_value, "field 'mTextviewCurrentBalanceValue'", TextView.class);
    target.mBtnLogout = Utils.findRequiredViewAsType(source, R.id.btnLogout, "field 'mBtnLogout'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyview_virtual_pack, "field 'recyclerView'", RecyclerView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.floatingActionButton, "field 'fab'", FloatingActionButton.class);
    target.mTextView_noData = Utils.findRequiredViewAsType(source, R.id.TextView_NoData, "field 'mTextView_noData'", TextView.class);
  }

  @Override
  public void unbind() {
    VirtualPackListActivity target = this.target;
    // The binding is single-use: target is cleared on the first unbind, so a second call throws
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mNotification = null;
    target.mTextviewCurrentBalance = null;
    target.mTextviewCurrentBalanceValue = null;
    target.mBtnLogout = null;
    target.recyclerView = null;
    target.fab = null;
    target.mTextView_noData = null;
  }
}
