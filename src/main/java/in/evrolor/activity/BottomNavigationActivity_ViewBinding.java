/*
 * Binds the views of BottomNavigationActivity's layout to the activity's fields and later clears
 * them. Construction looks up each view by id under a root view and assigns it straight into the
 * activity's fields, so the activity's content must already be in place. unbind() then nulls every
 * field that was set and detaches the binding, and it can run only once per binding.
 */
package in.evrolor.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BottomNavigationActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(). It is null afterwards, which is how a second unbind() is detected.
   */
  private BottomNavigationActivity target;

  @UiThread
  public BottomNavigationActivity_ViewBinding(BottomNavigationActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window rather than in one subtree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottomNavigationActivity_ViewBinding(BottomNavigationActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is absent or the view has another type, and
    // the quoted text names the field in that error. The ids and types must therefore match both
    // the layout and the activity's fields.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
    target.mTextViewCount = Utils.findRequiredViewAsType(source, R.id.textviewCount, "field 'mTextViewCount'", TextView.class);
    target.mRecyclerviewDPOPackage = Utils.findRequiredViewAsType(source, R.id.Recyclerview_DPOPackage, "field 'mRecyclerviewDPOPackage'", RecyclerView.class);
    target.mRecyclerviewBroadcaster = Utils.findRequiredViewAsType(source, R.id.Recyclerview_Broadcaster, "field 'mRecyclerviewBroadcaster'", RecyclerView.class);
    target.mRecyclerviewAlacate = Utils.findRequiredViewAsType(source, R.id.Recyclerview_Alacate, "field 'mRecyclerviewAlacate'", RecyclerView.class);
    target.mBottomNavigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'mBottomNavigation'", BottomNavigationView.class);
    target.mSpinnerDetail = Utils.findRequiredViewAsType(source, R.id.Spinner_Detail, "field 'mSpinnerDetail'", Spinner.class);
    target.mlinearlayoutSpinner = Utils.findRequiredViewAsType(source, R.id.linearlayoutSpinner, "field 'mlinearlayoutSpinner'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.Toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLinearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout_brd, "field 'mLinearlayout'", LinearLayout.class);
    target.btn_dpo_continue = Utils.findRequiredViewAsType(source, R.id.btn_dpo_continue, "field 'btn_dpo_continue'", Button.class);
    target.btn_brd_continue = Utils.findRequiredViewAsType(source, R.id.btn_brd_continue, "field 'btn_brd_continue'", Button.class);
    target.btn_brd_skip = Utils.findRequiredViewAsType(source, R.id.btn_brd_skip, "field 'btn_brd_skip'", Button.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    target.btn_Dpo_Skip = Utils.findRequiredViewAsType(source, R.id.btn_dpo_skip, "field 'btn_Dpo_Skip'", Button.class);
    target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.ev_list, "field 'mExpandableListView'", ExpandableListView.class);
    target.mEditText_Search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEditText_Search'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before the views are cleared. A repeat call then
    // hits the check below and throws instead of doing nothing.
    BottomNavigationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the binding and the activity no longer point at the window's
    // views.
    target.mImageView = null;
    target.mTextViewCount = null;
    target.mRecyclerviewDPOPackage = null;
    target.mRecyclerviewBroadcaster = null;
    target.mRecyclerviewAlacate = null;
    target.mBottomNavigation = null;
    target.mSpinnerDetail = null;
    target.mlinearlayoutSpinner = null;
    target.mToolbar = null;
    target.mLinearlayout = null;
    target.btn_dpo_continue = null;
    target.btn_brd_continue = null;
    target.btn_brd_skip = null;
    target.container = null;
    target.btn_Dpo_Skip = null;
    target.mExpandableListView = null;
    target.mEditText_Search = null;
  }
}
