/*
 * Binds a FragmentPackChangeAddsOn to its layout. The constructor fills the fragment's search
 * view, recycler view, two buttons and constraint layout from the given root, and routes clicks on
 * both buttons to the fragment's onClick. The back and next buttons are required and throw if
 * absent or not Buttons; the rest are optional and may be null. unbind clears the fields and
 * listeners once, and throws on a second call.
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

public class FragmentPackChangeAddsOn_ViewBinding implements Unbinder {
  private FragmentPackChangeAddsOn fragmentTarget;

  private View btnBackView;

  /**
   * Kept so unbind can detach the next button's listener after mBtnOptimize is nulled.
   */
  private View btnNextView;

  public FragmentPackChangeAddsOn_ViewBinding(final FragmentPackChangeAddsOn target, View view) {
    fragmentTarget = target;

    target.mSearchView = Utils.findOptionalViewAsType(view, R.ViewIds.SearchView, "field 'mSearchView'", SearchView.class);
    target.mRecyclerviewBroadcaster = Utils.findOptionalViewAsType(view, R.ViewIds.Recyclerview_Broadcaster, "field 'mRecyclerviewBroadcaster'", RecyclerView.class);
    View btnBackView = Utils.findRequiredView(view, R.ViewIds.btn_back, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = Utils.castView(btnBackView, R.ViewIds.btn_back, "field 'mBtnBack'", Button.class);
    this.btnBackView = btnBackView;
    btnBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The id btn_next fills the field mBtnOptimize, so the field name does not match the layout id
    // it comes from.
    View btnNextView = Utils.findRequiredView(view, R.ViewIds.btn_next, "field 'mBtnOptimize' and method 'onClick'");
    target.mBtnOptimize = Utils.castView(btnNextView, R.ViewIds.btn_next, "field 'mBtnOptimize'", Button.class);
    this.btnNextView = btnNextView;
    btnNextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mConstraintButton = Utils.findOptionalViewAsType(view, R.ViewIds.ConstraintButton, "field 'mConstraintButton'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    FragmentPackChangeAddsOn target = fragmentTarget;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragmentTarget = null;

    target.mSearchView = null;
    target.mRecyclerviewBroadcaster = null;
    target.mBtnBack = null;
    target.mBtnOptimize = null;
    target.mConstraintButton = null;

    // Listeners are removed through this binding's fields because the fragment's button fields
    // were just cleared.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
