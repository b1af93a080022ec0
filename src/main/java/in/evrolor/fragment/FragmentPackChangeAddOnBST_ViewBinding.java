/*
 * Binds a FragmentPackChangeAddOnBST to its layout. The constructor fills the fragment's search
 * view, recycler view, two buttons and constraint layout from the given root, and sends clicks on
 * both buttons to the fragment's onClick. The back and optimize buttons are required lookups and
 * throw if absent or not Buttons; the other three are optional and may stay null. unbind clears
 * those fields and both listeners, and throws if called twice.
 */
package in.evrolor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.SearchView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import in.evrolor.activity.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentPackChangeAddOnBST_ViewBinding implements Unbinder {
  private FragmentPackChangeAddOnBST fragmentTarget;

  /**
   * Held here so unbind can still detach the listener after nulling mBtnBack; btnOptimizeView
   * serves the same role.
   */
  private View btnBackView;

  private View btnOptimizeView;

  public FragmentPackChangeAddOnBST_ViewBinding(final FragmentPackChangeAddOnBST target,
      View view) {
    fragmentTarget = target;

    target.mSearchView = Utils.findOptionalViewAsType(view, R.ViewIds.SearchView, "field 'mSearchView'", SearchView.class);
    target.mRecyclerviewBroadcaster = Utils.findOptionalViewAsType(view, R.ViewIds.Recyclerview_Broadcaster, "field 'mRecyclerviewBroadcaster'", RecyclerView.class);
    View btnBackView = Utils.findRequiredView(view, R.ViewIds.btn_back, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = Utils.castView(btnBackView, R.ViewIds.btn_back, "field 'mBtnBack'", Button.class);
    this.btnBackView = btnBackView;
    // Both buttons forward to the same onClick, passing the clicked view so the fragment receives
    // which one was tapped.
    btnBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    View btnOptimizeView = Utils.findRequiredView(view, R.ViewIds.btn_optimize, "field 'mBtnOptimize' and method 'onClick'");
    target.mBtnOptimize = Utils.castView(btnOptimizeView, R.ViewIds.btn_optimize, "field 'mBtnOptimize'", Button.class);
    this.btnOptimizeView = btnOptimizeView;
    btnOptimizeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ConstraintButton = Utils.findOptionalViewAsType(view, R.ViewIds.ConstraintButton, "field 'ConstraintButton'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    FragmentPackChangeAddOnBST target = fragmentTarget;
    // A null target marks a binding that was already unbound, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragmentTarget = null;

    target.mSearchView = null;
    target.mRecyclerviewBroadcaster = null;
    target.mBtnBack = null;
    target.mBtnOptimize = null;
    target.ConstraintButton = null;

    // Each listener captured target, so removing it stops the button from keeping the fragment
    // reachable.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnOptimizeView.setOnClickListener(null);
    btnOptimizeView = null;
  }
}
